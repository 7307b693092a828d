/*
 * Keeps per-session state for database-backed JSP pages: a numbered history of frames, named
 * contexts each with a root frame, cached table field lists and row counts, and the form
 * conditions pages recorded. The object is bound into an HTTP session, which supplies its ID and
 * debug level. The constructor registers the unnamed root context and history frame 0 before any
 * other call. Each registerView finds its parent through the current history frame, which a
 * request value can override, and stores the new frame under its ID. Root frames and their counts
 * are shared application-wide per page URI, and unbinding drops frame views and closes the
 * connection.
 */
package com.selberix.jsp;

import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public class RuntimeEnvironment implements HttpSessionBindingListener {

  /**
   * Suffix of the application-scope attribute that holds each page URI's root map.
   */
  private static final String ROOT_FRAME_NAME = "ROOT";

  private Database mDB;
  private PreparedStatement mTableInfo;
  /**
   * mHistoryFrame is the current history index, mMaxHistoryFrame the highest index set so far, and
   * a debug level above zero turns on console tracing.
   */
  private int        mHistoryFrame, mMaxHistoryFrame, mDebugLevel;
  /**
   * Indexed by frame ID and holding HistoryFrameWithContext entries; setSize pads skipped IDs with
   * null.
   */
  private Vector     mHistory;
  /**
   * Keyed by context name; the null key is the root context the constructor registers.
   */
  private Map        mContexts;

  /**
   * Table name to TableInfo, filled lazily by getTableInfo for this session only.
   */
  private Map     mTableCache = new HashMap();
  /** Child table conditions that this session's pages wrote into their forms */
  private Set     mPageConditions = new HashSet();
  /**
   * Set only in valueBound, so methods that read it need the object to be bound to a session
   * first.
   */
  private String  mID;

  public RuntimeEnvironment(PageContext ctx) throws JspException
  {
    mDB = null;
    mHistoryFrame = 0;
    mMaxHistoryFrame = 0;
    mHistory = new Vector();
    mContexts = new HashMap();
    // Create root context
    registerContext(ctx, null, null);
    // Create root history frame
    registerView(0, null, null, ctx);
  }

  public String getID() {
    return mID;
  }

  /**
   * Keeps at most the last 10 characters of the session ID, so a 16-character ID ending in
   * GHIJKLMNOP with ss "V" and frame 3 gives "V_GHIJKLMNOP_3".
   */
  public String mangleViewName(String ss, int frameID)
  {
    String id = getID();

    if (id.length() > 10) {
      id = id.substring(id.length()-10);
    }
    return ss + '_' + id + '_' + frameID;
  }

  public final void registerView(int frameID, String table, String context, PageContext ctx)
    throws JspException
  {
    // setSize grows the vector so set(frameID, ...) below cannot go out of range.
    if (frameID+1 > mHistory.size()) {
      mHistory.setSize(frameID+1);
    }
    HistoryFrame frame = null;
    HistoryFrame root;
    int          count = -1;

    if (frameID == 0) {
      // Root history frame
      frame = root = getRootFrame(ctx, context);
      // For the root frame the count may already come from the application-wide cache, so the SQL
      // count below runs only when it is still negative.
      count = root.getCount();
    } else {
      // Get relation root based on history if not specified
      HistoryFrameWithContext parent = (HistoryFrameWithContext)mHistory
              .get(getHistoryFrame(ctx));

      // The parent is the frame the request currently points at, and its context decides where the
      // child hangs.
      HistoryFrameContext rootCtx = parent.context;
      // Get actual context
      if (rootCtx.name != null && context != null && !context.equals(rootCtx.name))
        throw new JspException("Context " + context + " does not match parent context "
        + rootCtx.name);
      // An unnamed parent with a named context starts the child at that context's root; otherwise
      // the child inherits the parent's context name and hangs under the parent frame.
      if (rootCtx.name == null && context != null) {
        rootCtx = getContext(context);
        if (rootCtx == null)
          throw new JspException("Context " + context + " is not registered");
        root = rootCtx.root;
      }
      else {
        context = rootCtx.name;
        root = parent.frame;
      }

      // Create child frame...
      frame = HistoryFrame.createChild(frameID, table, root);

    }
    // Child frames start with count -1, so a child with a table is always counted by SQL here.
    if (table != null && count < 0) {
      count = this.getCountSQL(table);
      frame.setCount(count);
    }
    mHistory.set(frameID, new HistoryFrameWithContext(context, frame));
    setHistoryFrame(frameID, ctx);
  }

  private HistoryFrame getRootFrame(PageContext ctx, String context_name) throws JspException {
    String uri = DBHelper.getURI(ctx);
    // A page at "/app/list.jsp" uses the attribute "/app/list.jsp.ROOT", shared by every session
    // viewing that page.
    String attname = uri + "." + ROOT_FRAME_NAME;
    Map root = (Map) ctx.getAttribute(attname, PageContext.APPLICATION_SCOPE);
    if (root == null) {
      root = new HashMap();
      ctx.setAttribute(attname, root, PageContext.APPLICATION_SCOPE);
    }
    HistoryFrameContext rootCtx = getContext(context_name);
    if (rootCtx == null)
      throw new JspException("Context " + context_name + " is not registered");
    HistoryFrame ret = HistoryFrame.createRoot(root, rootCtx.table);
    if (rootCtx.table != null) {
      String tblName = rootCtx.table;
      // The count is cached in the shared map under "<table>.Count", so the SQL count runs once
      // per table for each page URI.
      Object cntObj = root.get(tblName + ".Count");
      int count;
      if (cntObj == null) {
        count = getCountSQL(rootCtx.table);
        root.put(tblName + ".Count", new Integer(count));
      }
      else {
        count = ((Integer)cntObj).intValue();
      }
      ret.setCount(count);
    }
    return ret;
  }

  public void registerContext(PageContext ctx, String name, String table) throws JspException
  {
    // Registering a name twice keeps the first context and its table.
    if (getContext(name) != null) return; // Already registered
    HistoryFrameContext rootCtx = new HistoryFrameContext(name, table);
    mContexts.put(name, rootCtx);
    // Initialize the root for context
    rootCtx.root = getRootFrame(ctx, name);
  }

  private HistoryFrameContext getContext(String ss) {
    return (HistoryFrameContext) mContexts.get(ss);
  }

  public HistoryFrame getHistoryFrame(int currentFrame) {
    return ((HistoryFrameWithContext)mHistory.get(currentFrame)).frame;
  }

  public int getHistoryFrame(PageContext ctx) throws JspException
  {
    // A negative value from the request leaves the stored frame unchanged; a non-negative one
    // replaces it.
    int h = DBHelper.getHistoryFromRequest(ctx);
    if (h >= 0) {
      if (mDebugLevel > 0)
        if (mHistoryFrame != h)
          System.out.println("History frame was set to " + h);
      mHistoryFrame = h;
    }
    return mHistoryFrame;
  }

  public void setHistoryFrame(int frame, PageContext ctx) throws JspException
  {
    if (frame > mMaxHistoryFrame) {
      mMaxHistoryFrame = frame;
    }
    mHistoryFrame = frame;
    // Writing the frame into the request lets later getHistoryFrame calls in the same request read
    // it back.
    DBHelper.setHistoryInRequest(ctx, frame);
  }

  public int getMaxHistoryFrame()
  {
    return mMaxHistoryFrame;
  }

  public void setMaxHistoryFrame(int frame)
  {
    mMaxHistoryFrame = frame;
  }

  public Database getDBConnection()
  {
    return mDB;
  }

  public void setDBConnection(Database db)
  {
    mDB = db;
  }

  public int getTableCount(String fullTableName) throws Exception
  {
    TableInfo tbl = getTableInfo(fullTableName);
    int count = tbl.getCount();
    // A count of -1 means not yet counted; the result is stored so later calls skip the query.
    if (count < 0) {
      count = getCountSQL(fullTableName);
      tbl.setCount(count);
    }
    return count;
  }

  public int getCountSQL(String fullTableName) throws JspException
  {
    try {
      // The table must have an ID column; rows sharing an ID count once.
      String sql = "SELECT COUNT(distinct ID) FROM " + fullTableName;
      if (mDebugLevel > 0)
        System.out.print("count: SQL: " + sql);
      CacheQuery query = new CacheQuery(mDB, sql);
      long millis = System.currentTimeMillis();
      ResultSet rs = query.execute();
      millis = System.currentTimeMillis() - millis;
      if (rs.next()) {
        int result = rs.getInt(1);
        if (mDebugLevel > 0) {
          System.out.println(" = " + result);
          System.out.println("Time spent: " + millis);
        }
        return result;
      }
    } catch (Exception e) {
      throw new JspException("Failed to count elements in table " + fullTableName, e);
    }
    // Reached only when the query returns no row.
    throw new JspException("No result counting records in " + fullTableName);
  }

  public boolean validateProperty(String tableName, String property) throws JspException
  {
    TableInfo tbl = getTableInfo(tableName);
    // With table "Sample.Person", the property "Sample.Person.Name" becomes ".Name" and then
    // "Name"; with no dot left, indexOf gives -1 and the whole remainder is kept.
    if (property.startsWith(tableName)) {
      property = property.substring(tableName.length());
      int i = property.indexOf('.');
      property = property.substring(i+1); // Skip class name
    }
    return tbl.hasProperty(property);
  }

  public String isChildTable(String tableName, String property)
    throws JspException
  {
    try {
      // A class field with child rows maps to a table named "<table>_<field>", for example
      // "Sample.Person_Addresses"; an empty field list from the catalog means no such table.
      if(mDB.getCacheClass(tableName).getField(property) == null) return null;
      else {
        property = tableName + '_' + property;
        TableInfo tbl = getTableInfo(property);

        return tbl.isEmpty() ? null : property;
      }
    }
    catch (CacheException ce) {
      // A catalog error is printed and treated as not a child table.
      System.out.println("Exception occured: " + ce.getMessage());
      return null;
    }

  }

  public void addPageCondition(String condition)
  {
    mPageConditions.add(condition);
  }

  public boolean isPageCondition(String condition)
  {
    return mPageConditions.contains(condition);
  }

  public boolean validateChildTableProperty(String parentProperty,
                                            String tableName,
                                            String property)
    throws JspException
  {
    TableInfo tbl = getTableInfo(tableName);
    // Only the part after the last dot is checked, so "Person.Home.City" checks "City"; a dot at
    // index 0 is left in place.
    int n = parentProperty.lastIndexOf('.');
    if (n > 0) parentProperty = parentProperty.substring(n+1);
    return tbl.hasProperty(parentProperty) &&
            tbl.hasProperty(property);
  }

  public TableInfo getTableInfo(String tableName) throws JspException
  {
    // A failed lookup is not cached, so the next call for the same table retries.
    TableInfo tbl = (TableInfo) mTableCache.get(tableName);
    if (tbl == null) {
      try {
        tbl = new TableInfo(tableName);
      }
      catch (Exception e) {
        System.out.println("Failed to get info for table " + tableName);
        e.printStackTrace();
        throw new JspException(e);
      }
      mTableCache.put(tableName, tbl);
    }
    return tbl;
  }

  /**
   * Non-static so it can share the outer prepared catalog statement and connection; a connection
   * must be set before the first table is looked up.
   */
  private class TableInfo
  {
    private Set mProperties;
    /**
     * -1 until a count is stored through setCount.
     */
    private int mCount;

    public TableInfo(String tableName) throws Exception
    {
      if (mTableInfo == null) {
        // Prepared once per session and reused for every table by rebinding its parameter.
        mTableInfo = mDB.prepareCall("{ call %Library.SQLCatalog_SQLFields ( ? ) }");
      }
      mTableInfo.setString(1, tableName);
      ResultSet rs = mTableInfo.executeQuery();
      mProperties = new HashSet();
      mCount = -1;
      while (rs.next()) {
        String propName = rs.getString("FIELD_NAME");
        mProperties.add(propName);
      }
      rs.close();
    }

    public boolean hasProperty(String property)
    {
      return mProperties.contains(property);
    }

    public boolean isEmpty()
    {
      return mProperties.isEmpty();
    }

    public int getCount()
    {
      return mCount;
    }

    protected void setCount(int count)
    {
      mCount = count;
    }

  }

  public void valueBound(HttpSessionBindingEvent httpSessionBindingEvent)
  {
    HttpSession s = httpSessionBindingEvent.getSession();
    mID = s.getId();
    mDebugLevel = DBHelper.getDebugLevel(s);
    if (mDebugLevel > 0) {
      System.out.println("Runtime environment bound to session " + mID);
    }
  }

  public void valueUnbound(HttpSessionBindingEvent httpSessionBindingEvent)
  {
    httpSessionBindingEvent.getSession();
    // Without a connection there are no views to drop, so nothing else is done.
    if (mDB == null) return;
    if (mDebugLevel > 0) {
      System.out.println("Unbinding environment from session " + mID);
    }
    try {
      // Walks from the newest frame down, dropping the view of each frame with a positive ID; any
      // exception ends the loop and skips the close, and is only printed.
      for (int fr = mHistory.size()-1; fr >= 0; fr--) {
        HistoryFrame frame = getHistoryFrame(fr);
        if (frame.getId() > 0)
          dropView(frame.getViewName());
      }
      mDB.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void dropView(String vName) throws Exception
  {
    if (mDebugLevel > 0)
      System.out.println("Dropping view " + vName);
    PreparedStatement ps = mDB.prepareStatement("DROP VIEW " + vName);
    ps.execute();
  }

  /**
   * Static holder pairing a context name and table with its root frame, set by registerContext.
   */
  private static class HistoryFrameContext {
    public String name, table;
    public HistoryFrame root;

    public HistoryFrameContext(String ctx, String table_name) {
      name = ctx;
      table = table_name;
    }
  }

  private class HistoryFrameWithContext {
    public HistoryFrame frame;
    public HistoryFrameContext context;
    /**
     * Looks up the context by name at creation, so an unregistered name leaves context null.
     */
    public HistoryFrameWithContext(String ctx_name, HistoryFrame frame_t) {
      frame = frame_t;
      context = getContext(ctx_name);
    }
  }

}
