/*
 * Bridges stored persistent objects and their EJB counterparts by reflection. It loads generated
 * classes by name from a given class loader, looks up home interfaces through JNDI, narrows them
 * with PortableRemoteObject and invokes the finders findByPrimaryKey or findById by name. The list
 * and map helpers apply findById, removeById or a get_<property> getter to each element. The
 * select helpers run small JDBC queries and collect or copy their results before the statement
 * closes. getNewEJBObject and getNewObjectHandle convert in both directions, using an object path
 * (open by primary key) or a serial path (field-wise load or store), chosen from the class type a
 * stored procedure reports.
 */
package com.selberix.EJB.objects;

import com.selberix.EJB.util.Log;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.ObjectHandle;
import com.selberix.classes.Persistent;
import com.selberix.jdbc.QuickStatement;
import com.selberix.objects.CacheException;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.StringHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class EJBFactory {

    // cached java.lang.String class, resolved on first use
    static Class stringClass;

    /**
     * Finds an EJB object for a stored instance of
     * persistent class, <i>class</i>, with
     * <i>id</i> as primary key.
     *
     * @param cLoader     The class loader used to load the generated classes
     * @param classname   The name of the persistent class
     * @param id          The primary key for the persistent object
     *
     * @return EJB Object for persistent instance
     */
    public static Object _open(ClassLoader cLoader, String classname, String id) throws EJBException {
	// Passing a null URL makes _open build a default InitialContext from the environment instead
	// of a WebLogic provider context.
	return _open( cLoader, classname, id, null );
    }


    /**
     * Builds the key object <classname>Pk from the id string, looks up the home under
     * java:comp/env/ejb/<simple class name>, loads <classname>Home and calls its findByPrimaryKey
     * with the key. Example: classname com.x.Address with id "7" loads com.x.AddressPk, constructs
     * AddressPk("7"), looks up java:comp/env/ejb/Address and invokes AddressHome.findByPrimaryKey.
     * Every reflection or naming failure is rethrown as EJBException carrying the class name and,
     * where known, the id.
     */
    public static Object _open(ClassLoader cLoader, String classname, String id, String weblogicUrl) throws EJBException {
        Object bean = null;

        // get the ejb primary key ( for example AddressPk)
        Class pk = null;
        try {
            pk = cLoader.loadClass(classname + "Pk");
        } catch (ClassNotFoundException e) {
            throw new EJBException("ClassNotFoundException: " + classname + "Pk: "
                    + e.getMessage());
        }

        // find constructor Pk(java.lang.String) and build the key from id
        Constructor constructorProxy = null;
        try {
            // getConstructor finds only public constructors, so the key class must declare a
            // public constructor taking exactly one String; the String class is resolved once and
            // kept in the static field.
            constructorProxy = pk.getConstructor(stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
        } catch (NoSuchMethodException e) {
            throw new EJBException("NoSuchMethodException: " + classname
                    + "Pk constructor: " + e.getMessage());
        } catch (SecurityException e) {
            throw new EJBException("SecurityException: " + classname
                    + "Pk constructor: " + e.getMessage());
        }
        Object pKey = null;
        try {
            // Any exception thrown inside the key constructor arrives wrapped in
            // InvocationTargetException, and only the wrapper's message is kept in the
            // EJBException.
            pKey = constructorProxy.newInstance(id);
        } catch (InstantiationException e) {
            throw new EJBException("InstantiationException: " + classname
                    + "Pk constructor, id = " + id + " : " + e.getMessage());
        } catch (IllegalAccessException e) {
            throw new EJBException("IllegalAccessException: " + classname
                    + "Pk constructor, id = " + id + " : " + e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new EJBException("IllegalArgumentException: " + classname
                    + "Pk constructor, id = " + id + " : " + e.getMessage());
        } catch (InvocationTargetException e) {
            throw new EJBException("InvocationTargetException: " + classname
                    + "Pk constructor, id = " + id + " : " + e.getMessage());
        }

        // get new instance of InitialContext
        Context initialContext;
        try {
            // A null weblogicUrl uses the JNDI settings already present in the environment; any
            // other value points the context at that provider URL.
            if( weblogicUrl == null ) {
		initialContext = new InitialContext();
	    } else {
		initialContext = getWeblogicInitialContext(weblogicUrl);
	    }
        } catch (NamingException e) {
            throw new EJBException(
		"fail to new InitialContext():" + e.getMessage()
	    );
        }

        // lookup ejbHome ( for example AddressHome)
        Object objRef = null;
	String identifier = null;
        try {
	    // lastIndexOf returns -1 when the name has no dot, so adding 1 gives 0 and the whole name
	    // is used; for com.x.Address the identifier is Address.
	    identifier = classname.substring(
		classname.lastIndexOf('.') + 1
	    );
            objRef = initialContext.lookup("java:comp/env/ejb/" + identifier);
        } catch (NamingException e) {
            throw new EJBException(
                "EJBFactory._open() fail to lookup java:comp/env/ejb/" +
                identifier + " : " +
                e.getMessage()
            );
        }
        Class ejbHome = null;
        try {
            ejbHome = cLoader.loadClass(classname + "Home");
        } catch (ClassNotFoundException e) {
            throw new EJBException("ClassNotFoundException: " + classname
                    + "Home: " + e.getMessage());
        }
        // narrow turns the looked-up reference, which may be a remote stub, into an instance of
        // the Home class; it throws ClassCastException if it cannot, and that is not caught here.
        Object home = PortableRemoteObject.narrow(objRef, ejbHome);
        objRef = null;

        // call findByPrimaryKey on the Home instance
        Method finder = null;
        try {
            // getMethod matches parameter types exactly, so findByPrimaryKey must be declared with
            // the Pk class itself and not with a supertype.
            finder = ejbHome.getMethod("findByPrimaryKey", pk);
        } catch (NoSuchMethodException e) {
            throw new EJBException("NoSuchMethodException: " + classname
                    + "Home findByPrimaryKey: " + e.getMessage());
        } catch (SecurityException e) {
            throw new EJBException("SecurityException: " + classname
                    + "Home findByPrimaryKey: " + e.getMessage());
        }

        try {
            // A not-found or other exception thrown by the finder surfaces as
            // InvocationTargetException; on success the remote EJB object is returned untyped.
            bean = finder.invoke(home, pKey);
        } catch (IllegalAccessException e) {
            throw new EJBException(
	        "IllegalAccessException: " + classname
                + "Home findByPrimaryKey, id = " + id + " : " + e.getMessage()
	    );
        } catch (IllegalArgumentException e) {
            throw new EJBException("IllegalArgumentException: home = " + home+" pk = "+pKey+" class="+classname
                + "Home findByPrimaryKey, id = " + id + " : " + e.getMessage()
            );
        } catch (InvocationTargetException e) {
            throw new EJBException("InvocationTargetException: " + classname
                    + "Home findByPrimaryKey, id = " + id + " : "
                    + e.getMessage());
        }
        return bean;
    }

    /**
     * Resolves each id in l to an EJB through findById and appends the results to el in the same
     * order. A null l leaves el untouched, and each element repeats the full JNDI lookup and
     * reflection.
     */
    public static void getEJBArrayList(
        ClassLoader cLoader,
	String classname,
        Context ctx,
	String jndiName,
        AbstractList l,
	AbstractList el
    ) throws EJBException {

	if (l == null) return;

        for (Object o : l)
	    el.add(findById(cLoader, classname, o, ctx, jndiName));
    }


    /**
     * Appends to l the aHandlePk value of every row whose aHandleIdColumn equals id; no rows
     * leaves l unchanged. Table and column names are concatenated into the SQL text, and only id
     * is bound as a parameter.
     */
    public static void selectMany(
        Connection con,
        String     aHandlePk,
        String     aHandleTable,
        String     aHandleIdColumn,
        Object id,
        AbstractList  l
    ) throws SQLException {

	PreparedStatement ps = null;
	ResultSet rs = null;

	try {
	    ps = con.prepareStatement(
		"SELECT " + aHandlePk +
		" FROM "  + aHandleTable +
		" WHERE " + aHandleIdColumn + " = ?"
	    );
	    ps.setObject(1, id);
	    rs = ps.executeQuery();
	    while( rs.next() )
		l.add(rs.getObject(aHandlePk));
	} finally {
	    // The result set is closed before its statement, and both are closed even when the query
	    // or the row loop throws.
	    if( rs != null ) rs.close(); rs = null;
	    if( ps != null ) ps.close(); ps = null;
	}
    }

    /**
     * Reads column aHandlePk from the row whose %ID equals id and returns its bytes as an
     * in-memory stream. A SQL NULL value makes getBinaryStream return null, which is passed back
     * as null, and a missing row raises SQLException.
     */
    public static InputStream selectBinaryStream(
        Connection con,
        String     aHandlePk,
        String     aHandleTable,
        Object     id
    ) throws SQLException, IOException {

	PreparedStatement ps = null;
	ResultSet         rs = null;

	try {
	    ps = con.prepareStatement(
		"SELECT " + aHandlePk +
		" FROM "  + aHandleTable +
		" WHERE " + "%ID = ?"
	    );
	    ps.setObject(1, id);
	    rs = ps.executeQuery();
	    // The stream is copied into memory before the finally block closes the result set and statement.
	    if( rs.next() ) return copyStream(rs.getBinaryStream(1));

	    // Reached only when no row has the requested %ID.
	    throw new SQLException(
		"Column " + aHandlePk +
		" not found in table " + aHandleTable
	    );

	} finally {
	    if( rs != null ) rs.close(); rs = null;
	    if( ps != null ) ps.close(); ps = null;
	}
    }
    
    /**
     * Reads column aHandlePk from the row whose %ID equals id and returns its text as an in-memory
     * reader. A SQL NULL value yields null, and a missing row raises SQLException.
     */
    public static Reader selectCharacterStream(
        Connection con,
        String     aHandlePk,
        String     aHandleTable,
        Object id
    ) throws SQLException, IOException {

	PreparedStatement ps = null;
	ResultSet         rs = null;

	try {
	    ps = con.prepareStatement(
		"SELECT " + aHandlePk +
		" FROM "  + aHandleTable +
		" WHERE " + "%ID = ?"
	    );
	    ps.setObject(1, id);
	    rs = ps.executeQuery();
	    // The reader is copied into memory before the finally block closes the result set and statement.
	    if( rs.next() ) return copyReader(rs.getCharacterStream(1));

	    throw new SQLException(
		"Column " + aHandlePk +
		" not found in table " + aHandleTable
	    );

	} finally {
	    if( rs != null ) rs.close(); rs = null;
	    if( ps != null ) ps.close(); ps = null;
	}
    }

    /**
     * Reads the whole stream into a byte array, so the returned stream stays readable after the
     * result set is closed; memory use equals the size of the value.
     */
    private static InputStream copyStream(InputStream in) throws IOException {
	if( in == null ) return null;
	byte[] data = in.readAllBytes();
	in.close();
	return new ByteArrayInputStream(data);
    }

    /**
     * Copies all characters into a string before the source reader is closed, so the returned
     * reader does not depend on the open result set.
     */
    private static Reader copyReader(Reader in) throws IOException {
	if( in == null ) return null;
	StringWriter out = new StringWriter();
	in.transferTo(out);
	in.close();
	return new StringReader(out.toString());
    }

    /**
     * Deletes the EJB for each id in l through removeById; a null list does nothing, and the first
     * failure stops the loop with earlier removals already done.
     */
    public static void removeEJBArrayList(
        ClassLoader cLoader,
	String classname,
        Context ctx,
	String jndiName,
        AbstractList l
    ) throws EJBException {

	if (l == null) return;

        for (Object o : l)
	    removeById(cLoader, classname, o, ctx, jndiName);
    }

    /**
     * Appends to em, in the same order, the value that each object's get_<propertyName> getter
     * returns.
     */
    public static void getIds(
        AbstractList  m,
        AbstractList  em,
        String     propertyName
    ) throws EJBException {
        
	for (Object o : m)
	    em.add(getId(o, propertyName));
    }

    /**
     * Keeps each key of m and stores under it in em the value of the get_<propertyName> getter on
     * the original entry value.
     */
    public static void getIds(
        AbstractMap m,
        AbstractMap em,
        String     propertyName
    ) throws EJBException {
        
	for (Map.Entry e : (Set<Map.Entry>)m.entrySet())
	    em.put(e.getKey(), getId(e.getValue(), propertyName));
    }

    /**
     * Calls the public no-argument method get_<propertyName> on o by reflection; for example,
     * propertyName Id calls get_Id(). A null o fails with NullPointerException at getClass, and
     * reflection failures are logged and rethrown with only the cause's message.
     */
    public static Object getId(
        Object o,
        String propertyName
    ) throws EJBException {

	Method m = null;
	Class  c = o.getClass();
	
	// get the getter get_<propertyName>
	try {
	    m = c.getMethod("get_" + propertyName);
	} catch (NoSuchMethodException e) {
	    Log.logerror("getPrimaryKey does not exist on _class");
	    throw new EJBException(e.getMessage());
	} catch (SecurityException e) {
	    Log.logerror("SecurityException in getting getPrimaryKey on _class");
	    throw new EJBException(e.getMessage());
	}
	
	// invoke the getter
	try {
	    return m.invoke(o);
	} catch (IllegalAccessException e) {
	    Log.logerror("IllegalAccessException in invoking getPrimaryKey on class");
	    throw new EJBException(e.getMessage());
	} catch (IllegalArgumentException e) {
	    Log.logerror("IllegalArgumentException in invoking getPrimaryKey on class");
	    throw new EJBException(e.getMessage());
	} catch (InvocationTargetException e) {
	    Log.logerror("InvocationTargetException in invoking getPrimaryKey on class");
	    throw new EJBException(e.getMessage());
	}
    }

    /**
     * Replaces each map value with the EJB that findById returns for it and puts the result into
     * em under the same key; a null m does nothing.
     */
    public static void getEJBHashMap(
        ClassLoader cLoader,
	String classname,
        Context ctx,
	String jndiName,
        AbstractMap m,
	AbstractMap em
    ) throws EJBException {
        
	if (m == null) return;

        for (Map.Entry e : (Set<Map.Entry>)m.entrySet()) {
	    Object o = findById(cLoader, classname, e.getValue(), ctx, jndiName);
	    em.put(e.getKey(), o);
	}
    }

    /**
     * Unlike _open, the caller supplies the JNDI context and name, and classname names the Home
     * class itself. The finder is chosen by the runtime class of id, so an Integer id needs
     * findById(Integer); a parameter declared as int or as a supertype would not match. A null id
     * fails with NullPointerException at id.getClass().
     */
    public static Object findById(
        ClassLoader cLoader,
	String classname,
        Object id,
        Context ctx,
        String jndiName
    ) throws EJBException {

        Object bean = null;

        // lookup ejbHome ( for example AddressHome)
        Object objRef = null;
        try {
            objRef = ctx.lookup(jndiName);
        } catch (NamingException e) {
            throw new EJBException(
                "EJBFactory.findById() fail to lookup java:comp/env/ejb/" +
                classname + " : " +
                e.getMessage()
            );
        }
        Class ejbHome = null;
        try {
            ejbHome = cLoader.loadClass(classname);
        } catch (ClassNotFoundException e) {
            throw new EJBException("ClassNotFoundException: " + classname + " " + e.getMessage());
        }
        Object home = PortableRemoteObject.narrow(objRef, ejbHome);
        objRef = null;

        // call findById on the Home instance
        Method finder = null;
        try {
            finder = ejbHome.getMethod("findById", id.getClass());
        } catch (NoSuchMethodException e) {
            throw new EJBException("NoSuchMethodException: " + classname
                    + " findById: " + e.getMessage() + " homeClass=" + ejbHome+ " id=" + id+ "id.getClass()=" + id.getClass() );
        } catch (SecurityException e) {
            throw new EJBException("SecurityException: " + classname
                    + "Home findById: " + e.getMessage());
        }

        try {
            bean = finder.invoke(home, id);
        } catch (IllegalAccessException e) {
            throw new EJBException(
	        "IllegalAccessException: " + classname
                + " findById, id = " + id + " : " + e.getMessage()
            );
        } catch (IllegalArgumentException e) {
	    throw new EJBException("IllegalArgumentException: home = " + home
				   + " id = " + id + " class=" + classname
		    + "Home findById, id = " + id + " : " + e.getMessage()
	    );
        } catch (InvocationTargetException e) {
            throw new EJBException("InvocationTargetException: " + classname
                    + " findById, id = " + id + " : "
                    + e.getMessage());
        }
        return bean;
    }

    /**
     * Finds the bean exactly as findById does, then deletes it by calling remove with the bean's
     * own primary key on the home that the bean reports.
     */
    public static void removeById(
        ClassLoader cLoader,
	String      classname,
        Object      id,
        Context     ctx,
        String      jndiName
    ) throws EJBException {

	// lookup ejbHome object ref
	Object ref = null;
	String identifier = null;
	try {	
	    ref = ctx.lookup(jndiName);
	} catch (NamingException e) {
	    throw new EJBException(
		"EJBFactory._open() fail to lookup java:comp/env/ejb/" 
		+ identifier + " : " 
		+ e.getMessage() 
	    );
	}
	
	Class ejbHome = null;
	try{
	    ejbHome = cLoader.loadClass(classname);
	} catch (ClassNotFoundException e) {
	    throw new EJBException("ClassNotFoundException: " + classname + ": " + e.getMessage());
	}
        Object home = PortableRemoteObject.narrow(ref, ejbHome );
        ref = null;

       // call findById on the Home instance
        Method finder = null;
        try {
            finder = ejbHome.getMethod("findById", id.getClass());
        } catch (NoSuchMethodException e) {
            throw new EJBException("NoSuchMethodException: " + classname
				   + "Home findById: " + e.getMessage() + " homeClass=" + ejbHome+ " id=" + id+ "id.getClass()=" + id.getClass() );
        } catch (SecurityException e) {
            throw new EJBException("SecurityException: " + classname
                    + "Home findById: " + e.getMessage());
        }
	
	EJBObject ejb = null;
	try {
	    // The finder's result must be an EJBObject; any other type fails with a ClassCastException
	    // that is not caught here.
	    ejb = (EJBObject)finder.invoke(home, id);
	} catch (IllegalAccessException e) {
            throw new EJBException(
                "IllegalAccessException: " + classname
                + "Home findById, id = " + id + " : " + e.getMessage()
            );
        } catch (IllegalArgumentException e) {
            throw new EJBException("IllegalArgumentException: home = " + home + " id = " + id
				   + " class=" + classname +  "Home findById, id = " + id + " : " + e.getMessage()
            );
        } catch (InvocationTargetException e) {
            throw new EJBException("InvocationTargetException: " + classname
                    + " findById, id = " + id + " : "
                    + e.getMessage());
        }
	try{
	    // getEJBHome and getPrimaryKey are remote calls too, so a RemoteException may come from
	    // either of them as well as from remove.
	    ejb.getEJBHome().remove(ejb.getPrimaryKey());
	} catch (RemoteException e) {
	    throw new EJBException("Remote exception on removeById: " + e.getMessage());
	} catch (RemoveException e) {
	    throw new EJBException("Remove exception on removeById: " + e.getMessage());
	}
    }


    /**
     * Sets the standard JNDI property keys for the initial context factory and provider URL; if
     * the WebLogic factory class cannot be loaded, the InitialContext constructor throws a
     * NamingException.
     */
    private static Context getWeblogicInitialContext( String providerUrl )
	throws NamingException {

	Properties env = new Properties();

	env.put(
	    "java.naming.factory.initial",
	    "weblogic.jndi.WLInitialContextFactory"
	);

	env.put(
	    "java.naming.provider.url",
	    providerUrl
	);

	return new InitialContext( env );
    }


    /**
     * Loads classname through cLoader and creates an instance with its public no-argument
     * constructor through Class.newInstance, which lets exceptions from the constructor propagate
     * without wrapping them.
     */
    public static Object _new(
        ClassLoader cLoader,
	String classname
    )throws EJBException {

        // load the class to instantiate
        Class ejb = null;
        try {
            ejb = cLoader.loadClass(classname);
        } catch (ClassNotFoundException e) {
            throw new EJBException(
                "ClassNotFoundException in EJBFactory._new: " +
                classname + ": " +
                e.getMessage()
            );
        }
        try {
            return ejb.newInstance();
        } catch (InstantiationException e) {
            throw new EJBException(
                "in EJBFactory._new InstantiationException: " +
                classname + 
                e.getMessage()
            );
        } catch (IllegalAccessException e) {
            throw new EJBException(
                "in EJBFactory._new IllegalAccessException: " +
                classname + 
                e.getMessage()
            );
        }
    }


    /**
     * Builds the EJB object matching an object handle.
     * @param db  EJBDB
     * @param oh  ObjectHandle
     * @return CacheGeneratedEJBObject
     */
    public static CacheGeneratedEJBObject getNewEJBObject(EJBDB db, ObjectHandle oh ) {
	// With a null URL, the object branch opens beans through the default InitialContext.
	return getNewEJBObject( db, oh, null );
    }

    /**
     * Asks the stored procedure for the EJB class name and type that match oh's Cache class, then
     * builds the EJB. Type 1 opens the existing bean by oh's id through _open; type 2 creates the
     * EJB class and fills it from oh with serialLoad. A null oh, or any other type, returns null,
     * and the type holder starts at 3 so that an unchanged holder reaches neither branch.
     */
    public static CacheGeneratedEJBObject getNewEJBObject( EJBDB db, ObjectHandle oh, String weblogicUrl ) {
	CacheGeneratedEJBObject ro = null;
	if( oh != null ) {
	    // look up the EJB class name and its type for the Cache class
	    StringHolder cacheClassName = new StringHolder("");
	    IntegerHolder classType = new IntegerHolder( new Integer(3) );
	    try {
		// The class name taken from oh is the lookup key, and the results come back through the
		// two holder arguments.
		StoredProc.getEJBClassName(db.con, oh._className( new Boolean( true )), cacheClassName, classType);
	    }catch(CacheException cce) {
		// The full Cache trace is logged and also appended to the EJBException message, so the
		// caller receives it as well.
		StringWriter swException = new StringWriter();
		cce.printFullTrace(swException);
		Log.logerror("CacheException, printFullTrace:"+swException.toString());
		Log.logerror("CacheException"+cce.getMessage());
		throw(new EJBException(cce.getMessage()+":"+swException.toString()));
	    }
	    if(classType.value.intValue() == 1) { // object
		// Type 1 needs oh to be a Persistent, or the cast throws ClassCastException; its id,
		// converted to a string, becomes the primary key.
		Persistent o = (Persistent)oh;
		String pk = null;
		try {
		    pk = o.getId().toString();
		}catch(CacheException cce) {
		    StringWriter swException = new StringWriter();
		    cce.printFullTrace(swException);
		    Log.logerror("CacheException, printFullTrace:"+swException.toString());
		    Log.logerror("CacheException "+cce.getMessage());
		    throw(new EJBException(cce.getMessage()+":"+swException.toString()));
		}
		// db.db must be a SysDatabase, whose class loader resolves the generated EJB, key and home
		// classes.
		ro = (CacheGeneratedEJBObject)_open(((SysDatabase)db.db).getClassLoader(), cacheClassName.value, pk,weblogicUrl );
	    }
	    if(classType.value.intValue() == 2) { // serial
		Object st = _new(((SysDatabase)db.db).getClassLoader(),cacheClassName.value);
		((CacheSerial)st).serialLoad(db, oh);
	        ro = (CacheGeneratedEJBObject)st;
	    }
	}
        return ro;    
    }

    /**
     * Maps an EJB back to a Cache object handle. A CachePersistent bean is resolved through its
     * primary key's getCacheObject on db.db. A CacheSerial bean gets a new Cache object that
     * serialStore fills from the bean. A null bean, or one of neither kind, gives null.
     */
    public static ObjectHandle getNewObjectHandle(EJBDB db, CacheGeneratedEJBObject o) throws EJBException {
	Method m = null;
	ObjectHandle rv = null;
	if(o == null) return rv;
	// check if is a EJB
	if(!(o instanceof CacheGeneratedEJBObject))
	    throw new EJBException("obj not instanceof CacheGeneratedEJBObject");

	if(o instanceof CachePersistent) {
	    Class c = o.getClass();
	    // get the method getPrimaryKey
	    try {
		// getPrimaryKey is looked up by reflection, and its result must be a CachePrimaryKey or
		// the casts below fail.
		m = c.getMethod("getPrimaryKey");
	    } catch (NoSuchMethodException e) {
		Log.logerror("getPrimaryKey does not exist on _class");
		throw new EJBException(e.getMessage());
	    } catch (SecurityException e) {
		Log.logerror("SecurityException in getting getPrimaryKey on _class");
		throw new EJBException(e.getMessage());
	    }
	    // invoke method getPrimaryKey
	    try {
		((CachePrimaryKey)m.invoke(o)).getCacheClass();
		rv = ((CachePrimaryKey)m.invoke(o)).getCacheObject(db.db);
	    } catch (IllegalAccessException e) {
		Log.logerror("IllegalAccessException in invoking getPrimaryKey on class");
		throw new EJBException(e.getMessage());
	    } catch (IllegalArgumentException e) {
		Log.logerror("IllegalArgumentException in invoking getPrimaryKey on class");
		throw new EJBException(e.getMessage());
	    } catch (InvocationTargetException e) {
		Log.logerror("InvocationTargetException in invoking getPrimaryKey on class");
		throw new EJBException(e.getMessage());
	    }catch(CacheException cce) {
		StringWriter swException = new StringWriter();
		cce.printFullTrace(swException);
		Log.logerror("CacheException, printFullTrace:"+swException.toString());
		Log.logerror("CacheException "+cce.getMessage());
		throw(new EJBException(cce.getMessage()+":"+swException.toString()));
	    }
	}
	// The two instanceof checks are independent, so a bean of both kinds would end with the handle
	// from this serial branch.
	if(o instanceof CacheSerial) { // serial type
	    try {
		// _newCacheObject creates the Cache object. serialStore then runs outside the try, so
		// anything it throws propagates without being wrapped.
		rv = ((CacheSerial)o)._newCacheObject(db);
	    } catch(CacheException cce) {
		StringWriter swException = new StringWriter();
		cce.printFullTrace(swException);
		Log.logerror("CacheException, printFullTrace:"+swException.toString());
		Log.logerror("CacheException "+cce.getMessage());
		throw(new EJBException(cce.getMessage()+":"+swException.toString()));
	    }
	    ((CacheSerial)o).serialStore(db, rv);
	}
	return rv;
    }

    Object GetEmbedded(Class cls, Object embId, QuickStatement qs, String aHandleNames[]) throws SQLException { return null; }

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, an Error that callers do not have to
    * declare or catch.
    */
   static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(
		classnotfoundexception.getMessage()
	    );
	}
    }
}
