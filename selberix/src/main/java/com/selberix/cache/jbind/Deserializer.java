/*
 * Rebuilds a graph of plain Java objects from a server list reply. unmarshall reads the first
 * object record, and instantiate then creates the requested class and fills each public field,
 * following object references by oref. Records not read yet are pulled from the input on demand.
 * Parsed records stay in objects by oref across calls, while finished instances live in instances,
 * which each unmarshall clears.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Deserializer extends SerializationSupport {
	private Map objects = new HashMap();
	private Map instances = new HashMap();
	private Object input;
	public Deserializer(PrintWriter logger) throws SQLException { this(null, logger); }
	public Deserializer(Map classMappings, PrintWriter logger) throws SQLException { super(classMappings, logger); }
	/**
	 * The first record in the list is the root, so its oref is the one instantiated as toClass.
	 */
	public Object unmarshall(String toClass, Object sysList, Map clsm) throws SQLException, ClassNotFoundException {
		this.input = sysList;
		instances.clear();
		int oref = processOref();
		Class classObj = Class.forName(toClass);
		return instantiate(oref, classObj, clsm);
	}
	/**
	 * Reads a node count and that many nodes into a fresh map, with no oref header.
	 */
	public Map processObject(Object sysList) throws SQLException {
		int nnodes = SysListProxy.getInteger(sysList);
		Map result = new HashMap(nnodes);
		if (logger != null)
			logger.println("Got object; nnodes=" + nnodes);
		for (int n = 0; n < nnodes; ++n)
			CacheProcessor.processNode(result, sysList, logger);
		return result;
	}
	private int processOref() throws SQLException {
		String s = SysListProxy.getString(input);
		final int pos = s.indexOf('@');
		final int oref = Integer.parseInt(s.substring(0, pos));
		s = s.substring(pos + 1);
		int nnodes = SysListProxy.getInteger(input);
		Map obj = new HashMap(nnodes);
		if (logger != null)
			logger.println("Got oref=" + oref + "; nnodes=" + nnodes);
		for (int n = 0; n < nnodes; ++n)
			CacheProcessor.processNode(obj, input, logger);
		ZObjectValueRep obj_rep = new ZObjectValueRep(obj, null);
		objects.put(new Integer(oref), obj_rep);
		return oref;
	}
	private Object instantiate(int oref, Class classObj, Map clsm) throws SQLException {
		if (logger != null)
			logger.println("Instantiating <" + classObj.getName() + ">." + oref);
		// The instance is recorded before its fields are filled, so this lookup keeps shared
		// references on one object and stops recursion on cycles.
		Object done = instances.get(new Integer(oref));
		if (done != null)
			return done;
		ZObjectValueRep obj = (ZObjectValueRep)objects.get(new Integer(oref));
		if (obj == null) {
			if (logger != null)
				logger.println("Looking for oref " + oref + " in input");
			int oref_found = 0;
			// Records are read in input order, so an object not parsed yet is found by consuming
			// records until its oref appears; the records passed over stay in objects for later
			// lookups.
			while ((oref_found = processOref()) != oref)
				;
			obj = (ZObjectValueRep)objects.get(new Integer(oref));
		}
		Map cmap = getMetaData(clsm, classObj);
		try {
			Object result = classObj.newInstance();
			instances.put(new Integer(oref), result);
			Field[] flds = classObj.getFields();
			Set names = new HashSet();
			for (int i = 0; i < flds.length; ++i)
				names.add(flds[i].getName());
			for (int i = 0; i < flds.length; ++i) {
				Field fld = flds[i];
				if (logger != null)
					logger.println("Setting field " + fld.getName());
				fld.set(result, getValue(obj, fld, cmap, names, clsm));
			}
			if (logger != null)
				logger.println("Done <" + classObj.getName() + ">." + oref);
			return result;
		}
		catch (Exception e) {
			if (logger != null)
				e.printStackTrace(logger);
			// Any reflective or lookup failure, including missing metadata in getValue, is
			// rethrown as SQLException carrying only the message.
			throw new SQLException("Failed to instantiate object of class " + classObj.getName() + ": " + e.getMessage());
		}
	}
	private Object getValue(ZObjectValueRep obj, Field fld, Map cmap, Set names, Map clsm) throws Exception {
		final String fldName = fld.getName();
		final String nm = mNameMapper.cacheFieldNameFor(fld, names);
		Metadata m = (Metadata)cmap.get(nm);
		if (m == null)
			throw new Exception("No metadata for field " + fldName + '/' + nm);
		Dataholder dh = obj.getProperty(m.ii, m.jj);
		// An object-valued property holds an "oref@class" string: a null or empty string gives a
		// null field, otherwise the referenced record is built as the field's declared type.
		if (m.isObj) {
			String s = dh.getString();
			if (s == null || s.length() == 0)
				return null;
			final int pos = s.indexOf('@');
			final int oref = Integer.parseInt(s.substring(0, pos));
			s = s.substring(pos + 1);
			return instantiate(oref, fld.getType(), clsm);
		}
		return dh.getObject(fld.getType().getName());
	}
}
