package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.ArrayOfDataTypes;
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
 * Java proxy for the server class named in CACHE_CLASS_NAME. Every property accessor goes through
 * mInternal using the slot numbers below. Every static method expects its Database to be a
 * SysDatabase or the one it calls on, and some cast it.
 */
public class QueryDefinition extends Persistent {
	
	/**
	 * Every server call in this class uses this name. query_Extent and query_Summary spell the
	 * same name out in their query strings, so a rename has to change those too.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.QueryDefinition";
	
//	property index, subscript and storage slots
	private static int descriptionIndex=3;//	Description
	/**
	 * Each property has three slots. Getters pass index and subscript, setters also pass storage,
	 * and the check methods pass all three. Subscript is 0 for every property here.
	 */
	private static int descriptionSubscript=0;//	Description
	private static int descriptionStorage=3;//	Description
	private static int finalIndex=4;//	Final
	private static int finalSubscript=0;//	Final
	private static int finalStorage=4;//	Final
	private static int formalSpecIndex=5;//	FormalSpec
	private static int formalSpecSubscript=0;//	FormalSpec
	private static int formalSpecStorage=5;//	FormalSpec
	private static int nameIndex=6;//	Name
	private static int nameSubscript=0;//	Name
	private static int nameStorage=6;//	Name
	private static int notInheritableIndex=7;//	NotInheritable
	private static int notInheritableSubscript=0;//	NotInheritable
	private static int notInheritableStorage=7;//	NotInheritable
	/**
	 * From Parameters on, index and storage no longer match (9 against 8 here, and later 20
	 * against 18 for parent). Index 8 and index 19 are not used. Copying one number into the other
	 * would address a different property.
	 */
	private static int parametersIndex=9;//	Parameters
	private static int parametersSubscript=0;//	Parameters
	private static int parametersStorage=8;//	Parameters
	private static int privateIndex=10;//	Private
	private static int privateSubscript=0;//	Private
	private static int privateStorage=9;//	Private
	private static int sequenceNumberIndex=11;//	SequenceNumber
	private static int sequenceNumberSubscript=0;//	SequenceNumber
	private static int sequenceNumberStorage=10;//	SequenceNumber
	private static int sqlNameIndex=12;//	SqlName
	private static int sqlNameSubscript=0;//	SqlName
	private static int sqlNameStorage=11;//	SqlName
	private static int sqlProcIndex=13;//	SqlProc
	private static int sqlProcSubscript=0;//	SqlProc
	private static int sqlProcStorage=12;//	SqlProc
	private static int sqlQueryIndex=14;//	SqlQuery
	private static int sqlQuerySubscript=0;//	SqlQuery
	private static int sqlQueryStorage=13;//	SqlQuery
	private static int sqlViewIndex=15;//	SqlView
	private static int sqlViewSubscript=0;//	SqlView
	private static int sqlViewStorage=14;//	SqlView
	private static int sqlViewNameIndex=16;//	SqlViewName
	private static int sqlViewNameSubscript=0;//	SqlViewName
	private static int sqlViewNameStorage=15;//	SqlViewName
	private static int typeIndex=17;//	Type
	private static int typeSubscript=0;//	Type
	private static int typeStorage=16;//	Type
	private static int webMethodIndex=18;//	WebMethod
	private static int webMethodSubscript=0;//	WebMethod
	private static int webMethodStorage=17;//	WebMethod
	
	/**
	 * The property name passed with these slots is the lowercase "parent", not the "Parent" in the
	 * trailing comments.
	 */
	private static int parentIndex=20;//	Parent
	private static int parentSubscript=0;//	Parent
	private static int parentStorage=18;//	Parent
	
/**
 * Constructor to create a new instance from an existing CacheObject without generating any calls to the server
 * This is used primarily by newJavaInstance() methods to create a class from an already opened/created CacheObject 
 * 
 * @param cacheObject
 * @throws CacheException
 */
public QueryDefinition(CacheObject cacheObject) throws CacheException {
	// Wraps an object that is already open, so nothing is sent to the server.
	super(cacheObject);
}
/**
 * Create a new instance of this class.  This constructor causes a new CacheObject to be created at the server.
 * mInternal of the class instance references the corresponding CacheObject.
 *
 * Creates a new blank instance.
 */
public QueryDefinition(Database db) throws CacheException {
	// Throws ClassCastException if db is not a SysDatabase. The server object starts blank, so its
	// properties keep their server defaults until set.
	super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
}
/**
 * Get an existing instance of this class based on the id.
 * This open method opens a connection with the server for the CacheObject matching the id.
 * The mInternal of this class instance is set to that newly opened CacheObject.
 * @param db Database connection
 * @param oref Id
 * @return Persistent object
 * @throws CacheException
 */
public static RegisteredObject _open(Database db, Id oref) throws CacheException {
	// The Id is sent in its string form. The result is typed only as RegisteredObject, so callers
	// cast to QueryDefinition themselves.
	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oref.toString()).newJavaInstance();
}
/**
 * Get an existing instance of this class based on the id.
 * This open method opens a connection with the server for the CacheObject matching the id.
 * The mInternal of this class instance is set to that newly opened CacheObject.
 * @param db Database connection
 * @param oref Id
 * @param lock  ConcurrencyType
 * @return Persistent object
 * @throws CacheException
 */
