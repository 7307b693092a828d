/*
 * Exercises the EJBFactory helpers: finding and removing beans by id through a JNDI home, reading
 * ids off beans, plain SQL selects of rows and streams, converting between server objects and
 * beans, and serializable copies of streams and collection child tables. start opens one JDBC
 * connection and fills a Doc table with three rows. Tests that need objects wrap that connection
 * in an EJBDB and deploy the Company home over it. Companies are created through the
 * Sample.Company binding and then opened as Sample.ejb.Company beans by their id string. The copy
 * helper round-trips values through Java serialization to show they survive it.
 */
package example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Sample.ejb.Company;

import com.selberix.EJB.objects.CacheGeneratedEJBObject;
import com.selberix.EJB.objects.EJBBinaryStream;
import com.selberix.EJB.objects.EJBCharacterStream;
import com.selberix.EJB.objects.EJBDB;
import com.selberix.EJB.objects.EJBFactory;
import com.selberix.EJB.objects.EJBArrayOfDataTypes;
import com.selberix.EJB.objects.EJBListOfDataTypes;
import com.selberix.classes.ObjectHandle;
import com.selberix.classes.Persistent;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.QuickStatement;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Id;
import com.selberix.objects.reflect.CacheClass;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The EJB helpers against the database stand-in, with example.EjbContainer as the container:
 * SQL over JDBC, and objects through the full binding.
 */
public class EJBFactoryTest {

	/**
	 * Passed to every EJBFactory call that names a bean or home class by string.
	 */
	private static final ClassLoader LOADER = EJBFactoryTest.class.getClassLoader();
	/**
	 * Body of row 11, filled in start with the pattern i * 7; stream reads are compared against
	 * it.
	 */
	private static final byte[] BODY = new byte[70000];
	private static Connection con;

	@BeforeClass
	public static void start() throws Exception {
		int port = stubs.dbserver.DbServer.start(0);
		con = DriverManager.getConnection("jdbc:Cache://127.0.0.1:" + port + "/EJB", "_SYSTEM", "SYS");
		for (int i = 0; i < BODY.length; i++) BODY[i] = (byte) (i * 7);
		try (Statement s = con.createStatement()) {
			s.executeUpdate("CREATE TABLE Doc(ID INT PRIMARY KEY, Owner INT, Body BLOB, Note CLOB)");
		}
		// Rows 11 and 12 belong to owner 7 and row 13 to owner 8. Row 13 resets only ID and Owner,
		// so it keeps row 12's Body and Note, since a PreparedStatement retains parameters between
		// executions.
		try (PreparedStatement p = con.prepareStatement("INSERT INTO Doc(ID, Owner, Body, Note) VALUES (?, ?, ?, ?)")) {
			p.setInt(1, 11);
			p.setInt(2, 7);
			p.setBinaryStream(3, new ByteArrayInputStream(BODY), BODY.length);
			p.setString(4, "memo of eleven");
			p.executeUpdate();
			p.setInt(1, 12);
			p.setInt(2, 7);
			p.setBytes(3, new byte[] { 1, 2 });
			p.setString(4, "twelve");
			p.executeUpdate();
			p.setInt(1, 13);
			p.setInt(2, 8);
			p.executeUpdate();
		}
	}

	/** The object database on the test's connection, with the Company home deployed over it. */
	private static EJBDB objects() throws Exception {
		// EJBDB carries both the raw JDBC connection and the object Database built on it.
		EJBDB db = new EJBDB();
		db.con = con;
		db.db = CacheDatabase.getDatabase(con);
		EjbContainer.deploy(db.db);
		return db;
	}

	private static String newCompany(EJBDB db, String name) throws Exception {
		Sample.Company c = new Sample.Company(db.db);
		c.setName(name);
		c._save();
		// Returns the id as a string, the form the EJB helpers take.
		return c.getId().toString();
	}

