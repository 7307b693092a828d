package example;

import java.io.File;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.Wrapper;
import org.apache.catalina.startup.Tomcat;

/**
 * Runs the example web application of the JSP tag library in embedded Tomcat 9.
 * Settings (system properties): http.port (8080; 0 takes a free port), webapp (the
 * application's directory, examples/jsp/src/main/webapp), and the database the pages
 * connect to: db.host (127.0.0.1), db.port (1972), db.namespace (USER), db.user, db.password.
 */
public class JspExample {

	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("http.port", 8080)).getServer().await();
	}

	/** Starts Tomcat on the port and returns it; the bound port is getConnector().getLocalPort(). */
	public static Tomcat start(int port) throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setPort(port);
		// Each start gets its own temporary base directory for Tomcat's work files.
		tomcat.setBaseDir(Files.createTempDirectory("jsp-example").toString());
		// Creates the default HTTP connector; Tomcat 9 starts without one unless this is called.
		tomcat.getConnector();
		String webapp = System.getProperty("webapp", "examples/jsp/src/main/webapp");
		Context ctx = tomcat.addWebapp("", new File(webapp).getAbsolutePath());
		for (String[] p : new String[][] { { "db.host", "127.0.0.1" }, { "db.port", "1972" },
				{ "db.namespace", "USER" }, { "db.user", "example" }, { "db.password", "example" } }) {
			// Each db.* system property becomes a context parameter for the pages; the second
			// entry is its default.
			ctx.addParameter(p[0], System.getProperty(p[0], p[1]));
		}
		// tag handlers keep their state between uses when pooled; every use gets a new one
		ctx.addLifecycleListener(e -> {
			// The jsp wrapper is only found once the context configures itself, so the parameter
			// is set on this event and not before start.
			if (Context.CONFIGURE_START_EVENT.equals(e.getType())) {
				((Wrapper) ctx.findChild("jsp")).addInitParameter("enablePooling", "false");
			}
		});
		tomcat.start();
		// With port 0 this prints the port actually bound.
		System.out.println("JSP example on http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/");
		return tomcat;
	}
}
