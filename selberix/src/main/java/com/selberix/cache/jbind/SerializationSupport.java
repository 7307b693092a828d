package com.selberix.cache.jbind;

import com.selberix.cache.CacheClassGenerator;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Common part of turning server objects into plain Java objects: the names of their properties
 * and where the properties sit in the object nodes.
 * <p>
 * The metadata of a Java class maps the server name of each public field (given by mNameMapper)
 * to a Metadata. Unless the class mappings give it, it follows the classes CacheClassGenerator
 * makes from Java classes: node 1 holds the class name; the properties follow in the order of
 * their server names, one node each, or two for a property that holds an object (its id form,
 * then its "oref@Class" reference, which is the node read); jj is 0, the whole node. A property
 * holds an object unless its Java type is a data type: a primitive, a Number, Boolean,
 * Character, String, a java.util.Date (with the java.sql dates) or byte[].
 */
public class SerializationSupport {

	protected PrintWriter logger;

	protected CacheClassGenerator.ClassNameMapper mNameMapper =
			new CacheClassGenerator.DefaultClassNameMapper();

	/**
	 * Java class name to its metadata map, given by the caller; may be null.
	 */
	private final Map mClassMappings;

	public SerializationSupport(Map classMappings, PrintWriter logger) throws SQLException {
		mClassMappings = classMappings;
		this.logger = logger;
	}

	/**
	 * Returns the metadata of cls. It is taken from clsm, then from the class mappings, by Java
	 * class name; otherwise it is worked out from the fields of cls and kept in clsm when clsm is
	 * not null.
	 */
	protected Map getMetaData(Map clsm, Class cls) throws SQLException {
		String name = cls.getName();
		// The per-call map clsm is looked up before the caller's class mappings, so a layout kept
		// there wins for the same class name.
		Object known = clsm == null ? null : clsm.get(name);
		if (known == null && mClassMappings != null)
			known = mClassMappings.get(name);
		if (known != null) {
			// An entry that is not a Map is an error; it is never replaced by a computed layout.
			if (!(known instanceof Map))
				throw new SQLException("Bad metadata for class " + name + ": " + known);
			return (Map) known;
		}

		// getFields gives only public fields, inherited ones included.
		Field[] flds = cls.getFields();
		Set names = new HashSet();
		for (int i = 0; i < flds.length; ++i)
			names.add(flds[i].getName());
		// Sorted by server name, so node order follows those names, not field order; two fields
		// with the same server name keep only the later one.
		Map byServerName = new TreeMap();
		for (int i = 0; i < flds.length; ++i)
			byServerName.put(mNameMapper.cacheFieldNameFor(flds[i], names), flds[i].getType());

		Map result = new HashMap();
		// Node 1 is the class name. With a String "a" and an object "b", a gets node 2 and b nodes
		// 3 and 4, read at 4.
		int node = 1;
		for (Iterator it = byServerName.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry e = (Map.Entry) it.next();
			boolean isObj = !isDataType((Class) e.getValue());
			node += isObj ? 2 : 1;
			result.put(e.getKey(), new Metadata(node, 0, isObj));
			if (logger != null)
				logger.println("Property " + name + "." + e.getKey() + ": node " + node
						+ (isObj ? ", object" : ""));
		}
		if (clsm != null)
			clsm.put(name, result);
		return result;
	}

	/**
	 * Any java.util.Date subclass counts as data; byte[] is the only array taken as data.
	 */
	private static boolean isDataType(Class type) {
		return type.isPrimitive() || type == String.class || type == Boolean.class
				|| type == Character.class || type == byte[].class
				|| Number.class.isAssignableFrom(type) || java.util.Date.class.isAssignableFrom(type);
	}
}
