/*
 * Stand-in for the HTTP event broker that the cspbroker applet (part, cspbroker.java) calls at
 * "<document dir>/%25CSP.Broker.cls", next to the page. It is not that broker: it only knows the
 * few methods below. Loopback only.
 *
 * Request (POST body, or the query string of a GET), form-encoded in UTF-8: WEVENT=<method>,
 * WARGC=<n>, and for argument i (1..n) either WARG_i=<string>, or WLISTi=<size> with one Wi=<element>
 * per element; an argument with neither is null. The cookie CSPSESSIONID carries the session key.
 *
 * Answer, content type application/x-csp-hyperevent, lines in UTF-8:
 *   line 1     the method name
 *   line 2     "#R" when a value is returned, "#" when not
 *   JS lines   one line of JavaScript
 *   "#OK"      then the returned value, on one or more lines
 * An unknown method or bad arguments give line 2 "#E" and then one line with the error.
 *
 * Methods:
 *   Sample.Calc.Add(n...)      the sum of the numbers (a list adds its elements); JS "total=<sum>;"
 *   Sample.Text.Join(a...)     the arguments joined with "|", a list as "[x,y]", null as "null";
 *                              JS "count=<number of arguments>;"
 *   Sample.Session.Whoami()    two lines: the CSPSESSIONID cookie ("" without one) and the HTTP
 *                              method; JS "session='<key>';"
 *   Sample.Page.Alert(text)    no value; JS "alert('<text>');"
 *
 * Settings: args [port [documentDir]], or the system properties csp.port (default 8081) and
 * csp.dir (default /csp/app/). Port 0 takes a free port.
 */
package stubs.cspbroker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CspBroker
{
	private static final String BROKER = "%25CSP.Broker.cls";

	private final HttpServer server;

	/**
	 * Starts the broker on the loopback address at documentDir + "%25CSP.Broker.cls"; port 0 takes a
	 * free port.
	 */
	public CspBroker(int port, String documentDir) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(documentDir, this::answer);
		server.start();
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	private void answer(HttpExchange ex) throws IOException
	{
		if (!ex.getRequestURI().getRawPath().endsWith("/" + BROKER))
		{
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		String form = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery()
			: new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, List<String>> fields = new HashMap<>();
		for (String pair : (form == null ? "" : form).split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.computeIfAbsent(pair.substring(0, eq), k -> new ArrayList<>())
					.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		String method = first(fields, "WEVENT");
		String reply;
		try
		{
			reply = method + "\n" + call(method, arguments(fields), sessionKey(ex), ex.getRequestMethod());
		}
		catch (IllegalArgumentException e)
		{
			reply = method + "\n#E\n" + e.getMessage() + "\n";
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/x-csp-hyperevent");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(body);
		}
	}

	private static String first(Map<String, List<String>> fields, String name)
	{
		List<String> v = fields.get(name);
		return v == null ? null : v.get(0);
	}

	/**
	 * The arguments 1..WARGC: a String, a List of Strings, or null.
	 */
	private static List<Object> arguments(Map<String, List<String>> fields)
	{
		String argc = first(fields, "WARGC");
		if (argc == null)
			throw new IllegalArgumentException("WARGC is missing");
		List<Object> args = new ArrayList<>();
		for (int i = 1; i <= Integer.parseInt(argc); i++)
		{
			String size = first(fields, "WLIST" + i);
			if (size == null)
				args.add(first(fields, "WARG_" + i));
			else
			{
				List<String> list = fields.getOrDefault("W" + i, new ArrayList<>());
				if (list.size() != Integer.parseInt(size))
					throw new IllegalArgumentException("WLIST" + i + " says " + size + " elements, W" + i + " has " + list.size());
				args.add(list);
			}
		}
		return args;
	}

	private static String sessionKey(HttpExchange ex)
	{
		String cookies = ex.getRequestHeaders().getFirst("Cookie");
		if (cookies != null)
			for (String c : cookies.split(";"))
				if (c.trim().startsWith("CSPSESSIONID="))
					return c.trim().substring("CSPSESSIONID=".length());
		return "";
	}

	/**
	 * Runs a method: gives the status line, the JavaScript line, "#OK" and the value.
	 */
	private static String call(String method, List<Object> args, String session, String httpMethod)
	{
		switch (String.valueOf(method))
		{
			case "Sample.Calc.Add":
				BigDecimal sum = BigDecimal.ZERO;
				try
				{
					for (Object a : args)
						for (Object n : a instanceof List ? (List<?>) a : List.of(String.valueOf(a)))
							sum = sum.add(new BigDecimal(((String) n).trim()));
				}
				catch (NumberFormatException e)
				{
					throw new IllegalArgumentException("Sample.Calc.Add: arguments must be numbers");
				}
				return "#R\ntotal=" + sum.toPlainString() + ";\n#OK\n" + sum.toPlainString() + "\n";
			case "Sample.Text.Join":
				List<String> parts = new ArrayList<>();
				for (Object a : args)
					parts.add(a instanceof List ? "[" + String.join(",", (List<String>) a) + "]" : String.valueOf(a));
				return "#R\ncount=" + args.size() + ";\n#OK\n" + String.join("|", parts) + "\n";
			case "Sample.Session.Whoami":
				return "#R\nsession='" + js(session) + "';\n#OK\n" + session + "\n" + httpMethod + "\n";
			case "Sample.Page.Alert":
				if (args.size() != 1 || !(args.get(0) instanceof String))
					throw new IllegalArgumentException("Sample.Page.Alert takes one string");
				return "#\nalert('" + js((String) args.get(0)) + "');\n#OK\n";
			default:
				throw new IllegalArgumentException("unknown method " + method);
		}
	}

	private static String js(String s)
	{
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	public static void main(String[] args) throws IOException
	{
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("csp.port", "8081"));
		String dir = args.length > 1 ? args[1] : System.getProperty("csp.dir", "/csp/app/");
		CspBroker b = new CspBroker(port, dir);
		System.out.println("cspbroker stand-in: http://127.0.0.1:" + b.getPort() + dir + BROKER + " (Ctrl-C stops it)");
	}
}
