package com.selberix.jdbc;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * Static entry points that take and return a SysList typed as Object and pass each call straight
 * to it. Every sl argument must be a SysList: any other type fails with a ClassCastException, and
 * null with a NullPointerException.
 */
public class SysListProxy {

  // create

  public static Object createSysList() {
    return new SysList();
  }

  public static Object createSysList(byte[] aData) {
    // Wraps the whole array, with aData.length as the length and reading starting at offset 0.
    return new SysList(aData, aData.length, 0);
  }

  /**
   * wList goes into the constructor slot that the single-array overload fills with aData.length,
   * so it sets a length, not a flag.
   */
  public static Object createSysList(byte[] aData, int wList, int offset) {
    return new SysList(aData, wList, offset);
  }

  /**
   * When true, this gives the same list as createSysList(aData). When false, it uses the
   * one-argument SysList constructor instead.
   */
  public static Object createSysList(byte[] aData, boolean wList) {
    if (wList) {
      return new SysList(aData, aData.length, 0);
    } else {
      return new SysList(aData);
    }
  }

  // get

  public static Object getSysList(Object sl) throws SQLException {
    return ((SysList) sl).getList();
  }

  public static Object getSysList(Object sl, int position) throws SQLException {
    return ((SysList) sl).getList(position);
  }

  public static String getString(Object sl) throws SQLException {
    return ((SysList) sl).getString();
  }

  public static String getString(Object sl, int position) throws SQLException {
    return ((SysList) sl).getString(position);
  }

  public static byte[] getByte(Object sl) throws SQLException {
    return ((SysList) sl).getByte();
  }

  public static byte[] getByte(Object sl, int position) throws SQLException {
    return ((SysList) sl).getByte(position);
  }

  public static short getShort(Object sl) throws SQLException {
    return ((SysList) sl).getShort();
  }

  public static short getShort(Object sl, int position) throws SQLException {
    return ((SysList) sl).getShort(position);
  }

  public static Short getShortWrapper(Object sl) throws SQLException {
    return ((SysList) sl).getShortWrapper();
  }

  public static Short getShortWrapper(Object sl, int position) throws SQLException {
    return ((SysList) sl).getShortWrapper(position);
  }

  public static int getInteger(Object sl) throws SQLException {
    return ((SysList) sl).getInt();
  }

  public static int getInteger(Object sl, int position) throws SQLException {
    return ((SysList) sl).getInt(position);
  }

  public static Integer getIntegerWrapper(Object sl) throws SQLException {
    return ((SysList) sl).getIntegerWrapper();
  }

  public static Integer getIntegerWrapper(Object sl, int position) throws SQLException {
    return ((SysList) sl).getIntegerWrapper(position);
  }

  public static long getLong(Object sl) throws SQLException {
    return ((SysList) sl).getLong();
  }

  public static long getLong(Object sl, int position) throws SQLException {
    return ((SysList) sl).getLong(position);
  }

  public static Long getLongWrapper(Object sl) throws SQLException {
    return ((SysList) sl).getLongWrapper();
  }

  public static Long getLongWrapper(Object sl, int position) throws SQLException {
    return ((SysList) sl).getLongWrapper(position);
  }

  public static float getFloat(Object sl) throws SQLException {
    return ((SysList) sl).getFloat();
  }

  public static float getFloat(Object sl, int position) throws SQLException {
    return ((SysList) sl).getFloat(position);
  }

  public static Float getFloatWrapper(Object sl) throws SQLException {
    return ((SysList) sl).getFloatWrapper();
  }

  public static Float getFloatWrapper(Object sl, int position) throws SQLException {
    return ((SysList) sl).getFloatWrapper(position);
  }

  public static double getDouble(Object sl) throws SQLException {
    return ((SysList) sl).getDouble();
  }

  public static double getDouble(Object sl, int position) throws SQLException {
    return ((SysList) sl).getDouble(position);
  }

  public static Double getDoubleWrapper(Object sl) throws SQLException {
    return ((SysList) sl).getDoubleWrapper();
  }

  public static Double getDoubleWrapper(Object sl, int position) throws SQLException {
    return ((SysList) sl).getDoubleWrapper(position);
  }

  public static BigDecimal getBigDecimal(Object sl) throws SQLException {
    return ((SysList) sl).getBigDecimal();
  }

  public static BigDecimal getBigDecimal(Object sl, int position) throws SQLException {
    return ((SysList) sl).getBigDecimal(position);
  }

