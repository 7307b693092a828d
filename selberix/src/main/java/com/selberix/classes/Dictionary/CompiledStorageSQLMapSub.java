/*
 * Wraps one persistent server object of the class named by CACHE_CLASS_NAME in a Java object,
 * keeping that server object in the inherited mInternal. Instance getters and setters read and
 * write named properties through mInternal, each one locating its property by the property name
 * plus a fixed triple of static indexes. The static checkXValid methods hand the same triple to
 * the inherited checkZobjValid. Static methods open, test and delete objects by Id or Oid through
 * the database cast to SysDatabase. The sys_ methods call server class methods by name through
 * runClassMethod, copying by-reference results back into StringHolder arguments.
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

/**
 * Holds no per-object Java fields: every property value lives in the wrapped server object, so the
 * only fields here are static, namely the class name, the index triples and a cached Class handle.
 */
public class CompiledStorageSQLMapSub extends Persistent  {

    /**
     * Server class name used by every open, delete, exists, field check and class-method call in
     * this file; getCacheClassName returns it, while query_Extent spells its query name as a
     * separate literal.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageSQLMapSub" ;

    /**
     * Index triple for one property: ii and jj go to both getProperty and setProperty, kk only to
     * setProperty, and all three to checkZobjValid. Across the file kk runs 3 to 18 in declaration
     * order, ii skips 4, 9 and 20, and jj is 0 for every property. Changing any value changes
     * which slot the accessors and checks address.
     */
    private static int ii_AccessType = 3 ;
    private static int jj_AccessType = 0 ;
    private static int kk_AccessType = 3 ;

    private static int ii_Accessvars = 5 ;
    private static int jj_Accessvars = 0 ;
    private static int kk_Accessvars = 4 ;

    private static int ii_DataAccess = 6 ;
    private static int jj_DataAccess = 0 ;
    private static int kk_DataAccess = 5 ;

    private static int ii_Delimiter = 7 ;
    private static int jj_Delimiter = 0 ;
    private static int kk_Delimiter = 6 ;

    private static int ii_Expression = 8 ;
    private static int jj_Expression = 0 ;
    private static int kk_Expression = 7 ;

    private static int ii_Invalidconditions = 10 ;
    private static int jj_Invalidconditions = 0 ;
    private static int kk_Invalidconditions = 8 ;

    private static int ii_KeywordError = 11 ;
    private static int jj_KeywordError = 0 ;
    private static int kk_KeywordError = 9 ;

    private static int ii_KeywordModified = 12 ;
    private static int jj_KeywordModified = 0 ;
    private static int kk_KeywordModified = 10 ;

    private static int ii_LoopInitValue = 13 ;
    private static int jj_LoopInitValue = 0 ;
    private static int kk_LoopInitValue = 11 ;

    private static int ii_Name = 14 ;
    private static int jj_Name = 0 ;
    private static int kk_Name = 12 ;

    private static int ii_NextCode = 15 ;
    private static int jj_NextCode = 0 ;
    private static int kk_NextCode = 13 ;

    private static int ii_NullMarker = 16 ;
    private static int jj_NullMarker = 0 ;
    private static int kk_NullMarker = 14 ;

    private static int ii_StartValue = 17 ;
    private static int jj_StartValue = 0 ;
    private static int kk_StartValue = 15 ;

    private static int ii_StopExpression = 18 ;
    private static int jj_StopExpression = 0 ;
    private static int kk_StopExpression = 16 ;

    private static int ii_StopValue = 19 ;
    private static int jj_StopValue = 0 ;
    private static int kk_StopValue = 17 ;

    private static int ii_parent = 21 ;
    private static int jj_parent = 0 ;
    private static int kk_parent = 18 ;
    /**
     * Stays null until checkAllFieldsValid or checkAllMethods first runs, which fills it through
     * classForName; later calls to either method reuse the stored Class.
     */
    static Class classCompiledStorageSQLMapSub;


