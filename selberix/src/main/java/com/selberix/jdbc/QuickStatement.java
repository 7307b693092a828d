/*
 * Sends object-level requests (load, store, create, remove, key lookups and child-table reads) for
 * one server cursor over a CacheConnection, and turns the replies into Java values. Every request
 * method locks the statement and then the connection's messageCount. It writes a header with the
 * cursor number and an operation code into connection.outMessage.wire, appends its fields, sends,
 * and reads the reply header from connection.inMessage. Stream, reader and reference parameters
 * are first put in Wrapper objects; streams and readers are sent ahead of the request and replaced
 * by the server's reply value, and writeParameters encodes the rest by Java type. Replies are
 * decoded field by field through getObject and the typed static getters, and loops over nested
 * lists end on SysList.NoMoreDataException. Batch gathers rows for bulkCreate and can obtain a
 * QuickStatement from any JDBC Connection.
 */
package com.selberix.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * QuickStatement executes object operations (load, store, create, remove and child table access)
 * on its own server cursor of a CacheConnection.
 *
 * A QuickStatement is obtained from a CacheConnection object 
 * using the createQuickStatement() method.
 * @see CacheConnection
 * */

public class QuickStatement {

	/**
	 * Collects rows for a bulk create that is sent to the server in one message.
	 */
	public static class Batch {
		/**
		 * Statement used to send this batch; it is set on the first execute and kept, so later
		 * executes reuse the same cursor.
		 */
		private QuickStatement qs;
		/**
		 * Rows gathered for the bulk create; bulkCreate appends it right after counter, and clear
		 * empties it after each successful execute.
		 */
		public SysList list;

		/**
		 * Sent to the server just before the list in bulkCreate; nothing in this class increments
		 * it, so code that adds rows to list must keep it in step, and clear resets it to 0.
		 */
		public int counter;

		/**
		 * The list gets the server's Unicode flag and locale before any row is added, as
		 * writeListOfParameters does for the lists it builds.
		 */
		public Batch(boolean isUnicodeServer, String serverLocale) {
			list = new SysList();
			list.setServerType(isUnicodeServer, serverLocale);
			counter = 0;
		}

		/**
		 * Empties the list and resets the counter so the same Batch can gather a new set of rows.
		 */
		public void clear() throws SQLException {
			SysListProxy.clearList(list);
			counter = 0;
		}

		/**
		 * Casts parameters to Batch, so any other type fails with ClassCastException; mode goes to
		 * bulkCreate as its checkModStamp. The batch is cleared only after bulkCreate returns, so
		 * when sending throws, the rows stay in the list and a later execute sends them again. The
		 * return value is bulkCreate's reply list.
		 */
		public static Object execute(String table, String id, int returnProperty, Object parameters, Connection connection, int mode) throws SQLException {
			Batch batch = (Batch)parameters;
			if (batch.qs == null)
				batch.setQuickStatement(connection);
			Object oid = batch.qs.bulkCreate(table, id, returnProperty, batch, mode);
			batch.clear();
			return oid;
		}

		/**
		 * A CacheConnection hands out a new statement directly; any other Connection is asked
		 * through a special query whose result column holds the statement, and a null there is
		 * reported as an SQLException saying the connection does not come from this driver.
		 */
		private void setQuickStatement(Connection connection) throws SQLException {
			if (qs != null)
				return;
			if (connection instanceof CacheConnection)
				qs = ((CacheConnection)connection).createQuickStatement();
			else {
				qs = (QuickStatement)connection.createStatement().executeQuery("**getQuickStatement**").getObject("**QuickStatement**");
				if (qs != null)
					return;
				else 
					throw new SQLException("JDBC Connection object used is not obtained through Cache driver");
			}
		}
	}

	/**
	 * A row of a child table: its id and its data.
	 */
	public class ChildTableRow {
		/**
		 * Row identifier, decoded with the type the caller passes for the first field of each row.
		 */
		public Object id;
		/**
		 * Row content: either a value decoded with the caller's type or, in the Serials readers,
		 * the row SysList itself, positioned after the fields already read.
		 */
		public Object data;

		/**
		 * Because the class is inner rather than static, each row also keeps a reference to the
		 * QuickStatement that built it.
		 */
		ChildTableRow(Object id, Object data) {
			this.id = id;
			this.data = data;
		}
	}

	//This class is used only internally
	private class Wrapper {
		/**
		 * These codes tell writeStreamParameters which wrappers to send ahead as streams or
		 * readers, and tell writeParameters which wrappers to encode as reference lists or maps.
		 */
		final static int CHARACTER_STREAM = 0;
		final static int BINARY_STREAM = 1;
		final static int ARRAY_OF_REFERENCES = 2;
		final static int MAP_OF_REFERENCES = 3;
		final static int READER = 101;

		int type;
		/**
		 * The wrapped value: an InputStream, a Reader, an ArrayList or a HashMap, matching type.
		 */
		Object obj;

		Wrapper(Object obj, int type) {
			this.obj = obj;
			this.type = type;
		}
	}

	/**
	 * Private, so no outside code can create instances; UNCHANGED_OBJECT is compared by identity
	 * in writeParameters and written there with setUndefined.
	 */
	private static class Unchanged {};
	// Marks a parameter that is sent as undefined
	public final static Unchanged UNCHANGED_OBJECT = new Unchanged();
	/**
	 * Shared with every other statement of the connection; its outMessage, inMessage and
	 * messageCount are the single channel all requests go through.
	 */
	private CacheConnection connection;   
	/**
	 * Server cursor owned by this statement; it is written into every request header and passed to
	 * readHeader for every reply.
	 */
	private int cursorNumber;

	/**
	 * Takes the next number from the connection's counter: if nextServerCursorNumber is 4, this
	 * statement gets cursor 5 and the counter is left at 5.
	 */
	QuickStatement(CacheConnection conn) throws SQLException {
		connection = conn;
		cursorNumber = ++connection.nextServerCursorNumber;
	}


