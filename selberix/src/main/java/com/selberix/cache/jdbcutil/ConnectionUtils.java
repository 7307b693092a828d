package com.selberix.cache.jdbcutil;

import com.selberix.jdbc.CacheConnection;
import com.selberix.objects.Logger;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Utilities to support connection creation and management
 */

public class ConnectionUtils {
    /**
     * createURLString looks for this exact port text in the URL when it substitutes a user port,
     * and determinePort reports it as 0.
     */
    private static final int DEFAULT_PORT = 1972;
    
    /**
     * Convert an old-style Cn_IPTCP URL string to somethinig that will work
     * with the Cache JDBC protocols.
     */
    public static String convert_old_url(String url)
    {
        int start, end, colon, port;
        // check for the old-style url
        if (url.substring(0, 8).compareTo("cn_iptcp") != 0)
            return url;

        // get the needed components from the old URL
        start = url.indexOf(":");
        // Each search starts after the previous delimiter, so a colon inside the brackets is not
        // taken as the namespace separator.
        port = url.indexOf('[', start);
        end = url.indexOf(']', port);
        colon = url.indexOf(':', end);

        StringBuffer sb = new StringBuffer();
        sb.append("jdbc:Cache://");                         // prefix
        sb.append(url.substring(start+1, port));            // host
        sb.append(":");                                     // colon
        sb.append(url.substring(port+1, end));              // port
        sb.append("/");                                     // slash
        sb.append(url.substring(colon+1));                  // namespace
        return sb.toString();
    }

    /**
     * Returns true if Cache statistics obtaining is set to true.
     */
  
    public static final boolean determineStatisticsUsage()
    throws com.selberix.objects.CacheException {     
      // Unset means statistics are off; any value other than true or false, ignoring case, is
      // rejected rather than defaulted.
      String statisticsUsage = System.getProperty("com.selberix.cache.statistics");
      if(statisticsUsage == null) return false;
      else if(statisticsUsage.equalsIgnoreCase("true")) return true;
      else if(statisticsUsage.equalsIgnoreCase("false")) return false;
      else throw new com.selberix.objects.CacheException("Invalid statistics usage property in system properties: " + statisticsUsage);
    }
  
    
    /**
     * Returns true if using of the obsolete protocols is allowed.
     */
  
    public static final boolean determineObsoleteProtocolOK()
    throws com.selberix.objects.CacheException {     
      String protocolAllowed = System.getProperty("com.selberix.cache.ObsoleteProtocolOK");
      // Unlike statistics, an unset property allows the obsolete protocols.
      if(protocolAllowed == null) return true;
      else if(protocolAllowed.equalsIgnoreCase("true")) return true;
      else if(protocolAllowed.equalsIgnoreCase("false")) return false;
      else throw new com.selberix.objects.CacheException("Invalid ObsoleteProtocolOK property in system properties: " + protocolAllowed);
    }
    
    
    
    /**
     * Returns the CacheOnClose setting from system properties (true if not set).
     */
  
        public static boolean determineCacheOnClose()
    throws com.selberix.objects.CacheException {     
      String cClose = System.getProperty("com.selberix.cache.CacheOnClose");
      if(cClose == null) return true;
      else if(cClose.equalsIgnoreCase("true")) return true;
      else if(cClose.equalsIgnoreCase("false")) return false;
      else throw new com.selberix.objects.CacheException("Invalid CacheOnClose property in system properties: " + cClose);
    }
  
    
    /**
     * Determines if Cache should send packets immediately to network or use Nagle's algorithm
     * 
     */
    public static final Boolean determineTcpNoDelay() throws com.selberix.objects.CacheException{

    	String tcpNoDelay =  System.getProperty("com.selberix.tcp.TCP_NODELAY");

    	// The Boolean is three-state: null means the property is unset and the driver's own
    	// setting is kept.
    	if(tcpNoDelay ==null){
    		return null;
    	} else if(tcpNoDelay.equalsIgnoreCase("true")){
    		return new Boolean(true);
    	} 
    	else if(tcpNoDelay.equalsIgnoreCase("false")){
    		return new Boolean(false);
    	} 
    	else{
    		throw new com.selberix.objects.CacheException("Invalid TCP_NODELAY property in system properties: " + tcpNoDelay);
    	} 

    }
    /**
     * Determines if user provided a default port in system properties
     * returns 0 is not provided
     */
  
    public static final int determinePort() throws com.selberix.objects.CacheException {     
      int port = 0;
      String defPort =  System.getProperty("com.selberix.port");
      if (defPort == null) return port;
      try {
        port = Integer.parseInt(defPort);
      }
      catch (NumberFormatException e) {
          throw new com.selberix.objects.CacheException(
        		  "Invalid default port specified in system properties: " +
          defPort);
      }
      // A configured port equal to the built-in default is reported as 0, so callers only rewrite
      // URLs for a port that actually differs.
      if (port == DEFAULT_PORT) return 0;
      else return port;
    }
  
    /**
     * Determines a default cache type from System properties
     */
  
