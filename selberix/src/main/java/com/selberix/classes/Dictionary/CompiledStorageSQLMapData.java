/*
 * Wraps one server-side class so Java code can create, open, delete and test its objects, read and
 * write its seven scalar properties and its parent reference, and invoke its class methods. Each
 * request goes through the Database cast to SysDatabase, or through the inherited mInternal
 * object, and names the server class by CACHE_CLASS_NAME. Property accessors send a fixed index
 * triple from the static fields together with the property name. Class-method wrappers pack their
 * arguments into Dataholder arrays and run the method by name. They then either read the returned
 * value or pass the returned status to db.parseStatus.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Java projection of the Cach&eacute; class %Dictionary.CompiledStorageSQLMapData<br>
 */
public class CompiledStorageSQLMapData extends Persistent 
{
  /**
   * Server class name sent with every open, delete, exists, field-check and class-method request.
   * The extent query builds its name from its own literal, so changing this constant alone does
   * not redirect that query.
   */
  static private String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageSQLMapData";

  /**
   * Each property has an Ii, Jj, Kk triple. Getters send only Ii and Jj; setters and
   * checkZobjValid send all three. The values are fixed per property, so editing one routes that
   * property's reads, writes or checks elsewhere.
   */
  static private int delimiterIi = 3;
  static private int delimiterJj = 0;
  static private int delimiterKk = 3;
  static private int keywordErrorIi = 4;
  static private int keywordErrorJj = 0;
  static private int keywordErrorKk = 4;
  static private int keywordModifiedIi = 5;
  static private int keywordModifiedJj = 0;
  static private int keywordModifiedKk = 5;
  static private int nameIi = 6;
  static private int nameJj = 0;
  static private int nameKk = 6;
  static private int nodeIi = 7;
  static private int nodeJj = 0;
  static private int nodeKk = 7;
  static private int pieceIi = 8;
  static private int pieceJj = 0;
  static private int pieceKk = 8;
  static private int retrievalCodeIi = 9;
  static private int retrievalCodeJj = 0;
  static private int retrievalCodeKk = 9;
  /**
   * For parent, Ii and Kk differ (11 and 10); in every other triple they are equal. Do not assume
   * they match when editing.
   */
  static private int parentIi = 11;
  static private int parentJj = 0;
  static private int parentKk = 10;

  /// Create an initialized instance of this object
  public CompiledStorageSQLMapData(CacheObject oref) throws CacheException
  { super(oref); }