    // internal wrapper constructor
    public CompiledStorageSQLMapSub(CacheObject internal) throws CacheException {
        // Wraps an already existing server object without creating one; Persistent keeps it as
        // mInternal for all accessors below.
        super(internal) ;
    }

    // Wrapper constructor.  This creates a new %Dictionary.CompiledStorageSQLMapSub
    // object in the given database and wraps it in this Java object
    public CompiledStorageSQLMapSub(Database dbase) throws CacheException {
        // The cast to SysDatabase comes first, so a Database of another kind fails with
        // ClassCastException before any server object is created.
        super(((SysDatabase)dbase).newCacheObject(CACHE_CLASS_NAME)) ;
    }


    // Create an internal object to wrap the given persistent object based on id.
    // Return the corresponding Java wrapper object constructed from the wrapped
    //internal object.
    public static RegisteredObject _open(Database dbase, Id oref) throws CacheException
    {
        // The Id is converted with toString to name the object; the wrapper returned is whatever
        // newJavaInstance builds for the opened object, cast to RegisteredObject.
        return
            (RegisteredObject) (((SysDatabase)dbase).
                                    openCacheObject(CACHE_CLASS_NAME, oref.toString()).
                                    newJavaInstance()) ;
    }

    /**
     * Same as the Id overload above, but lockType is passed through to openCacheObject unchanged.
     */
    public static RegisteredObject _open(Database dbase, Id oref, int lockType) throws CacheException
    {
        return
            (RegisteredObject) (((SysDatabase)dbase).
                                    openCacheObject(CACHE_CLASS_NAME, oref.toString(), lockType).
                                    newJavaInstance()) ;
    }

    // Create an internal object to wrap the given persistent object based on oid.
    // Return the corresponding Java wrapper object constructed from the wrapped
    //internal object.
    public static RegisteredObject _open(Database dbase, Oid oid) throws CacheException
    {
        // An Oid is passed as its getData value rather than as a string, unlike the Id overloads.
        return
                (RegisteredObject) (((SysDatabase)dbase).
                openCacheObject(CACHE_CLASS_NAME, oid.getData()).
                newJavaInstance()) ;
    }

    /**
     * Oid overload that also passes lockType through to openCacheObject.
     */
    public static RegisteredObject _open(Database dbase, Oid oid, int lockType) throws CacheException
    {
        return
            (RegisteredObject) (((SysDatabase)dbase).
                                    openCacheObject(CACHE_CLASS_NAME, oid.getData(), lockType).
                                    newJavaInstance()) ;
    }

    /**
     * Deletes by Id directly on the SysDatabase, without opening a wrapper first.
     */
    public static void delete(Database dbase, Id id) throws CacheException
    {
        ((SysDatabase)dbase).deleteObject(CACHE_CLASS_NAME, id) ;
    }

    public static void delete(Database dbase, Id id, int lockType) throws CacheException
    {
        ((SysDatabase)dbase).deleteObject(CACHE_CLASS_NAME, id, lockType) ;
    }

    /**
     * Same operation as delete(Database, Id); the two names reach the same call.
     */
    public static void _deleteId(Database dbase, Id id) throws CacheException
    {
        delete(dbase, id);
    }

    /**
     * Same operation as delete(Database, Id, int), forwarding lockType unchanged.
     */
    public static void _deleteId(Database dbase, Id id, int lockType) throws CacheException
    {
        delete(dbase, id, lockType);
    }

    public static boolean exists(Database dbase, Id id) throws CacheException
    {
        // Answers from the SysDatabase by class name and Id without opening the object.
        return ((SysDatabase)dbase).existsObject(CACHE_CLASS_NAME, id) ;
    }

    public static Boolean _existsId(Database dbase, Id oid) throws CacheException
    {
        // Boxes the primitive result of exists(Database, Id) into a new Boolean object.
        return new Boolean(exists(dbase, oid));
    }

    public static String getCacheClassName()
    {
        return CACHE_CLASS_NAME ;
    }

