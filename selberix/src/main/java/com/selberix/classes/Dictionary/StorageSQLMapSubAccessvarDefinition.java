/*
 * Maps one persistent server class onto a Java object, with each instance wrapping a server-side
 * object held in the inherited mInternal. Property reads and writes go through that object using
 * the fixed index triples declared as static fields. Static helpers open, create, test and delete
 * stored instances by Id or Oid. The sys_ methods forward class-method calls by name, packing
 * arguments into Dataholder arrays and passing returned statuses to parseStatus. query_Extent
 * builds a query over the class's extent, and classForName supplies the Class object that the
 * field and method checks hand to Persistent.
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
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

public class StorageSQLMapSubAccessvarDefinition extends Persistent  {
    /**
     * Server-side class name used by the open, delete, exists, check and sys_ calls below;
     * query_Extent spells the name out as its own literal, so it would not follow a change made
     * only here.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.StorageSQLMapSubAccessvarDefinition";

    /**
     * The ii/jj/kk triple locates Code on the server object: the getter passes only ii and jj, the
     * setter passes all three, and checkCodeValid hands all three to Persistent.checkZobjValid.
     */
    private static int ii_Code = 3;
    private static int jj_Code = 0;
    private static int kk_Code = 3;

    /**
     * Same layout for Name, whose getter and setter carry an Integer rather than a String.
     */
    private static int ii_Name = 4;
    private static int jj_Name = 0;
    private static int kk_Name = 4;

    /**
     * Same layout for Variable, which carries a String like Code.
     */
    private static int ii_Variable = 5;
    private static int jj_Variable = 0;
    private static int kk_Variable = 5;

    /**
     * Unlike the other three triples, ii and kk differ here (7 and 6), so the setter sends 6 as
     * its third index while reads use 7.
     */
    private static int ii_parent = 7;
    private static int jj_parent = 0;
    private static int kk_parent = 6;

    /**
     * Class object for this type, filled by whichever of checkAllFieldsValid or checkAllMethods
     * runs first and reused by later calls instead of looking the name up again.
     */
    static Class thisClass;

    /**
     * Wraps a server object that was already obtained, for example by an open call or by getparent
     * on a child.
     */
    public StorageSQLMapSubAccessvarDefinition(CacheObject obj) throws CacheException {
        super(obj);
    }

    /**
     * Creates a new server object of CACHE_CLASS_NAME; the cast means the Database must be a
     * SysDatabase or a ClassCastException is thrown before the server is contacted.
     */
    public StorageSQLMapSubAccessvarDefinition(Database database) throws CacheException {
        super(((SysDatabase) database).newCacheObject(CACHE_CLASS_NAME));
    }

    /**
     * Opens a stored object by the string form of its Id and asks the returned server object for
     * its Java wrapper; the result is typed RegisteredObject, so callers needing the accessors
     * below must cast it.
     */
    public static RegisteredObject _open(Database database, Id id) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }

    /**
     * Same as the Id form, with the concurrency value passed through to openCacheObject unchanged.
     */
    public static RegisteredObject _open(Database database, Id id, int concurrency) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
    }

    /**
     * Oid form: the raw data from oid.getData() is sent instead of a string Id.
     */
    public static RegisteredObject _open(Database database, Oid oid) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    /**
     * Oid form with the concurrency value passed through unchanged.
     */
    public static RegisteredObject _open(Database database, Oid oid, int concurrency) throws CacheException {
        return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
    }

    /**
     * Deletes the stored object with this Id through SysDatabase.deleteObject; the Database must
     * be a SysDatabase, as for _open.
     */
    public static void delete(Database database, Id id) throws CacheException {
        ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Concurrency value is passed through to deleteObject unchanged.
     */
    public static void delete(Database database, Id id, int concurrency) throws CacheException {
        ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }

        /**
         * Same as delete(database, id), under the underscore naming shared with _open and
         * _existsId.
         */
        public static void _deleteId(Database database, Id id)
            throws CacheException {
            delete(database, id);
        }
        /**
         * Same as the concurrency form of delete.
         */
        public static void _deleteId(Database database, Id id, int concurrency)
            throws CacheException {
            delete(database, id, concurrency);
        }

    /**
     * Checks by Id through SysDatabase.existsObject, so this form also needs a SysDatabase.
     */
    public static boolean exists(Database database, Id id) throws CacheException {
        return ((SysDatabase) database).existsObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Boxes the primitive result of exists into a Boolean; new Boolean allocates a fresh object on
     * each call.
     */
    public static Boolean _existsId (Database database, Id id) throws CacheException {
        return new Boolean(exists(database, id));
    }
    /**
     * The Oid check goes through the shared Persistent.exists with this class name rather than
     * casting the Database here.
     */
    public static boolean exists(Database database, Oid oid) throws CacheException {
        return Persistent.exists(database, oid, CACHE_CLASS_NAME);
    }

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    /**
     * Asks the wrapped instance for its server class description, unlike the static
     * getCacheClassName, which only returns the constant.
     */
    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }


    /**
     * Resolves this Java class once and hands it, with CACHE_CLASS_NAME, to
     * Persistent.checkAllFieldsValid; the literal must match this class's package and name, or
     * classForName throws NoClassDefFoundError.
     */
    public static void checkAllFieldsValid(Database database) throws CacheException {
        Persistent.checkAllFieldsValid(database, CACHE_CLASS_NAME, (thisClass == null
        ? (thisClass = classForName("com.selberix.classes.Dictionary.StorageSQLMapSubAccessvarDefinition"))
        : thisClass));
    }

    /**
     * Uses the same lazy lookup of thisClass as checkAllFieldsValid, so either check may be called
     * first.
     */
    public static void checkAllMethods(Database database) throws CacheException {
        Persistent.checkAllMethods(database, CACHE_CLASS_NAME, (thisClass == null
        ? (thisClass = classForName("com.selberix.classes.Dictionary.StorageSQLMapSubAccessvarDefinition"))
        : thisClass));
    }

    /**
     * Passes Code's full triple and property name to Persistent.checkZobjValid.
     */
    public static void checkCodeValid(Database database) throws CacheException {
        Persistent.checkZobjValid(database, CACHE_CLASS_NAME, "Code", ii_Code, jj_Code, kk_Code);
    }

    /**
     * Reads Code with only ii and jj; the fourth argument is 0 here and for the other plain
     * properties, but 1 for parent, which holds an object.
     */
    public String getCode() throws CacheException {
        return mInternal.getProperty(ii_Code, jj_Code, 0, "Code").getString();
    }

    /**
     * Wraps the String in a Dataholder and writes it using the full triple with the same 0 flag as
     * the getter.
     */
    public void setCode(String val) throws CacheException {
        Dataholder _val = new Dataholder(val);
        mInternal.setProperty(ii_Code, jj_Code, kk_Code, 0, "Code", _val);
    }

    public static void checkNameValid(Database database) throws CacheException {
        Persistent.checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }

    /**
     * Name comes back through getInteger, matching the Integer that setName writes.
     */
    public Integer getName() throws CacheException {
        return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getInteger();
    }

    /**
     * Writes Name with its full triple; the Integer goes into the Dataholder as given.
     */
    public void setName(Integer val) throws CacheException {
        Dataholder _val = new Dataholder(val);
        mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", _val);
    }

    public static void checkVariableValid(Database database) throws CacheException {
        Persistent.checkZobjValid(database, CACHE_CLASS_NAME, "Variable", ii_Variable, jj_Variable, kk_Variable);
    }

    /**
     * Reads Variable with ii and jj and the plain-value flag 0.
     */
    public String getVariable() throws CacheException {
        return mInternal.getProperty(ii_Variable, jj_Variable, 0, "Variable").getString();
    }

    /**
     * Writes Variable with the full triple, as setCode does for Code.
     */
    public void setVariable(String val) throws CacheException {
        Dataholder _val = new Dataholder(val);
        mInternal.setProperty(ii_Variable, jj_Variable, kk_Variable, 0, "Variable", _val);
    }

    /**
     * Validity check for the object-valued parent property, with its ii and kk differing as noted
     * at its fields.
     */
    public static void checkparentValid(Database database) throws CacheException {
        Persistent.checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
    }

    /**
     * Reads parent as an object reference, using flag 1 instead of 0, and turns it into its Java
     * wrapper.
     */
    public StorageSQLMapSubDefinition getparent() throws CacheException {
        CacheObject _obj =  mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
        // When no parent object comes back, null is returned instead of calling newJavaInstance on
        // nothing.
        if( _obj == null ) return null;
        // The cast expects the wrapper to be a StorageSQLMapSubDefinition; any other wrapper type
        // throws ClassCastException.
        return (StorageSQLMapSubDefinition) _obj.newJavaInstance();
    }

    public void setparent(StorageSQLMapSubDefinition val) throws CacheException {
        // The wrapper object itself goes into the Dataholder, and flag 1 marks the write as
        // object-valued, matching the getter.
        Dataholder _val = new Dataholder(val);
        mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", _val);
    }



                /**
                 * Runs the server class method %BuildIndices with no arguments and hands the
                 * returned status to database.parseStatus instead of returning it; the trailing 0
                 * is passed to every runClassMethod call in this class.
                 */
                public static void sys_BuildIndices(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%BuildIndices", params, 0);
database.parseStatus(ret);
}


                /**
                 * The SList argument is wrapped as the single Dataholder parameter.
                 */
                public static void sys_BuildIndices(Database database,
                    com.selberix.objects.SList p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%BuildIndices", params, 0);
database.parseStatus(ret);
}


                /**
                 * Runs %CheckUnique without arguments; its status goes to parseStatus.
                 */
                public static void sys_CheckUnique(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%CheckUnique", params, 0);
database.parseStatus(ret);
}


                public static void sys_CheckUnique(Database database,
                    com.selberix.objects.SList p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%CheckUnique", params, 0);
database.parseStatus(ret);
}


                /**
                 * Unlike the status-returning calls, the result is read back as a String and
                 * nothing is passed to parseStatus.
                 */
                public static String sys_ClassName(Database database,
                    Boolean p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%ClassName", params, 0);
return ret.getString();
}


                /**
                 * Runs %Delete without arguments; the Oid and Oid-plus-Integer forms below fill
                 * params in argument order.
                 */
                public static void sys_Delete(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%Delete", params, 0);
database.parseStatus(ret);
}


                public static void sys_Delete(Database database,
                    Oid p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%Delete", params, 0);
database.parseStatus(ret);
}


                /**
                 * Two parameters, packed in order: the Oid at index 0 and the Integer at index 1.
                 */
                public static void sys_Delete(Database database,
                    Oid p1,Integer p2)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[2];
params[0] = new Dataholder(p1);
params[1] = new Dataholder(p2);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%Delete", params, 0);
database.parseStatus(ret);
}


                /**
                 * Uses the runClassMethod form that takes an outs array; with outs empty, the
                 * result array holds only the status, at ret[0].
                 */
                public static void sys_DeleteExtent(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    int[] outs = {};
                    Dataholder[] ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%DeleteExtent", outs, params, 0);
database.parseStatus(ret[0]);
}


                public static void sys_DeleteExtent(Database database,
                    Integer p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
int[] outs = {};
params[0] = new Dataholder(p1);
                    Dataholder[] ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%DeleteExtent", outs, params, 0);
database.parseStatus(ret[0]);
}


                /**
                 * outs lists, counting from 1, which parameters are passed by reference: 2 means
                 * params[1], the value of p2. Returned values follow the status, so ret[1] is p2's
                 * new value.
                 */
                public static void sys_DeleteExtent(Database database,
                    Integer p1, StringHolder p2)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[2];
