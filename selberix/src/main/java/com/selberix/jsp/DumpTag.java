/*
 * Renders a persistent object obtained from openObject as nested HTML tables on a JSP page and, in
 * edit mode, adds forms that submit changes to set.jsp. doEndTag reads the edit, save and origin
 * request parameters, then dumpObject hands an inner HtmlDumper to an ObjectDump, which calls back
 * print, println, dump, indent and undent as it walks the object's fields. Edit/view and back
 * links are written above and below the table. Forms refer to objects and collections through keys
 * that storeObject puts in the session. Per-request state is reset in a finally block, so each use
 * of the tag instance starts from its defaults.
 */
package com.selberix.jsp;

import com.selberix.classes.ArrayOfDataTypes;
import com.selberix.classes.ArrayOfObjects;
import com.selberix.classes.ListOfDataTypes;
import com.selberix.classes.ListOfObjects;
import com.selberix.classes.ObjectHandle;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.ObjectDump;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * This class is a tag class for rendering object content as HTML, with
 * optional forms for editing the object.
 *
 */
public class DumpTag extends ObjectTagSupport {

	/**
	 * Values of mInCollection: 0 outside any collection, COLLECTION_LIST inside a List and
	 * COLLECTION_ARRAY inside a Map, set only while editing.
	 */
	private static final int COLLECTION_LIST = 1;
	private static final int COLLECTION_ARRAY = 2;
	/**
	 * Shared by all instances and threads; it keeps session keys unique when several non-handle
	 * objects are stored in the same millisecond.
	 */
	private static final AtomicLong sOrefCounter = new AtomicLong();

	private String mEditText;
	private String mViewText;
	private String mEditPar;
	private String mOriginURL;
	private String mOriginText;
	private ObjectDump mObjectDump;
	/**
	 * Session key of the collection stored most recently by storeCollection; the delete buttons
	 * send it as the oref, so it must be set before those buttons are printed for that collection.
	 */
	private String mCurrentCollection;

	private boolean mEdit;
	private boolean mReadonly;
	private boolean mSave;
	private int mInCollection;

	/**
	 * The object opened for the current request; it is cleared on reset so the instance holds no
	 * reference between uses.
	 */
	protected Persistent beingDumped;

	/**
	 * Custom Constructor setting object defaults.
	 */
	public DumpTag() {
		// The button texts are set only here and not in setDumpTagInitialState, so values given as
		// tag attributes survive the per-request reset.
		mEditText  = "Edit Object";
		mViewText  = "View Object";

		setDumpTagInitialState();
	}

	/**
	 * Releases tag resources before calling <code>releaseRequestAttributes()</code> of super class.
	 */
	public void releaseRequestAttributes() {
		// Only request-derived state is reset here; mReadonly and the button texts are left alone
		// because they come from tag attributes.
		setDumpTagInitialState();
		super.releaseRequestAttributes();
	}

	private final void setDumpTagInitialState() {
		mEditPar    = null;
		mOriginURL  = null;
		mOriginText = null;
		mEdit       = false;
		// Saving is on by default, so each change is saved unless the request says save=false.
		mSave       = true;
		mInCollection = 0;
		beingDumped = null;
	}

	/**
	 * Set edit mode
	 * @param edit when <code>true</code> allow object to be edited
	 */
	protected void setEdit(boolean edit) {
		mEdit = edit;
	}

	/**
	 * Set save mode
	 * @param save when <code>true</code> save object after editing,
	 * otherwise don't save object after editing
	 */
	protected void setSave(boolean save) {
		mSave = save;
	}

	/**
	 * Get the text dysplayed in the edit button
	 * @return <code>String</code> with text displayed in the edit button.
	 */
	public String getEdittext() {
		return mEditText;
	}

	/**
	 * Set text to display in edit button
	 * @param text <code>String</code> containing the the text to be displayed
	 * in the edit button.
	 */
	public void setEdittext(String text) {
		mEditText = text;
	}

	/**
	 * Get the text dysplayed in the view button
	 * @return <code>String</code> with text displayed in the view button.
	 */
	public String getViewtext() {
		return mViewText;
	}

	/**
	 * Set text to display in view button
	 * @param text <code>String</code> containing the the text to be displayed
	 * in the view button.
	 */
	public void setViewtext(String text) {
		mViewText = text;
	}

	/**
	 * Gets the save mode of the tag.
	 * @return <code>true</code> save mode on <code>false</code> save mode off.
	 */
	public String getSave() {
		// Returned as a String because the JSP attribute is text; setSave(String) is its matching
		// setter.
		return String.valueOf(mSave);
	}

