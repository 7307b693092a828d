/*
 * Holds fixed build identification values in private constants and exposes each one through a
 * static getter, with no computation.
 */
package com.selberix;

public class VersionInfo {

    public static final String getJDBCVersion() {
        return JDBC_VERSION;
    }

    public final static int getMinorVersion() {
        return MINOR_VERSION;
    }

    public final static int getMajorVersion() {
        return MAJOR_VERSION;
    }

    public final static int getBuildNumber() {
        return BUILD_NUMBER;
    }

    public final static int getPatchNumber() {
        return PATCH_NUMBER;
    }

    public final static String getClientVersion() {
        return CLIENT_VERSION;
    }

    public final static String getJarFileName() {
        return JAR_FILE_NAME;
    }

    public final static String compiledAt() {
        return COMPILED_AT;
    }

    /**
     * The dotted client version string repeats the four numeric fields below in major, minor,
     * build, patch order, so a change to either side must also be made on the other.
     */
    private static final String CLIENT_VERSION = "5.0.6202.0";
    private static final int MAJOR_VERSION = 5;
    private static final int MINOR_VERSION = 0;
    private static final int BUILD_NUMBER  = 6202;
    private static final int PATCH_NUMBER  = 0;
    
    private static final String JAR_FILE_NAME = "CacheDB.jar";
    private static final String JDBC_VERSION = "2.0";
    private static final String COMPILED_AT = "Wed 08/31/2005 17:41:32.76";
}
