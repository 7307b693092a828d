package com.selberix.cache.jbind;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Per-oref counters of server calls against calls answered by the client cache, kept when
 * com.selberix.cache.statistics is true and printed by printStatistics.
 */
class Statistics {

	/**
	 * Keyed by Integer oref in a TreeMap, so print lists orefs in ascending order.
	 */
	private final Map mObjects = new TreeMap();

	Statistics() {}

	/**
	 * An oref used again by a new object starts with fresh counters.
	 */
	synchronized void insertObject(int oref, String className) {
		mObjects.put(new Integer(oref), new StatisticObject(oref, className));
	}

	/**
	 * Never null: an oref not inserted before gets counters under an unknown class.
	 */
	synchronized StatisticObject getObject(int oref) {
		// Because the entry is created on lookup, an oref never inserted still shows up in print.
		Integer key = new Integer(oref);
		StatisticObject so = (StatisticObject) mObjects.get(key);
		if (so == null) {
			so = new StatisticObject(oref, "unknown");
			mObjects.put(key, so);
		}
		return so;
	}

	void print() {
		print(System.out);
	}

	synchronized void print(PrintStream out) {
		// Totals are int sums over the orefs held at the time of printing.
		int cacheCalls = 0;
		int javaCalls = 0;
		out.println("Statistics of " + mObjects.size() + " orefs:");
		for (Iterator it = mObjects.values().iterator(); it.hasNext(); ) {
			StatisticObject so = (StatisticObject) it.next();
			out.println(so);
			cacheCalls += so.getCacheCalls();
			javaCalls += so.getJavaCalls();
		}
		out.println("Total: server calls " + cacheCalls + ", local calls " + javaCalls);
		out.flush();
	}
}
