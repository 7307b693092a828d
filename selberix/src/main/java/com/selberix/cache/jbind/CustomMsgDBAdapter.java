package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.StreamHelper;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.Oid;
import com.selberix.objects.SystemError;

import java.io.InputStream;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Turns each object operation into a two-byte message code plus a SysList payload, sends it over
 * the JDBC connection, and returns the raw reply bytes. SQLExceptions are wrapped in Cache
 * exceptions that name the class, oref or id involved.
 */
class CustomMsgDBAdapter extends JDBCAdapter implements DBAdapter 
{
    private double mVersion; // version of this adapter
    static final double mVersionStable    = 2.09D;
    static final double mVersionNewProt   = 2.18D;
    static final double mVersionNoOid     = 2.18D;
    static final double mVersionWithOid   = 2.16D;

    boolean mNewServer = false;

    public boolean isNewServer()
    { 
        return mNewServer; 
    }

    public final double getVersion()
    {
        return mVersion;
    }

    public Connection getConnection()
    {
        return mConnection;
    }
    
    private static final byte[] EMPTY_BYTE_ARRAY    = new byte[0];

    private boolean mIsUnicode;
    private String  mServerLocale;
    
    // flags for argument types for arguments
    private static final int TYPE_LIT       = 4;
    private static final int TYPE_VOID      = -1;
    private static final int TYPE_OBJ       = 0;
    private static final int TYPE_LVC       = 12;

    public CustomMsgDBAdapter(Connection connection)
        throws CacheException 
    {
        super(connection);

        // Unicode mode and locale are read once here and reused for every later setServerLocale
        // call.
        mIsUnicode = myConnection().isServerUnicode();
        mServerLocale = myConnection().getServerLocale();
        
        // The protocol version picks the adapter version: 32 or higher gives mVersionNewProt and
        // marks the server as new, and anything lower gives mVersionWithOid. Both values are fixed
        // for the lifetime of the adapter.
        if (myConnection().getProtocolVersion() >= 32) {
            mVersion = mVersionNewProt;
            mNewServer = true;
        }
        else {
            mVersion = mVersionWithOid;
            mNewServer = false;
        }
    }

    /**
     * Every server call goes through this cast. A connection from another JDBC driver fails here
     * as a CacheServerException rather than a raw ClassCastException.
     */
    private CacheConnection myConnection()
        throws CacheServerException
    {
        try { return (CacheConnection)mConnection; }
        catch (ClassCastException cce) {
            throw new CacheServerException(cce, "Unrecognized JDBC driver");
        }
    }

    // implements DBAdapter
    public CallableStatement prepareCall(String statementData)
        throws CacheServerException 
    {
        return prepareCall(mConnection, statementData);
    }

    public Statement createStatement()
        throws CacheException 
    {
        try {
            return mConnection.createStatement();
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to create SQL statement.");
        }
    }

    public PreparedStatement prepareStatement(String statementData)
        throws CacheServerException 
    {
        try {
            return mConnection.prepareStatement(statementData);
        } catch (SQLException e) {
            throw new CacheServerException(sqlErrorText("Failed to prepare SQL statement: "+statementData, e));
        }
    }


// ----------------------------------------------------------------------------

