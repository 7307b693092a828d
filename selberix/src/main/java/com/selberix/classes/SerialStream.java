package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;
import java.sql.Timestamp;

/**
*  The %SerialStream class provides an additional set of special
*  methods used for managing a serial object as a stream.
*/
public class SerialStream extends SerialObject
    implements Serializable
{

	public static String getCacheClassName()
    {
        return CACHE_CLASS_NAME;
    }
	public CacheClass getCacheClass() throws CacheException
    {
        return mInternal.getCacheClass();
    }
    public static void checkAllFieldsValid(Database _self) throws CacheException
    {
		checkAllFieldsValid(_self,CACHE_CLASS_NAME,class$com$selberix$classes$SerialStream == null ? class$com$selberix$classes$SerialStream = class$("com.selberix.classes.SerialStream") : class$com$selberix$classes$SerialStream);
	}
    public static void checkAllMethods(Database _self) throws CacheException
    {
		checkAllMethods(_self,CACHE_CLASS_NAME,class$com$selberix$classes$SerialStream == null ? class$com$selberix$classes$SerialStream = class$("com.selberix.classes.SerialStream") : class$com$selberix$classes$SerialStream);
    }

    public SerialStream(CacheObject _oref) throws CacheException
    {
        super(_oref);
    }
    public SerialStream(Database _d) throws CacheException
    {

        // _d must be a SysDatabase, or the cast throws ClassCastException. The class name must
        // stay equal to CACHE_CLASS_NAME.
        super(((SysDatabase)_d).newCacheObject("%Library.SerialStream"));
    }
    private static String CACHE_CLASS_NAME = "%Library.SerialStream";
	static Class class$com$selberix$classes$SerialStream;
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

	public static RegisteredObject _open(Database _d, Oid oid) throws CacheException

    {
        // Unlike SerialObject._open, this always opens through openCacheObject on the SysDatabase,
        // whatever the connection type. _d must be a SysDatabase.
        CacheObject _cObj = ((SysDatabase)_d).openCacheObject(CACHE_CLASS_NAME,oid.getData());
	    return (RegisteredObject)_cObj.newJavaInstance();
    }

	/**
	* Copies <i>sourceStream</i> into the current stream and saves it.
	*/
    public void _copyFromAndSave(AbstractStream sourceStream) throws CacheException
    {
        Dataholder args[] = new Dataholder[1];
        if (sourceStream==null)
        {
            // A null source is still sent as an argument, built with Dataholder(2, null), rather
            // than being dereferenced through getOref.
            args[0] = new Dataholder(2,null);
        } else
        {
            args[0] = new Dataholder(sourceStream.getOref());
        }
        mInternal.runInstanceMethod("CopyFromAndSave",args,3);

    }
	/**
	* Deletes the stream identified by the given oid.
	*/
    public static void _deleteStream(Database _d, Oid sqlStreamOidId) throws CacheException
    {
        Dataholder args[] = new Dataholder[1];
        // The Oid is wrapped directly, so no stream instance needs to be opened in order to delete
        // it.
        args[0] = new Dataholder(sqlStreamOidId);

        _d.runClassMethod(CACHE_CLASS_NAME,"DeleteStream",args,3);

    }
	/**
	* Writes buffered data to the current stream. This method has no effect if no
	* buffered data is waiting to be written.
	*/

    public void _flush() throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        mInternal.runInstanceMethod("Flush",args,3);
    }
	/**
	* This method returns the stream identifier.
	*/
    public String _getStreamId() throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        rtnval = mInternal.runInstanceMethod("GetStreamId",args,0);
        return rtnval.getString();
    }
	/**
	* Determines if the stream is null or non-null.
	*/
    public Boolean _isNull() throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        rtnval = mInternal.runInstanceMethod("IsNull",args,0);
        return rtnval.getBoolean();
    }

	/**
	* Converts a logical stream to ODBC format.
	*/

	public static String _logicalToOdbc(Database _d)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"LogicalToOdbc",args,0);
        return rtnval.getString();
    }
	public static String _logicalToOdbc(Database _d, String logicalStream)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(logicalStream);
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"LogicalToOdbc",args,0);
        return rtnval.getString();
    }
	/**
	* Converts an ODBC stream to internal format.
	*/
    public static String _odbcToLogical(Database _d)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"OdbcToLogical",args,0);
        return rtnval.getString();
    }
    public static String _odbcToLogical(Database _d, String odbcStream)
		throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(odbcStream);
        rtnval = _d.runClassMethod(CACHE_CLASS_NAME,"OdbcToLogical",args,0);
        return rtnval.getString();
    }
	/**
	* Opens a stream represented by location.
	*/
    public void _openStream(String location) throws CacheException
    {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(location);
        mInternal.runInstanceMethod("OpenStream",args,3);

    }
	/**
	* Changes the read/write pointer to the first position in the stream.
	*/
    public void _rewind() throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        mInternal.runInstanceMethod("Rewind",args,3);

    }
	/**
	* Updates current stream values to the database.
	*/
    public void _saveStream() throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        mInternal.runInstanceMethod("SaveStream",args,3);
    }
	/**
	* Returns the current used size of the stream.
	*/

	public Integer _sizeGet() throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        rtnval = mInternal.runInstanceMethod("SizeGet",args,0);
        return rtnval.getInteger();
    }


	/**
	* Clears the contents of the current stream by calling the Clear method.
	*/
    public void _clear() throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        mInternal.runInstanceMethod("Clear",args,3);
    }

	/**
	* Copies the contents of the given stream into the current stream.
	*/
    public void _copyFrom(AbstractStream sinceModified) throws CacheException
    {
        Dataholder args[] = new Dataholder[1];
        if (sinceModified==null)
        {
            // A null stream is handled the same way as in _copyFromAndSave: it is sent as
            // Dataholder(2, null).
            args[0] = new Dataholder(2,null);
        } else
        {
            args[0] = new Dataholder(sinceModified.getOref());
        }
        mInternal.runInstanceMethod("CopyFrom",args,3);
    }

	/**
	* Deletes the current user-defined attribute.
	*/
    public Boolean _deleteAttribute(String attribute) throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(attribute);
        rtnval = mInternal.runInstanceMethod("DeleteAttribute",args,0);
        return rtnval.getBoolean();
    }
	/**
	* Returns a user defined attribute (subname is an optional subscript of
	* <i>attribute</i>).
	*/
	public String _getAttribute(String attribute) throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(attribute);
        rtnval = mInternal.runInstanceMethod("GetAttribute",args,0);
        return rtnval.getString();
    }
    /**
     * subname is sent as the second argument to the same GetAttribute call; the one-argument form
     * simply leaves it out.
     */
    public String _getAttribute(String attribute, String subname) throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[2];
        args[0] = new Dataholder(attribute);
        args[1] = new Dataholder(subname);
        rtnval = mInternal.runInstanceMethod("GetAttribute",args,0);
        return rtnval.getString();
    }
	/**
	* This method reads data from an input device. If <i>size</i> is
	* not specified, all available data is read. <i>count</i> is returned by reference
	* and indicates how many characters were read.
	*/
    public void _inputFromDevice() throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        int outargs[] = new int[1];

        // The count is not requested here. outargs[0] stays 0 and nothing from the call is read
        // back.
        mInternal.runInstanceMethod("InputFromDevice",outargs,args,3);

    }
    public void _inputFromDevice(IntegerHolder count) throws CacheException
    {
        Dataholder rtnval[] = null;
        Dataholder args[] = new Dataholder[1];
        int outargs[] = new int[1];
        // count must not be null. Its current value is sent in, and after the call it is
        // overwritten with rtnval[1]. outargs[0] = 1 marks the first argument as by reference.
        args[0] = new Dataholder(count.value);
        outargs[0] = 1;
        rtnval = mInternal.runInstanceMethod("InputFromDevice",outargs,args,3);
        count.set(rtnval[1].getInteger());
    }
    public void _inputFromDevice(IntegerHolder count, Integer size) throws CacheException
    {
        Dataholder rtnval[] = null;
        Dataholder args[] = new Dataholder[2];
        int outargs[] = new int[1];
        args[0] = new Dataholder(count.value);
        outargs[0] = 1;
        // size is sent as the second argument. Only count is by reference, so rtnval[1] still
        // holds the count.
        args[1] = new Dataholder(size);
        rtnval = mInternal.runInstanceMethod("InputFromDevice",outargs,args,3);
        count.set(rtnval[1].getInteger());
    }
	/**
	* Searches for the specified <i>attribute</i> and returns 1 if it was found; 0 if not.
	*/
    public Boolean _isDefinedAttribute(String attribute) throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(attribute);
        rtnval = mInternal.runInstanceMethod("IsDefinedAttribute",args,0);
        return rtnval.getBoolean();
    }
	/**
	* Return time of last modification.
	*/
    public Timestamp _lastModifiedGet() throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[0];
        rtnval = mInternal.runInstanceMethod("LastModifiedGet",args,0);
        return rtnval.getTimestamp();
    }
	/**
	* Positions read/write pointer to the last byte.
	*/

    public void _moveToEnd() throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        mInternal.runInstanceMethod("MoveToEnd",args,3);
    }
	/**
	* Returns the name of the next user defined attribute. The method will return "" if no more
	* attributes are defined. The string <i>attribute</i> value may be "" in order to
	* retrieve the first defined attribute name.
	*/
    public String _nextAttribute(String attribute) throws CacheException
    {
        Dataholder rtnval = null;
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(attribute);

        // To walk all attributes, start with "" and pass each returned name back in. Stop when ""
        // comes back.
        rtnval = mInternal.runInstanceMethod("NextAttribute",args,0);
        return rtnval.getString();
    }

	/**
	* Writes the stream to an output device; <i>count</i> is returned by reference.
	*/
	public void _outputToDevice() throws CacheException
    {
        Dataholder args[] = new Dataholder[0];
        int outargs[] = new int[1];
        // Without a count argument, the number of characters written is not read back.
        mInternal.runInstanceMethod("OutputToDevice",outargs,args,3);
    }
    public void _outputToDevice(IntegerHolder count) throws CacheException
    {
        Dataholder rtnval[] = null;
        Dataholder args[] = new Dataholder[1];
        int outargs[] = new int[1];
        // This follows the same by-reference pattern as _inputFromDevice: the value of count goes
        // in and is replaced with rtnval[1]. count must not be null.
        args[0] = new Dataholder(count.value);
        outargs[0] = 1;

        rtnval = mInternal.runInstanceMethod("OutputToDevice",outargs,args,3);
        count.set(rtnval[1].getInteger());
    }
	/**
	* Sets a user defined attribute.
	*/
    public void _setAttribute(String attribute, String value) throws CacheException
    {
        Dataholder args[] = new Dataholder[2];
        args[0] = new Dataholder(attribute);
        args[1] = new Dataholder(value);
        mInternal.runInstanceMethod("SetAttribute",args,3);
    }
}
