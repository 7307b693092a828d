/*
 * Checks how two failing calls reach the client. Calling a class method the server lacks throws
 * CacheServerException naming the method. Saving a Sample.Company with no Name throws
 * CacheException carrying code 5659 and the property name.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** Error statuses and server errors the Sample jobs rest on. */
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
		// Name is never set on this Company, so the save is expected to fail.
		Company c = new Company(db);
		try {
			c.save();
			fail();
		} catch (CacheException e) {
			assertEquals(5659, e.getCode());
			assertTrue(e.getMessage(), e.getMessage().contains("Name"));
		}
	}
}
