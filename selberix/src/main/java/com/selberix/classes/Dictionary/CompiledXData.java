/*
 * Java proxy for the server class named by CACHE_CLASS_NAME. Instances wrap a CacheObject, held in
 * the inherited mInternal, and read or write its properties through fixed node, sub and slot
 * numbers declared below. Static methods open, delete and test objects by Id or Oid, and call
 * server class methods by name through Database.runClassMethod. Methods whose server call returns
 * a status hand that holder to database.parseStatus before returning. The Class object used by the
 * two check-all helpers is loaded on first use and kept in compiledXDataClass.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

public class CompiledXData extends Persistent {
    /**
     * Server class name that every open, delete, exists, check and class-method call targets. It
     * is not final, so assigning it would redirect all of those calls at once.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.CompiledXData";
    /**
     * Each property has a node, sub and slot triple. Getters pass only node and sub; setters also
     * pass slot. Node and slot differ for every property: Name uses node 8 and slot 7, and parent
     * uses node 12 and slot 10. Every sub value is 0.
     */
    private static int nodeData = 4;
    private static int subData = 0;
    private static int slotData = 3;
    private static int nodeDescription = 5;
    private static int subDescription = 0;
    private static int slotDescription = 4;
    private static int nodeKeywordError = 6;
    private static int subKeywordError = 0;
    private static int slotKeywordError = 5;
    private static int nodeKeywordModified = 7;
    private static int subKeywordModified = 0;
    private static int slotKeywordModified = 6;
    private static int nodeName = 8;
    private static int subName = 0;
    private static int slotName = 7;
    private static int nodeSchemaSpec = 9;
    private static int subSchemaSpec = 0;
    private static int slotSchemaSpec = 8;
    private static int nodeSequenceNumber = 10;
    private static int subSequenceNumber = 0;
    private static int slotSequenceNumber = 9;
    private static int nodeParent = 12;
    private static int subParent = 0;
    private static int slotParent = 10;
    /**
     * Starts null. The first call to checkAllFieldsValid or checkAllMethods fills it through
     * loadClass, and later calls reuse the stored value.
     */
    static Class compiledXDataClass = null;

    /**
     * Wraps a server object the caller already holds; no server call is made here.
     */
    public CompiledXData(CacheObject object) throws CacheException {
        super(object);
    }

    /**
     * Asks the database to create a new server object of CACHE_CLASS_NAME. The database must be a
     * SysDatabase, or the cast throws ClassCastException.
     */
    public CompiledXData(Database database) throws CacheException {
        super(((SysDatabase) database).newCacheObject(CACHE_CLASS_NAME));
    }

    /**
     * Opens by the Id's string form, then newJavaInstance builds the Java wrapper. The static type
     * is RegisteredObject, so callers cast to CompiledXData themselves.
     */
    public static RegisteredObject _open(Database database, Id id) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }

    /**
     * Same as the Id overload, with the concurrency value forwarded unchanged to openCacheObject.
     */
    public static RegisteredObject _open(Database database, Id id, int concurrency) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
    }

    /**
     * Oid overloads pass oid.getData() where the Id overloads pass id.toString().
     */
    public static RegisteredObject _open(Database database, Oid oid) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    public static RegisteredObject _open(Database database, Oid oid, int concurrency) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
    }

    /**
     * Deletes directly through SysDatabase.deleteObject; no status holder is involved, unlike
     * sys_Delete.
     */
    public static void delete(Database database, Id id) throws CacheException {
        ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id);
    }

    public static void delete(Database database, Id id, int concurrency) throws CacheException {
        ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }

    /**
     * The _deleteId overloads only forward to the matching delete overload.
     */
    public static void _deleteId(Database database, Id id) throws CacheException {
        delete(database, id);
    }

    public static void _deleteId(Database database, Id id, int concurrency) throws CacheException {
        delete(database, id, concurrency);
    }

    public static boolean exists(Database database, Id id) throws CacheException {
        return ((SysDatabase) database).existsObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Boxes the primitive result of exists(Database, Id) into a Boolean.
     */
    public static Boolean _existsId(Database database, Id id) throws CacheException {
        return new Boolean(exists(database, id));
    }

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    /**
     * Passes the cached Class, loading it through loadClass only when the field is still null.
     */
    public static void checkAllFieldsValid(Database database) throws CacheException {
        checkAllFieldsValid(database, CACHE_CLASS_NAME, compiledXDataClass != null ? compiledXDataClass : (compiledXDataClass = loadClass("com.selberix.classes.Dictionary.CompiledXData")));
    }

    /**
     * Oid form delegates to the inherited exists helper with this class's name; the Id form uses
     * existsObject instead.
     */
    public static boolean exists(Database database, Oid oid) throws CacheException {
        return exists(database, oid, CACHE_CLASS_NAME);
    }

    public static void checkAllMethods(Database database) throws CacheException {
        checkAllMethods(database, CACHE_CLASS_NAME, compiledXDataClass != null ? compiledXDataClass : (compiledXDataClass = loadClass("com.selberix.classes.Dictionary.CompiledXData")));
    }

    /**
     * Each check...Valid method passes one property's name and its triple to the inherited
     * checkZobjValid.
     */
    public static void checkDataValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Data", nodeData, subData, slotData);
    }

    /**
     * Fourth argument 1 is used only for the object-valued properties Data and parent, and 0 for
     * the scalar ones. The property's CacheObject is fetched and the database builds a reader over
     * it.
     */
    public CacheReader getDataIn() throws CacheException {
        CacheObject object = mInternal.getProperty(nodeData, subData, 1, "Data").getCacheObject();
        return mInternal.getDatabase().getReader(object);
    }

    /**
     * Fetches the same Data property as getDataIn, but the database returns a writer instead of a
     * reader.
     */
    public CacheWriter getDataOut() throws CacheException {
        CacheObject object = mInternal.getProperty(nodeData, subData, 1, "Data").getCacheObject();
        return mInternal.getDatabase().getWriter(object);
    }

    public static void checkDescriptionValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Description", nodeDescription, subDescription, slotDescription);
    }

    /**
     * Reads the property at the Description node and sub and returns its string value.
     */
    public String getDescription() throws CacheException {
        return mInternal.getProperty(nodeDescription, subDescription, 0, "Description").getString();
    }

    public void setDescription(String description) throws CacheException {
        // Wraps the value in a Dataholder and stores it with the slot number, which getters never
        // use.
        Dataholder holder = new Dataholder(description);
        mInternal.setProperty(nodeDescription, subDescription, slotDescription, 0, "Description", holder);
    }

    public static void checkKeywordErrorValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "KeywordError", nodeKeywordError, subKeywordError, slotKeywordError);
    }

    /**
     * Converted with Dataholder.getBoolean, so callers receive a boxed Boolean.
     */
    public Boolean getKeywordError() throws CacheException {
        Dataholder dh = mInternal.getProperty(nodeKeywordError, subKeywordError, 0, "KeywordError");
        return dh.getBoolean();
    }

    /**
     * Boolean setters follow the same wrap-and-set pattern as the String ones.
     */
    public void setKeywordError(Boolean value) throws CacheException {
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(nodeKeywordError, subKeywordError, slotKeywordError, 0, "KeywordError", dh);
    }

    public static void checkKeywordModifiedValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "KeywordModified", nodeKeywordModified, subKeywordModified, slotKeywordModified);
    }

    public Boolean getKeywordModified() throws CacheException {
        Dataholder dh = mInternal.getProperty(nodeKeywordModified, subKeywordModified, 0, "KeywordModified");
        return dh.getBoolean();
    }

    public void setKeywordModified(Boolean value) throws CacheException {
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(nodeKeywordModified, subKeywordModified, slotKeywordModified, 0, "KeywordModified", dh);
    }

    public static void checkNameValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Name", nodeName, subName, slotName);
    }

    /**
     * Name uses node 8, sub 0 and scalar flag 0.
     */
    public String getName() throws CacheException {
        return mInternal.getProperty(nodeName, subName, 0, "Name").getString();
    }

    public void setName(String name) throws CacheException {
        Dataholder holder = new Dataholder(name);
        mInternal.setProperty(nodeName, subName, slotName, 0, "Name", holder);
    }

    public static void checkSchemaSpecValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "SchemaSpec", nodeSchemaSpec, subSchemaSpec, slotSchemaSpec);
    }

    /**
     * SchemaSpec is read as a plain string, like Name and Description.
     */
    public String getSchemaSpec() throws CacheException {
        return mInternal.getProperty(nodeSchemaSpec, subSchemaSpec, 0, "SchemaSpec").getString();
    }

    public void setSchemaSpec(String schemaspec) throws CacheException {
        Dataholder holder = new Dataholder(schemaspec);
        mInternal.setProperty(nodeSchemaSpec, subSchemaSpec, slotSchemaSpec, 0, "SchemaSpec", holder);
    }

    public static void checkSequenceNumberValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "SequenceNumber", nodeSequenceNumber, subSequenceNumber, slotSequenceNumber);
    }

    /**
     * The only Integer property. It is converted with getInteger.
     */
    public Integer getSequenceNumber() throws CacheException {
        Dataholder dh = mInternal.getProperty(nodeSequenceNumber, subSequenceNumber, 0, "SequenceNumber");
        return dh.getInteger();
    }

    public void setSequenceNumber(Integer value) throws CacheException {
        Dataholder dh = new Dataholder(value);
        mInternal.setProperty(nodeSequenceNumber, subSequenceNumber, slotSequenceNumber, 0, "SequenceNumber", dh);
    }

    public static void checkparentValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "parent", nodeParent, subParent, slotParent);
    }

    /**
     * Returns null when the property holds no object. Otherwise newJavaInstance builds the
     * wrapper, and the cast throws ClassCastException if that wrapper is not a CompiledClass.
     */
    public CompiledClass getparent() throws CacheException {
        CacheObject cacheobject = mInternal.getProperty(nodeParent, subParent, 1, "parent").getCacheObject();
        if (cacheobject == null) {
            return null;
        }
        return (CompiledClass) cacheobject.newJavaInstance();
    }

    /**
     * Object-valued property, so the flag is 1, matching getparent.
     */
    public void setparent(CompiledClass value) throws CacheException {
        Dataholder holder = new Dataholder(value);
        mInternal.setProperty(nodeParent, subParent, slotParent, 1, "parent", holder);
    }

    /**
     * By-reference call. byRefIndices lists the 1-based positions of by-ref arguments. Results
     * hold the return value at index 0 and each by-ref value after it. Here classname sits at
     * position 1, so byRefIndices is {1}, results[1] is written back into the holder, and
     * results[0] becomes the Boolean returned.
     */
    public static Boolean sys_BMEBuilt(Database database, StringHolder classname) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        int byRefIndices[] = new int[1];
        args[0] = Dataholder.create(classname.value);
        byRefIndices[0] = 1;
        Dataholder results[] = database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", byRefIndices, args, 0);
        classname.set(results[1].getString());
        return results[0].getBoolean();
    }

    /**
     * Status pattern: the holder returned by runClassMethod is a status, not a value, and it goes
     * to parseStatus. Every class-method call here passes 0 as the last argument.
     */
    public static void sys_BuildIndices(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        Dataholder dh;
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Same server method, with the index list sent as a single argument.
     */
    public static void sys_BuildIndices(Database database, SList indexlist) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        Dataholder dh;
        args[0] = new Dataholder(indexlist);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Zero-argument form of %CheckUnique; the overload below adds an index list.
     */
    public static void sys_CheckUnique(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        Dataholder dataholder;
        dataholder = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0);
        database.parseStatus(dataholder);
        return;
    }

    public static void sys_CheckUnique(Database database, SList indexlist) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        Dataholder dh;
        args[0] = new Dataholder(indexlist);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Value-returning calls skip parseStatus and convert the returned holder directly, here with
     * getString.
     */
    public static String sys_ClassName(Database database, Boolean fullname) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(fullname);
        return database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0).getString();
    }

    /**
     * Sends no arguments to %Delete; the overloads below add an Oid and then a concurrency value.
     */
    public static void sys_Delete(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        Dataholder dataholder;
        dataholder = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
        database.parseStatus(dataholder);
        return;
    }

    public static void sys_Delete(Database database, Oid oid) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        Dataholder dh;
        args[0] = new Dataholder(oid);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Arguments go in declared order: oid first, then concurrency.
     */
    public static void sys_Delete(Database database, Oid oid, Integer concurrency) throws CacheException {
        Dataholder args[] = new Dataholder[2];
        Dataholder dh;
        args[0] = new Dataholder(oid);
        args[1] = new Dataholder(concurrency);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Only errLst and oidLst are by-reference, at positions 2 and 3. Concurrency at position 1 is
     * by value, so byRefIndices is {2, 3}. results[1] goes to errLst, results[2] to oidLst, and
     * results[0] is the status. Both holders are updated before parseStatus examines that status.
     */
    public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder errLst, StringHolder oidLst) throws CacheException {
        Dataholder args[] = new Dataholder[3];
        int byRefIndices[] = new int[2];
        args[0] = new Dataholder(concurrency);
        args[1] = Dataholder.create(errLst.value);
        byRefIndices[0] = 2;
        args[2] = Dataholder.create(oidLst.value);
        byRefIndices[1] = 3;
        Dataholder results[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byRefIndices, args, 0);
        errLst.set(results[1].getString());
        oidLst.set(results[2].getString());
        database.parseStatus(results[0]);
        return;
    }

    /**
     * Takes the id as a String, unlike delete, which takes an Id and calls deleteObject.
     */
    public static void sys_DeleteId(Database database, String id) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        Dataholder dh;
        args[0] = new Dataholder(id);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Adds concurrency as the second argument, as in the three-argument sys_Delete.
     */
    public static void sys_DeleteId(Database database, String id, Integer concurrency) throws CacheException {
        Dataholder args[] = new Dataholder[2];
        Dataholder dh;
        args[0] = new Dataholder(id);
        args[1] = new Dataholder(concurrency);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Returns the server's answer as a Boolean, without status handling.
     */
    public static Boolean sys_Exists(Database database, Oid oid) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(oid);
        return database.runClassMethod(CACHE_CLASS_NAME, "%Exists", args, 0).getBoolean();
    }

    /**
     * String-id counterpart of sys_Exists, which takes an Oid.
     */
    public static Boolean sys_ExistsId(Database database, String id) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(id);
        return database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args, 0).getBoolean();
    }

    /**
     * %Extends and %IsA both return Integer results through getInteger.
     */
    public static Integer sys_Extends(Database database, String classname) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(classname);
        return database.runClassMethod(CACHE_CLASS_NAME, "%Extends", args, 0).getInteger();
    }

    /**
     * Sends an empty argument array, so the server method gets no name.
     */
    public static String sys_GetParameter(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
    }

    /**
     * Same server method, with the parameter name as the only argument.
     */
    public static String sys_GetParameter(Database database, String name) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(name);
        return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
    }

    public static Integer sys_IsA(Database database, String name) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(name);
        return database.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0).getInteger();
    }

    /**
     * Status-only call with no arguments.
     */
    public static void sys_KillExtent(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        Dataholder dataholder;
        dataholder = database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", args, 0);
        database.parseStatus(dataholder);
        return;
    }

    /**
     * Returns the server's string result directly.
     */
    public static String sys_PackageName(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        return database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0).getString();
    }

    /**
     * Index-maintenance overloads send zero or one argument; omitted trailing arguments are simply
     * not sent.
     */
    public static void sys_PurgeIndices(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        Dataholder dh;
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);
        database.parseStatus(dh);
        return;
    }

    public static void sys_PurgeIndices(Database database, SList indexlist) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        Dataholder dh;
        args[0] = new Dataholder(indexlist);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * %SortBegin overloads send zero, one or two arguments: index list, then verbose.
     */
    public static void sys_SortBegin(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        Dataholder dh;
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
        database.parseStatus(dh);
        return;
    }

    public static void sys_SortBegin(Database database, SList indexlist) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        Dataholder dh;
        args[0] = new Dataholder(indexlist);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
        database.parseStatus(dh);
        return;
    }

    public static void sys_SortBegin(Database database, SList indexlist, Integer verbose) throws CacheException {
        Dataholder args[] = new Dataholder[2];
        Dataholder dh;
        args[0] = new Dataholder(indexlist);
        args[1] = new Dataholder(verbose);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * %SortEnd mirrors the %SortBegin overloads in argument count and order.
     */
    public static void sys_SortEnd(Database database) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        Dataholder dh;
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
        database.parseStatus(dh);
        return;
    }

    public static void sys_SortEnd(Database database, SList indexlist) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        Dataholder dh;
        args[0] = new Dataholder(indexlist);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
        database.parseStatus(dh);
        return;
    }

    public static void sys_SortEnd(Database database, SList indexlist, Integer verbose) throws CacheException {
        Dataholder args[] = new Dataholder[2];
        Dataholder dh;
        args[0] = new Dataholder(indexlist);
        args[1] = new Dataholder(verbose);
        dh = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
        database.parseStatus(dh);
        return;
    }

    /**
     * Builds a query for the named server query, passing the two integers 0 and 0 unchanged.
     * query_Summary below passes 1 and 2.
     */
    public static CacheQuery query_Extent(Database database) throws CacheException {
        return new CacheQuery(database, "%Dictionary.CompiledXData_Extent", 0, 0);
    }

    /**
     * Same construction as query_Extent, with a different query name and integer pair.
     */
    public static CacheQuery query_Summary(Database database) throws CacheException {
        return new CacheQuery(database, "%Dictionary.CompiledXData_Summary", 1, 2);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * need no catch. Only the message is carried over, not the original exception as a cause.
     */
    static Class loadClass(String className) {
        Class theClass = null;
        try {
            theClass =  Class.forName(className);
        }  catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return theClass;
    }

}
