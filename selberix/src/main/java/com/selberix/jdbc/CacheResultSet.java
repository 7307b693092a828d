/*
 * Walks the rows a query left on its statement's input wire, one column item at a time. It tracks
 * the row number and the column the wire is on, so getters can read columns in any order and
 * next() can skip the rest of a row. When the buffered rows run out, next() fetches another batch
 * under the connection's message lock, until the server marks the last one. Long columns arrive as
 * stream OIDs, which the string, byte, stream, reader, Blob and Clob getters open against the
 * server. Cursor state is split between this object and the shared statement (fetchDone,
 * fetchSize, the wire).
 */
package com.selberix.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * Forward-only, read-only result set over a server cursor. The rows sit in statement.input.wire,
 * each one as many list items as there are columns, and more come with fetchMoreData.
 *
 * Messages sent here, both on the statement's cursor:
 * FD (fetch more rows): the cursor id in the header and an empty body. The reply is read with
 * readHeader(cursor, InStream.FETCH_DATA, 100) and carries further rows in the same row format as
 * the rows reply of a query execution; status 100 marks the last batch.
 * CC (close cursor): the cursor id in the header and an empty body, sent by close() while rows
 * remain on the server; no reply is read.
 */
public class CacheResultSet implements ResultSet {

	/**
	 * All row data is reached through it: the column list, the input wire holding the rows, the
	 * output stream for FD and CC, and the server cursor number.
	 */
	protected CacheStatement statement;
	/**
	 * 0 before the first row.
	 */
	protected int currentRow = 0;
	/**
	 * Set only by next(), once the wire is exhausted and the server has sent its last batch; it is
	 * never cleared. Stopping at maxRows does not set it.
	 */
	protected boolean isAfterLast = false;
	/**
	 * The column the wire is positioned on within the current row; columns + 1 means the row has
	 * been read through.
	 */
	protected int currentColumn;
	/**
	 * Set first in close(), so a second close, or one after a failing CC send, does nothing.
	 */
	protected boolean closed = false;
	/**
	 * Row id of the current row of an updatable result set.
	 */
	protected int rowID;
	/**
	 * Name of the server result set object this set was fetched from, or null.
	 */
	private String name;

	/**
	 * With no name, getCursorName returns null.
	 */
	CacheResultSet(CacheStatement stmt) throws SQLException {
		this(stmt, null);
	}

	CacheResultSet(CacheStatement stmt, String name) throws SQLException {
		statement = stmt;
		this.name = name;
		// Marking the nonexistent previous row as read through lets the first next() treat the
		// wire as already sitting on a row boundary.
		currentColumn = columnCount() + 1;
		// The rows start here; a fetch before the first row keeps them.
		statement.input.wire.saveCurrentRowPosition();
	}

	private int columnCount() {
		// A statement without a column list counts as zero columns. next() then returns false at
		// once, and at() rejects every column number.
		return (statement.columns == null) ? 0 : statement.columns.size();
	}

	private void checkOpen() throws SQLException {
		if (closed)
			throw new SQLException("ResultSet closed", "S1000", 460);
	}

	/**
	 * Moves the wire onto column c of the current row, going back to the row start when c was
	 * passed already. The getter that follows reads the item and leaves the wire on c + 1.
	 */
	private SysList at(int c) throws SQLException {
		checkOpen();
		if (c < 1 || c > columnCount())
			throw new SQLException("Invalid column number", "S1002", 463);
		// Before the first next(), or after the last row, no column can be read.
		if (currentRow == 0 || isAfterLast)
			throw new SQLException("Invalid cursor position", "24000", 24000);
		SysList wire = statement.input.wire;
		// Going back means returning to the saved row start. Reading column 3 leaves currentColumn
		// at 4; asking for column 1 then resets and reads forward from 1. Reading 2 and then 4
		// needs no reset and just skips column 3.
		if (c < currentColumn) {
			wire.resetRow();
			currentColumn = 1;
		}
		// advance's result is taken as the column actually reached; anything short of c is
		// reported as a bad column.
		currentColumn = wire.advance(currentColumn, c);
		if (currentColumn != c)
			throw new SQLException("Invalid column number", "S1002", 463);
		// Set before the getter runs, on the rule that each getter consumes exactly one list item.
		currentColumn = c + 1;
		return wire;
	}

	private Descriptor desc(int c) {
		// Callers evaluate at(c) first, as the receiver of the getter call, so c is range-checked
		// before this index is used.
		return (Descriptor) statement.columns.elementAt(c - 1);
	}

	private boolean isLong(int c) {
		int type = statement.getColumnType(c);
		return type == Types.LONGVARCHAR || type == Types.LONGVARBINARY;
	}

