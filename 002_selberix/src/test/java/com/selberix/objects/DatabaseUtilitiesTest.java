package com.selberix.objects;

import static org.junit.Assert.*;

import com.selberix.cache.SysDatabase;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.dbserver.DbServer;

/** The class tools of db.utilities() against the database stand-in. */
public class DatabaseUtilitiesTest {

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
		String[] files = db.utilities().generateClass("Sample.Company", src + File.separator);
		assertEquals(1, files.length);
		assertEquals(new File(src, "Sample/Company.java").toString(), files[0]);
		assertTrue(new String(Files.readAllBytes(new File(files[0]).toPath())).contains("public class Company extends com.selberix.classes.Persistent"));
		DatabaseUtilities.compileJavaClasses(files, src.toString(), bin.toString(), bin.toString());
		assertTrue(new File(bin, "Sample/Company.class").exists());

		db.setClassLoader(new URLClassLoader(new URL[] {bin.toURI().toURL()}, getClass().getClassLoader()));
		Class<?> company = ((SysDatabase) db).getClassLoader().loadClass("Sample.Company");
		Object c = company.getConstructor(Database.class).newInstance(db);
		company.getMethod("setName", String.class).invoke(c, "Globex");
		company.getMethod("setRevenue", Integer.class).invoke(c, 42);
		company.getMethod("save").invoke(c);
		Id id = (Id) company.getMethod("getId").invoke(c);
		Object opened = company.getMethod("_open", Database.class, Id.class).invoke(null, db, id);
		assertSame(company, opened.getClass());
		assertEquals("Globex", company.getMethod("getName").invoke(opened));
		assertEquals(42, company.getMethod("getRevenue").invoke(opened));
	}
}
