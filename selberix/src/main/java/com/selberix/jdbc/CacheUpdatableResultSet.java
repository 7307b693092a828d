/*
 * Adds updatable-cursor behaviour on top of the static result set. Changes made through the update
 * methods are held in a map of pending values keyed by column name, and the getters read that map
 * before falling back to the fetched row. The index-based updaters check the index and forward to
 * the name-based ones, which resolve the stored spelling of the name and keep the value.
 * insertRow, updateRow and deleteRow turn that state into INSERT, UPDATE and DELETE statements on
 * the single table behind the query, finding rows by the row id held in the first column. next and
 * the scrolling methods clear the pending map, and moveToInsertRow sets the current row's map
 * aside until moveToCurrentRow or a successful insert brings it back.
 */
package com.selberix.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

public class CacheUpdatableResultSet extends CacheStaticResultSet {

	/**
	 * Holds an update that needs more than its value to be bound: a stream with its length, or an
	 * object with a scale. setObjectWrapper picks the PreparedStatement setter from type.
	 */
	private class ObjectWrapper {

		final static int ASCII_STREAM = 0;
		final static int BINARY_STREAM = 1;
		final static int CHARACTER_STREAM = 2;
		final static int OBJECT_WITH_SCALE = 3;

		int type;
		Object obj;
		/**
		 * Stream length for the three stream kinds, and decimal scale for OBJECT_WITH_SCALE.
		 */
		int lengthOrScale;

		ObjectWrapper(int type, Object obj, int lengthOrScale) {

			this.obj = obj;
			this.type = type;
			this.lengthOrScale = lengthOrScale;
		}
	}

	/**
	 * Replaced by a freshly prepared statement on every insertRow and updateRow call.
	 */
	private PreparedStatement update;
	/**
	 * Created by the first deleteRow and reused by later deletes.
	 */
	private Statement delete = null;
	private String statementText;
	/**
	 * Shared with the statement. Index 0 is the row id column and index 1 onward are the updatable
	 * columns, so a column index maps straight to its name.
	 */
	protected String[] columns;
	/**
	 * Pending updates keyed by the column's stored name. A key mapped to null means an explicit
	 * SQL NULL, which is why the getters test containsKey instead of comparing get to null.
	 */
	protected HashMap values;
	/**
	 * Non-null only while the cursor is on the insert row, where it holds the current row's
	 * pending map until that map is restored.
	 */
	private HashMap savedValues = null;
	protected boolean onInsertRow = false;
	/**
	 * Row number to return to on leaving the insert row, or 0 when the cursor was after the last
	 * row.
	 */
	protected int moveToCurrentRow;

	/**
	 * init must run after the superclass constructor, because it reads and rewrites the
	 * statement's column metadata and creates the pending map that every getter reads.
	 */
	CacheUpdatableResultSet(CacheStatement statement) throws SQLException {

		super(statement);
		init();
	}

	/**
	 * Reads the pending value first and then the fetched row. On the insert row there is no
	 * fetched row, so an unset column raises an error instead of returning stale data. The other
	 * getters follow the same order.
	 */
	public synchronized String getString(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (String) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getString(columnIndex);
	}

	public synchronized boolean getBoolean(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			// A pending null reads as false, just as the numeric getters below read it as 0.
			return value == null ? false : ((Boolean) value).booleanValue();
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getBoolean(columnIndex);
	}

	public synchronized byte getByte(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			return value == null ? 0 : ((Byte) value).byteValue();
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getByte(columnIndex);
	}

	public synchronized short getShort(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			return value == null ? 0 : ((Short) value).shortValue();
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getShort(columnIndex);
	}

	public synchronized int getInt(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			return value == null ? 0 : ((Integer) value).intValue();
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getInt(columnIndex);
	}

	public synchronized long getLong(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			return value == null ? 0 : ((Long) value).longValue();
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}