	/**
	 * Reads the stream OID of a long column and opens it as a byte stream, or returns null for a
	 * NULL value or a NULL server stream.
	 */
	private CacheInputStream openStream(int c, int streamType) throws SQLException {
		// The item of a long column is the stream OID as text; a NULL item means an SQL NULL.
		String oid = at(c).getString();
		if (oid == null)
			return null;
		CacheInputStream in = new CacheInputStream(statement.connection, oid, statement.serverCursorNumber,
				streamType, statement.getColumnType(c), 0);
		// A server stream that reports itself null is treated like an SQL NULL.
		return nullStream(in.isNull()) ? null : in;
	}

	private boolean nullStream(boolean isNull) {
		// Sets the wire's null flag, so wasNull() returns true even though the OID item that was
		// read was not null.
		if (isNull)
			statement.input.wire.isNull = true;
		return isNull;
	}

	public synchronized boolean next() throws SQLException {
		checkOpen();
		int n = columnCount();
		// Once after the last row, next() stays false and does not touch the wire.
		if (n == 0 || isAfterLast)
			return false;
		// With maxRows 2, the third call returns false, currentRow stays 2 and isAfterLast stays
		// false. No rest of the cursor is skipped or fetched.
		if (statement.maxRows != 0 && currentRow == statement.maxRows)
			return false;
		SysList wire = statement.input.wire;
		// Skips whatever remains of the current row. After a getter read column 2 of 5,
		// currentColumn is 3 and the wire moves on to 6, the next row's start.
		currentColumn = wire.advance(currentColumn, n + 1);
		// Keeps fetching while the wire cannot reach a full row boundary or has nothing after it.
		// Each batch is retried from the column already reached.
		while (currentColumn != n + 1 || wire.isEnd()) {
			// The server has sent its last batch, so missing data now means there are no more
			// rows.
			if (statement.fetchDone) {
				isAfterLast = true;
				return false;
			}
			fetchMoreData();
			currentColumn = wire.advance(currentColumn, n + 1);
		}
		// Saves the new row start that at() and getWire() return to with resetRow.
		wire.saveCurrentRowPosition();
		currentColumn = 1;
		currentRow++;
		return true;
	}

	/**
	 * Asks the server for the next rows of the cursor (FD, see the class comment). They are
	 * appended after the current row, which stays readable.
	 */
	protected void fetchMoreData() throws SQLException {
		// Holding the connection's message lock from send until the reply header is read stops
		// another thread on the same lock from sending in between.
		synchronized (statement.connection.messageCount) {
			statement.output.wire.writeHeader(statement.serverCursorNumber, CacheConnection.FETCH_DATA);
			statement.output.send(statement.connection.messageCount.getCount());
			// The returned status 100 sets fetchDone. The rows of that final batch are still read
			// from the wire, but next() will not fetch again and close() will not send CC.
			int code = statement.input.readHeader(statement.serverCursorNumber, InStream.FETCH_DATA, 100);
			if (code == 100)
				statement.fetchDone = true;
		}
	}

	/**
	 * Reads the row id that an updatable query puts before the columns of each row, and makes the
	 * row start after it so that column 1 is the first real column; asked again on the same row,
	 * it gives the id it read.
	 */
	protected int getRowID() throws SQLException {
		SysList wire = statement.input.wire;
		// The flag lives on the shared wire, and rowID caches the value read. Since the id is the
		// item the wire is on, this must run before any column getter on the row.
		if (!wire.rowIDRead) {
			rowID = wire.getInt();
			// Moving the saved row start past the id makes a later resetRow land on the first real
			// column.
			wire.saveCurrentRowPosition();
			wire.rowIDRead = true;
		}
		return rowID;
	}

	/**
	 * The current row as a list of its own, column 1 being item 0.
	 */
	public Object getWire() throws SQLException {
		checkOpen();
		SysList wire = statement.input.wire;
		// Starts from the row start, so columns already read are included; the list holds exactly
		// columnCount() items.
		wire.resetRow();
		SysList row = wire.getSubList(columnCount());
		// The wire is now past the row, so a following getter resets to the row start, and next()
		// starts from the row end.
		currentColumn = columnCount() + 1;
		return row;
	}

