/*
 * Stand-in for the database server's reading and writing of the list format (the items that
 * make up every message body). Written independently of the client's codec, from the protocol
 * notes: an item is 01 (undefined), or [L][type][L-2 data bytes] for L >= 2, or
 * [00][n lo][n hi][type][n-1 data bytes]; type 01 text (ISO-8859-1) or binary or a nested list,
 * 02 UTF-16LE text, 04/05 positive/negative little-endian integers, 06/07 positive/negative
 * decimals (exponent byte, then the mantissa).
 */
package stubs.dbserver;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class WireList {

	static final int UNDEFINED = -1, ASCII = 1, UNICODE = 2, POSINT = 4, NEGINT = 5, POSNUM = 6, NEGNUM = 7;

	/** One item read from a body. */
	static final class Item {
		final int type;
		final byte[] data;

		Item(int type, byte[] data) {
			this.type = type;
			this.data = data;
		}

		/** Undefined items and text items without data bytes are SQL NULL. */
		boolean isNull() {
			return type == UNDEFINED || (type == ASCII && data.length == 0);
		}

		/** Text and binary items carry a lone 00 byte for "" and byte[0]. */
		byte[] bytes() {
			if (isNull()) return null;
			if (data.length == 1 && data[0] == 0 && type == ASCII) return new byte[0];
			return data;
		}

		/** The item as Java value: null, String, Long, BigInteger or BigDecimal. */
		Object value() {
			if (isNull()) return null;
			switch (type) {
			case ASCII: return new String(bytes(), StandardCharsets.ISO_8859_1);
			case UNICODE: return new String(data, StandardCharsets.UTF_16LE);
			case POSINT: case NEGINT: {
				BigInteger v = integer(data, 0, type == NEGINT);
				return v.bitLength() < 64 ? (Object) v.longValue() : v;
			}
			case POSNUM: case NEGNUM:
				return new BigDecimal(integer(data, 1, type == NEGNUM), -data[0]);
			default: throw new IllegalArgumentException("Unknown item type " + type);
			}
		}

		String str() {
			Object v = value();
			return v == null ? null : v.toString();
		}

		int asInt() {
			Object v = value();
			if (v == null) return 0;
			return v instanceof String ? Integer.parseInt(((String) v).trim()) : ((Number) v).intValue();
		}
	}

	private static BigInteger integer(byte[] d, int from, boolean negative) {
		byte[] be = new byte[d.length - from + 1];
		be[0] = (byte) (negative ? 0xFF : 0);
		for (int i = from; i < d.length; i++) be[be.length - 1 - (i - from)] = d[i];
		return new BigInteger(be);
	}

	// ---------------------------------------------------------------- reading

	private final byte[] buf;
	private int pos;
	private final int end;

	WireList(byte[] buf, int off, int end) {
		this.buf = buf;
		this.pos = off;
		this.end = end;
	}

	WireList(byte[] buf) {
		this(buf, 0, buf.length);
	}

	boolean more() {
		return pos < end;
	}

	Item next() {
		if (pos >= end) throw new IllegalStateException("No more items in the message");
		int l = buf[pos] & 0xFF;
		int dataLen, head;
		if (l == 1) {
			pos++;
			return new Item(UNDEFINED, new byte[0]);
		} else if (l >= 2) {
			head = 1;
			dataLen = l - 2;
		} else {
			int n = (buf[pos + 1] & 0xFF) | (buf[pos + 2] & 0xFF) << 8;
			if (n != 0) {
				head = 3;
			} else {
				head = 7;
				n = le32(buf, pos + 3);
			}
			dataLen = n - 1;
		}
		int type = buf[pos + head] & 0xFF;
		int from = pos + head + 1;
		if (dataLen < 0 || from + dataLen > end) throw new IllegalStateException("Incorrect list format");
		byte[] data = new byte[dataLen];
		System.arraycopy(buf, from, data, 0, dataLen);
		pos = from + dataLen;
		return new Item(type, data);
	}

	int nextInt() {
		return next().asInt();
	}

	String nextString() {
		return next().str();
	}

	/** Raw bytes that are not an item (counts of batches and uploads). */
	int rawInt32() {
		int v = le32(buf, pos);
		pos += 4;
		return v;
	}

	int rawInt16() {
		int v = (buf[pos] & 0xFF) | (buf[pos + 1] & 0xFF) << 8;
		pos += 2;
		return v;
	}

	byte[] rest() {
		byte[] r = new byte[end - pos];
		System.arraycopy(buf, pos, r, 0, r.length);
		pos = end;
		return r;
	}

	/** The items of a nested list (held as the data of a text item). */
	static List<Item> items(byte[] nested) {
		List<Item> r = new ArrayList<>();
		WireList l = new WireList(nested);
		while (l.more()) r.add(l.next());
		return r;
	}

	static int le32(byte[] b, int p) {
		return (b[p] & 0xFF) | (b[p + 1] & 0xFF) << 8 | (b[p + 2] & 0xFF) << 16 | (b[p + 3] & 0xFF) << 24;
	}

	// ---------------------------------------------------------------- writing

	/** A body being built; values are appended as items. */
	static final class Out {
		private final ByteArrayOutputStream b = new ByteArrayOutputStream();

		int size() {
			return b.size();
		}

		byte[] bytes() {
			return b.toByteArray();
		}

		Out raw(byte[] d) {
			b.write(d, 0, d.length);
			return this;
		}

		Out raw16(int v) {
			b.write(v & 0xFF);
			b.write(v >>> 8 & 0xFF);
			return this;
		}

		private Out item(int type, byte[] data) {
			int n = data.length + 1;
			if (n + 1 <= 255) {
				b.write(n + 1);
			} else if (n <= 0xFFFF) {
				b.write(0);
				b.write(n & 0xFF);
				b.write(n >>> 8);
			} else {
				throw new IllegalArgumentException("Value of " + data.length + " bytes is too long for one item");
			}
			b.write(type);
			b.write(data, 0, data.length);
			return this;
		}

		Out nul() {
			return item(ASCII, new byte[0]);
		}

		Out add(long v) {
			return add(BigInteger.valueOf(v));
		}

		Out add(BigInteger v) {
			return item(v.signum() < 0 ? NEGINT : POSINT, intBytes(v));
		}

		Out add(String s) {
			if (s == null) return nul();
			if (s.isEmpty()) return item(ASCII, new byte[] {0});
			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(i) > 255) return item(UNICODE, s.getBytes(StandardCharsets.UTF_16LE));
			}
			return item(ASCII, s.getBytes(StandardCharsets.ISO_8859_1));
		}

		Out add(byte[] d) {
			if (d == null) return nul();
			return item(ASCII, d.length == 0 ? new byte[] {0} : d);
		}

		Out add(BigDecimal d) {
			if (d == null) return nul();
			if (d.scale() == 0) return add(d.unscaledValue());
			if (d.scale() >= -127 && d.scale() <= 128 && d.unscaledValue().bitLength() < 64) {
				byte[] m = intBytes(d.unscaledValue());
				byte[] data = new byte[m.length + 1];
				data[0] = (byte) -d.scale();
				System.arraycopy(m, 0, data, 1, m.length);
				return item(d.signum() < 0 ? NEGNUM : POSNUM, data);
			}
			return add(d.toPlainString());
		}

		/** Java values as the server sends them: numbers as numbers, dates as text. */
		Out add(Object v) {
			if (v == null) return nul();
			if (v instanceof String) return add((String) v);
			if (v instanceof Boolean) return add(((Boolean) v) ? 1 : 0);
			if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return add(((Number) v).longValue());
			if (v instanceof BigInteger) return add((BigInteger) v);
			if (v instanceof BigDecimal) return add((BigDecimal) v);
			if (v instanceof Double || v instanceof Float) {
				double d = ((Number) v).doubleValue();
				if (Double.isNaN(d) || Double.isInfinite(d)) return add(Double.toString(d));
				return add(new BigDecimal(v.toString()));
			}
			if (v instanceof byte[]) return add((byte[]) v);
			if (v instanceof Item) {
				Item i = (Item) v;
				return i.type == UNDEFINED ? nul() : item(i.type, i.data);
			}
			if (v instanceof java.time.temporal.TemporalAccessor) return add(v.toString().replace('T', ' '));
			return add(v.toString());
		}

		/** A nested list, held as the data of a text item. */
		Out add(Out nested) {
			return item(ASCII, nested.bytes());
		}
	}

	/** Fewest little-endian bytes; negative values leave out high bytes that are all ones. */
	private static byte[] intBytes(BigInteger v) {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		BigInteger stop = v.signum() < 0 ? BigInteger.ONE.negate() : BigInteger.ZERO;
		while (!v.equals(stop)) {
			o.write(v.intValue() & 0xFF);
			v = v.shiftRight(8);
		}
		return o.toByteArray();
	}
}
