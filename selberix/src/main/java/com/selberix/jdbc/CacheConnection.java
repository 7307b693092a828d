package com.selberix.jdbc;

import com.selberix.MachineInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLXML;
import java.sql.Struct;
import java.sql.SQLClientInfoException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.concurrent.Executor;

/**
 * JDBC connection over one socket. Each request in this class is written as header, payload and
 * send with the next message number while holding the messageCount lock. Any reply is read under
 * that same lock, so concurrent callers do not interleave requests or take each other's replies.
 */
public class CacheConnection implements Connection {

  /////////////////////////////////////////////////////////////////////////////
  // member variables
  /////////////////////////////////////////////////////////////////////////////

  /** Connections pool of Statements */
  private Vector statementPool;

  /** Pool of prepared statements */
  private Vector preparedStatementPool;

  /** Pool of callable statements */
  private Vector callableStatementPool;

  /** Cached prepares keyed on server cursor number */
  protected HashMap cachedPrepares;

  /** Used to assign uniques numbers to current prepares */
  protected int nextServerCursorNumber;

  /** JDBC log file */
  public LogFileStream logFile;

  /** The InStream */
  protected InStream inMessage;

  /** The OutStream */
  protected OutStream outMessage;

  /** The version of Cache */
  protected String serverVersion;

  /** The id of the job running this connection. */
  protected long cacheJobNumber;

  /** Are delimited ids allowed 0 or 1 (value returned from server) */
  protected int delimitedIds;

  /** URL of the server that is being connected to */
  protected String url;

  /** User name for the connection */
  protected String user;

  /** message count (every request is numbered sequentially */
  protected MessageCount messageCount;

  /** TCP/IP socket for communication with Cache server */
  private Socket socket;

  /** Socket InputStream */
  protected InputStream inputStream;

  /** Socket OutputStream */
  protected OutputStream outputStream;

  /** Protocol version */
  protected int protocolVersion;

  /** Used to keep track of current isolation level. */
  protected int isolationLevel;

  /** Isolation levels supported */
  protected int supportedIsolationLevels;

  /** string with description of server encoding */
  protected String serverLocale;

  private String password;

  /**
   * Stays true from init until connect finishes the login, and is true again after close. A
   * connection whose connect failed therefore stays closed.
   */
  private boolean closed;

  private boolean autoCommit;

  private boolean isReadOnly;

  /**
   * Non-null only for connections handed out by a pool. For those, close resets and releases the
   * connection instead of disconnecting it.
   */
  protected CachePooledConnection pooled;

  /** Warnings associated with this connection */
  private SQLWarning warnings;

  protected boolean isUnicodeServer;

  protected HashMap prePreparseCache;

  private static final int PRE_PREPARSE_CACHE_MAX_SIZE = 50;

  private int securityLevel;

  private String principalName;
  
  private RegisteredDatabases registeredDatabases;

  /**
   * The version this client offers in the handshake. After connect, protocolVersion holds the
   * version the server answered, and every version test uses that value.
   */
  protected final static int PROTOCOL_VERSION = 39;

  /////////////////////////////////////////////////////////////////////////////
  // Inner classes
  /////////////////////////////////////////////////////////////////////////////

  final class MessageCount {
    // number of messages have been sent over this connection.
    protected int count = -1;

    /** returns a unique number for this server channel. */
    final synchronized int getCount() {
      // Pre-increment from -1 makes the first message of a session number 0, which is the
      // handshake. closePooledConnection sets count back to -1, so the reset message is number 0
      // again.
      return ++count;
    }
  }

  /**
   * Preparsed SQL kept per parameter string. The parameters Vector is cloned so that later changes
   * to the caller's Vector do not alter the entry. The clone is shallow, and parameters must not
   * be null.
   */
  final class CachedSQL {
    // sql text need to be preparse and executed
    protected String sqlText;

    // type of the statement (stored procedure, prepared statemenet, statement)
    protected int statementType;

    protected int hasReturnValue;

    // list of parameters 
    protected Vector parameters;

    protected int resultSetConcurrency;
    
    CachedSQL(String sqlText, int statementType, 
              int hasReturnValue, Vector parameters, 
              int resultSetConcurrency) {
      this.sqlText = sqlText;
      this.statementType = statementType;
      this.hasReturnValue = hasReturnValue;
      this.parameters = (Vector) parameters.clone();
      this.resultSetConcurrency = resultSetConcurrency;
    }
  }

  /**
   * A prepared query known to the server, keyed in cachedPrepares by its server cursor number.
   * ownedBy is the statement currently executing it, or null when the entry may be evicted.
   */
  final class CachedPrepare {
    // server cursor number of the prepared query
    protected int serverCursorNumber; 

    // current owner of serverCursorNumber
    protected Statement ownedBy;

    // sql text of prepared statement / stored procedure
    protected String sqlText; 

    // type of the statement (stored procedure, prepared statemenet, statement)
    protected int statementType;

    protected int hasReturnValue;

    // list of parameters 
    protected Vector parameters;

    // columns in case of stored procedure query
    protected Vector columns; 

    CachedPrepare(String sqlText, int serverCursorNumber, Statement ownedBy, 
                  Vector columns, Vector parameters, int statementType,
                  int hasReturnValue) {
      this.sqlText = sqlText;
      this.serverCursorNumber = serverCursorNumber;
      this.ownedBy = ownedBy;
      // columns is optional and stays null when absent. parameters is always cloned and must not
      // be null.
      if (columns != null) {
        this.columns = (Vector) columns.clone();
      }
      this.parameters = (Vector) parameters.clone();
      this.statementType = statementType;
      this.hasReturnValue = hasReturnValue;
    }
  }

  protected CacheConnection(String url, String host, int port, 
      String namespace, String logFile, String applicationName, 
      boolean tcp_nodelay, 
      Properties props, String user, String password) throws SQLException {
    init();

    this.url = url;
    // When a security level is given, a principal name is required and user and password are not
    // taken at all. A non-numeric level fails with NumberFormatException.
    String val = props.getProperty("connection security level");
    if (val != null) {
      securityLevel = Integer.parseInt(val);
      principalName = props.getProperty("service principal name");
      if (principalName == null) {
        throw new SQLException(
            "No Service Principal Name: Connection Security Level is: " + securityLevel
        );
      }
    } else {
      if (user != null) {
        this.user = user;
      } else {
        this.user = props.getProperty("user");
      }
      if (password != null) {
        this.password = password;
      } else {
        this.password = props.getProperty("password");
      }
    }

    // A log file that cannot be opened does not stop the connection; logging is simply off.
    if (logFile != null) {
      try {
        this.logFile = new LogFileStream(logFile);
      } catch (IOException e) {
        // continue without a log file
        this.logFile = null;
      }
    }

    if (!closed) {
      return; 
    }

    connect(host, port, namespace, applicationName, 0, tcp_nodelay, props);
  }

  /** 
   * Connects to the server.
   * 
   * @param   host name of the host that Cache is running on
   * @param   port that Cache is listening to
   * @param   namespace namespace we will use
   * @param   user     user name for connection
   * @param   password password used to connect
   * @param   out      calling driver's PrintWriter;
   *                 output written on driver's PrintWriter
   */
  protected CacheConnection(String url, String host, int port, 
      String namespace, String user, String password, String applicationName, 
      PrintWriter out, int timeout, boolean tcp_nodelay, 
      CachePooledConnection pooled, int securityLevel, 
      String principalName) throws SQLException {
    init();

    this.securityLevel = securityLevel;
    this.principalName = principalName;

    this.url = url;
    this.user = user;
    this.password = password;
    this.pooled = pooled;

    if (out != null) {
      try {
        this.logFile = new LogFileStream(out);
      } catch (IOException e) {
        // continue without a log file
        this.logFile = null;
      }
    }

    // props is null here, so socket options and a read committed request from properties do not
    // apply. Only timeout and tcp_nodelay take effect.
    connect(host, port, namespace, applicationName, timeout, tcp_nodelay, null);
  }

  /** 
   * Constructor for already opened message streams and socket.
   * 
   * @param   socketObj is the Cache TCP/IP socket 
   * @param   out    logfile (LogFileStream)
   */
  public CacheConnection(
    Object inObject, Object outObject, Object socketObj, String nameSpace, 
    Object out) throws Exception{
    // Wraps streams and a socket that are already open. No handshake or login is done, and the
    // connection is marked open directly with read uncommitted isolation.
    init();
    closed = false;
    isolationLevel = TRANSACTION_READ_UNCOMMITTED;
    url = "jdbc:Cache://localhost:1972/" + nameSpace;
    socket = (Socket) socketObj;
    logFile = (LogFileStream) out;
    this.user = "_SYSTEM";
    this.password = "sys";
    inputStream = ((InStream)inObject).inputStream;
    outputStream = ((OutStream)outObject).outputStream;
    inMessage = (InStream)inObject;
    outMessage = (OutStream)outObject;
  } 

