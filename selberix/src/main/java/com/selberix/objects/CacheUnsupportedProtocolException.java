package com.selberix.objects;

/**
 * Client and server have no protocol version in common.
 */
public class CacheUnsupportedProtocolException extends CacheException {

	public CacheUnsupportedProtocolException(ObjectServerInfo info) {
		// info must not be null; null versions print as null.
		super("Unsupported protocol: server " + info.protocolServerVersion
			+ ", client " + info.protocolClientVersion);
	}
}