	/**
	 * Closes the statement only when its closeOnCompletion was asked for. While rows remain on the
	 * server, CC tells it to drop them.
	 */
	public synchronized void close() throws SQLException {
		if (closed)
			return;
		closed = true;
		// CC is sent only while the server may still hold rows, a cursor number exists, an output
		// stream exists and the connection is open.
		if (!statement.fetchDone && statement.serverCursorNumber != 0 && statement.output != null
				&& !statement.connection.isClosed()) {
			synchronized (statement.connection.messageCount) {
				statement.output.wire.writeHeader(statement.serverCursorNumber, CacheConnection.CLOSE_CURSOR);
				statement.output.send(statement.connection.messageCount.getCount());
			}
			// Stops any further FD or CC on this cursor.
			statement.fetchDone = true;
		}
		// Only the statement's current result set closes it. Closing an older result set of the
		// same statement leaves the statement open.
		if (statement.closeOnCompletion && statement.myResultSet == this)
			statement.close();
	}

	public boolean wasNull() throws SQLException {
		// Reflects the last item read on the shared wire, or the flag nullStream set.
		return statement.input.wire.wasNull();
	}

	/*------------ getters by column number ------------*/

	public String getString(int columnIndex) throws SQLException {
		if (isLong(columnIndex)) {
			// A long string is read from the server in full and decoded into memory. It uses the
			// same stream types as getAsciiStream (0) and getBinaryStream (1).
			CacheInputStream in = openStream(columnIndex, statement.getColumnType(columnIndex) == Types.LONGVARCHAR ? 0 : 1);
			return (in == null) ? null : in.toUnicodeString();
		}
		// The column descriptor is passed to the wire's conversion along with the item.
		return at(columnIndex).getString(desc(columnIndex));
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		return at(columnIndex).getBoolean();
	}

	public byte getByte(int columnIndex) throws SQLException {
		return at(columnIndex).getOneByte();
	}

	public short getShort(int columnIndex) throws SQLException {
		return at(columnIndex).getShort();
	}

	public int getInt(int columnIndex) throws SQLException {
		return at(columnIndex).getInt();
	}

	public long getLong(int columnIndex) throws SQLException {
		return at(columnIndex).getLong();
	}

	public float getFloat(int columnIndex) throws SQLException {
		return at(columnIndex).getFloat();
	}