int[] outs = new int[1];
params[0] = new Dataholder(p1);
// Dataholder.create receives the holder's current value rather than the holder itself.
params[1] = Dataholder.create(p2.value);
outs[0] = 2;
                    Dataholder[] ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%DeleteExtent", outs, params, 0);
database.parseStatus(ret[0]);
// Runs after parseStatus, so if parseStatus throws on the status, p2 keeps its input value.
p2.set(ret[1].getString());
}


                /**
                 * Two by-reference arguments: outs becomes {2, 3}, so ret[1] goes back to p2 and
                 * ret[2] to p3, following the order of outs.
                 */
                public static void sys_DeleteExtent(Database database,
                    Integer p1, StringHolder p2, StringHolder p3)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[3];
int[] outs = new int[2];
params[0] = new Dataholder(p1);
params[1] = Dataholder.create(p2.value);
outs[0] = 2;
params[2] = Dataholder.create(p3.value);
outs[1] = 3;
                    Dataholder[] ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%DeleteExtent", outs, params, 0);
database.parseStatus(ret[0]);
p2.set(ret[1].getString());
p3.set(ret[2].getString());
}


                /**
                 * Takes the Id as a plain String, unlike delete, which takes an Id object.
                 */
                public static void sys_DeleteId(Database database,
                    String p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%DeleteId", params, 0);
database.parseStatus(ret);
}


                public static void sys_DeleteId(Database database,
                    String p1,Integer p2)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[2];
