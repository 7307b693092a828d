/*
 * Checks the life of a CacheExternalOref proxy against CallinTable. The subclass's init() sets the
 * type name and returns the oref of a new server object. CallinTable.count tracks how many proxies
 * hold that oref as proxies are created, copied and closed. The second test checks that failed
 * calls raise CallinException, including one made on another thread, and that a new proxy still
 * works afterwards.
 */
package com.selberix.cache.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import org.junit.Test;
import stubs.callin.CallinTable;

public class CacheExternalOrefTest {

	/** An in-process proxy the way a generated class makes one: init() creates the server object. */
	static class Person extends CacheExternalOref {
		Person() throws CacheException {
		}

		protected int init() {
			mTypeName = "Sample.Person";
			return CallinTable.create("Sample.Person");
		}
	}

	@Test
	public void objectThroughTheBridge() throws Exception {
		Person p = new Person();
		int oref = p.getOref();
		// Only this proxy holds the new oref, so the count is 1. The copy below raises it to 2,
		// and each close lowers it by one.
		assertEquals(1, CallinTable.count(oref));
		assertEquals(oref + "@Sample.Person", p.getZRef());
		assertEquals(1, p.save());
		String id = p.getId().toString();
		// The id is only checked to be a positive decimal integer with no leading zero, because
		// the value assigned on save is not fixed.
		assertTrue(id.matches("[1-9][0-9]*"));
		assertEquals("Sample.Person", p.getOid().getClassName());
		assertEquals("Sample.Person",
				p.runInstanceMethod("%ClassName", new Dataholder[] {new Dataholder(1)}, 0).getString());
		assertNull(p.runInstanceMethod("%Save", new Dataholder[0], 3));

		// The copy shares the same oref instead of creating a new server object.
		CacheExternalOref copy = new CacheExternalOref(p);
		assertEquals(oref, copy.getOref());
		assertEquals(2, CallinTable.count(oref));
		copy.close();
		assertTrue(copy.isClosed());
		assertEquals(1, CallinTable.count(oref));
		p.close();
		assertEquals(0, CallinTable.count(oref));
	}

	@Test(timeout = 10000)
	public void callinErrors() throws Exception {
		Person p = new Person();
		try {
			p.runInstanceMethod("Nope", new Dataholder[0], 0);
			fail();
		} catch (CallinException e) {
		}
		p.close();
		try {
			// Copying a closed proxy must fail with CallinException rather than produce a proxy on
			// an oref that is no longer held.
			new CacheExternalOref(p);
			fail();
		} catch (CallinException e) {
		}
		// a failed call on another thread must not leave the lock held
		CacheException[] failure = new CacheException[1];
		// The call runs on a second thread. Its exception comes back through the one-element array
		// because the lambda can only capture effectively final locals.
		Thread t = new Thread(() -> {
			try {
				p.getOid();
			} catch (CacheException e) {
				failure[0] = e;
			}
		});
		t.start();
		t.join();
		assertTrue(failure[0] instanceof CallinException);
		// A new proxy saving normally shows the bridge still takes calls after the failures. If it
		// blocked instead, the 10 s timeout turns that into a test failure.
		assertEquals(1, new Person().save());
	}
}
