/*
 * Starts one CspBroker server on a free port, serving under /csp/app/, shared by both tests and
 * stopped after them. Each applet is built through CspBrokerPage.open with a page URL on a given
 * port, so its requests go to that port. Tests call startEvent, then the add* calls, then doEvent,
 * getJS and getBrokerError, in the order a page's script does.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.ServerSocket;
import java.net.URL;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.cspbroker.CspBroker;

/**
 * The cspbroker applet's calls against the broker stand-in, through the applet's public methods as
 * a page's script calls them.
 */
public class CspBrokerTest
{
	private static CspBroker broker;

	@BeforeClass
	public static void startBroker() throws Exception
	{
		// Port 0 takes a free port; getPort returns the bound one.
		broker = new CspBroker(0, "/csp/app/");
	}

	@AfterClass
	public static void stopBroker()
	{
		broker.stop();
	}

	/** The applet on a page at that port, as the browser starts it. */
	private static cspbroker page(int port, Map<String, String> params) throws Exception
	{
		// The page's directory, /csp/app/, is the path the broker serves, since the broker URL is
		// built from it.
		URL doc = new URL("http://127.0.0.1:" + port + "/csp/app/page.csp");
		cspbroker applet = new cspbroker();
		example.CspBrokerPage.open(applet, doc, params);
		return applet;
	}

	@Test
	public void eventsByPostAndByGetWithTheSessionCookie() throws Exception
	{
		cspbroker c = page(broker.getPort(), Map.of());
		c.startEvent("+S42", "Sample.Text.Join");
		c.addParam("a b&\u00e9");
		c.addParam(null);
		c.addNullStringParam();
		c.addVector();
		c.addElement("x");
		c.addElement("y/z");
		// A null param arrives as "null", addNullStringParam as an empty string, and the vector as
		// "[x,y/z]"; spaces, '&' and non-ASCII text arrive unchanged.
		assertEquals("a b&\u00e9|null||[x,y/z]", c.doEvent());
		assertEquals("count=4;", c.getJS());
		assertEquals("", c.getBrokerError());
		c.startEvent("", "Sample.Text.Join");
		c.addParam("\uD834\uDD1E");
		assertEquals("\uD834\uDD1E", c.doEvent());

		c.startEvent("+S42", "Sample.Session.Whoami");
		// With "+S42" the session id is sent; POST is used unless UseGetMethod is "1".
		assertEquals("S42\r\nPOST", c.doEvent());
		c.startEvent("", "Sample.Page.Alert");
		c.addParam("it's");
		assertNull(c.doEvent());
		assertEquals("alert('it\\'s');", c.getJS());

		cspbroker g = page(broker.getPort(), Map.of("UseGetMethod", "1"));
		g.startEvent("+S42", "Sample.Session.Whoami");
		assertEquals("S42\r\nGET", g.doEvent());
		assertEquals("session='S42';", g.getJS());
		g.startEvent("S42", "Sample.Session.Whoami");
		// Without the leading '+', the result shows no session.
		assertEquals("\r\nGET", g.doEvent());
	}

	@Test
	public void brokerErrorAndUnreachableBroker() throws Exception
	{
		cspbroker c = page(broker.getPort(), Map.of());
		c.startEvent("", "Sample.Nope");
		assertNull(c.doEvent());
		assertEquals("unknown method Sample.Nope", c.getBrokerError());

		int closed;
		// The socket is closed on leaving the block, so nothing listens on that port and the
		// applet's request fails: doEvent and getJS return null and getBrokerError holds the
		// failure message.
		try (ServerSocket s = new ServerSocket(0))
		{
			closed = s.getLocalPort();
		}
		c = page(closed, Map.of());
		c.startEvent("+S42", "Sample.Calc.Add");
		c.addParam("1");
		assertNull(c.doEvent());
		assertNull(c.getJS());
		assertEquals("HTTP request failed, unable to process HyperEvent", c.getBrokerError());
	}
}
