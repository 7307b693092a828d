package com.selberix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

/**
 * Number, date, time and text helpers of the $list codec (SysList) and of the stream transfer
 * (RealStream).
 *
 * Numbers: a numeric item holds mantissa * 10^exp. The dbl* helpers turn that pair into a Java
 * value, truncating any fraction toward zero for the integer types and failing with 22003 when the
 * value is out of the type's range. Number text is read as [sign] digits [. digits] [E [sign]
 * digits], with spaces around it ignored.
 *
 * Dates and times are read as yyyy-mm-dd, hh:mm:ss[.fffffffff] and the two joined by a space or a
 * T; the fraction is returned in nanoseconds.
 *
 * Character stream data travel as UTF-8, each UTF-16 unit on its own (1 to 3 bytes, a surrogate
 * pair as two 3-byte sequences), both ways: uploads (SM) are written that way, and chunks read
 * back into a char[] are decoded that way (4-byte sequences are accepted too). Binary stream data
 * and chunks read into a byte[] are copied unchanged.
 */
final class ListUtil {

	private ListUtil() {
	}

	private static SQLException outOfRange() {
		return new SQLException("Numeric value out of range", "22003", 22003);
	}

	private static SQLException invalidNumber(byte[] d, int pos, int len) {
		return new SQLException("Invalid number: " + latin1(d, pos, len), "22005", 22005);
	}

	private static String latin1(byte[] d, int pos, int len) {
		return new String(d, pos, len, StandardCharsets.ISO_8859_1);
	}

	/**
	 * Turns the Double/Float.toString text of a value into the server's form: plain digits with no
	 * exponent (when noExponent is set), no trailing fraction zeros and no ".0" on whole numbers.
	 * NaN and Infinity pass unchanged. Example: "1.5E-4" gives "0.00015" and "2.0" gives "2".
	 */
	static String canonizeFloatingPointString(String javaText, boolean noExponent) {
		// 'N' and 'I' occur only in NaN and Infinity, never in digit or exponent text.
		if (javaText.indexOf('N') >= 0 || javaText.indexOf('I') >= 0)
			return javaText;
		if (noExponent || javaText.indexOf('E') < 0) {
			BigDecimal d = new BigDecimal(javaText);
			// Zero in any form, including -0.0, gives "0".
			if (d.signum() == 0)
				return "0";
			d = d.stripTrailingZeros();
			// For example, 100.0 strips to 1E+2 with scale -2, and setScale(0) makes it 100 with
			// scale 0.
			if (d.scale() < 0)
				d = d.setScale(0);
			return d.toPlainString();
		}
		int e = javaText.indexOf('E');
		String m = javaText.substring(0, e);
		// With an exponent kept, only a ".0" mantissa is trimmed: "1.0E10" gives "1E10".
		if (m.endsWith(".0"))
			m = m.substring(0, m.length() - 2);
		return m + javaText.substring(e);
	}

	/**
	 * Timestamp.toString() text with an all-zero fraction dropped: "2024-01-02 03:04:05.0" gives
	 * "2024-01-02 03:04:05", while "...05.25" stays.
	 */
	static String canonizeTimestampString(String ts) {
		int dot = ts.lastIndexOf('.');
		if (dot < 0)
			return ts;
		int end = ts.length();
		while (end > dot + 1 && ts.charAt(end - 1) == '0')
			end--;
		// A fraction of only zeros drops the dot as well.
		return (end == dot + 1) ? ts.substring(0, dot) : ts.substring(0, end);
	}

	/**
	 * Converts len bytes of UTF-16LE text at pos to UTF-8; a positive max caps the result at the
	 * whole characters that fit in max bytes.
	 */
	static byte[] getUTF8Bytes(byte[] d, int pos, int len, int max) {
		int chars = len / 2;
		// Each UTF-16 unit needs at most 3 bytes, so chars * 3 always fits. An odd last byte of
		// len is ignored.
		byte[] out = new byte[chars * 3];
		int room = (max > 0 && max < out.length) ? max : out.length;
		int n = 0;
		for (int i = 0; i < chars; i++) {
			// The low byte comes first.
			char c = (char) ((d[pos + 2 * i] & 0xff) | ((d[pos + 2 * i + 1] & 0xff) << 8));
			int cnt = getUTFBytes(c, out, n, room - n);
			// Stops at the first character that would overflow room, so no character is cut short.
			if (cnt <= 0)
				break;
			n += cnt;
		}
		byte[] ret = new byte[n];
		System.arraycopy(out, 0, ret, 0, n);
		return ret;
	}

