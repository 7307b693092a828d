package com.selberix.objects;

import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.cache.jbind.ReadOnlyDatabase;
import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.cache.quick.QuickDatabase;

import java.sql.Connection;

/**
 * This class represents a Cache database.
 */
public class CacheDatabase {

    /**
     * Used primarily for open method in the persistent object.  This says to use it's native defaults.
     */
    public static final int DEFAULT = -1;

    /** Concurrency parameter for open method of persistent object.  It says not to obtain a lock.
     */

    public static final int NONE = 0;

    /** Concurrency parameter for open method of persistent object.  It specifies
     * to obtain an Atomic update lock.
     */

    public static final int ANT = 1;

    /**  Concurrency parameter for open method of persistent object.  It specifies
     * to obtain a lazy update lock.
     */

    public static final int LAZY = 2;


    /**
     * Creates a connection to Cache database.
     *
     * @param connectionString a String with following format:
     *                         connection mode:location of server or name of cachedb file
     *                         You must have space in your string for the optional username and password to be added as in:
     *                         cf:/cachedb:abc:xyz
     *                         cf:/cachedb:abc:
     *                         <p/>
     *                         <p/>
     *                         connection mode:
     *                         c  -  Cache shared memory
     *                         cf -  Cache shared memory in same physical memory as caller (note that in Windows and Unix this is quicker than just c).
     *                         c:  is slower than cf on Apache and Microsoft Internet Information Server if httpd.cacheRequestCacheIsolationMode=1
     *                         ch -  Cache shared memory in same physical memory as caller,
     *                         </p>
     */
    public static Database getDatabase(String connectionString) throws CacheException {
        // Username and password are passed as null, so any credentials must come from the
        // connection string.
        return new JBindDatabase(connectionString, null, null);
    }

    /**
     * Creates a connection to Cache database
     *
     * @param connectionString a String with following format:
     *                         connection mode:location of server or name of cachedb file
     *                         You must have space in your string for the optional username and password to be added as in:
     *                         cf:/cachedb:abc:xyz
     *                         cf:/cachedb:abc:
     *                         <p/>
     *                         <p/>
     *                         connection mode:
     *                         c  -  Cache shared memory
     *                         cf -  Cache shared memory in same physical memory as caller (note that in Windows and Unix this is quicker than just c).
     *                         c:  is slower than cf on Apache and Microsoft Internet Information Server if httpd.cacheRequestCacheIsolationMode=1
     *                         ch -  Cache shared memory in same physical memory as caller,
     *                         </p>
     * @param username         user name
     * @param password         password for connection
     */

    public static Database getDatabase(String connectionString, String username, String password)
            throws CacheException {
        return new JBindDatabase(connectionString, username, password);
    }

    /**
     * Creates a connection to Cache database.
     */

    public static Database getDatabase(Connection connection) throws CacheException {
        // Wraps an existing JDBC connection through the JBindDatabase factory rather than its
        // constructor.
        return JBindDatabase.getDatabase(connection);
    }

    /***
     * Creates a connection to Cache database with additional concurrency and detectFKeys options.
     * @param connectionString
     * @param username
     * @param password
     */
    public static Database getDatabase(String connectionString, String username, String password, int concurrency, boolean detectFKeys)
            throws CacheException {
        // Concurrency takes DEFAULT, NONE, ANT or LAZY from this class; detectFKeys is passed
        // through unchanged.
        return new JBindDatabase(connectionString, username, password, concurrency, detectFKeys);
    }

    /***
     * Creates a connection to Cache database with an additional concurrency option.
     * @param connectionString
     * @param username
     * @param password
     */
    public static Database getDatabase(String connectionString, String username, String password, int concurrency)
            throws CacheException {
        // Same as the full overload without the detectFKeys option.
        return new JBindDatabase(connectionString, username, password, concurrency);
    }


    /*
     * Creates a connection
     * 
     * connectionString is a String with following format:
     * connection mode:location of server or name of cachedb file You must have space
     * in your string for the optional username and password to be added as in:
     * cf:/cachedb:abc:xyz cf:/cachedb:abc:
     * 
     * 
     * connection mode: c - Cache shared memory cf - Cache shared memory in same
     * physical memory as caller (note that in Windows and Unix this is quicker
     * than just c). c: is slower than cf on Apache and Microsoft Internet
     * Information Server if httpd.cacheRequestCacheIsolationMode=1 ch - Cache
     * shared memory in same physical memory as caller,
     */
    public static Database getLightDatabase(String connectionString, String username, String password)
            throws CacheException {
        // Returns a QuickDatabase, so isLightConnection on the result reports the light mode.
        return new QuickDatabase(connectionString, username, password);
    }

    public static Database getLightDatabase(Connection connection) throws CacheException {
        // Light counterpart of getDatabase(Connection), reusing the existing JDBC connection.
        return QuickDatabase.getDatabase(connection);
    }

   /**
    * create a new Read Only Connection to Cache database based on connection
    */
    public static Database getReadOnlyDatabase(Connection connection) throws
            CacheException {
        // Builds a ReadOnlyDatabase on the given JDBC connection.
        return new ReadOnlyDatabase(connection);
    }

    public static Database getReadOnlyDatabase(String connectionUrl,
                                                    String username,
                                                    String password) throws
            CacheException {
        // Read-only connection opened from a URL and credentials instead of an existing
        // connection.
        return new ReadOnlyDatabase(connectionUrl, username, password);
    }

    /**
     * Sets the number of profiles used for query profiling.
     */
    public static void setNumberOfProfiles(int numProfiles) {
        // A global setting held by JDBCAdapter, so it affects every connection in the process, not
        // only one database.
        JDBCAdapter.setNumberOfProfiles(numProfiles);
    }


    public static int getNumberOfProfiles() {
        // Reports the shared JDBCAdapter setting, not a per-database value.
        return JDBCAdapter.getNumberOfProfiles();
    }


}
