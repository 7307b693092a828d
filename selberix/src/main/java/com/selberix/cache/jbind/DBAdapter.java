/*
 * Declares the operations a server connection offers to the object binding: raw JDBC access
 * (connection, statements, streams, result sets), call profiling, object lifecycle and reference
 * counting, class metadata lookups, list and array element transfer, property reads and writes,
 * and transaction control. Most object-level calls name a server object either by an integer oref
 * or by an oid byte array. Many of them return the server's reply as a byte array for the caller
 * to decode. Failures surface as CacheException or CacheServerException.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;

import java.io.InputStream;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.Map;

public interface DBAdapter {

	public double getVersion();
	
	public boolean isNewServer();
	
	public int getReflectionVersion() throws CacheServerException;
	
	public void close(boolean put_in_cache) throws CacheServerException;

	public Connection getConnection();
	
	public CallableStatement prepareCall(String sql) throws CacheServerException;
   
    public PreparedStatement prepareStatement(String sql) throws CacheServerException;

    public Statement createStatement() throws CacheException;

    public void sendBinaryStream(String paramater, InputStream x, int length) throws CacheException;

    public void sendCharacterStream(String paramater, Reader x, int length) throws CacheException;

    public ResultSet getCacheResultSet(String classQuery) throws CacheException;

    // profiling
    public long getServerTime();
    public int getNumberServerCalls();
    /**
     * The id-taking overloads give the same measurements for one profile id, and setProfileOn and
     * setProfileOff take that same id.
     */
    public long getServerTime(int id);
    public int getNumberServerCalls(int id);
    public void setProfileOn(int id);
    public void setProfileOff(int id);

    // SerialObject
    public byte[] initDb(boolean useCache, int byte_array_size) throws CacheException;
    public byte[] destroyDb(boolean putInCache, int byte_array_size, byte[] __oid) throws CacheServerException;

    // SerialObject In
    public byte[] runMethod(int __oref, String __method_class, String __name, int[] types, Dataholder [] data_in, boolean useCache, byte [] oid, boolean silent, int later) throws CacheException;
    public void fillInput(byte[] oid) throws CacheException;
    public byte[] getOutput() throws CacheException;

    /**
     * These calls name the object by its oid and return the server's reply as bytes; openIdObj
     * instead names it by class name and ID.
     */
    public byte[] deleteObj(byte[] oid, int byte_array_size) throws CacheException;
    public byte [] openObj(byte[] oid, int byte_array_size, int index, byte[] table_name) throws CacheException;
    public byte [] openIdObj(String class_name, String ID, int byte_array_size, int index, byte[] table_name) throws CacheException;
    
    /**
     * Reference counts can be changed by oref or by oid; the oref decrease takes a count, so a
     * holder of several references can release them together.
     */
    public void increaseServerReferenceCount(int oref) throws CacheException;
	public void increaseServerReferenceCount(byte[] oid) throws CacheException;
	public void decreaseServerReferenceCount(int oref, int count) throws CacheException;
	public byte[] decreaseServerReferenceCount(byte[] oid) throws CacheException;

    // SerialObject out
    // ----------------
    public byte[] getClassAncestors( String __class_name) throws CacheServerException;
    public byte[] getQueryProcInfo(String object_name, String query_name) throws CacheServerException;
    public String getJavaPackage(String className) throws CacheServerException;
    public byte[] getClassProperties( String __class_name) throws CacheServerException;
    public byte[] getClassMethods( String __class_name) throws CacheServerException;
    public byte[] getClassQueries( String __class_name) throws CacheServerException;
    // SerialObject helper methods
    public byte[] getListElements(int oref, int start, int count) throws CacheException;
    /**
     * putListElements and putArrElements write a Java Collection or Map into the list or array
     * object given by oref, while the putObj variants take the data alone and return a reply.
     */
    public void putListElements(int oref, Collection data) throws CacheException;
    public byte[] putObjListElements(Object data) throws CacheException;
    public void putArrElements(int oref, Map data) throws CacheException;
    public byte[] putObjArrElements(Object data) throws CacheException;
    /**
     * Array elements are walked from key in the given direction, and key_byte_size is passed along
     * with the key.
     */
    public byte[] getArrayElements(int oref, String key, int direction, int key_byte_size) throws CacheException;

    //  Object cache interface
    // ----------------
    public byte[] getObjectListElements (byte[] oid, int start, int count, int byte_array_size) throws CacheException;
    /**
     * Mirrors getArrayElements, but is addressed by oid instead of oref and also takes
     * byte_array_size.
     */
    public byte[] getObjectArrayElements (byte[] oid, int direction, String key, int key_byte_size, int byte_array_size) throws CacheException;
    
    // Object cache performance test interface
    // ----------------
    public byte[] bulkLoad(byte [] oid, String parameter, String parameterValue, Object[] coll_values) throws CacheException;
    
    public byte[] transactionControl(byte[] oid, int transaction_level) throws CacheException;

    public byte[] decomposeStatus(byte[] oid) throws CacheException;
    
    /**
     * getProperty and setProperty address a property by oid plus a numeric code and its name;
     * isLiteral separates literal properties from object-valued ones, and the new value travels as
     * a Dataholder.
     */
    public byte[] getProperty(byte[] oid, int cache_prop_id, String property_name, boolean isLiteral) throws CacheException;  
    public byte[] setProperty(byte[] oid, int property_code, String property_name, boolean isLiteral,
            Dataholder value) throws CacheException;
	public boolean isConnectionClosed() throws CacheServerException;
}
