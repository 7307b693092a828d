package com.selberix.cache.jbind;

/**
 * Use counters of one oref: calls that went to the server, property calls answered from the
 * client cache, and those answered locally since the last server call.
 */
class StatisticObject {

	private final int mOref;
	private final String mClassName;
	private int mCacheCalls;
	private int mJavaCalls;
	private int mLocalCalls;

	StatisticObject(int oref, String className) {
		mOref = oref;
		mClassName = className;
	}

	/**
	 * Only the count since the last server call is reset; the two totals only grow.
	 */
	void clearLocalCalls() { mLocalCalls = 0; }

	void incrementCacheCalls() { mCacheCalls++; }

	void incrementLocalCalls() { mLocalCalls++; }

	void incrementJavaCalls() { mJavaCalls++; }

	int getCacheCalls() { return mCacheCalls; }

	int getJavaCalls() { return mJavaCalls; }

	/**
	 * mJavaCalls is printed as "local calls", the total answered without the server.
	 */
	public String toString() {
		return mOref + "@" + mClassName + ": server calls " + mCacheCalls
				+ ", local calls " + mJavaCalls + ", local calls since last server call " + mLocalCalls;
	}
}
