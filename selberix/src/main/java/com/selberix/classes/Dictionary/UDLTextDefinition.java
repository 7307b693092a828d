/*
 * Maps one server record, of the server class named in CACHE_CLASS_NAME, onto a Java object whose
 * properties are read and written through the inherited mInternal handle. Each property is
 * addressed by a fixed triple of static slot numbers: getters pass the Index and J values plus a 0
 * or 1 flag, setters add the K value, and the check methods hand all three to checkZobjValid.
 * Static helpers open, delete and test records by Id or Oid. Each sys_ method packs its arguments
 * into Dataholder values, calls the server class method of the same name prefixed with a percent
 * sign, and unpacks the reply.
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

/**
 * The constructor taking a Database and the open, delete and Id-based exists helpers cast db to
 * SysDatabase, so any other Database implementation fails there with ClassCastException; the sys_
 * methods call runClassMethod on db without that cast.
 */
public class UDLTextDefinition extends Persistent {
    /**
     * Used by the open, delete, existence, check and sys_ calls; the two query methods spell the
     * class name out in their own strings with suffixes, so renaming the class means editing those
     * literals too.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.UDLTextDefinition";
    /**
     * Slot triple for Category. Index and J go to every get, set and check call for the property,
     * while K is used only by the setter and the check. Index and K are equal only for Category;
     * from Content on they differ, so each must stay in its own argument position.
     */
    private static int categoryIndex = 3;
    private static int categoryJ = 0;
    private static int categoryK = 3;
    /**
     * Content has no setter, so contentK is used only by checkContentValid; its text is reached
     * through getContentIn and getContentOut.
     */
    private static int contentIndex = 5;
    private static int contentJ = 0;
    private static int contentK = 4;
    private static int nameIndex = 6;
    private static int nameJ = 0;
    private static int nameK = 5;
    private static int positionIndex = 7;
    private static int positionJ = 0;
    private static int positionK = 6;
    private static int sequenceNumberIndex = 8;
    private static int sequenceNumberJ = 0;
    private static int sequenceNumberK = 7;
    private static int textTypeIndex = 9;
    private static int textTypeJ = 0;
    private static int textTypeK = 8;
    /**
     * parent is read and written with flag 1 as an object reference and wrapped as a
     * ClassDefinition by getparent.
     */
    private static int parentIndex = 11;
    private static int parentJ = 0;
    private static int parentK = 9;
	public UDLTextDefinition(CacheObject me) throws CacheException {
		super(me);
	}
	/**
	 * Asks SysDatabase for a fresh server object of this class and wraps it; db must be a
	 * SysDatabase or the cast throws.
	 */
	public UDLTextDefinition(Database db) throws CacheException {
       super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}
    /**
     * The key sent is id.toString(). The result is typed as RegisteredObject, so callers cast it
     * before using the typed accessors of this class.
     */
    public static RegisteredObject _open(Database db, Id id) throws CacheException {
        return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }
	
    /**
     * Same as the Id overload except that lockSpecifier is forwarded to openCacheObject; its
     * meaning is left to the database, not checked here.
     */
    public static RegisteredObject _open(Database db, Id id, int lockSpecifier) throws CacheException {
		return (RegisteredObject) 
			((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), lockSpecifier).newJavaInstance();
	}
	
