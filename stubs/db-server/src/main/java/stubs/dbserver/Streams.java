/*
 * Stand-in for the database server's long values (BLOB and CLOB columns, long stream
 * parameters) and the stream messages of one connection.
 *
 * Layouts chosen where the client leaves them open:
 * - A BLOB or CLOB cell is sent as a text item, the stream id "\u001FO<n>"; OS opens it and
 *   answers [handle item "\u001FH<n>"][size int]. Size and read lengths count bytes for a BLOB
 *   and chars for a CLOB. A SQL NULL is never opened (the cell itself is null).
 * - JS [handle][units int] answers raw bytes: the next bytes of a BLOB, or the next chars of a
 *   CLOB each written as UTF-8 of its UTF-16 unit; status 403 once nothing is left.
 * - GB [handle][pos long, 1-based][len int] answers the same raw form for that range; GP
 *   [handle][start long][pattern bytes] answers the 1-based position as a long, -1 if absent.
 * - RS [handle][0] answers like OS; SS [handle] answers [size int]; CS [handle] gets no reply.
 * - SB and SM upload [handle][4 raw bytes, a count the server ignores][data]: the first chunk
 *   carries the int 0 as handle, every reply is [handle item] for the next chunk. SB data is
 *   raw bytes; SM data is text, each char as UTF-8 of its UTF-16 unit. The last handle then
 *   stands as the parameter value. A first handle "oref@class" names a stream object instead
 *   (StreamObjects): the data is appended to it and the reply repeats that handle.
 */
package stubs.dbserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import stubs.dbserver.WireList.Item;
import stubs.dbserver.WireList.Out;

final class Streams {

	private static final String OID = "\u001FO", HANDLE = "\u001FH";

	/** An opened or uploaded value: bytes, or chars kept as a String; pos counts units read. */
	private static final class Value {
		byte[] bytes;
		String text;
		final ByteArrayOutputStream upload = new ByteArrayOutputStream();
		boolean chars;
		int pos;

		int size() {
			return text != null ? text.length() : bytes.length;
		}

		byte[] range(int from, int n) {
			from = Math.max(0, Math.min(from, size()));
			n = Math.max(0, Math.min(n, size() - from));
			return text != null ? utf(text.substring(from, from + n)) : java.util.Arrays.copyOfRange(bytes, from, from + n);
		}
	}

	/** Takes uploads onto stream objects named "oref@class" (the object side of the connection). */
	interface ObjectUpload {
		void upload(String zref, Object data) throws SQLException;
	}

	ObjectUpload objects;
	private final Map<String, Value> values = new HashMap<>();
	private int next;

	/** Reads a BLOB or CLOB cell and gives the stream id that stands for it in the row. */
	String open(Object lob) throws SQLException {
		Value v = new Value();
		try {
			if (lob instanceof Blob) {
				v.bytes = ((Blob) lob).getBytes(1, (int) ((Blob) lob).length());
			} else {
				StringBuilder b = new StringBuilder();
				try (Reader r = ((Clob) lob).getCharacterStream()) {
					char[] c = new char[8192];
					for (int n; (n = r.read(c)) > 0;) b.append(c, 0, n);
				}
				v.text = b.toString();
			}
		} catch (IOException e) {
			throw new SQLException(e);
		}
		String oid = OID + (++next);
		values.put(oid, v);
		return oid;
	}

