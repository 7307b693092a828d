package com.selberix.cache.quick;

import com.selberix.cache.AbstractCacheClass;
import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.RegisteredObject;
import com.selberix.classes.RelationshipObject;
import com.selberix.jdbc.QuickStatement;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.ObjectClosedException;
import com.selberix.objects.Oid;
import com.selberix.objects.ReferenceCountingException;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheModifier;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** {@link com.selberix.cache.CacheObject} interface implementation used in Quick Binding
 */
public abstract class QuickCacheObject implements CacheObject
{
  /** specially formated object used to tell SQLQuickParser that argument value
   * was not changed
   *{@link com.selberix.jdbc.QuickStatement#UNCHANGED_OBJECT}*/
  protected static Object UNCHANGED = QuickStatement.UNCHANGED_OBJECT;

  /** class this object comes from */
  protected QuickCacheClass mClass;

  /** this field is responsible for caching open/close state of current object;
   * 0 value indicates that object is closed
   */
  private int mCount;

  /** user data */
  private Object mUserData;

  /**
   * Constructor
   * @param cacheClass cache class
   */
  protected QuickCacheObject(QuickCacheClass cacheClass)
  {
    mClass = cacheClass;
    mCount = 0;
  }

  /**used only in special cases to derive
   * original object of the class from its proxy
   * {@link ObjectHandle#getProxy()}
   */
  public CacheObject getMe()
  {
    return this;
  }

  // Methods from Interface CacheObject

  public String getTypeName()
  {
    return mClass.getName();
  }

  /** Subclasses might want to override this */
  public int getOref() throws ObjectClosedException {
    // Falls back to 0 when there is no id or getId fails; the id text must parse as an int.
    Id id = null;
    try {
      id = getId();
    } catch (CacheException e) {
    }
    if (id == null)
    {
      return 0;
    }
    else
    {
      return Integer.parseInt(id.toString());
    }
  }

  /**
   * Returns a new view on every call, reading the class and id live.
   */
  public final Object getZRef()
  {
    return new ZRef();
  }

  public SysDatabase getDatabase()
  {
    return mClass.getDatabase();
  }

  public void setCacheClass(CacheClass cacheClass) throws CacheException
  {
    throw new CacheException("Call to setCacheClass not allowed in this"
                             + " implementation of CacheObject");
  }

  /** by default underlying {@link com.selberix.cache.quick.QuickCacheClass} is returned
   */
  public CacheClass getCacheClass()
  {
    return mClass;
  }

  /** at the moment returns null
   */
  public Id getId() throws CacheException
  {
    return null;
  }

  /** at the moment returns null
   */
  public Oid getOid() throws CacheException
  {
    return null;
  }

  public void delete() throws CacheException
  {
    getDatabase().deleteObject(getOid());
  }

  public boolean isClosed()
  {
    // A count at or below zero means closed, including a new object before increaseCount.
    return mCount <= 0;
  }

   /** this method added to make correct close/open behavior obvious
   * {@link ObjectHandle#forceClose()}
   */
  public void forceClose() throws CacheException {
    ((QuickDatabase)getDatabase()).closeObject(getOid());
    // Resets the count whatever opens are outstanding, after the database close.
    mCount = 0;
  }

  public void increaseCount() throws CacheException
  {
    ++mCount;
  }

  public void decreaseCount() throws CacheException
  {
    // Only the transition to exactly zero closes the object on the database; going negative does
    // not close it again.
    --mCount;
    if (mCount == 0) {
      ((QuickDatabase)getDatabase()).closeObject(getOid());
    }
  }

  public void increaseReferenceCount() throws CacheException
  {
    throw new ReferenceCountingException("This is not a reference counting object");
  }

  public void decreaseReferenceCount() throws CacheException
  {
    throw new ReferenceCountingException("This is not a reference counting object");
  }

  public Dataholder[] runInstanceMethod(String methodName, int[] used, Dataholder[] args,
                                        int returnArgs)
      throws CacheException
  {
    throw new CacheException("Not supported feature. Use full Database implementation.");
  }

  public Dataholder runInstanceMethod(String methodName, Dataholder[] args, int retType)
      throws CacheException
  {
    // Only names ending in "Get" are checked as calculated-property accessors; everything else is
    // unsupported.
    if (methodName.endsWith("Get")) // might be property
    {
      Dataholder result = checkIfCalculatedProperty(methodName, retType);
      if (result != null)
        return result;
    }
    throw new CacheException("Not supported feature. Use full Database implementation.");
  }