	/**
	 * Writes the UTF-8 form of one UTF-16 unit at dest[off] and returns its length, or 0 when it
	 * needs more than room bytes.
	 */
	static int getUTFBytes(char c, byte[] dest, int off, int room) {
		if (c < 0x80) {
			if (room < 1) return 0;
			dest[off] = (byte) c;
			return 1;
		}
		if (c < 0x800) {
			if (room < 2) return 0;
			dest[off] = (byte) (0xc0 | (c >> 6));
			dest[off + 1] = (byte) (0x80 | (c & 0x3f));
			return 2;
		}
		if (room < 3) return 0;
		dest[off] = (byte) (0xe0 | (c >> 12));
		dest[off + 1] = (byte) (0x80 | ((c >> 6) & 0x3f));
		dest[off + 2] = (byte) (0x80 | (c & 0x3f));
		return 3;
	}

	/**
	 * mantissa * 10^exp as a long, truncated toward zero.
	 */
	static long dbllong(int exp, long mantissa) throws SQLException {
		if (exp == 0 || mantissa == 0)
			return mantissa;
		if (exp < 0) {
			// 10^19 exceeds a long, and any long divided by more than 10^18 truncates to 0.
			if (exp < -18)
				return 0;
			// Division truncates toward zero: (-1, -15) gives -1.
			return mantissa / pow10(-exp);
		}
		// Any exp of 19 or more overflows for a nonzero mantissa.
		if (exp > 18)
			throw outOfRange();
		try {
			return Math.multiplyExact(mantissa, pow10(exp));
		} catch (ArithmeticException e) {
			throw outOfRange();
		}
	}

	private static long pow10(int n) {
		long p = 1;
		while (n-- > 0)
			p *= 10;
		return p;
	}

