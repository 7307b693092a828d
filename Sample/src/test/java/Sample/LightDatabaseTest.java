/*
 * Runs the Sample.Company proxy and Sample.Person objects over the light binding from
 * CacheDatabase.getLightDatabase, with one static database on the LIGHT namespace shared by all
 * tests. It also drives plain JDBC connections to the same server for batch inserts and for
 * QuickStatement calls by primary key. It covers open, save and delete; bulk create, save and
 * open; opening by query; transactions; serial, list and map properties; error codes; and sharing
 * the light database of a connection.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.cache.AbstractCacheClass;
import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.quick.QuickDatabase;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.QuickStatement;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Database;
import com.selberix.objects.Id;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** The light binding (CacheDatabase.getLightDatabase) over the database stand-in. */
public class LightDatabaseTest {

	private static String url;
	private static Database db;

	@BeforeClass
	public static void start() throws Exception {
		url = "jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/LIGHT";
		db = CacheDatabase.getLightDatabase(url, "_SYSTEM", "SYS");
	}

	@AfterClass
	public static void stop() throws Exception {
		db.close();
	}

	/**
	 * Stores a company whose TaxID is built from its revenue, e.g. revenue 1000 gives "T1000",
	 * which the first test reads back after changing the revenue.
	 */
	private static Company company(String name, int revenue) throws Exception {
		Company c = new Company(db);
		c.setName(name);
		c.setMission("Widgets");
		c.setRevenue(revenue);
		c.setTaxID("T" + revenue);
		c.save();
		return c;
	}

	@Test
	public void companyIsOpenedChangedSavedCreatedAndDeleted() throws Exception {
		Id id = company("Acme", 1000).getId();
		Company c = (Company) Company._open(db, id);
		assertEquals("Acme", c.getName());
		assertEquals(Integer.valueOf(1000), c.getRevenue());
		// Saving the opened object updates the stored one: Revenue changes while the TaxID set at
		// creation stays as it was.
		c.setRevenue(2000);
		c.save();
		Company again = (Company) Company._open(db, id);
		assertEquals(Integer.valueOf(2000), again.getRevenue());
		assertEquals("T1000", again.getTaxID());
		assertTrue(Company.exists(db, id));
		Company.delete(db, id);
		assertFalse(Company.exists(db, id));
	}

	@Test
	public void companiesAreBulkLoadedCreatedAndStored() throws Exception {
		Company a = new Company(db), b = new Company(db);
		a.setName("Bulk A");
		b.setName("Bulk B");
		// createObjects gives both objects their ids in one call; saveObjects then stores the
		// revenues set afterwards for both.
		db.createObjects("Sample.Company", Arrays.asList(a, b));
		a.setRevenue(11);
		b.setRevenue(22);
		db.saveObjects("Sample.Company", Arrays.asList(a, b));
		// The objects come back in the order of the id list, so index 1 is Bulk B with its saved
		// revenue 22.
		List<?> read = (List<?>) ((QuickDatabase) db).openObjects("Sample.Company",
				Arrays.asList(a.getId().toString(), b.getId().toString()), -1);
		assertEquals(2, read.size());
		assertEquals("Bulk B", ((Company) read.get(1)).getName());
		assertEquals(Integer.valueOf(22), ((Company) read.get(1)).getRevenue());
	}

	@Test
	public void companiesAreOpenedByQuery() throws Exception {
		company("Query One", 500);
		company("Query Two", 600);
		// With 550 bound to the placeholder, Query Two (600) must be the one match and Query One
		// (500) is left out.
		Iterator<?> it = db.openByQuery("Sample.Company", "Revenue >= ?", new Object[] {550});
		assertEquals("Query Two", ((Company) it.next()).getName());
		assertFalse(it.hasNext());
	}

	@Test
	public void transactionsCommitAndRollBack() throws Exception {
		Id kept = company("Kept", 1).getId();
		db.transactionStart();
		Id dropped = company("Dropped", 2).getId();
		Company.delete(db, kept);
		// Rollback undoes both the insert of Dropped and the delete of Kept made inside the
		// transaction.
		db.transactionRollback();
		assertTrue(Company.exists(db, kept));
		assertFalse(Company.exists(db, dropped));
		db.transactionStart();
		Id committed = company("Committed", 3).getId();
		db.transactionCommit();
		assertTrue(Company.exists(db, committed));
	}

