import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.mgw.MgwServer;

/**
 * The mgw applet's calls against the gateway stand-in, through the applet's public methods as a
 * page's script calls them. The applet keeps its settings in static fields and init() runs once a
 * JVM, so after each test the settings go back to mode 0 with SetParameters.
 */
public class MgwTest
{
	private static MgwServer server;
	private static mgw applet;
	private static String socketPort, webPort;

	@BeforeClass
	public static void startPage() throws Exception
	{
		server = new MgwServer(0, 0, "/scripts/mgwms32.dll", StandardCharsets.UTF_8);
		socketPort = "" + server.getSocketPort();
		webPort = "" + server.getWebPort();
		URL doc = new URL("http://127.0.0.1:" + webPort + "/page.html");
		Map<String, String> params = Map.of("WebServerIPAddress", "127.0.0.1", "JavaServerPort", socketPort,
			"WebServerPort", webPort, "CharacterEncoding", "UTF8");
		applet = new mgw();
		example.MgwPage.open(applet, doc, params);
	}

	@After
	public void backToSocketMode()
	{
		applet.SetParameters("127.0.0.1", webPort, socketPort, "0", "", "UTF8", "");
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		server.stop();
	}

	/** Waits for an asynchronous request as a page's timer does; gives Fetch's first other answer. */
	private static int fetchWhenDone(int h) throws InterruptedException
	{
		int r;
		for (int i = 0; (r = applet.CacheMethodEx_Fetch(h)) == -2 && i < 100; i++)
			Thread.sleep(50);
		return r;
	}

	@Test
	public void cacheMethodGivesLastRowAndMultipleReadsRowByRow()
	{
		assertEquals("28", applet.CacheMethod("1", "Calc.Sum", applet.Aggregate_7("1", "2", "3", "4", "5", "6", "7")));
		assertEquals("2\u0001b\u00e9\u00012", applet.CacheMethod("1", "Calc.Rows", applet.Aggregate_2("c", "b\u00e9")));
		assertEquals("b\u00e9", applet.CacheMethod_GetComponent("", "Value"));

		String p = applet.Aggregate_2("x", "yy");
		assertEquals(2, applet.CacheMethod_Multiple("1", "Calc.Rows", p));
		assertEquals("x", applet.CacheMethod_GetComponent("", "Value"));
		assertEquals(3, applet.CacheMethod_Multiple("1", "Calc.Rows", p));
		assertEquals("2", applet.CacheMethod_GetComponent("", "Length"));
		assertEquals(0, applet.CacheMethod_Multiple("1", "Calc.Rows", p));
	}

	@Test
	public void handlesFetchRowsSynchronouslyAndAsynchronously() throws Exception
	{
		int h = applet.CacheMethodEx_AllocateHandle();
		assertEquals(1, applet.CacheMethodEx_Execute(h, "1", "Calc.Rows", applet.Aggregate_2("p", "qq"), "", 0));
		assertEquals(1, applet.CacheMethodEx_Fetch(h));	// the header row
		assertEquals(1, applet.CacheMethodEx_Fetch(h));
		assertEquals("p", applet.CacheMethodEx_GetComponent(h, "Value"));
		assertEquals(1, applet.CacheMethodEx_Fetch(h));
		assertEquals("2\u0001qq\u00012", applet.CacheMethodEx_GetComponent(h, "*"));
		assertEquals(0, applet.CacheMethodEx_Fetch(h));
		assertEquals("", applet.CacheMethodEx_GetError(h));
		assertEquals(h, applet.CacheMethodEx_ReleaseHandle(h));

		h = applet.CacheMethodEx_AllocateHandle();
		assertEquals(1, applet.CacheMethodEx_Execute(h, "1", "Calc.Sum", applet.Aggregate_3("2", "3", "0.5"), "", 1));
		assertEquals(1, fetchWhenDone(h));
		assertEquals("5.5", applet.CacheMethodEx_GetComponent(h, ""));
		assertEquals("", applet.CacheMethodEx_GetError(h));
		assertEquals(h, applet.CacheMethodEx_ReleaseHandle(h));
	}

	@Test
	public void asynchronousRequestToAClosedPortEndsInError() throws Exception
	{
		String closed;
		try (ServerSocket s = new ServerSocket(0))
		{
			closed = "" + s.getLocalPort();
		}
		applet.SetParameters("127.0.0.1", webPort, closed, "0", "", "UTF8", "");
		int h = applet.CacheMethodEx_AllocateHandle();
		assertEquals(1, applet.CacheMethodEx_Execute(h, "1", "Calc.Sum", "1", "", 1));
		assertEquals(-1, fetchWhenDone(h));
		assertTrue(applet.CacheMethodEx_GetError(h), applet.CacheMethodEx_GetError(h).startsWith("<> Error: I/O Problem"));
		applet.CacheMethodEx_ReleaseHandle(h);
	}

	@Test
	public void httpModesChangeModeAndUnknownCall()
	{
		assertEquals(0, applet.ChangeMode("9"));
		assertEquals(1, applet.ChangeMode("10"));
		assertEquals("ABC\u0001http mode 10\u0001v", applet.CacheMethod("ABC", "Calc.Echo", "v"));
		assertEquals("<> Error: unknown call Calc.Nope", applet.CacheMethod("1", "Calc.Nope", ""));

		assertEquals(1, applet.SetParameters("127.0.0.1", webPort, socketPort, "9", "", "UTF8", ""));
		assertEquals("7\u0001http mode 9", applet.CacheMethod("7", "Calc.Echo", ""));
		assertEquals(1, applet.ChangeMode("0"));
		assertEquals("3", applet.CacheMethod("1", "Calc.Sum", applet.Aggregate_2("1", "2")));
		assertEquals(1, applet.ChangeMode("11"));
		assertEquals(0, applet.ChangeMode("0"));
	}

	@Test
	public void webPortGivenAfterADefaultedOneIsUsed()
	{
		applet.SetParameters("127.0.0.1", "", socketPort, "0", "", "UTF8", "");
		applet.SetParameters("127.0.0.1", webPort, socketPort, "10", "", "UTF8", "");
		assertEquals("1\u0001http mode 10", applet.CacheMethod("1", "Calc.Echo", ""));
		// an empty mode from the page, as a string of its own, is mode 0
		applet.SetParameters("127.0.0.1", webPort, socketPort, new String(""), "", "UTF8", "");
		assertEquals("3", applet.CacheMethod("1", "Calc.Sum", applet.Aggregate_2("1", "2")));
	}
}
