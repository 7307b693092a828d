/*
 * Checks that CacheClassGenerator turns plain Java classes into server classes in three ways:
 * written straight into a Database, written as CDL text that the server imports, and mapped to
 * server type names with their dependencies. Each test opens its own Database on a server started
 * by DbServer and closes it afterwards.
 */
package com.selberix.cache;

import static org.junit.Assert.*;

import com.selberix.classes.Dictionary.ClassDefinition;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.reflect.CacheField;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.dbserver.DbServer;

/** Plain Java classes turned into server classes, against the database stand-in. */
public class CacheClassGeneratorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Database db;

	@Before
	public void connect() throws Exception {
		db = CacheDatabase.getDatabase("jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/USER", "_SYSTEM", "SYS");
	}

	@After
	public void close() throws Exception {
		db.close();
	}

	@Test
	public void plainClassBecomesAServerClassDirectlyAndThroughCdl() throws Exception {
		// The direct generator stores the definition in the database, where it opens by its class
		// name as an Id; with these arguments its superclass is %Library.Persistent, unlike the
		// CDL output below.
		CacheClassGenerator.createDirectGenerator(db).generateClass(Pet.class, true);
		ClassDefinition cd = (ClassDefinition) ClassDefinition._open(db, new Id("com.selberix.cache.Pet"));
		assertEquals("%Library.Persistent", cd.getSuper());
		// compileCacheClass returns the name of the class it compiled.
		assertEquals("com.selberix.cache.Pet", db.utilities().compileCacheClass("com.selberix.cache.Pet", ""));
		// compiled: an object of the class is made, saved and read back by SQL from its table
		CacheObject pet = ((SysDatabase) db).newCacheObject("com.selberix.cache.Pet");
		CacheField name = db.getCacheClass("com.selberix.cache.Pet").getField("Name");
		// Properties are set by the ii, jj, kk indices that the server's reflection reports for
		// them.
		pet.setProperty(name.getII(), name.getJJ(), name.getKK(), 0, "Name", new Dataholder("Rex"));
		db.parseStatus(pet.runInstanceMethod("%Save", new Dataholder[0], 0));
		// The SQL table's schema is the package name with its dots turned into underscores.
		ResultSet rs = db.createStatement().executeQuery("SELECT Name FROM com_selberix_cache.Pet");
		assertTrue(rs.next());
		assertEquals("Rex", rs.getString(1));

		ByteArrayOutputStream text = new ByteArrayOutputStream();
		CacheClassGenerator.createCDLGenerator(new PrintStream(text, true)).generateClass(Pet.class, false);
		assertTrue(text.toString(), text.toString().startsWith("create class com.selberix.cache.Pet{\n\tsuper = %Library.RegisteredObject;\n"
				+ "\tparameter JAVAPACKAGE { default = \"com.selberix.cache\"; not final; }\n"));
		// The int field age becomes Age of type %Library.Integer; the expected text keeps the
		// generator's two spaces before type.
		assertTrue(text.toString(), text.toString().contains("\tattribute Age {  type = %Library.Integer ; }\n"));
		File cdl = tmp.newFile("Pet.cdl");
		Files.write(cdl.toPath(), text.toByteArray());
		// Importing the written CDL file returns the names of the classes it defined.
		assertArrayEquals(new String[] {"com.selberix.cache.Pet"}, db.utilities().importClass(cdl.toString(), "ck"));
		// a class in the unnamed package goes into User
		text.reset();
		CacheClassGenerator.createCDLGenerator(new PrintStream(text, true)).generateClass(Class.forName("NoPackageKite"), false);
		CacheClassGenerator.createCDLGenerator(new PrintStream(text, true)).generateBeanClass(Class.forName("NoPackageKite"), false);
		String kite = "create class User.NoPackageKite{\n\tsuper = %Library.RegisteredObject;\n\tattribute Color {  type = %Library.String ; }\n}\n";
		// generateClass and generateBeanClass write the same text for this class, so the buffer
		// holds it twice.
		assertEquals(kite + kite, text.toString());

		CacheClassGenerator mapper = CacheClassGenerator.createClassMapper();
		mapper.generateClass(Owner.class, true);
		// The type map gives each Java type name its server type name, covering Owner, the Pet it
		// refers to, and java.lang.String.
		Map map = mapper.getTypeMap();
		assertEquals("com.selberix.cache.Owner", map.get("com.selberix.cache.Owner"));
		assertEquals("com.selberix.cache.Pet", map.get("com.selberix.cache.Pet"));
		assertEquals("%Library.String", map.get("java.lang.String"));
		assertTrue(mapper.getDependencies(false).contains(Pet.class));
		// an exclusion of the package covers Pet though a longer one inside it sorts nearer
		mapper = CacheClassGenerator.createClassMapper();
		mapper.addExclusions(java.util.Arrays.asList("com.selberix.", "com.selberix.a."));
		mapper.generateClass(Owner.class, true);
		assertFalse(mapper.getDependencies(false).contains(Pet.class));
	}
}

/** A plain Java class: its persistable fields become properties. */
class Pet {
	private String name;
	private int age;
	protected boolean vaccinated;
	transient String note;
	static int count;
}

/**
 * Refers to Pet through a field, which makes Pet a dependency of Owner for the class mapper.
 */
class Owner {
	String name;
	Pet pet;
}
