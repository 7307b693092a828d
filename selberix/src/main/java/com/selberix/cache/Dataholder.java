/*
 * Holds one value as a pair of an int type code (mType) and an Object (mValue) and converts it
 * between Java forms and list items read and written through the inherited SysListProxy statics.
 * Values come in through create or the constructors, which tag them with a type constant, or under
 * WRAPPED_ITEM, where mValue is a list whose current item is not yet decoded. The typed getters
 * first call unwrap, which swaps a wrapped item for a concrete type and value, then convert
 * between numeric, string, binary, date and time forms. stuff and makeSysList go the other way and
 * write the held value into a list. Static helpers convert dates and times to and from a day count
 * from a base date, seconds since midnight, and a packed YYYMMDD or YYYMMDD.HHMMSS number.
 */
package com.selberix.cache;

import com.selberix.classes.ObjectHandle;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StatusCode;
import com.selberix.objects.SystemError;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Extends SysListProxy so the static list helpers it uses (getItemType, atEnd, rewind,
 * concatenate, skipAll and the item getters) can be called without a class prefix.
 */
public class Dataholder extends SysListProxy
{
  /**
   * Item kinds that getItemType reports for a list item; unwrap maps each kind to a holder type.
   * It has no case for ITEM_XUNICODE or ITEM_PLACEHOLDER, so those two reach its SystemError.
   */
  public static final byte ITEM_UNDEF = ((byte) - (1));
  public static final byte ITEM_PLACEHOLDER = ((byte) 0);
  public static final byte ITEM_ASCII = ((byte) 1);
  public static final byte ITEM_UNICODE = ((byte) 2);
  public static final byte ITEM_XUNICODE = ((byte) 3);
  public static final byte ITEM_POSINT = ((byte) 4);
  public static final byte ITEM_NEGINT = ((byte) 5);
  public static final byte ITEM_POSNUM = ((byte) 6);
  public static final byte ITEM_NEGNUM = ((byte) 7);

  /**
   * One of the int type constants below, or 0 after the no-argument constructor or the Object
   * constructor given null; getTypeString shows 0 as "UNKNOWN(0)".
   */
  protected int mType;
  /**
   * Boxed value that matches mType, a list under WRAPPED_ITEM, or null; getters treat null, an
   * empty String and an empty byte array as a null value.
   */
  protected Object mValue;
  /**
   * Static and shared by every holder; while true, the constructors print each value to standard
   * output. setDebug changes it.
   */
  protected static boolean debug = false;

  /**
   * Holder type codes. getObject(int) dispatches on them, getTypeString names them, toIntType maps
   * class names to them, and isBinaryType and isTypeValid sort them.
   */
  public static final int BOOLEAN = 1;
  public static final int INTEGER= 2;
  public static final int LONG= 4;
  public static final int BYTE= 5;
  public static final int SHORT= 6;
  public static final int FLOAT= 7;
  public static final int DOUBLE= 8;
  public static final int BIG_INTEGER= 15;
  public static final int BIG_DECIMAL= 16;

  public static final int BINARY = 23;
  public static final int STRING = 24;
  public static final int TIME = 32;
  public static final int DATE = 64;
  public static final int TIMESTAMP = 128;
  public static final int STATUS_CODE = 256;
  public static final int SYS_LIST = 384;
  public static final int S_LIST = 385;
  public static final int OREF = 512;
  public static final int REG_OBJECT = 1024;
  public static final int CACHE_OBJECT = 1026;
  public static final int COLLECTION = 2048;

  /**
   * Marks mValue as an undecoded list item. Most getters call unwrap first, so a holder's type can
   * change on its first read.
   */
  public static final int WRAPPED_ITEM = 4096;

  // Base date of the Cache day count and related constants:
  private static final int BASE_YEAR = 1840;
  private static final int BASE_MONTH = 12;
  private static final int BASE_DATE = 31;
  /**
   * Long range as BigInteger values; getAppropriateInteger uses them to decide whether a
   * BigInteger fits in a long.
   */
  private static final BigInteger MAX_LONG;
  private static final BigInteger MIN_LONG;
  /**
   * Millisecond instant of BASE_CALENDAR, set in the static block; date2int counts days from it.
   */
  private static final long BASE_TIME;
  /**
   * 24 * 60 * 60 * 1000 milliseconds.
   */
  private static final long MS_IN_A_DAY = 86400000L;
  private static final TimeZone GMT = TimeZone.getTimeZone("GMT");
  private static final GregorianCalendar BASE_CALENDAR;
  /**
   * Shared by every holder; getTime uses it only after Time.valueOf has rejected a string.
   */
  private static SimpleDateFormat m_sdfTimeDefault = new SimpleDateFormat("HH:mm:ss.SSS"); // default argument for SimpleDateFormat for parsing Time

  /**
   * The order matters here: BASE_CALENDAR has to be built and given its zone before BASE_TIME is
   * read from it.
   */
  static
  {
    // Calendar months start at 0, hence BASE_MONTH - 1.
    BASE_CALENDAR = new GregorianCalendar(BASE_YEAR, BASE_MONTH - 1, BASE_DATE, 0, 0, 0);
    // The GMT zone is set before BASE_TIME is read. int2date clones this calendar, so the days it
    // adds follow the same zone.
    BASE_CALENDAR.setTimeZone(GMT);
    BASE_TIME = BASE_CALENDAR.getTime().getTime();
    MAX_LONG = BigInteger.valueOf(Long.MAX_VALUE);
    MIN_LONG = BigInteger.valueOf(Long.MIN_VALUE);
  }

  /**
   * Leaves type 0 with no value; the getters see this as a null value.
   */
  public Dataholder()
  {
    mType = 0;
    mValue = null;
  }

  /**
   * Picks the type code from the runtime class, in the order of the checks below. A Dataholder
   * argument is returned itself, not wrapped again. null gives a STRING holder with a null value.
   * Short, Byte, BigInteger and any class not listed throw ClassCastException rather than
   * CacheException. A List or Map gives COLLECTION, which only getCollection reads.
   */
  public static Dataholder create(Object value) throws CacheException
  {
    if (value == null)
    {
      return new Dataholder(STRING, null);
    }
    else if (value instanceof Dataholder)
    {
      return (Dataholder) value;
    }
    else if (value instanceof Integer)
    {
      return new Dataholder(INTEGER, value);
    }
    else if (value instanceof Long)
    {
      return new Dataholder(LONG, value);
    }
    else if (value instanceof Double)
    {
      return new Dataholder(DOUBLE, value);
    }
    else if (value instanceof Float)
    {
      return new Dataholder(FLOAT, value);
    }
    else if (value instanceof BigDecimal)
    {
      return new Dataholder(BIG_DECIMAL, value);
    }
    else if (value instanceof Boolean)
    {
      return new Dataholder(BOOLEAN, value);
    }
    else if (value instanceof String)
    {
      return new Dataholder(STRING, value);
    }
    else if (value instanceof Date)
    {
      return new Dataholder(DATE, value);
    }
    else if (value instanceof Time)
    {
      return new Dataholder(TIME, value);
    }
    else if (value instanceof Timestamp)
    {
      return new Dataholder(TIMESTAMP, value);
    }
    else if (value instanceof byte[])
    {
      return new Dataholder(BINARY, value);
    }
    else if (value instanceof StatusCode)
    {
      // Stored as BINARY holding the code's bytes, not under STATUS_CODE; getStatusCode rebuilds
      // it from those bytes.
      return new Dataholder((StatusCode) value);
    }

    else if (value instanceof CacheObject)
    {
      return new Dataholder(CACHE_OBJECT, value);
    }
    else if (value instanceof SList)
    {
      return new Dataholder(S_LIST, value);
    }
    else if (value instanceof ObjectHandle)
    {
      // A handle is stored as its proxy under CACHE_OBJECT, the same form the CacheObject branch
      // uses.
      return new Dataholder(CACHE_OBJECT, ((ObjectHandle) value).getProxy());
    }
    else if (value instanceof List)
    {
      return new Dataholder(COLLECTION, value);
    }
    else if (value instanceof Map)
    {
      return new Dataholder(COLLECTION, value);
    }
    else if (value instanceof Id)
    {
      // An Id is kept only as its toString text.
      return new Dataholder(STRING, value.toString());
    }
    else if (value instanceof Oid)
    {
      // An Oid is kept as its raw bytes; getOid wraps bytes back into an Oid.
      return new Dataholder(BINARY, ((Oid) value).getData());
    }
    else
    {
      throw new ClassCastException("Can not convert class " + value.getClass().getName() + " to Dataholder");
    }
  }

