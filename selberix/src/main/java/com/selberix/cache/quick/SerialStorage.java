/*
 * Holds the state of one embedded object, read from a list-encoded serial state, and rebuilds that
 * state after changes. The constructors take the field list and an optional trailing class name
 * from the raw value, then resolve a class that must have serial storage. getProperty decodes a
 * column from the field list on first use and caches it by set index, while setProperty writes
 * only to that cache. serialize writes the field list, rebuilt from the cache when one exists,
 * followed by the class name. Static helpers decode and encode collections whose elements are
 * datatypes (1101), persistent references (1102) or serial objects (1103).
 */
package com.selberix.cache.quick;

import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.SystemError;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class SerialStorage implements Mappings {

    /**
     * A class name stored in value overrides className. The resolved class must have serial
     * storage, otherwise a CacheException is thrown.
     */
    public SerialStorage(SysDatabase dbc, String className, Object value)
    throws CacheException {
        className = init(className, value);
        mClass = (QuickCacheClass)dbc.getCacheClass(className);
        if (!mClass.hasSerialStorage())
            throw new CacheException("No serial storage information  available for class " + className);
    }
    
    /**
     * sc is reused when the state names the same class, so a lookup happens only for a different
     * stored class.
     */
    public SerialStorage(QuickCacheClass sc, Object value)
            throws CacheException {
        SysDatabase dbc = sc.getDatabase();
        String className = init(sc.getName(), value);
        if (sc.getName().equals(className)) {
            mClass = sc;
        } else {
            mClass = (QuickCacheClass)dbc.getCacheClass(className);
        }
        if (!mClass.hasSerialStorage())
            throw new CacheException("No serial storage information" +
                "  available for class " + className);    	
    }

    /**
     * A null or exhausted value leaves mFieldValues null, which getProperty treats as an object
     * without stored state. A missing or empty stored name keeps the given className, and any
     * SQLException is rethrown as a CacheException.
     */
    private String init(String className, Object value)
    throws CacheException {
        if (value != null && !SysListProxy.atEnd(value)) {
            try {
                mFieldValues = SysListProxy.getSysList(value);
                if (!SysListProxy.atEnd(value)) {
                    // the class name is stored after the field values
                    String type = SysListProxy.getString(value);
                    if (type != null && type.length() > 0)
                        className = type;
                }
            } catch (SQLException e) {
                throw new CacheException(e, "Failed to get serial state: " + value);
            }
        }
        return className;
    }

    /**
     * A negative set index means the field has no serial column, so the call is rejected. The
     * cache is indexed by the set index, while the stored list is read at the get index.
     */
    protected Dataholder getProperty(QuickCacheField cp) throws CacheException {
        int i = cp.getColumnIndexForSet();
        if (i < 0)
            throw new CacheException("No serial storage information " +
                " available for class " + mClass.getName() + ", property " +
                cp.getName());
        if (mCachedValues != null) {
            Dataholder ret = mCachedValues[i];
            // UNCHANGED counts as not cached, so such a slot is decoded again.
            if (ret != null && ret != QuickCacheObject.UNCHANGED)
                return ret;
        }
        if (mCachedValues == null)
            mCachedValues = new Dataholder[mClass.getNumberOfColumnsForSet()];
        // Without stored state a default is built: an empty collection, an embedded object with no
        // state, or an empty Dataholder. Because it is cached, later changes to the returned
        // holder are what serialize writes.
        if (mFieldValues == null) {
            Dataholder ret;
            Object value = null;
            if (cp.getCollectionType() != 0) {
                ret = newCollection(cp);
            } else if (cp.isSerial()) {
                ret = getSerialObject(null, (QuickCacheClass)cp.getType());
            } else {
                ret = new Dataholder();
            }
            mCachedValues[i] = ret;
        	return ret;
        }
        int columnIndex = cp.getColumnIndexForGet();            
        try {
            Object value = SysListProxy.getWrappedItem(mFieldValues, columnIndex);
            Dataholder ret;
            if (cp.getCollectionType() != 0) {
                ret = getCollection(cp, value);
            } else if (cp.isSerial()) {
                ret = getSerialObject(value, (QuickCacheClass)cp.getType());
            } else {
                ret = new Dataholder(4096, value);
            }
            mCachedValues[i] = ret;
            return ret;
        } catch (SQLException x) {
            throw new CacheException(x, "Failed to get property " + cp.getName());
        }
    }
    
    /**
     * Nothing reaches the stored list until serialize. A value set here is returned by later
     * getProperty calls unless it is null or UNCHANGED.
     */
    protected void setProperty(QuickCacheField cp, Dataholder value)
    throws CacheException {
        int i = cp.getColumnIndexForSet();
        if (i < 0)
            throw new CacheException("No serial storage information " +
                " available for class " + mClass.getName() + ", property " +
                cp.getName());
        if (mCachedValues == null)
            mCachedValues = new Dataholder[mClass.getNumberOfColumnsForSet()];
            mCachedValues[i] = value;
    }
    
    /**
     * Writes the fields in set-index order, then the class name; uncached fields are first read
     * from the original list, and become null entries only when there is none.
     */
    protected Object serialize(Object value) throws CacheException {
        // The result is an outer list holding the field list and then the class name; a null value
        // gets a new outer list.
        if (value == null)
            value = createSysList();
        Object toSet = createSysList();
        int i = 0;
        // With nothing cached, the original field list is written back as it is. For an object
        // without stored state, one null is written per settable field.
        if (mCachedValues == null) {
            if (mFieldValues != null) {
                toSet = mFieldValues;
            } else { 
                Iterator it = mClass.getAllSettableFieldsIterator();
                while (it.hasNext()) {
                    try {
                        SysListProxy.setString(toSet, null);
                    } catch (SQLException x) {
                        throw new CacheException(x);
                    }
                    ++i;
                    it.next();
                }
            }
        } else {
            Iterator it = mClass.getAllSettableFieldsIterator();
            while (it.hasNext()) {
                QuickCacheField cp = (QuickCacheField)it.next();
                if (cp != null && mCachedValues[i] == null && mFieldValues != null)
                    getProperty(cp);
                if (cp != null && mCachedValues[i] != null) {
                    // Iteration order must match set indexes so that position i in the list is
                    // column i. For example, a field met at i = 2 that reports set index 4 would
                    // misalign every later entry, so a SystemError is thrown.
                    if (i != cp.getColumnIndexForSet()) {
                        throw new SystemError("Expected column " + i +
                            ", instead got " + cp.getColumnIndexForSet());
                    }
                    // guessElementType may record a guessed element type and reference class on
                    // the field, so later calls take the declared path.
                    if (cp.getCollectionType() != 0) {
                    	QuickDatabase qdb = getDatabase();
                    	String elementType = guessElementType(qdb, cp);
                        Object s = mCachedValues[i].getCollection();
                        s = serializeCollection(qdb, cp.getCollectionType(), s, elementType);
                        try {
                            SysListProxy.setSysList(toSet, s);
                        } catch (SQLException x) {
                            throw new CacheException(x);
                        }
                    } else if (cp.isSerial()) {
                        // An embedded field is written as a sublist taken from its own serial
                        // state.
                        Object s = mCachedValues[i].getCacheObject().getSerialState(null);
                        try {
                            SysListProxy.setSysList(toSet, SysListProxy.getSysList(s, 0));
                        } catch (SQLException x) {
                            throw new CacheException(x);
                        }
                    } else {
                        mCachedValues[i].stuff(toSet);
                    }
                } else {
                	// A null field or an empty slot still writes a null entry, which keeps later
                	// fields at their positions.
                	try {
						SysListProxy.setString(toSet, null);
					} catch (SQLException x) {
						throw new CacheException(x);
					}
                }
                i++;
            }
        }
        try {
            SysListProxy.setSysList(value, toSet);
            SysListProxy.setString(value, mClass.getName());
        } catch (SQLException x) {
            throw new SystemError(x, "Failed to set values for object of class "
                + mClass.getName());
        }
        return value;
    }

    protected final Object createSysList() {
    	return getDatabase().createSysList();
    }

    private final QuickDatabase getDatabase() {
    	return (QuickDatabase)mClass.getDatabase();
    }

    protected QuickCacheClass getCacheClass() {
        return mClass;
    }

    /**
     * The element kind comes from the field's declared element type or reference class, and is
     * guessed when both are missing. For datatype elements with a reference class, that class's
     * Java class name selects the conversion type; otherwise javaType stays -1 and items are read
     * as strings. List types give an ArrayList and type 1 a HashMap, and the result is wrapped in
     * a collection object of the field's type.
     */
    private Dataholder getCollection(QuickCacheField cp, Object value)
    throws CacheException, SQLException {
        int type = cp.getCollectionType();
        String elementType = cp.getElementType();
        String referenceClass = cp.getReferenceClass();
        SysDatabase dbc = getDatabase();
        if (elementType == null && referenceClass == null) {
        	elementType = guessElementType(dbc, cp);
        	referenceClass = cp.getReferenceClass();
        }
        int collectionElementType = determineElementType(dbc, referenceClass, elementType);
        int javaType = -1;
        if (collectionElementType == 1101 && referenceClass != null) {
        	javaType = Dataholder.toIntType(dbc.getCacheClass(referenceClass).getJavaClassName());
        }
        Object ret;
        if (QuickCacheObject.isTypeList(type)) {
            ret = getSerialList(dbc, referenceClass, collectionElementType, value, javaType);
        } else if (type == 1) {
            ret = getSerialArray(dbc, referenceClass, collectionElementType, value, javaType);
        } else {
            throw new CacheException("Unsupported collection type: " + type);
        }
        QuickCacheClass sc = (QuickCacheClass)cp.getType();
        QuickCollectionObject qco = new QuickCollectionObject(sc, ret);
        return new Dataholder(qco);
    }

    /**
     * Builds an empty value for a collection field. Type 8 gives a list-backed collection object,
     * 24 and 20 relationship objects over a list, and 1 a map-backed collection. Type 128 gives a
     * stream object over a fresh byte buffer and 16 a reader object over a character buffer; any
     * other code throws.
     */
    protected static Dataholder newCollection(QuickCacheField cp)
            throws CacheException {
        int type = cp.getCollectionType();
        Object ret;
        QuickCacheClass sc = (QuickCacheClass)cp.getType();
        QuickCacheObject qco = null;
        if (type == 8) {
            qco = new QuickCollectionObject(sc, new ArrayList<Object>());
        } else if (type == 24) {
            qco = new QuickRelationshipObject(sc, new ArrayList<Object>());
        } else if (type == 20) {
            qco = new QuickRelationshipObject(sc, new ArrayList<Object>());
        } else if (type == 1) {
            qco = new QuickCollectionObject(sc, new HashMap<Object, Object>());
        } else if (type == 128) {
            qco = new QuickStreamObject(sc, null,
                new java.io.ByteArrayOutputStream());
        } else if (type == 16) {
            qco = new QuickReaderObject(sc, null,
                new java.io.CharArrayWriter());
        } else {
            throw new CacheException("Unsupported collection type: " + type);
        }
        return new Dataholder(qco);
    }

    /**
     * Reads items until the sublist ends, each case consuming one item. A null sublist gives an
     * empty list, and an unknown element kind such as -1 throws on the first item.
     */
    protected static ArrayList getSerialList(SysDatabase dbc, String propertyClass,
    		int collectionElementType, Object value, int javaType)
    throws CacheException, SQLException {
        Object v = SysListProxy.getSysList(value);
        ArrayList arr = new ArrayList();
        while (v != null && !SysListProxy.atEnd(v)) {
            switch (collectionElementType) {
				case 1101:
					Object a = getDataType(v, javaType);
					arr.add(a);
					break;
				case 1102:
					arr.add(getObjectInCollection(dbc, SysListProxy.getByte(v), propertyClass));
	                break;
				case 1103:
					arr.add(getSerialObject(dbc, SysListProxy.getSysList(v), propertyClass));
					break;
				default:
					throw new CacheException("Unsupported collection element type: " + collectionElementType);
			}
        }
        return arr;
    }
    
    /**
     * StringTokenizer skips empty tokens, so "a,,b" yields two elements, and a null string gives
     * an empty list. Serial and persistent elements use the token's bytes in the platform default
     * charset.
     */
    protected static List getCommaSeparatedSerialList(SysDatabase dbc, String propertyClass,
    		int collectionElementType, Object value, int javaType) throws CacheException, SQLException {
        String v = SysListProxy.getString(value);
        StringTokenizer st = null;
        ArrayList arr = new ArrayList();
        if (v != null)
            st = new StringTokenizer(v, ",");
        while (st != null && st.hasMoreTokens()) {
            String s = st.nextToken();
            switch (collectionElementType) {
				case 1101:
					if (javaType < 0) {
						arr.add(s);
					} else {
						arr.add(new Dataholder(s).getObject(javaType));
					}
					break;
				case 1102:
					arr.add(getObjectInCollection(dbc, s.getBytes(), propertyClass));
					break;
				case 1103:
					arr.add(getSerialObject(dbc, SysListProxy
							.createSysList(s.getBytes()), propertyClass));
					break;
				default:
					throw new CacheException("Unsupported collection element type");
            }
        }
        return arr;
    }

    /**
     * Each entry is a sublist whose first item is the key string and whose next item is the value.
     * A repeated key keeps the last value read.
     */
    protected static HashMap getSerialArray(SysDatabase dbc, String propertyClass,
    		int collectionElementType, Object value, int javaType)
    throws CacheException, SQLException {
        Object v = SysListProxy.getSysList(value);
        HashMap ret = new HashMap();
        while (v != null && !SysListProxy.atEnd(v)) {
            Object item = SysListProxy.getSysList(v);
            String key = SysListProxy.getString(item);
            switch (collectionElementType) {
		        case 1101:
					ret.put(key, getDataType(item, javaType));
					break;
				case 1102:
					ret.put(key, getObjectInCollection(dbc, SysListProxy.getByte(item), propertyClass));
	                break;
				case 1103:
					ret.put(key, getSerialObject(dbc, SysListProxy.getSysList(item), propertyClass));
					break;
				default:
					throw new CacheException("Unsupported collection element type");
            }
        }
        return ret;
    }

    /**
     * With no conversion type the item is returned as a string; otherwise it is converted through
     * a Dataholder.
     */
    private static Object getDataType(Object value, int javaType) throws SQLException, CacheException {
		if (javaType < 0) {
			return SysListProxy.getString(value);
		}
		Object v = SysListProxy.getWrappedItem(value);
		return new Dataholder(4096, v).getObject(javaType);
    }

    private static List listOfDatatypesToLogical(List val) throws CacheException {
    	List vectorWithLogicalValues = new ArrayList(val.size());
    	for (Object o: val) {
    		vectorWithLogicalValues.add(datatypeToLogical(o));
    	}
    	return vectorWithLogicalValues;
    }

    private static Map mapOfDatatypesToLogical(Map val) throws CacheException {
    	Map vectorWithLogicalValues = new HashMap(val.size());
    	for (Map.Entry e: (Set<Map.Entry>)val.entrySet()) {
    		vectorWithLogicalValues.put(e.getKey(), datatypeToLogical(e.getValue()));
    	}
    	return vectorWithLogicalValues;
    }

    /**
     * Date, Time and Timestamp values are returned in the Dataholder's integer form. Every other
     * value passes through unchanged, and null stays null.
     */
    private static Object datatypeToLogical(Object val) throws CacheException {

    	Dataholder d = null;

		if (val == null) {
    		return null;
    	}

    	if (val instanceof Date) {
    		d = new Dataholder((Date) val);
    	} else if (val instanceof Time) {
    		d = new Dataholder((Time) val);
    	} else if (val instanceof Timestamp) {
    		d = new Dataholder((Timestamp) val);
    	} else {
    		return val;
    	}

    	return d.getInteger();
    }
    
    
    /**
     * A declared element type wins. Otherwise the element class decides, checking serial before
     * persistent, and any other named class counts as a datatype. The result, and a missing
     * reference class, are stored on the field, so later calls return early.
     */
    private static String guessElementType(SysDatabase dbc, QuickCacheField cp)
    		throws CacheException {
    	if (cp.getElementType() != null) {
    		return cp.getElementType();
    	}
    	String elementTypeClass = cp.getElementTypeName();
		QuickCacheClass qccElementType = (QuickCacheClass)dbc.getCacheClass(elementTypeClass);
		if (cp.getReferenceClass() == null) {
			cp.setReferenceClass(elementTypeClass);
		}
		if (qccElementType.isSerial()) {
			cp.setElementType("SERIAL");
			return cp.getElementType();
		}
		if (qccElementType.isPersistent()) {
			cp.setElementType("PERSISTENT");
			return cp.getElementType();
		}
		if (elementTypeClass != null) {
			cp.setElementType("DATATYPE");
			return cp.getElementType();
		}
		throw new CacheException("Can not guess collection element type for " + cp.getName()
				+ " of type " + cp.getTypeName());
    }

    // 1101: datatype, 1102: persistent class, 1103: serial class
    protected static int determineElementType(SysDatabase dbc, String elementTypeClass, String val)
    		throws CacheException {
		// Explicit names win. Otherwise the class decides, here checking persistent before serial.
		// With neither a name nor a class the result is -1, which the collection readers reject as
		// soon as there is an element.
		if ("PERSISTENT".equals(val)) {
			return 1102;
		}
		if ("DATATYPE".equals(val)) {
			return 1101;
		}
		if ("SERIAL".equals(val)) {
			return 1103;
		}
		if (elementTypeClass == null) {
			return -1;
		}
		QuickCacheClass cc = (QuickCacheClass)dbc.getCacheClass(elementTypeClass);
		if (cc.isPersistent()) {
			return 1102;
		}
		if (cc.isSerial()) {
			return 1103;
		}
		return 1101;
    }

    /**
     * Decodes by class name and returns the Java instance, whereas the overload below returns a
     * Dataholder wrapping the embedded object.
     */
    protected static Object getSerialObject(SysDatabase dbc, Object value, String className)
            throws CacheException {
        SerialStorage ss = new SerialStorage(dbc, className, value);
        return new QuickEmbeddedObject(ss).newJavaInstance();
    }

    protected static Dataholder getSerialObject(Object value, QuickCacheClass sc)
            throws CacheException {
        SerialStorage ss = new SerialStorage(sc, value);
        QuickEmbeddedObject qeo = new QuickEmbeddedObject(ss);
        return new Dataholder(qeo);
    }

    protected static Object getObjectInCollection(SysDatabase dbc, byte[] oid, String className)
            throws CacheException {
        // Opens the referenced persistent object by its id and converts it to its Java instance.
        return dbc.openCacheObject(className, oid).newJavaInstance();
    }

    /**
     * The element kind and the collection type choose the database wrapper. Datatype values first
     * have dates and times turned into integers, and an unknown kind or type throws.
     */
    protected static Object serializeCollection(QuickDatabase dbc, int type, Object value,
    		String elementType) throws CacheException {
        Object ret;
        if ("PERSISTENT".equals(elementType)) {
            if (QuickCacheObject.isTypeList(type)) {
                ret = dbc.wrapRefList((List)value);
            } else if (type == 1) {
                ret = dbc.wrapRefArray((Map)value);
            } else {
                throw new CacheException("Unsupported collection type: " + type);
            }
        } else if ("SERIAL".equals(elementType)) {
            if (QuickCacheObject.isTypeList(type)) {
                ret = dbc.wrapSerialList((List)value);
            } else if (type == 1) {
                ret = dbc.wrapSerialArray((Map)value);
            } else {
                throw new CacheException("Unsupported collection type: " + type);
            }
        } else if ("DATATYPE".equals(elementType)) {
            if (QuickCacheObject.isTypeList(type)) {
                ret = dbc.wrapPrimList(listOfDatatypesToLogical((List)value));
            } else if (type == 1) {
                ret = dbc.wrapPrimArray(mapOfDatatypesToLogical((Map)value));
            } else {
                throw new CacheException("Unsupported collection type: " + type);
            }
        } else {
        	throw new CacheException("Unsupported collection element type: " + elementType);
        }
        return ret;
    }

    private QuickCacheClass mClass;
    /**
     * The raw stored field list, or null for an object without stored state.
     */
    private Object mFieldValues;
    /**
     * Indexed by set index and allocated on the first get or set.
     */
    private Dataholder[] mCachedValues;

}
