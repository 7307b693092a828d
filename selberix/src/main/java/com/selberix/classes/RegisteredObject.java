/*
 * Wraps a server object held in mInternal and exposes its server methods: each wrapper packs its
 * arguments into a Dataholder array and calls runInstanceMethod on mInternal, or runClassMethod on
 * the database for class methods. One constructor wraps an existing CacheObject; the other asks
 * the database to create a new object of the class in CACHE_CLASS_NAME. The two check methods
 * share a Class reference that is loaded once and then reused. Clone results come back as
 * CacheObjects and are turned into Java wrappers through newJavaInstance.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

/**
 * Java representation of the Cache %Library.RegisteredObject class.
 */
public class RegisteredObject extends CacheRootObject implements Serializable
{
  private static String CACHE_CLASS_NAME = "%Library.RegisteredObject";

  public RegisteredObject (CacheObject object) throws CacheException {
    super (object);
  }
  public RegisteredObject(Database db) throws CacheException{
    // The cast to SysDatabase happens while the super argument is evaluated, so a Database that is
    // not a SysDatabase fails with ClassCastException before any object is created.
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }
  public static String getCacheClassName () {
    return CACHE_CLASS_NAME;
  }
   public CacheClass getCacheClass () throws CacheException {
    return mInternal.getCacheClass ();

  }
  public final Object getZRef () throws CacheException {
    return mInternal.getZRef ();
  }

  /**
   * Set by the assignment inside the conditional expression on the first check call, then reused
   * by both check methods.
   */
  static Class registeredObjectClass;
  public static void checkAllFieldsValid (Database db) throws CacheException {
    checkAllFieldsValid (db, CACHE_CLASS_NAME,
                         (registeredObjectClass == null) ?
                         registeredObjectClass = classForName("com.selberix.classes.RegisteredObject") :
                         registeredObjectClass);
  }
  public static void checkAllMethods (Database db) throws CacheException {
    checkAllMethods (db, CACHE_CLASS_NAME,
                     (registeredObjectClass == null) ?
                     registeredObjectClass = classForName("com.selberix.classes.RegisteredObject") :
                     registeredObjectClass);
  }

// Returns the class name of this object through %ClassName.
  public String _className () throws CacheException {
    Dataholder args[] = new Dataholder[0];
    return mInternal.runInstanceMethod ("%ClassName", args, 0).getString();
  }
// Same as _className(), passing the given flag to %ClassName.
  public String _className (Boolean cls) throws CacheException {
    Dataholder args[] = new Dataholder[1];
    args[0] = new Dataholder (cls);
    return mInternal.runInstanceMethod ("%ClassName", args, 0).getString();
  }

/**
 * Creates a clone of the object through %ConstructClone.
 */

  public static RegisteredObject _constructClone(Database db, RegisteredObject obj) throws CacheException{
    // The db argument is unused; the clone runs through obj's own connection, and the holder
    // updated with the containers value is discarded.
    StringHolder containers = new StringHolder (null);
    return obj.constructClone (false, containers);
  }

  public RegisteredObject _constructClone() throws CacheException{
    return this.constructClone();
  }

  public RegisteredObject constructClone() throws CacheException{
    StringHolder containers = new StringHolder (null);
    return constructClone (false, containers);
  }

  public static RegisteredObject _constructClone(Database db, RegisteredObject obj, Boolean deep, StringHolder containers) throws CacheException{
    // A null deep flag means a shallow clone.
    return obj.constructClone ((deep == null) ? false : deep.booleanValue(), containers);
  }

  public RegisteredObject constructClone(boolean deep, StringHolder containers) throws CacheException {
    Dataholder[] args = new Dataholder[2];
    args[0] = new Dataholder (deep);
    args[1] = new Dataholder (containers.value);

    // the second argument is returned by reference
    int[] retvals = new int[1];
    retvals[0] = 2;

    // Slot 0 holds the method's return value and slot 1 the by-reference second argument, which is
    // copied back into containers.
    Dataholder[] statuses;
    statuses = mInternal.runInstanceMethod (
      "%ConstructClone", retvals, args, 1);

    // The containers value is written back before the null check, so the caller gets it even when
    // no clone is returned.
    containers.set (statuses[1].getString());

    CacheObject cache_obj = statuses[0].getCacheObject();

    // No CacheObject means no clone came back, so null is returned instead of calling
    // newJavaInstance.
    if (cache_obj == null) {
      return null;
    }

    return (RegisteredObject)cache_obj.newJavaInstance();
  }

/**
 * Calls the %IsA class method with the given class name.
 */
  public static Integer _isA(Database db, String clsname) throws CacheException{
    Dataholder[] args = new Dataholder[1];
    args[0] =  new Dataholder(clsname);
    // The class named here is always RegisteredObject's, not the class of any particular instance.
    return db.runClassMethod(CACHE_CLASS_NAME,
                             "%IsA",
                             args, 0).getInteger();
  }

/**
 * Returns whether this object has been modified.
 */
  public Integer _isModified() throws CacheException
  {
      Dataholder[] args = new Dataholder[0];
      return mInternal.runInstanceMethod("%IsModified", args, 0).getInteger();
  }

/**
 * Normalizes the property values of this object through %NormalizeObject.
 */
  public void _normalizeObject() throws CacheException{
    Dataholder[] args = new Dataholder[0];
    // This call and both _validateObject calls pass 0x3 rather than 0 and drop the returned
    // Dataholder, so no status goes through parseStatus.
    mInternal.runInstanceMethod("%NormalizeObject", args, 0x3);
  }

/**
 * Returns the package name of this object's class.
 */
  public String _packageName() throws CacheException{
    Dataholder[] args = new Dataholder[0];
    return mInternal.runInstanceMethod ("%PackageName", args, 0).getString();
  }

/**
 * Validates the fields of this object.
 */
  public void _validateObject() throws CacheException{
    Dataholder[] args = new Dataholder[0];
    mInternal.runInstanceMethod ("%ValidateObject", args, 0x3);
  }

/**
 * Validates the fields of this object, passing the given flag to %ValidateObject.
 */
  public void _validateObject(Integer propflag) throws CacheException{
    Dataholder[] args = new Dataholder[1];
    args[0] =  new Dataholder(propflag);
    mInternal.runInstanceMethod ("%ValidateObject", args, 0x3);
  }

  static Class classForName (String className)
  {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException cnf) {
      // A missing class becomes an Error, so callers of the check methods need not catch a checked
      // exception.
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }

}
