/*
 * Opens the Sample.Company class definition by name on a database connection and checks its name,
 * superclasses, class type and properties. Each test gets a new connection from connect() and
 * closes it in close().
 */
package com.selberix.classes.Dictionary;

import static org.junit.Assert.*;

import com.selberix.classes.RelationshipObject;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Database;
import com.selberix.objects.Id;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** The class dictionary proxies on the full object binding, against the database stand-in. */
public class ClassDefinitionTest {

	private Database db;

	@Before
	public void connect() throws Exception {
		// DbServer.start(0) starts the server on a free port and returns that port, which goes
		// into the JDBC URL.
		db = CacheDatabase.getDatabase("jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/USER", "_SYSTEM", "SYS");
	}

	@After
	public void close() throws Exception {
		db.close();
	}

	@Test
	public void classDefinitionIsOpenedByNameWithItsProperties() throws Exception {
		ClassDefinition cd = (ClassDefinition) ClassDefinition._open(db, new Id("Sample.Company"));
		assertEquals("Sample.Company", cd.getName());
		assertEquals("%Library.Persistent,%Library.Populate", cd.getSuper());
		assertEquals("persistent", cd.getClassType());
		RelationshipObject props = cd.getProperties();
		List<String> names = new ArrayList<>();
		for (Object p : props) names.add(((PropertyDefinition) p).getName());
		// The expected names are in alphabetical order. Employees comes first, and the get(0)
		// below relies on that.
		assertEquals(List.of("Employees", "Mission", "Name", "Revenue", "TaxID"), names);
		PropertyDefinition employees = (PropertyDefinition) props.get(0);
		assertEquals("Sample.Employee", employees.getType());
		// getparent() leads from the property back to the class definition that owns it.
		assertEquals("Sample.Company", employees.getparent().getName());
	}
}
