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

/**
 * Java proxy for the server class %Dictionary.CompiledMethod. Every getter and setter reads or
 * writes the server object through mInternal, so each call can throw CacheException. The Java
 * object holds no copy of any property value.
 */
public class CompiledMethod extends Persistent {

    /*
     *  These statics and all of the remaining statics are for internal use of the mapped class.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.CompiledMethod";



    /**
     * Every property has a triple of ii_, jj_ and kk_ numbers. The triple is passed unchanged to
     * getProperty, setProperty and checkZobjValid, so the three must always be edited together.
     */
    private static int ii_Abstract = 3;
    private static int jj_Abstract = 0;
    private static int kk_Abstract = 3;

    private static int ii_ClassMethod = 4;
    private static int jj_ClassMethod = 0;
    private static int kk_ClassMethod = 4;

    private static int ii_ClientName = 5;
    private static int jj_ClientName = 0;
    private static int kk_ClientName = 5;

    private static int ii_CodeMode = 6;
    private static int jj_CodeMode = 0;
    private static int kk_CodeMode = 6;

    private static int ii_CompilerGenerated = 7;
    private static int jj_CompilerGenerated = 0;
    private static int kk_CompilerGenerated = 7;

    private static int ii_DefaultArgs = 8;
    private static int jj_DefaultArgs = 0;
    private static int kk_DefaultArgs = 8;

    private static int ii_Description = 9;
    private static int jj_Description = 0;
    private static int kk_Description = 9;

    private static int ii_Final = 10;
    private static int jj_Final = 0;
    private static int kk_Final = 10;

    private static int ii_FormalSpec = 11;
    private static int jj_FormalSpec = 0;
    private static int kk_FormalSpec = 11;

    private static int ii_FormalSpecParsed = 12;
    private static int jj_FormalSpecParsed = 0;
    private static int kk_FormalSpecParsed = 12;

    private static int ii_FormalType = 13;
    private static int jj_FormalType = 0;
    private static int kk_FormalType = 13;

    private static int ii_GenerateAfter = 14;
    private static int jj_GenerateAfter = 0;
    private static int kk_GenerateAfter = 14;

    /**
     * Up to _Id, each ii_ value equals its kk_ value (15 and 15). From Implementation on, ii_ runs
     * one ahead (17 against 16), so the two numbers cannot be derived from each other.
     */
    private static int ii__Id = 15;
    private static int jj__Id = 0;
    private static int kk__Id = 15;

    private static int ii_Implementation = 17;
    private static int jj_Implementation = 0;
    private static int kk_Implementation = 16;

    private static int ii_InheritedId = 18;
    private static int jj_InheritedId = 0;
    private static int kk_InheritedId = 17;

    private static int ii_KeywordError = 19;
    private static int jj_KeywordError = 0;
    private static int kk_KeywordError = 18;

    private static int ii_KeywordModified = 20;
    private static int jj_KeywordModified = 0;
    private static int kk_KeywordModified = 19;

    private static int ii_Label = 21;
    private static int jj_Label = 0;
    private static int kk_Label = 20;

    private static int ii_Language = 22;
    private static int jj_Language = 0;
    private static int kk_Language = 21;

    private static int ii_Name = 23;
    private static int jj_Name = 0;
    private static int kk_Name = 22;

    private static int ii_NoContext = 24;
    private static int jj_NoContext = 0;
    private static int kk_NoContext = 23;

    private static int ii_NotForProperty = 25;
    private static int jj_NotForProperty = 0;
    private static int kk_NotForProperty = 24;

    private static int ii_NotInheritable = 26;
    private static int jj_NotInheritable = 0;
    private static int kk_NotInheritable = 25;

    private static int ii_OptimizedMAC = 27;
    private static int jj_OptimizedMAC = 0;
    private static int kk_OptimizedMAC = 26;

    private static int ii_OptimizedRun = 28;
    private static int jj_OptimizedRun = 0;
    private static int kk_OptimizedRun = 27;

    private static int ii_Origin = 29;
    private static int jj_Origin = 0;
    private static int kk_Origin = 28;

    private static int ii_OriginalName = 30;
    private static int jj_OriginalName = 0;
    private static int kk_OriginalName = 29;

    private static int ii_PlaceAfter = 31;
    private static int jj_PlaceAfter = 0;
    private static int kk_PlaceAfter = 30;

    private static int ii_Private = 32;
    private static int jj_Private = 0;
    private static int kk_Private = 31;

    private static int ii_ProcedureBlock = 33;
    private static int jj_ProcedureBlock = 0;
    private static int kk_ProcedureBlock = 32;

    private static int ii_PublicList = 34;
    private static int jj_PublicList = 0;
    private static int kk_PublicList = 33;

    private static int ii_ReturnType = 35;
    private static int jj_ReturnType = 0;
    private static int kk_ReturnType = 34;

    private static int ii_RtnLabel = 36;
    private static int jj_RtnLabel = 0;
    private static int kk_RtnLabel = 35;

    private static int ii_Runnable = 37;
    private static int jj_Runnable = 0;
    private static int kk_Runnable = 36;

    private static int ii_RuntimeClient = 38;
    private static int jj_RuntimeClient = 0;
    private static int kk_RuntimeClient = 37;

    private static int ii_RuntimeCodeMode = 39;
    private static int jj_RuntimeCodeMode = 0;
    private static int kk_RuntimeCodeMode = 38;

    /**
     * The gap widens here. ii_ jumps from 39 to 41 while kk_ goes from 38 to 39, so ii_ is now two
     * ahead. Keep both sequences exactly as listed.
     */
    private static int ii_RuntimeImplementation = 41;
    private static int jj_RuntimeImplementation = 0;
    private static int kk_RuntimeImplementation = 39;

    private static int ii_RuntimeLanguage = 42;
    private static int jj_RuntimeLanguage = 0;
    private static int kk_RuntimeLanguage = 40;

    private static int ii_SequenceNumber = 43;
    private static int jj_SequenceNumber = 0;
    private static int kk_SequenceNumber = 41;

    private static int ii_ServerOnly = 44;
    private static int jj_ServerOnly = 0;
    private static int kk_ServerOnly = 42;

