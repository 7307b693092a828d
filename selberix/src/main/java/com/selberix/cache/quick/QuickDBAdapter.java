/*
 * Wraps a QuickStatement created from the connection so that object loads, stores, creates,
 * removes and child-table reads and writes all go through one adapter. SQLException from those
 * calls becomes a CacheServerException or CacheException whose message names the table and, where
 * available, the id. Most data calls share one pattern: read the clock, delegate to mQS, and, only
 * if the call succeeds, add one call and the elapsed milliseconds to the inherited totals and to
 * every profile slot whose flag is set. The inverse-relationship lookup uses a separate callable
 * statement on the inherited connection, prepared lazily and reused. remove, the stream methods
 * and getInverseRelated do not update the counters directly.
 */
package com.selberix.cache.quick;

import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.QuickStatement;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;

import java.io.InputStream;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Package-private adapter. Two instances count as equal when their wrapped statements are equal.
 */
class QuickDBAdapter extends JDBCAdapter implements Mappings {
    /**
     * Created once in the constructor and shared by every data call. Every object read and write
     * passes through it.
     */
    private QuickStatement mQS;
    /**
     * Null until the first getInverseRelated call, then prepared once and reused. Its use is
     * serialized because that method is synchronized.
     */
    private CallableStatement mInverseStatement = null;
    /**
     * JDBC call escape syntax. Parameter 1 is the VARCHAR result, and parameters 2 and 3 take the
     * class name and the relationship name.
     */
    private static final String mInverseString = "{ ? = call %Library.CPPStoredProc_getInverse( ? , ? ) }";

    public QuickDBAdapter(CacheConnection conn) throws CacheException {
        super(conn);

        try {
            // If this throws, no adapter is constructed, so mQS is non-null in every instance that
            // exists.
            mQS = conn.createQuickStatement();
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to initialize QuickStatement");
        }
    }

    /**
     * Load the object.
     */
    public Object load(String className, String ObjectBase, Object id, int cacheType)
            throws CacheServerException {
        Object stat;
        // Zero when profiling is off, so the per-slot loop below runs zero times.
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();


        try {
            // An SQLException leaves through the throw below before the accounting, so failed
            // calls are never counted or timed.
            stat = mQS.load(className, ObjectBase, id, cacheType);
        } catch (SQLException se) {
            throw new CacheServerException(se, "Failed to fetch row in table " +
                    className + "." + ObjectBase + " with id " + id);
        }

        // Wall-clock milliseconds, so a very fast call can add 0 to the elapsed totals.
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        // Each flagged slot receives the same call count and time as the totals. For example,
        // flags {true, false, true} and a 12 ms load add 1 call and 12 ms to slots 0 and 2 only.
        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }

