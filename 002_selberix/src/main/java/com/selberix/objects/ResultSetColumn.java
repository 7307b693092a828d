package com.selberix.objects;

import java.io.Serializable;

/**
 * Description of one column of a server result set.
 */
public class ResultSetColumn implements Serializable {

	private final int mNumber;
	private final String mName;
	private final String mLabel;
	private final String mTypeName;

	public ResultSetColumn(int number, String name, String label, String typeName) {
		mNumber = number;
		mName = name;
		mLabel = label;
		mTypeName = typeName;
	}

	/** 1-based position of the column. */
	public int getNumber() {
		return mNumber;
	}

	public String getName() {
		return mName;
	}

	public String getLabel() {
		return mLabel;
	}

	public String getTypeName() {
		return mTypeName;
	}

	public String toString() {
		return mNumber + ": " + mName + " (" + mTypeName + ")";
	}
}