	public double getDouble(int columnIndex) throws SQLException {
		return at(columnIndex).getDouble(desc(columnIndex));
	}

	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		// This older form takes the scale from the caller rather than from the column descriptor.
		return at(columnIndex).getBigDecimalScale(scale);
	}

	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		return at(columnIndex).getBigDecimal(desc(columnIndex));
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		if (isLong(columnIndex)) {
			// Long columns are read from the server stream into one array; other types are read
			// from the item itself.
			CacheInputStream in = openStream(columnIndex, 1);
			return (in == null) ? null : in.toByte();
		}
		return at(columnIndex).getByte(desc(columnIndex));
	}

	public Date getDate(int columnIndex) throws SQLException {
		return at(columnIndex).getDate();
	}

	public Time getTime(int columnIndex) throws SQLException {
		return at(columnIndex).getTime();
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		return at(columnIndex).getTimestamp();
	}

	/**
	 * The Calendar is handed to the wire's conversion of the date item.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		return at(columnIndex).getDate(cal);
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return at(columnIndex).getTime(cal);
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return at(columnIndex).getTimestamp(cal);
	}

	/**
	 * Long columns stream from the server; other values are read whole and streamed from memory.
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		if (isLong(columnIndex))
			return openStream(columnIndex, 0);
		// Short values are read whole and wrapped as an in-memory stream. A NULL gives null,
		// because getBytes returns null for it.
		byte[] b = getBytes(columnIndex);
		return (b == null) ? null : new CacheInputStream(b, 0, statement.getColumnType(columnIndex), 0);
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		// Always refused, whatever the column type.
		throw new SQLFeatureNotSupportedException("getUnicodeStream");
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		if (isLong(columnIndex))
			return openStream(columnIndex, 1);
		byte[] b = getBytes(columnIndex);
		return (b == null) ? null : new CacheInputStream(b, 1, statement.getColumnType(columnIndex), 0);
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException {
		if (isLong(columnIndex)) {
			// Long columns get a reader over the server stream; the text is not loaded up front.
			String oid = at(columnIndex).getString();
			if (oid == null)
				return null;
			CacheReader r = new CacheReader(statement.connection, oid, statement.serverCursorNumber,
					statement.getColumnType(columnIndex), 0);
			return nullStream(r.isNull()) ? null : r;
		}
		// Short values go through getString, so the same descriptor-based conversion applies
		// before the value is wrapped in a reader.
		String s = getString(columnIndex);
		return (s == null) ? null : new CacheReader(s);
	}

	public Blob getBlob(int columnIndex) throws SQLException {
		// Only LONGVARCHAR and LONGVARBINARY columns qualify; even a VARBINARY column is refused
		// with state 07006.
		if (!isLong(columnIndex))
			throw new SQLException("Restricted data type attribute violation", "07006", 7006);
		String oid = at(columnIndex).getString();
		if (oid == null)
			return null;
		// The Blob is always typed LONGVARBINARY, even over a LONGVARCHAR column.
		CacheBlob b = new CacheBlob(statement.connection, oid, statement.serverCursorNumber, 1, Types.LONGVARBINARY);
		return nullStream(b.isNull()) ? null : b;
	}

	public Clob getClob(int columnIndex) throws SQLException {
		if (!isLong(columnIndex))
			throw new SQLException("Restricted data type attribute violation", "07006", 7006);
		String oid = at(columnIndex).getString();
		if (oid == null)
			return null;
		// The Clob is always typed LONGVARCHAR, even over a LONGVARBINARY column.
		CacheClob c = new CacheClob(statement.connection, oid, statement.serverCursorNumber, 4, Types.LONGVARCHAR);
		return nullStream(c.isNull()) ? null : c;
	}

	/**
	 * The class per column type is the one CacheResultSetMetaData.getColumnClassName names. A
	 * column of type -51 holds a server result set and STRUCT a serialized object.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		switch (statement.getColumnType(columnIndex)) {
		case Types.BIT:
			return at(columnIndex).getBooleanWrapper();
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
			return at(columnIndex).getIntegerWrapper();
		case Types.BIGINT:
			return at(columnIndex).getLongWrapper();
		case Types.NUMERIC:
		case Types.DECIMAL:
			// NUMERIC and DECIMAL use the descriptor-based BigDecimal read rather than a wrapper
			// getter.
			return getBigDecimal(columnIndex);
		case Types.FLOAT:
		case Types.DOUBLE:
			return at(columnIndex).getDoubleWrapper();
		case Types.REAL:
			return at(columnIndex).getFloatWrapper();
		case Types.DATE:
			return getDate(columnIndex);
		case Types.TIME:
			return getTime(columnIndex);
		case Types.TIMESTAMP:
			return getTimestamp(columnIndex);
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			return getBytes(columnIndex);
		// The OID is handed to the connection, which builds a separate result set for that server
		// object.
		case CacheCallableStatement.RESULT_SET_TYPE: {
			String oid = at(columnIndex).getString();
			return (oid == null) ? null : statement.connection.getCacheResultSet(oid);
		}
		case Types.STRUCT: {
			String oid = at(columnIndex).getString();
			return (oid == null) ? null : fetchStruct(oid);
		}
		default:
			// Every type not listed, including CHAR, VARCHAR and long text, comes back as a
			// String.
			return getString(columnIndex);
		}
	}

	private Object fetchStruct(String oid) throws SQLException {
		CacheConnection connection = statement.connection;
		synchronized (connection.messageCount) {
			// Uses the connection's own message pair, not the statement's output and input, with
			// the OID as the only body item.
			connection.outMessage.wire.writeHeader(statement.serverCursorNumber, CacheConnection.GET_STRUCT_OBJECT);
			connection.outMessage.wire.set(oid);
			connection.outMessage.send(connection.messageCount.getCount());
			// The status readHeader returns is not checked here.
			connection.inMessage.readHeader(statement.serverCursorNumber, 0, 0);
			// Deserialization runs while the lock is still held, so the reply on inMessage cannot
			// be replaced by another thread's message first.
			return connection.registerDatabase().getObjectFactory(connection).deserialize(connection.inMessage.wire);
		}
	}

	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		// The type map is ignored; the result is the same as getObject(columnIndex).
		return getObject(columnIndex);
	}

	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		Object o;
		// Each listed class has its own read. Any other class falls through to
		// getObject(columnIndex), and the value must already be an instance of it.
		if (type == String.class) o = getString(columnIndex);
		else if (type == Integer.class) o = at(columnIndex).getIntegerWrapper();
		else if (type == Long.class) o = at(columnIndex).getLongWrapper();
		else if (type == Short.class) o = at(columnIndex).getShortWrapper();
		else if (type == Boolean.class) o = at(columnIndex).getBooleanWrapper();
		else if (type == Double.class) o = at(columnIndex).getDoubleWrapper();
		else if (type == Float.class) o = at(columnIndex).getFloatWrapper();
		else if (type == BigDecimal.class) o = getBigDecimal(columnIndex);
		else if (type == byte[].class) o = getBytes(columnIndex);
		else if (type == Date.class) o = getDate(columnIndex);
		else if (type == Time.class) o = getTime(columnIndex);
		else if (type == Timestamp.class) o = getTimestamp(columnIndex);
		else o = getObject(columnIndex);
		// A NULL column casts to null for any class. Asking for java.util.UUID on a VARCHAR column
		// yields a String, which is not a UUID, so state 07006 is thrown.
		if (o == null || type.isInstance(o))
			return type.cast(o);
		throw new SQLException("Cannot convert column " + columnIndex + " to " + type.getName(), "07006", 7006);
	}

	public String getNString(int columnIndex) throws SQLException {
		// National strings and readers are read exactly like the plain forms.
		return getString(columnIndex);
	}

	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		return getCharacterStream(columnIndex);
	}

	public Ref getRef(int columnIndex) throws SQLException {
		// These SQL types are refused before any column is looked at.
		throw new SQLFeatureNotSupportedException("getRef");
	}

	public Array getArray(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("getArray");
	}

	public URL getURL(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("getURL");
	}

	public RowId getRowId(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("getRowId");
	}

	public NClob getNClob(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("getNClob");
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("getSQLXML");
	}

	/*------------ getters by column name ------------*/

	/**
	 * Matches the column name, then the label, ignoring case.
	 */
	public int findColumn(String columnName) throws SQLException {
		checkOpen();
		int n = columnCount();
		// All names are tried before any label, and the lowest column wins. If column 2 is labeled
		// ID and column 3 is named ID, "id" finds column 3.
		for (int i = 1; i <= n; i++)
			if (columnName.equalsIgnoreCase(statement.getColumnName(i)))
				return i;
		for (int i = 1; i <= n; i++)
			if (columnName.equalsIgnoreCase(statement.getColumnLabel(i)))
				return i;
		throw new SQLException("Invalid column name: " + columnName, "S1002", 463);
	}

	/**
	 * An unknown name fails in findColumn with state S1002 before any getter runs.
	 */
	public String getString(String columnName) throws SQLException { return getString(findColumn(columnName)); }
	public boolean getBoolean(String columnName) throws SQLException { return getBoolean(findColumn(columnName)); }
	public byte getByte(String columnName) throws SQLException { return getByte(findColumn(columnName)); }
	public short getShort(String columnName) throws SQLException { return getShort(findColumn(columnName)); }
	public int getInt(String columnName) throws SQLException { return getInt(findColumn(columnName)); }
	public long getLong(String columnName) throws SQLException { return getLong(findColumn(columnName)); }
	public float getFloat(String columnName) throws SQLException { return getFloat(findColumn(columnName)); }
	public double getDouble(String columnName) throws SQLException { return getDouble(findColumn(columnName)); }
	public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException { return getBigDecimal(findColumn(columnName), scale); }
	public BigDecimal getBigDecimal(String columnName) throws SQLException { return getBigDecimal(findColumn(columnName)); }
	public byte[] getBytes(String columnName) throws SQLException { return getBytes(findColumn(columnName)); }
	public Date getDate(String columnName) throws SQLException { return getDate(findColumn(columnName)); }
	public Time getTime(String columnName) throws SQLException { return getTime(findColumn(columnName)); }
	public Timestamp getTimestamp(String columnName) throws SQLException { return getTimestamp(findColumn(columnName)); }
	public Date getDate(String columnName, Calendar cal) throws SQLException { return getDate(findColumn(columnName), cal); }
	public Time getTime(String columnName, Calendar cal) throws SQLException { return getTime(findColumn(columnName), cal); }
	public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException { return getTimestamp(findColumn(columnName), cal); }
	public InputStream getAsciiStream(String columnName) throws SQLException { return getAsciiStream(findColumn(columnName)); }
	public InputStream getUnicodeStream(String columnName) throws SQLException { return getUnicodeStream(findColumn(columnName)); }
	public InputStream getBinaryStream(String columnName) throws SQLException { return getBinaryStream(findColumn(columnName)); }
	public Reader getCharacterStream(String columnName) throws SQLException { return getCharacterStream(findColumn(columnName)); }
	public Reader getNCharacterStream(String columnName) throws SQLException { return getNCharacterStream(findColumn(columnName)); }
	public String getNString(String columnName) throws SQLException { return getNString(findColumn(columnName)); }
	public Blob getBlob(String columnName) throws SQLException { return getBlob(findColumn(columnName)); }
	public Clob getClob(String columnName) throws SQLException { return getClob(findColumn(columnName)); }
	public NClob getNClob(String columnName) throws SQLException { return getNClob(findColumn(columnName)); }
	public Ref getRef(String columnName) throws SQLException { return getRef(findColumn(columnName)); }
	public Array getArray(String columnName) throws SQLException { return getArray(findColumn(columnName)); }
	public URL getURL(String columnName) throws SQLException { return getURL(findColumn(columnName)); }
	public RowId getRowId(String columnName) throws SQLException { return getRowId(findColumn(columnName)); }
	public SQLXML getSQLXML(String columnName) throws SQLException { return getSQLXML(findColumn(columnName)); }
	public Object getObject(String columnName, Map<String, Class<?>> map) throws SQLException { return getObject(findColumn(columnName), map); }
	public <T> T getObject(String columnName, Class<T> type) throws SQLException { return getObject(findColumn(columnName), type); }

	/**
	 * Besides the columns, the empty result set of executeQuery("**getQuickStatement**") answers
	 * "**QuickStatement**" with a new QuickStatement and "**CacheConnection**" with the connection.
	 */
	public Object getObject(String columnName) throws SQLException {
		// These two names are compared case-sensitively and take precedence over any real column
		// with the same name.
		if ("**QuickStatement**".equals(columnName))
			return statement.connection.createQuickStatement();
		if ("**CacheConnection**".equals(columnName))
			return statement.connection;
		return getObject(findColumn(columnName));
	}

	/*------------ position and properties ------------*/

	private static SQLException notScrollable() {
		return new SQLException("Result set not scrollable");
	}

	/**
	 * True for a set with no rows until next() first returns false. For a zero-column set it stays
	 * true, since next() never sets isAfterLast.
	 */
	public boolean isBeforeFirst() throws SQLException { return currentRow == 0 && !isAfterLast; }
	public boolean isAfterLast() throws SQLException { return isAfterLast; }
	public boolean isFirst() throws SQLException { return currentRow == 1 && !isAfterLast; }
	/**
	 * Every positioning call except next() is refused.
	 */
	public boolean isLast() throws SQLException { throw notScrollable(); }
	public void beforeFirst() throws SQLException { throw notScrollable(); }
	public void afterLast() throws SQLException { throw notScrollable(); }
	public boolean first() throws SQLException { throw notScrollable(); }
	public boolean last() throws SQLException { throw notScrollable(); }
	public boolean absolute(int row) throws SQLException { throw notScrollable(); }
	public boolean relative(int rows) throws SQLException { throw notScrollable(); }
	public boolean previous() throws SQLException { throw notScrollable(); }

	public int getRow() throws SQLException {
		// Stays at the last row number after a maxRows stop, since that stop does not set
		// isAfterLast.
		return isAfterLast ? 0 : currentRow;
	}

	public void setFetchDirection(int direction) throws SQLException {
		// FETCH_REVERSE and FETCH_UNKNOWN are refused with state IM001.
		if (direction != ResultSet.FETCH_FORWARD)
			throw new SQLException("Not supported", "IM001");
	}

	public int getFetchDirection() throws SQLException {
		return ResultSet.FETCH_FORWARD;
	}

	public void setFetchSize(int rows) throws SQLException {
		// Zero is accepted; only negative sizes are refused.
		if (rows < 0)
			throw new SQLException("Invalid fetch size: " + rows, "S1000");
		// The value is kept on the statement, not on this result set.
		statement.fetchSize = rows;
	}

	public int getFetchSize() throws SQLException {
		return statement.fetchSize;
	}

	public int getType() throws SQLException {
		return ResultSet.TYPE_FORWARD_ONLY;
	}

	public int getConcurrency() throws SQLException {
		return statement.resultSetConcurrency;
	}

	public int getHoldability() throws SQLException {
		// Fixed, whatever holdability the statement was created with.
		return ResultSet.HOLD_CURSORS_OVER_COMMIT;
	}

	public boolean isClosed() throws SQLException {
		return closed;
	}

	public String getCursorName() throws SQLException {
		return name;
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		checkOpen();
		// A new metadata object over the statement's columns is built on each call.
		return new CacheResultSetMetaData(statement);
	}

	public Statement getStatement() throws SQLException {
		return statement;
	}

	public SQLWarning getWarnings() throws SQLException {
		// No warnings are ever collected here.
		return null;
	}

	public void clearWarnings() throws SQLException {
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Unwraps only to interfaces or classes this object itself is an instance of.
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLFeatureNotSupportedException("Not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}

	/*------------ updates: refused here, CacheUpdatableResultSet overrides them ------------*/

	private static SQLException notUpdatable() {
		// Uses state S1000, unlike the unsupported SQL types below, which throw
		// SQLFeatureNotSupportedException.
		return new SQLException("Result set not updatable", "S1000");
	}

	/**
	 * Nothing can change in this read-only set, so these are always false.
	 */
	public boolean rowUpdated() throws SQLException { return false; }
	public boolean rowInserted() throws SQLException { return false; }
	public boolean rowDeleted() throws SQLException { return false; }
	public void insertRow() throws SQLException { throw notUpdatable(); }
	public void updateRow() throws SQLException { throw notUpdatable(); }
	public void deleteRow() throws SQLException { throw notUpdatable(); }
	public void refreshRow() throws SQLException { throw notUpdatable(); }
	public void cancelRowUpdates() throws SQLException { throw notUpdatable(); }
	public void moveToInsertRow() throws SQLException { throw notUpdatable(); }
	public void moveToCurrentRow() throws SQLException { throw notUpdatable(); }

	public void updateNull(int columnIndex) throws SQLException { throw notUpdatable(); }
	public void updateBoolean(int columnIndex, boolean x) throws SQLException { throw notUpdatable(); }
	public void updateByte(int columnIndex, byte x) throws SQLException { throw notUpdatable(); }
	public void updateShort(int columnIndex, short x) throws SQLException { throw notUpdatable(); }
	public void updateInt(int columnIndex, int x) throws SQLException { throw notUpdatable(); }
	public void updateLong(int columnIndex, long x) throws SQLException { throw notUpdatable(); }
	public void updateFloat(int columnIndex, float x) throws SQLException { throw notUpdatable(); }
	public void updateDouble(int columnIndex, double x) throws SQLException { throw notUpdatable(); }
	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException { throw notUpdatable(); }
	public void updateString(int columnIndex, String x) throws SQLException { throw notUpdatable(); }
	public void updateBytes(int columnIndex, byte[] x) throws SQLException { throw notUpdatable(); }
	public void updateDate(int columnIndex, Date x) throws SQLException { throw notUpdatable(); }
	public void updateTime(int columnIndex, Time x) throws SQLException { throw notUpdatable(); }
	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException { throw notUpdatable(); }
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException { throw notUpdatable(); }
	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException { throw notUpdatable(); }
	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException { throw notUpdatable(); }
	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException { throw notUpdatable(); }
	public void updateObject(int columnIndex, Object x) throws SQLException { throw notUpdatable(); }
	public void updateBlob(int columnIndex, Blob x) throws SQLException { throw notUpdatable(); }
	public void updateClob(int columnIndex, Clob x) throws SQLException { throw notUpdatable(); }
	/**
	 * These types report an unsupported feature, not a read-only set.
	 */
	public void updateRef(int columnIndex, Ref x) throws SQLException { throw new SQLFeatureNotSupportedException("updateRef"); }
	public void updateArray(int columnIndex, Array x) throws SQLException { throw new SQLFeatureNotSupportedException("updateArray"); }
	public void updateRowId(int columnIndex, RowId x) throws SQLException { throw new SQLFeatureNotSupportedException("updateRowId"); }
	public void updateNClob(int columnIndex, NClob x) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException { throw new SQLFeatureNotSupportedException("updateSQLXML"); }

	// The JDBC 4 forms pass on to the forms above; a stream of unknown length goes as length -1.
	public void updateNString(int columnIndex, String x) throws SQLException { updateString(columnIndex, x); }
	/**
	 * The long length is narrowed to int by a cast; lengths up to Integer.MAX_VALUE pass
	 * unchanged. A subclass that overrides the int-length forms handles these too.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { updateAsciiStream(columnIndex, x, (int) length); }
	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { updateBinaryStream(columnIndex, x, (int) length); }
	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { updateCharacterStream(columnIndex, x, (int) length); }
	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { updateCharacterStream(columnIndex, x, (int) length); }
	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { updateAsciiStream(columnIndex, x, -1); }
	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { updateBinaryStream(columnIndex, x, -1); }
	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { updateCharacterStream(columnIndex, x, -1); }
	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { updateCharacterStream(columnIndex, x, -1); }
	/**
	 * Blob, Clob and NClob stream forms go through the binary and character stream updaters.
	 */
	public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException { updateBinaryStream(columnIndex, x, (int) length); }
	public void updateBlob(int columnIndex, InputStream x) throws SQLException { updateBinaryStream(columnIndex, x, -1); }
	public void updateClob(int columnIndex, Reader x, long length) throws SQLException { updateCharacterStream(columnIndex, x, (int) length); }
	public void updateClob(int columnIndex, Reader x) throws SQLException { updateCharacterStream(columnIndex, x, -1); }
	public void updateNClob(int columnIndex, Reader x, long length) throws SQLException { updateCharacterStream(columnIndex, x, (int) length); }
	public void updateNClob(int columnIndex, Reader x) throws SQLException { updateCharacterStream(columnIndex, x, -1); }

	/**
	 * The name is resolved first, so here an unknown name throws S1002 instead of the
	 * not-updatable error.
	 */
	public void updateNull(String columnName) throws SQLException { updateNull(findColumn(columnName)); }
	public void updateBoolean(String columnName, boolean x) throws SQLException { updateBoolean(findColumn(columnName), x); }
	public void updateByte(String columnName, byte x) throws SQLException { updateByte(findColumn(columnName), x); }
	public void updateShort(String columnName, short x) throws SQLException { updateShort(findColumn(columnName), x); }
	public void updateInt(String columnName, int x) throws SQLException { updateInt(findColumn(columnName), x); }
	public void updateLong(String columnName, long x) throws SQLException { updateLong(findColumn(columnName), x); }
	public void updateFloat(String columnName, float x) throws SQLException { updateFloat(findColumn(columnName), x); }
	public void updateDouble(String columnName, double x) throws SQLException { updateDouble(findColumn(columnName), x); }
	public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException { updateBigDecimal(findColumn(columnName), x); }
	public void updateString(String columnName, String x) throws SQLException { updateString(findColumn(columnName), x); }
	public void updateBytes(String columnName, byte[] x) throws SQLException { updateBytes(findColumn(columnName), x); }
	public void updateDate(String columnName, Date x) throws SQLException { updateDate(findColumn(columnName), x); }
	public void updateTime(String columnName, Time x) throws SQLException { updateTime(findColumn(columnName), x); }
	public void updateTimestamp(String columnName, Timestamp x) throws SQLException { updateTimestamp(findColumn(columnName), x); }
	public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException { updateAsciiStream(findColumn(columnName), x, length); }
	public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException { updateBinaryStream(findColumn(columnName), x, length); }
	public void updateCharacterStream(String columnName, Reader x, int length) throws SQLException { updateCharacterStream(findColumn(columnName), x, length); }
	public void updateObject(String columnName, Object x, int scaleOrLength) throws SQLException { updateObject(findColumn(columnName), x, scaleOrLength); }
	public void updateObject(String columnName, Object x) throws SQLException { updateObject(findColumn(columnName), x); }
	public void updateBlob(String columnName, Blob x) throws SQLException { updateBlob(findColumn(columnName), x); }
	public void updateClob(String columnName, Clob x) throws SQLException { updateClob(findColumn(columnName), x); }
	public void updateRef(String columnName, Ref x) throws SQLException { updateRef(findColumn(columnName), x); }
	public void updateArray(String columnName, Array x) throws SQLException { updateArray(findColumn(columnName), x); }
	public void updateRowId(String columnName, RowId x) throws SQLException { updateRowId(findColumn(columnName), x); }
	public void updateNString(String columnName, String x) throws SQLException { updateNString(findColumn(columnName), x); }
	public void updateNClob(String columnName, NClob x) throws SQLException { updateNClob(findColumn(columnName), x); }
	public void updateSQLXML(String columnName, SQLXML x) throws SQLException { updateSQLXML(findColumn(columnName), x); }
	public void updateAsciiStream(String columnName, InputStream x, long length) throws SQLException { updateAsciiStream(findColumn(columnName), x, length); }
	public void updateBinaryStream(String columnName, InputStream x, long length) throws SQLException { updateBinaryStream(findColumn(columnName), x, length); }
	public void updateCharacterStream(String columnName, Reader x, long length) throws SQLException { updateCharacterStream(findColumn(columnName), x, length); }
	public void updateNCharacterStream(String columnName, Reader x, long length) throws SQLException { updateNCharacterStream(findColumn(columnName), x, length); }
	public void updateAsciiStream(String columnName, InputStream x) throws SQLException { updateAsciiStream(findColumn(columnName), x); }
	public void updateBinaryStream(String columnName, InputStream x) throws SQLException { updateBinaryStream(findColumn(columnName), x); }
	public void updateCharacterStream(String columnName, Reader x) throws SQLException { updateCharacterStream(findColumn(columnName), x); }
	public void updateNCharacterStream(String columnName, Reader x) throws SQLException { updateNCharacterStream(findColumn(columnName), x); }
	public void updateBlob(String columnName, InputStream x, long length) throws SQLException { updateBlob(findColumn(columnName), x, length); }
	public void updateBlob(String columnName, InputStream x) throws SQLException { updateBlob(findColumn(columnName), x); }
	public void updateClob(String columnName, Reader x, long length) throws SQLException { updateClob(findColumn(columnName), x, length); }
	public void updateClob(String columnName, Reader x) throws SQLException { updateClob(findColumn(columnName), x); }
	public void updateNClob(String columnName, Reader x, long length) throws SQLException { updateNClob(findColumn(columnName), x, length); }
	public void updateNClob(String columnName, Reader x) throws SQLException { updateNClob(findColumn(columnName), x); }
}