public static RegisteredObject _open(Database db, Id oref,int lock) throws CacheException {
	// The same as the plain Id open, except lock is passed on as the concurrency for the open.
	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oref.toString(),lock).newJavaInstance();
}
/**
 * Get an existing instance of this class based on the oid.
 * This open method opens a connection with the server for the CacheObject matching the oid.
 * The mInternal of this class instance is set to that newly opened CacheObject.
 * @param db Database connection
 * @param oref Oid
 * @return Persistent object
 * @throws CacheException
 */
public static RegisteredObject _open(Database db, Oid oref) throws CacheException {
	// An Oid is sent as its raw data rather than a string, unlike the Id overloads.
	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oref.getData()).newJavaInstance();
}
/**
 * Get an existing instance of this class based on the oid.
 * This open method opens a connection with the server for the CacheObject matching the oid.
 * The mInternal of this class instance is set to that newly opened CacheObject.
 * @param db Database connection
 * @param oref Oid
 * @param lock  ConcurrencyType
 * @return Persistent object
 * @throws CacheException
 */
public static RegisteredObject _open(Database db, Oid oref,int lock) throws CacheException {
	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oref.getData(),lock).newJavaInstance();
}

/**
 * Delete the instance corresponding to id from the database.
 * @param db Database connection
 * @param id
 * @throws CacheException
 */
public static void delete(Database db,Id id) throws CacheException {
	((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id);
}
/**
 * Delete the instance corresponding to id from the database.
 * @param db Database connection
 * @param oref Id
 * @param lock  ConcurrencyType 
 * @throws CacheException
 */
public static void delete(Database db,Id oref,int lock) throws CacheException {
	((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,oref,lock);
}
/**
 * Delete the instance corresponding to id from the database.
 * @param db Database connection
 * @param id
 * @throws CacheException
 */
public static void _deleteId(Database db,Id id) throws CacheException {
	// Same-named alias of delete, kept alongside it with an identical effect.
	delete(db, id);
}
/**
 * Delete the instance corresponding to id from the database.
 * @param db Database connection
 * @param oref Id 
 * @param lock  ConcurrencyType 
 * @throws CacheException
 */
public static void _deleteId(Database db,Id oref,int lock) throws CacheException {
	delete(db, oref,lock);
}
/**
 * Test whether an instance exists in the database.
 * @param db
 * @param id
 * @return boolean
 * @throws CacheException
 */
public static boolean exists(Database db,Id id) throws CacheException {
	return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME,id);
}
/**
 * Test whether an instance exists in the database.
 * @param db
 * @param id
 * @return boolean
 * @throws CacheException
 */
public static Boolean _existsId(Database db,Id id) throws CacheException {
	// Boxes the primitive result of exists for callers that need a Boolean.
	return new Boolean(exists(db, id));
}
/**
 * getter for the name of the cache class
 */
public static String getCacheClassName(){
	return CACHE_CLASS_NAME;
}
/**
 * getter for the cacheclass corresponding to this class instance
 * @throws CacheException
 */
public CacheClass getCacheClass() throws CacheException{
	return mInternal.getCacheClass();
}
/**
 * Filled on first use by checkAllFieldsValid or checkAllMethods and then shared by both.
 */
private static Class registeredObjectClass;
public static void checkAllFieldsValid(Database db) throws CacheException{
	// The null check and the store are not synchronized. Two threads may both load the class, but
	// each stores the same Class object.
	checkAllFieldsValid(db, CACHE_CLASS_NAME, (registeredObjectClass==null)?(registeredObjectClass=registeredObjectClass("com.selberix.classes.Dictionary.QueryDefinition")):registeredObjectClass);
}
public static boolean exists(Database db,Oid oref) throws CacheException {
	// The Oid overload hands the class name to the inherited lookup instead of calling SysDatabase
	// directly.
	return exists(db, oref,CACHE_CLASS_NAME);
}
public static void checkAllMethods(Database db) throws CacheException{
	checkAllMethods(db, CACHE_CLASS_NAME, (registeredObjectClass==null)?(registeredObjectClass=registeredObjectClass("com.selberix.classes.Dictionary.QueryDefinition")):registeredObjectClass);
}
public static void checkDescriptionValid(Database db) throws CacheException{
	// Passes the same three slots the accessors use, so a changed slot number shows up here as
	// well.
	checkZobjValid(db, CACHE_CLASS_NAME, "Description",descriptionIndex,descriptionSubscript,descriptionStorage);
}
/**
 * getter for the Description property
 * @throws CacheException
 */
public String getDescription() throws CacheException {
	// Literal properties pass 0 in this position in both getter and setter. Only Parameters and
	// parent pass 1.
	Dataholder d = mInternal.getProperty(descriptionIndex, descriptionSubscript,0, "Description");
	return  d.getString();
}
/**
 * setter for the Description property.
 * @param val
 * @throws CacheException
 */
public void setDescription(String val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(descriptionIndex, descriptionSubscript, descriptionStorage,0,"Description" , d);
}
public static void checkFinalValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "Final",finalIndex,finalSubscript,finalStorage);
}
/**
 * getter for the Final property
 * @throws CacheException
 */