	static int dblint(int exp, long mantissa) throws SQLException {
		long v = dbllong(exp, mantissa);
		if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE)
			throw outOfRange();
		return (int) v;
	}

	static short dblshort(int exp, long mantissa) throws SQLException {
		long v = dbllong(exp, mantissa);
		if (v < Short.MIN_VALUE || v > Short.MAX_VALUE)
			throw outOfRange();
		return (short) v;
	}

	static byte dblbyte(int exp, long mantissa) throws SQLException {
		long v = dbllong(exp, mantissa);
		if (v < Byte.MIN_VALUE || v > Byte.MAX_VALUE)
			throw outOfRange();
		return (byte) v;
	}

	static double dbl2dbl(int exp, long mantissa) {
		// valueOf(mantissa, scale) is exactly mantissa * 10^-scale, so the value is rounded to a
		// double only once.
		return BigDecimal.valueOf(mantissa, -exp).doubleValue();
	}

	/**
	 * Plain decimal text of mantissa * 10^exp, e.g. (-2, 12345) gives "123.45" and (2, 5) "500".
	 */
	static String dblstr(int exp, long mantissa) {
		return scaledDecimaltoString(exp, BigInteger.valueOf(mantissa));
	}

	static String lngstr(long val) {
		return Long.toString(val);
	}

	static String scaledDecimaltoString(int exp, BigInteger unscaled) {
		return remainingPositiveScale(unscaled, exp).toPlainString();
	}

	/**
	 * unscaled * 10^exp as a BigDecimal whose scale is never negative: a positive exp is
	 * multiplied out, so (7, 2) gives 700 with scale 0.
	 */
	static BigDecimal remainingPositiveScale(BigInteger unscaled, int exp) {
		if (exp > 0)
			return new BigDecimal(unscaled.multiply(BigInteger.TEN.pow(exp)));
		return new BigDecimal(unscaled, -exp);
	}

	/**
	 * Parses number text into mantissaOut[0] and returns the exponent. Digits beyond what a long
	 * holds are dropped, raising the exponent for those before the point. Example: "-12.50" gives
	 * mantissa -1250 and exponent -2.
	 */
	static int parsenumb(byte[] d, int pos, int len, long[] mantissaOut) throws SQLException {
		// Leading spaces, and trailing spaces or zero bytes, are skipped before parsing.
		int end = pos + len;
		int i = pos;
		while (i < end && d[i] == ' ') i++;
		while (end > i && (d[end - 1] == ' ' || d[end - 1] == 0)) end--;
		boolean neg = false;
		if (i < end && (d[i] == '-' || d[i] == '+')) {
			neg = d[i] == '-';
			i++;
		}
		long m = 0;
		int exp = 0;
		int digits = 0;
		boolean full = false, point = false;
		for (; i < end; i++) {
			byte b = d[i];
			// A second point is not a digit, so it ends the loop and fails the final end check.
			if (b == '.' && !point) {
				point = true;
				continue;
			}
			if (b < '0' || b > '9')
				break;
			digits++;
			// A digit is added only while m * 10 + digit stays within Long.MAX_VALUE. m is built
			// without its sign and negated at the end.
			if (!full && m <= (Long.MAX_VALUE - (b - '0')) / 10) {
				m = m * 10 + (b - '0');
				if (point) exp--;
			} else {
				full = true;
				// Each dropped digit left of the point raises the exponent by one, while dropped
				// fraction digits change nothing.
				if (!point) exp++;
			}
		}
		if (digits == 0)
			throw invalidNumber(d, pos, len);
		if (i < end && (d[i] == 'E' || d[i] == 'e')) {
			i++;
			boolean eneg = false;
			if (i < end && (d[i] == '-' || d[i] == '+')) {
				eneg = d[i] == '-';
				i++;
			}
			int e = 0, edigits = 0;
			for (; i < end && d[i] >= '0' && d[i] <= '9'; i++, edigits++)
				if (e < 100000) e = e * 10 + (d[i] - '0');
			if (edigits == 0)
				throw invalidNumber(d, pos, len);
			exp += eneg ? -e : e;
		}
		// Any text left after the number makes the whole value invalid.
		if (i != end)
			throw invalidNumber(d, pos, len);
		mantissaOut[0] = neg ? -m : m;
		return exp;
	}

	static double parsedblb(byte[] d, int pos, int len) throws SQLException {
		try {
			// Unlike parsenumb, this also accepts what Double.parseDouble takes, such as NaN,
			// Infinity and hex text.
			return Double.parseDouble(latin1(d, pos, len).trim());
		} catch (NumberFormatException e) {
			throw invalidNumber(d, pos, len);
		}
	}

	static BigDecimal parsedecb(byte[] d, int pos, int len) throws SQLException {
		try {
			return new BigDecimal(latin1(d, pos, len).trim());
		} catch (NumberFormatException e) {
			throw invalidNumber(d, pos, len);
		}
	}

	/**
	 * Reads up to max digits at pos into out[at] and returns the position after them; at least
	 * one digit is required.
	 */
	private static int digits(byte[] d, int pos, int end, int max, int[] out, int at, String what) throws SQLException {
		int v = 0, n = 0;
		// max limits the field width, so "20245" read as a year gives 2024 and leaves the 5 for
		// the next check.
		while (pos < end && n < max && d[pos] >= '0' && d[pos] <= '9') {
			v = v * 10 + (d[pos++] - '0');
			n++;
		}
		if (n == 0)
			throw new SQLException("Invalid " + what, "22008", 22008);
		out[at] = v;
		return pos;
	}

	private static int expect(byte[] d, int pos, int end, char c, String what) throws SQLException {
		if (pos >= end || d[pos] != c)
			throw new SQLException("Invalid " + what, "22008", 22008);
		return pos + 1;
	}

	/**
	 * Parses yyyy-mm-dd into ymd (month 1-based) and returns the position after the day.
	 */
	static int readDateb(byte[] d, int pos, int len, int[] ymd) throws SQLException {
		int end = pos + len;
		pos = digits(d, pos, end, 4, ymd, 0, "Date");
		pos = expect(d, pos, end, '-', "Date");
		pos = digits(d, pos, end, 2, ymd, 1, "Date");
		pos = expect(d, pos, end, '-', "Date");
		return digits(d, pos, end, 2, ymd, 2, "Date");
	}

	/**
	 * Parses hh:mm:ss[.fffffffff] into hms, hms[3] in nanoseconds, and returns the position after
	 * it. Fraction digits past the ninth are ignored.
	 */
	static int readTimeb(byte[] d, int pos, int len, int[] hms) throws SQLException {
		int end = pos + len;
		pos = digits(d, pos, end, 2, hms, 0, "Time");
		pos = expect(d, pos, end, ':', "Time");
		pos = digits(d, pos, end, 2, hms, 1, "Time");
		pos = expect(d, pos, end, ':', "Time");
		pos = digits(d, pos, end, 2, hms, 2, "Time");
		hms[3] = 0;
		if (pos < end && d[pos] == '.') {
			pos++;
			int n = 0, nanos = 0;
			for (; pos < end && d[pos] >= '0' && d[pos] <= '9'; pos++, n++)
				if (n < 9) nanos = nanos * 10 + (d[pos] - '0');
			// Scales the fraction to nanoseconds: ".5" gives 500000000.
			for (; n < 9; n++)
				nanos *= 10;
			hms[3] = nanos;
		}
		return pos;
	}

	static int readTimestampb(byte[] d, int pos, int len, int[] ymd, int[] hms) throws SQLException {
		int end = pos + len;
		pos = readDateb(d, pos, len, ymd);
		// Date and time must be joined by exactly one space or 'T'.
		if (pos >= end || (d[pos] != ' ' && d[pos] != 'T'))
			throw new SQLException("Invalid Timestamp", "22008", 22008);
		pos++;
		return readTimeb(d, pos, end - pos, hms);
	}

	/**
	 * Copies up to dataLen units of in into buf at off and returns the bytes written. Binary data
	 * (programType 1) go unchanged; otherwise each byte is a character in the given charset
	 * (ISO-8859-1 when null) and is written as UTF-8. When charCountSlot is not -1, the number of
	 * units read goes there as 4 bytes, low byte first. An early end of the stream ends the copy.
	 */
	static int writeStream(InputStream in, int programType, int mainType, byte[] buf, int dataLen, int off, int charCountSlot, String encodingOrNull) throws IOException {
		int units = 0, n = off;
		// The chunk holds at most 32 KB and at least 1 byte, so a dataLen of zero still gives a
		// valid array.
		byte[] chunk = new byte[Math.min(Math.max(dataLen, 1), 32 * 1024)];
		while (units < dataLen) {
			int rc = in.read(chunk, 0, Math.min(chunk.length, dataLen - units));
			if (rc < 0)
				break;
			if (programType == 1) {
				System.arraycopy(chunk, 0, buf, n, rc);
				n += rc;
			} else {
				String s = new String(chunk, 0, rc, encodingOrNull == null ? "ISO-8859-1" : encodingOrNull);
				for (int i = 0; i < s.length(); i++) {
					// Each char may take up to 3 bytes in buf. Running out of room fails instead
					// of truncating.
					int cnt = getUTFBytes(s.charAt(i), buf, n, buf.length - n);
					if (cnt <= 0)
						throw new IOException("Buffer length is not enough");
					n += cnt;
				}
			}
			// units counts bytes read from in, not chars or bytes written.
			units += rc;
		}
		if (charCountSlot != -1) {
			// For example, 300 units are stored as 0x2C 0x01 0x00 0x00.
			buf[charCountSlot] = (byte) units;
			buf[charCountSlot + 1] = (byte) (units >> 8);
			buf[charCountSlot + 2] = (byte) (units >> 16);
			buf[charCountSlot + 3] = (byte) (units >> 24);
		}
		return n - off;
	}

	/**
	 * Stores a chunk read from a server stream in dest at off: a byte[] gets the bytes unchanged, a
	 * char[] the UTF-8 decoded characters. Returns the units stored; what does not fit in dest is
	 * dropped.
	 */
	static int readStream(byte[] raw, Object dest, int off, int streamType, int sqlType) throws SQLException {
		if (dest instanceof byte[]) {
			byte[] b = (byte[]) dest;
			// Bytes past the end of dest are dropped.
			int n = Math.min(raw.length, b.length - off);
			System.arraycopy(raw, 0, b, off, n);
			return n;
		}
		char[] c = (char[]) dest;
		int n = off;
		for (int i = 0; i < raw.length && n < c.length;) {
			// The lead byte fixes the length: 0xxxxxxx is 1 byte, 110xxxxx 2, 1110xxxx 3 and
			// 11110xxx 4. A bare continuation byte fails.
			int b0 = raw[i] & 0xff;
			int cp, need;
			if (b0 < 0x80) { cp = b0; need = 0; }
			else if (b0 >= 0xf0) { cp = b0 & 0x07; need = 3; }
			else if (b0 >= 0xe0) { cp = b0 & 0x0f; need = 2; }
			else if (b0 >= 0xc0) { cp = b0 & 0x1f; need = 1; }
			else throw new SQLException("Invalid UTF-8 stream data", "S1000");
			// Every sequence must end inside this chunk, so one split across chunks fails.
			if (i + need >= raw.length)
				throw new SQLException("Invalid UTF-8 stream data", "S1000");
			for (int k = 1; k <= need; k++)
				cp = (cp << 6) | (raw[i + k] & 0x3f);
			i += need + 1;
			if (cp >= 0x10000) {
				// A pair needs two slots. With only one left, the loop ends without storing half a
				// pair.
				if (n + 1 >= c.length)
					break;
				c[n++] = Character.highSurrogate(cp);
				c[n++] = Character.lowSurrogate(cp);
			} else
				c[n++] = (char) cp;
		}
		return n - off;
	}
}
