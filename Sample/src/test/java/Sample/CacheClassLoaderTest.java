/*
 * Checks that a CacheClassLoader set on a database writes Java source for server classes into src,
 * compiles it into bin and defines the classes itself. It also checks that a later loader reuses
 * what is already in bin, and that its main compiles a source below a directory into build. Each
 * test gets its own temporary folder and its own connection to a newly started DbServer.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.cache.CacheClassLoader;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Database;
import com.selberix.objects.Id;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.dbserver.DbServer;

/** Class loading on demand: server classes without a Java proxy are generated, compiled and loaded. */
public class CacheClassLoaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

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
	public void serverClassesAreGeneratedCompiledAndUsedForNewObjects() throws Exception {
		File bin = new File(tmp.getRoot(), "bin"), src = new File(tmp.getRoot(), "src");
		CacheClassLoader loader = new CacheClassLoader(getClass().getClassLoader(), bin.toString(), src.toString(), db);
		// Setting the loader on the database makes the newJavaInstance calls below return classes
		// that this loader defined, which the assertSame checks.
		db.setClassLoader(loader);
		// a new Person and then an Employee (same package, Person its super class) are made through
		// classes generated from the server, compiled into bin and defined by the loader
		Object person = ((SysDatabase) db).newCacheObject("Sample.Person").newJavaInstance();
		assertEquals("Sample.Person", person.getClass().getName());
		assertSame(loader, person.getClass().getClassLoader());
		Object employee = ((SysDatabase) db).newCacheObject("Sample.Employee").newJavaInstance();
		Class<?> cls = employee.getClass();
		// Employee is generated after Person, and its superclass is the very Person class already
		// loaded, not a second copy.
		assertSame(person.getClass(), cls.getSuperclass());
		assertTrue(new File(src, "Sample/Employee.java").exists());
		assertTrue(new File(bin, "Sample/Employee.class").exists());
		cls.getMethod("setName", String.class).invoke(employee, "Klein,Greta");
		cls.getMethod("setTitle", String.class).invoke(employee, "Analyst");
		// The generated class is unknown at compile time, so its setters, save and getId are
		// reached by reflection.
		cls.getMethod("save").invoke(employee);
		Id id = (Id) cls.getMethod("getId").invoke(employee);
		Object opened = ((SysDatabase) db).openCacheObject("Sample.Employee", id.toString()).newJavaInstance();
		// Opening by id gives an instance of the same Class object, so the loader does not define
		// Employee twice.
		assertSame(cls, opened.getClass());
		assertEquals("Analyst", cls.getMethod("getTitle").invoke(opened));
		// a class already compiled into bin is found there (a new loader, nothing generated again)
		new File(src, "Sample/Employee.java").delete();
		assertEquals("Sample.Employee", new CacheClassLoader(getClass().getClassLoader(), bin.toString(), src.toString(), db)
				.loadClass("Sample.Employee").getName());
	}

	@Test
	public void mainCompilesASourceBelowTheDirectoryAndPrintsTheClassName() throws Exception {
		File pkg = tmp.newFolder("pkg");
		Files.write(new File(pkg, "Hello.java").toPath(), "package pkg; public class Hello { }".getBytes());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The autoflushing stream captures what main prints; the finally restores System.out even
		// if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			CacheClassLoader.main(new String[] {tmp.getRoot().toString(), "pkg.Hello"});
		} finally {
			System.setOut(out);
		}
		assertEquals("pkg.Hello", printed.toString().trim());
		// The class file lands in build below the directory given to main, keeping its package
		// path.
		assertTrue(new File(tmp.getRoot(), "build/pkg/Hello.class").exists());
	}
}
