/*
 * Exposes the persistent server class named by CACHE_CLASS_NAME as a Java object whose state lives
 * in a backing CacheObject reached through the inherited mInternal. Each property accessor passes
 * that property's fixed ii/jj/kk numbers and its name to mInternal.getProperty or setProperty, so
 * every read and write goes to the backing object and nothing is kept in Java fields. Static
 * helpers open, delete and test for stored objects through a Database that is cast to SysDatabase.
 * The sys_ methods forward to the server class method of the matching name by packing their
 * arguments into a Dataholder array for runClassMethod. The check methods hand the same numbers
 * and a lazily loaded Class object to inherited validation routines.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;

/**
 * Declares no instance fields of its own, so all property state is in the CacheObject handed to
 * Persistent.
 */
public class PropertyUDLTextDefinition extends Persistent {
    //========================CONSTRANTS========================
    private static String CACHE_CLASS_NAME = "%Dictionary.PropertyUDLTextDefinition";

    /**
     * Each property has an ii/jj/kk triple: getters pass only ii and jj, while setters and
     * checkZobjValid also pass kk. The check...Valid method of a property passes this same triple
     * to checkZobjValid, so run it after editing these numbers.
     */
    private static int ii_Category = 3;
    private static int jj_Category = 0;
    private static int kk_Category = 3;

    private static int ii_Content = 5;
    private static int jj_Content = 0;
    private static int kk_Content = 4;

    private static int ii_Name = 6;
    private static int jj_Name = 0;
    private static int kk_Name = 5;

    private static int ii_Position = 7;
    private static int jj_Position = 0;
    private static int kk_Position = 6;

    private static int ii_SequenceNumber = 8;
    private static int jj_SequenceNumber = 0;
    private static int kk_SequenceNumber = 7;

    private static int ii_TextType = 9;
    private static int jj_TextType = 0;
    private static int kk_TextType = 8;

    /**
     * The parent triple works like the others, but its getter and setter pass a flag of 1 instead
     * of 0, as the Content stream accessors also do.
     */
    private static int ii_parent = 11;
    private static int jj_parent = 0;
    private static int kk_parent = 9;

    //========================INITIALIZER========================

    static Class propertyUDLTextDefinitionClass;

    public PropertyUDLTextDefinition(CacheObject co) throws com.selberix.objects.CacheException {
        // Hands an existing CacheObject to the superclass unchanged.
        super(co);
    }

    public PropertyUDLTextDefinition(Database db) throws com.selberix.objects.CacheException {
        // Asks the database for a new CacheObject of CACHE_CLASS_NAME; db must be a SysDatabase,
        // or the cast throws ClassCastException before anything is created.
        super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
    }

//===================OPEN======================

    public static RegisteredObject _open(Database db,Id id) throws com.selberix.objects.CacheException {
        // The Id is sent in its toString form, while the Oid overloads send oid.getData().
        // newJavaInstance chooses the Java wrapper, and its result is cast to RegisteredObject.
        CacheObject co = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString());
        return (RegisteredObject) co.newJavaInstance();
    }
    
    public static RegisteredObject _open(Database db,Id id, int concur) throws com.selberix.objects.CacheException {
        // concur is passed unchanged to openCacheObject; this overload differs from the one above
        // only by that argument.
        CacheObject co = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concur);
        return (RegisteredObject) co.newJavaInstance();
    }
    
    public static RegisteredObject _open(Database db,Oid oid) throws com.selberix.objects.CacheException {
        // Opens by the Oid's raw data rather than by an Id string.
        CacheObject co = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData());
        return (RegisteredObject) co.newJavaInstance();
    }

    public static RegisteredObject _open(Database db,Oid oid, int concur) throws com.selberix.objects.CacheException {
        CacheObject co = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concur);
        return (RegisteredObject) co.newJavaInstance();
    }

//========================DELETE========================

    public static void delete(Database db, Id id) throws com.selberix.objects.CacheException {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Like the two-argument delete, this goes straight to deleteObject by class name without
     * opening the object, and forwards concur unchanged.
     */
    public static void delete(Database db, Id id, int concur) throws com.selberix.objects.CacheException {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concur);
    }

    public static void _deleteId(Database db, Id id) throws com.selberix.objects.CacheException {
        // _deleteId only delegates, so it behaves exactly like delete.
        delete(db, id);
    }

    public static void _deleteId(Database db, Id id, int concur) throws com.selberix.objects.CacheException {
        delete(db, id, concur);
    }

