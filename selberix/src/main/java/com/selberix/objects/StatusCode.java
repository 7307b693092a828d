package com.selberix.objects;

import com.selberix.jdbc.SysListProxy;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * A server status value, kept as its encoded bytes.
 * <p>
 * Layout of the bytes: the ASCII text "1" is success (code 1). An error starts with the ASCII
 * byte '0' (an optional space may follow it); the rest is a $List whose first two items are
 * the error code (int) and the error text (string). Bytes that do not decode that way are still
 * an error, with code 0 and text "". Full binding servers also decompose error statuses
 * themselves (Database.parseStatus).
 */
public class StatusCode implements Serializable {

	/**
	 * The single byte '1' is the only content isError treats as success.
	 */
	public static final StatusCode OK = new StatusCode(new byte[] { '1' });

	private final byte[] mBytes;
	/**
	 * Transient, so after deserialization mDecoded is false again and the fields are decoded anew
	 * from mBytes.
	 */
	private transient boolean mDecoded;
	private transient int mCode;
	private transient String mText;

	public StatusCode(byte[] bytes) {
		// Null becomes an empty array, which isError reports as an error with code 0.
		mBytes = bytes == null ? new byte[0] : bytes;
	}

	public byte[] getBytes() {
		return mBytes;
	}

	public boolean isError() {
		return !(mBytes.length == 1 && mBytes[0] == '1');
	}

	/**
	 * 1 for success; the error code for an error (0 when it can not be decoded).
	 */
	public int getCode() {
		decode();
		return mCode;
	}

	/**
	 * "" for success; the error text for an error.
	 */
	public String getText() {
		decode();
		return mText;
	}

	private synchronized void decode() {
		if (mDecoded)
			return;
		// Set before parsing, so a failed parse is not retried and leaves code 0 and text "".
		mDecoded = true;
		mCode = isError() ? 0 : 1;
		mText = "";
		if (!isError() || mBytes.length < 2 || mBytes[0] != '0')
			return;
		// Example: "0 " then the list puts it at byte 2; "0" then the list, at byte 1.
		int start = mBytes[1] == ' ' ? 2 : 1;
		byte[] list = new byte[mBytes.length - start];
		System.arraycopy(mBytes, start, list, 0, list.length);
		try {
			Object sl = SysListProxy.createSysList(list);
			int code = SysListProxy.getInteger(sl);
			String text = SysListProxy.getString(sl);
			mCode = code;
			mText = text == null ? "" : text;
		} catch (SQLException e) {
			mCode = 0;
			mText = "";
		} catch (RuntimeException e) {
			mCode = 0;
			mText = "";
		}
	}

	public String toString() {
		return isError() ? "ERROR #" + getCode() + ": " + getText() : "OK";
	}
}