    private static int ii_SoapBindingStyle = 45;
    private static int jj_SoapBindingStyle = 0;
    private static int kk_SoapBindingStyle = 43;

    private static int ii_SoapBodyUse = 46;
    private static int jj_SoapBodyUse = 0;
    private static int kk_SoapBodyUse = 44;

    private static int ii_SoapNameSpace = 47;
    private static int jj_SoapNameSpace = 0;
    private static int kk_SoapNameSpace = 45;

    private static int ii_SqlName = 48;
    private static int jj_SqlName = 0;
    private static int kk_SqlName = 46;

    private static int ii_SqlProc = 49;
    private static int jj_SqlProc = 0;
    private static int kk_SqlProc = 47;

    private static int ii_Stub = 50;
    private static int jj_Stub = 0;
    private static int kk_Stub = 48;

    private static int ii_TagGenerator = 51;
    private static int jj_TagGenerator = 0;
    private static int kk_TagGenerator = 49;

    private static int ii_UserActualType = 52;
    private static int jj_UserActualType = 0;
    private static int kk_UserActualType = 50;

    private static int ii_WebMethod = 53;
    private static int jj_WebMethod = 0;
    private static int kk_WebMethod = 51;

    /**
     * ii_ skips 54 and kk_ stays contiguous at 52, so ii_ leads by three for parent. Every jj_
     * value is 0 throughout.
     */
    private static int ii_parent = 55;
    private static int jj_parent = 0;
    private static int kk_parent = 52;

    /**
     * This is a lazily filled cache of the Class object for this type. It is used by
     * checkAllFieldsValid and checkAllMethods, and is assigned on first use through class$.
     */
    static Class class$com$selberix$classes$Dictionary$CompiledMethod;



    /*
     *  Constructor <code>CompiledMethod</code>
     *
     *
     *  @param co   The underlying <code>CacheObject</code> instance.
     */

    public CompiledMethod (CacheObject co) throws CacheException
    {
        // Wraps an existing server object. No new server instance is created here.
        super(co);
    }




    /*
     *  Constructor <code>CompiledMethod</code>
     *
     *  Create and initialize a new <code>CompiledMethod</code> instance.
     *
     *  @param database     A <code>Database</code> instance which will be used for
     *                      this and subsequent interactions with the system.
     */
    public CompiledMethod (Database database) throws CacheException
    {
        // Creates a new server instance. The cast means the database must be a SysDatabase; any
        // other Database implementation fails with ClassCastException before the object is
        // created.
        super (((SysDatabase) database).newCacheObject(CACHE_CLASS_NAME));
    }


    /*
     * Open an existing instance of this class in the underlying system.
     *
     */

    public static RegisteredObject _open(Database db, com.selberix.objects.Id id) throws CacheException
    {
        // The id is sent as its string form. newJavaInstance picks the Java class to build, and
        // the result is only cast to RegisteredObject, so callers must cast further themselves.
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }

