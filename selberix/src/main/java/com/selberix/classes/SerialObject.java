/*
 * Java proxy for server serial objects, which are stored inside their containing objects. Opening
 * depends on the connection: a JBindDatabase runs %Open on the server, and any other Database
 * deserializes the oid bytes on the client. Serialization splits the same way. JBind runs
 * %SerializeObject on the server and checks its status, while other connections fill a list
 * through the proxy's getSerialState. Server methods receive their arguments as Dataholder arrays.
 * An outargs entry names an argument position whose updated value comes back in the returned
 * array.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Oid;
import com.selberix.objects.OidHolder;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

/**
* This superclass defines the behavior
*  of members of a collection of object types that do not manage
*  their own storage.
*  The objects in this collection are embedded within the
*  definitions of other classes, and their member data is stored
*  in their entirety within the storage assigned for other classes.
*/
public class SerialObject extends RegisteredObject implements Serializable

{
	/**
	* Opens on the client the serial object deserialized from <i>data</i>.
	*/
	public static SerialObject open(Database _d, byte data[])
		throws CacheException
    {
        // Deserializes the bytes into a CacheObject and asks it for its Java wrapper; the cast
        // throws ClassCastException if that wrapper is not a SerialObject.
        CacheObject _cObj = ((SysDatabase)_d).deserializeObject(null,data);
	    return (SerialObject)_cObj.newJavaInstance();
    }

    public static String getCacheClassName()
    {
        return CACHE_CLASS_NAME;
    }
	public CacheClass getCacheClass()
		throws CacheException
    {
        return mInternal.getCacheClass();
    }
    public static void checkAllFieldsValid(Database _self)
		throws CacheException
    {
		// The Class object is looked up once through class$ and then reused from the static field.
		checkAllFieldsValid(_self,CACHE_CLASS_NAME,class$com$selberix$classes$SerialObject == null ? class$com$selberix$classes$SerialObject = class$("com.selberix.classes.SerialObject") : class$com$selberix$classes$SerialObject);
	}
    public static void checkAllMethods(Database _self)
		throws CacheException
    {
		checkAllMethods(_self,CACHE_CLASS_NAME,class$com$selberix$classes$SerialObject == null ? class$com$selberix$classes$SerialObject = class$("com.selberix.classes.SerialObject") : class$com$selberix$classes$SerialObject);
    }

