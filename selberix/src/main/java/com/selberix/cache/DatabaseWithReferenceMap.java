package com.selberix.cache;

import com.selberix.classes.GlobalBinaryStream;
import com.selberix.classes.GlobalCharacterStream;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.CacheOutputStream;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.DatabaseUtilities;
import com.selberix.objects.Id;
import com.selberix.objects.Logger;
import com.selberix.objects.ObjectServerInfo;
import com.selberix.objects.Oid;
import com.selberix.objects.ReferenceCountingException;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheClass;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseWithReferenceMap implements SysDatabase
{
  private static final String SYSTEM_CLASS = "%Library.Persistent";

  protected static final int TRANSACTION_START = 1;
  protected static final int TRANSACTION_COMMIT = 2;
  protected static final int TRANSACTION_ROLLBACK = 3;

  Exception mDelayedException = null;	// for closing open objects

  /***
     * object map
     */
  private Map mClassMap;    // class name -> CacheClass
  private Map mObjectMap;   // oref -> JAVA CacheObject
  private Map mDiscardedMap;    // oref -> weak reference to JAVA CacheObject
  private Map mReverseClassMap;   // java class name -> server class name
  private ReferenceQueue mDiscardedQueue;
  private ClassLoader mClassLoader = null;
  protected ObjectServerInfo mInfo;
  protected long mProcess;

  protected DatabaseWithReferenceMap()
  {
    mObjectMap = new HashMap();
    mDiscardedMap = new TreeMap();
    mClassMap = new TreeMap();
    mReverseClassMap = new TreeMap();
    mInfo = new ObjectServerInfo();
    mDiscardedQueue = new ReferenceQueue();
  }

  public CacheObject openCacheObject(String className, byte[] bytes)
     throws CacheException
  {
    return openCacheObject(className, bytes, -1, -1);
  }

  public CacheObject openCacheObject(String className, byte[] bytes,
                                     int concurrency)
     throws CacheException
  {
    return openCacheObject(className, bytes, concurrency, -1);
  }

  /**
   * Opens  the object of specified class with specified OID.
   * if the class is serial then the object is deserialized of the bytes
   * @param className Cache class name
   * @param bytes Byte OID of the object
   * @param concurrency The concurrency flag
   * @param timeout The maximum number of milliseconds
   * to wait while trying to acquire a lock
   * @return The opened object
   * @throws CacheException
   **/
  public CacheObject openCacheObject(String className, byte[] bytes,
                                     int concurrency, int timeout)
     throws CacheException
  {
    // Serial classes have no stored identity, so the bytes are the object's serialized state, not
    // an OID.
    if (((AbstractCacheClass) getCacheClass(className)).isSerial())
    {
      return deserializeObject(className, bytes);
    }

    Oid oid = new Oid(bytes);
    // An OID with an empty class name is rebuilt from its id and the given class name, so the
    // server is asked to open the object in that class.
    if (oid.getClassName().equals(""))
    {
      String id = oid.getId().toString();
      oid = new Oid(id, className);
    }
    return openCacheObject(oid, concurrency, timeout);
  }

  /**
   * Opens  the object of specified class with specified OID.
   * @param oid Object ID
   * @param concurrency The concurrency flag
   * @param timeout The maximum of milliseconds
   * to wait while trying to acquire a lock
   * @return The opened object
   * @throws CacheException
   **/
  public CacheObject openCacheObject(Oid oid, int concurrency, int timeout)
     throws CacheException
  {
    return openObjectByOID(oid, concurrency, timeout);
  }

  /**
   * Opens <code>CacheObject</code> of specified class with specified ID.
   *
   * @param className Cache class name
   * @param id The object ID
   * @return The opened object
   * @throws CacheException
   **/

  public CacheObject openCacheObject(String className, String id)
     throws CacheException
  {
    return openCacheObject(className, id, -1, -1);
  }

  /**
   * Opens  the object of specified class with specified ID.
   * @param className Cache class name
   * @param id Object ID
   * @param concurrency The concurrency flag
   * @return The opened object
   * @throws CacheException
   **/
  public CacheObject openCacheObject(String className, String id,
                                     int concurrency)
     throws CacheException
  {
    return openCacheObject(className, id, concurrency, -1);
  }

  /**
   * Opens the object of specified class with specified ID.
   * @param className Cache class name
   * @param id Object ID
   * @param concurrency The concurrency flag
   * @param timeout The time-out flag
   * @return The opened object
   * @throws CacheException
   **/
  public CacheObject openCacheObject(String className, String id,
                                     int concurrency,
                                     int timeout)
     throws CacheException
  {
    return openObjectByID(className, id, concurrency, timeout);
  }

  /**
   * Opens object with specified data
   * @param className Cache class name
   * @param oref Object reference
   * @return The opened object
   * @throws CacheException
   **/
  public CacheObject getCacheObjectUnsafe(String className, int oref)
     throws CacheException
  {
    // This looks in both mObjectMap and the discarded map. The reference count is raised only for
    // a newly created object, while a found one is only locked, unlike onGetFromServer which
    // raises the count in both cases.
    CacheObject co = findInMap(oref);
    if (co == null) {
      co = createCacheObjectByOref(className, oref);
      co.increaseReferenceCount();
    } else {
      if (Logger.getDebugReferenceCountLevel() > 1)
        Logger.out.println(mProcess + ": Oref " + oref +
           " was found in map");
    }
    ((AbstractCacheObject) co).lock();
    return co;
  }

  /**
   * Executes given Cache method
   * @param className Cache class name
   * @param methodName Cache method name
   * @param methodArgs Method argument list
   * @return The result of the call represented as <code>Dataholder</code>
   * instance
   * @throws CacheException
   **/
  public Dataholder runClassMethod(String className,
                                   String methodName,
                                   Dataholder[] methodArgs,
                                   int resultType)
     throws CacheException
  {
    // An empty int array is passed as the by-reference argument list, and element 0 of the result
    // is the method's return value.
    return runClassMethod(className, methodName, new int[0],
       methodArgs, resultType)[0];
  }

  // Methods for BLOB
  public CacheInputStream getInputStream(int oref)
     throws CacheException
  {
    // An oref of 0 is taken to mean no stream, so null is returned and the server is not called.
    if (oref == 0) return null;
    CacheObject co = getCacheObjectUnsafe(
       GlobalBinaryStream.getCacheClassName(), oref);
    GlobalBinaryStream gbs = (GlobalBinaryStream) co.newJavaInstance();
    return new CacheInputStream(gbs);
  }

  public CacheInputStream getInputStream(CacheObject co)
     throws CacheException
  {
    if (co == null) return null;
    GlobalBinaryStream gbs = (GlobalBinaryStream) co.newJavaInstance();
    return new CacheInputStream(gbs);
  }

  // Methods for CLOB
  public CacheReader getReader(int oref)
     throws CacheException
  {
    if (oref == 0) return null;
    CacheObject co = getCacheObjectUnsafe(
       GlobalCharacterStream.getCacheClassName(), oref);
    GlobalCharacterStream gcs =
       (GlobalCharacterStream) co.newJavaInstance();
    return new CacheReader(gcs);
  }

  public CacheReader getReader(CacheObject co)
     throws CacheException
  {
    if (co == null) return null;
    GlobalCharacterStream gcs =
       (GlobalCharacterStream) co.newJavaInstance();
    return new CacheReader(gcs);
  }

  public CacheOutputStream getOutputStream(int oref)
     throws CacheException
  {
    if (oref == 0) return null;
    GlobalBinaryStream gbs = (GlobalBinaryStream)
       getCacheObjectUnsafe(
          GlobalBinaryStream.getCacheClassName(), oref).newJavaInstance();
    return new CacheOutputStream(gbs);
  }

  public CacheOutputStream getOutputStream(CacheObject co)
     throws CacheException
  {
    if (co == null) return null;
    GlobalBinaryStream gbs =
       (GlobalBinaryStream) co.newJavaInstance();
    return new CacheOutputStream(gbs);
  }

  public CacheWriter getWriter(int oref)
     throws CacheException
  {
    if (oref == 0) return null;
    GlobalCharacterStream gcs =
       (GlobalCharacterStream) getCacheObjectUnsafe(
          GlobalCharacterStream.getCacheClassName(), oref).newJavaInstance();
    return new CacheWriter(gcs);
  }

  public CacheWriter getWriter(CacheObject co)
     throws CacheException
  {
    if (co == null) return null;
    GlobalCharacterStream gcs = (GlobalCharacterStream)
       co.newJavaInstance();
    return new CacheWriter(gcs);
  }

  /**
   * Closes discarded objects that are still reachable through weak references
   **/

  protected synchronized void closeDiscardedObjects(boolean force) throws CacheException
  {
    if (Logger.getDebugReferenceCountLevel() > 0) Logger.out.println(mProcess + ": Clearing weak references.");

    // Collected references are purged first, so the loop below only visits entries that might
    // still hold a live object.
    checkQueue();
    for (final Iterator iter = mDiscardedMap.values().iterator();
         iter.hasNext(); )
    {
      WeakReferenceToOref weak = (WeakReferenceToOref) iter.next();
      // Without force, locked entries and locked objects stay open and stay in the map. With
      // force, everything is closed and the whole map is cleared after the loop instead of
      // removing entries one at a time.
      if (!force) {
        if (weak.isLocked()) continue; // object is locked, do not touch
      }
      Object co = weak.get();
      if (co == null) continue;  // object itself is already dead
      AbstractCacheObject aco = (AbstractCacheObject) co;
      if (!force) {
        if (aco.isLocked()) continue; // object is locked, do not touch
      }
      // The object's monitor is held around the isClosed check, so close and setOrefClosed run at
      // most once per object even when two threads close it together.
      synchronized (aco) {
        if (!aco.isClosed()) {
          aco.close();
          aco.setOrefClosed();
        }
      }
      // Clearing the reference keeps a later get() from returning an object that is already
      // closed.
      weak.clear();
      if (!force) iter.remove();
    }
    if (force) mDiscardedMap.clear();
  }

  /**
   * Force database wrapper to close all open references to objects
   **/
  public synchronized void closeAllObjects() throws CacheException
  {
    if (Logger.getDebugReferenceCountLevel() > 0)
      Logger.out.println(mProcess + ": Clearing strong references.");

    // First close all actively open objects
    for (final Iterator iter = mObjectMap.values().iterator(); iter.hasNext(); )
    {
      AbstractCacheObject aco = (AbstractCacheObject) iter.next();
      synchronized (aco) {
        if (!aco.isClosed()) {
          aco.close();
          aco.setOrefClosed();
        }
      }
    }
    mObjectMap.clear();
    // This runs after mObjectMap is cleared, so objects that are both active and discarded are not
    // closed twice, and discarded objects are closed even when they are locked.
    closeDiscardedObjects(true);
    if (Logger.getDebugReferenceCountLevel() > 0)
      Logger.out.println(mProcess + ": Done clearing references.");
  }

  /**
   * Try to close the database.
   *
   * The physical connection to the DBMS should be closed after that.
   *
   * @param   force If <code>false</code>, raise an exception if there are
   *                any objects still open.
   */
  public Map close(boolean force) throws CacheException
  {
    // Without force, an open object makes this fail before anything is closed. With force, a
    // ReferenceCountingException from closing is kept in mDelayedException so the connection is
    // still closed. Callers can get it back through checkDelayedException.
    if (!isEmpty() && !force)
      throw new CacheServerException("Objects still active: " + mapSize());
    try {
      closeAllObjects();
    } catch (ReferenceCountingException e) {
      mDelayedException = e;
    }
    return forceClose();
  }

  /**
   * Try to close the database.
   *
   * Will be perfomed with force == true.
   *
   * The physical connection to the DBMS should be closed after that.
   *
   */
  public Map close() throws CacheException {
    return close(true);
  }

  public boolean equals(Object other)
  {
    if (other == null) return false;
    // Only the same concrete class can be equal, so the cast below cannot fail. Two wrappers are
    // equal when they share a server process number and a connection string. hashCode is not
    // overridden.
    if (!getClass().equals(other.getClass())) return false;
    try {
      SysDatabase db = (SysDatabase) other;
      return (mProcess == db.getProcessNumber()
         && getConnectionString().equals(db.getConnectionString()));
    } catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * Close CacheObject
   * @param oref Object reference
   * @throws CacheException
   **/
  public void closeObject(int oref) throws CacheException
  {
    // This throws NullPointerException if the oref is in neither map.
    findInMap(oref).forceClose();
  }

  /**
   * Closes all open objects and database, Close all communication channels
   * which may be open to DBMS.
   *
   * @throws CacheException
   */
  protected abstract Map forceClose() throws CacheException;

  protected abstract void removeFromCache(int oref) throws SystemError;

  /* Rethrows the exception saved while closing objects, if there was one */
  public void checkDelayedException() throws Exception
  {
    // This rethrows the exception saved by close(boolean). It is not cleared, so every later call
    // throws it again.
    if (mDelayedException != null) throw mDelayedException;
  }

  /**
   * @return The number of objects opened in the database - debug method
   **/
  public int getNumberOfOpenObjects()
  {
    return mObjectMap.size();
  }

  /**
   * @return A copy of the server information
   **/
  public ObjectServerInfo getServerInfo() throws CacheException
  {
    try {
      // A clone is returned, so callers cannot change this wrapper's server information.
      return (ObjectServerInfo) mInfo.clone();
    } catch (CloneNotSupportedException e) {
      throw new SystemError(e, "Unexpected error");
    }
  }

  /**
   * Check if object is in map
   *
   * @param oref Object reference
   * return <code>true</code> if object refererd by current
   * <code>DatabaseWrapper</code> with the specified object reference in the
   * memory map
   **/
  public boolean isInMap(int oref)
  {
    Integer iOref = new Integer(oref);
    // An oref counts as in the map while it is discarded and its weak reference is still
    // registered, even after the object itself has been collected.
    return (mObjectMap.containsKey(iOref)
       || mDiscardedMap.containsKey(iOref));
  }

  /**
   * Checks if an object is in the memory map.
   * @param oref Object reference
   * return <code>true</code> if object refererd by current
   * <code>DatabaseWrapper</code> with the specified object reference is in
   * the object  map
   **/
  public boolean isObjectAlive(int oref)
  {
    Integer iOref = new Integer(oref);
    return (mObjectMap.containsKey(iOref));
  }

  /**
   * Makes sure an object is in the memory map and increases its count
   *
   * @param oref Object reference
   * @param className Object class name
   * return <code>true</code> if the object was found or created and
   * its count was increased
   */
  public boolean ensureInMap(int oref, String className) throws CacheException
  {
    // onGetFromServer always returns an object or throws. Its getMe() result decides whether the
    // count is raised.
    AbstractCacheObject aco =
       (AbstractCacheObject) onGetFromServer(oref, className).getMe();
    if (aco != null) {
      aco.increaseCount();
      if (Logger.getDebugReferenceCountLevel() > 1) {
        Logger.out.println(mProcess + ": Oref " + oref + " was locked in map");
      }
      return true;
    } else {
      return false;
    }
  }

  public void releaseFromMap(int oref) throws CacheException
  {
    // This is a no-op when the oref is unknown, for instance after closeAllObjects has cleared the
    // maps.
    final AbstractCacheObject aco = (AbstractCacheObject) findInMap(oref);
    if (aco == null) {
      if (Logger.getDebugReferenceCountLevel() > 0)
        Logger.out.println(mProcess + ": Attempt to release non-existing " +
           " object (probably forcibly closed) " + oref);
      return;
    }
    aco.decreaseCount();
    if (Logger.getDebugReferenceCountLevel() > 1) {
      Logger.out.println(mProcess + ": Oref " + oref + " was released from map");
    }
  }

  public void addClass(CacheClass cacheClass, String className)
     throws CacheException
  {
    mClassMap.put(cacheClass.getName(), cacheClass);
    // The reverse map links a Java class name to the server class name. It is only filled when a
    // Java name is given, and removeClass leaves it unchanged.
    if (className != null)
      mReverseClassMap.put(className, cacheClass.getName());
  }

  /**
   * Removes <code>CacheClass</code> from the class map
   * of the current <code>DatabaseWrapper</code>
   *
   * @param cacheClass Instance of the <code>CacheClass</code> to be removed
   **/
  public void removeClass(CacheClass cacheClass)
  {
    mClassMap.remove(cacheClass.getName());
  }

  public CacheClass getCacheClassIfLoaded(String className)
     throws CacheException
  {
    // A null name returns null, because the TreeMap lookup would throw NullPointerException on a
    // null key.
    if (className == null) return null;
    return (CacheClass) mClassMap.get(className);
  }

  public String getCacheClassName(String className)
     throws CacheException
  {
    return (String) mReverseClassMap.get(className);
  }

  /**
   * @return the class loader that was set, or the one of this class
   **/
  public ClassLoader getClassLoader()
  {
    if (mClassLoader != null) return mClassLoader;
    return getClass().getClassLoader();
  }

  public void setClassLoader(ClassLoader cl)
  {
    // The class map is cleared when the loader really changes, unless the current thread's context
    // loader is the loader that was set before. Classes loaded through an old loader would not
    // match classes from the new one.
    if (Thread.currentThread().getContextClassLoader() != mClassLoader
       && mClassLoader != cl) {
      mClassMap.clear();
    }
    mClassLoader = cl;
  }

  public DatabaseUtilities utilities()
  {
    return new DatabaseUtilities(this);
  }

  /** Deletes the object */
  public void deleteObject(Oid oid)
     throws CacheException
  {
    parseStatus(deleteObjectByOID(oid.getData(), -1));
  }

  /** Deletes the object with the given concurrency */
  public void deleteObject(Oid oid, int concurrencyFlags)
     throws CacheException
  {
    parseStatus(deleteObjectByOID(oid.getData(), concurrencyFlags));
  }

  /** Deletes the object */
  public void deleteObject(String className, Id id)
     throws CacheException
  {
    parseStatus(runClassMethod(className, "%DeleteId", new Dataholder[] {
       new Dataholder(id.toString())}, 0));
  }

  /** Deletes the object with the given concurrency */
  public void deleteObject(String className, Id id, int concurrencyFlags)
     throws CacheException
  {
    parseStatus(runClassMethod(className, "%DeleteId", new Dataholder[] {
       new Dataholder(id.toString()), new Dataholder(concurrencyFlags)},
                               0));
  }

  /** Returns true if object with given id exist */
  public boolean existsObject(Oid oid)
     throws CacheException
  {
    final Dataholder[] args = {new Dataholder(oid)};
    String className = oid.getClassName();
    // With no class name in the OID, the check is run through the system persistent class so that
    // %Exists can still be called.
    if (className == null || className.equals("")) {
      className = SYSTEM_CLASS;
    }
    return (runClassMethod(className, "%Exists", args, 0).getBooleanValue());
  }

  /** Returns true if object with given id exist */
  public boolean existsObject(String className, Id id)
     throws CacheException
  {
    return (runClassMethod(className, "%ExistsId",
       new Dataholder[] {new Dataholder(id.toString())},
       0).getBooleanValue());
  }

  public long getProcessNumber()
  {
    return mProcess;
  }

  /**
   * Adds object to the object map
   * @param oref Object reference
   * @param instance Unconditionally store this instance
   * @throws ReferenceCountingException if an object with this oref already
   *      exists in map
   **/
  protected synchronized void addObjectToMap(int oref, CacheObject instance)
     throws ReferenceCountingException
  {
    // An oref may be added only once while it is active. Discarded objects must come back through
    // objectReinstated, which removes them from the discarded map first.
    Integer iOref = new Integer(oref);
    if (mObjectMap.containsKey(iOref)) {
      String s = "Attempt to add to object map already counted object " +
         "<" + oref + "><" + instance + ">";
      if (Logger.getDebugReferenceCountLevel() > 0) {
        Logger.out.println(mProcess + ": ERROR: " + s);
      }
      throw new ReferenceCountingException(s);
    }
    mObjectMap.put(iOref, instance);
    if (Logger.getDebugReferenceCountLevel() > 0) {
      Logger.out.println(mProcess + ": Added to map: oref = " + oref);
    }
  }

  /**
   * This is called whenever a process server hands over control to client
   * @param oref OREF of object being passed to java
   * @param cacheClassName name of the class
   * @return corresponding CacheObject from map, or newly created if there was
   *          no one
   **/
  protected synchronized CacheObject onGetFromServer(int oref, String cacheClassName)
     throws CacheException
  {
    CacheObject co = findInMap(oref);
    if (co == null) {
      co = createCacheObjectByOref(cacheClassName, oref);
      // A class is only attached for a non-empty name. Otherwise the object keeps whatever
      // createCacheObjectByOref gave it.
      if (cacheClassName != null && !cacheClassName.equals("")) {
        co.setCacheClass(getCacheClass(cacheClassName));
      }
    } else {
      if (Logger.getDebugReferenceCountLevel() > 1)
        Logger.out.println(mProcess + ": Oref " + oref +
           " was found in map");
    }
    ((AbstractCacheObject) co).lock();
    co.increaseReferenceCount();
    return co;
  }

  /**
   * Looks up an object by oref in the object map and the discarded map
   *
   * @param oref Object reference int
   * return <code>CacheObject</code> corresponidng to oref from map
   **/
  protected AbstractCacheObject findInMap(int oref)
     throws SystemError
  {
    Integer iOref = new Integer(oref);
    Object ret;
    ret = mObjectMap.get(iOref);
    if (ret == null) {
      ret = getFromDiscarded(iOref);
    }
    try {
      return (AbstractCacheObject) ret;
    } catch (ClassCastException e) {
      throw new SystemError(e, "Wrong type of object in map");
    }
  }

  private synchronized Object getFromDiscarded(Integer iOref)
     throws SystemError
  {
    Object ret = null;
    WeakReferenceToOref weak = (WeakReferenceToOref) mDiscardedMap.get(iOref);
    if (weak != null) {
      // The map key and the oref saved in the weak reference must match. A mismatch means the map
      // is corrupted.
      if (weak.key != iOref.intValue()) {
        String msg = "Inconsistent key in discarded map";
        if (Logger.getDebugReferenceCountLevel() > 0) {
          Logger.out.println(mProcess + ": ERROR: " + msg);
        }
        throw new SystemError(msg);
      }
      ret = weak.get();
      if (ret == null) {
        if (Logger.getDebugReferenceCountLevel() > 0) {
          Logger.out.println(mProcess + ": WARN: Discarded object for " + iOref +
             " is set to null");
        }
      }
      // The weak reference is locked even when its referent is gone. That marks it as looked up
      // again, which objectReinstated requires and closeDiscardedObjects honours by skipping it.
      weak.lock();
    }
    return ret;
  }

  protected synchronized Object removeObjectFromMap(int oref) throws SystemError
  {
    // The subclass cache entry is removed before the map lookup, so it is dropped even when the
    // lookup then throws.
    removeFromCache(oref);
    Integer iOref = new Integer(oref);
    Object co = mObjectMap.remove(iOref);
    if (co == null) {
      throw new SystemError("Attempt to remove non-existing object " +
         "with oref " + oref);
    }
    if (Logger.getDebugReferenceCountLevel() > 0) {
      Logger.out.print(mProcess + ": Removed from map: oref = " + oref);
      if (Logger.getDebugReferenceCountLevel() > 2) {
        Logger.out.println(": " + co.toString());
      } else {
        Logger.out.println();
      }
    }
    return co;
  }

  protected boolean isEmpty()
  {
    return mObjectMap.isEmpty();
  }

  protected int mapSize()
  {
    return mObjectMap.size();
  }

  synchronized void objectDiscarded(int oref) throws CacheException
  {
    checkQueue();
    // This throws a SystemError if the oref is not in mObjectMap, so an object can only be
    // discarded while it is actively held.
    Object co = removeObjectFromMap(oref);
    if (Logger.getDebugReferenceCountLevel() > 1) {
      String details = (Logger.getDebugReferenceCountLevel() > 2)?
         ": " + co.toString() : "";
      Logger.out.println(mProcess + ": Object " + oref + details +
         " is being discarded");
    }
    // The weak reference is registered with mDiscardedQueue, so once the collector clears it,
    // checkQueue can find it and drop its entry from mDiscardedMap by its saved oref key.
    WeakReferenceToOref weakRef = new WeakReferenceToOref(this, co, mDiscardedQueue);
    // The lock state is copied to the weak reference while the object is still strongly held,
    // because closeDiscardedObjects checks the reference's flag before it gets the object.
    synchronized (co) {
      if (((AbstractCacheObject)co).isLocked()) weakRef.lock();
    }
    Integer iOref = new Integer(oref);
    // The queue is drained again just before the duplicate check, so an entry whose referent is
    // already collected is not counted as a live earlier discard.
    checkQueue();
    // getFromDiscarded also locks any weak reference it finds, which does not matter here because
    // the method throws at once when it finds a live one.
    if (getFromDiscarded(iOref) != null) {
      String msg = "Object " + oref + " was already discarded";
      if (Logger.getDebugReferenceCountLevel() > 0) {
        Logger.out.println(mProcess + ": ERROR: " + msg);
      }
      throw new SystemError(msg);
    }
    mDiscardedMap.put(iOref, weakRef);
    if (Logger.getDebugReferenceCountLevel() > 2) {
      Logger.out.println(mProcess + ": Reference to " + oref + ": " +
         weakRef.get().toString());
    }
  }

  synchronized void objectReinstated(int oref, CacheObject co) throws CacheException
  {
    // Collected entries are purged first, so a stale weak reference for this oref is not taken as
    // the one being reinstated.
    checkQueue();
    Integer iOref = new Integer(oref);
    WeakReference weak = (WeakReference) mDiscardedMap.remove(iOref);

    Object obj = null;
    if (weak == null) {
      if (Logger.getDebugReferenceCountLevel() > 0) {
        Logger.out.println(mProcess + ": WARN: Discarded object " + oref +
           " was not found");
      }
    } else {
      // A weak reference that is reinstated must have been locked by getFromDiscarded, which marks
      // it whenever the object is looked up again. An unlocked one means the object came back
      // without going through findInMap.
      if (!((WeakReferenceToOref)weak).isLocked()) {
        throw new SystemError("Reinstated weak ref is not locked: " + weak);
      }
      obj = weak.get();
      weak.clear();
    }
    // A null referent only logs a warning and the given object is still added. A different live
    // referent is an error, because two Java objects would then share one oref.
    if (obj == null) {
      if (Logger.getDebugReferenceCountLevel() > 0) {
        Logger.out.println(mProcess + ": WARN: Discarded object " + oref +
           " was deleted");
      }
    } else if (obj != co) {
      throw new SystemError("Discarded object " + oref + obj.toString() +
         " is not the same" +
         " as the one being resinstated " + co.toString());
    }

    if (Logger.getDebugReferenceCountLevel() > 0) {
      Logger.out.println(mProcess + ": Object " + oref + " reinstated");
    }
    // This throws ReferenceCountingException if the oref is already in mObjectMap, so an oref is
    // never held in both maps as live.
    addObjectToMap(oref, co);
  }

  /**
   * This drains every weak reference the collector has queued. An entry is removed only when the
   * map still holds that same reference, so a newer discard of a reused oref is kept. The two
   * branches differ only in logging: above level 1 the purged orefs are gathered into one line.
   */
  private void checkQueue() throws SystemError
  {
    if (Logger.getDebugReferenceCountLevel() > 1) {
      StringBuffer buf = new StringBuffer();
      while (true) {
        final Reference ref = mDiscardedQueue.poll();
        if (ref == null) {
          if (buf.length() > 0) {
            Logger.out.println(mProcess + ": " +
               "Deleted discarded objects: " + buf.toString());
          }
          break;
        }
        final WeakReferenceToOref weak = (WeakReferenceToOref) ref;
        buf.append(weak.key + ",");
        Integer iOref = new Integer(weak.key);
        WeakReference actual = (WeakReference) mDiscardedMap.get(iOref);
        // WeakReference does not override equals, so this is an identity check. It is also false
        // when the map has no entry for the key.
        if (!weak.equals(actual)) {
          String msg = "Enqueued object " + iOref + " differs from one " +
             "in discarded map: " + weak + " -> " + actual;
          Logger.out.println(mProcess + ": " + msg);
          continue;
        }
        mDiscardedMap.remove(iOref);
      }
    } else {
      while (true) {
        final Reference ref = mDiscardedQueue.poll();
        if (ref == null) break;
        final WeakReferenceToOref weak = (WeakReferenceToOref) ref;
        Integer iOref = new Integer(weak.key);
        WeakReference actual = (WeakReference) mDiscardedMap.get(iOref);
        if (!weak.equals(actual)) {
          String msg = "Enqueued object " + iOref + " differs from one " +
             "in discarded map: " + weak + " -> " + actual;
          if (Logger.getDebugReferenceCountLevel() > 0) {
            Logger.out.println(mProcess + ": " + msg);
          }
          continue;
        }
        mDiscardedMap.remove(iOref);
      }
    }
  }

  /**
   * Deletes the object with the given binary OID
   *
   * @param oid Binary OID of the object
   * @param concurrencyFlags The concurrency flag
   */
  protected Dataholder deleteObjectByOID (byte[] oid, int concurrencyFlags)
     throws CacheException
  {
    return runClassMethod(SYSTEM_CLASS, "%Delete",
       new Dataholder[] {new Dataholder(oid),
          new Dataholder(concurrencyFlags)}, 0);
  }

  /**
   * The returned map is a shallow copy of the actual map,
   * so any clearing of the map should be done thru {@link #closeAllObjects}
   * @return a copy of the oref->CacheObject map
   **/
  protected Map getCopyOfMap()
  {
    // This is a TreeMap copy sorted by oref. The CacheObject values are shared, not copied.
    return new TreeMap(mObjectMap);
  }

  private static class WeakReferenceToOref extends WeakReference
  {
    /**
     * The oref is saved when the reference is built, so the map entry can still be found after the
     * collector clears the referent.
     */
    int key;
    private boolean locked;
    private final DatabaseWithReferenceMap owner;

    /**
     * This constructor registers with no queue, so checkQueue never purges a reference built by
     * it.
     */
    WeakReferenceToOref(DatabaseWithReferenceMap db, Object co) throws CacheException {
      super(co);
      owner = db;
      key = ((CacheObject) co).getOref();
      locked = false;
    }

    WeakReferenceToOref(DatabaseWithReferenceMap db, Object co, ReferenceQueue queue) throws CacheException
    {
      super(co, queue);
      owner = db;
      key = ((CacheObject)co).getOref();
      locked = false;
    }

    protected void lock() {locked = true;}
    protected boolean isLocked() {return locked;}

    public String toString() {
      return super.toString() + '[' + key + ',' + get() + ']';
    }
  }

  protected abstract CacheObject createCacheObjectByOref(
     String className, int oref)
     throws CacheException;

  protected abstract CacheObject openObjectByOID(Oid oid, int concurrency, int timeout)
     throws CacheException;

  protected abstract CacheObject openObjectByID(String className, String id,
                                                int concurrency, int timeout)
     throws CacheException;

}
