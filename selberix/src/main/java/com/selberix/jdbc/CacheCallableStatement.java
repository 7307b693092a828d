/*
 * Implements stored-procedure calls on top of the prepared-statement machinery, adding the reading
 * of output parameters and name-based access. Each getter turns a 1-based parameter number into a
 * slot in outputParameterList through getListPosition, then reads the value there, often passing
 * the matching Descriptor from the parameters vector for type-aware decoding. Every by-name method
 * first resolves the name to a number with getParameterNumber and then calls the numbered form, so
 * both share one path. Long character and binary outputs arrive as handle strings that are wrapped
 * in server-backed streams, Blobs or Clobs on serverCursorNumber. Result-set and struct outputs
 * cost an extra server round trip made while holding the connection's messageCount lock.
 */
package com.selberix.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;
import java.sql.SQLFeatureNotSupportedException;

public class CacheCallableStatement extends CachePreparedStatement implements CallableStatement {
  
  /**
   * Driver-specific descriptor type code; getObject maps a parameter of this type to a ResultSet
   * built from the oid string it holds.
   */
  protected static final int RESULT_SET_TYPE = -51;

  CacheCallableStatement(CacheConnection connection, String procedure) throws SQLException {
  	super(connection, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, procedure, null);
  }

  CacheCallableStatement(CacheConnection connection, String procedure, int rsType, long timeout) throws SQLException {
    super(connection, ResultSet.TYPE_FORWARD_ONLY, procedure, rsType, timeout);
  }
  
  CacheCallableStatement(CacheConnection connection) throws SQLException {
  	super(connection);
  }
  
  /**
   * registerOutParameter registers an output parameter; the sqlType is not
   * used
   */
  public synchronized void registerOutParameter(int parameterNumber, int sqlType)
      throws SQLException {
    // Only the parameter mode changes here: the number is first mapped through
    // getAbsoluteParameterIndex, and getListPosition later refuses any parameter whose mode does
    // not mark it as output.
    setParameterMode(getAbsoluteParameterIndex(parameterNumber));
  }

  public void registerOutParameter(int parameterNumber, int sqlType, int scale)
      throws SQLException {
    // Same mapping as the two-argument form, but the scale is stored with the mode; sqlType is
    // again ignored.
    setParameterModeAndScale(getAbsoluteParameterIndex(parameterNumber),
        scale);
  }

  public boolean wasNull() throws SQLException {
    // Reports on the most recent value read from outputParameterList, so it is only meaningful
    // right after one of the getters.
    return outputParameterList.wasNull();
  }

  public boolean getBoolean(int parameterIndex) throws SQLException {
    return outputParameterList
        .getBoolean(getListPosition(parameterIndex));
  }

  public byte getByte(int parameterIndex) throws SQLException {
    return outputParameterList
        .getOneByte(getListPosition(parameterIndex));
  }

  public short getShort(int parameterIndex) throws SQLException {
    return outputParameterList
        .getShort(getListPosition(parameterIndex));
  }

  public int getInt(int parameterIndex) throws SQLException {
    return outputParameterList.getInt(getListPosition(parameterIndex));
  }

  public long getLong(int parameterIndex) throws SQLException {
    return outputParameterList.getLong(getListPosition(parameterIndex));
  }

  public float getFloat(int parameterIndex) throws SQLException {
    // Reads through getDouble and narrows, so values outside float range or with more precision
    // than a float holds are rounded or become infinite.
    return (float) getDouble(parameterIndex);
  }

  public double getDouble(int parameterIndex) throws SQLException {
    // The descriptor comes from the raw position parameterIndex - 1 in the parameters vector,
    // while the value slot comes from getListPosition; the two can differ when some parameters are
    // skipped there.
    return outputParameterList.getDouble((Descriptor) parameters
        .elementAt(parameterIndex - 1), getListPosition(parameterIndex));
  }

  public BigDecimal getBigDecimal(int parameterIndex, int scale)
      throws SQLException {
    return outputParameterList.getBigDecimalScale(
        getListPosition(parameterIndex), scale);
  }

