/*
 * Provides a Java-side proxy for the server class %Dictionary.CompiledIndexProperty: it opens,
 * creates, deletes and tests objects of that class through a SysDatabase, and it reads and writes
 * their fields on a wrapped CacheObject. Each field accessor passes a fixed node, piece and slot
 * from the static table below, plus the field name, to the inherited mInternal. It then converts
 * the Dataholder it gets back into a String, Boolean or CompiledIndex. The static sys_ methods
 * call same-named class methods on the server by name through Database.runClassMethod, packing
 * their arguments into Dataholder arrays. The check methods hand the class name and this Java
 * class, loaded once and cached in a static field, to inherited checks.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Each instance wraps one server object held as a CacheObject. The two constructors differ only in
 * whether that object is supplied or newly created from CACHE_CLASS_NAME.
 */
public class CompiledIndexProperty extends Persistent {
    /**
     * Server class name used by every open, delete, exists, check and class-method call below.
     * Changing it redirects all of them at once.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.CompiledIndexProperty";
    /**
     * Each property has a node, piece and slot triple. Getters pass the node and piece, and
     * setters also pass the slot. For every property except parent, the node equals the slot and
     * the piece is 0.
     */
    private static int collationNode = 3;
    private static int collationPiece = 0;
    private static int collationSlot = 3;
    private static int collationParmsNode = 4;
    private static int collationParmsPiece = 0;
    private static int collationParmsSlot = 4;
    private static int keywordErrorNode = 5;
    private static int keywordErrorPiece = 0;
    private static int keywordErrorSlot = 5;
    private static int keywordModifiedNode = 6;
    private static int keywordModifiedPiece = 0;
    private static int keywordModifiedSlot = 6;
    private static int nameNode = 7;
    private static int namePiece = 0;
    private static int nameSlot = 7;
    private static int propertyNode = 8;
    private static int propertyPiece = 0;
    private static int propertySlot = 8;
    /**
     * For parent the node is 10 but the slot is 9, so the two values must be kept apart when this
     * table is edited. No property here uses node 9.
     */
    private static int parentNode = 10;
    private static int parentPiece = 0;
    private static int parentSlot = 9;

    /**
     * Adopts an already open server object as the backing store for all accessors.
     */
    public CompiledIndexProperty(CacheObject cacheObj) throws CacheException {
        super(cacheObj);
    }

    /**
     * Creates a new server object of this class. Because of the cast, db must be a SysDatabase or
     * a ClassCastException follows; the same holds for every static method here that casts db.
     */
    public CompiledIndexProperty(Database db) throws CacheException {
        super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
    }

    /**
     * Opens by id: the Id is passed in its string form, and the returned CacheObject builds its
     * own Java wrapper, which is cast to RegisteredObject rather than to this class.
     */
    public static RegisteredObject _open(Database db, Id id) throws CacheException {
        CacheObject cacheObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString());