        return stat;
    }

    /**
     * Load a collection of objects.
     */
    public Object bulkLoad(String className, String objectBase, Object id, int cacheType)
            throws CacheServerException {
        Object stat;
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        try {
            // Same timing and accounting as load. The error message here carries the table but not
            // the id.
            stat = mQS.bulkLoad(className, objectBase, id, cacheType);
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to fetch rows in table " +
                    className + "." + objectBase);
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }

        return stat;
    }

    /**
     * Reads a child table as a list, and cacheType selects which QuickStatement list method runs.
     */
    public ArrayList getListAsChildTable(String className, String tablePropName,
                                         Object parentLink, int link, int orderField,
                                         int maxLength, int cacheType)
            throws CacheException {
        ArrayList stat;
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        try {
            // 1102, 1101 and 1103 each map to one statement call. The 1103 call is the only one
            // that takes no maxLength.
            switch (cacheType) {
                case 1102:
                    stat = mQS.getListOfReferencesAsChildTable(className, tablePropName,
                            parentLink, link, orderField, maxLength);
                    break;
                case 1103:
                    stat = mQS.getListOfSerialsAsChildTable(className, tablePropName,
                            parentLink, link, orderField);
                    break;
                case 1101:
                    stat = mQS.getListOfDatatypesAsChildTable(className, tablePropName,
                            parentLink, link, orderField, maxLength);
                    break;
                default:
                    // CacheException is not an SQLException, so it passes the catch below
                    // unchanged, and nothing is counted.
                    throw new CacheException("Type not supported: " + cacheType);

            }
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to load child table " + tablePropName);
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }

        return stat;
    }

    /**
     * Map-returning counterpart of getListAsChildTable, with the same cacheType routing and the
     * same accounting.
     */
    public HashMap getArrayAsChildTable(String className, String tablePropName,
                                        Object parentInst, int link, int orderField, int maxLength, int cacheType)
            throws CacheException {
        HashMap stat;
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();

        // Every variant is asked for VARCHAR values, whatever cacheType is.
        final int valueType = Types.VARCHAR;
        try {
            switch (cacheType) {
                case 1102:
                    stat = mQS.getArrayOfReferencesAsChildTable(className, tablePropName,
                            parentInst, link, valueType, orderField, maxLength);
                    break;
                case 1103:
                    stat = mQS.getArrayOfSerialsAsChildTable(className, tablePropName,
                            parentInst, link, valueType, orderField);
                    break;
                case 1101:
                    stat = mQS.getArrayOfDatatypesAsChildTable(className, tablePropName,
                            parentInst, link, valueType, orderField, maxLength);
                    break;
                default:
                    throw new CacheException("Type not supported: " + cacheType);
            }
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to load child table " + tablePropName);
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }

        return stat;
    }

    /**
     * Returns whatever the statement's bulk create yields, without inspecting it.
     */
    public Object bulkCreate(String className, String objectBase, int opType,
                             Object instance, int treeFlags) throws CacheServerException {
        Object stats;
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        try {
            stats = mQS.bulkCreate(className, objectBase, opType, instance, treeFlags);
        } catch (SQLException e) {
            throw new CacheServerException(e, "Creating of objects failed");
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }

        return stats;
    }

    /**
     * Returns nothing, so success is shown only by not throwing.
     */
    public void bulkStore(String className, String objectBase, Object instances, int treeFlags)
            throws CacheServerException {
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        try {
            mQS.bulkStore(className, objectBase, instances, treeFlags);
        } catch (SQLException e) {
            throw new CacheServerException(e, "Creating of objects failed");
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }
    }

    public Object create(String className, String objectBase, int opType,
                         Object instance, int treeFlags) throws CacheServerException {
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        Integer stat;
        try {
            // The statement's result must be an Integer. Any other type makes the cast throw
            // ClassCastException, which is not wrapped and skips the accounting.
            stat = (Integer) mQS.create(className, objectBase, opType, instance, treeFlags);
        } catch (SQLException se) {
            throw new CacheServerException(se, "Failed to create an object in table " +
                    className + "." + objectBase);
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }

        return stat;
    }

    public void childTableRowRemove(String className, String tablePropName,
                                    Object parentInst, int treeFlags) throws CacheServerException {
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        try {
            // Removes the child-table rows belonging to parentInst. The string form of parentInst
            // appears in the error message.
            mQS.removeChildTable(className, tablePropName, parentInst, treeFlags);
        } catch (SQLException se) {
            throw new CacheServerException(se, "Failed to remove objects from table " + className + "." + tablePropName +
                    " where parent id = " + parentInst);
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }
    }

    public Object childTableRowInsert(String className, String tablePropName,
                                      int type, Object parentInst, Object instance,
                                      int treeFlags) throws CacheServerException {
        Object stat;
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        try {
            // The error message appends the string form of both parentInst and instance, and it is
            // built only when the insert fails.
            stat = mQS.childTableRowInsert(className, tablePropName, type, parentInst, instance, treeFlags);
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to create an object in table " +
                    className + "." + tablePropName + " for  parent " + parentInst +
                    " with parameters: " + instance);
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }

        return stat;
    }

    public void store(String className, String ObjectBase, Object id, Object instance, int cacheType) throws CacheServerException {
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();
        try {
            mQS.store(className, ObjectBase, id, instance, cacheType);
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to create an object in table " +
                    className + "." + ObjectBase);
        }
        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }
    }

    public Object wrapBinaryStream(InputStream what) throws CacheException {
        // A null stream returns null before mQS is touched.
        if (what == null) {
            return null;
        }
        try {
            // The stream is wrapped first and then registered with setStream. The value setStream
            // returns is what the caller receives.
            return mQS.setStream(mQS.wrapBinaryStream(what));
        } catch (SQLException e) {
            throw new CacheException(e, "Failed to wrap binary stream");
        }
    }

    public Object wrapCharacterStream(Reader what) throws CacheException {
        try {
            // Same wrap-then-register order as wrapBinaryStream, using the reader methods.
            return mQS.setReader(mQS.wrapReader(what));
        } catch (SQLException e) {
            throw new CacheException(e, "Failed to wrap reader");
        }
    }

    /**
     * SQLException reaches the caller unwrapped here, unlike the load and store calls.
     */
    public InputStream getBinaryStream(Object fetch) throws SQLException {
        return mQS.getBinaryStream(fetch);
    }

    public Reader getReader(Object fetch) throws SQLException {
        return mQS.getReader(fetch);
    }

    /**
     * Not timed or counted in the profile totals.
     */
    public void remove(String className, String objectBase, Object id, int cacheType)
            throws CacheServerException {
        try {
            mQS.remove(className, objectBase, id, cacheType);
        } catch (SQLException se) {
            throw new CacheServerException(se, "Failed to delete object from table " +
                    className + '.' + objectBase + " with id: " + id);
        }
    }

    /**
     * Synchronized because the shared callable statement is used in several steps: set parameters
     * 2 and 3, execute, then read parameter 1. Two threads running at once could overwrite each
     * other's inputs or read each other's result.
     */
    public synchronized String getInverseRelated(String className, String relName) throws CacheServerException {
        try {
            if (mInverseStatement == null) {
                mInverseStatement = mConnection.prepareCall(mInverseString);
                // Registered only once, when the statement is prepared. Later calls only reset the
                // two input parameters.
                mInverseStatement.registerOutParameter(1, Types.VARCHAR);
            }
            mInverseStatement.setString(2, className);
            mInverseStatement.setString(3, relName);
            // Runs the statement through the inherited execute. The second argument labels the
            // call with the SQL text and both names, e.g. "...[Person,Friends]".
            execute(mInverseStatement, mInverseString + "[" + className + "," + relName + "]");
            // Read after execute, from the output parameter registered when the statement was
            // prepared.
            return mInverseStatement.getString(1);
        } catch (SQLException se) {
            throw new CacheServerException(se, "Failed to determine inverse for relationship " + relName +
                    " in class " + className);
        }
    }

    /**
     * Times a caller-supplied prepared query with the same accounting as the data calls. The
     * caller owns the returned ResultSet.
     */
    public ResultSet executeQuery(PreparedStatement stat) throws SQLException {
        int profileLen = (mProfileFlag != null) ? mProfileFlag.length : 0;
        long startTime = System.currentTimeMillis();

        // If this throws, the SQLException propagates and nothing is counted.
        ResultSet res = stat.executeQuery();

        long endTime = System.currentTimeMillis();
        ++mNumCalls;
        mElapsedTime += endTime - startTime;

        for (int i = 0; i < profileLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += endTime - startTime;
            }
        }
        return res;
    }

    protected CacheConnection getConnection() {
        // Narrows the inherited connection. A connection of any other type would make the cast
        // throw ClassCastException.
        return (CacheConnection) mConnection;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof QuickDBAdapter)) {
            return false;
        }

        QuickDBAdapter other = (QuickDBAdapter) o;

        // Connection and profile counters play no part in equality, only the wrapped statements
        // do.
        return mQS.equals(other.mQS);
    }

}
