package com.selberix.objects;

import com.selberix.cache.Dataholder;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.reflect.CacheClass;

import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Collection;
import java.util.EventListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class represents a Cache database.

 <pre>
  *

  *  Example - Do something to some objects
  *
  *     Database db=CacheDatabase.getDatabase("MyServer","_SYSTEM","password");
  *     Iterator it=db.openByQuery("MyStudentClass","");
  *     while(it.hasNext())
  *     {
  *         MyStudentClass aStudent=(MyStudentClass)it.next();
  *         System.out.println("Student is "+aStudent);

  *     }
  *
  *  </pre>
  *
  */

public interface Database
{
    /**
     *	In the dispatch method for class, set if you want object values returned.
     */
    public static final int RET_OBJECT = 1;

    /**
     *  In the dispatch method for class, true if you want only primitive values returned.
     */
    public static final int RET_PRIM = 0;

    /**
     *
     * When you use this flag in the dispatch Class/Instance Method call, no return values from a
     * classes method will be set.
     */
    public static final int RET_NONE = 3;

    /**
     * Returns several Dataholder results; the meaning of the ints array and the final int is not
     * defined here.
     */
    public Dataholder[] runClassMethod(String s, String s1, int[] ints, Dataholder[] dataholders, int i) throws CacheException;

    /**
     * Single-result form; the final int is one of the RET_ values.
     */
    public Dataholder runClassMethod(String s, String s1, Dataholder[] dataholders, int i) throws CacheException;

    /**
     * Returns the class description for the given class name.
     */
    public CacheClass getCacheClass(String className) throws CacheException;

    public void printStatistics();

    public void printStatistics(PrintStream out);

    public boolean equals(Object rhs);

    public String getConnectionString();

    public Statement createStatement() throws CacheException;

    public PreparedStatement prepareStatement(String sql) throws CacheException;

    public CallableStatement prepareCall(String sql) throws CacheException;

    public void closeObject(int o) throws CacheException;

    public void closeObject(Object o) throws CacheException;

    /**
     * Returns a Map describing the state left behind after the connection is closed.
     */
    public Map close() throws CacheException;

    public void closeAllObjects() throws CacheException;

    public boolean isLowLevelConnectionClosed() throws CacheException;

    public ObjectServerInfo getServerInfo() throws CacheException;

    public boolean isLightConnection();

    public int parseStatus(Dataholder dataholder) throws CacheException;

    public int parseStatus(StatusCode statusCode) throws CacheException;

    /**
     * Opens the objects returned by a query with the given parameters.
     * <p/>
     * The first is query, the second is parms.
     */
    public Iterator openByQuery(String qry, Object[] oArray) throws CacheException;

    /**
     * For use in most cases
     */
    public Iterator openByQuery(String qry) throws CacheException;

    /**
     * Same as above except that you can specify a classname in the query i.e. MyPackage.MyClass, 'select x from x' for example.
     */
    public Iterator openByQuery(String className, String qry, Object[] oArray) throws CacheException;

    /**
     * For use in most cases, use when there is a fully qualified class name in the query
     */
    public Iterator openByQuery(String className, String qry) throws CacheException;

    public void createObjects(String className, Collection objects) throws CacheException;

    public void saveObjects(String className, Collection objects) throws CacheException;

    public DatabaseUtilities utilities();

    public void registerSensitiveObject(CacheServerSensitive who) throws CacheException;

    public void registerSensitiveObject(CacheServerSensitive who, ObjectHandle handle) throws CacheException;

    public void registerSensitiveObject(CacheServerSensitive who, int handle) throws CacheException;

    /**
     * Registers one object against a whole set of server references.
     */
    public void registerSensitiveObject(CacheServerSensitive aObject, java.util.Set oRefs) throws CacheException;

    public boolean unRegisterSensitiveObject(CacheServerSensitive who) throws CacheException;

    public void transactionStart() throws CacheException;

    public void transactionCommit() throws CacheException;

    public void transactionRollback() throws CacheException;

    public int getCacheType() throws CacheException;

    public int getNumberOfOpenObjects();

    public long getServerTime() throws CacheException;

    public int getNumberOfServerCalls() throws CacheException;

    /**
     * Profile number selects one of the slots set through CacheDatabase.setNumberOfProfiles.
     */
    public long getServerTime(int nProfile) throws CacheException;

    public int getNumberOfServerCalls(int nProfile) throws CacheException;

    /**
     * Starts collecting time and call counts into the given profile slot.
     */
    public void setProfileOn(int nProfile) throws CacheException;

    public void setProfileOff(int nProfile) throws CacheException;

    public void setClassLoader(ClassLoader loader);

    public void setConsoleOutput(PrintStream out);

    /***
     * add the Listener to the Database
     */
    public boolean addListener(EventListener oListener);

    public boolean removeListener(EventListener oListener);

}