	// sharedConnection     Not sent to the server.
	// mode                 Sent to the server with the adapter version.
    public byte[] initDb(boolean sharedConnection, int mode)
        throws CacheException 
    {
        try {
            final byte[] initMessage = { 'B', '0' };
    
            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();
    
            // adapter version
            SysListProxy.setDouble(list, mVersion + .001);
            SysListProxy.setInteger(list, mode);
            // This flag and the next are always true; the caller cannot turn them off.
            SysListProxy.setBoolean(list, true); // return node info on initialization
            // return status
            SysListProxy.setBoolean(list, true);
    
            // send the message through the low-level code
            return sendCustomMessage(initMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
		throw new CacheServerException(e, "Failed to initialize database connection");
	}
    }


    // getNode and mode are not sent; instanceData is sent to the server as is.
    public byte[] destroyDb(boolean getNode, int mode, byte[] instanceData)
        throws CacheServerException
    {
        try {

            final byte[] destroyMessage = { 'B', '1' };

            // send the message through the low-level code
            return sendCustomMessage(destroyMessage, instanceData);
        } catch (SQLException sqle) {
            throw new CacheServerException(sqle, "Failed to close database connection");
        }
    }

    /**
     * Writes the arguments in the first layout: a flag, the argument count, and the stuffed
     * values. Then it writes the keyword indices and the count and one-based positions of the
     * object-typed arguments. Field order is fixed, and the server reads the fields back in this
     * order.
     */
    private static void stuffArgs1(Object list, Dataholder[] args, int[] keywordParams, boolean checkArgs)
        throws SQLException, CacheException 
    {
        SysListProxy.setBoolean(list, checkArgs);
        SysListProxy.setInteger(list, args.length);  // Number of arguments
        for (int i = 0; i < args.length; i++)
        {
            args[i].stuff(list);                 // Stuff value
        }
        SysListProxy.setInteger(list, keywordParams.length);    // number of keyword parameters
        for (int i=0; i < keywordParams.length; i++) {
            SysListProxy.setInteger(list, keywordParams[i]);
        }
        // The argument list is scanned twice: once to count the object-typed arguments and once to
        // emit their positions. Both loops must use the same type test, or the count will not
        // match the indices that follow it.
        int num = 0;
        // This must stay in step with the type test in the loop below it.
        for (int i = 0; i < args.length; i++) {
            if (args[i].getType() == 512 ||
                args[i].getType() == 1026) {

                num += 1;
            }
        }
        SysListProxy.setInteger(list, num);                     // number of indices of Cache Objects
        // Each matching argument's one-based position is written after the count, so the server
        // gets the count first and then exactly that many indices. With three arguments where only
        // the second is object-typed, the tail is 1, 2.
        for (int i = 0; i < args.length; i++) {
            if (args[i].getType() == 512 ||
                args[i].getType() == 1026) {

                SysListProxy.setInteger(list, i+1);
            }
        }
    }

    /**
     * Writes the arguments in the second layout: a return type, then for each argument a type tag
     * (TYPE_OBJ or TYPE_LIT) followed by its value, then the keyword indices. Unlike the first
     * layout, object positions are not listed separately because every value carries its own tag.
     */
    private static void stuffArgs2(Object list, Dataholder[] args, int[] keywordParams, boolean objectReturn, boolean hasReturn)
        throws SQLException, CacheException 
    {

        // When there is no return value, TYPE_VOID is sent regardless of objectReturn.
        if (hasReturn) {
            SysListProxy.setInteger(list, objectReturn ? TYPE_OBJ : TYPE_LIT);  // return type
        } else {
            SysListProxy.setInteger(list, TYPE_VOID);  // return type
        }

        SysListProxy.setInteger(list, args.length);  // Number of arguments
        for (int i = 0; i < args.length; i++)
        {
            int t;
            // object-typed dataholders (types 512 and 1026) are sent as objects
            if (args[i].getType() == 512 ||
                args[i].getType() == 1026) {

                t = TYPE_OBJ;
            } else {
                t = TYPE_LIT;
            }

            // The tag has to come before the value so the server knows how to read the value that
            // follows it.
            SysListProxy.setInteger(list, t);
            args[i].stuff(list);                 // Stuff value
        }
        SysListProxy.setInteger(list, keywordParams.length);    // number of keyword parameters
        for (int i=0; i < keywordParams.length; i++) {
            SysListProxy.setInteger(list, keywordParams[i]);
        }
    }

    // type:                The class name
    // method:              The method name
    // keywordParams:       A zero-based array of keyword param indexes
    // paramValues:         An array of parameter values as dataholders
    // isFunction:          A boolean of whether i'm a function/procedure
    // isInstance:          A boolean of whether i'm an instance method
    // 			oref:   The object reference
    // 			dest:   An exterior structure to which the arguments are appended
    // protocolVersion:     The protocol which we use to destuff our arguments
    public byte[] runMethod(int oref, String type, String method, int[] keywordParams, Dataholder[] paramValues,
                            boolean isFunction, byte[] dest, boolean isInstance, int protocolVersion)
        throws CacheException 
    {
        try {
            // Functions and procedures use different message codes; isFunction also decides
            // whether stuffArgs2 declares a return type.
            final byte[] methodMessage = (isFunction) ? new byte[]{'B','7'} : new byte[]{'B','8'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(dest, false);
            // This must run before any set call, or the new fields would land inside dest instead
            // of after it.
            SysListProxy.skipAll(list);

            // The locale marker is written first so that the strings after it are encoded to match
            // the server's Unicode mode and locale.
            SysListProxy.setServerLocale(list, mIsUnicode, mServerLocale);

            SysListProxy.setInteger(list, oref);
            SysListProxy.setString(list, type);
            SysListProxy.setString(list, method);

            // The layout depends on the caller's protocolVersion and not on this adapter's
            // mVersion. Only 1 and 2 are accepted, and any other value fails before anything is
            // sent.
            switch (protocolVersion) {
                case 1:
                stuffArgs1(list, paramValues, keywordParams, isInstance);
                break;
                case 2:
                stuffArgs2(list, paramValues, keywordParams, isInstance, isFunction);
                break;
                default:
                throw new SystemError(new StringBuffer().append("Uknown protocol for arguments: ").append(protocolVersion).toString());
            }

            // send the message through the low-level code
            return sendCustomMessage(methodMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException sqle) {
            throw new CacheServerException(sqle, new StringBuffer()
                    .append("Failed to run method ").append(method)
                    .append(" on object <").append(type).append(">.")
                    .append(oref).toString());
        }
    }

    // Run method "method" of the class "className" and return the result.
    // className:           The class name
    // methodName:          The method name
    // keywordParams:       A zero-based array of keyword param indexes
    // paramValues:         An array of parameter values as dataholders
    // isFunction:          A boolean of whether i'm a function/procedure
    public byte[] runMethodRO(String className, String methodName, int[] keywordParams, Dataholder[] paramValues,
                              boolean isFunction)
        throws CacheException 
    {
        try {
            final byte[] methodMessage = new byte[]{'L','E'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();

            SysListProxy.setServerLocale(list, mIsUnicode, mServerLocale);
            // A -1 in the oref slot keeps this field layout the same as runMethod's, which has no
            // object instance here.
            SysListProxy.setInteger(list, -1);
            SysListProxy.setString(list, className);
            SysListProxy.setString(list, methodName);

            // hasReturn is always true here, so a return type is always declared. isFunction only
            // chooses between TYPE_OBJ and TYPE_LIT.
            stuffArgs2(list, paramValues, keywordParams, isFunction, true);
    
            // send the message through the low-level code
            return sendCustomMessage(methodMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException sqle) {
            throw new CacheServerException(sqle, new StringBuffer()
                    .append("Failed to run class method ").append(methodName)
                    .append(" on class ").append(className).toString());
        }
    }

    // Delete the object covered by the object handle.
    // oid:       The oid of the object to delete
    // level:     How far from oref we're to take this deletion
    public byte[] deleteObj(byte[] oid, int level)
        throws CacheException 
    {
        try {
            // Any negative level becomes 1; zero is passed through unchanged.
            if (level < 0) {
                level = 1;    // default level
            }

            final byte[] deleteMessage = new byte[]{'B','A'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();

            SysListProxy.setByte(list, oid);
            SysListProxy.setInteger(list, level);

            // send the message through the low-level code
            return sendCustomMessage(deleteMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            // The oid is parsed only to build the error text. If the oid is malformed, parsing can
            // itself fail and hide the SQLException.
            Oid _oid = new Oid(oid);
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to delete object of class ")
                    .append(_oid.getClassName()).append(" with id ").append(_oid.getId()).toString());
        }
    }

    // object:        The object structure as a binary
    // level:         How far from oref we're to take this open
    // concurrency:   The concurrency to open with
    // context:       The encompassing context
    public byte[] openObj(byte[] object, int level, int concurrency, byte[] context)
        throws CacheException 
    {
        try {
            // Any negative level is replaced by 1. Zero and positive values are sent as given.
            if (level < 0) {
                level = 1;    // default level
            }

            final byte[] openMessage = new byte[]{'B','9'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(context);
            SysListProxy.skipAll(list);

            SysListProxy.setByte(list, object);
            SysListProxy.setInteger(list, level);
            SysListProxy.setInteger(list, concurrency);
    
            // send the message through the low-level code
            return sendCustomMessage(openMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            // The object bytes are decoded as an Oid only for the message, so the text shows a
            // class name and id instead of raw bytes.
            Oid oid = new Oid(object);
            throw new CacheServerException(e, new StringBuffer()
                .append("Failed to open object of class ").append(oid.getClassName())
                .append(" with id ").append(oid.getId()).toString());
        }
    }

    // type   :    The class name
    // id     :    id of an instance
    public byte[] openIdObj(String type, String id, int level, int concurrency, byte[] context)
        throws CacheException 
    {
        try {
           // Negative levels default to 1, the same as openObj.
           if (level < 0) {
                level = 1;    // default level
            }

            final byte[] openIdMessage = new byte[]{'B','G'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(context);
            SysListProxy.skipAll(list);
            SysListProxy.setString(list, type);
            SysListProxy.setString(list, id);
            SysListProxy.setInteger(list, level);
            SysListProxy.setInteger(list, concurrency);
    
            // send the message through the low-level code
            return sendCustomMessage(openIdMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to open object by id of class ")
                    .append(type).append(" with id ").append(id).toString());
        }
    }

	// context      : encompassing context
	// oref         : object reference of object
	// propertyName : name of property to get
	// returnOref   : true if we want oref of result
	public byte[] getProperty(byte[] context, int oref, String propertyName, boolean returnOref)
        throws CacheException 
    {
        // A null context is rejected before anything is sent. The other context-based calls have
        // no such check.
        if (context == null) throw new SystemError("Data is null!");
        try {
            final byte[] getMessage = new byte[]{'B','H'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(context);
            SysListProxy.skipAll(list);

            SysListProxy.setInteger(list, oref);
            SysListProxy.setString(list, propertyName);
            SysListProxy.setBoolean(list, returnOref);

            // send the message through the low-level code
            return sendCustomMessage(getMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to get property ").append(propertyName)
                    .append(" of oref ").append(oref).toString());
        }
    }

    // context      : encompassing context
    // oref         : object reference of object
    // propertyName : name of property to set
    // isOref       : true if we're passing an oref
    // value        : the dataholder which mediates the value
    public byte[] setProperty(byte[] context, int oref, String propertyName, boolean isOref, Dataholder value)
        throws CacheException 
    {
        try {
            final byte[] setMessage = new byte[]{'B','I'};
    
            Object list = SysListProxy.createSysList(context);
            SysListProxy.skipAll(list);

            // Unlike getProperty, this sends a locale marker, because the stuffed value may
            // contain strings.
            SysListProxy.setServerLocale(list, mIsUnicode, mServerLocale);
            SysListProxy.setInteger(list, oref);
            SysListProxy.setString(list, propertyName);
            SysListProxy.setBoolean(list, isOref);

            // The value goes last, after the oref, name and isOref flag, matching the fixed field
            // order.
            value.stuff(list);

            // send the message through the low-level code
            return sendCustomMessage(setMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to set property ").append(propertyName)
                    .append(" of oref ").append(oref).toString());
        }
    }

    // Increase reference count of the given object
    // oref      : Oref of an object
    public void increaseServerReferenceCount(int oref)
        throws CacheException 
    {
        try {
            final byte[] incMessage = new byte[]{'B','5'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();
    
            SysListProxy.setInteger(list, oref);

            // send the message through the low-level code
            sendCustomMessage(incMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to increase reference count for oref ")
                    .append(oref).toString());
        }
    }

    /**
     * This oid-based variant is not supported by this adapter and always throws.
     */
    public void increaseServerReferenceCount(byte[] oid)
        throws CacheException 
    {
        throw new SystemError("Server version does not support this call");
    }

    // Decrease reference count of the given object by count
    // oref      oref of the object
    // count     the number by which we should decrease
    public void decreaseServerReferenceCount(int oref, int count)
        throws CacheException 
    {
        try {
            final byte[] decMessage = new byte[]{'B','6'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();
    

            SysListProxy.setInteger(list, oref);
            SysListProxy.setInteger(list, count);

            // send the message through the low-level code
            sendCustomMessage(decMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to decrease reference count for oref ")
                    .append(oref).append(" by ").append(count).toString());
        }
    }

    /**
     * Always throws; use the oref-based overload with a count instead.
     */
    public byte[] decreaseServerReferenceCount(byte[] oid)
        throws CacheException 
    {
        throw new SystemError("Server version does not support this call");
    }
    
	// Get the from through to of elements 
	// of the list object
	// oref
	// from - from
	// to - to
	public byte[] getListElements(int oref, int from, int to)
        throws CacheException 
    {
        try {
            final byte[] getListMessage = new byte[]{'M', '1'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();

            SysListProxy.setInteger(list, oref);
            SysListProxy.setInteger(list, from);
            SysListProxy.setInteger(list, to);

            // send the message through the low-level code
            return sendCustomMessage(getListMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to get elements of list with oref ")
                    .append(oref).toString());
        }
    }
    
	// oref        An integer which  oref of destination list object
	// s           The new elements to add (order has meaning)
	public void putListElements(int oref, Collection s)
        throws CacheException 
    {
        try {
            final byte[] putMessage = new byte[]{'M', '5'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();

            SysListProxy.setInteger(list, oref);
            // The size is written before the elements. The iteration must produce exactly size()
            // items, so the collection must not change during the loop.
            SysListProxy.setInteger(list, s.size());

            for (Iterator i = s.iterator(); i.hasNext(); ) {
                Object value = i.next();
                // Each element is wrapped by type at send time, and the order follows the
                // collection's iterator.
                final Dataholder dataholder = Dataholder.create(value);
                dataholder.stuff(list);
            }

            // send the message through the low-level code
            sendCustomMessage(putMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to add elements to list with oref ")
                    .append(oref).toString());
        }
    }

    /**
     * The list argument must already be a SysList; it is sent without any header fields.
     */
    public byte[] putObjListElements(Object s)
        throws CacheException
    {
        try {
            final byte[] putMessage = new byte[]{'M', '7'};

            // send the message through the low-level code
            return sendCustomMessage(putMessage, SysListProxy.getBinaryData(s));
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to add elements to list.");
        }
    }

	// Get count of elements from index of array
	// oref		An object reference to our parent oref object
	// propertyName	The property name of the array
	// from		Zero-based index of first
	public byte[] getArrayElements(int oref, String propertyName, int from, int elements)
        throws CacheException 
    {
        try {
            final byte[] getArrayMessage = new byte[]{'M', '2'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();

            SysListProxy.setInteger(list, oref);
            SysListProxy.setString(list, propertyName);
            SysListProxy.setInteger(list, from);
            SysListProxy.setInteger(list, elements);

            // send the message through the low-level code
            byte[] reply = sendCustomMessage(getArrayMessage, SysListProxy.getBinaryData(list));
            // Unlike the other getters, this one unwraps the reply: it returns the first byte
            // field of the reply list rather than the raw reply.
            return SysListProxy.getByte(SysListProxy.createSysList(reply));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to get elements of array with oref ")
                    .append(oref).toString());
        }
    }

    public byte[] getObjectListElements(byte[] oid, int oref, int from, int to)
        throws CacheException
    {
        try {
            final byte[] getListMessage = new byte[]{'M', '3'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(oid);
            SysListProxy.skipAll(list);

            SysListProxy.setInteger(list, oref);
            SysListProxy.setInteger(list, from);
            SysListProxy.setInteger(list, to);

            // send the message through the low-level code
            return sendCustomMessage(getListMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
        	throw new CacheServerException(e, new StringBuffer()
                	.append("Failed to get elements of list with oref ")
                	.append(oref).toString());
        }
    }
    
    public byte[] getObjectArrayElements(byte[] oid, int oref, String propertyName, int from, int elements)
        throws CacheException
    {
        try {
            final byte[] getArrayMessage = new byte[]{'M', '4'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(oid);
            SysListProxy.skipAll(list);

            SysListProxy.setInteger(list, oref);
            SysListProxy.setString(list, propertyName);
            SysListProxy.setInteger(list, from);
            SysListProxy.setInteger(list, elements);
    
            // send the message through the low-level code
            return sendCustomMessage(getArrayMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to get elements of array with oref ")
                    .append(oref).toString());
        }
    }

	// Add given elements to given array
	// oref
	// s - elements to add (value and its index)
	public void putArrElements(int oref, Map s)
        throws CacheException 
    {
        try {
            final byte[] putMessage = new byte[]{'M', '6'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();
            SysListProxy.setInteger(list, oref);
            // Each map entry becomes two fields, value first and then key. An entry count of 2
            // therefore produces four stuffed fields after the size.
            SysListProxy.setInteger(list, s.size());
            
            Set entries = s.entrySet();
            for (Iterator i = entries.iterator(); i.hasNext(); ) {
                Map.Entry en = (Map.Entry) i.next();

                Object value = en.getValue();
                // The value comes before its key; reversing this would swap index and element on
                // the server side.
                Dataholder dh = Dataholder.create(value);
                dh.stuff(list);

                Object key = en.getKey();
                dh = Dataholder.create(key);
                dh.stuff(list);
            }
            // send the message through the low-level code
            sendCustomMessage(putMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, new StringBuffer()
                    .append("Failed to put elements into array with oref ")
                    .append(oref).toString());
        }
    }

    public byte[] putObjArrElements(Object list)
        throws CacheException
    {
        try {
            final byte[] putMessage = new byte[]{'M', '8'};
            // send the message through the low-level code
            return sendCustomMessage(putMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheServerException(e, "Failed to add elements to list.");
        }
    }
    
    
    // context           The context in which the request arises.
    // command           The transaction control command to execute.
    public byte[] transactionControl(byte[] context, int command)
        throws CacheException 
    {
        try {
            final byte[] transactionMessage = new byte[]{'B','B'};
	        
	        // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(context);
            SysListProxy.skipAll(list);
    
            SysListProxy.setInteger(list, command);
    
            // send the message through the low-level code
            return sendCustomMessage(transactionMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            // A failure here is wrapped in SystemError rather than CacheServerException.
            throw new SystemError(e, "Failed to issue transaction control command");
        }
    }

    // Given a serialized status, decompose it into a properly formatted error message
    public byte[] decomposeStatus(byte[] statusBytes)
        throws CacheException 
    {
        try {
            final byte[] statusMessage = new byte[]{'B','J'};
        
            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();
    
            SysListProxy.setByte(list, statusBytes);
            // An empty string is sent as the second field after the status bytes.
            SysListProxy.setString(list, "");
    
            // send the message through the low-level code
            return sendCustomMessage(statusMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new SystemError(e, "Failed to decompose status");
        }
    }

	/**
	 * The length is passed through to StreamHelper unchanged, and SQL failures become
	 * CacheException.
	 */
	public void sendBinaryStream(String oref, InputStream input,int length) throws CacheException {
try{
		StreamHelper.sendBinaryStream(myConnection(),oref,input,length);
		}
catch (SQLException sqle) {
		throw new CacheException(sqle,"Failed to write binary stream with oref "+oref);
      	}
	}

	public void sendCharacterStream(String oref, Reader reader, int length) throws CacheException {
try{
		StreamHelper.sendCharacterStream(myConnection(),oref,reader,length);
		}
catch (SQLException sqle) {
		throw new CacheException(sqle,"Failed to write binary stream with oref "+oref);
    	}
	}

	public byte[] bulkLoad(byte[] context, String className, String query,
                           Object[] params)
        throws CacheException 
    {
        try {
            final byte[] bulkLoadMessage = new byte[]{'M', '9'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList(context);
            SysListProxy.skipAll(list);

            SysListProxy.setString(list, className);
            SysListProxy.setString(list, query);
            // A null params array is sent as a count of 0, the same as an empty array.
            if (params != null) {
                SysListProxy.setInteger(list, params.length);
                for (int i = 0; i < params.length; i++) {
                    SysListProxy.setObject(list, params[i]);
                }
            } else {
                SysListProxy.setInteger(list, 0);
            }
            return sendCustomMessage(bulkLoadMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheException(e, new StringBuffer()
                    .append("Failed to load objects of class ")
                    .append(className).append(" by query \"").append(query).append("\"").toString());
        }
    }

	public byte[] bulkLoadRO(String className, String query, Object[] params)
        throws CacheException 
    {
        try {
            final byte[] bulkLoadMessage = new byte[]{'L', 'Q'};

            // create a binary structure to send as an argument
            Object list = SysListProxy.createSysList();
            SysListProxy.setString(list, className);
            SysListProxy.setString(list, query);
            // Same null handling as bulkLoad, but without a context prefix.
            if (params != null) {
                SysListProxy.setInteger(list, params.length);
                for (int i = 0; i < params.length; i++) {
                    SysListProxy.setObject(list, params[i]);
                }
            } else {
                SysListProxy.setInteger(list, 0);
            }
            return sendCustomMessage(bulkLoadMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheException(e, new StringBuffer()
                    .append("Failed to load objects of class ")
                    .append(className).append(" by query \"").append(query).append("\"").toString());
        }
    }

    public byte[] loadReadOnly(String className, String id)
        throws CacheException 
    {
        try {
            final byte[] loadROMessage = new byte[]{'L', 'I'};

            Object list = SysListProxy.createSysList();
            SysListProxy.setString(list, className);
            SysListProxy.setString(list, id);
	        return sendCustomMessage(loadROMessage, SysListProxy.getBinaryData(list));
        } catch (SQLException e) {
            throw new CacheException(e, new StringBuffer()
                    .append("Failed to load object of class ")
                    .append(className).append(" and id = ").append(id).toString());
        }
    }

    public byte[] loadReadOnly(String className, byte[] oid)
        throws CacheException 
    {
        try {
            final byte[] loadROMessage = new byte[]{'L', 'O'};

            Object list = SysListProxy.createSysList();
            SysListProxy.setString(list, className);
            SysListProxy.setByte(list, oid);
            return sendCustomMessage(loadROMessage, SysListProxy.getBinaryData(list));
        }
        catch (SQLException e) {
            throw new CacheException(e, new StringBuffer()
                    .append("Failed to load object of class ")
                    .append(className).append(" and oid = ").append(new Oid(oid)).toString());
        }
    }

    /**
     * Not supported here; always throws.
     */
    public void fillInput(byte[] data)
        throws CacheException 
    {
        throw new SystemError("Server version does not support this call");
    }

    /**
     * Not supported here; always throws.
     */
    public byte[] getOutput()
        throws CacheException 
    {
        throw new SystemError("Server version does not support this call");
    }

    public boolean isConnectionClosed()
        throws CacheServerException
    {
        // A null connection counts as closed instead of throwing.
        if (mConnection == null) return true;
        try {
            return mConnection.isClosed();
        } catch (SQLException e) {
            throw new CacheServerException(e);
        }
    }

    // stuff a custom message and handle profiling
    // msg      The two-byte code to send to sendCustomMessage
    // data     The data, as SysList binary data
	private byte[] sendCustomMessage(byte[] msg, byte[] data)
        throws SQLException, CacheServerException
    {
        // Without profile flags, no per-slot counters are updated.
        int profLen = mProfileFlag != null ? mProfileFlag.length : 0;

        // Timing is in milliseconds, so very fast calls can add 0.
        long start = System.currentTimeMillis();
        byte[] arr = myConnection().sendCustomMessage(msg, data);
        long end = System.currentTimeMillis();

        mNumCalls++;
        mElapsedTime += (end - start);

        for (int i = 0; i < profLen; i++) {
            if (mProfileFlag[i]) {
                mNumCallsArray[i] += 1;
                mElapsedTimeArray[i] += (end - start);
            }
        }

        return arr;
    }

    // Convert an oldstyle type to a newstyle type
    private static int oldType2newType(int oldType)
    {
        switch (oldType)
        {
            case 0: return TYPE_LIT;
            case 1: return TYPE_OBJ;
            case 3: return TYPE_VOID;
            default:
            throw new IllegalArgumentException(new StringBuffer().append("Unknown type: ").append(oldType).toString());
        }
    }
}