params[0] = new Dataholder(p1);
params[1] = new Dataholder(p2);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%DeleteId", params, 0);
database.parseStatus(ret);
}


                /**
                 * The result is read back with getBoolean rather than checked as a status.
                 */
                public static Boolean sys_Exists(Database database,
                    Oid p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%Exists", params, 0);
return ret.getBoolean();
}


                /**
                 * Same as sys_Exists, but keyed by a String Id.
                 */
                public static Boolean sys_ExistsId(Database database,
                    String p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%ExistsId", params, 0);
return ret.getBoolean();
}


                /**
                 * Returns the server result as a String; the one-argument form passes p1 as the
                 * only parameter.
                 */
                public static String sys_GetParameter(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%GetParameter", params, 0);
return ret.getString();
}


                public static String sys_GetParameter(Database database,
                    String p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%GetParameter", params, 0);
return ret.getString();
}


                /**
                 * The %IsA result is read back with getInteger, not getBoolean.
                 */
                public static Integer sys_IsA(Database database,
                    String p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%IsA", params, 0);
return ret.getInteger();
}


                /**
                 * Runs %KillExtent without arguments; its status goes to parseStatus.
                 */
                public static void sys_KillExtent(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%KillExtent", params, 0);
database.parseStatus(ret);
}


                /**
                 * Returns the %PackageName result as a String.
                 */
                public static String sys_PackageName(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%PackageName", params, 0);
return ret.getString();
}


                /**
                 * %PurgeIndices forms mirror sys_BuildIndices: none or one SList argument.
                 */
                public static void sys_PurgeIndices(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%PurgeIndices", params, 0);
database.parseStatus(ret);
}


                public static void sys_PurgeIndices(Database database,
                    com.selberix.objects.SList p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%PurgeIndices", params, 0);
database.parseStatus(ret);
}


                /**
                 * %SortBegin and the %SortEnd forms below take none, one SList, or an SList plus
                 * Integer, packed in that order.
                 */
                public static void sys_SortBegin(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%SortBegin", params, 0);
database.parseStatus(ret);
}


                public static void sys_SortBegin(Database database,
                    com.selberix.objects.SList p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%SortBegin", params, 0);
database.parseStatus(ret);
}


                public static void sys_SortBegin(Database database,
                    com.selberix.objects.SList p1,Integer p2)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[2];