  public static boolean getBoolean(Object sl) throws SQLException {
    return ((SysList) sl).getBoolean();
  }

  public static boolean getBoolean(Object sl, int position) throws SQLException {
    return ((SysList) sl).getBoolean(position);
  }

  public static Boolean getBooleanWrapper(Object sl) throws SQLException {
    return ((SysList) sl).getBooleanWrapper();
  }

  public static Boolean getBooleanWrapper(Object sl, int position) throws SQLException {
    return ((SysList) sl).getBooleanWrapper(position);
  }

  public static Date getSQLDate(Object sl) throws SQLException {
    return ((SysList) sl).getDate();
  }

  public static Date getSQLDate(Object sl, int position) throws SQLException {
    return ((SysList) sl).getDate(position);
  }

  public static Time getSQLTime(Object sl) throws SQLException {
    return ((SysList) sl).getTime();
  }

  public static Time getSQLTime(Object sl, int position) throws SQLException {
    return ((SysList) sl).getTime(position);
  }

  public static Timestamp getSQLTimestamp(Object sl) throws SQLException {
    return ((SysList) sl).getTimestamp();
  }

  public static Timestamp getSQLTimestamp(Object sl, int position)
      throws SQLException {
    return ((SysList) sl).getTimestamp(position);
  }

  /**
   * Retrieve a value of any type supported.
   * 
   * @param   sl          The list
   * @return  the datatype object for this list.
   */
  public static Object getObject(Object sl) throws SQLException {
    return ((SysList) sl).getParameter();
  }

  /**
   * Moves the read position before reading. Later reads without a position continue from there,
   * not from the earlier position.
   */
  public static Object getObject(Object sl, int position) throws SQLException {
    ((SysList) sl).setReadPosition(position);
    return ((SysList) sl).getParameter();
  }

  public static Object getWrappedItem(Object sl) throws SQLException {
    return ((SysList) sl).getWrappedItem();
  }

  /**
   * As in getObject(sl, position), the read position stays changed after the call returns.
   */
  public static Object getWrappedItem(Object sl, int position)
      throws SQLException {
    ((SysList) sl).setReadPosition(position);
    return ((SysList) sl).getWrappedItem();
  }

  public static Object getSubList(Object sl, int position) throws SQLException {
    return ((SysList) sl).getSubList(position);
  }

  /**
   * readPosition is applied to the list first, and position then goes to getSubList. The two
   * arguments are therefore not interchangeable.
   */
  public static Object getSubList(Object sl, int position, int readPosition)
      throws SQLException {
    ((SysList) sl).setReadPosition(readPosition);
    return ((SysList) sl).getSubList(position);
  }


  // set

  public static void setUndefined(Object sl) throws SQLException {
    ((SysList) sl).setUndefined();
  }

  /**
   * aValue must also be a SysList, or the cast fails before anything is written.
   */
  public static void setSysList(Object sl, Object aValue) throws SQLException {
    ((SysList) sl).set((SysList) aValue);
  }

  public static void setString(Object sl, String aData) throws SQLException {
    ((SysList) sl).setString(aData);
  }

  public static void setByte(Object sl, byte[] aData) throws SQLException {
    ((SysList) sl).setByte(aData);
  }

  public static void setShortWrapper(Object sl, Short aValue) throws SQLException {
    ((SysList) sl).setShortWrapper(aValue);
  }

  public static void setShort(Object sl, short aValue) throws SQLException {
    ((SysList) sl).set(aValue);
  }

  public static void setLong(Object sl, long aValue) throws SQLException {
    ((SysList) sl).set(aValue);
  }

  public static void setLongWrapper(Object sl, Long aValue) throws SQLException {
    ((SysList) sl).setLongWrapper(aValue);
  }

  public static void setInteger(Object sl, int aValue) throws SQLException {
    ((SysList) sl).set(aValue);
  }

  public static void setIntegerWrapper(Object sl, Integer aValue)
      throws SQLException {
    ((SysList) sl).setIntegerWrapper(aValue);
  }

  public static void setBigDecimal(Object sl, BigDecimal aValue)
      throws SQLException {
    ((SysList) sl).set(aValue);
  }

  public static void setDouble(Object sl, double aValue) throws SQLException {
    ((SysList) sl).set(aValue);
  }

  public static void setDoubleWrapper(Object sl, Double aValue)
      throws SQLException {
    ((SysList) sl).setDoubleWrapper(aValue);
  }