    public static final int determineCacheType() throws com.selberix.objects.CacheException
    {
        int cacheType = 0;
        String defCacheType =  System.getProperty("com.selberix.cache.type");
        // Unset behaves the same as DEFAULT or ANT (1); LAZY is 2 and NONE is 0.
        if (defCacheType == null) return 1;
        
        if (defCacheType.equalsIgnoreCase("DEFAULT")) {
            cacheType = 1;
        } else if (defCacheType.equalsIgnoreCase("ANT")) {
            cacheType = 1;
        } else if (defCacheType.equalsIgnoreCase("LAZY")) {
            cacheType = 2;
        } else if (defCacheType.equalsIgnoreCase("NONE")) {
            cacheType = 0;
        } else {
            throw new com.selberix.objects.CacheException(
            		"Invalid cache type property in system properties: " +
                defCacheType);
        }
        return cacheType;
    }
  
    /**
     * Corrects URL String, if necessary: crops connection log if needed, crops/sets default port
     */
    public static String  createURLString(String url) throws com.selberix.objects.CacheException{
		// Old-style URLs are converted first so the "//" host search below always has something to
		// find.
		url = convert_old_url(url);
		
		// look for the host part
		int start = url.indexOf("//");
		// Look for the slash following the namespace
		int ind2 = url.indexOf('/', url.indexOf('/', start+2) + 1);

		// Text after that slash becomes the connection log; a URL ending in a bare trailing slash
		// does not count as naming one.
		if((ind2 > 0) && (ind2 < url.length() - 1)) {
			// we have a connection log
			String ns = url.substring(ind2+1);	
			Logger.setConnectionLog(ns);
		}
		else {
			// Without a log in the URL, the log set by an earlier URL is appended, so later
			// connections keep logging to it.
			String ns = Logger.getConnectionLog();
			if (ns != null) {
				StringBuffer newUrl = new StringBuffer(url);
				newUrl.append("/");
				newUrl.append(ns);
				url = newUrl.toString();
			}
		}
		

		// process default port
		int port = determinePort();

		if (port != 0) 
		{
			String portString = String.valueOf(DEFAULT_PORT);

			// look for a possible port
			int portIndex = url.indexOf(portString);
			int portEnd = portIndex + portString.length();

			// portIndex > 0 also keeps the charAt(portIndex-1) check within bounds.
			if (portIndex > 0)
			{
				//Check surrounding characters
				if((url.charAt(portIndex-1) == ':') && (url.charAt(portEnd) == '/'))
				{
					// set user port
					portString = String.valueOf(port);
					StringBuffer sb = new StringBuffer(url);
					sb.replace(portIndex, portEnd, portString);
					url = sb.toString();
				}
			}
		}
		return url;
	}
    
    
    /**
     * Create and initialize Cache connection object
     * 
     * @param   url connection URL
     * @param   user user name
     * @param   password password
     * 
     */
      
    public static CacheConnection staticInitConnection(
        String url,
        String user,
        String password)
    	throws com.selberix.objects.CacheException {
    	
    	
      try {
        // Loading the driver class lets DriverManager find it for the getConnection call below.
        Class.forName("com.selberix.jdbc.CacheDriver");
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new com.selberix.objects.CacheServerException("Can not find Cache JDBC driver");
      }
  
      // Null credentials fall back to fixed defaults instead of being passed on as null.
      if(user == null) {
    	  user = "_SYSTEM";
      }
      
      if(password == null) {
    	  password = "SYS";
      }
     
      Properties connProps = new Properties();
      connProps.setProperty("user", user);
      connProps.setProperty("password", password);
      Boolean tcpNoDelay = determineTcpNoDelay();
      // TCP_NODELAY is sent only when the system property was set.
      if(tcpNoDelay != null){
      	connProps.setProperty("TCP_NODELAY", tcpNoDelay.toString());
      }	
      CacheConnection conn;
      try {
          conn = (CacheConnection) DriverManager.getConnection(url, connProps);
      }
      catch (SQLException e) {
          throw new com.selberix.objects.CacheServerException(e, "Failed to connect to URL: " + url);
      }
      catch (ClassCastException e1) {
    	  throw new com.selberix.objects.CacheException(
            e1,
            "Obtained connection is not an intstance of com."+
            "selberix.jdbc.CacheConnection");
    	  
      }
      
      return conn;
  }
  
  /**
   * Logs the database usage count change on database close.
   * 
   * @param dbObject database object
   * @param count current usage count
   * @param connId connection Id
   * @return true if the usage count dropped to 0 and the database should be closed
   */
  
  
    public static boolean processCloseDatabase(Object dbObject, int count, long connId) {
    	// A positive count means other users still hold the database, so the caller must not close
    	// it; zero or below means close.
    	if (count > 0) {
    		if(Logger.debugOn()) {
    			Logger.out.println("Decreased ref count for Database " + connId + ": "
    					+ dbObject.toString() + " it is now " + count);
    		}
    		return false;
    	}
    	else {
    		if(Logger.debugOn()) {
    			Logger.out.println("Closing Database " + connId + ": "
    					+ dbObject.toString());
    		}  
    		return true;
    	}
    }
    
    
    /**
     * Processes possible exception on database close and clean up
     * 
     * @param e expception thrown
     * @param dbObject database object to be closed
     * @param connId connection id
     */
    
    public static void processErrorOnConnectionClose(Exception e, Object dbObject, long connId) {
    	// Log the fact that we could not close the object.
    	if(Logger.debugOn()) {
    		// Close errors are only logged, never rethrown, and nothing is logged unless debug is
    		// on.
    		Logger.out.println("Error closing database " + connId + ": "
                               + dbObject.toString() + " on connection close "
                               + "notification."); 
    		Logger.out.println("EXCEPTION: " + e.getMessage());	
    	}    
    }

}