  /**
   * Packs the date into a YYYMMDD int with date2fmint and holds it as INTEGER; getFilemanDate
   * reverses this.
   */
  public static Dataholder createFilemanDate(java.sql.Date value) throws CacheException
  {
    int intval = date2fmint(value);
    return new Dataholder(intval);
  }

  /**
   * Packs date and time into a YYYMMDD.HHMMSS double and holds it as DOUBLE; getFilemanTimestamp
   * reverses this.
   */
  public static Dataholder createFilemanTimestamp(java.sql.Timestamp value) throws CacheException
  {
    double doubleval = timestamp2fmdouble(value);
    return new Dataholder(doubleval);
  }

  /**
   * Every typed constructor ends up here. The type is stored as given and is not checked against
   * the value's class.
   */
  public Dataholder(int type, Object obj) {

    if (debug)
    {
      System.out.println("Dataholder constructor obj = " + obj);
    }
    set(type, obj);
  }

  /**
   * Resolves to the (int type, int value) constructor, which boxes the value.
   */
  public Dataholder(int value) throws CacheException
  {
    this(INTEGER, value);
  }

  public Dataholder(Integer value) throws CacheException
  {
    this(INTEGER, value);
  }

  /**
   * The overloads that take an explicit type let a caller tag a primitive with another code; for
   * example, new Dataholder(OREF, 5) holds Integer 5 typed OREF, which getInteger returns
   * directly. With debug on, both this constructor and the one it delegates to print.
   */
  public Dataholder(int type, int value) throws CacheException {
    this(type, new Integer(value));
    if (debug) {
      System.out.println("Dataholder constructor int = " + value);
    }
  }

  public Dataholder(long value) throws CacheException
  {
    this(LONG, value);
  }

  public Dataholder(Long value) throws CacheException
  {
    this(LONG, value);
  }


  public Dataholder(int type, long value) throws CacheException {
    this(type, new Long(value));
    if (debug) {
      System.out.println("Dataholder constructor long = " + value);
    }
  }

  public Dataholder(boolean value) throws CacheException
  {
    this(BOOLEAN, value);
  }

  public Dataholder(Boolean value) throws CacheException
  {
    this(BOOLEAN, value);
  }

  public Dataholder(int type, boolean value) throws CacheException {
    this(type, new Boolean(value));
    if (debug) {
      System.out.println("Dataholder constructor boolean = " + value);
    }
  }

  public Dataholder(byte value) throws CacheException
  {
    this(BYTE, value);
  }

  public Dataholder(Byte value) throws CacheException
  {
    this(BYTE, value);
  }

  public Dataholder(int type, byte value) throws CacheException {
    this(type, new Byte(value));
    if (debug) {
      System.out.println("Dataholder constructor byte = " + value);
    }
  }

  public Dataholder(short value) throws CacheException
  {
    this(SHORT, value);
  }

  public Dataholder(Short value) throws CacheException
  {
    this(SHORT, value);
  }

  public Dataholder(int type, short value) throws CacheException {
    this(type, new Short(value));
    if (debug) {
      System.out.println("Dataholder constructor short = " + value);
    }
  }

  public Dataholder(float value) throws CacheException
  {
    this(FLOAT, value);
  }

  public Dataholder(Float value) throws CacheException
  {
    this(FLOAT, value);
  }

  public Dataholder(int type, float value) throws CacheException {
    this(type, new Float(value));
    if (debug) {
      System.out.println("Dataholder constructor float = " + value);
    }
  }

  public Dataholder(double value) throws CacheException
  {
    this(DOUBLE, value);
  }

  public Dataholder(Double value) throws CacheException
  {
    this(DOUBLE, value);
  }

  public Dataholder(int type, double value) throws CacheException {
    this(type, new Double(value));
    if (debug) {
      System.out.println("Dataholder constructor double = " + value);
    }
  }

  public Dataholder(byte[] value) throws CacheException
  {
    this(BINARY, value);
  }

  public Dataholder(String value) throws CacheException
  {
    this(STRING, value);
  }

  public Dataholder(Date value) throws CacheException
  {
    this(DATE, value);
  }

  public Dataholder(Time value) throws CacheException
  {
    this(TIME, value);
  }

  public Dataholder(Timestamp value) throws CacheException
  {
    this(TIMESTAMP, value);
  }

  public Dataholder(BigInteger value) throws CacheException
  {
    this(BIG_INTEGER, value);
  }

  public Dataholder(BigDecimal value) throws CacheException
  {
    this(BIG_DECIMAL, value);
  }

  public Dataholder(SList value) throws CacheException
  {
    this(S_LIST, value);
  }

  /**
   * An Oid goes in through the byte[] constructor, so it is held as BINARY.
   */
  public Dataholder(Oid value) throws CacheException
  {
    this(value.getData());
  }

  public Dataholder(CacheObject object) throws CacheException {
    this(CACHE_OBJECT, object);
  }

  /**
   * A null handle gives CACHE_OBJECT with a null value, which getCacheObject returns as null.
   */
  public Dataholder(ObjectHandle object) throws CacheException {
    this(CACHE_OBJECT, object == null ? null : object.getProxy() );
  }

  /**
   * Java picks this overload only when the argument's static type is Object. It accepts null,
   * ObjectHandle, List and Map; anything else throws CacheException, while create throws
   * ClassCastException for unknown classes.
   */
  public Dataholder(Object value) throws CacheException
  {
    if (value == null)
    {
      set(ITEM_PLACEHOLDER, null);
    }
    else if (value instanceof ObjectHandle)
    {
      set(CACHE_OBJECT, ((ObjectHandle) value).getProxy());
    }
    else if (value instanceof List)
    {
      set(COLLECTION, value);
    }
    else if (value instanceof Map)
    {
      set(COLLECTION, value);
    }
    else
    {
      // Includes the runtime class name, so the caller can see which value had no matching type.
      throw new CacheException("Unrecognized type: " + value.getClass().getName());
    }
  }


  /**
   * Stored as BINARY bytes; a null code gives BINARY with a null value.
   */
  public Dataholder(StatusCode value) throws CacheException
  {
    this(BINARY, value == null ? null : ((StatusCode) value).getBytes());
  }


  public int getType()
  {
    return mType;
  }


  /**
   * Looks only at the list's current item: it is true for a non-empty ASCII item or a positive
   * integer item, and false for every other item kind.
   */
  public static boolean isSwizzled(Object svalue) throws SQLException
  {
    int itype = getItemType(svalue);
    if (itype == ITEM_ASCII)
    {
      byte[] b = getByte(svalue);
      return b != null && b.length > 0;
    }
    else if (itype == ITEM_POSINT)
    {
      return getInteger(svalue) > 0;
    }
    return false;
  }

  /**
   * A wrapped item is read with SysListProxy.getObject and rewind is then called on the list.
   * mType stays WRAPPED_ITEM, unlike the typed getters, which convert the holder. Other types
   * return mValue unconverted.
   */
  public Object getObject() throws CacheException
  {

    if (mType == WRAPPED_ITEM)
    {
      try
      {
        Object val = SysListProxy.getObject(mValue);
        rewind(mValue);
        return val;
      }
      catch (SQLException e)
      {
        // Keeps the SQLException as the cause.
        throw new CacheException(e, "Failed to extract wrapped object");
      }
    }
    else
    {
      return mValue;
    }
  }

