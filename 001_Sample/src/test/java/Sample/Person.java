package Sample;

import com.selberix.cache.CacheObject;
import com.selberix.classes.Persistent;
import com.selberix.objects.CacheException;

/**
 * Proxy of the server class Sample.Person for the tests (the sample ships none); the tests reach
 * its properties through its CacheObject.
 */
public class Person extends Persistent {

	public Person(CacheObject obj) throws CacheException {
		super(obj);
	}
}
