/*
 * Wraps one server-side object of the class %Dictionary.TriggerDefinition as a Java object whose
 * getters and setters read and write its properties through the wrapped CacheObject held in
 * mInternal. Each property has a triple of static ints that its accessors and its static check
 * method pass to the server layer along with the property name, so the name and the triple for a
 * property must stay in step. Static methods act on the class as a whole, with no instance needed.
 * Opening, deleting and existence tests go through SysDatabase directly. The sys_ methods run a
 * named server class method via db.runClassMethod and either return its converted value or hand
 * its status to db.parseStatus. The two query_ methods return CacheQuery objects over server
 * queries whose names are built from the class name.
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

public class TriggerDefinition extends Persistent {

    // Data members required identify and describe database object 
    private static String CACHE_CLASS_NAME= "%Dictionary.TriggerDefinition";
    /**
     * The ii_ and jj_ values of each property go to getProperty, and all three values go to
     * setProperty and checkZobjValid. For every property except parent, the ii_ and kk_ values are
     * equal (3 and 3 for Code) and jj_ is 0.
     */
    private static int ii_Code=3;
    private static int jj_Code=0;
    private static int kk_Code=3;
    private static int ii_Description=4;
    private static int jj_Description=0;
    private static int kk_Description=4;
    private static int ii_Event=5;
    private static int jj_Event=0;
    private static int kk_Event=5;
    private static int ii_Final=6;
    private static int jj_Final=0;
    private static int kk_Final=6;
    private static int ii_Name=7;
    private static int jj_Name=0;
    private static int kk_Name=7;
    private static int ii_Order=8;
    private static int jj_Order=0;
    private static int kk_Order=8;
    private static int ii_SequenceNumber=9;
    private static int jj_SequenceNumber=0;
    private static int kk_SequenceNumber=9;
    private static int ii_SqlName=10;
    private static int jj_SqlName=0;
    private static int kk_SqlName=10;
    private static int ii_Time=11;
    private static int jj_Time=0;
    private static int kk_Time=11;
    /**
     * For parent the ii_ value is 13 while kk_ is 12, so unlike Code through Time this triple
     * cannot be rebuilt from a single number and each value must be kept as written.
     */
    private static int ii_parent=13;
    private static int jj_parent=0;
    private static int kk_parent=12;

    // construction
    public TriggerDefinition(CacheObject internal) throws CacheException {
        // Wraps an already obtained server object, which every instance accessor then reads and
        // writes through mInternal.
        super(internal);
    }

    public TriggerDefinition(Database db) throws CacheException {
        // Creates a new server object of CACHE_CLASS_NAME and wraps it; db must be a SysDatabase,
        // otherwise the cast throws ClassCastException before anything is created.
        super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
    }

    public static RegisteredObject _open(Database db, Id id) throws CacheException {
        // Opens by Id, passing its string form as the object key; newJavaInstance builds the Java
        // wrapper, which is returned as a RegisteredObject, so callers that need this class's
        // accessors must cast the result themselves.
        return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }

    public static RegisteredObject _open(Database db, Id id, int lockType) throws CacheException {
        // Same as the Id form, but forwards lockType unchanged to openCacheObject.
        return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), lockType).newJavaInstance();
    }

    public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
        // Opens by Oid, passing oid.getData() rather than a string, so the Oid and Id forms hand
        // openCacheObject different kinds of key.
        return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    public static RegisteredObject _open(Database db, Oid oid, int lockType) throws CacheException {
        return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), lockType).newJavaInstance();
    }

    /**
     * Deletes directly through SysDatabase.deleteObject; unlike sys_Delete and sys_DeleteId, no
     * server class method runs and no status passes through parseStatus.
     */
    public static void delete(Database db, Id id) throws CacheException {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id);
    }

    public static void delete(Database db, Id id, int lockType) throws CacheException {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id,lockType);
    }

    /**
     * Only forwards to delete, so both names behave identically for the same arguments.
     */
    public static void _deleteId(Database db, Id id) throws CacheException {
        delete(db,id);
    }

    public static void _deleteId(Database db, Id id, int lockType) throws CacheException {
        delete(db,id,lockType);
    }

    public static boolean exists(Database db, Id id) throws CacheException {
        // Asks SysDatabase whether an object with this Id exists; sys_ExistsId asks the same of
        // the server through %ExistsId, taking a String id instead.
        return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME,id);
    }

    public static Boolean _existsId(Database db, Id id) throws CacheException {
        // Boxes the primitive result of exists, so this never returns null.
        return new Boolean(exists(db,id));
    }

    /**
     * Static, so the server class name is available without an instance; every static method here
     * targets this same constant.
     */
    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public CacheClass getCacheClass() throws CacheException {
        // Takes the class description from the wrapped object rather than looking it up by
        // CACHE_CLASS_NAME.
        return mInternal.getCacheClass();
    }

    public static void checkAllFieldsValid(Database db) throws CacheException {
        // Passes the Class object for this type, loading it by name on first use and caching it in
        // the static field classTriggerDefinition so later calls reuse it; checkAllMethods shares
        // the same cache.
        checkAllFieldsValid(db,CACHE_CLASS_NAME,((classTriggerDefinition==null) ? classTriggerDefinition = classForName("com.selberix.classes.Dictionary.TriggerDefinition") : classTriggerDefinition));
    }

    public static boolean exists(Database db, Oid oid) throws CacheException {
        // The Oid form goes through the inherited three-argument exists with the class name,
        // whereas the Id form calls SysDatabase directly.
        return exists(db,oid,CACHE_CLASS_NAME);
    }

    public static void checkAllMethods(Database db) throws CacheException {
        checkAllMethods(db,CACHE_CLASS_NAME,((classTriggerDefinition==null) ? classTriggerDefinition = classForName("com.selberix.classes.Dictionary.TriggerDefinition") : classTriggerDefinition));
    }

    public static void checkCodeValid(Database db) throws CacheException {
        // Each checkXValid passes the property name with its full ii_, jj_, kk_ triple to the
        // inherited checkZobjValid, so any triple changed here must change in the matching
        // accessors too.
        checkZobjValid(db,CACHE_CLASS_NAME,"Code",ii_Code,jj_Code,kk_Code);
    }

    public String getCode() throws CacheException {
        // Reads using only ii_ and jj_, with 0 as the fourth argument as every scalar property
        // does; the returned Dataholder is converted with getString, getBoolean or getInteger to
        // match the property's Java type.
        return  mInternal.getProperty(ii_Code,jj_Code,0,"Code").getString();
    }

    public void setCode(String val) throws CacheException {
        // The value is wrapped in a Dataholder before sending; setProperty also receives kk_,
        // which the getter never passes.
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_Code,jj_Code,kk_Code,0,"Code",holder);
    }

    public static void checkDescriptionValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"Description",ii_Description,jj_Description,kk_Description);
    }

    public String getDescription() throws CacheException {
        return  mInternal.getProperty(ii_Description,jj_Description,0,"Description").getString();
    }

    public void setDescription(String val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_Description,jj_Description,kk_Description,0,"Description",holder);
    }

    public static void checkEventValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"Event",ii_Event,jj_Event,kk_Event);
    }

    public String getEvent() throws CacheException {
        return  mInternal.getProperty(ii_Event,jj_Event,0,"Event").getString();
    }

    public void setEvent(String val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_Event,jj_Event,kk_Event,0,"Event",holder);
    }

    public static void checkFinalValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"Final",ii_Final,jj_Final,kk_Final);
    }

    public Boolean getFinal() throws CacheException {
        // Final is the only property read through getBoolean and returned as a boxed Boolean.
        return  mInternal.getProperty(ii_Final,jj_Final,0,"Final").getBoolean();
    }

    public void setFinal(Boolean val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_Final,jj_Final,kk_Final,0,"Final",holder);
    }

    public static void checkNameValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"Name",ii_Name,jj_Name,kk_Name);
    }

    public String getName() throws CacheException {
        return  mInternal.getProperty(ii_Name,jj_Name,0,"Name").getString();
    }

    public void setName(String val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_Name,jj_Name,kk_Name,0,"Name",holder);
    }

    public static void checkOrderValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"Order",ii_Order,jj_Order,kk_Order);
    }

    public Integer getOrder() throws CacheException {
        // Order and SequenceNumber are read through getInteger; every other scalar property except
        // Final is read as a String, Time included.
        return  mInternal.getProperty(ii_Order,jj_Order,0,"Order").getInteger();
    }

    public void setOrder(Integer val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_Order,jj_Order,kk_Order,0,"Order",holder);
    }

    public static void checkSequenceNumberValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"SequenceNumber",ii_SequenceNumber,jj_SequenceNumber,kk_SequenceNumber);
    }

    public Integer getSequenceNumber() throws CacheException {
        return  mInternal.getProperty(ii_SequenceNumber,jj_SequenceNumber,0,"SequenceNumber").getInteger();
    }

    public void setSequenceNumber(Integer val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_SequenceNumber,jj_SequenceNumber,kk_SequenceNumber,0,"SequenceNumber",holder);
    }

    public static void checkSqlNameValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"SqlName",ii_SqlName,jj_SqlName,kk_SqlName);
    }

    public String getSqlName() throws CacheException {
        return  mInternal.getProperty(ii_SqlName,jj_SqlName,0,"SqlName").getString();
    }

    public void setSqlName(String val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_SqlName,jj_SqlName,kk_SqlName,0,"SqlName",holder);
    }

    public static void checkTimeValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"Time",ii_Time,jj_Time,kk_Time);
    }

    public String getTime() throws CacheException {
        return  mInternal.getProperty(ii_Time,jj_Time,0,"Time").getString();
    }

    public void setTime(String val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        mInternal.setProperty(ii_Time,jj_Time,kk_Time,0,"Time",holder);
    }

    public static void checkparentValid(Database db) throws CacheException {
        checkZobjValid(db,CACHE_CLASS_NAME,"parent",ii_parent,jj_parent,kk_parent);
    }

    public ClassDefinition getparent() throws CacheException {
        // The parent reference is read with 1 where scalar properties pass 0, and the result is
        // taken as a CacheObject rather than converted to a scalar.
        CacheObject c_result = mInternal.getProperty(ii_parent,jj_parent,1,"parent").getCacheObject();
        // An unset reference yields a null CacheObject, which is returned as a null
        // ClassDefinition instead of a wrapper around nothing.
        if( c_result == null ) {
            return null;
        } else {
            // newJavaInstance builds the Java wrapper for the referenced object, and the cast
            // throws ClassCastException if that wrapper is not a ClassDefinition.
            return (ClassDefinition)c_result.newJavaInstance();
        }
    }

    public void setparent(ClassDefinition val) throws CacheException {
        Dataholder holder = new Dataholder(val );
        // Sends the reference with the same flag 1 that the getter uses, together with the parent
        // triple.
        mInternal.setProperty(ii_parent,jj_parent,kk_parent,1,"parent",holder);
    }

    public static void sys_BuildIndices(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        // Runs %BuildIndices with an empty parameter array; the single Dataholder returned is a
        // status.
        result = db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",params,0);

        // The status is handed to db.parseStatus and not returned, so this and the other void sys_
        // methods give the caller no result beyond what parseStatus does with it.
        db.parseStatus(result);
    }

    public static void sys_BuildIndices(Database db,SList pIdList) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        // Overloads differ only in how many leading arguments fill params; arguments an overload
        // lacks are not sent at all.
        params[0] = new Dataholder(pIdList);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",params,0);

        db.parseStatus(result);
    }

    public static void sys_CheckUnique(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",params,0);

        db.parseStatus(result);
    }

    public static void sys_CheckUnique(Database db,SList pIdList) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(pIdList);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",params,0);

        db.parseStatus(result);
    }

    public static String sys_ClassName(Database db,Boolean aFullName) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(aFullName);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%ClassName",params,0);

        // Value-returning sys_ methods skip parseStatus and convert the returned Dataholder
        // directly, here with getString.
        return result.getString();
    }

    public static void sys_Delete(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%Delete",params,0);

        db.parseStatus(result);
    }

    public static void sys_Delete(Database db,Oid pOid) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        // params are filled in the same order as the Java arguments, so the Oid always goes first
        // and ConcurrencyCheck second.
        params[0] = new Dataholder(pOid);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%Delete",params,0);

        db.parseStatus(result);
    }

    public static void sys_Delete(Database db,Oid pOid,Integer ConcurrencyCheck) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[2];

        params[0] = new Dataholder(pOid);
        params[1] = new Dataholder(ConcurrencyCheck);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%Delete",params,0);

        db.parseStatus(result);
    }

    public static void sys_DeleteExtent(Database db) throws CacheException {
        Dataholder[] result;
        Dataholder[] params = new Dataholder[0];
        int[] outlist = new int[0];

        // Uses the runClassMethod form that takes an outlist and returns an array; with an empty
        // outlist, only result[0], the status, is read.
        result = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outlist,params,0);

        db.parseStatus(result[0]);
    }

    public static void sys_DeleteExtent(Database db,Integer pDeleteConcurrencyLimit) throws CacheException {
        Dataholder[] result;
        Dataholder[] params = new Dataholder[1];
        int[] outlist = new int[0];

        params[0] = new Dataholder(pDeleteConcurrencyLimit);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outlist,params,0);

        db.parseStatus(result[0]);
    }

    public static void sys_DeleteExtent(Database db,Integer pDeleteConcurrencyLimit,StringHolder Count) throws CacheException {
        Dataholder[] result;
        Dataholder[] params = new Dataholder[2];
        int[] outlist = new int[1];

        params[0] = new Dataholder(pDeleteConcurrencyLimit);
        // Count is in/out: its current value is sent as params[1] via Dataholder.create, and a
        // null Count throws NullPointerException before the call.
        params[1] = Dataholder.create(Count.value);
        // outlist[0] = 2 marks params[1], the second argument, as returned. The reply array holds
        // the status in result[0] and the returned values after it, so Count's new value arrives
        // in result[1].
        outlist[0] = 2;

        result = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outlist,params,0);

        db.parseStatus(result[0]);

        // Count is written only after parseStatus has returned, so if parseStatus throws, Count
        // keeps the value it was sent with.
        Count.set(result[1].getString());
    }

    public static void sys_DeleteExtent(Database db,Integer pDeleteConcurrencyLimit,StringHolder Overflow,StringHolder Count) throws CacheException {
        Dataholder[] result;
        Dataholder[] params = new Dataholder[3];
        int[] outlist = new int[2];

        params[0] = new Dataholder(pDeleteConcurrencyLimit);
        params[1] = Dataholder.create(Overflow.value);
        outlist[0] = 2;
        params[2] = Dataholder.create(Count.value);
        // With two by-reference arguments the outlist is {2, 3}, matching params[1] and params[2].
        // The reply then holds Overflow in result[1] and Count in result[2], so the two writes
        // below must follow the outlist order.
        outlist[1] = 3;

        result = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outlist,params,0);

        db.parseStatus(result[0]);

        // Both holders are updated only after the status has been parsed; if parseStatus throws,
        // Overflow and Count keep the values they were sent with.
        Overflow.set(result[1].getString());
        Count.set(result[2].getString());
    }

    public static void sys_DeleteId(Database db,String pId) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(pId);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",params,0);

        db.parseStatus(result);
    }

    public static void sys_DeleteId(Database db,String pId,Integer ConcurrencyCheck) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[2];

        params[0] = new Dataholder(pId);
        params[1] = new Dataholder(ConcurrencyCheck);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",params,0);

        db.parseStatus(result);
    }

    public static Boolean sys_Exists(Database db,Oid oid) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(oid);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%Exists",params,0);

        // The %Exists answer is returned through getBoolean with no status parsing, unlike the
        // status-returning sys_ methods.
        return result.getBoolean();
    }

    public static Boolean sys_ExistsId(Database db,String pId) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(pId);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%ExistsId",params,0);

        return result.getBoolean();
    }

    public static String sys_GetParameter(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",params,0);

        // Without a name the parameter array is empty; the one-argument overload sends mParamName
        // as params[0] to the same server method.
        return result.getString();
    }

    public static String sys_GetParameter(Database db,String mParamName) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(mParamName);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",params,0);

        return result.getString();
    }

    public static Integer sys_IsA(Database db,String mClassName) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(mClassName);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%IsA",params,0);

        // The %IsA answer comes back as an Integer from getInteger, not as a Boolean.
        return result.getInteger();
    }

    public static void sys_KillExtent(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent",params,0);

        // Like sys_BuildIndices, only the status is handled and nothing is returned.
        db.parseStatus(result);
    }

    public static String sys_PackageName(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%PackageName",params,0);

        return result.getString();
    }

    public static void sys_PurgeIndices(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",params,0);

        db.parseStatus(result);
    }

    public static void sys_PurgeIndices(Database db,SList pIdList) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(pIdList);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",params,0);

        db.parseStatus(result);
    }

    public static void sys_SortBegin(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",params,0);

        db.parseStatus(result);
    }

    public static void sys_SortBegin(Database db,SList pIdList) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(pIdList);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",params,0);

        db.parseStatus(result);
    }

    public static void sys_SortBegin(Database db,SList pIdList,Integer pParallel) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[2];

        params[0] = new Dataholder(pIdList);
        // The %SortBegin and %SortEnd overloads send the id list first and the parallel setting
        // second, leaving out whichever trailing arguments the chosen overload lacks.
        params[1] = new Dataholder(pParallel);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",params,0);

        db.parseStatus(result);
    }

    public static void sys_SortEnd(Database db) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[0];

        result = db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",params,0);

        db.parseStatus(result);
    }

    public static void sys_SortEnd(Database db,SList pIdList) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[1];

        params[0] = new Dataholder(pIdList);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",params,0);

        db.parseStatus(result);
    }

    public static void sys_SortEnd(Database db,SList pIdList,Integer pParallel) throws CacheException {
        Dataholder result;
        Dataholder[] params = new Dataholder[2];

        params[0] = new Dataholder(pIdList);
        params[1] = new Dataholder(pParallel);

        result = db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",params,0);

        db.parseStatus(result);
    }

    public static CacheQuery query_Extent(Database db) throws CacheException {
        // flags and queryType are passed unchanged to CacheQuery along with the server query name,
        // which is the class name plus the _Extent suffix.
        final int flags = 0;
        final int queryType = 0;

        return new CacheQuery(db, "%Dictionary.TriggerDefinition_Extent",
                              flags, queryType);
    }

    public static CacheQuery query_Summary(Database db) throws CacheException {
        // Built the same way as query_Extent, but over the _Summary query and with flags 1 and
        // queryType 2 instead of 0 and 0.
        final int flags = 1;
        final int queryType = 2;

        return new CacheQuery(db, "%Dictionary.TriggerDefinition_Summary",
                              flags, queryType);
    }

    /**
     *  Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String name) {
        try {
            return Class.forName( name );
        }
        catch( ClassNotFoundException ex ) {
            // NoClassDefFoundError is unchecked, so the lazy lookups in checkAllFieldsValid and
            // checkAllMethods can call this inside an expression without declaring
            // ClassNotFoundException. Only the original exception's message is carried over, not
            // the exception itself.
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }

    // Lazily loaded Class object for this type
    static Class classTriggerDefinition;

}