public Boolean getFinal() throws CacheException {
	Dataholder d = mInternal.getProperty(finalIndex, finalSubscript,0, "Final");
	return  d.getBoolean();
}
/**
 * setter for the Final property.
 * @param val
 * @throws CacheException
 */
public void setFinal(Boolean val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(finalIndex, finalSubscript, finalStorage,0,"Final" , d);
}
public static void checkFormalSpecValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpec",formalSpecIndex,formalSpecSubscript,formalSpecStorage);
}
/**
 * getter for the FormalSpec property
 * @throws CacheException
 */
public String getFormalSpec() throws CacheException {
	Dataholder d = mInternal.getProperty(formalSpecIndex, formalSpecSubscript,0, "FormalSpec");
	return  d.getString();
}
/**
 * setter for the FormalSpec property.
 * @param val
 * @throws CacheException
 */
public void setFormalSpec(String val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(formalSpecIndex, formalSpecSubscript, formalSpecStorage,0,"FormalSpec" , d);
}
public static void checkNameValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "Name",nameIndex,nameSubscript,nameStorage);
}
/**
 * getter for the Name property
 * @throws CacheException
 */
public String getName() throws CacheException {
	Dataholder d = mInternal.getProperty(nameIndex, nameSubscript,0, "Name");
	return  d.getString();
}
/**
 * setter for the Name property.
 * @param val
 * @throws CacheException
 */
public void setName(String val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(nameIndex, nameSubscript, nameStorage,0,"Name" , d);
}
public static void checkNotInheritableValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable",notInheritableIndex,notInheritableSubscript,notInheritableStorage);
}
/**
 * getter for the NotInheritable property
 * @throws CacheException
 */
public Boolean getNotInheritable() throws CacheException {
	Dataholder d = mInternal.getProperty(notInheritableIndex, notInheritableSubscript,0, "NotInheritable");
	return  d.getBoolean();
}
/**
 * setter for the NotInheritable property.
 * @param val
 * @throws CacheException
 */
public void setNotInheritable(Boolean val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(notInheritableIndex, notInheritableSubscript, notInheritableStorage,0,"NotInheritable" , d);
}
public static void checkParametersValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "Parameters",parametersIndex,parametersSubscript,parametersStorage);
}
/**
 * getter for the Parameters property
 * @throws CacheException
 */
public ArrayOfDataTypes getParameters() throws CacheException {
	// 1 marks an object-valued property, and the value is read back as a CacheObject instead of a
	// literal.
	Dataholder d = mInternal.getProperty(parametersIndex, parametersSubscript,1, "Parameters");
	CacheObject o = d.getCacheObject();
	// Returns null when no object is referenced, so callers must check before using it.
	if(o==null) return null;
	// newJavaInstance decides the Java type. If it is not an ArrayOfDataTypes, this cast throws
	// ClassCastException.
	return (ArrayOfDataTypes)o.newJavaInstance();
}
/**
 * setter for the Parameters property.
 * @param val
 * @throws CacheException
 */
