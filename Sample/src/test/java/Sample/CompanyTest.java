/*
 * Exercises the generated Sample proxies over CacheDatabase.getDatabase against one DbServer
 * started for the class. It covers create, open and delete; serial and relationship properties;
 * class and instance methods; server messages; transactions; proxy checks; and each
 * com.selberix.cache.type mode. Each test opens its own connection, and close clears the
 * cache-type property so a mode set by one test does not leak into the next.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.classes.Persistent;
import com.selberix.classes.RelationshipObject;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.MessageListener;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** The Sample proxies on the full object binding, against the database stand-in. */
public class CompanyTest {

	private static String url;
	private Database db;

	@BeforeClass
	public static void start() throws Exception {
		// The URL is kept static so every test, and every reconnect inside a test, reaches the
		// same server.
		url = "jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/SAMPLES";
	}

	@Before
	public void connect() throws Exception {
		db = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
	}

	@After
	public void close() throws Exception {
		System.clearProperty("com.selberix.cache.type");
		// db is null if getDatabase threw in connect; the guard keeps close from hiding that
		// failure behind a NullPointerException.
		if (db != null) db.close();
	}

	/**
	 * Sets every property the tests read back and asserts that save returns 1, so callers get a
	 * stored company with an id.
	 */
	private Company company(Database d, String name) throws CacheException {
		Company c = new Company(d);
		c.setName(name);
		c.setMission("Widgets");
		c.setRevenue(1000);
		c.setTaxID("T123");
		assertEquals(1, c.save());
		return c;
	}

	@Test
	public void companyIsCreatedSavedOpenedAndDeleted() throws Exception {
		Id id = company(db, "Acme").getId();
		Company byId = (Company) Company._open(db, id);
		assertEquals("Acme", byId.getName());
		assertEquals(Integer.valueOf(1000), byId.getRevenue());
		// An Oid that names the class opens the same stored object as the bare Id.
		assertEquals("T123", ((Company) Company._open(db, new Oid(id, "Sample.Company"))).getTaxID());
		// an oid of a number equals the one of the same id as text, and so hashes alike
		assertEquals(new Oid(5, "Sample.Company").hashCode(), new Oid("5", "Sample.Company").hashCode());
		assertTrue(Company.exists(db, id));
		byId.delete();
		assertFalse(Company.exists(db, id));
		try {
			Company._open(db, id);
			fail();
		} catch (CacheException e) {
			// Opening a deleted id throws with code 5809 instead of returning an object.
			assertEquals(5809, e.getCode());
		}
	}

	@Test
	public void personWithSerialHomeIsSavedAndReadBack() throws Exception {
		CacheClass pc = db.getCacheClass("Sample.Person");
		// Person is made and filled through CacheClass reflection; casting null to String picks
		// that overload of newInstance.
		Persistent p = (Persistent) pc.newInstance((String) null);
		pc.getField("Name").set(p, "Smith,Ann");
		Address home = new Address(db);
		home.setCity("Springfield");
		home.setZip("01101");
		pc.getField("Home").set(p, home);
		assertEquals(1, p.save());
		Id id = p.getId();
		// Reconnecting makes the read below go through a new connection rather than the objects of
		// the first one.
		db.close();
		db = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
		pc = db.getCacheClass("Sample.Person");
		Address back = (Address) pc.getField("Home").get(pc.openObject(id));
		assertEquals("Springfield", back.getCity());
		assertEquals("01101", back.getZip());
		// Street was never set, so it reads back as null.
		assertNull(back.getStreet());
	}

	@Test
	public void employeesOfACompanyAreSavedAndReadFromBothSides() throws Exception {
		Company c = company(db, "Globex");
		CacheClass ec = db.getCacheClass("Sample.Employee");
		for (String name : new String[] {"Jones,Bob", "Klein,Eve"}) {
			Persistent e = (Persistent) ec.newInstance((String) null);
			ec.getField("Name").set(e, name);
			c.getEmployees().add(e);
		}
		assertEquals(1, c.save());
		Id id = c.getId();
		// closeAllObjects drops the open objects, so the reopened company loads its employees
		// again; they come back in the order they were added.
		db.closeAllObjects();
		RelationshipObject staff = ((Company) Company._open(db, id)).getEmployees();
		assertEquals(2, staff.size());
		assertEquals("Klein,Eve", ec.getField("Name").get(staff.get(1)));
		// The employee's Company property leads back to the owning company, the other side of the
		// relationship.
		assertEquals("Globex", ((Company) ec.getField("Company").get(staff.get(0))).getName());
	}

	@Test
	public void methodsRunThroughTheProxiesAndTheDatabase() throws Exception {
		assertEquals("Sample.Company", Company.sys_ClassName(db, Boolean.TRUE));
		IntegerHolder made = new IntegerHolder(0);
		assertEquals(Integer.valueOf(2), Company.Populate(db, 2, 0, 1, made));
		// Populate returns the count made and also writes it into the holder passed in.
		assertEquals(Integer.valueOf(2), made.value);
		Company c = company(db, "Initech");
		assertTrue(c.NameIdxExists("Initech"));
		assertFalse(c.TaxIDIdxExists("no such id"));
		CacheClass ec = db.getCacheClass("Sample.Employee");
		Persistent e = (Persistent) ec.newInstance((String) null);
		ec.getField("Name").set(e, "Novak,Hugo");
		ec.getField("Salary").set(e, 5000);
		c.getEmployees().add(e);
		List<String> lines = new ArrayList<>();
		// The listener collects what the server writes while PrintPayroll runs; the lines are
		// joined before searching, so the check holds however the text is split into messages.
		db.addListener((MessageListener) lines::add);
		c.PrintPayroll();
		assertTrue(lines.toString(), String.join("", lines).contains("Novak,Hugo, null: 5000"));
	}

	@Test
	public void transactionsCommitAndRollBack() throws Exception {
		db.transactionStart();
		Id gone = company(db, "Umbrella").getId();
		// Rollback undoes the save made inside the transaction, so the id no longer exists.
		db.transactionRollback();
		assertFalse(Company.exists(db, gone));
		db.transactionStart();
		Id kept = company(db, "Zenith").getId();
		db.transactionCommit();
		assertTrue(Company.exists(db, kept));
	}

	@Test
	public void proxiesMatchTheServerClasses() throws Exception {
		Company.checkAllFieldsValid(db);
		Company.checkAllMethods(db);
		Address.checkAllFieldsValid(db);
		Address.checkAllMethods(db);
	}

	@Test
	public void theObjectJobRunsUnderEachCacheMode() throws Exception {
		for (String mode : new String[] {"NONE", "LAZY", "DEFAULT"}) {
			// Each mode gets its own connection, opened after the property is set; the @After
			// method clears the property once the test ends.
			System.setProperty("com.selberix.cache.type", mode);
			Database d = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
			try {
				Company c = company(d, "Vortex " + mode);
				c.setMission("Logistics");
				// The changed Mission is read back from the object before the second save, then
				// again after reopening it.
				assertEquals("Logistics", c.getMission());
				c.save();
				Company back = (Company) Company._open(d, c.getId());
				assertEquals("Vortex " + mode, back.getName());
				assertEquals("Logistics", back.getMission());
			} finally {
				d.close();
			}
		}
		// The last case wraps a Database around a plain JDBC connection; d is closed before
		// try-with-resources closes the connection.
		try (Connection conn = DriverManager.getConnection(url, "_SYSTEM", "SYS")) {
			Database d = CacheDatabase.getDatabase(conn);
			assertEquals("Acme Two", company(d, "Acme Two").getName());
			d.close();
		}
	}
}