  /**
   * Converts through the typed getter for the requested code. OREF and REG_OBJECT are read as
   * Integer. COLLECTION, WRAPPED_ITEM and unknown codes throw.
   */
  public Object getObject(int type) throws CacheException {
    switch (type)
    {
      case BOOLEAN:
        return getBoolean();
      case INTEGER:
        return getInteger();
      case LONG:
        return getLong();
      case BYTE:
        return getByte();
      case SHORT:
        return getShort();
      case FLOAT:
        return getFloat();
      case DOUBLE:
        return getDouble();
      case BIG_INTEGER:
        return getBigInteger();
      case BIG_DECIMAL:
        return getBigDecimal();
      case BINARY:
        return getBinary();
      case STRING:
        return getString();
      case TIME:
        return getTime();
      case DATE:
        return getDate();
      case TIMESTAMP:
        return getTimestamp();
      case STATUS_CODE:
        return getStatusCode();
      case SYS_LIST:
        return getSysList();
      case S_LIST:
        return getSList();
      case OREF:
        return getInteger();
      case REG_OBJECT:
        return getInteger();
      case CACHE_OBJECT:
        return getCacheObject();

      default:
      {
        throw new CacheException("Unknown type: " + type);
      }
    }
  }

  /**
   * Only the values are compared, and mType is ignored, so INTEGER 5 and OREF 5 are equal. Arrays
   * and lists use Object.equals, which compares identity.
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof Dataholder))
    {
      return false;
    }
    Dataholder dh = (Dataholder) obj;
    if (this.mValue == null)
    {
      return dh.mValue == null;
    }
    else
    {
      return this.mValue.equals(dh.mValue);
    }
  }

  /**
   * Accepts any name that toIntType accepts and throws for the rest.
   */
  public Object getObject(String type) throws CacheException
  {
    return getObject(toIntType(type));
  }

  /**
   * Accepts the simple class name, the fully qualified name, or the name from getTypeString. OREF,
   * CACHE_OBJECT and SYS_LIST are matched only by their getTypeString name, STATUS_CODE and BINARY
   * also by the Java type the server names (StatusCode, byte[]).
   * Any other input throws.
   */
  public static int toIntType(String classOrTypeName) throws CacheException
  {
    // Prefixes for matching fully qualified names. For example, "Integer", "java.lang.Integer" and
    // "INTEGER" all give INTEGER. "Date", "Time" and "Timestamp" refer to the java.sql classes. A
    // null name throws NullPointerException at the first comparison.
    final String OBJECTS = "com.selberix.objects.";
    final String LANG = "java.lang.";
    final String MATH = "java.math.";
    final String SQL = "java.sql.";

    if (classOrTypeName.equals("Integer") || classOrTypeName.equals(LANG + "Integer") || classOrTypeName.equals(getTypeString(INTEGER)))
    {
      return INTEGER;
    }
    else if (classOrTypeName.equals("String") || classOrTypeName.equals(LANG + "String") || classOrTypeName.equals(getTypeString(STRING)))
    {
      return STRING;
    }
    else if (classOrTypeName.equals("Boolean") || classOrTypeName.equals(LANG + "Boolean") || classOrTypeName.equals(getTypeString(BOOLEAN)))
    {
      return BOOLEAN;
    }
    else if (classOrTypeName.equals("Double") || classOrTypeName.equals(LANG + "Double") || classOrTypeName.equals(getTypeString(DOUBLE)))
    {
      return DOUBLE;
    }
    else if (classOrTypeName.equals("Date") || classOrTypeName.equals(SQL + "Date") || classOrTypeName.equals(getTypeString(DATE)))
    {
      return DATE;
    }
    else if (classOrTypeName.equals("Timestamp") || classOrTypeName.equals(SQL + "Timestamp") || classOrTypeName.equals(getTypeString(TIMESTAMP)))
    {
      return TIMESTAMP;
    }
    else if (classOrTypeName.equals("Time") || classOrTypeName.equals(SQL + "Time") || classOrTypeName.equals(getTypeString(TIME)))
    {
      return TIME;
    }
    else if (classOrTypeName.equals("Float") || classOrTypeName.equals(LANG + "Float") || classOrTypeName.equals(getTypeString(FLOAT)))
    {
      return FLOAT;
    }
    else if (classOrTypeName.equals("Short") || classOrTypeName.equals(LANG + "Short") || classOrTypeName.equals(getTypeString(SHORT)))
    {
      return SHORT;
    }
    else if (classOrTypeName.equals("Byte") || classOrTypeName.equals(LANG + "Byte") || classOrTypeName.equals(getTypeString(BYTE)))
    {
      return BYTE;
    }
    else if (classOrTypeName.equals("BigInteger") || classOrTypeName.equals(MATH + "BigInteger") || classOrTypeName.equals(getTypeString(BIG_INTEGER)))
    {
      return BIG_INTEGER;
    }
    else if (classOrTypeName.equals("BigDecimal") || classOrTypeName.equals(MATH + "BigDecimal") || classOrTypeName.equals(getTypeString(BIG_DECIMAL)))
    {
      return BIG_DECIMAL;
    }
    else if (classOrTypeName.equals("Long") || classOrTypeName.equals(LANG + "Long") || classOrTypeName.equals(getTypeString(LONG)))
    {
      return LONG;
    }
    else if (classOrTypeName.equals("SList") || classOrTypeName.equals(OBJECTS + "SList"))
    {
      return S_LIST;
    }
    else if (classOrTypeName.equals("RegisteredObject") || classOrTypeName.equals(OBJECTS + "RegisteredObject") || classOrTypeName.equals(getTypeString(REG_OBJECT)))
    {
      return REG_OBJECT;
    }
    else if (classOrTypeName.equals(getTypeString(OREF)))
    {
      return OREF;
    }
    else if (classOrTypeName.equals(getTypeString(CACHE_OBJECT)))
    {
      return CACHE_OBJECT;
    }
    else if (classOrTypeName.equals(getTypeString(STATUS_CODE)) || classOrTypeName.equals(OBJECTS + "StatusCode"))
    {
      return STATUS_CODE;
    }
    else if (classOrTypeName.equals(getTypeString(SYS_LIST)))
    {
      return SYS_LIST;
    }
    else if (classOrTypeName.equals(getTypeString(BINARY)) || classOrTypeName.equals("byte[]"))
    {
      return BINARY;
    }
    // Reached by every name no branch above accepts, including "$LIST" and "COLLECTION".
    throw new CacheException("Unknown type: " + classOrTypeName);
  }


  // Internal data conversion methods

  private synchronized final void unwrap() throws com.selberix.objects.CacheException
  {
    // Returns at once for holders that are not wrapped, so getters can call it every time. The
    // method is synchronized on the holder, so concurrent getters decode its item one at a time.
    if (mType != WRAPPED_ITEM) return; //Already non-trivial type

    // A list already at its end decodes to a null STRING.
    if (atEnd(mValue))
    {
      set(STRING, null);
    }
    else
    {
      try
      {
        // ASCII items become BINARY bytes rather than String; Unicode items become STRING; integer
        // items become INTEGER or LONG; decimal items become BIG_DECIMAL; undefined items become
        // null STRING.
        int itype = getItemType(mValue);
        switch (itype)
        {
          case ITEM_ASCII:
          {
            set(BINARY, getByte(mValue));
          }
          break;
          case ITEM_UNICODE:
          {
            set(STRING, getString(mValue));
          }
          break;
          case ITEM_POSINT:
          case ITEM_NEGINT:
          {
            long incomp = getLong(mValue);
            // Both bounds are exclusive, so -2147483648 and 2147483647 themselves are held as
            // LONG; 100 becomes INTEGER and 3000000000 becomes LONG.
            if (-2147483648L < incomp && incomp < 2147483647L)
            {
              set(INTEGER, new Integer((int) incomp));
            }
            else
            {
              set(LONG, new Long(incomp));
            }
          }
          break;
          case ITEM_POSNUM:
          case ITEM_NEGNUM:
          {
            set(BIG_DECIMAL, getBigDecimal(mValue));
          }
          break;
          case ITEM_UNDEF:
          {
            set(STRING, null);
          }
          break;
          default:
          {
            // Reached by ITEM_XUNICODE, ITEM_PLACEHOLDER and any unknown code. This is a
            // SystemError, not the CacheException used for read failures.
            throw new SystemError("Unknown item type in list");
          }
        }
      }
      catch (SQLException e)
      {
        // List read errors surface as CacheException and keep the SQLException as the cause.
        throw new CacheException(e, "Failed to get data from SysList");
      }
    }
  }

