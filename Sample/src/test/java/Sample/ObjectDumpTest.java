/*
 * Checks the text and callback output of ObjectDump for a saved company with one employee, an
 * employee with no company, and a company with no name. Each dump goes to a byte stream, carriage
 * returns are stripped, and the text is searched for lines. Each nesting level adds one tab, and a
 * caret marks a value that refers back to an object already being dumped. The last dump swaps in a
 * dumper subclass that records each value and reference it receives.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.classes.ObjectHandle;
import com.selberix.classes.Persistent;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Database;
import com.selberix.objects.ObjectDump;
import com.selberix.objects.reflect.CacheClass;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** ObjectDump of a company with its employees, against the database stand-in. */
public class ObjectDumpTest {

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
	public void companyIsDumpedWithItsEmployeesToAStreamAndToADumper() throws Exception {
		final Company c = new Company(db);
		c.setName("Vortex");
		c.setRevenue(7);
		CacheClass ec = db.getCacheClass("Sample.Employee");
		Persistent e = (Persistent) ec.newInstance((String) null);
		ec.getField("Name").set(e, "Novak,Hugo");
		ec.getField("Title").set(e, "Clerk");
		c.getEmployees().add(e);
		assertEquals(1, c.save());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ObjectDump(c).dump(out);
		// Stripping carriage returns lets the expected lines use bare newlines whatever separator
		// the dump writes.
		String text = out.toString().replace("\r", "");
		assertTrue(text, text.contains("Name: Vortex\n"));
		assertTrue(text, text.contains("Revenue: 7\n"));
		// the employee one level deeper; its company is the one being dumped: a reference
		assertTrue(text, text.contains("Employees: \n\t\tCompany: Vortex ^\n"));
		assertTrue(text, text.contains("\t\tTitle: Clerk\n"));
		assertTrue(text, text.contains("\t\tName: Novak,Hugo\n"));
		// The Company and Salary lines are adjacent, and the unset Salary prints as null.
		assertTrue(text, text.contains("Vortex ^\n\t\tSalary: null\n"));
		// an employee with no company: the null ends its line
		Persistent alone = (Persistent) ec.newInstance((String) null);
		ec.getField("Salary").set(alone, 4321);
		// reset empties the same buffer, so the next search sees only the new dump.
		out.reset();
		new ObjectDump(alone).dump(out);
		text = out.toString().replace("\r", "");
		assertTrue(text, text.contains("Company: null\nSalary: 4321\n"));
		// a company with no name yet is labelled by its class where its employee refers back
		Company unnamed = new Company(db);
		unnamed.getEmployees().add((Persistent) ec.newInstance((String) null));
		out.reset();
		new ObjectDump(unnamed).dump(out);
		text = out.toString().replace("\r", "");
		assertTrue(text, text.contains("Company: <Sample.Company>["));

		List<String> seen = new ArrayList<>();
		// The subclass records into seen instead of printing; comparing orefs in printReference
		// shows the back-reference is company c itself.
		new ObjectDump(c).dump(new ObjectDump.PrintStreamDumper(new ByteArrayOutputStream()) {
			public void dump(String relation, Object value, ObjectHandle base) {
				seen.add(relation + "=" + value);
			}

			public void printReference(ObjectHandle obj, ObjectHandle base, String relation) {
				try {
					seen.add(relation + "^" + (obj.getOref() == c.getOref()));
				} catch (Exception x) {
					// Any exception from getOref is rethrown unchecked, which fails the test.
					throw new IllegalStateException(x);
				}
			}
		});
		assertTrue(seen.toString(), seen.contains("Title=Clerk"));
		assertTrue(seen.toString(), seen.contains("Company^true"));
	}
}
