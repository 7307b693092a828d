package com.selberix.cache.quick;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.GeneralCacheDescription;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

import java.util.Vector;

/**
 * Field descriptor for the quick binding; values are read and written through an ObjectHandle's
 * proxy by the three index values rather than by reflection.
 */
class QuickCacheField extends GeneralCacheDescription
    implements CacheField
{
  /** used in case of embedded classes
   *{@link com.selberix.cache.quick.QuickCacheField}*/
  private QuickCacheField[] mEmbeddedFields;

  /**
   * Lazily computed by isSerial(); null means not yet known.
   */
  protected Boolean mSerial = null;

  // cached java.sql.Date class
  static Class sqlDateClass;

  // stuff from catalog and other places
  private final int mFirstIndex;
  private final int mSecondIndex;
  private final int mThirdIndex;
  private int mColumnIdxForGet;
  private int mColumnIdxForSet;
  private int mCollectionType;
  private boolean mInvisible;
  private String mRefClass;
  private String mElementType;
  private String mChildTable;
  private String mInverse;


  /**
   * Column indexes start at -1, meaning no column, and the collection type starts at 0, meaning
   * not a collection, until the catalog setters run.
   */
  QuickCacheField(QuickDatabase db, String name, String typeName, String elementTypeName,
                  String javaTypeName, int ii, int jj, int kk)
  {
    mDB = db;
    mName = name;
    mDefaultValue = "";
    mTypeName = typeName;
    mElementTypeName = elementTypeName;
    mJavaTypeName = javaTypeName;
    mModifier = 0;
    mFirstIndex = ii;
    mSecondIndex = jj;
    mThirdIndex = kk;
    mColumnIdxForGet = -1;     // by default, no index
    mColumnIdxForSet = -1;     // by default, no index
    mCollectionType = 0;  // by default non collection
  }

  // getters for index fields
  public int getII()
  {
    return mFirstIndex;
  }

  public int getJJ()
  {
    return mSecondIndex;
  }

  public int getKK()
  {
    return mThirdIndex;
  }

  // methods for building embedded fields hierarchy

  protected void addChild(QuickCacheField child, CacheField field) throws CacheException
  {
    // Literal fields hold plain values and cannot have embedded children.
    if (CacheModifier.isLiteral(getModifiers()))
      throw new SystemError("Can not add child to a literal field: " + getName() + " -> " + child.getName());
    // The child array is sized once, on the first child, from the embedded class's fields.
    if (mEmbeddedFields == null)
      setupChildFieldArray();
    int ii = field.getII();
    // it could be the case when our embedded object contains property which
    // is calculated for the embedded object not the client
    if (ii >= 0){
      // Children are stored by their first index, so an index beyond the array size set up earlier
      // would throw.
      mEmbeddedFields[ii] = child;
    }
  }

  /** get embedded field
   * @param className argument kept for interface compatibility, not used
   * @param ii first index
   * @param jj second index
   * @return field which corresponds to these indexes
   * {@link QuickCacheField}
   */
  public QuickCacheField getChildField(String className, int ii, int jj)
  {
    if (mEmbeddedFields == null)
    {
      return null;
    }
    // Returns null for an index whose slot was never filled; className and jj are ignored.
    return mEmbeddedFields[ii];
  }

  /** this method is called when child is added first time;
   * at the moment child cache class should be already constructed
   * @throws CacheException
   */
  private void setupChildFieldArray() throws CacheException
  {
    // The array length is the largest first index plus one, so the embedded class must already be
    // registered with the database.
    Vector vector = ((QuickCacheClass)mDB.getCacheClass(mTypeName)).getAllFieldsAsVector();
    int count = vector.size();
    int maxII = 0;
    int ii;
    for (int i = 0; i < count; ++i)
    {
      ii = ((CacheField)vector.get(i)).getII();
      if ( ii > maxII){
        maxII = ii;
      }
    }
    // If every field has a negative or zero index, this is a single-slot array.
    mEmbeddedFields = new QuickCacheField[maxII + 1];
  }

  // setters and getters for types and modifiers

  protected void setTypes(String type, String javaType)
  {
    mTypeName = type;
    mJavaTypeName = javaType;
  }

  public String getReferenceClass()
  {
    return mRefClass;
  }

  protected void setReferenceClass(String referenceClass)
  {
    mRefClass = referenceClass;
  }

  public String getElementType()
  {
    return mElementType;
  }

  protected void setElementType(String elementType)
  {
    mElementType = elementType;
  }

  public String getChildTable()
  {
    return mChildTable;
  }

  protected void setChildTable(String childTable)
  {
    mChildTable = childTable;
  }

  public boolean isInvisible()
  {
    return mInvisible;
  }

  public boolean isSerial() throws CacheException
  {
    // Computed once; a null type name marks a primitive, which is never serial.
    if (mSerial == null)
    {
      if (getTypeName() == null) // if the varible is a Primitive
        mSerial = Boolean.FALSE;
      else
        mSerial = new Boolean(((QuickCacheClass) getType()).isSerial());
    }
    return mSerial.booleanValue();
  }

  protected void setInvisible(boolean invisible)
  {
    mInvisible = invisible;
  }

  public int getCollectionType()
  {
    return mCollectionType;
  }

  protected void setCollectionType(int collectionType)
  {
    mCollectionType = collectionType;
  }

  /**
   * Maps catalog names to the codes tested elsewhere: null gives 0, LIST gives 8 and ARRAY gives
   * 1; any other name fails.
   */
  protected void setCollectionType(String collectionType) throws CacheException
  {
    if (collectionType == null)
    {
      mCollectionType = 0;
    }
    else if (collectionType.equals("LIST"))
    {
      mCollectionType = 8;
    }
    else if (collectionType.equals("ARRAY"))
    {
      mCollectionType = 1;
    }
    else
    {
      throw new SystemError("Unknown Collection type: " + collectionType);
    }
  }

  public int getColumnIndexForGet()
  {
    return mColumnIdxForGet;
  }

  public int getColumnIndexForSet()
  {
    return mColumnIdxForSet;
  }

  protected void setColumnIndexForGet(int columnIndexForGet)
  {
    mColumnIdxForGet = columnIndexForGet;
  }

  protected void setColumnIndexForSet(int columnIndexForSet)
  {
    mColumnIdxForSet = columnIndexForSet;
  }

  public String getInverse()
  {
    return mInverse;
  }

  protected void setInverse(String inverse)
  {
    mInverse = inverse;
  }

  protected String tablePropName(String columnName)
  {
    // For example, field "Addr" and column "City" give "Addr_City".
    StringBuffer sb = new StringBuffer(getName());
    sb.append('_').append(columnName);
    return sb.toString();
  }

  protected boolean isEmbeddedSetUp()
  {
    return mEmbeddedFields != null;
  }

  // methods for fields getting/setting plus helpers

  // this method is not supported
  public Object get(int i) throws CacheException
  {
    throw new CacheException("Not supported in this implementation.");
  }

  public Object get(Object o) throws CacheException
  {
    // Only ObjectHandle targets are supported; a null argument throws a NullPointerException when
    // the message is built.
    if (o instanceof ObjectHandle) {
      CacheObject obj = ((ObjectHandle)o).getProxy();
      int storageType;
      // if property is literal we do not need to
      // separate it for storing
      if (CacheModifier.isLiteral(getModifiers())) {
        storageType = 0;
      } else {
        storageType = 1;
      }
      Dataholder val = obj.getProperty(mFirstIndex, mSecondIndex, storageType, mName);
      if (storageType == 0) {
        return val.getObject(mJavaTypeName);
      }
      else // storageType is reference
      {
        CacheObject ocObj = val.getCacheObject();
        // A reference with no object yields null; otherwise a Java instance that shares the proxy
        // is returned.
        return ocObj == null ? null : ocObj.newJavaInstance(true);
      }
    }
    else {
      throw new CacheException("Can not get field value on object of type "
                               + o.getClass().getName());
    }
  }

  // this method is not supported
  public void set(int i, Object o) throws CacheException
  {
    throw new CacheException("Not supported in this implementation.");
  }

  public void set(Object o1, Object val) throws CacheException
  {
    if (o1 instanceof ObjectHandle)
    {
      CacheObject obj = ((ObjectHandle) o1).getProxy();
      int storageType;

      // if property is literal we do not need to
      // separate it for storing
      if (CacheModifier.isLiteral(getModifiers()))
      {
        storageType = 0;
      }
      else
      {
        storageType = 1;
      }
      Dataholder value = null;

      // Non-literal handles are passed as object references under type code 1026.
      if (storageType == 1 && val instanceof ObjectHandle)
      {
        CacheObject iobj = ((ObjectHandle) val).getProxy();
        value = new Dataholder(1026, iobj);
      }
      else if ((sqlDateClass == null ? (sqlDateClass = classForName("java.sql.Date")) : sqlDateClass)
          .getName().endsWith(mJavaTypeName))
      {
        Dataholder tmp = Dataholder.create(val);
        // Date fields are converted through Dataholder.create and then rewrapped as type code 64.
        value = new Dataholder(64, tmp.getDate());
      }
      else
      {
        value = Dataholder.create(val);
      }
      // The third index is passed only when setting; getting uses the first two.
      obj.setProperty(mFirstIndex, mSecondIndex, mThirdIndex, storageType, mName, value);
      return;
    }
    else
    {
      throw new CacheException("Can not set field value on object of type "
          + o1.getClass().getName());
    }
  }

  /**
   * Equality depends on the name and type name only, and two null type names count as equal.
   */
  public boolean equals(Object obj)
  {
    if (! (obj instanceof QuickCacheField))
    {
      return false;
    }
    QuickCacheField another = (QuickCacheField) obj;

    // mName is expected to be never null
    return mName.equals(another.mName)
        && ((mTypeName == null && another.mTypeName == null)
            || (mTypeName != null && mTypeName.equals(another.mTypeName)));
  }

  /**
   * Some helpers that do all checking for us first
   *
   * @param classname name of needed class
   * @return Class built from classname
   */
  static Class classForName(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException ex)
    {
      // Turns a missing class into an Error so callers need no checked exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
