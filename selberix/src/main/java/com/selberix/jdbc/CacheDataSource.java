package com.selberix.jdbc;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

/**
 * Cache DataSource class that is used to create <code>CacheConnection</code>
 * objects
 *
 */
public class CacheDataSource implements DataSource {
  /**
   * Reference to the Cache Driver class
   */
  protected static CacheDriver driver;


  /**
   * Log stream used for loggin specific information
   */
  protected PrintWriter logStream;

  /**
   * Login Time out
   */
  protected int loginTimeout;

  /**
   * Cache database name
   */
  protected String database;

  /**
   * Data source name
   */
  protected String dataSource;

  /**
   * description of the data source
   */
  protected String description;

  /**
   * User's password
   */
  protected String password;

  /**
   * The Cache server
   */
  protected String server;

  /**
   * Name of the class with the event specific extension implemented in Java
   */
  protected String eventClass;

  /**
   * User name
   */
  protected String user;

  /**
   * RPC port number
   */
  protected int port;


   /**
    * Full url to connect to the Cache database
    */
  protected String url;

    /**
     * Connection security level
     */
   protected int securityLevel;

   /**
     * Service principal name
     */
   protected String principalName;

  protected Object transactionManager;

  protected boolean nodelay;

  static {
    // Class.forName runs the driver's static initialisation. A failure is only printed, and driver
    // stays null.
    if ( driver == null )
      try {
        driver = (CacheDriver) Class.forName("com.selberix.jdbc.CacheDriver").newInstance();
      } catch ( Exception e ) {
        e.printStackTrace();
      }
  }

  /**
   * Constructor
   */
  public CacheDataSource() {
    // The empty user, password and eventClass make getConnection() pass non-null strings even when
    // no setter ran. url stays null so it can be built later from server, port and database.
    logStream = null;
    eventClass = "";
    password = "";
    user = "";
    url = null;
    port = 1972;
    loginTimeout = 0;
     transactionManager = null;
     nodelay = true;
     securityLevel = 0;
     principalName = null;
  }

  /**
   * Returns <code>CacheConnection</code> object to a caller.
   *
   * @return Database connection.
   * @exception SQLException if an error occurs
   * @see java.sql.Connection
   */
  public synchronized Connection getConnection() throws SQLException {
    // Uses the user and password held by this data source.
    return getConnection(user, password);
  }

  /**
   * Returns a connection to the given Cache database. For a
   * <code>CacheConnectionPoolDataSource</code> the connection is taken
   * from the connection pool manager.
   *
   * @param userName Name of user to connect as.
   * @param password The password of the user
   * @exception SQLException if an error occurs
   * @see java.sql.Connection
   */
  public synchronized Connection getConnection(String userName, String password)
      throws SQLException {
    if (url == null)
        url = "jdbc:Cache://" + server + ":" + port + "/" + database;
        
      // A pooling subclass takes its connection from the pool manager, keyed by this data source
      // and the credentials, instead of opening a new one here.
      if (this instanceof CacheConnectionPoolDataSource)
          return CacheDriver.CPManager.lookup((CacheConnectionPoolDataSource) this, userName, password).getConnection();
      
    // The null stands where CachePooledConnection passes itself, so this connection has no pooled
    // owner.
    CacheConnection conn =
      new CacheConnection(url, server, port, database, userName,
                          password, eventClass, logStream,
                          loginTimeout, nodelay, null, securityLevel, principalName);
    return conn;
  }

  /**
   * Returns the log writer for this data source object.
   */
  public PrintWriter getLogWriter() {
    return logStream;
  }

  /**
   * Sets the <CODE>LogWriter</CODE> for this <CODE>CacheDataSource</CODE>
   * object to the given <CODE>java.io.PrintWriter</CODE> object.
   * <p>
   * The log writer is a character output stream to which all logging
   * and tracing messages for this data source object instance will be
   * printed.
   *
   * @param out the new log writer; to disable logging, set to null
   */
  public synchronized void setLogWriter(PrintWriter out) {
    logStream = out;
  }

  /**
   * Sets maximum interval of time to wait for connection in seconds.
   *
   * @param seconds maximum login time
   */
  public synchronized void setLoginTimeout(int seconds) {
    loginTimeout = seconds;
  }

  /**
   * Returns maximum interval of time to wait for connection in seconds.
   *
   * @return maximum login time
   */
  public int getLoginTimeout() {
    return loginTimeout;
  }

  /**
   * Sets name of database that Connections will be attached.
   *
   * @param dbname name of database
   */
  public synchronized void setDatabaseName(String dbname) {
    database = dbname;
  }

  /**
   * Returns name of database that Connections will be attached.
   *
   * @return name of database
   */
  public String getDatabaseName() {
    return database;
  }

  /**
   * The name is only stored; getConnection never reads it.
   */
  public synchronized void setDataSourceName(String dsName) {
      dataSource = dsName;
  }

  public String getDataSourceName() {
      return dataSource;
  }

  /**
   * Sets data source description.
   *
   * @param dsDescr description of data source
   */
  public synchronized void setDescription(String dsDescr) {
    description = dsDescr;
  }

  /**
   * Returns data source description.
   *
   * @return description of data source
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets password for Connections that will be created.
   *
   * @param pwd password for Connections generation
   */
  public synchronized void setPassword(String pwd) {
    password = pwd;
  }

  /**
   * Returns password for Connections that will be created.
   *
   * @return the password for future Connections
   */
  public String getPassword() {
    return password;
  }

  /**
   * Sets port for Connections that will be generated. Default value is
   * 1972.
   *
   * @param p number of port
   */
  public synchronized void setPortNumber(int p) {
    port = p;
  }