  /// Create a new instance of this object
  public CompiledStorageSQLMapData(Database db) throws CacheException
  { super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME)); }

  /**
   * Looks the object up on the server by class name and the Id's string form, then builds the Java
   * wrapper with newJavaInstance. Callers must cast the RegisteredObject result themselves.
   */
  public static RegisteredObject _open(Database db, Id id) throws CacheException
  { return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance(); }

  /**
   * Same lookup as the Id overload above, but the concurrency value is handed unchanged to
   * openCacheObject.
   */
  public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException
  { return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance(); }

  /**
   * Oid overloads send oid.getData() as the key instead of a string id.
   */
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException
  { return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance(); }

  public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException
  { return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance(); }

  /**
   * Removes the stored object by class name and id directly through SysDatabase, with no instance
   * opened first.
   */
  public static void delete(Database db, Id id) throws CacheException
  { ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id); }

  public static void delete(Database db, Id id, int concurrency) throws CacheException
  { ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency); }

  /**
   * Alias that delegates to delete, so both names send exactly the same request.
   */
  public static void _deleteId(Database db, Id id) throws CacheException
  { delete(db, id); }

  public static void _deleteId(Database db, Id id, int concurrency) throws CacheException
  { delete(db, id, concurrency); }

  /**
   * Asks SysDatabase whether an object with this id exists for the class name.
   */
  public static boolean exists(Database db, Id id) throws CacheException
  { return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id); }

  /**
   * Boxes the primitive result of exists, so the Boolean returned is never null.
   */
  public static Boolean _existsId(Database db, Id id) throws CacheException
  { return new Boolean(exists(db, id)); }

  public static String getCacheClassName() { return CACHE_CLASS_NAME; }

  /**
   * Delegates to mInternal, so it describes the server object behind this particular instance
   * rather than looking the class up by name.
   */
  public CacheClass getCacheClass() throws CacheException {
    return mInternal.getCacheClass();
  }

  /// Check if the cache class exists and has all properties this Java class needs
  public static void checkAllFieldsValid(Database db) throws CacheException
  { 
    // Resolves this class's Class object on the first call and caches it in
    // compiledStorageSQLMapDataClass, then passes it to the inherited check. The check-then-assign
    // is unsynchronized, so concurrent first calls may each resolve it, but they get the same
    // Class.
    checkAllFieldsValid(db, CACHE_CLASS_NAME, 
      compiledStorageSQLMapDataClass == null ? compiledStorageSQLMapDataClass = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapData") : compiledStorageSQLMapDataClass); 
  }

  /**
   * Oid overload that delegates to the inherited three-argument exists with the class name.
   */
  public static boolean exists(Database db, Oid oid) throws CacheException
  { return exists(db, oid, CACHE_CLASS_NAME); }

  /// Check if the cache class exists and has all methods this Java class needs
  public static void checkAllMethods(Database db) throws CacheException
  { 
    // Uses the same lazy Class resolution as checkAllFieldsValid before running the inherited
    // method check.
    checkAllMethods(db, CACHE_CLASS_NAME, 
      compiledStorageSQLMapDataClass == null ? compiledStorageSQLMapDataClass = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapData") : compiledStorageSQLMapDataClass); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getDelimiter() Delimiter} is valid
  public static void checkDelimiterValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "Delimiter", delimiterIi,delimiterJj,delimiterKk); }

  /**
  Delimiter string<br>
  */
  public String getDelimiter() throws CacheException
  { return mInternal.getProperty(delimiterIi,delimiterJj, 0, "Delimiter").getString(); }

  /**
  Delimiter string<br>
  */
  public void setDelimiter(String newval) throws CacheException
  { 
    // The new value is wrapped in a Dataholder before sending; this method does no null or length
    // check.
    Dataholder holder = new Dataholder(newval); 
    // The fourth argument 0 matches the getter's and is used for every scalar property. Only
    // parent passes 1.
    mInternal.setProperty(delimiterIi,delimiterJj,delimiterKk, 0, "Delimiter", holder); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getKeywordError() KeywordError} is valid
  public static void checkKeywordErrorValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", keywordErrorIi,keywordErrorJj,keywordErrorKk); }

  /**
  True if error with keywords<br>
  */
  public Boolean getKeywordError() throws CacheException
  { return mInternal.getProperty(keywordErrorIi,keywordErrorJj, 0, "KeywordError").getBoolean(); }

  /**
  True if error with keywords<br>
  */
  public void setKeywordError(Boolean newval) throws CacheException
  { 
    // A null Boolean is wrapped as given; the getter returns whatever getBoolean yields for the
    // stored value.
    Dataholder holder = new Dataholder(newval); 
    // Writes use all three indices, while the matching getter reads with only Ii and Jj.
    mInternal.setProperty(keywordErrorIi,keywordErrorJj,keywordErrorKk, 0, "KeywordError", holder); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getKeywordModified() KeywordModified} is valid
  public static void checkKeywordModifiedValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedIi,keywordModifiedJj,keywordModifiedKk); }

  /**
  True if keywords have been modified<br>
  */
  public Boolean getKeywordModified() throws CacheException
  { return mInternal.getProperty(keywordModifiedIi,keywordModifiedJj, 0, "KeywordModified").getBoolean(); }

  /**
  True if keywords have been modified<br>
  */
  public void setKeywordModified(Boolean newval) throws CacheException
  { 
    // Same write pattern as KeywordError, with its own index triple.
    Dataholder holder = new Dataholder(newval); 
    mInternal.setProperty(keywordModifiedIi,keywordModifiedJj,keywordModifiedKk, 0, "KeywordModified", holder); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getName() Name} is valid
  public static void checkNameValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameIi,nameJj,nameKk); }

  /**
  The name of SQL Map<br>
  */
  public String getName() throws CacheException
  { return mInternal.getProperty(nameIi,nameJj, 0, "Name").getString(); }

  /**
  The name of SQL Map<br>
  */
  public void setName(String newval) throws CacheException
  { 
    // The value is sent unchanged; any validation of the name happens on the server, not here.
    Dataholder holder = new Dataholder(newval); 
    mInternal.setProperty(nameIi,nameJj,nameKk, 0, "Name", holder); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getNode() Node} is valid
  public static void checkNodeValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "Node", nodeIi,nodeJj,nodeKk); }

  /**
  Node name in global<br>
  */
  public String getNode() throws CacheException
  { return mInternal.getProperty(nodeIi,nodeJj, 0, "Node").getString(); }

  /**
  Node name in global<br>
  */
  public void setNode(String newval) throws CacheException
  { 
    // Same string write pattern, using the Node index triple.
    Dataholder holder = new Dataholder(newval); 
    mInternal.setProperty(nodeIi,nodeJj,nodeKk, 0, "Node", holder); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getPiece() Piece} is valid
  public static void checkPieceValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "Piece", pieceIi,pieceJj,pieceKk); }

  /**
  What piece of data goes into this field<br>
  */
  public String getPiece() throws CacheException
  { return mInternal.getProperty(pieceIi,pieceJj, 0, "Piece").getString(); }

  /**
  What piece of data goes into this field<br>
  */
  public void setPiece(String newval) throws CacheException
  { 
    // The stored value is a String; nothing here parses or checks it.
    Dataholder holder = new Dataholder(newval); 
    mInternal.setProperty(pieceIi,pieceJj,pieceKk, 0, "Piece", holder); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getRetrievalCode() RetrievalCode} is valid
  public static void checkRetrievalCodeValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "RetrievalCode", retrievalCodeIi,retrievalCodeJj,retrievalCodeKk); }

  /**
  Retrieval code to be used to pull data from the global to a locals array for processing<br>
  */
  public String getRetrievalCode() throws CacheException
  { return mInternal.getProperty(retrievalCodeIi,retrievalCodeJj, 0, "RetrievalCode").getString(); }

  /**
  Retrieval code to be used to pull data from the global to a locals array for processing<br>
  */
  public void setRetrievalCode(String newval) throws CacheException
  { 
    // The code text is stored as a plain string and is not run or checked by this wrapper.
    Dataholder holder = new Dataholder(newval); 
    mInternal.setProperty(retrievalCodeIi,retrievalCodeJj,retrievalCodeKk, 0, "RetrievalCode", holder); 
  }

  /// Check if the property {@link CompiledStorageSQLMapData#getparent() parent} is valid
  public static void checkparentValid (Database db) throws CacheException
  { checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentIi,parentJj,parentKk); }

  /**
  Map this information is for<br>
  */
  public CompiledStorageSQLMap getparent() throws CacheException
  { 
    // Reads parent with flag 1 and unwraps it as a server object through getCacheObject rather
    // than as a scalar.
    CacheObject m = mInternal.getProperty(parentIi,parentJj, 1, "parent").getCacheObject(); 
    // An unset parent yields null instead of a wrapper object.
    if (m == null) return null; 
    // newJavaInstance builds the Java wrapper; if the referenced object maps to another Java
    // class, the cast throws ClassCastException.
    return (CompiledStorageSQLMap)m.newJavaInstance(); 
  }

  /**
  Map this information is for<br>
  */
  public void setparent(CompiledStorageSQLMap newval) throws CacheException
  { 
    // The CompiledStorageSQLMap reference is wrapped directly, so the server receives an object
    // reference and not a copy of its fields.
    Dataholder holder = new Dataholder(newval); 
    // Flag 1 marks an object-valued property, matching the getter.
    mInternal.setProperty(parentIi,parentJj,parentKk, 1, "parent", holder); 
  }

  /**
   * Passes pIdpart by reference. arrayordinal_ lists the 1-based positions of arguments whose
   * updated values are sent back; here position 1 is pIdpart.
   */
  public static Boolean sys_BMEBuilt(Database db, StringHolder pIdpart) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    int[] arrayordinal_ = new int[1];
    arrayHolder_[0] = Dataholder.create(pIdpart.value);
    arrayordinal_[0] = 1;
    // This overload of runClassMethod takes the ordinal list and returns an array. Index 0 holds
    // the method's return value, and the by-reference outputs follow in ordinal order.
    Dataholder[] arrayHolder = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", arrayordinal_, arrayHolder_, 0);
    // Index 1 is the updated pIdpart, copied back into the caller's holder before the Boolean is
    // returned.
    pIdpart.set(arrayHolder[1].getString());
    return arrayHolder[0].getBoolean(); 
  }

  /**
   * With an empty argument array the server method uses its own defaults. The returned status goes
   * to parseStatus instead of being returned.
   */
  public static void sys_BuildIndices(Database db) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", arrayHolder_, 0));
  }

  public static void sys_BuildIndices(Database db, SList pbuildbitmap) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    // The SList is wrapped whole as a single argument.
    arrayHolder_[0] = new Dataholder(pbuildbitmap);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", arrayHolder_, 0));
  }

  public static void sys_CheckUnique(Database db) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", arrayHolder_, 0));
  }

  public static void sys_CheckUnique(Database db, SList pbitmap) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(pbitmap);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", arrayHolder_, 0));
  }

  /**
   * pFullName is sent as a Boolean, and the single returned value is read as a String.
   */
  public static String sys_ClassName(Database db, Boolean pFullName) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(pFullName);
    return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", arrayHolder_, 0).getString();
  }

  public static void sys_Delete(Database db) throws CacheException
  { 
    // With no arguments, %Delete is called without an oid; what the server then deletes is decided
    // there.
    Dataholder[] arrayHolder_ = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", arrayHolder_, 0));
  }

  public static void sys_Delete(Database db, Oid poid) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(poid);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", arrayHolder_, 0));
  }

  public static void sys_Delete(Database db, Oid poid, Integer concurrency) throws CacheException
  { 
    // Arguments go in server parameter order: oid first, then concurrency.
    Dataholder[] arrayHolder_ = new Dataholder[2];
    arrayHolder_[0] = new Dataholder(poid);
    arrayHolder_[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", arrayHolder_, 0));
  }

  /**
   * Worked case: with concurrency 1, arrayHolder_ is {concurrency, idpart, bitpart} and
   * arrayordinal_ is {2, 3}. The result then comes back as {status, idpart, bitpart}.
   */
  public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder pIdpart, StringHolder pbitpart) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[3];
    int[] arrayordinal_ = new int[2];
    arrayHolder_[0] = new Dataholder(concurrency);
    arrayHolder_[1] = Dataholder.create(pIdpart.value);
    arrayordinal_[0] = 2;
    arrayHolder_[2] = Dataholder.create(pbitpart.value);
    arrayordinal_[1] = 3;
    // The ordinal overload of runClassMethod is needed here because two arguments are by
    // reference.
    Dataholder[] arrayHolder = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", arrayordinal_, arrayHolder_, 0);
    pIdpart.set(arrayHolder[1].getString());
    pbitpart.set(arrayHolder[2].getString());
    // The status is checked only after both holders are updated, so the caller keeps the returned
    // parts even if parseStatus raises an exception.
    db.parseStatus(arrayHolder[0]);
  }

  public static void sys_DeleteId(Database db, String pID) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    // pID is sent as a String, unlike the static delete, which takes an Id object.
    arrayHolder_[0] = new Dataholder(pID);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", arrayHolder_, 0));
  }

  public static void sys_DeleteId(Database db, String pID, Integer concurrency) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[2];
    arrayHolder_[0] = new Dataholder(pID);
    arrayHolder_[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", arrayHolder_, 0));
  }

  public static Boolean sys_Exists(Database db, Oid poid) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(poid);
    // Returns the server's answer for the given oid as a Boolean.
    return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", arrayHolder_, 0).getBoolean();
  }

  public static Boolean sys_ExistsId(Database db, String pID) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(pID);
    // Id-based counterpart of sys_Exists, taking the id as a plain String.
    return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", arrayHolder_, 0).getBoolean();
  }

  public static Integer sys_Extends(Database db, String class_) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(class_);
    // The server's answer is read with getInteger, not getBoolean, so callers receive an Integer.
    return db.runClassMethod(CACHE_CLASS_NAME, "%Extends", arrayHolder_, 0).getInteger();
  }

  public static String sys_GetParameter(Database db) throws CacheException
  { 
    // Sends no parameter name; the result is whatever string the server returns for that call.
    Dataholder[] arrayHolder_ = new Dataholder[0];
    return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", arrayHolder_, 0).getString();
  }

  public static String sys_GetParameter(Database db, String parameter) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(parameter);
    return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", arrayHolder_, 0).getString();
  }

  public static Integer sys_IsA(Database db, String class_) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(class_);
    // Reads the result as Integer, like sys_Extends.
    return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", arrayHolder_, 0).getInteger();
  }

  public static void sys_KillExtent(Database db) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[0];
    // Takes no arguments and acts on the class's stored objects as a whole; the status is handed
    // to parseStatus.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", arrayHolder_, 0));
  }

  public static String sys_PackageName(Database db) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[0];
    // Returns the server's package name string for this class.
    return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", arrayHolder_, 0).getString();
  }

  public static void sys_PurgeIndices(Database db) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[0];
    // Status-returning call whose result is checked with parseStatus and then discarded.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", arrayHolder_, 0));
  }

  public static void sys_PurgeIndices(Database db, SList pbitmap) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(pbitmap);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", arrayHolder_, 0));
  }

  /**
   * The three %SortBegin overloads differ only in how many of pbitmap and pnumLocks are sent.
   */
  public static void sys_SortBegin(Database db) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", arrayHolder_, 0));
  }

  public static void sys_SortBegin(Database db, SList pbitmap) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(pbitmap);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", arrayHolder_, 0));
  }

  public static void sys_SortBegin(Database db, SList pbitmap, Integer pnumLocks) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[2];
    arrayHolder_[0] = new Dataholder(pbitmap);
    // pnumLocks always follows pbitmap in the argument order.
    arrayHolder_[1] = new Dataholder(pnumLocks);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", arrayHolder_, 0));
  }

  /**
   * %SortEnd takes the same argument shapes as %SortBegin.
   */
  public static void sys_SortEnd(Database db) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", arrayHolder_, 0));
  }

  public static void sys_SortEnd(Database db, SList pbitmap) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[1];
    arrayHolder_[0] = new Dataholder(pbitmap);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", arrayHolder_, 0));
  }

  public static void sys_SortEnd(Database db, SList pbitmap, Integer pnumLocks) throws CacheException
  { 
    Dataholder[] arrayHolder_ = new Dataholder[2];
    arrayHolder_[0] = new Dataholder(pbitmap);
    // pnumLocks is sent second, as in sys_SortBegin.
    arrayHolder_[1] = new Dataholder(pnumLocks);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", arrayHolder_, 0));
  }

  /**
   * Builds a query over the class's Extent using its full server name. The two zeros are passed to
   * CacheQuery unchanged.
   */
  public static CacheQuery query_Extent (Database db) throws CacheException
  { return new CacheQuery(db, "%Dictionary.CompiledStorageSQLMapData_Extent", 0, 0); }

  /**
   * Class object cached by the check methods. It is static and package-private, so it is shared by
   * every caller in the process and filled on first use.
   */
  static Class compiledStorageSQLMapDataClass;
  static Class classForName(String forName )
  {
    try {
      // Class.forName loads the class by its fully qualified name through the standard
      // class-loading path.
      return Class.forName(forName);
    } catch (ClassNotFoundException ex) {
      // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
      // same message. That lets the ternary expressions in the check methods call this without a
      // try block.
      throw new NoClassDefFoundError( ex.getMessage());
    }
  }
}