  public static void setFloat(Object sl, float aValue) throws SQLException {
    ((SysList) sl).set(aValue);
  }

  public static void setFloatWrapper(Object sl, Float aValue)
      throws SQLException {
    ((SysList) sl).setFloatWrapper(aValue);
  }

  public static void setBoolean(Object sl, boolean aValue) throws SQLException {
    ((SysList) sl).set(aValue);
  }

  public static void setBooleanWrapper(Object sl, Boolean aValue)
      throws SQLException {
    ((SysList) sl).setBooleanWrapper(aValue);
  }

  public static void setSQLDate(Object sl, Date aValue) throws SQLException {
    ((SysList) sl).setDate(aValue);
  }

  public static void setSQLTime(Object sl, Time aValue) throws SQLException {
    ((SysList) sl).setTime(aValue);
  }

  public static void setSQLTimestamp(Object sl, Timestamp aValue)
      throws SQLException {
    ((SysList) sl).setTimestamp(aValue);
  }

  /**
   * Writes aValue to the list.
   * 
   * @param   aValue      The object to write to the list
   */
  public static void setObject(Object sl, Object aValue) throws SQLException {
    ((SysList) sl).setParameter(aValue);
  }

  /**
   * Writes a map of datatypes to this list.
   * 
   * @param   map  The map of datatypes
   */
  public static void setMapOfDatatypes(Object sl, Map map) throws SQLException {
    ((SysList) sl).setMapOfDatatypes(map);
  }

  /**
   * Writes a map of datatypes to a list and returns the list.
   * 
   * @param   map         The map of datatypes
   * @param   blnProxy    If true, translates collection items to proxies as appropriate.
   * @param   strServer   The name of the server. Used for creating proxies.
   * @return  a SysList representing the map of datatypes
   */
  public static Object wrapMapOfDatatypes(Map map, boolean blnProxy,
                                          String strServer)
      throws SQLException {
    // This is static and builds a new list instead of writing into an existing one. The other wrap
    // methods follow the same pattern, while their set counterparts write into sl.
    return SysList.wrapMapOfDatatypes(map, blnProxy, strServer);
  }

  /**
   * Writes a list of datatypes to this list.
   * 
   * @param   list  The list of datatypes
   */
  public static void setListOfDatatypes(Object sl, List list) throws SQLException {
    ((SysList) sl).setListOfDatatypes(list);
  }

  /**
   * Writes a list of datatypes to a list and returns the list.
   * 
   * @param   list        The list of datatypes
   * @param   blnProxy    If true, translates collection items to proxies as appropriate.
   * @param   strServer   The name of the server. Used for creating proxies.
   * @return  a SysList representing the list of datatypes
   */
  public static Object wrapListOfDatatypes(List list, boolean blnProxy,
                                           String strServer)
      throws SQLException {
    return SysList.wrapListOfDatatypes(list, blnProxy, strServer);
  }

  /**
   * Writes a map of object references to this list.
   * 
   * @param   map  The map of objects and/or datatypes
   */
  public static void setMapOfReferences(Object sl, Map map) throws SQLException {
    ((SysList) sl).setMapOfReferences(map);
  }

  /**
   * Writes a map of object references to a list and returns the list.
   * 
   * @param   map         The map of objects and/or datatypes
   * @param   blnProxy    If true, translates collection items to proxies as appropriate
   * @param   strServer   The name of the server. Used for creating proxies.
   * @return  a SysList representing the object map
   */
  public static Object wrapMapOfReferences(Map map, boolean blnProxy,
                                           String strServer)
      throws SQLException {
    return SysList.wrapMapOfReferences(map, blnProxy, strServer);
  }

  /**
   * Writes a list of object references to this list.
   * 
   * @param   list  The list of objects and/or datatypes
   */
  public static void setListOfReferences(Object sl, List list) throws SQLException {
    ((SysList) sl).setListOfReferences(list);
  }

  /**
   * Writes a list of object references to a list and returns the list.
   * 
   * @param   list        The list of objects and/or datatypes
   * @param   blnProxy    If true, translates collection items to proxies as appropriate
   * @param   strServer   The name of the server. Used for creating proxies.
   * @return  a SysList representing the object list
   */
  public static Object wrapListOfReferences(List list, boolean blnProxy,
                                            String strServer)
      throws SQLException {
    return SysList.wrapListOfReferences(list, blnProxy, strServer);
  }

