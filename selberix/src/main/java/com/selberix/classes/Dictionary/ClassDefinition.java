/*
 * Gives Java code a typed handle on objects of the server class named in CACHE_CLASS_NAME. Static
 * methods open, delete and test objects by Id or Oid, and instances read and write properties
 * through the inherited mInternal handle. Each property is addressed by a fixed triple of static
 * ints plus its name: getters pass ii and jj, setters also pass kk, and the matching static check
 * method passes all three to checkZobjValid. Scalar properties use flag 0 and convert through a
 * Dataholder getter, while relationship properties use flag 1 and come back as a CacheObject
 * wrapped by newJavaInstance. The sys_ methods and NormalizeClassname forward to server class
 * methods through runClassMethod and hand status results to parseStatus, and the query_ methods
 * only construct CacheQuery objects for named server queries.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.reflect.CacheClass;

/**
 * Each instance keeps its server object in the inherited mInternal field, and every instance
 * getter, setter and NameSet goes through it, so an instance is only usable once one of the two
 * constructors has passed a CacheObject to super. Of the 49 properties, 10 are read as Boolean, 1
 * as Integer, 27 as String and 11 as RelationshipObject.
 */
public class ClassDefinition extends com.selberix.classes.Persistent {

    /**
     * Server class name used by every static open, delete, exists, check and sys_ call here and
     * returned by getCacheClassName. The query_ methods spell the same prefix out literally
     * instead of reading this field, so changing the name means changing those strings as well.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.ClassDefinition";

    /**
     * Each property owns a triple of ints. ii is passed first to getProperty and setProperty, jj
     * second, and kk only to setProperty and checkZobjValid. For example getAbstract reads with 3
     * and 0, while setAbstract and checkAbstractValid also pass kk 3.
     */
    private static int ii_Abstract = 3;
    /**
     * Every jj in this list is 0, so the second index argument is the same for all properties of
     * this class.
     */
    private static int jj_Abstract = 0;
    /**
     * Up to Final the ii and kk values match, running 3 through 13 together.
     */
    private static int kk_Abstract = 3;
    private static int ii_ClassDefinitionError = 4;
    private static int jj_ClassDefinitionError = 0;
    private static int kk_ClassDefinitionError = 4;
    private static int ii_ClassType = 5;
    private static int jj_ClassType = 0;
    private static int kk_ClassType = 5;
    private static int ii_ClientDataType = 6;
    private static int jj_ClientDataType = 0;
    private static int kk_ClientDataType = 6;
    private static int ii_ClientName = 7;
    private static int jj_ClientName = 0;
    private static int kk_ClientName = 7;
    private static int ii_CompileAfter = 8;
    private static int jj_CompileAfter = 0;
    private static int kk_CompileAfter = 8;
    private static int ii_DdlAllowed = 9;
    private static int jj_DdlAllowed = 0;
    private static int kk_DdlAllowed = 9;
    private static int ii_Deployed = 10;
    private static int jj_Deployed = 0;
    private static int kk_Deployed = 10;
    private static int ii_Description = 11;
    private static int jj_Description = 0;
    private static int kk_Description = 11;
    private static int ii_Dynamic = 12;
    private static int jj_Dynamic = 0;
    private static int kk_Dynamic = 12;
    private static int ii_Final = 13;
    private static int jj_Final = 0;
    private static int kk_Final = 13;
    /**
     * From ForeignKeys on the two numbers part: ii jumps to 15 while kk carries on at 14. kk runs
     * 3 to 51 with no gaps, while ii skips 14, 20, 23, 32, 35, 37, 40, 50, 56, 58 and 61, and each
     * skipped value sits one below the ii of a relationship property.
     */
    private static int ii_ForeignKeys = 15;
    private static int jj_ForeignKeys = 0;
    private static int kk_ForeignKeys = 14;
    private static int ii_Hidden = 16;
    private static int jj_Hidden = 0;
    private static int kk_Hidden = 15;
    private static int ii_Import = 17;
    private static int jj_Import = 0;
    private static int kk_Import = 16;
    private static int ii_IncludeCode = 18;
    private static int jj_IncludeCode = 0;
    private static int kk_IncludeCode = 17;
    private static int ii_IncludeGenerator = 19;
    private static int jj_IncludeGenerator = 0;
    private static int kk_IncludeGenerator = 18;
    private static int ii_Indices = 21;
    private static int jj_Indices = 0;
    private static int kk_Indices = 19;
    private static int ii_Language = 22;
    private static int jj_Language = 0;
    private static int kk_Language = 20;
    private static int ii_Methods = 24;
    private static int jj_Methods = 0;
    private static int kk_Methods = 21;
    private static int ii_ModificationAuxiliary = 25;
    private static int jj_ModificationAuxiliary = 0;
    private static int kk_ModificationAuxiliary = 22;
    private static int ii_ModificationLevel = 26;
    private static int jj_ModificationLevel = 0;
    private static int kk_ModificationLevel = 23;
    private static int ii_Modified = 27;
    private static int jj_Modified = 0;
    private static int kk_Modified = 24;
    private static int ii_Name = 28;
    private static int jj_Name = 0;
    private static int kk_Name = 25;
    private static int ii_NoContext = 29;
    private static int jj_NoContext = 0;
    private static int kk_NoContext = 26;
    private static int ii_OdbcType = 30;
    private static int jj_OdbcType = 0;
    private static int kk_OdbcType = 27;
    private static int ii_Owner = 31;
    private static int jj_Owner = 0;
    private static int kk_Owner = 28;
    private static int ii_Parameters = 33;
    private static int jj_Parameters = 0;
    private static int kk_Parameters = 29;
    private static int ii_ProcedureBlock = 34;
    private static int jj_ProcedureBlock = 0;
    private static int kk_ProcedureBlock = 30;
    private static int ii_Projections = 36;
    private static int jj_Projections = 0;
    private static int kk_Projections = 31;
    private static int ii_Properties = 38;
    private static int jj_Properties = 0;
    private static int kk_Properties = 32;
    private static int ii_PropertyClass = 39;
    private static int jj_PropertyClass = 0;
    private static int kk_PropertyClass = 33;
    private static int ii_Queries = 41;
    private static int jj_Queries = 0;
    private static int kk_Queries = 34;
    private static int ii_SoapBindingStyle = 42;
    private static int jj_SoapBindingStyle = 0;
    private static int kk_SoapBindingStyle = 35;
    private static int ii_SoapBodyUse = 43;
    private static int jj_SoapBodyUse = 0;
    private static int kk_SoapBodyUse = 36;
    private static int ii_SqlCategory = 44;
    private static int jj_SqlCategory = 0;
    private static int kk_SqlCategory = 37;
    private static int ii_SqlRoutinePrefix = 45;
    private static int jj_SqlRoutinePrefix = 0;
    private static int kk_SqlRoutinePrefix = 38;
    private static int ii_SqlRowIdName = 46;
    private static int jj_SqlRowIdName = 0;
    private static int kk_SqlRowIdName = 39;
    private static int ii_SqlRowIdPrivate = 47;
    private static int jj_SqlRowIdPrivate = 0;
    private static int kk_SqlRowIdPrivate = 40;
    private static int ii_SqlTableName = 48;
    private static int jj_SqlTableName = 0;
    private static int kk_SqlTableName = 41;
    private static int ii_StorageStrategy = 49;
    private static int jj_StorageStrategy = 0;
    private static int kk_StorageStrategy = 42;
    private static int ii_Storages = 51;
    private static int jj_Storages = 0;
    private static int kk_Storages = 43;
    private static int ii_Super = 52;
    private static int jj_Super = 0;
    private static int kk_Super = 44;
    private static int ii_System = 53;
    private static int jj_System = 0;
    private static int kk_System = 45;
    private static int ii_TimeChanged = 54;
    private static int jj_TimeChanged = 0;
    private static int kk_TimeChanged = 46;
    private static int ii_TimeCreated = 55;
    private static int jj_TimeCreated = 0;
    private static int kk_TimeCreated = 47;
    private static int ii_Triggers = 57;
    private static int jj_Triggers = 0;
    private static int kk_Triggers = 48;
    private static int ii_UDLTexts = 59;
    private static int jj_UDLTexts = 0;
    private static int kk_UDLTexts = 49;
    private static int ii_ViewQuery = 60;
    private static int jj_ViewQuery = 0;
    private static int kk_ViewQuery = 50;
    /**
     * XDatas closes the list with the largest triple, ii 62 and kk 51, which leaves ii eleven
     * ahead of kk at the end.
     */
    private static int ii_XDatas = 62;
    private static int jj_XDatas = 0;
    private static int kk_XDatas = 51;

