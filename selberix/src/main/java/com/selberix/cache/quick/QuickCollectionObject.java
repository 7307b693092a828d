/*
 * Wraps an already built collection as a cache object. Property reads return null, property writes
 * and save do nothing, and both newJavaInstance overloads return the wrapped collection itself
 * instead of building an instance through the cache class.
 */
package com.selberix.cache.quick;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;

public class QuickCollectionObject extends QuickCacheObject
{
  protected Object mCollection;

  public QuickCollectionObject( QuickCacheClass c, Object collection) 
  {
    super( c);
    mCollection = collection;
  }
  
  public Dataholder getProperty(int ii, int jj, int val, String propertyName)
    throws CacheException
  {
    return null;
  }

  public void setProperty(int ii, int jj, int val, int val1, String propertyName, Dataholder d)
    throws CacheException
  {
  }
  
  public Object newJavaInstance() throws CacheException 
  {
    return mCollection;
  }
  
  /**
   * The isreferenced flag has no effect here. A caller asking for a referenced instance, such as a
   * field getter, receives the same collection object.
   */
  public Object newJavaInstance(boolean isreferenced) throws CacheException 
  {
    return mCollection;
  }

  public int save( boolean property)
    throws CacheException
  {
    return 0;
  }
  
}