  private Dataholder checkIfCalculatedProperty(String methodName, int retType) throws CacheException
  {
    Iterator iter = mClass.getAllFieldsIterator();
    QuickCacheField field;
    while (iter.hasNext())
    {
      field = (QuickCacheField)iter.next();
      // The read-only field whose name followed by "Get" equals the method name is used.
      if (CacheModifier.isReadOnly(field.getModifiers())
        && methodName.equals(field.getName() + "Get"))
      {
        // A set-column index marks an SQL-computed property that can be read like a stored one.
        if (field.getColumnIndexForSet() >= 0)
          return getProperty(field.getII(), field.getJJ(), retType, field.getName());
        throw new CacheException("Calculated property "
            + field.getName()
            + " must be also SQLComputed to be accessible from Light Java Binding");
      }
    }
    return null;
  }

  // next two methods are wrappers for corresponding CacheClass methods
  /** Returns new Java instance that is created using
   *  class created by jgen builder
   */
  public Object newJavaInstance() throws CacheException
  {
    return newJavaInstance(false);
  }

  /** Returns new Java instance that is created using class
   *  generated by jgen builder
   * @param isreferenced -- use a reference to the internal objectproxy inside
   *        your class instead of copying its state
   */
  public Object newJavaInstance(boolean isreferenced) throws CacheException
  {
    return ((AbstractCacheClass)getCacheClass()).newInstance(this, isreferenced);
  }

  public void setUserData(Object obj)
  {
    mUserData = obj;
  }

  public Object getUserData()
  {
    return mUserData;
  }

  public boolean equals(Object obj)
  {
    if ( ! (obj instanceof QuickCacheObject) ) {
      return false;
    }
    Id id = null;
    try
    {
      id = getId();
    } catch (CacheException ex) {
    }
    if (id == null )
    {
      // Without an id, identity is the only equality.
      return obj == this;
    }
    int id1 = Integer.parseInt(id.toString());
    QuickCacheObject ob2 = (QuickCacheObject) obj;
    try {
      // Compares the class and the numeric id; an oref failure counts as unequal.
      return mClass.equals(ob2.mClass) && id1 == ob2.getOref();
    } catch (CacheException ex) {
      return false;
    }
  }

  public int hashCode()
  {
    Id id = null;
    try
    {
      id = getId();
    } catch (CacheException ex) {
    }
    if (id == null)
    {
      return System.identityHashCode(this);
    }
    try
    {
      return 31 * mClass.getName().hashCode() + Integer.parseInt(id.toString());
    } catch (NumberFormatException ex) {
      return System.identityHashCode(this);
    }
  }

  // protected helpers
  /**
   * converts Dataholder or collection of Dataholders (that represents field)
   * to a format that can be passed to SQLQuickParser
   *
   * @param field field which value is processed
   * @param dataHolObj the value itself
   * @param isReferenced true - if object must be saved by reference,
   *        false - in other case
   * @return value to be passed to the parser, null if nothing is to be saved
   *        or UNCHANGED if the collection can not be saved yet
   * @throws CacheException
   */
  protected Object valueToSave(QuickCacheField field, Object dataHolObj, boolean isReferenced)
      throws CacheException
    {
        // -10 marks a field that is only read, never saved
        if (dataHolObj == null || dataHolObj.equals(UNCHANGED)
          || field.getColumnIndexForGet() == -10)
        {
            return null;
        }
        Dataholder holder = (Dataholder) dataHolObj;
        QuickDatabase db = (QuickDatabase) getDatabase();
        Object result = holder.getObject();

        int cType = field.getCollectionType();
        // Code 128 is a binary stream and 16 a character stream; any other non-zero code is a
        // collection.
        if (cType == 128)
        { // binary stream
            result = db.wrapBinaryStream( ((QuickStreamObject) result).getInForSetting());
        }
        else if (cType == 16)
        { // character stream
            result = db.wrapCharacterStream( ( (QuickReaderObject) result).getInForSetting());
        }
        else if (cType != 0)
        {
            Object value = holder.getCollection();
            String tableName = field.getChildTable();
            if (tableName != null) // use child table for saving collections
            {
                Id id = getId();
                // A child table row needs the owner's id, so before the first save UNCHANGED is
                // returned and the collection is written later.
                if (id == null) //in this case we do not need to add collection
                {
                    return UNCHANGED;
                }
                // if child table specified - use separate table for collections
                if (cType == 8)
                { // list
                    db.saveChildList(tableName, id.toString(), (List)value, isReferenced);
                }
                else if (cType == 20)
                { // one to many relationship in embedded object
                    saveOMRelationship(field, ( (RelationshipObject) value).asList(), isReferenced);
                }
                else if (cType == 24)
                { // parent child in embedded object
                    savePCRelationship(( (RelationshipObject) value).asList(), isReferenced);
                }
                else if (cType == 1)
                { // array
                    db.saveChildArray(tableName, id.toString(), (Map)value, isReferenced);
                }
                else
                {
                    throw new CacheException("Unsupported collection type: " + cType);
                }
                // Child-table collections are written directly, so nothing goes to the parser.
                return null;
            }
            else if ("PERSISTENT".equals(field.getElementType())) // non-serial persistent objects
            {
                // A list is any code with bit 8 set, so both 8 and 24 count as lists here.
                if (isTypeList(cType))
                {
                    result = db.wrapRefList((List) value);
                }
                else if (cType == 1)
                {
                    result = db.wrapRefArray((Map) value);
                }
                else
                {
                    throw new CacheException("Unsupported collection type: " + cType);
                }
            }
            else if ("SERIAL".equals(field.getElementType()))
            {
                if (isTypeList(cType))
                {
                    result = db.wrapSerialList((List) value);
                }
                else if (cType == 1)
                {
                    result = db.wrapSerialArray((Map) value);
                }
                else
                {
                    throw new CacheException("Unsupported collection type: " + cType);
                }
            }
            else if ("DATATYPE".equals(field.getElementType()))
            {
                if (isTypeList(cType))
                {
                    result = db.wrapPrimList((List) value);
                }
                else if (cType == 1)
                {
                    result = db.wrapPrimArray((Map) value);
                }
                else
                {
                    throw new CacheException("Unsupported collection type: " + cType);
                }
            }
            else
            {
                throw new CacheException("Unsupported collection element type");
            }
        }
        else if (field.getReferenceClass() != null)
        {
            CacheObject obj = holder.getCacheObject();
            if (obj == null)
            {
                result = null;
            }
            else
            {
                Id id = obj.getId();
                // save the object pointed at by this reference if asked
                // for or if it does not exist
                if (isReferenced || id == null)
                {
                    obj.save(isReferenced);
                    id = obj.getId();
                }
                result = id.toString();
            }
        }
        return result;
    }