	/**
	 * Wraps a binary stream so that it can be passed as a parameter.
	 * 
	 * @return wrapped stream 
	 */

	public final Wrapper wrapBinaryStream(InputStream stream) {
		// writeStreamParameters sends the wrapped stream to the server before the request and puts
		// the server's reply value in its place.
		return new Wrapper(stream, Wrapper.BINARY_STREAM);
	}

	/**
	 * Wraps a character stream so that it can be passed as a parameter.
	 * 
	 * @return wrapped stream 
	 */

	public final Wrapper wrapCharacterStream(InputStream stream) {
		// Handled like wrapBinaryStream, except that setStream sends it as LONGVARCHAR with mode
		// 0.
		return new Wrapper(stream, Wrapper.CHARACTER_STREAM);
	}

	/**
	 * Wraps a Reader so that it can be passed as a parameter.
	 * 
	 * @return wrapped reader 
	 */

	public final Wrapper wrapReader(Reader reader) {
		// A Reader has no length to query, so setReader sends it with length -1.
		return new Wrapper(reader, Wrapper.READER);
	}

	/**
	 * Wraps a HashMap of references so that it is sent as a map of references.
	 * @return wrapped reference to an associative array
	 */

	public final Wrapper wrapHashMapOfReferences(HashMap hashMap) {
		// Without this wrapper, a bare HashMap parameter is written as a map of datatypes, because
		// writeParameters tests for HashMap before Wrapper.
		return new Wrapper(hashMap, Wrapper.MAP_OF_REFERENCES);
	}

	/**
	 * Wraps an ArrayList of references so that it is sent as a list of references.
	 */

	public final Wrapper wrapArrayListOfReferences(ArrayList list) {
		// Without this wrapper, a bare ArrayList parameter is written as a list of datatypes,
		// because writeParameters tests for ArrayList before Wrapper.
		return new Wrapper(list, Wrapper.ARRAY_OF_REFERENCES);
	}

	/**
	 * Loads the object with the given id.
	 * 
	 * @return the reply data, or null if the row is not found
	 */
	 
