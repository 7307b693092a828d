package com.selberix.objects;

import com.selberix.classes.RegisteredObject;

import java.io.IOException;

/**
 * For internal use only.
 */
class Streams {
	/**
	 * Returns the oref of the given stream object as a string.
	 * 
	 * @throws IOException if this object is null or closed
	 */
	public static String getOref(RegisteredObject target) throws IOException {
		// A null target is reported the same way as a closed stream.
		if (target == null) {
			throw new IOException("Stream is closed");
		}
		
		try {
			return target.getZRef().toString();
		} catch (ObjectClosedException e) {
			throw new IOException("Stream is closed: " + e.getMessage());
		} catch (CacheException e) {
			throw new CacheIOException(e);
		}
	}
	
	/**
	 * @return Boolean that informs a caller if stream I/O is supported by the connected server
	 *         (object version 5 with minor version 1 or build 2009 and later)
	 * @throws IOException 
	 */
	public static Boolean isStreamIOSupported(RegisteredObject target) throws IOException {
		try {
			ObjectServerInfo info = target.getDatabase().getServerInfo();
			// Needs major version 5 or later and either minor version 1 or later or build 2009 or
			// later. For example, 5.0 build 2008 gives false, 5.0 build 2009 gives true, and 4.x
			// gives false.
			if (info.getMajorObjectVersion() >= 5 && (info.getMinorObjectVersion() >= 1 || info.getMajorObjectBuildNumber() >= 2009)) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		} catch (CacheException ce) {
			throw new CacheIOException(ce);
		}
	}	
}
