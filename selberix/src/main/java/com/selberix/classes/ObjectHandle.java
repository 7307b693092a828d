package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.ObjectClosedException;

/**
 * Java side of one server object: the generated proxies, the collections and the streams.
 */
public interface ObjectHandle {

    /**
     * A RelationshipObject held locally throws here instead of returning a handle.
     */
    int getOref() throws ObjectClosedException;

    /** The object's reference text, "oref@class". */
    Object getZRef() throws CacheException;

    /**
     * Local relationship lists return the database given to them, which can be null.
     */
    Database getDatabase();

    /** The binding's proxy of the server object; null for objects that only live locally. */
    CacheObject getProxy();

    String _className() throws CacheException;

    String _className(Boolean fullName) throws CacheException;
}
