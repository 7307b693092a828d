/*
 * Describes one result-set column by number, name and server type. For example, column 2 named
 * Name of type %String prints as "2: Name (%String)".
 */
package com.selberix.objects;

import java.io.Serializable;

/**
 * Description of one column of a server result set.
 */
public class ResultSetColumn implements Serializable {

	private final int mNumber;
	private final String mName;
	private final String mTypeName;

	public ResultSetColumn(int number, String name, String label, String typeName) {
		mNumber = number;
		mName = name;
		mTypeName = typeName;
	}

	public String getName() {
		return mName;
	}

	public String getTypeName() {
		return mTypeName;
	}

	public String toString() {
		return mNumber + ": " + mName + " (" + mTypeName + ")";
	}
}
