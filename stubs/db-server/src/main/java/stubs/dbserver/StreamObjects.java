/*
 * Stand-in for the server's stream objects (%Library.GlobalBinaryStream, GlobalCharacterStream):
 * the values of stream properties, with the instance methods the client's stream classes call
 * (Write, WriteLine, Read with its length by reference, Rewind, MoveToEnd, SizeGet, Clear, CopyFrom,
 * Flush; Write, WriteLine and Rewind give a status) and uploads onto them by the messages SB/SM that name the object by its "oref@class" text
 * (Streams hands those to ObjectSession.upload). Write and uploads append; Read reads on from the
 * read position, which Rewind sets back to the start; at the end Read gives "" and the length -1.
 * Sizes and lengths count bytes of a binary stream and chars of a character stream. A stream
 * property is stored in a column of its name: VARBINARY for binary, VARCHAR for character streams.
 */
package stubs.dbserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import stubs.dbserver.ObjectSession.Call;
import stubs.dbserver.ObjectSession.Obj;
import stubs.dbserver.ObjectSession.ObjError;

final class StreamObjects {

	/** The content of a stream object and its read position. */
	static final class Data {
		final boolean chars;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final StringBuilder text = new StringBuilder();
		int pos;

		Data(boolean chars) {
			this.chars = chars;
		}

		int size() {
			return chars ? text.length() : bytes.size();
		}

		void append(Object v) {
			if (v == null) return;
			if (chars) text.append(v instanceof byte[] ? new String((byte[]) v, StandardCharsets.ISO_8859_1) : v.toString());
			else {
				byte[] b = v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.ISO_8859_1);
				bytes.write(b, 0, b.length);
			}
		}

		/** The stored form: bytes, a String, or null when empty. */
		Object stored() {
			return size() == 0 ? null : chars ? text.toString() : bytes.toByteArray();
		}
	}

	private StreamObjects() {
	}

	static boolean isStream(Obj o) {
		return o.cls.isA("%Library.AbstractStream");
	}

	static Data data(Obj o) {
		if (o.data == null) o.data = new Data(o.cls.isA("%Library.CharacterStream"));
		return o.data;
	}

	/** A stream object with the stored content. */
	static Obj make(Obj o, Object stored) {
		data(o).append(stored);
		return o;
	}

	static Object method(ObjectSession s, Obj o, String name, Call a) throws ObjError {
		Data d = data(o);
		switch (name) {
		case "Write": case "WriteLine":
			d.append(a.args.length == 0 ? null : a.args[0].value());
			if (name.equals("WriteLine")) d.append("\r\n");
			return 1;
		case "Read": {
			int len = a.integer(0, 32000), n = Math.max(0, Math.min(len, d.size() - d.pos));
			Object r = d.chars ? d.text.substring(d.pos, d.pos + n)
					: java.util.Arrays.copyOfRange(d.bytes.toByteArray(), d.pos, d.pos + n);
			d.pos += n;
			a.out[0] = n == 0 && len > 0 ? -1 : n;
			o.values.put("AtEnd", d.pos >= d.size() ? 1 : 0);
			return r;
		}
		case "Rewind":
			d.pos = 0;
			o.values.put("AtEnd", d.size() == 0 ? 1 : 0);
			return 1;
		case "MoveToEnd":
			d.pos = d.size();
			return null;
		case "SizeGet":
			return d.size();
		case "Clear":
			o.data = null;
			return 1;
		case "Flush":
			return null;
		case "CopyFrom": {
			Obj from = (Obj) s.value(a.args[0], true);
			o.data = null;
			if (from != null) data(o).append(data(from).stored());
			return 1;
		}
		// The server's stream classes have further methods, such as ReadLine, and every one of
		// them ends here with a no-method error.
		default:
			throw new ObjError(ObjectSession.NO_METHOD, "Method '" + name + "' of class " + o.cls.name + " is not implemented by the stand-in", true);
		}
	}
}
