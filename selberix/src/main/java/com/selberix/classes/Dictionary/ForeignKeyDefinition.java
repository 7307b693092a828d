/*
 * Typed accessor for one persisted record of the class named by CACHE_CLASS_NAME, backed by a
 * CacheObject held in the inherited mInternal. Instance getters and setters read and write single
 * properties through mInternal, each keyed by a group of static fields (name, index, subscript,
 * position). The static methods cast the Database to SysDatabase to open, delete or test records,
 * or they call named server class methods through runClassMethod with arguments packed into a
 * Dataholder array. Status results go to parseStatus, and by-reference outputs are copied back
 * into the caller's StringHolder objects.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;

/**
 * Each instance is a thin view over one CacheObject; it stores no property values itself, so every
 * getter and setter makes a call through mInternal.
 */
public class ForeignKeyDefinition extends com.selberix.classes.Persistent
{

	/**
	 * Wraps an already opened or created internal object; the _open methods below reach this kind
	 * of instance through newJavaInstance on the object they open.
	 */
	public ForeignKeyDefinition(com.selberix.cache.CacheObject internal) throws CacheException
	{
		super(internal);
	}

	/**
	 * Creates a fresh, unsaved record of this class; the cast means any Database that is not a
	 * SysDatabase fails here with ClassCastException before super runs.
	 */
	public ForeignKeyDefinition(com.selberix.objects.Database cache) throws CacheException
	{
		super(((com.selberix.cache.SysDatabase)cache).newCacheObject(ForeignKeyDefinition.CACHE_CLASS_NAME));
	}


/* This method will open the appropriate cache object depending on OID or ID */

