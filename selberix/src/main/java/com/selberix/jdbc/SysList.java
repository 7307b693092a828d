/*
 * Keeps a growable byte buffer of length-prefixed, typed items. It both encodes JDBC parameter
 * values into that buffer and, through a cursor, decodes column values back out of it. Writers
 * append at the cursor through makeItem, which picks a one-byte or three-byte length prefix and
 * returns where the type byte goes. Readers call eltLength, which decodes the prefix at the cursor
 * into the scratch fields m_pos and m_len, moves the cursor past the item and sets isNull; indexed
 * getters first place the cursor with setReadPosition, and wrapper getters read the isNull left by
 * the primitive getter they call. The same buffer can carry a 14-byte message header (length,
 * message count, message type, two trailing bytes) that the header, stream and dumpData methods
 * fill and split into 32000-byte chunks. Strings are encoded with serverLocale from setServerType,
 * and date and time values travel as text through static formatters that are shared under their
 * own locks.
 */
package com.selberix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
SysList: $list-format data buffer [internal class]
	List layout is:
	  <item>*
	where <item> is:
	  len + type + (len - 2) data bytes (len < 0xff, len counts the whole item)
	  0x0| + low + high + type + data bytes (2-byte length of type and data)
	  0x0| + 0x0| + 0x0| + byte0 + byte1 + byte2 + byte3 + type + data bytes (4-byte length of type and data)
	special items representing no data can be:
	  1) one byte with value 0x1| (undefined item)
	  2) an ASCII item without data
	  in either case the item value is read as NULL
	items can be of the following types:
	   0  placeholder (value cannot be read)
	   1  ANSI string
	   2  2 bytes per char wide (multi-byte) character string (Intel-endian format)
	   3  same as 2 but perhaps more than 2 byte
	   4  positive integer
	   5  negative integer
	   6  positive number
	   7  negative number
	   (integer values are binary 2's complement, low byte first)
	   (for types 6 and 7 the type byte is followed by <exponent> (one byte), i.e.:
	    len + type + <exponent> + <innerItem>
	   )
*/
public class SysList 
{
	/**
	 * Type code that getItemType reports for the single byte 1 written by setUndefined; the value
	 * -1 is never stored in the buffer itself.
	 */
	public static final byte ITEM_UNDEF = -1;
	public static final byte ITEM_PLACEHOLDER = 0;
	public static final byte ITEM_ASCII = 1;
	public static final byte ITEM_UNICODE = 2;
	public static final byte ITEM_XUNICODE = 3;
	public static final byte ITEM_POSINT = 4;
	public static final byte ITEM_NEGINT = 5;
	public static final byte ITEM_POSNUM = 6;
	public static final byte ITEM_NEGNUM = 7;

	/**
	 * Number of chars requested per Reader.read call in writeReader.
	 */
	private static final int STREAM_BUF_SIZE = 32 * 1024;
	
	private static final int CHUNKSIZE = 256;
	/**
	 * Allocation unit for ensureBuffer, starting at 1024 bytes and doubling after every growth of
	 * this list; it must stay a power of two because ensureBuffer rounds up with a bit mask.
	 */
	private int BUCKET_SIZE = 4 * CHUNKSIZE;
	private static final int[] needarr = {0, 32, 64, 128, 128, 256, 256, 256, 256, 512, 512, 512, 512, 512, 512, 512, 512};
	/**
	 * Thrown whenever a read or positioning step finds the cursor at the end of the data, with
	 * SQLState S1002, so reading past the last item surfaces to JDBC callers as an invalid column
	 * number.
	 */
	protected static class NoMoreDataException extends SQLException
	{
		private final SysList list;
		NoMoreDataException(SysList list) { super("Invalid column number", "S1002"); this.list = list; }
	}

	/**
	 * Calendar for getters called without a caller calendar; the getters clone it before setting
	 * fields, so this shared instance keeps its state.
	 */
	private static Calendar m_defaultCalendar;
	/**
	 * The three plain formatters get the caller's calendar assigned just before each use, while
	 * the three Default formatters keep m_defaultCalendar; all six are static and shared by every
	 * list, so each set method locks the formatter it uses.
	 */
	private static SimpleDateFormat m_sdfDate;
	private static SimpleDateFormat m_sdfTime;
	private static SimpleDateFormat m_sdfTimestamp;
	private static SimpleDateFormat m_sdfDateDefault;
	private static SimpleDateFormat m_sdfTimeDefault;
	private static SimpleDateFormat m_sdfTimestampDefault;
	/**
	 * Encoding used as serverLocale for a non-Unicode server when setServerType receives no
	 * encoding name.
	 */
	private static String defaultEncoding;
	/**
	 * Charset name used for every conversion between ASCII items and Java strings, in both
	 * directions.
	 */
	private String serverLocale = "ISO8859_1";

	private byte[] m_aData; // data buffer
	private int  m_iLength; // buffer length
	/**
	 * Number of items that lie before the cursor; setReadPosition compares against it to decide
	 * whether it can walk forward from the cursor or must restart at offset 0.
	 */
	private int  m_iLastIndex;
	/**
	 * Byte offset of the cursor, where the next item is read or inserted; kept between 0 and
	 * m_iLength, and equal to m_iLength means no more items.
	 */
	private int  m_iLastOffset;
	/**
	 * When true, strings holding a char above 255 are written as two-byte ITEM_UNICODE items
	 * instead of being encoded with serverLocale.
	 */
	private boolean m_isUnicode = false;

	/**
	 * Bookmark of the cursor at the start of the current row, set by saveCurrentRowPosition and
	 * used by resetRow and resetFDRead.
	 */
	private int currentRowIndex;
	private int currentRowOffset;
	/** The saved row start was moved past the row id by CacheResultSet.getRowID. */
	boolean rowIDRead;

	/**
	 * Scratch results of the last eltLength call: m_pos is the offset of the item's type byte and
	 * m_len the count of data bytes after it; both are valid only until the next eltLength call.
	 */
	private int m_len;
	private int m_pos;
	/**
	 * Byte limit applied to character and binary columns by the Descriptor-based getters; 0
	 * disables it.
	 */
	private int maxFieldSize = 0;
	/**
	 * NULL flag of the last item read by eltLength; the wrapper getters rely on it right after
	 * their primitive call.
	 */
	protected boolean isNull;

	
	static {
		// The platform default encoding is taken from a reader on System.in, with Cp1252 replaced
		// by ISO8859_1.
		defaultEncoding = new InputStreamReader(System.in).getEncoding();
		if( defaultEncoding.equals("Cp1252") ) defaultEncoding = "ISO8859_1";
		m_defaultCalendar = Calendar.getInstance();	
		// Generate SimpleDateFormat for date, time and timestamp in particular locale
		m_sdfDate = new SimpleDateFormat("yyyy-MM-dd");
		m_sdfTime = new SimpleDateFormat("HH:mm:ss.SSS");
		m_sdfTimestamp = new TimestampFormat();
		m_sdfDateDefault = new SimpleDateFormat("yyyy-MM-dd");
		m_sdfDateDefault.setCalendar(m_defaultCalendar);
		m_sdfTimeDefault = new SimpleDateFormat("HH:mm:ss.SSS");
		m_sdfTimeDefault.setCalendar(m_defaultCalendar);
		m_sdfTimestampDefault = new TimestampFormat();
		m_sdfTimestampDefault.setCalendar(m_defaultCalendar);
	}

	/**
	 * Creates an empty list with a 256-byte buffer and the cursor at 0.
	 */
	protected SysList() {
		m_aData = new byte[CHUNKSIZE];
		m_iLength = 0;
		m_iLastIndex = 0;
		m_iLastOffset = 0;
	}

	/**
	 * A null array gives an empty list; otherwise the array is adopted without copying, so later
	 * writes into it reach the caller's array until ensureBuffer replaces it.
	 */
	protected SysList( byte[] d ) {
		if( d == null ) {
			m_aData = new byte[CHUNKSIZE];
			m_iLength = 0;
			m_iLastIndex = 0;
			m_iLastOffset = 0;
		} else setList( d);
	}

	/**
	 * Copies len bytes of d into a new buffer; since m_aData is still null here, setList allocates
	 * a buffer rounded up to a multiple of 256.
	 */
	SysList( byte[] d, int len) {
		setList( d, len, 0);
	}

	SysList( byte[] d, int len, int offset) {
		setList( d, len, offset);
	}

	/**
	 * With copyData the new list gets its own copy of the source bytes and a cursor at 0; without
	 * it, it shares the source's array and starts at the same cursor. The server type is copied in
	 * both cases.
	 */
	protected SysList(boolean copyData, SysList list){
		if( copyData )
			setList( list.getData());
		else {
			m_aData = list.m_aData;
			m_iLength = list.m_iLength;
			m_iLastIndex = list.m_iLastIndex;
			m_iLastOffset = list.m_iLastOffset;
		}
		setServerType(list.m_isUnicode, list.serverLocale);
	}
	/**
	 * With copyData the bytes are copied into a new buffer; otherwise the array itself becomes the
	 * buffer.
	 */
	protected SysList(boolean copyData, byte[] d){
		if( copyData )
			setList( d, d.length, 0);
		else
			setList( d);
	}

	protected String getDefaultEncoding(){ return serverLocale; }

	/**
	 * Reads the next item as a server locale name and maps the known names to Java charset names,
	 * for example LATIN2 to ISO8859_2; UNICODE maps to ISO8859_1 and any unknown name is returned
	 * unchanged.
	 */
	protected String readServerEncoding() throws SQLException
	{
		String localeStr = getString();
		if( localeStr.equalsIgnoreCase("LATIN1") )
			return "ISO8859_1";
		else if( localeStr.equalsIgnoreCase("LATIN2") )
			return "ISO8859_2";
		else if( localeStr.equalsIgnoreCase("LATINC") )
			return "ISO8859_5";
		else if( localeStr.equalsIgnoreCase("LATING") )
			return "ISO8859_7";
		else if( localeStr.equalsIgnoreCase("LATINH") )
			return "ISO8859_8";
		else if (localeStr.equalsIgnoreCase("CP1251"))
			return "Cp1251";
        else if (localeStr.equalsIgnoreCase("UNICODE"))
            return "ISO8859_1";
		else
			return localeStr;
	}

	/**
	 * Decodes the length prefix of the item at the cursor, leaves m_pos on its type byte and m_len
	 * at its data length, and moves the cursor to the next item. It returns true for NULL, which
	 * is either the one-byte undefined item or an ASCII item with no data bytes. Example: bytes
	 * 4,4,0x2C,0x01 at offset 10 give m_pos 11 and m_len 2, and the cursor moves to 14.
	 */
	private synchronized boolean eltLength() throws SQLException
	{
		isNull = false;
		m_pos = m_iLastOffset;
		// A leading 0 selects the long form: a two-byte little-endian length of type plus data
		// follows; if that length is itself 0, a four-byte length follows instead.
		if( m_aData[m_pos] == 0 ) {
			/* long item */
			if( (m_pos+3) > m_iLength )
				throw new SQLException("Incorrect list format: " + (m_pos+3) + " > " + m_iLength, "S1000");
			m_len = (((int)m_aData[m_pos+1])&0xff) | ((((int)m_aData[m_pos+2])&0xff)<<8);
			m_pos += 3;
			if( m_len == 0 ) {
				/* bignum item */
				m_len = ( (((int)m_aData[m_pos])&0xff) |
						(((int)m_aData[m_pos+1]&0xff)<<8) |
						(((int)m_aData[m_pos+2]&0xff)<<16) |
						(((int)m_aData[m_pos+3]&0xff)<<24) ) - 1;
				m_pos += 4;
			} else m_len--;
		} else if( m_aData[m_pos] == 1 ) {
			/* null item */
			m_iLastOffset++;
			// The undefined item is the single byte 1, so the cursor moved one byte and m_pos and
			// m_len describe no data.
			m_iLastIndex++;
			m_len = 0;
			isNull = true;
			return isNull;
		} else {
			if( m_pos >= m_iLength )
				throw new SQLException("Incorrect list format: " + m_pos + " >= " + m_iLength, "S1000");
			// The one-byte length counts the whole item, so subtracting 2 (length byte and type
			// byte) leaves the data bytes; for example, 5 means 3 data bytes.
			m_len = (((int)m_aData[m_pos++])&0xff) - 2;
		}
		// The last data byte, at m_pos + m_len, must lie inside the filled part of the buffer.
		if( (m_pos + m_len) >= m_iLength )
			throw new SQLException("Incorrect list format: " + (m_pos + m_len + 1) + " > " + m_iLength, "S1000");

		// The next item starts after the type byte and the data bytes, which matches the prefix
		// sizes written by makeItem.
		m_iLastOffset = m_pos + m_len + 1;
		m_iLastIndex++;
		// treat 0x0| value, verify if it's string or num
		if (m_len == 0){
			if (m_aData[m_pos] == 0x01)
				isNull = true;
		}
		return isNull;
	}

	/**
	 * Grows the buffer to neededLen rounded up to the current bucket size and copies the filled
	 * bytes over. Example: with a 1024-byte bucket and neededLen 1500 the new buffer has 2048
	 * bytes and the bucket becomes 2048, so the next growth rounds to multiples of 2048.
	 */
	private synchronized void ensureBuffer(int neededLen ) {
		int needed = (neededLen + BUCKET_SIZE - 1) & ~(BUCKET_SIZE - 1);
		BUCKET_SIZE *=2; // List is expected to grow, increase allocation unit
		byte[] newb = new byte[needed];
		System.arraycopy(m_aData, 0, newb, 0, m_iLength);
		m_aData = newb;
	}

	/**
	 * Opens room for an item at offset whose type and data take len bytes, writes its length
	 * prefix and returns the offset where the type byte belongs. Callers pass m_iLastOffset, and
	 * the cursor and item count move past the new item. Example: len 3 becomes a one-byte prefix
	 * of 4, so a four-byte item.
	 */
	private synchronized int makeItem(int offset, int len) {
		int full = offset;
		if( len < 255 ) {
			++len;
			if(m_iLength + len > m_aData.length)
				ensureBuffer( m_iLength + len);

			// Inserting before the end shifts the following items right instead of overwriting
			// them.
			if( m_iLength != offset )
				System.arraycopy(m_aData, full, m_aData, full + len, m_iLength-full);

			m_iLength += len;
			m_aData[full] = (byte)len;
			++full;
			++m_iLastIndex;
			m_iLastOffset += len;
		} else {
			// From 255 bytes the item uses a 0 marker plus a two-byte little-endian length of type
			// and data, so the item is 3 bytes longer than len.
			if(m_iLength + len + 3 > m_aData.length)
				ensureBuffer(m_iLength + len + 3 );

			if(m_iLength != offset)
				System.arraycopy(m_aData, full, m_aData, full + len + 3, m_iLength - full);
			m_iLength += len + 3;
			m_aData[full] = 0;
			++full;
			m_aData[full] = (byte)len;
			++full;
			m_aData[full] = (byte)(len >> 8);
			++full;

			++m_iLastIndex;
			m_iLastOffset += len + 3;
		}

		return full;
	}

	/**
	 * True if any char is above 255, which is what decides between a two-byte Unicode item and an
	 * encoded ASCII item.
	 */
	private boolean isWide( String s ) {
		int len = s.length();
		for( int i = 0; i < len; i++ )
			if( s.charAt( i ) > 255 )
				return true;
		return false;
	}

	/**
	 * Peeks at the type of the item under the cursor without moving it: -1 for the undefined byte,
	 * otherwise the byte after a one-byte or three-byte prefix; at the end of data it throws
	 * NoMoreDataException.
	 */
	protected int getItemType() throws SQLException {
		int pos = m_iLastOffset;

		if( pos == m_iLength )
			throw new NoMoreDataException(this);
		if( m_aData[pos] == 1 )
			return -1;
		pos = pos + ((m_aData[pos] == 0) ? 3 : 1);
		if( pos >= m_iLength )
			throw new SQLException("Incorrect list format: " + (pos+1) + " > " + m_iLength, "S1000");
		return ((int)m_aData[pos])&0xff;
	}

	/**
	 * Decodes the data bytes as little-endian two-byte chars; m_len is halved in place, so
	 * afterwards it holds the char count, and an odd trailing byte is ignored. Example: bytes
	 * 0x41,0x04 give U+0441.
	 */
	private String grabUnicode() {
		int pos = m_pos;
		char c[] = new char[(m_len >>>= 1)];
		for( int i = 0; i < m_len; i++, pos += 2 )
			c[i] = (char)( (((int)m_aData[pos])&0xff) | (m_aData[pos+1] << 8) );
		return new String(c);
	}

	/**
	 * Encodes the string with serverLocale, or with the platform default if that charset is
	 * unsupported, and inserts it as an ITEM_ASCII item at the cursor.
	 */
	private void stuffAscii( String src ) {
		int offset = m_iLastOffset;
		byte b[];
		try{
			b = src.getBytes(serverLocale);
		}catch(UnsupportedEncodingException e ){
			b = src.getBytes();
		}
		int len = b.length;
		offset = makeItem( offset, len + 1 );
		m_aData[offset] = ITEM_ASCII;
		System.arraycopy(b, 0, m_aData, offset + 1, len);
	}

	/**
	 * Embeds the whole encoded content of another list as the data of one ITEM_ASCII item; getList
	 * turns such an item back into a list.
	 */
	private void stuffList(SysList src){
		int mOffset = m_iLastOffset;
		int mlen = src.m_iLength;
		mOffset = makeItem(mOffset, mlen + 1);
		m_aData[mOffset] = ITEM_ASCII;
		System.arraycopy(src.m_aData, 0, this.m_aData, mOffset + 1, mlen);
	}

	/**
	 * Appends the bytes unchanged as an ITEM_ASCII item and returns this list so calls can be
	 * chained.
	 */
	protected synchronized SysList set(byte[] src ) throws SQLException{
		// An empty array is sent as the single character 0, which the readers return as an empty
		// value, keeping it apart from NULL, which has no data bytes at all.
		if(src.length == 0){
			char [] emptyChar = new char[]{(char)0};
			stuffAscii(new String(emptyChar));
			return this;
		}
		// Arrays above 32000 bytes are rejected before anything is written.
		if(src.length > 32000)
			throw new SQLException("Max size exceeded");
		int offset = m_iLastOffset;
		int len = src.length;
		offset = makeItem( offset, len  + 1);
		m_aData[offset] = ITEM_ASCII;
		System.arraycopy(src, 0, m_aData, offset + 1, len);
		return this;
	}
	
	/**
	 * Writes one type byte and then two bytes per char, low byte first, so a string of n chars
	 * takes 2n+1 bytes after the prefix.
	 */
	private void stuffUnicode( String src ) {
		int offset = m_iLastOffset;
		int len = src.length();

		offset = makeItem( offset, len * 2 + 1 );

		m_aData[offset++] = ITEM_UNICODE;
		for( int pos = 0; pos < len; pos++, offset += 2 ) {
			char c = src.charAt( pos );
			m_aData[offset] = (byte)c;
			m_aData[offset+1] = (byte)(c >> 8);
		}
	}

	/**
	 * Writes a negative int as ITEM_NEGINT with the fewest low-order two's-complement bytes; the
	 * reader fills the missing high bytes with 0xff. Example: -1000 is 0xFFFFFC18, so the bytes
	 * written are 0x18,0xFC after the type.
	 */
	private void stuffNegInt( int val ) {
		int offset = m_iLastOffset;
		if( val < (-65536) ) {
			if( val < (-16777216) ) {
				offset = makeItem( offset, 5 );
				m_aData[offset+4] = (byte)(val >> 24);
			} else offset = makeItem( offset, 4 );

			m_aData[offset+3] = (byte)(val >> 16);
			m_aData[offset+2] = (byte)(val >> 8);
			m_aData[offset+1] = (byte)val;
		} else {
			if( val < (-256) ) offset = makeItem( offset, 3 );
			else {
				// -1 needs no data bytes at all, because grabNegLong returns -1 for an empty
				// ITEM_NEGINT; values from -256 to -2 take one byte.
				if( val != (-1) )
					offset = makeItem( offset, 2 );
				else offset = makeItem( offset, 1 );
			}

			if( val != (-1) ) {
				if( val < (-256) )
					m_aData[offset+2] = (byte)(val >> 8);
				m_aData[offset+1] = (byte)val;
			}
		}

		m_aData[offset] = ITEM_NEGINT;
	}

	/**
	 * Writes a non-negative int as ITEM_POSINT with the fewest little-endian bytes that hold it
	 * unsigned. Example: 300 (0x012C) gives the item 4,4,0x2C,0x01, and 200 takes the single byte
	 * 0xC8.
	 */
	private void stuffPosInt( int val ) {
		int offset = m_iLastOffset;
		if( val > 65535 ) {
			if( val > 16777215) {
				offset = makeItem( offset, 5 );
				m_aData[offset+4] = (byte)(val >> 24);
			} else offset = makeItem( offset, 4 );

			m_aData[offset+3] = (byte)(val >> 16);
			m_aData[offset+2] = (byte)(val >> 8);
			m_aData[offset+1] = (byte)val;
		} else {
			if( val > 255 ) offset = makeItem( offset, 3 );
			else {
				// Zero is written with no data bytes, which grabPosLong reads back as 0.
				if( val != 0 )
					offset = makeItem( offset, 2 );
				else offset = makeItem( offset, 1 );
			}

			if( val != 0 ) {
				if( val > 255 )
					m_aData[offset+2] = (byte)(val >> 8);
				m_aData[offset+1] = (byte)val;
			}
		}

		m_aData[offset] = ITEM_POSINT;
	}

	/**
	 * The nested comparisons pick the number of bytes (0 to 8) needed to hold the value unsigned.
	 * Example: 70000 (0x011170) needs 3 bytes, written as 0x70,0x11,0x01.
	 */
	private void stuffPosLong( long val ) {
		int offset = m_iLastOffset;
		int len = (val > 4294967295L) ?
				((val > 281474976710655L) ?
						((val > 72057594037927935L) ? 8 : 7) :
							((val > 1099511627775L) ? 6 : 5)
						) : ((val > 65535L) ? ((val > 16777215L) ? 4 : 3) :
							((val > 255L) ? 2 : ((val > 0L) ? 1 : 0)));
		offset = makeItem( offset, len + 1 );

		// The cases deliberately fall through, so starting at the highest byte needed, every lower
		// byte is written too.
		switch( len ) {
		case 8: m_aData[offset+8] = (byte)(val >> 56);
		case 7: m_aData[offset+7] = (byte)(val >> 48);
		case 6: m_aData[offset+6] = (byte)(val >> 40);
		case 5: m_aData[offset+5] = (byte)(val >> 32);
		case 4: m_aData[offset+4] = (byte)(val >> 24);
		case 3: m_aData[offset+3] = (byte)(val >> 16);
		case 2: m_aData[offset+2] = (byte)(val >> 8);
		case 1: m_aData[offset+1] = (byte)val;
		default: break;
		}

		m_aData[offset] = ITEM_POSINT;
	}

	/**
	 * Negative counterpart of stuffPosLong: the length counts the low bytes that are kept, because
	 * the reader restores every dropped high byte as 0xff.
	 */
	private void stuffNegLong( long val ) {
		int offset = m_iLastOffset;
		int len = (val < -4294967296L) ?
				((val < -281474976710656L) ?
						((val < -72057594037927936L) ? 8 : 7) :
							((val < -1099511627776L) ? 6 : 5)
						) : ((val < -65536L) ? ((val < -1048576L) ? 4 : 3) :
							((val < -256L) ? 2 : ((val < -1L) ? 1 : 0)));
		offset = makeItem( offset, len + 1 );

		switch( len ) {
		case 8: m_aData[offset+8] = (byte)(val >> 56);
		case 7: m_aData[offset+7] = (byte)(val >> 48);
		case 6: m_aData[offset+6] = (byte)(val >> 40);
		case 5: m_aData[offset+5] = (byte)(val >> 32);
		case 4: m_aData[offset+4] = (byte)(val >> 24);
		case 3: m_aData[offset+3] = (byte)(val >> 16);
		case 2: m_aData[offset+2] = (byte)(val >> 8);
		case 1: m_aData[offset+1] = (byte)val;
		default: break;
		}

		m_aData[offset] = ITEM_NEGINT;
	}

	/**
	 * Writes a BigInteger as an integer item of any length, reversing the big-endian output of
	 * toByteArray into little-endian order; null becomes a NULL item.
	 */
	protected synchronized SysList set( BigInteger i ) throws SQLException{
		if( i == null )	{ this.setNull(); return this; }
		byte data[] = i.toByteArray();
		int len = data.length;
		int offset = 0;
		int neg = (data[0] < 0 ) ? 1 : 0;
		if( neg != 0 ) {
			while( offset < len && data[offset] == 0xff ) offset++;
			if( offset == len ) { offset--; len = 1; } else len -= offset;
		} else {
			while( offset < len && (((int)data[offset])&0xff) == 0 ) offset++;
			// A value with only zero bytes is zero and is written through set(int), which gives an
			// item without data bytes.
			if( offset == len ) return this.set( 0 );
			len -= offset;
		}
		int from = makeItem( m_iLastOffset, len + 1 );
		// Copies from the end of the array forward, so the least significant byte lands right
		// after the type byte.
		for( int to = 1; to <= len; to++ ) m_aData[from+to] = (byte)data[data.length-to];
		m_aData[from] = (neg != 0) ? (byte)ITEM_NEGINT : (byte)ITEM_POSINT;
		return this;
	}

	/**
	 * Writes a number item: type byte, one exponent byte, then the mantissa in the fewest
	 * little-endian bytes, chosen as in stuffPosLong.
	 */
	private synchronized void stuffPosNum( int exponent, long val ) {
		int offset = m_iLastOffset;
		int len = (val > 4294967295L) ?
				((val > 281474976710655L) ?
						((val > 72057594037927935L) ? 8 : 7) :
							((val > 1099511627775L) ? 6 : 5)
						) : ((val > 65535L) ? ((val > 16777215L) ? 4 : 3) :
							((val > 255L) ? 2 : ((val > 0L) ? 1 : 0)));
		offset = makeItem( offset, len + 2 );

		m_aData[offset++] = ITEM_POSNUM;
		m_aData[offset] = (byte)exponent;

		switch( len ) {
		case 8: m_aData[offset+8] = (byte)(val >> 56);
		case 7: m_aData[offset+7] = (byte)(val >> 48);
		case 6: m_aData[offset+6] = (byte)(val >> 40);
		case 5: m_aData[offset+5] = (byte)(val >> 32);
		case 4: m_aData[offset+4] = (byte)(val >> 24);
		case 3: m_aData[offset+3] = (byte)(val >> 16);
		case 2: m_aData[offset+2] = (byte)(val >> 8);
		case 1: m_aData[offset+1] = (byte)val;
		default: break;
		}
	}

	/**
	 * Negative counterpart of stuffPosNum; the mantissa keeps only the low bytes that differ from
	 * 0xff sign filling.
	 */
	private synchronized void stuffNegNum( int exponent, long val ) {
		int offset = m_iLastOffset;
		int len = (val < -4294967296L) ?
				((val < -281474976710656L) ?
						((val < -72057594037927936L) ? 8 : 7) :
							((val < -1099511627776L) ? 6 : 5)
						) : ((val < -65536L) ? ((val < -1048576L) ? 4 : 3) :
							((val < -256L) ? 2 : ((val < -1L) ? 1 : 0)));
		offset = makeItem( offset, len + 2 );

		m_aData[offset++] = ITEM_NEGNUM;
		m_aData[offset] = (byte)exponent;

		switch( len ) {
		case 8: m_aData[offset+8] = (byte)(val >> 56);
		case 7: m_aData[offset+7] = (byte)(val >> 48);
		case 6: m_aData[offset+6] = (byte)(val >> 40);
		case 5: m_aData[offset+5] = (byte)(val >> 32);
		case 4: m_aData[offset+4] = (byte)(val >> 24);
		case 3: m_aData[offset+3] = (byte)(val >> 16);
		case 2: m_aData[offset+2] = (byte)(val >> 8);
		case 1: m_aData[offset+1] = (byte)val;
		default: break;
		}
	}

	/**
	 * Encodes a BigDecimal as an integer item when the scale is 0, or as a number item whose
	 * exponent byte is the negated scale. Example: 12.34 has unscaled value 1234 (0x04D2) and
	 * scale 2, which gives type 6, exponent 0xFE (-2), and bytes 0xD2,0x04.
	 */
	protected synchronized SysList set( BigDecimal i ) throws SQLException{
		int pos = m_iLastOffset;
		int scale = i.scale();
		BigInteger  v = i.unscaledValue();
		// Unscaled values needing 64 bits or more, or scales above 128, are sent as decimal text
		// instead.
		if( v.bitLength() >= 64 || scale > 128 ) stuffAscii( ListUtil.scaledDecimaltoString( -scale, v ) );
		else {
			byte data[] = v.toByteArray();
			int len = data.length;
			// A leading 0 byte from toByteArray is only a sign byte and is left out of the count
			// of bytes to write.
			int b = ( data[0] == 0 || data[0] == 0xff ) ? 1 : 0;
			if( scale == 0 ) {
				pos = makeItem( pos, len - b + 1 );
				m_aData[pos++] = (data[0] >= 0) ? (byte)ITEM_POSINT : (byte)ITEM_NEGINT;
			} else {
				pos = makeItem( pos, len - b + 2 );
				m_aData[pos++] = (data[0] >= 0) ? (byte)ITEM_POSNUM : (byte)ITEM_NEGNUM;
				m_aData[pos++] = (byte)(-scale);
			}
			while( len > b ) m_aData[pos++] = data[--len];
		}
		return this;
	}

	/**
	 * For a version above 10 the SQL text is sent as a POSINT chunk count followed by that many
	 * string items, while version 10 and below send one plain string item.
	 */
	protected synchronized void setSQLText(String s, int iVersion) throws SQLException{
		if(iVersion <= 10)	set(s);
		else{
		  int len = s.length();
		  // An empty text still sends one chunk, holding the single character 0.
		  if(len == 0){
			char [] emptyChar = new char[]{(char)0};
			stuffPosInt(1);
		    stuffAscii(new String(emptyChar));
		  }else{
		    // Chunks hold at most 31904 chars, or 15952 when any char is above 255. Example: 70000
		    // narrow chars give two full chunks plus one of 6192, so the count written is 3.
		    int off = 0, offset = 0, maxChunkLen = isWide(s) ? (31904 / 2 ) : 31904 ;
		    int nChunks = (len / maxChunkLen);
		    int chunksTotal = ((len % maxChunkLen) != 0) ? nChunks + 1 : nChunks;
		    stuffPosInt(chunksTotal);
		    int lim;
		    if(m_isUnicode && isWide(s)){
		      for(int i = 1; i <= chunksTotal; i++){
			    lim = off + maxChunkLen;
			    if(lim > len) lim = len;
			    stuffUnicode(s.substring(off, lim));
			    off = lim;
		      }
		    }else{
		      for(int i = 1; i <= chunksTotal; i++){
			    lim = off + maxChunkLen;
			    if(lim > len) lim = len;
			    stuffAscii(s.substring(off, lim));
			    off = lim;
		      }
		    }
		  }
		}
	}

	/**
	 * Unicode servers always use ISO8859_1 for narrow strings, since wider chars go as Unicode
	 * items; other servers use the given encoding or the platform default.
	 */
	protected synchronized void setServerType(boolean isUnicode, String encoding){
		m_isUnicode = isUnicode;
		if( !m_isUnicode )
			serverLocale = (encoding == null) ? defaultEncoding : encoding;
		else
			serverLocale = "ISO8859_1";
	}
	protected synchronized boolean wasNull() { return isNull; }

	/**
	 * Copies len bytes starting at offset into this list and rewinds the cursor. A missing buffer
	 * is created with len rounded up to a multiple of 256, for example 300 to 512, and an existing
	 * one is reused if it is large enough.
	 */
	private void setList( byte[] data, int len, int offset) {
	    if( null == m_aData )
	    	m_aData = new byte[((len + CHUNKSIZE - 1) & 0xffffff00 )];
	    else if( len > m_aData.length )
		    ensureBuffer( len );

		System.arraycopy(data,offset,m_aData,0,len);
		m_iLength = len;
		m_iLastIndex = 0;
		m_iLastOffset = 0;
	}

	/**
	 * Adopts the array itself as the buffer, filled to its full length, and rewinds the cursor.
	 */
	private synchronized void setList( byte[] d ) {
		m_aData = d;
		m_iLength = d.length;
		m_iLastIndex = 0;
		m_iLastOffset = 0;
	}

	/**
	 * Writes the two bytes 2,1, an ITEM_ASCII item without data that eltLength reads as NULL.
	 * Unlike makeItem it does not shift following bytes, so the cursor is expected to be at the
	 * end.
	 */
	protected synchronized void setNull() { // append new item to the List
		if( m_iLength + 2 > m_aData.length )
			ensureBuffer( m_iLength + 2 );

		m_aData[m_iLastOffset] = 2;
		m_aData[m_iLastOffset + 1] = 1;
		m_iLength += 2;
		m_iLastOffset += 2;
		m_iLastIndex++;
	}

	/**
	 * Appends the value and, once the buffer exceeds one full message, sends the first part before
	 * returning. The returned message count is taken from the connection when -1 is passed in;
	 * callers pass it back in so that every part of the message shares one count.
	 */
	protected synchronized int setParameter(OutputStream out, CacheConnection conn, int messageCount, Object obj ) throws SQLException{
		setParameter(obj);
		// 32014 is the 14-byte header plus a 32000-byte payload.
		if(m_iLength > 32014){
			try{
				if(messageCount == -1) messageCount = conn.messageCount.getCount();
				int rest = m_iLength - 32014;
				// The sent part carries length 32000 and the original message type with the high
				// bit set, which the split in dumpData uses to mark a part that more data follows.
				int msgType = read4ByteInt(m_aData, 8);
				write4ByteInt(m_aData, 0, 32000);
				write4ByteInt(m_aData, 4, messageCount);
				write4ByteInt(m_aData, 8, msgType | 0x80000000 );
				synchronized(out){
					out.write(m_aData, 0, 32014);
					out.flush();
				}
				if (conn.logFile != null)
					conn.logFile.dump(m_aData, 0, 32014, 1, null);
				// The unsent bytes move up to just after the header, the cursor goes to their end,
				// and the original message type is restored for the parts still to come.
				System.arraycopy(m_aData, 32014, m_aData, 14, rest);
				m_iLastOffset = m_iLength = rest + 14;
				m_iLastIndex = 1;
				write4ByteInt(m_aData, 8, msgType );
			}catch(Exception ee){
				throw new SQLException("Error writing parameters "	+ ee.getMessage());
			}
		}
		return messageCount;
	}

	/**
	 * Picks the wire encoding from the runtime type of obj, throws SQLState S1003 for any other
	 * type, and writes a NULL item for null.
	 */
	protected synchronized void setParameter( Object obj ) throws SQLException{
		if( obj == null ) {
			setNull();
		} else if(obj instanceof String) {
			// Strings above 32000 chars are rejected; an empty string becomes the single character
			// 0 so it reads back as empty rather than NULL.
			if(((String)obj).length() > 32000)	throw new SQLException("Max string size exceeded");
			if(((String)obj).length() == 0){
			   char [] emptyChar = new char[]{(char)0};
		       stuffAscii(new String(emptyChar));
			}			
			else if(m_isUnicode && isWide((String)obj))	stuffUnicode((String)obj);
			else stuffAscii((String)obj);
		}else if(obj instanceof Integer) {
			if(((Integer)obj).intValue() < 0) stuffNegInt(((Integer)obj).intValue());
			else stuffPosInt(((Integer)obj).intValue());
		} else if( obj instanceof Double ) {
			// Doubles and floats travel as text after ListUtil.canonizeFloatingPointString, not as
			// number items.
			stuffAscii( ListUtil.canonizeFloatingPointString( String.valueOf(((Double)obj).doubleValue()), true));
		} else if( obj instanceof Float ) {
			stuffAscii( ListUtil.canonizeFloatingPointString(String.valueOf(((Float)obj).floatValue()), true));
		} else if( obj instanceof BigDecimal) {
			set((BigDecimal)obj);
		} else if(obj instanceof Boolean ) {
			set(((Boolean)obj).booleanValue());
		} else if(obj instanceof Date) {
			set((Date)obj);
		} else if(obj instanceof Time) {
			set((Time)obj);
		} else if(obj instanceof Timestamp) {
			// Timestamps are sent as their toString text after canonizeTimestampString, which
			// bypasses the shared timestamp formatter used by set(Timestamp).
			stuffAscii( ListUtil.canonizeTimestampString(((Timestamp)obj).toString()));
		} else if(obj instanceof byte[]) {
			set((byte[])obj);
		} else if(obj instanceof Long) {
			if(((Long)obj).longValue() < 0) stuffNegLong(((Long)obj).longValue());
			else stuffPosLong(((Long)obj).longValue());
		} else if(obj instanceof BigInteger) {
			set((BigInteger)obj);
		} else if(obj instanceof Byte ) {
			set( ((Byte)obj).byteValue());
		}else if(obj instanceof Short) {
			// Shorts use the same minimal integer encoding as ints.
			if(((Short)obj).intValue() < 0)
				stuffNegInt(((Short)obj).intValue());
			else
				stuffPosInt(((Short)obj).intValue());
		} else if(obj instanceof Character)
			set(obj.toString());
		else if( obj instanceof SysList )
			set((SysList)obj);
		else throw new SQLException("Type out of range: " + obj.getClass().getName(), "S1003");
	}

	/**
	 * Each typed setter below writes a NULL item for a null argument and otherwise delegates to
	 * the matching set or stuff method.
	 */
	protected synchronized void setIntegerWrapper(Integer waInt) throws SQLException {
		if(waInt == null)
			setNull();
		else if(waInt.intValue() < 0) 
			stuffNegInt(waInt.intValue());
		else 
			stuffPosInt(waInt.intValue());
	}
	protected synchronized void setByte(byte []arr) throws SQLException{
		if (arr == null)	setNull();
		else set(arr);
	}

	protected synchronized void setBooleanWrapper(Boolean wa) throws SQLException{
		if(wa == null){
			setNull();
		}else{
			set(wa.booleanValue());
		}
	}
	/**
	 * Unlike setParameter, the double and float wrappers send String.valueOf text without
	 * canonizeFloatingPointString.
	 */
	protected synchronized void setDoubleWrapper(Double wa) throws SQLException{
		if(wa == null){
			setNull();
		}else{
			stuffAscii(String.valueOf(wa.doubleValue()));
		}
	}
	protected synchronized void setFloatWrapper(Float wa) throws SQLException{
		if(wa == null){
			setNull();
		}else{
			stuffAscii(String.valueOf(wa.floatValue()));
		}
	}
	protected synchronized void setString(String newstr) throws SQLException{
			set(newstr);
	}
	protected synchronized void setDate(Date sDate)throws SQLException{
		if (null == sDate) setNull();
		else set(sDate);
	}
	protected synchronized void setTime(Time sTime)throws SQLException{
		if (null == sTime) setNull();
		else set(sTime);
	}
	protected synchronized void setTimestamp(Timestamp sTime)throws SQLException{
		if (null == sTime) setNull();
		else set(sTime);
	}
	protected synchronized void setLongWrapper(Long wlong) throws SQLException{
		if(wlong == null){
			setNull();
		}else if(wlong < 0L){
			stuffNegLong(wlong.longValue());
		}else{
			stuffPosLong(wlong.longValue());
		}
	}	

	protected synchronized void setShortWrapper(Short wshort) throws SQLException{
		if(wshort == null){
			setNull();
		}else if(wshort < 0){
			stuffNegInt(wshort.intValue());
		}else{
			stuffPosInt(wshort.intValue());
		}
	}	
	
	protected synchronized void setBigDecimal(BigDecimal in)throws SQLException{
		if (null == in) setNull();
		else set(in);
	}
	
	/**
	 * Same as getList, except that it throws NoMoreDataException when the cursor is already at the
	 * end.
	 */
	protected synchronized SysList getListEx() throws SQLException{
		if(m_iLastOffset == m_iLength)	throw new NoMoreDataException(this);
		return getList();
	}
	
	protected synchronized SysList getList(int at) throws SQLException {
		setReadPosition(at);
		return getList();
	}
	
	/**
	 * Reads the next item as a nested list, copying its data bytes into a new list with the same
	 * server type. A NULL item gives an empty list, and any type other than ITEM_ASCII throws
	 * S1000.
	 */
	protected synchronized SysList getList() throws SQLException {
		if( eltLength() ) {
			SysList empty = new SysList(false, new byte[0]);
			empty.setServerType(m_isUnicode, serverLocale);
			return empty;
		}
		if( m_aData[m_pos] != ITEM_ASCII )
			throw new SQLException("Incorrect list format: item <> ITEM_ASCII", "S1000");
		byte m_bararr[] = new byte[m_len];
		System.arraycopy(m_aData,m_pos+1,m_bararr,0,m_len);
		SysList elt = new SysList(false, m_bararr);
		elt.setServerType(m_isUnicode, serverLocale);
		return elt;
	}

	protected synchronized byte [] getByte(int at) throws SQLException {
		setReadPosition(at);
		return getByte();
	}

	/**
	 * Returns the item's data bytes after the type byte without checking the type; NULL gives
	 * null.
	 */
	protected synchronized byte [] getByte() throws SQLException {

		if( eltLength() ) return null;
		// One data byte of 0 is the encoding of an empty value, so an empty array is returned.
		if( m_len == 1 && m_aData[m_pos+1]==0) return new byte[0];
		byte m_bararr[] = new byte[m_len];
		System.arraycopy(m_aData,m_pos+1,m_bararr,0,m_len);
		return m_bararr;
	}

	protected synchronized String getStringEx() throws SQLException{		
		if(m_iLastOffset == m_iLength)	throw new NoMoreDataException(this);
		return getString();
	}

	protected synchronized String getString(int idx) throws SQLException{
		setReadPosition(idx);
		return getString();
	}
	protected byte[] getByte(Descriptor desc, int at) throws SQLException {
		setReadPosition(at);
		return getByte(desc);
	}
	/**
	 * Like getByte(), but converts Unicode items to UTF-8, turns integer items into one byte
	 * through ListUtil.dblbyte, and limits ASCII data for character and binary column types to
	 * maxFieldSize bytes.
	 */
	protected byte[] getByte(Descriptor desc) throws SQLException {

		if( eltLength() ) return null;
		if( m_len == 1 && m_aData[m_pos+1] == 0) return new byte[0];
		int max = -1;
		if( maxFieldSize > 0 && (
				desc.type == Types.LONGVARCHAR ||
				desc.type == Types.LONGVARBINARY ||
				desc.type == Types.BINARY ||
				desc.type == Types.CHAR ||
				desc.type == Types.VARCHAR ||
				desc.type == Types.VARBINARY))
			max = maxFieldSize;

		/* special handling of 2 byte chars */
		if( m_aData[m_pos] == ITEM_UNICODE )
			return ListUtil.getUTF8Bytes( m_aData, m_pos+1, m_len, max);

		/* either num or string from now on */
		if( m_aData[m_pos] == ITEM_POSINT ) {
			// An integer item becomes a one-element array holding the value narrowed by
			// ListUtil.dblbyte.
			byte[] ba = new byte[1];
			ba[0] = ListUtil.dblbyte( 0, grabPosLong( m_pos, m_len ));
			return ba;
		}

		if( m_aData[m_pos] == ITEM_NEGINT ) {
			byte[] ba = new byte[1];
			ba[0] = ListUtil.dblbyte( 0, grabNegLong( m_pos, m_len ));
			return ba;
		}

		if( m_aData[m_pos] != ITEM_ASCII )
			throw new SQLException("Element cannot be read as byte[]", "S1000");

		// The truncation is done by shortening m_len before the copy.
		if( max > 0 )
			if( m_len > max) m_len = max;

		byte[] ba = new byte[m_len];
		System.arraycopy(m_aData,m_pos+1,ba,0,m_len);
		return ba;
	}

	protected String getString(Descriptor desc, int at) throws SQLException {
		setReadPosition(at);
		return getString(desc);
	}

	protected double getDouble(Descriptor desc, int at) throws SQLException {
		setReadPosition(at);
		return getDouble(desc);
	}

	/**
	 * Same decoding as getString(), but text from ITEM_ASCII and ITEM_UNICODE items of character
	 * or binary column types is cut to maxFieldSize / 2 chars.
	 */
	protected synchronized String getString(Descriptor desc) throws SQLException {
		int max;
		String ret;

		if( eltLength() ) return null;
		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			// A single 0 data byte is the empty string; it is returned as "" and never becomes
			// NULL.
			if( m_len == 1 && m_aData[m_pos] == 0) return new String("");

			// convert if needed
			try{
				ret = new String(m_aData, m_pos, m_len, serverLocale);
			}catch(UnsupportedEncodingException ee){
				throw new SQLException("Cannot convert using server locale: unsupported Encoding:" + serverLocale, "S2208");
			}

			max = -1;
			if( maxFieldSize > 0 && (
					desc.type == Types.LONGVARCHAR ||
					desc.type == Types.LONGVARBINARY ||
					desc.type == Types.BINARY ||
					desc.type == Types.CHAR ||
					desc.type == Types.VARCHAR ||
					desc.type == Types.VARBINARY))
				max = maxFieldSize;

			// Example: with maxFieldSize 10, a 12-char string is cut to its first 5 chars.
			if( max > 0 ) {
				 if( ret.length() > max / 2 )
					 return ret.substring( 0, max / 2 );
			}
			return ret;
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			String str = grabUnicode();
			max = -1;
			if( maxFieldSize > 0 && (
					desc.type == Types.LONGVARCHAR ||
					desc.type == Types.LONGVARBINARY ||
					desc.type == Types.BINARY ||
					desc.type == Types.CHAR ||
					desc.type == Types.VARCHAR ||
					desc.type == Types.VARBINARY))
				max = maxFieldSize;

			/* special handling of 2 byte chars */
			if( max > 0 ) {
				if( str.length() > max / 2 ) 
					return str.substring( 0, max / 2 );
			}
			return str;
		case ITEM_POSINT:				/* ITEM_POSINT */
			// values that do not fit into a long are read as BigInteger
			if(m_len >= 8 && (m_len != 8 || m_aData[m_pos + 7] <= 0))
				return grabBigInteger(m_pos, m_len, false).toString();

			return ListUtil.lngstr( grabPosLong( m_pos, m_len ));
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			if(m_len >= 8 &&  (m_len != 8 || m_aData[m_pos + 7] >= 0))
				return grabBigInteger(m_pos, m_len, true).toString();

			return ListUtil.lngstr( grabNegLong( m_pos, m_len ));
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			if(m_len >= 9 && (m_len != 9 || m_aData[m_pos + 8] <= 0))
				return ListUtil.scaledDecimaltoString( m_aData[m_pos], grabBigInteger( m_pos + 1, m_len - 1, false));

			return ListUtil.dblstr( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 ));
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			if(m_len >= 9 && (m_len != 9 || m_aData[m_pos + 8] >= 0))
				return ListUtil.scaledDecimaltoString( m_aData[m_pos], grabBigInteger( m_pos + 1, m_len - 1, true));

			return ListUtil.dblstr( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 ));
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1003");
	}

	/**
	 * The descriptor has no effect; the value is read exactly as getDouble() reads it.
	 */
	protected double getDouble(Descriptor desc) throws SQLException{
		return getDouble();
	}

	/**
	 * Positions on item at, then reports NULL through the isNull flag left by the read, because a
	 * primitive double cannot carry it.
	 */
	protected Double getDoubleWrapper(Descriptor desc, int at) throws SQLException{
		setReadPosition(at);
		double dVal = getDouble(desc);
		if(isNull)	return null;
		else	return new Double(dVal);
	}

	/**
	 * Uses the column's declared scale from the descriptor for rounding.
	 */
	protected synchronized BigDecimal getBigDecimal(Descriptor desc) throws SQLException	{
		return getBigDecimalScale(desc.scale);
	}
	protected synchronized BigDecimal getBigDecimal(Descriptor desc, int at) throws SQLException	{
		setReadPosition(at);
		return getBigDecimalScale(desc.scale);
	}


	/**
	 * Renders any item type as a string and returns null for NULL. Text items are decoded with
	 * serverLocale or as two-byte chars, while numeric items are formatted through ListUtil.
	 */
	protected synchronized String getString() throws SQLException{// return null for SQL NULL
		if( eltLength() ) return null;
		String aszString;
		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			if( m_len == 1 && m_aData[m_pos] == 0) return new String("");
            try{
                aszString = new String(m_aData, m_pos, m_len, serverLocale);
            }catch(UnsupportedEncodingException ee){
                throw new SQLException("Cannot convert using server locale: unsupported Encoding:" + serverLocale, "S2208");
            }
			return aszString;
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			return grabUnicode();
		// Example: 2^63 is stored as 8 bytes with a top byte of 0x80, which does not fit a long,
		// so it is rendered through BigInteger as 9223372036854775808.
		case ITEM_POSINT:				/* ITEM_POSINT */
			// values that do not fit into a long are read as BigInteger
			if(m_len >= 8 && (m_len != 8 || m_aData[m_pos + 7] <= 0))
				return grabBigInteger(m_pos, m_len, false).toString();

			return ListUtil.lngstr( grabPosLong( m_pos, m_len ));

		// For negative integers a top byte of 0x00 to 0x7f at the 8th position means the value is
		// below Long.MIN_VALUE, so BigInteger is used.
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			if(m_len >= 8 &&  (m_len != 8 || m_aData[m_pos + 7] >= 0))
				return grabBigInteger(m_pos, m_len, true).toString();

			return ListUtil.lngstr( grabNegLong( m_pos, m_len ));
		// Number items have their exponent as the first data byte, so the limits move up by one: 9
		// data bytes cover an 8-byte mantissa.
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			if(m_len >= 9 && (m_len != 9 || m_aData[m_pos + 8] <= 0))
				return ListUtil.scaledDecimaltoString( m_aData[m_pos], grabBigInteger( m_pos + 1, m_len - 1, false));

			return ListUtil.dblstr( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 ));
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			if(m_len >= 9 && (m_len != 9 || m_aData[m_pos + 8] >= 0))
				return ListUtil.scaledDecimaltoString( m_aData[m_pos], grabBigInteger( m_pos + 1, m_len - 1, true));

			return ListUtil.dblstr( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 ));
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1003");
	}

	protected synchronized Timestamp getTimestamp(int at) throws SQLException {
		setReadPosition(at);
		return getTimestamp(m_defaultCalendar);
	}
	protected synchronized Timestamp getTimestamp(int at, Calendar cal) throws SQLException {
		setReadPosition(at);
		return getTimestamp(cal);
	}	
	protected synchronized Timestamp getTimestamp() throws SQLException{
		return getTimestamp(m_defaultCalendar);
	}

	/**
	 * Parses an ASCII item as a timestamp in a clone of cal, so the caller's calendar is not
	 * changed. Text of at least 19 bytes holds date and time, and text of at least 10 holds a date
	 * at midnight. Shorter text and Unicode items throw 22008, and integer or number items reach
	 * the final unknown-type exception.
	 */
	protected synchronized Timestamp getTimestamp(Calendar cal) throws SQLException{
		Calendar utc;
		int[] ymd = new int[3];
		int[] hms = new int[4];
		Timestamp ts;

		if( eltLength() ) return null;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII: {				/* ITEM_ASCII */
			if( m_len >= 19 ) {
				ListUtil.readTimestampb( m_aData, m_pos, m_len, ymd, hms );
				utc = (Calendar)cal.clone();
				// The parsed month is 1-based and Calendar months are 0-based, hence the -1.
				utc.set( ymd[0],ymd[1]-1+0,ymd[2],hms[0],hms[1],hms[2] );
				ts = new Timestamp( utc.getTime().getTime());
				// setNanos replaces the whole fractional second, so any millisecond value left in
				// the cloned calendar does not survive.
				ts.setNanos( hms[3] );
				return ts;
			}
			if( m_len >= 10 ) {
				ListUtil.readDateb( m_aData, m_pos, m_len, ymd );
				utc = (Calendar)cal.clone();
				utc.set( ymd[0],ymd[1]-1+0,ymd[2],0,0,0 );
				ts = new Timestamp( utc.getTime().getTime());
				ts.setNanos( 0 );
				return ts;
			}
			throw new SQLException("Invalid Timestamp", "22008", 22008);
		}
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid Timestamp", "22008", 22008);
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized Date getDate(int at) throws SQLException{
		setReadPosition(at);
		return getDate(m_defaultCalendar);
	}
	protected synchronized Date getDate(int at, Calendar cal) throws SQLException{
		setReadPosition(at);
		return getDate(cal);
	}

	protected synchronized Date getDate() throws SQLException{
		return getDate(m_defaultCalendar);
	}
	/**
	 * Reads the date part of an ASCII item of at least 10 bytes in a clone of cal, with the time
	 * fields and milliseconds set to 0; shorter text and Unicode items throw 22008.
	 */
	protected synchronized Date getDate(Calendar cal) throws SQLException {
		Calendar utc;
		int[] ymd = new int[3];

		if( eltLength() ) return null;
		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII: {				/* ITEM_ASCII */
			if( m_len >= 10 ) {
				m_pos = ListUtil.readDateb( m_aData, m_pos, m_len, ymd );
				utc = (Calendar)cal.clone();
				utc.set( ymd[0],ymd[1]-1+0,ymd[2],0,0,0 );
				utc.set( Calendar.MILLISECOND, 0 );

				return new Date( utc.getTime().getTime());
			}
			throw new SQLException("Invalid Date", "22008", 22008);
		}
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid Date", "22008", 22008);
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized Time getTime(int at) throws SQLException {
		setReadPosition(at);
		return getTime( false, m_defaultCalendar );
	}
	protected synchronized Time getTime(int at, Calendar cal) throws SQLException {
		setReadPosition(at);
		return getTime(true, cal);
	}
	protected synchronized Time getTime() throws SQLException {
		return getTime(false, m_defaultCalendar);
	}
	protected synchronized Time getTime(Calendar cal) throws SQLException {
		return getTime(true, cal);
	}
	/**
	 * Reads a time of day from an ASCII item, skipping a leading date when the text is a full
	 * timestamp. The result carries the epoch date of the calendar's time zone, because the cloned
	 * calendar is cleared first. The useCal argument does not affect the result.
	 */
	protected synchronized Time getTime(boolean useCal, Calendar cal) throws SQLException {
		Calendar utc;
		int[] hms = new int[4];

		if( eltLength() ) return null;
		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			// Text of 19 or more bytes must have a space after the 10-byte date; the cursor then
			// skips those 11 bytes.
			if( m_len >= 19 ) {
				// skip a date
				if( m_aData[m_pos+10] != ' ' )
					throw new SQLException("Invalid Timestamp", "22008", 22008);
				m_pos += 11;
				m_len -= 11;
			}
			// assume here a timestamp or time
			if( m_len >= 8 ) {
				m_pos = ListUtil.readTimeb( m_aData, m_pos, m_len, hms );
				utc = (Calendar)cal.clone();
				utc.clear();
				utc.set( Calendar.HOUR_OF_DAY, hms[0] );
				utc.set( Calendar.MINUTE, hms[1] );
				utc.set( Calendar.SECOND, hms[2] );
				// The fraction returned by readTimeb is in nanoseconds, so dividing by 1000000
				// gives milliseconds, for example 123000000 becomes 123.
				utc.set( Calendar.MILLISECOND, hms[3]/1000000 );

				return new Time( utc.getTime().getTime());
			}
			throw new SQLException("Invalid Time", "22008", 22008);
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid Date", "22008", 22008);
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized boolean getBoolean(int at) throws SQLException {
		setReadPosition(at);
		return getBoolean();
	}
	/**
	 * Reads the item as a boolean: NULL is false, ASCII text is parsed as a number and tested
	 * against 0, a positive integer or number is tested against zero, and any negative integer or
	 * number is true.
	 */
	protected synchronized boolean getBoolean() throws SQLException {
		long[] num1 = new long[1];

		if( eltLength() ) return false;
		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			m_pos = ListUtil.parsenumb( m_aData, m_pos, m_len, num1 );
			return (num1[0] == 0)? false : true;
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid boolean: item = ITEM_UNICODE", "22008", 22008);
		case ITEM_POSINT:				/* ITEM_POSINT */
			if (m_len >= 8 && (m_len != 8 || m_aData[m_pos + 7] <= 0))
				return !grabBigInteger(m_pos, m_len, false).equals(new BigInteger("0"));
			return grabPosLong( m_pos, m_len ) != 0;
		case ITEM_NEGINT:				/* ITEM_NEGINT */
		// A negative item can never be zero, so no bytes need to be read.
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			return true;
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			return grabPosLong(m_pos + 1, m_len - 1) != 0;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized Boolean getBooleanWrapper(int at) throws SQLException{
		setReadPosition(at);
		return getBooleanWrapper();
	}
	protected synchronized Boolean getBooleanWrapper() throws SQLException {
		boolean b = getBoolean();
		if(isNull)	return null;
		else return new Boolean(b);
	}
	protected synchronized short getShort(int at) throws SQLException {
		setReadPosition(at);
		return getShort();
	}	
	/**
	 * Reads the item as a short through ListUtil.dblshort, passing 0 as the exponent for integer
	 * items and the stored exponent byte for number items; NULL gives 0.
	 */
	protected synchronized short getShort() throws SQLException {
		long[] num1 = new long[1];

		if( eltLength() ) return 0;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			m_pos = ListUtil.parsenumb( m_aData, m_pos, m_len, num1 );
			return ListUtil.dblshort( m_pos, num1[0] );
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid number; item = ITEM_UNICODE", "22008", 22008);
		case ITEM_POSINT:				/* ITEM_POSINT */
			return ListUtil.dblshort( 0, grabPosLong( m_pos, m_len ));
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			return ListUtil.dblshort( 0, grabNegLong( m_pos, m_len ));
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			return ListUtil.dblshort( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 ));
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			return ListUtil.dblshort( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 ));
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}


	protected synchronized Short getShortWrapper(int at) throws SQLException{
		setReadPosition(at);
		return getShortWrapper();
	}
	/**
	 * Must call getShort first, because isNull is only valid right after that read.
	 */
	protected synchronized Short getShortWrapper() throws SQLException{
		short b = getShort();
		if(isNull)	return null;
		else return new Short(b);
	}
	
	protected synchronized BigDecimal getBigDecimalScale(int at, int scale) throws SQLException {
		setReadPosition(at);
		return getBigDecimalScale(scale);
	}	
	/**
	 * Rounds the decoded value to the given scale with ROUND_HALF_DOWN. Example: 2.345 at scale 2
	 * becomes 2.34, while 2.3451 becomes 2.35; NULL stays null.
	 */
	protected synchronized BigDecimal getBigDecimalScale(int scale) throws SQLException {
		BigDecimal bigDecimal = getBigDecimal();
		if (bigDecimal == null) {
			return null;
		}
		else return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_DOWN);
	}
	protected synchronized byte getOneByte(int at) throws SQLException {
		setReadPosition(at);
		return getOneByte();
	}

	/**
	 * Same dispatch as getShort, narrowing through ListUtil.dblbyte.
	 */
	protected synchronized byte getOneByte() throws SQLException {
		long[] num1 = new long[1];

		if( eltLength() ) return 0;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			m_pos = ListUtil.parsenumb( m_aData, m_pos, m_len, num1 );
			return ListUtil.dblbyte( m_pos, num1[0] );
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid number; item = ITEM_UNICODE", "22008", 22008);
		case ITEM_POSINT:				/* ITEM_POSINT */
			return ListUtil.dblbyte( 0, grabPosLong( m_pos, m_len ));
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			return ListUtil.dblbyte( 0, grabNegLong( m_pos, m_len ));
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			return ListUtil.dblbyte( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 ));
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			return ListUtil.dblbyte( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 ));
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}
	protected synchronized int getInt(int at) throws SQLException{
		setReadPosition(at);
		return getInt();
	}
	/**
	 * Same dispatch as getShort, narrowing through ListUtil.dblint.
	 */
	protected synchronized int getInt() throws SQLException{
		long[] num1 = new long[1];

		if( eltLength() ) return 0;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			m_pos = ListUtil.parsenumb( m_aData, m_pos, m_len, num1 );
			return (int)ListUtil.dblint( m_pos, num1[0] );
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid number; item = ITEM_UNICODE", "22008", 22008);
		case ITEM_POSINT:				/* ITEM_POSINT */
			return ListUtil.dblint(0, grabPosLong(m_pos, m_len));
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			return ListUtil.dblint( 0, grabNegLong( m_pos, m_len ));
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			return ListUtil.dblint( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 ));
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			return ListUtil.dblint( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 ));
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized Integer getIntegerWrapper(int at) throws SQLException{
		setReadPosition(at);
		return getIntegerWrapper();
	}
	/**
	 * isNull comes from the getInt call just before it; reading the flag after any other call
	 * would report the wrong item.
	 */
	protected synchronized Integer getIntegerWrapper() throws SQLException{
		int num = getInt();
		if(isNull)	return null;
		else return new Integer(num);
	}

	protected synchronized long getLong(int at) throws SQLException{
		setReadPosition(at);
		return getLong();
	}	
	/**
	 * Integer items are returned directly from the little-endian bytes, while text and number
	 * items are converted through ListUtil; NULL gives 0.
	 */
	protected synchronized long getLong() throws SQLException{
		long[] num1 = new long[1];

		if( eltLength() ) return 0L;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			m_pos = ListUtil.parsenumb( m_aData, m_pos, m_len, num1 );
			return ListUtil.dbllong( m_pos, num1[0] );
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid number; item = ITEM_UNICODE", "22008", 22008);
		case ITEM_POSINT:				/* ITEM_POSINT */
			return grabPosLong( m_pos, m_len );
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			return grabNegLong( m_pos, m_len );
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			return ListUtil.dbllong( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 ));
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			return ListUtil.dbllong( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 ));
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized Long getLongWrapper(int at) throws SQLException{
		setReadPosition(at);
		return getLongWrapper();
	}	
	protected synchronized Long getLongWrapper() throws SQLException{
		long num = getLong();
		if(isNull)	return null;
		else return new Long(num);
	}

	protected synchronized BigDecimal getBigDecimal(int at) throws SQLException {
		setReadPosition(at);
		return getBigDecimal();
	}

	/**
	 * Builds a BigDecimal from text through ListUtil.parsedecb, or from the stored bytes with
	 * exponent 0 for integer items and the stored exponent for number items; NULL gives null.
	 */
	protected synchronized BigDecimal getBigDecimal() throws SQLException {
		BigDecimal d;
		if( eltLength() ) return null;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			d = ListUtil.parsedecb( m_aData, m_pos, m_len );
			return d;
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			throw new SQLException("Invalid number; item = ITEM_UNICODE", "22008", 22008);
		case ITEM_POSINT:				/* ITEM_POSINT */
			d = grabBigDecimal( m_pos, m_len, 0, false );
			return d;
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			d = grabBigDecimal( m_pos, m_len, 0, true );
			return d;
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			d = grabBigDecimal( m_pos + 1, m_len - 1, m_aData[m_pos], false );
			return d;
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			d = grabBigDecimal( m_pos + 1, m_len - 1, m_aData[m_pos], true );
			return d;
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized double getDouble(int at) throws SQLException {
		setReadPosition(at);
		return getDouble();
	}	
	/**
	 * Unlike the other numeric getters, a Unicode item is accepted here and parsed with
	 * Double.parseDouble; NULL gives 0.
	 */
	protected synchronized double getDouble() throws SQLException{
		if( eltLength() ) return (double)0;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII:				/* ITEM_ASCII */
			return ListUtil.parsedblb( m_aData, m_pos, m_len );
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			return Double.parseDouble( grabUnicode());
		case ITEM_POSINT:				/* ITEM_POSINT */
			return (double)grabPosLong( m_pos, m_len );
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			return (double)grabNegLong( m_pos, m_len );
		case ITEM_POSNUM:					/* ITEM_POSNUM */
			return ListUtil.dbl2dbl( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 ));
		case ITEM_NEGNUM:					/* ITEM_NEGNUM */
			return ListUtil.dbl2dbl( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 ));
		default:
			;
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1000");
	}

	protected synchronized Double getDoubleWrapper(int at) throws SQLException{
		setReadPosition(at);
		return getDoubleWrapper();
	}
	protected synchronized Double getDoubleWrapper() throws SQLException{
		double dVal = getDouble();
		if(isNull)	return null;
		else return new Double(dVal);
	}
	protected synchronized float getFloat(int at) throws SQLException{
		setReadPosition(at);
		return getFloat();
	}	
	/**
	 * Delegates to getFloatWrapper, so the value is read as a double and narrowed to float; NULL
	 * gives 0.
	 */
	protected synchronized float getFloat() throws SQLException{
		Float ret = getFloatWrapper();
		if(ret == null)	return (float)0;
		else return ret.floatValue();
	}

	protected synchronized Float getFloatWrapper(int at) throws SQLException{
		setReadPosition(at);
		return getFloatWrapper();
	}
	protected synchronized Float getFloatWrapper() throws SQLException{
		double dVal = getDouble();
		if(isNull)	return null;
		else return new Float(dVal);
	}

	/**
	 * Decodes up to 8 little-endian bytes as an unsigned value: 0 bytes give 0, and more than 8
	 * bytes throw 22003.
	 */
	private long grabPosLong( int pos, int len ) throws SQLException{
		long m = 0;
		switch( len ) {
		case 8:
			m |= ((((long)m_aData[pos+7]))<<56);
			// With 8 bytes, a top byte of 0x80 or above makes the shifted value negative, meaning
			// it does not fit a long, so 22003 is thrown.
			if( m < 0 ) throw new SQLException("Numeric value out of range", "22003", 22003);
		case 7: m |= (((long)m_aData[pos+6]&0xff)<<48);
		case 6: m |= (((long)m_aData[pos+5]&0xff)<<40);
		case 5: m |= (((long)m_aData[pos+4]&0xff)<<32);
		case 4: m |= (((long)m_aData[pos+3]&0xff)<<24);
		case 3: m |= ((((int)m_aData[pos+2]&0xff))<<16);
		case 2: m |= ((((int)m_aData[pos+1]&0xff))<<8);
		case 1: m |= (((int)m_aData[pos])&0xff);
			break;
		case 0: return (long)0;
		default: throw new SQLException("Numeric value out of range", "22003", 22003);
		}
		return m;
	}

	/**
	 * Decodes up to 8 little-endian bytes of a negative value, filling every missing high byte
	 * with 0xff. Example: bytes 0x18,0xFC give 0xFFFFFFFFFFFFFC18, which is -1000, and no bytes at
	 * all give -1.
	 */
	private synchronized long grabNegLong( int pos, int len ) throws SQLException{
		int high, low;
		switch( len ) {
		case 0: return -1L;
		case 1: return ((int)m_aData[pos]&0xff) | 0xffffffffffffff00L;
		case 2: return (((int)m_aData[pos+1]&0xff)<<8) |
				((int)m_aData[pos]&0xff) | 0xffffffffffff0000L;
		case 3: return (((int)m_aData[pos+2]&0xff)<<16) |
				(((int)m_aData[pos+1]&0xff)<<8) |
				((int)m_aData[pos]&0xff) | 0xffffffffff000000L;
		case 4: return (((int)m_aData[pos+3]&0xff)<<24) |
				(((int)m_aData[pos+2]&0xff)<<16) |
				(((int)m_aData[pos+1]&0xff)<<8) |
				((int)m_aData[pos]&0xff) | 0xffffffff00000000L;
		case 5: high = ( 0xffffff00 | ((int)m_aData[pos+4]&0xff) );
			break;
		case 6: high = ( 0xffff0000 | (((int)m_aData[pos+5]&0xff)<<8) | ((int)m_aData[pos+4]&0xff) );
			break;
		case 7: high = ( 0xff000000 | (((int)m_aData[pos+6]&0xff)<<16) |
				(((int)m_aData[pos+5]&0xff)<<8) | ((int)m_aData[pos+4]&0xff) );
			break;
		case 8: high = (( (int)((int)(m_aData[pos+7])<<24) |
				(((int)m_aData[pos+6]&0xff)<<16) |
				(((int)m_aData[pos+5]&0xff)<<8) |
				(((int)m_aData[pos+4]&0xff)) ));
			// With 8 bytes the top byte must have its sign bit set, otherwise the value lies below
			// Long.MIN_VALUE and 22003 is thrown.
			if( high >= 0 ) throw new SQLException("Numeric value out of range", "22003", 22003);
			break;
		default: throw new SQLException("Numeric value out of range", "22003", 22003);
		}

		// Lengths 5 to 8 build the high and low 32-bit halves separately; the low half is masked
		// so it does not sign-extend into the high half.
		low = ((int)m_aData[pos+3]&0xff)<<24 |
		((int)m_aData[pos+2]&0xff)<<16 |
		((int)m_aData[pos+1]&0xff)<<8 |
		((int)m_aData[pos]&0xff);

		// The low half is masked to 32 bits before the OR, so its sign bit cannot spread into the
		// high half.
		return ((long)high << 32) | ((long)low & 0xffffffffL);
	}


	/**
	 * Builds a BigInteger from little-endian bytes by reversing them into big-endian order. A sign
	 * byte of 0x00 or 0xff is put in front when the top stored byte's sign disagrees with neg, or
	 * when there are no bytes. Example: 8 positive bytes topped by 0x80 gain a leading 0x00 and
	 * stay positive, while an empty negative item becomes -1.
	 */
	private synchronized BigInteger grabBigInteger( int pos, int len, boolean neg ) {
		byte data[];

		if( len == 0 || (neg ^ (m_aData[pos+len-1] < 0)) ) {
			data = new byte[len+1];
			data[0] = (neg) ? (byte)0xff : (byte)0x0;
			for( int i = len; i > 0; i-- )
				data[i] = m_aData[pos++];
		} else {
			data = new byte[len];
			for( int i = len-1; i >= 0; i-- )
				data[i] = m_aData[pos++];
		}
		return new BigInteger(data);
	}

	/**
	 * Combines the mantissa from grabBigInteger with exponent e through
	 * ListUtil.remainingPositiveScale.
	 */
	private BigDecimal grabBigDecimal( int pos, int len, int e, boolean neg ) {
		return ListUtil.remainingPositiveScale( grabBigInteger( pos, len, neg ), e );
	}

	/**
	 * Appends another list as one nested ITEM_ASCII item.
	 */
	protected synchronized SysList set( SysList elt ) throws SQLException {
		stuffList(elt);
		return this;
	}
	protected synchronized SysList set( int val ) throws SQLException{
		if( val < 0 ) stuffNegInt( val );
		else stuffPosInt( val );
		return this;
	}

	protected synchronized SysList set( long val ) throws SQLException{
		if( val < 0L ) stuffNegLong( val );
		else stuffPosLong( val );
		return this;
	}

	protected synchronized SysList set( double val ) throws SQLException{
		stuffAscii( String.valueOf( val ));	
		return this;
	}

	/**
	 * Writes a string as a Unicode item only on a Unicode server and only if some char is above
	 * 255; otherwise it is encoded with serverLocale. Null gives a NULL item, and more than 32000
	 * chars throws.
	 */
	protected synchronized SysList set( String val ) throws SQLException{
		if(val == null)	{	setNull(); return this;	}		
		if(val.length() > 32000) throw new SQLException("Max string size exceeded");
		if(val.length() == 0){
		  char [] emptyChar = new char[]{(char)0};
		  stuffAscii(new String(emptyChar));
		}
		else if( m_isUnicode && isWide(val) )
			stuffUnicode( val );
		else
			stuffAscii( val );
		return this;
	}

	/**
	 * Formats the date as yyyy-MM-dd in the default calendar under the formatter's lock and sends
	 * it as a string item.
	 */
	protected synchronized SysList set( Date val ) throws SQLException{
		synchronized(m_sdfDateDefault){
			return set(m_sdfDateDefault.format(new java.util.Date(val.getTime())));
		}
	}

	/**
	 * The shared formatter's calendar is replaced inside the lock, so formatting sees the caller's
	 * calendar and no other thread can change it in between.
	 */
	protected synchronized SysList set( Date val, Calendar cal ) throws SQLException{
		synchronized(m_sdfDate){
			m_sdfDate.setCalendar(cal);
			return set(m_sdfDate.format(new java.util.Date(val.getTime())));
		}
	}

	protected synchronized SysList set( Time val ) throws SQLException{
		synchronized(m_sdfTimeDefault){
			return set(m_sdfTimeDefault.format(new java.util.Date(val.getTime())));
		}
	}

	protected synchronized SysList set( Time val, Calendar cal ) throws SQLException{
		synchronized(m_sdfTime){
			m_sdfTime.setCalendar(cal);
			return set(m_sdfTime.format(new java.util.Date(val.getTime())));
		}
	}

	protected synchronized SysList set( Timestamp val ) throws SQLException{
		synchronized(m_sdfTimestampDefault){
			return set(m_sdfTimestampDefault.format(val));
		}
	}

	protected synchronized SysList set( Timestamp val, Calendar cal ) throws SQLException{
		synchronized(m_sdfTimestamp){
			m_sdfTimestamp.setCalendar(cal);
			return set(m_sdfTimestamp.format(val));
		}
	}

	/**
	 * Booleans are sent as the integers 1 and 0.
	 */
	protected synchronized SysList set( boolean val ) throws SQLException {
		if( val == true ) stuffPosInt( 1 );
		else              stuffPosInt( 0 );
		return this;
	}

	protected void setMapOfDatatypes (Map map) throws SQLException{
		set(wrapMapOfDatatypes(map, m_isUnicode, serverLocale));
	} // setMapOfDatatypes()
	
	/**
	 * Builds a list whose items are nested two-item lists of key string and value, one per map
	 * entry. Keys must be Strings, since each one is cast, and the value is encoded by
	 * setParameter.
	 */
	protected static SysList wrapMapOfDatatypes (Map map, boolean isUnicode, String serverLocale) throws SQLException {
		SysList tempList = new SysList();
		tempList.setServerType(isUnicode, serverLocale);
		SysList tempPairs =  new SysList();
		tempPairs.setServerType(isUnicode, serverLocale);
		
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()){
			// extract key-value pair
			Object key = iter.next();
			Object value = map.get(key);
			
			// fill the pair
			tempPairs.set((String)key);
			tempPairs.setParameter(value);
			
			// append to the list
			tempList.set(tempPairs);
			
			// The pair list is emptied and reused for the next entry; its bytes were already
			// copied into tempList by set.
			tempPairs.clearList();	// prepare for the next iteration
		} //while
		
		return tempList;
	} // wrapMapOfDatatypes()

	protected void setListOfDatatypes (List list) throws SQLException{
		set(wrapListOfDatatypes(list, m_isUnicode, serverLocale));
	} // setListOfDatatypes()
	
	protected static SysList wrapListOfDatatypes (List list, boolean isUnicode, String serverLocale)throws SQLException {
		SysList tempList = new SysList();
		tempList.setServerType(isUnicode, serverLocale);
		
		for (int i = 0; i < list.size(); i++)
			tempList.setParameter(list.get(i));
		
		return tempList;
	} // wrapListOfDatatypes()
	
	protected void setMapOfReferences (Map map) throws SQLException{
		set(wrapMapOfReferences(map, m_isUnicode, serverLocale));
	} // setMapOfReferences()
	
	/**
	 * Like wrapMapOfDatatypes, but each value is first wrapped in its own list, so each pair holds
	 * the key and a nested one-item list.
	 */
	protected static SysList wrapMapOfReferences (Map map, boolean isUnicode, String serverLocale) throws SQLException{
		SysList tempList = new SysList();
		tempList.setServerType(isUnicode, serverLocale);
		SysList tempValue = new SysList();
		tempValue.setServerType(isUnicode, serverLocale);
		SysList tempPairs =  new SysList();
		tempPairs.setServerType(isUnicode, serverLocale);
		
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()){
			// extract key-value pair
			Object key = iter.next();
			Object value = map.get(key);
			
			// fill the pair
			tempValue.setParameter(value);
			tempPairs.set((String)key);
			tempPairs.set(tempValue);
			
			// append to the list
			tempList.set(tempPairs);
			
			tempValue.clearList();	// prepare for the next iteration
			tempPairs.clearList();
		} //while
		
		return tempList;
	} // wrapMapOfReferences()

	protected synchronized void setListOfReferences (List list) throws SQLException{
		set(wrapListOfReferences(list, m_isUnicode, serverLocale));		
	} // setListOfReferences()
	
	/**
	 * Wraps each element in its own one-item list and appends that as a nested item, reusing one
	 * temporary list for all elements.
	 */
	protected static SysList wrapListOfReferences (List list, boolean isUnicode, String serverLocale) throws SQLException{
		SysList tempList = new SysList();
		tempList.setServerType(isUnicode, serverLocale);
		SysList tempValue = new SysList();
		tempValue.setServerType(isUnicode, serverLocale);
		
		for (int i = 0; i < list.size(); i++){
			// fill the pair
			tempValue.setParameter(list.get(i));
			
			// append to the list
			tempList.set(tempValue);
			
			tempValue.clearList();	// prepare for the next iteration
		} //for
		
		return tempList;
	} // wrapListOfReferences()
	
	/**
	 * Moves the cursor to the start of the zero-based item idx and returns idx. Index 0 rewinds at
	 * once, the current index needs no walk, a later index walks on from the cursor, and an
	 * earlier one walks from the start. It throws NoMoreDataException when idx lies at or past the
	 * end.
	 */
	protected int setReadPosition(int idx) throws SQLException
	{
		if(idx == 0){
			if (m_iLength == 0) throw new NoMoreDataException(this);
			m_iLastOffset = 0;
			m_iLastIndex = 0;
			return 0;
		}
		if(m_iLastIndex == idx){
			if(m_iLastOffset == m_iLength)	throw new NoMoreDataException(this);
			return m_iLastIndex;
		}
		int offset, iIndex;
		if( idx > m_iLastIndex) {
			offset = m_iLastOffset;
			iIndex = m_iLastIndex;			
		}else{
			iIndex = 0;
			offset = 0;
		}
		while( offset < m_iLength) {
			// Skips a long-form item by its 3-byte prefix plus its two-byte length; a short-form
			// item's length byte already counts the whole item, which also makes the one-byte
			// undefined item skip exactly one byte.
			if( m_aData[offset] == 0) {
				if( (offset + 3) > m_iLength )
					throw new SQLException("Incorrect list format: " + (offset+3) + " > " + m_iLength, "S1000");
				offset += ((((int)m_aData[offset+1])&0xff ) |
						(((int)m_aData[offset+2]&0xff)<<8)) + 3;
			} else offset += ((int)m_aData[offset])&0xff;
			iIndex++;
			if(iIndex == idx) break;
		}
		if(offset > m_iLength) throw new SQLException("Incorrect list format: " + offset + " > " + m_iLength, "S1000");
		// Landing exactly on the end means there is no item idx to read.
		if(iIndex < idx || offset == m_iLength)	throw new NoMoreDataException(this);
		m_iLastIndex = iIndex;
		m_iLastOffset = offset;
		return iIndex;
	}

	/**
	 * Fills in payload length and message count, then writes the whole buffer, header included,
	 * under a lock on the stream so messages from different threads do not interleave.
	 */
	protected synchronized void dumpData(OutputStream out, int msgCount) throws IOException 
	{
		int cpLen = m_iLength - 14;// first 14 bytes are header, we don't need it
		write4ByteInt( m_aData, 0, cpLen );	
		write4ByteInt( m_aData, 4, msgCount );
		synchronized(out) { out.write(m_aData, 0, m_iLength); }
	} // dumpData()

	/**
	 * Sends the message in one write when the payload is below 32000 bytes. Otherwise each part of
	 * up to 32000 bytes gets its own copy of the header, with the high bit of the message type set
	 * on every part but the last. Example: a payload of 70000 bytes goes out as 32000 and 32000
	 * flagged, then 6000 unflagged.
	 */
	protected synchronized void dumpData(OutputStream out, int msgCount, LogFileStream logFile) throws IOException 
	{		
		write4ByteInt(m_aData, 4, msgCount);
		int cpLen = m_iLength - 14;// first 14 bytes are header, we don't need it		
		// A payload of exactly 32000 bytes goes through the split path as a single unflagged part.
		if (cpLen < 32000){
			write4ByteInt(m_aData, 0, cpLen);
			synchronized(out) { out.write(m_aData, 0, m_iLength); }
			if (logFile != null) logFile.dump(this, 0, 1, null);
		}else{
			// prepare header
			byte header[] = new byte[14];
			System.arraycopy(m_aData, 0, header, 0, 14);
			int srcPos = 14;
			
			// split the message
			int origMessageType = read4ByteInt(header, 8);
			while(cpLen > 0){
				int size;
				if(cpLen > 32000){
					size = 32000;
					origMessageType |= 0x80000000;
				}else{
					size = cpLen;
					origMessageType &= 0x7fffffff;
				}				
				write4ByteInt( header, 0, size );
				write4ByteInt( header, 8, origMessageType );
				synchronized(out){
					out.write(header, 0, 14);
					out.write(m_aData, srcPos, size);
				}
				if (logFile != null) logFile.dump(m_aData, srcPos, size, 1, header);
				srcPos += size;
				cpLen -= size;
			}	
		}
	} // dumpData()

	/**
	 * Writes the message with its length filled in but, unlike dumpData, leaves the message count
	 * as it is and takes no lock on the stream.
	 */
	protected synchronized void writeData(OutputStream out) throws IOException{		
		int cpLen = m_iLength - 14;// first 14 bytes are header, we don't need it
		write4ByteInt( m_aData, 0, cpLen );	
		out.write(m_aData, 0, m_iLength);
	} // writeData()
	
	protected synchronized int getCurrentOffset(){
		return m_iLastOffset;
	}
		
	/**
	 * Copies the bytes from offset from up to the cursor into a new list. When psion is nonzero an
	 * empty string item is added, which encodes as 2,1 and reads as NULL; because the new list's
	 * cursor is at 0, that item goes in ahead of the copied items.
	 */
	protected synchronized SysList getOutputParameterList(int from, int psion)
	{
		if(0 == psion){
			SysList toreturn = new SysList(m_aData, m_iLastOffset - from, from);
			toreturn.setServerType(m_isUnicode, serverLocale);
			return toreturn;
		}
		else{
			SysList toreturn = new SysList(m_aData, m_iLastOffset - from, from);
			toreturn.setServerType(m_isUnicode, serverLocale);
			toreturn.stuffAscii(new String(""));
			return toreturn;
		}
	}
	
	/**
	 * Writes the single byte 1, which eltLength reads as NULL and nextUnlessUndefined rejects.
	 */
	protected synchronized void setUndefined(){		
		if(m_iLength + 1 > m_aData.length)	ensureBuffer(m_iLength + 1);
		
		m_aData[m_iLastOffset] = 1;
		m_iLength += 1;
		m_iLastIndex++;
		m_iLastOffset++;
	}
	
	/**
	 * True when the cursor has reached the end of the filled bytes.
	 */
	protected synchronized boolean isEnd(){
		if(m_iLength == m_iLastOffset) return true;
		return false;
	}
	protected synchronized void isEndEx() throws NoMoreDataException{
		if(m_iLength == m_iLastOffset) throw new NoMoreDataException(this);
	}
	/**
	 * Copies the filled bytes into a new list whose cursor is at 0; getSubWire copies only the
	 * bytes from the cursor onward.
	 */
	protected synchronized SysList getWire() {
		SysList itemList = new SysList(m_aData, m_iLength);
		itemList.setServerType(m_isUnicode, serverLocale);
		return itemList;
	}
	protected synchronized SysList getSubWire() {
		SysList itemList = new SysList(m_aData, m_iLength - m_iLastOffset, m_iLastOffset);
		itemList.setServerType(m_isUnicode, serverLocale);
		return itemList;
	}

	/**
	 * Writes date and time values with the Calendar in obj2, and numbers or numeric strings with
	 * an Integer scale in obj2. A numeric string is parsed with new Double, which throws
	 * NumberFormatException for text that is not a number, and other combinations throw S1003.
	 */
	protected synchronized SysList setParameter(Object obj1, Object obj2) throws SQLException{
		if( obj1 == null ) {
			setNull();
			return this;
		}
		if(obj1 instanceof Date) {
			set((Date)obj1, (Calendar)obj2);
			return this;
		}
		if(obj1 instanceof Time) {
			set((Time)obj1, (Calendar)obj2);
			return this;
		}
		if(obj1 instanceof Timestamp) {
			set((Timestamp)obj1, (Calendar)obj2);
			return this;
		}
		if(obj2 instanceof Integer){
			if (obj1 instanceof Number){
				setNumberWithScale((Number)obj1, (Integer)obj2);
				return this;
			}
			if (obj1 instanceof String){
				setNumberWithScale(new Double((String)obj1), (Integer)obj2);
				return this;
			}
			throw new SQLException("Type out of range", "S1003");
		}
		throw new SQLException("Type out of range " + obj1.getClass().getName() + " " + obj2.getClass().getName(), "S1003");
	}

	protected synchronized void setNumberWithScale(Number n, int scale)throws SQLException{
		// the scale is not applied, the value is sent as a double
		this.set(n.doubleValue());
	}

	/**
	 * Reads a raw little-endian 2-byte value at the cursor, outside item framing, and counts it as
	 * one item.
	 */
	protected synchronized int get2ByteInt(){
		m_iLastOffset +=2;
		m_iLastIndex++;
		return (m_aData[m_iLastOffset - 2] & 0xff) | ((m_aData[m_iLastOffset - 1] & 0xff) << 8);
	}

	/**
	 * Writes a raw little-endian 2-byte value at the cursor and lengthens the data by 2, so it
	 * acts as an append when the cursor is at the end; the item count is unchanged.
	 */
	protected synchronized void set2ByteInt(int val){
		m_aData[m_iLastOffset] = (byte)val;
		m_aData[m_iLastOffset + 1] = (byte)(val >> 8);
		m_iLastOffset +=2;
		m_iLength += 2;
	}

	/**
	 * Reads a raw little-endian 4-byte value at the cursor and counts it as one item.
	 */
	protected synchronized int get4ByteInt(){
		m_iLastOffset +=4;
		m_iLastIndex++;
		return (m_aData[m_iLastOffset - 4] & 0xff) |
		((m_aData[m_iLastOffset - 3] & 0xff) << 8) |
		((m_aData[m_iLastOffset - 2] & 0xff) << 16) |
		((m_aData[m_iLastOffset - 1] & 0xff) << 24) ;
	}
	protected synchronized void setMessageCount(int value){
		write4ByteInt(m_aData, 4, value);
	}

	/**
	 * Starts a new message: message type 0, the two module bytes at offsets 12 and 13, and the
	 * cursor and length just after the 14-byte header, which drops any earlier content.
	 */
	protected synchronized void writeHeader(byte[] module)
	{
		write4ByteInt( m_aData, 8, 0);
		m_aData[12] = module[0];
		m_aData[13] = module[1];		
		m_iLastOffset = m_iLength = 14;
	}

	protected synchronized void writeHeader( int msgType, byte[] module ) {
		write4ByteInt( m_aData, 8, msgType );
		m_aData[12] = module[0];
		m_aData[13] = module[1];		
		m_iLastOffset = m_iLength = 14;
	}
	/**
	 * Fills every header field in place for the data already written, without moving the cursor;
	 * ln is stored low byte first in the two bytes at offsets 12 and 13.
	 */
	protected synchronized void writeHeader( int msgCount, int msgType, int ln ) {
		int cpLen = m_iLength - 14;// first 14 bytes are header, we don't need it
		write4ByteInt( m_aData, 0, cpLen );	
		write4ByteInt( m_aData, 4, msgCount );
		write4ByteInt( m_aData, 8, msgType );
		m_aData[12] = (byte)ln;
		m_aData[13] = (byte)(ln >> 8);		
	}

	/**
	 * Zeroes the 14 header bytes and starts the data right after them; writeHeader or dumpData
	 * fill the header in later.
	 */
	protected synchronized void reserveHeader(){
		m_aData[0] = m_aData[1] = m_aData[2] = m_aData[3] = m_aData[4] = 0;
		m_aData[5] = m_aData[6] = m_aData[7] = m_aData[8] = m_aData[9] = 0;
		m_aData[10] = m_aData[11] = m_aData[12] = m_aData[13] = 0;
		m_iLastOffset = m_iLength = 14;
	}

	/**
	 * Empties the list but keeps the buffer and its capacity for reuse.
	 */
	protected synchronized void clearList(){
		m_iLastOffset = m_iLastIndex = m_iLength = 0;
	}


	/**
	 * Skips one item without decoding it and always returns null; at the end of the data it throws
	 * NoMoreDataException.
	 */
	protected synchronized Object next() throws SQLException{
		if(m_iLastOffset == m_iLength) throw new NoMoreDataException(this);
		int pos = m_iLastOffset;
		if( m_aData[pos] != 0) pos += ((int)m_aData[pos]&0xff);
		else if((pos + 2) < m_iLength)
			pos += ((((int)m_aData[pos+1])&0xff ) |	(((int)m_aData[pos+2]&0xff)<<8)) + 3;
		m_iLastOffset = pos;
		m_iLastIndex++;
		return null;
	}

	/**
	 * Rejects the one-byte undefined item with S1000 before skipping, which marks an output or
	 * default parameter that was never given a value.
	 */
	protected synchronized Object nextUnlessUndefined() throws SQLException{
		if(m_iLastOffset == m_iLength) throw new NoMoreDataException(this);
		if(m_aData[m_iLastOffset] == 1)
			throw new SQLException("Output/Default parameter not assigned a value", "S1000");
		return next();
	}

	/**
	 * Skips items until the index count goes from current to needed, or until the data ends, and
	 * returns the index reached. Example: current 2, needed 5 and only two items left give 4, with
	 * the cursor at the end.
	 */
	protected synchronized int advance(int current, int needed){
		int offset = m_iLastOffset;
		for(int l = current; l < needed; ++l){
			if(offset == m_iLength){
				m_iLastOffset = offset;
				return l;
			}
			if( m_aData[offset] != 0)
				offset += ((int)m_aData[offset])&0xff;
			else if((offset + 2) < m_iLength)
				offset += ((((int)m_aData[offset+1])&0xff ) |
						(((int)m_aData[offset+2]&0xff)<<8)) + 3;
			m_iLastIndex++;
		}
		m_iLastOffset = offset;
		return needed;
	}

	/**
	 * Skips count items and returns false if the data ends first, leaving the cursor at the end.
	 */
	protected synchronized boolean skip( int count){
		int pos = m_iLastOffset;
		for(int n = 0; n < count; n++){
			if(pos == m_iLength){
				m_iLastOffset = pos;
				return false;
			}
			if( m_aData[pos] != 0)
				pos += ((int)m_aData[pos])&0xff;
			else if((pos + 2) < m_iLength)
				pos += ((((int)m_aData[pos+1])&0xff ) |	(((int)m_aData[pos+2]&0xff)<<8)) + 3;
			m_iLastIndex++;
		}
		m_iLastOffset = pos;
		return true;
	}
	/**
	 * Appends len bytes from the stream after the current data. m_iLength is raised first, and a
	 * loop collects the bytes because one read may return fewer. A stream that ends early fails
	 * with EOFException.
	 */
	protected synchronized void readData( InputStream in, int len) throws IOException {
		if(len + m_iLength > m_aData.length) {
			ensureBuffer(len + m_iLength);
		}

		int pos = m_iLength;
		m_iLength += len;
		while(len > 0){
			int ln = in.read(m_aData, pos, len );	
			if(ln < 0) throw new java.io.EOFException("Connection closed before the end of the message");
			pos += ln;
			len -= ln;
		}	
	}
	/**
	 * Drops every byte before the saved row start, moves the rest to the front and rebases the
	 * item index on the row. The cursor is left at the end so that more data can be appended.
	 * Example: a length of 5000 with the row at 4200 keeps 800 bytes.
	 */
	protected synchronized int resetFDRead(){
		int rest = m_iLength - currentRowOffset;
		System.arraycopy(m_aData, currentRowOffset, m_aData, 0, rest);
		m_iLength = rest;
		m_iLastIndex -= currentRowIndex;
		m_iLastOffset = rest;
		currentRowIndex = currentRowOffset = 0;
		return rest;
	}
	protected synchronized void resetRead(){		
		m_iLastIndex = m_iLastOffset = m_iLength = 0;
	}

	/**
	 * Remembers the cursor as the start of the current row and clears the rowIDRead flag for it.
	 */
	protected synchronized void saveCurrentRowPosition(){
		currentRowIndex = m_iLastIndex;
		currentRowOffset = m_iLastOffset;
		rowIDRead = false;
	}
	protected synchronized void resetRow(){
		m_iLastIndex = currentRowIndex;
		m_iLastOffset = currentRowOffset;
	}
	/**
	 * Called with -1 to reserve 4 bytes after the header, which sets the cursor and length to 18;
	 * a later call writes the real count into that slot.
	 */
	protected synchronized void writeBatchCount(int val){
		if(val == -1){			
			if(m_iLength + 4 > m_aData.length) ensureBuffer( m_iLength + 4 );
			m_iLastOffset = m_iLength = 14 + 4;
		}else{
			write4ByteInt(m_aData, 14, val);
		}
	}

	/**
	 * Builds a stream-store message from the stream. A known message count selects the raw variant
	 * below; otherwise the header carries serModel as the message type and the binary or character
	 * module code. Data is converted through ListUtil.writeStream.
	 */
	protected final synchronized void writeInputStream(InputStream in, int dataLen, int programType, int mainType, int version, int serModel, int msgCount) throws SQLException{
		if(msgCount != -1){
			writeInputStream(msgCount, in, dataLen, programType, mainType, serModel);
		}else{
			int streamMessagePosition = -1;
			try{
				if(programType == 1)
					writeHeader(serModel, CacheConnection.STORE_BINARY_STREAM);
				else{
					writeHeader(serModel, CacheConnection.STORE_CHARACTER_STREAM);
					// From version 25, character streams reserve 4 bytes after the header whose
					// position is passed to ListUtil.writeStream.
					if(version >= 25){
						streamMessagePosition = m_iLastOffset;
						m_iLastOffset +=4;
						m_iLength +=4;
					}
				} 
				// Character data (programType 0) is given two bytes of room per unit of dataLen,
				// and binary data one.
				int bufferDemand = (programType == 0) ? m_iLength + dataLen*2 :  m_iLength + dataLen;
				if(bufferDemand > m_aData.length) ensureBuffer( bufferDemand);
				// update input stream buffer
				String serverEncoding = (m_isUnicode) ? null : serverLocale;
				// The returned count of bytes written moves the cursor and the length past the
				// converted data.
				bufferDemand = ListUtil.writeStream(in, programType, mainType, m_aData, dataLen, m_iLastOffset, streamMessagePosition, serverEncoding);
				m_iLastOffset += bufferDemand;
				m_iLength += bufferDemand;
			}catch(IOException ee){
				throw new SQLException("Error writing stream: " + ee.getMessage());
			}
		}
	}
	/**
	 * Appends stream data at the cursor without writing a header, always reserving the 4-byte slot
	 * in front for ListUtil.writeStream.
	 */
	protected final synchronized void writeInputStream(InputStream in, int dataLen, int programType, int mainType) throws SQLException{
		int streamMessagePosition = -1;
		try{
			// prepare space for count of wide characters
			streamMessagePosition = m_iLastOffset;
			m_iLastOffset += 4;
			m_iLength += 4;

			int bufferDemand = (programType == 0) ? m_iLength + dataLen*2 :  m_iLength + dataLen;
			if(bufferDemand > m_aData.length) ensureBuffer( bufferDemand);
			// update input stream buffer
			String serverEncoding = (m_isUnicode) ? null : serverLocale;
			bufferDemand = ListUtil.writeStream(in, programType, mainType, m_aData, dataLen, m_iLastOffset, streamMessagePosition, serverEncoding);
			m_iLastOffset += bufferDemand;
			m_iLength += bufferDemand;

		}catch(IOException ee){
			throw new SQLException("Error writing stream: " + ee.getMessage());
		}
	}
	/**
	 * Sends the stream bytes unconverted after a header and the message count, which sit at
	 * offsets 14 to 17.
	 */
	protected final synchronized void writeInputStream(int msgCount, InputStream in, int dataLen, int programType, int mainType, int serModel) throws SQLException{
		int streamMessagePosition = 0;
		try{
			if(programType == 1)
				writeHeader(serModel, CacheConnection.STORE_BINARY_STREAM);
			else
				writeHeader(serModel, CacheConnection.STORE_CHARACTER_STREAM);
			if(m_iLength + dataLen + 4 > m_aData.length) 
				ensureBuffer( m_iLength + dataLen + 4);
			// message count
			write4ByteInt(m_aData, 14, msgCount);

			m_iLastOffset = m_iLength = 14 + 4;

			for(int bufferRest = dataLen; bufferRest > 0;){
				int rc = in.read( m_aData, m_iLastOffset, bufferRest );
				// If the stream ends before dataLen bytes, the method returns normally with just
				// the bytes that were read.
				if(rc == -1) return;
				bufferRest -= rc;
				m_iLastOffset += rc;
				m_iLength += rc;
			}
		}catch(IOException ee){
			throw new SQLException("Error writing stream: " + ee.getMessage());
		}
	}
	/**
	 * Appends chars from the reader converted by ListUtil.getUTFBytes, behind a 4-byte
	 * little-endian prefix. The prefix is filled only after the loop, because it holds the number
	 * of chars read, which is known only then. Example: 5 chars give the prefix 5,0,0,0 whatever
	 * their byte length.
	 */
	protected final synchronized void writeReader(Reader in, int dataLen) throws SQLException{
		int streamMessagePosition = m_iLastOffset;
		// prepare space for count of wide characters
		m_iLength += 4;
		m_iLastOffset += 4;
		try{
			int count = 0, count1 = 0, cnt = 0;
			// how much space needed
			int space = (m_isUnicode) ? dataLen * 3 :  dataLen * 2;
			if(m_iLength + space > m_aData.length) ensureBuffer( m_iLength + space);
			char buffer[] = new char[STREAM_BUF_SIZE];
			while(dataLen > 0){	
				int rLen = in.read(buffer,  0, ((dataLen > STREAM_BUF_SIZE) ? STREAM_BUF_SIZE : dataLen ));
				if(rLen == -1) break;
				count += rLen;
				dataLen -= rLen;
				// update input stream buffer
				for(int n = 0; n < rLen; n++){
					cnt = ListUtil.getUTFBytes((char)buffer[n], m_aData, m_iLastOffset, m_aData.length - m_iLastOffset);
					count1 += cnt;	
					m_iLastOffset += cnt; 	
					// A char that could not be written (count 0 or less) aborts with S1000.
					if( cnt <= 0) throw new SQLException("Buffer length is not enough","S1000") ;
				}
			}
			m_iLength += count1;	
			// put prefix
			m_aData[streamMessagePosition++] = (byte)(count);
			m_aData[streamMessagePosition++] = (byte)(count>>8);
			m_aData[streamMessagePosition++] = (byte)(count>>16);
			m_aData[streamMessagePosition++] = (byte)(count>>24);
		}catch(IOException ee){
			throw new SQLException("Error writing stream: " + ee.getMessage());
		}
	}

	/**
	 * Writes a character-stream header, the message count when one is given, and then the
	 * converted chars. From mainType 25 on they are preceded by the 4-byte char count, as in
	 * writeReader(Reader, int).
	 */
	protected final synchronized void writeReader(Reader in, int dataLen, int mainType, int serModel, int msgCount) throws SQLException{
		writeHeader(serModel, CacheConnection.STORE_CHARACTER_STREAM);
		//message count
		if(msgCount != -1){
			write4ByteInt(m_aData, 14, msgCount);
			m_iLength += 4;
			m_iLastOffset += 4;
		}
		try{
			int count = 0, count1 = 0, cnt = 0;
			int streamMessagePosition = m_iLastOffset;
			if(mainType >= 25){
				// prepare space for count of wide characters
				m_iLength += 4;
				m_iLastOffset += 4;
			}

			// how much space needed
			int space = (m_isUnicode) ? dataLen * 3 :  dataLen * 2;
			if(m_iLength + space > m_aData.length) ensureBuffer( m_iLength + space);
			char buffer[] = new char[STREAM_BUF_SIZE];
			while(dataLen > 0){	
				int rLen = in.read(buffer,  0, ((dataLen > STREAM_BUF_SIZE) ? STREAM_BUF_SIZE : dataLen ));
				if(rLen == -1) break;
				count += rLen;
				dataLen -= rLen;
				// update input stream buffer
				for(int n = 0; n < rLen; n++){
					cnt = ListUtil.getUTFBytes((char)buffer[n], m_aData, m_iLastOffset, m_aData.length - m_iLastOffset);
					count1 += cnt;	
					m_iLastOffset += cnt; 	
					if( cnt <= 0) throw new SQLException("Buffer length is not enough","S1000") ;
				}
			}
			m_iLength += count1;
			if(mainType >= 25){
				// put prefix
				m_aData[streamMessagePosition++] = (byte)(count);
				m_aData[streamMessagePosition++] = (byte)(count>>8);
				m_aData[streamMessagePosition++] = (byte)(count>>16);
				m_aData[streamMessagePosition++] = (byte)(count>>24);
			}
		}catch(IOException ee){
			throw new SQLException("Error writing stream: " + ee.getMessage());
		}
	}

	/**
	 * Copies the bytes right after the 14-byte header, whatever the cursor is, then advances
	 * cursor and length by their size, so it expects a list holding only a header.
	 */
	protected synchronized void setRawBytes(byte [] arr) throws IOException{
		if(arr.length + 14 > m_aData.length) ensureBuffer( arr.length + 14);
		System.arraycopy(arr, 0, m_aData, 14, arr.length);
		m_iLastOffset += arr.length;
		m_iLength += arr.length;

	} // setRawBytes()

	protected int getLength() {
		return m_iLength;
	}
	/**
	 * Returns the internal buffer itself, which may be longer than the filled length.
	 */
	protected byte[] getm_aData() {
		return m_aData;
	}
	/**
	 * Returns a copy trimmed to the filled length.
	 */
	protected byte[] getData() {
		byte newB[] = new byte[m_iLength];
		System.arraycopy(m_aData, 0, newB, 0, m_iLength);
		return newB;
	}

	/**
	 * Appends the bytes verbatim, without an item prefix, and moves the cursor to the new end; the
	 * item count is not updated.
	 */
	protected void addRawBytes(byte [] arr) {
		int resultLength = m_iLength + arr.length;
		if(resultLength > m_aData.length) ensureBuffer(resultLength);
		System.arraycopy(arr, 0, m_aData, m_iLength, arr.length);
		m_iLastOffset = m_iLength = resultLength;
	}

	/**
	 * Appends another list's filled bytes verbatim, with the same rules as addRawBytes(byte[]).
	 */
	protected void addRawBytes(SysList src) {
		byte[] arr = src.m_aData;
		int srcLength = src.m_iLength;
		int resultLength = m_iLength + srcLength;
		if(resultLength > m_aData.length) ensureBuffer(resultLength);
		System.arraycopy(arr, 0, m_aData, m_iLength, srcLength);
		m_iLastOffset = m_iLength = resultLength;
	}

	protected void setMaxFieldSize(int val) {
		maxFieldSize = val;
	}
	protected int getMaxFieldSize() {
		return maxFieldSize;
	}

	/**
	 * Appends another list's bytes as loose items and moves the cursor by the same amount, so the
	 * cursor stays at the end only if it was there before.
	 */
	protected SysList append( SysList elements ) throws SQLException{
		int len = elements.m_iLength;

		if( m_iLength + len > m_aData.length) {
			ensureBuffer( m_iLength + len );
		}
		System.arraycopy(elements.m_aData, 0,m_aData,m_iLength, len);

		m_iLastOffset += len;
		m_iLength += len;
		return this;
	}

	/**
	 * Same as append, for a raw byte array.
	 */
	protected SysList appendBytes( byte[] value ) throws SQLException{
		int len = value.length;

		if( m_iLength + len > m_aData.length) {
			ensureBuffer( m_iLength + len );
		}
		System.arraycopy(value, 0,m_aData,m_iLength, len);

		m_iLastOffset += len;
		m_iLength += len;
		return this;
	}
	/**
	 * Returns the next item, prefix included, as a list of its own.
	 */
	protected synchronized SysList getWrappedItem() throws SQLException{
		return getSubList(1);
	}
	/**
	 * Reads number items with eltLength to advance the cursor, then copies their encoded bytes,
	 * prefixes included, into a new list with the same server type.
	 */
	protected final synchronized SysList getSubList(int number) throws SQLException{	
		int pos = m_iLastOffset;
		for(int n = 0; n < number; n++) eltLength();		
		int len = m_iLastOffset - pos;
		byte [] buffer = new byte[len];
		System.arraycopy(m_aData, pos, buffer, 0, len);
		SysList itemList = new SysList(false, buffer);
		itemList.setServerType(m_isUnicode, serverLocale);
		return itemList;
	}
	
	
	/**
	 * Reads the next item as a Java object, turning raw ASCII bytes into a String with
	 * serverLocale; a single 0 byte becomes the empty string.
	 */
	protected Object getParameter() throws SQLException{
		Object parameter = grabParameter();
		String aszString;
		if(parameter instanceof byte[]){
			if( (((byte[])parameter).length == 1) && (((byte[])parameter)[0] == 0))
				return new String("");
			try{
				aszString = new String((byte[])parameter, serverLocale);
			}catch(UnsupportedEncodingException ee){
				throw new SQLException("Cannot convert using server locale: unsupported Encoding:" + serverLocale, "S2208");
			}
			return aszString;
		}
		return parameter;
	}

	/**
	 * Decodes the item into the smallest fitting object: raw bytes for ASCII, String for Unicode,
	 * Integer, Long or BigInteger for integer items, and Double or BigDecimal for number items.
	 * NULL gives null.
	 */
	private Object grabParameter() throws SQLException{
		if( eltLength() ) return null;

		switch( m_aData[m_pos++] ) {
		case ITEM_ASCII: {				/* ITEM_ASCII */
			byte[] result = new byte[m_len];
			System.arraycopy(m_aData,m_pos, result, 0,m_len);
			return result;
		}
		case ITEM_UNICODE:					/* ITEM_UNICODE */
			return grabUnicode();
		// Example: a 4-byte positive integer with a top byte of 0x80 or more, such as 0x80000000,
		// does not fit an int and is returned as Long, while 3 bytes always give an Integer.
		case ITEM_POSINT:				/* ITEM_POSINT */
			// smallest type that holds the value
			if(m_len >= 4 && (m_len != 4 || m_aData[m_pos + 3] <= 0)){
				if(m_len >= 8 && (m_len != 8 || m_aData[m_pos + 7] <= 0))
					return grabBigInteger(m_pos, m_len, false);
				return new Long(grabPosLong( m_pos, m_len ));
			}
			return new Integer(( int )grabPosLong( m_pos, m_len ));
		case ITEM_NEGINT:				/* ITEM_NEGINT */
			if(m_len >= 4 &&  (m_len != 4 || m_aData[m_pos + 3] >= 0) ){
				if(m_len >= 8 &&  (m_len != 8 || m_aData[m_pos + 7] >= 0))
					return grabBigInteger(m_pos, m_len, true);
				return new Long(grabNegLong( m_pos, m_len ));
			}
			return new Integer(( int )grabNegLong( m_pos, m_len ));
		case ITEM_POSNUM:{					/* ITEM_POSNUM */
			// Mantissas of 8 bytes or more that do not fit a long come back as BigDecimal, and
			// shorter ones as Double.
			if(m_len >= 9 && (m_len != 9 || m_aData[m_pos + 8] <= 0))
				return grabBigDecimal( m_pos + 1, m_len - 1, m_aData[m_pos], false );
			return new Double(ListUtil.dbl2dbl( m_aData[m_pos], grabPosLong( m_pos + 1, m_len - 1 )));
		}
		case ITEM_NEGNUM:{					/* ITEM_NEGNUM */
			if(m_len >= 9 && (m_len != 9 || m_aData[m_pos + 8] >= 0))
				return grabBigDecimal( m_pos + 1, m_len - 1, m_aData[m_pos], true);
			return new Double(ListUtil.dbl2dbl( m_aData[m_pos], grabNegLong( m_pos + 1, m_len - 1 )));
		}
		}
		throw new SQLException("Incorrect list format, unknown type: " + (int)(m_aData[m_pos-1]&0xff), "S1003");
	}

	/**
	 * Two lists are equal when their filled bytes match; cursor, capacity and encoding are not
	 * compared.
	 */
	public boolean equals(Object obj){
		if(!(obj instanceof SysList))	return false;
		SysList srcList = (SysList)obj;
		if(m_iLength != srcList.m_iLength) return false;
		for(int n = 0; n < m_iLength; n++)
			if(m_aData[n] != srcList.m_aData[n]) return false;
		return true;
	}

	/**
	 * Renders all items comma-separated inside $lb(...), showing nested lists recursively, and
	 * then tries to restore the cursor by item index. If rendering throws, the message is appended
	 * instead of the closing parenthesis.
	 */
	public String toString()
	{
		int iLastIndex = m_iLastIndex;
		StringBuffer result = new StringBuffer();
		result.append("$lb(");
		if( m_iLength == 0 ) 	result.append(")");
		else
		{
			try
			{
				setReadPosition(0);
				if(!isEnd())	toStringBuffer(result);
				while(!isEnd())
				{
					result.append(',');
					toStringBuffer(result);
				}
				result.append(")");
			}
			catch(SQLException e)
			{
				result.append("! Exception: " + e.getMessage());
			}
			// When the saved index was the end, positioning throws and is ignored; the walk has
			// already left the cursor at the end.
			try { setReadPosition(iLastIndex); } catch(SQLException ignore) {}
		}
		return result.toString();
	}
	
	/**
	 * Renders one item; raw ASCII bytes are first tried as a nested list, and if that decoding
	 * throws, they are shown as text in serverLocale.
	 */
	private void toStringBuffer(StringBuffer result) throws SQLException
	{
		Object tmpParameter = grabParameter();
		if(tmpParameter instanceof byte[])
		{
			SysList tmpList = new SysList((byte[])tmpParameter);
			StringBuffer tmp = new StringBuffer("$lb(");
			try
			{
				if(!tmpList.isEnd())	tmpList.toStringBuffer(tmp);
				while(!tmpList.isEnd())
				{
					tmp.append(',');
					tmpList.toStringBuffer(tmp);
				}
				tmp.append(')');
				result.append(tmp);
			}
			catch(SQLException e)
			{
				try	{ result.append(new String((byte[])tmpParameter, serverLocale)); }
				catch(UnsupportedEncodingException ee) { result.append(new String((byte[])tmpParameter)); }
			}
		}
		else result.append(tmpParameter);
	}

	/**
	 * Walks the remaining items to put the cursor at the end with the item count updated; the walk
	 * has to land exactly on the end, otherwise S1000 is thrown.
	 */
	protected void moveToEnd() throws SQLException{
		int pos = m_iLastOffset;
		while(pos < m_iLength) {
			if( m_aData[pos] == 0) {
				if((pos + 3) > m_iLength)
					throw new SQLException("Incorrect list format: " + (pos+3) + " > " + m_iLength, "S1000");
				pos += ((((int)m_aData[pos+1])&0xff ) | (((int)m_aData[pos+2]&0xff)<<8)) + 3;
			}else pos += (int)(m_aData[pos] & 0xff);
			m_iLastIndex++;
		}
		if(pos != m_iLength) throw new SQLException("Incorrect list format: " + pos + " > " + m_iLength, "S1000");
		m_iLastOffset = m_iLength;
	}

	/**
	 * Copies the bytes and server type, and keeps the same cursor position and item index.
	 */
	protected SysList cloneMe() throws SQLException{
		SysList l = new SysList(true, this);
		l.m_iLastIndex = m_iLastIndex;
		l.m_iLastOffset = m_iLastOffset;
		return l;
	}
	
	/**
	 * Rewinds the cursor without discarding any data.
	 */
	protected synchronized void reset() { m_iLastIndex = m_iLastOffset = 0; }

	// read a 32 bit little-endian integer from a byte buffer
	protected static int read4ByteInt(byte[] arr, int offset){		
		// Example: bytes 0x00,0x7D,0x00,0x00 give 32000.
		return  (arr[offset] & 0xff) |
			(( arr[offset + 1] & 0xff)  << 8) |
			(( arr[offset + 2] & 0xff)  << 16) |
			(( arr[offset + 3] & 0xff)  << 24);
	}

	// used to write 32 bit little-endian integer into byte buffer
	protected static void write4ByteInt(byte[] arr, int offset, int val){
		// Example: 32000 (0x7D00) is written as 0x00,0x7D,0x00,0x00.
		arr[offset] = (byte)val;
		arr[offset + 1] = (byte)(val >> 8);	
		arr[offset + 2] = (byte)(val >> 16);	
		arr[offset + 3] = (byte)(val >> 24);	
	}
} // class