public void setParameters(ArrayOfDataTypes val) throws CacheException {
	Dataholder d = new Dataholder(val);
	// Must pass 1, the same as the getter, because the value is an object and not a literal.
	mInternal.setProperty(parametersIndex, parametersSubscript, parametersStorage,1,"Parameters" , d);
}
public static void checkPrivateValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "Private",privateIndex,privateSubscript,privateStorage);
}
/**
 * getter for the Private property
 * @throws CacheException
 */
public Boolean getPrivate() throws CacheException {
	Dataholder d = mInternal.getProperty(privateIndex, privateSubscript,0, "Private");
	return  d.getBoolean();
}
/**
 * setter for the Private property.
 * @param val
 * @throws CacheException
 */
public void setPrivate(Boolean val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(privateIndex, privateSubscript, privateStorage,0,"Private" , d);
}
public static void checkSequenceNumberValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber",sequenceNumberIndex,sequenceNumberSubscript,sequenceNumberStorage);
}
/**
 * getter for the SequenceNumber property
 * @throws CacheException
 */
public Integer getSequenceNumber() throws CacheException {
	Dataholder d = mInternal.getProperty(sequenceNumberIndex, sequenceNumberSubscript,0, "SequenceNumber");
	return  d.getInteger();
}
/**
 * setter for the SequenceNumber property.
 * @param val
 * @throws CacheException
 */
public void setSequenceNumber(Integer val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(sequenceNumberIndex, sequenceNumberSubscript, sequenceNumberStorage,0,"SequenceNumber" , d);
}
public static void checkSqlNameValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "SqlName",sqlNameIndex,sqlNameSubscript,sqlNameStorage);
}
/**
 * getter for the SqlName property
 * @throws CacheException
 */
public String getSqlName() throws CacheException {
	Dataholder d = mInternal.getProperty(sqlNameIndex, sqlNameSubscript,0, "SqlName");
	return  d.getString();
}
/**
 * setter for the SqlName property.
 * @param val
 * @throws CacheException
 */
public void setSqlName(String val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(sqlNameIndex, sqlNameSubscript, sqlNameStorage,0,"SqlName" , d);
}
public static void checkSqlProcValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "SqlProc",sqlProcIndex,sqlProcSubscript,sqlProcStorage);
}
/**
 * getter for the SqlProc property
 * @throws CacheException
 */
public Boolean getSqlProc() throws CacheException {
	Dataholder d = mInternal.getProperty(sqlProcIndex, sqlProcSubscript,0, "SqlProc");
	return  d.getBoolean();
}
/**
 * setter for the SqlProc property.
 * @param val
 * @throws CacheException
 */
public void setSqlProc(Boolean val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(sqlProcIndex, sqlProcSubscript, sqlProcStorage,0,"SqlProc" , d);
}
public static void checkSqlQueryValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "SqlQuery",sqlQueryIndex,sqlQuerySubscript,sqlQueryStorage);
}
/**
 * getter for the SqlQuery property
 * @throws CacheException
 */
public String getSqlQuery() throws CacheException {
	Dataholder d = mInternal.getProperty(sqlQueryIndex, sqlQuerySubscript,0, "SqlQuery");
	return  d.getString();
}
/**
 * setter for the SqlQuery property.
 * @param val
 * @throws CacheException
 */
public void setSqlQuery(String val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(sqlQueryIndex, sqlQuerySubscript, sqlQueryStorage,0,"SqlQuery" , d);
}
public static void checkSqlViewValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "SqlView",sqlViewIndex,sqlViewSubscript,sqlViewStorage);
}
/**
 * getter for the SqlView property
 * @throws CacheException
 */
public Boolean getSqlView() throws CacheException {
	Dataholder d = mInternal.getProperty(sqlViewIndex, sqlViewSubscript,0, "SqlView");
	return  d.getBoolean();
}
/**
 * setter for the SqlView property.
 * @param val
 * @throws CacheException
 */
public void setSqlView(Boolean val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(sqlViewIndex, sqlViewSubscript, sqlViewStorage,0,"SqlView" , d);
}
public static void checkSqlViewNameValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "SqlViewName",sqlViewNameIndex,sqlViewNameSubscript,sqlViewNameStorage);
}
/**
 * getter for the SqlViewName property
 * @throws CacheException
 */
