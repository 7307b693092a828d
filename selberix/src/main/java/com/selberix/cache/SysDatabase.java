/*
 * Declares the operations that code in this package calls on a database connection beyond the
 * Database interface. These cover creating, opening, deserializing and deleting server objects,
 * fetching list and array buffers by object reference, stream, reader and writer access, and class
 * lookup and registration. They also cover reference counting. Through CacheConnectionListener the
 * same object also receives connection events.
 */
package com.selberix.cache;

import com.selberix.jdbc.CacheConnectionListener;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.CacheOutputStream;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;

import java.sql.ResultSet;

public interface SysDatabase extends Database, CacheConnectionListener {
	/**
	 * Output's Database constructor reaches this through a cast, so any Database passed there must
	 * also implement this interface.
	 */
	public CacheObject newCacheObject(String pCacheClassName) throws CacheException;
	public CacheObject newClientObject(String pCacheClassName) throws CacheException;
	public CacheObject newCacheObject(String pCacheClassName, String pKeyGenerator) throws CacheException;
	public CacheObject deserializeObject(String pCacheClassName, byte[] pSerialState) throws CacheException;
	/**
	 * The open overloads identify an object either by a byte reference or by a string id, with
	 * optional concurrency and a timeout given in seconds.
	 */
	public CacheObject openCacheObject(String pCacheClassName, byte[] pZRef) throws CacheException;
	public CacheObject openCacheObject(String pCacheClassName, byte[] pZRef, int pConcurrency) throws CacheException;
	public CacheObject openCacheObject(String pCacheClassName, byte[] pZRef, int pConcurrency, int pTimeoutSec) throws CacheException;
	public CacheObject openCacheObject(String pCacheClassName, String pId) throws CacheException;
	public CacheObject openCacheObject(String pCacheClassName, String pId, int pConcurrency) throws CacheException;
	public CacheObject openCacheObject(String pCacheClassName, String pId, int pConcurrency, int pTimeoutSec) throws CacheException;
	/**
	 * Takes the integer object reference that the buffer, map, stream, reader, writer and
	 * reference-count methods below also accept.
	 */
	public CacheObject getCacheObjectUnsafe(String pCacheClassName, int pOref) throws CacheException;
	/**
	 * The buffer getters take an oref and an index range, and the array variants add a path
	 * string; each returns Object, the same type that processObjectBuffer accepts as its buffer.
	 */
	public Object getListBuffer(int oref, int lower_index, int upper_index) throws CacheException;
	public Object getArrayBuffer(int oref, String pathString, int lower_index, int upper_index) throws CacheException;
	public Object getObjectListBuffer(int oref, int lower_index, int upper_index) throws CacheException;
	public Object getObjectArrayBuffer(int oref, String pathString, int lower_index, int upper_index) throws CacheException;
	public void processObjectBuffer(Object buf, Object target, CacheServerSensitive csens) throws CacheException;
	public void decreaseServerReferenceCount(int oref, int updcount) throws CacheException;
	public boolean existsObject(Oid oid) throws CacheException;
	public boolean existsObject(String cacheClassName, Id id) throws CacheException;
	/**
	 * The delete overloads identify the object either by Oid or by class name plus Id, with an
	 * optional timeout in seconds.
	 */
	public void deleteObject(Oid poid) throws CacheException;
	public void deleteObject(Oid poid, int pTimeoutSec) throws CacheException;
	public void deleteObject(String cacheClassName, Id id, int pTimeoutSec) throws CacheException;
	public void deleteObject(String pCacheClassName, Id pid) throws CacheException;
	public void addClass(CacheClass cClass, String pKeyVal) throws CacheException;
	public void removeClass(CacheClass cClass) throws CacheException;
	public CacheClass getCacheClass(String className) throws CacheException;
	public CacheClass getCacheClassIfLoaded(String className) throws CacheException;
	public String getCacheClassName(String clsName) throws CacheException;
	public ClassLoader getClassLoader();
	public long getProcessNumber();
	public boolean ensureInMap(int oref, String pathVal) throws CacheException;
	public void releaseFromMap(int oref) throws CacheException;
	public CacheInputStream getInputStream(int oref) throws CacheException;
	public CacheOutputStream getOutputStream(int oref) throws CacheException;
	public CacheInputStream getInputStream(CacheObject obj) throws CacheException;
	public CacheOutputStream getOutputStream(CacheObject obj) throws CacheException;
	public ResultSet getCacheResultSet(String sql) throws CacheException;
	public CacheReader getReader(int oref) throws CacheException;
	public CacheWriter getWriter(int oref) throws CacheException;
    public CacheReader getReader(CacheObject obj) throws CacheException;
    public CacheWriter getWriter(CacheObject obj) throws CacheException;
    public CacheField createCacheField(String fieldName, String alias, String fieldClsName, String fieldValue,int type, int length, int flags);
    public int getReflectionVersion() throws CacheException;
    public void onConnectionClosed();
}
