/*
 * Client-side proxy for one server object, known by its oref and registered with its database when
 * created. Property reads use a locally held value snapshot (mZobjVal) when one exists and the
 * node is valid, and otherwise ask the database. Object references arrive as "oref@class" strings
 * and are turned into proxy holders. Writes invalidate the affected snapshot node before going to
 * the database, and collection properties are written by clearing and refilling the existing Java
 * collection; close gives back the server-side references this proxy holds.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.AbstractCacheObject;
import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Logger;
import com.selberix.objects.Oid;
import com.selberix.objects.ReferenceCountingException;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;

import java.util.Collection;
import java.util.Map;

final class JBindCacheObject extends AbstractCacheObject {

  private ZObjectValueRep mZobjVal = null;

  JBindCacheObject(Database db, String typeName, int oref) throws CacheException {
    super(db, typeName, oref);

    ((JBindDatabase)db).addObjectToMap(getOref(), this);


    ((JBindDatabase) db).insertStatisticObject(getOref(),typeName);


  }

  public final Object getZRef() throws CacheException {
    int oref = getOref();
    String name = getCacheClass().getName();
    return String.valueOf(oref) + "@" + name;
  }

  public void delete() throws CacheException {
    mDB.deleteObject(getOid());
  }

  //-----------------------------------------------------//

  static Class collectionClass = null;
  static Class mapClass = null;

  // Dataholder type 1026 denotes a cache object
  public Dataholder getProperty(int ii, int jj, int kk, String propname)
      throws CacheException {
    // A kk of 1 marks an object-valued property; a cached value is used only if its node is valid
    // and, for object properties, only if that slot is swizzled.
    boolean isObj = (kk == 1);
    Dataholder dh = null;
    JBindDatabase db = (JBindDatabase) getDatabase();
    if (isZobjvalCached()) {
      if (isValidNode(ii)) {
        if (!isObj || isSwizzled(ii, jj))
          dh = mZobjVal.getProperty(ii, jj);
      }
    }
    if (dh != null && isObj && dh.getType() != 1026) {
      // With the existence check this can yield null when the referenced oref is no longer alive,
      // which sends the read on to the server below.
      dh = getCacheObject(dh, true);
      setCachedObject(ii, jj, dh);
    }
    if (dh == null) {
      dh = db.getProperty(getOref(), ii, jj, kk, propname);
      if (dh.getType() == 1026 && isZobjvalCached()) {
        setCachedObject(ii, jj, dh);
      }
    }
    // A server reply that is still a reference string is resolved without the existence check, so
    // this path never yields null.
    if (isObj && dh.getType() != 1026 && dh.getObject() != null) {
      dh = getCacheObject(dh, false);
    }

    // For list, array or %Collection typed properties that have an element type, the element type
    // name is stored as the proxy's user data unless user data is already set.
    if(dh!=null&&dh.getType()==1026){
      CacheClass cacheClass = this.getCacheClass();
      CacheField f = cacheClass.getField(propname);
      String et = f.getElementTypeName();
      String st = f.getTypeName();
      if((et!=null)&&(et.length()!=0)&&
        ("%Library.ListOfDataTypes".equals(st)||
          "%Library.ArrayOfDataTypes".equals(st)||
          st.startsWith("%Collection"))
      ){
         CacheObject proxy = dh.getCacheObject();
         if((proxy!=null)&&(proxy.getUserData()==null))
           proxy.setUserData(et);
      }
    }

    return dh;
  }

  private boolean isCollection( String propname) throws CacheException {
    CacheClass cacheClass = this.getCacheClass();
    CacheField f = cacheClass.getField(propname);
    Class javatype = f.getType().getJavaClass();
    boolean result = false;
    if(collectionClass == null)
      collectionClass = classForName("java.util.Collection");
    if(collectionClass.isAssignableFrom(javatype))
      result = true;
    else{
      if(mapClass == null)
        mapClass = classForName("java.util.Map");
      if(mapClass.isAssignableFrom(javatype))
        result = true;
    }
      return result;
  }

  private Dataholder getCacheObject(Dataholder dh, boolean checkExistence) throws CacheException {
    final JBindDatabase db = (JBindDatabase) getDatabase();
    String cachestr = dh.getString();
    if (cachestr == null || cachestr.equals(""))
      dh = new Dataholder(1026, (CacheObject) null); // property is null
    else {
      final int strPos = cachestr.indexOf('@');
      if (strPos >= 0) {
        int oref = Integer.parseInt(cachestr.substring(0, strPos));
        if (!checkExistence || db.isObjectAlive(oref)) {
          String className = cachestr.substring(strPos + 1);
          CacheObject obj = getDatabase().getCacheObjectUnsafe(className, oref);
            obj.setCacheClass(getDatabase().getCacheClass(className));
          dh = new Dataholder(obj);
        }
        else {
          return null;
        }
      } else {
        int oref = Integer.parseInt(cachestr);
        if (!checkExistence || db.isObjectAlive(oref)) {
          CacheObject obj = getDatabase().getCacheObjectUnsafe("", oref);
          dh = new Dataholder(obj);
        }
        else {
          return null;
        }
      }
    }
    return dh;
  }

  //-----------------------------------------------------//

  public void setProperty(int ii, int jj, int kk, int property_code,
                          String propname, Dataholder dh) throws CacheException {

    // A null value for a non-literal property whose Java type is a Collection or Map clears the
    // existing collection instead of storing null.
    if (property_code == 1 && dh.getObject() == null &&
        isCollection(propname) ) {
      setCollection(ii, jj, propname, null);
      return;
    }

    // 2048: collection type
    if (dh.getType() == 2048) {
      setCollection(ii, jj, propname, dh.getCollection());
      return;
    }

    // An object value must belong to this same database; an object from another connection is
    // refused.
    if ((dh.getType() == 1026) && (dh.getObject() != null) &&
        !getDatabase().equals(dh.getCacheObject().getDatabase()))
      throw new CacheException("Object is not open on the server.");

    // The cached node is invalidated before the write, so a later read goes back to the server
    // instead of returning the old value.
    if (mZobjVal != null)
      invalidateNode(ii);
    ((JBindDatabase) getDatabase()).setProperty(getOref(), ii, jj, kk,
        property_code, propname, dh);
  }

  public void setCollection(int ii, int jj, String propname, Object collection)
      throws CacheException {
    // The property is read as an object and its Java instance is changed in place, with clear
    // always run before addAll or putAll.
    Object existing = getProperty(ii, jj, 1, propname).getCacheObject().
                                              newJavaInstance();
    if(collection==null){
      if(existing==null)return;
      else if(existing instanceof Collection){
        Collection coll = (Collection)existing;
        coll.clear();
      }else if(existing instanceof Map){
        Map map = (Map)existing;
        map.clear();
      }
      else{
        throw new SystemError(
            "Property "+propname+ " of object " +
            getCacheClass().getName()+"[" + getId() + "]"+
            " is not a collection but "+existing.getClass().getName()
        );
      }
    }else if(collection instanceof Collection){
      Collection existingColl = (Collection)existing;
      Collection setColl = (Collection)collection;
      existingColl.clear();
      existingColl.addAll(setColl);
    }
    else if(collection instanceof Map){
      Map existingMap = (Map)existing;
      Map setMap = (Map)collection;
      existingMap.clear();
      existingMap.putAll(setMap);
    }
    else throw new SystemError("Can not set value of class " +
                               collection.getClass().getName() +
                               " to a collection property "+propname);
  }

  //-----------------------------------------------------//

  public Dataholder[] runInstanceMethod(String name, int[] types,
                                        Dataholder[] data_in, int byte_array_size) throws
      CacheException {

    JBindDatabase db = (JBindDatabase) getDatabase();
    // Instance methods are run by oref with an empty class name.
    return db.runMethod(getOref(), "" ,name, types, data_in, byte_array_size);
  }

  //-----------------------------------------------------//

  protected boolean isZobjvalCached() {
    return mZobjVal != null;
  }

  protected void invalidateZobjval() {
    mZobjVal = null;
  }

  private void invalidateNode(int ii) {
    mZobjVal.makeNodeInvalid(ii);
  }

  private boolean isValidNode(int ii) {
    return mZobjVal.isValidNode(ii);
  }

  private boolean isSwizzled(int ii, int jj) throws CacheException {
    return mZobjVal.isSwizzled(ii, jj);
  }

  private void setCachedObject(int ii, int jj, Dataholder dh) throws
      CacheException {
  }

  public Oid getOid() throws CacheException {
    Oid res = null;
    if (mZobjVal != null)
      res = mZobjVal.getOid();
    // Falls back to getOidInternal when there is no snapshot or its oid is missing or undefined.
    if (res == null || res.undefined()) res = getOidInternal();
    return res;
  }

  protected boolean isOidSet() {
    if (mZobjVal == null) return false;
    return mZobjVal.getOid() != null;
  }

  /**
   * Needs a snapshot set through setZobjval first.
   */
  protected void setOid(Oid oid) throws CacheException {
    mZobjVal.setOid(oid);
  }

  protected void setZobjval(ZObjectValueRep rep) {
    mZobjVal = rep;
  }
  //==========================================================
  // Garbage collection
  //==========================================================
  protected synchronized void close() throws CacheException {
    // At least one reference must be held; all of them are released in one call and the count is
    // reset to zero, so a second close throws ReferenceCountingException.
    if (mServerSideReferences <= 0)
      throw new ReferenceCountingException("Attempt to close closed object");
    ((JBindDatabase)getDatabase()).decreaseServerReferenceCount(getOref(), mServerSideReferences);
    mServerSideReferences = 0;

    if (Logger.getDebugReferenceCountLevel() > 0)
      Logger.out.println("Closed oref = " + getOref());
  }

  protected void finalize() throws Throwable {
    // Closing only while references remain keeps the finalizer from hitting that exception.
    if (mServerSideReferences > 0)
      close();
    super.finalize();
  }
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