		return super.getLong(columnIndex);
	}

	public synchronized float getFloat(int columnIndex) throws SQLException {

		// Goes through getDouble, so a pending Float, or any other Number, converts without a cast
		// failure.
		return (float) getDouble(columnIndex);
	}

	public synchronized double getDouble(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			// The cast to Number lets any boxed numeric type stored by the updaters be read here,
			// for example a Float from updateFloat.
			return value == null ? 0 : ((Number) value).doubleValue();
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}

		return super.getDouble(columnIndex);
	}

	public synchronized BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return ((BigDecimal) values.get(columns[columnIndex]));
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getBigDecimal(columnIndex);
	}

	public synchronized byte[] getBytes(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (byte[]) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getBytes(columnIndex);
	}

	public synchronized Date getDate(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Date) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getDate(columnIndex);
	}

	public synchronized Time getTime(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Time) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getTime(columnIndex);
	}

	public synchronized Timestamp getTimestamp(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Timestamp) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getTimestamp(columnIndex);
	}

	public synchronized InputStream getAsciiStream(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			// Stream updates are stored wrapped with their length, so the wrapper is unwrapped to
			// return the stream itself.
			return (InputStream) (value instanceof ObjectWrapper ? ((ObjectWrapper) value).obj : value);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getAsciiStream(columnIndex);
	}

	public synchronized InputStream getBinaryStream(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			Object value = values.get(columns[columnIndex]);
			return (InputStream) (value instanceof ObjectWrapper ? ((ObjectWrapper) value).obj : value);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getBinaryStream(columnIndex);
	}

	public synchronized Date getDate(int columnIndex, Calendar cal) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Date) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getDate(columnIndex, cal);
	}

	public synchronized Time getTime(int columnIndex, Calendar cal) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Time) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getTime(columnIndex, cal);
	}

	public synchronized Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Timestamp) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getTimestamp(columnIndex, cal);
	}

	public synchronized Blob getBlob(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Blob) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getBlob(columnIndex);
	}

	public synchronized Clob getClob(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return (Clob) values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getClob(columnIndex);
	}

	public synchronized Object getObject(int columnIndex) throws SQLException {

		check(columnIndex);
		if (values.containsKey(columns[columnIndex])) {
			return values.get(columns[columnIndex]);
		}
		if (onInsertRow == true) {
			throw new SQLException("Undefined: on insert row but updateXXX was not yet called");
		}
		return super.getObject(columnIndex);
	}

	/**
	 * Each index-based updater rejects index 0 and out-of-range indexes through check, then passes
	 * the column's name to the name-based form, so both forms fill the same map entry.
	 */
	public void updateNull(int columnIndex) throws SQLException {

		check(columnIndex);
		updateNull(columns[columnIndex]);
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {

		check(columnIndex);
		updateBoolean(columns[columnIndex], x);
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {

		check(columnIndex);
		updateByte(columns[columnIndex], x);
	}

	public void updateShort(int columnIndex, short x) throws SQLException {

		check(columnIndex);
		updateShort(columns[columnIndex], x);
	}

	public void updateInt(int columnIndex, int x) throws SQLException {

		check(columnIndex);
		updateInt(columns[columnIndex], x);
	}

	public void updateLong(int columnIndex, long x) throws SQLException {

		check(columnIndex);
		updateLong(columns[columnIndex], x);
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {

		check(columnIndex);
		updateFloat(columns[columnIndex], x);
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {

		check(columnIndex);
		updateDouble(columns[columnIndex], x);
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {

		check(columnIndex);
		updateBigDecimal(columns[columnIndex], x);
	}

	public void updateString(int columnIndex, String x) throws SQLException {

		check(columnIndex);
		updateString(columns[columnIndex], x);
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {

		check(columnIndex);
		updateBytes(columns[columnIndex], x);
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {

		check(columnIndex);
		updateDate(columns[columnIndex], x);
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {

		check(columnIndex);
		updateTime(columns[columnIndex], x);
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {

		check(columnIndex);
		updateTimestamp(columns[columnIndex], x);
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {

		check(columnIndex);
		updateAsciiStream(columns[columnIndex], x, length);
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {

		check(columnIndex);
		updateBinaryStream(columns[columnIndex], x, length);
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {

		check(columnIndex);
		updateCharacterStream(columns[columnIndex], x, length);
	}

	public void updateObject(int columnIndex, Object x, int scale) throws SQLException {

		check(columnIndex);
		updateObject(columns[columnIndex], x, scale);
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {

		check(columnIndex);
		updateObject(columns[columnIndex], x);
	}

	public void updateNull(String columnName) throws SQLException {

		// check returns the stored spelling, so "name" and "NAME" update the same key, and the
		// later call replaces the earlier value.
		columnName = check(columnName);
		values.put(columnName, null);
	}

	public void updateBoolean(String columnName, boolean x) throws SQLException {

		columnName = check(columnName);
		// Primitives are boxed so they can be stored in the map, and the getters unbox them again.
		values.put(columnName, new Boolean(x));
	}

	public void updateByte(String columnName, byte x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new Byte(x));
	}

	public void updateShort(String columnName, short x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new Short(x));
	}

	public void updateInt(String columnName, int x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new Integer(x));
	}

	public void updateLong(String columnName, long x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new Long(x));
	}

	public void updateFloat(String columnName, float x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new Float(x));
	}

	public void updateDouble(String columnName, double x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new Double(x));
	}

	public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateString(String columnName, String x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateBytes(String columnName, byte[] x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateDate(String columnName, Date x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateTime(String columnName, Time x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateTimestamp(String columnName, Timestamp x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {

		columnName = check(columnName);
		// The length is kept with the stream because setAsciiStream needs it when the INSERT or
		// UPDATE runs.
		values.put(columnName, new ObjectWrapper(ObjectWrapper.ASCII_STREAM, x, length));
	}

	public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new ObjectWrapper(ObjectWrapper.BINARY_STREAM, x, length));
	}

	public void updateCharacterStream(String columnName, Reader x, int length) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, new ObjectWrapper(ObjectWrapper.CHARACTER_STREAM, x, length));
	}

	public void updateObject(String columnName, Object x, int scale) throws SQLException {

		columnName = check(columnName);
		// The scale takes effect only if the column's SQL type is NUMERIC or DECIMAL when the
		// value is bound (see setObjectWrapper).
		values.put(columnName, new ObjectWrapper(ObjectWrapper.OBJECT_WITH_SCALE, x, scale));
	}

	public void updateObject(String columnName, Object x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {

		check(columnIndex);
		updateBlob(columns[columnIndex], x);
	}

	public void updateBlob(String columnName, Blob x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {

		check(columnIndex);
		updateClob(columns[columnIndex], x);
	}

	public void updateClob(String columnName, Clob x) throws SQLException {

		columnName = check(columnName);
		values.put(columnName, x);
	}

	public void insertRow() throws SQLException {

		if (onInsertRow == false) {
			throw new SQLException("The cursor is currently not positioned on the insert row");
		}

		// Builds the column list and placeholders from index 1 onward, leaving out the row id. For
		// columns {ID, A, B, C} and table S.T the text is "INSERT INTO S.T (A, B, C) VALUES
		// (?,?,?)". The last column is added outside the loops so no trailing comma is left.
		statementText = "INSERT INTO " + statement.updatableRSTableName + " (";
		for (int i = 1; i < columns.length - 1; i++) {
			statementText = statementText + columns[i] + ", ";
		}

		statementText = statementText + columns[columns.length - 1] + ") VALUES (";
		for (int i = 1; i < columns.length - 1; i++) {
			statementText = statementText + "?,";
		}
		statementText = statementText + "?)";

		update = statement.connection.prepareStatement(statementText);
		// Parameter i binds column i, so each placeholder lines up with its column. A column never
		// updated is bound as NULL of its declared type, and a non-nullable one stops the insert
		// before it runs.
		for (int i = 1; i < columns.length; i++) {
			if (values.containsKey(columns[i])) {
				Object value = values.get(columns[i]);
				if (value instanceof ObjectWrapper) {
					setObjectWrapper(update, i, (ObjectWrapper) value);
				} else {
					update.setObject(i, value);
				}
			} else {
				if (statement.getColumnNullable(i) == ResultSetMetaData.columnNoNulls) {
					throw new SQLException("Not all non-nullable columns in the insert row have value");
				}
				update.setNull(i, statement.getColumnType(i));
			}
		}
		update.executeUpdate();
		// Reached only if the insert succeeded, and then the current row's pending values come
		// back; if executeUpdate throws, the cursor stays on the insert row with its values.
		onInsertRow = false;
		restoreCurrentRowValues();
	}

	public void updateRow() throws SQLException {

		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		// An UPDATE with an empty SET list cannot be built, so at least one pending value is
		// required.
		if (values.size() == 0) {
			throw new SQLException("No values to update specified");
		}

		// Only columns with pending values appear in SET. Building the text and binding the values
		// both walk values.keySet(), and the map does not change between the two walks, so the
		// placeholder order matches. For example, pending {A, C} gives "UPDATE S.T SET A = ?, C =
		// ? WHERE ID = ?" with A at 1, C at 2 and the row id at 3.
		statementText = "UPDATE " + statement.updatableRSTableName + " SET ";
		Iterator iterator = values.keySet().iterator();
		if (iterator.hasNext()) {
			Object column = iterator.next();
			statementText = statementText + (String) column + " = ?";
		}
		while (iterator.hasNext()) {
			Object column = iterator.next();
			statementText = statementText + ", " + (String) column + " = ?";
		}
		statementText = statementText + " WHERE " + columns[0] + " = ?";
		update = statement.connection.prepareStatement(statementText);
		int i =1;
		iterator = values.keySet().iterator();
		while (iterator.hasNext()){
			Object name = iterator.next();
			Object column = values.get(name);
			if (column instanceof ObjectWrapper) {
				// Here the parameter position differs from the column number, so the column number
				// is found by name to look up the SQL type for a scaled value.
				setObjectWrapper(update, i, columnNumber((String) name), (ObjectWrapper) column);
			} else {
				update.setObject(i, column);
			}
			i++;
		}
		// After the loop, i is one past the last SET parameter, which is the WHERE placeholder.
		update.setInt(i, rowID);
		// Pending values are not cleared here. They stay until cancelRowUpdates or a cursor move.
		update.executeUpdate();
	}

	public void deleteRow() throws SQLException {

		// On the insert row or after the last row there is no current row id to delete by.
		if (onInsertRow == true || isAfterLast == true) {
			throw new SQLException("Invalid cursor position");
		}
		if (delete == null) {
			delete = statement.connection.createStatement();
		}
		// Locates the row by the row id column equal to the current rowID. For example, rowID 42
		// gives "DELETE FROM S.T WHERE ID = 42".
		delete.executeUpdate("DELETE FROM " + statement.updatableRSTableName + " WHERE " + columns[0] + " = " + rowID);
		// After a delete the row counter goes back to 0 and the wire moves past the row's unread
		// columns, to the fully-read marker set in init.
		currentRow = 0;
		closed = false;
		isAfterLast = false;
		currentColumn = statement.input.wire.advance(currentColumn, statement.columns.size() + 1);
	}

	public void refreshRow() throws SQLException {
	}

	public void cancelRowUpdates() throws SQLException {

		// Discards only the current row's pending values, and is refused while on the insert row.
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		values.clear();
	}

	public void moveToInsertRow() throws SQLException {

		// Only the first call saves the map, so a repeated moveToInsertRow keeps the current row's
		// values instead of replacing them with the insert row's values.
		if (savedValues == null) {
			savedValues = values;
			values = new HashMap();
		}
		onInsertRow = true;
		// From row 5 the cursor later returns to 5. From after the last row it returns to row 0.
		if (isAfterLast == true) {
			moveToCurrentRow = 0;
		} else {
			moveToCurrentRow = currentRow;
		}
	}

	public void moveToCurrentRow() throws SQLException {

		// currentRow is reset only when leaving the insert row. Called anywhere else, this method
		// only restores a saved map if one exists.
		if (onInsertRow == true) {
			currentRow = moveToCurrentRow;
		}
		restoreCurrentRowValues();
		onInsertRow = false;
	}

	public synchronized boolean next() throws SQLException {

		if (closed) {
			throw new SQLException("ResultSet closed", "S1000", 460);
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		// Pending updates of the row being left are dropped before the move.
		values.clear();
		// Forward-only cursors read rows straight off the wire. Scrollable cursors are handled by
		// the superclass.
		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			// A maxRows of 0 means no limit. Otherwise the cursor stops once that many rows have
			// been returned.
			if (statement.maxRows != 0 && currentRow == statement.maxRows) {
				return false;
			}
			// Skips the previous row's unread columns up to the marker one past the last column.
			// If that marker is not reached, or the wire has no more data, more rows are fetched,
			// unless the fetch is already done, in which case the cursor ends after the last row.
			currentColumn = statement.input.wire.advance(currentColumn, statement.columns.size() + 1);
			if (currentColumn != statement.columns.size() + 1 || statement.input.wire.isEnd()) {
				if (statement.fetchDone) {
					isAfterLast = true;
					return false;
				}
				fetchMoreData();
				currentColumn = statement.input.wire.advance(currentColumn, statement.columns.size() + 1);
			}
			// Saves the new row's position and resets the column cursor to 1 so the getters read
			// the row from its start. rowID is read again for later updates and deletes.
			statement.input.wire.saveCurrentRowPosition();
			currentColumn = 1;
			currentRow++;
			rowID = getRowID();
			return true;
		}
		boolean result = super.next();
		// Keeps rowID in step with the row the superclass moved to.
		if (result)  rowID = getRowID();
		return result;
	}

	public boolean isBeforeFirst() throws SQLException {

		// A forward-only cursor has no scroll position, so this query is refused. It is also
		// refused on the insert row. The scrolling methods below use the same two guards.
		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		return super.isBeforeFirst();
	}

	public boolean isAfterLast() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		return super.isAfterLast();
	}

	public boolean isFirst() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		return super.isFirst();
	}

	public boolean isLast() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		return super.isLast();
	}

	public void beforeFirst() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		// Pending updates of the row being left are dropped before the superclass moves. The other
		// scrolling methods do the same.
		values.clear();
		super.beforeFirst();
	}

	public void afterLast() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		values.clear();
		super.afterLast();
	}

	public boolean first() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		values.clear();
		return super.first();
	}

	public boolean last() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		values.clear();
		return super.last();
	}

	public boolean absolute(int row) throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		values.clear();
		return super.absolute(row);
	}

	public boolean relative(int row) throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		values.clear();
		return super.relative(row);
	}

	public boolean previous() throws SQLException {

		if (statement.resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("Result set not scrollable");
		}
		if (onInsertRow == true) {
			throw new SQLException("The cursor is currently positioned on the insert row");
		}
		values.clear();
		return super.previous();
	}

	public int getType() throws SQLException {

		return statement.resultSetType;
	}

	public boolean rowUpdated() throws SQLException {
		return false;
	}

	public boolean rowInserted() throws SQLException {
		return false;
	}

	public boolean rowDeleted() throws SQLException {
		return false;
	}

	private void init() throws SQLException {

		int size = statement.columns.size();   
		// A result set with no columns has no row id column to build updates from.
		if (size <= 0) {
			throw new SQLException("Invalid result set");
		}
		// The metadata is rewritten only once per statement. Later result sets on the same
		// statement find the table name already set and reuse the stored column names.
		if (statement.updatableRSTableName == null) {
			statement.updatableRSTableName = statement.getColumnTableName(1);
			String schema = statement.getColumnSchemaName(1);
			statement.updatableRSColumnNames = new String[size];
			// the first column is the row id used to locate rows for update and delete
			statement.updatableRSColumnNames[0] = statement.getColumnName(1);
			// The row id column is removed from the statement's column list, so later uses of
			// statement.columns.size() leave it out, while the name array keeps it at index 0.
			statement.columns.remove(0); 
			for (int i = 1; i < size; i++) {
				// Every data column must come from the same table as the row id column, because
				// the generated statements target one table.
				if (!statement.updatableRSTableName.equals(statement.getColumnTableName(i))) {
					throw new SQLException("Positioned updates are only supported when" + "the query references a single table");
				}
				statement.updatableRSColumnNames[i] = statement.getColumnName(i);
			}
			// All generated SQL uses this qualified name. For example, schema S and table T give
			// "S.T".
			statement.updatableRSTableName = schema + "." + statement.updatableRSTableName;
		}

		values = new HashMap();
		// Starts at the position one past the last column. This is the fully-read marker that next
		// advances from on the first call.
		currentColumn = statement.columns.size() + 1;
		columns = statement.updatableRSColumnNames;
	}

	protected synchronized boolean staticFetch(int orientation, int fetchSize) throws SQLException {

		// rowID is refreshed after each successful fetch so updateRow and deleteRow target the row
		// now current.
		boolean result = super.staticFetch(orientation, fetchSize);
		if (result) rowID = getRowID();
		return result;
	}

	private void setObjectWrapper(PreparedStatement stmt, int column, ObjectWrapper value) throws SQLException {

		// Used by insertRow, where the parameter position and the column number are the same.
		setObjectWrapper(stmt, column, column, value);
	}

	/**
	 * Brings back the current row's pending values that moveToInsertRow set aside.
	 */
	private void restoreCurrentRowValues() {

		if (savedValues != null) {
			values = savedValues;
			savedValues = null;
		}
	}

	/**
	 * Exact-match linear search over the updatable columns that returns 0 when the name is absent.
	 * Keys in values come from check(String), so they match the stored names exactly.
	 */
	private int columnNumber(String name) {

		for (int i = 1; i < columns.length; i++) {
			if (columns[i].equals(name)) {
				return i;
			}
		}
		return 0;
	}

	private void setObjectWrapper(PreparedStatement stmt, int column, int columnNumber, ObjectWrapper value) throws SQLException {

		if (value.type == ObjectWrapper.ASCII_STREAM) {
			stmt.setAsciiStream(column, (InputStream) value.obj, value.lengthOrScale);
		} else if (value.type == ObjectWrapper.BINARY_STREAM) {
			stmt.setBinaryStream(column, (InputStream) value.obj, value.lengthOrScale);
		} else if (value.type == ObjectWrapper.CHARACTER_STREAM) {
			stmt.setCharacterStream(column, (Reader) value.obj, value.lengthOrScale);
		} else {
			// For example, updateObject(col, value, 2) on a DECIMAL column binds with scale 2. On
			// a column of any other type the scale is dropped and plain setObject is used.
			int type = statement.getColumnType(columnNumber);
			if (type == Types.NUMERIC || type == Types.DECIMAL) {
				stmt.setObject(column, value.obj, type, value.lengthOrScale);
			} else {
				stmt.setObject(column, value.obj);
			}
		}
	}

	/**
	 * Valid indexes run from 1 to columns.length - 1. With four names that is 1 to 3, and index 0,
	 * the row id, is rejected. A closed set is reported before any index error.
	 */
	private void check(int column) throws SQLException {

		if (closed) {
			throw new SQLException("ResultSet closed", "S1000", 460);
		}
		if (column >= 1 && column < columns.length) {
			return;
		}
		throw new SQLException("Invalid column number", "S1002", 463);
	}

	/**
	 * Matching ignores case and skips index 0, so the row id column cannot be set by name; the
	 * column's own name is returned.
	 */
	private String check(String column) throws SQLException {

		// Tested before the name, so a closed set reports that it is closed rather than reporting
		// an invalid name.
		if (closed) {
			throw new SQLException("ResultSet closed", "S1000", 460);
		}
		for (int i = 1; i < columns.length; i++) {
			if (columns[i].equalsIgnoreCase(column)) {
				return columns[i];
			}
		}
		throw new SQLException("Invalid column name: " + column, "S1002", 463);
	}
}