	/**
	 * Sets the save mode of the tag.
	 * @param readonly <code>true</code> turn save mode on <code>false</code> turn save mode off.
	 */
	public void setSave(String readonly) {
		// Boolean.valueOf yields true only for "true" in any letter case, so null, "yes" or "1"
		// all turn saving off.
		mSave = Boolean.valueOf(readonly).booleanValue();
	}

	/**
	 * Gets the readonly mode of the tag.
	 * @return <code>true</code> readonly mode on <code>false</code> readonly mode off.
	 */
	public String getReadonly() {
		return String.valueOf(mReadonly);
	}

	/**
	 * Sets the readonly mode of the tag.
	 * @param readonly <code>true</code> turn readonly mode on <code>false</code> turn readonly mode off.
	 */
	public void setReadonly(String readonly) {
		mReadonly = Boolean.valueOf(readonly).booleanValue();
	}

	/**
	 * The tag body is never evaluated; all output is written in doEndTag.
	 */
	public int doStartTag() throws JspException {
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {

		try {
			// Must run first: it fills the origin fields and the base class's request attributes
			// before the object is opened.
			setAttributesFromRequest();
			
			// mEditPar is null after each reset, so the edit request parameter is read on every
			// request unless something set it beforehand.
			if (mEditPar == null) {
				mEditPar = DBHelper.getRequestParameter(pageContext, "edit");
			}

			if (mEditPar != null)
				mEdit = Boolean.valueOf(mEditPar).booleanValue();
			
			// Only a save parameter that is present overrides the current mode; when it is
			// missing, the value from the tag attribute or the default stays.
			String s = DBHelper.getRequestParameter(pageContext, "save");
			
			if (s != null)
				setSave(s);		

			dumpObject();

		} catch (CacheException e) {
			// A CacheException is reported on the page itself and the rest of the page still
			// renders; any other exception aborts with a JspException.
			JspWriter out = pageContext.getOut();
			try { out.println(e.getMessage()); } catch (IOException ie) { }
			e.printFullTrace(out);
			return EVAL_PAGE;
		} catch (Exception e) {
			e.printStackTrace();
			throw new JspException("Exception dumping object",e);

		} finally {
			// Runs on success and on failure alike, so state from a failed request never leaks
			// into the next one.
			releaseRequestAttributes();
		}

		return EVAL_PAGE;
	}

	/**
	 * Synchronized on the tag instance because the dump reads and writes its mutable fields,
	 * including mInCollection and mCurrentCollection.
	 */
	private synchronized void dumpObject() throws Exception {

		// Read-only overrides any edit request, so no edit forms or delete and add buttons are
		// produced.
		if (mReadonly)
			mEdit = false;

		beingDumped = openObject();
		mObjectDump = new ObjectDump(beingDumped);

		HtmlDumper d = new HtmlDumper();

		// The edit/view toggle and back link are printed both before and after the table so they
		// are reachable at either end of a long dump.
		writeEditRef();
		writeOriginRef();

		mObjectDump.dump(d);		
		d.close();

		writeEditRef();
		writeOriginRef();

		// When saving is off, individual changes are not saved one by one, so a single Save Object
		// form is offered at the end.
		if (mEdit && !mSave)
			printSaveForm();
	}

	/**
	 * Builds a link to the current page that flips edit mode.
	 */
	private void writeEditRef() throws Exception {

		if (mReadonly)
			return;

		JspWriter out = pageContext.getOut();

		String url = DBHelper.getURL(pageContext);

		// Removes any existing edit parameter before a new one is appended. For
		// "p.jsp?id=3&edit=true&save=false", q points at "&edit=", sa becomes "&save=false", and
		// the base becomes "p.jsp?id=3&save=false".
		int q = url.indexOf("&edit=");

		if (q >= 0) {
			int ca = url.indexOf('&', q+1);
			String sa = null;
			if (ca > 0) {
				sa = url.substring(ca);
			}
			url = url.substring(0,q);
			if (sa != null) {
				url += sa;
			}
		}

		if (mEdit) {
			out.println(
				"<a href=\"" + escapeHtml(url + "&edit=false") + "\">"
				+ getViewtext()
				+ "</a>");
		} else {
			out.println(
				"<a href=\"" + escapeHtml(url + "&edit=true") + "\">"
				+ getEdittext()
				+ "</a>");
		}
	}

	protected void writeOriginRef() throws Exception {
		// The back link is written only for a relative URL or an http/https one; any other scheme
		// suppresses it.
		if (mOriginURL == null || !hasWebScheme(mOriginURL))
			return;

		JspWriter out = pageContext.getOut();

		// Defaults to "Back" when the request gave no origintext.
		String ot = mOriginText == null ? "Back" : mOriginText;

		out.println("<br>");

		out.println(
			"<a href=\"" + escapeHtml(mOriginURL) + "\">"
			+ escapeHtml(ot)
			+ "</a>");
	}

	/**
	 * Replaces the five HTML-special characters with entities so the text can sit inside element
	 * content or a double- or single-quoted attribute; null passes through as null.
	 */
	static String escapeHtml(String in) {
		if (in == null)
			return null;
		StringBuffer out = new StringBuffer(in.length());
		for (int i = 0; i < in.length(); i++) {
			char c = in.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	private static boolean hasWebScheme(String url) {
		// Drops spaces and control characters first, so a URL such as " ht tp:x" is judged as
		// "http:x".
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c > ' ')
				b.append(c);
		}
		String u = b.toString();
		int colon = u.indexOf(':');
		// No colon at all means a relative URL with no scheme.
		if (colon < 0)
			return true;
		// A '/', '?' or '#' before the first colon means that colon lies in the path or query, not
		// after a scheme, as in "a/b:c".
		for (int i = 0; i < colon; i++) {
			char c = u.charAt(i);
			if (c == '/' || c == '?' || c == '#')
				return true;
		}
		String scheme = u.substring(0, colon).toLowerCase();
		// The comparison ignores case, so "HTTPS:" passes and "mailto:" does not.
		return scheme.equals("http") || scheme.equals("https");
	}

	/**
	 * Builds the query fragment that carries the back link onward, for example origin "a b" with
	 * no text gives "origin=a+b".
	 */
	protected String getOriginRef() {

		if (mOriginURL == null)
			return null;

		String s = "origin=" + encodeURL(mOriginURL);
		if (mOriginText == null)
			return s;

		return s + "&origintext="
			+ encodeURL(mOriginText);
	}

	/**
	 * Letters are kept, a space becomes '+', and every other character becomes '%' followed by the
	 * lowercase hex of its char code, so '/' becomes "%2f".
	 */
	protected static String encodeURL(String in) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < in.length(); i++) {
			char c = in.charAt(i);
			if (c == ' ')
				out.append('+');
			else if (Character.isLetter(c))
				out.append(c);
			else {
				out.append("%" + Integer.toHexString(c));
			}
		}
		return out.toString();
	}

	/**
	 * Target of the New form in printObjectChangeForm; subclasses may return another page.
	 */
	protected String getNewObjectURL() throws Exception {
		return "new.jsp";
	}

	/**
	 * Gets the edit URL
	 * @return url of the page containing this tag, or an empty string if it can not be determined.
	 * @throws IOException if the error message can not be written.
	 */
	protected String getEditURL() throws IOException {
		// On failure the page gets an error line and callers embed an empty URL in their forms.
		try {
			return DBHelper.getURL(pageContext);
		} catch (JspException e) {
			pageContext.getOut().println("ERROR: Can not determine my URL");
			return "";
		}
	}

	/**
	 * Prints the form that is shown once at the end when editing with saving off; it carries only
	 * the object's class name, id and return URL.
	 */
	void printSaveForm() throws IOException {
		JspWriter out = pageContext.getOut();

		out.println("<form action=\"set.jsp\" method=\"post\">");

		out.println ("<input type=\"hidden\" name=\"classname\" value=\""+ getClassname() + "\">");

		out.println ("<input type=\"hidden\" name=\"id\" value=\""+ getId () + "\">");

		out.println ("<input type=\"hidden\" name=\"url\" value=\""+ escapeHtml(getEditURL ()) + "\">");

		out.println("<button type=\"submit\">Save Object</button>");

		out.println("</form>");

	}

	/**
	 * The origin text is read only when an origin is present, so the text alone has no effect.
	 */
	protected void setAttributesFromRequest() throws JspException
	{
		super.setAttributesFromRequest();
		mOriginURL = DBHelper.getRequestParameter(pageContext, "origin");
		if (mOriginURL != null)
			mOriginText = DBHelper.getRequestParameter(pageContext, "origintext");
	}

