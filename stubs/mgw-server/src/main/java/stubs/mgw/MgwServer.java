/*
 * Stand-in for the gateway server that the mgw applet (Sample, mgw.java) calls. It is not
 * that server: it only knows the few calls below. Loopback only.
 *
 * It answers on two ports:
 *   - the socket port (mode 0, the applet's JavaServerPort/WebEventBrokerPort, default 7001):
 *     one request line per connection, "^J^<chd>^<object>(<params>)\n", then the answer and close;
 *   - the web port (modes 10 and 9): HTTP POST to the script name (default /scripts/mgwms32.dll)
 *     with the form fields MGWCHD or MGWLPN, MGWmod and MGWreq (the request line). The answer is
 *     an HTML page whose rows follow the line "<BODY>"; the connection is closed after it, as
 *     mode 9 reads to the end of the stream.
 *
 * The answer is in the applet's row grammar (SOH is the char 1, STX the char 2): an optional
 * header row, STX then the component names split by SOH; data rows of fields split by SOH; and
 * the terminator row STX STX. Every row ends with a newline. The parameters are split on SOH.
 * Calls (the object of the request line):
 *   Calc.Sum(n1 n2 ...)   one row: the sum of the numbers
 *   Calc.Rows(v1 v2 ...)  a header row "Index Value Length", then one row per parameter
 *   Calc.Echo(p1 p2 ...)  one row: the chd, how the request came ("socket", "http mode 10"
 *                         or "http mode 9"), then the parameters
 * An unknown call, a bad number or a malformed request line gets the single row
 * "<> Error: ...".
 *
 * Strings go over the wire as bytes in the charset setting (default UTF-8), the charset the
 * applet is given as CharacterEncoding.
 *
 * Settings: args [socketPort [webPort [scriptName]]], or the system properties mgw.socketPort
 * (default 7001), mgw.webPort (default 8080), mgw.scriptName and mgw.charset. Port 0 takes a
 * free port.
 */
package stubs.mgw;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MgwServer
{
	private final ServerSocket socketServer;
	private final HttpServer webServer;
	private final Charset charset;

	/**
	 * Starts both listeners on the loopback address; port 0 takes a free port.
	 */
	public MgwServer(int socketPort, int webPort, String scriptName, Charset charset) throws IOException
	{
		InetAddress loopback = InetAddress.getLoopbackAddress();
		this.charset = charset;
		socketServer = new ServerSocket(socketPort, 50, loopback);
		webServer = HttpServer.create(new InetSocketAddress(loopback, webPort), 0);
		webServer.createContext(scriptName, this::answerWeb);
		webServer.start();
		Thread t = new Thread(this::acceptLoop, "mgw-stub-socket");
		t.setDaemon(true);
		t.start();
	}

	public int getSocketPort()
	{
		return socketServer.getLocalPort();
	}

	public int getWebPort()
	{
		return webServer.getAddress().getPort();
	}

	public void stop() throws IOException
	{
		socketServer.close();
		webServer.stop(0);
	}

	private void acceptLoop()
	{
		while (!socketServer.isClosed())
		{
			try (Socket s = socketServer.accept())
			{
				InputStream in = s.getInputStream();
				ByteArrayOutputStream line = new ByteArrayOutputStream();
				int b;
				while ((b = in.read()) != -1 && b != '\n')
					line.write(b);
				OutputStream out = s.getOutputStream();
				out.write(answer(new String(line.toByteArray(), charset), "socket").getBytes(charset));
				out.flush();
			}
			catch (IOException e)
			{
				// closed by stop(), or the client went away
			}
		}
	}

	private void answerWeb(HttpExchange ex) throws IOException
	{
		if (!"POST".equals(ex.getRequestMethod()))
		{
			ex.sendResponseHeaders(405, -1);
			ex.close();
			return;
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		String rows;
		String request = form.get("MGWreq");
		if (request == null || (form.get("MGWCHD") == null && form.get("MGWLPN") == null))
			rows = "<> Error: form fields MGWreq and MGWCHD or MGWLPN are required\n\u0002\u0002\n";
		else
			// MGWreq holds the applet's bytes as chars 0-255
			rows = answer(new String(request.getBytes(StandardCharsets.ISO_8859_1), charset), "http mode " + form.get("MGWmod"));
		byte[] page = ("<HTML>\n<BODY>\n" + rows + "</BODY>\n</HTML>\n").getBytes(charset);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=" + charset.name());
		ex.getResponseHeaders().set("Connection", "close");
		ex.sendResponseHeaders(200, page.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(page);
		}
	}

	/**
	 * Runs the call of one request line and gives the rows of the answer, terminator included.
	 */
	String answer(String requestLine, String via)
	{
		List<String> rows = new ArrayList<>();
		int chdEnd = requestLine.indexOf('^', 3);
		int open = requestLine.indexOf('(', chdEnd + 1);
		if (!requestLine.startsWith("^J^") || chdEnd < 0 || open < 0 || !requestLine.endsWith(")"))
			rows.add("<> Error: malformed request line: " + requestLine);
		else
		{
			String chd = requestLine.substring(3, chdEnd);
			String call = requestLine.substring(chdEnd + 1, open);
			String p = requestLine.substring(open + 1, requestLine.length() - 1);
			String[] params = p.isEmpty() ? new String[0] : p.split("\u0001", -1);
			switch (call)
			{
				case "Calc.Sum":
					try
					{
						BigDecimal sum = BigDecimal.ZERO;
						for (String n : params)
							sum = sum.add(new BigDecimal(n.trim()));
						rows.add(sum.toPlainString());
					}
					catch (NumberFormatException e)
					{
						rows.add("<> Error: Calc.Sum: not a number in " + String.join(",", params));
					}
					break;
				case "Calc.Rows":
					rows.add("\u0002Index\u0001Value\u0001Length");
					for (int i = 0; i < params.length; i++)
						rows.add((i + 1) + "\u0001" + params[i] + "\u0001" + params[i].length());
					break;
				case "Calc.Echo":
					rows.add(chd + "\u0001" + via + (params.length == 0 ? "" : "\u0001" + String.join("\u0001", params)));
					break;
				default:
					rows.add("<> Error: unknown call " + call);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (String row : rows)
			sb.append(row.replace('\n', ' ')).append('\n');
		return sb.append("\u0002\u0002\n").toString();
	}

	public static void main(String[] args) throws IOException
	{
		int socketPort = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("mgw.socketPort", "7001"));
		int webPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("mgw.webPort", "8080"));
		String script = args.length > 2 ? args[2] : System.getProperty("mgw.scriptName", "/scripts/mgwms32.dll");
		MgwServer s = new MgwServer(socketPort, webPort, script, Charset.forName(System.getProperty("mgw.charset", "UTF-8")));
		System.out.println("mgw stand-in: socket 127.0.0.1:" + s.getSocketPort() + ", web http://127.0.0.1:"
			+ s.getWebPort() + script + " (Ctrl-C stops it)");
	}
}
