/*
 * Java-side proxy for persistent objects of the server class named in CACHE_CLASS_NAME, with
 * thirty stored properties, each reached through a typed getter, a typed setter and a static check
 * method. Instance accessors go through the inherited mInternal handle and pass fixed position
 * numbers from the static I/J/K fields together with the property name. Reference-valued
 * properties come back as Java wrappers built by newJavaInstance. Static _open, delete and exists
 * methods cast the Database to SysDatabase and address objects either by an Id string or by Oid
 * data. The sys_ methods pack arguments into Dataholder arrays and invoke same-named server class
 * methods through runClassMethod, and two factories build CacheQuery objects for the Extent and
 * Summary queries.
 */
package com.selberix.classes.Dictionary;

/**
 * Each instance wraps one server object through the inherited mInternal handle, so every accessor
 * call goes to that handle rather than to Java fields. The static methods work without an instance
 * and only need a Database.
 */
public class CompiledStorage extends com.selberix.classes.Persistent
{
   /****************************************************************************
    *                                                                          *
    *                              Constructors                                *
    *                                                                          *
    ****************************************************************************/

   public CompiledStorage(com.selberix.cache.CacheObject _obj_)
      throws com.selberix.objects.CacheException
   {
      // Adopts a server object handle that already exists and passes it unchanged to Persistent;
      // no server object is created here.
      super(_obj_);
   }

   public CompiledStorage
         (com.selberix.objects.Database _db_)
      throws com.selberix.objects.CacheException
   {
      // The cast means a Database implementation that is not a SysDatabase fails with
      // ClassCastException before any server call. newCacheObject is given the class name string,
      // so the wrapper starts on a fresh server instance of this class rather than on a stored
      // one.
      super((((com.selberix.cache.SysDatabase)_db_).newCacheObject(CACHE_CLASS_NAME)));
   }

   /****************************************************************************
	 *                                                                          *
    *                              _open methods                               *
    *                                                                          *
    *                                                                          *
    ****************************************************************************/