/**
 * Receives ObjectDump's callbacks and turns them into table markup, reading the outer tag's edit
 * and save flags and sharing mInCollection and mCurrentCollection with it. The constructor opens
 * the outer table and first row, and close must be called to end them.
 */
protected class HtmlDumper implements ObjectDump.Dumper {
	JspWriter out;

	public HtmlDumper() throws IOException {
		out = pageContext.getOut();

		out.println("<table  CELLSPACING=4 CELLPADDING=4 border=\"2\">");
		out.println("<tr>");
	}

	public void close() throws IOException {
		out.println("</tr></table>");
	}

	public void print(Object o) throws IOException {
		out.print("<td>" + o + "</td>");
	}

	/**
	 * A Map.Entry arrives for each entry of a Map being dumped; any other value is a finished
	 * cell, which ends the current row.
	 */
	public void println(Object o) throws IOException {
		Object value, key;

		if (o instanceof Map.Entry) {
			Map.Entry e = (Map.Entry) o;
			key = e.getKey();
			value = e.getValue();
			out.print("<td><table><tr><td>");

			// A Persistent entry value is shown as a "{key;display name}" reference rather than
			// dumped in full.
			if (value instanceof Persistent) {
				RegisteredObject child = (RegisteredObject) value;
				// Indentation, not indentRegisteredObject(...) however,
				// because we are working with the Persistent.

				try {
					// 1. Print persistent object reference

					String s = "{" + key + ';' + ObjectTagSupport.getDisplayName(child) + "}";
					out.print(s);

				} catch (Exception ex) {
					String s = "ERROR: " + ex.getMessage();
					out.print(s);
					ex.printStackTrace(System.out);
				}

			} else if (value instanceof RegisteredObject) {
				RegisteredObject child = (RegisteredObject) value;

				out.println(key);
				out.println("</td><td><table>");

				// 1. Print non-persistent object dump

				try {
					// A non-persistent object inside a map is dumped inline with this same dumper;
					// mObjectDump is passed as the parent dump.
					ObjectDump d = new ObjectDump(child, mObjectDump);
					d.dump(this);

				} catch (Exception ex) {
					out.println("ERROR: " + ex.getMessage());
					ex.printStackTrace(System.out);
				}

				out.println("</table>");

			} else {
				out.print(o);
			}

			// In edit mode every map entry gets a delete button keyed by the entry's key.
			if (mEdit) {
				out.println ("</td><td>");

				try {
					printDeleteArrayButton((String)key);
				} catch (Exception ex) {
					out.println("ERROR: " + ex.getMessage());
					ex.printStackTrace(System.out);
				}
			}

			out.print("</td></tr></table></td></tr>");

		} else {
			// Inside a list in edit mode each element gets its own delete button and the row is
			// closed without opening a new one; otherwise the row is closed and the next one
			// opened.
			if (mEdit && mInCollection == COLLECTION_LIST) {
				out.println("<td>" + o + "</td><td>");
				printDeleteListButton(o);
				out.println("</td></tr>");

			} else {
				out.println("<td>" + o + "</td></tr>");
				out.print("<tr>");
			}
		}
	}

