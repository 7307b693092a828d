package Sample;

import static org.junit.Assert.*;

import com.selberix.classes.Persistent;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.dbserver.DbServer;

public class CompanyTest {

	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		url = "jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/SAMPLES";
	}

	@Test
	public void companyIsCreatedSavedOpenedAndDeleted() throws Exception {
		Database db = CacheDatabase.getDatabase(url, "_SYSTEM", "SYS");
		try {
			Company c = new Company(db);
			c.setName("Acme");
			c.setMission("Widgets");
			c.setRevenue(1000);
			c.setTaxID("T123");
			assertEquals(1, c.save());
			Id id = c.getId();
			Company byId = (Company) Company._open(db, id);
			assertEquals("Acme", byId.getName());
			assertEquals(Integer.valueOf(1000), byId.getRevenue());
			Company byOid = (Company) Company._open(db, new Oid(id, "Sample.Company"));
			assertEquals("T123", byOid.getTaxID());
			assertTrue(Company.exists(db, id));
			Company.delete(db, id);
			assertFalse(Company.exists(db, id));
			try {
				Company._open(db, new Id("999"));
				fail();
			} catch (CacheException e) {
				assertEquals(5809, e.getCode());
			}
		} finally {
			db.close();
		}
	}
}
