/*
 * Java proxy for the server class %Library.SQLProcContext, exposing its Message, RowCount and
 * SQLCode properties. Each property has a check method, a getter and a setter, and all three
 * address the property through the same static index constants. Getters read through mInternal and
 * convert the result. Setters wrap the value in a Dataholder before writing. An instance either
 * wraps an existing CacheObject or creates a new server object through a SysDatabase.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

/**
*  This class is used to return <b>%msg</b>, <b>%rowcount</b> values from SQLProc device to caller user routine.<br>
*/
public class SQLProcContext extends RegisteredObject implements Serializable
{
    /*  Properties  */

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
		// The Class object is resolved by name through class$ only on the first call and is then
		// kept in the static field for later calls.
		checkAllFieldsValid(_self,CACHE_CLASS_NAME,class$com$selberix$classes$SQLProcContext == null ? class$com$selberix$classes$SQLProcContext = class$("com.selberix.classes.SQLProcContext") : class$com$selberix$classes$SQLProcContext);
	}
    public static void checkAllMethods(Database _self)
		throws CacheException
    {
		checkAllMethods(_self,CACHE_CLASS_NAME,class$com$selberix$classes$SQLProcContext == null ? class$com$selberix$classes$SQLProcContext = class$("com.selberix.classes.SQLProcContext") : class$com$selberix$classes$SQLProcContext);
    }

    public static void check_messageValid(Database _cObj)
		throws CacheException
    {
        // Validates Message with the same ii, jj and kk indices that get_message and set_message
        // use.
        checkZobjValid(_cObj,CACHE_CLASS_NAME,"Message",ii__message,jj__message,kk__message);
    }
    public String get_message()
		throws CacheException
    {
        // Reads with the ii and jj indices that set_message writes with, so changing one of those
        // constants changes where both methods point.
        return mInternal.getProperty(ii__message,jj__message,0,"Message").getString();
    }
    public void set_message(String _value)
		throws CacheException
    {
        Dataholder dh = new Dataholder(_value);
        mInternal.setProperty(ii__message,jj__message,kk__message,0,"Message",dh);
    }
    public static void check_rowCountValid(Database _cObj)
		throws CacheException
    {
        checkZobjValid(_cObj,CACHE_CLASS_NAME,"RowCount",ii__rowCount,jj__rowCount,kk__rowCount);
    }
    public Integer get_rowCount()
		throws CacheException
    {
        return mInternal.getProperty(ii__rowCount,jj__rowCount,0,"RowCount").getInteger();
    }
    public void set_rowCount(Integer _value)
		throws CacheException
    {
        Dataholder dh = new Dataholder(_value);
        mInternal.setProperty(ii__rowCount,jj__rowCount,kk__rowCount,0,"RowCount",dh);
    }
    public static void check_sQLCodeValid(Database _cObj)
		throws CacheException
    {
        checkZobjValid(_cObj,CACHE_CLASS_NAME,"SQLCode",ii__sQLCode,jj__sQLCode,kk__sQLCode);
    }
    public Integer get_sQLCode()
		throws CacheException
    {
        return mInternal.getProperty(ii__sQLCode,jj__sQLCode,0,"SQLCode").getInteger();
    }
    public void set_sQLCode(Integer _value)
		throws CacheException
    {
        Dataholder dh = new Dataholder(_value);
        mInternal.setProperty(ii__sQLCode,jj__sQLCode,kk__sQLCode,0,"SQLCode",dh);
    }
    public SQLProcContext(CacheObject _oref)
		throws CacheException
    {
        super(_oref);
    }
    public SQLProcContext(Database _d)
		throws CacheException
    {
        // The cast requires _d to be a SysDatabase; any other Database implementation throws
        // ClassCastException before the superclass constructor runs.
        super(((SysDatabase)_d).newCacheObject("%Library.SQLProcContext"));

    }
    private static String CACHE_CLASS_NAME = "%Library.SQLProcContext";
    /**
     * The three constants for a property must stay in step across its check, get and set methods:
     * Message uses 1/0/1, RowCount 2/0/2 and SQLCode 3/0/3.
     */
    private static int ii__message = 1;
    private static int jj__message = 0;
    private static int kk__message = 1;
    private static int ii__rowCount = 2;
    private static int jj__rowCount = 0;
    private static int kk__rowCount = 2;
    private static int ii__sQLCode = 3;
    private static int jj__sQLCode = 0;
    private static int kk__sQLCode = 3;
	/**
	 * Stays null until checkAllFieldsValid or checkAllMethods first resolves it.
	 */
	static Class class$com$selberix$classes$SQLProcContext;
	static Class class$(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			// Converts the checked ClassNotFoundException into an Error, so callers need no extra
			// throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