	@Test
	public void batchInsertRowsArriveInTheTable() throws Exception {
		try (Connection conn = DriverManager.getConnection(url, "_SYSTEM", "SYS")) {
			// Passing null starts a new batch, and each call returns the batch to hand to the next
			// one. The values follow the column order Mission, Name, Revenue, TaxID, which the
			// SELECT below checks, and executeBatchInsert returns one id per row.
			Object batch = Company.addToBatchInsert(null, conn, "Mission 1", "Batch One", 100, "B1");
			batch = Company.addToBatchInsert(batch, conn, "Mission 2", "Batch Two", 200, "B2");
			List<?> ids = Company.executeBatchInsert(conn, batch, 10);
			assertEquals(2, ids.size());
			try (ResultSet rs = conn.createStatement().executeQuery(
					"SELECT Mission, Name, Revenue, TaxID FROM Sample.Company WHERE ID = " + ids.get(1))) {
				assertTrue(rs.next());
				assertEquals("Mission 2", rs.getString(1));
				assertEquals("Batch Two", rs.getString(2));
				assertEquals(200, rs.getInt(3));
				assertEquals("B2", rs.getString(4));
			}
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void personWithSerialHomeAndListAndArrayIsSavedAndReadBack() throws Exception {
		QuickDatabase q = (QuickDatabase) db;
		// the sample ships no Person proxy: its objects stand as Persistent ones
		((AbstractCacheClass) q.getCacheClass("Sample.Person")).getJavaClass(true);
		CacheObject p = q.newCacheObject("Sample.Person");
		// Properties are set and read by name through CacheObject; Home is a serial object reached
		// through the result of getProperty.
		p.setProperty(5, 0, 0, 0, "Name", Dataholder.create("Novak,Eve"));
		CacheObject home = p.getProperty(4, 0, 0, "Home").getCacheObject();
		home.setProperty(2, 0, 0, 0, "City", Dataholder.create("Lakeside"));
		home.setProperty(5, 0, 0, 0, "Zip", Dataholder.create("12345"));
		// a value set after the serial state was taken is the one read back
		home.getSerialState(null);
		home.setProperty(2, 0, 0, 0, "City", Dataholder.create("Riverton"));
		assertEquals("Riverton", home.getProperty(2, 0, 0, "City").getString());
		((List<Object>) p.getProperty(7, 0, 0, "FavoriteColors").getCollection()).addAll(Arrays.asList("red", "blue"));
		((Map<Object, Object>) p.getProperty(10, 0, 0, "Phones").getCollection()).put("work", "555-0100");
		// The one save of the person also carries the serial home, the list and the map, as the
		// reads on the second database show.
		p.save(false);

		// A second light database opens the person through its own connection, so the values
		// checked are the stored ones.
		Database other = CacheDatabase.getLightDatabase(url, "_SYSTEM", "SYS");
		((AbstractCacheClass) other.getCacheClass("Sample.Person")).getJavaClass(true);
		CacheObject r = ((QuickDatabase) other).openCacheObject("Sample.Person", p.getId().toString());
		assertEquals("Novak,Eve", r.getProperty(5, 0, 0, "Name").getString());
		CacheObject rh = r.getProperty(4, 0, 0, "Home").getCacheObject();
		assertEquals("Riverton", rh.getProperty(2, 0, 0, "City").getString());
		assertEquals("12345", rh.getProperty(5, 0, 0, "Zip").getString());
		assertEquals(Arrays.asList("red", "blue"), r.getProperty(7, 0, 0, "FavoriteColors").getCollection());
		assertEquals("555-0100", ((Map<?, ?>) r.getProperty(10, 0, 0, "Phones").getCollection()).get("work"));
		other.close();
	}

	@Test
	public void missingObjectAndMissingRequiredPropertyAreErrors() throws Exception {
		try {
			// An id with no stored object fails with code 5809.
			Company._open(db, new Id("99999"));
			fail();
		} catch (CacheException e) {
			assertEquals(5809, e.getCode());
		}
		Company c = new Company(db);
		c.setMission("No name");
		try {
			c.save();
			fail();
		} catch (CacheException e) {
			assertEquals(5659, e.getCode());
			// The code is carried by the exception itself, and the property name by the message of
			// its cause.
			assertTrue(e.getCause().getMessage().contains("Sample.Company::Name"));
		}
		// the failed save leaves the object to be saved again once it has its name
		c.setName("Named later");
		c.setMission("No name");
		c.save();
		assertEquals("Named later", ((Company) Company._open(db, c.getId())).getName());
	}

	@Test
	public void lightDatabaseOfAConnectionIsSharedAndSeesItsRows() throws Exception {
		try (Connection conn = DriverManager.getConnection(url, "_SYSTEM", "SYS")) {
			Database a = CacheDatabase.getLightDatabase(conn);
			// Asking twice for the same connection returns the same instance.
			assertSame(a, CacheDatabase.getLightDatabase(conn));
			// company() saves through the static db, not a, so opening through a shows a row
			// written by another database.
			Id id = company("On connection", 7).getId();
			assertEquals("On connection", ((Company) Company._open(a, id)).getName());
		}
	}

	@Test
	public void rowsAreCreatedLoadedStoredAndRemovedByPrimaryKey() throws Exception {
		try (Connection conn = DriverManager.getConnection(url, "_SYSTEM", "SYS")) {
			QuickStatement qs = ((CacheConnection) conn).createQuickStatement();
			Vector<Object> row = new Vector<>(Arrays.asList("Keyed", "By key", 5, "K5", QuickStatement.UNCHANGED_OBJECT));
			// The first element of the vector returned by createByPk is the new key, used for
			// every later call.
			Object id = qs.createByPk("Sample", "Company", 4, row, 0, new Vector<>(Arrays.asList(4))).get(0);
			Vector<Object> key = new Vector<>(Arrays.asList(id));
			qs.storeByPk("Sample", "Company", key, new Vector<>(Arrays.asList("Rekeyed")), 0);
			Object loaded = qs.loadByPk("Sample", "Company", key, 0);
			// storeByPk replaced only the first value, so position 1 now holds Rekeyed while By
			// key at position 2 is untouched.
			assertEquals("Rekeyed", SysListProxy.getString(loaded, 1));
			assertEquals("By key", SysListProxy.getString(loaded, 2));
			qs.removeByPk("Sample", "Company", key, 0);
			// After removeByPk, loading the same key gives null.
			assertNull(qs.loadByPk("Sample", "Company", key, 0));
		}
	}
}