    public SerialObject(CacheObject _oref)
		throws CacheException
    {
        super(_oref);
    }
    public SerialObject(Database _d)
		throws CacheException
    {
        super(((SysDatabase)_d).newCacheObject("%Library.SerialObject"));
    }
    private static String CACHE_CLASS_NAME = "%Library.SerialObject";
	static Class class$com$selberix$classes$SerialObject;
	static Class class$(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /*  Methods  */

    public void _getSwizzleObject()
		throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        // outargs[0] stays 0 here, so no argument is read back, unlike the overload with oref.
        int outargs[] = new int[1];
        mInternal.runInstanceMethod("%GetSwizzleObject",outargs,args,3);
    }
    public void _getSwizzleObject(Integer dummy)
		throws CacheException
    {
        Dataholder args[] = new Dataholder[1];
        int outargs[] = new int[1];
        args[0] = Dataholder.create(dummy);
        mInternal.runInstanceMethod("%GetSwizzleObject",outargs,args,3);
    }
    public void _getSwizzleObject(Integer dummy, OidHolder oref)
		throws CacheException
    {
        Dataholder rtnval[] = null;
        Dataholder args[] = new Dataholder[2];
        int outargs[] = new int[1];
        args[0] = Dataholder.create(dummy);
        args[1] = Dataholder.create(oref.value);
        // Marks the second argument, oref, as by-reference; its updated value is read from
        // rtnval[1].
        outargs[0] = 2;
        rtnval = mInternal.runInstanceMethod("%GetSwizzleObject",outargs,args,3);
        // Replaces the holder's value in place with the Oid the server returned.
        oref.set(rtnval[1].getOid());
    }
    public static String _logicalToOdbc(Database _d)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        // Class method call with no arguments; the server's result is returned as a String.
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"LogicalToOdbc",args,0);
        return rtnval.getString();
    }
    public static String _logicalToOdbc(Database _d, String val)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(val);
        // Sends val as the only argument and returns the server's converted string.
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"LogicalToOdbc",args,0);
        return rtnval.getString();
    }
    public static String _odbcToLogical(Database _d)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"OdbcToLogical",args,0);
        return rtnval.getString();
    }
    public static String _odbcToLogical(Database _d, String val)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(val);
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"OdbcToLogical",args,0);
        return rtnval.getString();
    }

	public static RegisteredObject _open(Database _d, Oid oid)
		throws CacheException
    {

		// A JBind connection opens the object on the server; any other connection deserializes the
		// oid's bytes on the client through open.
		if (_d instanceof JBindDatabase) {
			return openOnServer(_d, oid );
		}
        return open(_d,oid.getData());
    }
	/**
	* Opens on the server the instance of the serial object associated with <i>oid</i>.
	*/
	public static RegisteredObject openOnServer(Database _d, Oid oid)
		throws CacheException
    {
        Dataholder[] dhs = { new Dataholder(oid.getData()) };
        // The oid's data is the only argument to the server's %Open; the returned CacheObject is
        // then wrapped in its Java class.
        Dataholder rtn = _d.runClassMethod(CACHE_CLASS_NAME, "%Open", dhs, 1);
		CacheObject cob = rtn.getCacheObject();
	    return (RegisteredObject)cob.newJavaInstance();
    }

	// Serializes the object on the server; the status is checked and the serialized value returned
	private Dataholder serverSerialize() throws CacheException {

		Dataholder[] args = new Dataholder[1];
        int[] outargs = new int[1];
        // A null placeholder for the by-reference argument named by outargs[0] = 1. After the
        // call, rtnval[0] holds the status and rtnval[1] the serialized value.
        args[0] = Dataholder.create(null);
        outargs[0] = 1;
        Dataholder[] rtnval = mInternal.runInstanceMethod("%SerializeObject",outargs,args,0);

		// The status is passed to parseStatus before rtnval[1] is handed back.
		getDatabase().parseStatus(rtnval[0]);
		return rtnval[1];
	}
	public Oid getOid() throws CacheException {
		// Always serializes on the server, whatever the connection type.
		return(serverSerialize().getOid());

	}
	// 1. Serialize object on Server using JBind connection
	// 2. Serialize using Proxy connection
	public Object  serialize() throws CacheException {

		Object serialState = null;
		if (getDatabase() instanceof JBindDatabase) {

			// On JBind the list comes from the server; the other branch lets the proxy build a new
			// list by passing null.
			serialState = serverSerialize().getSysList();
        } else {	// 2. Serialize using proxy

            serialState = getProxy().getSerialState(null);
		}
		return serialState;
	}

	public byte[] serialize(byte[] buf, int[] retsize )
		throws CacheException
	{
		Object serialState = null;

		if (getDatabase() instanceof JBindDatabase) {

			serialState = serverSerialize().getSysList();
		} else {	// 2. Serialize using proxy
			Object sysList = null;

			// The caller's buffer is wrapped as a list and cleared, so its earlier contents do not
			// end up in the serialized state.
			if (buf != null) { // reuse input buffer

				sysList = SysListProxy.createSysList(buf,false);
				SysListProxy.clearList(sysList);
			}
			else
				sysList = SysListProxy.createSysList();

			serialState = getProxy().getSerialState(sysList);
		}

		// retsize is optional. A null or empty array skips the length report, and otherwise
		// retsize[0] receives the binary length of the state.
		if (retsize != null && retsize.length > 0) {

			retsize[0] = SysListProxy.getBinaryLength(serialState);
		}
		return(SysListProxy.toByteArray(serialState));
	}
}