  /**
   * Returns the narrowest of Integer, Long and BigInteger that holds the value. With inclusive
   * bounds, Long 42 gives Integer 42, BigInteger 2^40 gives Long, and 2^70 stays BigInteger.
   * Strings and all other types throw.
   */
  public Object getAppropriateInteger() throws CacheException {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;
    if (mType == INTEGER)
    {
      return ((Integer) mValue);
    }
    else if (mType == LONG)
    {
      Long oLong = (Long) mValue;
      long longValue = oLong.longValue();
      if (-2147483648L <= longValue && longValue <= 2147483647)
      {
        return new Integer((int) longValue);
      }
      else return oLong;
    }
    else if (mType == BIG_INTEGER)
    {
      BigInteger oBig = (BigInteger) mValue;
      if (oBig.compareTo(MAX_LONG) <= 0 && oBig.compareTo(MIN_LONG) >= 0)
      {
        long longValue = oBig.longValue();
        if (-2147483648L <= longValue && longValue <= 2147483647)
        {
          return new Integer((int) longValue);
        }
        else return new Long(longValue);
      }
      else return oBig;
    }
    else
    {
      throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as an integer");
    }
  }

  /**
   * unwrap never produces CACHE_OBJECT, so a wrapped item comes back as null only when it is empty
   * or undefined, and otherwise throws.
   */
  public CacheObject getCacheObject() throws CacheException {
    unwrap();
    if (isNull()) return null;
    if (mType == CACHE_OBJECT)
    {
      return (CacheObject) mValue;
    }
    else
    {
      throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as an CacheObject");
    }
  }

  /**
   * Does not unwrap; a wrapped holder reaches the default branch and throws unless its value is
   * null. A CACHE_OBJECT is turned into a new Java instance by its own newJavaInstance.
   */
  public Object getCollection() throws CacheException {
    if (mValue == null) return null;
    else
    {
      switch (mType)
      {
        case CACHE_OBJECT:
        {
          return ((CacheObject) mValue).newJavaInstance();
        }
        case COLLECTION:
        {
          return mValue;
        }
        default:
          throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a Collection");
      }
    }
  }

