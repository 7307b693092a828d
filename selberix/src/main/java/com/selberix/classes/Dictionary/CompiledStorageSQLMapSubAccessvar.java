/*
 * Wraps one persistent server-side object type, named by CACHE_CLASS_NAME, as a Java class. Each
 * instance holds its server object in the inherited mInternal and reads or writes each property
 * through getProperty and setProperty, keyed by the per-property ii, jj and kk numbers declared at
 * the top. Static methods open, test, delete and validate objects through the Database cast to
 * SysDatabase. The sys_ methods pack their arguments into Dataholder arrays and invoke the
 * like-named server class methods through runClassMethod. Every call that reaches the server can
 * throw CacheException.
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

public class CompiledStorageSQLMapSubAccessvar extends Persistent {

 /**
  * Server-side class name passed with every open, delete, exists, validation and class-method
  * call, so changing it retargets all of them at once.
  */
 private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageSQLMapSubAccessvar";
 /**
  * The ii, jj and kk constants come in one group per property. ii and jj go to both getProperty
  * and setProperty, while kk goes only to setProperty and the check method. In every group except
  * parent, ii equals kk and jj is 0.
  */
 private static int ii_Code = 3;
 private static int jj_Code = 0;
 private static int kk_Code = 3;
 private static int ii_KeywordError = 4;
 private static int jj_KeywordError = 0;
 private static int kk_KeywordError = 4;
 private static int ii_KeywordModified = 5;
 private static int jj_KeywordModified = 0;
 private static int kk_KeywordModified = 5;
 private static int ii_Name = 6;
 private static int jj_Name = 0;
 private static int kk_Name = 6;
 private static int ii_Variable = 7;
 private static int jj_Variable = 0;
 private static int kk_Variable = 7;
 /**
  * Unlike the other groups, ii_parent (9) and kk_parent (8) differ, so the getter and setter for
  * parent pass different numbers in their first and third positions; keep each constant where it
  * is used.
  */
 private static int ii_parent = 9;
 private static int jj_parent = 0;
 private static int kk_parent = 8;
 /**
  * Stays null until checkAllFieldsValid or checkAllMethods first runs; it is then filled once and
  * reused by both.
  */
 static Class compiledStorageSQLMapSubAccessvarClass;

 /**
  * Wraps an existing server object, such as the one produced by newJavaInstance in the _open
  * methods.
  */
 public CompiledStorageSQLMapSubAccessvar(CacheObject internal) throws CacheException {super(internal);}
 /**
  * Creates a new server object of this class. Because of the cast, the Database passed must be a
  * SysDatabase, or a ClassCastException is raised before any server call.
  */
 public CompiledStorageSQLMapSubAccessvar(Database database) throws CacheException {super(((SysDatabase) database).newCacheObject(CACHE_CLASS_NAME));}
 /**
  * Opens an existing object by Id, converting the Id with toString, then turns the returned server
  * object into its Java wrapper. The cast to RegisteredObject fails at run time if newJavaInstance
  * yields another type.
  */
 public static RegisteredObject _open(Database database, Id id)
	throws CacheException
 {
	return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance());
 }
 /**
  * Same as the two-argument form, but also forwards a concurrency value to openCacheObject.
  */
 public static RegisteredObject _open(Database database, Id id, int concurrency)
	throws CacheException
 {
	return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance());
 }
 /**
  * Opens by Oid instead, passing the Oid's raw data from getData rather than a string form.
  */
 public static RegisteredObject _open(Database database, Oid oid)
	throws CacheException
 {
	return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance());
 }
 public static RegisteredObject _open(Database database, Oid oid, int concurrency)
	throws CacheException
 {
	return (RegisteredObject)(((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance());
 }
 /**
  * Deletes by Id directly through SysDatabase, without opening the object first.
  */
 public static void delete(Database database, Id id)
	throws CacheException
 {
	((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, id);
 }
 public static void delete(Database database, Id id, int concurrency)
 	throws CacheException
 {
 	((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, id,concurrency);
 }
 /**
  * Underscore-named alias that only delegates to delete with the same arguments.
  */
 public static void _deleteId(Database database, Id id)
	throws CacheException
 {
	delete(database,id);
 }
 public static void _deleteId(Database database, Id id,int concurrency)
	throws CacheException
 {
	delete(database,id,concurrency);
 }
 /**
  * Asks SysDatabase whether an object with this Id exists and returns a primitive, unlike
  * _existsId.
  */
 public static boolean exists(Database database, Id id)
	throws CacheException
 {
	return ((SysDatabase)database).existsObject(CACHE_CLASS_NAME, id);
 }
 public static Boolean _existsId(Database database, Id id)
	throws CacheException
 {
	// Boxes the primitive result from exists into a Boolean object.
	return new Boolean(exists(database,id));
 }
 public static String getCacheClassName()
 {
	return CACHE_CLASS_NAME;
 }
 public CacheClass getCacheClass()
 throws CacheException
 {
  // Delegates to the wrapped server object in mInternal, so it needs an instance, unlike
  // getCacheClassName.
  return mInternal.getCacheClass();
 }
 public static void checkAllFieldsValid(Database database)
 throws CacheException
 {
  // On the first call, the conditional assignment resolves the Java class, stores it in
  // compiledStorageSQLMapSubAccessvarClass and passes the same value on. Later calls skip
  // classForName.
  checkAllFieldsValid(database, CACHE_CLASS_NAME, compiledStorageSQLMapSubAccessvarClass == null ?  compiledStorageSQLMapSubAccessvarClass = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapSubAccessvar") : compiledStorageSQLMapSubAccessvarClass);
 }
 public static boolean exists(Database database, Oid oid)
throws CacheException
{
 // Delegates to the inherited three-argument exists, supplying this class's server name.
 return exists(database, oid, CACHE_CLASS_NAME);
}
 public static void checkAllMethods(Database database)
 throws CacheException
 {
  // Shares the lazily filled class field with checkAllFieldsValid, so whichever of the two runs
  // first resolves it.
  checkAllMethods(database,CACHE_CLASS_NAME, compiledStorageSQLMapSubAccessvarClass == null ? compiledStorageSQLMapSubAccessvarClass = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapSubAccessvar") : compiledStorageSQLMapSubAccessvarClass);
 }

 public static void checkCodeValid(Database database)
     throws CacheException
 {
  // Validates the Code property against the server using the same three numbers that getCode and
  // setCode use. Each check method below follows this pattern for its own property.
  checkZobjValid(database, CACHE_CLASS_NAME, "Code", ii_Code, jj_Code, kk_Code);
 }
 public String getCode() throws CacheException {
  // Every scalar property passes 0 as the fourth argument; only parent passes 1. The returned
  // value is cast to Dataholder before conversion.
  return ((Dataholder) mInternal.getProperty(ii_Code, jj_Code, 0, "Code")).getString(); }
 /**
  * Wraps the value in a new Dataholder and writes it with all three numbers, kk included.
  */
 public void setCode(String val) throws CacheException {Dataholder dh_val = new Dataholder(val);  mInternal.setProperty(ii_Code, jj_Code, kk_Code, 0, "Code", dh_val); }

 public static void checkKeywordErrorValid(Database database)
     throws CacheException
 {
  checkZobjValid(database, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
 }
 public Boolean getKeywordError() throws CacheException {
  // Read as a Boolean through Dataholder.getBoolean.
  return ((Dataholder) mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError")).getBoolean(); }
 public void setKeywordError(Boolean val) throws CacheException {Dataholder dh_val = new Dataholder(val);  mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", dh_val); }

 public static void checkKeywordModifiedValid(Database database)
     throws CacheException
 {
  checkZobjValid(database, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
 }
 public Boolean getKeywordModified() throws CacheException {
  return ((Dataholder) mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified")).getBoolean(); }
 public void setKeywordModified(Boolean val) throws CacheException {Dataholder dh_val = new Dataholder(val);  mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", dh_val); }

 public static void checkNameValid(Database database)
     throws CacheException
 {
  checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
 }
 public Integer getName() throws CacheException {
  // Name is read and written as an Integer, not a String.
  return ((Dataholder) mInternal.getProperty(ii_Name, jj_Name, 0, "Name")).getInteger(); }
 public void setName(Integer val) throws CacheException {Dataholder dh_val = new Dataholder(val);  mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", dh_val); }

 public static void checkVariableValid(Database database)
     throws CacheException
 {
  checkZobjValid(database, CACHE_CLASS_NAME, "Variable", ii_Variable, jj_Variable, kk_Variable);
 }
 public String getVariable() throws CacheException {
  return ((Dataholder) mInternal.getProperty(ii_Variable, jj_Variable, 0, "Variable")).getString(); }
 public void setVariable(String val) throws CacheException {Dataholder dh_val = new Dataholder(val);  mInternal.setProperty(ii_Variable, jj_Variable, kk_Variable, 0, "Variable", dh_val); }

 public static void checkparentValid(Database database)
     throws CacheException
 {
  checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
 }
 public CompiledStorageSQLMapSub getparent() throws CacheException {
  // Reads parent with 1 in the fourth position and takes a referenced server object out of the
  // Dataholder instead of a scalar.
  CacheObject internal = ((Dataholder) mInternal.getProperty(ii_parent, jj_parent, 1, "parent")).getCacheObject();
  // When no parent object is referenced, returns null instead of calling newJavaInstance.
  if(internal == null) return null;
  else return (CompiledStorageSQLMapSub)internal.newJavaInstance(); }
 /**
  * Wraps the parent's Java wrapper in a Dataholder and writes it with 1 in the fourth position,
  * matching getparent.
  */
 public void setparent(CompiledStorageSQLMapSub val) throws CacheException {Dataholder dh_val = new Dataholder(val);  mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", dh_val); }



  /**
   * Calls the server method with one in-out argument: the current messages text goes in, and the
   * method's reply replaces it.
   */
  public static Boolean sys_BMEBuilt(Database database, StringHolder messages) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   int oargs[] = new int[1];
   // In-out values are built with Dataholder.create, while plain inputs elsewhere use new
   // Dataholder.
   dhargs[0] = (Dataholder)Dataholder.create((String)messages.value);
   // oargs lists which argument positions are outputs, counted from 1, so position 1 is dhargs[0].
   oargs[0] = 1;
   // When given an oargs array, runClassMethod returns an array. Element 0 is the method's own
   // result, and elements 1 onward are the output values in the order oargs lists them.
   Dataholder oreturn[] = database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", (int[])oargs, (Dataholder[])dhargs, (int)0);
   messages.set((String)(oreturn[1].getString()));
   dhresult = oreturn[0];
   return dhresult.getBoolean();
  }
  /**
   * The forms without a list pass an empty argument array, so the server method receives no
   * arguments.
   */
  public static void sys_BuildIndices(Database database) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", (Dataholder[])dhargs, (int)0);
   // The returned status is handed to parseStatus instead of being returned; the void sys_ methods
   // below do the same.
   database.parseStatus(dhresult);
  }
  /**
   * Sends the indices list as the only argument.
   */
  public static void sys_BuildIndices(Database database, SList indices) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(indices);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_CheckUnique(Database database) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_CheckUnique(Database database, SList indices) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(indices);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  /**
   * Passes full through unchanged and returns the server's answer as a String.
   */
  public static String sys_ClassName(Database database, Boolean full) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(full);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", (Dataholder[])dhargs, (int)0);
   return dhresult.getString();
  }
  /**
   * Invoked with no arguments, unlike the Oid forms below.
   */
  public static void sys_Delete(Database database) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_Delete(Database database, Oid oid) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(oid);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  /**
   * Argument order matters: oid is argument one and concurrency is argument two.
   */
  public static void sys_Delete(Database database, Oid oid, Integer concurrency) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[2];
   dhargs[0] = new Dataholder(oid);
   dhargs[1] = new Dataholder(concurrency);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  /**
   * Has two in-out arguments. oargs {2, 3} marks dhargs[1] and dhargs[2], so oreturn[1] flows back
   * into delcount and oreturn[2] into deleted, while oreturn[0] holds the status.
   */
  public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder delcount, StringHolder deleted) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[3];
   int oargs[] = new int[2];
   dhargs[0] = new Dataholder(concurrency);
   dhargs[1] = (Dataholder)Dataholder.create((String)delcount.value);
   oargs[0] = 2;
   dhargs[2] = (Dataholder)Dataholder.create((String)deleted.value);
   oargs[1] = 3;
   Dataholder oreturn[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", (int[])oargs, (Dataholder[])dhargs, (int)0);
   delcount.set((String)(oreturn[1].getString()));
   deleted.set((String)(oreturn[2].getString()));
   dhresult = oreturn[0];
   // The status reaches parseStatus only after both output holders are updated.
   database.parseStatus(dhresult);
  }
  /**
   * Deletes by a String id, unlike the static delete methods, which take an Id object.
   */
  public static void sys_DeleteId(Database database, String id) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(id);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_DeleteId(Database database, String id, Integer concurrency) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[2];
   dhargs[0] = new Dataholder(id);
   dhargs[1] = new Dataholder(concurrency);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  /**
   * Returns a Boolean object from the server rather than a primitive.
   */
  public static Boolean sys_Exists(Database database, Oid oid) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(oid);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%Exists", (Dataholder[])dhargs, (int)0);
   return dhresult.getBoolean();
  }
  public static Boolean sys_ExistsId(Database database, String id) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(id);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", (Dataholder[])dhargs, (int)0);
   return dhresult.getBoolean();
  }
  /**
   * Returns the result as an Integer, not a Boolean; sys_IsA does the same.
   */
  public static Integer sys_Extends(Database database, String classname) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(classname);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%Extends", (Dataholder[])dhargs, (int)0);
   return dhresult.getInteger();
  }
  /**
   * The no-argument form sends an empty array; the one-argument form below sends par.
   */
  public static String sys_GetParameter(Database database) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", (Dataholder[])dhargs, (int)0);
   return dhresult.getString();
  }
  public static String sys_GetParameter(Database database, String par) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(par);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", (Dataholder[])dhargs, (int)0);
   return dhresult.getString();
  }
  public static Integer sys_IsA(Database database, String classname) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(classname);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%IsA", (Dataholder[])dhargs, (int)0);
   return dhresult.getInteger();
  }
  /**
   * Takes no arguments, and its status goes to parseStatus like the other void methods.
   */
  public static void sys_KillExtent(Database database) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static String sys_PackageName(Database database) throws CacheException { Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", (Dataholder[])dhargs, (int)0);
   return dhresult.getString();
  }
  public static void sys_PurgeIndices(Database database) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_PurgeIndices(Database database, SList indices) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(indices);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_SortBegin(Database database) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_SortBegin(Database database, SList indices) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(indices);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  /**
   * Passes indices and checknulls as arguments one and two.
   */
  public static void sys_SortBegin(Database database, SList indices, Integer checknulls) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[2];
   dhargs[0] = new Dataholder(indices);
   dhargs[1] = new Dataholder(checknulls);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_SortEnd(Database database) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[0];
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  public static void sys_SortEnd(Database database, SList indices) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[1];
   dhargs[0] = new Dataholder(indices);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
  /**
   * Passes indices and commit as arguments one and two.
   */
  public static void sys_SortEnd(Database database, SList indices, Integer commit) throws CacheException {Dataholder dhresult;
   Dataholder dhargs[] = new Dataholder[2];
   dhargs[0] = new Dataholder(indices);
   dhargs[1] = new Dataholder(commit);
   dhresult = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", (Dataholder[])dhargs, (int)0);
   database.parseStatus(dhresult);
  }
 public static CacheQuery query_Extent(Database database) throws CacheException
 {
  // Builds a query on the server query named by this class name followed by _Extent; the two
  // trailing zeros are passed as they stand.
  return new CacheQuery(database,"%Dictionary.CompiledStorageSQLMapSubAccessvar_Extent",0,0);
 }


 /**
  * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This
  * lets the conditional expressions in checkAllFieldsValid and checkAllMethods call it without a
  * try block.
  */
 static Class classForName(String s) {
	try {
		return Class.forName(s);
	}
	catch(ClassNotFoundException e) {
		// Only the message is carried over; the caught exception itself is not attached as the
		// cause.
		throw new NoClassDefFoundError(e.getMessage());
	}
 }
}