  /**
   * blnUnicode and strServer are passed to setServerType unchanged.
   */
  public static void setServerLocale(Object sl, boolean blnUnicode,
                                     String strServer) {
    ((SysList) sl).setServerType(blnUnicode, strServer);
  }


  // common

  public static boolean atEnd(Object sl) {
    return ((SysList) sl).isEnd();
  }

  /**
   * aItems is passed through unchanged, and the boolean result is whatever SysList.skip reports.
   */
  public static boolean skip(Object sl, int aItems) throws SQLException {
    return ((SysList) sl).skip(aItems);
  }

  public static void skipAll(Object sl) throws SQLException {
    ((SysList) sl).moveToEnd();
  }

  public static void rewind(Object sl) throws SQLException {
    // A list with binary length 0 is left as it is, so setReadPosition is never called on a list
    // without data.
    if (getBinaryLength(sl) > 0) {
      ((SysList) sl).setReadPosition(0);
    }
  }

  /**
   * Counts the items in this list. The list is rewound first and is
   * left at its end afterwards.

   * @return  The number of items in this list
   */
  public static int countItems(Object sl) throws SQLException {
    int i=0;
    // Rewinding first means the count does not depend on where an earlier read stopped.
    rewind(sl);
    // Example: a list of three items takes three skip calls and returns 3. If atEnd is true right
    // after rewinding, the result is 0.
    while (!atEnd(sl)) {
      skip(sl, 1);
      i++;
    }
    // The list is now at its end, so any further reads need a rewind or an explicit read position
    // first.
    return i;
  }

  public static byte[] getBinaryData(Object sl) {
    return ((SysList)sl).getData();
  }

  public static byte[] toByteArray(Object sl) {
    return ((SysList)sl).getm_aData();
  }

  public static int getBinaryLength(Object sl) {
    return ((SysList)sl).getLength();
  }  

  /**
   * Concatenates the sysList argument to this list.
   * 
   * @param   aSysList  The list to concatenate to this list
   * @return  the concatenated list
   */
  public static Object concatenate(Object sl, Object aSysList) throws SQLException {
    // aSysList must be a SysList. The result is whatever append returns, typed as Object.
    return ((SysList)sl).append(((SysList)aSysList));
  }

  public static Object concatenate(Object sl, byte[] aData) throws SQLException {
    return ((SysList)sl).appendBytes(aData);
  }

  public static Object cloneList(Object sl) throws SQLException {
    return ((SysList)sl).cloneMe();
  }

  /**
   * Clear and release the data for this list
   */
  public static void clearList(Object sl){
    ((SysList)sl).clearList();
  }

  /**
   * Returns the type of the next item in the list.
   * 
   * @return  the type of the next item in the list
   */
  protected static int getItemType(Object sl) throws SQLException {
    // This is protected, so it is reachable only from this package and from subclasses.
    return ((SysList)sl).getItemType();
  }

  /**
   * Returns a new list containing the remaining items in this list.
   * 
   * @return  the new list containing the remaining items in this list.
   */
  public static Object getSubList(Object sl) throws SQLException {
    // Unlike the overloads that take a position, this one calls getSubWire.
    return ((SysList)sl).getSubWire();
  }


  /**
   * Reads list data from aStream; any failure is rethrown as an SQLException.
   */
  public static void readInputStream(Object sl, InputStream aStream, int aLen) throws SQLException {
    try {
      ((SysList)sl).readData(aStream, aLen);
    }
    catch (Exception e) {
      // Only the message is kept: the original exception type and stack trace are dropped and not
      // chained as the cause. A null message gives an SQLException with a null reason.
      throw new SQLException(e.getMessage());
    }
  }

  /**
   * Writes the list data to aStream; any failure is rethrown as an SQLException.
   */
  public static void writeOutputStream(Object sl, OutputStream aStream) throws SQLException {
    try {
      ((SysList)sl).writeData(aStream);
    }
    catch (Exception e) {
      // This converts failures the same way as readInputStream: only the message is kept.
      throw new SQLException(e.getMessage());
    }
  }

  public static String readServerEncoding(Object sl) throws SQLException {
    return ((SysList)sl).readServerEncoding();
  }

  /**
   * n, l and i are passed to writeHeader in this same order.
   */
  public static void writeHeader(Object sl, int n, int l, int i) throws SQLException {
    ((SysList)sl).writeHeader(n, l, i);
  }

  public static void writeHeader(Object sl, byte[] aData) throws SQLException {
    ((SysList)sl).writeHeader(aData);
  }

}
