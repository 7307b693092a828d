/*
 * Holds the facts the server reported on opening, as public fields that are assigned directly. The
 * version getters parse the version string again on each call, with no cached result. clone gives
 * an independent copy, because every field is a String or a primitive.
 */
package com.selberix.objects;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the server reported when the Database was opened. The version getters parse
 * cacheObjectVersion, whose first number group reads "major.minor.build"; missing parts are 0.
 */
public class ObjectServerInfo implements Cloneable, Serializable {

	public String cacheSystemVersion;
	public String cacheObjectVersion;
	public String protocolServerVersion;
	public String protocolClientVersion;
	public String connectionInfo;
	public String locale;
	public String namespace;
	public boolean isUnicode;
	public boolean clientVersionSupported;
	public boolean systemOrefsSupported;
	public long processNumber;

	/**
	 * Up to three dot-separated digit groups; find() takes the first such run anywhere in the
	 * text. For example, "2010.2.3" gives 2010, 2 and 3, and "5.0" gives 5, 0 and 0.
	 */
	private static final Pattern VERSION = Pattern.compile("(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?");

	public ObjectServerInfo() {
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public int getMajorObjectVersion() {
		return versionPart(1);
	}

	public int getMinorObjectVersion() {
		return versionPart(2);
	}

	public int getMajorObjectBuildNumber() {
		return versionPart(3);
	}

	/**
	 * A null version, no digits at all, or an absent group (such as group 3 in "5.0") all give 0
	 * rather than an error.
	 */
	private int versionPart(int group) {
		if (cacheObjectVersion == null)
			return 0;
		Matcher m = VERSION.matcher(cacheObjectVersion);
		if (!m.find() || m.group(group) == null)
			return 0;
		return Integer.parseInt(m.group(group));
	}

	public String toString() {
		return "System version: " + cacheSystemVersion + ", object version: " + cacheObjectVersion
			+ ", protocol " + protocolServerVersion + "/" + protocolClientVersion
			+ ", namespace " + namespace + ", process " + processNumber;
	}
}