  // caches the preparsed SQL while the cache has room
  protected void addPrePreparseCache(
    String parameterString, String sqlText, int statementType, 
    int hasReturnValue, Vector parameters, int resultSetConcurrency) {
    // Once 50 entries are held, new entries are dropped rather than evicting old ones, and an
    // existing key is not replaced either. Below the cap, a repeated key overwrites its entry.
    if (prePreparseCache.size() < PRE_PREPARSE_CACHE_MAX_SIZE) {
      prePreparseCache.put(parameterString, 
                           new CachedSQL(sqlText, 
                             statementType, hasReturnValue, parameters,
                             resultSetConcurrency));
    }
  }

  /**
   * Resets every field to its pre-connect state. closed starts true, so methods that check it
   * refuse until connect succeeds.
   */
  private void init() {
    closed = true;
    autoCommit = true;
    isReadOnly = false;
    protocolVersion = PROTOCOL_VERSION;
    securityLevel = 0;
    principalName = null;
    registeredDatabases = null;
    statementPool = new Vector();
    preparedStatementPool = new Vector(); 
    callableStatementPool = new Vector();
    cachedPrepares = new HashMap();
    nextServerCursorNumber = 0;
    inMessage = null;
    outMessage = null;
    warnings = null;
    serverVersion = null;
    cacheJobNumber = -1;
    serverLocale = null;
    isUnicodeServer = false;
    pooled = null;
    delimitedIds = 0;
    url = null;
    user = null;
    password = null;
    messageCount = new MessageCount();
    socket = null;
    logFile = null;
    prePreparseCache = new HashMap();
  }

  /** Creates a Statement object for sending
   *  SQL statements to the database.  SQL statements without parameters
   *  are normally executed using Statement objects. An implementation
   *  of DBMS should create SQL Statement objects only if an application
   *  uses 3.0 features,such as scrollable ResultSets or the ability
   *  to specify ResultSet holdability.
   *
   */ 
  public Statement createStatement () throws SQLException {
    return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }


  /** 
   * Creates a PreparedStatement object for sending 
   * parameterized SQL statements to the database, which will then
   * be precompiled by the server.  This method should be used until
   * version 3.0 specific features (such as scrollable ResultSets)
   * are needed, at which point it is more efficient to use 
   * prepareStatement(String sql, int resultSetType, int concurrency).
   * 
   * <P>A SQL statement with or without IN parameters can be
   * pre-compiled and stored in a PreparedStatement object. This 
   * object can then be used to efficiently execute this statement 
   * multiple times.
   *
   * <P><B>Note:</B> This method is optimized for handling
   * parametric SQL statements that benefit from precompilation. If 
   * the driver supports precompilation,
   * prepareStatement will send the statement to the database for 
   * precompilation. Some drivers may not support precompilation.
   * In this case, the statement may not be sent to the database until
   * the PreparedStatement is executed.  This has no direct effect
   * on users; however, it does affect which method throws certain 
   * SQLExceptions.
   * 
   * @param sql a SQL statement that may contain one or more "?" IN
   * parameter placeholders
   * @return a new PreparedStatement object containing the 
   * pre-compiled statement.
   * 
   * @exception SQLException thrown on failure. 
   */ 
  public PreparedStatement prepareStatement(String sql) throws SQLException {
    // With int constants this call binds to the (String, int, int) overload, not the long one
    // below.
    return prepareStatement(
      sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  } 

    
  /** Creates a CallableStatement object for calling
   *  database stored procedures. CallableStatement provides
   *  methods for setting up its IN and OUT parameters, and 
   *  methods for executing the call to a stored procedure.
   *
   * <P><B>Note:</B> This method is optimized for handling stored
   * procedure call statements. Some drivers may send the call 
   * statement to the database when the method prepareCall is done;
   * others may wait until the CallableStatement is executed. This
   * has no direct effect on users; however, it does affect which
   * method throws certain SQLExceptions.
   *
   * @param sql The statement to be sent to the database, which may
   * contain one or more ? OUT parameters
   * @exception SQLException thrown on failure. 
   * @returns the new CallableStatement
   */ 
  public CallableStatement prepareCall(String sql) throws SQLException {
    // With int constants this binds to the (String, int, int) overload, which forces forward only
    // and read only.
    return prepareCall(
      sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }

  /** 
   * Creates a PreparedStatement object; the statement itself is
   * taken from the pool as a forward only, read only statement.
   * 
   * @param sql a SQL statement that may contain one or more "?" IN 
   * parameter placeholders
   * @param resultSetType a result set type, see ResultSet.TYPE_XXX
   * @param concurrencyType a concurrency type, see ResultSet.CONCUR_XXX
   * @return a new PreparedStatement object containing the pre-compiled SQL 
   * statement
   * @exception SQLException thrown on failure.
   */ 
  public PreparedStatement prepareStatement(
    String sql, int resultSetType, long concurrencyType) throws SQLException {
    // The long overloads are reached only when a caller passes a long concurrency. Here the pool
    // is searched as forward only, read only, and the requested values go to the constructor or to
    // prepare instead.
    PreparedStatement preparedStatement = null;
    CacheStatement ps;

    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    ps = (CacheStatement) getStatement(
      preparedStatementPool, 
      ResultSet.TYPE_FORWARD_ONLY, 
      ResultSet.CONCUR_READ_ONLY);
    if (ps == null) { 
      preparedStatement = new CachePreparedStatement(
        this, ResultSet.TYPE_FORWARD_ONLY, sql, resultSetType, concurrencyType);

    } else {
      ((CachePreparedStatement)ps).prepare(sql, resultSetType, concurrencyType);
      preparedStatement = (PreparedStatement) ps;
    }
  
    return preparedStatement;
  }

  /** 
   * Creates a CallableStatement object; the statement itself is
   * taken from the pool as a forward only, read only statement.
   * @param sql a SQL statement that may contain one or more "?" IN 
   * parameter placeholders
   * @param resultSetType a result set type, see ResultSet.TYPE_XXX
   * @param concurrencyType a concurrency type, see ResultSet.CONCUR_XXX
   * @return a new CallableStatement object containing the pre-compiled SQL 
   * statement
   * @exception SQLException thrown on failure.
   */ 
  public CallableStatement prepareCall(
    String sql, int resultSetType, long concurrencyType) throws SQLException {
    CacheStatement cs;
    CallableStatement cstmt = null;

    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    cs = (CacheStatement) getStatement(
      callableStatementPool, 
      ResultSet.TYPE_FORWARD_ONLY, 
      ResultSet.CONCUR_READ_ONLY);
    if (cs == null) { 
      cstmt = new CacheCallableStatement(
        this, sql, resultSetType, concurrencyType);
    } else {
      ((CacheCallableStatement)cs).prepare(sql, resultSetType, concurrencyType);
      cstmt = (CallableStatement) cs;
    }
    return cstmt;
  }

  /** 
   *  Takes a DBMS's SQL extension syntax for a SQL statement, and 
   *  returns the native form of the statement that the DBMS would
   *  translate.
   *
   *  @param    sql a SQL statement possibly containing DBMS-specific
   *            syntax
   *  @returns  the native form of the statement that the driver
   *            will convert into before sending it on to the DBMS
   */
  public String nativeSQL(String sql) throws SQLException {
    return sql;
  }

  /** Sets the auto commit mode and sends the new mode
   *  to the server.
   *
   */
  synchronized public void setAutoCommit(boolean autoCommit)
    throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    // The flag is stored before the message goes out, so it is recorded locally even if the send
    // fails. No reply is read for this request.
    this.autoCommit = autoCommit;
    synchronized (messageCount) {
      if (this.autoCommit) {
        outMessage.wire.writeHeader(AUTOCOMMIT_ON);
      } else {
        outMessage.wire.writeHeader(AUTOCOMMIT_OFF);
      }
      outMessage.send(messageCount.getCount());
    }
  }

  /** Retrieves the current auto commit mode for this Connection
   *  object.
   *
   * @return the current state of this Connection object's auto
   * commit mode.
   */
  public boolean getAutoCommit() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    return (autoCommit);
  }


