/*
 * Exercises the object binding of Sample.Person and Sample.Company: collection properties, opening
 * objects by query, SQL and class queries, server result sets, binary and character streams,
 * reflective field access and method calls, and server-call statistics. The server is started once
 * on a free port and its URL is kept in a static field. Each test opens its own Database from that
 * URL, and teardown resets buffer sizes and closes whatever db holds then. Several tests save,
 * close, reconnect and reopen by Id, so the assertions read saved data through a new connection.
 * The company and person helpers are also used by the other test classes.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.classes.AbstractCacheArray;
import com.selberix.classes.AbstractCacheList;
import com.selberix.classes.BinaryStream;
import com.selberix.classes.CharacterStream;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.jdbc.CacheConnection;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.CacheOutputStream;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.Database;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Id;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.StatusCode;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheMethod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** Collections, queries, streams, reflection and profiling of the object binding, against the database stand-in. */
public class ObjectBindingTest {

	/**
	 * Set once in start; every connection in this class uses it, including reconnects in the
	 * middle of a test.
	 */
	private static String url;
	private Database db;

	@BeforeClass
	public static void start() throws Exception {
		url = "jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/SAMPLES";
	}

	@Before
	public void connect() throws Exception {
		db = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
	}

	@After
	public void close() throws Exception {
		AbstractCacheList.setDefaultBufferSize(0);
		AbstractCacheArray.setDefaultBufferSize(0);
		// db is null if getDatabase failed in connect. A test that reconnects replaces db, so the
		// latest connection is the one closed.
		if (db != null) db.close();
	}

	/**
	 * Creates a Company with revenue 1000 and saves it, failing the test unless save returns
	 * status 1.
	 */
	static Company company(Database d, String name) throws CacheException {
		Company c = new Company(d);
		c.setName(name);
		c.setRevenue(1000);
		assertEquals(1, c.save());
		return c;
	}

	/**
	 * Builds an unsaved Sample.Person through reflection instead of a generated class, with only
	 * Name set. Callers save it or add it to a collection.
	 */
	static Persistent person(Database d, String name) throws CacheException {
		CacheClass pc = d.getCacheClass("Sample.Person");
		Persistent p = (Persistent) pc.newInstance((String) null);
		pc.getField("Name").set(p, name);
		return p;
	}

	/**
	 * Reads Name from each element in iteration order, so a collection's order can be compared as
	 * a list of strings.
	 */
	private static List<Object> names(Database d, Iterator<?> it) throws CacheException {
		List<Object> r = new ArrayList<>();
		while (it.hasNext()) r.add(d.getCacheClass("Sample.Person").getField("Name").get(it.next()));
		return r;
	}

	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void listsAndArraysOfDataTypesAndObjectsAreSavedAndReadBack() throws Exception {
		AbstractCacheList.setDefaultBufferSize(2);
		AbstractCacheArray.setDefaultBufferSize(2);
		CacheClass pc = db.getCacheClass("Sample.Person");
		Persistent ann = person(db, "Smith,Ann"), bob = person(db, "Jones,Bob"), eve = person(db, "Klein,Eve");
		List colors = (List) pc.getField("FavoriteColors").get(ann);
		colors.add("red");
		colors.addAll(Arrays.asList("green", "blue"));
		// Trace: [red, green, blue], then [red, teal, blue]; remove(0) leaves [teal, blue], so
		// blue is at index 1 and Ann's colors later read back as teal, blue.
		colors.set(1, "teal");
		colors.remove(0);
		assertEquals(1, colors.indexOf("blue"));
		Persistent jane = person(db, "Doe,Jane");
		List friends = (List) pc.getField("Friends").get(jane);
		friends.add(ann);
		friends.addAll(Arrays.asList(bob, eve));
		// friends is [Ann, Bob, Eve]; remove(1) drops Bob, leaving Eve at index 1.
		friends.remove(1);
		Map relatives = (Map) pc.getField("Relatives").get(jane);
		relatives.put("Aunt", ann);
		relatives.putAll(Map.of("Brother", bob));
		// Eve is saved first so she has an OID. Sister is stored by that OID rather than by
		// object, and both forms read back as persons.
		assertEquals(1, eve.save());
		relatives.put("Sister", eve.getOid());
		Map phones = (Map) pc.getField("Phones").get(jane);
		phones.put("office", "555-0100");
		Map more = new LinkedHashMap();
		more.put("fax", "555-0101");
		more.put("home", "555-0102");
		phones.putAll(more);
		// Phones ends up holding office and fax; home was added by putAll and then removed.
		phones.remove("home");
		assertEquals(1, jane.save());
		assertEquals(1, friends.indexOf(eve));
		Id id = jane.getId();
		// Jane is reopened through a new connection, so everything asserted below is what was
		// saved.
		db.close();
		db = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
		pc = db.getCacheClass("Sample.Person");
		Object back = pc.openObject(id);
		List backFriends = (List) pc.getField("Friends").get(back);
		assertEquals(Arrays.asList("Smith,Ann", "Klein,Eve"), names(db, backFriends.iterator()));
		// backFriends.get(0) is Ann reached through Jane's list, so her colors show that nested
		// objects kept their own collections.
		assertEquals(Arrays.asList("teal", "blue"), new ArrayList((List) pc.getField("FavoriteColors").get(backFriends.get(0))));
		Map backRelatives = (Map) pc.getField("Relatives").get(back);
		assertEquals(Arrays.asList("Aunt", "Brother", "Sister"), new ArrayList(backRelatives.keySet()));
		assertEquals(Arrays.asList("Smith,Ann", "Jones,Bob", "Klein,Eve"), names(db, backRelatives.values().iterator()));
		Map backPhones = (Map) pc.getField("Phones").get(back);
		// A TreeMap sorts the entries, so the check does not depend on the order backPhones
		// returns them in.
		assertEquals("{fax=555-0101, office=555-0100}", new java.util.TreeMap(backPhones).toString());
	}

