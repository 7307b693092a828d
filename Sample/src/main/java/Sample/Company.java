/*
 * Java proxy for the server class Sample.Company. Each instance wraps a server-side object held in
 * the inherited mInternal, and every property read, property write and instance method call is
 * forwarded to that object rather than stored in Java. Static methods open, delete, test and query
 * objects through the Database cast to SysDatabase, or run server class methods by name through
 * runClassMethod. They pack arguments into Dataholder arrays and unpack the returned values or
 * statuses. Property accessors address each property by its name plus a fixed triple of static
 * ints. Two JDBC helpers build a batch of rows one call at a time and then send it, so
 * addToBatchInsert must run before executeBatchInsert, which receives the object it returned.
 */
package Sample;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.classes.RelationshipObject;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.QuickStatement;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Nothing in this class caches property values: every getter calls mInternal.getProperty and every
 * setter calls mInternal.setProperty, with mInternal inherited from Persistent.
 */
public class Company extends Persistent
{
	/**
	 * Server class name used by every open, delete, exists, class-method and query call in this
	 * class, so changing it retargets all of them together; query_Extent appends _Extent to it.
	 */
	private static String CACHE_CLASS_NAME = "Sample.Company";
	
	/*******************************************************************/
	/**                       STATIC TAG USED TO INVOKE                */
	/**                   INDIRECT ACCESSOR METHODS                    */
	/*******************************************************************/
	private static int
	  ii_Employees = 4,
	  jj_Employees = 0,
	  kk_Employees = 3;

	/**
	 * Each property, Employees above included, has its own triple of static ints that is passed
	 * unchanged to its check method and accessors. In every triple shown the last value is one
	 * less than the first, for example 6 and 5 for Name. Getters pass only the first two values,
	 * while setters and check methods pass all three, so editing a triple changes what all of them
	 * address.
	 */
	private static int
	  ii_Mission = 5,
	  jj_Mission = 0,
	  kk_Mission = 4;

	private static int
	  ii_Name = 6,
	  jj_Name = 0,
	  kk_Name = 5;

	private static int
	  ii_Revenue = 7,
	  jj_Revenue = 0,
	  kk_Revenue = 6;

	private static int
	  ii_TaxID = 8,
	  jj_TaxID = 0,
	  kk_TaxID = 7;
	
	/**
	 * Wraps an existing CacheObject by handing it to the Persistent constructor; unlike the two
	 * constructors below, it does not ask the database for a new object.
	 */
	public Company(CacheObject obj) throws CacheException {
		super(obj);
	}

