/*
 * Base for cache processors that keeps one UnsetProperties store, built from oref64 and the class
 * code. putData and setProperty feed that store, and getUnsetProperty reads from it. A static
 * routine tells registered listeners which changed orefs concern them.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerSensitive;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class CacheANTBase implements CacheIface {

	private UnsetProperties m_unset_props;

	protected CacheANTBase(boolean oref64, String classcode) {
		m_unset_props = new UnsetProperties(oref64, classcode);
	}

	public int             getType() { return 1; }

	public void            putData(Object data) throws CacheException {
		m_unset_props.makeSetZList(data, this);
	}


	/**
	 * Skips service itself. A listener with a null set gets a copy of all changed orefs. Otherwise
	 * it gets a copy of its own set, cut down to the members whose oref is in orefs; that oref
	 * comes from an ObjectHandle or is the Integer itself. A listener whose onServerCall returns
	 * false is taken out of som. Copies are used so that the registered sets stay unchanged.
	 */
	protected static void  notifySensitiveObjects(HashSet orefs, Map som, CacheServerSensitive service) throws CacheException {
		if (som == null) return;
		if (orefs.isEmpty()) return;

		Iterator it = som.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			CacheServerSensitive notify = (CacheServerSensitive)entry.getKey();

			if (notify.equals(service)) {
				continue;
			}
			Set os = (Set)entry.getValue();
			Integer itoref = null;

			if(os == null) os = (Set)orefs.clone();
			else {
				os = new HashSet(os);
				for (Iterator ito = os.iterator(); ito.hasNext(); ) {
					Object tmp = ito.next();

					Integer toref = (tmp instanceof ObjectHandle)
						? new Integer(((ObjectHandle) tmp).getOref())
						: (Integer)tmp;
					if(!orefs.contains(toref)) ito.remove();
				}

			}
			if (!os.isEmpty()) {
				if (!notify.onServerCall(os)) {
					it.remove();
				}
			}
		}
	}

	public void setProperty(int cls, int oid, int propid, int length, int type,
			String collate, Dataholder dh) throws CacheException {
		m_unset_props.setProperty(cls, oid, propid, length, type == 1, collate, dh);
	}

	/**
	 * Returns null both when the store has no such property and when reading it throws. A type of
	 * 1 selects the set form.
	 */
	protected Dataholder getUnsetProperty(int cls, int oid, int propid, int type) throws CacheException {
		boolean set = (type == 1);
		Dataholder rv = null;

		if (m_unset_props.find(cls, oid, propid, set)) {
			try {
				rv = m_unset_props.getProperty(cls, oid, propid, set);
			} catch (CacheException ce) {
				rv = null;
			}
		}

		return rv;
	}

	public void clearUnsetProperties(){
		m_unset_props.clear();
	}


}
