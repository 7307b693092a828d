/*
 * Declares what a JBind cache processor offers: applying object data sent by the server, checking
 * and invalidating cached objects by oref, holding data for objects that are not yet live, and
 * storing and reading unset properties.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.SystemError;

import java.util.Map;

public interface CacheIface {

	int getType();
	boolean find(int cls)throws SystemError;
	void remove (int cls) throws SystemError;
	/**
	 * serviceOrefsMap maps listeners to the orefs they watch; service is left out of the notice.
	 */
	void getData(Object fromSQLData, java.util.Map serviceOrefsMap, com.selberix.objects.CacheServerSensitive service, boolean client_swizzling) throws CacheException;

	void putData(Object fromSQLData) throws CacheException;

	void setOidSent(boolean flag);

	void checkIfInTempMap(JBindCacheObject obj) throws CacheException;

	void clearTempMap();

	Dataholder getProperty(int cls, int oid, int propid, int type, String collate) throws CacheException;

    void setProperty(int cls, int oid, int propid, int length, int type, String collate, Dataholder dh) throws CacheException ;

    void clearUnsetProperties()throws CacheException;

}
