/*
 * Starts a DbServer on a free port and points JspExample at it through system properties, then
 * starts the web application on a free port too. It seeds three companies, two employees and a
 * person with a list property over its own JDBC connection. Each test drives the pages over HTTP
 * through a Browser, which carries the session cookie from one request to the next, and reads the
 * HTML back with the regex helpers form, options and listName. The static fields set in start are
 * shared by all tests, so rows one test adds or changes stay for the tests run after it.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.dbserver.DbServer;

/**
 * The jobs of the JSP tag library: the example web application in embedded Tomcat, against the
 * database stand-in, requested over HTTP as a browser does (one session per Browser).
 */
public class JspJobsTest {

	private static Tomcat tomcat;
	private static int httpPort;
	private static Connection sql;
	private static String acme, beta, gamma;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 makes DbServer pick a free port; it must go into db.port before JspExample.start,
		// which reads the db.* and webapp properties when it builds the context parameters.
		int dbPort = DbServer.start(0);
		System.setProperty("db.port", String.valueOf(dbPort));
		// A relative path, made absolute against the working directory, so the tests expect to run
		// from the examples/jsp module directory.
		System.setProperty("webapp", "src/main/webapp");
		tomcat = JspExample.start(0);
		httpPort = tomcat.getConnector().getLocalPort();
		// Namespace USER and user/password example match JspExample's defaults, so this connection
		// sees the same data the pages do.
		sql = DriverManager.getConnection("jdbc:Cache://127.0.0.1:" + dbPort + "/USER", "example", "example");
		run("INSERT INTO Sample.Company (Name, TaxID) VALUES ('Acme', 'A1'), ('Beta', 'B2'), ('Gamma', 'C3')");
		// IDs are read back rather than assumed, because the server assigns them; they go into
		// URLs and into expected text such as "Beta[ID=...]".
		acme = value("SELECT ID FROM Sample.Company WHERE Name = 'Acme'");
		beta = value("SELECT ID FROM Sample.Company WHERE Name = 'Beta'");
		gamma = value("SELECT ID FROM Sample.Company WHERE Name = 'Gamma'");
		run("INSERT INTO Sample.Employee (Name, Company) VALUES ('Ann', ?), ('Bob', ?)", acme, beta);
		run("INSERT INTO Sample.Person (Name) VALUES ('Pat')");
		String pat = value("SELECT ID FROM Sample.Person WHERE Name = 'Pat'");
		// the child table of a list property (<class>_<property>)
		run("CREATE TABLE IF NOT EXISTS Sample.Person_FavoriteColors (Person BIGINT, FavoriteColors VARCHAR(50))");
		// Two rows for Pat give the list values that the FavoriteColors SELECT shows sorted, as
		// Green and Red.
		run("INSERT INTO Sample.Person_FavoriteColors (Person, FavoriteColors) VALUES (?, 'Red'), (?, 'Green')", pat, pat);
	}

	@AfterClass
	public static void stop() throws Exception {
		// The null checks let cleanup run even when start failed partway.
		if (sql != null) sql.close();
		if (tomcat != null) tomcat.stop();
	}

	@Test
	public void connectThenDisconnectDropsTheViewsAndClosesTheDatabase() throws Exception {
		// Counted before this Browser opens its session, so the test can check that logout brings
		// the count back down.
		int before = Integer.parseInt(value("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS"));
		Browser b = new Browser();
		assertTrue(b.get("index.jsp").contains("Companies: 3"));
		String view = listName(b.get("result.jsp?Sample.Company.Name=Acme"));
		// listName gives "<view>.<column>", for example a name matching Sample.Company_ plus ten
		// word characters plus _1.Name; cutting at the last '.' leaves the view's name for plain
		// SQL.
		view = view.substring(0, view.lastIndexOf('.'));
		assertEquals("1", value("SELECT COUNT(*) FROM " + view));
		assertTrue(sessions() > before);

		assertTrue(b.get("logout.jsp").contains("Logged out"));
		// Schema and table are upper-cased on both sides, so the match holds whatever case the
		// server stores names in; a count of 0 means logout dropped the view.
		assertEquals("0", value("SELECT COUNT(*) FROM INFORMATION_SCHEMA.VIEWS WHERE UPPER(TABLE_SCHEMA) || '.' || UPPER(TABLE_NAME) = UPPER(?)", view));
		// The session may close only after the response arrives, so this polls up to 50 × 100 ms =
		// 5 s before asserting.
		for (int i = 0; i < 50 && sessions() > before; i++) Thread.sleep(100);
		assertEquals(before, sessions());
	}

	@Test
	public void listsAndCountOfASampleTable() throws Exception {
		String html = new Browser().get("index.jsp");
		assertTrue(html.contains("Companies: 3"));
		// This list ends with a "None" option; the "id" and "first" lists have none, and "first"
		// holds only the first row.
		assertEquals(Arrays.asList("Acme", "Beta", "Gamma", "None"), options(html, "Sample.Company.Name"));
		assertEquals(Arrays.asList("Acme", "Beta", "Gamma"), options(html, "id"));
		assertEquals(Arrays.asList("Acme"), options(html, "first"));
		assertEquals(Arrays.asList("Acme", "Beta", "None"), options(html, "Sample.Employee.Company"));
		assertEquals(Arrays.asList("Acme", "Beta", "None"), options(html, "Employer.Name"));
		// The employer list carries its join condition in a hidden input.
		assertTrue(html.contains("name=\"Employer.Name.join1\" value=\" = Sample.Company.ID\""));
		assertEquals(Arrays.asList("Green", "Red", "None"), options(html, "Sample.Person.FavoriteColors"));
	}

	@Test
	public void filtersBecomeViewsAndTheHistoryLeadsBack() throws Exception {
		Browser b = new Browser();
		String html = b.get("query.jsp");
		assertTrue(html.contains("All records: [3]"));
		// Repeating the parameter selects both values, so 2 rows match and a level-1 view is
		// created.
		html = b.get("result.jsp?Sample.Company.Name=Acme&Sample.Company.Name=Beta");
		assertTrue(html.contains("Found: 2"));
		String level1 = listName(html);
		assertTrue(level1, level1.matches("Sample\\.Company_\\w{10}_1\\.Name"));
		assertEquals(Arrays.asList("Acme", "Beta"), options(html, level1));
		// Filtering on the level-1 list narrows that view, giving level 2 with 1 row.
		html = b.get("result.jsp?" + enc(level1) + "=Beta");
		assertTrue(html.contains("Found: 1"));

		html = b.get("query.jsp");
		// Each history level is a link numbered from 0 with its row count in brackets; the last
		// level made is the current one until a history link selects another.
		assertTrue(html.contains("/query.jsp?history=0\">All records: [3]</a>"));
		assertTrue(html.contains("/query.jsp?history=1\">1: [2]</a>"));
		assertTrue(html.contains("/query.jsp?history=2\">2: [1]</a>"));
		assertTrue(html.contains("Companies here: 1"));
		assertTrue(b.get("query.jsp?history=1").contains("Companies here: 2"));
		assertTrue(b.get("query.jsp?history=0").contains("Companies here: 3"));
	}

	@Test
	public void dumpNewAndSetThenSave() throws Exception {
		Browser b = new Browser();
		// view.jsp takes the class and id; adding edit=true turns the page into a set.jsp form
		// with one field input per property.
		String html = b.get("view.jsp?classname=Sample.Company&id=" + gamma);
		assertTrue(html.contains("Gamma"));
		assertTrue(html.contains("&amp;edit=true\">Edit Object</a>"));
		html = b.get("view.jsp?classname=Sample.Company&id=" + gamma + "&edit=true");
		assertTrue(html.contains("<form action=\"set.jsp\""));
		assertTrue(html.contains("name=\"field\" value=\"Name\""));

		html = b.get("new.jsp?classname=Sample.Employee");
		assertTrue(html.contains("Object Of Class: Sample.Employee"));
		// form picks the form holding the Name field and replaces its Name value; set sends it and
		// follows Continue, so html becomes the unsaved object's page again.
		html = b.set(form(html, "name=\"field\" value=\"Name\"", "Name", "Zed"), "updated but NOT saved");
		// The reference is set by the company's name; the saved page shows it as "Beta[ID=<id>]".
		html = b.set(form(html, "name=\"field\" value=\"Company\"", "Company", "Beta"), "updated but NOT saved");
		// a value with quotes is shown whole, in its edit field and on the saved object's page
		html = b.set(form(html, "name=\"field\" value=\"Title\"", "Title", "Lead \"QA\""), "updated but NOT saved");
		// The quotes come back escaped inside the value attribute; form unescapes them before
		// sending the value again.
		assertTrue(html, html.contains("value=\"Lead &quot;QA&quot;\""));
		// With no replacement pairs, form sends the Save Object form exactly as the page holds it.
		html = b.get("set.jsp?" + form(html, "Save Object"));
		// The group captures the new object's id from the saved message.
		Matcher saved = Pattern.compile("Object Sample\\.Employee\\[(\\w+)\\] saved").matcher(html);
		assertTrue(html, saved.find());
		html = b.get("view.jsp?classname=Sample.Employee&id=" + saved.group(1));
		assertTrue(html.contains("Zed"));
		assertTrue(html.contains("Beta[ID=" + beta + "]"));
		assertTrue(html, html.contains("Lead &quot;QA&quot;</td>"));

		// save=false opens Acme for editing; its employee list gets an add form and one form per
		// entry.
		html = b.get("view.jsp?classname=Sample.Company&id=" + acme + "&edit=true&save=false");
		html = b.set(form(html, "name=\"action\" value=\"add\"", "value", "Zed"), "updated but NOT saved");
		// Sending the form that holds Ann's entry unchanged takes Ann out of the list, as the next
		// two asserts check.
		html = b.set(form(html, "name=\"value\" value=\"Ann\""), "updated but NOT saved");
		assertTrue(html.contains("name=\"value\" value=\"Zed\""));
		assertFalse(html.contains("name=\"value\" value=\"Ann\""));
		assertTrue(b.get("set.jsp?" + form(html, "Save Object")).contains("Object Sample.Company[" + acme + "] saved"));
		// Saving Acme writes Acme's id into Zed's Company column, checked straight through SQL.
		assertEquals(acme, value("SELECT Company FROM Sample.Employee WHERE Name = 'Zed'"));
		html = b.get("view.jsp?classname=Sample.Company&id=" + acme);
		assertTrue(html.contains("Zed[ID=" + saved.group(1) + "]"));
		assertFalse(html.contains("Ann"));
	}

	// ---------------------------------------------------------------- helpers

	/** One browser session: keeps the session cookie. */
	private static final class Browser {
		private String cookie;

		String get(String path) throws IOException {
			if (path.startsWith("http")) path = path.substring(path.indexOf('/', path.indexOf("//") + 2) + 1);
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + httpPort + "/" + path).openConnection();
			if (cookie != null) c.setRequestProperty("Cookie", cookie);
			int status = c.getResponseCode();
			String set = c.getHeaderField("Set-Cookie");
			// Only the name=value part before the first ';' is kept, and a later Set-Cookie
			// replaces it.
			if (set != null) cookie = set.split(";")[0];
			// Error statuses carry their body on the error stream; reading it before the assert
			// puts the page into the failure message.
			try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
				String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				assertEquals(body, 200, status);
				return body;
			}
		}

		/** Sends a form to set.jsp, expects the message, and follows its Continue link. */
		String set(String query, String expected) throws IOException {
			// The Continue link is read from HTML, so its href is unescaped (&amp; back to &)
			// before it is requested.
			String html = get("set.jsp?" + query);
			assertTrue(html, html.contains(expected));
			Matcher m = Pattern.compile("<a href=\"([^\"]*)\">Continue</a>").matcher(html);
			assertTrue(html, m.find());
			return get(unescape(m.group(1)));
		}
	}

	/** The query of the form around the marker, its inputs' values replaced by the name/value pairs given. */
	private static String form(String html, String marker, String... values) {
		int at = html.indexOf(marker);
		assertTrue(marker + " in " + html, at >= 0);
		// The form runs from the last "<form" before the marker to the first "</form>" after it,
		// so the marker must lie inside one form.
		String f = html.substring(html.lastIndexOf("<form", at), html.indexOf("</form>", at));
		Map<String, String> p = new LinkedHashMap<>();
		Matcher m = Pattern.compile("<input([^>]*)>").matcher(f);
		while (m.find()) {
			String name = attr(m.group(1), "name");
			// Inputs without a name are skipped; values are unescaped here because enc encodes
			// them again when the query is built.
			if (name != null) p.put(name, unescape(String.valueOf(attr(m.group(1), "value"))));
		}
		// Given pairs overwrite form values in place; new names go to the end, since LinkedHashMap
		// keeps insertion order, and a repeated input name keeps its last value.
		for (int i = 0; i < values.length; i += 2) p.put(values[i], values[i + 1]);
		StringBuilder q = new StringBuilder();
		// For example {field=Name, Name=Zed} becomes "field=Name&Name=Zed".
		for (Map.Entry<String, String> e : p.entrySet()) q.append(q.length() > 0 ? "&" : "").append(enc(e.getKey())).append('=').append(enc(e.getValue()));
		return q.toString();
	}

	private static String attr(String tag, String name) {
		// Only double-quoted attribute values are found, and the first match wins.
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
		return m.find() ? m.group(1) : null;
	}

	/** The texts of the options of the SELECT named so. */
	private static List<String> options(String html, String name) {
		// The pages write the SELECT's name with spaces around '=', so that exact text is
		// searched; options are taken up to the next </SELECT>.
		int at = html.indexOf("name = \"" + name + "\"");
		assertTrue(name + " in " + html, at >= 0);
		Matcher m = Pattern.compile("<OPTION[^>]*>([^<]*)</OPTION>").matcher(html.substring(at, html.indexOf("</SELECT>", at)));
		List<String> r = new ArrayList<>();
		while (m.find()) r.add(unescape(m.group(1)));
		return r;
	}

	/** The name of the first SELECT of a result page (the list of the current history level). */
	private static String listName(String html) {
		Matcher m = Pattern.compile("<SELECT[^>]* name = \"([^\"]*)\"").matcher(html);
		assertTrue(html, m.find());
		return m.group(1);
	}

	private static String unescape(String s) {
		// &amp; is replaced last, so "&amp;quot;" ends as the text "&quot;" and is not unescaped
		// twice.
		return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
	}

	private static String enc(String s) {
		// URLEncoder writes spaces as '+', which the server's form decoding reads back as spaces.
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	private static int sessions() throws SQLException {
		return Integer.parseInt(value("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS"));
	}

	private static void run(String statement, String... params) throws SQLException {
		try (PreparedStatement ps = sql.prepareStatement(statement)) {
			// Every parameter is bound as a string, IDs included.
			for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
			ps.execute();
		}
	}

	private static String value(String query, String... params) throws SQLException {
		try (PreparedStatement ps = sql.prepareStatement(query)) {
			for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				// A query that returns no row fails the test, with the query as the message.
				assertTrue(query, rs.next());
				return rs.getString(1);
			}
		}
	}
}
