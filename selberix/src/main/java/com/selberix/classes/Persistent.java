package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;

/**
 * Java representation of the Cache %Library.Persistent class.
 */
public class Persistent extends RegisteredObject
{
  /**
   * Static, so the static methods here always name %Library.Persistent on the server, even when
   * reached through a subclass name.
   */
  private static String CACHE_CLASS_NAME = "%Library.Persistent";

  public Persistent (CacheObject object) throws CacheException {
    super (object);
  }

/**
 * Opens the object with the given Oid.
 * @param db  Provides a Cache database connection.
 * @param oid Oid of the object to open.
 */
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
    // The cast requires a SysDatabase; any other Database implementation throws
    // ClassCastException. The Java type returned is whatever newJavaInstance builds, viewed as
    // RegisteredObject.
    return (RegisteredObject) ((SysDatabase) db).openCacheObject (CACHE_CLASS_NAME, oid.getData ())
      .newJavaInstance ();
  }

/**
 * Opens the object with the given Oid, passing the given value to the open call.
 * @param db  Provides a Cache database connection.
 * @param oid Oid of the object to open.
 */
  public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
    // Same as the two-argument open, but the concurrency value is passed on to openCacheObject.
    return (RegisteredObject) ((SysDatabase) db).openCacheObject (CACHE_CLASS_NAME, oid.getData (), concurrency)
      .newJavaInstance ();
  }

/**
 * Returns the Oid that represents this object.
 * @see com.selberix.objects.Oid
 * @see Persistent#getId
 * @see Persistent#_id
 * @see Persistent#_oid
 */
  public Oid getOid() throws CacheException {
    return mInternal.getOid ();
  }

  /**
   * Alias of getOid, with the same result.
   */
  public Oid _oid() throws CacheException {
    return mInternal.getOid ();
  }

/**
 * The getId() method returns the ID value for this object.
 */
  public Id getId() throws CacheException {
    return mInternal.getId ();
  }

  /**
   * Alias of getId, with the same result.
   */
  public Id _id() throws CacheException {
    return mInternal.getId ();
  }

/**
 * Save this object in the Cache objects database.
 * The flag passed to save(boolean) is true unless the connection is a light connection.
 * @return Status code
 */
  public int save() throws CacheException {
    // A light connection passes false to save(boolean); any other connection passes true.
    return save (!getDatabase().isLightConnection());
  }

/**
 * Save this object in the Cache objects database.
 * @param load - flag passed on to the underlying save
 * @return Status code
 */
  public int save(boolean load) throws CacheException{
    return mInternal.save(load);
  }

  public int _save() throws CacheException {
    return save ();
  }

/**
 * Determine if an object exists for a given oid.
 * @param db  Provides a Cache database connection.
 * @param ref Provides an Oid value that may be used by the exists method.
 * @return true if an object exists yet and false if it does not.
 * @see Oid
 */
public static Boolean _exists(Database db, Oid ref) throws CacheException{
  // Boxes the primitive result of exists(Database, Oid), which does the actual lookup.
  return new Boolean(exists(db,ref));
}

public static boolean exists(Database db, Oid ref) throws CacheException{
  return ((SysDatabase)db).existsObject(ref);
}

/**
 * An Oid with a null or empty class name is rebuilt from its id and the given class name before
 * the lookup. An Oid that names a class is used as is, even if that class differs from
 * CacheClassName.
 */
protected static boolean exists(Database db, Oid ref, String CacheClassName) throws CacheException
{
  String clsname = ref.getClassName();
  Oid roid = null;
  if (clsname == null || clsname.equals("")) {
    roid = new Oid(ref.getId(), CacheClassName);
  } else {
    roid = ref;
  }
  return ((SysDatabase)db).existsObject(roid);
}

/**
 * Delete the object with the given Oid from the Cache Objects database.
 * @param db  Provides a Cache database connection.
 * @param ref Oid of the object to delete
 * @see Persistent#save
 * @see Persistent#getId
 * @see Persistent#_id
 * @see Persistent#_oid
 */
   public static void _delete(Database db, Oid ref) throws CacheException{
     delete (db, ref);
   }

   public static void delete(Database db, Oid ref) throws CacheException{
     ((SysDatabase)db).deleteObject(ref);
   }

   public void delete() throws CacheException{
     mInternal.delete();
   }