	//	  Create new instance
	public Company(Database db, String args) throws CacheException {
		// Asks the database to create a new server object of this class, passing args through as
		// given. db must really be a SysDatabase, or the cast throws ClassCastException before
		// anything is created.
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME, args));
	}
	//	 Create new instance
	public Company(Database db) throws CacheException {
		// Same as the constructor above but without an argument string, so the new object is
		// created from the class name alone.
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}
	
	/*******************************************************************/
	/**                      OPEN INSTANCE STATIC METHODS              */
	/*******************************************************************/

	public static RegisteredObject _open(Database db, Id oid) throws CacheException {
		// Opens an existing object by id: the Id's string form is the key for openCacheObject, and
		// newJavaInstance builds the Java wrapper. The result is typed only as RegisteredObject,
		// so callers that need Company methods must cast it.
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.toString()).newJavaInstance();
	}

	public static RegisteredObject _open(Database db, Id oid, int lockTimeout) throws CacheException {
		// Same open by id, with lockTimeout also forwarded to openCacheObject.
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.toString(), lockTimeout).newJavaInstance();
	}

	public static RegisteredObject _open(Database db, Oid oref) throws CacheException {
		// Opens by object reference instead of id, so oref.getData() supplies the key where the Id
		// versions use toString().
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.getData()).newJavaInstance();
	}

	public static RegisteredObject _open(Database db, Oid oref, int lockTimeout) throws CacheException {
		// Object-reference open with lockTimeout forwarded, mirroring the id version above.
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.getData(), lockTimeout).newJavaInstance();
	}
	
	/*******************************************************************/
	/**                         STATIC DELETE  METHODS                 */
	/*******************************************************************/

	public static void delete(Database db, Id oid) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oid);
		// There is no result to check: any CacheException raised by deleteObject propagates to the
		// caller unchanged.
		return;
	}

	/**
	 * Delete by id, with lockTimeout passed through to deleteObject.
	 */
	public static void delete(Database db, Id oid, int lockTimeout) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oid, lockTimeout);
		return;
	}

	/**
	 * Underscore-named alias of delete(Database, Id); it only delegates, so both entry points
	 * behave the same.
	 */
	public static void _deleteId(Database db, Id oid) throws CacheException {
		Company.delete(db, oid);
	}

	/**
	 * Alias of the lock-timeout delete, delegating with the same arguments.
	 */
	public static void _deleteId(Database db, Id oid, int lockTimeout) throws CacheException {
		Company.delete(db, oid, lockTimeout);
	}
	
	/*******************************************************************/
	/**                         STATIC EXISTS  METHODS                 */
	/*******************************************************************/

	public static boolean exists(Database db, Id oid) throws CacheException {
		// Asks the database whether an object of this class with the given id exists, and returns
		// the primitive answer directly.
		return (((SysDatabase)db).existsObject(CACHE_CLASS_NAME, oid));
	}

	public static Boolean _existsId(Database db, Id oid) throws CacheException {
		// Boxes the primitive answer from exists, so this wrapper never returns null itself.
		return new Boolean(Company.exists(db, oid));
	}

	/*******************************************************************/
	/**                           GET CACHE CLASS NAME                 */
	/*******************************************************************/

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	public CacheClass getCacheClass() throws CacheException {
		// Takes the class description from the wrapped object rather than looking it up by
		// CACHE_CLASS_NAME, so it needs an instance.
		return mInternal.getCacheClass();
	}
	
	  /*******************************************************************/
	  /**               CLASS INITIALIZATION STATIC METHODS              */
	  /******************************************************************/

	  public static void checkAllFieldsValid(Database db) throws CacheException {
	    // Validates all fields against the server class. The Java Class object is resolved by
	    // classForName on first use and stored in companyClass, so later calls here and in
	    // checkAllMethods reuse it.
	    checkAllFieldsValid(db, Company.getCacheClassName(), (companyClass==null ? ( companyClass = classForName("Sample.Company")) : companyClass) );
	  }
	  public static boolean exists(Database db, Oid oref) throws CacheException {
	    // Object-reference existence check, delegated to the inherited three-argument exists with
	    // this class's name; it is separate from the Id overload above.
	    return exists(db, oref, Company.getCacheClassName());
	  }
	  public static void checkAllMethods(Database db) throws CacheException {
	    // Same lazy lookup of companyClass as in checkAllFieldsValid, followed by the inherited
	    // method check for this class.
	    checkAllMethods(db, Company.getCacheClassName(), (companyClass==null ? ( companyClass = classForName("Sample.Company")) : companyClass) );
	  }

	/*******************************************************************/
	/**                   DATA MEMBER ACCESSOR METHODS                 */
	/******************************************************************/

  /*******************************************************************/
  /**  DATA MEMBER ACCESSOR METHODS FOR:  Employees          **/
  /*******************************************************************/

  /*******************************************************************/
  /**                       CLASS INITIALIZATION STATIC METHOD           */
  /******************************************************************/

  public static void checkEmployeesValid(Database db) throws CacheException {
    // Checks the Employees property by name with its full triple; each check method below follows
    // this pattern with its own triple.
    checkZobjValid(db, Company.getCacheClassName(), "Employees", ii_Employees, jj_Employees, kk_Employees);
  }

  /*******************************************************************/
  /**                       RELATIONSHIP OBJECT ACCESSOR ROUTINE       */
  /******************************************************************/

  public RelationshipObject getEmployees() throws CacheException {
    CacheObject cobj;
  	  	  			// Reads Employees with flag 1, the same flag its setter passes, whereas the
  	  	  			// string and integer properties use 0; the value is then taken as a
  	  	  			// CacheObject rather than as a scalar.
  	  	  			cobj = mInternal.getProperty(ii_Employees,jj_Employees,1, "Employees").getCacheObject();
    // When getCacheObject gives null, null is returned and newJavaInstance is never called on it.
    if (cobj == null)
      return null;
    // Otherwise the server object is wrapped in Java and returned as a RelationshipObject; the
    // cast throws ClassCastException if the wrapper is of another type.
    return (RelationshipObject)cobj.newJavaInstance();
  }

  /*******************************************************************/
  /**                       RELATIONSHIP OBJECT MUTATOR ROUTINE        */
  /******************************************************************/

  public void setEmployees(RelationshipObject value) throws CacheException {
     // The relationship is wrapped in a Dataholder as given, with no null check in this method.
     Dataholder val  = new Dataholder(value);
    // Writes with flag 1 and the full Employees triple, matching what getEmployees reads.
    mInternal.setProperty(ii_Employees,jj_Employees,kk_Employees,1, "Employees", val);
  }
  /*******************************************************************/
  /**  DATA MEMBER ACCESSOR METHODS FOR:  Mission          **/
  /*******************************************************************/

  /*******************************************************************/
  /**                       CLASS INITIALIZATION STATIC METHOD           */
  /******************************************************************/

  public static void checkMissionValid(Database db) throws CacheException {
    checkZobjValid(db, Company.getCacheClassName(), "Mission", ii_Mission, jj_Mission, kk_Mission);
  }

  /*******************************************************************/
  /**                         DATAMEMBER ACCESSOR ROUTINE              */
  /******************************************************************/
  public java.lang.String  getMission() throws CacheException {
  	  	  			// Reads Mission using the first two values of its triple (5 and 0) and flag 0,
  	  	  			// and returns what getString gives, with no further conversion in Java.
  	  	  			return mInternal.getProperty(ii_Mission,jj_Mission,0, "Mission").getString();
    
  }

  /*******************************************************************/
  /**                         DATAMEMBER MUTATOR ROUTINE               */
  /******************************************************************/

  public void setMission(java.lang.String value) throws CacheException {
    Dataholder val  = new Dataholder(value);
    // Stores the string with the full triple 5, 0, 4 and flag 0; the value is wrapped exactly as
    // passed.
    mInternal.setProperty(ii_Mission,jj_Mission,kk_Mission,0, "Mission", val);
  }

  /*******************************************************************/
  /**  DATA MEMBER ACCESSOR METHODS FOR:  Name          **/
  /*******************************************************************/

  /*******************************************************************/
  /**                       CLASS INITIALIZATION STATIC METHOD           */
  /******************************************************************/

  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, Company.getCacheClassName(), "Name", ii_Name, jj_Name, kk_Name);
  }

  /*******************************************************************/
  /**                         DATAMEMBER ACCESSOR ROUTINE              */
  /******************************************************************/
  public java.lang.String  getName() throws CacheException {
  	  	  			// Same pattern as getMission, with Name's values 6 and 0.
  	  	  			return mInternal.getProperty(ii_Name,jj_Name,0, "Name").getString();
    
  }

  /*******************************************************************/
  /**                         DATAMEMBER MUTATOR ROUTINE               */
  /******************************************************************/

  public void setName(java.lang.String value) throws CacheException {
    Dataholder val  = new Dataholder(value);
    // Writes Name with the full triple 6, 0, 5 and flag 0.
    mInternal.setProperty(ii_Name,jj_Name,kk_Name,0, "Name", val);
  }

  /*******************************************************************/
  /**  DATA MEMBER ACCESSOR METHODS FOR:  Revenue          **/
  /*******************************************************************/

  /*******************************************************************/
  /**                       CLASS INITIALIZATION STATIC METHOD           */
  /******************************************************************/

  public static void checkRevenueValid(Database db) throws CacheException {
    checkZobjValid(db, Company.getCacheClassName(), "Revenue", ii_Revenue, jj_Revenue, kk_Revenue);
  }

  /*******************************************************************/
  /**                         DATAMEMBER ACCESSOR ROUTINE              */
  /******************************************************************/
  public java.lang.Integer  getRevenue() throws CacheException {
  	  	  			// Revenue is the only integer property here; it is read through getInteger, so
  	  	  			// callers get a boxed Integer rather than an int.
  	  	  			return mInternal.getProperty(ii_Revenue,jj_Revenue,0, "Revenue").getInteger();
    
  }

  /*******************************************************************/
  /**                         DATAMEMBER MUTATOR ROUTINE               */
  /******************************************************************/

  public void setRevenue(java.lang.Integer value) throws CacheException {
    // The boxed Integer is wrapped directly, without unboxing.
    Dataholder val  = new Dataholder(value);
    mInternal.setProperty(ii_Revenue,jj_Revenue,kk_Revenue,0, "Revenue", val);
  }

  /*******************************************************************/
  /**  DATA MEMBER ACCESSOR METHODS FOR:  TaxID          **/
  /*******************************************************************/

  /*******************************************************************/
  /**                       CLASS INITIALIZATION STATIC METHOD           */
  /******************************************************************/

  public static void checkTaxIDValid(Database db) throws CacheException {
    checkZobjValid(db, Company.getCacheClassName(), "TaxID", ii_TaxID, jj_TaxID, kk_TaxID);
  }

  /*******************************************************************/
  /**                         DATAMEMBER ACCESSOR ROUTINE              */
  /******************************************************************/
  public java.lang.String  getTaxID() throws CacheException {
  	  	  			// Same string pattern, using TaxID's values 8 and 0.
  	  	  			return mInternal.getProperty(ii_TaxID,jj_TaxID,0, "TaxID").getString();
    
  }

  /*******************************************************************/
  /**                         DATAMEMBER MUTATOR ROUTINE               */
  /******************************************************************/

  public void setTaxID(java.lang.String value) throws CacheException {
    Dataholder val  = new Dataholder(value);
    // Writes TaxID with the full triple 8, 0, 7 and flag 0.
    mInternal.setProperty(ii_TaxID,jj_TaxID,kk_TaxID,0, "TaxID", val);
  }
  

	/*******************************************************************/
	/**                   DEFINE TYPE METHODS                          */
	/******************************************************************/

	public static Boolean sys_BMEBuilt(Database db, StringHolder Arg1)
		throws CacheException {

		// Class method with one by-reference argument: in holds the holder's current value, and
		// byref records which slot of in is by reference.
		Dataholder[] in = new Dataholder[1];
		int[] byref = new int[1];
		in[0] = Dataholder.create(Arg1.value);
		// Positions in byref count from 1, so 1 marks in[0]; marking in[2] would take the value 3.
		byref[0] = 1;
		// This runClassMethod overload returns an array: out[0] is the method's own result and
		// out[1] the new value of the first by-reference argument.
		Dataholder[] out = db.runClassMethod(getCacheClassName(), "%BMEBuilt", byref, in, 0);
		// Copies the updated value back into the holder so the caller sees it after the call,
		// before the return value is read.
		Arg1.set((String)out[1].getString());
		return (Boolean)out[0].getBoolean();
	}
	public static void sys_BuildIndices(Database db)
		throws CacheException {

		// An empty array runs the class method with no arguments; the single returned Dataholder
		// is handed to parseStatus instead of being returned.
		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%BuildIndices",in, 0);
		db.parseStatus(out);
	}

	public static void sys_BuildIndices(Database db, SList Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		// The SList is passed as one argument; every sys_ overload with an SList parameter has
		// this shape.
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%BuildIndices",in, 0);
		db.parseStatus(out);
	}

	public static void sys_CheckUnique(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%CheckUnique",in, 0);
		db.parseStatus(out);
	}

	public static void sys_CheckUnique(Database db, SList Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%CheckUnique",in, 0);
		db.parseStatus(out);
	}

	public static String sys_ClassName(Database db, Boolean Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		// The Boolean is the only argument, and the string result is returned as is, with no
		// status parsing.
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%ClassName",in, 0);
		return out.getString();
	}

	public static void sys_Delete(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%Delete",in, 0);
		db.parseStatus(out);
	}

	public static void sys_Delete(Database db, Oid Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%Delete",in, 0);
		db.parseStatus(out);
	}

	public static void sys_Delete(Database db, Oid Arg1, Integer Arg2)
		throws CacheException {

		Dataholder[] in = new Dataholder[2];
		in[0] = new Dataholder(Arg1);
		// Arguments are positional, so Arg1 must go in in[0] and Arg2 in in[1] to match the server
		// method's parameter order.
		in[1] = new Dataholder(Arg2);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%Delete",in, 0);
		db.parseStatus(out);
	}

	public static void sys_DeleteExtent(Database db, Integer Arg1, StringHolder Arg2, StringHolder Arg3)
		throws CacheException {

		Dataholder[] in = new Dataholder[3];
		// Arg1 is passed by value while Arg2 and Arg3 are by reference, so byref needs two
		// entries.
		int[] byref = new int[2];
		in[0] = new Dataholder(Arg1);
		in[1] = Dataholder.create(Arg2.value);
		// byref ends up as 2 and 3, marking in[1] and in[2]; the reply then carries their new
		// values in out[1] and out[2], in byref order.
		byref[0] = 2;
		in[2] = Dataholder.create(Arg3.value);
		byref[1] = 3;
		Dataholder[] out = db.runClassMethod(getCacheClassName(), "%DeleteExtent", byref, in, 0);
		Arg2.set((String)out[1].getString());
		Arg3.set((String)out[2].getString());
		// out[0] is the status, parsed only after both holders have been updated, so the holders
		// hold the returned values even if parseStatus then throws.
		Dataholder ret = out[0];
		db.parseStatus(ret);
		return;
	}

	public static void sys_DeleteId(Database db, String Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		// The id is sent as a String to the server method, unlike the Id-typed delete methods
		// above, which go through deleteObject.
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%DeleteId",in, 0);
		db.parseStatus(out);
	}

	public static void sys_DeleteId(Database db, String Arg1, Integer Arg2)
		throws CacheException {

		Dataholder[] in = new Dataholder[2];
		in[0] = new Dataholder(Arg1);
		in[1] = new Dataholder(Arg2);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%DeleteId",in, 0);
		db.parseStatus(out);
	}

	public static Boolean sys_Exists(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%Exists",in, 0);
		// The Boolean result is returned directly; no status is parsed for existence checks.
		return (Boolean)out.getBoolean();
	}

	public static Boolean sys_Exists(Database db, Oid Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%Exists",in, 0);
		return (Boolean)out.getBoolean();
	}

	public static Boolean sys_ExistsId(Database db, String Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%ExistsId",in, 0);
		return (Boolean)out.getBoolean();
	}

	public static Integer sys_Extends(Database db, String Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%Extends",in, 0);
		// Returns the Integer from getInteger directly; no status is parsed.
		return (Integer)out.getInteger();
	}

	public static String sys_GetParameter(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%GetParameter",in, 0);
		return out.getString();
	}

	public static String sys_GetParameter(Database db, String Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%GetParameter",in, 0);
		return out.getString();
	}

	public static Integer sys_IsA(Database db, String Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%IsA",in, 0);
		// Like sys_Extends, the Integer result is returned without status parsing.
		return (Integer)out.getInteger();
	}

	public static void sys_KillExtent(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%KillExtent",in, 0);
		// No arguments; the returned status goes to parseStatus.
		db.parseStatus(out);
	}

	public static String sys_PackageName(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%PackageName",in, 0);
		return out.getString();
	}

	public static void sys_PurgeIndices(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%PurgeIndices",in, 0);
		db.parseStatus(out);
	}

	public static void sys_PurgeIndices(Database db, SList Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%PurgeIndices",in, 0);
		db.parseStatus(out);
	}

	public static void sys_SortBegin(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%SortBegin",in, 0);
		db.parseStatus(out);
	}

	public static void sys_SortBegin(Database db, SList Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%SortBegin",in, 0);
		db.parseStatus(out);
	}

	public static void sys_SortBegin(Database db, SList Arg1, Integer Arg2)
		throws CacheException {

		Dataholder[] in = new Dataholder[2];
		in[0] = new Dataholder(Arg1);
		in[1] = new Dataholder(Arg2);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%SortBegin",in, 0);
		// Two positional arguments, the list then the Integer, with the status parsed afterwards.
		db.parseStatus(out);
	}

	public static void sys_SortEnd(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%SortEnd",in, 0);
		db.parseStatus(out);
	}

	public static void sys_SortEnd(Database db, SList Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%SortEnd",in, 0);
		db.parseStatus(out);
	}

	public static void sys_SortEnd(Database db, SList Arg1, Integer Arg2)
		throws CacheException {

		Dataholder[] in = new Dataholder[2];
		in[0] = new Dataholder(Arg1);
		in[1] = new Dataholder(Arg2);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "%SortEnd",in, 0);
		db.parseStatus(out);
	}

