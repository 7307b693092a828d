/*
 * Checks how list and array properties of Sample.Person page their elements when the buffer size
 * is two, and how a bad collection write or an unknown query column comes back as an exception.
 * Before each test a connection is opened against a DbServer on a free local port and the
 * Sample.Person class is fetched from it. After each test the buffer sizes are reset and the
 * connection is closed.
 */
package Sample;

import static org.junit.Assert.*;

import com.selberix.classes.AbstractCacheArray;
import com.selberix.classes.AbstractCacheList;
import com.selberix.classes.Persistent;
import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.Database;
import com.selberix.objects.reflect.CacheClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.dbserver.DbServer;

/** Block boundaries of the collection buffers and the error paths the object binding jobs rest on. */
public class ObjectBindingRulesTest {

	private Database db;
	private CacheClass pc;

	@Before
	public void connect() throws Exception {
		db = CacheDatabase.getDatabase("jdbc:Cache://127.0.0.1:" + DbServer.start(0) + "/SAMPLES", "_SYSTEM", "SYS");
		pc = db.getCacheClass("Sample.Person");
	}

	@After
	public void close() throws Exception {
		// Buffer sizes are set through static calls, so without this reset later tests would still
		// use blocks of two.
		AbstractCacheList.setDefaultBufferSize(0);
		AbstractCacheArray.setDefaultBufferSize(0);
		db.close();
	}

	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void buffersLoadTheBlockAroundEachPositionAndKey() throws Exception {
		// With blocks of two and five friends, the reads in scrambled order below cross block
		// edges both forward and backward.
		AbstractCacheList.setDefaultBufferSize(2);
		AbstractCacheArray.setDefaultBufferSize(2);
		Persistent p = ObjectBindingTest.person(db, "Block,Bea");
		List friends = (List) pc.getField("Friends").get(p);
		for (String n : new String[] {"A1", "A2", "A3", "A4", "A5"}) friends.add(ObjectBindingTest.person(db, n));
		assertEquals(5, friends.size());
		List<Object> picked = new ArrayList<>();
		for (int i : new int[] {4, 0, 2, 3, 1}) picked.add(pc.getField("Name").get(friends.get(i)));
		assertEquals(Arrays.asList("A5", "A1", "A3", "A4", "A2"), picked);
		try {
			friends.get(5);
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
			// past the count
		}
		Map phones = (Map) pc.getField("Phones").get(p);
		for (String k : new String[] {"10", "b", "2", "a", "1"}) phones.put(k, "v" + k);
		// Keys come back as 1, 2, 10, a, b. Numeric keys come first in numeric order, so 2
		// precedes 10, then string keys; this is neither insertion order nor plain string order.
		assertEquals(Arrays.asList("1", "2", "10", "a", "b"), new ArrayList(phones.keySet()));
		// _previous walks that same key order: the key before a is 10, and the first key, 1, has
		// nothing before it, so the result is null.
		assertEquals("10", ((AbstractCacheArray) phones)._previous("a"));
		assertNull(((AbstractCacheArray) phones)._previous("1"));
		assertEquals("vb", phones.get("b"));
		assertNull(phones.get("c"));
	}

	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void collectionAndQueryErrorsComeBackAsExceptions() throws Exception {
		List colors = (List) pc.getField("FavoriteColors").get(ObjectBindingTest.person(db, "Err,Ed"));
		colors.add("red");
		try {
			// With one element at index 0, index 3 is out of range; the list is left unchanged, as
			// checked right after.
			colors.set(3, "blue");
			fail();
		} catch (CacheCollectionException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("out of range"));
		}
		assertEquals(Arrays.asList("red"), new ArrayList(colors));
		try {
			db.openByQuery("Sample.Company", "NoSuchColumn = 1");
			fail();
		} catch (CacheServerException e) {
			// The server names the unknown column in upper case.
			assertTrue(e.getMessage(), e.getMessage().contains("NOSUCHCOLUMN"));
		}
	}
}