  /** Makes all changes made since the previous 
   *  commit/rollback permanent and releases
   *  any database locks currently held by the
   *  Connection. This method should only be used when
   *  auto commit has been disabled. <p>
   *
   *  @see setAutoCommit
   */
  public void commit() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    // The reply is read inside the lock so that no other request can be sent before it is
    // consumed.
    synchronized (messageCount) {
      // Send commit message to server
      outMessage.wire.writeHeader(COMMIT);
      outMessage.send(messageCount.getCount());
      
      // read reply from server
      inMessage.readHeader(0, 0, 0);
    }
  }


  /** Undoes all changes made in the current transaction
   *  and releases any database locks currently held
   *  by this Connection. This method should only be used
   *  when auto commit has been disabled.
   *
   *  @see setAutoCommit
   */
  public void rollback() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    synchronized (messageCount) {
      // Send rollback message to server
      outMessage.wire.writeHeader(ROLLBACK);
      outMessage.send(messageCount.getCount());
      
      // read reply from server
      inMessage.readHeader(0, 0, 0);
    }
  }


  /** Closes the database connection, or resets it and
   *  returns it to its pool when it is pooled.  */
  synchronized public void close() throws SQLException {
    // Closing a closed connection does nothing. A pooled connection is reset and released and
    // keeps its socket open.
    if (closed) {
      return;
    } else if (pooled != null) {
      closePooledConnection();
      return;
    }
    if (registeredDatabases != null) {
      registeredDatabases.onClose();
    }
    // Marked closed before the disconnect is sent, so methods that check closed refuse from here
    // on even if the send fails.
    closed = true;
    cachedPrepares = null;
    synchronized (messageCount) {
      // Send disconnect message to server
      outMessage.wire.writeHeader(DISCONNECT);
      outMessage.send(messageCount.getCount());
    }
    // Errors from socket close are ignored so that the log file and stream fields are still
    // cleared.
    try {
      socket.close();
    } catch (Exception e) {}
    socket = null;
    if (logFile != null) {
      logFile.close();
      logFile = null;
    }

    // Finish Cleaning out variables
    outMessage = null;
    inMessage = null;
  }


  /** Check if the connection is closed or not.
   *
   * @return  True if the connection is closed, FALSE if the
   *          connection is open.
   *
   * @exception SQLException thrown on failure.
   */
  public boolean isClosed() throws SQLException {
    return closed;
  }


  /** Will return a DatabaseMetaData object
   *
   * @return DatabaseMetaData the associated MetaData type.
   * @exception SQLException throw on failure.
   */
  synchronized public DatabaseMetaData getMetaData() throws SQLException{
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }

    return new CacheDatabaseMetaData(this);
  }


  /** Put the connection in read only mode. 
   *
   * @param readOnly
   * @exception SQLException throw on failure.
   */
  synchronized public void setReadOnly(boolean readOnly) throws SQLException {
    // Kept locally only; nothing is sent to the server.
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    isReadOnly = readOnly;
    return;
  }


  /** Is this connection read only ?
   *
   * @return boolean TRUE means read only, FALSE means not read only.
   * @exception SQLException throw on failure.
   */
  public boolean isReadOnly() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    return isReadOnly;
  }


  /** This method has no effect with Cache. */
  public void setCatalog(String catalog) throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    return;
  }


  /** Catalogs are not used; always returns null.
   *
   *  @exception SQLException thrown on failure.
   */
  public String getCatalog() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    return null;
  }


  /** Used to attempt to change the transaction isolation level
   *  using one of the TRANSACTIONS_* values.
   *  Supported values are Connection.TRANSACTION_READ_UNCOMMITTED
   *  and Connection.TRANSACTION_READ_COMMITTED (when the server
   *  supports it).
   *
   * @param level  (one of the TRANSACTIONS_* values)
   * @exception SQLException thrown on failure.
   * @see java.sql.Connection
   */
  synchronized public void setTransactionIsolation(int level)
    throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    // Asking for the current level sends nothing.
    if (isolationLevel == level) {
      return; //we're already at that level...
    }

    // Only read uncommitted and read committed get past here. A supportedIsolationLevels of 1
    // refuses read committed, and servers at protocol 4 or below are always treated as 1.
    if (TRANSACTION_NONE == level || TRANSACTION_SERIALIZABLE == level ||
        TRANSACTION_REPEATABLE_READ == level) {
      throw new SQLException(
        "Unsupported isolation level " + level, "S1000", 460);
    } else if (
        supportedIsolationLevels == 1 &&
        TRANSACTION_READ_COMMITTED == level) {

      throw new SQLException(
        "Unsupported isolation level " + level, "S1000", 460);
    }

    synchronized(messageCount) {
      if (level == TRANSACTION_READ_UNCOMMITTED) {
        outMessage.wire.writeHeader(READ_UNCOMMITTED);
      } else {
        outMessage.wire.writeHeader(READ_COMMITTED);
      }
      outMessage.send(messageCount.getCount());
    }
    // Recorded only after the request is sent, so a failed send keeps the old level. No reply is
    // read.
    isolationLevel = level;
  }


  /** Used to get this Connection object's current
   *  transaction isolation level.
   *
   * @returns the current TRANSACTION_* mode value.
   * @exception SQLException thrown on failure.
   */
  public int getTransactionIsolation() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    return isolationLevel;
  }


  /** getWarnings reads all warning messages 
   *  and returns them as a single SQLWarning.
   *
   * @return SQLWarning the first SQLWarning or null
   * @exception SQLException throw on failure.
   */
  public SQLWarning getWarnings() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    return warnings;
  }

  /** Clear the all warnings reported on the Connection
   *  Object.
   *
   * @exception SQLException, throw on failure.
   */
  public void clearWarnings() throws SQLException {
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    warnings = null;
  }

  //
  // *******************************
  //
  // Message types used for Client/Server comunication
  //
  // *******************************
  //
  protected static final byte[] HANDSHAKE = { 'H', 'S'};  // initializes the connection
  /**
   * These two bytes name the request to the server in writeHeader, so a value here cannot change
   * without the server changing too.
   */
  protected static final byte[] CONNECT = { 'C', 'N'};
  protected static final byte[] DISCONNECT = { 'D', 'C'};

  protected static final byte[] PREPARE = { 'P', 'P'};		// creates a cached query
  protected static final byte[] DIRECT_UPDATE = { 'D', 'U'};			// executes a query directly
  protected static final byte[] DIRECT_QUERY = { 'D', 'Q'};
  protected static final byte[] DIRECT_STORED_PROCEDURE = { 'D', 'S' };

  protected static final byte[] PREPARED_UPDATE_EXECUTE = { 'P', 'U'};	// execute a previously prepared query
  protected static final byte[] PREPARED_QUERY_EXECUTE = { 'P', 'Q'};

  protected static final byte[] FETCH_DATA = { 'F', 'D'};	// gets data from a previously prepared query
  protected static final byte[] CLOSE_CURSOR = { 'C', 'C'}; // close a cursor on the server
  protected static final byte[] CLOSE_STREAM = { 'C', 'S'}; // close an open stream

  protected static final byte[] PREPARE_STORED_PROCEDURE = { 'S', 'P' };
  protected static final byte[] STORED_PROCEDURE_UPDATE_EXECUTE 
    = { 'S', 'U' };
  protected static final byte[] STORED_PROCEDURE_QUERY_EXECUTE 
    = { 'S', 'Q' };
  protected static final byte[] STORED_PROCEDURE_FETCH_DATA 
    = { 'S', 'F' };

  protected static final byte[] EXECUTE_MULTIPLE_RESULT_SETS 
    = { 'M', 'S' };
  protected static final byte[] MULTIPLE_RESULT_SETS_FETCH_DATA 
    = { 'M', 'D' };
  protected static final byte[] GET_MORE_RESULTS 
    = { 'M', 'R' };

  // Stream handling
  protected static final byte[] GET_STORED_PROCEDURE_STREAM_SIZE 
    = { 'S', 'S' };
  protected static final byte[] RETRIEVE_STREAM = { 'R', 'S' };
  protected static final byte[] OPEN_STREAM = {  'O', 'S' };
  protected static final byte[] READ_STREAM = { 'J', 'S' };
  protected static final byte[] STREAM_HANDLE = { 'S', 'O' };
  protected static final byte[] STORE_BINARY_STREAM = { 'S', 'B' };
  protected static final byte[] STORE_CHARACTER_STREAM = { 'S', 'M' };
  protected static final byte[] READ_UNICODE_LONGVARCHAR = { 'U', 'V' };
  protected static final byte[] GET_CACHE_RESULT_SET_OBJECT = { 'F', 'R' };
  protected static final byte[] GET_STRUCT_OBJECT = { 'F', 'S' };
  protected static final byte[] GET_CACHE_INFO = { 'C', 'I' };
  
  // Transaction requests
  protected static final byte[] COMMIT = { 'T', 'C' }; // TC
  protected static final byte[] ROLLBACK = { 'T', 'R' }; 
  protected static final byte[] READ_COMMITTED = { 'R', 'C' }; 
  protected static final byte[] READ_UNCOMMITTED = { 'R', 'U' }; 
  protected static final byte[] AUTOCOMMIT_OFF = { 'A', 'F' };
  protected static final byte[] AUTOCOMMIT_ON = { 'A', 'N' };
  protected static final byte[] TOGGLE_SYNCHRONOUS_COMMIT = { 'T', 'S' }; 
    // TS

  // Auto-generated keys from the server
  protected static final byte[] GET_AUTO_GENERATED_KEYS = { 'G', 'G' }; // GG
  
  // JDBC metadata requests
  protected static final byte[] JDBC_BESTROWID = { 'B', 'R' }; 	// BR
  protected static final byte[] JDBC_CATALOGS = { 'C', 'A' }; // CA
  protected static final byte[] JDBC_COLUMNPRIV = { 'C', 'P' }; // CP
  protected static final byte[] JDBC_COLUMNS = { 'C', 'O' }; // CO
  protected static final byte[] JDBC_CROSSREFERENCE = { 'C', 'R' }; // CR
  protected static final byte[] JDBC_EXPORTEDKEYS = { 'E', 'K' }; // EK
  protected static final byte[] JDBC_IMPORTEDKEYS = { 'I', 'K' }; // IK
  protected static final byte[] JDBC_INDEXINFO = { 'I', 'I' }; // II
  protected static final byte[] JDBC_PRIMARYKEYS = { 'P', 'K' }; // PK
  protected static final byte[] JDBC_PROCEDURECOL = { 'P', 'C' }; // PC
  protected static final byte[] JDBC_PROCEDURES = { 'P', 'R' }; // PR
  protected static final byte[] JDBC_SCHEMAS = { 'S', 'C' }; // SC
  protected static final byte[] JDBC_TABLEPRIV = { 'T', 'P' }; // TP
  protected static final byte[] JDBC_TABLES = { 'T', 'A' }; // TA
  protected static final byte[] JDBC_TABLETYPES = { 'T', 'T' }; // TT
  protected static final byte[] JDBC_TYPEINFO = { 'T', 'I' }; // TI
  protected static final byte[] JDBC_VERSIONCOL = { 'V', 'C' }; // VC
  protected static final byte[] JDBC_UDTS = { 'U', 'T' }; // UT
  protected static final byte[] JDBC_SUPER_TYPES = { 'S', 'Y' }; // SY
  protected static final byte[] JDBC_SUPER_TABLES = { 'S', 'L' }; // SL
  protected static final byte[] JDBC_GET_ATTRIBUTES = { 'A', 'T' }; // AT

  public static final byte[] XA_START = { 'X', 'S' };
  public static final byte[] XA_END = { 'X', 'E' };
  public static final byte[] XA_FORGET = { 'X', 'F' };
  public static final byte[] XA_PREPARE = { 'X', 'P' };
  public static final byte[] XA_COMMIT = { 'X', 'C' };
  public static final byte[] XA_ROLLBACK = { 'X', 'R' };
  public static final byte[] XA_RECOVER = { 'X', 'V' };
  protected static final byte[] EXECUTE_STATIC_CURSOR = { 'E', 'X' };
  protected static final byte[] DIRECT_STATIC_CURSOR = { 'D', 'X' };
  protected static final byte[] FETCH_STATIC_CURSOR = { 'F', 'X' };

  protected static final byte[] UPDATE_CACHE = { 'U', 'C' };
  protected static final byte[] RESET_CONNECTION = { 'R', 'N' };
  protected static final byte[] GET_SERVER_ERROR = { 'O', 'E' };

  protected static final byte[] EXECUTE_STATEMENT_BATCH 
    = { 'E', 'B' };

  protected static final byte[] CLOSE_STATEMENT = { 'C', 'U' };

  // Quick Loading Methods
  protected static final byte[] QUICK_LOAD = { 'Q', 'L' };
  protected static final byte[] QUICK_CHILD_TABLE_LOAD = { 'Q', 'Z' };
  protected static final byte[] QUICK_CHILD_TABLE_CREATE = { 'Q', 'X' };
  protected static final byte[] QUICK_CHILD_TABLE_REMOVE = { 'Q', 'K' };
  protected static final byte[] QUICK_STORE = { 'Q', 'S' };
  protected static final byte[] QUICK_CREATE = { 'Q', 'C' };
  protected static final byte[] QUICK_REMOVE = { 'Q', 'R' };

  protected static final byte[] QUICK_FIND_ROWID_BY_PK = { 'Q', '1' };
  protected static final byte[] QUICK_FIND_ROWID_BY_CONSTRAINT = 
    { 'Q', '2' };
  protected static final byte[] QUICK_FIND_PK_BY_CONSTRAINT 
    = { 'Q', '3' };

  protected static final byte[] QUICK_REMOVE_BY_PK = { 'Q', '4' };
  protected static final byte[] QUICK_CREATE_BY_PK = { 'Q', '5' };
  protected static final byte[] QUICK_STORE_BY_PK = { 'Q', '6' };
  protected static final byte[] QUICK_LOAD_BY_PK = { 'Q', '7' };
  protected static final byte[] QUICK_CHILD_TABLE_REMOVE_BY_PK 
    = { 'Q', '8' };
  protected static final byte[] QUICK_CHILD_TABLE_CREATE_BY_PK 
    = { 'Q', '9' };
  protected static final byte[] QUICK_CHILD_TABLE_LOAD_BY_PK 
    = { 'Q', 'A' };
  protected static final byte[] QUICK_GET_CHILDREN_PKS 
    = { 'Q', 'B' };
  protected static final byte[] QUICK_GET_CHILDREN_PKS_BY_PK 
    = { 'Q', 'D' };
  protected static final byte[] QUICK_FIND_PK_BY_ROWID 
    = { 'Q', 'E' };

  protected static final byte[] QUICK_BULK_LOAD = { 'Q', 'M' };
  protected static final byte[] QUICK_BULK_CREATE = { 'Q', 'N' };
  protected static final byte[] QUICK_BULK_STORE = { 'Q', 'O' };

  protected static final byte[] STREAM_GET_BYTES = { 'G', 'B' };
  protected static final byte[] STREAM_GET_POSITION = { 'G', 'P' };

  protected static final byte[] PING = { 'P', 'G' };

  /**
   * When 500 prepares are cached, up to 100 unowned ones are evicted per addCachedPrepare. Each
   * statement pool holds at most 40 statements.
   */
  protected static final int MAX_CACHE_SIZE = 500;
  protected static final int ITEMS_TO_REMOVE = 100;
  protected static final int MAX_STATEMENT_POOL_SIZE = 40;
  

  //
  // *******************************
  //
  // Error messages allowed to be ignored (good server error messages)
  //
  // *******************************
  //
  protected static final int ALLOW_ERROR_0 = 0;
  protected static final int ALLOW_ERROR_100 = 100; //row not found
  protected static final int ALLOW_ERROR_403 = 403;
  protected static final int ALLOW_ERROR_404 = 404;
  protected static final int ALLOW_ERROR_417 = 417;
  /**
   * The sum, 504, is a code of its own. processError compares allowed codes by equality, and 504
   * accepts both 100 and 404.
   */
  protected static final int ALLOW_ERRORS_100_AND_404 = 
    ALLOW_ERROR_100 + ALLOW_ERROR_404;

  // scrambles the credential bytes: reversed order, xor, offset and rotation
  private final byte[] encode(int length, byte[] source) {
    // length must not exceed source.length; both call sites pass the byte array's own length.
    int position = 0;
    byte result[] = new byte[length];

    while (length > 0) { 
      length--;
      // Source byte i lands at index length-1-i. It is xored with 0xA7, increased by length-1-i,
      // kept to 8 bits and rotated left by 5. For a one-byte source 0x00: 0x00^0xA7 = 0xA7, plus 0
      // = 0xA7, rotated gives 0xF4.
      int temp = (int)(source[position] & 0xFF) ^ 0xA7;
      temp += length;
      temp &= 0xFF; 
      // temp is at most 0xFF and the byte cast drops higher bits, so the shift pair is an 8-bit
      // rotation.
      result[length] = (byte)((temp << 5) | (temp >> 3));
      position++;
    }
    return result;
  }

  /** method to return query Timeout value in seconds */
  protected int getQueryTimeout() throws SQLException {
    try {
      // Integer division: a 1500 ms socket timeout reads as 1 second. The socket timeout is shared
      // with setNetworkTimeout, so either setter changes what both getters report.
      return socket.getSoTimeout() / 1000;
    } catch (SocketException e) {
      throw new SQLException(
        "Communication link failure: " + e.getMessage(), "08S01", 461);
    }
  }

  protected void setQueryTimeout(int seconds) throws SQLException {
    try {
      synchronized (socket) {
        // Seconds become milliseconds; 0 means reads wait without a limit.
        socket.setSoTimeout(seconds * 1000);
      }
    } catch (SocketException e) {
      throw new SQLException(
        "Communication link failure: " + e.getMessage(), "08S01", 461);
    }
  }

  /**
   * Runs after the tcp_nodelay argument is applied, so a TCP_NODELAY property overrides it. Any
   * bad value, such as a non-numeric buffer size, becomes SQLState 08S01.
   */
  private void configureSocket(
    Properties props) throws SQLException {
    try {
      String val;
      if (props == null) {
        return;
      }
      val = props.getProperty("TCP_NODELAY");
      if (val != null) {
        socket.setTcpNoDelay(Boolean.valueOf(val).booleanValue());
      }
      val = props.getProperty("SO_SNDBUF");
      if (val != null) {
        socket.setSendBufferSize(Integer.parseInt(val));
      }
      val = props.getProperty("SO_RCVBUF");
      if (val != null) {
        socket.setReceiveBufferSize(Integer.parseInt(val));
      }
    } catch (Exception e) {
      throw new SQLException(
        "Bad socket option: " + e.getMessage(), "08S01", 461);
    }
  }

  /** 
   * Opens the socket, performs the handshake and logs in to the server.
   */
  synchronized private void connect(String host, int port, 
      String namespace, String applicationName, int timeout, 
      boolean tcp_nodelay, Properties props)
    throws SQLException {
    // Null credentials become empty strings so that getBytes and encode below never see null.
    if (user == null) {
      user = "";
    }
    if (password == null) {
      password = "";
    }
    // Every new session starts at read uncommitted. Read committed is requested only after login,
    // and only if props asked for it.
    isolationLevel = TRANSACTION_READ_UNCOMMITTED;
    boolean readCommitted = false;
    if (props != null) {
      String level = props.getProperty("TransactionIsolationLevel");
      if (level != null && level.equals("TRANSACTION_READ_COMMITTED")) {
        readCommitted = true;
      }
    }

    try {

      socket = new Socket(host, port);
      // The timeout, in seconds, bounds only the handshake and login reads. It is set back to 0,
      // meaning no limit, once the session is up.
      socket.setSoTimeout(timeout*1000);
      socket.setTcpNoDelay(tcp_nodelay);
      configureSocket(props);
      
      outputStream = socket.getOutputStream();
      inputStream = socket.getInputStream();
      outMessage = new OutStream(outputStream, logFile);
      inMessage = new InStream(this);
      // Handshake and login run under one lock as two request and reply pairs, numbered 0 and 1 on
      // a new connection.
      synchronized (messageCount) {
        // Send current client protocol version to server
        outMessage.wire.writeHeader(HANDSHAKE);
        outMessage.wire.set2ByteInt(protocolVersion);
        outMessage.send(messageCount.getCount());
    
        // Read handshake reply
        // Read reply header
        if (inMessage.readHeader(0, 0, ALLOW_ERROR_417) == ALLOW_ERROR_417) { 
          // error message from the server
          throw new SQLException(inMessage.wire.getString(), "08S01", 461);
        }
        // get server and client protocol versions for use by the message class
        protocolVersion = inMessage.wire.get2ByteInt();
        // From here the server's protocol version replaces the client's for this and all later
        // requests. The reply fields below are read in the order the server sends them; each read
        // consumes the next field.
        outMessage.setProtocolVersion(protocolVersion);

        // get flags
        int serverIsUnicode = inMessage.wire.get2ByteInt();
    
        // after protocol version 16 the server sends its encoding string
        if (this.protocolVersion > 16) {
          // At protocol 16 and below no encoding string is sent, so serverLocale stays null.
          this.serverLocale = inMessage.wire.readServerEncoding();
        } else {
          this.serverLocale = null;
        }
        this.isUnicodeServer = (serverIsUnicode == 1);

        // Both wires must know the server type before the CONNECT payload is written, because its
        // strings are encoded with it.
        inMessage.wire.setServerType(this.isUnicodeServer, this.serverLocale);
        outMessage.wire.setServerType(this.isUnicodeServer, this.serverLocale);
        
        // send connect message
        outMessage.wire.writeHeader(CONNECT);
    
        // CONNECT fields are positional: namespace, scrambled user, scrambled password, then
        // client machine details. The application name is added above protocol 1. Above protocol
        // 6, auto commit follows as 1 for on or 2 for off, then a 0.
        outMessage.wire.set(namespace);
    
        // Byte counts come from getBytes in the platform charset, not from the string length.
        outMessage.wire.set(encode(user.getBytes().length, user.getBytes()));
        outMessage.wire.set(encode(password.getBytes().length, password.getBytes()));
        outMessage.wire.set(MachineInfo.getUserName());
        outMessage.wire.set(MachineInfo.getMachineName());
        outMessage.wire.set(MachineInfo.getExeName());
        outMessage.wire.set(MachineInfo.getOSInfo());
        outMessage.wire.set(MachineInfo.getIPAddress(
          socket.getInetAddress().getHostAddress()));
    
        if (protocolVersion > 1) {
          outMessage.wire.set(applicationName);
        }

        if (protocolVersion > 6) {
          if (autoCommit) {
            outMessage.wire.set(1);
          } else {
            outMessage.wire.set(2);
          }
          outMessage.wire.set(0);
        }
        
        outMessage.send(messageCount.getCount());
    
        // Get connection information message (or an error message)
        // Read reply header
        if (inMessage.readHeader(0, 0, ALLOW_ERROR_417) == ALLOW_ERROR_417) { 
          // extended error message
          throw new SQLException(inMessage.wire.getString(), "08S01", 461);
        }
        // read server version
        this.serverVersion = inMessage.wire.getString();

        // read delimited identifiers
        this.delimitedIds = inMessage.wire.getInt();
    
        // value not used by the driver
        inMessage.wire.getInt();
    
        // get supported isolation levels
        if (this.protocolVersion > 4) {
          this.supportedIsolationLevels = inMessage.wire.getInt();
        } else {
          this.supportedIsolationLevels = 1;
        }
        if (this.protocolVersion > 14) {
          // The job number is sent only above protocol 14. Otherwise cacheJobNumber keeps -1 from
          // init.
          this.cacheJobNumber = inMessage.wire.getLong();
          if (logFile != null) {
            logFile.setJobID(this.cacheJobNumber);
          }
        }
      }

      // Marked open before the isolation change, because setTransactionIsolation refuses on a
      // closed connection.
      closed = false;
      socket.setSoTimeout(0);
      // A requested read committed is skipped without notice when the server reports level set 1.
      if (readCommitted && supportedIsolationLevels != 1) {
        setTransactionIsolation(TRANSACTION_READ_COMMITTED);
      }
    } catch (IOException ioe) {
      // Any IOException during setup, including a failed socket connect, becomes 08S01 with code
      // 461.
      throw new SQLException(
        "[Cache JDBC] Communication link failure: " 
        + ioe.getMessage(), "08S01", 461);
    }
  }

  /**
   * Return true if the Cache server is Unicode
   */
  public boolean isServerUnicode() {
    return this.isUnicodeServer;
  }

  /**
   * Return the locale from the Cache server
   */
  public String getServerLocale() {
    return this.serverLocale;
  }


  protected void addCachedPrepare(String sql, int serverCursorNumber, 
                                  Statement ownedBy, Vector columns, 
                                  Vector parameters, int statementType,
                                  int hasReturnValue) throws SQLException {

    if (sql.length() > 5000) {  
      // very long statements are not cached
      return;
    } 

    synchronized (cachedPrepares) {
      // Eviction only removes unowned entries. If all 500 are in use, or the protocol is below 9,
      // the map grows beyond MAX_CACHE_SIZE. A cursor number already present has its entry
      // replaced.
      if (cachedPrepares.size() >= MAX_CACHE_SIZE) {
        // cache is full -- remove queries not in use
        updateCache();
      }
      
      // Add new entry keyed on cursor number
      cachedPrepares.put(
        new Integer(serverCursorNumber), 
        new CachedPrepare(sql, serverCursorNumber, ownedBy, columns, 
                          parameters, statementType, hasReturnValue)
      );
    }
  }

  /**
   * Removes up to ITEMS_TO_REMOVE cached prepares that are not in use
   * and tells the server to release them.
   */
  protected void updateCache() 
    throws SQLException {
    if (this.protocolVersion < 9) {
      //the protocol doesn't support optimization of the cache, so don't
      //build up a list of queries to remove...
      return;
    }

    synchronized (cachedPrepares) {
      //
      // build up the list of serverCursorNumbers to remove
      //
      Iterator iterator = cachedPrepares.keySet().iterator();
      if(!iterator.hasNext()) {
        // nothing in the cache to remove
        return; 
      }
      // At most ITEMS_TO_REMOVE cursor numbers go in one UPDATE_CACHE request. The loop stops at
      // 100 even if more unowned entries remain.
      int cursorNumbers[] = new int[ITEMS_TO_REMOVE];
      int count = 0;
      
      while (iterator.hasNext()) {
        Object key = iterator.next();
        CachedPrepare pqcp = (CachedPrepare)cachedPrepares.get(key);
        if (pqcp.ownedBy != null) {
          continue;
        }
        cursorNumbers[count++] =  pqcp.serverCursorNumber;
        // Removing through the iterator is the only way to drop entries while iterating a HashMap
        // key set.
        iterator.remove();
        if (count == ITEMS_TO_REMOVE) { 
          break;
        }
      }
      // When every entry is owned, nothing is removed and nothing is sent.
      if (count == 0) {
        // nothing in the cache to remove
        return;
      }
      synchronized (messageCount) {
        // send the updates to the server
        outMessage.wire.writeHeader(UPDATE_CACHE);
        // The count precedes the cursor numbers and must equal how many follow.
        outMessage.wire.set(count);
        for (int i = 0; i < count; i++) {
          outMessage.wire.set(cursorNumbers[i]);
        }
        outMessage.send(messageCount.getCount());
      }
    }
  }

  protected void clearCache(boolean shouldSendMessage) throws SQLException { 
    int count = cachedPrepares.size();
    // An empty cache returns without sending anything, even when shouldSendMessage is true.
    if (count == 0) {
      return;
    }

    synchronized (cachedPrepares) {
      //
      // remove items from the HashMap
      //
      Iterator iterator = cachedPrepares.keySet().iterator();
      // With shouldSendMessage the server is told to release every cached cursor; without it, only
      // the local map is emptied.
      if (shouldSendMessage) {
        synchronized (messageCount) {
          // send the updates to the server
          outMessage.wire.writeHeader(UPDATE_CACHE);
          outMessage.wire.set(count);
          while (iterator.hasNext()) {
            Object key = iterator.next();
            CachedPrepare pqcp = (CachedPrepare)cachedPrepares.get(key);
            outMessage.wire.set(pqcp.serverCursorNumber);
            iterator.remove();
          }
          outMessage.send(messageCount.getCount());
        }
      } else {
        while (iterator.hasNext()) {
          iterator.next();
          iterator.remove();
        }
      }
    }
  }

  /**
   * Sends the xid as the only payload and returns the reply code from readHeader, with no error
   * codes allowed.
   */
  public int sendXAMessage(byte[] type, String xid) throws SQLException {
    synchronized (messageCount) {
      outMessage.wire.writeHeader(type);
      outMessage.wire.set(xid);
      outMessage.send(messageCount.getCount());
      
      return inMessage.readHeader(0, 0, 0);
    }
  }

  protected void getServerError(int errcode) throws SQLException {
    String sqlState;

    sqlState = getSQLState(errcode);
    // While closed, as during connect before the login completes, fixed texts are used. An open
    // connection asks the server for the text. Every path throws.
    if (closed) {
      switch (errcode) {
        case 98 : throw new SQLException(
          "License Violation", sqlState, errcode);
        case 99 : throw new SQLException(
          "Privilege Violation", sqlState, errcode);
        case 112 : throw new SQLException(
          "Access violation", sqlState, errcode);
        case 400 : throw new SQLException(
          "Fatal error occurred", sqlState, errcode);
        case 401 : throw new SQLException(
          "Fatal Connection error", sqlState, errcode);
        case 402 : throw new SQLException(
          "Invalid Username/Password", sqlState, errcode);
        case 405 : throw new SQLException(
          "Unable to read from communication device", sqlState, errcode);
        case 406 : throw new SQLException(
          "Unable to Write to Server", sqlState, errcode);
        case 407 : throw new SQLException(
          "Unable to Write to Server Master", sqlState, errcode);
        case 408 : throw new SQLException(
          "Unable to start server", sqlState, errcode);
        case 409 : throw new SQLException(
          "Invalid server function", sqlState, errcode);
        case 410 : throw new SQLException(
          "Invalid Directory", sqlState, errcode);
        case 450 : throw new SQLException(
          "Unable to send client message", sqlState, errcode);
        case 451 : throw new SQLException(
          "Unable to receive server message", sqlState, errcode);
        case 452 : throw new SQLException(
          "Message sequencing error", sqlState, errcode);
        case 453 : throw new SQLException(
          "Error in User Initialization Code", sqlState, errcode);
        case 460 : throw new SQLException(
          "General error", sqlState, errcode);
        case 461 : throw new SQLException(
          "Communication link failure", sqlState, errcode);
        case 462 : throw new SQLException(
          "Memory allocation failure", sqlState, errcode);
        case 464 : throw new SQLException(
          "Function sequence error", sqlState, errcode);
        case 469 : throw new SQLException(
          "Driver not capable", sqlState, errcode);
        default : throw new SQLException(
          "General error", sqlState, errcode);
      }
    } else {
      ///
      // Send getServerError message to server
      ///
      synchronized (messageCount) {
        outMessage.wire.writeHeader(GET_SERVER_ERROR);
        outMessage.wire.set(errcode);
        outMessage.send(messageCount.getCount());
        
        // read error reply from server 
        if (inMessage.readHeader(0, 0, 0) != 0) {
          // A nonzero reply to the error lookup yields the fixed text General error.
          throw new SQLException("General error", sqlState, errcode);
        } else {	
          throw new SQLException(inMessage.wire.getString(), sqlState, errcode);
        }
      }
    }
  }

  /**
   * Maps server error codes to SQLState. Any code not listed, including 0, gives S1000.
   */
  private static String getSQLState(int code) {
    switch (code) {
      case 1:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 25:
      case 26:
      case 27:
      case 28:
      case 32:
      case 34:
      case 35:
      case 36:
      case 37:
      case 41:
      case 42:
      case 51:
      case 53:
      case 56:
      case 58:
      case 59:
      case 60:
      case 61:
            return "37000";
      case 30:
      case 33:
      case 39:
            return "S0002";
      case 31:
            return "S0022";
      case 62:
            return "21S01";
      case 103:
            return "34000";
      case 104:
      case 108:
            return "23000";
      case 402:
            return "28000";
      case 413:
      case 452:
      case 461:
            return "08S01";
      case 450:
            return "S1T00";
      case 462:
            return "S1001";
      case 463:
            return "S1002";
      case 464:
            return "S1010";
      case 465:
            return "S1090";
      case 466:
            return "S1093";
      case 467:
            return "S1097";
      case 468:
            return "S1106";
      case 469:
            return "S1C00";
      case 470:
            return "01S02";
      case 471:
            return "3C000";
      case 1004:
            return "01004";
      case 1031:
            return "42000";
      case 7001:
            return "07001";
      case 7006:
            return "07006";
      case 22003:
            return "22003";
      case 22005:
            return "22005";
      case 22008:
            return "22008";
      case 24000:
            return "24000";
      default:
            return "S1000";
    }
  }

  /**
   * get the id of the Cache job running this connection
   * 
   * @return the cache job number 
   */
  public long getCacheJobID() throws SQLException {
    if (this.closed) {
      throw new SQLException("Connection not open", "08003");
    }
    return this.cacheJobNumber;
  }

  /**
   * send a message of the given type with the given data. 
   * throws and SQL Exception if communication errors occur or if server doesn't recognize 
   * this type of message.
   * 
   * @return the response data from the server associated with msgType
   */
  public byte[] sendCustomMessage(byte[] msgType, byte[] data) throws SQLException {
    int msgReturn;

    if (this.closed) {
      throw new SQLException("Connection not open", "08003");
    }
    synchronized (messageCount) {
      try {
        // Send custom message
        this.outMessage.wire.writeHeader(msgType);
        this.outMessage.wire.setRawBytes(data);
        this.outMessage.send(messageCount.getCount());
        // Servers below protocol 33 reply in chunks; see oldReceiveSentCustomMessage.
        if (this.protocolVersion < 33) {
          return oldReceiveSentCustomMessage();    
        }
        msgReturn = this.inMessage.readHeader(0, 2, 0);
        if (msgReturn != 0) {
          throw new SQLException(
              "Error fetching raw byte array", 
              "00000", 
              msgReturn
            );
        }
        return this.inMessage.getRawBytes();
      } catch (Exception ex) {
        ex.printStackTrace();
        // Every failure, including the SQLException thrown above, is rewrapped. Callers get only
        // the message text, without SQLState or vendor code.
        throw new SQLException("sendCustomeMessage: " + ex.getMessage());
      }
      
    }
  }

  // older servers send the reply in chunks; 414 marks that more follow
  private byte[] oldReceiveSentCustomMessage() throws SQLException {
    int msgReturn;
    byte resultSet[] = null;
    // Chunks are appended in arrival order. A 3-byte chunk with 414 followed by a 2-byte chunk
    // with 0 returns 5 bytes. A single chunk with 0 is returned as read.
    while (true) {
      msgReturn = this.inMessage.readHeader(0, 2, 0);
      if (msgReturn != 0 && msgReturn != 414) {
        throw new SQLException(
            "Error fetching raw byte array", 
            "00000", 
            msgReturn
          );
      }
      if (resultSet == null) {
        if (msgReturn == 0) {
                  return this.inMessage.getRawBytes(); 
        }
        resultSet = this.inMessage.getRawBytes();
        continue;
      }
      byte rset[] = this.inMessage.getRawBytes();
      byte tmp[] = new byte[resultSet.length + rset.length];

      System.arraycopy(resultSet, 0, tmp, 0, resultSet.length);
      System.arraycopy(rset, 0, tmp, resultSet.length, rset.length);
      if (msgReturn == 0) {
        return tmp;
      }
      resultSet = tmp;
    }
  }


  /**
   * register a database for continuous query
   * 
   * 
   * @return The object used to register a CQuery; created on first call
   * and returned again afterwards.
   */
  public RegisteredDatabases registerDatabase() {
    // Created on first call. close calls onClose only if this object exists.
    if (this.registeredDatabases == null) {
      this.registeredDatabases = new RegisteredDatabases();
    }
    return this.registeredDatabases;
  }

  protected boolean isOwner(int serverCursorNumber, Statement statement) 
    throws SQLException {
    boolean isOwner = false;
    CachedPrepare pqcp;
    if (this.closed) {
      throw new SQLException("Connection not open", "08003");
    }

    synchronized (cachedPrepares) {
      pqcp = (CachedPrepare)cachedPrepares.get(new Integer(serverCursorNumber));
      if (pqcp != null) {
        // Ownership is compared by reference. An unknown cursor number has no owner.
        if (statement == pqcp.ownedBy) {
          isOwner = true;
        }
      }
    }

    return isOwner;
  }

  protected void markAsNotBeingExecuted(int serverCursorNumber, 
                                        Statement statement) throws SQLException {
    CachedPrepare pqcp;

    if (this.closed) {
      throw new SQLException("Connection not open", "08003");
    }

    synchronized (cachedPrepares) {
      pqcp = (CachedPrepare)cachedPrepares.get(new Integer(serverCursorNumber));
      if (pqcp != null) {
        // Only the current owner can release an entry; a release by any other statement is
        // ignored.
        if (statement == pqcp.ownedBy) {
          pqcp.ownedBy = null;
        }
      }
    }
  }

  protected void markAsBeingExecuted(int serverCursorNumber, 
                                     Statement statement) throws SQLException { 
    CachedPrepare pqcp;
    if (this.closed) {
      throw new SQLException("Connection not open", "08003");
    }

    synchronized (cachedPrepares) {
      pqcp = (CachedPrepare)cachedPrepares.get(new Integer(serverCursorNumber));
      if (pqcp != null) {
        // The first claimer wins, and later claims while owned are ignored. updateCache never
        // evicts an owned entry.
        if (null == pqcp.ownedBy) {
          pqcp.ownedBy = statement;
        }
      }
    }
  }

  protected void poolStatement(CacheStatement st) {
    Vector pool = statementPool;

    // Callable is tested before prepared, so a statement that is both goes to the callable pool.
    if(st instanceof CacheCallableStatement) {
      pool = callableStatementPool; 
    } else if(st instanceof CachePreparedStatement) {
      pool = preparedStatementPool; 
    }
    synchronized (pool) {
      // Beyond 40 the statement is not kept; its streams are dropped with it.
      if (pool.size() >= MAX_STATEMENT_POOL_SIZE) { 
        // pool is full; drop this statement's streams
        st.input = null;
        st.output = null;
      } else {
        // return the statement to the pool
        pool.addElement(st);
      }
    }
  }

  synchronized private void closePooledConnection() throws SQLException {
    synchronized (messageCount) {
      // Restores the state of a new session. Message numbers restart so RESET_CONNECTION goes out
      // as 0, cursor numbers restart at 1, isolation is read uncommitted and auto commit is on.
      // Below protocol 13 nothing is sent and only local state is reset. The connection is
      // released in both cases.
      this.messageCount.count = -1;
      this.nextServerCursorNumber = 0;
      this.isolationLevel = TRANSACTION_READ_UNCOMMITTED;  
      this.autoCommit = true;  
      if (protocolVersion > 12) {
        // Server supports the reset connection message
        clearCache(false);
        outMessage.wire.writeHeader(RESET_CONNECTION);
        outMessage.wire.set(1);
        outMessage.wire.set(0);
        outMessage.send(messageCount.getCount());
      }
      pooled.release();
    }
  }

  public QuickStatement createQuickStatement() throws SQLException {
    return new QuickStatement(this);
  }

  private Statement getStatement(Vector pool, int type, int concur) {
    synchronized (pool) {
      if(pool.isEmpty()) {
        return null;
      }
      // Takes the oldest pooled statement and resets the fields that differ per use, including
      // cursor number 0.
      CacheStatement st = (CacheStatement)pool.elementAt(0);
      st.resultSetType = type; 
      st.closed = false; 
      st.resultSetConcurrency = concur; 
      st.serverCursorNumber = 0;
      pool.remove(st);
      return st;
    }
  }
  
  protected int processError(int returnCode, int allowedReturnCodes) 
    throws SQLException {
    // Error messages allowed to be ignored (good server error messages)
    if (returnCode == 100 && 
        (allowedReturnCodes == ALLOW_ERROR_100 || 
         allowedReturnCodes == ALLOW_ERRORS_100_AND_404)) {
      return ALLOW_ERROR_100;
    }	
    else if (returnCode == 403 && 
             allowedReturnCodes == ALLOW_ERROR_403) {
      return ALLOW_ERROR_403;
    }
    else if (returnCode == 417 && 
             allowedReturnCodes == ALLOW_ERROR_417) {
      return ALLOW_ERROR_417;
    }
    else if (protocolVersion < 33 && returnCode == 414) {
      //this is ok because it is an end of data when fetching a binary result set
      return 414;
    }
    else if (returnCode == 404 && 
        (allowedReturnCodes == ALLOW_ERROR_404 ||
         allowedReturnCodes == ALLOW_ERRORS_100_AND_404)) {
      return ALLOW_ERROR_404;
    } 
    else {
      // unknown server error
      getServerError(returnCode); // Will always throw a SQL exception
    }
    return returnCode;
  }

  private void addWarning(SQLWarning warning) {
    // setNextWarning appends at the end of the chain, and getWarnings returns its head.
    if(warnings == null) {
      warnings = warning;
    } else {
      synchronized (warnings) {
        warnings.setNextWarning(warning);
      }
    }
  }

  public Object getOutMessage() {
    return this.outMessage;
  }

  public Object getInMessage() {
    return this.inMessage;
  }

  /**
   * for internal use only
   */
  private PreparedStatement prepareStatement(String sql, int changeType, 
                                             int concur, 
                                             String autoGeneratedKeyColumn) 
    throws SQLException {
    PreparedStatement stmt = null;
    CachePreparedStatement ps;
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    ps = (CachePreparedStatement) getStatement(
      preparedStatementPool, 
      changeType, 
      concur);
    if (ps == null) {
      stmt = new CachePreparedStatement(
        this, changeType, concur, sql, autoGeneratedKeyColumn);
    } else {
      // The key column is set before prepare so the pooled statement carries it when prepared.
      ps.autoGeneratedKeyColumn = autoGeneratedKeyColumn;
      ps.prepare(sql);
      stmt = ps;
    }
    return stmt;
  }

  public int getProtocolVersion() {
    return this.protocolVersion;
  }

  /**
   * Retrieve the java.sql.ResultSet that results from executing a specific
   * object in the Cache database.
   * 
   * @param  objectName	The name of the object to retrieve.
   * @return The java.sql.ResultSet resulting from the object.
   */
  synchronized public ResultSet getCacheResultSet(
    String objectName
  ) throws SQLException {
    int msgReturn;

    CacheStatement stmt =  
      new CacheStatement(this, ResultSet.TYPE_FORWARD_ONLY, 
                         ResultSet.CONCUR_READ_ONLY, null);
    synchronized (messageCount) {
      // Cursor numbers come from a pre-increment under the messageCount lock. The first is 1, and
      // none repeats until a pooled reset restarts them.
      stmt.serverCursorNumber = ++nextServerCursorNumber;
      stmt.output.wire.writeHeader(
        stmt.serverCursorNumber, GET_CACHE_RESULT_SET_OBJECT);
      stmt.output.wire.set(objectName);
      stmt.output.wire.set(0);
      stmt.output.send(messageCount.getCount());
      msgReturn = stmt.input.readHeader(
        stmt.serverCursorNumber, 0,ALLOW_ERROR_100);
      // Code 100 means no rows: the result set starts finished, but column info is still read.
      if (msgReturn == ALLOW_ERROR_100) {
        stmt.fetchDone = true;
      }
      stmt.columnInfo(stmt.input.wire);
    }
    return new CacheResultSet(stmt, objectName);
  }

  /**
   * Ping the server -- an echo test with little or no data
   * 
   * @param  times	The number of time to ping the server.
   * @return number of seconds it took to ping the server.
   */
  public float ping(int times) throws SQLException {
    long startTime = System.currentTimeMillis();
    // Measures wall time over all round trips. A times value of 0 or less sends nothing.
    for (int i = 0; i < times; i++) { 
      synchronized (messageCount) {
        outMessage.wire.writeHeader(PING);
        outMessage.send(messageCount.getCount());
        inMessage.readHeader(0, 0, 0);
      }
    }
    // Milliseconds become seconds, so 2500 ms returns 2.5.
    return (float) (System.currentTimeMillis() - startTime) / 1000;
  }

  public Statement createStatement(
    int resultSetType, 
    int resultSetConcurrency 
  ) throws SQLException {
    Statement pqs = null;
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    // Scroll sensitive is downgraded with a warning on the connection, not rejected.
    if (resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE) {
      addWarning(new SQLWarning(
        "createStatement called with TYPE_SCROLL_SENSITIVE which is not supported: " +
        "TYPE_SCROLL_INSENSITIVE used instead", "IM001"));
      resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
    }
    pqs = getStatement(statementPool, resultSetType, resultSetConcurrency);
    if (pqs == null) {
      pqs = new CacheStatement(
        this, resultSetType, resultSetConcurrency, null);
    }

    return pqs;
  }

  public PreparedStatement prepareStatement(
    String sql, 
    int resultSetType, 
    int resultSetConcurrency
  ) throws SQLException {
    PreparedStatement pqs = null;
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    if (resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE) {
      addWarning(new SQLWarning(
        "prepareStatement called with TYPE_SCROLL_SENSITIVE which is not supported: " +
        "TYPE_SCROLL_INSENSITIVE used instead", "IM001"));
      resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
    }
    CachePreparedStatement ps;
    ps = (CachePreparedStatement) getStatement(
      preparedStatementPool, resultSetType, resultSetConcurrency);
    if (ps == null) { 
      pqs = new CachePreparedStatement(
        this, resultSetType, resultSetConcurrency, sql, null);
    } else {
      ps.prepare(sql);
      pqs = ps;
    }
    return pqs;
  }

  public CallableStatement prepareCall(
    String sql, 
    int resultSetType, 
    int resultSetConcurrency  // can only be CONCUR_READ_ONLY
  ) throws SQLException {
    CallableStatement cs = null;
    if (closed) {
      throw new SQLException("Connection not open", "08003");
    }
    // Callable statements are forward only and read only. Other values are downgraded with a
    // warning each.
    if (resultSetType != ResultSet.TYPE_FORWARD_ONLY) {
      addWarning(new SQLWarning(
        "prepareCall called with unsupported result set type: " +
        "TYPE_FORWARD_ONLY used instead", "IM001"));
      resultSetType = ResultSet.TYPE_FORWARD_ONLY;
    }
    if (resultSetConcurrency != ResultSet.CONCUR_READ_ONLY) {
      addWarning(new SQLWarning(
        "prepareCall called with CONCUR_UPDATABLE which is not supported: " +
        "CONCUR_READ_ONLY used instead", "IM001"));
      resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
    }
    CacheCallableStatement ccs = (CacheCallableStatement) getStatement(
      callableStatementPool, resultSetType, resultSetConcurrency);
    if (ccs == null) { 
      cs = new CacheCallableStatement(this, sql);
    } else {
      ccs.prepare(sql);
      cs = ccs;
    }
    return cs;
  }

  public Map getTypeMap() throws SQLException {
    throw new SQLException("Not supported", "IM001");
  }

  public void setTypeMap(Map map) throws SQLException {
    throw new SQLException("Not supported", "IM001");
  }

  //only ResultSet.HOLD_CURSORS_OVER_COMMIT
  public int getHoldability() throws SQLException {
    return ResultSet.HOLD_CURSORS_OVER_COMMIT;
  }
  //only ResultSet.HOLD_CURSORS_OVER_COMMIT
  public void setHoldability(int holdability) throws SQLException {
    // Only CLOSE_CURSORS_AT_COMMIT is refused; any other value is accepted and ignored.
    if (holdability == ResultSet.CLOSE_CURSORS_AT_COMMIT) {
      throw new SQLException("Unsupported holdability", "IM001");
    }
  }
  public Statement createStatement(int resultSetType, int resultSetConcurrency, 
                                   int resultSetHoldability) 
    throws SQLException {
    if (resultSetHoldability == ResultSet.CLOSE_CURSORS_AT_COMMIT) {
      throw new SQLException("Unsupported holdability", "IM001");
    }
    return createStatement(resultSetType, resultSetConcurrency);
  }
  
  public PreparedStatement prepareStatement(String sql, int resultSetType, 
                                            int resultSetConcurrency, 
                                            int resultSetHoldability) 
    throws SQLException {
    if (resultSetHoldability == ResultSet.CLOSE_CURSORS_AT_COMMIT) {
      throw new SQLException("Unsupported holdability", "IM001");
    }
    return prepareStatement(sql, resultSetType, resultSetConcurrency);
  }
  
  public CallableStatement prepareCall(String sql, int resultSetType, 
                                       int resultSetConcurrency, 
                                       int resultSetHoldability) 
    throws SQLException {
    if (resultSetHoldability == ResultSet.CLOSE_CURSORS_AT_COMMIT) {
      throw new SQLException("Unsupported holdability", "IM001");
    }
    return prepareCall(sql, resultSetType, resultSetConcurrency);
  }
  
  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) 
    throws SQLException {
    if (protocolVersion < 35) {
      throw new SQLException(
        "Not supported in this version of Cache; please update your " + 
        "server", "IM001"
      );
    }
    // RETURN_GENERATED_KEYS is passed on as "-1". Any other value, including NO_GENERATED_KEYS,
    // passes null.
    if (autoGeneratedKeys == Statement.RETURN_GENERATED_KEYS) {
      return prepareStatement(sql, 
                              ResultSet.TYPE_FORWARD_ONLY, 
                              ResultSet.CONCUR_READ_ONLY, "-1");
    }
    return prepareStatement(sql, 
                            ResultSet.TYPE_FORWARD_ONLY, 
                            ResultSet.CONCUR_READ_ONLY, null);
  }
  
  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) 
    throws SQLException {
    if (protocolVersion < 35) {
      throw new SQLException(
        "Not supported in this version of Cache; please update your " + 
        "server", "IM001"
      );
    }
    // Exactly one column is allowed, so an empty array is refused as well.
    if (columnIndexes.length != 1) {
      throw new SQLException("Only a single auto-generated key allowed", 
                             "IM001");
    }
    return prepareStatement(sql, 
                            ResultSet.TYPE_FORWARD_ONLY, 
                            ResultSet.CONCUR_READ_ONLY,
                            Integer.toString(columnIndexes[0]));
  }
  
  public PreparedStatement prepareStatement(String sql, String[] columnNames) 
    throws SQLException {
    if (protocolVersion < 35) {
      throw new SQLException(
        "Not supported in this version of Cache; please update your " + 
        "server", "IM001"
      );
    }
    if (columnNames.length != 1) {
      throw new SQLException("Only a single auto-generated key allowed", 
                             "IM001");
    }
    return prepareStatement(sql, 
                            ResultSet.TYPE_FORWARD_ONLY, 
                            ResultSet.CONCUR_READ_ONLY,
                            columnNames[0]);
  }
  
  public void releaseSavepoint(Savepoint savepoint) throws SQLException {
    throw new SQLException("Not supported", "IM001");
  }
  public Savepoint setSavepoint() throws SQLException {
    throw new SQLException("Not supported", "IM001");
  }
  public Savepoint setSavepoint(String name) throws SQLException {
    throw new SQLException("Not supported", "IM001");
  }
  public void rollback(Savepoint savepoint) throws SQLException {
    throw new SQLException("Not supported", "IM001");
  }
  

  /*------------ JDBC 4 ------------*/

  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (iface.isInstance(this))
      return iface.cast(this);
    throw new SQLFeatureNotSupportedException("Not a wrapper for " + iface.getName());
  }

  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    return iface.isInstance(this);
  }

  public Clob createClob() throws SQLException {
    throw new SQLFeatureNotSupportedException("createClob");
  }

  public Blob createBlob() throws SQLException {
    throw new SQLFeatureNotSupportedException("createBlob");
  }

  public NClob createNClob() throws SQLException {
    throw new SQLFeatureNotSupportedException("createNClob");
  }

  public SQLXML createSQLXML() throws SQLException {
    throw new SQLFeatureNotSupportedException("createSQLXML");
  }

  public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
    throw new SQLFeatureNotSupportedException("createArrayOf");
  }

  public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
    throw new SQLFeatureNotSupportedException("createStruct");
  }

  /** An open connection is valid when it answers a ping. */
  public boolean isValid(int timeout) throws SQLException {
    // timeout is checked only for sign. The ping waits under the socket's current read timeout,
    // and any SQLException from it reports false.
    if (timeout < 0) {
      throw new SQLException("Invalid timeout: " + timeout, "S1000");
    }
    if (closed) {
      return false;
    }
    try {
      ping(1);
      return true;
    } catch (SQLException e) {
      return false;
    }
  }

  /** Client info properties are not kept. */
  public void setClientInfo(String name, String value) throws SQLClientInfoException {
    throw new SQLClientInfoException();
  }

  public void setClientInfo(Properties properties) throws SQLClientInfoException {
    throw new SQLClientInfoException();
  }

  public String getClientInfo(String name) throws SQLException {
    return null;
  }

  public Properties getClientInfo() throws SQLException {
    return new Properties();
  }

  /** Schemas, like catalogs, are not chosen per connection; this has no effect. */
  public void setSchema(String schema) throws SQLException {
    // Delegates to setCatalog, so it throws on a closed connection like the catalog methods.
    setCatalog(schema);
  }

  public String getSchema() throws SQLException {
    return getCatalog();
  }

  public void abort(Executor executor) throws SQLException {
    throw new SQLFeatureNotSupportedException("abort");
  }

  /** The timeout is the socket read timeout, as for the query timeout, in milliseconds. */
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
    try {
      synchronized (socket) {
        // Milliseconds go straight to SO_TIMEOUT, which the query timeout shares.
        // setNetworkTimeout(2500) makes getQueryTimeout return 2.
        socket.setSoTimeout(milliseconds);
      }
    } catch (SocketException e) {
      throw new SQLException(
        "Communication link failure: " + e.getMessage(), "08S01", 461);
    }
  }

  public int getNetworkTimeout() throws SQLException {
    try {
      return socket.getSoTimeout();
    } catch (SocketException e) {
      throw new SQLException(
        "Communication link failure: " + e.getMessage(), "08S01", 461);
    }
  }
}