//************* User methods
//************************

	public Boolean NameIdxExists(String Arg1)
		throws CacheException {

		// Instance methods run on the wrapped object through mInternal.runInstanceMethod, so they
		// take neither a Database nor a class name.
		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out = mInternal.runInstanceMethod("NameIdxExists",in, 0);
		return (Boolean)out.getBoolean();
	}

	public void OnPopulate()
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out = mInternal.runInstanceMethod("OnPopulate",in, 0);
		// With no Database parameter, the status is parsed with the database returned by the
		// inherited getDatabase().
		getDatabase().parseStatus(out);
	}

	public static Integer Populate(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "Populate",in, 0);
		// The Integer result is returned without status parsing; each Populate overload does the
		// same, differing only in how many arguments go into in.
		return (Integer)out.getInteger();
	}

	public static Integer Populate(Database db, Integer Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "Populate",in, 0);
		return (Integer)out.getInteger();
	}

	public static Integer Populate(Database db, Integer Arg1, Integer Arg2)
		throws CacheException {

		Dataholder[] in = new Dataholder[2];
		in[0] = new Dataholder(Arg1);
		in[1] = new Dataholder(Arg2);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "Populate",in, 0);
		return (Integer)out.getInteger();
	}

	public static Integer Populate(Database db, Integer Arg1, Integer Arg2, Integer Arg3)
		throws CacheException {

		Dataholder[] in = new Dataholder[3];
		in[0] = new Dataholder(Arg1);
		in[1] = new Dataholder(Arg2);
		in[2] = new Dataholder(Arg3);
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "Populate",in, 0);
		return (Integer)out.getInteger();
	}

	public static Integer Populate(Database db, Integer Arg1, Integer Arg2, Integer Arg3, IntegerHolder Arg4)
		throws CacheException {

		Dataholder[] in = new Dataholder[4];
		int[] byref = new int[1];
		in[0] = new Dataholder(Arg1);
		in[1] = new Dataholder(Arg2);
		in[2] = new Dataholder(Arg3);
		// Only Arg4 is by reference: byref holds 4 to mark in[3], and the first three arguments go
		// by value.
		in[3] = Dataholder.create(Arg4.value);
		byref[0] = 4;
		Dataholder[] out = db.runClassMethod(getCacheClassName(), "Populate", byref, in, 0);
		// out[1] carries Arg4's new value, copied back before out[0] is returned.
		Arg4.set((Integer)out[1].getInteger());
		return (Integer)out[0].getInteger();
	}

	public static String PopulateSerial(Database db)
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		Dataholder out =
			db.runClassMethod(getCacheClassName(), "PopulateSerial",in, 0);
		// Returns the string result directly, with no arguments and no status parsing.
		return out.getString();
	}

	public void PrintPayroll()
		throws CacheException {

		Dataholder[] in = new Dataholder[0];
		// Unlike the other calls, this passes 3 instead of 0 as the last argument, and what
		// runInstanceMethod returns is not used, so no result or status reaches the caller.
		mInternal.runInstanceMethod("PrintPayroll",in, 3);
	}

	public Boolean TaxIDIdxExists(String Arg1)
		throws CacheException {

		Dataholder[] in = new Dataholder[1];
		in[0] = new Dataholder(Arg1);
		// Instance method with one String argument, returning the Boolean from the wrapped object.
		Dataholder out = mInternal.runInstanceMethod("TaxIDIdxExists",in, 0);
		return (Boolean)out.getBoolean();
	}

	//***********
	//*********** Query
	//***********
	public static CacheQuery query_Extent(Database db) throws CacheException {
		// Builds a query named after the class plus _Extent, giving Sample.Company_Extent, with
		// both numeric arguments set to 0; nothing else is done here.
		return new CacheQuery(db, CACHE_CLASS_NAME + "_Extent", 0, 0);
	}

	  public static Object addToBatchInsert(Object batchObj, Connection conn, String Mission, String Name, Integer Revenue, String TaxID) throws SQLException {
	    // Defaults used when conn is null: utf16 true and no locale.
	    boolean utf16=true;
	    String locale=null;
	    if (conn != null) {
	      try {
	        // A non-null connection must be adaptable to a CacheConnection; its server encoding
	        // and locale are read for a batch that may be created below.
	        CacheConnection cconn = JDBCAdapter.getCacheConnection(conn);
	        utf16 = cconn.isServerUnicode();
	        locale = cconn.getServerLocale();
	      } catch (CacheException cE) {
	       // An adapter failure surfaces as an SQLException with a fixed message, keeping the
	       // method's throws clause to SQLException.
	       throw (new SQLException("Connection is not a CacheConnection."));
	      }
	    }
	    // Passing null starts a new batch, and callers pass the returned object back in for later
	    // rows. Encoding and locale only affect batch creation, yet a non-null conn is still
	    // adapted on every call.
	    if (batchObj == null) {
	      batchObj = new QuickStatement.Batch(utf16, locale);
	    }
	    QuickStatement.Batch batch = (QuickStatement.Batch)batchObj;
	    // Each row starts with the integer 5, then the four column values in the fixed order
	    // Mission, Name, Revenue, TaxID, then an undefined entry, for six list writes per row.
	    SysListProxy.setInteger(batch.list, 5);

	    SysListProxy.setString(batch.list, Mission);
	    SysListProxy.setString(batch.list, Name);
	    // Revenue goes through setIntegerWrapper, which takes the boxed Integer rather than an
	    // int.
	    SysListProxy.setIntegerWrapper(batch.list, Revenue);
	    SysListProxy.setString(batch.list, TaxID);
	    SysListProxy.setUndefined(batch.list);
	    // counter counts rows, not list entries: three calls on the same batch leave it at 3.
	    batch.counter++;

	    return batch;
	  }

	  public static List executeBatchInsert(Connection conn, Object batchObj, int batchLimit) throws SQLException {
	    // Sends the accumulated batch for schema Sample and table Company, passing 4 and
	    // batchLimit through; the raw result is wrapped in an SList for the List return type.
	    Object list = QuickStatement.Batch.execute("Sample", "Company", 4, batchObj, conn, batchLimit);
	    return new SList(list);
	  }
/**
 * Filled lazily by checkAllFieldsValid or checkAllMethods and null until either of them runs.
 */
static Class companyClass;


static Class classForName(String name){
    Class cls = null;
    try{
      cls = Class.forName(name);
    } catch (ClassNotFoundException e) {
        // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with the
        // same message, so the expressions that fill companyClass can call this inline.
        throw new NoClassDefFoundError(e.getMessage());
      }
    return cls;
  }
}