	/**
	 * The Oid variant passes the raw oid.getData() as the key rather than a string, so an Oid and
	 * an Id for the same record reach openCacheObject in different forms.
	 */
	public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
		return (RegisteredObject) 
			((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
	}
	
	public static RegisteredObject _open(Database db, Oid oid, int lockSpecifier) throws CacheException {
		return (RegisteredObject) 
                   ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), 
                                                     lockSpecifier).newJavaInstance();
	}

	/**
	 * Deletes by Id through SysDatabase without opening the record first; _deleteId and its lock
	 * overload only forward to delete and add no behaviour.
	 */
	public static void delete(Database db, Id id) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
	}
	
	
	public static void delete(Database db, Id id, int lockSpecifier) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, lockSpecifier);
	}
	
	public static void _deleteId(Database db, Id id) throws CacheException {
		delete(db, id);
	}
	
	
	public static void _deleteId(Database db, Id id, int lockSpecifier) throws CacheException {
		delete(db, id, lockSpecifier);
	}
	
	public static boolean exists(Database db, Id id) throws CacheException {
		return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
	}
	
	/**
	 * Boxes the result of exists(db, id) with new Boolean, which makes a new instance on each
	 * call, so compare results with equals or booleanValue rather than ==.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		return new Boolean(exists(db, id));
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Unlike getCacheClassName, this needs an instance, because it asks the wrapped object for its
	 * class description.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}
	/**
	 * Resolves this Java class into uDLTextDefinitionClass on the first call and reuses it
	 * afterwards; checkAllMethods shares the same field, so whichever of the two runs first does
	 * the loading.
	 */
	public static void checkAllFieldsValid(Database db) throws CacheException {
		checkAllFieldsValid(db, CACHE_CLASS_NAME, uDLTextDefinitionClass == null ? 
			(uDLTextDefinitionClass = loadClass("com.selberix.classes.Dictionary.UDLTextDefinition")) : uDLTextDefinitionClass);
	}
	/**
	 * Oid-based existence goes through the inherited three-argument exists, whereas the Id
	 * overload calls SysDatabase directly.
	 */
	public static boolean exists(Database db, Oid oid) throws CacheException {
		return exists(db, oid, CACHE_CLASS_NAME);
	}
	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, uDLTextDefinitionClass == null ? 
			(uDLTextDefinitionClass = loadClass("com.selberix.classes.Dictionary.UDLTextDefinition")) : uDLTextDefinitionClass);
	}
	/**
	 * This property is the category of UDL definition text to which this belongs.
	 */
	public static void checkCategoryValid(Database db) throws CacheException {
		// The triple passed here comes from the same static fields the Category accessors use, so
		// changing one of them changes what the check and the accessors both address.
		checkZobjValid(db, CACHE_CLASS_NAME, "Category", categoryIndex, categoryJ, categoryK);
	}
	

	/**
	 * This property is the category of UDL definition text to which this belongs.
	 */

	public String getCategory() throws CacheException {
		// The third argument is 0 because Category is a plain string; the object-valued Content
		// and parent pass 1 in that position.
		return mInternal.getProperty(categoryIndex, categoryJ, 0, "Category").getString();
	}
	/**
	 * This property is the category of UDL definition text to which this belongs.
	 */

	public void setCategory(String Category) throws CacheException {
        // setProperty takes the K slot number in addition to the Index and J values that the
        // getter uses.
        Dataholder val = new Dataholder(Category);
        mInternal.setProperty(categoryIndex, categoryJ, categoryK, 0, "Category", val);
	}
	
	
	
	public static void checkContentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Content", contentIndex, contentJ, contentK);
	}


	/**
	 * Content has no string accessor. The stream object is looked up with flag 1 on each call and
	 * handed to the instance's own database via mInternal.getDatabase(), not to a Database passed
	 * in by the caller.
	 */
	public CacheReader getContentIn() throws CacheException {
		CacheObject stream = mInternal.getProperty(contentIndex, contentJ, 1, "Content").getCacheObject();
		return mInternal.getDatabase().getReader(stream);
	}
	
	/**
	 * Writing goes to the same Content property that getContentIn reads, looked up again here on
	 * each call.
	 */
	public CacheWriter getContentOut() throws CacheException {
		CacheObject stream = mInternal.getProperty(contentIndex, contentJ, 1, "Content").getCacheObject();
		return mInternal.getDatabase().getWriter(stream);
	}


	public static void checkNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameIndex, nameJ, nameK);
	}
	

	/**
	 * Name, Position, SequenceNumber and TextType follow the Category pattern; only the slot
	 * fields and the Dataholder getter differ.
	 */
	public String getName() throws CacheException {
		return mInternal.getProperty(nameIndex, nameJ, 0, "Name").getString();
	}
	

	public void setName(String Name) throws CacheException {
        Dataholder val = new Dataholder(Name);
        mInternal.setProperty(nameIndex, nameJ, nameK, 0, "Name", val);
	}
	
	
	
	public static void checkPositionValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Position", positionIndex, positionJ, positionK);
	}
	

	/**
	 * Position is stored and returned as a String, unlike SequenceNumber and TextType, which go
	 * through getInteger.
	 */
	public String getPosition() throws CacheException {
		return mInternal.getProperty(positionIndex, positionJ, 0, "Position").getString();
	}
	

	public void setPosition(String Position) throws CacheException {
        Dataholder val = new Dataholder(Position);
        mInternal.setProperty(positionIndex, positionJ, positionK, 0, "Position", val);
	}
	
	
	
	public static void checkSequenceNumberValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", sequenceNumberIndex, sequenceNumberJ, sequenceNumberK);
	}
	

	public Integer getSequenceNumber() throws CacheException {
		return mInternal.getProperty(sequenceNumberIndex, sequenceNumberJ, 0, "SequenceNumber").getInteger();
	}
	

	public void setSequenceNumber(Integer SequenceNumber) throws CacheException {
        Dataholder val = new Dataholder(SequenceNumber);
        mInternal.setProperty(sequenceNumberIndex, sequenceNumberJ, sequenceNumberK, 0, "SequenceNumber", val);
	}
	
	
	
	public static void checkTextTypeValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "TextType", textTypeIndex, textTypeJ, textTypeK);
	}
	

	public Integer getTextType() throws CacheException {
		return mInternal.getProperty(textTypeIndex, textTypeJ, 0, "TextType").getInteger();
	}
	

	public void setTextType(Integer TextType) throws CacheException {
        Dataholder val = new Dataholder(TextType);
        mInternal.setProperty(textTypeIndex, textTypeJ, textTypeK, 0, "TextType", val);
	}
	
	
	
	public static void checkparentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentIndex, parentJ, parentK);
	}


	public ClassDefinition getparent() throws CacheException {
		CacheObject val = mInternal.getProperty(parentIndex, parentJ, 1, "parent").getCacheObject();
		// An unset parent gives a null object, which is returned as null instead of being wrapped.
		if (val == null) return null;            
		// newJavaInstance chooses the Java wrapper; the cast throws ClassCastException if that
		// wrapper is not a ClassDefinition.
		return (ClassDefinition) val.newJavaInstance();
	}
	

	public void setparent(ClassDefinition parent) throws CacheException {
        // The ClassDefinition is wrapped whole in a Dataholder and stored with flag 1, the
        // object-reference counterpart of getparent.
        Dataholder val = new Dataholder(parent);
        mInternal.setProperty(parentIndex, parentJ, parentK, 1, "parent", val);
	}
	
	
	public static void sys_BuildIndices(
		Database db
	) throws CacheException {
		// An empty argument array calls %BuildIndices with no arguments; the overload below sends
		// an SList of ids as the single argument instead.
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", sysMethodArgs, 0);
		// The reply is a status, not data, so it goes to parseStatus and nothing is returned to
		// the caller; most void sys_ methods here end the same way.
		db.parseStatus(sysRetVals);
	}


	public static void sys_BuildIndices(
		Database db
		,SList ArgidList
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(ArgidList);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	public static void sys_CheckUnique(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_CheckUnique(
		Database db
		,SList ArgidList
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(ArgidList);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	public static String sys_ClassName(
		Database db
		,Boolean x
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(x);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", sysMethodArgs, 0);
		// The reply is returned as a string directly, with no parseStatus, because %ClassName
		// answers with a value rather than a status.
		return sysRetVals.getString();
	}

	public static void sys_Delete(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_Delete(
		Database db
		,Oid id
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(id);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_Delete(
		Database db
		,Oid id
		,Integer concurrency
	) throws CacheException {
		// Arguments are positional: the Oid goes first and concurrency second, the same order as
		// the parameters of this method.
		Dataholder[] sysMethodArgs = new Dataholder[2];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(id);
			sysMethodArgs[1] = new Dataholder(concurrency);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	public static void sys_DeleteExtent(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		// %DeleteExtent uses the runClassMethod overload that takes sysValueOrRef and returns an
		// array; element 0 of the reply is the status, and an empty sysValueOrRef means no
		// argument is by reference.
		int[] sysValueOrRef = new int[0];
		Dataholder[] sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", sysValueOrRef, sysMethodArgs, 0);
		db.parseStatus(sysRetVals[0]);
	}


	public static void sys_DeleteExtent(
		Database db
		,Integer concurrency
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		int[] sysValueOrRef = new int[0];
		Dataholder[] sysRetVals;
			sysMethodArgs[0] = new Dataholder(concurrency);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", sysValueOrRef, sysMethodArgs, 0);
		db.parseStatus(sysRetVals[0]);
	}


	public static void sys_DeleteExtent(
		Database db
		,Integer concurrency
		,StringHolder deletecount
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[2];
		// One entry, because only deletecount is passed by reference.
		int[] sysValueOrRef = new int[1];
		Dataholder[] sysRetVals;
			sysMethodArgs[0] = new Dataholder(concurrency);
			// Dataholder.create packs the holder's current value as the input of the by-reference
			// argument.
			sysMethodArgs[1] = Dataholder.create(deletecount.value);
			// 2 is the one-based position of deletecount among the arguments: concurrency is
			// position 1, deletecount position 2.
			sysValueOrRef[0] = 2;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", sysValueOrRef, sysMethodArgs, 0);
		db.parseStatus(sysRetVals[0]);
		// Element 1 of the reply carries the value returned for deletecount. If parseStatus throws
		// first, this line never runs and the holder keeps its input value.
		deletecount.set(sysRetVals[1].getString());
	}


	public static void sys_DeleteExtent(
		Database db
		,Integer concurrency
		,StringHolder deletecount
		,StringHolder tablelock
	) throws CacheException {
		// With concurrency, deletecount and tablelock at positions 1, 2 and 3, sysValueOrRef
		// becomes {2, 3}, and the reply array holds the status at 0, deletecount at 1 and
		// tablelock at 2, in the order the positions are listed.
		Dataholder[] sysMethodArgs = new Dataholder[3];
		int[] sysValueOrRef = new int[2];
		Dataholder[] sysRetVals;
			sysMethodArgs[0] = new Dataholder(concurrency);
			sysMethodArgs[1] = Dataholder.create(deletecount.value);
			sysValueOrRef[0] = 2;
			sysMethodArgs[2] = Dataholder.create(tablelock.value);
			sysValueOrRef[1] = 3;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", sysValueOrRef, sysMethodArgs, 0);
		db.parseStatus(sysRetVals[0]);
		deletecount.set(sysRetVals[1].getString());
		tablelock.set(sysRetVals[2].getString());
	}

	public static void sys_DeleteId(
		Database db
		,String id
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			// The id goes as a plain String here, whereas sys_Delete sends an Oid.
			sysMethodArgs[0] = new Dataholder(id);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_DeleteId(
		Database db
		,String id
		,Integer concurrency
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[2];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(id);
			sysMethodArgs[1] = new Dataholder(concurrency);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	public static Boolean sys_Exists(
		Database db
		,Oid id
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(id);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", sysMethodArgs, 0);
		// Returns the server's Boolean reply without parseStatus; sys_ExistsId below does the same
		// for a String id.
		return sysRetVals.getBoolean();
	}

	public static Boolean sys_ExistsId(
		Database db
		,String id
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(id);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", sysMethodArgs, 0);
		return sysRetVals.getBoolean();
	}


	public static String sys_GetParameter(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", sysMethodArgs, 0);
		return sysRetVals.getString();
	}


	public static String sys_GetParameter(
		Database db
		,String ParameterName
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(ParameterName);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", sysMethodArgs, 0);
		return sysRetVals.getString();
	}

	public static Integer sys_IsA(
		Database db
		,String x
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(x);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", sysMethodArgs, 0);
		// %IsA answers with an integer, which is returned boxed as received.
		return sysRetVals.getInteger();
	}

	public static void sys_KillExtent(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	public static String sys_PackageName(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", sysMethodArgs, 0);
		return sysRetVals.getString();
	}

	public static void sys_PurgeIndices(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_PurgeIndices(
		Database db
		,SList IndexList
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(IndexList);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	public static void sys_SortBegin(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_SortBegin(
		Database db
		,SList ArgidList
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(ArgidList);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_SortBegin(
		Database db
		,SList ArgidList
		,Integer IndexCount
	) throws CacheException {
		// Each overload sends only the arguments it is given, from none up to two, so the server
		// applies its own handling to the rest.
		Dataholder[] sysMethodArgs = new Dataholder[2];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(ArgidList);
			sysMethodArgs[1] = new Dataholder(IndexCount);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	public static void sys_SortEnd(
		Database db
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[0];
		Dataholder sysRetVals;
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_SortEnd(
		Database db
		,SList ArgidList
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[1];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(ArgidList);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}


	public static void sys_SortEnd(
		Database db
		,SList ArgidList
		,Integer Commit
	) throws CacheException {
		Dataholder[] sysMethodArgs = new Dataholder[2];
		Dataholder sysRetVals;
			sysMethodArgs[0] = new Dataholder(ArgidList);
			sysMethodArgs[1] = new Dataholder(Commit);
		sysRetVals = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", sysMethodArgs, 0);
		db.parseStatus(sysRetVals);
	}

	

    public  static CacheQuery query_Extent(Database db) throws CacheException {
		// Builds a new CacheQuery on each call, named by the class name with an _Extent suffix;
		// the two numeric arguments are passed through as given.
		CacheQuery query = new CacheQuery(db,"%Dictionary.UDLTextDefinition_Extent",0,0);
		return query;
	}
	
	
                                       
    public  static CacheQuery query_Summary(Database db) throws CacheException {
		// Same construction as query_Extent but for the _Summary query, with 1 and 2 as the
		// numeric arguments.
		CacheQuery query = new CacheQuery(db,"%Dictionary.UDLTextDefinition_Summary",1,2);
		return query;
	}
	                              
    /**
     * Filled on first use by checkAllFieldsValid or checkAllMethods and reused on later calls.
     */
    static Class uDLTextDefinitionClass; 
    static Class loadClass(String qualifiedName) 
    {
        try 
        {
            // The name passed by both callers is this class's own, so Class.forName finds it
            // through the loader that loaded this class.
            return Class.forName(qualifiedName);            
        } catch (ClassNotFoundException cnfe) 
        {
            // Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the
            // same message, so neither caller has to declare or catch it.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }                        
    
}
