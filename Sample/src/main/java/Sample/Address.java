/*
 * Wraps the server class Sample.Address as a Java object whose City, State, Street and Zip string
 * properties are read and written through the superclass's mInternal handle. Instances come from
 * the constructors, from createClientObject, or from open and _open, which have the database
 * deserialize or open the server object and then return that object's own Java instance. Static
 * check methods compare this Java class with the server class definition. The remaining static
 * methods call server class methods by name, packing arguments into Dataholder arrays and
 * unpacking the returned Dataholder, so any of them can throw CacheException.
 */
package Sample;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.RegisteredObject;
import com.selberix.classes.SerialObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

public class Address extends com.selberix.classes.SerialObject implements java.io.Serializable {
  /**
   * Server class name passed to every database call; checkAllFieldsValid and checkAllMethods load
   * the Java class from the same literal string.
   */
  private static String CACHE_CLASS_NAME = "Sample.Address";

  
  /**
   * Each property has an ii/jj/kk triple: checkZobjValid and setProperty receive all three, while
   * getProperty receives only ii and jj followed by a literal 0, so a triple must change together.
   */
  private static int ii_City = 2;
  private static int jj_City = 0;
  private static int kk_City = 2;

  private static int ii_State = 3;
  private static int jj_State = 0;
  private static int kk_State = 3;

  private static int ii_Street = 4;
  private static int jj_Street = 0;
  private static int kk_Street = 4;

  private static int ii_Zip = 5;
  private static int jj_Zip = 0;
  private static int kk_Zip = 5;

  
 /* Constructors */

  public Address(CacheObject o) throws CacheException {
    // Wraps an existing CacheObject; createClientObject builds instances through this constructor.
    super(o);
  }

