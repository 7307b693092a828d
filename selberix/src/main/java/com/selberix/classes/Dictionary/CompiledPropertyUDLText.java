/*
 * Wraps one stored %Dictionary.CompiledPropertyUDLText object held in a SysDatabase. Its stored
 * properties appear as typed getters and setters, and its server-side class methods appear as
 * static Java calls. Each accessor reads or writes a slot of the wrapped CacheObject (mInternal)
 * through a fixed triple of static indices, and the matching checkXValid validator uses the same
 * three fields. Static methods never touch an instance: they cast the Database to SysDatabase or
 * call runClassMethod with the class name, pack arguments into Dataholder arrays and unpack the
 * returned Dataholders. Instances come from the constructors or from _open, which opens a stored
 * object and converts it with newJavaInstance.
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

public class CompiledPropertyUDLText extends Persistent{


 /**
  * Server-side class name that every open, delete, exists, validation and class-method call sends,
  * so it must match the stored class exactly.
  */
 private static String CACHE_CLASS_NAME = "%Dictionary.CompiledPropertyUDLText";

 /**
  * Each property uses three numbers: the index and sub-index passed to both getProperty and
  * setProperty, and the last index passed only to setProperty and checkZobjValid. For Category the
  * index and last index are both 3, but later ones differ (Content 5 and 4, parent 13 and 11).
  * Neither can be computed from the other when properties are added or reordered.
  */
 private static int categoryIndex = 3;
 private static int categorySubIndex = 0;
 private static int categoryLastIndex = 3;

 private static int contentIndex = 5;
 private static int contentSubIndex = 0;
 private static int contentLastIndex = 4;

 private static int keywordErrorIndex = 6;
 private static int keywordErrorSubIndex = 0;
 private static int keywordErrorLastIndex = 5;

 private static int keywordModifiedIndex = 7;
 private static int keywordModifiedSubIndex = 0;
 private static int keywordModifiedLastIndex = 6;

 private static int nameIndex = 8;
 private static int nameSubIndex = 0;
 private static int nameLastIndex = 7;

 private static int positionIndex = 9;
 private static int positionSubIndex = 0;
 private static int positionLastIndex = 8;

 private static int sequenceNumberIndex = 10;
 private static int sequenceNumberSubIndex = 0;
 private static int sequenceNumberLastIndex = 9;

 private static int textTypeIndex = 11;
 private static int textTypeSubIndex = 0;
 private static int textTypeLastIndex = 10;

 /**
  * parent sits at index 13 with last index 11; no property here uses index 12 or 4.
  */
 private static int parentIndex = 13;
 private static int parentSubIndex = 0;
 private static int parentLastIndex = 11;


 public CompiledPropertyUDLText(CacheObject internal) throws com.selberix.objects.CacheException {
  super(internal);
 }

 /**
  * Creates a new server-side object of CACHE_CLASS_NAME via newCacheObject; the cast requires db
  * to be a SysDatabase, or a ClassCastException is thrown before any server call.
  */
 public CompiledPropertyUDLText(Database db) throws com.selberix.objects.CacheException {
  super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
 }

 /**
  * Opens a stored object by the Id's string form and converts it with newJavaInstance; the result
  * is typed RegisteredObject, so code that needs the accessors must cast it.
  */
 public static RegisteredObject _open(Database db, Id id) throws CacheException {
  return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
 }

 /**
  * Same as the Id form above, with the concurrency value forwarded unchanged to openCacheObject.
  */
 public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
  return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
 }

 /**
  * Oid variant: passes the Oid's raw data from getData instead of a string id.
  */
 public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
  return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
 }

 public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
  return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
 }

 /**
  * Deletes by Id directly through SysDatabase.deleteObject, without opening a Java wrapper first.
  */
 public static void delete(Database db, Id id) throws com.selberix.objects.CacheException  {
   ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
 }

 public static void delete(Database db, Id id, int concurrency) throws com.selberix.objects.CacheException  {
   ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
 }

 /**
  * Underscore-named alias that only forwards to delete, matching the naming of _open and
  * _existsId.
  */
 public static void _deleteId(Database db, Id id) throws com.selberix.objects.CacheException  {
   delete(db, id);
 }

 public static void _deleteId(Database db, Id id, int concurrency) throws com.selberix.objects.CacheException  {
   delete(db, id, concurrency);
 }

 /**
  * Asks the server whether an object with this Id exists, without opening it.
  */
 public static boolean exists(Database db, Id id) throws com.selberix.objects.CacheException  {
  return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
 }

 /**
  * Boxes the primitive result of exists into a Boolean, so it never returns null.
  */
 public static Boolean _existsId(Database db, Id id) throws com.selberix.objects.CacheException  {
  return new Boolean(exists(db, id));
 }

 public  static String getCacheClassName() {
  return CACHE_CLASS_NAME;
 }

 public CacheClass getCacheClass() throws com.selberix.objects.CacheException {
  return mInternal.getCacheClass();
 }

 /**
  * Lazily filled Class object for this wrapper, shared by checkAllFieldsValid and checkAllMethods
  * so later calls reuse it instead of calling classForName again.
  */
 static Class compiledPropertyUDLTextClass;

 /**
  * On the first call the conditional assigns the looked-up Class to compiledPropertyUDLTextClass
  * inside the argument expression; later calls pass the cached value. A missing class surfaces as
  * NoClassDefFoundError from classForName.
  */
 public static void checkAllFieldsValid(Database db) throws com.selberix.objects.CacheException {
  checkAllFieldsValid(db, CACHE_CLASS_NAME, (compiledPropertyUDLTextClass==null) ? (compiledPropertyUDLTextClass=classForName("com.selberix.classes.Dictionary.CompiledPropertyUDLText")) : compiledPropertyUDLTextClass);
 }

 /**
  * Oid variant delegates to the inherited three-argument exists, supplying the class name.
  */
 public static boolean exists(Database db, Oid oid) throws com.selberix.objects.CacheException  {
  return exists(db, oid, CACHE_CLASS_NAME);
 }

 /**
  * Fills the Class cache the same way checkAllFieldsValid does, so either method may be the first
  * to set it.
  */
 public static void checkAllMethods(Database db) throws com.selberix.objects.CacheException  {

  checkAllMethods(db, CACHE_CLASS_NAME, (compiledPropertyUDLTextClass==null) ? (compiledPropertyUDLTextClass=classForName("com.selberix.classes.Dictionary.CompiledPropertyUDLText")) : compiledPropertyUDLTextClass);
 }

 //property Category

 public static void checkCategoryValid(Database db) throws com.selberix.objects.CacheException {
  // Validates the Category slot with the same three indices the accessors use, so changing one
  // place without the other makes validation and access disagree.
  checkZobjValid(db, CACHE_CLASS_NAME, "Category", categoryIndex, categorySubIndex, categoryLastIndex);
 }

 public  String getCategory() throws com.selberix.objects.CacheException {
  // Mode 0 is used for plain literal values; Content and parent pass 1 and read the result as a
  // CacheObject instead.
  return mInternal.getProperty(categoryIndex, categorySubIndex, 0, "Category").getString();
 }

 public  void setCategory(String val) throws com.selberix.objects.CacheException {
  // Wraps the value in a Dataholder; setProperty also receives the last index, which the getter
  // does not pass.
  Dataholder in = new Dataholder(val);
  mInternal.setProperty(categoryIndex, categorySubIndex, categoryLastIndex, 0, "Category", in);
 }

 //property Content

 public static void checkContentValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "Content", contentIndex, contentSubIndex, contentLastIndex);
 }

 public  CacheReader getContentIn() throws com.selberix.objects.CacheException {
  // Content is fetched as a child CacheObject with mode 1, and a reader over that child is
  // returned, so the text is consumed through a CacheReader rather than as a String.
  CacheObject child = mInternal.getProperty(contentIndex, contentSubIndex, 1, "Content").getCacheObject();
  return mInternal.getDatabase().getReader(child);
 }

 /**
  * Looks up the same child CacheObject as getContentIn and returns a writer over it; Content has
  * no setter, so it changes only through this writer.
  */
 public CacheWriter getContentOut() throws com.selberix.objects.CacheException {
   CacheObject child = mInternal.getProperty(contentIndex, contentSubIndex, 1, "Content").getCacheObject();
   return mInternal.getDatabase().getWriter(child);
 }

 //property KeywordError

 public static void checkKeywordErrorValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", keywordErrorIndex, keywordErrorSubIndex, keywordErrorLastIndex);
 }

 public  Boolean getKeywordError() throws com.selberix.objects.CacheException {
  return mInternal.getProperty(keywordErrorIndex, keywordErrorSubIndex, 0, "KeywordError").getBoolean();
 }

 public  void setKeywordError(Boolean val) throws com.selberix.objects.CacheException {
  Dataholder in = new Dataholder(val);
  mInternal.setProperty(keywordErrorIndex, keywordErrorSubIndex, keywordErrorLastIndex, 0, "KeywordError", in);
 }

 //property KeywordModified

 public static void checkKeywordModifiedValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedIndex, keywordModifiedSubIndex, keywordModifiedLastIndex);
 }

 public  Boolean getKeywordModified() throws com.selberix.objects.CacheException {
  return mInternal.getProperty(keywordModifiedIndex, keywordModifiedSubIndex, 0, "KeywordModified").getBoolean();
 }

 public  void setKeywordModified(Boolean val) throws com.selberix.objects.CacheException {
  Dataholder in = new Dataholder(val);
  mInternal.setProperty(keywordModifiedIndex, keywordModifiedSubIndex, keywordModifiedLastIndex, 0, "KeywordModified", in);
 }

 //property Name

 public static void checkNameValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameIndex, nameSubIndex, nameLastIndex);
 }

 public  String getName() throws com.selberix.objects.CacheException {
  return mInternal.getProperty(nameIndex, nameSubIndex, 0, "Name").getString();
 }

 public  void setName(String val) throws com.selberix.objects.CacheException {
  Dataholder in = new Dataholder(val);
  mInternal.setProperty(nameIndex, nameSubIndex, nameLastIndex, 0, "Name", in);
 }

 //property Position

 public static void checkPositionValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "Position", positionIndex, positionSubIndex, positionLastIndex);
 }

 public  String getPosition() throws com.selberix.objects.CacheException {
  return mInternal.getProperty(positionIndex, positionSubIndex, 0, "Position").getString();
 }

 public  void setPosition(String val) throws com.selberix.objects.CacheException {
  Dataholder in = new Dataholder(val);
  mInternal.setProperty(positionIndex, positionSubIndex, positionLastIndex, 0, "Position", in);
 }

 //property SequenceNumber

 public static void checkSequenceNumberValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", sequenceNumberIndex, sequenceNumberSubIndex, sequenceNumberLastIndex);
 }

 public  Integer getSequenceNumber() throws com.selberix.objects.CacheException {
  return mInternal.getProperty(sequenceNumberIndex, sequenceNumberSubIndex, 0, "SequenceNumber").getInteger();
 }

 public  void setSequenceNumber(Integer val) throws com.selberix.objects.CacheException {
  Dataholder in = new Dataholder(val);
  mInternal.setProperty(sequenceNumberIndex, sequenceNumberSubIndex, sequenceNumberLastIndex, 0, "SequenceNumber", in);
 }

 //property TextType

 public static void checkTextTypeValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "TextType", textTypeIndex, textTypeSubIndex, textTypeLastIndex);
 }

 public  Integer getTextType() throws com.selberix.objects.CacheException {
  return mInternal.getProperty(textTypeIndex, textTypeSubIndex, 0, "TextType").getInteger();
 }

 public  void setTextType(Integer val) throws com.selberix.objects.CacheException {
  Dataholder in = new Dataholder(val);
  mInternal.setProperty(textTypeIndex, textTypeSubIndex, textTypeLastIndex, 0, "TextType", in);
 }

 //property parent as %Dictionary.CompiledProperty

 public static void checkparentValid(Database db) throws com.selberix.objects.CacheException {
  checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentIndex, parentSubIndex, parentLastIndex);
 }

 public  CompiledProperty getparent() throws com.selberix.objects.CacheException {
  // parent is an object reference, so mode 1 is used and the slot is read as a CacheObject.
  CacheObject obj = mInternal.getProperty(parentIndex, parentSubIndex, 1, "parent").getCacheObject();
  // An empty slot yields null; otherwise the CacheObject is converted with newJavaInstance and
  // cast to CompiledProperty, which throws ClassCastException if another wrapper type comes back.
  return (obj != null) ? (CompiledProperty)obj.newJavaInstance() : null;
 }

 public  void setparent(CompiledProperty val) throws com.selberix.objects.CacheException {
  Dataholder in = new Dataholder(val);
  // Passes the CompiledProperty wrapper itself in the Dataholder with mode 1, mirroring getparent.
  mInternal.setProperty(parentIndex, parentSubIndex, parentLastIndex, 1, "parent", in);
 }

 //method %BMEBuilt

 public static Boolean sys_BMEBuilt(Database db, StringHolder identifier) throws com.selberix.objects.CacheException 
{
  Dataholder[] tempArgs;
  int[] tempModes;
  // One slot per argument in tempArgs, and one entry per by-reference argument in tempModes.
  tempArgs = new Dataholder[1];
  tempModes = new int[1];
  tempArgs[0] = Dataholder.create(identifier.value);
  // The entry 1 matches identifier's 1-based argument position, in the same way sys_DeleteExtent
  // uses 2 and 3 for its second and third arguments.
  tempModes[0] = 1;
  // With a modes array runClassMethod returns an array: element 0 holds the method's return value
  // and the following elements hold the updated by-reference arguments in tempModes order.
  Dataholder[] tempOut =	db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", tempModes, tempArgs, 0);
  // Copies the server's updated identifier back into the caller's holder before the return value
  // is read.
  identifier.set(tempOut[1].getString());

  return tempOut[0].getBoolean();
 }

 //method %BuildIndices

 public static void sys_BuildIndices(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];
  // The returned status Dataholder goes to db.parseStatus instead of being returned, so this void
  // wrapper reports its outcome only through what parseStatus does with it.
  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", tempArgs, 0));

 }
 /**
  * Same call with keys as the single argument; the overload above sends an empty array.
  */
 public static void sys_BuildIndices(Database db, SList keys) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(keys);

  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", tempArgs, 0));

 }


 //method %CheckUnique

 public static void sys_CheckUnique(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];


  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", tempArgs, 0));


 }
 public static void sys_CheckUnique(Database db, SList insertedKeys) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(insertedKeys);


  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", tempArgs, 0));


 }


 //method %ClassName

 public static String sys_ClassName(Database db, Boolean fullname) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(fullname);

  // Without a modes array runClassMethod yields a single Dataholder, read here directly as the
  // String result.
  return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", tempArgs, 0).getString();
 }

 //method %Delete

 public static void sys_Delete(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];
  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", tempArgs, 0));

 }
 public static void sys_Delete(Database db, Oid oid) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(oid);
  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", tempArgs, 0));


 }
 public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[2];
  tempArgs[0] = new Dataholder(oid);
  tempArgs[1] = new Dataholder(concurrency);

  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", tempArgs, 0));


 }


 //method %DeleteExtent

 public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder idVal, StringHolder exception) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  int[] tempModes;
  tempArgs = new Dataholder[3];
  // Three arguments but only two modes: concurrency goes by value, while idVal and exception go by
  // reference.
  tempModes = new int[2];
  tempArgs[0] = new Dataholder(concurrency);
  tempArgs[1] = Dataholder.create(idVal.value);
  tempModes[0] = 2;
  tempArgs[2] = Dataholder.create(exception.value);
  tempModes[1] = 3;
  // tempOut[0] is the status; tempOut[1] and tempOut[2] are the new idVal and exception values, in
  // tempModes order.
  Dataholder[] tempOut =	db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", tempModes, tempArgs, 0);
  // Both holders are updated before parseStatus runs, so they already hold the server's values
  // whatever parseStatus does with the status.
  idVal.set(tempOut[1].getString());
  exception.set(tempOut[2].getString());

  db.parseStatus(tempOut[0]);

 }

 //method %DeleteId

 public static void sys_DeleteId(Database db, String id) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(id);

  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", tempArgs, 0));

 }
 public static void sys_DeleteId(Database db, String id, Integer concurrency) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[2];
  tempArgs[0] = new Dataholder(id);
  tempArgs[1] = new Dataholder(concurrency);


  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", tempArgs, 0));

 }


 //method %Exists

 public static Boolean sys_Exists(Database db, Oid oid) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(oid);

  // The Oid goes by value and the single returned Dataholder is read as a Boolean.
  return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", tempArgs, 0).getBoolean();
 }

 //method %ExistsId

 public static Boolean sys_ExistsId(Database db, String id) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(id);

  return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", tempArgs, 0).getBoolean();
 }

 //method %Extends

 public static Integer sys_Extends(Database db, String classname) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(classname);

  return db.runClassMethod(CACHE_CLASS_NAME, "%Extends", tempArgs, 0).getInteger();
 }

 //method %GetParameter

 public static String sys_GetParameter(Database db) throws  com.selberix.objects.CacheException 
{
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];


  // With no arguments the server method gets no parameter name; the overload below sends paramName
  // as its only argument.
  return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", tempArgs, 0).getString();
 }
 public static String sys_GetParameter(Database db, String paramName) throws  com.selberix.objects.CacheException 
{
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(paramName);


  return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", tempArgs, 0).getString();
 }


 //method %IsA

 public static Integer sys_IsA(Database db, String classname) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(classname);

  return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", tempArgs, 0).getInteger();
 }

 //method %KillExtent

 public static void sys_KillExtent(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];
  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", tempArgs, 0));

 }

 //method %PackageName

 public static String sys_PackageName(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];

  return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", tempArgs, 0).getString();
 }

 //method %PurgeIndices

 public static void sys_PurgeIndices(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];
  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", tempArgs, 0));

 }
 public static void sys_PurgeIndices(Database db, SList keys) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(keys);

  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", tempArgs, 0));

 }


 //method %SortBegin

 public static void sys_SortBegin(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];
  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", tempArgs, 0));

 }
 /**
  * These overloads differ only in how many leading arguments go into tempArgs; omitted trailing
  * arguments are simply not sent.
  */
 public static void sys_SortBegin(Database db, SList streams) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(streams);


  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", tempArgs, 0));

 }
 public static void sys_SortBegin(Database db, SList streams, Integer keys) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[2];
  tempArgs[0] = new Dataholder(streams);
  tempArgs[1] = new Dataholder(keys);


  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", tempArgs, 0));

 }


 //method %SortEnd

 public static void sys_SortEnd(Database db) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[0];
  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", tempArgs, 0));

 }
 public static void sys_SortEnd(Database db, SList streams) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[1];
  tempArgs[0] = new Dataholder(streams);


  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", tempArgs, 0));

 }
 /**
  * unique is sent as the second argument after streams, the slot that keys takes in sys_SortBegin.
  */
 public static void sys_SortEnd(Database db, SList streams, Integer unique) throws  com.selberix.objects.CacheException {
  Dataholder[] tempArgs;
  tempArgs = new Dataholder[2];
  tempArgs[0] = new Dataholder(streams);
  tempArgs[1] = new Dataholder(unique);


  db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", tempArgs, 0));

 }


 public static CacheQuery query_Extent(Database db) throws com.selberix.objects.CacheException 
{
  // Builds a CacheQuery over the Extent query, whose name is the class name followed by _Extent;
  // the two zeros are passed unchanged to the CacheQuery constructor.
  return new CacheQuery(db, "%Dictionary.CompiledPropertyUDLText_Extent", 0, 0);
 }


 /**
  * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the same
  * message, so the conditional expressions in checkAllFieldsValid and checkAllMethods need no try
  * block.
  */
 static Class classForName(String className){
  try {
   return Class.forName(className);
  } catch(ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
 }

}
