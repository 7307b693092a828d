package com.selberix.objects;

import java.io.Serializable;

/**
 * The id of a persistent object within its class (the first part of an Oid).
 * Ids that are both whole numbers compare as numbers, so "9" comes before "10";
 * other ids compare as text.
 */
public class Id implements Serializable, Comparable {

	private final String mId;

	public Id(String id) {
		// null becomes "" so equals, hashCode and compareTo never meet a null.
		mId = id == null ? "" : id;
	}

	public String toString() {
		return mId;
	}

	public boolean equals(Object o) {
		return (o instanceof Id) && mId.equals(((Id) o).mId);
	}

	public int hashCode() {
		return mId.hashCode();
	}

	public int compareTo(Object o) {
		String other = ((Id) o).mId;
		// BigInteger compares numbers of any length; if either id is not a number, both compare as
		// text.
		if (isNumber(mId) && isNumber(other)) {
			return new java.math.BigInteger(mId).compareTo(new java.math.BigInteger(other));
		}
		return mId.compareTo(other);
	}

	private static boolean isNumber(String s) {
		// One leading minus is allowed; "-" alone is not a number.
		int start = s.startsWith("-") ? 1 : 0;
		if (s.length() == start)
			return false;
		for (int i = start; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i)))
				return false;
		}
		return true;
	}
}