  public String getString(int parameterIndex) throws SQLException {
    String inString = outputParameterList.getString(
        (Descriptor) parameters.elementAt(parameterIndex - 1),
        getListPosition(parameterIndex));
    // A null output is returned as null before any type check, so no stream is opened for it.
    if (inString == null) return null;

    // check if this param is actually a clob/blob
    int sqlType = getParameterTypeAbsolute(parameterIndex);
    // For these two types the output string is a server stream handle rather than the value; its
    // bytes, taken in the platform charset, address the stream on this statement's cursor, and the
    // whole content is read back and decoded.
    if (sqlType == Types.LONGVARCHAR || sqlType == Types.LONGVARBINARY) {
      
      // this gets the clob
      CacheInputStream reader = new CacheInputStream(connection,
          inString.getBytes(), serverCursorNumber, 1);
      
      if (reader == null) return null; // this probably won't happen
      return reader.toUnicodeString();
    } else {
      return inString;
    }
  }

  public byte[] getBytes(int parameterIndex) throws SQLException {
    int parameterType = getParameterTypeAbsolute(parameterIndex);
    // Types other than the two long ones are read directly as bytes from the output list; only the
    // long types need a second read through a server stream.
    if (parameterType != Types.LONGVARCHAR && parameterType != Types.LONGVARBINARY) {
      return outputParameterList.getByte(
          (Descriptor) parameters.elementAt(parameterIndex - 1),
          getListPosition(parameterIndex));
    }
    
    // The handle is read as a string and then streamed whole with toByte, so a large server stream
    // is fully loaded into memory.
    String inString = outputParameterList.getString(
        (Descriptor) parameters.elementAt(parameterIndex - 1),
        getListPosition(parameterIndex));
    if (inString == null) return null;
    
    CacheInputStream reader = new CacheInputStream(connection,
        inString.getBytes(), serverCursorNumber, 1);
    if (reader == null) return null; // this probably won't happen
    return reader.toByte();
  }

  public Date getDate(int parameterIndex) throws SQLException {
    return outputParameterList.getDate(getListPosition(parameterIndex));
  }

  public Time getTime(int parameterIndex) throws SQLException {
    return outputParameterList.getTime(getListPosition(parameterIndex));
  }

  public Timestamp getTimestamp(int parameterIndex) throws SQLException {
    return outputParameterList.getTimestamp(getListPosition(parameterIndex));
  }

  public synchronized Object getObject(int parameterIndex) throws SQLException {
    Descriptor descriptor = (Descriptor) parameters.elementAt(parameterIndex - 1);
    int listPosition = getListPosition(parameterIndex);
    // The Java type returned depends on the descriptor's type code, not on what was registered;
    // for example an INTEGER output yields getIntegerWrapper's result, a LONGVARCHAR one yields a
    // Reader, and any unlisted code falls back to the string form.
    switch (descriptor.type) {
    case Types.DOUBLE:
      return outputParameterList.getDoubleWrapper(descriptor, listPosition);

    case Types.NUMERIC:
      return outputParameterList.getBigDecimal(descriptor, listPosition);
    case Types.BIT:
      return outputParameterList.getBooleanWrapper(listPosition);

    case Types.TINYINT:
    case Types.SMALLINT:
      return outputParameterList.getIntegerWrapper(listPosition);

    case Types.VARCHAR:
      return outputParameterList.getString(descriptor, listPosition);

    case Types.VARBINARY:
    case Types.BINARY:
      return outputParameterList.getByte(listPosition);

    case Types.BIGINT:
      return outputParameterList.getLongWrapper(listPosition);

    case Types.INTEGER:
      return outputParameterList.getIntegerWrapper(listPosition);

    case Types.DATE:
      return outputParameterList.getDate(listPosition);

    case Types.TIME:
      return outputParameterList.getTime(listPosition);

    case Types.TIMESTAMP:
      return outputParameterList.getTimestamp(listPosition);

    case Types.LONGVARCHAR:
      // Long types come back as streams, not as values, so the returned object must be read before
      // the statement's cursor is reused.
      return getCharacterStream(parameterIndex);

    case Types.LONGVARBINARY:
      return getBinaryStream(parameterIndex);
      
    // The value is an oid; getResultSet opens a new server cursor for it, and a null oid yields
    // null.
    case RESULT_SET_TYPE:
      return getResultSet(outputParameterList.getString(descriptor, listPosition));

    case Types.STRUCT: // structured type - return an object
      // fetchStruct makes a round trip on this statement's own cursor and returns whatever the
      // object factory deserializes.
      return fetchStruct(outputParameterList.getString(descriptor, listPosition));
      
    default:
      return outputParameterList.getString(descriptor, listPosition);
    }
  }

