package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.ObjectClosedException;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects related to an object through a relationship property, as a java.util.List.
 * Built on a server relationship object it works as a ListOfObjects. The bindings that read
 * whole objects (light and read-only) build it on a local list of the related objects instead;
 * then the list operations go to that list and there is no server object.
 */
public class RelationshipObject extends ListOfObjects
{
    /**
     * Non-null marks local mode for the object's whole life. Only the List constructor sets it.
     */
    private List mLocal;
    private Database mLocalDb;

    public RelationshipObject(CacheObject oref) throws CacheException {
        super(oref);
    }

    public RelationshipObject(List list, Database db) {
        // A null list becomes an empty ArrayList, so this constructor always gives local mode.
        mLocal = list == null ? new ArrayList() : list;
        mLocalDb = db;
    }

    /**
     * The related objects: the local list, or this list itself.
     */
    public List asList() {
        // In local mode this returns the constructor's list itself, so changes made through it and
        // through this object are shared.
        return mLocal != null ? mLocal : this;
    }

    public int size() {
        return mLocal != null ? mLocal.size() : super.size();
    }

    public Object get(int index) {
        return mLocal != null ? mLocal.get(index) : super.get(index);
    }

    public Object set(int index, Object value) {
        return mLocal != null ? mLocal.set(index, value) : super.set(index, value);
    }

    public void add(int index, Object value) {
        if (mLocal != null) mLocal.add(index, value);
        else super.add(index, value);
    }

    public boolean add(Object value) {
        return mLocal != null ? mLocal.add(value) : super.add(value);
    }

    public int indexOf(Object value) {
        return mLocal != null ? mLocal.indexOf(value) : super.indexOf(value);
    }

    public Object remove(int index) {
        return mLocal != null ? mLocal.remove(index) : super.remove(index);
    }

    public boolean addAll(java.util.Collection c) {
        // In local mode c is added to the plain list, with no server call and no element type
        // check.
        return mLocal != null ? mLocal.addAll(c) : super.addAll(c);
    }

    public void clear() {
        if (mLocal != null) mLocal.clear();
        else super.clear();
    }

    public int getOref() throws ObjectClosedException {
        if (mLocal != null)
            throw new ObjectClosedException(null, "Relationship held locally has no server object");
        return super.getOref();
    }

    public Database getDatabase() {
        return mLocal != null ? mLocalDb : super.getDatabase();
    }

    public CacheObject getProxy() {
        return mLocal != null ? null : super.getProxy();
    }

    public String _className() throws CacheException {
        // Local mode gives the fixed class name and ignores fullName.
        return mLocal != null ? getCacheClassName() : super._className();
    }

    public String _className(Boolean fullName) throws CacheException {
        return mLocal != null ? getCacheClassName() : super._className(fullName);
    }

    public static String getCacheClassName() { return "%Library.RelationshipObject"; }

    public String toString() {
        return mLocal != null ? mLocal.toString() : super.toString();
    }
}
