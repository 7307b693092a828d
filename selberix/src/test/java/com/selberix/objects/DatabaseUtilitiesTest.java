package com.selberix.objects;

import static org.junit.Assert.*;

import com.selberix.cache.SysDatabase;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.dbserver.DbServer;

/** The class tools of db.utilities() against the database stand-in. */
public class DatabaseUtilitiesTest {

	/**
	 * JUnit creates fresh folders under this rule for each test and deletes them afterwards, so
	 * file names can repeat across tests.
	 */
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
	public void projectionOfCompanyIsGeneratedCompiledAndOpensAnObject() throws Exception {
		File src = tmp.newFolder("src"), bin = tmp.newFolder("bin");
		// The trailing separator matters because the result is expected to be src joined with the
		// package path Sample/Company.java.
		String[] files = db.utilities().generateClass("Sample.Company", src + File.separator);
		assertEquals(1, files.length);
		assertEquals(new File(src, "Sample/Company.java").toString(), files[0]);
		assertTrue(new String(Files.readAllBytes(new File(files[0]).toPath())).contains("public class Company extends com.selberix.classes.Persistent"));
		DatabaseUtilities.compileJavaClasses(files, src.toString(), bin.toString(), bin.toString());
		assertTrue(new File(bin, "Sample/Company.class").exists());

		// The parent is the test's own loader, so the generated class sees the same Database and
		// Id classes as the test; otherwise getConstructor(Database.class) and the cast to Id
		// below would not match.
		db.setClassLoader(new URLClassLoader(new URL[] {bin.toURI().toURL()}, getClass().getClassLoader()));
		Class<?> company = ((SysDatabase) db).getClassLoader().loadClass("Sample.Company");
		Object c = company.getConstructor(Database.class).newInstance(db);
		company.getMethod("setName", String.class).invoke(c, "Globex");
		company.getMethod("setRevenue", Integer.class).invoke(c, 42);
		company.getMethod("save").invoke(c);
		Id id = (Id) company.getMethod("getId").invoke(c);
		// _open is static, so it is invoked with a null target.
		Object opened = company.getMethod("_open", Database.class, Id.class).invoke(null, db, id);
		assertSame(company, opened.getClass());
		assertEquals("Globex", company.getMethod("getName").invoke(opened));
		// 42 is boxed to Integer, which equals the Integer that getRevenue returns.
		assertEquals(42, company.getMethod("getRevenue").invoke(opened));
	}

	/**
	 * Decodes as UTF-8 to match write.
	 */
	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	private File write(File dir, String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	@Test
	public void classesAreImportedCompiledPopulatedAndExported() throws Exception {
		File cdl = write(tmp.getRoot(), "Item.cdl", "create class Shop.Item{\n\tclasstype = persistent;\n"
				+ "\tsuper = %Library.Persistent,%Library.Populate;\n\tattribute Name {  type = %Library.String ; }\n"
				+ "\tattribute Price {  type = %Library.Integer ; }\n}\n");
		DatabaseUtilities u = db.utilities();
		assertArrayEquals(new String[] {"Shop.Item"}, u.importClass(cdl.toString(), ""));
		assertEquals("Shop.Item", u.compileCacheClass("Shop.Item", ""));
		// populateClass returns how many objects it made, here the 3 requested.
		assertEquals(3, u.populateClass("Shop.Item", 3));

		File def = new File(tmp.getRoot(), "Item.def"), cdlOut = new File(tmp.getRoot(), "Item2.cdl");
		// With false the export is written in the def format; with true, as below, it is CDL.
		u.exportClass("Shop.Item", def.toString(), "", false);
		assertTrue(read(def), read(def).startsWith("class Shop.Item persistent %Library.Persistent,%Library.Populate Shop\nprop Name %Library.String 4 0 3\n"));
		u.exportClass("Shop.Item", cdlOut.toString(), "", true);
		assertTrue(read(cdlOut), read(cdlOut).contains("\tattribute Price {  type = %Library.Integer ; }\n"));

		// a server directory: Purchase refers to Item and extends Sale, loaded together
		File dir = tmp.newFolder("classes");
		write(dir, "Purchase.def", "class Shop.Purchase persistent Shop.Sale Shop\nprop Item Shop.Item 5 0 4\n");
		write(dir, "Sale.cdl", "create class Shop.Sale{\n\tclasstype = persistent;\n\tsuper = %Library.Persistent,%Library.Populate;\n\tattribute Total {  type = %Library.Integer ; }\n}\n");
		// Purchase.def names Shop.Sale, which is defined only in Sale.cdl, so the import works
		// only if both files are loaded together.
		u.importDir(dir.toString(), "ck");
		File remote = new File(dir, "out/Purchase.cdl");
		// Both classes are given as one comma-separated list, and the output holds them in that
		// order.
		u.exportClassRemote("Shop.Purchase,Shop.Sale", remote.toString(), "", true);
		assertTrue(read(remote), read(remote).startsWith("create class Shop.Purchase{\n\tclasstype = persistent;\n\tsuper = Shop.Sale;\n"
				+ "\tattribute Item {  type = Shop.Item ; }\n}\ncreate class Shop.Sale{"));
	}

	@Test
	public void failuresOfTheServerToolsCarryTheirLog() throws Exception {
		DatabaseUtilities u = db.utilities();
		File dir = tmp.newFolder("bad");
		try {
			u.loadRemoteFile(new File(dir, "missing.cdl").toString(), "");
			fail();
		} catch (CacheException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("errorlog: File '" + new File(dir, "missing.cdl") + "' does not exist"));
		}
		// loaded, but its super class is unknown: the compile fails and names it
		write(dir, "Orphan.cdl", "create class Shop.Orphan{\n\tsuper = Shop.Nowhere;\n}\n");
		// Importing does not check the super class; only the compile below does.
		assertArrayEquals(new String[] {"Shop.Orphan"}, u.importClass(new File(dir, "Orphan.cdl").toString(), ""));
		try {
			u.compileCacheClass("Shop.Orphan", "");
			fail();
		} catch (CacheException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("errorlog: Super class 'Shop.Nowhere' of class 'Shop.Orphan' does not exist"));
		}
		try {
			u.exportClassRemote("Shop.Nothing", new File(dir, "x.def").toString(), "", false);
			fail();
		} catch (CacheException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("errorlog: Class 'Shop.Nothing' does not exist"));
		}
		try {
			u.generateClass("Shop.Nothing", dir + File.separator);
			fail();
		} catch (CacheException e) {
			// No log text is checked here, only the error code, which is the one ClassModel.cls
			// gives for an unknown class.
			assertEquals(5351, e.getCode());
		}
	}

	@Test
	public void compilerErrorsAndMissingFilesAreReported() throws Exception {
		File src = tmp.newFolder("broken"), pkg = new File(src, "p");
		pkg.mkdir();
		// Assigning a string to an int is a type error, so javac reports incompatible types.
		File java = write(pkg, "Broken.java", "package p; public class Broken { int x = \"text\"; }");
		try {
			DatabaseUtilities.compileJavaClass(java.toString(), src.toString(), src.toString(), src.toString());
			fail();
		} catch (ClassNotFoundException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Errors compiling " + java));
			assertTrue(e.getMessage(), e.getMessage().contains("incompatible types"));
		}
		// findFile maps p.Broken to p/Broken.java under src; no .class file exists because the
		// compile failed.
		assertEquals(java, DatabaseUtilities.findFile(src, "p.Broken", "java"));
		assertNull(DatabaseUtilities.findFile(src, "p.Broken", "class"));
	}
}
