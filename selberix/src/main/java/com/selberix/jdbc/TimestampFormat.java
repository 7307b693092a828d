/*
 * Formats a Timestamp with three-digit milliseconds. The JVM version, read once into vm, picks the
 * path: from 4 up one pattern holds the milliseconds; below it the seconds pattern is used and
 * format appends the milliseconds through a three-digit DecimalFormat, into one synchronized
 * shared buffer when thread-safe.
 */
package com.selberix.jdbc;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimestampFormat extends SimpleDateFormat {
  private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
  private static final int FORMAT_LENGTH = FORMAT.length();
  private static final FieldPosition START = new FieldPosition(0);
  /**
   * -1 means the JVM version is not yet read; the value is shared by all instances.
   */
  private static int vm = -1;
	private StringBuffer buffer = null;
	private NumberFormat nf = null;

	public TimestampFormat() { this(false); }

  public TimestampFormat(boolean threadSafe) {
		if (vm < 0)
			vm = getVM();
		if (vm >= 4) {
			applyPattern(FORMAT);
		}
		else {
			applyPattern("yyyy-MM-dd HH:mm:ss");
			nf = new DecimalFormat();
			nf.setMaximumIntegerDigits(3);
			nf.setMinimumIntegerDigits(3);
			nf.setMaximumFractionDigits(0);
			if (threadSafe)
				buffer = new StringBuffer(FORMAT_LENGTH);
		}
		setCalendar(Calendar.getInstance());
  }

  // before JVM 1.4 the milliseconds are appended by hand
  public final String format(Timestamp time) {
		if (vm >= 4)
			return super.format(time);
		if (buffer == null) {
			StringBuffer b = new StringBuffer(FORMAT_LENGTH);
			format(time, b);
			return b.toString();
		}
		else {
			synchronized(buffer) {
				buffer.delete(0, buffer.length());
				format(time, buffer);
				return buffer.toString();
			}
		}
  }

	private final void format(Timestamp time, StringBuffer b) {
    format(time, b, START).append(".");
    // 5,000,000 nanos give 5 milliseconds, printed as 005.
    nf.format(time.getNanos()/1000000, b, START);
	}

  private static int getVM() {
    String vm = System.getProperty("java.vm.version");
    int value;
    if (!vm.startsWith("1.")) {
      value = 0;
    }
    else {
      vm = vm.substring(2);
      int ix = vm.indexOf('.');
      try {
        // For 1.4.2 the text after 1. is cut at its dot to 4; 1.3 parses whole.
        value = Integer.parseInt(ix < 0 ? vm : vm.substring(0, ix));
      }
      catch (Exception ex) {
        // If that part isn't numeric, only its first character is parsed.
        if (vm.length() < 1) value = 0;
        else value = Integer.parseInt(vm.substring(0, 1));
      }
    }
    return value;
  }
}
