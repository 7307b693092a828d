package example;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the browser's part for the mgw applet, as a page with an applet tag and script calls:
 * an AppletStub with the document base, code base and parameters, then init() and start(), the
 * calls a page's script makes, and stop() and destroy().
 *
 * Arguments: the document base URL, then the applet parameters as Name=value, then the calls,
 * each one argument "Method|arg|arg..." ("$" stands for what the call before returned), or
 * "wait|<ms>" for the page's timer, e.g.
 *
 *   java -Djava.awt.headless=false -cp Sample/target/classes example.MgwPage http://127.0.0.1/page.html
 *     WebServerIPAddress=127.0.0.1 JavaServerPort=7001 WebServerPort=8080 CharacterEncoding=UTF8
 *     'Aggregate_2|3|4' 'CacheMethod|1|Calc.Sum|$'
 *
 * Each call prints what it returns. The applet's worker threads never stop, so it ends with
 * System.exit. The applet class is in the unnamed package, so it is called by name, as the page's
 * script calls it.
 */
public class MgwPage
{
	public static void main(String[] args) throws Exception
	{
		URL doc = new URL(args[0]);
		Map<String, String> params = new HashMap<>();
		int i = 1;
		for (; i < args.length && args[i].matches("\\w+=.*"); i++)
			params.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));

		Applet applet = (Applet) Class.forName("mgw").getDeclaredConstructor().newInstance();
		open(applet, doc, params);

		Object last = null;
		for (; i < args.length; i++)
		{
			if (args[i].startsWith("wait|"))	// the page's timer, e.g. before fetching again
				Thread.sleep(Long.parseLong(args[i].substring(5)));
			else
				last = call(applet, args[i].split("\\|", -1), last);
		}

		applet.stop();
		applet.destroy();
		System.exit(0);
	}

	/**
	 * Does the browser's part in starting the applet on a page: its stub (document and code base,
	 * parameters), then init and start.
	 */
	public static void open(Applet applet, URL doc, Map<String, String> params)
	{
		applet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return doc; }
			public URL getCodeBase() { return doc; }
			public String getParameter(String name) { return params.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		applet.init();
		applet.start();
	}

	/**
	 * Calls the applet's public method of that name and number of arguments, as a script does.
	 */
	static Object call(Applet applet, String[] call, Object last) throws Exception
	{
		for (Method m : applet.getClass().getDeclaredMethods())
		{
			if (!m.getName().equals(call[0]) || m.getParameterCount() != call.length - 1)
				continue;
			Object[] values = new Object[call.length - 1];
			for (int j = 0; j < values.length; j++)
			{
				String v = call[j + 1].equals("$") ? String.valueOf(last) : call[j + 1];
				values[j] = m.getParameterTypes()[j] == int.class ? (Object) Integer.valueOf(v) : v;
			}
			Object result = m.invoke(applet, values);
			System.out.println(String.join("|", call) + (m.getReturnType() == void.class ? "" : " -> " + show(result)));
			return result;
		}
		throw new IllegalArgumentException("no public method " + call[0] + " with " + (call.length - 1) + " arguments");
	}

	/** Shows the separators SOH (char 1) and STX (char 2) as ^A and ^B. */
	static String show(Object o)
	{
		return o == null ? "null" : "\"" + o.toString().replace("\u0001", "^A").replace("\u0002", "^B") + "\"";
	}
}
