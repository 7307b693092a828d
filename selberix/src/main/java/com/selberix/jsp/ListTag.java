/*
 * Renders one column of a table as an HTML SELECT list when the tag ends, and can cache the
 * generated markup in a history frame. At the end tag, checkCache decides among three paths. The
 * markup may come from the frame that the runtime environment resolves for the page. It may be
 * rendered directly. Or it may be rendered into a pushed body buffer, stored under getName() and
 * then copied to the enclosing writer. writeList gets its query from createSQL and runs it through
 * executeQuery. createSQL reads the flags set by setProperty and checkIsRef. writeList then emits
 * markup through openTag, option and closeTag.
 */
package com.selberix.jsp;

import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;

import java.io.IOException;
import java.sql.ResultSet;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

public class ListTag extends TableSupportTag {

    /**
     * Outcome codes from checkCache. NO_CACHE means render straight to the page. FROM_CACHE means
     * the stored markup has already been written. TO_CACHE means a body buffer was pushed, and
     * doEndTag must pop it.
     */
    public final static int NO_CACHE   = 9101;
    public final static int FROM_CACHE = 9102;
    public final static int TO_CACHE   = 9103;

    private String  mProperty;
    private String  mCondition;
    private String  mExtratables;
    private boolean mMultiple;
    private int     mSize       = 0;
    private String  mId;
    private String  mTitle;
    private String  mName;

    /**
     * mIsID is set only by setProperty, when the property is "ID" in any letter case. mIsRef is
     * reset and recomputed by checkIsRef on every createSQL call.
     */
    protected boolean mIsID    = false;
    protected boolean mIsRef   = false;
    /**
     * When true, writeList appends a trailing "None" option after the rows.
     */
    protected boolean mNone    = true;
    protected boolean mForceSelection = false;
    /**
     * Zero or any negative value means writeList emits every row of the result.
     */
    private   int     mMaxItems = -1;
    /**
     * When false, checkCache returns NO_CACHE at once and no frame is consulted.
     */
    private   boolean mIsCachingEnabled = true;

    /**
     * The body is skipped; all output is produced in doEndTag.
     */
    public int doStartTag() throws JspException {
        return SKIP_BODY;
    }

    /**
     * The order matters to doEndTag. A cached hit is written and flushed here, so the caller just
     * returns. A miss pushes a body, so that everything writeList prints is buffered until
     * doEndTag pops it. A missing frame or disabled caching leaves the writer untouched.
     */
    protected int checkCache() throws JspException {
        if (! isCachingEnabled()) {
            return NO_CACHE;
        }
        RuntimeEnvironment rte = getRuntimeEnvironment();
        HistoryFrame frame = rte.getHistoryFrame(rte.getHistoryFrame(pageContext));
        if (frame == null) {
            return NO_CACHE;
        } else {
            String text = (String)frame.get(getName());
            if (text != null) {
                JspWriter out = pageContext.getOut();
                try {
                    out.println(text);
                    out.flush();
                } catch (IOException ex) {
                    throw new JspException(ex);
                }
                return FROM_CACHE;
            } else {
                // After pushBody, pageContext.getOut() returns a BodyContent until popBody, which
                // the cast in doEndTag depends on.
                pageContext.pushBody();
                return TO_CACHE;
            }
        }
    }

    /**
     * Assumes a frame exists. That holds when it is called after checkCache returned TO_CACHE,
     * because that result needs a non-null frame; a null frame here would throw
     * NullPointerException.
     */
    private void putInCache(String text) throws JspException {
        RuntimeEnvironment rte = getRuntimeEnvironment();
        final HistoryFrame frame = rte.getHistoryFrame(rte.getHistoryFrame(pageContext));
        frame.put(getName(), text);
    }

    public int doEndTag() throws JspException {
        int cacheLevel = checkCache();
        if (cacheLevel == FROM_CACHE) {
            return EVAL_PAGE;
        }
        try {
            // A null default value means no row is preselected by value; only mForceSelection can
            // select the first row.
            writeList(null);
        } catch ( Exception ex ) {
            if (ex instanceof CacheException) {
                ((CacheException)ex).printFullTrace(System.err);
            } else {
                ex.printStackTrace();
            }
            throw new JspException("Exception during connection: \n" + ex.toString(), ex);
        } finally {
            // The finally block also runs when writeList threw, so the pushed body is always
            // popped. Whatever was buffered up to that point is stored and written before the
            // JspException propagates.
            if (cacheLevel == TO_CACHE) {
                // The buffer must be read before popBody, because afterwards getOut() returns the
                // enclosing writer.
                String text = ((BodyContent)pageContext.getOut()).getString();
                putInCache(text);
                JspWriter out = pageContext.popBody();
                try {
                    out.println(text);
                } catch (IOException ioe) {
                    System.out.println("Failed to print to output:");
                    System.out.println(text);
                    throw new JspException(ioe);
                }
            }
        }
        return EVAL_PAGE;
    }

