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

/**
 * Java projection of the Caché class %Dictionary.StorageSQLMapSubDefinition.
 */
public class StorageSQLMapSubDefinition extends Persistent {
    /**
     * Name of the server-side class. Every static helper, open, delete and class-method call below
     * sends this string, so it must match the server class exactly.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.StorageSQLMapSubDefinition";
    /**
     * Each property has three numbers: Slot, Sub and Store. Slot and Sub are passed to
     * getProperty, and all three go to setProperty and checkZobjValid. Slot numbers skip 4, 9 and
     * 18, while Store numbers run 3 to 16 without gaps. They must match the server's layout, so
     * change them only together with it.
     */
    private static int accessTypeSlot = 3;
    private static int accessTypeSub = 0;
    private static int accessTypeStore = 3;
    /**
     * Accessvars is object-valued. Its getter and setter pass 1 as the fourth argument, where
     * literal properties pass 0.
     */
    private static int accessvarsSlot = 5;
    private static int accessvarsSub = 0;
    private static int accessvarsStore = 4;
    private static int dataAccessSlot = 6;
    private static int dataAccessSub = 0;
    private static int dataAccessStore = 5;
    private static int delimiterSlot = 7;
    private static int delimiterSub = 0;
    private static int delimiterStore = 6;
    private static int expressionSlot = 8;
    private static int expressionSub = 0;
    private static int expressionStore = 7;
    /**
     * Invalidconditions is object-valued like Accessvars and also uses 1 in that argument.
     */
    private static int invalidconditionsSlot = 10;
    private static int invalidconditionsSub = 0;
    private static int invalidconditionsStore = 8;
    private static int loopInitValueSlot = 11;
    private static int loopInitValueSub = 0;
    private static int loopInitValueStore = 9;
    /**
     * Name is read and written as an Integer, not a String, even though its name suggests text.
     */
    private static int nameSlot = 12;
    private static int nameSub = 0;
    private static int nameStore = 10;
    private static int nextCodeSlot = 13;
    private static int nextCodeSub = 0;
    private static int nextCodeStore = 11;
    private static int nullMarkerSlot = 14;
    private static int nullMarkerSub = 0;
    private static int nullMarkerStore = 12;
    private static int startValueSlot = 15;
    private static int startValueSub = 0;
    private static int startValueStore = 13;
    private static int stopExpressionSlot = 16;
    private static int stopExpressionSub = 0;
    private static int stopExpressionStore = 14;
    private static int stopValueSlot = 17;
    private static int stopValueSub = 0;
    private static int stopValueStore = 15;
    /**
     * parent is object-valued and uses 1 in that argument. Its getter returns a
     * StorageSQLMapDefinition.
     */
    private static int parentSlot = 19;
    private static int parentSub = 0;
    private static int parentStore = 16;

    /**
     * Filled in on first use by checkAllFieldsValid or checkAllMethods. Access is not
     * synchronized, so two threads may both call loadClass. Both then store the Class that
     * Class.forName returns for the same name.
     */
    static Class storageSQLMapSubDefinitionClass;

    /** This is the constructor used internally by the framework and must not be used directly by applications.*/
    public StorageSQLMapSubDefinition(CacheObject o) throws CacheException {
        // Wraps an existing server object and does not create a new server instance.
        super(o);
    }

    /** Creates a new instance of a %Dictionary.StorageSQLMapSubDefinition object.*/
    public StorageSQLMapSubDefinition(Database db) throws CacheException {
        
        // Creates a new, unsaved instance on the server through the connection. The cast means db
        // must be a SysDatabase, or a ClassCastException is thrown.
        super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
        
    }

    /** This method is used internally by the framework and should not be used by applications.*/
    public static RegisteredObject _open(Database db, Id id) throws CacheException {
        
        // Opens by the id's string form. The result of newJavaInstance is cast, so the projected
        // Java type must be a RegisteredObject.
        SysDatabase sdb = (SysDatabase) db;
        return (RegisteredObject) sdb.openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
        
    }

    /** This method is used internally by the framework and should not be used by applications.*/
    public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
        
