package Sample;

import static org.junit.Assert.*;

import com.selberix.cache.Dataholder;
import com.selberix.classes.Persistent;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.Database;
import com.selberix.objects.reflect.CacheClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** Error statuses, server errors and relationship rules the Sample jobs rest on. */
public class CompanyErrorsTest {

	private Database db;

	@Before
	public void connect() throws Exception {
		db = CacheDatabase.getDatabase("jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/SAMPLES", "_SYSTEM", "SYS");
	}

	@After
	public void close() throws Exception {
		db.close();
	}

	private Persistent employee(CacheClass ec, Company c) throws CacheException {
		Persistent e = (Persistent) ec.newInstance((String) null);
		ec.getField("Name").set(e, "Rossi,Greta");
		ec.getField("Company").set(e, c);
		return e;
	}

	@Test
	public void unknownMethodGivesTheServerError() throws Exception {
		try {
			db.runClassMethod("Sample.Company", "Dissolve", new Dataholder[0], 0);
			fail();
		} catch (CacheServerException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Dissolve"));
		}
	}

	@Test
	public void errorStatusesAreDecomposedWithTheirCode() throws Exception {
		Company c = new Company(db);
		try {
			c.save();
			fail();
		} catch (CacheException e) {
			assertEquals(5659, e.getCode());
			assertTrue(e.getMessage(), e.getMessage().contains("Name"));
		}
		c.setName("Acme");
		CacheClass ec = db.getCacheClass("Sample.Employee");
		Persistent e = employee(ec, c);
		ec.getField("Salary").set(e, "lots");
		try {
			e.save();
			fail();
		} catch (CacheException ex) {
			assertEquals(7207, ex.getCode());
		}
	}

	@Test
	public void companyWithEmployeesIsKeptUntilTheyLeave() throws Exception {
		Company c = new Company(db);
		c.setName("Globex");
		CacheClass ec = db.getCacheClass("Sample.Employee");
		Persistent e = employee(ec, c);
		assertEquals(1, e.save());
		assertEquals(1, c.getEmployees().size());
		try {
			Company.delete(db, c.getId());
			fail();
		} catch (CacheException ex) {
			assertEquals(5823, ex.getCode());
		}
		Company other = new Company(db);
		other.setName("Initech");
		ec.getField("Company").set(e, other);
		assertEquals(1, e.save());
		assertEquals(0, c.getEmployees().size());
		assertEquals(1, other.getEmployees().size());
		Company.delete(db, c.getId());
		assertFalse(Company.exists(db, c.getId()));
	}
}
