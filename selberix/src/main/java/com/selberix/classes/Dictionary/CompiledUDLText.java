/*
 * Wraps one server-side %Dictionary.CompiledUDLText object for Java callers. An instance holds a
 * CacheObject handle in the inherited mInternal field, and each property accessor forwards to
 * mInternal.getProperty or setProperty with that property's fixed index numbers and its name.
 * Static helpers open, delete and test objects by Id or Oid through a SysDatabase. The sys_
 * methods call server class methods by name through runClassMethod, packing arguments into
 * Dataholder arrays and unpacking results, including by-reference values written back into
 * StringHolder arguments. Two query factories build CacheQuery objects for the class's named
 * queries, and classForName resolves this class for the field and method checks.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

/// Java projection of the Cache class %Dictionary.CompiledUDLText.
public class CompiledUDLText extends Persistent
{
  /**
   * Takes a CacheObject the caller already holds and passes it to the superclass unchanged; the
   * Database constructor below asks the server for a new object instead.
   */
  public CompiledUDLText(CacheObject cacheObject) throws CacheException
  {
    super( cacheObject );
  }
  /**
   * Server class name used by every static helper, property check and class-method call below; the
   * two query factories at the end spell the name out again with a suffix, so a rename must change
   * those strings too.
   */
  static private String CACHE_CLASS_NAME = "%Dictionary.CompiledUDLText";
  /// Creates a new %Dictionary.CompiledUDLText object in the database.
  public CompiledUDLText(Database database) throws CacheException
  {
    // The Database must be a SysDatabase, or the cast throws ClassCastException before
    // newCacheObject is reached.
    super(((SysDatabase) database).newCacheObject(CACHE_CLASS_NAME));
  }
  /// Opens the object with the given Id.
  public static RegisteredObject _open(Database database, Id id) throws CacheException {
     // Turns the Id into its string form, asks the server to open that object, and lets
     // newJavaInstance build the Java wrapper; the cast throws ClassCastException if the wrapper
     // is not a RegisteredObject.
     return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }
  /// Opens the object with the given Id, using the given flags.
  public static RegisteredObject _open(Database database, Id id, int flags) throws CacheException {
     // Same as the plain Id overload, with flags passed through unchanged to openCacheObject.
     return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id.toString(), flags).newJavaInstance();
  }
  /// Opens the object with the given Oid.
  public static RegisteredObject _open(Database database, Oid oid) throws CacheException {
     // The Oid overloads pass oid.getData() rather than a string id; the lookup goes otherwise the
     // same way.
     return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }
  /// Opens the object with the given Oid, using the given flags.
  public static RegisteredObject _open(Database database, Oid oid, int flags) throws CacheException {
     return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid.getData(), flags).newJavaInstance();
  }
  /// Deletes the object with the given Id.
  public static void delete(Database database, Id id) throws CacheException {
    ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id);
  }
  /// Deletes the object with the given Id, using the given flags.
  public static void delete(Database database, Id id, int flags) throws CacheException {
    ((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id, flags);
  }
  /// Deletes the object with the given Id.
  public static void _deleteId(Database database, Id id) throws CacheException {
    // Alias that forwards to delete with the same arguments, so both names end in the same
    // deleteObject call.
    delete(database, id);
  }
  /// Deletes the object with the given Id, using the given flags.
  public static void _deleteId(Database database, Id id,int flags) throws CacheException {
    // Flag-taking alias, forwarding to the three-argument delete.
    delete(database, id, flags);
  }
  /// Checks whether an object with the given Id exists.
  public static boolean exists(Database database, Id id) throws CacheException {
    // Asks the SysDatabase through existsObject rather than running the %ExistsId class method;
    // sys_ExistsId below reaches the server method instead.
    return ((SysDatabase) database).existsObject(CACHE_CLASS_NAME, id);
  }
  /// Checks whether an object with the given Id exists.
  public static Boolean _existsId(Database database, Id id) throws CacheException {
    // Boxes the primitive result of exists, so the returned Boolean is never null.
    return new Boolean (exists(database,id));
  }
  /// Returns the Cache class name : <em> %Dictionary.CompiledUDLText </em>
  public static String  getCacheClassName()
  { 
    return (CACHE_CLASS_NAME);
  }
  public CacheClass getCacheClass()  throws CacheException{
    return (mInternal.getCacheClass());
  }
  public static void checkAllFieldsValid(Database database) throws CacheException
  {
    // Resolves this class at run time by its fully qualified name; if the class is renamed or
    // moved, the string must change with it or classForName throws NoClassDefFoundError.
    checkAllFieldsValid(database,CACHE_CLASS_NAME,classForName("com.selberix.classes.Dictionary.CompiledUDLText"));  
  }
  /// Checks whether an object with the given Oid exists.
  public static boolean exists(Database database, Oid oid) throws CacheException {
    // Hands the class name to the inherited three-argument exists, unlike the Id overload, which
    // calls existsObject itself.
    return exists(database,oid, CACHE_CLASS_NAME);
  }
  public static void checkAllMethods(Database database) throws CacheException
  {
    // Uses the same run-time class lookup as checkAllFieldsValid, so both strings must follow any
    // rename.
    checkAllMethods(database,CACHE_CLASS_NAME,classForName("com.selberix.classes.Dictionary.CompiledUDLText"));
  }
  //------------------ Property Category
  private static int categoryIndex        = 3;
  /**
   * Each property keeps three numbers: a read index, a sub value that is 0 for every property
   * here, and a write index. The read indexes run 3, 5, 6 through 11 and then 13, while the write
   * indexes run 3 through 11 without gaps. From Content on, the two differ (Content is 5 and 4,
   * parent is 13 and 11) and must not be swapped.
   */
  private static int categorySub          = 0;      
  private static int categorySetIndex     = 3;
  public static void checkCategoryValid(Database database) throws CacheException
  {
    // Hands the property name and its three numbers to the inherited checkZobjValid; each check
    // method below follows this pattern with its own property's values.
    checkZobjValid(database,CACHE_CLASS_NAME,"Category",categoryIndex,categorySub,categorySetIndex);
  }
  public String getCategory() throws CacheException
  {
    // Reads with the read index and 0 in the fourth position, as every literal property here does;
    // the stream and parent accessors pass 1 there instead.
    return (String ) (mInternal.getProperty(categoryIndex,categorySub,0 , "Category") .getString());
  }
  public void setCategory(String val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    // Writes use both the read index and the write index together with the property name, so
    // changing one index field affects the getter and the setter alike.
    mInternal.setProperty(categoryIndex,categorySub,categorySetIndex,0,"Category" ,v);
  }
  //------------------ Property Content
  private static int contentIndex        = 5;
  private static int contentSub          = 0;      
  private static int contentSetIndex     = 4;
  public static void checkContentValid(Database database) throws CacheException
  {
    // Content has a check but no setter; it is reached only through the reader and writer below.
    checkZobjValid(database,CACHE_CLASS_NAME,"Content",contentIndex,contentSub,contentSetIndex);
  }
    
    /// Returns a reader over the Content stream.
  public CacheReader getContentIn() throws CacheException
    {
        CacheObject cacheStream;
        // Fetches the stream object with 1 in the fourth position, as object-valued properties do,
        // and asks the wrapped object's database for a reader over it; each call repeats both the
        // fetch and the getReader call.
        cacheStream = mInternal.getProperty(contentIndex,contentSub,1 , "Content").getCacheObject();
        return (mInternal.getDatabase().getReader(cacheStream));  	
    }
  
    /// Returns a writer to the Content stream.
  public CacheWriter getContentOut() throws CacheException
    {
        CacheObject cacheStream;
        // Same fetch as getContentIn, followed by getWriter; a null stream object is passed on to
        // getWriter with no check here.
        cacheStream = mInternal.getProperty(contentIndex,contentSub,1 , "Content").getCacheObject();
        return (mInternal.getDatabase().getWriter(cacheStream));  	
    }
  //------------------ Property KeywordError
  private static int keywordErrorIndex        = 6;
  private static int keywordErrorSub          = 0;      
  private static int keywordErrorSetIndex     = 5;
  public static void checkKeywordErrorValid(Database database) throws CacheException
  {
    checkZobjValid(database,CACHE_CLASS_NAME,"KeywordError",keywordErrorIndex,keywordErrorSub,keywordErrorSetIndex);
  }
  public Boolean getKeywordError() throws CacheException
  {
    // Read as a Boolean through getBoolean; the setter takes a boxed Boolean, so a null can reach
    // the Dataholder.
    return (Boolean ) (mInternal.getProperty(keywordErrorIndex,keywordErrorSub,0 , "KeywordError") .getBoolean());
  }
  public void setKeywordError(Boolean val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    mInternal.setProperty(keywordErrorIndex,keywordErrorSub,keywordErrorSetIndex,0,"KeywordError" ,v);
  }
  //------------------ Property KeywordModified
  private static int keywordModifiedIndex        = 7;
  private static int keywordModifiedSub          = 0;      
  private static int keywordModifiedSetIndex     = 6;
  public static void checkKeywordModifiedValid(Database database) throws CacheException
  {
    checkZobjValid(database,CACHE_CLASS_NAME,"KeywordModified",keywordModifiedIndex,keywordModifiedSub,keywordModifiedSetIndex);
  }
  public Boolean getKeywordModified() throws CacheException
  {
    // Same read pattern as KeywordError, using KeywordModified's own index values.
    return (Boolean ) (mInternal.getProperty(keywordModifiedIndex,keywordModifiedSub,0 , "KeywordModified") .getBoolean());
  }
  public void setKeywordModified(Boolean val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    mInternal.setProperty(keywordModifiedIndex,keywordModifiedSub,keywordModifiedSetIndex,0,"KeywordModified" ,v);
  }
  //------------------ Property Name
  private static int nameIndex        = 8;
  private static int nameSub          = 0;      
  private static int nameSetIndex     = 7;
  public static void checkNameValid(Database database) throws CacheException
  {
    checkZobjValid(database,CACHE_CLASS_NAME,"Name",nameIndex,nameSub,nameSetIndex);
  }
  public String getName() throws CacheException
  {
    // Name is read as a String with the same read pattern as Category.
    return (String ) (mInternal.getProperty(nameIndex,nameSub,0 , "Name") .getString());
  }
  public void setName(String val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    mInternal.setProperty(nameIndex,nameSub,nameSetIndex,0,"Name" ,v);
  }
  //------------------ Property Position
  private static int positionIndex        = 9;
  private static int positionSub          = 0;      
  private static int positionSetIndex     = 8;
  public static void checkPositionValid(Database database) throws CacheException
  {
    checkZobjValid(database,CACHE_CLASS_NAME,"Position",positionIndex,positionSub,positionSetIndex);
  }
  public String getPosition() throws CacheException
  {
    // Position is typed as a String here, not as a number.
    return (String ) (mInternal.getProperty(positionIndex,positionSub,0 , "Position") .getString());
  }
  public void setPosition(String val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    mInternal.setProperty(positionIndex,positionSub,positionSetIndex,0,"Position" ,v);
  }
  //------------------ Property SequenceNumber
  private static int sequenceNumberIndex        = 10;
  private static int sequenceNumberSub          = 0;      
  private static int sequenceNumberSetIndex     = 9;
  public static void checkSequenceNumberValid(Database database) throws CacheException
  {
    checkZobjValid(database,CACHE_CLASS_NAME,"SequenceNumber",sequenceNumberIndex,sequenceNumberSub,sequenceNumberSetIndex);
  }
  public Integer getSequenceNumber() throws CacheException
  {
    // Read through getInteger into a boxed Integer; the setter accepts null, which is wrapped as
    // it is.
    return (Integer ) (mInternal.getProperty(sequenceNumberIndex,sequenceNumberSub,0 , "SequenceNumber") .getInteger());
  }
  public void setSequenceNumber(Integer val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    mInternal.setProperty(sequenceNumberIndex,sequenceNumberSub,sequenceNumberSetIndex,0,"SequenceNumber" ,v);
  }
  //------------------ Property TextType
  private static int textTypeIndex        = 11;
  private static int textTypeSub          = 0;      
  private static int textTypeSetIndex     = 10;
  public static void checkTextTypeValid(Database database) throws CacheException
  {
    checkZobjValid(database,CACHE_CLASS_NAME,"TextType",textTypeIndex,textTypeSub,textTypeSetIndex);
  }
  public Integer getTextType() throws CacheException
  {
    // TextType follows the same Integer pattern as SequenceNumber.
    return (Integer ) (mInternal.getProperty(textTypeIndex,textTypeSub,0 , "TextType") .getInteger());
  }
  public void setTextType(Integer val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    mInternal.setProperty(textTypeIndex,textTypeSub,textTypeSetIndex,0,"TextType" ,v);
  }
  //------------------ Property parent
  private static int parentIndex        = 13;
  private static int parentSub          = 0;      
  private static int parentSetIndex     = 11;
  public static void checkparentValid(Database database) throws CacheException
  {
    // The lowercase spelling parent is the property name passed to the server, so the string must
    // keep that case.
    checkZobjValid(database,CACHE_CLASS_NAME,"parent",parentIndex,parentSub,parentSetIndex);
  }
  public com.selberix.classes.Dictionary.CompiledClass getparent() throws CacheException
  {
    com.selberix.classes.Dictionary.CompiledClass retval =null;
    CacheObject cacheObject;
    // Object-valued read with 1 in the fourth position; a null handle means no parent is set, and
    // null is returned without building a wrapper.
    cacheObject = mInternal.getProperty(parentIndex,parentSub,1 , "parent").getCacheObject();
    if (cacheObject == null) return (null);
    // newJavaInstance builds the wrapper; the cast throws ClassCastException if it is not a
    // CompiledClass.
    retval = (com.selberix.classes.Dictionary.CompiledClass ) cacheObject.newJavaInstance();
    return(retval);      
  }
  public void setparent(com.selberix.classes.Dictionary.CompiledClass val) throws CacheException
  {
    Dataholder v = new Dataholder(val);
    // Passes 1 in the fourth position, as the getter does; a null val is wrapped into the
    // Dataholder rather than rejected here.
    mInternal.setProperty(parentIndex,parentSub,parentSetIndex,1,"parent" ,v);
  }
  //--------------** Methods from Cache Class **-----------------
  //------------------ Method %BMEBuilt
  /// Calls %BMEBuilt; the holder is passed by reference and receives the returned value.
  public static Boolean sys_BMEBuilt( Database database,StringHolder ID) throws CacheException
  { //%BMEBuilt
    Dataholder[] args  = new Dataholder[  1  ] ;
    int[] by_ref_array = new int[  1  ] ;
    // ID must not be null, since its value is read before the call; a null ID.value is passed to
    // Dataholder.create as it is.
    args[ 0 ] = Dataholder.create(ID.value);
    // Each entry is the 1-based position of a by-reference argument: args[0] gives 1 + 0 = 1.
    by_ref_array[ 0 ] = 1 + 0;
    // This runClassMethod overload returns an array: slot 0 holds the method's return value and
    // the following slots hold the by-reference values in by_ref_array order.
    Dataholder[] result =  database.runClassMethod(CACHE_CLASS_NAME,"%BMEBuilt", by_ref_array, args, 0);
    // Copies the updated by-reference value back into the caller's holder before returning the
    // Boolean from slot 0.
    ID.set( ( (Dataholder) result[ 1 ]).getString() ); // by ref
    return ((   (Dataholder) result[ 0 ]).getBoolean());
  } //%BMEBuilt
  //------------------ Method %BuildIndices
  public static void sys_BuildIndices( Database database) throws CacheException
  { //%BuildIndices
    Dataholder[] args  = new Dataholder[  0  ] ;
    // No arguments are sent; the single result is treated as a status and handed to parseStatus,
    // and nothing is returned to the caller.
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices", args, 0);
    database.parseStatus(result);
  } //%BuildIndices
  //------------------ Method %BuildIndices
  public static void sys_BuildIndices( Database database,SList list ) throws CacheException
  { //%BuildIndices
    Dataholder[] args  = new Dataholder[  1  ] ;
    // The SList is sent as the only argument; otherwise this matches the no-argument overload.
    args[ 0 ] = new Dataholder(list) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices", args, 0);
    database.parseStatus(result);
  } //%BuildIndices
  //------------------ Method %CheckUnique
  public static void sys_CheckUnique( Database database) throws CacheException
  { //%CheckUnique
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique", args, 0);
    database.parseStatus(result);
  } //%CheckUnique
  //------------------ Method %CheckUnique
  public static void sys_CheckUnique( Database database,SList list ) throws CacheException
  { //%CheckUnique
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(list) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique", args, 0);
    database.parseStatus(result);
  } //%CheckUnique
  //------------------ Method %ClassName
  public static String sys_ClassName( Database database,Boolean full_mname) throws CacheException
  { //%ClassName
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(full_mname) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%ClassName", args, 0);
    // The single result is read as a String rather than as a status.
    return (result.getString());
  } //%ClassName
  //------------------ Method %Delete
  public static void sys_Delete( Database database) throws CacheException
  { //%Delete
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%Delete", args, 0);
    database.parseStatus(result);
  } //%Delete
  //------------------ Method %Delete
  public static void sys_Delete( Database database,Oid oid) throws CacheException
  { //%Delete
    Dataholder[] args  = new Dataholder[  1  ] ;
    // The Oid is wrapped directly in a Dataholder, unlike _open, which passes oid.getData().
    args[ 0 ] = new Dataholder(oid) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%Delete", args, 0);
    database.parseStatus(result);
  } //%Delete
  //------------------ Method %Delete
  public static void sys_Delete( Database database,Oid oid , Integer concurrency) throws CacheException
  { //%Delete
    Dataholder[] args  = new Dataholder[  2  ] ;
    args[ 0 ] = new Dataholder(oid) ;
    // concurrency goes second as a boxed Integer; a null value is wrapped as it is.
    args[ 1 ] = new Dataholder(concurrency) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%Delete", args, 0);
    database.parseStatus(result);
  } //%Delete
  //------------------ Method %DeleteExtent
  /// Calls %DeleteExtent; both holders are passed by reference and receive the returned values.
  public static void sys_DeleteExtent( Database database,Integer num,StringHolder pdisplay,StringHolder pcount) throws CacheException
  { //%DeleteExtent
    Dataholder[] args  = new Dataholder[  3  ] ;
    int[] by_ref_array = new int[  2  ] ;
    args[ 0 ] = new Dataholder(num) ;
    args[ 1 ] = Dataholder.create(pdisplay.value);
    // num sits at position 1 and is sent by value; pdisplay and pcount sit at positions 2 and 3,
    // so by_ref_array becomes {2, 3}.
    by_ref_array[ 0 ] = 2 + 0;
    args[ 2 ] = Dataholder.create(pcount.value);
    by_ref_array[ 1 ] = 3 + 0;
    // Result slots 1 and 2 come back in by_ref_array order, so slot 1 belongs to pdisplay and slot
    // 2 to pcount, while slot 0 holds the status.
    Dataholder[] result =  database.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent", by_ref_array, args, 0);
    pdisplay.set( ( (Dataholder) result[ 1 ]).getString() ); // by ref
    pcount.set( ( (Dataholder) result[ 2 ]).getString() ); // by ref
    // The status is parsed only after both holders are updated, so their new values are already
    // written even if parseStatus throws.
    database.parseStatus((  (Dataholder) result[ 0 ]));
  } //%DeleteExtent
  //------------------ Method %DeleteId
  public static void sys_DeleteId( Database database,String id) throws CacheException
  { //%DeleteId
    Dataholder[] args  = new Dataholder[  1  ] ;
    // Unlike delete above, which calls deleteObject with an Id, this sends the id as a plain
    // String to the %DeleteId class method.
    args[ 0 ] = new Dataholder(id) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%DeleteId", args, 0);
    database.parseStatus(result);
  } //%DeleteId
  //------------------ Method %DeleteId
  public static void sys_DeleteId( Database database,String id , Integer concurrency) throws CacheException
  { //%DeleteId
    Dataholder[] args  = new Dataholder[  2  ] ;
    args[ 0 ] = new Dataholder(id) ;
    // concurrency is sent after the id as a second argument.
    args[ 1 ] = new Dataholder(concurrency) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%DeleteId", args, 0);
    database.parseStatus(result);
  } //%DeleteId
  //------------------ Method %Exists
  public static Boolean sys_Exists( Database database,Oid oid) throws CacheException
  { //%Exists
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(oid) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%Exists", args, 0);
    // The result is read as a Boolean; no status is parsed here.
    return (result.getBoolean());
  } //%Exists
  //------------------ Method %ExistsId
  public static Boolean sys_ExistsId( Database database,String id) throws CacheException
  { //%ExistsId
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(id) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%ExistsId", args, 0);
    // Server-side counterpart of exists, taking a String id instead of an Id.
    return (result.getBoolean());
  } //%ExistsId
  //------------------ Method %Extends
  public static Integer sys_Extends( Database database,String clName) throws CacheException
  { //%Extends
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(clName) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%Extends", args, 0);
    // Returns the server's answer as a boxed Integer rather than a Boolean.
    return (result.getInteger());
  } //%Extends
  //------------------ Method %GetParameter
  public static String sys_GetParameter( Database database) throws CacheException
  { //%GetParameter
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%GetParameter", args, 0);
    // No parameter name is sent in this overload; the result is read as a String either way.
    return (result.getString());
  } //%GetParameter
  //------------------ Method %GetParameter
  public static String sys_GetParameter( Database database,String param) throws CacheException
  { //%GetParameter
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(param) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%GetParameter", args, 0);
    return (result.getString());
  } //%GetParameter
  //------------------ Method %IsA
  public static Integer sys_IsA( Database database,String clName) throws CacheException
  { //%IsA
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(clName) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%IsA", args, 0);
    // Like sys_Extends, the result comes back as an Integer.
    return (result.getInteger());
  } //%IsA
  //------------------ Method %KillExtent
  public static void sys_KillExtent( Database database) throws CacheException
  { //%KillExtent
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%KillExtent", args, 0);
    // Returns nothing; the status is visible only through parseStatus.
    database.parseStatus(result);
  } //%KillExtent
  //------------------ Method %PackageName
  public static String sys_PackageName( Database database) throws CacheException
  { //%PackageName
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%PackageName", args, 0);
    return (result.getString());
  } //%PackageName
  //------------------ Method %PurgeIndices
  public static void sys_PurgeIndices( Database database) throws CacheException
  { //%PurgeIndices
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices", args, 0);
    database.parseStatus(result);
  } //%PurgeIndices
  //------------------ Method %PurgeIndices
  public static void sys_PurgeIndices( Database database,SList list ) throws CacheException
  { //%PurgeIndices
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(list) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices", args, 0);
    database.parseStatus(result);
  } //%PurgeIndices
  //------------------ Method %SortBegin
  public static void sys_SortBegin( Database database) throws CacheException
  { //%SortBegin
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%SortBegin", args, 0);
    // The three SortBegin overloads send zero, one or two arguments; the server method receives
    // only those given.
    database.parseStatus(result);
  } //%SortBegin
  //------------------ Method %SortBegin
  public static void sys_SortBegin( Database database,SList list ) throws CacheException
  { //%SortBegin
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(list) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%SortBegin", args, 0);
    database.parseStatus(result);
  } //%SortBegin
  //------------------ Method %SortBegin
  public static void sys_SortBegin( Database database,SList list , Integer save) throws CacheException
  { //%SortBegin
    Dataholder[] args  = new Dataholder[  2  ] ;
    args[ 0 ] = new Dataholder(list) ;
    // save follows the list as the second argument.
    args[ 1 ] = new Dataholder(save) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%SortBegin", args, 0);
    database.parseStatus(result);
  } //%SortBegin
  //------------------ Method %SortEnd
  public static void sys_SortEnd( Database database) throws CacheException
  { //%SortEnd
    Dataholder[] args  = new Dataholder[  0  ] ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%SortEnd", args, 0);
    // Same argument shapes as SortBegin, each result handed to parseStatus.
    database.parseStatus(result);
  } //%SortEnd
  //------------------ Method %SortEnd
  public static void sys_SortEnd( Database database,SList list ) throws CacheException
  { //%SortEnd
    Dataholder[] args  = new Dataholder[  1  ] ;
    args[ 0 ] = new Dataholder(list) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%SortEnd", args, 0);
    database.parseStatus(result);
  } //%SortEnd
  //------------------ Method %SortEnd
  public static void sys_SortEnd( Database database,SList list , Integer commit) throws CacheException
  { //%SortEnd
    Dataholder[] args  = new Dataholder[  2  ] ;
    args[ 0 ] = new Dataholder(list) ;
    // commit follows the list as the second argument.
    args[ 1 ] = new Dataholder(commit) ;
    Dataholder result = database.runClassMethod(CACHE_CLASS_NAME,"%SortEnd", args, 0);
    database.parseStatus(result);
  } //%SortEnd
  //To Execute a Cache class Query ( A CacheQuery )
  public static CacheQuery query_Extent(Database database) throws CacheException
  {
    // Builds a CacheQuery for the Extent query, passing the two numeric arguments to its
    // constructor unchanged; this method does not execute the query.
    CacheQuery 	query = new CacheQuery(database,"%Dictionary.CompiledUDLText_Extent",0,0);
    return query;
  }
  //To Execute a Cache class Query ( A CacheQuery )
  public static CacheQuery query_Summary(Database database) throws CacheException
  {
    // Same as query_Extent for the Summary query, with 1 and 2 in place of 0 and 0.
    CacheQuery 	query = new CacheQuery(database,"%Dictionary.CompiledUDLText_Summary",1,2);
    return query;
  }
  /** Used to implement .class literal syntax */
  static Class classForName(String className){
  try {
      // Class.forName loads and initializes the named class through the caller's class loader.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException becomes the unchecked NoClassDefFoundError, keeping its
      // message, so the static check methods need not declare it.
      throw new NoClassDefFoundError( e.getMessage( ) );
    }
  }
}