public String getSqlViewName() throws CacheException {
	Dataholder d = mInternal.getProperty(sqlViewNameIndex, sqlViewNameSubscript,0, "SqlViewName");
	return  d.getString();
}
/**
 * setter for the SqlViewName property.
 * @param val
 * @throws CacheException
 */
public void setSqlViewName(String val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(sqlViewNameIndex, sqlViewNameSubscript, sqlViewNameStorage,0,"SqlViewName" , d);
}
public static void checkTypeValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "Type",typeIndex,typeSubscript,typeStorage);
}
/**
 * getter for the Type property
 * @throws CacheException
 */
public String getType() throws CacheException {
	Dataholder d = mInternal.getProperty(typeIndex, typeSubscript,0, "Type");
	return  d.getString();
}
/**
 * setter for the Type property.
 * @param val
 * @throws CacheException
 */
public void setType(String val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(typeIndex, typeSubscript, typeStorage,0,"Type" , d);
}
public static void checkWebMethodValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "WebMethod",webMethodIndex,webMethodSubscript,webMethodStorage);
}
/**
 * getter for the WebMethod property
 * @throws CacheException
 */
public Boolean getWebMethod() throws CacheException {
	Dataholder d = mInternal.getProperty(webMethodIndex, webMethodSubscript,0, "WebMethod");
	return  d.getBoolean();
}
/**
 * setter for the WebMethod property.
 * @param val
 * @throws CacheException
 */
public void setWebMethod(Boolean val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(webMethodIndex, webMethodSubscript, webMethodStorage,0,"WebMethod" , d);
}
public static void checkparentValid(Database db) throws CacheException{
	checkZobjValid(db, CACHE_CLASS_NAME, "parent",parentIndex,parentSubscript,parentStorage);
}
/**
 * getter for the parent property
 * @throws CacheException
 */
public ClassDefinition getparent() throws CacheException {
	// Same object pattern as Parameters. A null reference gives null, and any other type fails the
	// cast.
	Dataholder d = mInternal.getProperty(parentIndex, parentSubscript,1, "parent");
	CacheObject o = d.getCacheObject();
	if(o==null) return null;
	return (ClassDefinition)o.newJavaInstance();
}
/**
 * setter for the parent property.
 * @param val
 * @throws CacheException
 */