	@Test
	public void objectsAreOpenedByQuery() throws Exception {
		company(db, "Query Alpha");
		company(db, "Query Beta");
		Company gamma = company(db, "Query Gamma");
		// Gamma is saved again with revenue 7000, so only it passes the Revenue > 5000 query
		// below; the others keep 1000.
		gamma.setRevenue(7000);
		gamma.save();
		List<String> found = new ArrayList<>();
		// Takes the class name, a WHERE clause and the values for its ? markers, and returns
		// Company objects in ORDER BY order, here names descending.
		for (Iterator<?> it = db.openByQuery("Sample.Company", "Name LIKE ? ORDER BY Name DESC", new Object[] {"Query%"}); it.hasNext();) {
			found.add(((Company) it.next()).getName());
		}
		assertEquals(Arrays.asList("Query Gamma", "Query Beta", "Query Alpha"), found);
		// The full SELECT form returns only the %ID column, yet the iterator still yields Company
		// objects.
		Iterator<?> big = db.openByQuery("SELECT Sample.Company.%ID FROM Sample.Company WHERE Revenue > ? AND Name LIKE 'Query%'",
				new Object[] {Integer.valueOf(5000)});
		assertEquals("Query Gamma", ((Company) big.next()).getName());
		assertFalse(big.hasNext());
	}

	@Test
	public void queriesRunOverSqlAndOverAClassQueryObject() throws Exception {
		company(db, "Listed Inc");
		// The argument fills the ? marker, and the result is a plain JDBC ResultSet.
		java.sql.ResultSet bySql = new CacheQuery(db, "SELECT Name, Revenue FROM Sample.Company WHERE Name = ?").execute("Listed Inc");
		assertTrue(bySql.next());
		assertEquals(1000, bySql.getInt("Revenue"));
		// Other tests may have saved companies too, so the Extent scan only searches for this row
		// rather than counting rows.
		java.sql.ResultSet extent = Company.query_Extent(db).execute();
		boolean found = false;
		while (extent.next()) found |= "Listed Inc".equals(extent.getString("Name"));
		assertTrue(found);
		com.selberix.classes.ResultSet byClass = new com.selberix.classes.ResultSet(db, "Sample.Company", "Extent");
		// The column count is available before execute; the Extent query has three columns.
		assertEquals(3, byClass.getColumnCount());
		byClass.execute();
		found = false;
		while (byClass.next()) found |= "Listed Inc".equals(byClass.getString("Name"));
		assertTrue(found);
	}

	@Test
	public void aServerResultSetObjectIsReadRowByRowAndAsAJdbcResultSet() throws Exception {
		// This Database wraps a JDBC connection from DriverManager, so the same connection can
		// later open the server result set by reference.
		try (Connection conn = DriverManager.getConnection(url, "_SYSTEM", "SYS")) {
			Database d = CacheDatabase.getDatabase(conn);
			assertEquals(1, person(d, "Server,Rita").save());
			// getColumns is indexed from 0 but setString and getString number columns from 1, so
			// getColumns()[1] is NAME and getString(2) reads it.
			com.selberix.classes.ResultSet byName =
					(com.selberix.classes.ResultSet) d.getCacheClass("%Library.ResultSet").newInstance("Sample.Person:ByName");
			assertEquals("NAME", byName.getColumns()[1].getName());
			byName.setString(1, "Server%");
			byName.execute();
			assertTrue(byName.next());
			assertEquals("Server,Rita", byName.getString(2));
			assertFalse(byName.next());
			// getZRef gives the server reference of this result set object, and the JDBC
			// connection opens it as a java.sql.ResultSet with the same single row.
			java.sql.ResultSet rows = ((CacheConnection) conn).getCacheResultSet((String) byName.getZRef());
			assertTrue(rows.next());
			assertEquals("Server,Rita", rows.getString("Name"));
			assertFalse(rows.next());
			d.close();
		}
	}

