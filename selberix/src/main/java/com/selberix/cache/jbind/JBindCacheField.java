/*
 * Describes one property of a server class and writes values into it on a given object. A write by
 * oref first looks up the live proxy in the database and fails if there is none, and a write
 * through an ObjectHandle uses its proxy. set packs the value into a Dataholder and hands it to
 * the object's setProperty with the field's ii, jj and kk coordinates, its name and a property
 * code.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

/**
 * Support class for Java binding to Cache DB Represents a CacheField using JDBC
 * to interact with a Cache database.
 */
class JBindCacheField extends ReadOnlyCacheField implements CacheField {
  JBindCacheField(JBindDatabase db, String fieldName, String typeName,
      String eltypename,String ojbectScriptType,int modifiers, int info,
      int serializedform) {
    super(db, fieldName, typeName,eltypename,ojbectScriptType, modifiers, info,
        serializedform);
  }

  public Object get(int oref) throws CacheException {
    JBindCacheObject obj = (JBindCacheObject) ((JBindDatabase) mDB).find(oref);
    if (obj == null)
      throw new CacheException("Oref " + oref + " is invalid");
    return get(obj);
  }

  public void set(int oref, Object val) throws CacheException {
    JBindCacheObject obj = (JBindCacheObject) ((JBindDatabase) mDB).find(oref);
    if (obj == null)
      throw new CacheException("Oref " + oref + " is invalid");
    set(obj, val);
  }

  public void set(Object obj, Object val) throws CacheException {
    set(((ObjectHandle) obj).getProxy(), val);
  }

  public void set(CacheObject obj, Object val) throws CacheException {
    Dataholder dh = null;
    boolean isLiteral = CacheModifier.isLiteral(getModifiers());
    // Property code 0 marks a literal property and 1 an object-valued one; only object-valued
    // properties pass an ObjectHandle on as an object reference.
    int property_code = 1;
    if (isLiteral)
      property_code = 0;

    if (property_code == 1 && val instanceof ObjectHandle) {
      ObjectHandle objHandle = (ObjectHandle) val;
      // 1026: cache object type
      dh = new Dataholder(1026, objHandle.getProxy());
    } else {
      if (SQLDATE == null)
        SQLDATE = classForName("java.sql.Date");
      // Matches when the field's Java type name is a suffix of java.sql.Date, such as
      // "java.sql.Date" or "Date", and then the value is converted into a date holder.
      if (SQLDATE.getName().endsWith(mJavaTypeName)) {
        Dataholder dtmp = Dataholder.create(val);
        // 64: date type
        dh = new Dataholder(64, dtmp.getDate());
      } else
        dh = Dataholder.create(val);
    }

    obj.setProperty(getII(), getJJ(), getKK(), property_code, mName, dh);
  }

  static Class SQLDATE = null;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