  protected final synchronized void prepare(String sql, int rsType, long timeout) throws SQLException {
    preparse(sql, rsType, timeout);
  	// getCachedInfo is checked with sqlText after preparse has run; when it reports true, the call
  	// to prepareStoredProcedure is skipped.
  	if (getCachedInfo(sqlText)) {
  		return;
  	}
  	prepareStoredProcedure();
  }

  protected final synchronized void prepare(String sql) throws SQLException {
    preparse(sql);
  	if (getCachedInfo(sqlText)) {
  		return;
  	}
    prepareStoredProcedure();
  }

  private int getListPosition(int parameterIndex) throws SQLException {
    // Rejects numbers past the end of the parameter list; all failures in this method use state
    // S1093 with vendor code 466.
    if (parameterIndex > parameters.size()) {
    	throw new SQLException("Invalid parameter number", "S1093", 466);
    }
    
    // When hasReturnValue is 2, parameter 1 is the return value at slot 0, and it must have been
    // registered as output before it can be read.
    if (parameterIndex == 1 && hasReturnValue == 2) {
      // see if retval is registered
      if (!isOutParameter(0)) {
      	throw new SQLException("Invalid parameter number", "S1093", 466);
      }
      return 0;
    }

    // Walks the parameters, counting only those whose mode is below 5, and returns the slot of the
    // parameterIndex-th one. Example: modes [1, 5, 2] and parameterIndex 2 give counter 0 (count
    // 0, no match, count becomes 1), counter 1 skipped, counter 2 matching count 1, so slot 2 is
    // returned if it is an output.
    int skipCount = 0;
    for (int counter = 0; counter < parameters.size(); counter++) {
      // Parameters with mode 5 or higher never count toward the position and can never be returned
      // from this loop.
      if (getParameterMode(counter) < 5) {
        if (skipCount == parameterIndex - 1) {
          if (!isOutParameter(counter)) {
          	throw new SQLException("Invalid parameter number", "S1093", 466);
          }
          return counter;
        }
        skipCount++;
      }
    }
    // Reached for parameterIndex 0 or below, since skipCount never equals a negative target, and
    // for numbers beyond the counted parameters.
    throw new SQLException("Invalid parameter number", "S1093", 466);
  }


  // getParameterNumber searches the parameter list for the parameter with the
  // given name and returns its 1-based parameter number
  private int getParameterNumber(String parameterName) throws SQLException {
    for (int counter = 0; counter < parameters.size(); counter++) {
      // Matching ignores case and the first hit wins, so duplicate names always resolve to the
      // earlier parameter; a null name throws NullPointerException here once the list is
      // non-empty.
      if (parameterName.equalsIgnoreCase(((Parameter) parameters.elementAt(counter)).name)) {
        return counter + 1;
      }
    }
    throw new SQLException("No such parameter: " + parameterName, "S1093", 466);
  }

  private synchronized ResultSet getResultSet(String oid) throws SQLException {
  	// A fresh forward-only, read-only statement carries the result set so that it gets its own
  	// cursor, separate from this one.
  	if (oid == null) return null;
    CacheStatement statement = new CacheStatement(connection, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, null);

    // Holding this lock keeps the cursor-number increment, the request and the matching reply read
    // together against any other code locking the same messageCount object.
    synchronized (connection.messageCount) {
      statement.serverCursorNumber = ++connection.nextServerCursorNumber;
      statement.output.wire.writeHeader(statement.serverCursorNumber, CacheConnection.GET_CACHE_RESULT_SET_OBJECT);
      statement.output.wire.set(oid);
      statement.output.wire.set(0);
      statement.output.send(connection.messageCount.getCount());

      int returnValue = statement.input.readHeader(statement.serverCursorNumber, 0, 100);
      // A reply code of 100 marks the new statement's fetching as done before its column metadata
      // is read.
      if (returnValue == 100) statement.fetchDone = true;
      // Column information must be read from the reply before the CacheResultSet is built, since
      // it describes the rows the result set will return.
      statement.columnInfo(statement.input.wire);
    }
    return new CacheResultSet(statement, oid);
  }

