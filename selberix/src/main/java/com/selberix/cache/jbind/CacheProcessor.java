/*
 * Reads cache updates that the server sends as a sequential list and applies them to objects of a
 * JBindDatabase. For each changed oref, getData reads an optional oid and then the property nodes
 * through processNode. It wraps them in a ZObjectValueRep and gives it to the live object, or
 * holds it in a temporary map until checkIfInTempMap applies it. Listeners are notified
 * afterwards, and the object table and temporary map are only touched while holding the database
 * lock.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.Logger;
import com.selberix.objects.Oid;
import com.selberix.objects.SystemError;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CacheProcessor extends CacheANTBase implements CacheIface {

	private Map mTempMap;
	private JBindDatabase mDB;
	private boolean mOidSent =false;

	public CacheProcessor(JBindDatabase db, boolean oref64, String classcode){
		super(oref64, classcode);
		mDB = db;
		mTempMap = new HashMap();
	}


	public void  setOidSent(boolean oidSent){
		mOidSent = oidSent;
	}


	public boolean find(int cls)throws SystemError {
		JBindCacheObject jCO = mDB.find(cls);
		if(jCO == null) return false;

		return (jCO.isZobjvalCached());
	}

	public void remove (int cls) throws SystemError {
		JBindCacheObject jCO = mDB.find(cls);
		if(jCO == null) return;
		jCO.invalidateZobjval();
	}



	/**
	 * Reads must follow the server's order: the count, then for each object its oref, the oid only
	 * after setOidSent(true), the node count and the nodes. A mismatch shifts every later read.
	 */
	public void  getData(Object fromSQLData,
						 Map    serviceOrefsMap,
						 CacheServerSensitive service,
						 boolean client_swizzling) throws CacheException {
		try{
			int    cacheOrdersCount = SysListProxy.getInteger(fromSQLData);

			if (Logger.getDebugCache())
				Logger.out.println("Received " + cacheOrdersCount + " changed orefs in cache from server");

			HashSet cp_objs_orefs = new HashSet();

			for(int k=0; k<cacheOrdersCount; k++){
				int oref = SysListProxy.getInteger(fromSQLData);
				cp_objs_orefs.add(new Integer(oref));

				Object zid = null;

				if( mOidSent ){
					zid = SysListProxy.getSysList(fromSQLData);
					if(Logger.getDebugCache())Logger.out.println("Got oid = " + zid);
				}

				int    nnodes = SysListProxy.getInteger(fromSQLData);
				HashMap tempMap = new HashMap(nnodes);

				PrintWriter writer = null;

				if(Logger.getDebugCache()){
					Logger.out.println("Got oref=" + oref + "; nnodes=" + nnodes);
					writer = Logger.out;
				}

				// An SQLException from a node becomes a CacheException; one from any other read
				// becomes a SystemError.
				for(int i=0; i < nnodes; i++){
					try {
						processNode(tempMap, fromSQLData, writer);
					} catch (SQLException ex) {
						throw new CacheException(ex, "Failed to extract server data for cache");
					}
				}

				ZObjectValueRep zObjValRep;

				if(mOidSent) zObjValRep = new ZObjectValueRep(tempMap, new Oid(zid));
				else         zObjValRep = new ZObjectValueRep(tempMap, null);


                // A live object gets the value at once. Otherwise the value is kept only with
                // client swizzling, and dropped without it.
                synchronized( mDB ) {
                    if( mDB.isObjectAlive(oref) )
                        mDB.find(oref).setZobjval(zObjValRep);
                    else if ( client_swizzling )
                        mTempMap.put(new Integer(oref), zObjValRep);
                }
			}//cycle orefs

			// Runs once, after every object has been applied, with all the orefs received.
			synchronized( mDB ) {
				notifySensitiveObjects(cp_objs_orefs, serviceOrefsMap, service);
			}

		} catch(SQLException e){
			throw new SystemError(e,"Bad data in cache received from server");
		}
	}

	/**
	 * Each held value is applied once at most, because it is removed as it is taken.
	 */
	public synchronized void checkIfInTempMap(JBindCacheObject obj) throws CacheException {
		if(mTempMap == null) throw new SystemError("Temporary map can not be null");

		int cls = obj.getOref();
		ZObjectValueRep value;
		synchronized( mDB ) {
			value = (ZObjectValueRep)mTempMap.remove(new Integer(cls));
		}

		if(value == null)return;

		obj.setZobjval(value);

		return;
	}

	public void clearTempMap(){
		synchronized( mDB ) {
			mTempMap.clear();
		}
	}

	/**
	 * Stores one property node in fillIntoMap under its index. For -7, property 7 is
	 * multidimensional: its bytes are read and skipped, and nothing is stored. For 7, the next
	 * wrapped item is stored as a Dataholder under key 7.
	 */
	public static void processNode(Map fillIntoMap,
								   Object fromSQLData,
								   PrintWriter writer) throws SQLException{

		int ii        = SysListProxy.getInteger(fromSQLData);
		int is_md     = 0;

		// a negative index marks a multidimensional property
		if (ii < 0) {
			is_md = 1;
			ii    = -ii;
		}

		if (writer != null) writer.print("ii = " + ii);

		if (is_md != 0) {
			processMDProperty(ii, fillIntoMap, fromSQLData, writer);
			return;
		}

		Object nodes_as_stmvalue = SysListProxy.getWrappedItem(fromSQLData);
		Dataholder value = new Dataholder(4096, nodes_as_stmvalue);

		if (writer != null) {
			String p = nodes_as_stmvalue == null
				? null
				: nodes_as_stmvalue.toString();

			// The log drops the first four characters and the last one, which needs at least five
			// characters; the item is then rewound before it is stored.
			if (p != null) p = p.substring(4, p.length() - 1);
			writer.println(": val = " + p);
			SysListProxy.rewind(nodes_as_stmvalue);
		}
		fillIntoMap.put(new Integer(ii), value);
	}


	private static void processMDProperty (int pos, Map fillIntoMap, Object fromSQLData, PrintWriter writer)throws SQLException{
		//skipping multidimensional data
		byte[] bytes = SysListProxy.getByte(fromSQLData);
 		if (writer != null) writer.println(": val = byte[" + bytes.length + "]");
	}

	/**
	 * Answered from the unset-property store only; collate is not used.
	 */
	public Dataholder getProperty(int cls, int oid, int propid, int type, String collate) throws CacheException {
		return getUnsetProperty (cls, oid, propid, type);
	}

}
