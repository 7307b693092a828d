package com.selberix.cache.jdbcutil;

import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.ObjectServerInfo;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.TreeMap;

/**
 * This Class contains methods for calling Cache Reflection and other JDBC
 * Extension SQL Stored Procedures. Stored procedure class is
 * %Library.CPPStoredProc.
 */

public class JDBCAdapter {

   /**
    * Number of profiles for the purpose of measuring server times
    */
   private static final int DEFAULT_NUMBER_OF_PROFILES = 2;
   /**
    * -1 means not yet decided; determineNumberOfProfiles then sets it to 2 when the system
    * property is absent. Static, so one value serves every adapter.
    */
   public static int NUMBER_OF_PROFILES = -1;
   /**
    * Name of the server class whose Stored Procedures return
    * information about server Class Definition.
    */
   protected final static String helperReflectClass =
      "%Library.CPPStoredProc";
   /**
    * Data collected about how much time is spent by server for execution
    * of statements in execute(CallableStatement, String).
    */
   protected static long mElapsedTime = 0;
   /**
    * These timing fields are static and shared by all adapters; every constructor allocates new
    * arrays, so segment counts and flags restart for all adapters at once.
    */
   protected static long mElapsedTimeArray[];
   protected static int mNumCalls = 0;
   protected static int mNumCallsArray[];
   protected static boolean mProfileFlag[];

   /**
    * -1 until the server is asked; the answer is then kept for this adapter.
    */
   private int mReflectVersion = -1;

   protected final Connection mConnection;

   private static String versionString =
      "{ ? = call " + helperReflectClass + "_getVersion( ) }";

   private CallableStatement mClassAncestorsCommand;
   private static String classAncestorsString =
      "{ ? = call " + helperReflectClass + "_getSupers( ? ) }";

   private CallableStatement mJavaPackageCommand;
   private static String javaPackageString =
      "{ ? = call " + helperReflectClass + "_getJavaPackage( ? ) }";

   private CallableStatement mQueryProcInfoCommand;
   private static String queryProcInfoString =
      "{ ? = call " + helperReflectClass + "_getQueryProcInfo( ? , ? ) }";
   /**
    * Used in place of queryProcInfoString from reflection version 4; since that field is static,
    * the switch then holds for every later adapter too.
    */
   private static String queryNewInfoString =
      "{ ? = call " + helperReflectClass + "_getQueryInfo( ? , ? ) }";
   
   /**
    * Built from the reflection version when the statement is first prepared; static, so the text
    * of the latest adapter to prepare it is kept.
    */
   private static String classMethodsString =
      null;
   private CallableStatement mClassMethodsCommand;

   private static String classPropertiesString = null;
   private CallableStatement mClassPropertiesCommand;

   private static String classQueriesString =
      "{ ? = call " + helperReflectClass + "_getClassQueries( ? , ? ) }";
   private CallableStatement mClassQueriesCommand;

   private static String tableInfoString =
      "{ call %Library.SQLCatalog_SQLFields ( ? ) }";
   private CallableStatement mTableInfoCommand;

   private static String classTypeString =
      "{ ? = call " + helperReflectClass + "_getClassType ( ? ) }";
   private CallableStatement mClassTypeCommand;

   /**
    * <b>Internal Use Only.</b> This prepared statement returns serialized
    * state for a class
    */
   private static String serialStateString =
      "{ ? = call " + helperReflectClass + "_getSerialState ( ? ) }";
   private CallableStatement mSerialStateCommand;

   private Statement mCountCommand;


   /**
    * Nothing is sent to the server here; every statement is prepared on first use.
    */
   public JDBCAdapter(Connection connection) throws CacheException {
      mConnection = connection;
      // The profile count sizes the three arrays below.
      int length = determineNumberOfProfiles();
      mElapsedTimeArray = new long[length];
      mProfileFlag = new boolean[length];
      mNumCallsArray = new int[length];
   }

   /**
    * The system property, when present, wins over a value given to setNumberOfProfiles and
    * overwrites it. A non-numeric value throws CacheException; a negative one makes the array
    * allocation in the constructor fail, while a negative value from setNumberOfProfiles alone is
    * replaced by 2.
    */
   private static int determineNumberOfProfiles() throws CacheException {
      String property = System.getProperty("com.selberix.profile.segments");
      if (property == null) {
         if (NUMBER_OF_PROFILES < 0) {
            NUMBER_OF_PROFILES = DEFAULT_NUMBER_OF_PROFILES;
         }
         return NUMBER_OF_PROFILES;
      }
      try {
         NUMBER_OF_PROFILES = Integer.parseInt(property);
      } catch (NumberFormatException e) {
         throw new CacheException(
            "Invalid number of profile segments specified in system properties: "
               + property);
      }
      return NUMBER_OF_PROFILES;
   }