/**
 * Method analog of <j>Persistent.%Delete</j> Cache method.
 */

   public static void _delete(Database db, Oid ref, Integer concurrency) throws CacheException{
      // Server %Delete gets two arguments in this order: the Oid, then the concurrency.
      Dataholder[] args =  new Dataholder[2];
      args[0] = new Dataholder(ref);
      args[1] = new Dataholder(concurrency);
      Dataholder status;
      status = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
      // The returned status is handed to parseStatus rather than being returned to the caller.
      db.parseStatus(status);
    }

/**
 * Downgrades the concurrency level associated with this object to the concurrency
 * level specified.
 */

  public void _downgradeConcurrency(Integer concurrency) throws CacheException {
    Dataholder[] args = new Dataholder[1];
    args[0] =  new Dataholder(concurrency);
    // Same call as the int overload; only the boxing of the argument differs.
    Dataholder status = mInternal.runInstanceMethod ("%DowngradeConcurrency", args, 0);
    getDatabase ().parseStatus (status);
  }

  public void _downgradeConcurrency(int concurrency) throws CacheException {
    Dataholder[] args = new Dataholder[1];
    args[0] =  new Dataholder(concurrency);
    Dataholder status = mInternal.runInstanceMethod ("%DowngradeConcurrency", args, 0);
    getDatabase ().parseStatus (status);
  }

/**
 * Upgrades the concurrency level associated with this object to the concurrency
 * level specified.
 */

  public void _upgradeConcurrency(Integer concurrency) throws CacheException {
    Dataholder[] args = new Dataholder[1];
    args[0] =  new Dataholder(concurrency);
    Dataholder status = mInternal.runInstanceMethod ("%UpgradeConcurrency", args, 0);
    getDatabase ().parseStatus (status);
  }

  public void _upgradeConcurrency(int concurrency) throws CacheException {
    Dataholder[] args = new Dataholder[1];
    args[0] =  new Dataholder(concurrency);
    Dataholder status = mInternal.runInstanceMethod ("%UpgradeConcurrency", args, 0);
    getDatabase ().parseStatus (status);
  }

/**
 * Reloads this object from the database.
 */

  public void _reload() throws CacheException {
    // A zero-length array, not null, signals that %Reload takes no arguments.
    Dataholder[] args = new Dataholder[0];
    Dataholder status = mInternal.runInstanceMethod ("%Reload", args, 0);
    getDatabase ().parseStatus (status);
  }

/**
 * The buildIndices() class method builds all the indices for the Persistent class.
 */

  public static void _buildIndices(Database db) throws CacheException{
    Dataholder [] args = new Dataholder[0];
    // Rebuilds all indices when no argument is given; the SList overload restricts the build to
    // the listed indices.
    Dataholder status = db.runClassMethod (CACHE_CLASS_NAME, "%BuildIndices", args, 0);
    db.parseStatus (status);
  }

/**
 * The buildIndices() class method builds the given indices for the Persistent class.
 * @param  indexlist an SList object containing the list of indices to build
 */

  public static void _buildIndices(Database db, SList indexlist) throws CacheException{
    Dataholder [] args = new Dataholder[1];
    args[0] = new Dataholder(indexlist);
    Dataholder status = db.runClassMethod (CACHE_CLASS_NAME, "%BuildIndices", args, 0);
    db.parseStatus (status);
  }

  public Integer JournalObject(Integer p1) throws CacheException 
  {
      Dataholder[] args = new Dataholder[1];
      args[0] =  new Dataholder(p1);
      // The server result is returned through getInteger; no status is parsed here.
      return mInternal.runInstanceMethod ("JournalObject", args, 0).getInteger();
  }

  public Integer JournalObject(Integer p1, Integer p2) throws CacheException 
  {
      Dataholder[] args = new Dataholder[2];
      args[0] =  new Dataholder(p1);
      args[1] =  new Dataholder(p2);
      return mInternal.runInstanceMethod ("JournalObject", args, 0).getInteger();
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }
}