  /** returns serial state;
   * by default the object is not serializable and an exception is thrown
   * {@link com.selberix.cache.CacheObject#getSerialState(java.lang.Object)}
   * @throws CacheException
   */
    public Object getSerialState(Object state)
        throws CacheException {
        throw new CacheException("Object of class " + mClass.getName()
                                 + " is not serializable");
    }

    // helpers for embedded objects

    /** used in case of embedded parent -> child relationship
     * @throws CacheException
     */
    private void savePCRelationship(java.util.List vals, boolean isReferenced)
        throws CacheException {
        // Each child gets this object as its parent property and is saved.
        java.util.Iterator iter = vals.iterator();
        RegisteredObject rel;
        QuickPersistentObject obj;
        QuickCacheField field;
        while (iter.hasNext()) {
          rel = (RegisteredObject)iter.next();
            field = ( (QuickCacheClass) rel.getCacheClass()).
                getParentField();
            obj = (QuickPersistentObject) rel.getProxy();
            obj.setProperty(field, new Dataholder(this));
            obj.save(isReferenced);
        }
    }

    /** helper method for embedded one -> many relationships
     * @throws CacheException
     */
    private void saveOMRelationship(QuickCacheField field,
                                    java.util.List vals,
                                    boolean isReferenced) throws CacheException {
        // Each related object's inverse field is pointed at this object before saving it.
        String inverseName = field.getInverse();
        java.util.Iterator iter = vals.iterator();
        RegisteredObject rel;
        QuickPersistentObject obj;
        QuickCacheField inverse;
        while (iter.hasNext()) {
          rel = (RegisteredObject)iter.next();
            obj = (QuickPersistentObject) rel.getProxy();
            inverse = (QuickCacheField) ( (QuickCacheClass) rel.getCacheClass()).
                getField(inverseName);
            obj.setProperty(inverse, new Dataholder(this));
            obj.save(isReferenced);
        }
    }

    protected static boolean isTypeList(int cType)
    {
        // For example, 8 and 24 are lists, while 1 and 16 are not.
        return (cType & 8) != 0;
    }

    protected static boolean isTypeRelationship(int cType)
    {
        // Bit 0x10 is set in 16, 20 and 24, so the character stream code 16 also tests true here.
        return (cType & 0x10) != 0;
    }

    // Additional stuff

    public class ZRef
    {

      public String getClassName() throws CacheException
      {
        return getCacheClass().getName();
      }

      public String getIdString() throws CacheException
      {
        Id id = getId();
        return id == null ? null : id.toString();
      }

      public String toString()
      {
        try
        {
          // Formats as id@class; a missing id appears as "null".
          return new StringBuffer().append(getIdString()).append("@").
              append(getClassName()).toString();
        }
        catch (CacheException ex)
        {
          return ex.toString();
        }
      }
    }

}
