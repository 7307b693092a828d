/*
 * Provides a Java proxy for the server-side class named in CACHE_CLASS_NAME, which describes one
 * parameter with a name, type, default, constraint, flags, description, final marker, sequence
 * number and an owning ClassDefinition. Instances read and write each property through the
 * inherited mInternal CacheObject, using a per-property triple of static indices plus the property
 * name. Static methods open, delete or test objects by casting the Database to SysDatabase, and
 * the sys_ methods forward a named server class method through runClassMethod with an array of
 * Dataholder arguments. Status-returning calls pass their result to database.parseStatus, while
 * value-returning calls convert the result straight to a Java type. classForName lazily fills the
 * shared parameterDefinitionClass field, which the two check-all methods reuse.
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
 * No property value is kept in Java fields; every getter and setter goes through mInternal, so a
 * read always reflects the state held by that CacheObject.
 */
public class ParameterDefinition extends Persistent {

    //////// Class support
    private static String CACHE_CLASS_NAME = "%Dictionary.ParameterDefinition";
    /**
     * Each property has an ii/jj/kk triple: getters pass only ii and jj, setters pass all three,
     * and checkZobjValid receives all three with the property name. For every property except
     * parent, ii and kk are equal, but parent uses ii 12 and kk 11, so the two indices cannot be
     * collapsed into one field without changing what setparent sends.
     */
    private static int ii_Constraint = 3;
    private static int jj_Constraint = 0;
    private static int kk_Constraint = 3;
    private static int ii_Default = 4;
    private static int jj_Default = 0;
    private static int kk_Default = 4;
    private static int ii_Description = 5;
    private static int jj_Description = 0;
    private static int kk_Description = 5;
    private static int ii_Final = 6;
    private static int jj_Final = 0;
    private static int kk_Final = 6;
    private static int ii_Flags = 7;
    private static int jj_Flags = 0;
    private static int kk_Flags = 7;
    private static int ii_Name = 8;
    private static int jj_Name = 0;
    private static int kk_Name = 8;
    private static int ii_SequenceNumber = 9;
    private static int jj_SequenceNumber = 0;
    private static int kk_SequenceNumber = 9;
    private static int ii_Type = 10;
    private static int jj_Type = 0;
    private static int kk_Type = 10;
    private static int ii_parent = 12;
    private static int jj_parent = 0;
    private static int kk_parent = 11;

    /**
     * Wraps a CacheObject that already exists, such as one produced by openCacheObject in the
     * _open methods below.
     */
    public ParameterDefinition(CacheObject internalREF) throws CacheException {
        super(internalREF);
    }

    public ParameterDefinition(Database database) throws CacheException {
        // Asks the database for a fresh object of this server class; any Database that is not a
        // SysDatabase fails here with a ClassCastException before any server work.
        super( ((SysDatabase)database).newCacheObject(CACHE_CLASS_NAME) );
    }