	/**
	 * Called once per simple field: edit mode gives an edit form, view mode gives a name cell and
	 * an escaped value cell.
	 */
	public void dump(String name, Object value, ObjectHandle parent) throws IOException {
		if (mEdit) {
			try {
				printEditForm(name, value, parent);
				
			} catch (CacheException cfe) {
				String s = name + ": ERROR: " + cfe.getMessage();
				println(s);
				cfe.printStackTrace(System.out);
			}

		} else {
			String s = name + "</td><td>" + escapeHtml(String.valueOf(value)) + "</td>";
			println(s);
		}
	}

	/**
	 * Prints one form row to change a single field of the object that owns it.
	 */
	private void printEditForm( String field, Object value, ObjectHandle handle)
			throws CacheException, IOException {

		RegisteredObject ro = (RegisteredObject) handle;
		CacheClass cc = ro.getCacheClass();
		CacheField cf = cc.getField(field);

		// A field the class does not describe is treated as a plain, writable text input.
		boolean isStream = cf != null && isStream(cf.getType());

		boolean readonly = false;

		if (cf != null)
			readonly = CacheModifier.isReadOnly(cf.getModifiers());

		String name = cc.getName();
		String oref = null;

		try {
			// The owning object is put in the session so set.jsp can find it again through the
			// oref key.
			oref = storeObject(name, ro);

		} catch (JspException e) {
			out.print("ERROR: " + e.getMessage());
			e.printStackTrace();
		}

		print(field);
		out.println("<td>");

		// Stream fields are sent by POST, other fields by GET.
		printFormCommonElements(false, isStream);

		out.println("<input type=\"hidden\" name=\"orefclass\" value=\"" + name + "\">");
		out.println("<input type=\"hidden\" name=\"oref\" value=\"" + oref + "\">");
		out.println("<input type=\"hidden\" name=\"field\" value=\"" + field +"\">");

		if (isStream) {
			out.println("<textarea rows=\"5\" cols=\"25\"");
		} else {
			out.println("<input type=\"text\" value=\"" + escapeHtml(String.valueOf(value)) + "\"");
		}

		// Read-only fields are shown but disabled, so the browser does not submit them.
		if (readonly)
			out.println(" disabled ");

		out.println(" name = \"" + field + "\">");

		if (isStream) {
			out.println(escapeHtml(String.valueOf(value)));
			out.println("</textarea>");
		}

		out.println("<button type=\"submit\">Change Value</button>");

		out.println("</form>");

		out.println("</td>");
		out.println("</tr>");
		out.print("<tr>");
	}

