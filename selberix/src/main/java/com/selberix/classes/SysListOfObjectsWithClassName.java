/*
 * Wraps the database-side class named by its own CACHE_CLASS_NAME as a subclass of
 * SysListOfObjects. It inherits every list operation, and those run through mInternal, so they act
 * on whichever object was wrapped. Only the creation, opening and check entry points are
 * redeclared, because static members are hidden rather than overridden. Inherited statics such as
 * _buildValueArray and check_elementTypeValid still use the parent's class name.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

public class SysListOfObjectsWithClassName extends SysListOfObjects
   implements Serializable
{

   /**
    * Hides the parent's field; only methods declared in this class see this value.
    */
   private static String CACHE_CLASS_NAME = "%Library.ListOfObjectsWithClassName";

   // Constructor
   public SysListOfObjectsWithClassName(CacheObject oref) throws CacheException {
      super(oref);
   }

   /**
     Create a new SysListOfObjectsWithClassName object.
     @param db is an open database
  */
   public SysListOfObjectsWithClassName(Database db) throws CacheException {
      // Creates the object under this class's name and then hands it to the parent's oref
      // constructor; the parent's Database constructor would create the parent's class instead.
      super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
   }
   // overridden methods

   public static RegisteredObject _open(Database db, Oid oid) throws CacheException{
      return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oid.getData()).newJavaInstance();
   }


   public static String getCacheClassName(){
      return CACHE_CLASS_NAME;
   }

   public CacheClass getCacheClass() throws CacheException{
      return mInternal.getCacheClass();
   }

   

   public static void  checkAllFieldsValid(Database db) throws CacheException {
      // Loads and caches this class's own Class object, kept apart from the parent's cache field.
      checkAllFieldsValid(db,CACHE_CLASS_NAME,sysListOfObjectsWithClassNameClass == null? (sysListOfObjectsWithClassNameClass=loadClass("com.selberix.classes.SysListOfObjectsWithClassName")):sysListOfObjectsWithClassNameClass);
   }

   public static void  checkAllMethods(Database db) throws CacheException {
      checkAllMethods(db,CACHE_CLASS_NAME,sysListOfObjectsWithClassNameClass == null? (sysListOfObjectsWithClassNameClass=loadClass("com.selberix.classes.SysListOfObjectsWithClassName")):sysListOfObjectsWithClassNameClass);
   }

   

   static Class sysListOfObjectsWithClassNameClass;

   static Class loadClass(String cache_name)
   {
      try {
           return Class.forName(cache_name);
      } catch (ClassNotFoundException e) {
           // Same conversion as the parent: a missing class surfaces as NoClassDefFoundError.
           throw new NoClassDefFoundError(e.getMessage());
      }

   }
}