    public static RegisteredObject _open(Database database, Id id) throws CacheException {
        // Opens by Id, keyed by id.toString(); newJavaInstance builds the Java proxy, and the
        // result is returned typed only as RegisteredObject, so callers must cast to
        // ParameterDefinition themselves.
        return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance());
    }

    /**
     * Same as the Id overload, but hands the concurrency value through to openCacheObject
     * unchanged.
     */
    public static RegisteredObject _open(Database database, Id id, int concurrency) throws CacheException {
        return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance());
    }

    public static RegisteredObject _open(Database database, Oid oid) throws CacheException {
        // Oid overloads key the open by oid.getData() instead of a string form of the id.
        return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance());
    }

    public static RegisteredObject _open(Database database, Oid oid, int concurrency) throws CacheException {
        return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance());
    }

    /**
     * Deletes by Id without instantiating a Java proxy; _deleteId below simply forwards here.
     */
    public static void delete(Database database, com.selberix.objects.Id id) throws CacheException {
        ((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Concurrency-aware variant; the int is passed to deleteObject without checking.
     */
    public static void delete(Database database, com.selberix.objects.Id id, int concurrency) throws CacheException {
            ((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }

    /**
     * Alias kept alongside delete; both names reach the same SysDatabase.deleteObject call.
     */
    public static void _deleteId(Database database, com.selberix.objects.Id id) throws CacheException {
        delete(database, id);
    }

    public static void _deleteId(Database database, com.selberix.objects.Id id, int concurrency) throws CacheException {
        delete(database, id, concurrency);
    }

    /**
     * The Id form goes through SysDatabase.existsObject, whereas the Oid overload further down
     * uses the inherited three-argument exists.
     */
    public static boolean exists(Database database, com.selberix.objects.Id id) throws CacheException {
        return ((SysDatabase)database).existsObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Boxes the primitive result of exists; the value is always non-null.
     */
    public static Boolean _existsId(Database database, com.selberix.objects.Id id) throws CacheException {
        return new Boolean(exists(database, id));
    }

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    public static void checkAllFieldsValid(Database database) throws CacheException {
        // On the first call the Class object is loaded through classForName and stored in
        // parameterDefinitionClass inside the conditional expression; later calls reuse the stored
        // value, and both check-all methods share the same field.
        checkAllFieldsValid(database, CACHE_CLASS_NAME, ParameterDefinition.parameterDefinitionClass == null ? ParameterDefinition.parameterDefinitionClass = ParameterDefinition.classForName("com.selberix.classes.Dictionary.ParameterDefinition") : ParameterDefinition.parameterDefinitionClass);
    }

    public static boolean exists(Database database, Oid id) throws CacheException {
        // Delegates to the inherited exists that takes the class name explicitly.
        return exists(database, id, CACHE_CLASS_NAME);
    }

    public static void checkAllMethods(Database database) throws CacheException {
        // Uses the same lazily filled Class field as checkAllFieldsValid, so whichever runs first
        // loads it.
        checkAllMethods(database, CACHE_CLASS_NAME, ParameterDefinition.parameterDefinitionClass == null ? ParameterDefinition.parameterDefinitionClass = ParameterDefinition.classForName("com.selberix.classes.Dictionary.ParameterDefinition") : ParameterDefinition.parameterDefinitionClass);
    }

    /*Getter/Setter for Constraint */
    public static void checkConstraintValid(Database database) throws CacheException {
        // Each checkXValid method hands one property's name and index triple to the inherited
        // checkZobjValid; the triples must match those used by the matching getter and setter.
        checkZobjValid(database, CACHE_CLASS_NAME, "Constraint", ii_Constraint, jj_Constraint, kk_Constraint);
    }

    public String getConstraint() throws CacheException {
        // The literal 0 passed here and by the other scalar getters differs from the 1 used for
        // parent, which is the only property read back as a CacheObject.
        return mInternal.getProperty(ii_Constraint, jj_Constraint, 0, "Constraint").getString();
    }

    public void setConstraint(String val) throws CacheException {
        // The value is wrapped in a Dataholder and written with the full ii/jj/kk triple plus the
        // same 0 marker the getter uses.
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_Constraint, jj_Constraint, kk_Constraint, 0, "Constraint", value);
    }

    /*Getter/Setter for Default */
    public static void checkDefaultValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Default", ii_Default, jj_Default, kk_Default);
    }

    public String getDefault() throws CacheException {
        return mInternal.getProperty(ii_Default, jj_Default, 0, "Default").getString();
    }

    public void setDefault(String val) throws CacheException {
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_Default, jj_Default, kk_Default, 0, "Default", value);
    }

    /*Getter/Setter for Description */
    public static void checkDescriptionValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
    }

    public String getDescription() throws CacheException {
        return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
    }

    public void setDescription(String val) throws CacheException {
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", value);
    }

    /*Getter/Setter for Final */
    public static void checkFinalValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
    }

    public Boolean getFinal() throws CacheException {
        // Read through getBoolean, so the result is a boxed Boolean rather than a primitive.
        return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
    }

    public void setFinal(Boolean val) throws CacheException {
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", value);
    }

    /*Getter/Setter for Flags */
    public static void checkFlagsValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Flags", ii_Flags, jj_Flags, kk_Flags);
    }

    public String getFlags() throws CacheException {
        return mInternal.getProperty(ii_Flags, jj_Flags, 0, "Flags").getString();
    }

    public void setFlags(String val) throws CacheException {
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_Flags, jj_Flags, kk_Flags, 0, "Flags", value);
    }

    /*Getter/Setter for Name */
    public static void checkNameValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }

    public String getName() throws CacheException {
        return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
    }

    public void setName(String val) throws CacheException {
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", value);
    }

    /*Getter/Setter for SequenceNumber */
    public static void checkSequenceNumberValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
    }

    public Integer getSequenceNumber() throws CacheException {
        // Read through getInteger, returning a boxed Integer.
        return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
    }

    public void setSequenceNumber(Integer val) throws CacheException {
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", value);
    }

    /*Getter/Setter for Type */
    public static void checkTypeValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Type", ii_Type, jj_Type, kk_Type);
    }

    public String getType() throws CacheException {
        return mInternal.getProperty(ii_Type, jj_Type, 0, "Type").getString();
    }

    public void setType(String val) throws CacheException {
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_Type, jj_Type, kk_Type, 0, "Type", value);
    }

    /*Getter/Setter for parent */
    public static void checkparentValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
    }

    public ClassDefinition getparent() throws CacheException {
        // Reads parent with marker 1 and takes the raw CacheObject; when none is referenced the
        // method returns null instead of calling newJavaInstance.
        CacheObject cobj = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
        // The proxy from newJavaInstance is cast to ClassDefinition, so a referenced object of
        // another Java type would raise ClassCastException here.
        return cobj != null ? (ClassDefinition)cobj.newJavaInstance(): null;
    }

    public void setparent(com.selberix.classes.Dictionary.ClassDefinition val) throws CacheException {
        // The ClassDefinition proxy itself is wrapped in the Dataholder; setProperty receives
        // kk_parent (11), not ii_parent (12).
        Dataholder value = new Dataholder(val);
        mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", value);
    }

    public static void sys_BuildIndices(Database database) throws CacheException {
        // A zero-length argument array sends no arguments to the server method; every sys_ call
        // passes 0 as the final runClassMethod argument.
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", vpin, 0);
        // The return value is treated as a status and given to parseStatus instead of being
        // returned to the caller.
        database.parseStatus(vpout);
    }

    public static void sys_BuildIndices(Database database, SList indexList) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        // The SList is wrapped as the single argument, making this the one-argument form of the
        // same server method.
        vpin[0] = new Dataholder(indexList);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_CheckUnique(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_CheckUnique(Database database, SList indexlist) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(indexlist);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", vpin, 0);
        database.parseStatus(vpout);
    }

    /**
     * Value-returning calls like this one skip parseStatus and convert the result directly with
     * getString.
     */
    public static String sys_ClassName(Database database, Boolean fullname) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(fullname);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", vpin, 0);
        return vpout.getString();
    }

    public static void sys_Delete(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_Delete(Database database, Oid oid) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(oid);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_Delete(Database database, Oid oid, Integer concurrency) throws CacheException {
        // Arguments are placed in the order the server method takes them: oid first, concurrency
        // second.
        Dataholder vpin  [] = new Dataholder[2];
        vpin[0] = new Dataholder(oid);
        vpin[1] = new Dataholder(concurrency);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_DeleteExtent(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        // %DeleteExtent uses the runClassMethod overload that also takes vpin_pos and returns an
        // array; with an empty position list, vpout[0] holds the status.
        int vpin_pos[] = new int[0];
        Dataholder vpout [] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", vpin_pos, vpin, 0);
        database.parseStatus(vpout[0]);
    }

    public static void sys_DeleteExtent(Database database, Integer concurrency) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        int vpin_pos[] = new int[0];
        vpin[0] = new Dataholder(concurrency);
        Dataholder vpout [] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", vpin_pos, vpin, 0);
        database.parseStatus(vpout[0]);
    }

    public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder oidList) throws CacheException {
        // vpin_pos lists which arguments are passed by reference, each number being the array
        // index plus one: oidList sits in vpin[1], so its position is 2.
        Dataholder vpin  [] = new Dataholder[2]; int vpin_pos[] = new int[1];
        vpin[0] = new Dataholder(concurrency);
        // Dataholder.create takes the holder's current value, so whatever oidList holds on entry
        // is sent to the server.
        vpin[1] = Dataholder.create(oidList.value); vpin_pos[0] = 2;
        Dataholder vpout [] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", vpin_pos, vpin, 0);
        database.parseStatus(vpout[0]);
        // vpout[1] carries the updated value of the first by-reference argument; it is written
        // back into the caller's holder after parseStatus.
        oidList.set(vpout[1].getString());
    }

    public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder oidList, StringHolder deleteStats) throws CacheException {
        // Two by-reference arguments: oidList at vpin[1] gets position 2 and deleteStats at
        // vpin[2] gets position 3, and their updated values return in vpout[1] and vpout[2] in
        // that order.
        Dataholder vpin  [] = new Dataholder[3]; int vpin_pos[] = new int[2];
        vpin[0] = new Dataholder(concurrency);
        vpin[1] = Dataholder.create(oidList.value); vpin_pos[0] = 2;
        vpin[2] = Dataholder.create(deleteStats.value); vpin_pos[1] = 3;
        Dataholder vpout [] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", vpin_pos, vpin, 0);
        database.parseStatus(vpout[0]);
        oidList.set(vpout[1].getString());
        // Both holders are overwritten only after parseStatus has processed vpout[0].
        deleteStats.set(vpout[2].getString());
    }

    public static void sys_DeleteId(Database database, String id) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        // Unlike the delete methods above, this form passes the id as a plain String to the server
        // method.
        vpin[0] = new Dataholder(id);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_DeleteId(Database database, String id, Integer concurrency) throws CacheException {
        Dataholder vpin  [] = new Dataholder[2];
        vpin[0] = new Dataholder(id);
        vpin[1] = new Dataholder(concurrency);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", vpin, 0);
        database.parseStatus(vpout);
    }

    public static Boolean sys_Exists(Database database, Oid oid) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(oid);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%Exists", vpin, 0);
        // Existence checks return getBoolean of the result rather than a status, so no parseStatus
        // call is made.
        return vpout.getBoolean();
    }

    public static Boolean sys_ExistsId(Database database, String id) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(id);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", vpin, 0);
        return vpout.getBoolean();
    }

    public static String sys_GetParameter(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", vpin, 0);
        return vpout.getString();
    }

    public static String sys_GetParameter(Database database, String parameterName) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(parameterName);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", vpin, 0);
        return vpout.getString();
    }

    /**
     * The server result is returned as an Integer via getInteger, not as a Boolean.
     */
    public static Integer sys_IsA(Database database, String classname) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(classname);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%IsA", vpin, 0);
        return vpout.getInteger();
    }

    /**
     * No-argument status call to %KillExtent, following the same status-handling pattern as
     * %DeleteExtent's first overload.
     */
    public static void sys_KillExtent(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", vpin, 0);
        database.parseStatus(vpout);
    }

    public static String sys_PackageName(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", vpin, 0);
        return vpout.getString();
    }

    public static void sys_PurgeIndices(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_PurgeIndices(Database database, SList indexList) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(indexList);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_SortBegin(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", vpin, 0);
        database.parseStatus(vpout);
    }

    /**
     * Each %SortBegin and %SortEnd overload adds one argument to the previous one, keeping the
     * same argument order.
     */
    public static void sys_SortBegin(Database database, SList temp) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(temp);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_SortBegin(Database database, SList indexList, Integer verbose) throws CacheException {
        Dataholder vpin  [] = new Dataholder[2];
        vpin[0] = new Dataholder(indexList);
        vpin[1] = new Dataholder(verbose);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_SortEnd(Database database) throws CacheException {
        Dataholder vpin  [] = new Dataholder[0];
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_SortEnd(Database database, SList indexList) throws CacheException {
        Dataholder vpin  [] = new Dataholder[1];
        vpin[0] = new Dataholder(indexList);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", vpin, 0);
        database.parseStatus(vpout);
    }

    public static void sys_SortEnd(Database database, SList indexList, Integer verbose) throws CacheException {
        Dataholder vpin  [] = new Dataholder[2];
        vpin[0] = new Dataholder(indexList);
        vpin[1] = new Dataholder(verbose);
        Dataholder vpout = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", vpin, 0);
        database.parseStatus(vpout);
    }

    public static CacheQuery query_Extent(Database database) throws CacheException {
        // Builds a query object from the query name and the two integers 0 and 0; nothing is
        // executed here.
        return new CacheQuery(database, "%Dictionary.ParameterDefinition_Extent", 0, 0);
    }

    public static CacheQuery query_Summary(Database database) throws CacheException {
        // Same construction as query_Extent, with the Summary query name and the integers 1 and 2.
        return new CacheQuery(database, "%Dictionary.ParameterDefinition_Summary", 1, 2);
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * in the check-all methods need no extra throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Package-private static cache for the Class object, written without synchronization by the
     * check-all methods.
     */
    static Class parameterDefinitionClass;

}
