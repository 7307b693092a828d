/*
 * Declares a reflection-style view of a server object class: its name and mapped Java class, its
 * fields, methods and queries (as arrays, by name or as name iterators), its superclass chain, and
 * ways to create instances or open stored objects by Id or Oid.
 */
package com.selberix.objects.reflect;

import com.selberix.cache.CacheObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;

import java.util.Iterator;

public interface CacheClass {

	/**
	 * Returns full class name, e.g. Sample.Person 
	 */
	String getName();

	Class getJavaClass() throws CacheException;
	
	String getJavaClassName() throws CacheException;
	
	CacheField[] getFields() throws CacheException;
	
	CacheMethod[] getMethods() throws CacheException;
	
	CacheQueryInfo[] getQueries() throws CacheException;

	Iterator getFieldNames() throws CacheException;
	
	Iterator getMethodSignatures() throws CacheException;
	
	CacheField getField(String name) throws CacheException;

	CacheMethod getMethod(String name) throws CacheException;
	
	/**
	 * Parameter types are given as CacheClass descriptors, not Java classes, to pick among
	 * same-named methods.
	 */
	CacheMethod getMethod(String name, CacheClass[] parameterTypes) throws CacheException;
	
	CacheQueryInfo getQuery(String name) throws CacheException;
	
	CacheClass getSuperclass() throws CacheException;

	CacheClass[] getCacheSuperclasses() throws CacheException;

	boolean isAssignableFrom(CacheClass cls) throws CacheException;
	
	int getModifiers();
	
	Object newInstance(String className) throws CacheException;


	Object createClientObject() throws CacheException;
	
	Object newInstance(CacheObject relatedObject) throws CacheException ;
	
	Object openObject(Id id) throws CacheException;
	
	/**
	 * Unlike the Id overload, an Oid also carries a class name next to its id.
	 */
	Object openObject(Oid oid) throws CacheException;
	
	boolean isVerified();
	
	void verifyClass() throws CacheException;
	
	void close();
	
}