//======================EXISTS==============================

    public static boolean exists(Database db, Id id) throws com.selberix.objects.CacheException {
        // Asks the database by class name and Id without opening or wrapping the object.
        return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
    }

    public static Boolean _existsId(Database db, Id id) throws com.selberix.objects.CacheException {
        // Boxes the primitive result of exists(db, id) into a Boolean.
        return new Boolean(exists(db, id));
    }

//=================FUNCTIONS==============================

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public com.selberix.objects.reflect.CacheClass getCacheClass() throws com.selberix.objects.CacheException {
        // Taken from the backing object, so it describes the server class rather than this Java
        // class.
        return mInternal.getCacheClass();
    }


    public static void checkAllFieldsValid(Database db) throws com.selberix.objects.CacheException {
        // The first call loads this Java class by name and stores it in
        // propertyUDLTextDefinitionClass; later calls reuse the stored value. A failed load
        // surfaces as the NoClassDefFoundError thrown by loadClass.
        checkAllFieldsValid(db, CACHE_CLASS_NAME, propertyUDLTextDefinitionClass == null? (propertyUDLTextDefinitionClass = loadClass("com.selberix.classes.Dictionary.PropertyUDLTextDefinition")) : propertyUDLTextDefinitionClass);
    }

    public static boolean exists(Database db, Oid oid) throws com.selberix.objects.CacheException {
        // Delegates to the inherited three-argument exists, supplying this class's server name.
        return exists(db, oid, CACHE_CLASS_NAME);
    }

    public static void checkAllMethods(Database db) throws com.selberix.objects.CacheException {
        // Uses the same lazy load of the Class object as checkAllFieldsValid.
        checkAllMethods(db, CACHE_CLASS_NAME, propertyUDLTextDefinitionClass == null? (propertyUDLTextDefinitionClass = loadClass("com.selberix.classes.Dictionary.PropertyUDLTextDefinition")) : propertyUDLTextDefinitionClass);
    }

//=======================Property Category=======================

    public static void checkCategoryValid(Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME,"Category", ii_Category, jj_Category, kk_Category);
    }

    public String getCategory() throws com.selberix.objects.CacheException {
        // A flag of 0 is passed for plain values; the string is then read from the returned
        // Dataholder. Name and Position follow the same pattern.
        Dataholder dh = mInternal.getProperty(ii_Category,jj_Category,0,"Category");
        return dh.getString();
    }

    public void setCategory(String val) throws com.selberix.objects.CacheException {
        // The value is wrapped in a Dataholder, and unlike the getter the setter also passes kk.
        Dataholder dh = new Dataholder(val);
        mInternal.setProperty(ii_Category,jj_Category,kk_Category,0, "Category", dh);
    }



//=======================Property Content=======================

    public static void checkContentValid(Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME,"Content", ii_Content, jj_Content, kk_Content);
    }

    /**
     * Stream getters return stream-handling class to read from/write to.
     */
    public com.selberix.objects.CacheReader getContentIn() throws com.selberix.objects.CacheException {
        // Content has no plain getter or setter: the property is fetched with flag 1, its
        // CacheObject is taken, and the database wraps that object in a reader. Each call asks the
        // database for a new reader.
        CacheObject co = mInternal.getProperty(ii_Content,jj_Content,1,"Content").getCacheObject();
        return mInternal.getDatabase().getReader(co);
    }

    public com.selberix.objects.CacheWriter getContentOut() throws com.selberix.objects.CacheException {
        // Same lookup as getContentIn, but the database wraps the CacheObject in a writer.
        CacheObject co = mInternal.getProperty(ii_Content,jj_Content,1,"Content").getCacheObject();
        return mInternal.getDatabase().getWriter(co);
    }


//=======================Property Name=======================

    public static void checkNameValid(Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME,"Name", ii_Name, jj_Name, kk_Name);
    }

    public String getName() throws com.selberix.objects.CacheException {
        Dataholder dh = mInternal.getProperty(ii_Name,jj_Name,0,"Name");
        return dh.getString();
    }

    public void setName(String val) throws com.selberix.objects.CacheException {
        Dataholder dh = new Dataholder(val);
        mInternal.setProperty(ii_Name,jj_Name,kk_Name,0, "Name", dh);
    }



//=======================Property Position=======================

    public static void checkPositionValid(Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME,"Position", ii_Position, jj_Position, kk_Position);
    }

    public String getPosition() throws com.selberix.objects.CacheException {
        Dataholder dh = mInternal.getProperty(ii_Position,jj_Position,0,"Position");
        return dh.getString();
    }

    public void setPosition(String val) throws com.selberix.objects.CacheException {
        Dataholder dh = new Dataholder(val);
        mInternal.setProperty(ii_Position,jj_Position,kk_Position,0, "Position", dh);
    }



