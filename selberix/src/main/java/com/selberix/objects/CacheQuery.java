package com.selberix.objects;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.CachePreparedStatement;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheQueryInfo;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/*
  * The class which provides a higher level object interface on the connection level than the Database
  * object.
  * <pre>
  *
  * Here are two examples of the uses of this class
  *
  * 1) Running a query against a package with given parameters
  *
  * // Notice how the name of the query is the name of the package and
  * // the name of the query separated by a 'period'
  * CacheQuery query=new CacheQuery(database,"Test.ClassUsed","QueryTest");
  * // Set up whatever parameters need to be there based on user input
  * String zipcode="02601";
  * String min="1000";
  * String max="123456";
  * ResultSet rsOut=query.execute(zipcode,min,max);
  * while(rsOut.next())
  * {
      System.out.println("Record "+rsOut.getString("Name"));
  *    }
  *   query.close()
  * </pre>
  * <p/>
  *
  * 2) Running a stored procedure against a query
  *
  * <pre>

  String sqlStmt = "do StoredProcedure()";
  // Using -1 means the engine itself will automagically
  // figure out how many and the types of the parameters
  CacheQuery cQuery = new CacheQuery(uDb, sqlStmt, -1,
                                             RET_PRIM);
  ResultSet rs      = cQuery.execute();
  if (rs.next()) {
      System.out.println(rs.getString(1));
  }

  *
  * </pre>
  * The column numbers and type of queries may vary between different databases and
  * versions of these databases, 2) above is for Intersystem's Cache database
  */


public class CacheQuery implements Serializable {
    private PreparedStatement mPreparedStatement;
    private Database mDatabase;
    /**
     * -1 means the count is unknown, so no trailing parameters get defaults.
     */
    private int mNumOfParameters = -1;

    /**
     * Creates a cache class query
     *
     * @param database  the database
     * @param className the name of the class
     * @param queryName the name of the query
     * @throws CacheException
     */
    public CacheQuery(Database database, String className, String queryName) throws CacheException {
        this.mDatabase = database;
        CacheClass cClass = this.mDatabase.getCacheClass(className);

        CacheQueryInfo qInfo = cClass.getQuery(queryName);

        prepareStatements(qInfo);
    }

    public CacheQuery(Database database, CacheQueryInfo qInfo) throws CacheException {
        this.mDatabase = database;
        prepareStatements(qInfo);
    }

    /**
     * @param database the database
     * @param sql      the sql object
     * @throws CacheException
     */
    public CacheQuery(Database database, String sql) throws CacheException {
        this.mDatabase = database;
        this.mPreparedStatement = this.mDatabase.prepareStatement(sql);
    }

    /**
     * Prepares a statement for running
     *
     * @param nParams the number of parameters of the query; parameters not supplied to execute
     *                are set to their defaults.
     * @throws CacheException
     */


    public CacheQuery(Database database, String query, int nParams, int options) throws CacheException {
        this.mDatabase = database;
        // With nParams of -1 the server works out the parameters itself.
        String queryCallString = Dataholder.makeQueryStatement(query, nParams);
        this.mPreparedStatement = this.mDatabase.prepareCall(queryCallString);
        this.mNumOfParameters = nParams;
    }


    /**
     * Retrieves the ResultSetMetaData object which has information of each of the column properties of a ResultSet.
     *
     * @return a ResultSetMetaData object
     * @throws CacheException
     */
    public ResultSetMetaData getMetaData() throws CacheException {
        try {
            return this.mPreparedStatement.getMetaData();
        } catch (SQLException e) {
            throw new CacheServerException(e);
        }
    }


    /**
     * Executes the query without parameters.
     *
     * @return the result set of the query
     * @throws CacheException in case of basic sql error
     */
    public ResultSet execute() throws CacheException {
        // An empty array binds nothing; defaults still fill the parameters when mNumOfParameters
        // is known.
        return execute(new Dataholder[0]);
    }

    public ResultSet execute(Object o) throws CacheException {
        Object[] a = {o};
        return execute(a);
    }

    public ResultSet execute(Object o, Object o1) throws CacheException {
        Object[] a = {o, o1};
        return execute(a);
    }

    public ResultSet execute(Object o, Object o1, Object o2) throws CacheException {
        Object[] a = {o, o1, o2};
        return execute(a);
    }


    public ResultSet execute(Object[] params) throws CacheException {
        Dataholder[] dataHolders = new Dataholder[params.length];
        for (int i = 0; i < params.length; i++) {
            // Every element goes through Dataholder.create, which decides whether it is bound as
            // binary or as an object.
            dataHolders[i] = Dataholder.create(params[i]);
        }

        ResultSet rec = execute(dataHolders);
        return rec;
    }

    protected ResultSet execute(Dataholder[] params) throws CacheException {
        ResultSet rec = null;
        try {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameter indexes start at 1, hence i + 1.
                if (Dataholder.isBinaryType(params[i].getType())) {
                    this.mPreparedStatement.setBytes(i + 1, params[i].getBinary());
                } else {
                    // Any value whose string form is empty, not only an empty string, is bound as
                    // SQL NULL.
                    if (params[i].getString().length() == 0) {
                        // empty values are sent as SQL NULL
                        this.mPreparedStatement.setString(i + 1, null);
                    } else {
                        this.mPreparedStatement.setObject(i + 1, params[i].getObject());
                    }
                }
            }

            // set the default parameters for the rest of the parameters (if
            // any)

            for (int i = params.length; i < this.mNumOfParameters; i++)
            {
                ((CachePreparedStatement) this.mPreparedStatement).setDefault(i + 1);
            }

            rec = this.mPreparedStatement.executeQuery();
        } catch (SQLException e) {
            throw new CacheServerException(e);
        }

        return rec;

    }

    /**
     * Closes the statement. This should be done in a finally clause so hat if an exception is thrown the resource is
     * finally closed in all cases.
     *
     * @throws CacheServerException
     */
    public void close() throws CacheServerException {
        try {
            this.mPreparedStatement.close();


            // Cleared only on a successful close, so isClosed reports true afterwards; a failed
            // close leaves the statement set.
            this.mPreparedStatement = null;
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to close statement: " + e.getMessage());
        }
    }


    /**
     * Checks to see if statement has been closed.
     *
     * @return true if the statement is closed.
     * @throws CacheServerException in case of basic sql error
     */

    public boolean isClosed() throws CacheServerException {

        try {
            if (this.mPreparedStatement == null) {
                return true;
            }

            if (this.mPreparedStatement.getConnection() == null) {
                return true;
            }

            return this.mPreparedStatement.getConnection().isClosed();
        } catch (SQLException e) {
            // A failed check on the connection counts as closed.
            return true;
        }
    }


    private void prepareStatements(CacheQueryInfo qInfo) throws CacheException {
        // The parameter count must be known before building the call string, which depends on it.
        this.mNumOfParameters = qInfo.getNumberOfParameters();

        String queryCallString = qInfo.getStatement(this.mNumOfParameters);

        this.mPreparedStatement = this.mDatabase.prepareCall(queryCallString);
    }


    /**
     * Does not close the prepared statement.  The user is advised to call close as soon
     * as finished with the statement to free up resources.
     */
    protected void finalize() throws Throwable {
        // Only calls the superclass, so an unclosed statement is never closed here; call close.
        super.finalize();
    }
}
