/*
 * Wraps a database-side list-of-objects class, named by CACHE_CLASS_NAME, as a Java object. Each
 * instance call packs its arguments into a Dataholder array and passes it, with the method name,
 * to mInternal.runInstanceMethod. The returned Dataholder is then read back as an Integer, String,
 * Oid or rebuilt object. Static calls go through a Database instead, cast to SysDatabase where a
 * new or opened object is needed. The Next and Previous cursor methods read an IntegerHolder and
 * then overwrite it, so a caller can walk the list by reusing one holder. Members returned as
 * objects are rebuilt from their integer oref.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheNullValueException;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

public class SysListOfObjects extends SysAbstractList
   implements Serializable
{

   /**
    * Server-side class name used by the Database constructor, _open, the check methods and
    * _buildValueArray. A subclass field with the same name hides this one but does not change what
    * these static methods pass.
    */
   private static String CACHE_CLASS_NAME = "%Library.ListOfObjects";

/**
 * The same three numbers are passed as property indexes to checkZobjValid and to the ElementType
 * setter; the getter passes 0 in place of kk__elementType.
 */
private static int ii__elementType = 1;
private static int jj__elementType = 1;
private static int kk__elementType = 2;

   // Constructor
   public SysListOfObjects(CacheObject oref) throws CacheException {
      super(oref);
   }

   /**
     Create a new SysListOfObjects object.
     @param db is an open database
  */
   public SysListOfObjects(Database db) throws CacheException {
      // Creates a fresh database-side object of CACHE_CLASS_NAME and wraps it through the same
      // superclass constructor as the oref constructor. A Database that is not a SysDatabase fails
      // the cast with ClassCastException.
      super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
   }
   // overridden methods

   public static RegisteredObject _open(Database db, Oid oid) throws CacheException{
      // Opens the stored object by the raw data of oid and returns the Java wrapper it builds; the
      // cast fails at run time if that wrapper is not a RegisteredObject.
      return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oid.getData()).newJavaInstance();
   }


   public static String getCacheClassName(){
      return CACHE_CLASS_NAME;
   }

   public CacheClass getCacheClass() throws CacheException{
      return mInternal.getCacheClass();
   }

   

   public static void  checkAllFieldsValid(Database db) throws CacheException {
      // The Class object is loaded by name on the first call and kept in sysListOfObjectsClass, so
      // later calls of this method or checkAllMethods skip the lookup.
      checkAllFieldsValid(db,CACHE_CLASS_NAME,sysListOfObjectsClass == null? (sysListOfObjectsClass=loadClass("com.selberix.classes.SysListOfObjects")):sysListOfObjectsClass);
   }

   public static void  checkAllMethods(Database db) throws CacheException {
      checkAllMethods(db,CACHE_CLASS_NAME,sysListOfObjectsClass == null? (sysListOfObjectsClass=loadClass("com.selberix.classes.SysListOfObjects")):sysListOfObjectsClass);
   }

  

   // Property accessor for ElementType
   public static void check_elementTypeValid( Database db) throws CacheException {
      // Checks the ElementType property against the database using the three index fields declared
      // at the top.
      checkZobjValid(db,CACHE_CLASS_NAME,"ElementType",ii__elementType,jj__elementType,kk__elementType);
   }

   public String get_elementType() throws CacheException {
      // Reads ElementType back as a String, using the same property name as the setter.
      return mInternal.getProperty(ii__elementType,jj__elementType,0,"ElementType").getString();
   }

   public void set_elementType(String value) throws CacheException {
      Dataholder d=new Dataholder(value);
      // The value is wrapped in a Dataholder before the write, with the property name and the
      // first two indexes matching the getter.
      mInternal.setProperty(ii__elementType,jj__elementType,kk__elementType,0,"ElementType",d);
   }
   // Instance method %UnSwizzleAt
   public void _unSwizzleAt( Integer i) throws CacheException {
      Dataholder[] args=new Dataholder[1];

      args[0] = new Dataholder(i);
 
      mInternal.runInstanceMethod("%UnSwizzleAt",args,3);

   }

   // Instance method %UnSwizzleAt
   public void _unSwizzleAt( Integer pobjvalue, 
    Integer i) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(pobjvalue);
      // Arguments go in Java parameter order, pobjvalue then i, unlike the insert and set methods
      // below, which send the value before the position.
      args[1] = new Dataholder(i);
 
      mInternal.runInstanceMethod("%UnSwizzleAt",args,3);

   }

   // Static method BuildValueArray
   public static void _buildValueArray(Database db, 
    byte[] arrayvalue, 
    byte[] arraytype) throws CacheException {

      Dataholder[] args1=new Dataholder[2];


      args1[0] = new Dataholder(arrayvalue);
      args1[1] = new Dataholder(arraytype);


 
      // Runs as a class method, so no list instance is needed; the two byte arrays are sent in
      // declared order.
      db.runClassMethod(CACHE_CLASS_NAME,"BuildValueArray",args1,3);
   }

   // Instance method Find
   public Integer _find( Oid foid, 
    Integer pos) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(foid);
      args[1] = new Dataholder(pos);
 
      // The single returned Dataholder is read as an Integer.
      Dataholder rval=mInternal.runInstanceMethod("Find",args,0);
      return rval.getInteger();

   }

   // Instance method FindObjectId
   public Integer _findObjectId( String foid, 
    Integer pos) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(foid);
      args[1] = new Dataholder(pos);
 
      Dataholder rval=mInternal.runInstanceMethod("FindObjectId",args,0);
      return rval.getInteger();

   }

   // Instance method GetAt

   public Object _getAt( Integer i) throws CacheException {

      Dataholder[] args=new Dataholder[1];

      args[0] = new Dataholder(i);
 
      // The result is read as an int oref and turned back into a Java wrapper registered under
      // RegisteredObject's class name. If getIntValue throws CacheNullValueException, the method
      // returns null instead of propagating it.
      Dataholder rval=mInternal.runInstanceMethod("GetAt",args,1);
      try { 
        int obj_oref = rval.getIntValue();
        return (RegisteredObject)((SysDatabase)getDatabase()).getCacheObjectUnsafe(RegisteredObject.getCacheClassName(), obj_oref).newJavaInstance();
      } catch (CacheNullValueException e) {
        return null;
      }
   }


   // Instance method GetNext
   public RegisteredObject _getRegisteredObjectNext( IntegerHolder pos) throws CacheException {


      // Leaves the stepping to the inherited _getNext with the same holder, then rewraps its
      // result so the oref is read and converted exactly as in _getAt.
      Dataholder rval=new Dataholder(_getNext(pos));
      try { 
        int obj_oref = rval.getIntValue();
        return (RegisteredObject)mInternal.getDatabase().getCacheObjectUnsafe(RegisteredObject.getCacheClassName(), obj_oref).newJavaInstance();
      } catch (CacheNullValueException e) {
        return null;
      }
   }


   // Instance method GetObjectAt
   public Oid _getObjectAt( Integer i) throws CacheException {

      Dataholder[] args=new Dataholder[1];

      args[0] = new Dataholder(i);
 
      Dataholder rval=mInternal.runInstanceMethod("GetObjectAt",args,0);
      // The result is returned as an Oid rather than a wrapped object.
      return rval.getOid();

   }

   // Instance method GetObjectAt
   public Oid _getObjectAt( Integer pobjvalue, 
    Integer i) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(pobjvalue);
      args[1] = new Dataholder(i);
 
      Dataholder rval=mInternal.runInstanceMethod("GetObjectAt",args,0);
      return rval.getOid();

   }

   // Instance method GetObjectIdAt
   public String _getObjectIdAt( Integer i) throws CacheException {

      Dataholder[] args=new Dataholder[1];

      args[0] = new Dataholder(i);
 
      Dataholder rval=mInternal.runInstanceMethod("GetObjectIdAt",args,0);
      return rval.getString();

   }

   // Instance method GetObjectIdAt
   public String _getObjectIdAt( Integer pobjvalue, 
    Integer i) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(pobjvalue);
      args[1] = new Dataholder(i);
 
      Dataholder rval=mInternal.runInstanceMethod("GetObjectIdAt",args,0);
      return rval.getString();

   }

   // Instance method GetObjectIdNext
   public String _getObjectIdNext( IntegerHolder pos) throws CacheException {

      Dataholder[] args=new Dataholder[1];
 
      int[] argi=new int[1];


      args[0] = new Dataholder(pos.value);
      argi[0] = 1;
 
      // This call returns an array instead of one value. ret[0] carries the method's result and
      // ret[1] the new position, which is copied into pos before returning. A loop can therefore
      // call this repeatedly with the same holder and continue from where it stopped.
      Dataholder ret[]=mInternal.runInstanceMethod("GetObjectIdNext",argi,args,0);
      pos.set(ret[1].getInteger());
      return ret[0].getString();

   }

   // Instance method GetObjectIdPrevious
   public String _getObjectIdPrevious( IntegerHolder pos) throws CacheException {

      Dataholder[] args=new Dataholder[1];
 
      int[] argi=new int[1];


      args[0] = new Dataholder(pos.value);
      argi[0] = 1;
 
      Dataholder ret[]=mInternal.runInstanceMethod("GetObjectIdPrevious",argi,args,0);
      // Same result layout as _getObjectIdNext: the position goes back into pos and the id string
      // is returned.
      pos.set(ret[1].getInteger());
      return ret[0].getString();

   }

   // Instance method GetObjectNext
   public Oid _getObjectNext( IntegerHolder pos) throws CacheException {

      Dataholder[] args=new Dataholder[1];
 
      int[] argi=new int[1];


      args[0] = new Dataholder(pos.value);
      argi[0] = 1;
 
      Dataholder ret[]=mInternal.runInstanceMethod("GetObjectNext",argi,args,0);
      // Same pattern as _getObjectIdNext, but the value is read as an Oid.
      pos.set(ret[1].getInteger());
      return ret[0].getOid();

   }

   // Instance method GetObjectPrevious
   public Oid _getObjectPrevious( IntegerHolder pos) throws CacheException {

      Dataholder[] args=new Dataholder[1];
 
      int[] argi=new int[1];


      args[0] = new Dataholder(pos.value);
      argi[0] = 1;
 
      Dataholder ret[]=mInternal.runInstanceMethod("GetObjectPrevious",argi,args,0);
      pos.set(ret[1].getInteger());
      return ret[0].getOid();

   }

   // Instance method GetPrevious
   public RegisteredObject _getRegisteredObjectPrevious( IntegerHolder pos) throws CacheException {


      // Mirrors _getRegisteredObjectNext, stepping through the inherited _getPrevious instead.
      Dataholder rval=new Dataholder(_getPrevious(pos));
      try { 
        int obj_oref = rval.getIntValue();
        return (RegisteredObject)mInternal.getDatabase().getCacheObjectUnsafe(RegisteredObject.getCacheClassName(), obj_oref).newJavaInstance();
      } catch (CacheNullValueException e) {
        return null;
      }
   }



   // Instance method Insert
   public void _insert( RegisteredObject pval) throws CacheException {

      Dataholder[] args=new Dataholder[1];

      // A null pval is sent as a Dataholder carrying null, with the same 512 argument as a real
      // oref, so null can be passed without dereferencing pval.
      args[0] = pval == null ? new Dataholder(512,null):new Dataholder(512,pval.getOref());
 
      mInternal.runInstanceMethod("Insert",args,3);

   }

   // Instance method InsertAt
   public void _insertAt( Integer pos, 
    RegisteredObject pval) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      // The object is sent first and the position second, the reverse of this method's Java
      // parameter order.
      args[0] = pval == null ? new Dataholder(512,null):new Dataholder(512,pval.getOref());
      args[1] = new Dataholder(pos);
 
      mInternal.runInstanceMethod("InsertAt",args,3);

   }

   // Instance method InsertObject
   public void _insertObject( Oid pval) throws CacheException {

      Dataholder[] args=new Dataholder[1];

      // The Oid is sent as is, so no open Java wrapper is required to add an entry.
      args[0] = new Dataholder(pval);
 
      mInternal.runInstanceMethod("InsertObject",args,3);

   }

   // Instance method InsertObjectAt
   public void _insertObjectAt( Integer pos, 
    Oid pval) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(pval);
      args[1] = new Dataholder(pos);
 
      mInternal.runInstanceMethod("InsertObjectAt",args,3);

   }

   // Instance method InsertObjectId
   public void _insertObjectId( String pval) throws CacheException {

      Dataholder[] args=new Dataholder[1];

      args[0] = new Dataholder(pval);
 
      mInternal.runInstanceMethod("InsertObjectId",args,3);

   }

   // Instance method InsertObjectIdAt
   public void _insertObjectIdAt( Integer pos, 
    String pval) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(pval);
      args[1] = new Dataholder(pos);
 
      mInternal.runInstanceMethod("InsertObjectIdAt",args,3);

   }

   // Instance method RemoveAt
   public Oid _removeRegisteredObjectAt( Integer pos) throws CacheException {

      Dataholder[] args=new Dataholder[1];

      args[0] = new Dataholder(pos);
 
      // The entry is returned as an Oid read from the result, not as a wrapped object.
      Dataholder rval=mInternal.runInstanceMethod("RemoveAt",args,0);
      return rval.getOid();

   }

   // Instance method SetAt
   public void _setAt( Integer pos, 
    RegisteredObject pval) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      // Same null handling as _insert, with the value again sent before the position.
      args[0] = pval == null ? new Dataholder(512,null):new Dataholder(512,pval.getOref());
      args[1] = new Dataholder(pos);
 
      mInternal.runInstanceMethod("SetAt",args,3);

   }

   // Instance method SetObjectAt
   public void _setObjectAt( Integer pos, 
    Oid pval) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      // Value before position, as in the other set and insert methods.
      args[0] = new Dataholder(pval);
      args[1] = new Dataholder(pos);
 
      mInternal.runInstanceMethod("SetObjectAt",args,3);

   }

   // Instance method SetObjectIdAt
   public void _setObjectIdAt( Integer pos, 
    String pval) throws CacheException {

      Dataholder[] args=new Dataholder[2];

      args[0] = new Dataholder(pval);
      args[1] = new Dataholder(pos);
 
      mInternal.runInstanceMethod("SetObjectIdAt",args,3);

   }

   /**
    * Filled on the first call of a check method and null until then.
    */
   static Class sysListOfObjectsClass;

   static Class loadClass(String cache_name)
   {
      try {
           return Class.forName(cache_name);
      } catch (ClassNotFoundException e) {
           // The ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so the
           // check methods need not declare it.
           throw new NoClassDefFoundError(e.getMessage());
      }

   }
}