	/**
	 * Opens a set.jsp form and writes the hidden fields every form needs; callers must add their
	 * own fields and the closing form tag.
	 */
	private void printFormCommonElements(boolean noSave, boolean post)
		throws IOException
	{
		out.print("<form action=\"set.jsp\" ");

		if (post)
			out.println("method=\"post\">");
		else
			out.println("method=\"get\">");

		out.println(
			"<input type=\"hidden\" name=\"classname\" value=\""
			+ getClassname()
			+ "\">");

		out.println(
			"<input type=\"hidden\" name=\"id\" value=\""
			+ getId ()
			+ "\">");

		String u = getEditURL();

		// With noSave, the return URL asks the page to come back with saving off, so the page
		// stays in the unsaved mode after the round trip.
		if (mSave && noSave) {
			u += "&save=false";
		}

		out.println(
			"<input type=\"hidden\" name=\"url\" value=\""
			+ escapeHtml(u)
			+ "\">");

		// The save=false field is sent when the tag is not saving or when the caller asks that
		// this change not be saved.
		if (!mSave || noSave)
			out.println ("<input type=\"hidden\" name=\"save\" value=\"false\"\">");

	}

	/**
	 * Use table, column, and value names to print form to delete object.
	 *
	 * @param value is a value stored in the same collection
	 */
	private void printDeleteListButton(RegisteredObject object, String value) throws Exception {

		// The element is identified by its display name property, or by "ID" when the class has no
		// display name field.
		String propName;
		CacheClass cc = object.getCacheClass();
		String className = cc.getName();
		CacheField cf = ObjectTagSupport.getDisplayNameField(cc);

		if (cf == null) {
			propName = "ID";
		} else {
			propName = cf.getName();
		}

		// Persistent elements are marked so set.jsp treats the value as a reference rather than
		// plain data.
		boolean isPersistent = object instanceof Persistent;

		printFormCommonElements(false, false);

		out.println("<input type=\"hidden\" name=\"oref\" value=\"" + mCurrentCollection + "\">");
		out.println("<input type=\"hidden\" name=\"tablename\" value=\"" + className + "\">");
		out.println("<input type=\"hidden\" name=\"columnname\" value=\"" + propName + "\">");
		out.println("<input type=\"hidden\" name=\"value\" value=\"" + value + "\">");

		// Mark Persistent elements so the value is treated as a reference.

		if (isPersistent) {
			out.println("<input type=\"hidden\" name=\"elementtype\" value=\"persistent\">");
		}

		out.println("<input type=\"hidden\" name=\"action\" value=\"delete\">");
		out.println("<button type=\"submit\">Delete</button>");
		out.println("</form>");
	}

	/**
	 * Use only value to print form to delete non-Persistent object values
	 * from a non-Persistent collection.
	 */
	private void printDeleteListButton(Object value) throws IOException {
		printFormCommonElements(false, false);
		out.println(
			"<input type=\"hidden\" name=\"oref\" value=\""
			+ mCurrentCollection
			+ "\">");
		out.println("<input type=\"hidden\" name=\"value\" value=\"" + value + "\">");
		out.println("<input type=\"hidden\" name=\"action\" value=\"delete\">");
		out.println("<button type=\"submit\">Delete</button>");
		out.println("</form>");
	}

	/**
	 * Use only the key to print form to delete values
	 * from a (Map) collection.
	 */
	private void printDeleteArrayButton(String key) throws Exception {
		printFormCommonElements(false, false);
		out.println("<input type=\"hidden\" name=\"oref\" value=\"" + mCurrentCollection + "\">");
		out.println("<input type=\"hidden\" name=\"value\" value=\"" + key + "\">");
		out.println("<input type=\"hidden\" name=\"action\" value=\"delete\">");
		out.println("<button type=\"submit\">Delete</button>");
		out.println("</form>");
	}