	@SuppressWarnings("unchecked")
	private static <T> T copy(T o) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(b)) {
			out.writeObject(o);
		}
		return (T) new ObjectInputStream(new ByteArrayInputStream(b.toByteArray())).readObject();
	}

	/** Job 1: beans for ids through the home, in lists and maps, and removed again. */
	@Test
	public void beansById() throws Exception {
		EJBDB db = objects();
		String a = newCompany(db, "Acme"), b = newCompany(db, "Bolt");
		// _open takes the bean class name and an id, whereas findById goes through the home looked
		// up under the JNDI name.
		Company bean = (Company) EJBFactory._open(LOADER, "Sample.ejb.Company", a);
		assertEquals("Acme", bean.get_Name());
		InitialContext ctx = new InitialContext();
		assertEquals("Bolt", ((Company) EJBFactory.findById(LOADER, "Sample.ejb.CompanyHome", b, ctx, EjbContainer.JNDI_NAME)).get_Name());

		ArrayList beans = new ArrayList();
		// Ids are given as [b, a] and the bean list keeps that order, so index 1 is Acme.
		EJBFactory.getEJBArrayList(LOADER, "Sample.ejb.CompanyHome", ctx, EjbContainer.JNDI_NAME, new ArrayList(Arrays.asList(b, a)), beans);
		assertEquals("Acme", ((Company) beans.get(1)).get_Name());
		HashMap byKey = new HashMap(Map.of("k", a));
		HashMap beanByKey = new HashMap();
		// The map form keeps each key and puts the bean for its id in the target map.
		EJBFactory.getEJBHashMap(LOADER, "Sample.ejb.CompanyHome", ctx, EjbContainer.JNDI_NAME, byKey, beanByKey);
		assertEquals(a, ((Company) beanByKey.get("k")).getPrimaryKey().toString());

		// One company is removed by list and one by id; both are then gone, and opening a removed
		// id raises an EJBException naming the failed findByPrimaryKey.
		EJBFactory.removeEJBArrayList(LOADER, "Sample.ejb.CompanyHome", ctx, EjbContainer.JNDI_NAME, new ArrayList(Arrays.asList(a)));
		EJBFactory.removeById(LOADER, "Sample.ejb.CompanyHome", b, ctx, EjbContainer.JNDI_NAME);
		assertFalse(Sample.Company.exists(db.db, new Id(a)));
		assertFalse(Sample.Company.exists(db.db, new Id(b)));
		try {
			EJBFactory._open(LOADER, "Sample.ejb.Company", a);
			fail("a removed company has no bean");
		} catch (EJBException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("findByPrimaryKey, id = " + a));
		}
	}

	/** The finder is looked up by the id's class: an Integer id finds no findById(String). */
	@Test
	public void findByIdOfAnotherClass() throws Exception {
		EjbContainer.deploy(null);
		try {
			// The finder is chosen by the id's class, so an Integer id looks for
			// findById(Integer), which the home lacks.
			EJBFactory.findById(LOADER, "Sample.ejb.CompanyHome", Integer.valueOf(1), new InitialContext(), EjbContainer.JNDI_NAME);
			fail("no findById(Integer)");
		} catch (EJBException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("NoSuchMethodException: Sample.ejb.CompanyHome findById"));
		}
		try {
			// A JNDI name with nothing bound fails at the lookup, with a message of its own.
			EJBFactory.findById(LOADER, "Sample.ejb.CompanyHome", "1", new InitialContext(), "java:comp/env/ejb/Nothing");
			fail("nothing bound there");
		} catch (EJBException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("EJBFactory.findById() fail to lookup"));
		}
	}

	/** Job 2: the ids (here the names) of beans, by list and by map. */
	@Test
	public void idsOfBeans() throws Exception {
		EJBDB db = objects();
		Object a = EJBFactory._open(LOADER, "Sample.ejb.Company", newCompany(db, "Acme"));
		Object b = EJBFactory._open(LOADER, "Sample.ejb.Company", newCompany(db, "Bolt"));
		ArrayList names = new ArrayList();
		// getIds reads the Name field of each bean: in list order for a list, under each key for a
		// map.
		EJBFactory.getIds(new ArrayList(Arrays.asList(b, a)), names, "Name");
		assertEquals(Arrays.asList("Bolt", "Acme"), names);
		HashMap byKey = new HashMap();
		EJBFactory.getIds(new HashMap(Map.of(1, a, 2, b)), byKey, "Name");
		assertEquals(Map.of(1, "Acme", 2, "Bolt"), byKey);
	}

	/** Job 3: plain SQL by owner and by row id over the JDBC connection. */
	@Test
	public void selectOverJdbc() throws Exception {
		ArrayList ids = new ArrayList();
		// Collects the ID of each Doc row whose Owner is 7: rows 11 and 12, as Integers.
		EJBFactory.selectMany(con, "ID", "Doc", "Owner", 7, ids);
		assertEquals(Arrays.asList(11, 12), ids);
		assertArrayEquals(BODY, EJBFactory.selectBinaryStream(con, "Body", "Doc", 11).readAllBytes());
		char[] text = new char[40];
		Reader r = EJBFactory.selectCharacterStream(con, "Note", "Doc", 11);
		// The 14-character note fits in the 40-character buffer and arrives in one read.
		assertEquals("memo of eleven", new String(text, 0, r.read(text)));
		try {
			// A missing row gives an SQLException that names the column and the table, not the id.
			EJBFactory.selectBinaryStream(con, "Body", "Doc", 99);
			fail("no row 99");
		} catch (SQLException e) {
			assertEquals("Column Body not found in table Doc", e.getMessage());
		}
	}

	/** Job 4: beans from a persistent and a serial server object, and server objects back. */
	@Test
	public void beansFromHandlesAndBack() throws Exception {
		EJBDB db = objects();
		String id = newCompany(db, "Acme");
		ObjectHandle company = (ObjectHandle) Sample.Company._open(db.db, new Id(id));
		CacheGeneratedEJBObject bean = EJBFactory.getNewEJBObject(db, company);
		assertEquals(id, ((Company) bean).getPrimaryKey().toString());
		assertEquals(id, ((Sample.Company) EJBFactory.getNewObjectHandle(db, bean)).getId().toString());

		Sample.Address home = new Sample.Address(db.db);
		home.setCity("Boston");
		home.setZip("02110");
		Sample.ejb.Address copy = (Sample.ejb.Address) EJBFactory.getNewEJBObject(db, home);
		assertEquals("Boston", copy.City);
		copy.Street = "1 Main St";
		Sample.Address back = (Sample.Address) EJBFactory.getNewObjectHandle(db, copy);
		assertEquals("1 Main St", back.getStreet());
		assertEquals("02110", back.getZip());
		assertNull(EJBFactory.getNewEJBObject(db, null));
	}

	/** Job 5: serializable copies of server values, read back after serialization and rewind. */
	@Test
	public void serializableCopies() throws Exception {
		// The stream is wrapped and copied through serialization before any read, and the copy
		// still reports all 70000 bytes available.
		EJBBinaryStream body = copy(new EJBBinaryStream(EJBFactory.selectBinaryStream(con, "Body", "Doc", 11)));
		assertEquals(BODY.length, body.available());
		assertArrayEquals(BODY, body.readAllBytes());
		body.rewind();
		// After rewind, read starts again from byte 0; it returns 0 to 255, hence the & 0xff on
		// the expected byte.
		assertEquals(BODY[0] & 0xff, body.read());

		EJBCharacterStream note = copy(new EJBCharacterStream(EJBFactory.selectCharacterStream(con, "Note", "Doc", 12)));
		char[] text = new char[10];
		assertEquals("twelve", new String(text, 0, note.read(text)));
		// After the six characters of twelve the stream is exhausted, and read gives -1 until
		// rewind.
		assertEquals(-1, note.read());
		note.rewind();
		assertEquals('t', note.read());
	}

	/**
	 * Job 5, child tables: the FavoriteColors list (of %Library.String) and the Phones array of a
	 * Sample.Person written from an EJBListOfDataTypes and an EJBArrayOfDataTypes and read back as
	 * them; a store replaces all rows of the parent.
	 */
	@Test
	public void listPropertyAsChildTable() throws Exception {
		CacheClass pc = objects().db.getCacheClass("Sample.Person");
		Persistent p = (Persistent) pc.newInstance((String) null);
		pc.getField("Name").set(p, "Smith,Ann");
		p.save();
		String id = p.getId().toString();
		QuickStatement st = ((CacheConnection) con).createQuickStatement();
		EJBListOfDataTypes colors = new EJBListOfDataTypes();
		colors.add("Red");
		colors.add("Blue");
		// A serialized copy of the list is stored as rows of Person_FavoriteColors for this
		// person's id; reading them back gives Red, Blue.
		copy(colors).store("Sample", "Person_FavoriteColors", Types.INTEGER, st, id, 0, 1);
		ArrayList rows = st.getListOfDatatypesAsChildTable("Sample", "Person_FavoriteColors", id, Types.VARCHAR, Types.VARCHAR, 0);
		assertEquals(Arrays.asList("Red", "Blue"), copy(new EJBListOfDataTypes(rows, 0)));
		colors.remove(0);
		// Storing again after removing Red replaces all rows of the parent, so only Blue remains.
		colors.store("Sample", "Person_FavoriteColors", Types.INTEGER, st, id, 0, 1);
		rows = st.getListOfDatatypesAsChildTable("Sample", "Person_FavoriteColors", id, Types.VARCHAR, Types.VARCHAR, 0);
		assertEquals(Arrays.asList("Blue"), new EJBListOfDataTypes(rows, 0));

		// the Phones array: with key order 0 the map goes from value to element key
		EJBArrayOfDataTypes phones = new EJBArrayOfDataTypes();
		phones.put("555-0100", "work");
		phones.put("555-0199", "home");
		// Stored with key order 0, as the map from phone value to element key.
		copy(phones).store("Sample", "Person_Phones", Types.VARCHAR, st, id, 0, 0);
		HashMap table = st.getArrayOfDatatypesAsChildTable("Sample", "Person_Phones", id, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, 0);
		// Rebuilt from the child table and copied, the array equals the original map.
		assertEquals(phones, copy(new EJBArrayOfDataTypes(table, 0)));
	}
}
