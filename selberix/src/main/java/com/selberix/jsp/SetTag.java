/*
 * Edits one persistent object from a JSP page when the end tag runs: it sets one field, or adds to
 * or removes from a collection kept in the session, then saves the object unless told not to and
 * prints an HTML status line with a Continue link. Target and action come from tag attributes
 * first and from request parameters second. The four fields hold one request's target and are
 * reset after every use, so a reused tag instance never carries values into the next request.
 */
package com.selberix.jsp;

import com.selberix.classes.CharacterStream;
import com.selberix.classes.ObjectHandle;
import com.selberix.classes.Persistent;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class SetTag extends ObjectTagSupport
{
  private String mPropName;
  /**
   * mOref is either a decimal oref or a "session.<name>" key naming an object kept in the session.
   */
  private String mOref, mOrefclass;
  /**
   * Defaults to "set"; an "action" request parameter replaces it.
   */
  private String mAction;

  /**
   * Creates new <code>SetTag</code>
   */
  public SetTag()
  {
    super();
    setSetTagInitialState();
  }

  public void releaseRequestAttributes()
  {
    // Clears this tag's own state before the superclass clears its state, so a pooled instance
    // starts its next use from the defaults.
    setSetTagInitialState();
    super.releaseRequestAttributes();
  }

  private final void setSetTagInitialState()
  {
    mAction = "set";
    mPropName = null;
    mOref = null;
    mOrefclass = null;
  }

  /**
   * Returns field name.
   */
  public String getField()
  {
    return mPropName;
  }

  /**
   * Sets name of the field to be set.
   */
  public void setField(String value)
  {
    mPropName = value;
  }

  /**
   * Returns oref value of the object being edited.
   */
  public String getOref()
  {
    return mOref;
  }

  /**
   * Sets oref value of the object being edited.
   */
  public void setOref(String value)
  {
    mOref = value;
  }

  /**
   * Returns orefclass value of the object being edited.
   */
  public String getOrefclass()
  {
    return mOrefclass;
  }

  /**
   * Sets orefclass value of the object being edited.
   */
  public void setOrefclass(String value)
  {
    mOrefclass = value;
  }

  public int doStartTag() throws JspException
  {
    // Body is skipped; all work happens in doEndTag
    return SKIP_BODY;
  }

  public int doEndTag() throws JspException
  {
    try {
      // Attributes are applied before the parameter fallbacks below, so an attribute always wins
      // over the matching request parameter, while a present "action" parameter always overrides.
      setAttributesFromRequest();
      if (mPropName == null)
        mPropName = DBHelper.getRequestParameter(pageContext, "field");
      if (mOref == null)
        mOref = DBHelper.getRequestParameter(pageContext, "oref");
      if (mOrefclass == null)
        mOrefclass = DBHelper.getRequestParameter(pageContext, "orefclass");
      String value = DBHelper.getRequestParameter(pageContext, "action");
      if (value != null)
        mAction = value;

      editProperty();
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new JspException("Exception setting field " + mPropName + ": " + e.getMessage(), e);
    }
    finally {
      // Runs even when editing fails, so a failed request still leaves the tag reset.
      releaseRequestAttributes();
    }
    return EVAL_PAGE;
  }

  private void editProperty() throws Exception
  {
    JspWriter out = pageContext.getOut();
    boolean updated = false;
    // With no oref nothing is edited, but the save step below still runs.
    if (mOref != null) {
      // A "set" action without a field name matches none of the branches and only logs that no
      // action was given.
      if (mPropName != null && mAction.equals("set")) {
        setPropertyValue();
        updated = true;
      }
      else if (mAction.equals("add")) {
        updated = addToCollection();
      }
      else if (mAction.equals("delete")) {
        updated = deleteFromCollection();
      }
      else
        System.out.println("No action specified");
    }
    String sv;
    boolean saved;
    sv = DBHelper.getRequestParameter(pageContext, "save");
    // Saving is the default: a missing "save" parameter saves, "true" in any case saves, and any
    // other value such as "no" skips the save.
    if(sv == null || (saved = Boolean.valueOf(sv).booleanValue())) {
      saveObject();
      saved = true;
    }
    else
      saved = false;
    if (updated) {
      out.print("<h2> Object " + getClassname() + '[' + getId() + ']' + " updated ");
      if (saved) {
        out.println("and saved</h2>");
      }
      else {
        out.println("but NOT saved</h2>");
      }
    }
    else if (saved)
      out.println("Object " + getClassname() + '[' + getId() + ']' +
                  " saved</h2>");
    else
      out.println("Nothing has been done!</h2>");
    String url = DBHelper.getRequestParameter(pageContext, "url");
    // The return URL is HTML-escaped before it goes into the link.
    out.println("<a href=\"" + DumpTag.escapeHtml(url) + "\">Continue</a>");
  }


  private boolean addToCollection() throws Exception
  {
    // l is 8, the length of "session."; the first 8 characters of mOref are cut off without
    // checking them, so "session.cart" gives the session name "cart".
    int l = "session.".length();
    String name = mOref.substring(l);
    Object collection = DBHelper.retrieveFromSession(pageContext, name);
    Object elem = DBHelper.getRequestParameter(pageContext, "value");
    String type = DBHelper.getRequestParameter(pageContext, "elementtype");
    // "persistent" turns the value into a database object, "serial" treats it as another
    // "session." key, and any other type adds the raw string.
    if ("persistent".equals(type)) {
      elem = getObjectValue(DBHelper.getRTEnvironment(pageContext).getDBConnection(), (String)elem);
    }
    else if ("serial".equals(type)) {
      name = ((String)elem).substring(l);
      elem = DBHelper.retrieveFromSession(pageContext, name);
    }
    if (collection instanceof List) {
      return ((List) collection).add(elem);
    }
    else if (collection instanceof Map) {
      Map arr = (Map)collection;
      String key = DBHelper.getRequestParameter(pageContext, "key");
      if (key != null && key.length() > 0) {
        // Map.put returns the previous value, so the result is true only when the mapping changed:
        // putting "a" over "a" returns false.
        Object o = arr.put(key, elem);
        if (elem == null) {
          return o == null ? false : true;
        }
        else {
          return ! elem.equals(o);
        }
      }
      else {
        pageContext.getOut().println("<b>Can not add an element to array without key</b><br>");
      }
    }
    else {
      throw new JspException("Invalid collection type: " + collection.getClass().getName());
    }
    return false;
  }

  private void setPropertyValue() throws Exception
  {
    JspWriter out = pageContext.getOut();
    RuntimeEnvironment runtime = DBHelper.getRTEnvironment(pageContext);
    Database db = runtime.getDBConnection();
    // The field is looked up in the class metadata for orefclass, not in the open object.
    CacheField field = db.getCacheClass(mOrefclass).getField(mPropName);
    if (field == null) {
      out.println("<h2> ERROR: No such field " + DumpTag.escapeHtml(mPropName) + " in class " +
                  DumpTag.escapeHtml(getClassname()) + "</h2>");
      return;
    }
    // The new value is read from the request parameter that has the same name as the field.
    String fieldvalue = DBHelper.getRequestParameter(pageContext, mPropName);
    if (fieldvalue == null) {
      out.println("<h2> ERROR: Value for field " + mPropName +
                  " is not defined" + "</h2>");
      return;
    }
    int orefLocal;
    // A "session." oref names an ObjectHandle in the session, whose oref is used; any other value
    // must parse as an int, or the NumberFormatException becomes a JspException in doEndTag.
    if (mOref.startsWith("session.")) {
      String value = mOref.substring("session.".length());
      ObjectHandle oble = (ObjectHandle) DBHelper.retrieveFromSession(pageContext, value);
      orefLocal = oble.getOref();
    }
    else {
      orefLocal = Integer.parseInt(mOref);
    }
    // Literal fields take the string as is; persistent fields get the object the string resolves
    // to; stream fields have the text written into their existing stream; any other field gets a
    // session object.
    if (CacheModifier.isLiteral(field.getModifiers())) {
      field.set(orefLocal, fieldvalue);
    }
    else if (isPersistent(field.getType())) {
      field.set(orefLocal, getObjectValue(db, fieldvalue));
    }
    else if (isStream(field.getType())) {
      Object ch = field.get(orefLocal);
      if (ch instanceof CharacterStream) {
        ((CharacterStream)ch)._write(fieldvalue);
      }
      else {
        out.println("<h2> ERROR: setting fields of type " + ch.getClass().getName() +
                  " is not supported</h2>");
        return;
      }
    }
    else {
      String name = fieldvalue.substring("session.".length());
      field.set(orefLocal, DBHelper.retrieveFromSession(pageContext, name));
    }
  }

  private boolean deleteFromCollection() throws Exception
  {
    int l = "session.".length();
    String name = mOref.substring(l);
    Object collection = DBHelper.retrieveFromSession(pageContext, name);
    Object elem = DBHelper.getRequestParameter(pageContext, "value");
    System.out.println("Deleting " + elem + " from " + collection);
    String type = DBHelper.getRequestParameter(pageContext, "elementtype");

    if (collection instanceof List) {
      if ("persistent".equals(type)) {
        elem = getObjectValue(DBHelper.getRTEnvironment(pageContext).getDBConnection(), (String)elem);
      }
      // For lists, non-persistent elements are removed by the raw string, using
      // List.remove(Object), which reports whether an element was removed.
      return ((List) collection).remove(elem);
    }
    else if (collection instanceof Map) {
      // For maps, the "value" parameter is used as the key whatever the element type, and the
      // result is true only when a non-null value was removed.
      return ((Map) collection).remove(DBHelper.getRequestParameter(pageContext, "value")) != null;
    }
    else {
      throw new JspException("Invalid collection type: " + collection.getClass().getName());
    }
  }

  private Object getObjectValue(Database db, String value)
    throws Exception
  {
    String tableName = DBHelper.getRequestParameter(pageContext, "tablename");
    String columnName = DBHelper.getRequestParameter(pageContext, "columnname");
    Object ret = null;
    String listid;
    // A column named "ID" means the value is already the object id, so no query is run.
    if (columnName.equals("ID")) {
      listid = value;
    }
    else {
      String column = columnName;
      // Strips a qualifying prefix: with tableName "Sample" and columnName "SamplePerson.Name",
      // the table name leaves "Person.Name" and skipping past the first dot leaves "Name".
      if (column.startsWith(tableName)) {
        column = column.substring(tableName.length());
        column = column.substring(column.indexOf('.') + 1); // Skip class name
      }
      // The column name is put into the SQL text only after the runtime confirms it is a property
      // of the table.
      if (column.startsWith(tableName) ||
          !DBHelper.getRTEnvironment(pageContext).validateProperty(tableName, column)) {
        throw new JspException("No such column " + columnName + " in table " + tableName);
      }
      String sql = "SELECT ID FROM " + tableName + " WHERE " +
                    column + "=?";
      System.out.println("SQL: " + sql);
      // The looked-up value is bound as a parameter
      PreparedStatement q = db.prepareStatement(sql);
      q.setString(1, value);
      ResultSet rs = q.executeQuery();
      // Only the first matching row is used; no match makes the caller receive null.
      if (rs.next()) {
        listid = rs.getString(1);
      }
      else
        return null;

    }
    // Opens the object of the table's class by the id found above.
    ret = db.getCacheClass(tableName).openObject(new Id(listid));
    System.out.println("Found object: " + value + " -> ID["+listid+"]: "+ret);
    return ret;
  }

  private void saveObject() throws Exception
  {
    Persistent p = openObject();
    p.save();
    // Stores the saved object's id so the status message in editProperty reports the id after the
    // save.
    setId(p.getId().toString());
  }
}
