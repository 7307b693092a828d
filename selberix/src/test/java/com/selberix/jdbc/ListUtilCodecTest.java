/*
 * Round-trips values through SysList. list() writes each value with setParameter, then calls
 * reset, and the tests read the values back as other types. Reads without an index take the next
 * item in order, while indexed reads go straight to a position. Failures are checked by SQLState
 * through assertSQLState, which takes the read as a ThrowingRead lambda.
 */
package com.selberix.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

/**
 * The number, date and time codecs of ListUtil, through SysList write/read round trips.
 */
public class ListUtilCodecTest {

	private static SysList list(Object... values) throws SQLException {
		SysList l = new SysList();
		for (Object v : values)
			l.setParameter(v);
		// reset() moves the read position back so the argument-less reads start at the first value
		// written.
		l.reset();
		return l;
	}

	/**
	 * Fails the test if the read returns normally, and compares the SQLState if it throws
	 * SQLException; any other exception propagates.
	 */
	private static void assertSQLState(String state, ThrowingRead read) {
		try {
			read.run();
			fail("expected SQLState " + state);
		} catch (SQLException e) {
			assertEquals(state, e.getSQLState());
		}
	}

	interface ThrowingRead {
		void run() throws SQLException;
	}

	@Test
	public void numbersReadBackInEveryForm() throws SQLException {
		// POSNUM 123.45, NEGNUM -1.5, POSNUM with a positive exponent, canonical double text, and
		// number text as the server may send it.
		SysList l = list(new BigDecimal("123.45"), new BigDecimal("-1.5"), new BigDecimal("7E+3"),
				Double.valueOf(1.5E-4), Double.valueOf(2.0), "-12.50", "3e2");
		assertEquals("123.45", l.getString());
		// -1.5 read as an int gives -1, so the fraction is dropped toward zero.
		assertEquals(-1, l.getInt(1));
		assertEquals(7000L, l.getLong(2));
		// 1.5E-4 comes back as the plain decimal text 0.00015 with no exponent, and 2.0 as 2 with
		// no fraction.
		assertEquals("0.00015", l.getString(3));
		assertEquals("2", l.getString(4));
		assertEquals(-12, l.getShort(5));
		// BigDecimal.equals compares scale, so the text -12.50 must keep its two fraction digits.
		assertEquals(new BigDecimal("-12.50"), l.getBigDecimal(5));
		// Text with an exponent, 3e2, reads as the integer 300.
		assertEquals(300, l.getInt(6));
		assertEquals(123.45, l.getDouble(0), 0.0);
		assertEquals(1.5E-4, l.getDouble(3), 0.0);
		assertEquals(new BigDecimal("7000"), l.getBigDecimal(2));
		assertEquals(Double.valueOf(2.0), SysListProxy.getDoubleWrapper(l, 4));
	}

	@Test
	public void numbersOutOfRangeOrInvalidFail() throws SQLException {
		// 70000 is above Short.MAX_VALUE (32767), and 9.9E+20 is above Long.MAX_VALUE (about
		// 9.22E+18). The text 12abc and the empty string are not numbers at all, and they expect a
		// different state.
		SysList l = list(Integer.valueOf(70000), new BigDecimal("9.9E+20"), "12abc", "");
		assertSQLState("22003", () -> l.getShort(0));
		assertSQLState("22003", () -> l.getLong(1));
		assertSQLState("22005", () -> l.getInt(2));
		assertSQLState("22005", () -> l.getInt(3));
	}

	@Test
	public void datesTimesAndTimestampsReadBack() throws SQLException {
		Date d = Date.valueOf("2024-02-29");
		Time t = Time.valueOf("23:59:58");
		Timestamp whole = Timestamp.valueOf("2001-09-09 01:46:40");
		Timestamp nanos = Timestamp.valueOf("1999-12-31 23:59:59.123456789");
		SysList l = list(d, t, whole, nanos, "2024-02-29");
		assertEquals(d, l.getDate());
		assertEquals(t, l.getTime());
		assertEquals(whole, l.getTimestamp());
		// This second argument-less getTimestamp reads the next item and must keep all nine
		// fraction digits.
		assertEquals(nanos, l.getTimestamp());
		// A date alone reads as a timestamp at midnight, and the time of a timestamp as a Time.
		assertEquals(Timestamp.valueOf("2024-02-29 00:00:00"), l.getTimestamp(4));
		// The time part of 23:59:59.123456789 keeps milliseconds. Dividing by 1000 and multiplying
		// back drops the 123 ms so the whole seconds compare, and the next line checks the 123 on
		// its own.
		assertEquals(Time.valueOf("23:59:59"), new Time(l.getTime(3).getTime() / 1000 * 1000));
		assertEquals(123, l.getTime(3).getTime() % 1000);
	}

	@Test
	public void malformedDatesAndTimesFail() throws SQLException {
		// Slashes in a date, dashes in a time and a letter X between date and time are each
		// rejected.
		SysList l = list("2024/02/29", "12-30-00", "2024-02-29X12:00:00");
		assertSQLState("22008", () -> l.getDate(0));
		assertSQLState("22008", () -> l.getTime(1));
		assertSQLState("22008", () -> l.getTimestamp(2));
	}

	@Test(timeout = 5000)
	public void readDataFailsWhenTheStreamEndsEarly() throws Exception {
		SysList l = new SysList();
		try {
			// Three bytes are offered against a requested length of 10, so readData reaches the
			// end of the stream. The timeout fails the test if it blocks instead.
			l.readData(new ByteArrayInputStream(new byte[3]), 10);
			fail("expected EOFException");
		} catch (EOFException e) {
			assertTrue(e.getMessage().length() > 0);
		}
	}
}