//=======================Property SequenceNumber=======================

    public static void checkSequenceNumberValid(Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME,"SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
    }

    /**
     * Read with getInteger instead of getString; TextType is handled the same way.
     */
    public Integer getSequenceNumber() throws com.selberix.objects.CacheException {
        Dataholder dh = mInternal.getProperty(ii_SequenceNumber,jj_SequenceNumber,0,"SequenceNumber");
        return dh.getInteger();
    }

    public void setSequenceNumber(Integer val) throws com.selberix.objects.CacheException {
        // The Integer is boxed into a Dataholder just as the String setters box their values.
        Dataholder dh = new Dataholder(val);
        mInternal.setProperty(ii_SequenceNumber,jj_SequenceNumber,kk_SequenceNumber,0, "SequenceNumber", dh);
    }



//=======================Property TextType=======================

    public static void checkTextTypeValid(Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME,"TextType", ii_TextType, jj_TextType, kk_TextType);
    }

    public Integer getTextType() throws com.selberix.objects.CacheException {
        Dataholder dh = mInternal.getProperty(ii_TextType,jj_TextType,0,"TextType");
        return dh.getInteger();
    }

    public void setTextType(Integer val) throws com.selberix.objects.CacheException {
        Dataholder dh = new Dataholder(val);
        mInternal.setProperty(ii_TextType,jj_TextType,kk_TextType,0, "TextType", dh);
    }



//=======================Property parent=======================

    public static void checkparentValid(Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME,"parent", ii_parent, jj_parent, kk_parent);
    }

    public PropertyDefinition getparent() throws com.selberix.objects.CacheException {
        // Fetched with flag 1 as an object reference rather than a value.
        CacheObject co = mInternal.getProperty(ii_parent,jj_parent,1,"parent").getCacheObject();
        // No referenced object means no wrapper, so callers must handle null.
        if(co==null) return null;
        // Otherwise the CacheObject builds its own Java wrapper, which is cast to
        // PropertyDefinition.
        return (PropertyDefinition) co.newJavaInstance();
    }

    public void setparent(PropertyDefinition val) throws com.selberix.objects.CacheException {
        // The PropertyDefinition wrapper itself goes into the Dataholder, and flag 1 marks the
        // property as an object reference.
        Dataholder dh = new Dataholder(val);
        mInternal.setProperty(ii_parent,jj_parent,kk_parent,1, "parent", dh);
    }