	/**
	 * Prints the add form for a collection; the element class name chooses among three inputs.
	 */
	private void printAddForm(String oref, String className, boolean hasKey) throws Exception
	{
		CacheClass cc = null;

		if (className != null) {
			cc = getCacheClass(className);
		}

		// New non-persistent elements are added without saving, so the form returns to the page
		// with saving off.
		if (className != null && !isPersistent(cc)) {
			printFormCommonElements(true, false);
		} else {
			printFormCommonElements(false, false);
		}

		out.println("<input type=\"hidden\" name=\"oref\" value=\"" + oref + "\">");
		out.println("<input type=\"hidden\" name=\"action\" value=\"add\">");

		if (hasKey) {
			out.println("<input type=\"text\" size=\"8\" name = \"key\">");
		}

		// No element class, as for collections of data types, means free text entry.
		if (className == null) {
			out.println("<input type=\"text\" size=\"12\" name = \"value\">");

		} else if (isPersistent(cc)) {

			// If element is Persistent we send back the elementtype along
			// with the table and column names and a select list of values.

			String propName = ObjectTagSupport.getDisplayName(cc);
			ListTag tag = getListTag(className, propName);
			tag.setName("value");

			out.println("<input type=\"hidden\" name=\"elementtype\" value=\"persistent\">");
			out.println("<input type=\"hidden\" name=\"tablename\" value=\""   + className + "\">");
			out.println("<input type=\"hidden\" name=\"columnname\" value=\"" + propName  + "\">");

			tag.writeList("None");

		} else {

			// Otherwise send the element as a serial object using a new
			// instance of its class.

			RegisteredObject ro = (RegisteredObject) cc.newInstance("");
			String elemOref = storeObject(cc.getName(), ro);
			out.println("<input type=\"hidden\" name=\"elementtype\" value=\"serial\">");
			out.println("<input type=\"hidden\" name=\"value\" value=\"" + elemOref + "\">");
		}

		out.println("<button type=\"submit\">Add</button>");
		out.println("</form>");
	}

	private void printAddListButton(List v, String className) throws IOException {
		try {
			// Storing the list also sets mCurrentCollection, which the element delete buttons
			// printed later read.
			String oref = storeCollection(v);
			printAddForm(oref, className, false);

		} catch (Exception ex) {
			out.println("ERROR: " + ex.getMessage());
			ex.printStackTrace(System.out);
		}
	}

	private void printAddMapButton(Map map, String className) throws IOException
	{
		try {
			String oref = storeCollection(map);
			// Maps get an extra key input field.
			printAddForm(oref, className, true);

		} catch (Exception ex) {
			out.println("ERROR: " + ex.getMessage());
			ex.printStackTrace(System.out);
		}
	}

	private String storeCollection(Object o) throws JspException, CacheException {
		// Collections are stored under the class name "List"; handle objects then get keys such as
		// "List.<oref>", and others get a time-and-counter key.
		mCurrentCollection = storeObject("List", o);
		return mCurrentCollection;
	}

	private String storeObject(String className, Object o) throws JspException, CacheException {
		Object r = null;
		String oref;

		// An ObjectHandle gets a key made from its class name and oref; other objects get the
		// current time in milliseconds plus the shared counter, as in "1700_5".
		if (o instanceof ObjectHandle) {
			oref = className
				+ "."
				+ String.valueOf(((ObjectHandle)o).getOref());

		} else {
			oref = String.valueOf(System.currentTimeMillis()) + "_" + sOrefCounter.incrementAndGet();
		}

		DBHelper.storeInSession(pageContext, oref, o);

		// The "session." prefix marks the value as a session key.
		return "session." + oref;
	}

	/**
	 * Called for a field whose value is null: reference fields still get a reference cell, which
	 * in edit mode carries a change form, and all other fields get a plain null cell.
	 */
	public void handleNullObject(ObjectHandle parent, String name) throws IOException {
		int bom = 0;

		try {

			RegisteredObject ro = (RegisteredObject)parent;
			CacheClass cf = ro.getCacheClass().getField(name).getType();

			// Called before PERSISTENT is read in the next step.
			checkPersistentClass(ro.getDatabase());

			if (PERSISTENT.isAssignableFrom(cf)) {
				bom = COLLECTION_LIST;
			}

			if (bom != 0) {
				printReference(null, parent, name);
			} else {
				out.print("<td>" + null + "</td></tr>");
			}
		} catch (Exception e) {
			out.println("ERROR: " + e.getMessage());
			e.printStackTrace(System.out);
		}
	}