    /**
     * Builds one of three queries. Literal property Color: SELECT DISTINCT Color FROM t ORDER BY
     * Color. ID: SELECT DISTINCT ID, <display field> FROM t ORDER BY ID. Reference Owner whose
     * display name resolves to Person.Name: SELECT DISTINCT Owner, Person.Name FROM t, Person
     * WHERE Owner=Person.ID ORDER BY Person.Name. Here t is whatever getTable(rte) returns.
     */
    protected String createSQL(RuntimeEnvironment rte) throws Exception {
        String property = getProperty();
        checkIsRef(getRealTable(), property);
        String SQL = "SELECT DISTINCT " + property;
        String crossTable = null;
        String orderBy = property;
        if (mIsID) {
            String dispName = ObjectTagSupport.getDisplayName(getRealTable(), pageContext);
            SQL += ", " + dispName;
        } else if (mIsRef) {
            String dispName = ObjectTagSupport.getDisplayName(getRealTable(), property, pageContext);
            SQL += ", " + dispName;
            // The display name is "ID" when the property is not found. It has no dot, so no join
            // is added, but the list is still ordered by it.
            int point = dispName.lastIndexOf('.');
            // A dot at position 0 leaves crossTable null, because there would be no table name
            // before it.
            if (point > 0) {
                crossTable = dispName.substring(0, point);
            }
            orderBy = dispName;
        }

        if (crossTable == null) {
            SQL   = SQL + " FROM " + getTable(rte) + " ORDER BY " + orderBy;
        } else {
            SQL   = SQL + " FROM " + getTable(rte) + ", " + crossTable + " WHERE "
                   + property + '=' + crossTable + ".ID" + " ORDER BY " + orderBy;
        }

        if (DBHelper.getDebugLevel(pageContext) > 0) {
            System.out.println("SQL: " + SQL);
        }

        return SQL;
    }

    /**
     * no_values adds the disabled attribute. size is written only when positive, and name is
     * always written from getName().
     */
    protected void openTag(JspWriter out, boolean no_values) throws Exception {
        out.print("<SELECT");
        if (mMultiple) {
            out.print(" multiple ");
        }
        if (no_values) {
            out.print(" disabled ");
        }
        if (mSize > 0) {
            out.print(" size = \"" + mSize + "\" ");
        }
        out.print(" name = \"" + getName() + "\" ");
        if (mTitle != null) {
            out.print(" title = \"" + mTitle + "\" ");
        }
        if (mId != null) {
            out.print(" id = \"" + mId + "\" ");
        }
        out.println('>');
    }

    protected void closeTag(JspWriter out) throws Exception {
        out.println("</SELECT>");
    }

    /**
     * A null value omits the value attribute. Under HTML rules the browser then submits the option
     * text, so the "None" option submits "None".
     */
    protected void option(JspWriter out, String value, String content, boolean selected) throws Exception {
        out.print("<OPTION");
        if (selected) {
            out.print(" selected");
        }
        if (value != null) {
            out.print(" value = \"" + escapeHtml(value) + "\"");
        }
        out.println(">" + escapeHtml(content) + "</OPTION>");
    }

    /**
     * Replaces the five HTML-special characters and copies all other characters unchanged; for
     * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null comes back as null, which string
     * concatenation in option prints as "null".
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':  sb.append("&amp;");  break;
                case '<':  sb.append("&lt;");   break;
                case '>':  sb.append("&gt;");   break;
                case '"':  sb.append("&quot;"); break;
                case '\'': sb.append("&#39;");  break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * mIsRef ends true only when the property is not ID and isLiteralProperty reports that it is
     * not literal.
     */
    protected void checkIsRef(String table, String property) throws Exception {
        mIsRef = false;
        if ((! mIsID) &&
            (! ObjectTagSupport.isLiteralProperty(table, property, pageContext))) {
            mIsRef = true;
        }
    }

