/*
 * Collection object for relationship fields whose Java instance is a RelationshipObject built over
 * the held list and this object's database; getCollection picks it for relationship collection
 * types.
 */
package com.selberix.cache.quick;

import com.selberix.classes.RelationshipObject;
import com.selberix.objects.CacheException;

import java.util.List;

public class QuickRelationshipObject extends QuickCollectionObject
{
	public QuickRelationshipObject(QuickCacheClass cacheClass,
			Object collection)
	{
		super( cacheClass, collection );
	}


	public Object newJavaInstance() throws CacheException
	{
		return new RelationshipObject( (List) mCollection, getDatabase() );
	}
}