	/**
	 * @param o is of RegisteredObject type.
	 *
	 * @return <code>printUndentedRef</code>
	 */
	private boolean indentRegisteredObject(RegisteredObject o, ObjectHandle parent, String name) throws IOException {
		boolean ib = true;
		int bom = 0;

		if (o instanceof Persistent)
			bom = COLLECTION_LIST;

		try {
			if (bom != 0) {
				out.print("<td><table><tr><td>");

				String s = ObjectTagSupport.getDisplayName(o);
				out.print(s);

				out.println("</td><td>");

				// Only list elements get a delete button here, since map entries get theirs in
				// println.
				if (mEdit) {
					if (mInCollection == COLLECTION_LIST) {
						printDeleteListButton(o, s);
					}
				}

				out.print("</td></tr></table></td></tr>");

				ib = false;

			} else {
				out.print(
					"<td><table  CELLSPACING=2 CELLPADDING=2 border=\"1\">");
				out.println("<tr>");

			}
		} catch (Exception e) {
			out.println("ERROR: " + e.getMessage());
			e.printStackTrace(System.out);
			ib = false;
		}
		return ib;
	}

	/**
	 * @return <code>printUndentedRef</code>
	 */
	private boolean indentPersistentObject(Persistent p, ObjectHandle parent, String name)
			throws IOException
	{
		try {
			printReference(p, parent, name);

		} catch (Exception ex) {
			out.println("ERROR: " + ex.getMessage());
			ex.printStackTrace(System.out);
		}

		return false;
	}

	/**
	 * @return <code>printUndentedRef</code>
	 */
	public boolean indent(Object o, ObjectHandle parent, String name)
			throws IOException
	{
		boolean ib = true;

		if (o == null) {
			out.print("<td>" + o + "</td></tr>");
			return false;
		}

		// Inside a collection a registered object counts as an element; outside one only a
		// Persistent object is shown as a reference.
		if (mInCollection > 0 && o instanceof RegisteredObject) {
			// TODO add checking for ObjectHandle

			ib = indentRegisteredObject((RegisteredObject)o, parent, name);

		} else if (o instanceof Persistent) {
			// TODO add checking for ObjectHandle

			ib = indentPersistentObject((Persistent)o, parent, name);

		} else {
			// Non-Persistent objects and collections are dumped as nested tables.
			out.print(
				"<td><table  CELLSPACING=2 CELLPADDING=2 border=\"1\">");
			out.println("<tr>");

			// Opening an editable list or map prints its add form and marks that the following
			// elements belong to a collection.
			if (mEdit && o instanceof List) {
				CacheClass cc = getCollectionElementTypeName(o, parent, name);
				String className = cc == null ? null : cc.getName();
				printAddListButton((List) o, className);
				mInCollection = COLLECTION_LIST;

			} else if (mEdit && o instanceof Map) {
				CacheClass cc = getCollectionElementTypeName(o, parent, name);
				String className = cc == null ? null : cc.getName();
				printAddMapButton((Map) o, className);
				mInCollection = COLLECTION_ARRAY;
			}
		}

		return ib;
	}

	/**
	 * Closes the nested table opened by indent and leaves collection mode, so mInCollection is 0
	 * again after any nested collection.
	 */
	public void undent() throws IOException {
		mInCollection = 0;
		out.println("</tr>");
		out.println("</table></td></tr>");
	}

	public void printReference(
		ObjectHandle o,
		ObjectHandle parent,
		String name) throws IOException
	{
		// Only Persistent handles are rendered; anything else, null included, is marked with " ^".
		if (o instanceof Persistent) {
			Persistent p = (Persistent) o;

			try {

				printReference(p, parent, name);
				return;

			} catch (Exception ex) {
				out.println("ERROR: " + ex.getMessage());
				ex.printStackTrace(System.out);
			}
		}

		out.println (" ^");
	}