	public synchronized Object load(String table, String id, Object oid, int returnProperty) throws SQLException {
		// The statement monitor keeps this cursor's calls apart. The messageCount monitor is
		// shared by all statements of the connection, so no other statement's exchange can
		// interleave with this request and its reply on the same outMessage and inMessage.
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_LOAD);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.setParameter(oid);
			connection.outMessage.wire.set(returnProperty);
			connection.outMessage.send(connection.messageCount.getCount());
			// 100: row not found
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			// Returns getWire() of the reply rather than the connection's inMessage.wire object
			// itself.
			return connection.inMessage.wire.getWire();
		}
	}


	/**
	 * This is the analog of the load() method taking a list of ids.
	 * 
	 * @return the reply data, or null if nothing is found  
	 */

	public synchronized Object bulkLoad(String table, String id, Object ids, int returnProperty) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_BULK_LOAD);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			// ids must be a SysList; any other type fails with ClassCastException before anything
			// is sent.
			connection.outMessage.wire.set((com.selberix.jdbc.SysList)ids);
			connection.outMessage.wire.set(returnProperty);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			return connection.inMessage.wire.getWire();
		}
	}

	/**
	 * Stores the object with the given id.
	 * 
	 * @param parameters datatypes and references to use
	 * @param checkModStamp 0 if no check is to be performed
	 * 
	 */

	public synchronized void store(String table, String id, Object oid, Vector parameters, int checkModStamp) throws SQLException {
		// Stream wrappers are sent first and replaced in place in the caller's Vector, so the
		// request built next carries the server's stream values, and the Vector no longer holds
		// the wrappers after this call.
		synchronized (connection.messageCount) {
			writeStreamParameters(parameters);
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_STORE);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.setParameter(oid);
			connection.outMessage.wire.set(checkModStamp);
			// Writes the value count and then each value, following the checkModStamp field.
			writeParameters(parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			// Unlike load, a missing row is an error here rather than a null result.
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				throw new SQLException("Row not found");
		}
	}


	/**
	 * This is the analog of the store() method taking the parameters as a SysList.
	 * 
	 * @param parameters SysList of datatypes and references to use
	 * @param checkModStamp 0 if no check is to be performed
	 * 
	 */

	public synchronized void store(String table, String id, Object oid, Object parameters, int checkModStamp) throws SQLException {
		// Java picks the overload from the static type: a Vector argument goes to the method
		// above, and an argument typed as Object comes here and must be a SysList that already
		// holds the encoded values, because no stream wrappers are handled on this path.
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_STORE);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.setParameter(oid);
			connection.outMessage.wire.set(checkModStamp);
			// Added with append, whereas writeParameters uses set for a SysList value, and no
			// count is written by this method.
			connection.outMessage.wire.append((SysList)parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				throw new SQLException("Row not found");
		}
	}

	/**
	 * Stores several objects in one message.
	 * 
	 * @param parameters SysList of datatypes and references to use
	 * @param checkModStamp 0 if no check is to be performed
	 */

	public synchronized void bulkStore(String table, String id, Object parameters, int checkModStamp) throws SQLException {
		// readHeader gets 0 instead of 100, so a not-found status is not singled out as it is in
		// store, and nothing is returned to the caller.
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_BULK_STORE);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.set(checkModStamp);
			connection.outMessage.wire.append((SysList)parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);

		}
	}


	/**
	 * Creates a new object.
	 * 
	 * @param table The name of a table
	 * @param parameters field values of the new object
	 * 
	 * @returns the value read with the returnProperty type
	 */

	public synchronized Object create(String table, String id, int returnProperty, Vector parameters, int checkModStamp) throws SQLException {
		// The result is decoded while the messageCount lock is held; once it is released, another
		// statement may send its own request through the same connection.
		Object result;
		synchronized (connection.messageCount) {
			writeStreamParameters(parameters);
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CREATE);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.set(checkModStamp);
			writeParameters(parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			// A 0 here means no not-found case; the first reply field is then decoded with
			// returnProperty, so Types.BIGINT, for example, gives a Long.
			connection.inMessage.readHeader(cursorNumber, 0, 0);
			result = getObject(connection.inMessage.wire, returnProperty);
		}
		return result;
	}

	/**
	 * 
	 * This is the analog of the create() method taking the parameters as a SysList.
	 * @param parameters field values, as SysList 
	 * @return the value read with the returnProperty type
	 */

	public synchronized Object create(String table, String id, int returnProperty, Object parameters, int checkModStamp) throws SQLException {
		// The SysList form expects values that are already encoded; they are appended after
		// checkModStamp, with no count written by this method.
		Object result;
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CREATE);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.set(checkModStamp);
			connection.outMessage.wire.append((SysList)parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
			result = getObject(connection.inMessage.wire, returnProperty);
		}
		return result;
	}



	/**
	 * Creates several objects of the same table in one message.
	 * 
	 * @param parameters a SysList or a Batch
	 * 
	 * @return the reply wire
	 */

	public synchronized Object bulkCreate(String table, String id, int returnProperty, Object parameters, int checkModStamp) throws SQLException {
		// A SysList is appended as it is; a Batch contributes its counter and then its list; any
		// other type is refused with an SQLException naming the class.
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_BULK_CREATE);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.set(checkModStamp);
			if (parameters instanceof SysList) {
				connection.outMessage.wire.append((SysList)parameters);
			}
			else if (parameters instanceof Batch) {
				connection.outMessage.wire.set(((Batch)parameters).counter);
				connection.outMessage.wire.append(((Batch)parameters).list);
			}
			else {
				throw new SQLException("Unsupported type for batch parameters: " + parameters.getClass().getName());
			}
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
			// Returns the connection's reply list object, positioned after the header, instead of
			// getWire() as load does, so the caller reads straight from that shared object.
			return connection.inMessage.wire;
		}
	}

	/**
	 * A not-found status becomes an SQLException, as in store.
	 */
	public synchronized void remove(String table, String id, Object oid, int checkModStamp) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_REMOVE);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.set(id);
			connection.outMessage.wire.setParameter(oid);
			connection.outMessage.wire.set(checkModStamp);
			connection.outMessage.send(connection.messageCount.getCount());
			if(connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				throw new SQLException("Row not found");
		}
	}

	/**
	 * Inserts a row into a child table.
	 * 
	 * @param parameters the row values
	 * 
	 * @return the value read with the returnProperty type
	 */ 

	public synchronized Object childTableRowInsert(String section_name, String id_name, int returnProperty, Object oid, Vector parameters, int checkModStamp) throws SQLException {
		// Same message shape as create, with oid written after the id name and before
		// checkModStamp; stream wrappers in parameters are replaced in place before the header is
		// written.
		Object result;
		synchronized (connection.messageCount) {
			writeStreamParameters(parameters);
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CHILD_TABLE_CREATE);
			connection.outMessage.wire.set(section_name);
			connection.outMessage.wire.set(id_name);
			connection.outMessage.wire.setParameter(oid);
			connection.outMessage.wire.set(checkModStamp);
			writeParameters(parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
			result = getObject(connection.inMessage.wire, returnProperty);
		}
		return result;
	}


	/**
	 * Inserts a row into a child table, taking the row values as a SysList.
	 * 
	 * @param parameters the row values
	 * 
	 * @return the value read with the returnProperty type
	 */

	public synchronized Object childTableRowInsert(String section_name, String id_name, int returnProperty, Object oid, Object parameters, int checkModStamp) throws SQLException {
		// The SysList form of the insert; the first reply field is decoded with returnProperty
		// inside the lock.
		Object result;
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CHILD_TABLE_CREATE);
			connection.outMessage.wire.set(section_name);
			connection.outMessage.wire.set(id_name);
			connection.outMessage.wire.setParameter(oid);
			connection.outMessage.wire.set(checkModStamp);
			connection.outMessage.wire.append((SysList)parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
			result = getObject(connection.inMessage.wire, returnProperty);
		}
		return result;
	}

	/**
	 * Removes a child table of the given row.
	 *
	 */

	public synchronized void removeChildTable(String section, String table, Object id, int checkModStamp) throws SQLException {
		// id is written with setParameter; the reply is read with 0, so a not-found status is not
		// treated specially.
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CHILD_TABLE_REMOVE);
			connection.outMessage.wire.set(section);
			connection.outMessage.wire.set(table);
			connection.outMessage.wire.setParameter(id);
			connection.outMessage.wire.set(checkModStamp);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
		}
	}


	/**
	 *
	 * Auxiliary method that writes the parameter count and the parameters
	 * 	 
	 */

	private synchronized void writeParameters(Vector parameters) throws SQLException {
		// Writes into the request already started by the caller, so it must come after writeHeader
		// and the fixed fields. Every caller already holds the messageCount monitor; taking it
		// again works because Java monitors are reentrant. The test order matters:
		// UNCHANGED_OBJECT, then a bare ArrayList or HashMap as datatype containers, then SysList,
		// then Wrapper, and setParameter for anything else, null included.
		synchronized (connection.messageCount) {
			int num = parameters.size();
			// The count is the Vector size, so UNCHANGED_OBJECT entries still count: a Vector of 3
			// holding one UNCHANGED_OBJECT sends 3, then two values and one undefined.
			connection.outMessage.wire.set(num);
			for (int i = 0; i < num; ++i) {
				Object o = parameters.elementAt(i);
				if (o == UNCHANGED_OBJECT) {
					connection.outMessage.wire.setUndefined();
				}
				else if (o instanceof ArrayList) {
					SysListProxy.setListOfDatatypes(connection.outMessage.wire, (ArrayList)o);
				}
				else if (o instanceof HashMap) {
					SysListProxy.setMapOfDatatypes(connection.outMessage.wire, (HashMap)o);
				}
				else if (o instanceof SysList) {
					connection.outMessage.wire.set((SysList)o);
				}
				else if (o instanceof Wrapper) {
					// Reference wrappers become lists or maps of references; the ArrayList or
					// HashMap cast follows from the type code chosen by the wrap methods.
					if (((Wrapper)o).type == Wrapper.ARRAY_OF_REFERENCES) {
						SysListProxy.setListOfReferences(connection.outMessage.wire, (ArrayList) ((Wrapper)o).obj);
					}
					else if (((Wrapper)o).type == Wrapper.MAP_OF_REFERENCES) {
						SysListProxy.setMapOfReferences(connection.outMessage.wire, (HashMap) ((Wrapper)o).obj);
					}
				}
				else {
					connection.outMessage.wire.setParameter(o);
				}
			}
		}
	}

	// Sends wrapped streams and readers first and replaces them with the server stream ids
	private synchronized void writeStreamParameters(Vector parameters) throws SQLException {
		// Replaces each stream or reader wrapper at its own index with the value returned by
		// setStream or setReader, which is null when the wrapped object is null; every other
		// element, reference wrappers included, is left for writeParameters. Callers run this
		// before writeHeader, so every stream transfer finishes before the request is started.
		for (int i = 0; i < parameters.size(); ++i) {
			Object o = parameters.elementAt(i);
			if (o instanceof Wrapper) {
				if (((Wrapper)o).type == Wrapper.CHARACTER_STREAM || ((Wrapper)o).type == Wrapper.BINARY_STREAM) {
					parameters.setElementAt(setStream((Wrapper)parameters.elementAt(i)), i);
				}
				else if (((Wrapper)o).type == Wrapper.READER) {
					parameters.setElementAt(setReader((Wrapper)parameters.elementAt(i)), i);
				}
			}
		}
	}

	/**
	 * The datatype and reference list forms share getListAsChildTable; they differ only in the
	 * type codes the caller passes.
	 */
	public final ArrayList getListOfDatatypesAsChildTable(String tableName, String Id, Object OId, int headerType, int returnType, int updMode) throws SQLException {
		return getListAsChildTable(tableName, Id, OId, headerType, returnType, updMode);
	}

	/**
	 * returnType decodes the map key and returnId the row data; see getArrayAsChildTable for the
	 * read order.
	 */
	public final HashMap getArrayOfDatatypesAsChildTable(String tableName, String Id, Object OId, int headerType, int returnType, int returnId, int updMode) throws SQLException {
		return getArrayAsChildTable(tableName, Id, OId, headerType, returnType, returnId, updMode);
	}

	public final ArrayList getListOfReferencesAsChildTable(String tableName, String Id, Object OId, int headerType, int returnType, int updMode) throws SQLException {
		return getListAsChildTable(tableName, Id, OId, headerType, returnType, updMode);
	}

	public HashMap getArrayOfReferencesAsChildTable(String tableName, String Id, Object OId, int headerType, int returnType, int returnId, int updMode) throws SQLException {
		return getArrayAsChildTable(tableName, Id, OId, headerType, returnType, returnId, updMode);
	}


	//Used only internally
	private synchronized HashMap getArrayAsChildTable(String tableName, String Id, Object OId, int headerType, int returnType, int returnId, int updMode) throws SQLException
	{
		// Each row is read in order: the first field, decoded with headerType, is the row id; the
		// second, with returnId, is the row data; the third, with returnType, is the map key. A
		// row [7, "x", 2] puts 2 -> ChildTableRow(7, "x"). A later row with the same key replaces
		// the earlier one, and a not-found reply gives an empty map rather than null.
		HashMap result = new HashMap();
		SysList list = loadChildTable(tableName, Id, OId, updMode);
		if (list == null)
			return result;
		// The loop has no exit test of its own; it ends when reading past the last row throws
		// SysList.NoMoreDataException, which is caught and discarded.
		try {
			for (;;) {
				SysList row = list.getListEx();
				Object key = getObject(row, headerType);
				Object value = getObject(row, returnId);
				result.put(getObject(row, returnType), new ChildTableRow(key, value));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	//Used only internally
	private synchronized ArrayList getListAsChildTable(String tableName, String Id, Object OId, int headerType, int returnType, int updMode) throws SQLException
	{
		// Each row gives a ChildTableRow of its first field, decoded with headerType, and its
		// second, decoded with returnType, so rows [1, "a"] and [2, "b"] give [(1, "a"), (2, "b")]
		// in reply order. A not-found reply gives an empty list.
		ArrayList result = new ArrayList();
		SysList list = loadChildTable(tableName, Id, OId, updMode);
		if (list == null)
			return result;
		try {
			for (;;) {
				SysList row = list.getListEx();
				result.add(new ChildTableRow(getObject(row, headerType), getObject(row, returnType)));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * Only the first field is decoded; the row SysList itself becomes the data, so callers read
	 * the remaining fields from it in order.
	 */
	public synchronized ArrayList getListOfSerialsAsChildTable(String tableName, String Id, Object OId, int headerType, int updMode) throws SQLException {
		ArrayList result = new ArrayList();
		SysList list = loadChildTable(tableName, Id, OId, updMode);
		if (list == null)
			return result;
		try {
			for (;;) {
				SysList row = list.getListEx();
				result.add(new ChildTableRow(getObject(row, headerType), row));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * The row id is read first with headerType and the map key second with returnId; the row
	 * SysList, positioned after both, is stored as the data. A row [5, 9, ...] gives 9 ->
	 * ChildTableRow(5, row).
	 */
	public synchronized HashMap getArrayOfSerialsAsChildTable(String tableName, String Id, Object OId, int headerType, int returnId, int updMode) throws SQLException
	{
		HashMap result = new HashMap();
		SysList list = loadChildTable(tableName, Id, OId, updMode);
		if (list == null)
			return result;
		try {
			for (;;) {
				SysList row = list.getListEx();
				Object key = getObject(row, headerType);
				result.put(getObject(row, returnId), new ChildTableRow(key, row));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}


	/**
	 * Reads a list of references from a SysList value.
	 * @return list of references  
	 */

	public static final ArrayList getListOfReferences(Object value, int returnType) throws SQLException {
		// value must be a SysList whose next field is a nested list; each element of that list is
		// itself a list, and its first field is decoded with returnType, so [[r1], [r2]] gives
		// [r1, r2].
		SysList sl = getSysList(value);
		ArrayList result = new ArrayList();
		try {
			for (;;) {
				result.add(getObject(sl.getListEx(), returnType));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * Reads a map of references from a SysList value.
	 * @return map of references
	 */
	public static final HashMap getArrayOfReferences(Object value, int returnType, int returnId) throws SQLException {
		// Each element is a list holding the key, decoded with returnId, followed by a nested list
		// whose first field is the value, decoded with returnType: an element [k, [v]] gives k ->
		// v. Duplicate keys keep the last value.
		SysList sl = getSysList(value);
		HashMap result = new HashMap();
		try {
			for (;;) {
				SysList element = sl.getListEx();
				result.put(getObject(element, returnId), getObject(element.getListEx(), returnType));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * Returns the connection's reply list positioned after the header, or null for the not-found
	 * status; the child-table readers pass their updMode as the last argument.
	 */
	private synchronized SysList loadChildTable(String section_name, String id_name, Object oid, int returnProperty) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CHILD_TABLE_LOAD);
			connection.outMessage.wire.set(section_name);
			connection.outMessage.wire.set(id_name);
			connection.outMessage.wire.setParameter(oid);
			connection.outMessage.wire.set(returnProperty);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			return connection.inMessage.wire;
		}
	}

	/**
	 * Reads the next field of value as a nested list; a value that is not a SysList fails with
	 * ClassCastException.
	 */
	public static final SysList getSysList(Object value) throws SQLException {
		return ((SysList)value).getList();
	}

	// Data types and retrievals

	public static final String getString(Object value) throws SQLException {
		// Each getter below casts value to SysList and reads its next field as one Java type; the
		// Wrapper forms return objects, which lets getObject return any of them as Object.
		return ((SysList)value).getString();
	}

	public static final byte[] getByte(Object value) throws SQLException {
		return ((SysList)value).getByte();
	}

	public static final Short getShort(Object value) throws SQLException {
		// getObject never calls this: it maps SMALLINT to Integer.
		return ((SysList)value).getShortWrapper();
	}

	public static final Long getLong(Object value) throws SQLException {
		return ((SysList)value).getLongWrapper();
	}

	public static final Integer getInteger(Object value) throws SQLException {
		return ((SysList)value).getIntegerWrapper();
	}

	public static final BigDecimal getBigDecimal(Object value) throws SQLException {
		return ((SysList)value).getBigDecimal();
	}

	public static final Double getDouble(Object value) throws SQLException {
		return ((SysList)value).getDoubleWrapper();
	}

	public static final Boolean getBoolean(Object value) throws SQLException {
		return ((SysList)value).getBooleanWrapper();
	}

	public static final Date getDate(Object value) throws SQLException {
		return ((SysList)value).getDate();
	}

	public static final Time getTime(Object value) throws SQLException {
		return ((SysList)value).getTime();
	}

	public static final Timestamp getTimestamp(Object value) throws SQLException {
		return ((SysList)value).getTimestamp();
	}

	// Opens the server stream whose id is stored in the value; null if there is no stream
	public final CacheInputStream getCharacterStream(Object value) throws SQLException {
		// The field holds a server stream id. It is opened on this statement's cursor with mode 0
		// and LONGVARCHAR, and a stream the server reports as null also gives null, so callers get
		// either null or a readable stream.
		String id = ((SysList)value).getString();
		if (id == null)
			return null;
		CacheInputStream cis = new CacheInputStream(connection, id, cursorNumber, 0, Types.LONGVARCHAR, 0);
		if (cis.isNull())
			return null;
		else 
			return cis;
	}

	public final CacheInputStream getBinaryStream(Object value) throws SQLException {
		// Same as getCharacterStream, but opened with mode 1 and LONGVARBINARY, matching how
		// setStream sends binary streams.
		String id = ((SysList)value).getString();
		if (id == null)
			return null;
		CacheInputStream cis = new CacheInputStream(connection, id, cursorNumber, 1, Types.LONGVARBINARY, 0);
		if (cis.isNull())
			return null;
		else 
			return cis;
	}

	public final CacheReader getReader(Object value) throws SQLException {
		// The Reader counterpart of getCharacterStream; CacheReader takes no mode argument.
		String id = ((SysList)value).getString();
		if (id == null)
			return null;
		CacheReader cis = new CacheReader(connection, id, cursorNumber, Types.LONGVARCHAR, 0);
		if (cis.isNull())
			return null;
		else 
			return cis;
	}

	public static final ArrayList getArrayList(Object value, int returnType) throws SQLException {
		// Unlike getListOfReferences, values are read straight from the nested list rather than
		// from sublists of it: a nested list [1, 2, 3] read with Types.INTEGER gives [1, 2, 3].
		// The loop ends on NoMoreDataException.
		SysList sl = getSysList(value);
		ArrayList result = new ArrayList();
		try {
			for (;;) {
				result.add(getObject(sl, returnType));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	public static final HashMap getHashMap(Object value, int returnType) throws SQLException {
		// Each element is a sublist starting with a string key read by getStringEx, followed by
		// the value decoded with returnType: [["a", 1], ["b", 2]] gives {a=1, b=2}.
		SysList sl = getSysList(value);
		HashMap result = new HashMap();
		try {
			for (;;) {
				SysList element = sl.getListEx();
				String key = element.getStringEx();
				result.put(key, getObject(element, returnType));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	// Reads the next value of the list as the given JDBC type
	public static final Object getObject(Object value, int datatype) throws SQLException {
		((SysList)value).isEndEx();
		// isEndEx runs before the switch for every type. TINYINT, SMALLINT and INTEGER all come
		// back as Integer, and NUMERIC as BigDecimal. Any type not listed, such as CHAR or
		// LONGVARCHAR, falls to getString, so Types.SMALLINT gives an Integer, not a Short.
		switch (datatype) {
		case Types.BIT:
			return getBoolean(value);
		case Types.TINYINT:
		case Types.INTEGER:
		case Types.SMALLINT:
			return getInteger(value);
		case Types.BIGINT:
			return getLong(value);
		case Types.VARBINARY:
		case Types.BINARY:
			return getByte(value);
		case Types.NUMERIC:
			return getBigDecimal(value);
		case Types.DOUBLE:
			return getDouble(value);
		case Types.VARCHAR:
			return getString(value);
		case Types.DATE:
			return getDate(value);
		case Types.TIME:
			return getTime(value);
		case Types.TIMESTAMP:
			return getTimestamp(value);
		default:
			return getString(value);
		}
	}

	// Writes the parameters as one nested list
	private void writeListOfParameters(Vector parameters) throws SQLException {
		// Unlike writeParameters, no count is written and every element goes through
		// SysList.setParameter, so UNCHANGED_OBJECT, wrappers, ArrayLists and HashMaps get no
		// special handling. The values are collected in a new list that carries the connection's
		// Unicode flag and locale, then written as one nested field. The method takes no lock
		// itself; every caller holds the messageCount monitor.
		SysList list = new SysList();
		list.setServerType(connection.isUnicodeServer, connection.serverLocale);
		int num = parameters.size();
		for (int i = 0; i < num; ++i) {
			list.setParameter(parameters.elementAt(i));
		}
		connection.outMessage.wire.set(list);
	}

	/**
	*Sends a wrapped stream to the server.  
	*@param stream 
	*@return Object the server's reply for the sent stream, or null if the stream is null. 
	*/
	
	
	public synchronized Object setStream(Wrapper stream) throws SQLException {
		// The length comes from InputStream.available() before sending; an IOException, or an
		// object that is not an InputStream, becomes an SQLException. A null stream returns null,
		// which writeParameters then sends in its place. Character streams go with mode 0 and
		// LONGVARCHAR and binary streams with mode 1 and LONGVARBINARY, matching
		// getCharacterStream and getBinaryStream.
		int length;
		if (stream.obj == null)
			return null;
		try {
			length = ((InputStream)stream.obj).available();
		}
		catch (Exception e) {
			throw new SQLException("Invalid stream length: " + e.getMessage());
		}
		if (stream.type == Wrapper.CHARACTER_STREAM)
			return RealStream.sendStream(connection, stream.obj, length, 0, Types.LONGVARCHAR, cursorNumber);
		else if (stream.type == Wrapper.BINARY_STREAM)
			return RealStream.sendStream(connection, stream.obj, length, 1, Types.LONGVARBINARY, cursorNumber);
		else
			throw new SQLException("Invalid stream type");			
	}

	public synchronized Object setReader(Wrapper stream) throws SQLException {
		// The type is checked before null, so a null object in a wrapper of another type is still
		// rejected; a reader is sent with length -1 and mode 4.
		if (stream.type != Wrapper.READER)
			throw new SQLException("Invalid stream type");
		if (stream.obj == null)
			return null;
		return RealStream.sendStream(connection, stream.obj, -1, 4, Types.LONGVARCHAR, cursorNumber);
	}


	// Always throws an SQLException built from the status in the bytes
	public static final void parseStatus(byte[] bytes, Connection connection) throws SQLException {
		// Gets the driver's QuickStatement through the same special query as
		// Batch.setQuickStatement, only to reach its connection's Unicode flag and locale. The
		// first two bytes are skipped, so a 10-byte array leaves an 8-byte list, and fewer than
		// two bytes makes the array size negative. Element 0 of that list is itself an encoded
		// list holding the error code at 0 and the message at 1, which become the SQLException
		// with SQL state "00000".
		QuickStatement qs = (QuickStatement)connection.createStatement().executeQuery("**getQuickStatement**").getObject("**QuickStatement**");
		CacheConnection jdbcConnection = qs.connection;
		byte[] b = new byte[bytes.length - 2];
 		System.arraycopy(bytes, 2, b, 0, bytes.length - 2);
		SysList list = new SysList(b);
		list.setServerType(jdbcConnection.isUnicodeServer, jdbcConnection.serverLocale);
		list = new SysList(list.getByte(0));
		list.setServerType(jdbcConnection.isUnicodeServer, jdbcConnection.serverLocale);
		throw new SQLException(list.getString(1), "00000", list.getInt(0));
	}
	
	/**
	 * The key values go as one nested list; the first reply field is decoded with returnProperty,
	 * or null is returned when the server reports not found.
	 */
	public synchronized Object findRowIdByPrimaryKey(String tableName, String Id, Vector parameters, int returnProperty) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_FIND_ROWID_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			writeListOfParameters(parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			return getObject(connection.inMessage.wire, returnProperty);
		}
	}

	/**
	 * Same as findRowIdByPrimaryKey, with indexName sent between Id and the key list.
	 */
	public synchronized Object findRowIdByConstraint(String tableName, String Id, String indexName, Vector parameters, int returnProperty) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_FIND_ROWID_BY_CONSTRAINT);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			connection.outMessage.wire.set(indexName);
			writeListOfParameters(parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			return getObject(connection.inMessage.wire, returnProperty);
		}
	}

	/**
	 * Decodes one reply value per jdbcTypes entry, in order, and each entry must be an Integer
	 * type code: with [VARCHAR, INTEGER] and a reply "A", 3 the result is ["A", 3]. Fewer reply
	 * values than types becomes an SQLException; extra reply values are ignored. null means not
	 * found.
	 */
	public synchronized Vector findPkByConstraint(String tableName, String Id, String constraintName, Vector parameters, Vector jdbcTypes) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_FIND_PK_BY_CONSTRAINT);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			connection.outMessage.wire.set(constraintName);
			writeListOfParameters(parameters);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			SysList result = connection.inMessage.wire;
			Vector row = new Vector();
			if (result == null)
				return row;
			for (int i = 0; i < jdbcTypes.size(); ++i) {
				try {
					row.add(getObject(result, ((Integer)jdbcTypes.elementAt(i)).intValue()));
				}
				catch (SysList.NoMoreDataException e) {
					throw new SQLException("jdbcType.size() != result.size()");
				}
			}
			return row;
		}
	}

	/**
	 * Like load, but the row is named by key values, with returnProperty after them; the result is
	 * getWire() of the reply.
	 */
	public synchronized Object loadByPk(String tableName, String Id, Vector parameters, int returnProperty) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_LOAD_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			writeListOfParameters(parameters);
			connection.outMessage.wire.set(returnProperty);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			return connection.inMessage.wire.getWire();
		}
	}

	/**
	 * Only values is scanned for stream wrappers; parameters, the key values, go through
	 * writeListOfParameters, so a wrapper there is not sent as a stream. A not-found status is not
	 * checked.
	 */
	public synchronized void storeByPk(String tableName, String Id, Vector parameters, Vector values, int modStamp) throws SQLException {
		synchronized (connection.messageCount) {
			writeStreamParameters(values);
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_STORE_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			writeListOfParameters(parameters);
			connection.outMessage.wire.set(modStamp);
			writeParameters(values);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
		}
	}

	/**
	 * Key values, then modStamp; a not-found status is not treated specially.
	 */
	public synchronized void removeByPk(String tableName, String Id, Vector parameters, int modStamp) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_REMOVE_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			writeListOfParameters(parameters);
			connection.outMessage.wire.set(modStamp);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
		}
	}

	/**
	 * Stream wrappers in row are sent and replaced in place before the header is written. Reply
	 * values are decoded as in findPkByConstraint, one per jdbcTypes entry, and a not-found status
	 * gives null.
	 */
	public synchronized Vector createByPk(String tableName, String Id, int returnProperty, Vector row, int modStamp, Vector jdbcTypes) throws SQLException {
		synchronized (connection.messageCount) {
			writeStreamParameters(row);
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CREATE_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			connection.outMessage.wire.set(modStamp);
			writeParameters(row);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			SysList result = connection.inMessage.wire;
			Vector resultVector = new Vector();
			if (result == null)
				return resultVector;
			for (int i = 0; i < jdbcTypes.size(); ++i) {
				try {
					resultVector.add(getObject(result, ((Integer)jdbcTypes.elementAt(i)).intValue()));
				}
				catch (SysList.NoMoreDataException e) {
					throw new SQLException("jdbcType.size() != result.size()");
				}
			}
			return resultVector;
		}
	}

	/**
	 * The key list sits between the table name and checkModStamp; the reply is read with 0, so not
	 * found is not singled out.
	 */
	public synchronized void removeChildTableByPk(String section, String table, Vector parameters, int checkModStamp) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CHILD_TABLE_REMOVE_BY_PK);
			connection.outMessage.wire.set(section);
			connection.outMessage.wire.set(table);
			writeListOfParameters(parameters);
			connection.outMessage.wire.set(checkModStamp);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
		}
	}

	/**
	 * Key values come before checkModStamp and the counted row values; the first reply field is
	 * decoded with returnProperty while the lock is held.
	 */
	public synchronized Object childTableRowInsertByPk(String tableName, String Id, int returnProperty, Vector parameters, Vector values, int checkModStamp) throws SQLException {
		synchronized (connection.messageCount) {
			writeStreamParameters(values);
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CHILD_TABLE_CREATE_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			writeListOfParameters(parameters);
			connection.outMessage.wire.set(checkModStamp);
			writeParameters(values);
			connection.outMessage.send(connection.messageCount.getCount());
			connection.inMessage.readHeader(cursorNumber, 0, 0);
			return getObject(connection.inMessage.wire, returnProperty);
		}
	}

	/**
	 * primaryKey decodes each row's first field and secondaryId its second, through the same
	 * reader as the datatype lists.
	 */
	public ArrayList getChildrenRowIds(String tableName, String Id, Object rowId, int primaryKey, int secondaryId, int updMode) throws SQLException {
		return getListAsChildTable(tableName, Id, rowId, primaryKey, secondaryId, updMode);
	}

	/**
	 * The row id and serial forms by key share getListAsChildTableByPk and differ only in the type
	 * codes passed.
	 */
	public ArrayList getChildrenRowIdsByPk(String tableName, String Id, Vector parameters, int returnRowId, int returnSerial, int modStamp) throws SQLException {
		return getListAsChildTableByPk(tableName, Id, parameters, returnRowId, returnSerial, modStamp);
	}

	public ArrayList getListOfDatatypesAsChildTableByPk(String tableName, String Id, Vector parameters, int returnType, int returnPosition, int modStamp) throws SQLException {
		return getListAsChildTableByPk(tableName, Id, parameters, returnType, returnPosition, modStamp);
	}

	public ArrayList getListOfReferencesAsChildTableByPk(String tableName, String Id, Vector parameters, int returnType, int returnPosition, int modStamp) throws SQLException {
		return getListAsChildTableByPk(tableName, Id, parameters, returnType, returnPosition, modStamp);
	}

	/**
	 * Rows decode as in getListAsChildTable, with returnType for the first field and
	 * returnPosition for the second: [1, "a"] gives (1, "a"). A not-found reply gives an empty
	 * list.
	 */
	private synchronized ArrayList getListAsChildTableByPk(String tableName, String Id, Vector parameters, int returnType, int returnPosition, int modStamp) throws SQLException {
		ArrayList result = new ArrayList();
		SysList list = loadChildTableByPk(tableName, Id, parameters, modStamp);
		if (list == null)
			return result;
		try {
			for (;;) {
				SysList row = list.getListEx();
				result.add(new ChildTableRow(getObject(row, returnType), getObject(row, returnPosition)));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * Key values are sent as one nested list and updMode after them; returns the connection's
	 * reply list, or null when the server reports not found.
	 */
	private synchronized SysList loadChildTableByPk(String tableName, String Id, Vector parameters, int updMode) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_CHILD_TABLE_LOAD_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			writeListOfParameters(parameters);
			connection.outMessage.wire.set(updMode);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			return connection.inMessage.wire;
		}
	}

	public HashMap getArrayOfDatatypesAsChildTableByPk(String tableName, String Id, Vector parameters, int returnKey, int returnValue, int returnPosition, int updMode) throws SQLException {
		return getArrayAsChildTableByPk(tableName, Id, parameters, returnKey, returnValue, returnPosition, updMode);
	}

	public HashMap getArrayOfReferencesAsChildTableByPk(String tableName, String Id, Vector parameters, int returnKey, int returnValue, int returnPosition, int updMode) throws SQLException {
		return getArrayAsChildTableByPk(tableName, Id, parameters, returnKey, returnValue, returnPosition, updMode);
	}

	/**
	 * Read order: the first field with returnKey, the second with returnPosition, and the third
	 * with returnValue as the map key, so [7, "x", 2] gives 2 -> ChildTableRow(7, "x"). Duplicate
	 * keys keep the last row.
	 */
	private synchronized HashMap getArrayAsChildTableByPk(String tableName, String Id, Vector parameters, int returnKey, int returnValue, int returnPosition, int updMode) throws SQLException {
		HashMap result = new HashMap();
		SysList list = loadChildTableByPk(tableName, Id, parameters, updMode);
		if (list == null)
			return result;
		try {
			for (;;) {
				SysList row = list.getListEx();
				Object key = getObject(row, returnKey);
				Object value = getObject(row, returnPosition);
				result.put(getObject(row, returnValue), new ChildTableRow(key, value));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * Only the row id is decoded; the row SysList, positioned after it, becomes the data.
	 */
	public synchronized ArrayList getListOfSerialsAsChildTableByPk(String tableName, String Id, Vector parameters, int returnRowId, int updMode) throws SQLException {
		ArrayList result = new ArrayList();
		SysList list = loadChildTableByPk(tableName, Id, parameters, updMode);
		if (list == null)
			return result;
		try {
			for (;;) {
				SysList row = list.getListEx();
				result.add(new ChildTableRow(getObject(row, returnRowId), row));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * The row id is read first and the map key second; the row list, positioned after both, is the
	 * data: [5, 9, ...] gives 9 -> ChildTableRow(5, row).
	 */
	public synchronized HashMap getArrayOfSerialsAsChildTableByPk(String tableName, String Id, Vector parameters, int returnRowId, int returnPosition, int updMode) throws SQLException {
		HashMap result = new HashMap();
		SysList list = loadChildTableByPk(tableName, Id, parameters, updMode);
		if (list == null)
			return result;
		try {
			for (;;) {
				SysList row = list.getListEx();
				Object key = getObject(row, returnRowId);
				result.put(getObject(row, returnPosition), new ChildTableRow(key, row));
			}
		}
		catch (SysList.NoMoreDataException e) {
		}
		return result;
	}

	/**
	 * Decodes rows like getListAsChildTable, but inside the messageCount lock, and returns null
	 * instead of an empty list when the server reports not found.
	 */
	public synchronized ArrayList getChildrenPks(String tableName, String Id, Object rowId, int returnPrimaryKey, int returnPosition, int updMode) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_GET_CHILDREN_PKS);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			connection.outMessage.wire.setParameter(rowId);
			connection.outMessage.wire.set(updMode);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			com.selberix.jdbc.SysList result = connection.inMessage.wire;
			ArrayList resultList = new ArrayList();
			if (result == null)
				return resultList;
			try {
				for (;;) {
					SysList row = result.getListEx();
					resultList.add(new ChildTableRow(getObject(row, returnPrimaryKey), getObject(row, returnPosition)));
				}
			}
			catch (SysList.NoMoreDataException e) {
			}
			return resultList;
		}
	}

	/**
	 * Same decoding as getChildrenPks, with the parent row named by key values instead of a row
	 * id.
	 */
	public synchronized ArrayList getChildrenPksByPk(String tableName, String Id, Vector parameters, int returnPrimaryKey, int returnPosition, int updMode) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_GET_CHILDREN_PKS_BY_PK);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			writeListOfParameters(parameters);
			connection.outMessage.wire.set(updMode);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			com.selberix.jdbc.SysList result = connection.inMessage.wire;
			ArrayList resultList = new ArrayList();
			if (result == null)
				return resultList;
			try {
				for (;;) {
					SysList row = result.getListEx();
					resultList.add(new ChildTableRow(getObject(row, returnPrimaryKey), getObject(row, returnPosition)));
				}
			}
			catch (SysList.NoMoreDataException e) {
			}
			return resultList;
		}
	}

	/**
	 * Decodes one reply value per jdbcTypes entry, as findPkByConstraint does; fewer values than
	 * types becomes an SQLException.
	 */
	public synchronized Vector findPkByRowId(String tableName, String Id, Object rowId, Vector jdbcTypes) throws SQLException {
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.QUICK_FIND_PK_BY_ROWID);
			connection.outMessage.wire.set(tableName);
			connection.outMessage.wire.set(Id);
			connection.outMessage.wire.setParameter(rowId);
			connection.outMessage.send(connection.messageCount.getCount());
			if (connection.inMessage.readHeader(cursorNumber, 0, 100) == 100)
				return null;
			SysList result = connection.inMessage.wire;
			Vector row = new Vector();
			if (result == null)
				return row;
			for (int i = 0; i < jdbcTypes.size(); ++i) {
				try {
					row.add(getObject(result, ((Integer)jdbcTypes.elementAt(i)).intValue()));
				}
				catch (SysList.NoMoreDataException e) {
					throw new SQLException("jdbcType.size() != result.size()");
				}
			}
			return row;
		}
	}

	/**
	 * Sends CLOSE_CURSOR for this cursor and reads no reply; it locks only messageCount, not the
	 * statement.
	 */
	public void close() throws SQLException {	
		synchronized (connection.messageCount) {
			connection.outMessage.wire.writeHeader(cursorNumber, connection.CLOSE_CURSOR);
			connection.outMessage.send(connection.messageCount.getCount());
		}
	}
}