	/** Answers a stream message into o; an empty o means status 403 (SQL NULL or end). */
	void handle(String type, WireList l, Out o) throws SQLException {
		Item first = l.next();
		if (type.equals("SB") || type.equals("SM")) {
			String h = first.isNull() || first.type != WireList.ASCII ? null : key(first.bytes());
			if (h != null && h.matches("\\d+@.+") && objects != null) {
				l.rawInt32();
				byte[] d = l.rest();
				objects.upload(h, type.equals("SM") ? decode(d) : d);
				o.add(first.bytes());
				return;
			}
			Value v = h == null ? null : values.get(h);
			if (v == null) {
				v = new Value();
				v.chars = type.equals("SM");
				h = HANDLE + (++next);
				values.put(h, v);
			}
			l.rawInt32();
			byte[] d = l.rest();
			v.upload.write(d, 0, d.length);
			o.add(h.getBytes(StandardCharsets.ISO_8859_1));
			return;
		}
		String key = first.type == WireList.UNICODE ? first.str() : key(first.bytes());
		Value v = key == null ? null : values.get(key);
		if (v == null) throw new SQLException("Unknown stream " + key);
		switch (type) {
		case "OS": case "RS": {
			Value h = new Value();
			h.bytes = v.bytes;
			h.text = v.text;
			String hk = HANDLE + (++next);
			values.put(hk, h);
			o.add(hk.getBytes(StandardCharsets.ISO_8859_1)).add(h.size());
			return;
		}
		case "SS":
			o.add(v.size());
			return;
		case "JS": {
			int n = l.nextInt();
			if (v.pos >= v.size()) return;
			o.raw(v.range(v.pos, n));
			v.pos += Math.min(n, v.size() - v.pos);
			return;
		}
		case "GB": {
			long pos = ((Number) l.next().value()).longValue();
			o.raw(v.range((int) pos - 1, l.nextInt()));
			return;
		}
		case "GP": {
			long start = ((Number) l.next().value()).longValue();
			byte[] p = l.next().bytes();
			int from = (int) Math.max(0, start - 1);
			long at = v.text != null ? v.text.indexOf(new String(p, StandardCharsets.UTF_8), from) : indexOf(v.bytes, p, from);
			o.add(at < 0 ? -1 : at + 1);
			return;
		}
		default:
			throw new SQLException("Unknown stream message " + type);
		}
	}

	void close(byte[] handle) {
		if (handle != null) values.remove(key(handle));
	}

	void clear() {
		values.clear();
	}

	boolean isHandle(Item it) {
		return it.type == WireList.ASCII && it.data.length > 2 && it.data[0] == 0x1F && values.containsKey(key(it.data));
	}

	/** An uploaded value as text (a Reader's chars, or an ASCII stream's bytes). */
	String text(Item it) {
		Value v = values.get(key(it.data));
		byte[] d = v.upload.toByteArray();
		return v.chars ? decode(d) : new String(d, StandardCharsets.UTF_8);
	}

	byte[] data(Item it) {
		Value v = values.get(key(it.data));
		byte[] d = v.upload.toByteArray();
		return v.chars ? decode(d).getBytes(StandardCharsets.UTF_8) : d;
	}

	private static String key(byte[] b) {
		return b == null ? null : new String(b, StandardCharsets.ISO_8859_1);
	}

	/** Each UTF-16 unit as its own UTF-8 sequence of 1 to 3 bytes. */
	private static byte[] utf(String s) {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x80) {
				o.write(c);
			} else if (c < 0x800) {
				o.write(0xC0 | c >> 6);
				o.write(0x80 | c & 0x3F);
			} else {
				o.write(0xE0 | c >> 12);
				o.write(0x80 | c >> 6 & 0x3F);
				o.write(0x80 | c & 0x3F);
			}
		}
		return o.toByteArray();
	}

	private static String decode(byte[] d) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < d.length;) {
			int c = d[i] & 0xFF;
			if (c < 0x80) {
				b.append((char) c);
				i++;
			} else if (c < 0xE0 && i + 1 < d.length) {
				b.append((char) ((c & 0x1F) << 6 | d[i + 1] & 0x3F));
				i += 2;
			} else if (i + 2 < d.length) {
				b.append((char) ((c & 0x0F) << 12 | (d[i + 1] & 0x3F) << 6 | d[i + 2] & 0x3F));
				i += 3;
			} else {
				i++;
			}
		}
		return b.toString();
	}

	private static int indexOf(byte[] a, byte[] p, int from) {
		outer:
		for (int i = from; i + p.length <= a.length; i++) {
			for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
			return i;
		}
		return -1;
	}
}