	@Test
	public void binaryAndCharacterStreamPropertiesAreWrittenAndReadBack() throws Exception {
		CacheClass pc = db.getCacheClass("Sample.Person");
		Persistent c = person(db, "Stream,Sam");
		// 70000 bytes in a repeating pattern, written as 1000 and then 69000 bytes, so the stream
		// is filled by more than one write.
		byte[] photo = new byte[70000];
		for (int i = 0; i < photo.length; i++) photo[i] = (byte) (i * 7);
		try (CacheOutputStream out = new CacheOutputStream((BinaryStream) pc.getField("Photo").get(c))) {
			out.write(photo, 0, 1000);
			out.write(photo, 1000, photo.length - 1000);
		}
		// A newline and a non-ASCII character must both survive the character stream round trip.
		String resume = "Founded in 1950.\nMakes widgets \u00e0 la carte.";
		try (CacheWriter w = new CacheWriter((CharacterStream) pc.getField("Resume").get(c))) {
			w.write(resume);
		}
		assertEquals(1, c.save());
		Id id = c.getId();
		db.close();
		db = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
		pc = db.getCacheClass("Sample.Person");
		Object back = pc.openObject(id);
		try (CacheInputStream in = new CacheInputStream((BinaryStream) pc.getField("Photo").get(back))) {
			assertArrayEquals(photo, in.readAllBytes());
		}
		StringBuilder text = new StringBuilder();
		try (CacheReader r = new CacheReader((CharacterStream) pc.getField("Resume").get(back))) {
			// A 10-character buffer makes the loop run several times; it stops once read returns 0
			// or less.
			char[] buf = new char[10];
			for (int n; (n = r.read(buf, 0, buf.length)) > 0;) text.append(buf, 0, n);
		}
		assertEquals(resume, text.toString());
	}

	@Test
	public void fieldsAreSetAndMethodsInvokedThroughReflection() throws Exception {
		CacheClass cc = db.getCacheClass("Sample.Company");
		RegisteredObject c = (RegisteredObject) cc.newInstance((String) null);
		cc.getField("Name").set(c, "Reflecta");
		assertEquals("Reflecta", cc.getField("Name").get(c));
		// %Save is invoked by name with TRUE as its single argument; status code 1 means the save
		// succeeded.
		CacheMethod save = cc.getMethod("%Save");
		assertEquals(1, ((StatusCode) save.invoke(c, new Object[] {Boolean.TRUE})).getCode());
		IntegerHolder made = new IntegerHolder(0);
		// Invoked with a null target as a class method; made is an output argument, so after
		// Populate(2, 0, 1, made) made.value is 2 and the return also reads as 2.
		Object count = cc.getMethod("Populate").invoke(null, new Object[] {Integer.valueOf(2), Integer.valueOf(0), Integer.valueOf(1), made});
		assertEquals(Integer.valueOf(2), made.value);
		assertEquals("2", String.valueOf(count));
	}

	@Test
	public void serverCallsAreProfiledAndCountedPerObject() throws Exception {
		// Statistics are enabled by this property before getDatabase, and the property is cleared
		// in finally so later tests do not inherit it.
		System.setProperty("com.selberix.cache.statistics", "true");
		Database d = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
		try {
			int before = d.getNumberOfServerCalls();
			// Slot 1 counts only the calls between setProfileOn(1) and setProfileOff(1), that is,
			// those made by the company helper.
			d.setProfileOn(1);
			Company c = company(d, "Profiled");
			d.setProfileOff(1);
			int profiled = d.getNumberOfServerCalls(1);
			assertTrue(profiled >= 2);
			assertEquals(profiled, d.getNumberOfServerCalls() - before);
			// This save comes after setProfileOff(1), so it raises the total count but not slot 1.
			c.save();
			assertEquals(profiled, d.getNumberOfServerCalls(1));
			assertTrue(d.getNumberOfServerCalls() - before > profiled);
			assertTrue(d.getServerTime(1) <= d.getServerTime());
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			d.printStatistics(new java.io.PrintStream(out, true));
			// Per-object counts are printed as oref@class followed by a count; the pattern needs a
			// count starting with 1 to 9 for this company.
			assertTrue(out.toString(), out.toString().matches("(?s).*" + c.getOref() + "@Sample.Company: server calls [1-9].*"));
		} finally {
			System.clearProperty("com.selberix.cache.statistics");
			d.close();
		}
	}
}