    /**
     * Wraps a server object that already exists, such as the one openCacheObject returns. The
     * argument goes to the superclass unchanged, and nothing here checks that it belongs to
     * CACHE_CLASS_NAME.
     */
    public ClassDefinition(com.selberix.cache.CacheObject io) throws com.selberix.objects.CacheException {
        super(io);
    }

    /**
     * Creates a new server object of CACHE_CLASS_NAME and wraps it, so the instance starts out
     * unsaved on the server side.
     */
    public ClassDefinition(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        // db must be a SysDatabase at runtime, or the cast throws ClassCastException before
        // newCacheObject is ever called.
        super(((com.selberix.cache.SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
    }

    /**
     * Opens the object with the given Id and converts the resulting CacheObject with
     * newJavaInstance. The declared return type is RegisteredObject, so callers cast to
     * ClassDefinition themselves. No concurrency value is passed in this overload.
     */
    public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database db,
            com.selberix.objects.Id id) throws com.selberix.objects.CacheException {
        // The Id is sent as its toString text, whereas the static delete and exists pass the Id
        // object itself.
        return (com.selberix.classes.RegisteredObject) ((com.selberix.cache.SysDatabase) db).openCacheObject(
                CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }

    /**
     * Same as the Id overload, but the caller's concurrency int goes to openCacheObject untouched,
     * with no range check here.
     */
    public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database db,
            com.selberix.objects.Id id, int concurrency) throws com.selberix.objects.CacheException {
        return (com.selberix.classes.RegisteredObject) ((com.selberix.cache.SysDatabase) db).openCacheObject(
                CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
    }

    /**
     * Opens by Oid instead of Id. openCacheObject receives the value of oid.getData() rather than
     * a string form.
     */
    public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database db,
            com.selberix.objects.Oid oid) throws com.selberix.objects.CacheException {
        return (com.selberix.classes.RegisteredObject) ((com.selberix.cache.SysDatabase) db).openCacheObject(
                CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    /**
     * Oid overload with an explicit concurrency value, forwarded unchanged alongside
     * oid.getData().
     */
    public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database db,
            com.selberix.objects.Oid oid, int concurrency) throws com.selberix.objects.CacheException {
        return (com.selberix.classes.RegisteredObject) ((com.selberix.cache.SysDatabase) db).openCacheObject(
                CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
    }

    /**
     * Deletes by Id through SysDatabase.deleteObject without opening an instance first, so no Java
     * wrapper is created for the deleted object.
     */
    public static void delete(com.selberix.objects.Database db, com.selberix.objects.Id id)
            throws com.selberix.objects.CacheException {
        ((com.selberix.cache.SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Concurrency variant of delete. The int goes straight to deleteObject alongside the Id.
     */
    public static void delete(com.selberix.objects.Database db, com.selberix.objects.Id id, int concurrency)
            throws com.selberix.objects.CacheException {
        ((com.selberix.cache.SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }

    /**
     * Underscore-named alias that matches _open and _existsId. It only delegates to delete, so
     * both names share one code path and one behaviour.
     */
    public static void _deleteId(com.selberix.objects.Database db, com.selberix.objects.Id id)
            throws com.selberix.objects.CacheException {
        delete(db, id);
    }

    /**
     * Concurrency alias for delete(db, id, concurrency).
     */
    public static void _deleteId(com.selberix.objects.Database db, com.selberix.objects.Id id, int concurrency)
            throws com.selberix.objects.CacheException {
        delete(db, id, concurrency);
    }

    /**
     * Asks SysDatabase.existsObject whether an object with this Id exists under CACHE_CLASS_NAME,
     * and returns the primitive answer.
     */
    public static boolean exists(com.selberix.objects.Database db, com.selberix.objects.Id id)
            throws com.selberix.objects.CacheException {
        return ((com.selberix.cache.SysDatabase) db).existsObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Boxed form of exists(db, id). Any CacheException from the lookup passes through instead of
     * turning into a false or null result.
     */
    public static Boolean _existsId(com.selberix.objects.Database db, com.selberix.objects.Id id)
            throws com.selberix.objects.CacheException {
        // A new Boolean is built from the primitive, so the returned object is never null.
        return new Boolean(exists(db, id));
    }

    /**
     * Static accessor for the server class name, usable with no database connection and no
     * instance.
     */
    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    /**
     * Reflection data comes from the wrapped server object through mInternal, so unlike
     * getCacheClassName this needs a constructed instance.
     */
    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    /**
     * Lazily filled cache of this class's Class object, shared by checkAllFieldsValid and
     * checkAllMethods. It starts null and is set on the first call to either method. Being
     * package-private, it can also be read or set by other classes in the package.
     */
    static Class classDefinitionClass;

    /**
     * Passes the server class name and this Java class to the inherited three-argument
     * checkAllFieldsValid.
     */
    public static void checkAllFieldsValid(com.selberix.objects.Database db) throws CacheException {
        // The conditional loads the Class by name only while classDefinitionClass is null, and
        // stores it in the same expression. For example, the first call runs classForName and
        // caches the result, and a second call reuses the stored value without another lookup.
        checkAllFieldsValid(db, CACHE_CLASS_NAME, (classDefinitionClass != null) ? classDefinitionClass
                : (classDefinitionClass = classForName("com.selberix.classes.Dictionary.ClassDefinition")));
    }

    /**
     * Oid variant of exists. It goes through the inherited three-argument exists rather than
     * SysDatabase.existsObject, so no cast of db is made here.
     */
    public static boolean exists(com.selberix.objects.Database db, com.selberix.objects.Oid oid) throws CacheException {
        return (exists(db, oid, CACHE_CLASS_NAME));
    }

    /**
     * Uses the same lazy Class lookup as checkAllFieldsValid, here feeding the inherited
     * checkAllMethods. Whichever of the two runs first fills classDefinitionClass for the other.
     */
    public static void checkAllMethods(com.selberix.objects.Database db) throws CacheException {
        checkAllMethods(db, CACHE_CLASS_NAME, (classDefinitionClass != null) ? classDefinitionClass
                : (classDefinitionClass = classForName("com.selberix.classes.Dictionary.ClassDefinition")));
    }

    /**
     * Per-property check that forwards the property name and all three numbers, here 3, 0 and 3,
     * to checkZobjValid. Every checkXValid method below has this form with its own triple.
     */
    public static void checkAbstractValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Abstract", ii_Abstract, jj_Abstract, kk_Abstract);
    }

    /**
     * Reads with ii and jj only, plus flag 0 and the name, then converts through getBoolean. kk
     * plays no part in a read.
     */
    public java.lang.Boolean getAbstract() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean();
    }

    /**
     * Boolean setter with no null check of its own. Whatever is passed, null included, goes into a
     * new Dataholder as is.
     */
    public void setAbstract(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        // The value is wrapped first because setProperty takes a Dataholder rather than a Java
        // value.
        Dataholder d_val = new Dataholder(val);
        // Writes with the full triple 3, 0, 3 and scalar flag 0, the same order of arguments every
        // scalar setter here uses.
        mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", d_val);
    }

    /**
     * The ClassDefinitionError check passes 4, 0 and 4.
     */
    public static void checkClassDefinitionErrorValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ClassDefinitionError", ii_ClassDefinitionError,
                jj_ClassDefinitionError, kk_ClassDefinitionError);
    }

    /**
     * Boolean read with the same shape as getAbstract, at ii 4.
     */
    public java.lang.Boolean getClassDefinitionError() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ClassDefinitionError, jj_ClassDefinitionError, 0, "ClassDefinitionError").getBoolean();
    }

    /**
     * Writes through setProperty with kk 4 and scalar flag 0.
     */
    public void setClassDefinitionError(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ClassDefinitionError, jj_ClassDefinitionError, kk_ClassDefinitionError, 0, "ClassDefinitionError", d_val);
    }

    /**
     * ClassType is the first String property, and its check passes 5, 0 and 5.
     */
    public static void checkClassTypeValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ClassType", ii_ClassType, jj_ClassType, kk_ClassType);
    }

    /**
     * String properties convert through getString instead of getBoolean. The index arguments and
     * flag 0 keep the same shape.
     */
    public java.lang.String getClassType() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ClassType, jj_ClassType, 0, "ClassType").getString();
    }