    public CacheClass getCacheClass() throws CacheException {
        // Asks the wrapped server object for its class description rather than asking the
        // database.
        return mInternal.getCacheClass() ;
    }

    public static void checkAllFieldsValid(Database dbase) throws CacheException
    {
        // Looks up this Java class at most once per cached value: on the first call the field is
        // null, so classForName runs and the result is stored; on a second call the stored Class
        // is passed straight to the inherited check.
        checkAllFieldsValid(dbase, CACHE_CLASS_NAME, (classCompiledStorageSQLMapSub == null? (classCompiledStorageSQLMapSub = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapSub")): classCompiledStorageSQLMapSub)) ;
    }

    public static boolean exists(Database dbase, Oid oid) throws CacheException
    {
        // Unlike exists(Database, Id), which calls SysDatabase directly, the Oid form delegates to
        // the inherited three-argument exists with this class name.
        return exists(dbase, oid, CACHE_CLASS_NAME) ;
    }

    public static void checkAllMethods(Database dbase) throws CacheException
    {
        // Shares the lazy Class cache with checkAllFieldsValid, so whichever of the two runs first
        // fills the field for the other.
        checkAllMethods(dbase, CACHE_CLASS_NAME, (classCompiledStorageSQLMapSub == null? (classCompiledStorageSQLMapSub = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapSub")): classCompiledStorageSQLMapSub)) ;
    }

    public static void checkAccessTypeValid(Database dbase) throws CacheException
    {
        // Passes the property name and its full ii, jj, kk triple to the inherited checkZobjValid;
        // each checkXValid method below follows this pattern with its own property.
        checkZobjValid(dbase, CACHE_CLASS_NAME, "AccessType"
            , ii_AccessType, jj_AccessType, kk_AccessType) ;
    }

    public String getAccessType()
                    throws CacheException
    {
        // The fourth getProperty argument is 0 for properties read as plain values with getString,
        // getBoolean or getInteger, and 1 for the object-valued ones (Accessvars,
        // Invalidconditions, parent).
        return  mInternal.getProperty(ii_AccessType
            , jj_AccessType, 0, "AccessType").getString() ;
    }

    public void setAccessType(String val)
        throws CacheException
    {
        // The value is wrapped in a Dataholder before being sent; each setter in this file does
        // the same with its own argument type.
        Dataholder pvalarray_Val = new Dataholder(val) ;

        // Setters pass kk in addition to ii and jj, which the getters do not use.
        mInternal.setProperty(ii_AccessType, jj_AccessType, kk_AccessType
                , 0, "AccessType", pvalarray_Val) ;
    }

    public static void checkAccessvarsValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "Accessvars"
            , ii_Accessvars, jj_Accessvars, kk_Accessvars) ;
    }

    public RelationshipObject getAccessvars()
                    throws CacheException
    {
        // Object-valued property: flag 1 and getCacheObject instead of a plain value read.
        CacheObject internal = (CacheObject) mInternal.getProperty(ii_Accessvars
            , jj_Accessvars, 1, "Accessvars").getCacheObject() ;
        // Returns null when the property holds no object; otherwise the Java wrapper comes from
        // newJavaInstance and is cast, so a wrapper of another type would raise
        // ClassCastException.
        return internal == null ? null : (RelationshipObject)internal.newJavaInstance() ;
    }

    public void setAccessvars(RelationshipObject val)
        throws CacheException
    {
        // The RelationshipObject itself is wrapped; the Java object is what gets stored, not a
        // copy of its contents.
        Dataholder pvalarray_Val = new Dataholder(val) ;

        // Flag 1 marks the value as an object reference, matching the getter.
        mInternal.setProperty(ii_Accessvars, jj_Accessvars, kk_Accessvars
                , 1, "Accessvars", pvalarray_Val) ;
    }

    public static void checkDataAccessValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "DataAccess"
            , ii_DataAccess, jj_DataAccess, kk_DataAccess) ;
    }

    public String getDataAccess()
                    throws CacheException
    {
        // Plain string property, read with flag 0 like AccessType.
        return  mInternal.getProperty(ii_DataAccess
            , jj_DataAccess, 0, "DataAccess").getString() ;
    }

    public void setDataAccess(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        // Writes through the same triple the getter reads, plus kk.
        mInternal.setProperty(ii_DataAccess, jj_DataAccess, kk_DataAccess
                , 0, "DataAccess", pvalarray_Val) ;
    }

    public static void checkDelimiterValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "Delimiter"
            , ii_Delimiter, jj_Delimiter, kk_Delimiter) ;
    }

