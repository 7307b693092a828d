package Sample;

import static org.junit.Assert.*;

import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Database;
import com.selberix.objects.Id;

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
		c.setRevenue(2000);
		c.save();
		Company again = (Company) Company._open(db, id);
		assertEquals(Integer.valueOf(2000), again.getRevenue());
		assertEquals("T1000", again.getTaxID());
		assertTrue(Company.exists(db, id));
		Company.delete(db, id);
		assertFalse(Company.exists(db, id));
	}
}