    /**
     * When there are no rows, writes a disabled list holding a single "No Values!" option.
     * Otherwise the do-while consumes the row already fetched by the first next(). The limit is
     * tested before advancing: with mMaxItems 3, i reaches 3 after the third option, so the loop
     * stops without reading a fourth row.
     */
    protected void writeList(String defaultValue) throws Exception {
        RuntimeEnvironment rte = getRuntimeEnvironment();
        Database db = rte.getDBConnection();
        CacheQuery query = new CacheQuery(db, createSQL(rte));
        ResultSet rs = executeQuery(query);

        JspWriter out = pageContext.getOut();
        if (! rs.next()) {
            openTag(out, true);
            option(out, null, "No Values!", false);
            closeTag(out);
            return;
        }

        openTag(out, false);
        int i = 0;
        do {
            String value     = rs.getString(1);
            String text      = getOptionContent(rs, value);
            boolean selected = (defaultValue != null ? defaultValue.equals(value) : false);
            // Forced selection applies only to the first row, and only when no default value was
            // given.
            if (i++ == 0 && defaultValue == null && mForceSelection) {
                selected = true;
            }
            option(out, value, text, selected);
        } while ((mMaxItems <= 0 || i < mMaxItems) && rs.next());
        rs.close();

        if (mNone) {
            String none = "None";
            // The "None" option is preselected only when the default value is the literal string
            // "None".
            option(out, null, none, (defaultValue != null ? defaultValue.equals(none) : false));
        }

        closeTag(out);
    }

    /**
     * A second column exists only in ID or reference queries; for a literal property, the value
     * itself is shown.
     */
    protected String getOptionContent(ResultSet rs, String value) throws Exception {
        if ((! mIsID) && (! mIsRef)) {
            return value;
        }
        return rs.getString(2);
    }

    /**
     * The elapsed time is computed and printed in milliseconds, and only when the debug level is
     * above zero.
     */
    protected ResultSet executeQuery(CacheQuery query) throws Exception {
        long now  = System.currentTimeMillis();
        ResultSet result = query.execute();
        if (DBHelper.getDebugLevel(pageContext) > 0) {
            now  = System.currentTimeMillis() - now;
            System.out.println("Execution time = " + now);
        }
        return result;
    }

    public String getProperty() {
        return mProperty;
    }

    /**
     * Throws NullPointerException on a null property. It also recomputes mIsID, so the property
     * must be set before createSQL runs.
     */
    public void setProperty(String property) {
        mProperty = property;
        mIsID = mProperty.equalsIgnoreCase("ID");
    }

    public String getMultiple() {
        return String.valueOf(mMultiple);
    }

    public void setMultiple(String multiple) {
        setMultiple(Boolean.valueOf(multiple).booleanValue());
    }

    public void setMultiple(boolean multiple) {
        mMultiple = multiple;
    }

    public String getSize() {
        return String.valueOf(mSize);
    }

    /**
     * A value that is not numeric makes Integer.parseInt throw NumberFormatException.
     */
    public void setSize(String value) {
        setSize(Integer.parseInt(value));
    }

    public void setSize(int size) {
        mSize = size;
    }

    /**
     * Without an explicit name, the default is getTable() plus "." plus the property, for example
     * "Car.Color". The same string is the select's name and the cache key in the history frame.
     */
    public String getName() throws JspException {
        String name = mName;
        if (name == null) {
            name = getTable() + "." + getProperty();
        }
        return name;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getNone() {
        return String.valueOf(mNone);
    }

    public void setNone(String none) {
        setNone(Boolean.valueOf(none).booleanValue());
    }

    public void setNone(boolean none) {
        mNone = none;
    }

    public String getForceselection() {
        return String.valueOf(mForceSelection);
    }

    public void setForceselection(String forceSelection) {
        mForceSelection = Boolean.valueOf(forceSelection).booleanValue();
    }

    public String getCondition() {
        return mCondition;
    }

    public void setCondition(String condition) {
        mCondition = condition;
    }

    public String getExtratables() {
        return mExtratables;
    }

    public void setExtratables(String extratables) {
        mExtratables = extratables;
    }

    public String getMaxitems() {
        return String.valueOf(mMaxItems);
    }

    /**
     * Parsed eagerly, so a value that is not numeric fails when the attribute is set.
     */
    public void setMaxitems(String maxitems) {
        mMaxItems = Integer.parseInt(maxitems);
    }

    public boolean isCachingEnabled() {
        return mIsCachingEnabled;
    }
}
