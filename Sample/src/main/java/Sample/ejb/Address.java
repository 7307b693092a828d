/*
 * Copies the four address strings between a Sample.Address server object and this serializable
 * holder. serialLoad reads them out of the object, serialStore writes them back, and
 * _newCacheObject makes the empty server object that a store can fill.
 */
package Sample.ejb;

import com.selberix.EJB.objects.CacheSerial;
import com.selberix.EJB.objects.EJBDB;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * The class generated for the serial server class Sample.Address: a serializable copy of its
 * state, with no home.
 */
public class Address implements CacheSerial, Serializable {

	public String City, State, Street, Zip;

	public void serialLoad(EJBDB db, ObjectHandle oh) {
		// The handle must be a Sample.Address; any other handle fails here with
		// ClassCastException.
		Sample.Address a = (Sample.Address) oh;
		try {
			City = a.getCity();
			State = a.getState();
			Street = a.getStreet();
			Zip = a.getZip();
		} catch (CacheException e) {
			// The checked CacheException is rethrown as an unchecked EJBException, because this
			// method declares no checked exceptions.
			throw new EJBException(e);
		}
	}

	public void serialStore(EJBDB db, ObjectHandle oh) {
		Sample.Address a = (Sample.Address) oh;
		try {
			a.setCity(City);
			a.setState(State);
			a.setStreet(Street);
			a.setZip(Zip);
		} catch (CacheException e) {
			throw new EJBException(e);
		}
	}

	public ObjectHandle _newCacheObject(EJBDB db) throws CacheException {
		return new Sample.Address(db.db);
	}
}