        // Same as the single-argument form, but passes the requested concurrency level through to
        // the open.
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
        
    }

    /**This method is used internally by the framework and should not be used by applications.*/
    public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
        
        // Opens by the raw OID data rather than by id string.
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
        
    }

    /**This method is used internally by the framework and should not be used by applications.*/
    public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
        
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
        
    }

    /**Delete the %Dictionary.StorageSQLMapSubDefinition with the specified id.*/
    public static void delete(Database db, Id id) throws CacheException {
        
        // Deletes by id without going through the %Delete class method.
        SysDatabase sdb = (SysDatabase) db;
        sdb.deleteObject(CACHE_CLASS_NAME, id);
        
    }

    /** Delete the %Dictionary.StorageSQLMapSubDefinition with the specified id if concurrency level allows.*/
    public static void delete(Database db, Id id, int concurrency) throws CacheException {
        
        SysDatabase sdb = (SysDatabase) db;
        sdb.deleteObject(CACHE_CLASS_NAME, id, concurrency);
        
    }

    /**
     * This method is used internally by the framework and should not be used by
     * applications.
     */
    public static void _deleteId(Database db, Id id) throws CacheException {
        
        // Kept as a separate entry point and behaves exactly like delete.
        delete(db, id);
        
    }

    /**
     * This method is used internally by the framework and should not be used by
     * applications.
     */
    public static void _deleteId(Database db, Id id, int concurrency) throws CacheException {
        
        delete(db, id, concurrency);
        
    }

    /**True if the %Dictionary.StorageSQLMapSubDefinition with the specified id exists.*/
    public static boolean exists(Database db, Id id) throws CacheException {
        
        // Checks through the connection directly, not through the %ExistsId class method.
        return ((SysDatabase) db).existsObject(CACHE_CLASS_NAME, id);
        
    }

    /** True if the %Dictionary.StorageSQLMapSubDefinition with the specified id exists.*/
    public static Boolean _existsId(Database db, Id id) throws CacheException {
        
        // Boxes the primitive result for callers that expect a Boolean object.
        return new Boolean(exists(db, id));
        
    }

    /** Returns the name of the Caché class associated with %Dictionary.StorageSQLMapSubDefinition objects.*/
    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    /** Returns the Caché class descriptor for the Caché class associated with %Dictionary.StorageSQLMapSubDefinition instances.*/
    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    /** Generate a runtime exception if the current database connection does not have all the required 
    privileges to access all the fields of the %Dictionary.StorageSQLMapSubDefinition class mapped from Caché fields of the
     %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public static void checkAllFieldsValid(Database db) throws CacheException {
        
        // Uses the cached Class if present and otherwise loads and stores it inline. The
        // conditional also serves as the argument.
        checkAllFieldsValid(db, CACHE_CLASS_NAME, storageSQLMapSubDefinitionClass == null ? 
        (storageSQLMapSubDefinitionClass = loadClass("com.selberix.classes.Dictionary.StorageSQLMapSubDefinition")) : storageSQLMapSubDefinitionClass);
        
    }

    /**True if the %Dictionary.StorageSQLMapSubDefinition with the specified oid exists.*/
    public static boolean exists(Database db, Oid oid) throws CacheException {
        
        // Delegates to the inherited check, scoped by this class name.
        return exists(db, oid, CACHE_CLASS_NAME);
        
    }

    /** Generate a runtime exception if the current database connection 
    does not have all the required privileges to run all the methods of the %Dictionary.StorageSQLMapSubDefinition class mapped from the Caché fields of the
     %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public static void checkAllMethods(Database db) throws CacheException {
        
        // Same lazy Class lookup as checkAllFieldsValid, sharing the one cached field.
        checkAllMethods(db, CACHE_CLASS_NAME, storageSQLMapSubDefinitionClass == null ? 
                (storageSQLMapSubDefinitionClass = loadClass("com.selberix.classes.Dictionary.StorageSQLMapSubDefinition")) : storageSQLMapSubDefinitionClass);
        
    }

    /**Generate a runtime exception if the accesstype property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkAccessTypeValid(Database db) throws CacheException {
        
        // Throws if this connection cannot access AccessType. The name string must match the
        // server property name exactly, including case.
        checkZobjValid(db, CACHE_CLASS_NAME, "AccessType", accessTypeSlot, accessTypeSub, accessTypeStore);
        
    }

    /** Returns the mapped value of the accesstype Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getAccessType() throws CacheException {
        
        // Literal read, flag 0. Returns the value as a String.
        return mInternal.getProperty(accessTypeSlot, accessTypeSub, 0, "AccessType").getString();
        
    }

    /** Set the property mapped to accesstype of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setAccessType(String accesstype) throws CacheException {
        
        Dataholder d = new Dataholder(accesstype);
        mInternal.setProperty(accessTypeSlot, accessTypeSub, accessTypeStore, 0, "AccessType", d);
        
    }

    /** Generate a runtime exception if the accessvars property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkAccessvarsValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "Accessvars", accessvarsSlot, accessvarsSub, accessvarsStore);
        
    }

    /**Returns the mapped value of the accessvars Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public RelationshipObject getAccessvars() throws CacheException {
        
        // Object read, flag 1. An unset reference gives null here and is returned as null instead
        // of being wrapped.
        CacheObject o = mInternal.getProperty(accessvarsSlot, accessvarsSub, 1, "Accessvars").getCacheObject();
        if (o == null) {
            return null;
        } else {
            // Wraps the server object in its projected Java class, which must be a
            // RelationshipObject for this cast to succeed.
            return (RelationshipObject) o.newJavaInstance();
        }
        
    }

    /** Set the property mapped to accessvars of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setAccessvars(RelationshipObject accessvars) throws CacheException {
        
        // The relationship object is wrapped as is and written with flag 1, like the other
        // object-valued properties.
        Dataholder d = new Dataholder(accessvars);
        mInternal.setProperty(accessvarsSlot, accessvarsSub, accessvarsStore, 1, "Accessvars", d);
        
    }

    /** Generate a runtime exception if the dataaccess property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkDataAccessValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "DataAccess", dataAccessSlot, dataAccessSub, dataAccessStore);
        
    }

    /**Returns the mapped value of the dataaccess Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getDataAccess() throws CacheException {
        
        return mInternal.getProperty(dataAccessSlot, dataAccessSub, 0, "DataAccess").getString();
        
    }

    /** Set the property mapped to dataaccess of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setDataAccess(String dataaccess) throws CacheException {
        
        Dataholder d = new Dataholder(dataaccess);
        mInternal.setProperty(dataAccessSlot, dataAccessSub, dataAccessStore, 0, "DataAccess", d);
        
    }

    /**Generate a runtime exception if the delimiter property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkDelimiterValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "Delimiter", delimiterSlot, delimiterSub, delimiterStore);
        
    }

    /**Returns the mapped value of the delimiter Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getDelimiter() throws CacheException {
        
        return mInternal.getProperty(delimiterSlot, delimiterSub, 0, "Delimiter").getString();

    }

    /**Set the property mapped to delimiter of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setDelimiter(String delimiter) throws CacheException {
        
        Dataholder d = new Dataholder(delimiter);
        mInternal.setProperty(delimiterSlot, delimiterSub, delimiterStore, 0, "Delimiter", d);
        
    }

    /**Generate a runtime exception if the expression property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkExpressionValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "Expression", expressionSlot, expressionSub, expressionStore);
        
    }

    /**Returns the mapped value of the expression Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getExpression() throws CacheException {
        
        return mInternal.getProperty(expressionSlot, expressionSub, 0, "Expression").getString();
        
    }

    /** Set the property mapped to expression of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setExpression(String expression) throws CacheException {
        
        Dataholder d = new Dataholder(expression);
        mInternal.setProperty(expressionSlot, expressionSub, expressionStore, 0, "Expression", d);
        
    }

    /**Generate a runtime exception if the invalidconditions property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkInvalidconditionsValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "Invalidconditions", invalidconditionsSlot, invalidconditionsSub, invalidconditionsStore);
        
    }

    /** Returns the mapped value of the invalidconditions Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public RelationshipObject getInvalidconditions() throws CacheException {
        
        // Same null handling as getAccessvars. A missing object is returned as null, not as an
        // empty relationship.
        CacheObject o = mInternal.getProperty(invalidconditionsSlot, invalidconditionsSub, 1, "Invalidconditions").getCacheObject();
        if (o == null) {
            return null;
        } else {
            return (RelationshipObject) o.newJavaInstance();
        }
        
    }

    /** Set the property mapped to invalidconditions of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setInvalidconditions(RelationshipObject invalidconditions) throws CacheException {
        
        Dataholder d = new Dataholder(invalidconditions);
        mInternal.setProperty(invalidconditionsSlot, invalidconditionsSub, invalidconditionsStore, 1, "Invalidconditions", d);
        
    }

    /**Generate a runtime exception if the loopinitvalue property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkLoopInitValueValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "LoopInitValue", loopInitValueSlot, loopInitValueSub, loopInitValueStore);
        
    }

    /** Returns the mapped value of the loopinitvalue Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getLoopInitValue() throws CacheException {
        
        return mInternal.getProperty(loopInitValueSlot, loopInitValueSub, 0, "LoopInitValue").getString();
        
    }

    /** Set the property mapped to loopinitvalue of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setLoopInitValue(String loopinitvalue) throws CacheException {
        
        Dataholder d = new Dataholder(loopinitvalue);
        mInternal.setProperty(loopInitValueSlot, loopInitValueSub, loopInitValueStore, 0, "LoopInitValue", d);
        
    }

    /**Generate a runtime exception if the name property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkNameValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameSlot, nameSub, nameStore);
        
    }

    /**Returns the mapped value of the name Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public Integer getName() throws CacheException {
        
        // getInteger is used because Name is numeric in this projection, and the setter takes an
        // Integer to match.
        return mInternal.getProperty(nameSlot, nameSub, 0, "Name").getInteger();
        
    }

    /**Set the property mapped to name of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setName(Integer name) throws CacheException {
        
        Dataholder d = new Dataholder(name);
        mInternal.setProperty(nameSlot, nameSub, nameStore, 0, "Name", d);
        
    }

    /**Generate a runtime exception if the nextcode property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkNextCodeValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "NextCode", nextCodeSlot, nextCodeSub, nextCodeStore);
        
    }

    /**Returns the mapped value of the nextcode Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getNextCode() throws CacheException {
        
        return mInternal.getProperty(nextCodeSlot, nextCodeSub, 0, "NextCode").getString();
        
    }

    /** Set the property mapped to nextcode of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setNextCode(String nextcode) throws CacheException {
        
        Dataholder d = new Dataholder(nextcode);
        mInternal.setProperty(nextCodeSlot, nextCodeSub, nextCodeStore, 0, "NextCode", d);
        
    }

    /**Generate a runtime exception if the nullmarker property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkNullMarkerValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "NullMarker", nullMarkerSlot, nullMarkerSub, nullMarkerStore);
        
    }

    /**Returns the mapped value of the nullmarker Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getNullMarker() throws CacheException {
        
        return mInternal.getProperty(nullMarkerSlot, nullMarkerSub, 0, "NullMarker").getString();
        
    }

    /** Set the property mapped to nullmarker of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setNullMarker(String nullmarker) throws CacheException {
        
        Dataholder d = new Dataholder(nullmarker);
        mInternal.setProperty(nullMarkerSlot, nullMarkerSub, nullMarkerStore, 0, "NullMarker", d);
        
    }

    /**Generate a runtime exception if the startvalue property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkStartValueValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "StartValue", startValueSlot, startValueSub, startValueStore);
        
    }

    /**Returns the mapped value of the startvalue Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getStartValue() throws CacheException {
        
        return mInternal.getProperty(startValueSlot, startValueSub, 0, "StartValue").getString();
        
    }

    /**Set the property mapped to startvalue of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setStartValue(String startvalue) throws CacheException {
        
        Dataholder d = new Dataholder(startvalue);
        mInternal.setProperty(startValueSlot, startValueSub, startValueStore, 0, "StartValue", d);

    }

    /**Generate a runtime exception if the stopexpression property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkStopExpressionValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "StopExpression", stopExpressionSlot, stopExpressionSub, stopExpressionStore);
        
    }

    /**Returns the mapped value of the stopexpression Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getStopExpression() throws CacheException {
        
        return mInternal.getProperty(stopExpressionSlot, stopExpressionSub, 0, "StopExpression").getString();
        
    }

    /**Set the property mapped to stopexpression of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setStopExpression(String stopexpression) throws CacheException {
        
        Dataholder d = new Dataholder(stopexpression);
        mInternal.setProperty(stopExpressionSlot, stopExpressionSub, stopExpressionStore, 0, "StopExpression", d);
        
    }

    /**Generate a runtime exception if the stopvalue property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkStopValueValid(Database db) throws CacheException {
        
        checkZobjValid(db, CACHE_CLASS_NAME, "StopValue", stopValueSlot, stopValueSub, stopValueStore);
        
    }

    /**Returns the mapped value of the stopvalue Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public String getStopValue() throws CacheException {
        
        return mInternal.getProperty(stopValueSlot, stopValueSub, 0, "StopValue").getString();
        
    }

    /**Set the property mapped to stopvalue of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setStopValue(String stopvalue) throws CacheException {
        
        Dataholder d = new Dataholder(stopvalue);
        mInternal.setProperty(stopValueSlot, stopValueSub, stopValueStore, 0, "StopValue", d);
        
    }

    /**Generate a runtime exception if the parent property cannot be accessed for the %Dictionary.StorageSQLMapSubDefinition class under the current database connection.*/
    public static void checkparentValid(Database db) throws CacheException {
        
        // The server property is lower-case "parent", and the Java method names keep that case.
        checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentSlot, parentSub, parentStore);
        
    }

    /**Returns the mapped value of the parent Caché property of the %Dictionary.StorageSQLMapSubDefinition Caché class.*/
    public StorageSQLMapDefinition getparent() throws CacheException {
        
        // Returns null when no parent is set. Otherwise the wrapped object must project to
        // StorageSQLMapDefinition.
        CacheObject o = mInternal.getProperty(parentSlot, parentSub, 1, "parent").getCacheObject();
        if (o == null) {
            return null;
        } else {
            return (StorageSQLMapDefinition) o.newJavaInstance();
        }
        
    }

    /**Set the property mapped to parent of the %Dictionary.StorageSQLMapSubDefinition Caché class to the specified value.*/
    public void setparent(StorageSQLMapDefinition parent) throws CacheException {
        
        Dataholder d = new Dataholder(parent);
        mInternal.setProperty(parentSlot, parentSub, parentStore, 1, "parent", d);
        
    }

    /** Rebuilds the indices for objects.*/
    public static void sys_BuildIndices(Database db) throws CacheException {
            
            Dataholder[] params = new Dataholder[0];
            // Runs the class method with no arguments and passes its status to parseStatus, which
            // turns a failure status into a thrown exception.
            db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0));
 
    }

    /** Rebuilds the indices for objects.*/
    public static void sys_BuildIndices(Database db, SList indices) throws CacheException {
            
            // One argument, the list of index names to rebuild, passed as an SList.
            Dataholder[] params = new Dataholder[1];
            params[0] = new Dataholder(indices);
            db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0));
 
    }

    /**Checks uniqueness for all indices defined on the class.*/
    public static void sys_CheckUnique(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0));
    }

    /** Checks uniqueness for selected indices defined on a class. */
    public static void sys_CheckUnique(Database db, SList flags) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(flags);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0));
    }

    /** Returns the name of this class or subclass.*/
    public static String sys_ClassName(Database db, Boolean fullname) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(fullname);
        // The result is returned directly as a String, not read as a status.
        return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", params, 0).getString();
    }

    /**
     * Calls the %Delete class method with its default arguments.
     */
    public static void sys_Delete(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0));
    }

    /**Deletes an instance having the OID supplied from the database.*/
    public static void sys_Delete(Database db, Oid poid) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(poid);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0));
    }

    /**Deletes an instance having the OID supplied from the database.*/
    public static void sys_Delete(Database db, Oid poid, Integer concurrency) throws CacheException {
        Dataholder[] params = new Dataholder[2];
        params[0] = new Dataholder(poid);
        params[1] = new Dataholder(concurrency);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0));
    }

    /** Deletes all instances of this class from the database. */
    public static void sys_DeleteExtent(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        int[] returns = new int[0];
        // This overload of runClassMethod returns an array. Element 0 holds the method's status,
        // which is then checked. The empty returns array asks for no output arguments back.
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", returns, params, 0)[0]);
    }

    /** Deletes all instances of this class from the database. */
    public static void sys_DeleteExtent(Database db, Integer concurrency) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        int[] returns = new int[0];
        params[0] = new Dataholder(concurrency);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", returns, params, 0)[0]);
    }

    /**  Deletes all instances of this class from the database. */
    public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder errorlog) throws CacheException {
        Dataholder[] params = new Dataholder[2];
        // returns has one entry per by-reference argument. Each entry gives the position of that
        // argument in the server call, counted from 1.
        int[] returns = new int[1];
        params[0] = new Dataholder(concurrency);
        // Dataholder.create is used for output arguments so the current holder value is sent in as
        // their starting value.
        params[1] = Dataholder.create(errorlog.value);
        // errorlog is params[1], the second argument, so its position is 2. Its value comes back
        // in result[1].
        returns[0] = 2;
        Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", returns, params, 0);
        db.parseStatus(result[0]);
        // Copies the server's output back into the caller's holder. errorlog must not be null,
        // since its value is read before the call.
        errorlog.set(result[1].getString());
    }

    /** Deletes all instances of this class from the database. */
    public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder errorlog, StringHolder finalerrorlog)
            throws CacheException {
        Dataholder[] params = new Dataholder[3];
        // Two by-reference arguments, so the result array has three entries: status, errorlog and
        // finalerrorlog.
        int[] returns = new int[2];
        params[0] = new Dataholder(concurrency);
        params[1] = Dataholder.create(errorlog.value);
        returns[0] = 2;
        params[2] = Dataholder.create(finalerrorlog.value);
        // finalerrorlog is params[2], the third argument, so its position is 3. Its value comes
        // back in result[2].
        returns[1] = 3;
        Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", returns, params, 0);
        db.parseStatus(result[0]);
        errorlog.set(result[1].getString());
        // Both holders are updated only after the status check, so a failing status throws and
        // leaves them unchanged.
        finalerrorlog.set(result[2].getString());
    }

    /**Deletes an instance having the ID supplied as a string from the database.*/
    public static void sys_DeleteId(Database db, String id) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(id);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0));
    }

    /**Deletes an instance having the ID supplied as a string from the database.*/
    public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException {
        Dataholder[] params = new Dataholder[2];
        params[0] = new Dataholder(id);
        params[1] = new Dataholder(concurrency);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0));
    }

    /**
     * True if the instance specified by the given OID exists.
     */
    public static Boolean sys_Exists(Database db, Oid loid) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(loid);
        // Returns the server's answer as a Boolean instead of checking a status.
        return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", params, 0).getBoolean();
    }

    /** True if the instance specified by the ID value 'id' exists. */
    public static Boolean sys_ExistsId(Database db, String id) throws CacheException {
        
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(id);
        return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", params, 0).getBoolean();
        
    }

    /** Calls %GetParameter without a parameter name. */
    public static String sys_GetParameter(Database db) throws CacheException {
        
        Dataholder[] params = new Dataholder[0];
        // Sends no parameter name and returns the server's result as a String.
        return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0).getString();
        
    }

    /** Returns the value of the class parameter 'paramName' in this class. */
    public static String sys_GetParameter(Database db, String paramName) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(paramName);
        return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0).getString();
    }

    /** True if this object is derived from the class named by 'classname'. */
    public static Integer sys_IsA(Database db, String classname) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(classname);
        // Returns an Integer from the server rather than a Boolean, even though the method is
        // described as true or false.
        return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", params, 0).getInteger();
    }

    /**Kills the global that stores the extent for this class. */
    public static void sys_KillExtent(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        // Removes the stored extent data for this class. The status is checked like the other
        // class-method calls.
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", params, 0));
    }

    /** Returns the name of the package in which this class resides. */
    public static String sys_PackageName(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", params, 0).getString();
    }

    /** Purges indices for objects.*/
    public static void sys_PurgeIndices(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0));
    }

    /**Purges specified indices for this class. */
    public static void sys_PurgeIndices(Database db, SList indices) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(indices);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0));
    }

    /** Begins a new sort operation. */
    public static void sys_SortBegin(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0));
    }

    /** Begins a new sort operation. */
    public static void sys_SortBegin(Database db, SList mylist) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(mylist);
        // The list and integer are passed to %SortBegin in order, and its status is checked.
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0));
    }

    /** Begins a new sort operation. */
    public static void sys_SortBegin(Database db, SList mylist, Integer myint) throws CacheException {
        Dataholder[] params = new Dataholder[2];
        params[0] = new Dataholder(mylist);
        params[1] = new Dataholder(myint);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0));
    }

    /** Terminates a sort operation. */
    public static void sys_SortEnd(Database db) throws CacheException {
        Dataholder[] params = new Dataholder[0];
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0));
    }

    /** Terminates a sort operation. */
    public static void sys_SortEnd(Database db, SList mylist) throws CacheException {
        Dataholder[] params = new Dataholder[1];
        params[0] = new Dataholder(mylist);
        // The list is passed to %SortEnd, and its status is checked.
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0));
    }

    /** Terminates a sort operation. */
    public static void sys_SortEnd(Database db, SList mylist, Integer myint) throws CacheException {
        Dataholder[] params = new Dataholder[2];
        params[0] = new Dataholder(mylist);
        params[1] = new Dataholder(myint);
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0));
    }

    /** Returns the Extent query of this class. */
    public static CacheQuery query_Extent(Database db) throws CacheException {
        
        // The query name is the server class name, an underscore and the query name "Extent". The
        // two zeros are passed to the CacheQuery constructor unchanged.
        return new CacheQuery(db, "%Dictionary.StorageSQLMapSubDefinition_Extent", 0, 0);
        
    }

    /**
     * Shared by the lazy Class lookups above.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrows as an Error so callers need not handle a checked exception. The original
            // message is kept.
            throw new NoClassDefFoundError(e.getMessage());
            
        }
    }

}