  public Address(Database db, String serial) throws CacheException {
    // Asks the database to build the server object from the serial string; a Database that is not
    // a SysDatabase fails the cast with ClassCastException.
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME, serial));
  }

  public static RegisteredObject createClientObject(Database db) throws CacheException {
    // Uses newClientObject rather than newCacheObject and returns the wrapper typed as
    // RegisteredObject.
    CacheObject obj = ((SysDatabase)db).newClientObject(CACHE_CLASS_NAME);
    return new Address(obj);
  }

  public static SerialObject open(Database db, byte[] data) throws CacheException {
    SysDatabase sysDatabase = (SysDatabase)db;
    CacheObject obj = sysDatabase.deserializeObject(CACHE_CLASS_NAME, data);
    // Returns whatever Java instance the deserialized object produces, so a result that is not a
    // SerialObject throws ClassCastException here.
    return (SerialObject)obj.newJavaInstance();
  }

  public Address(Database db) throws CacheException {
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }


  public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
    SysDatabase sysDatabase = (SysDatabase)db;
    // Opens by the OID's raw data; a null oid throws NullPointerException before the database is
    // reached.
    CacheObject obj = sysDatabase.openCacheObject(CACHE_CLASS_NAME, oid.getData());
    return (RegisteredObject)obj.newJavaInstance();
  }

  public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
    SysDatabase sysDatabase = (SysDatabase)db;
    // Same as the overload above, but forwards the concurrency value unchanged to openCacheObject.
    CacheObject obj = sysDatabase.openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency);
    return (RegisteredObject)obj.newJavaInstance();
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  public CacheClass getCacheClass() throws CacheException {
    return mInternal.getCacheClass();
  }

  /**
   * Lazily filled on the first check call and reused by both check methods afterwards.
   */
  static private Class addressClass = null;

  static public void checkAllFieldsValid(Database db) throws CacheException {
    // Loads the Java class only when the cached value is still null; classForName turns a missing
    // class into an Error.
    if(addressClass == null) addressClass = classForName("Sample.Address");
    checkAllFieldsValid(db, CACHE_CLASS_NAME, addressClass);
  }

  static public void checkAllMethods(Database db) throws CacheException {
    if(addressClass == null) addressClass = classForName("Sample.Address");
    checkAllMethods(db, CACHE_CLASS_NAME, addressClass);
  }

  public static void checkCityValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "City", ii_City, jj_City, kk_City);
  }

  public String getCity() throws CacheException {
    // Reads the property by its ii and jj values plus 0, and converts the returned Dataholder with
    // getString.
    return mInternal.getProperty(ii_City, jj_City, 0, "City").getString();
  }

  public void setCity(String val) throws CacheException {
    // Boxes the value into a Dataholder, which setProperty receives together with the full triple
    // and the property name.
    Dataholder arg = new Dataholder(val);
    mInternal.setProperty(ii_City, jj_City, kk_City, 0, "City", arg);
  }

  public static void checkStateValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "State", ii_State, jj_State, kk_State);
  }

  public String getState() throws CacheException {
    return mInternal.getProperty(ii_State, jj_State, 0, "State").getString();
  }

  public void setState(String val) throws CacheException {
    Dataholder arg = new Dataholder(val);
    mInternal.setProperty(ii_State, jj_State, kk_State, 0, "State", arg);
  }

  public static void checkStreetValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Street", ii_Street, jj_Street, kk_Street);
  }

  public String getStreet() throws CacheException {
    return mInternal.getProperty(ii_Street, jj_Street, 0, "Street").getString();
  }

  public void setStreet(String val) throws CacheException {
    Dataholder arg = new Dataholder(val);
    mInternal.setProperty(ii_Street, jj_Street, kk_Street, 0, "Street", arg);
  }

  public static void checkZipValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Zip", ii_Zip, jj_Zip, kk_Zip);
  }

  public String getZip() throws CacheException {
    return mInternal.getProperty(ii_Zip, jj_Zip, 0, "Zip").getString();
  }

  public void setZip(String val) throws CacheException {
    Dataholder arg = new Dataholder(val);
    mInternal.setProperty(ii_Zip, jj_Zip, kk_Zip, 0, "Zip", arg);
  }

  public static String sys_ClassName(Database db, Boolean zclass) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(zclass) };
    // Sends zclass as the single argument to the server's %ClassName and returns the result as a
    // string.
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName",args,0);
    return ret.getString();
  }

  public static Integer sys_Extends(Database db, String classname) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(classname) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%Extends",args,0);
    return ret.getInteger();
  }

  public static String sys_GetParameter(Database db) throws CacheException {
    // Sends an empty argument array, while the overload below passes paramname as the only
    // argument to the same server method.
    Dataholder[] args = new Dataholder[] {};
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter",args,0);
    return ret.getString();
  }

  public static String sys_GetParameter(Database db, String paramname) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(paramname) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter",args,0);
    return ret.getString();
  }

  public static Integer sys_IsA(Database db, String classname) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(classname) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%IsA",args,0);
    return ret.getInteger();
  }

  public static String sys_PackageName(Database db) throws CacheException {
    Dataholder[] args = new Dataholder[] {};
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName",args,0);
    return ret.getString();
  }

  /**
   * The LogicalToOdbc and OdbcToLogical pairs follow the same pattern: the one-argument form sends
   * no arguments, the two-argument form sends val alone.
   */
  public static String LogicalToOdbc(Database db) throws CacheException {
    Dataholder[] args = new Dataholder[] {};
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc",args,0);
    return ret.getString();
  }

  public static String LogicalToOdbc(Database db, String val) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(val) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc",args,0);
    return ret.getString();
  }

  public static String OdbcToLogical(Database db) throws CacheException {
    Dataholder[] args = new Dataholder[] {};
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical",args,0);
    return ret.getString();
  }

  public static String OdbcToLogical(Database db, String val) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(val) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical",args,0);
    return ret.getString();
  }

  public void OnPopulate() throws CacheException {
    Dataholder ret = null;
    Dataholder[] args = new Dataholder[] { };
    // Runs on this instance rather than on the class.
    ret = mInternal.runInstanceMethod("OnPopulate",args,0);
    // Hands the returned status to the database's parseStatus instead of returning it to the
    // caller.
    getDatabase().parseStatus(ret);
  }

  /**
   * The Populate overloads each send a longer prefix of count, minIRIS, maxIRIS, genIRIS in that
   * fixed order, so argument positions stay the same across all of them.
   */
  public static Integer Populate(Database db) throws CacheException {
    Dataholder[] args = new Dataholder[] {};
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "Populate",args,0);
    return ret.getInteger();
  }

  public static Integer Populate(Database db, Integer count) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(count) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "Populate",args,0);
    return ret.getInteger();
  }

  public static Integer Populate(Database db, Integer count, Integer minIRIS) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(count), 
      new Dataholder(minIRIS) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "Populate",args,0);
    return ret.getInteger();
  }

  public static Integer Populate(Database db, Integer count, Integer minIRIS, Integer maxIRIS) throws CacheException {
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(count), 
      new Dataholder(minIRIS), 
      new Dataholder(maxIRIS) };
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "Populate",args,0);
    return ret.getInteger();
  }

  public static Integer Populate(Database db, Integer count, Integer minIRIS, Integer maxIRIS, IntegerHolder genIRIS) throws CacheException {
    // genIRIS.value is read while building the array, so a null holder throws NullPointerException
    // before the server is called.
    Dataholder[] args = new Dataholder[] { 
      new Dataholder(count), 
      new Dataholder(minIRIS), 
      new Dataholder(maxIRIS), 
      Dataholder.create(genIRIS.value) };
    // position of the by-reference argument; its new value comes back in ret[1]
    int[] isOut = { 4 };
    // This overload returns an array: ret[0] holds the method's own result.
    Dataholder[] ret = db.runClassMethod(CACHE_CLASS_NAME, "Populate", isOut, args, 0);
    // The holder is updated before returning, so the caller sees the server's new value even
    // though only the count is returned.
    genIRIS.set(ret[1].getInteger());
    return ret[0].getInteger();
  }

  /**
   * Returns the server result as a string, unlike Populate, which returns an Integer.
   */
  public static String PopulateSerial(Database db) throws CacheException {
    Dataholder[] args = new Dataholder[] {};
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "PopulateSerial",args,0);
    return ret.getString();
  }

  static Class classForName(String className) {
    // Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked Error, so the check
    // methods only need to declare CacheException.
    try { return Class.forName(className); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
