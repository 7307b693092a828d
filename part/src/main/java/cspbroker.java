import java.applet.Applet;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

/**
 * Applet that sends a call to the server broker over HTTP and keeps the script, return value and
 * error of the last call for the page to read back.
 */
public class cspbroker extends Applet 
{
	//-- MEMBER DATA
	private String m_url;
	/**
	 * Set by startEvent; any leading '+' is removed before it is stored.
	 */
	private String m_sessionKey;
	private boolean m_addCookie;

	private String m_method;
	private Vector m_params;
	private String m_js;
	private String m_error;

	// debugging flag
	public boolean m_debug = false;
	public boolean  m_UseGetMethod = false;
	
	//-- CONSTANTS
	private static final String BROKER_CLASS = "%25CSP.Broker.cls";
	private static final String CONTENT_TYPE = "application/x-csp-hyperevent";

	//-- METHODS
	//
	public cspbroker()
	{
		m_params = new Vector();
	}

	public void init()
	{
		try
		{
			if ( m_debug )
			{
				System.out.println( "CSP cspbroker: init()  Document Base = " + getDocumentBase() );
			}
			// broker URL relative to the document base
			m_url = new URL( getDocumentBase(), BROKER_CLASS ).toString();
		}
		catch ( MalformedURLException e )
		{
			System.out.println( "Malformed URL exception thrown" );
		}

		// Parameters are read after m_url is built, so the debug line in the URL block only prints
		// when m_debug was set before init.
		String s = getParameter( "Debug" );
		if ( null != s )
		{
			// Any value other than "0" turns debugging on, including an empty string.
			m_debug = !(s.equals( "0" ));
			if ( m_debug )
			{
				System.out.println( "CSP cspbroker: init()  Debug = '" + s + "'" );
			}
		}
		s = getParameter( "UseGetMethod" );
		if ( null != s )
		{
			m_UseGetMethod = !(s.equals( "0" ));
			if ( m_debug )
			{
				System.out.println( "CSP cspbroker: init()  UseGetMethod = '" + s + "'" );
			}
		}
		
		
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: init()  m_url = " + m_url.toString() + ", codeBase = " + getCodeBase() );
		}
	}

	public void stop()
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: stop()" );
		}
	}

	/**
	 * Starts a new call: stores the session key and method and clears parameters and script left
	 * from the previous call.
	 */
	public void startEvent( String sessionKey, String method )
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: startEvent('" + sessionKey + "', '" + method + "')" );
		}

		// For example "+ABC" stores "ABC" and sends it as the CSPSESSIONID cookie; a null key is
		// stored as null with no cookie.
		if ( null != sessionKey
		&&   sessionKey.startsWith( "+" ) )
		{
			// a leading '+' means the session cookie must be sent
			m_sessionKey = sessionKey.substring( 1 );
			m_addCookie = true;
		}
		else
		{
			m_sessionKey = sessionKey;
			m_addCookie = false;
		}

		m_method = method;

		m_params.removeAllElements();
		m_js = "";
	}

	public void addParam( String s )
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: addParam('" + s + "')" );
		}

		m_params.addElement( (Object)s );
	}

	public void addNullStringParam()
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: addParam('')" );
		}

		m_params.addElement( (Object)"" );
	}

	public void addVector()
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: addVector()" );
		}

		m_params.addElement( (Object)new Vector() );
	}

	/**
	 * Appends to the Vector added last, so addVector must come first; otherwise the cast fails, or
	 * elementAt(-1) throws when the list is empty.
	 */
	public void addElement( String s )
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: addElement('" + s + "')" );
		}

		int i = m_params.size() - 1;
		Vector v = (Vector)m_params.elementAt( i );
		v.addElement( (Object)s );
	}

	/**
	 * Returns the server's return value, or null when no return is expected or the call failed;
	 * afterwards getJS and getBrokerError give the script and error.
	 */
	public String doEvent()
	{
		m_error = "";
		String retVal = null;
		try
		{
			// build client array of arguments for WEVENT
			String request = "WEVENT=";
			// Only method names holding a '.' are encoded; other names go into the request as
			// written.
			if ( -1 != m_method.indexOf( '.' ) )
			{
				request += urlEncode( m_method );
			}
			else
			{
				request += m_method;
			}

			String argname;
			int i,j;
			for ( i=0; i < m_params.size(); i++ )
			{
				// check if params element is String, Vector or null
				if ( null == m_params.elementAt( i ) )
				{
					//   null, ignore
				}
				else if ( m_params.elementAt(i) instanceof java.lang.String )
				{
					//   String, urlencode argument into array
					argname = "&WARG_" + Integer.toString( i+1 ) + "=";
					// Arguments are numbered from 1 by list position, so "a b" at index 0 becomes
					// "&WARG_1=a+b".
					request += argname + urlEncode( (String)m_params.elementAt(i) );
				}
				else if ( m_params.elementAt(i) instanceof java.util.Vector )
				{
					//   Vector, add WLISTn, and n elements to client array
					Vector v = (Vector)m_params.elementAt(i);
					// A list at index 1 holding x and y gives "&WLIST2=2&W2=x&W2=y"; the count
					// comes before the elements.
					argname = "&WLIST" + Integer.toString( i+1 ) + "=";
					request += argname + Integer.toString( v.size() );
					for ( j=0; j < v.size(); j++ )
					{
						argname = "&W" + Integer.toString(i+1) + "=";
						request += argname + urlEncode( (String)v.elementAt(j) );
					}
				}
			}

			// set client count
			request += "&WARGC=" + Integer.toString( m_params.size() );
			// If UseGetMethod is true, then use the HTTP GET method to make the request
			// otherwise the HTTP POST method will be used (this is the default)
			String strUrl = "";
			
			if (m_UseGetMethod == false)
				strUrl = m_url;
			else 
			{
				// With GET the whole request goes in the query string and the body is emptied, so
				// nothing is written below.
				strUrl = m_url + "?" + request;
				request = "";
			}
			URL url = new URL( strUrl );
			if ( m_debug ){ 
				System.out.println( "CSP: cspbroker: doEvent(), m_UseGetMethod = " + (m_UseGetMethod ? "true" : "false") );
				System.out.println( "CSP: cspbroker: doEvent(), URL = " + url.toString() );
			}
			URLConnection con = url.openConnection();
			if (m_UseGetMethod == false)
				con.setDoOutput( true );
			con.setDoInput( true );
			con.setUseCaches( false );

			if ( m_debug )
			{
				System.out.println( "CSP: cspbroker: doEvent() data:" + request );
			}

			con.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
			if ( m_addCookie )
			{
				con.setRequestProperty( "Cookie", "CSPSESSIONID=" + m_sessionKey );

				if ( m_debug )
				{
					System.out.println( "CSP: cspbroker: doEvent() cookie added: CSPSESSIONID=" + m_sessionKey );
				}
			}

			if (m_UseGetMethod == false)
			{
				OutputStream out = con.getOutputStream();
				// write a string of all params
				out.write( request.getBytes( "UTF8" ) );

				if ( m_debug )
				{
					System.out.println( "CSP: cspbroker: doEvent() about to close output." );
				}
				out.close();
			}
			if ( m_debug )
			{
				System.out.println( "    Connecting ..." );
			}
			con.connect();

			// Walks header fields by index until getHeaderField returns null, only so they can be
			// logged.
			for ( i=0; null != con.getHeaderField( i );  i++)
			{
				if ( m_debug )
				{
					System.out.println( "    " + con.getHeaderFieldKey( i ) + ": " + con.getHeaderField( i ) );
				}
			}

			// verify Content-Type is what we expect
			String contentType = con.getContentType();
			if ( m_debug )
			{
				System.out.println( "    Content-Type: " + contentType );
			}

			// create instream with UTF8 encoding
			BufferedReader inStream;
			String line, subtag;

			try
			{
				inStream = new BufferedReader( new InputStreamReader( con.getInputStream(), "UTF8" ) );
			}
			catch ( IOException e )
			{
				// Puts the exception class into the message, and gives a fixed text when the
				// message is null.
				throw new IOException( ((null != e.getMessage()) ? e.getMessage() : "HTTP Request failed") + ": " + e.getClass().getName() );
			}

			// read <WEBCHD> <OK|E> <javascript> <return>
			// WEBCHD line
			subtag = inStream.readLine();
			// next line is the status
			line = inStream.readLine();

			// default values for WEVENT output
			retVal = null;
			m_js = "";

			if ( m_debug )
			{
				System.out.println( "    WEBCHD="+subtag );
				System.out.println( "    status="+line );
			}

			// is a return value expected
			boolean returnExpected = ( -1 != line.indexOf( 'R' ) );
			int lineNo = 0;
			// A status of "#E" skips the script lines and goes straight to reading the error.
			if ( !line.equals( "#E" ) )
			{
				// read an array of lines of javascript
				while ( null != (line = inStream.readLine()) )
				{
					if ( m_debug )
					{
						System.out.println( "    Line #" + lineNo + ": " + line );
					}
					// we have at least one line, put it in the javascript string
					lineNo++;
					if ( line.equals( "#OK" ) ||
					     line.equals( "#E" ) )
					{
						// end of the javascript
						break;
					}
					m_js += line;
				}
			}
			// If the stream ends before a marker line, line is null here, and the exception is
			// caught below as a failed request.
			if ( line.equals( "#OK" ) )
			{
				if ( !returnExpected )
				{
					// return is not expected, return null
				}
				// read one line or more lines containing return value
				else if ( null != (line = inStream.readLine()) )
				{
					retVal = line;
					if ( m_debug ) System.out.println( "    Line #" + lineNo + ": " + line );
					lineNo++;
					while ( null != (line = inStream.readLine()) )
					{
						// A return value over several lines is joined with CRLF, whatever line
						// ending the server sent.
						retVal += "\r\n" + line;
						if ( m_debug ) System.out.println( "    Line #" + lineNo + ": " + line );
						lineNo++;
					}
				}
				else
				{
					retVal = "";
				}
			}
			else if ( line.equals( "#E" ) )
			{
				// read error
				m_error = inStream.readLine();
				if ( m_debug ) System.out.println( "    Line #" + lineNo + ": " + m_error );
				lineNo++;
			}
			else
			{
				// incomplete or bad response from webpage
				m_error = "Incomplete or invalid response from server";
			}

			// short debug string containing raw output from server
			if ( m_debug )
			{
				System.out.println( "    m_error = " + m_error );
				System.out.println( "    js = " + m_js );
				if ( returnExpected )
				{
					System.out.println( "    return = " + retVal );
				}
			}

			// check content type
			if ( !contentType.equals( CONTENT_TYPE ) )
			{
				throw new ProtocolException( "Invalid content type: " + contentType );
			}

			// close streams
			inStream.close();
		}
		catch ( Exception e )
		{
			String errMsg = e.getMessage();
			if ( null == errMsg ) errMsg = "HTTP Request Failed";

			if ( m_debug )
			{
				System.err.print( "CSP cspbroker: doEvent(): Exception " + e.getClass().getName() );
				System.err.println( ": " + errMsg );
				e.printStackTrace( System.err );
			}

			// Any failure replaces the server error with one fixed message, and m_js becomes null
			// instead of "".
			m_error = "HTTP request failed, unable to process HyperEvent";

			// there was an error during processing return empty data
			m_js = null;
			retVal = null;
		}

		return retVal;
	}

	public String getJS() 
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: getJS('" + m_js + "')" );
		}

		return m_js;
	}

	public String getBrokerError() 
	{
		if ( m_debug )
		{
			System.out.println( "CSP cspbroker: getBrokerError('" + m_error + "')" );
		}

		return m_error;
	}

	//-- PRIVATE ROUTINES
	//
	private void appendHex( StringBuffer sb, int b )
	{
		// Writes the low byte as %XX in upper case; for example 0x2F gives "%2F".
		String hex = "0123456789ABCDEF";
		sb.append( '%' );
		sb.append( hex.charAt( (b>>4) & 0x0f ) );
		sb.append( hex.charAt( b & 0x0f ) );
	}

	/**
	 * The input must not be null. Letters, digits, '.' and '/' are kept and a space becomes '+'.
	 * Other characters are written as UTF-8 bytes, from the character's code point.
	 */
	private String urlEncode( String s )
	{
		// encode characters unless they are a-z, A-Z, 0-9, or . or /
		// - this covers function calls
		// THERE IS AN ASSUMPTION THAT THIS URL ENCODING CODE WILL NOT BE USED FOR ENCODING A URL

		StringBuffer sb = new StringBuffer();
		int i;
		for ( i = 0; i < s.length(); i++ )
		{
			// some chars do not get encoded
			char c = s.charAt( i );
			if ( 'A'<=c && c<='Z' )
				sb.append( (char)c );
			else if ( 'a'<=c && c<='z' )
				sb.append( (char)c );
			else if ( '0'<=c && c<='9' )
				sb.append( (char)c );
			else if ( ' ' == c )
				sb.append( '+' );
			else if ( '.' == c || '/' == c )
				sb.append( (char)c );
			else
			{
				// translate to utf8
				if ( c <= 0x7f )
				{
					// 00-7f to %nn
					appendHex( sb, (int)c );
				}
				else if ( c <= 0x7ff )
				{
					// 80-7ff to %110nnnnn %10nnnnnn
					appendHex( sb, 0xc0 | ((c >> 6) & 0x1f) );
					// For example 'é' (0xE9) gives %C3%A9.
					appendHex( sb, 0x80 | ( c & 0x3f) );
				}
				else if ( i+1 < s.length() && Character.isSurrogatePair( c, s.charAt( i+1 ) ) )
				{
					// 10000-10ffff to %11110nnn %10nnnnnn %10nnnnnn %10nnnnnn, U+1D11E gives %F0%9D%84%9E
					int cp = Character.toCodePoint( c, s.charAt( ++i ) );
					appendHex( sb, 0xf0 | (cp >> 18) );
					appendHex( sb, 0x80 | ((cp >> 12) & 0x3f) );
					appendHex( sb, 0x80 | ((cp >> 6) & 0x3f) );
					appendHex( sb, 0x80 | ( cp & 0x3f) );
				}
				else
				{
					// 800-ffff to %1110nnnn %10nnnnnn %10nnnnnn
					appendHex( sb, 0xe0 | (c >> 12) );
					// For example U+20AC gives %E2%82%AC.
					appendHex( sb, 0x80 | ((c >> 6) & 0x3f) );
					appendHex( sb, 0x80 | ( c & 0x3f) );
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Each valid %XX gives one char from one byte, so multi-byte UTF-8 sequences are not joined
	 * back into one character.
	 */
	private String urlDecode( String s )
	{
		int i = 0;
		String str = "";
		int h, l;
		while ( i < s.length() )
		{
			// %xx encoded character
			switch ( s.charAt( i++ ) )
			{
			case '+':
				// converted to ' '
				str += ' ';
				break;
			case '%':
				// convert to upper case so we don't have to check for lower as well
				h = Character.toUpperCase( s.charAt( i ) );
				// A '%' within the last two characters makes charAt throw
				// StringIndexOutOfBoundsException.
				l = Character.toUpperCase( s.charAt( i+1 ) );

				if ( h >= '0' && h <= '9' )
					h -= '0';
				else if ( h >= 'A' && h <= 'F' )
					h = ( h - 'A' ) + 10;
				else
					h = -1;

				if ( l >= '0' && l <= '9' )
					l -= '0';
				else if ( l >= 'A' && l <= 'F' )
					l = ( l - 'A' ) + 10;
				else
					l = -1;

				// ignore the following characters if hex digits are not recognized
				if ( -1 != h && -1 != l )
				{
					// convert to char with hex digits
					char c = (char)( ((h & 0x0f ) << 4)
					       | ( l & 0x0f) );
					str += c;
					// The two hex digits are skipped only after they decode; otherwise the '%' is
					// kept and the digits are copied as they are.
					i += 2;
				}
				else
				{
					// add % to output
					str += '%';
				}
				break;
			default:
				str += s.charAt( i-1 );
			}
		}
		return str;
	}
}
