package stubs.dbserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;

/** Speaks raw frames to the stand-in, as the client writes them (see the protocol notes). */
public class DbServerTest {

	private Socket socket;
	private int count = -1;
	private int status;

	private byte[] call(String type, int cursor, byte[] body) throws Exception {
		byte[] m = new byte[14 + body.length];
		put32(m, 0, body.length);
		put32(m, 4, ++count);
		put32(m, 8, cursor);
		m[12] = (byte) type.charAt(0);
		m[13] = (byte) type.charAt(1);
		System.arraycopy(body, 0, m, 14, body.length);
		OutputStream out = socket.getOutputStream();
		out.write(m);
		out.flush();
		return read(cursor);
	}

	private byte[] read(int cursor) throws Exception {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		byte[] h = new byte[14];
		in.readFully(h);
		assertEquals(count, WireList.le32(h, 4));
		assertEquals(cursor, WireList.le32(h, 8));
		status = (h[12] & 0xFF) | (h[13] & 0xFF) << 8;
		byte[] body = new byte[WireList.le32(h, 0)];
		in.readFully(body);
		return body;
	}

	private static void put32(byte[] b, int p, int v) {
		for (int i = 0; i < 4; i++) b[p + i] = (byte) (v >>> (8 * i));
	}

	private static byte[] bytes(int... b) {
		byte[] r = new byte[b.length];
		for (int i = 0; i < b.length; i++) r[i] = (byte) b[i];
		return r;
	}

	/** SQL-TEXT block of one chunk, then PARAMS with one empty set, then timeout and maxRows. */
	private static byte[] sql(String text, boolean limits) {
		WireList.Out o = new WireList.Out().add(1).add(text).add(1).add(0);
		if (limits) o.add(0).add(0);
		return o.bytes();
	}

	private void connect(String namespace) throws Exception {
		socket = new Socket("127.0.0.1", DbServer.start(0));
		assertArrayEquals(bytes(0x27, 0, 1, 0, 9, 1, 'U', 'N', 'I', 'C', 'O', 'D', 'E'), call("HS", 0, bytes(0x27, 0)));
		byte[] cn = new WireList.Out().add(namespace).add(bytes(0x5D, 0x7C, 0xBE, 0xFE, 0x40, 0x3F, 0xDF))
				.add(bytes(0x9E, 0xFF, 0xDE)).add("alice").add("pc1").add("Main.main").add(new byte[12]).add("127.0.0.1")
				.add("").add(1).add(0).bytes();
		WireList reply = new WireList(call("CN", 0, cn));
		assertEquals(0, status);
		assertTrue(reply.nextString().contains("H2-standin"));
		assertEquals(1, reply.nextInt());
	}

	@Test
	public void connectsAndAnswersAQueryWithColumnsThenRows() throws Exception {
		connect("USER");
		// DQ "SELECT 1" exactly as the notes give it: reply 1 = columns and parameters, reply 2 = rows
		WireList cols = new WireList(call("DQ", 1, bytes(3, 4, 1, 10, 1, 'S', 'E', 'L', 'E', 'C', 'T', ' ', '1', 3, 4, 1, 2, 4, 2, 4, 2, 4)));
		assertEquals(0, status);
		assertEquals(1, cols.nextInt());
		assertEquals("1", cols.nextString());
		assertEquals(4, cols.nextInt());
		byte[] rows = read(1);
		assertEquals(100, status);
		assertArrayEquals(bytes(3, 4, 1), rows);
		socket.close();
	}

	@Test
	public void longResultsComeInBatchesAndErrorsThroughOE() throws Exception {
		connect("BATCHES");
		call("DU", 1, new WireList.Out().add(1).add("CREATE TABLE T(ID INT PRIMARY KEY, NAME VARCHAR(20))").nul().add(1).add(0).bytes());
		assertEquals(0, status);
		WireList.Out insert = new WireList.Out().add(1).add("INSERT INTO T VALUES (?, ?)").nul().add(150).add(2);
		for (int i = 0; i < 150; i++) insert.add(i).add(i % 2 == 0 ? "\u0100" + i : "");
		WireList counts = new WireList(call("DU", 2, insert.bytes()));
		assertEquals(2, counts.nextInt());
		assertEquals(4, counts.nextInt());
		for (int i = 0; i < 7; i++) counts.next();
		for (int i = 0; i < 150; i++) assertEquals(1, counts.nextInt());

		call("DQ", 3, sql("SELECT ID, NAME FROM T ORDER BY ID", true));
		byte[] batch = read(3);
		assertEquals(0, status);
		int rows = 0;
		while (true) {
			for (WireList l = new WireList(batch); l.more(); rows++) {
				assertEquals(rows, l.nextInt());
				assertEquals(rows % 2 == 0 ? "\u0100" + rows : "", l.nextString());
			}
			if (status == 100) break;
			batch = call("FD", 3, new byte[0]);
		}
		assertEquals(150, rows);

		call("DQ", 4, sql("SELECT * FROM MISSING", true));
		assertEquals(30, status);
		WireList text = new WireList(call("OE", 0, new WireList.Out().add(30).bytes()));
		assertEquals(0, status);
		assertTrue(text.nextString().contains("MISSING"));
		socket.close();
	}
}