  /**
   * OREF values are returned as stored. An empty string or empty byte array gives null here, while
   * getIntValue throws CacheNullValueException for the same holder.
   */
  public Integer getInteger() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;
    else if (mType == INTEGER || mType == OREF)
      return (Integer) mValue;
    else
      return new Integer(getIntValue());
  }

  /**
   * Narrowing keeps only the low 32 bits, so Long 4294967297 gives 1. Doubles and floats truncate
   * toward zero, so 3.9 gives 3. Strings are trimmed before parsing, and bytes are decoded with
   * the platform charset. DATE gives a day count through date2int, TIME gives seconds through
   * time2int, and CACHE_OBJECT gives an oref.
   */
  public int getIntValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();
    switch (mType)
    {
      case INTEGER:
      case OREF:
      {
        return ((Integer) mValue).intValue();
      }
      case LONG:
      {
        return (int) ((Long) mValue).longValue();
      }
      case STRING:
      {
        return Integer.parseInt(((String) mValue).trim());
      }
      case BINARY:
      {
        return Integer.parseInt(new String((byte[]) mValue).trim());
      }
      case BOOLEAN:
      {
        return (((Boolean) mValue).booleanValue()) ? 1 : 0;
      }
      case DATE:
      {
        return date2int((Date) mValue);
      }
      case TIME:
      {
        return time2int((Time) mValue);
      }
      case DOUBLE:
      {
        return (int) ((Double) mValue).doubleValue();
      }
      case FLOAT:
      {
        return (int) ((Float) mValue).floatValue();
      }
      case SHORT:
      {
        return (int) ((Short) mValue).shortValue();
      }
      case BYTE:
      {
        return (int) ((Byte) mValue).byteValue();
      }
      case BIG_INTEGER:
      {
        return ((BigInteger) mValue).intValue();
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue).intValue();
      }

      case CACHE_OBJECT:
      {
        // AbstractCacheObject has its own getOrefForced; every other CacheObject goes through
        // getOref.
        if (mValue instanceof AbstractCacheObject)
        {
          return ((AbstractCacheObject) mValue).getOrefForced();
        } else
        {
          return ((CacheObject) mValue).getOref();
        }
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as an integer");
    }
  }


  /**
   * Does the same conversions as getIntValue, then keeps the low 16 bits as a char, so Integer 65
   * and the string "65" both give 'A'. OREF and CACHE_OBJECT have no case here and throw.
   */
  public char getCharValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();
    switch (mType)
    {
      case INTEGER:
      {
        return (char) (int) ((Integer) mValue).intValue();
      }
      case LONG:
      {
        return (char) (int) ((Long) mValue).intValue();
      }
      case STRING:
      {
        return (char) Integer.parseInt(((String) mValue).trim());
      }
      case BINARY:
      {
        return (char) Integer.parseInt(new String((byte[]) mValue).trim());
      }
      case DATE:
      {
        return (char) date2int((Date) mValue);
      }
      case BOOLEAN:
      {
        return (char) ((((Boolean) mValue).booleanValue()) ? 1 : 0);
      }
      case TIME:
      {
        return (char) time2int((Time) mValue);
      }
      case DOUBLE:
      {
        return (char) ((int) ((Double) mValue).doubleValue());
      }
      case FLOAT:
      {
        return (char) ((int) ((Float) mValue).floatValue());
      }
      case SHORT:
      {
        return (char) ((int) ((Short) mValue).shortValue());
      }
      case BYTE:
      {
        return (char) ((int) ((Byte) mValue).byteValue());
      }
      case BIG_INTEGER:
      {
        return (char) ((BigInteger) mValue).intValue();
      }
      case BIG_DECIMAL:
      {
        return (char) ((BigDecimal) mValue).intValue();
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a char value");
    }
  }

  /**
   * Returns a stored Long as is; every other type goes through getLongValue.
   */
  public Long getLong() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;
    else if (mType == LONG)
      return (Long) mValue;
    else
      return new Long(getLongValue());
  }

  /**
   * Unlike getIntValue, strings are not trimmed, so " 5" throws NumberFormatException. DATE and
   * TIME have no case and throw. Doubles and floats truncate toward zero.
   */
  public long getLongValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();

    switch (mType)
    {
      case LONG:
      {
        return ((Long) mValue).longValue();
      }
      case INTEGER:
      {
        return ((Integer) mValue).longValue();
      }
      case STRING:
      {
        return Long.parseLong(((String) mValue));
      }
      case BINARY:
      {
        return Long.parseLong(new String((byte[]) mValue));
      }
      case BOOLEAN:
      {
        return ((((Boolean) mValue).booleanValue()) ? 1L : 0L);
      }
      case DOUBLE:
      {
        return ((Double) mValue).longValue();
      }
      case FLOAT:
      {
        return ((Float) mValue).longValue();
      }
      case SHORT:
      {
        return ((Short) mValue).longValue();
      }
      case BYTE:
      {
        return ((Byte) mValue).longValue();
      }
      case BIG_INTEGER:
      {
        return ((BigInteger) mValue).longValue();
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue).longValue();
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a long");
    }
  }


  /**
   * Floating values pass through an exact BigDecimal and then truncate, so 2.9 gives 2, and NaN or
   * infinity throws NumberFormatException. Strings must be plain integers, so "1.5" throws
   * NumberFormatException.
   */
  public BigInteger getBigInteger() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    switch (mType)
    {
      case INTEGER:
      {
        return (BigInteger.valueOf(((Integer) mValue)));
      }
      case LONG:
      {
        return (BigInteger.valueOf(((Long) mValue).longValue()));
      }
      case BINARY:
      {
        return new BigInteger(new String((byte[]) mValue));
      }
      case STRING:
      {
        return new BigInteger(((String) mValue));
      }
      case BOOLEAN:
      {
        return (BigInteger.valueOf(((((Boolean) mValue).booleanValue()) ? 1 : 0)));
      }
      case BIG_INTEGER:
      {
        return ((BigInteger) mValue);
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue).toBigInteger();
      }
      case FLOAT:
      {
        return (new BigDecimal(((Float) mValue).doubleValue())).toBigInteger();
      }
      case DOUBLE:
      {
        return (new BigDecimal(((Double) mValue).doubleValue())).toBigInteger();
      }
      case BYTE:
      {
        return (BigInteger.valueOf((((Byte) mValue).longValue())));
      }
      case SHORT:
      {
        return (BigInteger.valueOf(((Short) mValue).longValue()));
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a BigInteger");
    }
  }

  /**
   * Floating values use the exact binary expansion of the double, so 0.1 becomes
   * 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1. Integer types
   * convert exactly.
   */
  public BigDecimal getBigDecimal() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    switch (mType)
    {
      case INTEGER:
      {
        return (BigDecimal.valueOf(((Integer) mValue).longValue()));
      }
      case LONG:
      {
        return (BigDecimal.valueOf(((Long) mValue).longValue()));
      }
      case BINARY:
      {
        return new BigDecimal(new String((byte[]) mValue));
      }
      case STRING:
      {
        return new BigDecimal(((String) mValue));
      }
      case BOOLEAN:
      {
        return (BigDecimal.valueOf(((((Boolean) mValue).booleanValue()) ? 1 : 0)));
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue);
      }
      case BIG_INTEGER:
      {
        return (new BigDecimal(((BigInteger) mValue)));
      }
      case FLOAT:
      {
        return (new BigDecimal(((Float) mValue).doubleValue()));
      }
      case DOUBLE:
      {
        return (new BigDecimal(((Double) mValue).doubleValue()));
      }
      case BYTE:
      {
        return (BigDecimal.valueOf((((Byte) mValue).longValue())));
      }
      case SHORT:
      {
        return (BigDecimal.valueOf(((Short) mValue).longValue()));
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a BigDecimal");
    }
  }

  /**
   * Returns a stored Boolean as is; every other type goes through getBooleanValue.
   */
  public Boolean getBoolean() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    if (mType == BOOLEAN)
      return (Boolean) mValue;
    else
      return new Boolean(getBooleanValue());
  }

  /**
   * Any nonzero number is true. Strings and bytes must parse as an integer that is exactly 0 or 1:
   * "2" throws CacheException and "true" throws NumberFormatException from parseInt.
   */
  public boolean getBooleanValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();

    // This value means no string was parsed; types without a case leave it at -1 and reach the
    // throw below.
    int val = -1;

    switch (mType)
    {
      case BOOLEAN:
      {
        return (Boolean) mValue;
      }
      case INTEGER:
      {
        return ((Integer) mValue).intValue() != 0;
      }
      case LONG:
      {
        return ((Long) mValue).longValue() != 0L;
      }
      case BINARY:
      {
        val = Integer.parseInt(new String((byte[]) mValue));
      }
      break;
      case STRING:
      {
        val = Integer.parseInt((String) mValue);
      }
      break;
      case DOUBLE:
      {
        return ((Double) mValue).doubleValue() != 0.0;
      }
      case FLOAT:
      {
        return ((Float) mValue).floatValue() != 0.0f;
      }
      case SHORT:
      {
        return ((Short) mValue).shortValue() != 0;
      }
      case BYTE:
      {
        return ((Byte) mValue).byteValue() != 0;
      }
      case BIG_INTEGER:
      {
        return !((BigInteger) mValue).equals(BigInteger.ZERO);
      }
      case BIG_DECIMAL:
      {
        return !((BigDecimal) mValue).equals(BigDecimal.valueOf(0L));
      }
      default:
    }

    if (val == 0) return false;
    if (val == 1) return true;
    throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a Boolean");
  }

  /**
   * Returns a stored Byte as is; every other type goes through getByteValue.
   */
  public Byte getByte() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;
    else if (mType == BYTE)
      return (Byte) mValue;
    else return new Byte(getByteValue());

  }

  /**
   * Numbers keep their low 8 bits, so Integer 300 gives 44. Strings go through Byte.parseByte, so
   * "300" throws NumberFormatException instead of wrapping.
   */
  public byte getByteValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();

    switch (mType)
    {
      case INTEGER:
      {
        return ((Integer) mValue).byteValue();
      }
      case LONG:
      {
        return ((Long) mValue).byteValue();
      }
      case BYTE:
      {
        return ((Byte) mValue).byteValue();
      }
      case SHORT:
      {
        return ((Short) mValue).byteValue();
      }
      case BINARY:
      {
        return Byte.parseByte(new String((byte[]) mValue));
      }
      case STRING:
      {
        return Byte.parseByte((String) mValue);
      }
      case BOOLEAN:
      {
        return ((((Boolean) mValue).booleanValue()) ? (byte) 1 : (byte) 0);
      }
      case DOUBLE:
      {
        return (((Double) mValue).byteValue());
      }
      case FLOAT:
      {
        return (((Float) mValue).byteValue());
      }
      case BIG_INTEGER:
      {
        return ((BigInteger) mValue).byteValue();
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue).byteValue();
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a byte");
    }
  }

  /**
   * Returns a stored Short as is; every other type goes through getShortValue.
   */
  public Short getShort() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    if (mType == SHORT)
    {
      return (Short) mValue;
    }
    return new Short(getShortValue());
  }

  /**
   * Numbers keep their low 16 bits, so Integer 70000 gives 4464. Strings must fit the short range
   * or Short.parseShort throws.
   */
  public short getShortValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();

    switch (mType)
    {
      case INTEGER:
      {
        return ((Integer) mValue).shortValue();
      }
      case LONG:
      {
        return ((Long) mValue).shortValue();
      }
      case SHORT:
      {
        return ((Short) mValue).shortValue();
      }
      case STRING:
      {
        return Short.parseShort(((String) mValue));
      }
      case BINARY:
      {
        return Short.parseShort(new String((byte[]) mValue));
      }
      case BOOLEAN:
      {
        return ((Boolean) mValue).booleanValue() ? (short) 1 : (short) 0;
      }
      case BYTE:
      {
        return ((Byte) mValue).shortValue();
      }
      case DOUBLE:
      {
        return ((Double) mValue).shortValue();
      }
      case FLOAT:
      {
        return ((Float) mValue).shortValue();
      }
      case BIG_INTEGER:
      {
        return ((BigInteger) mValue).shortValue();
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue).shortValue();
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a short");
    }
  }

  /**
   * Returns a stored Float as is; every other type goes through getFloatValue.
   */
  public Float getFloat() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    if (mType == FLOAT)
    {
      return (Float) mValue;
    }
    return new Float(getFloatValue());
  }

  /**
   * Conversion from long or big values can round: Long 16777217 gives 16777216.0f. Strings accept
   * any form Float.parseFloat does, such as "1e3".
   */
  public float getFloatValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();

    switch (mType)
    {
      case INTEGER:
      {
        return ((Integer) mValue).floatValue();
      }
      case LONG:
      {
        return ((Long) mValue).floatValue();
      }
      case STRING:
      {
        return Float.parseFloat(((String) mValue));
      }
      case BINARY:
      {
        return Float.parseFloat(new String((byte[]) mValue));
      }
      case BOOLEAN:
      {
        return ((Boolean) mValue).booleanValue() ? 1.0f : 0.0f;
      }
      case DOUBLE:
      {
        return ((Double) mValue).floatValue();
      }
      case BIG_INTEGER:
      {
        return ((BigInteger) mValue).floatValue();
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue).floatValue();
      }
      case BYTE:
      {
        return ((Byte) mValue).floatValue();
      }
      case SHORT:
      {
        return ((Short) mValue).floatValue();
      }
      case FLOAT:
      {
        return ((Float) mValue);
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a float");
    }
  }


  /**
   * Returns a stored Double as is; every other type goes through getDoubleValue.
   */
  public Double getDouble() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    if (mType == DOUBLE)
    {
      return (Double) mValue;
    }
    return new Double(getDoubleValue());
  }

  /**
   * DATE, TIME and TIMESTAMP have no case and throw. Strings accept any form Double.parseDouble
   * does.
   */
  public double getDoubleValue() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) throw new com.selberix.objects.CacheNullValueException();

    switch (mType)
    {
      case INTEGER:
      {
        return ((Integer) mValue).doubleValue();
      }
      case LONG:
      {
        return ((Long) mValue).doubleValue();
      }
      case BYTE:
      {
        return ((Byte) mValue).doubleValue();
      }
      case SHORT:
      {
        return ((Short) mValue).doubleValue();
      }
      case BIG_INTEGER:
      {
        return ((BigInteger) mValue).doubleValue();
      }
      case BIG_DECIMAL:
      {
        return ((BigDecimal) mValue).doubleValue();
      }
      case STRING:
      {
        return (Double.parseDouble(((String) mValue)));
      }
      case FLOAT:
      {
        return ((Float) mValue).doubleValue();
      }
      case DOUBLE:
      {
        return ((Double) mValue).doubleValue();
      }
      case BINARY:
      {
        return Double.parseDouble(new String((byte[]) mValue));
      }
      case BOOLEAN:
      {
        return ((Boolean) mValue).booleanValue() ? 1.0 : 0.0;
      }
      default:
        throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a double");
    }
  }

  /**
   * Integers are read as packed YYYMMDD values.
   */
  public java.sql.Date getFilemanDate() throws CacheException {
    return getDateInternal(true);
  }

  /**
   * Integers are read as day counts from the base date.
   */
  public java.sql.Date getDate() throws CacheException {
    return getDateInternal(false);
  }

  /**
   * For a wrapped ASCII item, SysListProxy.getSQLDate is tried first, and on success the holder
   * becomes DATE. Otherwise the list is rewound and unwrapped normally. After that, a DATE is
   * returned, STRING or BINARY is tried as yyyy-mm-dd, and anything else is read as an int and
   * converted as packed or day-count form.
   */
  private java.sql.Date getDateInternal(boolean asFileman) throws CacheException
  {
    if (mType == WRAPPED_ITEM)
    {
      try
      {
        int itype = getItemType(mValue);
        java.sql.Date date = null;
        if (itype == ITEM_ASCII)
        {
          date = SysListProxy.getSQLDate(mValue);
          if (date != null)
          {
            // overwrite the date as handle:
            set(DATE, date);
          }
        }
        if (date != null)
        {
          return date;
        }
      }
      catch (SQLException e)
      {
        // fall through and try again with unwrap
      }
      try
      {
        rewind(mValue);
      }
      catch (SQLException e)
      {
        throw new CacheException("Failed to get Date value");
      }
      unwrap();
    }

    if (isNull()) return null;
    if (mType == DATE)
    {
      return (Date) mValue;
    }
    try
    {
      // A string such as "3240115" fails Date.valueOf and goes on to the integer path below.
      if (mType == STRING || mType == BINARY)
      {
        return Date.valueOf(getString());
      }
    }
    catch (IllegalArgumentException e)
    {
      // try to get int
    }
    int value = 0;
    try
    {
      value = getIntValue();
    }
    catch (CacheException e)
    {
      throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a date");
    }
    if (asFileman)
    {
      return (java.sql.Date) fmint2date(value);
    }
    else
    {
      return (java.sql.Date) int2date(value);
    }
  }

  /**
   * Tries each form in order: a stored TIME; a string as hh:mm:ss; a string as HH:mm:ss.SSS with
   * the shared formatter, so "12:30:05.250" succeeds at that step; and finally an integer number
   * of seconds through int2time.
   */
  public java.sql.Time getTime() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    if (mType == TIME)
    {
      return (Time) mValue;
    }

    if (mType == STRING || mType == BINARY)
    {
      String s = getString();
      try
      {
        return Time.valueOf(s);
      }
      catch (IllegalArgumentException e)
      { // fall through to try to get the value as an int
        // or try to parse with date format
        try
        {
          return new java.sql.Time(m_sdfTimeDefault.parse(s).getTime());
        }
        catch (ParseException e1)
        {
          // ok, try other cache formats
        }
      }
    }

    int val;
    try
    {
      val = getIntValue();
    }
    catch (Exception e)
    {
      // wrong type
      throw new CacheException("Attempt to treat value \"" + getString() + "\" type " + getTypeString(mType) + " as a time");
    }

    return int2time(val);
  }

  /**
   * Numbers are read as packed YYYMMDD.HHMMSS. Only NumberFormatException from string parsing
   * falls back to getTimestamp; types without a numeric form, such as DATE, throw CacheException
   * from getDoubleValue.
   */
  public java.sql.Timestamp getFilemanTimestamp() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    if (mType == TIMESTAMP)
    {
      return (Timestamp) mValue;
    }

    try
    {
      double val = getDoubleValue();
      return fmfloat2timestamp(val);
    }
    catch (NumberFormatException e)
    {
      // fall back to string representation of timestamp
      return getTimestamp();
    }
  }

  /**
   * Any non-TIMESTAMP value is turned into text and then parsed, so it has to read as yyyy-mm-dd
   * hh:mm:ss[.f...]. A DATE holder's text has no time part and fails the parse.
   */
  public java.sql.Timestamp getTimestamp() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (isNull()) return null;

    if (mType == TIMESTAMP)
    {
      return (Timestamp) mValue;
    }
    String val;
    try
    {
      val = getString();
    }
    catch (CacheException e)
    {
      throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a timestamp");
    }

    return string2timestamp(val);
  }

  public byte[] getBytes() throws CacheException
  {
    return getBinary();
  }

  /**
   * Checks mValue for null directly instead of calling isNull, so an empty array or empty string
   * comes back as an empty array rather than null. STRING is encoded with the platform charset.
   */
  public byte[] getBinary() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (mValue == null) return null;

    if (mType == BINARY)
    {
      return (byte[]) mValue;
    }
    else if (mType == STRING)
    {
      return ((String) mValue).getBytes();
    }
    else if (mType == S_LIST)
    {
      return ((SList) mValue).getData();
    }
    else if (mType == SYS_LIST)
    {
      return SysListProxy.getBinaryData(mValue);
    }
    else
    {
      throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a binary");
    }
  }

  /**
   * Writes the held value into the target list as one item of the matching kind. A null value
   * becomes a null object. BIG_INTEGER is written as a BigDecimal. TIME and DATE are written as
   * integer seconds and day counts, and TIMESTAMP as text without fractions. COLLECTION,
   * REG_OBJECT, STATUS_CODE and type 0 with a value throw.
   */
  public void stuff(Object target) throws CacheException
  {
    try
    {
      if (mValue == null)
      {
        SysListProxy.setObject(target, null);
        return;
      }
      switch (mType)
      {
        case BOOLEAN:
        {
          SysListProxy.setBoolean(target, getBooleanValue());
        }
        break;

        // A CACHE_OBJECT is written as its oref, through getIntValue.
        case INTEGER:
        case OREF:
        case CACHE_OBJECT:
        case BYTE:
        case SHORT:
        {
          SysListProxy.setInteger(target, getIntValue()); // cache casts byte and all to int, should be ok
        }
        break;

        case LONG:
        {
          SysListProxy.setLong(target, getLongValue());
        }
        break;

        case FLOAT:
        {
          SysListProxy.setFloat(target, getFloatValue());
        }
        break;

        case DOUBLE:
        {
          SysListProxy.setDouble(target, getDoubleValue());
        }
        break;

        case BIG_INTEGER:
        {
          SysListProxy.setBigDecimal(target, getBigDecimal());
        }
        break;

        case BIG_DECIMAL:
        {
          SysListProxy.setBigDecimal(target, (BigDecimal) mValue);
        }
        break;

        case BINARY:
        {
          SysListProxy.setByte(target, getBinary());
        }
        break;

        case STRING:
        {
          SysListProxy.setString(target, getString());
        }
        break;

        case TIME:
        {
          SysListProxy.setInteger(target, time2int(getTime()));
        }
        break;

        case DATE:
        {
          SysListProxy.setInteger(target, date2int(getDate()));
        }
        break;

        case WRAPPED_ITEM:
        {
          concatenate(target, mValue); // works faster and cleaner than getBinary()
          // Runs right after the concatenation, on the target list.
          skipAll(target);
        }
        break;

        case TIMESTAMP:
        {
          SysListProxy.setString(target, timestamp2string(getTimestamp()));
        }
        break;

        case SYS_LIST:
        case S_LIST:
        {
          SysListProxy.setSysList(target, getSysList());
        }
        break;

        default:
        {
          throw new CacheException("Do not know how to stuff type " + getTypeString(getType()) + " to SysList.");
        }
      }
    }
    catch (SQLException e)
    {
      // Write errors surface as CacheException and keep the SQLException as the cause.
      throw new CacheException(e, "Can not stuff value to SysList");
    }
  }

  /**
   * A wrapped item is read straight as a String, not through unwrap, so ASCII items become text
   * and the holder becomes STRING. TIMESTAMP drops fractional seconds, BINARY is decoded with the
   * platform charset, and other types use toString. An empty string is returned as "", not null.
   */
  public String getString() throws CacheException
  {
    if (mType == WRAPPED_ITEM)
    {
      try
      {
        String str = SysListProxy.atEnd(mValue) ? null : SysListProxy.getString(mValue);
        set(STRING, str);
        return str;
      }
      catch (SQLException e)
      {
        throw new CacheException(e, "Failed to get String from " + mValue);
      }
    }
    else if (mValue == null)
    {
      return null;
    }
    else if (mType == STRING)
    {
      return (String) mValue;
    }
    else
      switch (mType)
      {
        case TIMESTAMP:
        {
          return timestamp2string((Timestamp) mValue);
        }

        case BINARY:
        {
          return new String((byte[]) mValue);
        }


        default:
        {
          return mValue.toString();
        }
      }
  }

  /**
   * SYS_LIST, BINARY and STRING are first converted through getSysList and then wrapped in a new
   * SList.
   */
  public SList getSList() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (mValue == null) return null;

    if ((mType == SYS_LIST) || (mType == BINARY) || (mType == STRING))
    {
      return new SList(getSysList());
    }
    else if (mType == S_LIST)
    {
      return (SList) mValue;
    }
    else
    {
      throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a SList");
    }
  }

  /**
   * S_LIST, BINARY and STRING are rebuilt as a list from their bytes; a stored SYS_LIST is
   * returned as is.
   */
  public Object getSysList() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    if (mValue == null) return null;

    if (mType == SYS_LIST)
    {
      return mValue;
    }
    else if (mType == S_LIST)
    {
      return SysListProxy.createSysList(((SList) mValue).getData());
    }
    else if (mType == BINARY || mType == STRING)
    {
      return SysListProxy.createSysList(getBinary());
    }
    else
    {
      throw new CacheException("Attempt to treat type " + getTypeString(mType) + " as a SysList");
    }
  }

  /**
   * Any type that getBinary accepts works, including STRING; a null value passes null to the Oid
   * constructor.
   */
  public Oid getOid() throws CacheException
  {
    return new Oid(getBinary());
  }

  /**
   * Numeric and boolean values count as status only when they equal 1, which gives StatusCode.OK.
   * Boolean true therefore gives OK, and false or 0 throws. Every other type is rebuilt from its
   * bytes, matching the BINARY form the StatusCode constructor stores.
   */
  public StatusCode getStatusCode() throws CacheException
  {
    if (mType == WRAPPED_ITEM) unwrap();
    switch (mType)
    {
      case BIG_INTEGER:
      case INTEGER:
      case LONG:
      case SHORT:
      case BOOLEAN:
      {
        int code = getIntValue();
        if (code == 1)
        {
          return StatusCode.OK;
        }
        else
        {
          throw new CacheException("Bad status code: " + code);
        }
      }
      default:
      {}
    }
    return new StatusCode(getBinary());
  }

  /**
   * COLLECTION, type 0 and unknown codes throw CacheException instead of returning false.
   */
  public static boolean isBinaryType(int type) throws CacheException
  {
    switch (type)
    {
      case BYTE:
      case STATUS_CODE:
      case WRAPPED_ITEM:
      case SYS_LIST:
      case S_LIST:
      case BINARY:
      {
        return true;
      }

      case INTEGER:
      case LONG:
      case BOOLEAN:
      case SHORT:
      case DOUBLE:
      case FLOAT:
      case BIG_DECIMAL:
      case BIG_INTEGER:
      case TIME:
      case DATE:
      case OREF:
      case REG_OBJECT:
      case CACHE_OBJECT:
      case TIMESTAMP:
      case STRING:
      {
        return false;
      }

      default:
        throw new CacheException("Unknown type: " + type);
    }
  }

  /**
   * Returns false for COLLECTION and for 0, even though create and the Object constructor produce
   * them.
   */
  public static boolean isTypeValid(int type)
  {
    switch (type)
    {
      case INTEGER:
      case LONG:
      case BOOLEAN:
      case STRING:
      case BINARY:
      case BYTE:
      case SHORT:
      case DOUBLE:
      case FLOAT:
      case BIG_DECIMAL:
      case BIG_INTEGER:
      case TIME:
      case DATE:
      case OREF:
      case REG_OBJECT:
      case CACHE_OBJECT:
      case TIMESTAMP:
      case STATUS_CODE:
      case WRAPPED_ITEM:
      case SYS_LIST:
      case S_LIST:
      {
        return true;
      }

      default:
        return false;
    }
  }

  /**
   * Maps each holder type to an item kind: integer-like types to ITEM_POSINT, floating and decimal
   * types to ITEM_POSNUM, and text, binary, list, status and date or time types to ITEM_ASCII.
   */
  private static int getSysListTypeForNull(int type)
  {
    switch (type)
    {
      case BIG_INTEGER:
      case INTEGER:
      case REG_OBJECT:
      case OREF:
      case CACHE_OBJECT:
      case LONG:
      case BYTE:
      case SHORT:
      case BOOLEAN:
      {
        return ITEM_POSINT;
      }

      case BIG_DECIMAL:
      case DOUBLE:
      case FLOAT:
      {
        return ITEM_POSNUM;
      }

      case S_LIST:
      case SYS_LIST:
      case STATUS_CODE:
      case TIMESTAMP:
      case DATE:
      case TIME:
      case STRING:
      case BINARY:
      {
        return ITEM_ASCII;
      }

      case WRAPPED_ITEM:
      default:
      {
        return ITEM_UNDEF;
      }
    }
  }

  /**
   * Static, so it affects constructor logging in every holder.
   */
  public static void setDebug(boolean yes)
  {
    debug = yes;
  }

  /**
   * Used in error messages and by toIntType. S_LIST is named "$LIST", and any code not listed,
   * such as 0, gives "UNKNOWN(0)".
   */
  public static String getTypeString(int type) {
    switch (type) {
      case BOOLEAN: {
        return "BOOLEAN";
      }
      case INTEGER: {
        return "INTEGER";
      }
      case LONG: {
        return "LONG";
      }
      case BYTE: {
        return "BYTE";
      }
      case SHORT: {
        return "SHORT";
      }
      case FLOAT: {
        return "FLOAT";
      }
      case DOUBLE: {
        return "DOUBLE";
      }
      case BIG_INTEGER: {
        return "BIG_INTEGER";
      }
      case BIG_DECIMAL: {
        return "BIG_DECIMAL";
      }
      case BINARY: {
        return "BINARY";
      }
      case STRING: {
        return "STRING";
      }
      case TIME: {
        return "TIME";
      }
      case DATE: {
        return "DATE";
      }
      case TIMESTAMP: {
        return "TIMESTAMP";
      }
      case STATUS_CODE: {
        return "STATUS_CODE";
      }
      case SYS_LIST: {
        return "SYS_LIST";
      }
      case S_LIST: {
        return "$LIST";
      }
      case OREF: {
        return "OREF";
      }
      case REG_OBJECT: {
        return "REGISTERED_OBJECT";
      }
      case CACHE_OBJECT: {
        return "CACHE_OBJECT";
      }
      case WRAPPED_ITEM: {
        return "WRAPPED_ITEM";
      }
      case COLLECTION: {
        return "COLLECTION";
      }
      default:
        return "UNKNOWN(" + type + ")";
    }
  }

  /**
   * Callers must unwrap first; a wrapped item here throws SystemError. An empty String or byte
   * array counts as null, just like a null value.
   */
  private boolean isNull() throws CacheException {
    if (mValue == null) return true;
    if (mType == WRAPPED_ITEM)
      throw new SystemError("isNull could not be called for wrapped item!");
    if (mValue instanceof String) return ((String) mValue).length() <= 0;
    if (mValue instanceof byte[]) return ((byte[]) mValue).length <= 0;
    return false;
  }

  // Callback which controls the way to save's SysList
  public Object makeSysList(boolean sysListOnly, String cname) throws CacheException
  {
    // Wrapped items skip isNull, which would throw for them, and go through stuff. A null or empty
    // value gives a list holding one empty ASCII string. Neither sysListOnly nor cname is read.
    if (mType != WRAPPED_ITEM && isNull())
    {
      Object empty = SysListProxy.createSysList();
      try
      {
        SysListProxy.setString(empty, ""); // save as ASCII!
      }
      catch (SQLException e)
      {
        throw new SystemError(e, "Can not create SysList");
      }
      return empty;
    }
    else
    {
      Object workOn = SysListProxy.createSysList();
      stuff(workOn);
      return workOn;
    }
  }

  /**
   * getString turns a wrapped item into STRING, so printing a holder changes its state; on
   * failure, the exception's message is returned instead.
   */
  public String toString() {
    try {
      return getString();
    } catch (CacheException e) {
      return e.getMessage();
    }
  }

  /**
   * Moves the instant by the local zone offset so local midnight lines up with the base midnight,
   * then divides by a day in milliseconds. A date at local midnight one day after the base gives
   * 1, and the base date itself gives 0.
   */
  public static int date2int(Date d)
  {
    long tzOffset = d.getTimezoneOffset() * 60L * 1000L;
    long lsec = d.getTime();
    long ldays = (lsec - tzOffset - BASE_TIME) / MS_IN_A_DAY;
    return (int) (ldays);
  }

  /**
   * Cloning leaves the shared base calendar unchanged. The result is local midnight on the
   * computed day: int2date(0) is the base date, and negative values go before it.
   */
  public static java.sql.Date int2date(int val) {
    GregorianCalendar c = (GregorianCalendar) BASE_CALENDAR.clone();             // take time zone at the top
    c.add(GregorianCalendar.DATE, val);
    return new java.sql.Date(c.get(c.YEAR) - 1900, c.get(c.MONTH), c.get(c.DATE));
  }


  /**
   * Splits a packed YYYMMDD value: 3240115 gives day 15, month 1 and year 1700 + 324, and the
   * result is built at local midnight.
   */
  public static java.sql.Date fmint2date(int dateint) {
    int day = dateint % 100;
    int month = (dateint / 100) % 100;
    int year = 1700 + (dateint / 10000);
    return new java.sql.Date(year - 1900, month - 1, day);
  }

  /**
   * The time part is dropped when asDouble is false, so the int cast loses nothing.
   */
  public static int date2fmint(java.sql.Date date)
  {
    return (int) date2fmint(date, false);
  }

  /**
   * Packs the calendar fields of the timestamp, with the time after the decimal point.
   */
  public static double timestamp2fmdouble(java.sql.Timestamp date) {
    return date2fmint(date, true);
  }

  /**
   * The fields are read in the default zone. The result is (year - 1700) * 10000 + month * 100 +
   * day, so day 15 of month 1 in year 1700 + 324 gives 3240115. Adding the time for 14:30:05 gives
   * about 3240115.143005; milliseconds are dropped.
   */
  private static double date2fmint(java.util.Date date, boolean asDouble) {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    int res = calendar.get(Calendar.DAY_OF_MONTH) +
          (calendar.get(Calendar.MONTH) + 1) * 100 +
          (calendar.get(Calendar.YEAR) - 1700) * 10000;
    if (!asDouble)
      return res;
    else // because time is "before" dot, we need to convert it accurate:
      return res +
            (       ((double) calendar.get(Calendar.HOUR_OF_DAY)) / 100.0 +
                    ((double) calendar.get(Calendar.MINUTE)) / 10000.0 +
                    ((double) calendar.get(Calendar.SECOND)) / 1000000
            );
  }


  public static java.sql.Timestamp fmfloat2timestamp(double val) {
    // The cast truncates, which keeps the YYYMMDD part.
    int dateint = (int) val;
    int day = dateint % 100;
    int month = (dateint / 100) % 100;
    int year = 1700 + (dateint / 10000);

    // The fraction is scaled by 1000000 and rounded to the nearest integer to recover HHMMSS.
    // Milliseconds are always set to 0.
    int timeint = (int) Math.round((val - dateint) * 1000000);
    // For 3240115.143005, timeint is 143005, which gives second 5, minute 30 and hour 14.
    int sec = timeint % 100;
    int min = (timeint / 100) % 100;
    int hour = (timeint / 10000);

    return new java.sql.Timestamp(year - 1900, month - 1, day, hour, min, sec, 0);
  }

  /**
   * Reads hours, minutes and seconds in the default zone and drops milliseconds, so 01:02:03 gives
   * 3723.
   */
  public static int time2int(Time time) {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(time);
    int hours = calendar.get(Calendar.HOUR_OF_DAY);
    int mins = calendar.get(Calendar.MINUTE);
    int secs = calendar.get(Calendar.SECOND);
    return mins * 60 + hours * 3600 + secs;
  }

  /**
   * The value wraps at one day, so 90000 gives 3600, which is 01:00:00. The time is built on the
   * epoch day in the default zone.
   */
  public static Time int2time(int sec) {
    int secs = sec % 60;
    int mins = (sec % 3600) / 60;
    int hours = (sec % 86400) / 3600;
    GregorianCalendar mGBcal = new GregorianCalendar(1970, 0, 1, hours, mins, secs);
    return new java.sql.Time(mGBcal.getTime().getTime());
  }

  /**
   * Formats as yyyy-mm-dd hh:mm:ss in the default zone, with every part except the year padded to
   * two digits; nanoseconds are dropped.
   */
  public static String timestamp2string(Timestamp stamp)
  {
    String result;
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(stamp);
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int mins = calendar.get(Calendar.MINUTE);
    int secs = calendar.get(Calendar.SECOND);


    String yearsS = Integer.toString(year);
    String monthsS = month < 10 ? "0" + month : Integer.toString(month); //manual padding
    String daysS = day < 10 ? "0" + day : Integer.toString(day);
    String hoursS = hour < 10 ? "0" + hour : Integer.toString(hour);
    String minsS = mins < 10 ? "0" + mins : Integer.toString(mins);
    String secsS = secs < 10 ? "0" + secs : Integer.toString(secs);

    result = yearsS + "-" + monthsS + "-" + daysS + " " + hoursS + ":" + minsS + ":" + secsS;
    return result;
  }

  public static Timestamp string2timestamp(String stamp)
  {
    Timestamp result;
    int dot = stamp.indexOf(stamp);
    if (dot < 0)
    {
      stamp = stamp + ".0";
    }
    // Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss[.f...] and throws IllegalArgumentException for
    // any other text.
    result = Timestamp.valueOf(stamp);
    return result;
  }


  /**
   * Stores type and value without checking that they match, and with no unwrap. Subclasses and the
   * getters use it to replace a wrapped item.
   */
  protected void set(int type, Object value)
  {
    mType = type;
    mValue = value;
  }

  /**
   * Builds a JDBC call escape with one placeholder per argument: ("foo", 2) gives "{ call foo ( ?,
   * ? ) }", and nargs 0 gives "{ call foo ( ) }". fname is inserted as given.
   */
  public static String makeQueryStatement(String fname, int nargs)
  {
    String stmt = "{ call " + fname + " (";
    for (int i = 0; i < nargs; i++)
    {
      stmt += ((i == 0) ? " ?" : ", ?");
    }
    stmt += " ) }";
    return stmt;
  }

}