    public String getDelimiter()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_Delimiter
            , jj_Delimiter, 0, "Delimiter").getString() ;
    }

    public void setDelimiter(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_Delimiter, jj_Delimiter, kk_Delimiter
                , 0, "Delimiter", pvalarray_Val) ;
    }

    public static void checkExpressionValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "Expression"
            , ii_Expression, jj_Expression, kk_Expression) ;
    }

    public String getExpression()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_Expression
            , jj_Expression, 0, "Expression").getString() ;
    }

    public void setExpression(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_Expression, jj_Expression, kk_Expression
                , 0, "Expression", pvalarray_Val) ;
    }

    public static void checkInvalidconditionsValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "Invalidconditions"
            , ii_Invalidconditions, jj_Invalidconditions, kk_Invalidconditions) ;
    }

    public RelationshipObject getInvalidconditions()
                    throws CacheException
    {
        // Object-valued like Accessvars: flag 1 and a null result when no object is set.
        CacheObject internal = (CacheObject) mInternal.getProperty(ii_Invalidconditions
            , jj_Invalidconditions, 1, "Invalidconditions").getCacheObject() ;
        // Cast target is RelationshipObject, as for Accessvars.
        return internal == null ? null : (RelationshipObject)internal.newJavaInstance() ;
    }

    public void setInvalidconditions(RelationshipObject val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_Invalidconditions, jj_Invalidconditions, kk_Invalidconditions
                , 1, "Invalidconditions", pvalarray_Val) ;
    }

    public static void checkKeywordErrorValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "KeywordError"
            , ii_KeywordError, jj_KeywordError, kk_KeywordError) ;
    }

    public Boolean getKeywordError()
                    throws CacheException
    {
        // Read through getBoolean rather than getString, so the Java type here is Boolean.
        return  mInternal.getProperty(ii_KeywordError
            , jj_KeywordError, 0, "KeywordError").getBoolean() ;
    }

    public void setKeywordError(Boolean val)
        throws CacheException
    {
        // The Boolean is wrapped as given; the setter applies no conversion of its own.
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError
                , 0, "KeywordError", pvalarray_Val) ;
    }

    public static void checkKeywordModifiedValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "KeywordModified"
            , ii_KeywordModified, jj_KeywordModified, kk_KeywordModified) ;
    }

    public Boolean getKeywordModified()
                    throws CacheException
    {
        // Boolean property read through getBoolean, like KeywordError.
        return  mInternal.getProperty(ii_KeywordModified
            , jj_KeywordModified, 0, "KeywordModified").getBoolean() ;
    }

    public void setKeywordModified(Boolean val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified
                , 0, "KeywordModified", pvalarray_Val) ;
    }

    public static void checkLoopInitValueValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "LoopInitValue"
            , ii_LoopInitValue, jj_LoopInitValue, kk_LoopInitValue) ;
    }

    public String getLoopInitValue()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_LoopInitValue
            , jj_LoopInitValue, 0, "LoopInitValue").getString() ;
    }

    public void setLoopInitValue(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_LoopInitValue, jj_LoopInitValue, kk_LoopInitValue
                , 0, "LoopInitValue", pvalarray_Val) ;
    }

    public static void checkNameValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "Name"
            , ii_Name, jj_Name, kk_Name) ;
    }

    public Integer getName()
                    throws CacheException
    {
        // Despite its name this property is read with getInteger and set as an Integer, unlike the
        // string-valued properties.
        return  mInternal.getProperty(ii_Name
            , jj_Name, 0, "Name").getInteger() ;
    }

    public void setName(Integer val)
        throws CacheException
    {
        // The Integer is wrapped as given in a Dataholder.
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_Name, jj_Name, kk_Name
                , 0, "Name", pvalarray_Val) ;
    }

    public static void checkNextCodeValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "NextCode"
            , ii_NextCode, jj_NextCode, kk_NextCode) ;
    }

    public String getNextCode()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_NextCode
            , jj_NextCode, 0, "NextCode").getString() ;
    }

    public void setNextCode(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_NextCode, jj_NextCode, kk_NextCode
                , 0, "NextCode", pvalarray_Val) ;
    }

    public static void checkNullMarkerValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "NullMarker"
            , ii_NullMarker, jj_NullMarker, kk_NullMarker) ;
    }

    public String getNullMarker()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_NullMarker
            , jj_NullMarker, 0, "NullMarker").getString() ;
    }

    public void setNullMarker(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_NullMarker, jj_NullMarker, kk_NullMarker
                , 0, "NullMarker", pvalarray_Val) ;
    }

    public static void checkStartValueValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "StartValue"
            , ii_StartValue, jj_StartValue, kk_StartValue) ;
    }

    public String getStartValue()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_StartValue
            , jj_StartValue, 0, "StartValue").getString() ;
    }

    public void setStartValue(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_StartValue, jj_StartValue, kk_StartValue
                , 0, "StartValue", pvalarray_Val) ;
    }

    public static void checkStopExpressionValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "StopExpression"
            , ii_StopExpression, jj_StopExpression, kk_StopExpression) ;
    }

    public String getStopExpression()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_StopExpression
            , jj_StopExpression, 0, "StopExpression").getString() ;
    }

    public void setStopExpression(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_StopExpression, jj_StopExpression, kk_StopExpression
                , 0, "StopExpression", pvalarray_Val) ;
    }

    public static void checkStopValueValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "StopValue"
            , ii_StopValue, jj_StopValue, kk_StopValue) ;
    }

    public String getStopValue()
                    throws CacheException
    {
        // Plain string property read with flag 0.
        return  mInternal.getProperty(ii_StopValue
            , jj_StopValue, 0, "StopValue").getString() ;
    }

    public void setStopValue(String val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        mInternal.setProperty(ii_StopValue, jj_StopValue, kk_StopValue
                , 0, "StopValue", pvalarray_Val) ;
    }

    public static void checkparentValid(Database dbase) throws CacheException
    {
        checkZobjValid(dbase, CACHE_CLASS_NAME, "parent"
            , ii_parent, jj_parent, kk_parent) ;
    }

    public CompiledStorageSQLMap getparent()
                    throws CacheException
    {
        // Object-valued property with flag 1; its wrapper type is CompiledStorageSQLMap rather
        // than RelationshipObject.
        CacheObject internal = (CacheObject) mInternal.getProperty(ii_parent
            , jj_parent, 1, "parent").getCacheObject() ;
        // Null when no parent object is set; otherwise the newJavaInstance wrapper cast to
        // CompiledStorageSQLMap.
        return internal == null ? null : (CompiledStorageSQLMap)internal.newJavaInstance() ;
    }

    public void setparent(CompiledStorageSQLMap val)
        throws CacheException
    {
        Dataholder pvalarray_Val = new Dataholder(val) ;

        // Flag 1 stores the parent as an object reference, matching getparent.
        mInternal.setProperty(ii_parent, jj_parent, kk_parent
                , 1, "parent", pvalarray_Val) ;
    }

    public static Boolean sys_BMEBuilt(Database dbase, StringHolder pval_property)
                        throws CacheException
    {

        Dataholder[] pvalarray_property = new Dataholder[1] ;
        // Each entry names a by-reference argument as its array index plus one; here the single
        // argument at index 0 is entry 1.
        int[] nByRefParms_property = new int [1] ;
        // Sends the holder's current value, so the caller's input goes in before the server can
        // replace it.
        pvalarray_property[0] = Dataholder.create(pval_property.value) ;
        nByRefParms_property[0] = 1 ;

        // With a by-reference list, runClassMethod returns an array: element 0 is the method
        // result, followed by one element per by-reference argument in the order of nByRefParms.
        Dataholder[] pvalReturns = dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%BMEBuilt", nByRefParms_property, pvalarray_property, 0) ;

        // Copies the returned by-reference value back into the caller's holder before the Boolean
        // result is taken from element 0.
        pval_property.set(pvalReturns[1].getString());

        return
            pvalReturns[0].getBoolean() ;
    }

    public static void sys_BuildIndices(Database dbase)
        throws CacheException
    {
        // An empty argument array calls the server method with no arguments; each parameterless
        // sys_ overload below does the same.
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        // The returned status goes to parseStatus instead of back to the caller, which is why
        // these methods are void.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%BuildIndices", pvalarray_Null, 0)) ;
    }

    public static void sys_BuildIndices(Database dbase, SList pval_IndexName)
        throws CacheException
    {
        Dataholder[] pvalarray_IndexName = new Dataholder[1] ;

        // The whole SList travels as one argument in one Dataholder.
        pvalarray_IndexName[0] = new Dataholder(pval_IndexName) ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%BuildIndices", pvalarray_IndexName, 0)) ;
    }

    public static void sys_CheckUnique(Database dbase)
        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%CheckUnique", pvalarray_Null, 0)) ;
    }

    public static void sys_CheckUnique(Database dbase, SList pval_IndexName)
        throws CacheException
    {
        Dataholder[] pvalarray_IndexName = new Dataholder[1] ;

        pvalarray_IndexName[0] = new Dataholder(pval_IndexName) ;


        // Same call as the no-argument overload, with the index list as its only argument.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%CheckUnique", pvalarray_IndexName, 0)) ;
    }

    public static String sys_ClassName(Database dbase, Boolean pval_fullExtent)
                        throws CacheException
    {
        Dataholder[] pvalarray_fullExtent = new Dataholder[1] ;

        pvalarray_fullExtent[0] = new Dataholder(pval_fullExtent) ;


        // The single result is returned as a string directly, with no status check.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%ClassName", pvalarray_fullExtent, 0)
                 .getString() ;
    }

    public static void sys_Delete(Database dbase)
        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%Delete", pvalarray_Null, 0)) ;
    }

    public static void sys_Delete(Database dbase, Oid pval_id)
        throws CacheException
    {
        Dataholder[] pvalarray_id = new Dataholder[1] ;

        pvalarray_id[0] = new Dataholder(pval_id) ;


        // The Oid is wrapped as the only argument.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%Delete", pvalarray_id, 0)) ;
    }

    public static void sys_Delete(Database dbase, Oid pval_id, Integer pval_concurrency)
        throws CacheException
    {
        Dataholder[] pvalarray_id = new Dataholder[2] ;

        // Argument order matters: id first, then concurrency, matching their array positions.
        pvalarray_id[0] = new Dataholder(pval_id) ;

        pvalarray_id[1] = new Dataholder(pval_concurrency) ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%Delete", pvalarray_id, 0)) ;
    }

    public static void sys_DeleteExtent(Database dbase, Integer pval_concurrency, StringHolder pval_start, StringHolder pval_end)
                        throws CacheException
    {

        // Three arguments, two of them by reference. For example, concurrency sits at index 0 and
        // is sent by value, start at index 1 is listed as entry 2, and end at index 2 is listed as
        // entry 3.
        Dataholder[] pvalarray_concurrency_start_end = new Dataholder[3] ;
        int[] nByRefParms_concurrency_start_end = new int [2] ;
        pvalarray_concurrency_start_end[0] = new Dataholder(pval_concurrency) ;
        pvalarray_concurrency_start_end[1] = Dataholder.create(pval_start.value) ;
        nByRefParms_concurrency_start_end[0] = 2 ;
        pvalarray_concurrency_start_end[2] = Dataholder.create(pval_end.value) ;
        nByRefParms_concurrency_start_end[1] = 3 ;

        // The result array has three elements: 0 is the status, 1 the new start value and 2 the
        // new end value, following the entries 2 then 3 in nByRefParms.
        Dataholder[] pvalReturns = dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%DeleteExtent", nByRefParms_concurrency_start_end, pvalarray_concurrency_start_end, 0) ;

        // Both holders are updated before the status is parsed, so they already hold the returned
        // values even if parseStatus then reports an error.
        pval_start.set(pvalReturns[1].getString());
        pval_end.set(pvalReturns[2].getString());
        dbase.parseStatus(pvalReturns[0]) ;

    }

    public static void sys_DeleteId(Database dbase, String pval_id)
        throws CacheException
    {
        Dataholder[] pvalarray_id = new Dataholder[1] ;

        // Takes the id as a String, unlike sys_Delete, which takes an Oid.
        pvalarray_id[0] = new Dataholder(pval_id) ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%DeleteId", pvalarray_id, 0)) ;
    }

    public static void sys_DeleteId(Database dbase, String pval_id, Integer pval_concurrency)
        throws CacheException
    {
        Dataholder[] pvalarray_id = new Dataholder[2] ;

        pvalarray_id[0] = new Dataholder(pval_id) ;

        // Concurrency follows the id as the second argument.
        pvalarray_id[1] = new Dataholder(pval_concurrency) ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%DeleteId", pvalarray_id, 0)) ;
    }

    public static Boolean sys_Exists(Database dbase, Oid pval_oid)
                        throws CacheException
    {
        Dataholder[] pvalarray_oid = new Dataholder[1] ;

        pvalarray_oid[0] = new Dataholder(pval_oid) ;


        // Result is read as a Boolean with no status check.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%Exists", pvalarray_oid, 0)
                 .getBoolean() ;
    }

    public static Boolean sys_ExistsId(Database dbase, String pval_id)
                        throws CacheException
    {
        Dataholder[] pvalarray_id = new Dataholder[1] ;

        pvalarray_id[0] = new Dataholder(pval_id) ;


        // Same as sys_Exists but keyed by a String id instead of an Oid.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%ExistsId", pvalarray_id, 0)
                 .getBoolean() ;
    }

    public static Integer sys_Extends(Database dbase, String pval_class)
                        throws CacheException
    {
        Dataholder[] pvalarray_class = new Dataholder[1] ;

        pvalarray_class[0] = new Dataholder(pval_class) ;


        // Result is read with getInteger, not getBoolean.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%Extends", pvalarray_class, 0)
                 .getInteger() ;
    }

    public static String sys_GetParameter(Database dbase)
                        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        // Called with no arguments; the result is returned as a string.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%GetParameter", pvalarray_Null, 0)
                 .getString() ;
    }

    public static String sys_GetParameter(Database dbase, String pval_parm)
                        throws CacheException
    {
        Dataholder[] pvalarray_parm = new Dataholder[1] ;

        pvalarray_parm[0] = new Dataholder(pval_parm) ;


        // The parameter name is the only argument; the value comes back as a string.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%GetParameter", pvalarray_parm, 0)
                 .getString() ;
    }

    public static Integer sys_IsA(Database dbase, String pval_fullname)
                        throws CacheException
    {
        Dataholder[] pvalarray_fullname = new Dataholder[1] ;

        pvalarray_fullname[0] = new Dataholder(pval_fullname) ;


        // Result is read with getInteger, like sys_Extends.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%IsA", pvalarray_fullname, 0)
                 .getInteger() ;
    }

    public static void sys_KillExtent(Database dbase)
        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        // Status-returning call with no arguments, checked by parseStatus.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%KillExtent", pvalarray_Null, 0)) ;
    }

    public static String sys_PackageName(Database dbase)
                        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        // Returns the server's string result directly.
        return
            dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%PackageName", pvalarray_Null, 0)
                 .getString() ;
    }

    public static void sys_PurgeIndices(Database dbase)
        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        // Parameterless form; the SList overload below sends an index list instead.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%PurgeIndices", pvalarray_Null, 0)) ;
    }

    public static void sys_PurgeIndices(Database dbase, SList pval_IndexName)
        throws CacheException
    {
        Dataholder[] pvalarray_IndexName = new Dataholder[1] ;

        pvalarray_IndexName[0] = new Dataholder(pval_IndexName) ;


        // Same method name as above, with the index list as its only argument.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%PurgeIndices", pvalarray_IndexName, 0)) ;
    }

    public static void sys_SortBegin(Database dbase)
        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%SortBegin", pvalarray_Null, 0)) ;
    }

    public static void sys_SortBegin(Database dbase, SList pval_IndexArray)
        throws CacheException
    {
        Dataholder[] pvalarray_IndexArray = new Dataholder[1] ;

        pvalarray_IndexArray[0] = new Dataholder(pval_IndexArray) ;


        // Second SortBegin form: one SList argument.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%SortBegin", pvalarray_IndexArray, 0)) ;
    }

    public static void sys_SortBegin(Database dbase, SList pval_IndexArray, Integer pval_Global)
        throws CacheException
    {
        Dataholder[] pvalarray_IndexArray = new Dataholder[2] ;

        pvalarray_IndexArray[0] = new Dataholder(pval_IndexArray) ;

        // Third form adds pval_Global as the second argument after the index list.
        pvalarray_IndexArray[1] = new Dataholder(pval_Global) ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%SortBegin", pvalarray_IndexArray, 0)) ;
    }

    public static void sys_SortEnd(Database dbase)
        throws CacheException
    {
        Dataholder[] pvalarray_Null = new Dataholder[0] ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%SortEnd", pvalarray_Null, 0)) ;
    }

    public static void sys_SortEnd(Database dbase, SList pval_IndexArray)
        throws CacheException
    {
        Dataholder[] pvalarray_IndexArray = new Dataholder[1] ;

        pvalarray_IndexArray[0] = new Dataholder(pval_IndexArray) ;


        // SortEnd overloads send the same argument shapes as the SortBegin overloads.
        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%SortEnd", pvalarray_IndexArray, 0)) ;
    }

    public static void sys_SortEnd(Database dbase, SList pval_IndexArray, Integer pval_Global)
        throws CacheException
    {
        Dataholder[] pvalarray_IndexArray = new Dataholder[2] ;

        pvalarray_IndexArray[0] = new Dataholder(pval_IndexArray) ;

        // pval_Global is sent second, after the index list.
        pvalarray_IndexArray[1] = new Dataholder(pval_Global) ;


        dbase.parseStatus(dbase.runClassMethod(CACHE_CLASS_NAME
                                    , "%SortEnd", pvalarray_IndexArray, 0)) ;
    }

    public static CacheQuery query_Extent(Database dbase)
    		throws CacheException
    {
    	// The query name is a literal equal to CACHE_CLASS_NAME followed by "_Extent", so it does
    	// not follow a change to that field.
    	return new CacheQuery(dbase,
    			"%Dictionary.CompiledStorageSQLMapSub_Extent", 0, 0) ;
    }

        /**
         * Resolves a class by name for the lazy Class cache, and needs no checked exception at its
         * call sites.
         */
        static Class classForName(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException ex) {
                // Rethrows as NoClassDefFoundError, an unchecked Error that keeps the original
                // message, so callers declaring only CacheException still compile.
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
    
}