   public static com.selberix.classes.RegisteredObject _open
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Id _id_
             )
      throws com.selberix.objects.CacheException
   {
      // The Id is turned into its string form to serve as the lookup key. The result is typed only
      // as RegisteredObject, so a caller that needs the CompiledStorage accessors must cast again,
      // and that cast fails with ClassCastException if newJavaInstance built a different Java
      // class.
      return (com.selberix.classes.RegisteredObject)((com.selberix.cache.SysDatabase)_db_).openCacheObject(CACHE_CLASS_NAME, _id_.toString()).newJavaInstance();
   }

   public static com.selberix.classes.RegisteredObject _open
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Id _id_,
             int _mode_
             )
      throws com.selberix.objects.CacheException
   {
      // Same lookup by Id string as the two-argument form, with the mode handed through untouched
      // to openCacheObject; no range check on the mode is done here, so any rejection comes from
      // SysDatabase.
      return (com.selberix.classes.RegisteredObject)((com.selberix.cache.SysDatabase)_db_).openCacheObject(CACHE_CLASS_NAME, _id_.toString(), _mode_).newJavaInstance();
   }

   public static com.selberix.classes.RegisteredObject _open
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Oid _oid_
             )
      throws com.selberix.objects.CacheException
   {
      // Opens by Oid instead of Id: the key is taken from getData rather than toString, and the
      // server class name still limits the lookup to this class.
      return (com.selberix.classes.RegisteredObject)((com.selberix.cache.SysDatabase)_db_).openCacheObject(CACHE_CLASS_NAME, _oid_.getData()).newJavaInstance();
   }

   public static com.selberix.classes.RegisteredObject _open
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Oid _oid_,
             int _mode_
             )
      throws com.selberix.objects.CacheException
   {
      // Oid lookup with an open mode; as in the Id variant, the mode is passed on without being
      // checked in this class.
      return (com.selberix.classes.RegisteredObject)((com.selberix.cache.SysDatabase)_db_).openCacheObject(CACHE_CLASS_NAME, _oid_.getData(), _mode_).newJavaInstance();
   }

   /****************************************************************************
    *                                                                          *
    *                         _delete methods                                  *
    *                                                                          *
    ****************************************************************************/

   public static void delete
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Id _id_
             )
      throws com.selberix.objects.CacheException
   {
      ((com.selberix.cache.SysDatabase)_db_).deleteObject(CACHE_CLASS_NAME, _id_);
   }

   /**
    * Unlike _open, the delete calls pass the Id object itself to deleteObject, not its string
    * form, and the mode goes through unchanged.
    */
   public static void delete
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Id _id_,
             int _mode_
             )
      throws com.selberix.objects.CacheException
   {
      ((com.selberix.cache.SysDatabase)_db_).deleteObject(CACHE_CLASS_NAME, _id_, _mode_);
   }

   /**
    * Pure delegation to delete with the same arguments, so both names behave the same way and
    * raise the same CacheException on failure.
    */
   public static void _deleteId(com.selberix.objects.Database _db_, com.selberix.objects.Id _id_)
            throws com.selberix.objects.CacheException
   {
      delete(_db_, _id_);
   }

   /**
    * Mode-carrying twin of the method above; it forwards both the Id and the mode to the
    * three-argument delete.
    */
   public static void _deleteId
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Id _id_,
             int _mode_
             )
      throws com.selberix.objects.CacheException
   {
      delete(_db_, _id_, _mode_);
   }

   /****************************************************************************
    *                                                                          *
    *                           _exists methods                                *
    *                                                                          *
    ****************************************************************************/

   public static boolean exists
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Id _id_
             )
      throws com.selberix.objects.CacheException
   {
      // Asks SysDatabase directly and returns its primitive answer; a wrong Database type fails at
      // the cast just as in _open and delete.
      return ((com.selberix.cache.SysDatabase)_db_).existsObject(CACHE_CLASS_NAME, _id_);
   }

   public static java.lang.Boolean _existsId
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Id _id_
             )
      throws com.selberix.objects.CacheException
   {
      // Boxes the primitive result from exists, so the returned Boolean cannot be null; a server
      // failure surfaces as CacheException rather than as a false value.
      return new java.lang.Boolean(exists(_db_, _id_));
   }

   public static java.lang.String getCacheClassName()
   {
      // Returns the same string that every static open, delete, exists, check and sys_ call in
      // this class uses to name the server class.
      return CACHE_CLASS_NAME;
   }

   public com.selberix.objects.reflect.CacheClass getCacheClass()
            throws com.selberix.objects.CacheException
   {
      // Delegates to the inherited mInternal handle, so this only works on an instance built by
      // one of the constructors or by _open.
      return mInternal.getCacheClass();
   }

   public static void checkAllFieldsValid(com.selberix.objects.Database _db_)
   throws com.selberix.objects.CacheException
   {
      // The conditional fills compiledStorageClass lazily: the first call loads the class by name
      // and stores it, and later calls reuse the stored Class. The literal has to match this
      // class's fully qualified name, otherwise loadClass throws NoClassDefFoundError.
      checkAllFieldsValid(_db_, CACHE_CLASS_NAME, (compiledStorageClass == null) ? (compiledStorageClass = loadClass("com.selberix.classes.Dictionary.CompiledStorage")) : compiledStorageClass);
   }

   public static boolean exists
            (com.selberix.objects.Database _db_,
             com.selberix.objects.Oid _oid_
             )
      throws com.selberix.objects.CacheException
   {
      // Unlike the Id overload, this does not cast to SysDatabase itself but hands the Oid and the
      // class name to the inherited three-argument exists.
      return exists(_db_, _oid_,  CACHE_CLASS_NAME);
   }

   public static void checkAllMethods(com.selberix.objects.Database _db_)
   throws com.selberix.objects.CacheException
   {
      // Shares the lazily filled compiledStorageClass with checkAllFieldsValid, so whichever of
      // the two runs first performs the only class load.
      checkAllMethods(_db_, CACHE_CLASS_NAME, (compiledStorageClass == null) ? (compiledStorageClass = loadClass("com.selberix.classes.Dictionary.CompiledStorage")) : compiledStorageClass);
   }

   public static void checkCompilerGeneratedValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Passes the same I, J and K triple that the CompilerGenerated getter and setter use (3, 0,
      // 3), so this check looks at exactly the positions the accessors read and write; changing
      // one field value moves all three at once.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "CompilerGenerated", compilerGeneratedI, compilerGeneratedJ, compilerGeneratedK);
   }

   public java.lang.Boolean getCompilerGenerated()
            throws com.selberix.objects.CacheException
   {
      return ((mInternal.getProperty(compilerGeneratedI, compilerGeneratedJ,0 , "CompilerGenerated")).getBoolean());
   }

   public void setCompilerGenerated(java.lang.Boolean fp_CompilerGenerated)
            throws com.selberix.objects.CacheException
   {
      // The value is wrapped as given in a Dataholder before it reaches the server handle; no
      // conversion or validation is done in Java.
      com.selberix.cache.Dataholder vp_CompilerGenerated = new com.selberix.cache.Dataholder(fp_CompilerGenerated);
      // Setters, unlike getters, also pass the K number, here compilerGeneratedK = 3, ahead of the
      // 0 flag and the name.
      mInternal.setProperty(compilerGeneratedI, compilerGeneratedJ, compilerGeneratedK, 0, "CompilerGenerated", vp_CompilerGenerated);
   }

   public static void checkDataValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Data", dataI, dataJ, dataK);
   }

   public com.selberix.classes.RelationshipObject getData()
            throws com.selberix.objects.CacheException
   {
      // Reference properties pass (byte)1 where scalar properties pass 0, and read the holder with
      // getCacheObject instead of a typed value conversion.
      com.selberix.cache.CacheObject vp_Data = ((mInternal.getProperty(dataI, dataJ, (byte)1, "Data")).getCacheObject());
      // When no object is linked, null is returned early so that newJavaInstance is never called
      // on a missing handle.
      if (vp_Data == null)
         return null;
      // The linked server object is wrapped by newJavaInstance and cast; a wrapper of another Java
      // type would fail here with ClassCastException.
      return ((com.selberix.classes.RelationshipObject)vp_Data.newJavaInstance());
   }

   public void setData(com.selberix.classes.RelationshipObject fp_Data)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Data = new com.selberix.cache.Dataholder(fp_Data);
      // Mirrors the getter by passing (byte)1 along with dataI 5, dataJ 0 and dataK 4, so a write
      // lands where getData reads.
      mInternal.setProperty(dataI, dataJ, dataK, (byte)1, "Data", vp_Data);
   }

   public static void checkDataLocationValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Checks the DataLocation triple 6, 0, 5, the same numbers its getter and setter use.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "DataLocation", dataLocationI, dataLocationJ, dataLocationK);
   }

   public java.lang.String getDataLocation()
            throws com.selberix.objects.CacheException
   {
      // The stored value comes back as a String through getString; no parsing happens in Java.
      return ((mInternal.getProperty(dataLocationI, dataLocationJ,0 , "DataLocation")).getString());
   }

   public void setDataLocation(java.lang.String fp_DataLocation)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_DataLocation = new com.selberix.cache.Dataholder(fp_DataLocation);
      mInternal.setProperty(dataLocationI, dataLocationJ, dataLocationK, 0, "DataLocation", vp_DataLocation);
   }

   public static void checkDefaultDataValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // DefaultData uses the triple 7, 0, 6, shared with its two accessors.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "DefaultData", defaultDataI, defaultDataJ, defaultDataK);
   }

   public java.lang.String getDefaultData()
            throws com.selberix.objects.CacheException
   {
      // String-valued scalar read with the 0 flag, the same pattern as DataLocation.
      return ((mInternal.getProperty(defaultDataI, defaultDataJ,0 , "DefaultData")).getString());
   }

   public void setDefaultData(java.lang.String fp_DefaultData)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_DefaultData = new com.selberix.cache.Dataholder(fp_DefaultData);
      mInternal.setProperty(defaultDataI, defaultDataJ, defaultDataK, 0, "DefaultData", vp_DefaultData);
   }

   public static void checkDescriptionValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Description uses the triple 8, 0, 7.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Description", descriptionI, descriptionJ, descriptionK);
   }

   public java.lang.String getDescription()
            throws com.selberix.objects.CacheException
   {
      return ((mInternal.getProperty(descriptionI, descriptionJ,0 , "Description")).getString());
   }

   public void setDescription(java.lang.String fp_Description)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Description = new com.selberix.cache.Dataholder(fp_Description);
      mInternal.setProperty(descriptionI, descriptionJ, descriptionK, 0, "Description", vp_Description);
   }

   public static void checkFinalValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // The property name string is "Final" while the fields are finalI, finalJ and finalK (9, 0,
      // 8); the server sees only the string and the numbers.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Final", finalI, finalJ, finalK);
   }

   public java.lang.Boolean getFinal()
            throws com.selberix.objects.CacheException
   {
      // Boolean conversion through getBoolean, like the other flag-style properties in this class.
      return ((mInternal.getProperty(finalI, finalJ,0 , "Final")).getBoolean());
   }

   public void setFinal(java.lang.Boolean fp_Final)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Final = new com.selberix.cache.Dataholder(fp_Final);
      mInternal.setProperty(finalI, finalJ, finalK, 0, "Final", vp_Final);
   }

   public static void check_IdValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // The Java names carry an underscore (check_IdValid, underscoreId fields) while the property
      // name passed to the server is plain "Id"; the triple is 10, 0, 9.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Id", underscoreIdI, underscoreIdJ, underscoreIdK);
   }

   public java.lang.Integer get_Id()
            throws com.selberix.objects.CacheException
   {
      // Id is read as an Integer through getInteger, unlike the String-valued properties around
      // it.
      return ((mInternal.getProperty(underscoreIdI, underscoreIdJ,0 , "Id")).getInteger());
   }

   public void set_Id(java.lang.Integer fp_Id)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Id = new com.selberix.cache.Dataholder(fp_Id);
      // Writes the Integer through a Dataholder with underscoreIdK 9.
      mInternal.setProperty(underscoreIdI, underscoreIdJ, underscoreIdK, 0, "Id", vp_Id);
   }

   public static void checkIdExpressionValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // IdExpression uses 11, 0, 10.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "IdExpression", idExpressionI, idExpressionJ, idExpressionK);
   }

   public java.lang.String getIdExpression()
            throws com.selberix.objects.CacheException
   {
      // IdExpression is read back as a String.
      return ((mInternal.getProperty(idExpressionI, idExpressionJ,0 , "IdExpression")).getString());
   }

   public void setIdExpression(java.lang.String fp_IdExpression)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_IdExpression = new com.selberix.cache.Dataholder(fp_IdExpression);
      mInternal.setProperty(idExpressionI, idExpressionJ, idExpressionK, 0, "IdExpression", vp_IdExpression);
   }

   public static void checkIdLocationValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // IdLocation uses 12, 0, 11.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "IdLocation", idLocationI, idLocationJ, idLocationK);
   }

   public java.lang.String getIdLocation()
            throws com.selberix.objects.CacheException
   {
      // IdLocation is read back as a String with the scalar 0 flag.
      return ((mInternal.getProperty(idLocationI, idLocationJ,0 , "IdLocation")).getString());
   }

   public void setIdLocation(java.lang.String fp_IdLocation)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_IdLocation = new com.selberix.cache.Dataholder(fp_IdLocation);
      mInternal.setProperty(idLocationI, idLocationJ, idLocationK, 0, "IdLocation", vp_IdLocation);
   }

   public static void checkIndexLocationValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      checkZobjValid(_db_, CACHE_CLASS_NAME, "IndexLocation", indexLocationI, indexLocationJ, indexLocationK);
   }

   public java.lang.String getIndexLocation()
            throws com.selberix.objects.CacheException
   {
      // IndexLocation is read back as a String.
      return ((mInternal.getProperty(indexLocationI, indexLocationJ,0 , "IndexLocation")).getString());
   }

   public void setIndexLocation(java.lang.String fp_IndexLocation)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_IndexLocation = new com.selberix.cache.Dataholder(fp_IndexLocation);
      mInternal.setProperty(indexLocationI, indexLocationJ, indexLocationK, 0, "IndexLocation", vp_IndexLocation);
   }

   public static void checkIndicesValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Indices is a reference property checked with 15, 0, 13.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Indices", indicesI, indicesJ, indicesK);
   }

   public com.selberix.classes.RelationshipObject getIndices()
            throws com.selberix.objects.CacheException
   {
      // The (byte)1 flag and getCacheObject mark Indices as a link to another server object rather
      // than a scalar value.
      com.selberix.cache.CacheObject vp_Indices = ((mInternal.getProperty(indicesI, indicesJ, (byte)1, "Indices")).getCacheObject());
      // No linked object yields null instead of an exception.
      if (vp_Indices == null)
         return null;
      // The link is wrapped as a RelationshipObject, the same Java type used for Data, Properties
      // and SQLMaps.
      return ((com.selberix.classes.RelationshipObject)vp_Indices.newJavaInstance());
   }

   public void setIndices(com.selberix.classes.RelationshipObject fp_Indices)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Indices = new com.selberix.cache.Dataholder(fp_Indices);
      // Writes the RelationshipObject handle with the (byte)1 flag and indicesK 13.
      mInternal.setProperty(indicesI, indicesJ, indicesK, (byte)1, "Indices", vp_Indices);
   }

   public static void checkInheritedIdValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // InheritedId uses 16, 0, 14.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "InheritedId", inheritedIdI, inheritedIdJ, inheritedIdK);
   }

   public java.lang.Boolean getInheritedId()
            throws com.selberix.objects.CacheException
   {
      // Boolean read through getBoolean.
      return ((mInternal.getProperty(inheritedIdI, inheritedIdJ, 0, "InheritedId")).getBoolean());
   }

   public void setInheritedId(java.lang.Boolean fp_InheritedId)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_InheritedId = new com.selberix.cache.Dataholder(fp_InheritedId);
      mInternal.setProperty(inheritedIdI, inheritedIdJ, inheritedIdK, 0, "InheritedId", vp_InheritedId);
   }

   public static void checkKeywordErrorValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // KeywordError uses 17, 0, 15.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "KeywordError", keywordErrorI, keywordErrorJ, keywordErrorK);
   }

   public java.lang.Boolean getKeywordError()
            throws com.selberix.objects.CacheException
   {
      // KeywordError is read as a Boolean.
      return ((mInternal.getProperty(keywordErrorI, keywordErrorJ,0 , "KeywordError")).getBoolean());
   }

   public void setKeywordError(java.lang.Boolean fp_KeywordError)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_KeywordError = new com.selberix.cache.Dataholder(fp_KeywordError);
      mInternal.setProperty(keywordErrorI, keywordErrorJ, keywordErrorK, 0, "KeywordError", vp_KeywordError);
   }

   public static void checkKeywordModifiedValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // KeywordModified uses 18, 0, 16.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedI, keywordModifiedJ, keywordModifiedK);
   }

   public java.lang.Boolean getKeywordModified()
            throws com.selberix.objects.CacheException
   {
      // KeywordModified is read as a Boolean.
      return ((mInternal.getProperty(keywordModifiedI, keywordModifiedJ,0 , "KeywordModified")).getBoolean());
   }

   public void setKeywordModified(java.lang.Boolean fp_KeywordModified)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_KeywordModified = new com.selberix.cache.Dataholder(fp_KeywordModified);
      mInternal.setProperty(keywordModifiedI, keywordModifiedJ, keywordModifiedK, 0, "KeywordModified", vp_KeywordModified);
   }

   public static void checkNameValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Name uses nameI 19, nameJ 0 and nameK 17, the same triple as its accessors.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Name", nameI, nameJ, nameK);
   }

   public java.lang.String getName()
            throws com.selberix.objects.CacheException
   {
      // Worked example of the read path: this call becomes getProperty(19, 0, 0, "Name"), and the
      // holder is converted with getString.
      return ((mInternal.getProperty(nameI, nameJ,0 , "Name")).getString());
   }

   public void setName(java.lang.String fp_Name)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Name = new com.selberix.cache.Dataholder(fp_Name);
      // Worked example of the write path: setProperty(19, 0, 17, 0, "Name", holder), so K is the
      // only number the setter adds to the getter's set.
      mInternal.setProperty(nameI, nameJ, nameK, 0, "Name", vp_Name);
   }

   public static void checkNotInheritableValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // NotInheritable uses 20, 0, 18.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "NotInheritable", notInheritableI, notInheritableJ, notInheritableK);
   }

   public java.lang.Boolean getNotInheritable()
            throws com.selberix.objects.CacheException
   {
      // NotInheritable is read as a Boolean.
      return ((mInternal.getProperty(notInheritableI, notInheritableJ,0 , "NotInheritable")).getBoolean());
   }

   public void setNotInheritable(java.lang.Boolean fp_NotInheritable)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_NotInheritable = new com.selberix.cache.Dataholder(fp_NotInheritable);
      mInternal.setProperty(notInheritableI, notInheritableJ, notInheritableK, 0, "NotInheritable", vp_NotInheritable);
   }

   public static void checkOriginValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Origin uses 21, 0, 19; the next property, Properties, skips to I 23.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Origin", originI, originJ, originK);
   }

   public java.lang.String getOrigin()
            throws com.selberix.objects.CacheException
   {
      // Origin is read back as a String.
      return ((mInternal.getProperty(originI, originJ,0 , "Origin")).getString());
   }

   public void setOrigin(java.lang.String fp_Origin)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Origin = new com.selberix.cache.Dataholder(fp_Origin);
      mInternal.setProperty(originI, originJ, originK, 0, "Origin", vp_Origin);
   }

   public static void checkPropertiesValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Properties is a reference property checked with 23, 0, 20.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Properties", propertiesI, propertiesJ, propertiesK);
   }

   public com.selberix.classes.RelationshipObject getProperties()
            throws com.selberix.objects.CacheException
   {
      // Reference read with the (byte)1 flag, the same as Data and Indices.
      com.selberix.cache.CacheObject vp_Properties = ((mInternal.getProperty(propertiesI, propertiesJ, (byte)1, "Properties")).getCacheObject());
      // Returns null when no object is linked.
      if (vp_Properties == null)
         return null;
      // Wraps the linked object as a RelationshipObject.
      return ((com.selberix.classes.RelationshipObject)vp_Properties.newJavaInstance());
   }

   public void setProperties(com.selberix.classes.RelationshipObject fp_Properties)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Properties = new com.selberix.cache.Dataholder(fp_Properties);
      // Writes with propertiesK 20 and the (byte)1 flag so the write matches the reference-style
      // read.
      mInternal.setProperty(propertiesI, propertiesJ, propertiesK, (byte)1, "Properties", vp_Properties);
   }

   public static void checkRootClassValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // RootClass uses 24, 0, 21.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "RootClass", rootClassI, rootClassJ, rootClassK);
   }

   public java.lang.Boolean getRootClass()
            throws com.selberix.objects.CacheException
   {
      // RootClass is read as a Boolean.
      return ((mInternal.getProperty(rootClassI, rootClassJ,0 , "RootClass")).getBoolean());
   }

   public void setRootClass(java.lang.Boolean fp_RootClass)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_RootClass = new com.selberix.cache.Dataholder(fp_RootClass);
      mInternal.setProperty(rootClassI, rootClassJ, rootClassK, 0, "RootClass", vp_RootClass);
   }

   public static void checkSQLMapsValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // SQLMaps is checked with 26, 0, 22; its fields are spelled sqlMaps while the server name is
      // "SQLMaps".
      checkZobjValid(_db_, CACHE_CLASS_NAME, "SQLMaps", sqlMapsI, sqlMapsJ, sqlMapsK);
   }

   public com.selberix.classes.RelationshipObject getSQLMaps()
            throws com.selberix.objects.CacheException
   {
      // Reference read using sqlMapsI 26 and sqlMapsJ 0 with the (byte)1 flag.
      com.selberix.cache.CacheObject vp_SQLMaps = ((mInternal.getProperty(sqlMapsI, sqlMapsJ, (byte)1, "SQLMaps")).getCacheObject());
      // A missing link gives null rather than a wrapper.
      if (vp_SQLMaps == null)
         return null;
      return ((com.selberix.classes.RelationshipObject)vp_SQLMaps.newJavaInstance());
   }

   public void setSQLMaps(com.selberix.classes.RelationshipObject fp_SQLMaps)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_SQLMaps = new com.selberix.cache.Dataholder(fp_SQLMaps);
      // Writes the reference with sqlMapsK 22.
      mInternal.setProperty(sqlMapsI, sqlMapsJ, sqlMapsK, (byte)1, "SQLMaps", vp_SQLMaps);
   }

   public static void checkSequenceNumberValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // SequenceNumber uses 27, 0, 23.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "SequenceNumber", sequenceNumberI, sequenceNumberJ, sequenceNumberK);
   }

   public java.lang.Integer getSequenceNumber()
            throws com.selberix.objects.CacheException
   {
      // SequenceNumber is read as an Integer through getInteger, one of only two Integer
      // properties along with Id.
      return ((mInternal.getProperty(sequenceNumberI, sequenceNumberJ,0 , "SequenceNumber")).getInteger());
   }

   public void setSequenceNumber(java.lang.Integer fp_SequenceNumber)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_SequenceNumber = new com.selberix.cache.Dataholder(fp_SequenceNumber);
      mInternal.setProperty(sequenceNumberI, sequenceNumberJ, sequenceNumberK, 0, "SequenceNumber", vp_SequenceNumber);
   }

   public static void checkSqlChildSubValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // SqlChildSub uses 28, 0, 24.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "SqlChildSub", sqlChildSubI, sqlChildSubJ, sqlChildSubK);
   }

   public java.lang.String getSqlChildSub()
            throws com.selberix.objects.CacheException
   {
      // SqlChildSub is read back as a String.
      return ((mInternal.getProperty(sqlChildSubI, sqlChildSubJ,0 , "SqlChildSub")).getString());
   }

   public void setSqlChildSub(java.lang.String fp_SqlChildSub)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_SqlChildSub = new com.selberix.cache.Dataholder(fp_SqlChildSub);
      mInternal.setProperty(sqlChildSubI, sqlChildSubJ, sqlChildSubK, 0, "SqlChildSub", vp_SqlChildSub);
   }

   public static void checkSqlIdExpressionValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // SqlIdExpression uses 29, 0, 25.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "SqlIdExpression", sqlIdExpressionI, sqlIdExpressionJ, sqlIdExpressionK);
   }

   public java.lang.String getSqlIdExpression()
            throws com.selberix.objects.CacheException
   {
      // SqlIdExpression is read back as a String.
      return ((mInternal.getProperty(sqlIdExpressionI, sqlIdExpressionJ,0 , "SqlIdExpression")).getString());
   }

   public void setSqlIdExpression(java.lang.String fp_SqlIdExpression)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_SqlIdExpression = new com.selberix.cache.Dataholder(fp_SqlIdExpression);
      mInternal.setProperty(sqlIdExpressionI, sqlIdExpressionJ, sqlIdExpressionK, 0, "SqlIdExpression", vp_SqlIdExpression);
   }

   public static void checkSqlRowIdNameValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // SqlRowIdName uses 30, 0, 26.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "SqlRowIdName", sqlRowIdNameI, sqlRowIdNameJ, sqlRowIdNameK);
   }

   public java.lang.String getSqlRowIdName()
            throws com.selberix.objects.CacheException
   {
      // SqlRowIdName is read back as a String.
      return ((mInternal.getProperty(sqlRowIdNameI, sqlRowIdNameJ,0 , "SqlRowIdName")).getString());
   }

   public void setSqlRowIdName(java.lang.String fp_SqlRowIdName)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_SqlRowIdName = new com.selberix.cache.Dataholder(fp_SqlRowIdName);
      mInternal.setProperty(sqlRowIdNameI, sqlRowIdNameJ, sqlRowIdNameK, 0, "SqlRowIdName", vp_SqlRowIdName);
   }

   public static void checkSqlRowIdPropertyValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // SqlRowIdProperty uses 31, 0, 27.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "SqlRowIdProperty", sqlRowIdPropertyI, sqlRowIdPropertyJ, sqlRowIdPropertyK);
   }

   public java.lang.String getSqlRowIdProperty()
            throws com.selberix.objects.CacheException
   {
      // SqlRowIdProperty is read back as a String.
      return ((mInternal.getProperty(sqlRowIdPropertyI, sqlRowIdPropertyJ,0 , "SqlRowIdProperty")).getString());
   }

   public void setSqlRowIdProperty(java.lang.String fp_SqlRowIdProperty)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_SqlRowIdProperty = new com.selberix.cache.Dataholder(fp_SqlRowIdProperty);
      mInternal.setProperty(sqlRowIdPropertyI, sqlRowIdPropertyJ, sqlRowIdPropertyK, 0, "SqlRowIdProperty", vp_SqlRowIdProperty);
   }

   public static void checkSqlTableNumberValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // SqlTableNumber uses 32, 0, 28.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "SqlTableNumber", sqlTableNumberI, sqlTableNumberJ, sqlTableNumberK);
   }

   public java.lang.String getSqlTableNumber()
            throws com.selberix.objects.CacheException
   {
      // Despite the name, the value is returned as a String through getString, not as an Integer,
      // so callers must parse it themselves.
      return ((mInternal.getProperty(sqlTableNumberI, sqlTableNumberJ, 0, "SqlTableNumber")).getString());
   }

   public void setSqlTableNumber(java.lang.String fp_SqlTableNumber)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_SqlTableNumber = new com.selberix.cache.Dataholder(fp_SqlTableNumber);
      // Accepts a String to match the getter's type.
      mInternal.setProperty(sqlTableNumberI, sqlTableNumberJ, sqlTableNumberK, 0, "SqlTableNumber", vp_SqlTableNumber);
   }

   public static void checkStateValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // State uses 33, 0, 29.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "State", stateI, stateJ, stateK);
   }

   public java.lang.String getState()
            throws com.selberix.objects.CacheException
   {
      // State is read back as a String.
      return ((mInternal.getProperty(stateI, stateJ,0 , "State")).getString());
   }

   public void setState(java.lang.String fp_State)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_State = new com.selberix.cache.Dataholder(fp_State);
      mInternal.setProperty(stateI, stateJ, stateK, 0, "State", vp_State);
   }

   public static void checkStreamLocationValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // StreamLocation uses 34, 0, 30.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "StreamLocation", streamLocationI, streamLocationJ, streamLocationK);
   }

   public java.lang.String getStreamLocation()
            throws com.selberix.objects.CacheException
   {
      // StreamLocation is read back as a String.
      return ((mInternal.getProperty(streamLocationI, streamLocationJ,0 , "StreamLocation")).getString());
   }

   public void setStreamLocation(java.lang.String fp_StreamLocation)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_StreamLocation = new com.selberix.cache.Dataholder(fp_StreamLocation);
      mInternal.setProperty(streamLocationI, streamLocationJ, streamLocationK, 0, "StreamLocation", vp_StreamLocation);
   }

   public static void checkTypeValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // Type uses 35, 0, 31; the last property, parent, skips to I 37.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "Type", typeI, typeJ, typeK);
   }

   public java.lang.String getType()
            throws com.selberix.objects.CacheException
   {
      // Type is read back as a String.
      return ((mInternal.getProperty(typeI, typeJ,0 , "Type")).getString());
   }

   public void setType(java.lang.String fp_Type)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_Type = new com.selberix.cache.Dataholder(fp_Type);
      mInternal.setProperty(typeI, typeJ, typeK, 0, "Type", vp_Type);
   }

   public static void checkparentValid(com.selberix.objects.Database _db_)
            throws com.selberix.objects.CacheException
   {
      // The lowercase property name "parent" is passed exactly as written; it pairs with parentI
      // 37, parentJ 0 and parentK 32.
      checkZobjValid(_db_, CACHE_CLASS_NAME, "parent", parentI, parentJ, parentK);
   }

   public com.selberix.classes.Dictionary.CompiledClass getparent()
            throws com.selberix.objects.CacheException
   {
      // Reference read like Data, but the result is later wrapped as a CompiledClass rather than a
      // RelationshipObject.
      com.selberix.cache.CacheObject vp_parent = ((mInternal.getProperty(parentI, parentJ, (byte)1, "parent")).getCacheObject());
      // No linked parent gives null.
      if (vp_parent == null)
         return null;
      // The cast to CompiledClass fails with ClassCastException if newJavaInstance built another
      // Java type.
      return ((com.selberix.classes.Dictionary.CompiledClass)vp_parent.newJavaInstance());
   }

   public void setparent(com.selberix.classes.Dictionary.CompiledClass fp_parent)
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder vp_parent = new com.selberix.cache.Dataholder(fp_parent);
      // Accepts only a CompiledClass wrapper and writes it with the (byte)1 reference flag and
      // parentK 32.
      mInternal.setProperty(parentI, parentJ, parentK, (byte)1, "parent", vp_parent);
   }

   public static java.lang.Boolean sys_BMEBuilt
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.StringHolder fp_isBuilt
             )
            throws com.selberix.objects.CacheException
   {
      // One slot for the single argument, which is passed by reference; a parallel mode array
      // records which argument positions are by-reference.
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      int[] vp_parmMode = new int[1];
      // Dataholder.create takes the holder's current value as the input half of the by-reference
      // argument.
      vp_parm[0] = com.selberix.cache.Dataholder.create(fp_isBuilt.value);
      // The mode entry is the 1-based position of the by-reference argument: here argument 0 gives
      // mode 1, the same rule sys_DeleteExtent follows with modes 2 and 3.
      vp_parmMode[0] = 1;
      // With a mode array, runClassMethod returns an array: element 0 is the method's return value
      // and later elements carry the by-reference outputs in order.
      com.selberix.cache.Dataholder[] vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", vp_parmMode, vp_parm, 0);
      // Copies the server's output value back into the caller's holder before the return value is
      // read.
      fp_isBuilt.set(vp_result[1].getString());
      // The return value is taken from element 0 and converted with getBoolean.
      return vp_result[0].getBoolean();
   }

   public static void sys_BuildIndices
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // Calls the server method with no arguments through the single-result runClassMethod form,
      // so one Dataholder comes back.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", vp_parm, 0);
      // The result is treated as a status, and parseStatus turns it into either a normal return or
      // a CacheException, so this method has no return value.
      fp_db.parseStatus(vp_result);
   }

   public static void sys_BuildIndices
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.SList fp_pIndexList
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      // The index list is wrapped whole in one Dataholder and passed by value; nothing is written
      // back to the caller.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_pIndexList);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_CheckUnique
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // Same status handling as sys_BuildIndices: there is no value to return, only a status for
      // parseStatus.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_CheckUnique
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.SList fp_IndexList
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      // Passes the caller's list by value.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_IndexList);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static java.lang.String sys_ClassName
            (com.selberix.objects.Database fp_db,
             java.lang.Boolean fp_fullname
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      // The Boolean flag is passed by value.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_fullname);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", vp_parm, 0);
      // Unlike the status-style methods, the result is read directly as a String and never passed
      // to parseStatus.
      return vp_result.getString();
   }
   public static void sys_Delete
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // The no-argument form sends an empty parameter array, and the outcome is checked only
      // through parseStatus.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%Delete", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_Delete
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.Oid fp_oid
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      // Passes the Oid object wrapped in a Dataholder; the Java-side delete above passes an Id to
      // deleteObject instead.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_oid);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%Delete", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_Delete
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.Oid fp_oid,
             java.lang.Integer fp_concurrency
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[2];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_oid);
      // The concurrency value is passed as given, and its meaning is left to the server method.
      vp_parm[1] = new com.selberix.cache.Dataholder(fp_concurrency);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%Delete", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_DeleteExtent
            (com.selberix.objects.Database fp_db,
             java.lang.Integer fp_concurrency,
             com.selberix.objects.StringHolder fp_deletedCount,
             com.selberix.objects.StringHolder fp_callbackError
             )
            throws com.selberix.objects.CacheException
   {
      // Three arguments, of which the last two are by-reference, so the mode array has length 2.
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[3];
      int[] vp_parmMode = new int[2];
      // Argument 0, the concurrency value, is by value and gets no mode entry.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_concurrency);
      vp_parm[1] = com.selberix.cache.Dataholder.create(fp_deletedCount.value);
      // The deleted-count holder sits at argument 1, so by the 1-based rule its mode is 2.
      vp_parmMode[0] = 2;
      vp_parm[2] = com.selberix.cache.Dataholder.create(fp_callbackError.value);
      // The callback-error holder sits at argument 2, so its mode is 3.
      vp_parmMode[1] = 3;
      // Result element 0 is the status, and elements 1 and 2 are the outputs for the two
      // by-reference arguments.
      com.selberix.cache.Dataholder[] vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", vp_parmMode, vp_parm, 0);
      // Both holders are filled before the status is parsed, so the caller still gets the count
      // and error text when parseStatus throws.
      fp_deletedCount.set(vp_result[1].getString());
      fp_callbackError.set(vp_result[2].getString());
      // The status is parsed last; reordering this above the two set calls would leave the holders
      // unchanged on failure.
      fp_db.parseStatus(vp_result[0]);
   }

   public static void sys_DeleteId
            (com.selberix.objects.Database fp_db,
             java.lang.String fp_id
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      // Takes the id as a plain String, not an Id object, and passes it by value.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_id);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_DeleteId
            (com.selberix.objects.Database fp_db,
             java.lang.String fp_id,
             java.lang.Integer fp_concurrency
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[2];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_id);
      // Id and concurrency are sent in that order, at argument positions 0 and 1.
      vp_parm[1] = new com.selberix.cache.Dataholder(fp_concurrency);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static java.lang.Boolean sys_Exists
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.Oid fp_oid
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      // The Oid is passed by value.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_oid);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%Exists", vp_parm, 0);
      // The answer is read directly with getBoolean, with no parseStatus step.
      return vp_result.getBoolean();
   }

   public static java.lang.Boolean sys_ExistsId
            (com.selberix.objects.Database fp_db,
             java.lang.String fp_id
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_id);
      // String-id counterpart of sys_Exists, with the same direct Boolean read.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", vp_parm, 0);
      return vp_result.getBoolean();
   }

   public static java.lang.Integer sys_Extends
            (com.selberix.objects.Database fp_db,
             java.lang.String fp_package
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_package);
      // The package string is passed by value.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%Extends", vp_parm, 0);
      // The result is returned as an Integer rather than a Boolean, as is also done in sys_IsA.
      return vp_result.getInteger();
   }

   public static java.lang.String sys_GetParameter
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // The no-argument form sends an empty parameter array and returns whatever String the server
      // gives back.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", vp_parm, 0);
      return vp_result.getString();
   }

   public static java.lang.String sys_GetParameter
            (com.selberix.objects.Database fp_db,
             java.lang.String fp_parameter
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_parameter);
      // The named parameter is passed by value, and the result is read with getString.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", vp_parm, 0);
      return vp_result.getString();
   }

   public static java.lang.Integer sys_IsA
            (com.selberix.objects.Database fp_db,
             java.lang.String fp_classname
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_classname);
      // The class name is passed by value, and the result comes back as an Integer.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%IsA", vp_parm, 0);
      return vp_result.getInteger();
   }

   public static void sys_KillExtent
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // No arguments; only the status is checked.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static java.lang.String sys_PackageName
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // The result is read directly as a String with no status check.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", vp_parm, 0);
      return vp_result.getString();
   }

   public static void sys_PurgeIndices
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // The no-argument form of sys_PurgeIndices; failure surfaces only through parseStatus.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_PurgeIndices
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.SList fp_pIndexList
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      // Passes the list by value, as in the other index-list overloads.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_pIndexList);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_SortBegin
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // The no-argument form; failure surfaces only through parseStatus.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_SortBegin
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.SList fp_pIndexList
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_pIndexList);
      // The one-argument form of sys_SortBegin, with the list passed by value.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_SortBegin
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.SList fp_pIndexList,
             java.lang.Integer fp_pWarn
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[2];
      // The list and the warning value are passed by value, in positions 0 and 1.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_pIndexList);
      vp_parm[1] = new com.selberix.cache.Dataholder(fp_pWarn);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_SortEnd
            (com.selberix.objects.Database fp_db
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[0];
      // The no-argument form of sys_SortEnd, with status checking only.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_SortEnd
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.SList fp_pIndexList
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[1];
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_pIndexList);
      // The one-argument form of sys_SortEnd, with the list passed by value.
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static void sys_SortEnd
            (com.selberix.objects.Database fp_db,
             com.selberix.objects.SList fp_pIndexList,
             java.lang.Integer fp_pWarn
             )
            throws com.selberix.objects.CacheException
   {
      com.selberix.cache.Dataholder[] vp_parm = new com.selberix.cache.Dataholder[2];
      // The same two-argument layout as the three-argument sys_SortBegin.
      vp_parm[0] = new com.selberix.cache.Dataholder(fp_pIndexList);
      vp_parm[1] = new com.selberix.cache.Dataholder(fp_pWarn);
      com.selberix.cache.Dataholder vp_result = fp_db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", vp_parm, 0);
      fp_db.parseStatus(vp_result);
   }

   public static com.selberix.objects.CacheQuery query_Extent(com.selberix.objects.Database fp_db) throws com.selberix.objects.CacheException
   {
     // The query name is the server class name plus "_Extent"; the two numeric arguments are
     // passed as they stand.
     return new com.selberix.objects.CacheQuery(fp_db, "%Dictionary.CompiledStorage_Extent", 0, 0);
   }

   public static com.selberix.objects.CacheQuery query_Summary(com.selberix.objects.Database fp_db) throws com.selberix.objects.CacheException
   {
     // The query name is built the same way with "_Summary" but uses the numeric arguments 1 and 2
     // instead of 0 and 0.
     return new com.selberix.objects.CacheQuery(fp_db, "%Dictionary.CompiledStorage_Summary", 1, 2);
   }

   // Resolves a class by name, rethrowing a missing class as NoClassDefFoundError
   static Class loadClass(java.lang.String className)
   {
      try
      {
         // Resolves the class through the ordinary Class.forName lookup.
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // Turns the checked exception into an Error that keeps the original message, so callers
         // such as checkAllFieldsValid need no try block for it.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The single server class name shared by the constructor, every static lookup, every check,
    * every sys_ call and getCacheClassName.
    */
   private static java.lang.String CACHE_CLASS_NAME = "%Dictionary.CompiledStorage";
   private static int compilerGeneratedI = (int)3;
   private static int compilerGeneratedJ = (int)0;
   private static int compilerGeneratedK = (int)3;
   /**
    * Data is the first of the reference properties; for these the getters and setters pass (byte)1
    * instead of 0.
    */
   private static int dataI = (int)5;
   private static int dataJ = (int)0;
   private static int dataK = (int)4;
   private static int dataLocationI = (int)6;
   private static int dataLocationJ = (int)0;
   private static int dataLocationK = (int)5;
   private static int defaultDataI = (int)7;
   private static int defaultDataJ = (int)0;
   private static int defaultDataK = (int)6;
   private static int descriptionI = (int)8;
   private static int descriptionJ = (int)0;
   private static int descriptionK = (int)7;
   private static int finalI = (int)9;
   private static int finalJ = (int)0;
   private static int finalK = (int)8;
   /**
    * The fields use an underscore prefix because the server property name is "Id", which the
    * getter exposes as get_Id.
    */
   private static int underscoreIdI = (int)10;
   private static int underscoreIdJ = (int)0;
   private static int underscoreIdK = (int)9;
   private static int idExpressionI = (int)11;
   private static int idExpressionJ = (int)0;
   private static int idExpressionK = (int)10;
   private static int idLocationI = (int)12;
   private static int idLocationJ = (int)0;
   private static int idLocationK = (int)11;
   private static int indexLocationI = (int)13;
   private static int indexLocationJ = (int)0;
   private static int indexLocationK = (int)12;
   private static int indicesI = (int)15;
   private static int indicesJ = (int)0;
   private static int indicesK = (int)13;
   private static int inheritedIdI = (int)16;
   private static int inheritedIdJ = (int)0;
   private static int inheritedIdK = (int)14;
   private static int keywordErrorI = (int)17;
   private static int keywordErrorJ = (int)0;
   private static int keywordErrorK = (int)15;
   private static int keywordModifiedI = (int)18;
   private static int keywordModifiedJ = (int)0;
   private static int keywordModifiedK = (int)16;
   private static int nameI = (int)19;
   private static int nameJ = (int)0;
   private static int nameK = (int)17;
   private static int notInheritableI = (int)20;
   private static int notInheritableJ = (int)0;
   private static int notInheritableK = (int)18;
   private static int originI = (int)21;
   private static int originJ = (int)0;
   private static int originK = (int)19;
   /**
    * Another gap in I, from 21 to 23, while K stays consecutive at 20.
    */
   private static int propertiesI = (int)23;
   private static int propertiesJ = (int)0;
   private static int propertiesK = (int)20;
   private static int rootClassI = (int)24;
   private static int rootClassJ = (int)0;
   private static int rootClassK = (int)21;
   private static int sqlMapsI = (int)26;
   private static int sqlMapsJ = (int)0;
   private static int sqlMapsK = (int)22;
   private static int sequenceNumberI = (int)27;
   private static int sequenceNumberJ = (int)0;
   private static int sequenceNumberK = (int)23;
   private static int sqlChildSubI = (int)28;
   private static int sqlChildSubJ = (int)0;
   private static int sqlChildSubK = (int)24;
   private static int sqlIdExpressionI = (int)29;
   private static int sqlIdExpressionJ = (int)0;
   private static int sqlIdExpressionK = (int)25;
   private static int sqlRowIdNameI = (int)30;
   private static int sqlRowIdNameJ = (int)0;
   private static int sqlRowIdNameK = (int)26;
   private static int sqlRowIdPropertyI = (int)31;
   private static int sqlRowIdPropertyJ = (int)0;
   private static int sqlRowIdPropertyK = (int)27;
   /**
    * These numbers serve a property whose getter returns a String despite its name.
    */
   private static int sqlTableNumberI = (int)32;
   private static int sqlTableNumberJ = (int)0;
   private static int sqlTableNumberK = (int)28;
   private static int stateI = (int)33;
   private static int stateJ = (int)0;
   private static int stateK = (int)29;
   private static int streamLocationI = (int)34;
   private static int streamLocationJ = (int)0;
   private static int streamLocationK = (int)30;
   private static int typeI = (int)35;
   private static int typeJ = (int)0;
   private static int typeK = (int)31;
   /**
    * The last triple; I 37 skips 36 while K ends the consecutive run at 32.
    */
   private static int parentI = (int)37;
   private static int parentJ = (int)0;
   private static int parentK = (int)32;

   /**
    * Filled lazily on the first call to checkAllFieldsValid or checkAllMethods, and null until
    * then.
    */
   static Class compiledStorageClass;
}
