package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.Database;
import com.selberix.objects.ResultSetColumn;
import com.selberix.objects.StatusCode;
import com.selberix.objects.StatusCodeHolder;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Result set of a Cache query.
 */
public class ResultSet
  extends SysResultSet
{
  /**
   * Non-null selects the JDBC path. Null, whether after the CacheObject constructor or after
   * closeSQL, makes execute, next, getColumnCount and getString use the server methods of
   * SysResultSet instead.
   */
  protected CacheQuery m_cachequery; // query run through JDBC
  /**
   * Parameter n is stored at index n-1. The setters grow the array on demand, and any slot never
   * set stays null.
   */
  protected Dataholder m_args[] =  new Dataholder[0]; // arguments for query
  protected java.sql.ResultSet m_resultset; // JDBC result set to traverse

/**
 * @param db Instance of <j>Database</j>, the database connection.
 * @param classname class of the query
 * @param queryname name of the query
 */
  public ResultSet(Database db, String classname, String queryname) throws CacheException {
    // The superclass receives the query name as "classname:queryname", for example
    // "Sample.Person:ByName".
    super (db, classname + ":" + queryname);
    m_cachequery = new CacheQuery (db, classname, queryname);
  }

  public ResultSet (CacheObject object) throws CacheException {
    // Leaves m_cachequery null, so this instance always takes the server path. The three calls
    // below discard their results.
    super (object);
    get_className ();
    get_queryName ();
    object.getDatabase ();
  }

/**
 * @param db  Instance of <j>Database</j>, the database connection.
 * @param sql String query
 */
  public ResultSet(Database db, String sql, int type) throws CacheException {
    super (db);
    // Builds the query from SQL text. The type argument is not read.
    m_cachequery = new CacheQuery (db, sql);
  }

/**
 * @return the number of columns in ResultSet.
 */
  public int getColumnCount() throws CacheException{
    if (m_cachequery == null)
      return super._getColumnCount();
    try {
      // JDBC metadata numbers columns from 1, and the count is returned as is.
      return m_cachequery.getMetaData().getColumnCount();
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * Get the ResultSetColumns metadata
 * @return the columns of the result set
 */
  public ResultSetColumn[] getColumns() throws CacheException{
    if (m_cachequery == null) {
      // On the server path the columns come from the server methods, as getColumnCount does; they
      // give no type name.
      int count = getColumnCount();
      ResultSetColumn[] result_set_columns = new ResultSetColumn[count];
      for (int column_number = 1; column_number <= count; column_number++)
        result_set_columns[column_number - 1] = new ResultSetColumn(column_number, _getColumnName(new Integer(column_number)),
                                                                    _getColumnHeader(new Integer(column_number)), null);
      return result_set_columns;
    }
    try {
      ResultSetMetaData meta_data = m_cachequery.getMetaData();
      int count = meta_data.getColumnCount();
      ResultSetColumn[] result_set_columns = new ResultSetColumn[count];
      for (int column_number = 1; column_number <= count; column_number++) {
        String column_name = meta_data.getColumnName(column_number);
        // Column numbers start at 1 but the array starts at 0. Column 1 goes to slot 0.
        result_set_columns[column_number - 1] = new ResultSetColumn(column_number, column_name,
                                                                    meta_data.getColumnLabel(column_number),
                                                                    meta_data.getColumnTypeName(column_number));
      }
      return result_set_columns;
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

  public void finalize() throws CacheException {
    // Collection of this object therefore closes the JDBC result set and drops the query, just as
    // an explicit closeSQL does.
    closeSQL();
  }

/**
 * Clears all parameter values.
 */
  public void clearParameters(){
    // Later setters grow the array again from length zero.
    m_args = new Dataholder[0];
  }

/**
 * Set the value of a parameter of the query.
 * @param parameterindex  Index of the parameter, starting at 1.
 * @param poolvalue  Value to set the parameter to.
 * @exception com.selberix.objects.CacheException problem occurs.
 */
  public void setBoolean(int parameterindex, boolean poolvalue) throws CacheException{
    // Grows the array to exactly parameterindex slots and copies earlier values. For example,
    // setInt(3, ...) on an empty array gives length 3 with slots 0 and 1 null. An index below the
    // current length never shrinks the array, and an index of 0 or less throws
    // ArrayIndexOutOfBoundsException.
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(new Boolean(poolvalue));
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>int</j> type of data.
 */
  public void setInt(int parameterindex, int poolvalue) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(new Integer(poolvalue));
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>long</j> type of data.
 */
  public void setLong(int parameterindex, long poolvalue) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(new Long(poolvalue));
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>Date</j> type of data.
 */
  public void setDate(int parameterindex, java.sql.Date poolvalue) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(poolvalue);
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>Time</j> type of data.
 */
  public void setTime(int parameterindex, java.sql.Time poolvalue) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(poolvalue);
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>Timestamp</j> type of data.
 */
  public void setTimestamp(int parameterIndex, Timestamp timestampvalue) throws CacheException{
    if (parameterIndex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterIndex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterIndex - 1] =  new Dataholder(timestampvalue);
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>SysList</j> type of data.
 */
  public void setSysList(int parameterindex, Object sysList) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[] = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(384, sysList); // 384: list type code
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>String</j> type of data.
 */
  public void setString(int parameterindex, String value) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(value);
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>Double</j> type of data.
 */
  public void setDouble(int parameterindex, double value) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(new Double(value));
  }

/**
 * The same method as <j>setBoolean(int, boolean)</j> but for <j>BigDecimal</j> type of data.
 */
  public void setBigDecimal(int parameterindex, BigDecimal value) throws CacheException{
    if (parameterindex > m_args.length) {
      Dataholder m_args1[];
      m_args1 = new Dataholder[parameterindex];
      for (int i = 0; i < m_args.length; i++)
        m_args1[i] = m_args[i];
      m_args = m_args1;
    }
    m_args[parameterindex - 1] =  new Dataholder(value);
  }

/**
 * Executes the query with the parameters set so far.
 */
  public void execute() throws CacheException{
    if (m_cachequery == null) {
      // The server path receives the same m_args array, including any null gaps.
      super._execute(m_args);
      return;
    }
    // Replaces m_resultset, which is the only thing the typed getters read from.
    m_resultset = m_cachequery.execute(m_args);
  }

/**
 * Get the result of method execute() as the JDBC <j>ResultSet</j>.
 */
  public java.sql.ResultSet asJDBCResultSet() throws CacheException{
    if (m_resultset != null)
      return m_resultset;
    // With no JDBC result set, one is obtained from this object's zref. The zref must be a String
    // or the cast throws ClassCastException.
    return ((SysDatabase) getDatabase()).getCacheResultSet((String) getZRef());
  }

/**
 * Moves the cursor down one row from its current position.
 * @return true if the new current row is valid, false if there are no more rows.
 */

  public boolean next() throws CacheException{
    if (m_cachequery == null) {
      // The server reports its status through the holder. That status is parsed before hasNext is
      // read, so an error status throws instead of returning false.
      StatusCodeHolder message =  new StatusCodeHolder(null);
      Integer hasNext = super._next(message);
      getDatabase().parseStatus((StatusCode) message.getValue());
      // Any nonzero value from the server means a row is available.
      return hasNext.intValue() != 0;
    }
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      return m_resultset.next();
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a <j>boolean</j>.
 */
  public boolean getBoolean(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getBoolean(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getBoolean(int)</j> but by columnname.
 */
  public boolean getBoolean(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getBoolean(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a Java <j>int</j>.
 */
  public int getInt(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getInt(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getInt(int)</j> but by columnname.
 */
  public int getInt(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getInt(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a Java <j>long</j>.
 */
  public long getLong(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getLong(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getLong(int)</j> but by columnname.
 */
  public long getLong(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getLong(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a <j>java.sql.Date</j>.
 */
  public java.sql.Date getDate(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getDate(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getDate(int)</j> but by columnname.
 */
  public java.sql.Date getDate(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getDate(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a <j>java.sql.Time</j>.
 */
  public java.sql.Time getTime(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getTime(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getTime(int)</j> but by columnname.
 */
  public java.sql.Time getTime(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getTime(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a <j>java.sql.Timestamp</j>.
 */
  public java.sql.Timestamp getTimestamp(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getTimestamp(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getTimestamp(int)</j> but by columnname.
 */
  public java.sql.Timestamp getTimestamp(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getTimestamp(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a SysList built from its bytes.
 */
  public Object getSysList(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return SysListProxy.createSysList(m_resultset.getBytes(columnindex));
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getSysList(int)</j> but by columnname.
 */
  public Object getSysList(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return SysListProxy.createSysList(m_resultset.getBytes(columnName));
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a String.
 */
  public String getString(int columnindex) throws CacheException{
    if (m_cachequery == null)
      return super._getData(new Integer(columnindex));
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getString(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getString(int)</j> but by columnname.
 */
  public String getString(String columnName) throws CacheException{
    if (m_cachequery == null)
      return super._getDataByName(columnName);
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getString(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a Java <j>double</j>.
 */
  public double getDouble(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getDouble(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getDouble(int)</j> but by columnname.
 */
  public double getDouble(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getDouble(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * @param columnindex  the first column is 1, the second is 2, ...
 * @return the column value as a Java <j>BigDecimal</j>.
 */
  public BigDecimal getBigDecimal(int columnindex) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getBigDecimal(columnindex);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * The same method as <j>getBigDecimal(int)</j> but by columnname.
 */
  public BigDecimal getBigDecimal(String columnName) throws CacheException{
    try {
      if (m_resultset == null)
        throw new CacheServerException("ResultSetNotOpened");
      else
        return m_resultset.getBigDecimal(columnName);
    } catch (SQLException e) {
      throw new CacheServerException(e);
    }
  }

/**
 * Closes the result set and drops the query as well.
 */
  public void closeSQL() throws CacheException{
    // The JDBC result set is closed first. Clearing the query afterwards sends later calls to the
    // server path.
    close();
    m_cachequery = null;
  }

  public final void close() throws CacheException {
    if (m_resultset != null)
      try { m_resultset.close(); } catch (SQLException e) { throw new CacheServerException(e); }
    super.close();
  }

  public boolean isOpen() {
    // Reports only whether a JDBC result set was ever assigned. close does not clear m_resultset,
    // so this stays true after close.
    return m_resultset != null;
  }
}