params[0] = new Dataholder(p1);
params[1] = new Dataholder(p2);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%SortBegin", params, 0);
database.parseStatus(ret);
}


                /**
                 * Runs %SortEnd without arguments; the overloads below follow the same packing as
                 * sys_SortBegin.
                 */
                public static void sys_SortEnd(Database database)
                    throws CacheException {
                    Dataholder[] params = {};
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%SortEnd", params, 0);
database.parseStatus(ret);
}


                public static void sys_SortEnd(Database database,
                    com.selberix.objects.SList p1)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[1];
params[0] = new Dataholder(p1);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%SortEnd", params, 0);
database.parseStatus(ret);
}


                public static void sys_SortEnd(Database database,
                    com.selberix.objects.SList p1,Integer p2)
                    throws CacheException {
                    Dataholder[] params = new Dataholder[2];
params[0] = new Dataholder(p1);
params[1] = new Dataholder(p2);
                    Dataholder ret =
                        database.runClassMethod(CACHE_CLASS_NAME,
                        "%SortEnd", params, 0);
database.parseStatus(ret);
}



/**
 * Builds a query whose name is the class name plus the _Extent suffix; the two zeros are passed to
 * CacheQuery unchanged.
 */
public static CacheQuery query_Extent(Database database)
    throws CacheException {
    return new CacheQuery(database,"%Dictionary.StorageSQLMapSubAccessvarDefinition_Extent", 0, 0);

}
            /**
             * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the
             * check methods need not declare it; only the message of the caught exception is
             * carried over.
             */
            static Class classForName(String name) {
            try {
            return Class.forName(name);
            } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
            }
            }
            
	}