  /**
   * Returns port number for Connections.
   *
   * @return port number
   */
  public int getPortNumber() {
    return port;
  }

  /**
   * Sets name of machine that will be server for Connections.
   *
   * @param srv name of server machine
   */
  public synchronized void setServerName(String srv) {
    server = srv;
  }

  /**
   * Returns name of machine that will be server for Connections.
   *
   * @return name of server machine
   */
  public String getServerName() {
    return server;
  }

  /**
   * Sets username for Connections that will be created.
   *
   * @param uname username
   */
  public synchronized void setUser(String uname) {
    user = uname;
  }

  /**
   * Returns username for Connections.
   *
   * @return username for connections
   */
  public String getUser() {
    return user;
  }

  /**
   * Sets name of class to use event specific extension in
   * Java.
   *
   * @param cl name of the class
   */
  public synchronized void setEventClass(String cl) {
    // A null argument becomes an empty string, so this setter never leaves eventClass null.
    eventClass = cl;
    if ( eventClass == null )
      eventClass = "";
  }

  /**
   * Returns name of class that contain user specific extension in
   * Java language.
   *
   * @return name of user specific class
   */
  public String getEventClass() {
    return eventClass;
  }

  /**
   * Sets the URL to connect to Database. The properties
   * <code>server</code>, <code>port</code>, <code>database</code>,
   * the log file and <code>eventClass</code> are parsed from it.
   *
   * @param url jdbc configuration URL
   */
  public synchronized void setURL(String url) throws SQLException {
    int start = 13;

    if ( !url.startsWith("jdbc:Cache://") )
      throw new SQLException("Invalid URL: " + url , "S1000");

    // Fields are assigned as parsing goes on, so a failure partway through leaves the earlier ones
    // already changed.
    this.url = url;
    String temp = url.substring(start);
    int pos = temp.indexOf(":");
    if ( pos == -1 )
      throw new SQLException("Invalid URL: " + url , "S1000");

    server = temp.substring(0, pos);
    temp = temp.substring(pos+1);

    pos = temp.indexOf("/");
    if ( pos == -1 )
      throw new SQLException("Invalid URL: " + url , "S1000");

    // A non-numeric port throws NumberFormatException, not SQLException.
    port = Integer.parseInt(temp.substring(0, pos));
    temp = temp.substring(pos+1);

    pos = temp.indexOf("/");
    // With no log part, logging is switched off and any earlier writer is replaced.
    if ( pos == -1 ) {
      database = temp;
      logStream = null;
      return;
    }

    database = temp.substring(0, pos);
    temp = temp.substring(pos+1);

    // A colon after the log file name starts the extension part.
    int pos2 = temp.indexOf(":");
    if ( pos2 == -1 )
      setLogStream(temp);
    else {
      setLogStream( temp.substring(0,pos2));
      parseExtension(temp.substring(pos2+1));
    }
  }

  /**
   * Get the Cache driver URL set on this data source. If a non-null URL has not been
   * set directly via setURL() then a URL is constructed and returned. This is
   * derived from the server, port and database properties.
   *
   * @return the resulting JDBC URL
   */
  public String getURL() {
    // The built URL is kept, so later server, port or database changes do not affect it.
    if (url == null) {
        url = "jdbc:Cache://" + server + ":" + port + "/" + database;
    }
    
    return url;
  }

  /**
   * Sets nodelay extension parameter of the URL
   *
   * @param f nodelay value
   */
  public synchronized void setNodelay(boolean f) {
      nodelay = f;
  }

  /**
   * Returns parameter nodelay
   *
   * @return nodelay value
   */
  public boolean getNodelay() {
      return nodelay;
  }

    /**
     *  Sets the Service Principal Name set on this data source.
     *
     * @param principalName the service principal name (SPN)
     */
   public synchronized void setServicePrincipalName(String principalName) { this.principalName = principalName; }

    /**
     *  Gets the Service Principal Name set on this data source.
     *
     * @return the the service principal name (SPN)
     */
    public String getServicePrincipalName() { return principalName; }

   /**
     * Sets security level for connection
     *
     * @param f security level
     */
   public synchronized void setConnectionSecurityLevel(int f) {
        securityLevel = f;
    }

    /**
     * Gets the security level set for this connection
     *
     * @return the security level
     */
   public int getConnectionSecurityLevel() {
      return securityLevel;
  }

  /**
   * A null or empty name disables logging. FileOutputStream truncates an existing file. Any
   * failure to open it becomes SQLException with state S1000.
   */
  private void setLogStream (String fileName) throws SQLException{
    if ( fileName == null || fileName.equals("") )
      logStream = null;
    else {
      try {
        logStream = new PrintWriter(new FileOutputStream(fileName));
      } catch ( Exception e ) {
        throw new SQLException("Invalid log file name: " + fileName, "S1000");
      }
    }
  }

  /**
   * Only a case-insensitive "false" after the second colon clears nodelay. Any other value leaves
   * nodelay as it was and never sets it true.
   */
  private void parseExtension(String s) {
    int pos2 = s.indexOf(":");
    if ( pos2 == -1 )
      eventClass = s;
    else {
      eventClass = s.substring(0, pos2);
      if ( s.substring(pos2+1).equalsIgnoreCase("false") )
        nodelay = false;
    }
  }

  /*------------ JDBC 4 ------------*/

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException("getParentLogger");
  }

  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (iface.isInstance(this))
      return iface.cast(this);
    throw new SQLFeatureNotSupportedException("Not a wrapper for " + iface.getName());
  }

  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    return iface.isInstance(this);
  }
}
