/*
 * Wraps the server class %Dictionary.StorageDataDefinition so Java code can create, open, inspect,
 * delete and query its objects. Each instance delegates every property read and write to the
 * inherited mInternal CacheObject, addressing properties by fixed index triples. Static members
 * act on the server class as a whole through a Database argument: they open and delete by id, test
 * existence, check field and method layouts, and invoke server class methods by name. Every static
 * path casts db to SysDatabase or calls runClassMethod on it, packing arguments into Dataholder
 * arrays and unpacking the results.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.classes.RelationshipObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

public class StorageDataDefinition extends Persistent {

    /**
     * The server class name is passed to every open, delete, exists, check and class-method call
     * below, and it is the prefix of the extent query name, so changing it moves all of them
     * together.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.StorageDataDefinition";

    /**
     * Each property has an ii, jj, kk triple. Getters pass only ii and jj to getProperty, while
     * setters and checkZobjValid pass all three. For Attribute, Name, Structure and Subscript, ii
     * equals kk.
     */
    private static int ii_Attribute = 3;
    private static int jj_Attribute = 0;
    private static int kk_Attribute = 3;

    private static int ii_Name = 4;
    private static int jj_Name = 0;
    private static int kk_Name = 4;

    private static int ii_Structure = 5;
    private static int jj_Structure = 0;
    private static int kk_Structure = 5;

    private static int ii_Subscript = 6;
    private static int jj_Subscript = 0;
    private static int kk_Subscript = 6;

    /**
     * Here ii is 8 and kk is 7, and for parent they are 10 and 8, so kk cannot be taken from ii.
     * Each value must be kept exactly as given.
     */
    private static int ii_Values = 8;
    private static int jj_Values = 0;
    private static int kk_Values = 7;

    private static int ii_parent = 10;
    private static int jj_parent = 0;
    private static int kk_parent = 8;

    /**
     * Wraps a CacheObject the caller already holds; no server call is made here.
     */
    public StorageDataDefinition(CacheObject internal) throws CacheException {
        super(internal);
    }

    /**
     * Asks the database for a fresh object of the server class and wraps it. db must really be a
     * SysDatabase, or the cast throws ClassCastException before any server call.
     */
    public StorageDataDefinition(Database db)
            throws CacheException {
        super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
    }

    /**
     * Opens by Id using its string form, then lets the returned CacheObject build its Java
     * wrapper. The declared type is RegisteredObject, so callers needing the concrete type must
     * cast.
     */
    public static RegisteredObject _open(Database db, Id oid)
            throws CacheException {
        return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.toString()).
                newJavaInstance();
    }

    /**
     * Same as the two-argument form, but the concurrency value is forwarded to openCacheObject
     * unchanged.
     */
    public static RegisteredObject _open(Database db, Id oid, int concurrency)
            throws CacheException {
        return (RegisteredObject) ((SysDatabase)db).
                openCacheObject(CACHE_CLASS_NAME, oid.toString(), concurrency).
                newJavaInstance();
    }

    /**
     * Opens by Oid, passing oref.getData() where the Id overloads pass a string.
     */
    public static RegisteredObject _open(Database db, Oid oref)
            throws CacheException {
        return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.getData()).
                newJavaInstance();
    }

    public static RegisteredObject _open(Database db, Oid oref, int concurrency)
            throws CacheException {
        return (RegisteredObject) ((SysDatabase)db).
                openCacheObject(CACHE_CLASS_NAME, oref.getData(), concurrency).
                newJavaInstance();
    }

    /**
     * Deletes by id through SysDatabase.deleteObject without opening an instance first.
     */
    public static void delete(Database db, Id oid)
            throws CacheException {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oid);
    }

    public static void delete(Database db, Id oid, int concurrency)
            throws CacheException {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oid, concurrency);
    }

    /**
     * Underscore-named alias that forwards to delete with the same arguments; the concurrency
     * overload below does likewise.
     */
    public static void _deleteId(Database db, Id oid)
            throws CacheException {
        delete(db, oid);
    }

    public static void _deleteId(Database db, Id oid, int concurrency)
            throws CacheException {
        delete(db, oid, concurrency);
    }

    public static boolean exists(Database db, Id oid)
            throws CacheException {
        // Asks the server directly through existsObject rather than trying to open the object.
        return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, oid);
    }

    public static Boolean _existsId(Database db, Id oid)
            throws CacheException {
        // Boxes the primitive result of exists for callers that expect a Boolean.
        return new Boolean(exists(db, oid));
    }

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public CacheClass getCacheClass() throws CacheException {
        // Unlike getCacheClassName, this needs a live instance because it asks the wrapped object
        // for its class metadata.
        return mInternal.getCacheClass();
    }

    public static boolean exists(Database db, Oid oref)
            throws CacheException {
        // The Oid form delegates to the inherited three-argument exists, supplying this class's
        // server name.
        return exists(db, oref, CACHE_CLASS_NAME);
    }

    public static void checkAllFieldsValid(Database db)
            throws CacheException {
        // On the first call, this loads the Java Class for this wrapper into
        // storageDataDefinitionClass and then reuses it. It passes the server name and that Class
        // to the inherited checkAllFieldsValid.
        checkAllFieldsValid(db, CACHE_CLASS_NAME,storageDataDefinitionClass == null ? (storageDataDefinitionClass = classForName("com.selberix.classes.Dictionary.StorageDataDefinition")) : storageDataDefinitionClass);
    }

    public static void checkAllMethods(Database db)
            throws CacheException {
        // Uses the same lazily filled Class cache as checkAllFieldsValid, so whichever of the two
        // runs first loads it.
        checkAllMethods(db, CACHE_CLASS_NAME,storageDataDefinitionClass == null ? (storageDataDefinitionClass = classForName("com.selberix.classes.Dictionary.StorageDataDefinition")) : storageDataDefinitionClass);
    }

    public static void checkAttributeValid(Database db)
            throws CacheException {
        // Passes the property name with its full triple to checkZobjValid. Every checkXValid
        // method below follows the same pattern with its own triple.
        checkZobjValid(db, CACHE_CLASS_NAME, "Attribute", ii_Attribute, jj_Attribute, kk_Attribute);
    }

    public String getAttribute()
            throws CacheException {
        // The fourth argument 0 goes with reading through getString, meaning a plain string value.
        // Name, Structure and Subscript are read the same way.
        return mInternal.getProperty(ii_Attribute, jj_Attribute, 0, "Attribute").getString();
    }

    public void setAttribute(String value)
            throws CacheException {
        // The string is boxed into a Dataholder before setProperty, and unlike the getter the
        // setter also passes kk.
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(ii_Attribute, jj_Attribute, kk_Attribute, 0, "Attribute", dh);
    }

    public static void checkNameValid(Database db)
            throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }

    public String getName()
            throws CacheException {
        return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
    }

    public void setName(String value)
            throws CacheException {
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", dh);
    }

    public static void checkStructureValid(Database db)
            throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Structure", ii_Structure, jj_Structure, kk_Structure);
    }

    public String getStructure()
            throws CacheException {
        return mInternal.getProperty(ii_Structure, jj_Structure, 0, "Structure").getString();
    }

    public void setStructure(String value)
            throws CacheException {
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(ii_Structure, jj_Structure, kk_Structure, 0, "Structure", dh);
    }

    public static void checkSubscriptValid(Database db)
            throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Subscript", ii_Subscript, jj_Subscript, kk_Subscript);
    }

    public String getSubscript()
            throws CacheException {
        return mInternal.getProperty(ii_Subscript, jj_Subscript, 0, "Subscript").getString();
    }

    public void setSubscript(String value)
            throws CacheException {
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(ii_Subscript, jj_Subscript, kk_Subscript, 0, "Subscript", dh);
    }

    public static void checkValuesValid(Database db)
            throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Values", ii_Values, jj_Values, kk_Values);
    }

    public RelationshipObject getValues()
            throws CacheException {
        // Values and parent pass 1 instead of 0 and read through getCacheObject because they hold
        // objects. An empty slot yields null rather than a wrapper, so callers must check for
        // null.
        CacheObject obj = mInternal.getProperty(ii_Values, jj_Values, 1, "Values").getCacheObject();
        if (obj == null) return null;
        return (RelationshipObject) obj.newJavaInstance();
    }

    public void setValues(RelationshipObject value)
            throws CacheException {
        Dataholder dh = new Dataholder(value);
        // The relationship object itself is wrapped in the Dataholder, with the same flag 1 the
        // getter uses.
        mInternal.setProperty(ii_Values, jj_Values, kk_Values, 1, "Values", dh);
    }

    public static void checkparentValid(Database db)
            throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
    }

    public StorageDefinition getparent()
            throws CacheException {
        // Same object-valued read as getValues, with parent's own triple.
        CacheObject obj = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
        if (obj == null) return null;
        // The wrapper is cast to StorageDefinition, so a server object that wraps into any other
        // type raises ClassCastException here.
        return (StorageDefinition) obj.newJavaInstance();
    }

    public void setparent(StorageDefinition value)
            throws CacheException {
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", dh);
    }

    public static void sys_BuildIndices(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        // An empty argument array calls %BuildIndices with no arguments. The status it returns
        // goes to db.parseStatus and is not returned, so callers get no status value.
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_BuildIndices(Database db, SList iSList)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        // Arguments are positional: tmpDH follows the server method's parameter order, and here
        // the list is the only argument.
        tmpDH[0] = new Dataholder(iSList);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_CheckUnique(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_CheckUnique(Database db, SList iSList)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(iSList);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static String sys_ClassName(Database db, Boolean fullOrPrint)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(fullOrPrint);
        // The result is read with getString and not passed to parseStatus, because this method
        // returns a value, not a status.
        Dataholder tmpDHO = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", tmpDH, 0);
        String method_out = tmpDHO.getString();

        return method_out;
    }

    public static void sys_Delete(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_Delete(Database db, Oid oid)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        // The Oid is the first and only argument. The overload below adds concurrency as the
        // second.
        tmpDH[0] = new Dataholder(oid);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_Delete(Database db, Oid oid, Integer concurrency)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[2];
        tmpDH[0] = new Dataholder(oid);
        tmpDH[1] = new Dataholder(concurrency);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_DeleteExtent(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        // %DeleteExtent uses the runClassMethod overload that takes an int array of output
        // positions and returns an array. With no positions requested, only iSt[0], the status, is
        // read.
        int[] ffiOut = new int[0];
        Dataholder[] iSt = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", ffiOut, tmpDH, 0);
        db.parseStatus(iSt[0]);
    }

    public static void sys_DeleteExtent(Database db, Integer itcount)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        int[] ffiOut = new int[0];
        tmpDH[0] = new Dataholder(itcount);
        Dataholder[] iSt = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", ffiOut, tmpDH, 0);
        db.parseStatus(iSt[0]);
    }

    public static void sys_DeleteExtent(Database db, Integer itcount, StringHolder irc)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[2];
        int[] ffiOut = new int[1];
        tmpDH[0] = new Dataholder(itcount);
        // The current value of irc is sent as the second argument, and ffiOut[0] = 2 names that
        // argument, tmpDH[1], as one whose updated value comes back.
        tmpDH[1] = Dataholder.create(irc.value);
        ffiOut[0] = 2;
        Dataholder[] iSt = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", ffiOut, tmpDH, 0);
        db.parseStatus(iSt[0]);
        // iSt[1] holds the value returned for the first position listed in ffiOut. It is written
        // into irc only after parseStatus has handled the status.
        irc.set(iSt[1].getString());
    }

    public static void sys_DeleteExtent(Database db, Integer itcount, StringHolder irc, StringHolder ideleted)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[3];
        int[] ffiOut = new int[2];
        tmpDH[0] = new Dataholder(itcount);
        tmpDH[1] = Dataholder.create(irc.value);
        ffiOut[0] = 2;
        tmpDH[2] = Dataholder.create(ideleted.value);
        // With ffiOut = {2, 3}, arguments two and three come back. iSt then has three entries: the
        // status at 0, irc's new value at 1 and ideleted's at 2.
        ffiOut[1] = 3;
        Dataholder[] iSt = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", ffiOut, tmpDH, 0);
        db.parseStatus(iSt[0]);
        irc.set(iSt[1].getString());
        ideleted.set(iSt[2].getString());
    }

    public static void sys_DeleteId(Database db, String id)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        // The id is passed as a string, unlike the static delete above, which takes an Id.
        tmpDH[0] = new Dataholder(id);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_DeleteId(Database db, String id, Integer concurrency)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[2];
        tmpDH[0] = new Dataholder(id);
        tmpDH[1] = new Dataholder(concurrency);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static Boolean sys_Exists(Database db, Oid oid)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(oid);
        Dataholder tmpDHO = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", tmpDH, 0);
        // %Exists returns a value rather than a status, read here with getBoolean.
        Boolean method_out = tmpDHO.getBoolean();

        return method_out;
    }

    public static Boolean sys_ExistsId(Database db, String oid)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(oid);
        // Same as sys_Exists, but it takes a plain string id.
        Dataholder tmpDHO = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", tmpDH, 0);
        Boolean method_out = tmpDHO.getBoolean();

        return method_out;
    }

    public static String sys_GetParameter(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        // No parameter name is sent; the overload below passes one as the sole argument.
        Dataholder tmpDHO = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", tmpDH, 0);
        String method_out = tmpDHO.getString();

        return method_out;
    }

    public static String sys_GetParameter(Database db, String parameter)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(parameter);
        Dataholder tmpDHO = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", tmpDH, 0);
        String method_out = tmpDHO.getString();

        return method_out;
    }

    public static Integer sys_IsA(Database db, String ClassName)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(ClassName);
        Dataholder tmpDHO = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", tmpDH, 0);
        // %IsA's result is read with getInteger, not getBoolean, so callers compare it as a
        // number.
        Integer method_out = tmpDHO.getInteger();

        return method_out;
    }

    public static void sys_KillExtent(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        // Takes no arguments. Its status is handed to parseStatus like the other status-returning
        // calls.
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static String sys_PackageName(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        Dataholder tmpDHO = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", tmpDH, 0);
        String method_out = tmpDHO.getString();

        return method_out;
    }

    public static void sys_PurgeIndices(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        // An empty argument array; the overload below sends an SList as the only argument.
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_PurgeIndices(Database db, SList iSList)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(iSList);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_SortBegin(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_SortBegin(Database db, SList iSList)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(iSList);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_SortBegin(Database db, SList iSList, Integer itCount)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[2];
        tmpDH[0] = new Dataholder(iSList);
        tmpDH[1] = new Dataholder(itCount);
        // The list goes first and the count second, matching the server's parameter order.
        // sys_SortEnd below uses the same layout.
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_SortEnd(Database db)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[0];
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_SortEnd(Database db, SList iSList)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[1];
        tmpDH[0] = new Dataholder(iSList);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static void sys_SortEnd(Database db, SList iSList, Integer itCount)
            throws CacheException {
        Dataholder[] tmpDH = new Dataholder[2];
        tmpDH[0] = new Dataholder(iSList);
        tmpDH[1] = new Dataholder(itCount);
        Dataholder iSt = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", tmpDH, 0);
        db.parseStatus(iSt);
    }

    public static CacheQuery query_Extent(Database db) throws CacheException {
        // The query name is the class name plus "_Extent", that is
        // "%Dictionary.StorageDataDefinition_Extent". The two trailing zeros are passed to
        // CacheQuery unchanged.
        return new CacheQuery(db, CACHE_CLASS_NAME + "_" + "Extent", 0, 0);
    }

    /* begin reflection support methods */
    static Class classForName(String name) {
        // Converts the checked ClassNotFoundException into a NoClassDefFoundError with the same
        // message. That is an Error, so the check methods that call this need not declare or catch
        // anything extra.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Holds the result of classForName. It is null until the first checkAllFieldsValid or
     * checkAllMethods call fills it, after which both reuse the stored Class.
     */
    static Class storageDataDefinitionClass;
}