    /**
     * Same as the plain open, but passes the given concurrency through to the server open.
     */
    public static RegisteredObject _open(Database db, com.selberix.objects.Id id, int concurrency) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
    }

    /**
     * Opens by the oid's raw data instead of an id string.
     */
    public static RegisteredObject _open(Database db, com.selberix.objects.Oid oid) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    /**
     * Oid open that also passes the concurrency value through.
     */
    public static RegisteredObject _open(Database db, com.selberix.objects.Oid oid, int concurrency) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
    }



    /*
     * Delete an existing instance of this class from the underlying system.
     *
     */
    public static void delete(Database database, Id id) throws CacheException
    {
        ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Delete that also passes concurrency through to deleteObject.
     */
    public static void delete(Database database, Id id, int concurrency) throws CacheException
    {
        ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }


    /**
     * Alias that only forwards to delete(database, id).
     */
    public static void _deleteId(Database database, Id id) throws CacheException
    {
        delete(database, id);
    }

    /**
     * Alias that only forwards to delete(database, id, concurrency).
     */
    public static void _deleteId(Database database, Id id, int concurrency) throws CacheException
    {
        delete(database, id, concurrency);
    }


    /*
     * Check the existence of an instance of this class in the underlying system.
     *
     */
    public static boolean exists(Database database, Id id) throws CacheException
    {
        // Asks the server whether an object of this class with the given id exists. Nothing is
        // opened.
        return ((SysDatabase) database).existsObject(CACHE_CLASS_NAME, id);
    }

    public static Boolean _existsId(Database database, Id id) throws CacheException
    {
        // Boxes the primitive result of exists for callers that need an object.
        return new Boolean(exists(database, id));
    }


    /*
     *  Return the name of the cache class which underlies this class.
     */
    public static String getCacheClassName()
    {
        // Returns the server class name as a static value. No database round trip is made.
        return CACHE_CLASS_NAME;
    }


    /*
     *  Return the <code>CacheClass</code> instance which underlies this class.
     */
    public CacheClass getCacheClass() throws CacheException
    {
        // Comes from the wrapped server object, so it needs a live instance.
        return mInternal.getCacheClass();
    }


    /*
     *  Verify this class, and all of its meta-data, against the server.
     *
     */
    public static void checkAllFieldsValid(Database database) throws CacheException
    {
        // Fills the cached Class on first use, then reuses it. If the class cannot be loaded,
        // class$ turns that into NoClassDefFoundError.
        checkAllFieldsValid(database, CACHE_CLASS_NAME, class$com$selberix$classes$Dictionary$CompiledMethod == null ? (class$com$selberix$classes$Dictionary$CompiledMethod = class$("com.selberix.classes.Dictionary.CompiledMethod")) : class$com$selberix$classes$Dictionary$CompiledMethod );
    }


    /*
     *  Check the existence of an instance of this class in the underlying system.
     *
     */
    public static boolean exists (Database database, Oid oid) throws CacheException
    {
        // Oid form of exists. It delegates to the inherited three-argument check, passing this
        // class name.
        return exists(database, oid, CACHE_CLASS_NAME);
    }



    /*
     *  Verify this class, and all of its meta-data, against the server.
     *
     */
    public static void checkAllMethods(Database database) throws CacheException
    {
        // Uses the same lazily cached Class as checkAllFieldsValid.
        checkAllMethods(database, CACHE_CLASS_NAME, class$com$selberix$classes$Dictionary$CompiledMethod == null ? (class$com$selberix$classes$Dictionary$CompiledMethod = class$("com.selberix.classes.Dictionary.CompiledMethod")) : class$com$selberix$classes$Dictionary$CompiledMethod );
    }





    /*
     *  Checks that the Abstract property is valid (internal use only).
     */
    public static void checkAbstractValid(Database database) throws CacheException
    {
        // The name given to the server is the server property name. The triple must match the one
        // used by the getter and setter.
        checkZobjValid(database, CACHE_CLASS_NAME, "Abstract", ii_Abstract, jj_Abstract, kk_Abstract);
    }

    /*
     *  Get the value of the Abstract property.
     */
    public java.lang.Boolean getAbstract() throws CacheException
    {
        // The fourth argument is 0 for literal properties. Object-valued properties (the streams
        // and parent) use 1.
        return (java.lang.Boolean ) mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean();
    }


    /*
     *  Set the value of the Abstract property.
     */
    public void setAbstract(java.lang.Boolean value) throws CacheException
    {
        // Wraps the value for transfer to the server.
        Dataholder h = new Dataholder((Boolean) value);
        // setProperty takes kk_ as well as ii_ and jj_; getProperty takes only ii_ and jj_.
        mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", h);
    }




    /*
     *  Checks that the ClassMethod property is valid (internal use only).
     */
    public static void checkClassMethodValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "ClassMethod", ii_ClassMethod, jj_ClassMethod, kk_ClassMethod);
    }

    /*
     *  Get the value of the ClassMethod property.
     */
    public java.lang.Boolean getClassMethod() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_ClassMethod, jj_ClassMethod, 0, "ClassMethod").getBoolean();
    }


    /*
     *  Set the value of the ClassMethod property.
     */
    public void setClassMethod(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_ClassMethod, jj_ClassMethod, kk_ClassMethod, 0, "ClassMethod", h);
    }




    /*
     *  Checks that the ClientName property is valid (internal use only).
     */
    public static void checkClientNameValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "ClientName", ii_ClientName, jj_ClientName, kk_ClientName);
    }

    /*
     *  Get the value of the ClientName property.
     */
    public java.lang.String getClientName() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString();
    }


    /*
     *  Set the value of the ClientName property.
     */
    public void setClientName(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", h);
    }




    /*
     *  Checks that the CodeMode property is valid (internal use only).
     */
    public static void checkCodeModeValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "CodeMode", ii_CodeMode, jj_CodeMode, kk_CodeMode);
    }

    /*
     *  Get the value of the CodeMode property.
     */
    public java.lang.String getCodeMode() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_CodeMode, jj_CodeMode, 0, "CodeMode").getString();
    }


    /*
     *  Set the value of the CodeMode property.
     */
    public void setCodeMode(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_CodeMode, jj_CodeMode, kk_CodeMode, 0, "CodeMode", h);
    }




    /*
     *  Checks that the CompilerGenerated property is valid (internal use only).
     */
    public static void checkCompilerGeneratedValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "CompilerGenerated", ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated);
    }

    /*
     *  Get the value of the CompilerGenerated property.
     */
    public java.lang.Boolean getCompilerGenerated() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_CompilerGenerated, jj_CompilerGenerated, 0, "CompilerGenerated").getBoolean();
    }


    /*
     *  Set the value of the CompilerGenerated property.
     */
    public void setCompilerGenerated(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated, 0, "CompilerGenerated", h);
    }




    /*
     *  Checks that the DefaultArgs property is valid (internal use only).
     */
    public static void checkDefaultArgsValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "DefaultArgs", ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs);
    }

    /*
     *  Get the value of the DefaultArgs property.
     */
    public java.lang.String getDefaultArgs() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_DefaultArgs, jj_DefaultArgs, 0, "DefaultArgs").getString();
    }


    /*
     *  Set the value of the DefaultArgs property.
     */
    public void setDefaultArgs(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs, 0, "DefaultArgs", h);
    }




    /*
     *  Checks that the Description property is valid (internal use only).
     */
    public static void checkDescriptionValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
    }

    /*
     *  Get the value of the Description property.
     */
    public java.lang.String getDescription() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
    }


    /*
     *  Set the value of the Description property.
     */
    public void setDescription(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", h);
    }




    /*
     *  Checks that the Final property is valid (internal use only).
     */
    public static void checkFinalValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
    }

    /*
     *  Get the value of the Final property.
     */
    public java.lang.Boolean getFinal() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
    }


    /*
     *  Set the value of the Final property.
     */
    public void setFinal(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", h);
    }




    /*
     *  Checks that the FormalSpec property is valid (internal use only).
     */
    public static void checkFormalSpecValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "FormalSpec", ii_FormalSpec, jj_FormalSpec, kk_FormalSpec);
    }

    /*
     *  Get the value of the FormalSpec property.
     */
    public java.lang.String getFormalSpec() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_FormalSpec, jj_FormalSpec, 0, "FormalSpec").getString();
    }


    /*
     *  Set the value of the FormalSpec property.
     */
    public void setFormalSpec(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_FormalSpec, jj_FormalSpec, kk_FormalSpec, 0, "FormalSpec", h);
    }




    /*
     *  Checks that the FormalSpecParsed property is valid (internal use only).
     */
    public static void checkFormalSpecParsedValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "FormalSpecParsed", ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed);
    }

    /*
     *  Get the value of the FormalSpecParsed property.
     */
    public java.lang.String getFormalSpecParsed() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, 0, "FormalSpecParsed").getString();
    }


    /*
     *  Set the value of the FormalSpecParsed property.
     */
    public void setFormalSpecParsed(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed, 0, "FormalSpecParsed", h);
    }




    /*
     *  Checks that the FormalType property is valid (internal use only).
     */
    public static void checkFormalTypeValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "FormalType", ii_FormalType, jj_FormalType, kk_FormalType);
    }

    /*
     *  Get the value of the FormalType property.
     */
    public java.lang.String getFormalType() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_FormalType, jj_FormalType, 0, "FormalType").getString();
    }


    /*
     *  Set the value of the FormalType property.
     */
    public void setFormalType(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_FormalType, jj_FormalType, kk_FormalType, 0, "FormalType", h);
    }




    /*
     *  Checks that the GenerateAfter property is valid (internal use only).
     */
    public static void checkGenerateAfterValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "GenerateAfter", ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter);
    }

    /*
     *  Get the value of the GenerateAfter property.
     */
    public java.lang.String getGenerateAfter() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_GenerateAfter, jj_GenerateAfter, 0, "GenerateAfter").getString();
    }


    /*
     *  Set the value of the GenerateAfter property.
     */
    public void setGenerateAfter(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter, 0, "GenerateAfter", h);
    }




    /*
     *  Checks that the _Id property is valid (internal use only).
     */
    public static void check_IdValid(Database database) throws CacheException
    {
        // The server property is named "Id", not "_Id". The Java member is prefixed because the
        // server name differs from the Java accessor name.
        checkZobjValid(database, CACHE_CLASS_NAME, "Id", ii__Id, jj__Id, kk__Id);
    }

    /*
     *  Get the value of the _Id property.
     */
    public java.lang.Integer get_Id() throws CacheException
    {
        // Same "Id" server name as in the check and setter; all three must stay in step.
        return (java.lang.Integer ) mInternal.getProperty(ii__Id, jj__Id, 0, "Id").getInteger();
    }


    /*
     *  Set the value of the _Id property.
     */
    public void set_Id(java.lang.Integer value) throws CacheException
    {
        Dataholder h = new Dataholder((Integer) value);
        // Writes through the server name "Id".
        mInternal.setProperty(ii__Id, jj__Id, kk__Id, 0, "Id", h);
    }




    /*
     *  Checks that the Implementation property is valid (internal use only).
     */
    public static void checkImplementationValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Implementation", ii_Implementation, jj_Implementation, kk_Implementation);
    }

    /*
     *  Get the value of the Implementation stream object as a read-stream.
     */
    public CacheReader getImplementationIn() throws CacheException
    {
        // Fetches the stream as an object property (flag 1). Each call fetches it again, and no
        // reader is cached.
        CacheObject co = (CacheObject) mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();
        // The reader is built by the database from the stream object.
        return mInternal.getDatabase().getReader(co);
    }

    /*
     *  Get the value of the Implementation stream object as a write-stream.
     */
    public CacheWriter getImplementationOut() throws CacheException
    {
        // Fetches the same stream property as getImplementationIn, but hands it to the database as
        // a writer.
        CacheObject co = (CacheObject) mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();
        // A writer obtained here writes to the same server stream that getImplementationIn reads.
        return mInternal.getDatabase().getWriter(co);
    }


    /*
     *  Checks that the InheritedId property is valid (internal use only).
     */
    public static void checkInheritedIdValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "InheritedId", ii_InheritedId, jj_InheritedId, kk_InheritedId);
    }

    /*
     *  Get the value of the InheritedId property.
     */
    public java.lang.Boolean getInheritedId() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_InheritedId, jj_InheritedId, 0, "InheritedId").getBoolean();
    }


    /*
     *  Set the value of the InheritedId property.
     */
    public void setInheritedId(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_InheritedId, jj_InheritedId, kk_InheritedId, 0, "InheritedId", h);
    }




    /*
     *  Checks that the KeywordError property is valid (internal use only).
     */
    public static void checkKeywordErrorValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
    }

    /*
     *  Get the value of the KeywordError property.
     */
    public java.lang.Boolean getKeywordError() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
    }


    /*
     *  Set the value of the KeywordError property.
     */
    public void setKeywordError(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", h);
    }




    /*
     *  Checks that the KeywordModified property is valid (internal use only).
     */
    public static void checkKeywordModifiedValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
    }

    /*
     *  Get the value of the KeywordModified property.
     */
    public java.lang.Boolean getKeywordModified() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
    }


    /*
     *  Set the value of the KeywordModified property.
     */
    public void setKeywordModified(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", h);
    }




    /*
     *  Checks that the Label property is valid (internal use only).
     */
    public static void checkLabelValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Label", ii_Label, jj_Label, kk_Label);
    }

    /*
     *  Get the value of the Label property.
     */
    public java.lang.String getLabel() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_Label, jj_Label, 0, "Label").getString();
    }


    /*
     *  Set the value of the Label property.
     */
    public void setLabel(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_Label, jj_Label, kk_Label, 0, "Label", h);
    }




    /*
     *  Checks that the Language property is valid (internal use only).
     */
    public static void checkLanguageValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Language", ii_Language, jj_Language, kk_Language);
    }

    /*
     *  Get the value of the Language property.
     */
    public java.lang.String getLanguage() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString();
    }


    /*
     *  Set the value of the Language property.
     */
    public void setLanguage(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", h);
    }




    /*
     *  Checks that the Name property is valid (internal use only).
     */
    public static void checkNameValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }

    /*
     *  Get the value of the Name property.
     */
    public java.lang.String getName() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
    }


    /*
     *  Set the value of the Name property.
     */
    public void setName(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", h);
    }




    /*
     *  Checks that the NoContext property is valid (internal use only).
     */
    public static void checkNoContextValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "NoContext", ii_NoContext, jj_NoContext, kk_NoContext);
    }

    /*
     *  Get the value of the NoContext property.
     */
    public java.lang.Boolean getNoContext() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_NoContext, jj_NoContext, 0, "NoContext").getBoolean();
    }


    /*
     *  Set the value of the NoContext property.
     */
    public void setNoContext(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_NoContext, jj_NoContext, kk_NoContext, 0, "NoContext", h);
    }




    /*
     *  Checks that the NotForProperty property is valid (internal use only).
     */
    public static void checkNotForPropertyValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "NotForProperty", ii_NotForProperty, jj_NotForProperty, kk_NotForProperty);
    }

    /*
     *  Get the value of the NotForProperty property.
     */
    public java.lang.Boolean getNotForProperty() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_NotForProperty, jj_NotForProperty, 0, "NotForProperty").getBoolean();
    }


    /*
     *  Set the value of the NotForProperty property.
     */
    public void setNotForProperty(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_NotForProperty, jj_NotForProperty, kk_NotForProperty, 0, "NotForProperty", h);
    }




    /*
     *  Checks that the NotInheritable property is valid (internal use only).
     */
    public static void checkNotInheritableValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "NotInheritable", ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);
    }

    /*
     *  Get the value of the NotInheritable property.
     */
    public java.lang.Boolean getNotInheritable() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable").getBoolean();
    }


    /*
     *  Set the value of the NotInheritable property.
     */
    public void setNotInheritable(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", h);
    }




    /*
     *  Checks that the OptimizedMAC property is valid (internal use only).
     */
    public static void checkOptimizedMACValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "OptimizedMAC", ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC);
    }

    /*
     *  Get the value of the OptimizedMAC property.
     */
    public java.lang.String getOptimizedMAC() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_OptimizedMAC, jj_OptimizedMAC, 0, "OptimizedMAC").getString();
    }


    /*
     *  Set the value of the OptimizedMAC property.
     */
    public void setOptimizedMAC(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC, 0, "OptimizedMAC", h);
    }




    /*
     *  Checks that the OptimizedRun property is valid (internal use only).
     */
    public static void checkOptimizedRunValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "OptimizedRun", ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun);
    }

    /*
     *  Get the value of the OptimizedRun property.
     */
    public java.lang.String getOptimizedRun() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_OptimizedRun, jj_OptimizedRun, 0, "OptimizedRun").getString();
    }


    /*
     *  Set the value of the OptimizedRun property.
     */
    public void setOptimizedRun(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun, 0, "OptimizedRun", h);
    }




    /*
     *  Checks that the Origin property is valid (internal use only).
     */
    public static void checkOriginValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Origin", ii_Origin, jj_Origin, kk_Origin);
    }

    /*
     *  Get the value of the Origin property.
     */
    public java.lang.String getOrigin() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin").getString();
    }


    /*
     *  Set the value of the Origin property.
     */
    public void setOrigin(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", h);
    }




    /*
     *  Checks that the OriginalName property is valid (internal use only).
     */
    public static void checkOriginalNameValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "OriginalName", ii_OriginalName, jj_OriginalName, kk_OriginalName);
    }

    /*
     *  Get the value of the OriginalName property.
     */
    public java.lang.String getOriginalName() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_OriginalName, jj_OriginalName, 0, "OriginalName").getString();
    }


    /*
     *  Set the value of the OriginalName property.
     */
    public void setOriginalName(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_OriginalName, jj_OriginalName, kk_OriginalName, 0, "OriginalName", h);
    }




    /*
     *  Checks that the PlaceAfter property is valid (internal use only).
     */
    public static void checkPlaceAfterValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "PlaceAfter", ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter);
    }

    /*
     *  Get the value of the PlaceAfter property.
     */
    public java.lang.String getPlaceAfter() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_PlaceAfter, jj_PlaceAfter, 0, "PlaceAfter").getString();
    }


    /*
     *  Set the value of the PlaceAfter property.
     */
    public void setPlaceAfter(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter, 0, "PlaceAfter", h);
    }




    /*
     *  Checks that the Private property is valid (internal use only).
     */
    public static void checkPrivateValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Private", ii_Private, jj_Private, kk_Private);
    }

    /*
     *  Get the value of the Private property.
     */
    public java.lang.Boolean getPrivate() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_Private, jj_Private, 0, "Private").getBoolean();
    }


    /*
     *  Set the value of the Private property.
     */
    public void setPrivate(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_Private, jj_Private, kk_Private, 0, "Private", h);
    }




    /*
     *  Checks that the ProcedureBlock property is valid (internal use only).
     */
    public static void checkProcedureBlockValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "ProcedureBlock", ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);
    }

    /*
     *  Get the value of the ProcedureBlock property.
     */
    public java.lang.String getProcedureBlock() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getString();
    }


    /*
     *  Set the value of the ProcedureBlock property.
     */
    public void setProcedureBlock(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", h);
    }




    /*
     *  Checks that the PublicList property is valid (internal use only).
     */
    public static void checkPublicListValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "PublicList", ii_PublicList, jj_PublicList, kk_PublicList);
    }

    /*
     *  Get the value of the PublicList property.
     */
    public java.lang.String getPublicList() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_PublicList, jj_PublicList, 0, "PublicList").getString();
    }


    /*
     *  Set the value of the PublicList property.
     */
    public void setPublicList(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_PublicList, jj_PublicList, kk_PublicList, 0, "PublicList", h);
    }




    /*
     *  Checks that the ReturnType property is valid (internal use only).
     */
    public static void checkReturnTypeValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "ReturnType", ii_ReturnType, jj_ReturnType, kk_ReturnType);
    }

    /*
     *  Get the value of the ReturnType property.
     */
    public java.lang.String getReturnType() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_ReturnType, jj_ReturnType, 0, "ReturnType").getString();
    }


    /*
     *  Set the value of the ReturnType property.
     */
    public void setReturnType(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_ReturnType, jj_ReturnType, kk_ReturnType, 0, "ReturnType", h);
    }




    /*
     *  Checks that the RtnLabel property is valid (internal use only).
     */
    public static void checkRtnLabelValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "RtnLabel", ii_RtnLabel, jj_RtnLabel, kk_RtnLabel);
    }

    /*
     *  Get the value of the RtnLabel property.
     */
    public java.lang.String getRtnLabel() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_RtnLabel, jj_RtnLabel, 0, "RtnLabel").getString();
    }


    /*
     *  Set the value of the RtnLabel property.
     */
    public void setRtnLabel(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_RtnLabel, jj_RtnLabel, kk_RtnLabel, 0, "RtnLabel", h);
    }




    /*
     *  Checks that the Runnable property is valid (internal use only).
     */
    public static void checkRunnableValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Runnable", ii_Runnable, jj_Runnable, kk_Runnable);
    }

    /*
     *  Get the value of the Runnable property.
     */
    public java.lang.Boolean getRunnable() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_Runnable, jj_Runnable, 0, "Runnable").getBoolean();
    }


    /*
     *  Set the value of the Runnable property.
     */
    public void setRunnable(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_Runnable, jj_Runnable, kk_Runnable, 0, "Runnable", h);
    }




    /*
     *  Checks that the RuntimeClient property is valid (internal use only).
     */
    public static void checkRuntimeClientValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeClient", ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient);
    }

    /*
     *  Get the value of the RuntimeClient property.
     */
    public java.lang.Boolean getRuntimeClient() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_RuntimeClient, jj_RuntimeClient, 0, "RuntimeClient").getBoolean();
    }


    /*
     *  Set the value of the RuntimeClient property.
     */
    public void setRuntimeClient(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient, 0, "RuntimeClient", h);
    }




    /*
     *  Checks that the RuntimeCodeMode property is valid (internal use only).
     */
    public static void checkRuntimeCodeModeValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeCodeMode", ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode);
    }

    /*
     *  Get the value of the RuntimeCodeMode property.
     */
    public java.lang.String getRuntimeCodeMode() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, 0, "RuntimeCodeMode").getString();
    }


    /*
     *  Set the value of the RuntimeCodeMode property.
     */
    public void setRuntimeCodeMode(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode, 0, "RuntimeCodeMode", h);
    }




    /*
     *  Checks that the RuntimeImplementation property is valid (internal use only).
     */
    public static void checkRuntimeImplementationValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeImplementation", ii_RuntimeImplementation, jj_RuntimeImplementation, kk_RuntimeImplementation);
    }

    /*
     *  Get the value of the RuntimeImplementation stream object as a read-stream.
     */
    public CacheReader getRuntimeImplementationIn() throws CacheException
    {
        // Same stream pattern as Implementation, using the RuntimeImplementation triple.
        CacheObject co = (CacheObject) mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject();
        return mInternal.getDatabase().getReader(co);
    }

    /*
     *  Get the value of the RuntimeImplementation stream object as a write-stream.
     */
    public CacheWriter getRuntimeImplementationOut() throws CacheException
    {
        // Writer over the same stream that getRuntimeImplementationIn reads.
        CacheObject co = (CacheObject) mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject();
        return mInternal.getDatabase().getWriter(co);
    }


    /*
     *  Checks that the RuntimeLanguage property is valid (internal use only).
     */
    public static void checkRuntimeLanguageValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeLanguage", ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage);
    }

    /*
     *  Get the value of the RuntimeLanguage property.
     */
    public java.lang.String getRuntimeLanguage() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, 0, "RuntimeLanguage").getString();
    }


    /*
     *  Set the value of the RuntimeLanguage property.
     */
    public void setRuntimeLanguage(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage, 0, "RuntimeLanguage", h);
    }




    /*
     *  Checks that the SequenceNumber property is valid (internal use only).
     */
    public static void checkSequenceNumberValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
    }

    /*
     *  Get the value of the SequenceNumber property.
     */
    public java.lang.Integer getSequenceNumber() throws CacheException
    {
        return (java.lang.Integer ) mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
    }


    /*
     *  Set the value of the SequenceNumber property.
     */
    public void setSequenceNumber(java.lang.Integer value) throws CacheException
    {
        Dataholder h = new Dataholder((Integer) value);
        mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", h);
    }




    /*
     *  Checks that the ServerOnly property is valid (internal use only).
     */
    public static void checkServerOnlyValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "ServerOnly", ii_ServerOnly, jj_ServerOnly, kk_ServerOnly);
    }

    /*
     *  Get the value of the ServerOnly property.
     */
    public java.lang.Boolean getServerOnly() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_ServerOnly, jj_ServerOnly, 0, "ServerOnly").getBoolean();
    }


    /*
     *  Set the value of the ServerOnly property.
     */
    public void setServerOnly(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_ServerOnly, jj_ServerOnly, kk_ServerOnly, 0, "ServerOnly", h);
    }




    /*
     *  Checks that the SoapBindingStyle property is valid (internal use only).
     */
    public static void checkSoapBindingStyleValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
    }

    /*
     *  Get the value of the SoapBindingStyle property.
     */
    public java.lang.String getSoapBindingStyle() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString();
    }


    /*
     *  Set the value of the SoapBindingStyle property.
     */
    public void setSoapBindingStyle(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", h);
    }




    /*
     *  Checks that the SoapBodyUse property is valid (internal use only).
     */
    public static void checkSoapBodyUseValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
    }

    /*
     *  Get the value of the SoapBodyUse property.
     */
    public java.lang.String getSoapBodyUse() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString();
    }


    /*
     *  Set the value of the SoapBodyUse property.
     */
    public void setSoapBodyUse(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", h);
    }




    /*
     *  Checks that the SoapNameSpace property is valid (internal use only).
     */
    public static void checkSoapNameSpaceValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "SoapNameSpace", ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace);
    }

    /*
     *  Get the value of the SoapNameSpace property.
     */
    public java.lang.String getSoapNameSpace() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_SoapNameSpace, jj_SoapNameSpace, 0, "SoapNameSpace").getString();
    }


    /*
     *  Set the value of the SoapNameSpace property.
     */
    public void setSoapNameSpace(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace, 0, "SoapNameSpace", h);
    }




    /*
     *  Checks that the SqlName property is valid (internal use only).
     */
    public static void checkSqlNameValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "SqlName", ii_SqlName, jj_SqlName, kk_SqlName);
    }

    /*
     *  Get the value of the SqlName property.
     */
    public java.lang.String getSqlName() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString();
    }


    /*
     *  Set the value of the SqlName property.
     */
    public void setSqlName(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", h);
    }




    /*
     *  Checks that the SqlProc property is valid (internal use only).
     */
    public static void checkSqlProcValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "SqlProc", ii_SqlProc, jj_SqlProc, kk_SqlProc);
    }

    /*
     *  Get the value of the SqlProc property.
     */
    public java.lang.Boolean getSqlProc() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_SqlProc, jj_SqlProc, 0, "SqlProc").getBoolean();
    }


    /*
     *  Set the value of the SqlProc property.
     */
    public void setSqlProc(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_SqlProc, jj_SqlProc, kk_SqlProc, 0, "SqlProc", h);
    }




    /*
     *  Checks that the Stub property is valid (internal use only).
     */
    public static void checkStubValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "Stub", ii_Stub, jj_Stub, kk_Stub);
    }

    /*
     *  Get the value of the Stub property.
     */
    public java.lang.String getStub() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_Stub, jj_Stub, 0, "Stub").getString();
    }


    /*
     *  Set the value of the Stub property.
     */
    public void setStub(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_Stub, jj_Stub, kk_Stub, 0, "Stub", h);
    }




    /*
     *  Checks that the TagGenerator property is valid (internal use only).
     */
    public static void checkTagGeneratorValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "TagGenerator", ii_TagGenerator, jj_TagGenerator, kk_TagGenerator);
    }

    /*
     *  Get the value of the TagGenerator property.
     */
    public java.lang.String getTagGenerator() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_TagGenerator, jj_TagGenerator, 0, "TagGenerator").getString();
    }


    /*
     *  Set the value of the TagGenerator property.
     */
    public void setTagGenerator(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_TagGenerator, jj_TagGenerator, kk_TagGenerator, 0, "TagGenerator", h);
    }




    /*
     *  Checks that the UserActualType property is valid (internal use only).
     */
    public static void checkUserActualTypeValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "UserActualType", ii_UserActualType, jj_UserActualType, kk_UserActualType);
    }

    /*
     *  Get the value of the UserActualType property.
     */
    public java.lang.String getUserActualType() throws CacheException
    {
        return (java.lang.String ) mInternal.getProperty(ii_UserActualType, jj_UserActualType, 0, "UserActualType").getString();
    }


    /*
     *  Set the value of the UserActualType property.
     */
    public void setUserActualType(java.lang.String value) throws CacheException
    {
        Dataholder h = new Dataholder((String) value);
        mInternal.setProperty(ii_UserActualType, jj_UserActualType, kk_UserActualType, 0, "UserActualType", h);
    }




    /*
     *  Checks that the WebMethod property is valid (internal use only).
     */
    public static void checkWebMethodValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "WebMethod", ii_WebMethod, jj_WebMethod, kk_WebMethod);
    }

    /*
     *  Get the value of the WebMethod property.
     */
    public java.lang.Boolean getWebMethod() throws CacheException
    {
        return (java.lang.Boolean ) mInternal.getProperty(ii_WebMethod, jj_WebMethod, 0, "WebMethod").getBoolean();
    }


    /*
     *  Set the value of the WebMethod property.
     */
    public void setWebMethod(java.lang.Boolean value) throws CacheException
    {
        Dataholder h = new Dataholder((Boolean) value);
        mInternal.setProperty(ii_WebMethod, jj_WebMethod, kk_WebMethod, 0, "WebMethod", h);
    }




    /*
     *  Checks that the parent property is valid (internal use only).
     */
    public static void checkparentValid(Database database) throws CacheException
    {
        checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
    }

    /*
     *  Get the value of the parent property.
     */
    public com.selberix.classes.Dictionary.CompiledClass getparent() throws CacheException
    {
        // parent is object-valued, so it is fetched with flag 1 and returned as a CacheObject.
        CacheObject co = (CacheObject) mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
        // An unset parent comes back as null. Returning early avoids calling newJavaInstance on
        // null.
        if (co == null) {
            return null;
        }
        // The cast assumes the server object maps to CompiledClass. Any other type fails with
        // ClassCastException.
        return (CompiledClass)co.newJavaInstance();
    }


    /*
     *  Set the value of the parent property.
     */
    public void setparent(com.selberix.classes.Dictionary.CompiledClass value) throws CacheException
    {
        Dataholder h = new Dataholder((CompiledClass) value);
        // Stored with flag 1, matching how getparent reads it.
        mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", h);
    }









    /*
    *   Runs the server class method %BMEBuilt; the holder receives the
    *   method's output argument.
    */
    public static java.lang.Boolean sys_BMEBuilt( Database database , StringHolder id)  throws CacheException
    {
        // One input slot, which is also the single by-reference argument.
        Dataholder in[] = new Dataholder[1];
        int out[] = new int[1];

        in[0]  =  Dataholder.create(id.value);
        // out entries are 1-based argument positions. Here 1 marks in[0] as an output argument.
        out[0]  =  1;

        // ret[0] holds the method result. ret[1] onward hold the output arguments in the order
        // listed in out.
        Dataholder ret[] = database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", out, in, 0);
        // Copies the server's output back into the caller's holder before the result is returned.
        id.set(ret[1].getString());
        return ret[0].getBoolean();
    }

    /**
     * No-argument overload. A failing server status is raised by parseStatus as a CacheException.
     */
    public static void sys_BuildIndices( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        // The status result is checked by parseStatus rather than returned.
        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", in, 0));
    }

    /**
     * Passes the list as the only argument.
     */
    public static void sys_BuildIndices( Database database , SList list)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(list);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", in, 0));
    }

    /**
     * Same status handling as sys_BuildIndices.
     */
    public static void sys_CheckUnique( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", in, 0));
    }

    /**
     * Passes the list as the only argument; a failing status is raised by parseStatus.
     */
    public static void sys_CheckUnique( Database database , SList list)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(list);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", in, 0));
    }

    /**
     * The result is read as a string. No status check is made.
     */
    public static java.lang.String sys_ClassName( Database database , java.lang.Boolean fullname)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(fullname);

        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", in, 0);
        return ret.getString();
    }

    /**
     * Delete with no arguments; a failing status is raised by parseStatus.
     */
    public static void sys_Delete( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", in, 0));
    }

    /**
     * Passes the oid as the only argument.
     */
    public static void sys_Delete( Database database , com.selberix.objects.Oid oid)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(oid);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", in, 0));
    }

    /**
     * The argument order is oid first, then concurrency, matching the server signature.
     */
    public static void sys_Delete( Database database , com.selberix.objects.Oid oid ,
        java.lang.Integer concurrency)  throws CacheException
    {
        Dataholder in[] = new Dataholder[2];

        in[0]  =  new Dataholder(oid);

        in[1]  =  new Dataholder(concurrency);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", in, 0));
    }

    /**
     * Two by-reference holders follow the concurrency input.
     */
    public static void sys_DeleteExtent( Database database , java.lang.Integer concurrency ,
        StringHolder bitmapextent ,
        StringHolder mapextent)  throws CacheException
    {
        Dataholder in[] = new Dataholder[3];
        // Two output slots, one for each holder.
        int out[] = new int[2];

        in[0]  =  new Dataholder(concurrency);

        in[1]  =  Dataholder.create(bitmapextent.value);
        // Position 2 is in[1], the bitmapextent holder; positions are 1-based.
        out[0]  =  2;

        in[2]  =  Dataholder.create(mapextent.value);
        // Position 3 is in[2]. The mapping is out index + 1 = ret index, so position 3 lands in
        // ret[2].
        out[1]  =  3;

        // ret[0] is the status. ret[1] and ret[2] follow the out order, bitmapextent then
        // mapextent.
        Dataholder ret[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", out, in, 0);
        // Both holders are updated before the status is checked, so they hold the server's values
        // even when parseStatus then throws.
        bitmapextent.set(ret[1].getString());
        mapextent.set(ret[2].getString());
        // The status is checked last, after the outputs have been copied.
        database.parseStatus(ret[0]);
    }

    /**
     * The id is passed as a plain string.
     */
    public static void sys_DeleteId( Database database , java.lang.String id)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(id);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", in, 0));
    }

    /**
     * The argument order is id, then concurrency.
     */
    public static void sys_DeleteId( Database database , java.lang.String id ,
        java.lang.Integer concurrency)  throws CacheException
    {
        Dataholder in[] = new Dataholder[2];

        in[0]  =  new Dataholder(id);

        in[1]  =  new Dataholder(concurrency);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", in, 0));
    }

    /**
     * Returns the server's answer directly. There is no status parsing here.
     */
    public static java.lang.Boolean sys_Exists( Database database , com.selberix.objects.Oid oid)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(oid);

        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%Exists", in, 0);
        return ret.getBoolean();
    }

    /**
     * String-id form of sys_Exists.
     */
    public static java.lang.Boolean sys_ExistsId( Database database , java.lang.String id)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(id);

        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", in, 0);
        return ret.getBoolean();
    }

    /**
     * Returns an Integer, not a Boolean, because the result is read with getInteger.
     */
    public static java.lang.Integer sys_Extends( Database database , java.lang.String classname)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(classname);

        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%Extends", in, 0);
        return ret.getInteger();
    }

    /**
     * Called with no argument slots at all.
     */
    public static java.lang.String sys_GetParameter( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", in, 0);
        return ret.getString();
    }

    /**
     * Same as above, but with the parameter name passed.
     */
    public static java.lang.String sys_GetParameter( Database database , java.lang.String name)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(name);

        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", in, 0);
        return ret.getString();
    }

    /**
     * Integer result, read the same way as sys_Extends.
     */
    public static java.lang.Integer sys_IsA( Database database , java.lang.String classname)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(classname);

        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%IsA", in, 0);
        return ret.getInteger();
    }

    /**
     * Status-checked like the other extent calls.
     */
    public static void sys_KillExtent( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", in, 0));
    }

    /**
     * String result with no status check.
     */
    public static java.lang.String sys_PackageName( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", in, 0);
        return ret.getString();
    }

    /**
     * No-argument form; a failing status is raised.
     */
    public static void sys_PurgeIndices( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", in, 0));
    }

    /**
     * Passes the list only.
     */
    public static void sys_PurgeIndices( Database database , SList list)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(list);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", in, 0));
    }

    /**
     * No-argument form; a failing status is raised.
     */
    public static void sys_SortBegin( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", in, 0));
    }

    /**
     * Passes the list only.
     */
    public static void sys_SortBegin( Database database , SList list)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(list);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", in, 0));
    }

    /**
     * The argument order is list, then compress.
     */
    public static void sys_SortBegin( Database database , SList list ,
        java.lang.Integer compress)  throws CacheException
    {
        Dataholder in[] = new Dataholder[2];

        in[0]  =  new Dataholder(list);

        in[1]  =  new Dataholder(compress);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", in, 0));
    }

    /**
     * No-argument form; a failing status is raised.
     */
    public static void sys_SortEnd( Database database)  throws CacheException
    {
        Dataholder in[] = new Dataholder[0];
        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", in, 0));
    }

    /**
     * Passes the list only.
     */
    public static void sys_SortEnd( Database database , SList list)  throws CacheException
    {
        Dataholder in[] = new Dataholder[1];

        in[0]  =  new Dataholder(list);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", in, 0));
    }

    /**
     * The argument order is list, then compress, as in sys_SortBegin.
     */
    public static void sys_SortEnd( Database database , SList list ,
        java.lang.Integer compress)  throws CacheException
    {
        Dataholder in[] = new Dataholder[2];

        in[0]  =  new Dataholder(list);

        in[1]  =  new Dataholder(compress);

        database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", in, 0));
    }

    /**
     * The query name is the server class name plus "_Extent". It is hard-coded rather than built
     * from CACHE_CLASS_NAME, so both must be renamed together.
     */
    public static CacheQuery query_Extent(Database database) throws CacheException
    {
        return new CacheQuery(database, "%Dictionary.CompiledMethod_Extent", 0, 0);
    }


    /**
     * Also hard-coded, and its two numeric arguments differ from query_Extent's. Keep each pair
     * with its own query.
     */
    public static CacheQuery query_Summary(Database database) throws CacheException
    {
        return new CacheQuery(database, "%Dictionary.CompiledMethod_Summary", 1, 2);
    }

    /**
     * Loads a class by name for the cached Class field.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // A missing class becomes an Error rather than a checked exception, so callers of the
            // check methods do not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
