/*
 * Answers the JDBC metadata questions for one CacheConnection. Each catalog method passes its
 * message code and its arguments, in JDBC parameter order, to query, which opens a new server
 * cursor, writes the arguments with put, sends, and reads the reply header and column block before
 * wrapping the statement in a CacheResultSet that reads the rows. getClientInfoProperties instead
 * builds a result with no rows locally through empty. The other answers are constants, or are read
 * at call time from connection fields such as serverVersion, delimitedIds, protocolVersion and
 * supportedIsolationLevels. All catalog traffic shares the connection's wire and is serialized on
 * its messageCount object.
 */
package com.selberix.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.selberix.VersionInfo;

/**
 * Metadata of a connection. Scalar answers come from the connection and the driver; catalog
 * calls ask the server with the JDBC_* messages.
 *
 * Catalog message layout: a new cursor id in the header; the body is the JDBC method's arguments
 * in declaration order, one list item each: a String with set (null with setNull), an int with
 * set(int), a boolean as set(int) of 1 or 0, and a String[] or int[] as one nested list of its
 * elements (null with setNull). getCatalogs, getSchemas, getTableTypes and getTypeInfo send an
 * empty body. The reply is read like the reply of FR (CacheConnection.getCacheResultSet):
 * readHeader(cursor, 0, 100), then the column block, then the rows, status 100 on the last
 * batch, further rows coming with FD. The columns are the ones, in the order, that
 * java.sql.DatabaseMetaData documents for the method.
 *
 * Message per method: BR getBestRowIdentifier, CA getCatalogs, CP getColumnPrivileges, CO
 * getColumns, CR getCrossReference, EK getExportedKeys, IK getImportedKeys, II getIndexInfo, PK
 * getPrimaryKeys, PC getProcedureColumns, PR getProcedures, SC getSchemas, TP
 * getTablePrivileges, TA getTables, TT getTableTypes, TI getTypeInfo, VC getVersionColumns, UT
 * getUDTs, SY getSuperTypes, SL getSuperTables, AT getAttributes.
 */
public class CacheDatabaseMetaData implements DatabaseMetaData {

	/**
	 * Catalog calls send on this connection, and the scalar answers read its fields on each call
	 * rather than copying them here.
	 */
	private CacheConnection connection;

	/**
	 * Package-private, so only code in com.selberix.jdbc creates it; the connection is stored as
	 * given, with no null check.
	 */
	CacheDatabaseMetaData(CacheConnection connection) {
		this.connection = connection;
	}

	/**
	 * Sends one catalog message with the given arguments and returns the server's rows.
	 */
	private ResultSet query(byte[] message, Object... args) throws SQLException {
		// Checked before a cursor number is taken, so a call on a closed connection uses no
		// number; 08003 is the standard SQLState for a connection that does not exist.
		if (connection.isClosed())
			throw new SQLException("Connection not open", "08003");
		// A fresh statement per call carries the cursor number, the output and input wires and the
		// column block that the returned CacheResultSet later reads from.
		CacheStatement stmt = new CacheStatement(connection, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, null);
		// Holding messageCount across the increment, the send and the reads keeps another thread's
		// message from coming between this request and its reply header and column block on the
		// shared connection.
		synchronized (connection.messageCount) {
			// Pre-increment: if nextServerCursorNumber was 7, this call uses cursor 8 and leaves 8
			// in the field, so each catalog call gets a number not used before on this connection.
			stmt.serverCursorNumber = ++connection.nextServerCursorNumber;
			stmt.output.wire.writeHeader(stmt.serverCursorNumber, message);
			// Arguments go out in the order passed, which each public method keeps equal to its
			// JDBC signature; getCatalogs, getSchemas, getTableTypes and getTypeInfo pass none, so
			// only the header is sent.
			for (int i = 0; i < args.length; i++)
				put(stmt.output.wire, args[i]);
			stmt.output.send(connection.messageCount.getCount());
			// Status 100 is accepted instead of raised: it means the rows in this reply are the
			// last, so fetchDone stops the result set from asking for more with FD, while any
			// other accepted status leaves further batches to fetch.
			int msgReturn = stmt.input.readHeader(stmt.serverCursorNumber, 0, CacheConnection.ALLOW_ERROR_100);
			if (msgReturn == CacheConnection.ALLOW_ERROR_100)
				stmt.fetchDone = true;
			// The column block follows the header on the wire and must be read before the rows,
			// while the lock is still held; the rows stay in stmt.input for CacheResultSet.
			stmt.columnInfo(stmt.input.wire);
		}
		// Built after the lock is released; the result set takes its columns and pending rows from
		// the statement.
		return new CacheResultSet(stmt);
	}