	/**
	 * In edit mode prints a form to change the reference; in view mode prints a link that dumps
	 * the referenced object.
	 */
	private void printReference(Persistent p, ObjectHandle parent, String field)
			throws Exception
	{
		RegisteredObject ro = (RegisteredObject) parent;
		CacheClass cf;
		CacheField cr = ro.getCacheClass().getField(field);

		if (mEdit) {
			// For a collection field the element type names the class, otherwise the field's own
			// type does.
			String className = cr.getElementTypeName();

			if (className == null) {
				cf = cr.getType();
			} else {
				cf = parent.getDatabase().getCacheClass(className);
			}

			CacheField cm = ObjectTagSupport.getDisplayNameField(cf);
			String tm = ObjectTagSupport.getDisplayName(cf);

			String pm;

			// The selected value is "None" for a null reference, else the display name value, else
			// the id.
			if (p == null) {
				pm = "None";
			} else if (cm != null) {
				pm = cm.get(p).toString();
			} else {
				pm = p.getId().toString();
			}

			printObjectChangeForm((RegisteredObject)parent, tm, pm, cf.getName(), field);

		} else {
			if (p == null) {
				out.println("<td>" + null + "</td></tr>");
				return;
			}

			cf = p.getCacheClass();

			CacheField cm = ObjectTagSupport.getDisplayNameField(cf);
			String s = null;

			if (cm != null) {
				// With no display field the link text is the class and id, such as "<Person>[7]",
				// and the link is the current page's URI with "?classname=Person&id=7".
				s = cm.get(p).toString() + "[ID=" + p.getId() + ']';

			} else {
				s = '<' + cf.getName() + ">[" + p.getId() + ']';
			}

			String oref = DBHelper.getURI(pageContext);

			String url =
				oref
				+ "?classname="
				+ cf.getName()
				+ "&"
				+ "id="
				+ p.getId();

			out.println("<td><a href=\"" + url + "\">" + s + "</a></td></tr>");
		}
	}

	/**
	 * Prints a form to change the referenced object and a form to create a new one.
	 */
	private void printObjectChangeForm(
		RegisteredObject p,
		String columnName,
		String value,
		String className,
		String field)
			throws Exception
	{
		ListTag tag = getListTag(className, columnName);
		tag.setName(field);

		out.print("<td>");

		printFormCommonElements(false, false);

		out.println("<input type=\"hidden\" name=\"orefclass\" value=\""+ p.getCacheClass().getName() + "\">");

		out.println("<input type=\"hidden\" name=\"oref\" value=\"" + p.getOref() + "\">");
		out.println("<input type=\"hidden\" name=\"field\" value=\"" + field + "\">");
		out.println("<input type=\"hidden\" name=\"tablename\" value=\"" + className + "\">");
		out.println("<input type=\"hidden\" name=\"columnname\" value=\"" + columnName + "\">");

		tag.writeList(value);

		out.println("<button type=\"submit\">Change Value</button>");

		out.println("</form>");

		out.println (
			"<form action=\"" + getNewObjectURL () + "\" method=\"get\">");

		// The full current URL becomes the origin, so the new-object page can link back here.
		String o = DBHelper.getURL(pageContext);

		out.println(
			"<input type=\"hidden\" name=\"origin\" value=\""
				+ escapeHtml(o)
				+ "\">");

		out.println(
			"<input type=\"hidden\" name=\"origintext\" value=\"Back to original object\">");

		out.println(
			"<input type=\"hidden\" name=\"classname\" value=\""
			+ className
			+ "\">");

		out.println("<button type=\"submit\">New</button>");

		out.println("</form></td></tr>");
	}

	private CacheClass getCollectionElementTypeName(Object o, ObjectHandle parent, String name)
			throws IOException
	{
		try {
			if (o instanceof ArrayOfDataTypes || o instanceof ListOfDataTypes)
				return null;

			if (!(o instanceof ArrayOfObjects) && !(o instanceof ListOfObjects))
				throw new Exception("Unsupported collection type.");

			RegisteredObject ro = (RegisteredObject)parent;
			CacheField rf = ro.getCacheClass().getField(name);
			String typeName = rf.getElementTypeName();

			// Object collections take their element class from the owning field's element type
			// name.
			return parent.getDatabase().getCacheClass(typeName);

		} catch (Exception ex) {
			out.println("ERROR: " + ex.getMessage());
			ex.printStackTrace(System.out);
		}

		return null;
	}

}

	/**
	 * Builds a ListTag bound to this page that lists the values of a class's property; the name
	 * defaults to the column, and callers override it with the form field name.
	 */
	private ListTag getListTag(String className, String columnName) throws Exception {
		ListTag tag = new ListTag();
		tag.setParent(this);
		tag.setPageContext(pageContext);
		tag.setTable(className);
		tag.setProperty(columnName);
		tag.setName(columnName);

		return tag;
	}

}