  private synchronized Object fetchStruct(String oid) throws SQLException {
	Object result;
    synchronized (connection.messageCount) {
      // Unlike getResultSet, this uses the connection's shared out and in messages and this
      // statement's existing cursor number rather than allocating a new cursor.
      connection.outMessage.wire.writeHeader(serverCursorNumber, CacheConnection.GET_STRUCT_OBJECT);
      connection.outMessage.wire.set(oid);
      connection.outMessage.send(connection.messageCount.getCount());

      connection.inMessage.readHeader(serverCursorNumber, 0, 0);
      
      // The struct is decoded straight from the reply wire by the object factory of the registered
      // database, still inside the lock.
      result = connection.registerDatabase().getObjectFactory(connection).deserialize(connection.inMessage.wire);
    }
    
    return result;
  }

  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    return outputParameterList.getBigDecimal(
        (Descriptor) parameters.elementAt(parameterIndex - 1),
        getListPosition(parameterIndex));
  }

  public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
    return outputParameterList.getDate(getListPosition(parameterIndex), cal);
  }

  public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
    return outputParameterList.getTime(getListPosition(parameterIndex), cal);
  }

  public Timestamp getTimestamp(int parameterIndex, Calendar cal)
      throws SQLException {
    return outputParameterList.getTimestamp(
        getListPosition(parameterIndex), cal);
  }

  public void registerOutParameter(int parameterIndex, int sqlType,
      String typeName) throws SQLException {
	  
	// These four type codes are refused with IM001 before anything is recorded; for any other code
	// typeName is ignored.
	if (sqlType == Types.DISTINCT || sqlType == Types.JAVA_OBJECT ||
			sqlType == Types.REF || sqlType == Types.STRUCT) {
		  throw new SQLException("Type not supported: "+sqlType, "IM001");
	}
	  
    registerOutParameter(parameterIndex, sqlType);
  }

  public Array getArray(int parameterIndex) throws SQLException {
	  throw new SQLException("Not supported", "IM001");
  }

  public Ref getRef(int parameterIndex) throws SQLException {
    throw new SQLException("Not supported", "IM001");
  }

  public Object getObject(int parameterIndex, Map map) throws SQLException {
	  throw new SQLException("Not supported", "IM001");
  }

  public Blob getBlob(int parameterIndex) throws SQLException {
	  // The type is checked before the value is read, so a non-LONGVARBINARY parameter fails with
	  // 07006 even if its value is null.
	  if (getParameterTypeAbsolute(parameterIndex) != Types.LONGVARBINARY) {
		  throw new SQLException("Restricted data type attribute violation", "07006", 7006);
	  }
	  String inString = outputParameterList.getString(
			  (Descriptor) parameters.elementAt(parameterIndex - 1),
			  getListPosition(parameterIndex));
	  if (inString == null) return null;

	  // The handle string's bytes address the server stream; this CacheBlob constructor queries
	  // the stream size with getSPStreamSize before returning.
	  CacheBlob blob = new CacheBlob(connection, inString.getBytes(), serverCursorNumber);
	  // A handle for an empty server stream sets the input wire's null flag and yields null
	  // instead of a Blob.
	  if (blob.isNull()) {
		  input.wire.isNull = true;
		  return null;
	  }
	  return blob;
  }

  public Clob getClob(int parameterIndex) throws SQLException {
	  if (getParameterTypeAbsolute(parameterIndex) != Types.LONGVARCHAR) {
		  throw new SQLException("Restricted data type attribute violation", "07006", 7006);
	  }
	  String inString = outputParameterList.getString(
			  (Descriptor) parameters.elementAt(parameterIndex - 1),
			  getListPosition(parameterIndex));
	  if (inString == null) return null;

	  CacheClob clob = new CacheClob(connection, inString.getBytes(), serverCursorNumber);
	  if (clob.isNull()) {
		  input.wire.isNull = true;
		  return null;
	  }
	  return clob;
  }
  
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
	  // Goes through the numbered form, so the resolved number is also mapped through
	  // getAbsoluteParameterIndex there.
	  registerOutParameter(getParameterNumber(parameterName), sqlType);
  }

  public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
	  registerOutParameter(getParameterNumber(parameterName), sqlType, scale);
  }

  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
	  registerOutParameter(getParameterNumber(parameterName), sqlType, typeName);
  }

  public void setNull(String parameterName, int sqlType) throws SQLException {
	  // Each by-name setter resolves the name once and delegates to the inherited numbered setter;
	  // an unknown name throws S1093 before any value is bound.
	  setNull(getParameterNumber(parameterName), sqlType);
  }

  public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
	  setNull(getParameterNumber(parameterName), sqlType, typeName);
  }

  public void setBoolean(String parameterName, boolean x) throws SQLException {
	  setBoolean(getParameterNumber(parameterName), x);
  }

  public void setByte(String parameterName, byte x) throws SQLException {
	  setByte(getParameterNumber(parameterName), x);
  }

  public void setShort(String parameterName, short x) throws SQLException {
	  setShort(getParameterNumber(parameterName), x);
  }

  public void setInt(String parameterName, int x) throws SQLException {
	  setInt(getParameterNumber(parameterName), x);
  }

  public void setLong(String parameterName, long x) throws SQLException {
	  setLong(getParameterNumber(parameterName), x);
  }

  public void setFloat(String parameterName, float x) throws SQLException {
	  setFloat(getParameterNumber(parameterName), x);
  }

  public void setDouble(String parameterName, double x) throws SQLException {
	  setDouble(getParameterNumber(parameterName), x);
  }

  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
	  setBigDecimal(getParameterNumber(parameterName), x);
  }

  public void setString(String parameterName, String x) throws SQLException {
	  setString(getParameterNumber(parameterName), x);
  }

  public void setBytes(String parameterName, byte[] x) throws SQLException {
	  setBytes(getParameterNumber(parameterName), x);
  }

  public void setDate(String parameterName, Date x) throws SQLException {
	  setDate(getParameterNumber(parameterName), x);
  }

  public void setTime(String parameterName, Time x) throws SQLException {
	  setTime(getParameterNumber(parameterName), x);
  }

  public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
	  setTimestamp(getParameterNumber(parameterName), x);
  }

  public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
	  setAsciiStream(getParameterNumber(parameterName), x, length);
  }

  public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
	  setBinaryStream(getParameterNumber(parameterName), x, length);
  }

  public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
	  setObject(getParameterNumber(parameterName), x, targetSqlType, scale);
  }

  public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
	  setObject(getParameterNumber(parameterName), x, targetSqlType);
  }

  public void setObject(String parameterName, Object x) throws SQLException {
	  setObject(getParameterNumber(parameterName), x);
  }

  public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
	  setCharacterStream(getParameterNumber(parameterName), reader, length);
  }

  public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
	  setDate(getParameterNumber(parameterName), x, cal);
  }

  public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
	  setTime(getParameterNumber(parameterName), x, cal);
  }

  public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
	  setTimestamp(getParameterNumber(parameterName), x, cal);
  }

  public String getString(String parameterName) throws SQLException {
	  // The resolved number then passes through getListPosition, so naming a parameter that is not
	  // a registered output fails with S1093.
	  return getString(getParameterNumber(parameterName));
  }

  public boolean getBoolean(String parameterName) throws SQLException {
	  return getBoolean(getParameterNumber(parameterName));
  }

  public byte getByte(String parameterName) throws SQLException {
	  return getByte(getParameterNumber(parameterName));
  }

  public short getShort(String parameterName) throws SQLException {
	  return getShort(getParameterNumber(parameterName));
  }

  public int getInt(String parameterName) throws SQLException {
	  return getInt(getParameterNumber(parameterName));
  }

  public long getLong(String parameterName) throws SQLException {
	  return getLong(getParameterNumber(parameterName));
  }

  public float getFloat(String parameterName) throws SQLException {
	  return getFloat(getParameterNumber(parameterName));
  }

  public double getDouble(String parameterName) throws SQLException {
	  return getDouble(getParameterNumber(parameterName));
  }

  public byte[] getBytes(String parameterName) throws SQLException {
	  return getBytes(getParameterNumber(parameterName));
  }

  public Date getDate(String parameterName) throws SQLException {
	  return getDate(getParameterNumber(parameterName));
  }

  public Time getTime(String parameterName) throws SQLException {
	  return getTime(getParameterNumber(parameterName));
  }

  public Timestamp getTimestamp(String parameterName) throws SQLException {
	  return getTimestamp(getParameterNumber(parameterName));
  }

  public Object getObject(String parameterName) throws SQLException {
	  return getObject(getParameterNumber(parameterName));
  }

  public BigDecimal getBigDecimal(String parameterName) throws SQLException {
	  return getBigDecimal(getParameterNumber(parameterName));
  }

  public Date getDate(String parameterName, Calendar cal) throws SQLException {
	  return getDate(getParameterNumber(parameterName), cal);
  }

  public Time getTime(String parameterName, Calendar cal) throws SQLException {
	  return getTime(getParameterNumber(parameterName), cal);
  }

  public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
	  return getTimestamp(getParameterNumber(parameterName), cal);
  }

  public Blob getBlob(String parameterName) throws SQLException {
	  return getBlob(getParameterNumber(parameterName));
  }

  public Clob getClob(String parameterName) throws SQLException {
	  return getClob(getParameterNumber(parameterName));
  }

  public URL getURL(String parameterName) throws SQLException {
	  // URL, array, ref and map-based getters are unsupported and throw a plain SQLException with
	  // state IM001.
	  throw new SQLException("Not supported", "IM001");
  }

  public Array getArray(String parameterName) throws SQLException {
	  throw new SQLException("Not supported", "IM001");
  }

  public Ref getRef(String parameterName) throws SQLException {
	  throw new SQLException("Not supported", "IM001");
  }

  public Object getObject(String parameterName, Map map) throws SQLException {
	  throw new SQLException("Not supported", "IM001");
  }

  public URL getURL(int parameterIndex) throws SQLException {
	  throw new SQLException("Not supported", "IM001");
  }

  public void setURL(String parameterName, URL url) throws SQLException {
	  throw new SQLException("Not supported", "IM001");
  }

  public synchronized InputStream getBinaryStream(int parameterIndex) throws SQLException {
	  String inString = outputParameterList.getString(
			  (Descriptor)parameters.elementAt(parameterIndex - 1),
			  getListPosition(parameterIndex));
	  if (inString == null) return null;
	  CacheInputStream reader;
	  // The value is read and null-checked before the type switch, so a null output of an
	  // unsupported type returns null instead of throwing 07006.
	  int sqlType = getParameterTypeAbsolute(parameterIndex);
	  switch (sqlType) {
	  case Types.LONGVARBINARY:
	  case Types.LONGVARCHAR:
	      reader = new CacheInputStream(connection, inString.getBytes(), serverCursorNumber, 1);
	      break;
	  case Types.VARBINARY:
	      // VARBINARY bytes are fetched again through getBytes and wrapped in a local stream
	      // bounded by the wire's maximum field size.
	      reader = new CacheInputStream(getBytes(parameterIndex), 1, sqlType, input.wire.getMaxFieldSize());
	      break;
	  default:
		  throw new SQLException("Restricted data type attribute violation", "07006", 7006);
	  }
	  // An empty stream sets the input wire's null flag and returns null rather than an empty
	  // stream.
	  if (reader.isNull()) {
		  input.wire.isNull = true;
		  return null;
	  }
	  return reader;
  }

  public synchronized Reader getCharacterStream(int parameterIndex) throws SQLException {
	  String inString = outputParameterList.getString(
			  (Descriptor)parameters.elementAt(parameterIndex - 1),
			  getListPosition(parameterIndex));
	  if (inString == null) return null;
	  CacheReader reader;
	  // As with getBinaryStream, the null check comes before the type check, so unsupported types
	  // throw only when the value is present.
	  switch (getParameterTypeAbsolute(parameterIndex)) {
	  case Types.LONGVARBINARY:
	  case Types.LONGVARCHAR:
		  reader = new CacheReader(connection, inString.getBytes(), serverCursorNumber);
      	  break;
	  case Types.VARCHAR:
	  case Types.VARBINARY:
		  // Short types are wrapped in memory from the string already read, with no further server
		  // traffic.
		  reader = new CacheReader(inString);
		  break;
	  default:
		  throw new SQLException("Restricted data type attribute violation", "07006", 7006);
	  }
	  if (reader.isNull()) {
		  input.wire.isNull = true;
		  return null;
	  }
	  return reader;
  }


  /*------------ JDBC 4: by-name forms go through getParameterNumber ------------*/

  public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
    Object o = getObject(parameterIndex);
    // No conversion is attempted: null passes through, and any object that is not already an
    // instance of type fails with 07006.
    if (o == null || type.isInstance(o))
      return type.cast(o);
    throw new SQLException("Cannot convert parameter " + parameterIndex + " to " + type.getName(), "07006", 7006);
  }

  public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
    return getObject(getParameterNumber(parameterName), type);
  }

  public String getNString(int parameterIndex) throws SQLException {
    // No national-character handling is applied; the result is the same as getString.
    return getString(parameterIndex);
  }

  public String getNString(String parameterName) throws SQLException {
    return getString(getParameterNumber(parameterName));
  }

  public Reader getNCharacterStream(int parameterIndex) throws SQLException {
    return getCharacterStream(parameterIndex);
  }

  public Reader getNCharacterStream(String parameterName) throws SQLException {
    return getCharacterStream(getParameterNumber(parameterName));
  }

  public Reader getCharacterStream(String parameterName) throws SQLException {
    return getCharacterStream(getParameterNumber(parameterName));
  }

  public RowId getRowId(int parameterIndex) throws SQLException {
    // Unlike the older unsupported getters, the newer ones throw SQLFeatureNotSupportedException,
    // which callers can catch on its own.
    throw new SQLFeatureNotSupportedException("getRowId");
  }

  public RowId getRowId(String parameterName) throws SQLException {
    throw new SQLFeatureNotSupportedException("getRowId");
  }

  public NClob getNClob(int parameterIndex) throws SQLException {
    throw new SQLFeatureNotSupportedException("getNClob");
  }

  public NClob getNClob(String parameterName) throws SQLException {
    throw new SQLFeatureNotSupportedException("getNClob");
  }

  public SQLXML getSQLXML(int parameterIndex) throws SQLException {
    throw new SQLFeatureNotSupportedException("getSQLXML");
  }

  public SQLXML getSQLXML(String parameterName) throws SQLException {
    throw new SQLFeatureNotSupportedException("getSQLXML");
  }

  public void setNString(String parameterName, String value) throws SQLException {
    // Delegates to the inherited numbered setter after name resolution, like the earlier by-name
    // setters.
    setNString(getParameterNumber(parameterName), value);
  }

  public void setBlob(String parameterName, Blob x) throws SQLException {
    setBlob(getParameterNumber(parameterName), x);
  }

  public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
    setBlob(getParameterNumber(parameterName), x, length);
  }

  public void setBlob(String parameterName, InputStream x) throws SQLException {
    setBlob(getParameterNumber(parameterName), x);
  }

  public void setClob(String parameterName, Clob x) throws SQLException {
    setClob(getParameterNumber(parameterName), x);
  }

  public void setClob(String parameterName, Reader x, long length) throws SQLException {
    setClob(getParameterNumber(parameterName), x, length);
  }

  public void setClob(String parameterName, Reader x) throws SQLException {
    setClob(getParameterNumber(parameterName), x);
  }

  public void setNClob(String parameterName, NClob x) throws SQLException {
    setNClob(getParameterNumber(parameterName), x);
  }

  public void setNClob(String parameterName, Reader x, long length) throws SQLException {
    setNClob(getParameterNumber(parameterName), x, length);
  }

  public void setNClob(String parameterName, Reader x) throws SQLException {
    setNClob(getParameterNumber(parameterName), x);
  }

  public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
    setAsciiStream(getParameterNumber(parameterName), x, length);
  }

  public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
    setAsciiStream(getParameterNumber(parameterName), x);
  }

  public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
    setBinaryStream(getParameterNumber(parameterName), x, length);
  }

  public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
    setBinaryStream(getParameterNumber(parameterName), x);
  }

  public void setCharacterStream(String parameterName, Reader x, long length) throws SQLException {
    setCharacterStream(getParameterNumber(parameterName), x, length);
  }

  public void setCharacterStream(String parameterName, Reader x) throws SQLException {
    setCharacterStream(getParameterNumber(parameterName), x);
  }

  public void setNCharacterStream(String parameterName, Reader x, long length) throws SQLException {
    setNCharacterStream(getParameterNumber(parameterName), x, length);
  }

  public void setNCharacterStream(String parameterName, Reader x) throws SQLException {
    setNCharacterStream(getParameterNumber(parameterName), x);
  }

  public void setRowId(String parameterName, RowId x) throws SQLException {
    setRowId(getParameterNumber(parameterName), x);
  }

  public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
    setSQLXML(getParameterNumber(parameterName), x);
  }
}