	/**
	 * Encodes one argument as one list item; null is tested first, so a null String, Integer or
	 * array all go out as a null item.
	 */
	private void put(SysList wire, Object arg) throws SQLException {
		if (arg == null)
			wire.setNull();
		else if (arg instanceof String)
			wire.set((String) arg);
		else if (arg instanceof Integer)
			wire.set(((Integer) arg).intValue());
		else if (arg instanceof Boolean)
			wire.set(((Boolean) arg).booleanValue() ? 1 : 0);
		else {
			// The only array arguments passed are the String[] types of getTables and the int[]
			// types of getUDTs, and each becomes one nested list.
			SysList list = new SysList();
			// The nested list is set up for the connected server's Unicode setting and locale
			// before any string is added, so its strings are encoded for that server.
			list.setServerType(connection.isUnicodeServer, connection.serverLocale);
			// Example: types {"TABLE", "VIEW"} becomes one nested list of two strings; an empty
			// array gives an empty nested list, which differs from the null item sent for a null
			// array.
			if (arg instanceof String[]) {
				String[] a = (String[]) arg;
				for (int i = 0; i < a.length; i++)
					list.set(a[i]);
			} else {
				int[] a = (int[]) arg;
				for (int i = 0; i < a.length; i++)
					list.set(a[i]);
			}
			// The whole nested list is added as a single item, so the message keeps exactly one
			// item per JDBC parameter.
			wire.set(list);
		}
	}

	/**
	 * A result set without rows whose columns are the given names, all VARCHAR.
	 */
	private ResultSet empty(String... names) throws SQLException {
		// No server call is made; the statement only holds column descriptions for the result set
		// to report.
		CacheStatement stmt = new CacheStatement(connection, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, null);
		// Columns are added in the order of the names given, which becomes their 1-based column
		// order in the result set.
		stmt.columns = new Vector();
		for (int i = 0; i < names.length; i++) {
			// Column is an inner class, so each column is created through the statement it belongs
			// to.
			CacheStatement.Column c = stmt.new Column();
			c.name = c.label = names[i];
			c.type = Types.VARCHAR;
			// columnNullable is the constant inherited from java.sql.DatabaseMetaData.
			c.nullable = columnNullable;
			// The columns belong to no table, so the table name is empty.
			c.tableName = "";
			stmt.columns.addElement(c);
		}
		// With fetchDone set and no rows held, the result set has nothing to fetch and its first
		// next() ends it.
		stmt.fetchDone = true;
		return new CacheResultSet(stmt);
	}

	/*------------ catalog calls ------------*/

