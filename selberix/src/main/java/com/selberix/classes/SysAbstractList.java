/*
 * Wraps a server-side list object keyed by Integer positions, following the same call pattern as
 * SysAbstractArray. Each method packs its arguments into Dataholders, runs the named instance
 * method through mInternal, and then converts the reply or passes it to parseStatus. Positions
 * travel as Integer and elements as String. GetNext and GetPrevious use a by-reference slot to
 * return the updated position along with the element. For Insert, InsertAt, InsertList,
 * InsertOrdered, SetAt and Clear the reply is handed to parseStatus and nothing is returned.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

/**
 * <br>
 * <br>
 * <b> Abstract list object.</b><br>
 * <br>
 * <b>Base Cache Class:</b> <code>%Library.AbstractList</code><br>
 * <br>
 */
class SysAbstractList extends SerialObject implements
		Serializable {

	/**
	 * Private and static like the array's copy, so getCacheClassName here returns the list class
	 * name rather than an inherited one.
	 */
	private static String CACHE_CLASS_NAME = "%Library.AbstractList";

	/* CacheClass/ClassName methods */
	public SysAbstractList(CacheObject i) throws CacheException {
		super(i);
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	public CacheClass getCacheClass() throws CacheException {
		CacheClass rc = mInternal.getCacheClass();
		return rc;
	}

	public static void checkAllFieldsValid(Database d) throws CacheException {
		checkAllFieldsValid(d, CACHE_CLASS_NAME,
				com.selberix.classes.SysAbstractList.class);
	}

	public static void checkAllMethods(Database d) throws CacheException {
		checkAllMethods(d, CACHE_CLASS_NAME,
				com.selberix.classes.SysAbstractList.class);
	}

	/* Instance methods */
	public void _clear() throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = mInternal.runInstanceMethod("Clear", inputs, 0);
		getDatabase().parseStatus(result);
	}

	public Integer _count() throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = mInternal.runInstanceMethod("Count", inputs, 0);
		return result.getInteger();
	}

	/**
	 * The searched value p1 goes first and the Integer p2 second; the reply is read with
	 * getInteger, in the same position form that _getAt and _next accept.
	 */
	public Integer _find(String p1, Integer p2) throws CacheException {
		Dataholder[] inputs = new Dataholder[2];
		inputs[0] = new Dataholder(p1);
		inputs[1] = new Dataholder(p2);
		Dataholder result = mInternal.runInstanceMethod("Find", inputs, 0);
		return result.getInteger();
	}

	public Object _getAt(Integer p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("GetAt", inputs, 0);
		return result.getString();
	}

	public String _getNext(IntegerHolder p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		int inputModes[] = new int[1];
		inputs[0] = new Dataholder(p1.value);
		// key is passed by reference and read back from result[1]
		inputModes[0] = 1;
		Dataholder[] result = mInternal.runInstanceMethod("GetNext", inputModes, inputs,
				0);
		// The new position is read with getInteger and overwrites the holder, so repeated calls
		// with the same IntegerHolder step through the list; a null holder fails on p1.value
		// above.
		p1.set(result[1].getInteger());
		return result[0].getString();
	}

	public String _getPrevious(IntegerHolder p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		int inputModes[] = new int[1];
		inputs[0] = new Dataholder(p1.value);
		// key is passed by reference and read back from result[1]
		inputModes[0] = 1;
		Dataholder[] result = mInternal.runInstanceMethod("GetPrevious", inputModes, inputs,
				0);
		p1.set(result[1].getInteger());
		return result[0].getString();
	}

	public void _insert(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("Insert", inputs, 0);
		getDatabase().parseStatus(result);
	}

	public void _insertAt(Integer p1, String p2) throws CacheException {
		Dataholder[] inputs = new Dataholder[2];
		// As in _setAt, the value p2 goes in the first slot and the position p1 in the second, so
		// _insertAt(2, "x") sends "x" and then 2.
		inputs[0] = new Dataholder(p2);
		inputs[1] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("InsertAt", inputs, 0);
		getDatabase().parseStatus(result);
	}

	public void _insertList(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("InsertList", inputs, 0);
		getDatabase().parseStatus(result);
	}

	public void _insertOrdered(String p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("InsertOrdered", inputs, 0);
		getDatabase().parseStatus(result);
	}

	/**
	 * No mode array is used here, so p1 is left unchanged and the caller must pass the returned
	 * Integer into the next call to keep stepping.
	 */
	public Integer _next(Integer p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("Next", inputs, 0);
		return result.getInteger();
	}

	public Integer _previous(Integer p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("Previous", inputs, 0);
		return result.getInteger();
	}

	/**
	 * Unlike the array version, which declares Object, this returns the removed element typed as a
	 * String.
	 */
	public String _removeAt(Integer p1) throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("RemoveAt", inputs, 0);
		return result.getString();
	}

	public void _setAt(Integer p1, String p2) throws CacheException {
		Dataholder[] inputs = new Dataholder[2];
		// Same swap as _insertAt: the element goes first and the position second.
		inputs[0] = new Dataholder(p2);
		inputs[1] = new Dataholder(p1);
		Dataholder result = mInternal.runInstanceMethod("SetAt", inputs, 0);
		getDatabase().parseStatus(result);
	}

}
