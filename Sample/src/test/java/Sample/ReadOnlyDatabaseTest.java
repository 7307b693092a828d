/*
 * Tests the read-only Database: opening objects by Id and Oid, following references and
 * relationships, opening by query, running class methods, and the errors raised for writes and
 * missing objects. start inserts the rows once over plain JDBC with fixed IDs, so every test reads
 * the same two companies, two employees and two persons. The static SQL connection is closed after
 * all tests. Four tests get their database from readOnly, which also prepares the Employee class;
 * the other two build it on the shared JDBC connection.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.cache.AbstractCacheClass;
import com.selberix.cache.Dataholder;
import com.selberix.classes.Persistent;
import com.selberix.classes.RelationshipObject;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Iterator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** The read-only binding (LI, LO, LQ, LE) on the Sample classes, against the database stand-in. */
public class ReadOnlyDatabaseTest {

	private static String url;
	/**
	 * Used by start, insert and stop, and by the two tests that build a read-only Database
	 * directly on it.
	 */
	private static Connection sql;

	@BeforeClass
	public static void start() throws Exception {
		url = "jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/SAMPLES";
		sql = DriverManager.getConnection(url, "_SYSTEM", "SYS");
		// Acme has revenue 1000 and Globex 20, so Revenue < 100 matches only Globex; both
		// employees point at company 1.
		insert("INSERT INTO Sample.Company (ID, Name, Mission, Revenue, TaxID) VALUES (?, ?, ?, ?, ?)", 1, "Acme", "Widgets", 1000, "T1");
		insert("INSERT INTO Sample.Company (ID, Name, Mission, Revenue, TaxID) VALUES (?, ?, ?, ?, ?)", 2, "Globex", "Gadgets", 20, "T2");
		insert("INSERT INTO Sample.Employee (ID, Name, Title, Salary, Company, Home_City) VALUES (?, ?, ?, ?, ?, ?)", 1, "Jones,Bob", "Clerk", 50, 1, "Boston");
		insert("INSERT INTO Sample.Employee (ID, Name, Title, Salary, Company, Home_City) VALUES (?, ?, ?, ?, ?, ?)", 2, "Klein,Eve", "Boss", 90, 1, "Salem");
		insert("INSERT INTO Sample.Person (ID, Name, SSN, Home_City, Home_Zip) VALUES (?, ?, ?, ?, ?)", 1, "Smith,Ann", "111-22-3333", "Springfield", "01101");
		insert("INSERT INTO Sample.Person (ID, Name, SSN, Home_City, Home_Zip) VALUES (?, ?, ?, ?, ?)", 2, "Doe,Joe", "444-55-6666", "Albany", "12201");
	}

	@AfterClass
	public static void stop() throws Exception {
		sql.close();
	}

	/**
	 * Binds the values to the ? markers in order, starting at 1, and runs the statement once.
	 */
	private static void insert(String text, Object... values) throws Exception {
		try (PreparedStatement ps = sql.prepareStatement(text)) {
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		}
	}

	private static Database readOnly() throws CacheException {
		Database db = CacheDatabase.getReadOnlyDatabase(url, "_SYSTEM", "SYS");
		// Sample.Employee has no generated proxy: its objects fall back to Persistent
		((AbstractCacheClass) db.getCacheClass("Sample.Employee")).getJavaClass(true);
		return db;
	}

	@Test
	public void objectsAreOpenedByIdAndOidWithHomeCompanyAndEmployees() throws Exception {
		Database db = readOnly();
		Company acme = (Company) Company._open(db, new Id("1"));
		assertEquals("Acme", acme.getName());
		assertEquals(Integer.valueOf(1000), acme.getRevenue());
		RelationshipObject staff = acme.getEmployees();
		// The relationship holds the two employees with Company 1; index 1 is Klein,Eve, the
		// second inserted.
		assertEquals(2, staff.size());
		CacheClass ec = db.getCacheClass("Sample.Employee");
		assertEquals("Klein,Eve", ec.getField("Name").get(staff.get(1)));

		Object bob = ec.openObject(new Id("1"));
		assertEquals("Acme", ((Company) ec.getField("Company").get(bob)).getName());
		// Company is followed to its object, and Home is an Address filled from the Home_City
		// column.
		assertEquals("Boston", ((Address) ec.getField("Home").get(bob)).getCity());

		CacheClass pc = db.getCacheClass("Sample.Person");
		Persistent ann = (Persistent) pc.openObject(new Oid("1", "Sample.Person"));
		assertEquals("111-22-3333", pc.getField("SSN").get(ann));
		Address home = (Address) pc.getField("Home").get(ann);
		assertEquals("01101", home.getZip());
		// No street was inserted, so Street is null while Zip comes from Home_Zip.
		assertNull(home.getStreet());
	}

