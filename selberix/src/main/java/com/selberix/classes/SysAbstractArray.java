/*
 * Wraps a server-side array object so Java callers can run its instance methods by name. Each
 * instance method packs its arguments into a Dataholder array and calls runInstanceMethod on the
 * inherited mInternal handle. It then either converts the single reply to a Java value or hands it
 * to the database's parseStatus. The by-reference iterators instead send a mode array and read two
 * replies back. The class is package-private, so code outside the package reaches these methods
 * through public subclasses such as SysArrayOfDataTypes.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

/**
 * <br>
 * <br>
 * <b> Abstract array object.</b><br>
 * <br>
 * <b>Base Cache Class:</b> <code>%Library.AbstractArray</code><br>
 * <br>
 */
class SysAbstractArray extends SerialObject implements
		Serializable {

	/**
	 * Private and static, so each subclass keeps its own copy and each class's static
	 * getCacheClassName returns its own name, because static methods are hidden, not overridden.
	 */
	private static String CACHE_CLASS_NAME = "%Library.AbstractArray";

	/* CacheClass/ClassName methods */
	public SysAbstractArray(CacheObject i) throws CacheException {
		super(i);
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Asks the wrapped object instead of using CACHE_CLASS_NAME, so an instance built as a
	 * subclass reports whatever its wrapped object reports.
	 */
	public CacheClass getCacheClass() throws CacheException {
		CacheClass rc = mInternal.getCacheClass();
		return rc;
	}

	/**
	 * Hands the inherited static helper this wrapper's server class name paired with its Java
	 * class; each subclass declares its own copy to pass its own pair.
	 */
	public static void checkAllFieldsValid(Database d) throws CacheException {
		checkAllFieldsValid(d, CACHE_CLASS_NAME,
				com.selberix.classes.SysAbstractArray.class);
	}

	public static void checkAllMethods(Database d) throws CacheException {
		checkAllMethods(d, CACHE_CLASS_NAME,
				com.selberix.classes.SysAbstractArray.class);
	}

	/* Instance methods */
	public void _clear() throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = mInternal.runInstanceMethod("Clear", inputs, 0);
		// Clear yields a status rather than a value, so the reply goes to parseStatus and nothing
		// is returned.
		getDatabase().parseStatus(result);
	}

	public Integer _count() throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = mInternal.runInstanceMethod("Count", inputs, 0);
		return result.getInteger();
	}

	public Boolean _define(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("Define", inputs, 0);
		return result.getBoolean();
	}

	public String _find(String p1, String p2) throws CacheException {
		Dataholder[] inputs = new Dataholder[2];
		inputs[0] = new Dataholder(p1);
		inputs[1] = new Dataholder(p2);
		Dataholder result = mInternal.runInstanceMethod("Find", inputs, 0);
		return result.getString();
	}

	public Object _getAt() throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = mInternal.runInstanceMethod("GetAt", inputs, 0);
		return result.getString();
	}

	public Object _getAt(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("GetAt", inputs, 0);
		return result.getString();
	}

	public Object _getNext(StringHolder p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		int inputModes[] = new int[1];
		inputs[0] = new Dataholder(p1.value);
		// key is passed by reference and read back from result[1]
		inputModes[0] = 1;
		// With a mode array the call returns one Dataholder per slot: result[0] holds the element
		// and result[1] the key the server moved to.
		Dataholder[] result = mInternal.runInstanceMethod("GetNext", inputModes, inputs,
				0);
		// The holder is updated before the element is returned, so a loop can feed the same
		// StringHolder back in to walk the array; p1 itself must not be null, since p1.value is
		// read above.
		p1.set(result[1].getString());
		return result[0].getString();
	}

	public Object _getPrevious(StringHolder p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		int inputModes[] = new int[1];
		inputs[0] = new Dataholder(p1.value);
		// key is passed by reference and read back from result[1]
		inputModes[0] = 1;
		Dataholder[] result = mInternal.runInstanceMethod("GetPrevious", inputModes, inputs,
				0);
		p1.set(result[1].getString());
		return result[0].getString();
	}

	public Boolean _isDefined(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("IsDefined", inputs, 0);
		return result.getBoolean();
	}

	public String _next() throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = mInternal.runInstanceMethod("Next", inputs, 0);
		return result.getString();
	}

	public String _next(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("Next", inputs, 0);
		return result.getString();
	}

	public String _previous() throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = mInternal.runInstanceMethod("Previous", inputs, 0);
		return result.getString();
	}

	public String _previous(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("Previous", inputs, 0);
		return result.getString();
	}

	public Object _removeAt(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("RemoveAt", inputs, 0);
		return result.getString();
	}

	public void _setAt(Object p1, Object p2) throws CacheException {
		Dataholder[] inputs = new Dataholder[2];
		// The arguments swap places: the value p2 fills the first server slot and the key p1 the
		// second, so _setAt("k", "v") sends "v" and then "k".
		inputs[0] = Dataholder.create(p2);
		inputs[1] = Dataholder.create(p1);
		Dataholder result = mInternal.runInstanceMethod("SetAt", inputs, 0);
		getDatabase().parseStatus(result);
	}

}