	public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
		// A null catalog or pattern is sent as a null item, so the server, not this class, decides
		// what null means for a filter.
		return query(CacheConnection.JDBC_PROCEDURES, catalog, schemaPattern, procedureNamePattern);
	}

	public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
		return query(CacheConnection.JDBC_PROCEDURECOL, catalog, schemaPattern, procedureNamePattern, columnNamePattern);
	}

	public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
		// The types array is the last item: a null item when all table types are wanted, otherwise
		// one nested list of names.
		return query(CacheConnection.JDBC_TABLES, catalog, schemaPattern, tableNamePattern, types);
	}

	public ResultSet getSchemas() throws SQLException {
		return query(CacheConnection.JDBC_SCHEMAS);
	}

	/**
	 * Only the unfiltered form has a message.
	 */
	public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
		// Only the form with both arguments null falls back to the message without a body;
		// getSchemas(null, "%") or getSchemas("", null) throws.
		if (catalog == null && schemaPattern == null)
			return getSchemas();
		throw new SQLFeatureNotSupportedException("getSchemas with a catalog or schema pattern");
	}

	public ResultSet getCatalogs() throws SQLException {
		return query(CacheConnection.JDBC_CATALOGS);
	}

	public ResultSet getTableTypes() throws SQLException {
		return query(CacheConnection.JDBC_TABLETYPES);
	}

	public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
		return query(CacheConnection.JDBC_COLUMNS, catalog, schemaPattern, tableNamePattern, columnNamePattern);
	}

	public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException {
		return query(CacheConnection.JDBC_COLUMNPRIV, catalog, schema, table, columnNamePattern);
	}

	public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
		return query(CacheConnection.JDBC_TABLEPRIV, catalog, schemaPattern, tableNamePattern);
	}

	public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
		// Boxing lets put encode them: scope as an int item and nullable as 1 or 0.
		return query(CacheConnection.JDBC_BESTROWID, catalog, schema, table, Integer.valueOf(scope), Boolean.valueOf(nullable));
	}

	public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
		return query(CacheConnection.JDBC_VERSIONCOL, catalog, schema, table);
	}

	public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
		return query(CacheConnection.JDBC_PRIMARYKEYS, catalog, schema, table);
	}

	public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
		return query(CacheConnection.JDBC_IMPORTEDKEYS, catalog, schema, table);
	}

	public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
		return query(CacheConnection.JDBC_EXPORTEDKEYS, catalog, schema, table);
	}

	public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
		// Six string items, the three parent table names first and the three foreign table names
		// after them.
		return query(CacheConnection.JDBC_CROSSREFERENCE, parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
	}

	public ResultSet getTypeInfo() throws SQLException {
		return query(CacheConnection.JDBC_TYPEINFO);
	}

	public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
		// unique and approximate each go out as an int item of 1 or 0.
		return query(CacheConnection.JDBC_INDEXINFO, catalog, schema, table, Boolean.valueOf(unique), Boolean.valueOf(approximate));
	}

	public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
		// A null types array sends a null item; otherwise the ints go out as one nested list.
		return query(CacheConnection.JDBC_UDTS, catalog, schemaPattern, typeNamePattern, types);
	}

	public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
		return query(CacheConnection.JDBC_SUPER_TYPES, catalog, schemaPattern, typeNamePattern);
	}

	public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
		return query(CacheConnection.JDBC_SUPER_TABLES, catalog, schemaPattern, tableNamePattern);
	}

	public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
		return query(CacheConnection.JDBC_GET_ATTRIBUTES, catalog, schemaPattern, typeNamePattern, attributeNamePattern);
	}

	/**
	 * No client info properties are kept (see CacheConnection.setClientInfo).
	 */
	public ResultSet getClientInfoProperties() throws SQLException {
		// The four column names that JDBC documents for this method, with zero rows, built without
		// asking the server.
		return empty("NAME", "MAX_LEN", "DEFAULT_VALUE", "DESCRIPTION");
	}

	public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
		// Unlike the catalog calls above, there is no message for this, so the call fails before
		// touching the connection.
		throw new SQLFeatureNotSupportedException("getFunctions");
	}

	public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
		throw new SQLFeatureNotSupportedException("getFunctionColumns");
	}

	public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
		throw new SQLFeatureNotSupportedException("getPseudoColumns");
	}

	/*------------ the connection, the server and the driver ------------*/

	public Connection getConnection() throws SQLException {
		return connection;
	}

	public String getURL() throws SQLException {
		// The URL and user name are whatever the connection stored when it was opened.
		return connection.url;
	}

	public String getUserName() throws SQLException {
		return connection.user;
	}

	public boolean isReadOnly() throws SQLException {
		return connection.isReadOnly();
	}

	/**
	 * The server names itself only in the version string it sends at connect.
	 */
	public String getDatabaseProductName() throws SQLException {
		// Name and version both return the same full server version string.
		return connection.serverVersion;
	}

	public String getDatabaseProductVersion() throws SQLException {
		return connection.serverVersion;
	}

	/**
	 * Major and minor number of the first "n.m" in the server version, 0 if there is none.
	 */
	private int serverVersionPart(int group) {
		// Finds the first run of digits, a dot and digits anywhere in the version text; for text
		// containing "5.2.1" group 1 gives 5 and group 2 gives 2, and a null or digit-free version
		// gives 0 for both.
		Matcher m = Pattern.compile("(\\d+)\\.(\\d+)").matcher(connection.serverVersion == null ? "" : connection.serverVersion);
		return m.find() ? Integer.parseInt(m.group(group)) : 0;
	}

	public int getDatabaseMajorVersion() throws SQLException {
		return serverVersionPart(1);
	}

	public int getDatabaseMinorVersion() throws SQLException {
		return serverVersionPart(2);
	}

	public String getDriverName() throws SQLException {
		return "com.selberix.jdbc.CacheDriver";
	}

	public String getDriverVersion() throws SQLException {
		// The driver version text and numbers come from VersionInfo, not from the server.
		return VersionInfo.getClientVersion();
	}

	public int getDriverMajorVersion() {
		return VersionInfo.getMajorVersion();
	}

	public int getDriverMinorVersion() {
		return VersionInfo.getMinorVersion();
	}

	public int getJDBCMajorVersion() throws SQLException {
		// Together with getJDBCMinorVersion this reports JDBC 4.2.
		return 4;
	}

	public int getJDBCMinorVersion() throws SQLException {
		return 2;
	}

	/*------------ transactions and result sets ------------*/

	public boolean supportsTransactions() throws SQLException {
		return true;
	}

	public int getDefaultTransactionIsolation() throws SQLException {
		// READ_UNCOMMITTED is reported as the default, matching the level answered true
		// unconditionally below.
		return Connection.TRANSACTION_READ_UNCOMMITTED;
	}

	/**
	 * READ_UNCOMMITTED always, READ_COMMITTED unless the server refused it at connect, as
	 * CacheConnection.setTransactionIsolation decides.
	 */
	public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
		if (level == Connection.TRANSACTION_READ_UNCOMMITTED)
			return true;
		// Any level other than READ_UNCOMMITTED and READ_COMMITTED, such as SERIALIZABLE, is
		// answered false.
		return level == Connection.TRANSACTION_READ_COMMITTED && connection.supportedIsolationLevels != 1;
	}

	public boolean supportsMultipleTransactions() throws SQLException { return true; }
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { return true; }
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException { return false; }
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException { return false; }
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException { return false; }
	public boolean supportsSavepoints() throws SQLException { return false; }
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException { return false; }

	public boolean supportsResultSetType(int type) throws SQLException {
		// TYPE_SCROLL_SENSITIVE is the one standard type answered false.
		return type == ResultSet.TYPE_FORWARD_ONLY || type == ResultSet.TYPE_SCROLL_INSENSITIVE;
	}

	public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
		// Type is tested first: (TYPE_SCROLL_SENSITIVE, CONCUR_READ_ONLY) is false, while
		// (TYPE_SCROLL_INSENSITIVE, CONCUR_UPDATABLE) is true.
		return supportsResultSetType(type)
				&& (concurrency == ResultSet.CONCUR_READ_ONLY || concurrency == ResultSet.CONCUR_UPDATABLE);
	}

	public boolean supportsResultSetHoldability(int holdability) throws SQLException {
		// Only HOLD_CURSORS_OVER_COMMIT is supported, the same value getResultSetHoldability
		// reports.
		return holdability == ResultSet.HOLD_CURSORS_OVER_COMMIT;
	}

	public int getResultSetHoldability() throws SQLException {
		return ResultSet.HOLD_CURSORS_OVER_COMMIT;
	}

	public boolean ownUpdatesAreVisible(int type) throws SQLException { return false; }
	public boolean ownDeletesAreVisible(int type) throws SQLException { return false; }
	public boolean ownInsertsAreVisible(int type) throws SQLException { return false; }
	public boolean othersUpdatesAreVisible(int type) throws SQLException { return false; }
	public boolean othersDeletesAreVisible(int type) throws SQLException { return false; }
	public boolean othersInsertsAreVisible(int type) throws SQLException { return false; }
	public boolean updatesAreDetected(int type) throws SQLException { return false; }
	public boolean deletesAreDetected(int type) throws SQLException { return false; }
	public boolean insertsAreDetected(int type) throws SQLException { return false; }
	/**
	 * Cursors are reported to stay open across a commit but not across a rollback, while
	 * statements stay open across both.
	 */
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException { return true; }
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException { return false; }
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException { return true; }
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException { return true; }

	public boolean supportsBatchUpdates() throws SQLException {
		return true;
	}

	public boolean supportsGetGeneratedKeys() throws SQLException {
		// Answered from the protocol version agreed with the server: with protocol 36, generated
		// keys are supported but multiple result sets, which need 39, are not.
		return connection.protocolVersion >= 35;
	}

	public boolean supportsMultipleResultSets() throws SQLException {
		return connection.protocolVersion >= 39;
	}

	public boolean supportsMultipleOpenResults() throws SQLException { return false; }
	public boolean generatedKeyAlwaysReturned() throws SQLException { return false; }
	public boolean supportsStatementPooling() throws SQLException { return true; }
	public boolean supportsNamedParameters() throws SQLException { return true; }
	public boolean supportsStoredProcedures() throws SQLException { return true; }
	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { return true; }
	public boolean allProceduresAreCallable() throws SQLException { return true; }
	public boolean allTablesAreSelectable() throws SQLException { return true; }
	public boolean supportsPositionedDelete() throws SQLException { return false; }
	public boolean supportsPositionedUpdate() throws SQLException { return false; }
	public boolean supportsSelectForUpdate() throws SQLException { return false; }
	public boolean locatorsUpdateCopy() throws SQLException { return false; }
	public RowIdLifetime getRowIdLifetime() throws SQLException { return RowIdLifetime.ROWID_UNSUPPORTED; }
	/**
	 * sqlStateXOpen is the constant from java.sql.DatabaseMetaData saying SQLSTATE values follow
	 * the X/Open convention.
	 */
	public int getSQLStateType() throws SQLException { return sqlStateXOpen; }

	/*------------ identifiers and names ------------*/

	/**
	 * A double quote when the server allows delimited identifiers, else a space.
	 */
	public String getIdentifierQuoteString() throws SQLException {
		// Per JDBC, a space means identifier quoting is not supported; a double quote is returned
		// only when delimitedIds is exactly 1.
		return (connection.delimitedIds == 1) ? "\"" : " ";
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		// Quoted mixed-case identifiers follow the same delimitedIds flag as the quote string.
		return connection.delimitedIds == 1;
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		return connection.delimitedIds == 1;
	}

	public boolean supportsMixedCaseIdentifiers() throws SQLException { return false; }
	/**
	 * Unquoted identifiers are stored in mixed case, although mixed-case unquoted identifiers are
	 * reported as not supported.
	 */
	public boolean storesMixedCaseIdentifiers() throws SQLException { return true; }
	public boolean storesUpperCaseIdentifiers() throws SQLException { return false; }
	public boolean storesLowerCaseIdentifiers() throws SQLException { return false; }
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { return false; }
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { return false; }

	/**
	 * Names such as the row id column %ID may contain a percent sign.
	 */
	public String getExtraNameCharacters() throws SQLException { return "%"; }
	/**
	 * The backslash escapes the % and _ wildcards in the pattern arguments of the catalog calls.
	 */
	public String getSearchStringEscape() throws SQLException { return "\\"; }
	/**
	 * Empty strings report no extra keywords or function names.
	 */
	public String getSQLKeywords() throws SQLException { return ""; }
	public String getNumericFunctions() throws SQLException { return ""; }
	public String getStringFunctions() throws SQLException { return ""; }
	public String getSystemFunctions() throws SQLException { return ""; }
	public String getTimeDateFunctions() throws SQLException { return ""; }
	public String getSchemaTerm() throws SQLException { return "schema"; }
	public String getProcedureTerm() throws SQLException { return "procedure"; }
	public String getCatalogTerm() throws SQLException { return "catalog"; }
	public String getCatalogSeparator() throws SQLException { return "."; }
	public boolean isCatalogAtStart() throws SQLException { return false; }
	public boolean supportsSchemasInDataManipulation() throws SQLException { return true; }
	public boolean supportsSchemasInProcedureCalls() throws SQLException { return true; }
	public boolean supportsSchemasInTableDefinitions() throws SQLException { return true; }
	public boolean supportsSchemasInIndexDefinitions() throws SQLException { return true; }
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { return true; }
	public boolean supportsCatalogsInDataManipulation() throws SQLException { return false; }
	public boolean supportsCatalogsInProcedureCalls() throws SQLException { return false; }
	public boolean supportsCatalogsInTableDefinitions() throws SQLException { return false; }
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException { return false; }
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { return false; }

	/*------------ SQL ------------*/

	public boolean nullsAreSortedHigh() throws SQLException { return false; }
	/**
	 * Of the four null ordering answers only nullsAreSortedLow is true.
	 */
	public boolean nullsAreSortedLow() throws SQLException { return true; }
	public boolean nullsAreSortedAtStart() throws SQLException { return false; }
	public boolean nullsAreSortedAtEnd() throws SQLException { return false; }
	public boolean nullPlusNonNullIsNull() throws SQLException { return true; }
	public boolean usesLocalFiles() throws SQLException { return false; }
	public boolean usesLocalFilePerTable() throws SQLException { return false; }
	public boolean supportsAlterTableWithAddColumn() throws SQLException { return true; }
	public boolean supportsAlterTableWithDropColumn() throws SQLException { return true; }
	public boolean supportsColumnAliasing() throws SQLException { return true; }
	public boolean supportsConvert() throws SQLException { return false; }
	public boolean supportsConvert(int fromType, int toType) throws SQLException { return false; }
	public boolean supportsTableCorrelationNames() throws SQLException { return true; }
	public boolean supportsDifferentTableCorrelationNames() throws SQLException { return false; }
	public boolean supportsExpressionsInOrderBy() throws SQLException { return true; }
	public boolean supportsOrderByUnrelated() throws SQLException { return true; }
	public boolean supportsGroupBy() throws SQLException { return true; }
	public boolean supportsGroupByUnrelated() throws SQLException { return true; }
	public boolean supportsGroupByBeyondSelect() throws SQLException { return true; }
	public boolean supportsLikeEscapeClause() throws SQLException { return true; }
	public boolean supportsNonNullableColumns() throws SQLException { return true; }
	public boolean supportsMinimumSQLGrammar() throws SQLException { return true; }
	public boolean supportsCoreSQLGrammar() throws SQLException { return true; }
	public boolean supportsExtendedSQLGrammar() throws SQLException { return false; }
	public boolean supportsANSI92EntryLevelSQL() throws SQLException { return true; }
	public boolean supportsANSI92IntermediateSQL() throws SQLException { return false; }
	public boolean supportsANSI92FullSQL() throws SQLException { return false; }
	public boolean supportsIntegrityEnhancementFacility() throws SQLException { return false; }
	public boolean supportsOuterJoins() throws SQLException { return true; }
	public boolean supportsFullOuterJoins() throws SQLException { return false; }
	public boolean supportsLimitedOuterJoins() throws SQLException { return true; }
	public boolean supportsSubqueriesInComparisons() throws SQLException { return true; }
	public boolean supportsSubqueriesInExists() throws SQLException { return true; }
	public boolean supportsSubqueriesInIns() throws SQLException { return true; }
	public boolean supportsSubqueriesInQuantifieds() throws SQLException { return true; }
	public boolean supportsCorrelatedSubqueries() throws SQLException { return true; }
	public boolean supportsUnion() throws SQLException { return true; }
	public boolean supportsUnionAll() throws SQLException { return true; }

	/*------------ limits: 0 means no known limit, except the 32000-char string items ------------*/

	public int getMaxCharLiteralLength() throws SQLException { return 32000; }
	/**
	 * String and binary literals are limited to the 32000-character string items; the zeros below
	 * mean no limit is known.
	 */
	public int getMaxBinaryLiteralLength() throws SQLException { return 32000; }
	public int getMaxColumnNameLength() throws SQLException { return 0; }
	public int getMaxColumnsInGroupBy() throws SQLException { return 0; }
	public int getMaxColumnsInIndex() throws SQLException { return 0; }
	public int getMaxColumnsInOrderBy() throws SQLException { return 0; }
	public int getMaxColumnsInSelect() throws SQLException { return 0; }
	public int getMaxColumnsInTable() throws SQLException { return 0; }
	public int getMaxConnections() throws SQLException { return 0; }
	public int getMaxCursorNameLength() throws SQLException { return 0; }
	public int getMaxIndexLength() throws SQLException { return 0; }
	public int getMaxSchemaNameLength() throws SQLException { return 0; }
	public int getMaxProcedureNameLength() throws SQLException { return 0; }
	public int getMaxCatalogNameLength() throws SQLException { return 0; }
	public int getMaxRowSize() throws SQLException { return 0; }
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { return false; }
	public int getMaxStatementLength() throws SQLException { return 0; }
	public int getMaxStatements() throws SQLException { return 0; }
	public int getMaxTableNameLength() throws SQLException { return 0; }
	public int getMaxTablesInSelect() throws SQLException { return 0; }
	public int getMaxUserNameLength() throws SQLException { return 0; }

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Returns this only when it implements iface: unwrap(DatabaseMetaData.class) returns this,
		// while unwrap(Connection.class) throws.
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLFeatureNotSupportedException("Not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// True exactly when unwrap with the same class would return instead of throwing.
		return iface.isInstance(this);
	}
}