//=======================Class Methods=======================

    public static void sys_BuildIndices(Database db) throws com.selberix.objects.CacheException {
        // An empty array sends no arguments. The returned Dataholder holds a status, which
        // parseStatus handles; the trailing 0 is passed unchanged.
        Dataholder[] _d = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", _d, 0));
    }

    public static void sys_BuildIndices(Database db, SList lists) throws com.selberix.objects.CacheException {
        // The one-element array carries the SList as the only argument.
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(lists);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", _d, 0));
    }

    public static void sys_CheckUnique(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", _d, 0));
    }

    public static void sys_CheckUnique(Database db, SList lists) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(lists);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", _d, 0));
    }

    public static String sys_ClassName(Database db, Boolean full) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(full);
        // Methods that return a value skip parseStatus and convert the returned Dataholder
        // directly, here with getString.
        Dataholder rval = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", _d, 0);
        return rval.getString();
    }

    public static void sys_Delete(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", _d, 0));
    }

    public static void sys_Delete(Database db, Oid oid) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(oid);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", _d, 0));
    }

    public static void sys_Delete(Database db, Oid oid, Integer flags) throws com.selberix.objects.CacheException {
        // The array order is the server parameter order: oid first, then flags.
        Dataholder[] _d = new Dataholder[2];
        _d[0] = new Dataholder(oid);
        _d[1] = new Dataholder(flags);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", _d, 0));
    }

    public static void sys_DeleteExtent(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        // %DeleteExtent uses the runClassMethod overload that also takes an int array of output
        // argument positions. With an empty array the result is still an array, and its status is
        // read from index 0.
        int[] _e = new int[0];
        Dataholder[] rval = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _e, _d, 0);
        db.parseStatus(rval[0]);
    }

    public static void sys_DeleteExtent(Database db, Integer flags) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        int[] _e  = new int[0];
        _d[0] = new Dataholder(flags);
        Dataholder[] rval = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _e, _d, 0);
        db.parseStatus(rval[0]);
    }

    public static void sys_DeleteExtent(Database db, Integer flags, StringHolder sc) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[2];
        int[] _e = new int[1];
        _d[0] = new Dataholder(flags);

        // sc's current value is sent as the second argument, and _e[0] = 2 is that argument's
        // position counted from one (_d[1]).
        _d[1] = Dataholder.create(sc.value); _e[0] = 2;

        Dataholder[] rval = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _e, _d, 0);

        db.parseStatus(rval[0]);
        // rval[1] carries the value returned for the argument at position 2, and it is copied back
        // into sc after the status has been handled.
        sc.set(rval[1].getString());
    }

    public static void sys_DeleteExtent(Database db, Integer flags, StringHolder errorCount, StringHolder errorList) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[3];
        int[] _e = new int[2];
        _d[0] = new Dataholder(flags);

        // Positions 2 and 3 (counted from one) mark _d[1] and _d[2] as outputs, listed in _e in
        // that order.
        _d[1] = Dataholder.create(errorCount.value); _e[0] = 2;
        _d[2] = Dataholder.create(errorList.value);  _e[1] = 3;

        Dataholder[] rval = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _e, _d, 0);

        db.parseStatus(rval[0]);
        // The returned values follow the status in _e order: rval[1] goes to errorCount and
        // rval[2] to errorList.
        errorCount.set(rval[1].getString());
        errorList.set(rval[2].getString());
    }

    public static void sys_DeleteId(Database db, String id) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(id);
        // The id goes as a String, unlike delete, which takes an Id object.
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", _d, 0));
    }

    public static void sys_DeleteId(Database db, String id, Integer flags) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[2];
        _d[0] = new Dataholder(id);
        _d[1] = new Dataholder(flags);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", _d, 0));
    }

    public static Boolean sys_Exists(Database db, Oid oid) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(oid);
        Dataholder rval = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", _d, 0);
        // The answer comes from the server method, not from SysDatabase.existsObject as in exists.
        return rval.getBoolean();
    }

    public static Boolean sys_ExistsId(Database db, String id) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(id);
        Dataholder rval = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", _d, 0);
        return rval.getBoolean();
    }

    public static String sys_GetParameter(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        Dataholder rval = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", _d, 0);
        return rval.getString();
    }

    public static String sys_GetParameter(Database db, String parameter) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(parameter);
        Dataholder rval = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", _d, 0);
        return rval.getString();
    }

    public static Integer sys_IsA(Database db, String cachedClassname) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(cachedClassname);
        Dataholder rval = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", _d, 0);
        // Returned as an Integer via getInteger, not as a Boolean like sys_Exists.
        return rval.getInteger();
    }

    public static void sys_KillExtent(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", _d, 0));
    }

    public static String sys_PackageName(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        Dataholder rval = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", _d, 0);
        return rval.getString();
    }

    public static void sys_PurgeIndices(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", _d, 0));
    }

    public static void sys_PurgeIndices(Database db, SList lists) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(lists);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", _d, 0));
    }

    public static void sys_SortBegin(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _d, 0));
    }

    /**
     * Each Sort overload adds one argument in order: indexSnapshot, then Language.
     */
    public static void sys_SortBegin(Database db, SList indexSnapshot) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(indexSnapshot);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _d, 0));
    }

    public static void sys_SortBegin(Database db, SList indexSnapshot, Integer Language) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[2];
        _d[0] = new Dataholder(indexSnapshot);
        _d[1] = new Dataholder(Language);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _d, 0));
    }

    public static void sys_SortEnd(Database db) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _d, 0));
    }

    public static void sys_SortEnd(Database db, SList indexSnapshot) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[1];
        _d[0] = new Dataholder(indexSnapshot);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _d, 0));
    }

    public static void sys_SortEnd(Database db, SList indexSnapshot, Integer Language) throws com.selberix.objects.CacheException {
        Dataholder[] _d = new Dataholder[2];
        _d[0] = new Dataholder(indexSnapshot);
        _d[1] = new Dataholder(Language);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _d, 0));
    }


    public static CacheQuery query_Extent(Database db) throws com.selberix.objects.CacheException {
        // Builds the query name from the server class name plus "_Extent"; the two zeros are
        // passed to CacheQuery unchanged.
        return new CacheQuery(db, "%Dictionary.PropertyUDLTextDefinition_Extent", 0, 0);
    }



//================= reflection help  ==========================

        static Class loadClass(String className)
    {
        try {
            // Loads and initializes the class through the caller's class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError
            // with the same message, so the check methods can call this without a catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