	public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database cache,com.selberix.objects.Id id)
		throws com.selberix.objects.CacheException
	{ return (com.selberix.classes.RegisteredObject)(((com.selberix.cache.SysDatabase)cache).openCacheObject(ForeignKeyDefinition.CACHE_CLASS_NAME,((String)id.toString()))).newJavaInstance(); };

	/**
	 * Same as the Id open above but forwards a concurrency value; the Id is reduced to its
	 * toString form before being sent, so only that text identifies the record.
	 */
	public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database cache,com.selberix.objects.Id id,int concurrency)
		throws com.selberix.objects.CacheException
	{ return (com.selberix.classes.RegisteredObject)(((com.selberix.cache.SysDatabase)cache).openCacheObject(ForeignKeyDefinition.CACHE_CLASS_NAME,((String)id.toString()),concurrency)).newJavaInstance(); };

	/**
	 * Opens by object identity rather than by Id, handing the raw oid.getData() payload to
	 * openCacheObject instead of a string.
	 */
	public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database cache,com.selberix.objects.Oid oid)
		throws com.selberix.objects.CacheException
	{ return (com.selberix.classes.RegisteredObject)(((com.selberix.cache.SysDatabase)cache).openCacheObject(ForeignKeyDefinition.CACHE_CLASS_NAME,oid.getData())).newJavaInstance(); };

	/**
	 * Oid open with a concurrency value; the result is typed only as RegisteredObject, so callers
	 * cast it to ForeignKeyDefinition themselves.
	 */
	public static com.selberix.classes.RegisteredObject _open(com.selberix.objects.Database cache,com.selberix.objects.Oid oid,int concurrency)
		throws com.selberix.objects.CacheException
	{ return (com.selberix.classes.RegisteredObject)(((com.selberix.cache.SysDatabase)cache).openCacheObject(ForeignKeyDefinition.CACHE_CLASS_NAME,oid.getData(),concurrency)).newJavaInstance(); };

	/**
	 * Deletes the stored record with this Id directly through SysDatabase, without opening it
	 * first.
	 */
	public static void delete(com.selberix.objects.Database cache, com.selberix.objects.Id id)
		throws com.selberix.objects.CacheException
	{ ((com.selberix.cache.SysDatabase)cache).deleteObject(ForeignKeyDefinition.CACHE_CLASS_NAME, id); };

	/**
	 * As delete above, with a concurrency value passed through unchanged.
	 */
	public static void delete(com.selberix.objects.Database cache, com.selberix.objects.Id id, int concurrency)
		throws com.selberix.objects.CacheException
	{ ((com.selberix.cache.SysDatabase)cache).deleteObject(ForeignKeyDefinition.CACHE_CLASS_NAME, id, concurrency); };

	/**
	 * Alias that only forwards to delete, so both names have exactly the same effect and failure
	 * behaviour.
	 */
	public static void _deleteId(com.selberix.objects.Database cache, com.selberix.objects.Id id)
		throws com.selberix.objects.CacheException
	{ delete(cache, id); };

	/**
	 * Alias for the concurrency form of delete.
	 */
	public static void _deleteId(com.selberix.objects.Database cache, com.selberix.objects.Id id, int concurrency)
		throws com.selberix.objects.CacheException
	{ delete(cache, id, concurrency); };

	/**
	 * Existence test by Id through SysDatabase.existsObject; the Oid overload further down takes a
	 * different route.
	 */
	public static boolean exists(com.selberix.objects.Database cache, com.selberix.objects.Id oid)
		throws com.selberix.objects.CacheException
	{ return ((com.selberix.cache.SysDatabase)cache).existsObject(ForeignKeyDefinition.CACHE_CLASS_NAME, oid); };

	/**
	 * Boxes the primitive answer from exists; the result is never null.
	 */
	public static Boolean _existsId(com.selberix.objects.Database cache, com.selberix.objects.Id oid)
		throws com.selberix.objects.CacheException
	{ return new Boolean(exists(cache, oid)); };


	/**
	 * Gives callers the server-side class name that every static operation in this class keys on.
	 */
	public static String getCacheClassName()
    { return ForeignKeyDefinition.CACHE_CLASS_NAME; }

    /**
     * Describes the class of the record this instance wraps, as reported by mInternal.
     */
    public com.selberix.objects.reflect.CacheClass getCacheClass() throws com.selberix.objects.CacheException
    { return mInternal.getCacheClass(); }


    /**
     * Validates every field mapping of this class against the server, passing both the server
     * class name and the Java Class object.
     */
    public static void checkAllFieldsValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
    {
        // The Class object is looked up once and kept in the static field; on later calls the
        // field is non-null and is reused without another name lookup.
        checkAllFieldsValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME,
                                (class$com$selberix$classes$Dictionary$ForeignKeyDefinition == null) ? (class$com$selberix$classes$Dictionary$ForeignKeyDefinition = class$("com.selberix.classes.Dictionary.ForeignKeyDefinition")) : class$com$selberix$classes$Dictionary$ForeignKeyDefinition);
    };

    /**
     * Unlike the Id overload, this one goes through the inherited three-argument exists helper and
     * passes the class name explicitly.
     */
    public static boolean exists(com.selberix.objects.Database cache,com.selberix.objects.Oid oid) throws com.selberix.objects.CacheException
    {
        return exists(cache, oid, ForeignKeyDefinition.CACHE_CLASS_NAME);
    }

    /**
     * Validates the method mappings, using the same lazy Class lookup as checkAllFieldsValid.
     */
    public static void checkAllMethods(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
    {
        checkAllMethods(cache,ForeignKeyDefinition.CACHE_CLASS_NAME,
                                (class$com$selberix$classes$Dictionary$ForeignKeyDefinition == null) ? (class$com$selberix$classes$Dictionary$ForeignKeyDefinition = class$("com.selberix.classes.Dictionary.ForeignKeyDefinition")) : class$com$selberix$classes$Dictionary$ForeignKeyDefinition);
    }

	/**
	 * Each checkXValid method passes the four static fields of one property to checkZobjValid, so
	 * an edit to any of those fields also changes what these checks compare.
	 */
	public static void checkDescriptionValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.DESCRIPTION_ZOBJ, ForeignKeyDefinition.DESCRIPTION_INDEX, ForeignKeyDefinition.descriptionSubscript, ForeignKeyDefinition.DESCRIPTION_POSITION); };

	/**
	 * Reads by index, subscript, flag 0 and property name, then takes the string form; reads do
	 * not use the position field, which only setters and checks pass.
	 */
	public String getDescription()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.DESCRIPTION_INDEX, descriptionSubscript, 0, DESCRIPTION_ZOBJ)).getString()); };

	/**
	 * Wraps the value in a Dataholder so that mInternal receives the same holder type for every
	 * property kind.
	 */
	public void setDescription(String description)
		throws com.selberix.objects.CacheException
	{ Dataholder vDescription = new Dataholder(description);
		// Writes with index, subscript, position, flag 0 and name; this is the same field group
		// the getter and checkDescriptionValid use.
		mInternal.setProperty(ForeignKeyDefinition.DESCRIPTION_INDEX, descriptionSubscript, ForeignKeyDefinition.DESCRIPTION_POSITION, 0, DESCRIPTION_ZOBJ, vDescription); };

	/**
	 * Checks the Name mapping, which uses index and position 4.
	 */
	public static void checkNameValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.NAME_ZOBJ, ForeignKeyDefinition.NAME_INDEX, ForeignKeyDefinition.nameSubscript, ForeignKeyDefinition.NAME_POSITION); };

	/**
	 * Name is read as a string through the same path as Description.
	 */
	public String getName()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.NAME_INDEX, nameSubscript, 0, NAME_ZOBJ)).getString()); };

	/**
	 * Sets Name; the value reaches the record only through mInternal.setProperty.
	 */
	public void setName(String name)
		throws com.selberix.objects.CacheException
	{ Dataholder vName = new Dataholder(name);
		mInternal.setProperty(ForeignKeyDefinition.NAME_INDEX, nameSubscript, ForeignKeyDefinition.NAME_POSITION, 0, NAME_ZOBJ, vName); };

	/**
	 * Checks the OnDelete mapping at index and position 5.
	 */
	public static void checkOnDeleteValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.ONDELETE_ZOBJ, ForeignKeyDefinition.ONDELETE_INDEX, ForeignKeyDefinition.onDeleteSubscript, ForeignKeyDefinition.ONDELETE_POSITION); };

	/**
	 * OnDelete comes back as a plain string; no set of allowed values is enforced on the Java
	 * side.
	 */
	public String getOnDelete()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.ONDELETE_INDEX, onDeleteSubscript, 0, ONDELETE_ZOBJ)).getString()); };

	/**
	 * Any string is accepted here, and whatever checking exists happens beyond this call.
	 */
	public void setOnDelete(String onDelete)
		throws com.selberix.objects.CacheException
	{ Dataholder vOnDelete = new Dataholder(onDelete);
		mInternal.setProperty(ForeignKeyDefinition.ONDELETE_INDEX, onDeleteSubscript, ForeignKeyDefinition.ONDELETE_POSITION, 0, ONDELETE_ZOBJ, vOnDelete); };

	/**
	 * Checks the OnUpdate mapping at index and position 6.
	 */
	public static void checkOnUpdateValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.ONUPDATE_ZOBJ, ForeignKeyDefinition.ONUPDATE_INDEX, ForeignKeyDefinition.onUpdateSubscript, ForeignKeyDefinition.ONUPDATE_POSITION); };

	/**
	 * Reads OnUpdate as a string, in the same way as OnDelete.
	 */
	public String getOnUpdate()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.ONUPDATE_INDEX, onUpdateSubscript, 0, ONUPDATE_ZOBJ)).getString()); };

	/**
	 * Sets OnUpdate without checking the value locally.
	 */
	public void setOnUpdate(String onUpdate)
		throws com.selberix.objects.CacheException
	{ Dataholder vOnUpdate = new Dataholder(onUpdate);
		mInternal.setProperty(ForeignKeyDefinition.ONUPDATE_INDEX, onUpdateSubscript, ForeignKeyDefinition.ONUPDATE_POSITION, 0, ONUPDATE_ZOBJ, vOnUpdate); };

	/**
	 * Checks the Properties mapping at index and position 7.
	 */
	public static void checkPropertiesValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.PROPERTIES_ZOBJ, ForeignKeyDefinition.PROPERTIES_INDEX, ForeignKeyDefinition.propertiesSubscript, ForeignKeyDefinition.PROPERTIES_POSITION); };

	/**
	 * Properties is carried as one string; this class does not split it into separate names.
	 */
	public String getProperties()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.PROPERTIES_INDEX, propertiesSubscript, 0, PROPERTIES_ZOBJ)).getString()); };

	/**
	 * Stores the whole string as given.
	 */
	public void setProperties(String properties)
		throws com.selberix.objects.CacheException
	{ Dataholder vProperties = new Dataholder(properties);
		mInternal.setProperty(ForeignKeyDefinition.PROPERTIES_INDEX, propertiesSubscript, ForeignKeyDefinition.PROPERTIES_POSITION, 0, PROPERTIES_ZOBJ, vProperties); };

	/**
	 * Checks the ReferencedClass mapping at index and position 8.
	 */
	public static void checkReferencedClassValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.REFERENCEDCLASS_ZOBJ, ForeignKeyDefinition.REFERENCEDCLASS_INDEX, ForeignKeyDefinition.referencedClassSubscript, ForeignKeyDefinition.REFERENCEDCLASS_POSITION); };

	/**
	 * Returns the referenced class name as text, not as a loaded object.
	 */
	public String getReferencedClass()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.REFERENCEDCLASS_INDEX, referencedClassSubscript, 0, REFERENCEDCLASS_ZOBJ)).getString()); };

	/**
	 * Sets the referenced class name as a string.
	 */
	public void setReferencedClass(String referencedClass)
		throws com.selberix.objects.CacheException
	{ Dataholder vReferencedClass = new Dataholder(referencedClass);
		mInternal.setProperty(ForeignKeyDefinition.REFERENCEDCLASS_INDEX, referencedClassSubscript, ForeignKeyDefinition.REFERENCEDCLASS_POSITION, 0, REFERENCEDCLASS_ZOBJ, vReferencedClass); };

	/**
	 * Checks the ReferencedKey mapping at index and position 9.
	 */
	public static void checkReferencedKeyValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.REFERENCEDKEY_ZOBJ, ForeignKeyDefinition.REFERENCEDKEY_INDEX, ForeignKeyDefinition.referencedKeySubscript, ForeignKeyDefinition.REFERENCEDKEY_POSITION); };

	/**
	 * Reads the referenced key name as a string.
	 */
	public String getReferencedKey()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.REFERENCEDKEY_INDEX, referencedKeySubscript, 0, REFERENCEDKEY_ZOBJ)).getString()); };

	/**
	 * Sets the referenced key name.
	 */
	public void setReferencedKey(String referencedKey)
		throws com.selberix.objects.CacheException
	{ Dataholder vReferencedKey = new Dataholder(referencedKey);
		mInternal.setProperty(ForeignKeyDefinition.REFERENCEDKEY_INDEX, referencedKeySubscript, ForeignKeyDefinition.REFERENCEDKEY_POSITION, 0, REFERENCEDKEY_ZOBJ, vReferencedKey); };

	/**
	 * Checks the SequenceNumber mapping at index and position 10.
	 */
	public static void checkSequenceNumberValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.SEQUENCENUMBER_ZOBJ, ForeignKeyDefinition.SEQUENCENUMBER_INDEX, ForeignKeyDefinition.sequenceNumberSubscript, ForeignKeyDefinition.SEQUENCENUMBER_POSITION); };

	/**
	 * Unlike the other properties, this one is read with getInteger and returned as a boxed
	 * Integer.
	 */
	public Integer getSequenceNumber()
		throws com.selberix.objects.CacheException
	{ return ((Integer)(mInternal.getProperty(ForeignKeyDefinition.SEQUENCENUMBER_INDEX, sequenceNumberSubscript, 0, SEQUENCENUMBER_ZOBJ)).getInteger()); };

	/**
	 * The boxed Integer goes into the Dataholder unchanged; nothing here converts or replaces a
	 * null argument.
	 */
	public void setSequenceNumber(Integer sequenceNumber)
		throws com.selberix.objects.CacheException
	{ Dataholder vSequenceNumber = new Dataholder(sequenceNumber);
		mInternal.setProperty(ForeignKeyDefinition.SEQUENCENUMBER_INDEX, sequenceNumberSubscript, ForeignKeyDefinition.SEQUENCENUMBER_POSITION, 0, SEQUENCENUMBER_ZOBJ, vSequenceNumber); };

	/**
	 * Checks the SqlName mapping at index and position 11.
	 */
	public static void checkSqlNameValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.SQLNAME_ZOBJ, ForeignKeyDefinition.SQLNAME_INDEX, ForeignKeyDefinition.sqlNameSubscript, ForeignKeyDefinition.SQLNAME_POSITION); };

	/**
	 * Reads SqlName as a string.
	 */
	public String getSqlName()
		throws com.selberix.objects.CacheException
	{ return ((String)(mInternal.getProperty(ForeignKeyDefinition.SQLNAME_INDEX, sqlNameSubscript, 0, SQLNAME_ZOBJ)).getString()); };

	/**
	 * Sets SqlName.
	 */
	public void setSqlName(String sqlName)
		throws com.selberix.objects.CacheException
	{ Dataholder vSqlName = new Dataholder(sqlName);
		mInternal.setProperty(ForeignKeyDefinition.SQLNAME_INDEX, sqlNameSubscript, ForeignKeyDefinition.SQLNAME_POSITION, 0, SQLNAME_ZOBJ, vSqlName); };

	/**
	 * Checks the parent mapping, which uses index 13 and position 12, while every string property
	 * uses equal index and position.
	 */
	public static void checkparentValid(com.selberix.objects.Database cache) throws com.selberix.objects.CacheException
	{ checkZobjValid(cache,ForeignKeyDefinition.CACHE_CLASS_NAME, ForeignKeyDefinition.PARENT_ZOBJ, ForeignKeyDefinition.PARENT_INDEX, ForeignKeyDefinition.parentSubscript, ForeignKeyDefinition.PARENT_POSITION); };

	/**
	 * The parent accessors pass flag 1 where the string accessors pass 0, and they fetch the value
	 * as a CacheObject instead of a string.
	 */
	public ClassDefinition getparent()
		throws com.selberix.objects.CacheException
	{ com.selberix.cache.CacheObject obj = (mInternal.getProperty(ForeignKeyDefinition.PARENT_INDEX, parentSubscript, 1, PARENT_ZOBJ)).getCacheObject();
		// An unset parent gives null here rather than an exception.
		if (obj==null) return null;
		// newJavaInstance builds the Java wrapper; if the stored object is not a ClassDefinition,
		// this cast throws ClassCastException.
		return (ClassDefinition)obj.newJavaInstance(); };

	/**
	 * Stores a reference to the given ClassDefinition object rather than a copied value.
	 */
	public void setparent(ClassDefinition parent)
		throws com.selberix.objects.CacheException
	{ Dataholder vParent = new Dataholder(parent);
		// The write passes index 13 with position 12 and flag 1, the same values that
		// checkparentValid uses.
		mInternal.setProperty(ForeignKeyDefinition.PARENT_INDEX, parentSubscript, ForeignKeyDefinition.PARENT_POSITION, 1, PARENT_ZOBJ, vParent); };

	/**
	 * The sys_ wrappers share one pattern: size the Dataholder array to the argument count, call
	 * the named class method, and send status results to parseStatus instead of returning them.
	 */
	public static void sys_BuildIndices(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		// With a zero-length array the server method runs with no arguments.
		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%BuildIndices", args, 0)); };

	/**
	 * Overload that limits the index build to the ids in idlist, passed as the only argument.
	 */
	public static void sys_BuildIndices(com.selberix.objects.Database cache, com.selberix.objects.SList idlist)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(idlist);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%BuildIndices", args, 0)); };

	/**
	 * Runs the uniqueness check over the whole class.
	 */
	public static void sys_CheckUnique(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%CheckUnique", args, 0)); };

	/**
	 * Runs the uniqueness check only for the ids in idlist.
	 */
	public static void sys_CheckUnique(com.selberix.objects.Database cache, com.selberix.objects.SList idlist)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(idlist);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%CheckUnique", args, 0)); };

	/**
	 * This call returns a value rather than a status, so its result is read with getString and
	 * parseStatus is not called.
	 */
	public static String sys_ClassName(com.selberix.objects.Database cache, Boolean fullClassname)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(fullClassname);

		return cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%ClassName", args, 0).getString(); };

	/**
	 * Calls %Delete with no arguments.
	 */
	public static void sys_Delete(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%Delete", args, 0)); };

	/**
	 * Deletes the record that oid identifies; the Oid travels inside a Dataholder.
	 */
	public static void sys_Delete(com.selberix.objects.Database cache, com.selberix.objects.Oid oid)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(oid);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%Delete", args, 0)); };

	/**
	 * The argument order is fixed, oid then concurrency, and must match the server method's
	 * parameter order.
	 */
	public static void sys_Delete(com.selberix.objects.Database cache, com.selberix.objects.Oid oid, Integer concurrency)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(oid);
		args[1] = new Dataholder(concurrency);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%Delete", args, 0)); };

	/**
	 * The DeleteExtent wrappers use the runClassMethod overload that takes an outpos array and
	 * returns a Dataholder array, with the status at result[0].
	 */
	public static void sys_DeleteExtent(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];
		// A zero-length outpos asks for no output arguments back, so the result holds only the
		// status.
		int outpos[] = new int[0];

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%DeleteExtent", outpos, args, 0)[0]); };

	/**
	 * Passes only the concurrency value and still reads only result[0].
	 */
	public static void sys_DeleteExtent(com.selberix.objects.Database cache, Integer concurrency)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		int outpos[] = new int[0];
		args[0] = new Dataholder(concurrency);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%DeleteExtent", outpos, args, 0)[0]); };

	/**
	 * chunkcount is both input and output: its current value is sent in, and the server's value is
	 * copied back after the call.
	 */
	public static void sys_DeleteExtent(com.selberix.objects.Database cache, Integer concurrency, com.selberix.objects.StringHolder chunkcount)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[2];
		int outpos[] = new int[1];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(chunkcount.value);
		// Output positions count from 1 over the argument list, so args[1] is marked as position
		// 2; the returned array then has the status at result[0] and that output at result[1].
		outpos[0] = 2;

		Dataholder[] result = cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%DeleteExtent", outpos, args, 0);
		cache.parseStatus(result[0]);
		// The holder is updated only after parseStatus returns normally, so it keeps its old value
		// whenever parseStatus throws.
		chunkcount.set((String)result[1].getString()); };

	/**
	 * Two by-reference outputs: with outpos {2, 3} the call returns {status, chunkcount, error},
	 * copied back in that order.
	 */
	public static void sys_DeleteExtent(com.selberix.objects.Database cache, Integer concurrency, com.selberix.objects.StringHolder chunkcount, com.selberix.objects.StringHolder error)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[3];
		int outpos[] = new int[2];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(chunkcount.value);
		outpos[0] = 2;
		args[2] = Dataholder.create(error.value);
		// error is args[2], so its output position is 3, and its value comes back as result[2].
		outpos[1] = 3;

		Dataholder[] result = cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%DeleteExtent", outpos, args, 0);
		cache.parseStatus(result[0]);
		chunkcount.set((String)result[1].getString());
		// Both holders are written only once the status has been parsed.
		error.set((String)result[2].getString()); };

	/**
	 * Deletes by the string form of an id, unlike the static delete methods, which take an Id
	 * object.
	 */
	public static void sys_DeleteId(com.selberix.objects.Database cache, String id)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(id);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%DeleteId", args, 0)); };

	/**
	 * Adds a concurrency value as the second argument.
	 */
	public static void sys_DeleteId(com.selberix.objects.Database cache, String id, Integer concurrency)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(id);
		args[1] = new Dataholder(concurrency);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%DeleteId", args, 0)); };

	/**
	 * The boolean answer is read straight from the result, and no status is parsed.
	 */
	public static Boolean sys_Exists(com.selberix.objects.Database cache, com.selberix.objects.Oid oid)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(oid);

		return cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%Exists", args, 0).getBoolean(); };

	/**
	 * Same as sys_Exists but keyed by a string id.
	 */
	public static Boolean sys_ExistsId(com.selberix.objects.Database cache, String id)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(id);

		return cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%ExistsId", args, 0).getBoolean(); };

	/**
	 * Calls %GetParameter with no argument and returns the server's string as it is.
	 */
	public static String sys_GetParameter(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		return cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%GetParameter", args, 0).getString(); };

	/**
	 * Passes the parameter name as the only argument.
	 */
	public static String sys_GetParameter(com.selberix.objects.Database cache, String parameter)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(parameter);

		return cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%GetParameter", args, 0).getString(); };

	/**
	 * Returns the server's answer as a boxed Integer rather than a Boolean.
	 */
	public static Integer sys_IsA(com.selberix.objects.Database cache, String classname)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(classname);

		return cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%IsA", args, 0).getInteger(); };

	/**
	 * Calls %KillExtent with no arguments; only its status is checked.
	 */
	public static void sys_KillExtent(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%KillExtent", args, 0)); };

	/**
	 * Returns the package name string from the server.
	 */
	public static String sys_PackageName(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		return cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%PackageName", args, 0).getString(); };

	/**
	 * Purges indices for the whole class.
	 */
	public static void sys_PurgeIndices(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%PurgeIndices", args, 0)); };

	/**
	 * Purges indices only for the ids in idlist.
	 */
	public static void sys_PurgeIndices(com.selberix.objects.Database cache, com.selberix.objects.SList idlist)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(idlist);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%PurgeIndices", args, 0)); };

	/**
	 * Calls %SortBegin with no arguments.
	 */
	public static void sys_SortBegin(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%SortBegin", args, 0)); };

	/**
	 * Passes the id list as the only argument.
	 */
	public static void sys_SortBegin(com.selberix.objects.Database cache, com.selberix.objects.SList idlist)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(idlist);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%SortBegin", args, 0)); };

	/**
	 * newsection follows idlist as the second argument.
	 */
	public static void sys_SortBegin(com.selberix.objects.Database cache, com.selberix.objects.SList idlist, Integer newsection)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(idlist);
		args[1] = new Dataholder(newsection);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%SortBegin", args, 0)); };

	/**
	 * Calls %SortEnd with no arguments.
	 */
	public static void sys_SortEnd(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[0];

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%SortEnd", args, 0)); };

	/**
	 * Passes the id list as the only argument.
	 */
	public static void sys_SortEnd(com.selberix.objects.Database cache, com.selberix.objects.SList idlist)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(idlist);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%SortEnd", args, 0)); };

	/**
	 * unlock follows idlist as the second argument.
	 */
	public static void sys_SortEnd(com.selberix.objects.Database cache, com.selberix.objects.SList idlist, Integer unlock)
		throws com.selberix.objects.CacheException
	{ Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(idlist);
		args[1] = new Dataholder(unlock);

		cache.parseStatus(cache.runClassMethod(ForeignKeyDefinition.CACHE_CLASS_NAME, "%SortEnd", args, 0)); };

	/**
	 * Builds the query name by hand from the class name plus the suffix _Extent, passing 0 and 0
	 * as its two numeric arguments.
	 */
	public static com.selberix.objects.CacheQuery query_Extent(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ return new com.selberix.objects.CacheQuery(cache,"%Dictionary.ForeignKeyDefinition_Extent",0,0); };

	/**
	 * Same construction for the Summary query, but it passes 1 and 2 where Extent passes 0 and 0.
	 */
	public static com.selberix.objects.CacheQuery query_Summary(com.selberix.objects.Database cache)
		throws com.selberix.objects.CacheException
	{ return new com.selberix.objects.CacheQuery(cache,"%Dictionary.ForeignKeyDefinition_Summary",1,2);

	};

	/**
	 * Every static operation above uses this name, yet the two query names spell it out again, so
	 * a rename must change both places.
	 */
	private static final String CACHE_CLASS_NAME="%Dictionary.ForeignKeyDefinition";

// Class Members

	private static final String DESCRIPTION_ZOBJ="Description";
	/**
	 * Every property has four static fields: the property name, an index, a subscript and a
	 * position. These int fields are not final, so assigning to any of them changes how every
	 * instance reads or writes that property.
	 */
	private static int DESCRIPTION_INDEX=3;
	private static int descriptionSubscript=0;
	private static int DESCRIPTION_POSITION=3;
	private static final String NAME_ZOBJ="Name";
	private static int NAME_INDEX=4;
	private static int nameSubscript=0;
	private static int NAME_POSITION=4;
	private static final String ONDELETE_ZOBJ="OnDelete";
	private static int ONDELETE_INDEX=5;
	private static int onDeleteSubscript=0;
	private static int ONDELETE_POSITION=5;
	private static final String ONUPDATE_ZOBJ="OnUpdate";
	private static int ONUPDATE_INDEX=6;
	private static int onUpdateSubscript=0;
	private static int ONUPDATE_POSITION=6;
	private static final String PROPERTIES_ZOBJ="Properties";
	private static int PROPERTIES_INDEX=7;
	private static int propertiesSubscript=0;
	private static int PROPERTIES_POSITION=7;
	private static final String REFERENCEDCLASS_ZOBJ="ReferencedClass";
	private static int REFERENCEDCLASS_INDEX=8;
	private static int referencedClassSubscript=0;
	private static int REFERENCEDCLASS_POSITION=8;
	private static final String REFERENCEDKEY_ZOBJ="ReferencedKey";
	private static int REFERENCEDKEY_INDEX=9;
	private static int referencedKeySubscript=0;
	private static int REFERENCEDKEY_POSITION=9;
	private static final String SEQUENCENUMBER_ZOBJ="SequenceNumber";
	private static int SEQUENCENUMBER_INDEX=10;
	private static int sequenceNumberSubscript=0;
	private static int SEQUENCENUMBER_POSITION=10;
	private static final String SQLNAME_ZOBJ="SqlName";
	private static int SQLNAME_INDEX=11;
	private static int sqlNameSubscript=0;
	private static int SQLNAME_POSITION=11;
	/**
	 * Parent is the only group whose index (13) and position (12) differ; getparent uses only the
	 * index, while setparent and checkparentValid also pass the position.
	 */
	private static int PARENT_INDEX=13;
	private static int parentSubscript=0;
 	private static final String PARENT_ZOBJ="parent";
	private static int PARENT_POSITION=12;

	/**
	 * Holds the Class object once class$ has resolved it; it starts null and is filled on first
	 * use by the ternaries in checkAllFieldsValid and checkAllMethods.
	 */
	static Class class$com$selberix$classes$Dictionary$ForeignKeyDefinition;
    /**
     * Turns a fully qualified class name into its Class object.
     */
    static Class class$(String clazz)
    {
        Class result;
        try
        {
            // Class.forName loads and initialises the class if that has not already happened.
            result = Class.forName(clazz);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            // Rethrows as NoClassDefFoundError, an unchecked Error, so callers need no catch
            // block, and the message of the original exception is kept.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return result;
    }

}