    /**
     * Wraps the String in a new Dataholder and writes it with the triple 5, 0, 5.
     */
    public void setClassType(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ClassType, jj_ClassType, kk_ClassType, 0, "ClassType", d_val);
    }

    /**
     * The ClientDataType check passes 6, 0 and 6. The getter and setter below carry the value as a
     * String.
     */
    public static void checkClientDataTypeValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ClientDataType", ii_ClientDataType, jj_ClientDataType, kk_ClientDataType);
    }

    public java.lang.String getClientDataType() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ClientDataType, jj_ClientDataType, 0, "ClientDataType").getString();
    }

    public void setClientDataType(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ClientDataType, jj_ClientDataType, kk_ClientDataType, 0, "ClientDataType", d_val);
    }

    /**
     * The ClientName check passes 7, 0 and 7, and the value travels as a String.
     */
    public static void checkClientNameValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ClientName", ii_ClientName, jj_ClientName, kk_ClientName);
    }

    public java.lang.String getClientName() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString();
    }

    public void setClientName(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", d_val);
    }

    /**
     * The CompileAfter check passes 8, 0 and 8, and the value is read and written as a String.
     */
    public static void checkCompileAfterValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "CompileAfter", ii_CompileAfter, jj_CompileAfter, kk_CompileAfter);
    }

    public java.lang.String getCompileAfter() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_CompileAfter, jj_CompileAfter, 0, "CompileAfter").getString();
    }

    public void setCompileAfter(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_CompileAfter, jj_CompileAfter, kk_CompileAfter, 0, "CompileAfter", d_val);
    }

    /**
     * The DdlAllowed check passes 9, 0 and 9. Its getter converts through getBoolean.
     */
    public static void checkDdlAllowedValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "DdlAllowed", ii_DdlAllowed, jj_DdlAllowed, kk_DdlAllowed);
    }

    public java.lang.Boolean getDdlAllowed() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_DdlAllowed, jj_DdlAllowed, 0, "DdlAllowed").getBoolean();
    }

    public void setDdlAllowed(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_DdlAllowed, jj_DdlAllowed, kk_DdlAllowed, 0, "DdlAllowed", d_val);
    }

    /**
     * The Deployed check passes 10, 0 and 10, with a Boolean value.
     */
    public static void checkDeployedValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Deployed", ii_Deployed, jj_Deployed, kk_Deployed);
    }

    public java.lang.Boolean getDeployed() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Deployed, jj_Deployed, 0, "Deployed").getBoolean();
    }

    public void setDeployed(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Deployed, jj_Deployed, kk_Deployed, 0, "Deployed", d_val);
    }

    /**
     * The Description check passes 11, 0 and 11, with a String value.
     */
    public static void checkDescriptionValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
    }

    public java.lang.String getDescription() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
    }

    public void setDescription(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", d_val);
    }

    /**
     * The Dynamic check passes 12, 0 and 12, with a Boolean value.
     */
    public static void checkDynamicValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Dynamic", ii_Dynamic, jj_Dynamic, kk_Dynamic);
    }

    public java.lang.Boolean getDynamic() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Dynamic, jj_Dynamic, 0, "Dynamic").getBoolean();
    }

    public void setDynamic(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Dynamic, jj_Dynamic, kk_Dynamic, 0, "Dynamic", d_val);
    }

    /**
     * The Final check passes 13, 0 and 13. It is the last property whose ii and kk are equal.
     */
    public static void checkFinalValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
    }

    public java.lang.Boolean getFinal() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
    }

    public void setFinal(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", d_val);
    }

    /**
     * ForeignKeys is the first relationship property. Its check passes 15, 0 and 14, the first
     * triple in which ii and kk differ.
     */
    public static void checkForeignKeysValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ForeignKeys", ii_ForeignKeys, jj_ForeignKeys, kk_ForeignKeys);
    }

    /**
     * Relationship read that passes flag 1 instead of 0 and takes the result out with
     * getCacheObject instead of a scalar getter.
     */
    public com.selberix.classes.RelationshipObject getForeignKeys() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_ForeignKeys, jj_ForeignKeys, 1, "ForeignKeys").getCacheObject();
        // An unset relationship comes back as a null CacheObject, and the getter then returns null
        // instead of wrapping it.
        if (cobj == null)
            return null;
        // newJavaInstance builds the Java wrapper. The cast throws ClassCastException if that
        // wrapper is not a RelationshipObject.
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    /**
     * Relationship write that wraps the RelationshipObject itself in a Dataholder and passes flag
     * 1 with the triple 15, 0, 14. A null argument is not filtered here.
     */
    public void setForeignKeys(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ForeignKeys, jj_ForeignKeys, kk_ForeignKeys, 1, "ForeignKeys", d_val);
    }

    /**
     * The Hidden check passes 16, 0 and 15. Its getter and setter use flag 0 and a Boolean value.
     */
    public static void checkHiddenValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Hidden", ii_Hidden, jj_Hidden, kk_Hidden);
    }

    public java.lang.Boolean getHidden() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Hidden, jj_Hidden, 0, "Hidden").getBoolean();
    }

    public void setHidden(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Hidden, jj_Hidden, kk_Hidden, 0, "Hidden", d_val);
    }

    /**
     * The Import check passes 17, 0 and 16, and the value is carried as a String.
     */
    public static void checkImportValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Import", ii_Import, jj_Import, kk_Import);
    }

    public java.lang.String getImport() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Import, jj_Import, 0, "Import").getString();
    }

    public void setImport(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Import, jj_Import, kk_Import, 0, "Import", d_val);
    }

    /**
     * The IncludeCode check passes 18, 0 and 17, with a String value.
     */
    public static void checkIncludeCodeValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "IncludeCode", ii_IncludeCode, jj_IncludeCode, kk_IncludeCode);
    }

    public java.lang.String getIncludeCode() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_IncludeCode, jj_IncludeCode, 0, "IncludeCode").getString();
    }

    public void setIncludeCode(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_IncludeCode, jj_IncludeCode, kk_IncludeCode, 0, "IncludeCode", d_val);
    }

    /**
     * The IncludeGenerator check passes 19, 0 and 18, with a String value.
     */
    public static void checkIncludeGeneratorValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "IncludeGenerator", ii_IncludeGenerator, jj_IncludeGenerator, kk_IncludeGenerator);
    }

    public java.lang.String getIncludeGenerator() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_IncludeGenerator, jj_IncludeGenerator, 0, "IncludeGenerator").getString();
    }

    public void setIncludeGenerator(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_IncludeGenerator, jj_IncludeGenerator, kk_IncludeGenerator, 0, "IncludeGenerator", d_val);
    }

    /**
     * Indices is a relationship property, and its check passes 21, 0 and 19.
     */
    public static void checkIndicesValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Indices", ii_Indices, jj_Indices, kk_Indices);
    }

    /**
     * Takes the same null-then-wrap path as getForeignKeys, reading ii 21 with flag 1.
     */
    public com.selberix.classes.RelationshipObject getIndices() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Indices, jj_Indices, 1, "Indices").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    /**
     * Writes the RelationshipObject with flag 1 and kk 19.
     */
    public void setIndices(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Indices, jj_Indices, kk_Indices, 1, "Indices", d_val);
    }

    /**
     * The Language check passes 22, 0 and 20, with a String value.
     */
    public static void checkLanguageValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Language", ii_Language, jj_Language, kk_Language);
    }

    public java.lang.String getLanguage() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString();
    }

    public void setLanguage(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", d_val);
    }

    /**
     * Methods is a relationship property, and its check passes 24, 0 and 21.
     */
    public static void checkMethodsValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Methods", ii_Methods, jj_Methods, kk_Methods);
    }

    /**
     * Reads ii 24 with flag 1. A null CacheObject yields null, and anything else is wrapped
     * through newJavaInstance.
     */
    public com.selberix.classes.RelationshipObject getMethods() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Methods, jj_Methods, 1, "Methods").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    /**
     * Writes with flag 1 and the triple 24, 0, 21.
     */
    public void setMethods(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Methods, jj_Methods, kk_Methods, 1, "Methods", d_val);
    }

    /**
     * The ModificationAuxiliary check passes 25, 0 and 22, with a String value.
     */
    public static void checkModificationAuxiliaryValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ModificationAuxiliary", ii_ModificationAuxiliary,
                jj_ModificationAuxiliary, kk_ModificationAuxiliary);
    }

    public java.lang.String getModificationAuxiliary() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ModificationAuxiliary, jj_ModificationAuxiliary, 0, "ModificationAuxiliary").getString();
    }

    public void setModificationAuxiliary(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ModificationAuxiliary, jj_ModificationAuxiliary, kk_ModificationAuxiliary, 0,
                "ModificationAuxiliary", d_val);
    }

    /**
     * The ModificationLevel check passes 26, 0 and 23.
     */
    public static void checkModificationLevelValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ModificationLevel", ii_ModificationLevel, jj_ModificationLevel,
                kk_ModificationLevel);
    }

    /**
     * This is the only Integer property in the class, so its read converts through getInteger
     * rather than getString or getBoolean.
     */
    public java.lang.Integer getModificationLevel() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ModificationLevel, jj_ModificationLevel, 0, "ModificationLevel").getInteger();
    }

    /**
     * Wraps the Integer, null included, in a Dataholder and writes it with the triple 26, 0, 23.
     */
    public void setModificationLevel(java.lang.Integer val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ModificationLevel, jj_ModificationLevel, kk_ModificationLevel, 0, "ModificationLevel", d_val);
    }

    /**
     * The Modified check passes 27, 0 and 24. Its getter and setter carry the value as a String,
     * not a Boolean.
     */
    public static void checkModifiedValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Modified", ii_Modified, jj_Modified, kk_Modified);
    }

    public java.lang.String getModified() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Modified, jj_Modified, 0, "Modified").getString();
    }

    public void setModified(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Modified, jj_Modified, kk_Modified, 0, "Modified", d_val);
    }

    /**
     * The Name check passes 28, 0 and 25, and kk_Name is used nowhere else in the class.
     */
    public static void checkNameValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }

    /**
     * Reads the stored value directly with ii 28 and flag 0, although setName does not write
     * through setProperty.
     */
    public java.lang.String getName() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
    }

    /**
     * Writes go through the server instance method NameSet instead of setProperty, so setting a
     * name takes a server round trip and a status check.
     */
    public void setName(java.lang.String val) throws com.selberix.objects.CacheException {
        NameSet(val);
    }

    /**
     * The NoContext check passes 29, 0 and 26, with a Boolean value.
     */
    public static void checkNoContextValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "NoContext", ii_NoContext, jj_NoContext, kk_NoContext);
    }

    public java.lang.Boolean getNoContext() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_NoContext, jj_NoContext, 0, "NoContext").getBoolean();
    }

    public void setNoContext(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_NoContext, jj_NoContext, kk_NoContext, 0, "NoContext", d_val);
    }

    /**
     * The OdbcType check passes 30, 0 and 27, with a String value.
     */
    public static void checkOdbcTypeValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "OdbcType", ii_OdbcType, jj_OdbcType, kk_OdbcType);
    }

    public java.lang.String getOdbcType() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_OdbcType, jj_OdbcType, 0, "OdbcType").getString();
    }

    public void setOdbcType(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_OdbcType, jj_OdbcType, kk_OdbcType, 0, "OdbcType", d_val);
    }

    /**
     * The Owner check passes 31, 0 and 28, with a String value.
     */
    public static void checkOwnerValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Owner", ii_Owner, jj_Owner, kk_Owner);
    }

    public java.lang.String getOwner() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Owner, jj_Owner, 0, "Owner").getString();
    }

    public void setOwner(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Owner, jj_Owner, kk_Owner, 0, "Owner", d_val);
    }

    /**
     * Parameters is a relationship property, and its check passes 33, 0 and 29.
     */
    public static void checkParametersValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Parameters", ii_Parameters, jj_Parameters, kk_Parameters);
    }

    /**
     * Reads ii 33 with flag 1, returns null for a null CacheObject, and otherwise casts the
     * newJavaInstance wrapper to RelationshipObject.
     */
    public com.selberix.classes.RelationshipObject getParameters() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Parameters, jj_Parameters, 1, "Parameters").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    public void setParameters(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Parameters, jj_Parameters, kk_Parameters, 1, "Parameters", d_val);
    }

    /**
     * The ProcedureBlock check passes 34, 0 and 30, with a Boolean value.
     */
    public static void checkProcedureBlockValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ProcedureBlock", ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);
    }

    public java.lang.Boolean getProcedureBlock() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getBoolean();
    }

    public void setProcedureBlock(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", d_val);
    }

    /**
     * Projections is a relationship property, and its check passes 36, 0 and 31.
     */
    public static void checkProjectionsValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Projections", ii_Projections, jj_Projections, kk_Projections);
    }

    /**
     * Reads ii 36 with flag 1 and takes the same null-then-wrap path as the other relationship
     * getters.
     */
    public com.selberix.classes.RelationshipObject getProjections() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Projections, jj_Projections, 1, "Projections").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    public void setProjections(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Projections, jj_Projections, kk_Projections, 1, "Projections", d_val);
    }

    /**
     * Properties is a relationship property, and its check passes 38, 0 and 32.
     */
    public static void checkPropertiesValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Properties", ii_Properties, jj_Properties, kk_Properties);
    }

    /**
     * Reads ii 38 with flag 1. A null CacheObject gives null.
     */
    public com.selberix.classes.RelationshipObject getProperties() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Properties, jj_Properties, 1, "Properties").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    public void setProperties(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Properties, jj_Properties, kk_Properties, 1, "Properties", d_val);
    }

    /**
     * The PropertyClass check passes 39, 0 and 33, with a String value.
     */
    public static void checkPropertyClassValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "PropertyClass", ii_PropertyClass, jj_PropertyClass, kk_PropertyClass);
    }

    public java.lang.String getPropertyClass() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_PropertyClass, jj_PropertyClass, 0, "PropertyClass").getString();
    }

    public void setPropertyClass(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_PropertyClass, jj_PropertyClass, kk_PropertyClass, 0, "PropertyClass", d_val);
    }

    /**
     * Queries is a relationship property, and its check passes 41, 0 and 34.
     */
    public static void checkQueriesValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Queries", ii_Queries, jj_Queries, kk_Queries);
    }

    /**
     * Reads ii 41 with flag 1 and wraps any non-null CacheObject through newJavaInstance.
     */
    public com.selberix.classes.RelationshipObject getQueries() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Queries, jj_Queries, 1, "Queries").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    public void setQueries(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Queries, jj_Queries, kk_Queries, 1, "Queries", d_val);
    }

    /**
     * The SoapBindingStyle check passes 42, 0 and 35, with a String value.
     */
    public static void checkSoapBindingStyleValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
    }

    public java.lang.String getSoapBindingStyle() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString();
    }

    public void setSoapBindingStyle(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", d_val);
    }

    /**
     * The SoapBodyUse check passes 43, 0 and 36, with a String value.
     */
    public static void checkSoapBodyUseValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
    }

    public java.lang.String getSoapBodyUse() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString();
    }

    public void setSoapBodyUse(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", d_val);
    }

    /**
     * The SqlCategory check passes 44, 0 and 37, with a String value.
     */
    public static void checkSqlCategoryValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "SqlCategory", ii_SqlCategory, jj_SqlCategory, kk_SqlCategory);
    }

    public java.lang.String getSqlCategory() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_SqlCategory, jj_SqlCategory, 0, "SqlCategory").getString();
    }

    public void setSqlCategory(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_SqlCategory, jj_SqlCategory, kk_SqlCategory, 0, "SqlCategory", d_val);
    }

    /**
     * The SqlRoutinePrefix check passes 45, 0 and 38, with a String value.
     */
    public static void checkSqlRoutinePrefixValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "SqlRoutinePrefix", ii_SqlRoutinePrefix, jj_SqlRoutinePrefix, kk_SqlRoutinePrefix);
    }

    public java.lang.String getSqlRoutinePrefix() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_SqlRoutinePrefix, jj_SqlRoutinePrefix, 0, "SqlRoutinePrefix").getString();
    }

    public void setSqlRoutinePrefix(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_SqlRoutinePrefix, jj_SqlRoutinePrefix, kk_SqlRoutinePrefix, 0, "SqlRoutinePrefix", d_val);
    }

    /**
     * The SqlRowIdName check passes 46, 0 and 39, with a String value.
     */
    public static void checkSqlRowIdNameValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "SqlRowIdName", ii_SqlRowIdName, jj_SqlRowIdName, kk_SqlRowIdName);
    }

    public java.lang.String getSqlRowIdName() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_SqlRowIdName, jj_SqlRowIdName, 0, "SqlRowIdName").getString();
    }

    public void setSqlRowIdName(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_SqlRowIdName, jj_SqlRowIdName, kk_SqlRowIdName, 0, "SqlRowIdName", d_val);
    }

    /**
     * The SqlRowIdPrivate check passes 47, 0 and 40. It is the last Boolean property in the list.
     */
    public static void checkSqlRowIdPrivateValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "SqlRowIdPrivate", ii_SqlRowIdPrivate, jj_SqlRowIdPrivate, kk_SqlRowIdPrivate);
    }

    public java.lang.Boolean getSqlRowIdPrivate() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_SqlRowIdPrivate, jj_SqlRowIdPrivate, 0, "SqlRowIdPrivate").getBoolean();
    }

    public void setSqlRowIdPrivate(java.lang.Boolean val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_SqlRowIdPrivate, jj_SqlRowIdPrivate, kk_SqlRowIdPrivate, 0, "SqlRowIdPrivate", d_val);
    }

    /**
     * The SqlTableName check passes 48, 0 and 41, with a String value.
     */
    public static void checkSqlTableNameValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "SqlTableName", ii_SqlTableName, jj_SqlTableName, kk_SqlTableName);
    }

    public java.lang.String getSqlTableName() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_SqlTableName, jj_SqlTableName, 0, "SqlTableName").getString();
    }

    public void setSqlTableName(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_SqlTableName, jj_SqlTableName, kk_SqlTableName, 0, "SqlTableName", d_val);
    }

    /**
     * The StorageStrategy check passes 49, 0 and 42, with a String value.
     */
    public static void checkStorageStrategyValid(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "StorageStrategy", ii_StorageStrategy, jj_StorageStrategy, kk_StorageStrategy);
    }

    public java.lang.String getStorageStrategy() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_StorageStrategy, jj_StorageStrategy, 0, "StorageStrategy").getString();
    }

    public void setStorageStrategy(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_StorageStrategy, jj_StorageStrategy, kk_StorageStrategy, 0, "StorageStrategy", d_val);
    }

    /**
     * Storages is a relationship property, and its check passes 51, 0 and 43.
     */
    public static void checkStoragesValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Storages", ii_Storages, jj_Storages, kk_Storages);
    }

    /**
     * Reads ii 51 with flag 1 and returns null when no CacheObject comes back.
     */
    public com.selberix.classes.RelationshipObject getStorages() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Storages, jj_Storages, 1, "Storages").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    public void setStorages(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Storages, jj_Storages, kk_Storages, 1, "Storages", d_val);
    }

    /**
     * The Super check passes 52, 0 and 44, and the value is carried as a single String.
     */
    public static void checkSuperValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Super", ii_Super, jj_Super, kk_Super);
    }

    public java.lang.String getSuper() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_Super, jj_Super, 0, "Super").getString();
    }

    public void setSuper(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Super, jj_Super, kk_Super, 0, "Super", d_val);
    }

    /**
     * The System check passes 53, 0 and 45. Despite the name, the value is read and written as a
     * String.
     */
    public static void checkSystemValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "System", ii_System, jj_System, kk_System);
    }

    public java.lang.String getSystem() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_System, jj_System, 0, "System").getString();
    }

    public void setSystem(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_System, jj_System, kk_System, 0, "System", d_val);
    }

    /**
     * The TimeChanged check passes 54, 0 and 46. The value is a String here, with no date
     * conversion on the Java side.
     */
    public static void checkTimeChangedValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "TimeChanged", ii_TimeChanged, jj_TimeChanged, kk_TimeChanged);
    }

    public java.lang.String getTimeChanged() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_TimeChanged, jj_TimeChanged, 0, "TimeChanged").getString();
    }

    public void setTimeChanged(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_TimeChanged, jj_TimeChanged, kk_TimeChanged, 0, "TimeChanged", d_val);
    }

    /**
     * The TimeCreated check passes 55, 0 and 47, and it is also carried as a plain String.
     */
    public static void checkTimeCreatedValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "TimeCreated", ii_TimeCreated, jj_TimeCreated, kk_TimeCreated);
    }

    public java.lang.String getTimeCreated() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_TimeCreated, jj_TimeCreated, 0, "TimeCreated").getString();
    }

    public void setTimeCreated(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_TimeCreated, jj_TimeCreated, kk_TimeCreated, 0, "TimeCreated", d_val);
    }

    /**
     * Triggers is a relationship property, and its check passes 57, 0 and 48.
     */
    public static void checkTriggersValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Triggers", ii_Triggers, jj_Triggers, kk_Triggers);
    }

    public com.selberix.classes.RelationshipObject getTriggers() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_Triggers, jj_Triggers, 1, "Triggers").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    public void setTriggers(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_Triggers, jj_Triggers, kk_Triggers, 1, "Triggers", d_val);
    }

    /**
     * UDLTexts is a relationship property, and its check passes 59, 0 and 49.
     */
    public static void checkUDLTextsValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "UDLTexts", ii_UDLTexts, jj_UDLTexts, kk_UDLTexts);
    }

    public com.selberix.classes.RelationshipObject getUDLTexts() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_UDLTexts, jj_UDLTexts, 1, "UDLTexts").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    public void setUDLTexts(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_UDLTexts, jj_UDLTexts, kk_UDLTexts, 1, "UDLTexts", d_val);
    }

    /**
     * The ViewQuery check passes 60, 0 and 50. It is the last String property.
     */
    public static void checkViewQueryValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "ViewQuery", ii_ViewQuery, jj_ViewQuery, kk_ViewQuery);
    }

    public java.lang.String getViewQuery() throws com.selberix.objects.CacheException {
        return mInternal.getProperty(ii_ViewQuery, jj_ViewQuery, 0, "ViewQuery").getString();
    }

    public void setViewQuery(java.lang.String val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_ViewQuery, jj_ViewQuery, kk_ViewQuery, 0, "ViewQuery", d_val);
    }

    /**
     * XDatas is the last relationship property, and its check passes 62, 0 and 51.
     */
    public static void checkXDatasValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "XDatas", ii_XDatas, jj_XDatas, kk_XDatas);
    }

    /**
     * Reads ii 62 with flag 1. A null CacheObject returns null, and otherwise the cast to
     * RelationshipObject applies as in the other relationship getters.
     */
    public com.selberix.classes.RelationshipObject getXDatas() throws com.selberix.objects.CacheException {
        CacheObject cobj = mInternal.getProperty(ii_XDatas, jj_XDatas, 1, "XDatas").getCacheObject();
        if (cobj == null)
            return null;
        return (com.selberix.classes.RelationshipObject) cobj.newJavaInstance();
    }

    /**
     * Writes with flag 1 and the triple 62, 0, 51.
     */
    public void setXDatas(com.selberix.classes.RelationshipObject val) throws com.selberix.objects.CacheException {
        Dataholder d_val = new Dataholder(val);
        mInternal.setProperty(ii_XDatas, jj_XDatas, kk_XDatas, 1, "XDatas", d_val);
    }

    /**
     * Runs the server class method %BuildIndices through the Database interface, so unlike the
     * _open family it needs no SysDatabase cast.
     */
    public static void sys_BuildIndices(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        // An empty array means the server method is called with no arguments.
        Dataholder[] args = {};
        Dataholder result;
        // Every runClassMethod call in this class passes 0 as its last argument.
        result = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0);
        // The returned Dataholder is treated as a status and handed to db.parseStatus, so the
        // method itself returns nothing.
        db.parseStatus(result);
    }

    /**
     * Same call with one argument, the SList wrapped in a Dataholder at args[0].
     */
    public static void sys_BuildIndices(com.selberix.objects.Database db, com.selberix.objects.SList pInstances)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(pInstances);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0);
        db.parseStatus(result);
    }

    /**
     * Runs %CheckUnique with no arguments and hands the result to parseStatus.
     */
    public static void sys_CheckUnique(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0);
        db.parseStatus(result);
    }

    /**
     * %CheckUnique with the instance list at args[0].
     */
    public static void sys_CheckUnique(com.selberix.objects.Database db, com.selberix.objects.SList pInstances)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(pInstances);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0);
        db.parseStatus(result);
    }

    /**
     * Not a status method. The result is returned through getString with no parseStatus step.
     */
    public static java.lang.String sys_ClassName(com.selberix.objects.Database db, java.lang.Boolean pFullName)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(pFullName);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0);
        // A Dataholder that holds no string value would yield whatever getString gives for it.
        // Nothing here substitutes a default.
        return result.getString();
    }

    /**
     * Runs the server class method %Delete with no arguments. This is separate from the static
     * delete, which goes through SysDatabase.deleteObject.
     */
    public static void sys_Delete(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
        db.parseStatus(result);
    }

    /**
     * %Delete with the Oid wrapped at args[0] and the status parsed afterwards.
     */
    public static void sys_Delete(com.selberix.objects.Database db, com.selberix.objects.Oid oid)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(oid);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
        db.parseStatus(result);
    }

    /**
     * oid goes in args[0] and concurrency in args[1]. Neither is checked for null before wrapping.
     */
    public static void sys_Delete(com.selberix.objects.Database db, com.selberix.objects.Oid oid, java.lang.Integer concurrency)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[2];
        args[0] = new Dataholder(oid);
        args[1] = new Dataholder(concurrency);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
        db.parseStatus(result);
    }

    /**
     * Uses the runClassMethod overload that takes an int array of by-reference positions and
     * returns an array of Dataholders.
     */
    public static void sys_DeleteExtent(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        // An empty oref marks no argument as by-reference.
        int[] oref = {};
        Dataholder[] result;
        // With this overload the status is read from result[0] rather than from a single
        // Dataholder.
        result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", oref, args, 0);
        // Only result[0] is read, because no by-reference values are expected back.
        db.parseStatus(result[0]);
    }

    /**
     * Passes concurrency as the only argument, with an empty oref.
     */
    public static void sys_DeleteExtent(com.selberix.objects.Database db, java.lang.Integer concurrency)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        int[] oref = {};
        args[0] = new Dataholder(concurrency);
        Dataholder[] result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", oref, args, 0);
        db.parseStatus(result[0]);
    }

    /**
     * pInstances is sent in and read back. Its current value goes into args[1], oref marks that
     * argument, and the updated value arrives in result[1] after the status in result[0].
     */
    public static void sys_DeleteExtent(com.selberix.objects.Database db, java.lang.Integer concurrency,
            com.selberix.objects.StringHolder pInstances) throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[2];
        // One slot, because exactly one argument is by-reference here.
        int[] oref = new int[1];
        args[0] = new Dataholder(concurrency);
        // The holder's current value is wrapped with Dataholder.create rather than the constructor
        // used for the other arguments.
        args[1] = Dataholder.create(pInstances.value);
        // 2 matches the one-based position of args[1]. For example, args[0] is position 1 and
        // args[1] is position 2.
        oref[0] = 2;
        Dataholder[] result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", oref, args, 0);
        db.parseStatus(result[0]);
        // Runs only after parseStatus returns normally, so an exception there leaves the caller's
        // pInstances unchanged.
        pInstances.set(result[1].getString());
    }

    /**
     * Two by-reference arguments, so oref becomes {2, 3}, matching args[1] and args[2]. The
     * returned array is read as result[0] for the status, result[1] for pInstances and result[2]
     * for pOids, in the same order as oref.
     */
    public static void sys_DeleteExtent(com.selberix.objects.Database db, java.lang.Integer concurrency,
            com.selberix.objects.StringHolder pInstances, com.selberix.objects.StringHolder pOids)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[3];
        int[] oref = new int[2];
        args[0] = new Dataholder(concurrency);
        args[1] = Dataholder.create(pInstances.value);
        oref[0] = 2;
        args[2] = Dataholder.create(pOids.value);
        // 3 marks args[2], pOids, as the second by-reference argument.
        oref[1] = 3;
        Dataholder[] result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", oref, args, 0);
        // The status is checked before either holder is touched.
        db.parseStatus(result[0]);
        pInstances.set(result[1].getString());
        // pOids is written last, after pInstances. If result[2].getString throws, pInstances has
        // already been updated.
        pOids.set(result[2].getString());
    }

    /**
     * %DeleteId takes the id as a String here, while the static delete passes an Id object to
     * SysDatabase.deleteObject.
     */
    public static void sys_DeleteId(com.selberix.objects.Database db, java.lang.String id)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(id);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0);
        db.parseStatus(result);
    }

    /**
     * The id goes in args[0] and concurrency in args[1], and the status is parsed afterwards.
     */
    public static void sys_DeleteId(com.selberix.objects.Database db, java.lang.String id, java.lang.Integer concurrency)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[2];
        args[0] = new Dataholder(id);
        args[1] = new Dataholder(concurrency);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0);
        db.parseStatus(result);
    }

    /**
     * Returns getBoolean of the result directly. There is no status parsing, so the answer is
     * whatever the server sends back.
     */
    public static java.lang.Boolean sys_Exists(com.selberix.objects.Database db, com.selberix.objects.Oid oid)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(oid);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", args, 0);
        return result.getBoolean();
    }

    /**
     * String-id counterpart of sys_Exists. By contrast, exists(db, Id) goes through
     * SysDatabase.existsObject rather than a server class method.
     */
    public static java.lang.Boolean sys_ExistsId(com.selberix.objects.Database db, java.lang.String id)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(id);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args, 0);
        return result.getBoolean();
    }

    /**
     * %GetParameter with no arguments. The String result is returned as read.
     */
    public static java.lang.String sys_GetParameter(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);
        return result.getString();
    }

    /**
     * Passes the parameter name at args[0] and returns the String result without a status check.
     */
    public static java.lang.String sys_GetParameter(com.selberix.objects.Database db, java.lang.String parameter)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(parameter);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);
        return result.getString();
    }

    /**
     * The %IsA answer is returned as an Integer through getInteger, not as a Boolean.
     */
    public static java.lang.Integer sys_IsA(com.selberix.objects.Database db, java.lang.String classname)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(classname);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0);
        // No parseStatus here, so the Integer comes back exactly as the Dataholder holds it.
        return result.getInteger();
    }

    /**
     * Runs %KillExtent with no arguments and passes the result to parseStatus.
     */
    public static void sys_KillExtent(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", args, 0);
        db.parseStatus(result);
    }

    /**
     * Returns the %PackageName result as a String, with no status check.
     */
    public static java.lang.String sys_PackageName(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0);
        return result.getString();
    }

    /**
     * Runs %PurgeIndices with no arguments and parses the status.
     */
    public static void sys_PurgeIndices(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);
        db.parseStatus(result);
    }

    /**
     * %PurgeIndices with the instance list at args[0].
     */
    public static void sys_PurgeIndices(com.selberix.objects.Database db, com.selberix.objects.SList pInstances)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(pInstances);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);
        db.parseStatus(result);
    }

    /**
     * Runs %SortBegin with no arguments and parses the status.
     */
    public static void sys_SortBegin(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
        db.parseStatus(result);
    }

    /**
     * %SortBegin with the instance list at args[0].
     */
    public static void sys_SortBegin(com.selberix.objects.Database db, com.selberix.objects.SList pInstances)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(pInstances);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
        db.parseStatus(result);
    }

    /**
     * unique goes in args[1], after the instance list at args[0].
     */
    public static void sys_SortBegin(com.selberix.objects.Database db, com.selberix.objects.SList pInstances,
            java.lang.Integer unique) throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[2];
        args[0] = new Dataholder(pInstances);
        args[1] = new Dataholder(unique);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
        db.parseStatus(result);
    }

    /**
     * Runs %SortEnd with no arguments and parses the status.
     */
    public static void sys_SortEnd(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
        Dataholder[] args = {};
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
        db.parseStatus(result);
    }

    /**
     * %SortEnd with the instance list at args[0].
     */
    public static void sys_SortEnd(com.selberix.objects.Database db, com.selberix.objects.SList pInstances)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(pInstances);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
        db.parseStatus(result);
    }

    /**
     * The Integer named never is passed at args[1], after the instance list, and the status is
     * parsed as usual.
     */
    public static void sys_SortEnd(com.selberix.objects.Database db, com.selberix.objects.SList pInstances,
            java.lang.Integer never) throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[2];
        args[0] = new Dataholder(pInstances);
        args[1] = new Dataholder(never);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
        db.parseStatus(result);
    }

    /**
     * Instance-side server call. setName delegates here, so name changes run on the wrapped server
     * object rather than through setProperty.
     */
    public void NameSet(java.lang.String value) throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(value);
        // runInstanceMethod targets the object held in mInternal, so this needs a constructed
        // instance, unlike the static sys_ methods.
        Dataholder result = mInternal.runInstanceMethod("NameSet", args, 0);
        // No db parameter is available in an instance method, so the status goes through
        // getDatabase().parseStatus.
        getDatabase().parseStatus(result);
    }

    /**
     * Static server call that returns the server's String result for the given class name, with no
     * status check.
     */
    public static java.lang.String NormalizeClassname(com.selberix.objects.Database db, java.lang.String classname)
            throws com.selberix.objects.CacheException {
        Dataholder[] args = new Dataholder[1];
        args[0] = new Dataholder(classname);
        Dataholder result;
        result = db.runClassMethod(CACHE_CLASS_NAME, "NormalizeClassname", args, 0);
        return result.getString();
    }

    public static com.selberix.objects.CacheQuery query_Extent(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        // Only constructs a CacheQuery for the literal query name, passing the ints 0 and 0
        // unchanged.
        return new com.selberix.objects.CacheQuery(db, "%Dictionary.ClassDefinition_Extent", 0, 0);
    }

    /**
     * Builds the MemberSummary query with the ints 2 and 3.
     */
    public static com.selberix.objects.CacheQuery query_MemberSummary(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        return new com.selberix.objects.CacheQuery(db, "%Dictionary.ClassDefinition_MemberSummary", 2, 3);
    }

    /**
     * Builds the SubclassOf query with the ints 2 and 2.
     */
    public static com.selberix.objects.CacheQuery query_SubclassOf(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        return new com.selberix.objects.CacheQuery(db, "%Dictionary.ClassDefinition_SubclassOf", 2, 2);
    }

    /**
     * Builds the Summary query with the ints 0 and 0, the same pair as query_Extent.
     */
    public static com.selberix.objects.CacheQuery query_Summary(com.selberix.objects.Database db)
            throws com.selberix.objects.CacheException {
        return new com.selberix.objects.CacheQuery(db, "%Dictionary.ClassDefinition_Summary", 0, 0);
    }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // Both callers pass this class's own fully qualified name, so the lookup resolves to
            // the class running this code through its own class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Class.forName throws a checked ClassNotFoundException, which is rethrown here as the
            // unchecked NoClassDefFoundError so the lazy lookups need no try block. The message is
            // kept, but the exception is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