public void setparent(ClassDefinition val) throws CacheException {
	Dataholder d = new Dataholder(val);
	mInternal.setProperty(parentIndex, parentSubscript, parentStorage,1,"parent" , d);
}
public static void sys_BuildIndices(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	// The server returns a status. parseStatus receives it instead of returning it, so the method
	// has no return value.
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices",par, 0));
}
public static void sys_BuildIndices(Database db,SList idelist) throws CacheException{
	// The overloads differ only in array length. A shorter array leaves trailing arguments out
	// entirely rather than sending them as null.
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(idelist);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices",par, 0));
}
public static void sys_CheckUnique(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique",par, 0));
}
public static void sys_CheckUnique(Database db,SList idelist) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(idelist);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique",par, 0));
}
public static String sys_ClassName(Database db,Boolean full) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(full);
	// This call yields a value rather than a status, so the result is read directly and not passed
	// to parseStatus.
	return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName",par, 0).getString();
}
public static void sys_Delete(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete",par, 0));
}
public static void sys_Delete(Database db,Oid oid) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(oid);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete",par, 0));
}
public static void sys_Delete(Database db,Oid oid,Integer concurrency) throws CacheException{
	Dataholder[] par = new Dataholder[2];
	par[0] = new Dataholder(oid);
	par[1] = new Dataholder(concurrency);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete",par, 0));
}
public static void sys_DeleteExtent(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	int[] poz = new int[0];
	// This form of runClassMethod also takes poz and returns an array. rv[0] always holds the
	// status.
	Dataholder[] rv = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",poz,par, 0);
	db.parseStatus(rv[0]);
}
public static void sys_DeleteExtent(Database db,Integer concurrency) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	int[] poz = new int[0];
	par[0] = new Dataholder(concurrency);
	Dataholder[] rv = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",poz,par, 0);
	db.parseStatus(rv[0]);
}
public static void sys_DeleteExtent(Database db,Integer concurrency,StringHolder nofdeleted) throws CacheException{
	Dataholder[] par = new Dataholder[2];
	// poz lists the 1-based argument positions whose values come back. Position 2 is par[1], so
	// its returned value lands in rv[1].
	int[] poz = new int[1];
	par[0] = new Dataholder(concurrency);
	// The holder's current value is sent as the starting value. A null holder throws
	// NullPointerException before any server call.
	par[1] = Dataholder.create(nofdeleted.value);
	poz[0] = 2;
	Dataholder[] rv = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",poz,par, 0);
	db.parseStatus(rv[0]);
	// Written back only after parseStatus returns normally, so a failing status leaves the holder
	// unchanged.
	nofdeleted.set(rv[1].getString());
}
public static void sys_DeleteExtent(Database db,Integer concurrency,StringHolder nofdeleted,StringHolder nofnotdeleted) throws CacheException{
	Dataholder[] par = new Dataholder[3];
	// With two output arguments, poz is {2, 3}. rv[1] goes to nofdeleted and rv[2] goes to
	// nofnotdeleted, in the same order as poz.
	int[] poz = new int[2];
	par[0] = new Dataholder(concurrency);
	par[1] = Dataholder.create(nofdeleted.value);
	poz[0] = 2;
	par[2] = Dataholder.create(nofnotdeleted.value);
	poz[1] = 3;
	Dataholder[] rv = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",poz,par, 0);
	db.parseStatus(rv[0]);
	nofdeleted.set(rv[1].getString());
	nofnotdeleted.set(rv[2].getString());
}
public static void sys_DeleteId(Database db,String oid) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(oid);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId",par, 0));
}
public static void sys_DeleteId(Database db,String oid,Integer concurrency) throws CacheException{
	Dataholder[] par = new Dataholder[2];
	par[0] = new Dataholder(oid);
	par[1] = new Dataholder(concurrency);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId",par, 0));
}
public static Boolean sys_Exists(Database db,Oid oid) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(oid);
	return db.runClassMethod(CACHE_CLASS_NAME, "%Exists",par, 0).getBoolean();
}
public static Boolean sys_ExistsId(Database db,String oid) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(oid);
	return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId",par, 0).getBoolean();
}
public static String sys_GetParameter(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter",par, 0).getString();
}
public static String sys_GetParameter(Database db,String parameter) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(parameter);
	return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter",par, 0).getString();
}
public static Integer sys_IsA(Database db,String class1) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(class1);
	return db.runClassMethod(CACHE_CLASS_NAME, "%IsA",par, 0).getInteger();
}
public static void sys_KillExtent(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent",par, 0));
}
public static String sys_PackageName(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName",par, 0).getString();
}
public static void sys_PurgeIndices(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices",par, 0));
}
public static void sys_PurgeIndices(Database db,SList idelist) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(idelist);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices",par, 0));
}
public static void sys_SortBegin(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",par, 0));
}
public static void sys_SortBegin(Database db,SList idelist) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(idelist);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",par, 0));
}
public static void sys_SortBegin(Database db,SList idelist,Integer idecount) throws CacheException{
	Dataholder[] par = new Dataholder[2];
	par[0] = new Dataholder(idelist);
	par[1] = new Dataholder(idecount);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",par, 0));
}
public static void sys_SortEnd(Database db) throws CacheException{
	Dataholder[] par = new Dataholder[0];
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",par, 0));
}
public static void sys_SortEnd(Database db,SList idelist) throws CacheException{
	Dataholder[] par = new Dataholder[1];
	par[0] = new Dataholder(idelist);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",par, 0));
}
public static void sys_SortEnd(Database db,SList idelist,Integer idecount) throws CacheException{
	Dataholder[] par = new Dataholder[2];
	par[0] = new Dataholder(idelist);
	par[1] = new Dataholder(idecount);
	db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",par, 0));
}
public static CacheQuery query_Extent(Database db) throws CacheException{
	// The query name is the class name joined to the query name with an underscore. It must follow
	// CACHE_CLASS_NAME if that changes.
	return new CacheQuery(db,"%Dictionary.QueryDefinition_Extent",0,0);
}
public static CacheQuery query_Summary(Database db) throws CacheException{
	return new CacheQuery(db,"%Dictionary.QueryDefinition_Summary",1,2);
}

	/**
	 * Loads by name through Class.forName. The name given is this class itself, which is already
	 * loaded when this runs.
	 */
	static Class registeredObjectClass(String name) {
		try {
			return Class.forName(name);
		} catch (java.lang.ClassNotFoundException e) {
			// Rethrown as an unchecked error so the check methods need not declare
			// ClassNotFoundException. Only the message is kept, not the cause.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