        return (RegisteredObject) cacheObj.newJavaInstance();
    }

    /**
     * Same as the id form, but it forwards the concurrency value to the open call unchanged.
     */
    public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
        CacheObject cacheObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency);

        return (RegisteredObject) cacheObj.newJavaInstance();
    }

    /**
     * Opens by object id, passing the raw data of the Oid instead of a string.
     */
    public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
        CacheObject cacheObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData());

        return (RegisteredObject) cacheObj.newJavaInstance();
    }

    public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
        CacheObject cacheObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency);

        return (RegisteredObject) cacheObj.newJavaInstance();
    }

    /**
     * Deletion goes directly through SysDatabase.deleteObject, not through the server %Delete
     * class method used by sys_Delete.
     */
    public static void delete(Database db, Id id) throws CacheException {
        ((SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id);
    }

    public static void delete(Database db, Id id, int concurrency) throws CacheException {
        ((SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }

    /**
     * _deleteId and _existsId are thin aliases of delete and exists, so any change in behaviour
     * belongs in those methods.
     */
    public static void _deleteId(Database db, Id id) throws CacheException {
        delete(db, id);
    }

    public static void _deleteId(Database db, Id id, int concurrency) throws CacheException {
        delete(db, id, concurrency);
    }

    public static boolean exists(Database db, Id id) throws CacheException {
        return ((SysDatabase) db).existsObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Boxes the primitive result of exists into a new Boolean object.
     */
    public static Boolean _existsId(Database db, Id id) throws CacheException {
        return new Boolean(exists(db, id));
    }

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    /**
     * Loads this class on the first call and stores it in compiledIndexPropertyClass, so later
     * calls reuse the stored Class. Two threads racing here would each run the same lookup and
     * store the same class.
     */
    public static void checkAllFieldsValid(Database db) throws CacheException {
        checkAllFieldsValid(
            db,
            CACHE_CLASS_NAME,
            (compiledIndexPropertyClass == null)
                ? (compiledIndexPropertyClass = loadClass("com.selberix.classes.Dictionary.CompiledIndexProperty"))
                : compiledIndexPropertyClass);
    }

    /**
     * Unlike exists by Id, this delegates to the inherited three-argument exists with the class
     * name.
     */
    public static boolean exists(Database db, Oid oid) throws CacheException {
        return exists(db, oid, CACHE_CLASS_NAME);
    }

    /**
     * Uses the same lazily cached Class object as checkAllFieldsValid.
     */
    public static void checkAllMethods(Database db) throws CacheException {
        checkAllMethods(
            db,
            CACHE_CLASS_NAME,
            (compiledIndexPropertyClass == null)
                ? (compiledIndexPropertyClass = loadClass("com.selberix.classes.Dictionary.CompiledIndexProperty"))
                : compiledIndexPropertyClass);
    }

    /**
     * Each checkXValid passes the property name and its node, piece and slot to the inherited
     * checkZobjValid. The triple here must therefore match the one the accessors use.
     */
    public static void checkCollationValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Collation", collationNode, collationPiece, collationSlot);
    }

    /**
     * Reads through the node and piece only. The flag 0 is used for every plain value, and the
     * Dataholder is converted to a String.
     */
    public String getCollation() throws CacheException {
        Dataholder dh =
            mInternal.getProperty(collationNode, collationPiece, 0, "Collation");

        return dh.getString();
    }

    /**
     * Wraps the value in a Dataholder and writes it using the node, piece and slot, with the same
     * flag 0 as the getter.
     */
    public void setCollation(String value) throws CacheException {
        Dataholder dh = new Dataholder(value);

        mInternal.setProperty(collationNode, collationPiece, collationSlot, 0, "Collation", dh);
    }

    public static void checkCollationParmsValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "CollationParms", collationParmsNode, collationParmsPiece, collationParmsSlot);
    }

    public String getCollationParms() throws CacheException {
        Dataholder dh =
            mInternal.getProperty(collationParmsNode, collationParmsPiece, 0, "CollationParms");

        return dh.getString();
    }

    public void setCollationParms(String value) throws CacheException {
        Dataholder dh = new Dataholder(value);

        mInternal.setProperty(collationParmsNode, collationParmsPiece, collationParmsSlot, 0, "CollationParms", dh);
    }

    public static void checkKeywordErrorValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", keywordErrorNode, keywordErrorPiece, keywordErrorSlot);
    }

    /**
     * Same read path as the string getters, but converted with getBoolean, so callers receive a
     * boxed Boolean.
     */
    public Boolean getKeywordError() throws CacheException {
        Dataholder dh =
            mInternal.getProperty(keywordErrorNode, keywordErrorPiece, 0, "KeywordError");

        return dh.getBoolean();
    }

    public void setKeywordError(Boolean value) throws CacheException {
        Dataholder dh = new Dataholder(value);

        mInternal.setProperty(keywordErrorNode, keywordErrorPiece, keywordErrorSlot, 0, "KeywordError", dh);
    }

    public static void checkKeywordModifiedValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedNode, keywordModifiedPiece, keywordModifiedSlot);
    }

    public Boolean getKeywordModified() throws CacheException {
        Dataholder dh =
            mInternal.getProperty(keywordModifiedNode, keywordModifiedPiece, 0, "KeywordModified");

        return dh.getBoolean();
    }

    public void setKeywordModified(Boolean value) throws CacheException {
        Dataholder dh = new Dataholder(value);

        mInternal.setProperty(keywordModifiedNode, keywordModifiedPiece, keywordModifiedSlot, 0, "KeywordModified", dh);
    }

    public static void checkNameValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameNode, namePiece, nameSlot);
    }

    /**
     * Reads the field named Name. Its triple (7, 0, 7) follows the same pattern as the other plain
     * fields.
     */
    public String getName() throws CacheException {
        Dataholder dh =
            mInternal.getProperty(nameNode, namePiece, 0, "Name");

        return dh.getString();
    }

    public void setName(String value) throws CacheException {
        Dataholder dh = new Dataholder(value);

        mInternal.setProperty(nameNode, namePiece, nameSlot, 0, "Name", dh);
    }

    public static void checkPropertyValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Property", propertyNode, propertyPiece, propertySlot);
    }

    /**
     * Reads the field named Property. This no-argument method is separate from the four-argument
     * mInternal.getProperty call it makes inside.
     */
    public String getProperty() throws CacheException {
        Dataholder dh =
            mInternal.getProperty(propertyNode, propertyPiece, 0, "Property");

        return dh.getString();
    }

    /**
     * Writes only the Property field. It is distinct from the six-argument mInternal.setProperty
     * that it calls.
     */
    public void setProperty(String value) throws CacheException {
        Dataholder dh = new Dataholder(value);

        mInternal.setProperty(propertyNode, propertyPiece, propertySlot, 0, "Property", dh);
    }

    /**
     * Checks the lowercase-named parent property using its own node 10 and slot 9.
     */
    public static void checkparentValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentNode, parentPiece, parentSlot);
    }

    /**
     * Uses flag 1, the only object-valued read in this class. A null CacheObject from the
     * Dataholder gives a null result instead of an exception; otherwise the object builds its
     * wrapper, which is cast to CompiledIndex.
     */
    public CompiledIndex getparent() throws CacheException {
        Dataholder dh =
            mInternal.getProperty(parentNode, parentPiece, 1, "parent");

        CacheObject cacheObj = dh.getCacheObject();

        return (cacheObj == null) ? null : (CompiledIndex) cacheObj.newJavaInstance();
    }

    /**
     * Writes the reference with flag 1 and the node 10, slot 9 pair, matching the getter.
     */
    public void setparent(CompiledIndex value) throws CacheException {
        Dataholder dh = new Dataholder(value);

        mInternal.setProperty(parentNode, parentPiece, parentSlot, 1, "parent", dh);
    }

    /**
     * Calls the server class method with one by-reference argument and copies its new value back
     * into flags.
     */
    public static Boolean sys_BMEBuilt(
        Database db,
        StringHolder flags)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];
        // byref lists the 1-based positions of arguments passed by reference. Here it holds
        // position 1, the only argument.
        int[] byref = new int[1];

        args[0] = Dataholder.create(flags.value);
        byref[0] = 1;

        // With a byref list, the call returns an array: index 0 holds the return value and index 1
        // holds the updated flags.
        Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", byref, args, 0);

        flags.set(result[1].getString());

        return result[0].getBoolean();
    }

    /**
     * The returned status goes straight to parseStatus, and nothing is returned to the caller.
     */
    public static void sys_BuildIndices(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0));
    }

    /**
     * This overload sends the list of index names as the single argument, while the other form
     * sends no arguments at all.
     */
    public static void sys_BuildIndices(
        Database db,
        SList indexname)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(indexname);

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0));
    }

    public static void sys_CheckUnique(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0));
    }

    public static void sys_CheckUnique(
        Database db,
        SList indexname)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(indexname);

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0));
    }

    /**
     * Returns the server result as a String; full is sent unchanged as the only argument.
     */
    public static String sys_ClassName(
        Database db,
        Boolean full)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(full);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0);

        return result.getString();
    }

    public static void sys_Delete(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
    }

    /**
     * Deletes by Oid through the server %Delete class method rather than through
     * SysDatabase.deleteObject.
     */
    public static void sys_Delete(
        Database db,
        Oid oid)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(oid);

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
    }

    public static void sys_Delete(
        Database db,
        Oid oid,
        Integer concurrency)
        throws CacheException {
        Dataholder[] args = new Dataholder[2];

        args[0] = new Dataholder(oid);
        args[1] = new Dataholder(concurrency);

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
    }

    /**
     * Worked trace: concurrency goes by value as position 1, and oid and olist go by reference as
     * positions 2 and 3. So byref is {2, 3}, and result[1] and result[2] carry their new values.
     */
    public static void sys_DeleteExtent(
        Database db,
        Integer concurrency,
        StringHolder oid,
        StringHolder olist)
        throws CacheException {
        Dataholder[] args = new Dataholder[3];
        int[] byref = new int[2];

        args[0] = new Dataholder(concurrency);
        args[1] = Dataholder.create(oid.value);
        byref[0] = 2;
        args[2] = Dataholder.create(olist.value);
        byref[1] = 3;

        Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byref, args, 0);

        // The output holders are updated before parseStatus runs, so they hold the server values
        // even if the status check then throws.
        oid.set(result[1].getString());
        olist.set(result[2].getString());

        db.parseStatus(result[0]);
    }

    public static void sys_DeleteId(
        Database db,
        String id)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(id);

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));
    }

    public static void sys_DeleteId(
        Database db,
        String id,
        Integer concurrency)
        throws CacheException {
        Dataholder[] args = new Dataholder[2];

        args[0] = new Dataholder(id);
        args[1] = new Dataholder(concurrency);

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));
    }

    /**
     * Asks the server %Exists method, unlike exists, which uses SysDatabase.existsObject locally.
     */
    public static Boolean sys_Exists(
        Database db,
        Oid oid)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(oid);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", args, 0);

        return result.getBoolean();
    }

    public static Boolean sys_ExistsId(
        Database db,
        String Id)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(Id);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args, 0);

        return result.getBoolean();
    }

    /**
     * The server answer is returned as an Integer, not a Boolean.
     */
    public static Integer sys_Extends(
        Database db,
        String classname)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(classname);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%Extends", args, 0);

        return result.getInteger();
    }

    /**
     * Sends no parameter name and returns whatever string the server gives back.
     */
    public static String sys_GetParameter(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);

        return result.getString();
    }

    public static String sys_GetParameter(
        Database db,
        String parameter)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(parameter);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);

        return result.getString();
    }

    public static Integer sys_IsA(
        Database db,
        String classname)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(classname);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0);

        return result.getInteger();
    }

    /**
     * Runs the server %KillExtent with no arguments and checks only the returned status.
     */
    public static void sys_KillExtent(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", args, 0));
    }

    public static String sys_PackageName(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0);

        return result.getString();
    }

    public static void sys_PurgeIndices(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0));
    }

    public static void sys_PurgeIndices(
        Database db,
        SList indexname)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(indexname);

        // Stores the status in a local before parsing it, which has the same effect as the inline
        // form used elsewhere.
        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);

        db.parseStatus(result);
    }

    public static void sys_SortBegin(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0));
    }

    public static void sys_SortBegin(
        Database db,
        SList indexname)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(indexname);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);

        db.parseStatus(result);
    }

    /**
     * percent is sent as the second positional argument after the index list.
     */
    public static void sys_SortBegin(
        Database db,
        SList indexname,
        Integer percent)
        throws CacheException {
        Dataholder[] args = new Dataholder[2];

        args[0] = new Dataholder(indexname);
        args[1] = new Dataholder(percent);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);

        db.parseStatus(result);
    }

    public static void sys_SortEnd(Database db) throws CacheException {
        Dataholder[] args = new Dataholder[0];

        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0));
    }

    public static void sys_SortEnd(
        Database db,
        SList indexname)
        throws CacheException {
        Dataholder[] args = new Dataholder[1];

        args[0] = new Dataholder(indexname);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);

        db.parseStatus(result);
    }

    /**
     * commit is sent as the second positional argument after the index list.
     */
    public static void sys_SortEnd(
        Database db,
        SList indexname,
        Integer commit)
        throws CacheException {
        Dataholder[] args = new Dataholder[2];

        args[0] = new Dataholder(indexname);
        args[1] = new Dataholder(commit);

        Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);

        db.parseStatus(result);
    }

    /**
     * Builds a query object for the extent query by its full server name; the two zeros are passed
     * as given.
     */
    public static CacheQuery query_Extent(Database db) throws CacheException {
        return new CacheQuery(db, "%Dictionary.CompiledIndexProperty_Extent", 0, 0);
    }

    /**
     * Holds this class's Class object, filled on first use by checkAllFieldsValid or
     * checkAllMethods.
     */
    static Class compiledIndexPropertyClass;

    /**
     * Resolves a class by name with Class.forName, which also initialises the class.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing class is reported as a linkage error.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