   /**
    * Sets the number of profile segments to use when timing server calls.
    * This value must be set before an adapter is created in order for
    * the new value to take effect.
    */
   public static void setNumberOfProfiles(int numOfProfiles) {
      // Takes effect for adapters created later, and only while com.selberix.profile.segments is
      // unset.
      NUMBER_OF_PROFILES = numOfProfiles;
   }

   /**
    * Returns the number of profile segments that are to be used for timing
    * server calls.
    * @return The number of profile segments currently in use.
    */
   public static int getNumberOfProfiles() {
      try {
         determineNumberOfProfiles();
      } catch (CacheException ex) {
         // A bad system property gives the default 2 here, while the stored count stays as it was.
         return DEFAULT_NUMBER_OF_PROFILES;
      }
      return NUMBER_OF_PROFILES;
   }

   /** Reads server Reflection Helper Class Definition Version */
   private synchronized void initReflectionVersion()
   throws CacheServerException {
      if (mReflectVersion >= 0) {
         return;
      }
      try {
         try {
            CallableStatement getVersion = prepareCall(mConnection, versionString);
            getVersion.registerOutParameter(1, Types.INTEGER);
            execute(getVersion, versionString);
            mReflectVersion = getVersion.getInt(1);
            getVersion.close();
         } catch (CacheServerException e) {
            /* Error 428 getting version is treated as an old version
             * of the reflection helper class
             */
            if (e.getCode() == 428) {
               mReflectVersion = 1;
            } else {
               throw e;
            }
         }
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   /**
    * Prepare CallableStatement for obtaining Class Properties Info
    * (Class Reflection)
    */
   private synchronized void initClassPropertiesStatement()
   throws CacheServerException {
      if (mClassPropertiesCommand != null) {
         /* no need initialize again */
         return;
      }
      int version = getReflectionVersion();

      // Parameter 1 is the result and 2 the class name set on each call; 3, and from version 5
      // also 4, are fixed when the statement is prepared.
      classPropertiesString = "{ ? = call " + helperReflectClass;
      if (version > 4) {
         /* newer reflection helper takes an additional parameter */
         classPropertiesString += "_getClassProperties( ? , ?, ? ) }";
      } else {
         classPropertiesString += "_getClassProperties( ? , ?) }";
      }
      try {
         mClassPropertiesCommand = prepareCall(mConnection, classPropertiesString);
         mClassPropertiesCommand.registerOutParameter(1, Types.BINARY);
         /* assign constant parameter for simpler getting class properties */
         mClassPropertiesCommand.setInt(3, 2);
         if (version > 4) {
            mClassPropertiesCommand.setInt(4, 0);
         }
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   /** Prepare CallableStatement for obtaining Class Ancestors */
   private synchronized void initClassAncestorsStatement()
   throws CacheServerException {
      if (mClassAncestorsCommand != null) {
         return;
      }
      try {
         mClassAncestorsCommand = prepareCall(mConnection, classAncestorsString);
         mClassAncestorsCommand.registerOutParameter(1, Types.BINARY);
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   /** Prepare CallableStatement for obtaining query procedure information */
   private synchronized void initQueryProcInfoStatement()
   throws CacheServerException {
      if (mQueryProcInfoCommand != null) {
         return;
      }
      try {

         // From reflection version 4 the query info procedure replaces the query procedure one;
         // both take a class and a name.
         if (this.getReflectionVersion() > 3) {
         queryProcInfoString = queryNewInfoString;
         }
         mQueryProcInfoCommand = prepareCall(mConnection, queryProcInfoString);
         mQueryProcInfoCommand.registerOutParameter(1, Types.BINARY);
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   /** Prepare CallableStatement for obtaining the Java package of a class */
   private synchronized void initJavaPackageStatement()
   throws CacheServerException {
      if (mJavaPackageCommand != null) {
         return;
      }
      try {
         mJavaPackageCommand = prepareCall(mConnection, javaPackageString);
         mJavaPackageCommand.registerOutParameter(1, Types.VARCHAR);
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   /**
    * Prepare CallableStatement for obtaining information about
    * Class Methods (Class Reflection)
    */
   private synchronized void initClassMethodsStatement()
   throws CacheServerException {
      if (mClassMethodsCommand != null) {
         return;
      }
      int version = getReflectionVersion();

      classMethodsString = "{ ? = call " + helperReflectClass;
      if (version > 4) {
         classMethodsString += "_getClassMethods( ? , ?, ? ) }";
      } else {
         classMethodsString += "_getClassMethods( ? , ?) }";
      }

      try {
         mClassMethodsCommand = prepareCall(mConnection, classMethodsString);
         mClassMethodsCommand.registerOutParameter(1, Types.BINARY);
         /* assign constant parameter for simpler getting class members */
         mClassMethodsCommand.setInt(3, 2);
         if (version > 4) {
            mClassMethodsCommand.setInt(4, 0);
         }
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   private synchronized void initClassQueriesStatement()
   throws CacheServerException {

      if (mClassQueriesCommand != null) {
         return;
      }
      try {
         mClassQueriesCommand = prepareCall(mConnection, classQueriesString);
         mClassQueriesCommand.registerOutParameter(1, Types.BINARY);
         /* assign constant parameter for simpler getting class members */
         mClassQueriesCommand.setInt(3, 2);
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   /** Prepare CallableStatement for obtaining information about SQL Table */
   private synchronized void initTableInfoStatement()
   throws CacheServerException {
      if (mTableInfoCommand != null) {
         return;
      }
      // No out parameter: this procedure answers with a result set, read by getTableColumnNumbers.
      mTableInfoCommand = prepareCall(mConnection, tableInfoString);
   }

   /** Prepare CallableStatement for obtaining Class Type */
   private synchronized void initClassTypeStatement()
   throws SQLException, CacheServerException {
      if (mClassTypeCommand != null) {
         return;
      }
      // Below version 6 the statement stays null; callers check the version before using it.
      if (getReflectionVersion() < 6) {
         return;
      }
      mClassTypeCommand = prepareCall(mConnection, classTypeString);
      mClassTypeCommand.registerOutParameter(1, Types.VARCHAR);
   }

   /** Prepare CallableStatement for obtaining Serialized Class State */
   private synchronized void initSerialStateStatement()
   throws CacheServerException, SQLException {
      if (mSerialStateCommand != null) {
         return;
      }
      /* Serial state is available only from reflection helper version 6 */
      if (getReflectionVersion() < 6) {
         return;
      }

      mSerialStateCommand = prepareCall(mConnection,serialStateString);
      mSerialStateCommand.registerOutParameter(1, Types.BINARY);
   }

   private synchronized void initCountStatement()
   throws CacheServerException {
      if (mCountCommand != null) {
         return;
      }
      try {
         mCountCommand = mConnection.createStatement();
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to initilize connection to Cache Server", e));
      }
   }

   /** Returns server Reflection Helper Class Definition Version */
   public synchronized int getReflectionVersion()
   throws CacheServerException {
      // A version of 0 from the server is asked for again on every call.
      if (mReflectVersion <= 0) {
         initReflectionVersion();
      }
      return mReflectVersion;
   }

   /** <b>Internal Use Only.</b> Returns
    * the class type of a Cache class, or null for reflection versions below 6.
    */
   public synchronized String getClassType(String className)
   throws CacheServerException {
      int version = getReflectionVersion();
      // Below reflection version 6 the procedure is not used and null is returned.
      if (version < 6) {
         return null;
      }
      try {
         if (mClassTypeCommand == null) {
         initClassTypeStatement();
         }
         mClassTypeCommand.setString(2, className);
         execute(mClassTypeCommand, classTypeString);
         return mClassTypeCommand.getString(1);
      } catch (SQLException e) {
         throw new CacheServerException(e,
            "Failed get Class Type for class " + className);
      }
   }

   /** <b>Internal Use Only.</b> Returns serial persistent state of Cache class representation.
    */
   public synchronized byte[] getSerialState(String className) throws CacheServerException {
      int version = getReflectionVersion();
      if (version < 6) {
         return null;
      }
      try {
         if (mSerialStateCommand == null) {
            initSerialStateStatement();
         }
         mSerialStateCommand.setString(2, className);
         execute(mSerialStateCommand, serialStateString);
         return mSerialStateCommand.getBytes(1);
      } catch (SQLException e) {
         throw new CacheServerException(e,
            "Failed get Serial State for class " + className);
      }
   }

   /**
    * expecting condition statement like "ID > 30"
    */
   public synchronized int countElements(String tableName, String condition)
   throws CacheServerException {
      if (mCountCommand == null) {
         initCountStatement();
      }
      try {
         // Table name and condition go into the statement text as given, so condition must be a
         // whole SQL predicate such as "ID > 30".
         String sql =
            "SELECT COUNT(*) FROM " + tableName + " WHERE " + condition;
         ResultSet oreg = mCountCommand.executeQuery(sql);
         // COUNT(*) yields one row; no row at all is reported as an error.
         if (!oreg.next()) {
            throw new CacheServerException(
               "Failed to count elements in " + tableName + " with condition "
                  + condition);
         }

         return oreg.getInt(1);
      } catch (SQLException e) {
         throw new CacheServerException(e,
            "Failed to count elements in " + tableName + " with condition "
               + condition);
      }
   }

   /**
    * By calling Class Store Procedure returns information about Cache Class
    * members and parameters in serial compact format
    */
   public synchronized byte[] getClassProperties(String className)
   throws CacheServerException {
      // Prepared once per adapter; only the class name changes between calls.
      if (mClassPropertiesCommand == null) {
         initClassPropertiesStatement();
      }

      try {
         mClassPropertiesCommand.setString(2, className);
      } catch (SQLException e) {
         throw new CacheServerException(parametersErrorText(e));
      }
      execute(mClassPropertiesCommand, classPropertiesString);
      try {
         return mClassPropertiesCommand.getBytes(1);
      } catch (SQLException e) {
         throw new CacheServerException(
            resultErrorText(e, classPropertiesString));
      }
   }

   /**
    * @param tableName
    * @param countHiddenColumns (true - hidden columns are counted
    * in columnForGet numbering)
    * @return column information of the table
    */
    public synchronized TableInfo getTableColumnNumbers(
     String tableName, boolean countHiddenColumns)
     throws CacheServerException {
     if (mTableInfoCommand == null) {
        initTableInfoStatement();
     }
     try {
        int columnForGet;

        mTableInfoCommand.setString(1, tableName);
        ResultSet reg = mTableInfoCommand.executeQuery();
        int fieldNameColumn = reg.findColumn("FIELD_NAME");
        int main_columnForGetColumn = reg.findColumn("COLUMN_NUMBER");
        int main_hiddenColumn = reg.findColumn("HIDDEN");
        int main_collectionTypeColumn = reg.findColumn("COLLECTION_TYPE");
        int main_referenceClassColumn = reg.findColumn("REFERENCE_CLASS");
        int main_datatypeColumn = reg.findColumn("DATATYPE");
        int main_elementTypeColumn = reg.findColumn("ELEMENT_TYPE");

        boolean idIsNullable = true;

        // Construct SQL and Populate the tableInfo object collectionType.
        String sql = null;
        // columnForGet counts the columns a get reads, from 1. It advances for each visible
        // column, for a hidden one only when countHiddenColumns is true, and for x__classname only
        // when ID leads the table.
        columnForGet = 1;
        TableInfo tableInfo = new TableInfo();
        // For rows ID (1), Name (2), Age (3), none hidden: ID leads, so set columns are 0, 1, 2,
        // get columns 1, 2, 3, the column count is 3 and isChild is false.
        while (reg.next()) {
           String fieldName = reg.getString(fieldNameColumn);
           int columnForSet = reg.getInt(main_columnForGetColumn);
           String hiddenColumn = reg.getString(main_hiddenColumn);
           boolean isHidden = hiddenColumn.equalsIgnoreCase("YES");
           String fieldSql;

           // A first column named ID means column numbers for set are shifted by one
           if (columnForGet == 1 && fieldName.equalsIgnoreCase("ID")) {
              idIsNullable = false;
           }

           TableColumnInfo tableColumnInfo = new TableColumnInfo();

           if (idIsNullable) {
              // column numbers 0 and 1 are swapped for set
              switch (columnForSet) {
                 // Without a leading ID the server numbers 0 and 1 swap places for set; every
                 // other number is kept.
                 case 0:
                    tableColumnInfo.columnForSet = 1;
                    break;
                 case 1:
                    tableColumnInfo.columnForSet = 0;
                    break;
                 default:
                    tableColumnInfo.columnForSet = columnForSet;
                    break;
              }
           } else {
              // With ID leading, every set column is the server number minus one.
              tableColumnInfo.columnForSet = columnForSet - 1;
           }

           if ("x__classname".equals(fieldName)) {
              tableColumnInfo.columnForGet = columnForGet;
              if (!idIsNullable) {
                 columnForGet++;
              }
           } else if (isHidden) {
                 tableColumnInfo.columnForGet = TableColumnInfo.HIDDEN_COLUMN;
                 if (countHiddenColumns) {
                    columnForGet++;
                 }
           } else {
              tableColumnInfo.columnForGet = columnForGet;
              columnForGet++;
           }

           // Reserved words are double-quoted, and every column is qualified by the table name.
           // With no rows sql stays null.
           if (SQLReservedWords.isReserved(fieldName)) {
              fieldSql = tableName + '.' + '"' + fieldName + '"';
            } else {
               fieldSql = tableName + '.' + fieldName;
            }
            if (sql == null) {
               sql = fieldSql;
            } else {
              sql = sql + "," + fieldSql;
           }
           tableColumnInfo.collectionType =
              reg.getString(main_collectionTypeColumn);
           // A collection takes its reference class from DATATYPE, any other column from
           // REFERENCE_CLASS.
           if (tableColumnInfo.collectionType != null) {
               // For collections only
              tableColumnInfo.referenceClass =
           reg.getString(main_datatypeColumn);
           } else {
              // For regular fields
              tableColumnInfo.referenceClass =
           reg.getString(main_referenceClassColumn);
           }
           tableColumnInfo.elementType =
                  reg.getString(main_elementTypeColumn);
           tableInfo.put(fieldName, tableColumnInfo);
        }
        tableInfo.setSQL(sql);
        // One less than the next get number: the get columns counted, hidden ones only when
        // countHiddenColumns is true.
        tableInfo.setColumnCount(columnForGet - 1);
        // A table is a child unless it starts with ID.
        tableInfo.setIsChild(idIsNullable);
        return tableInfo;
     } catch (SQLException e) {
        throw new CacheServerException(e,
           "Failed to get column number for table " + tableName);
     }
  }

   /**
    * Return a tableInfo object containing the property (or column) names and
    * the types. All columns returned are both set and get columns. This
    * code is very similar to JDBCAdapter.getTableColumnNumbers.
    */
   public synchronized TableInfo getSerialStateInfo(String className)
   throws CacheServerException {
      // Null when the reflection version is below 6.
      byte[] serialStateBytes = getSerialState(className);
      if (serialStateBytes == null) {
         return null;
      }
      try {
         Object sysList = SysListProxy.createSysList(serialStateBytes, false);
         String propertyName;
         TableInfo tableInfo = new TableInfo();
         tableInfo.setSQL(null);
         tableInfo.setIsChild(true);
         // Set and get share one 0-based index here, unlike the 1-based get columns of
         // getTableColumnNumbers.
         int columnIndex = 0;
         // The serialized state holds pairs of property name and type
         while (!SysListProxy.atEnd(sysList)) {
            // Each entry is a property name followed by its collection type.
            propertyName = SysListProxy.getString(sysList);
            TableColumnInfo tableColumnInfo = new TableColumnInfo();
            tableColumnInfo.columnForSet = columnIndex;
            tableColumnInfo.columnForGet = columnIndex;
            String cTypeNative = SysListProxy.getString(sysList);
            // A null type leaves collectionType null; any other is upper-cased.
            if (cTypeNative != null) {
               tableColumnInfo.collectionType = cTypeNative.toUpperCase();
            }
            tableInfo.put(propertyName, tableColumnInfo);
            columnIndex++;
         }
         tableInfo.setColumnCount(columnIndex);
         return tableInfo;
      } catch (SQLException e) {
         throw new CacheServerException(e, "Failed to get serial state for class " + className);
      }
   }

   private static void printRowMetadata(ResultSet reg, int columnCount) throws SQLException {
      for (int i = 1; i <= columnCount; i++) {
         System.out.print(i + ": " + reg.getObject(i) + "\t ");
      }
      System.out.println();
   }
   private static int printRSMetadata(ResultSet reg)
      throws SQLException {
      // Print out column names
      ResultSetMetaData rsmd = reg.getMetaData();
      final int columnCount = rsmd.getColumnCount();
      for (int i = 1; i <= columnCount; i++)
         System.out.print(i + ": " + rsmd.getColumnName(i) + "\t ");
      System.out.println();
      return columnCount;
   }
   /**
    * By calling Store Procedure returns list of Cache Class Ancestors
    */
   public synchronized byte[] getClassAncestors(String className)
   throws CacheServerException {
      if (mClassAncestorsCommand == null) {
         initClassAncestorsStatement();
      }
      try {
         mClassAncestorsCommand.setString(2, className);
      } catch (SQLException e) {
         throw new CacheServerException(parametersErrorText(e));
      }

      execute(mClassAncestorsCommand, classAncestorsString);
      try {
         return mClassAncestorsCommand.getBytes(1);
      } catch (SQLException e) {
         throw new CacheServerException(
            resultErrorText(e, classAncestorsString));
      }
   }

   /**
    * By calling Store Procedure returns query procedure information
    * for the given class and name
    */
   public synchronized byte[] getQueryProcInfo(String className, String methodName)
   throws CacheServerException {
      if (mQueryProcInfoCommand == null) {
         initQueryProcInfoStatement();
      }

      try {
         mQueryProcInfoCommand.setString(2, className);
         mQueryProcInfoCommand.setString(3, methodName);
      } catch (SQLException e) {
         throw new CacheServerException(parametersErrorText(e));
      }
      // The text used in error messages also names the class and method.
      String text = queryProcInfoString + "[" + className + "," +
      methodName + "]";

      execute(mQueryProcInfoCommand, text);
      try {
         return mQueryProcInfoCommand.getBytes(1);
      } catch (SQLException e) {
         throw new CacheServerException(resultErrorText(e, text));
      }
   }

   /**
    * By calling Store Procedure returns full Java Package name of Cache
    * Class ( ex. "com.selberix.classes" )
    */
   public synchronized String getJavaPackage(String className)
   throws CacheServerException {
      if (mJavaPackageCommand == null) {
         initJavaPackageStatement();
      }

      try {
         mJavaPackageCommand.setString(2, className);
      } catch (SQLException e) {
         throw new CacheServerException(parametersErrorText(e));
      }
      execute(mJavaPackageCommand, javaPackageString);
      try {
         return mJavaPackageCommand.getString(1);
      } catch (SQLException e) {
         throw new CacheServerException(resultErrorText(e, javaPackageString));
      }
   }

   /**
    * By calling Class Store Procedure returns information about class methods
    */
   public synchronized byte[] getClassMethods(String className)
   throws CacheServerException {
      if (mClassMethodsCommand == null) {
         initClassMethodsStatement();
      }
      try {
         mClassMethodsCommand.setString(2, className);
      } catch (SQLException e) {
         throw new CacheServerException(parametersErrorText(e));
      }
      execute(mClassMethodsCommand, classMethodsString);
      try {
         return mClassMethodsCommand.getBytes(1);
      } catch (SQLException e) {
         throw new CacheServerException(resultErrorText(e, classMethodsString));
      }
   }

   /**
    * By calling Class Store Procedure returns list of class queries
    */
   public synchronized byte[] getClassQueries(String className)
   throws CacheServerException {

      if (mClassQueriesCommand == null) {
         initClassQueriesStatement();
      }

      try {
         mClassQueriesCommand.setString(2, className);
      } catch (SQLException e) {
         throw new CacheServerException(parametersErrorText(e));
      }

      execute(mClassQueriesCommand, classQueriesString);
      try {
         return mClassQueriesCommand.getBytes(1);
      } catch (SQLException e) {
         throw new CacheServerException(resultErrorText(e, classQueriesString));
      }
   }

   /**
    * Statements are closed first; the connection is closed only when closeConnection is true and
    * every close before it succeeded.
    */
   public void close(boolean closeConnection) throws CacheServerException {
      try {
         if (mClassPropertiesCommand != null) {
         mClassPropertiesCommand.close();
         }
         if (mClassAncestorsCommand != null) {
         mClassAncestorsCommand.close();
         }
         if (mJavaPackageCommand != null) {
         mJavaPackageCommand.close();
         }
         if (mQueryProcInfoCommand != null) {
         mQueryProcInfoCommand.close();
         }

         if (mClassMethodsCommand != null) {
         mClassMethodsCommand.close();
         }

         if (mClassQueriesCommand != null) {
         mClassQueriesCommand.close();
         }

         if (mTableInfoCommand != null) {
         mTableInfoCommand.close();
         }

         if (mCountCommand !=null) {
         mCountCommand.close();
         }
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to close prepared statements: ", e));
      }

      if (closeConnection) {
         try {
            mConnection.close();
         } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to close prepared JDBC Connection");
         }
      }
   }

   protected synchronized void execute(CallableStatement command, String text)
   throws CacheServerException {
      long start;
      long finish;
      int profileLength = ( mProfileFlag != null ) ? mProfileFlag.length : 0;

      // Wall clock time in milliseconds; a call that throws is neither counted nor timed.
      start = System.currentTimeMillis();
      try {
         command.execute();
      } catch (SQLException e) {
         throw new CacheServerException(e,
            sqlErrorText("Failed to execute " + text, e));
      }
      finish = System.currentTimeMillis();
      mNumCalls++;
      mElapsedTime += finish - start;
      // Push current stats onto any profile stacks which have profiling on
      for (int i = 0; i < profileLength; i++) {
         if ( mProfileFlag[i] ) {
            mNumCallsArray[i]++;
            mElapsedTimeArray[i] += finish - start;
         }
      }
   }

   public static CallableStatement prepareCall(Connection m_con, String command)
   throws CacheServerException {
      CallableStatement result;
      try {
         result = m_con.prepareCall( command );
      } catch (SQLException e) {
          throw new CacheServerException(e,
              sqlErrorText("Failed to prepare call: " + command, e));
      }
      return result;
   }
   /** Returns CacheConnection associated with JDBC Connection object.
    * If the object itself is a CacheConnection, it is returned directly;
    * otherwise the driver is queried for the associated CacheConnection.
    * @throws CacheServerException trhown if an SQL exception occurs or Connection object
    * is not obtained through Cache driver
    */
   public static CacheConnection getCacheConnection(Connection mCon) throws CacheServerException {
      // Any other Connection is asked for its CacheConnection through a driver-specific query; a
      // null answer means it did not come from this driver.
      if (mCon instanceof CacheConnection)
         return (CacheConnection) mCon;
      else {
         try {
            Statement getConnection = mCon.createStatement();
            ResultSet resultSet = getConnection.executeQuery("**getQuickStatement**");
            CacheConnection result = (CacheConnection) resultSet.getObject("**CacheConnection**");
            if (result == null)
               throw new CacheServerException("JDBC Connection object used is not obtained through Cache driver");
            return result;
         }
          catch (SQLException e) {
             throw new CacheServerException(e, "Failed to obtain Cache Driver Connection. Probably JDBC Connection object used is not obtained through Cache driver");
          }
      }
   }
   /** Returns java.sql.ResultSet object for the given Cache oref.
    * @param gbl oref of the result set on the server
    * @throws CacheServerException thrown if an SQL exception occurs
    */
   public ResultSet getCacheResultSet(String gbl) throws CacheServerException {
      CacheConnection mCon = getCacheConnection(mConnection);
      try {
         return mCon.getCacheResultSet(gbl);
      } catch (SQLException e) {
          throw new CacheServerException(e,
              "Failed to create java.sql.ResultSet by oref " + gbl);
      }
   }
   protected static String parametersErrorText(SQLException e) {
      return sqlErrorText("Failed to set parameters.", e);
   }

   protected static String resultErrorText(SQLException e, String text) {
      return sqlErrorText("Failed to get the result of executing " + text, e);
   }

   /**
    * Walks the chain of next exceptions, adding one bracketed block per exception; with one
    * chained exception the text ends with two blocks.
    */
   public static String sqlErrorText(String text, SQLException e) {
      SQLException next = e.getNextException();
      text += "\n[Message: <" + e.getMessage() +
      "> Error code: <" + e.getErrorCode() +
      "> SQL state: <" + e.getSQLState() + ">]";
      if (next == null) {
         return text;
      }
      return sqlErrorText(text, next);

   }

//--------------------------------------------------------------------------
// User interface for getting informantion about server calls timing & usage
//--------------------------------------------------------------------------

   /**
    * Returns the total time spent making calls to Cache.
    */
   public long getServerTime() {
      return mElapsedTime;
   }

   /**
    * Returns the total number of calls made.
    */
   public int getNumberServerCalls() {
      return mNumCalls;
   }

   /**
    * This method returns the amount of time spent making remote calls
    * for the duration of the specified segment.
    *
    * @param profileSegment The profile segment ID. Must be
    *        an integer between zero and @link{JDBCAdapter#NUMBER_OF_PROFILES}.
    */
   public long getServerTime(int profileSegment) {
      // Valid segments run from 0 to the number of profiles minus one, as the arrays were sized
      // when the last adapter was created.
      return mElapsedTimeArray[profileSegment];
   }

   /**
    * This method returns the total number of server calls
    * for the duration of the specified segment.
    *
    * @param profileSegment The profile segment ID. Must be
    *        an integer between zero and @link{JDBCAdapter#NUMBER_OF_PROFILES}.
    */
   public int getNumberServerCalls(int profileSegment) {
      return mNumCallsArray[profileSegment];
   }

   /**
    * Turns on measuring of server calls for the specified segment.
    *
    * @param profileSegment The profile segment ID. Must be
    *        an integer between zero and @link{JDBCAdapter#NUMBER_OF_PROFILES}.
    */
   public void setProfileOn(int profileSegment) {
      mProfileFlag[profileSegment] = true;
   }

   /**
    * Turns off measuring of server calls for the specified segment.
    *
    * @param profileSegment The profile segment ID. Must be
    *        an integer between zero and @link{JDBCAdapter#NUMBER_OF_PROFILES}.
    */
   public void setProfileOff(int profileSegment) {
      mProfileFlag[profileSegment] = false;
   }
   /**
    * <CODE>setupServerInfo</CODE> fills  {@link ObjectServerInfo} fields values.
    *  @param serverInfo the pointer to existing {@link ObjectServerInfo}
    * object.
    *  @throws CacheException if an error occurs at at the time connecting to
    * database. */
   public void setupServerInfo(ObjectServerInfo serverInfo)
      throws CacheException {
      try {
         // Unlike getCacheConnection, this cast needs mConnection itself to be a CacheConnection.
         CacheConnection conn = (CacheConnection) mConnection;
         DatabaseMetaData metaData = conn.getMetaData();
      //DBMS info
         serverInfo.cacheSystemVersion =  metaData.getDatabaseProductName();
         serverInfo.cacheObjectVersion = metaData.getDatabaseProductVersion();
         String prefix = "Cache Objects Version";
         // Only the text after the prefix is kept, trimmed below.
         if (serverInfo.cacheObjectVersion.startsWith(prefix)) {
            serverInfo.cacheObjectVersion = serverInfo.cacheObjectVersion.substring(prefix.length());
         }
         serverInfo.cacheObjectVersion = serverInfo.cacheObjectVersion.trim();
         serverInfo.protocolServerVersion = metaData.getDriverVersion();
         serverInfo.protocolClientVersion = serverInfo.protocolServerVersion;

         serverInfo.connectionInfo = metaData.getURL();

         serverInfo.isUnicode = conn.isServerUnicode();
         // A Unicode server is always reported as UTF-8, whatever its locale.
         if (serverInfo.isUnicode) {
            serverInfo.locale = "UTF-8";
         } else {
            serverInfo.locale = conn.getServerLocale();
         }
         serverInfo.namespace = conn.getCatalog();
         if (serverInfo.namespace == null) {
         // get namespace from connection URL in format `//host[:port]/NAMESPACE/[parms]`
            String info = serverInfo.connectionInfo;
            // For "//host/NS/opts" slash1 is the slash after the host and slash2 the next one,
            // giving "NS"; without a trailing slash, "//host/NS" gives "NS" too.
            int slash1 = info.indexOf('/',info.indexOf("//")+2) ;
            int slash2 = info.indexOf('/', slash1 + 1);
            serverInfo.namespace = (slash2 > 0) ?
                info.substring(slash1 + 1, slash2) :
                info.substring(slash1 + 1);
         }
         serverInfo.processNumber = conn.getCacheJobID();
      } catch (SQLException e) {
         throw new CacheException(e, "Can not determine server metadata");
      }
      serverInfo.clientVersionSupported = true;
      serverInfo.systemOrefsSupported = true;
   }
/**
  * Holds column number for get and column number for set
  */
   public static class TableColumnInfo {
      /**
       * Both markers are negative, so neither can be taken for a real column; a new
       * TableColumnInfo starts with UNDEFINED_COLUMN in both.
       */
      public static final int HIDDEN_COLUMN = -10;
      public static final int UNDEFINED_COLUMN = -1;
      public int columnForGet;
      /** Column index used for set */
      public int columnForSet;
      /** A gerneric SQL column type */
      public String internalType;

      public String collectionType;
      // For a collection: the data type; otherwise the referenced class.
      public String referenceClass;

      /** element type of the column */
      public String elementType;

      public TableColumnInfo() {
         columnForGet = UNDEFINED_COLUMN;
         columnForSet = UNDEFINED_COLUMN;
      }
      public TableColumnInfo(int columnForGet, int columnForSet) {
         this.columnForGet = columnForGet;
         this.columnForSet = columnForSet;
      }
   } //class TableColumnInfo

   /** Returns the table information organized naturally as a map */
   public static class TableInfo extends TreeMap {
      private int mColumnCount;
      private String mSql;
      private boolean mIsChild;
      /**
       * The same state getSerialStateInfo starts from: no SQL, no columns, a child.
       */
      static public TableInfo getEmpty() {
         TableInfo tableInfo = new TableInfo();
         tableInfo.setSQL(null);
         tableInfo.setColumnCount(0);
         tableInfo.setIsChild(true);
         return tableInfo;
      }
      public int getColumnCount() {
         return this.mColumnCount;
      }
      /* generic SQL column list that retrieves class table contents */
      public  String getSQL() {
         return this.mSql;
      }
      public boolean isChild() {
         return this.mIsChild;
      }

      protected void setColumnCount(int val) {
         this.mColumnCount = val;
      }
      protected void setSQL(String sql) {
         this.mSql = sql;
      }
      protected void setIsChild(boolean val) {
         this.mIsChild = val;
      }
      /** Returns the SQL column information for the given field name */
      public TableColumnInfo getTableColumnInfo(String key) {
         return (TableColumnInfo)this.get(key);
      }
   }
}