	@Test
	public void aSecondOpenReturnsTheSecondObject() throws Exception {
		Database db = readOnly();
		CacheClass pc = db.getCacheClass("Sample.Person");
		Object ann = pc.openObject(new Id("1"));
		Object joe = pc.openObject(new Id("2"));
		assertEquals("Doe,Joe", pc.getField("Name").get(joe));
		assertEquals("Smith,Ann", pc.getField("Name").get(ann));
		// each open is a connection of its own; the first object still finds its own home
		assertEquals("Springfield", ((Address) pc.getField("Home").get(ann)).getCity());
	}

	@Test
	public void objectsAreOpenedByQueryAndClassMethodsReturnValues() throws Exception {
		Database db = CacheDatabase.getReadOnlyDatabase(sql);
		// 100 fills the ? in the WHERE clause.
		Iterator it = db.openByQuery("Sample.Company", "Revenue < ?", new Object[] {100});
		assertEquals("Globex", ((Company) it.next()).getName());
		assertFalse(it.hasNext());

		// The result comes back as a primitive, read here as a boolean: ID 2 exists.
		assertTrue(db.runClassMethod("Sample.Company", "%ExistsId", new Dataholder[] {new Dataholder("2")}, Database.RET_PRIM).getBooleanValue());
		Dataholder[] r = db.runClassMethod("Sample.Company", "%OpenId", new int[] {3},
				new Dataholder[] {new Dataholder("2"), new Dataholder(-1), new Dataholder("")}, Database.RET_OBJECT);
		// r[0] holds the returned object, turned into its Java class by newJavaInstance; r[1]
		// reads as the integer 1.
		assertEquals("Globex", ((Company) r[0].getCacheObject().newJavaInstance()).getName());
		assertEquals(Integer.valueOf(1), r[1].getInteger());
	}

	@Test
	public void writesAreRefused() throws Exception {
		Database db = CacheDatabase.getReadOnlyDatabase(sql);
		// Opening still works in read-only mode; each write below fails with its own message, and
		// so does constructing a new Company.
		Company globex = (Company) Company._open(db, new Id("2"));
		try {
			globex.setName("Initech");
			fail();
		} catch (CacheException e) {
			assertEquals("Set is not supported in Read-Only mode", e.getMessage());
		}
		try {
			globex.save();
			fail();
		} catch (CacheException e) {
			assertEquals("Save is not supported in Read-Only mode", e.getMessage());
		}
		try {
			globex.delete();
			fail();
		} catch (CacheException e) {
			assertEquals("Delete is not supported in Read-Only mode", e.getMessage());
		}
		try {
			new Company(db);
			fail();
		} catch (CacheException e) {
			assertEquals("Operation not supported in read-only mode.", e.getMessage());
		}
	}

	@Test
	public void anOidWithoutClassTakesTheGivenOneAndMissingObjectsAreErrors() throws Exception {
		Database db = readOnly();
		// An Oid with no class name opens as the class it is opened through, here Sample.Company.
		assertEquals("Globex", ((Company) Company._open(db, new Oid("2"))).getName());
		assertTrue(Company.exists(db, new Id("2")));
		// exists reports a missing ID as false, while _open of that ID throws the error below.
		assertFalse(Company.exists(db, new Id("99")));
		try {
			Company._open(db, new Id("99"));
			fail();
		} catch (CacheException e) {
			assertEquals("Failed to load object of class Sample.Company and id = 99", e.getMessage());
		}
	}

	@Test
	public void classMethodsNeedAReturnValueAndQueriesNameTheirClass() throws Exception {
		Database db = readOnly();
		try {
			db.runClassMethod("Sample.Company", "%KillExtent", new Dataholder[0], Database.RET_NONE);
			fail();
		} catch (CacheException e) {
			assertEquals("Methods without return values  are not supported in read-only mode", e.getMessage());
		}
		try {
			// An unknown method name gives a different error from the missing return value above.
			db.runClassMethod("Sample.Company", "Nothing", new Dataholder[0], Database.RET_PRIM);
			fail();
		} catch (CacheException e) {
			assertEquals("Failed to run class method Nothing on class Sample.Company", e.getMessage());
		}
		// A full SELECT of %ID also yields Company objects, here in descending name order.
		Iterator it = db.openByQuery("SELECT Sample.Company.%ID FROM Sample.Company ORDER BY Name DESC");
		assertEquals("Globex", ((Company) it.next()).getName());
		assertEquals("Acme", ((Company) it.next()).getName());
		assertFalse(it.hasNext());
	}
}
