/*
 * Base for tags that name a persistent object by class name and id, and fetch it either from the
 * database or from the HTTP session. mId and mClassName are filled by the setters or by
 * setAttributesFromRequest, and cleared by releaseRequestAttributes. Static helpers read class
 * metadata to pick display fields, classify properties as literal or reference, and build
 * qualified column names for list queries. PERSISTENT and STREAM are class descriptors, looked up
 * on first use and shared by all instances.
 */
package com.selberix.jsp;

import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.classes.SerialStream;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The ObjectTagSupport class contains common functionality needed by the
 * Dump and List tag classes.  This superclass simply provides a way to get the
 * required information from the request objects as well as the ability
 * to open and retrieve objects from our cache connection.
 */

public class ObjectTagSupport extends TagSupport {

    /**
     * An id starting with this prefix is a session key, not a database id; openObject strips the
     * prefix before the session lookup.
     */
    protected static final String SESSION_ID_PREFIX = "session.";
    /**
     * Each is filled by its check method on first use and then reused for the life of the class.
     */
    protected static CacheClass PERSISTENT = null;
    protected static CacheClass STREAM     = null;

    private String mId;
    private String mClassName;

    /**
     * This method gives access to the ID variable
     * @return the tag's id
     */
    public String getId() {
        return mId;
    }

    /**
     * This method sets the id variable
     * @param Id the object id
     */
    public void setId(String Id) {
        mId = Id;
    }


    /**
     * This method gives access to the classname variable
     * @return the class name
     */
    public String getClassname() {
        return mClassName;
    }
    /**
     * This method sets the classname variable
     * @param aName the class name
     */
    public void setClassname(String aName) {
        mClassName = aName;
    }

    /**
     * mId must be set, otherwise startsWith throws NullPointerException. "session.Car.12" is
     * looked up in the session as "Car.12"; any other id is wrapped in Id and opened through the
     * class descriptor.
     */
    protected Persistent openObject() throws Exception {
        if (mId.startsWith(SESSION_ID_PREFIX)) {
            return fromSession();
        } else {
            return (Persistent) getCacheClass().openObject(new Id(mId));
        }
    }

    protected Persistent fromSession() throws Exception {
        String key = mId.substring(SESSION_ID_PREFIX.length());
        return (Persistent) DBHelper.retrieveFromSession(pageContext, key);
    }

    protected CacheClass getCacheClass() throws Exception {
        return getCacheClass(getClassname());
    }

    /**
     * Fetches the descriptor through the connection of the page's runtime environment on every
     * call.
     */
    protected CacheClass getCacheClass(String cName) throws Exception {
        RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
        Database db = rte.getDBConnection();
        return db.getCacheClass(cName);
    }

    /**
     * This method sets up the tag with the correct class name and id by reading
     * the information from the request parameters.  This way tags can be created
     * on the fly and passed the correct data through the query parameters and
     * not the tag itself.
     * @throws javax.servlet.jsp.JspException
     */
    protected void setAttributesFromRequest() throws JspException {
        // The class name is read first because the id parameter names depend on it. Ids are tried
        // as "<class>.ID", "<class>.id", "id", then "ID", and the first non-null value wins.
        // Values that are already set are kept.
        if (mClassName == null) {
            mClassName = DBHelper.getRequestParameter(pageContext, "classname");
        }
        if (mId == null) {
            mId = DBHelper.getRequestParameter(pageContext, mClassName + ".ID");
        }
        if (mId == null) {
            mId = DBHelper.getRequestParameter(pageContext, mClassName + ".id");
        }
        if (mId == null) {
            mId = DBHelper.getRequestParameter(pageContext, "id");
        }
        if (mId == null) {
            mId = DBHelper.getRequestParameter(pageContext, "ID");
        }
    }

    //looks up and caches the Persistent class descriptor
    protected static void checkPersistentClass(Database db) throws CacheException {
        if (PERSISTENT == null) {
            PERSISTENT = db.getCacheClass(Persistent.getCacheClassName());
        }
    }

    //looks up and caches the SerialStream class descriptor
    protected static void checkStreamClass(Database db) throws CacheException {
        if (STREAM == null) {
            STREAM = db.getCacheClass(SerialStream.getCacheClassName());
        }
    }

    /**
     * We try to find a meaningful display name for an object
     *
     * @param obj
     * @return The display name
     */
    protected static String getDisplayName(RegisteredObject obj) throws CacheException {
        // Falls back in order. First the display-name field's value. Then, for a Persistent,
        // "Car[ID=5]". Otherwise the object's own string form, as "Car[OREF=...]".
        if (obj == null) {
            return null;
        }
        CacheClass cc = obj.getCacheClass();
        CacheField field = getDisplayNameField(cc);
        Object result = null;
        if (field != null) {
            result = field.get(obj);
        }
        if (result != null) {
            return result.toString();
        }
        if (obj instanceof Persistent) {
            result = ((Persistent) obj).getId();
        }
        if (result != null) {
            return cc.getName() + "[ID=" + result.toString() + ']';
        }
        return cc.getName() + "[OREF=" + obj + ']';
    }

    /**
     * Returns a column name; "ID" when the class has none of the known display fields.
     */
    protected static String getDisplayName(CacheClass cc) throws CacheException {
        CacheField field = getDisplayNameField(cc);
        if (field == null) {
            return "ID";
        }
        return field.getName();
    }

    /**
     * Answers false only when the field exists and lacks the literal modifier. A table name with
     * an underscore after its first character is treated as literal without any lookup, and so is
     * a property that is not found.
     */
    protected static boolean isLiteralProperty(String table, String property, PageContext pageContext) throws JspException {

        if (table.indexOf('_') > 0) {
            return true;
        }

        RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
        Database db = rte.getDBConnection();
        try {
            CacheClass cc = db.getCacheClass(table);
            CacheField field = cc.getField(property);

            if (field == null) {
                return true;
            }
            int modifiers = field.getModifiers();
            if (CacheModifier.isLiteral(modifiers)) {
                return true;
            }

        } catch (CacheException ex) {
            throw new JspException("Can not determine property type" + property + " in table "
                                   + table + ": " + ex.getMessage(), ex);
        }
        return false;
    }

    /**
     * Returns "<type>.<display field>", for example "Person.Name" for an Owner property of type
     * Person. Returns plain "ID" when the property is not found.
     */
    protected static String getDisplayName(String table, String property, PageContext pageContext) throws JspException {
        RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
        Database db = rte.getDBConnection();
        try {
            CacheClass cc = db.getCacheClass(table);
            CacheField cf = cc.getField(property);
            if (cf == null) {
                return "ID";
            }
            cc = cf.getType();
            String fieldName = getDisplayName(cc);
            return cc.getName() + '.' + fieldName;
        } catch (CacheException ex) {
            throw new JspException("Can not determine display field for table "
                                   + table + " and property " + property + ": " + ex.getMessage(), ex);
        }
    }

    /**
     * Returns the class name of the property's type, or null when the property is not found.
     */
    protected static String getCrossTable(String table,
                                          String property,
                                          PageContext pageContext) throws JspException {
        RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
        Database db = rte.getDBConnection();
        try {
            CacheClass cc = db.getCacheClass(table);
            CacheField cf = cc.getField(property);
            if (cf == null) {
                return null;
            }
            return cf.getType().getName();
        } catch (CacheException ex) {
            throw new JspException("Can not determine cross table for table "
                                   + table + " and property " + property + ": " + ex.getMessage(), ex);
        }
    }

    protected static String getDisplayName(String table, PageContext pageContext) throws JspException {
        RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
        Database db = rte.getDBConnection();
        try {
            CacheClass cc = db.getCacheClass(table);
            return getDisplayName(cc);
        } catch (CacheException ex) {
            throw new JspException("Can not determine display field for table "
                                   + table + ": " + ex.getMessage(), ex);
        }
    }

    /**
     * Fixed precedence: DisplayName, Name, name, Code, code, Description, description, Value,
     * value. Returns null when none exists.
     */
    protected static CacheField getDisplayNameField(CacheClass cc) throws CacheException {
        CacheField field = cc.getField("DisplayName");
        if (field != null) {
            return field;
        }
        field = cc.getField("Name");
        if (field != null) {
            return field;
        }
        field = cc.getField("name");
        if (field != null) {
            return field;
        }
        field = cc.getField("Code");
        if (field != null) {
            return field;
        }
        field = cc.getField("code");
        if (field != null) {
            return field;
        }
        field = cc.getField("Description");
        if (field != null) {
            return field;
        }
        field = cc.getField("description");
        if (field != null) {
            return field;
        }
        field = cc.getField("Value");
        if (field != null) {
            return field;
        }
        field = cc.getField("value");
        return field;
    }

    /**
     * Any failure is printed to the page and to standard output, and the method then returns true.
     */
    protected boolean isPersistent(CacheClass cc) throws IOException {
        try {
            RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
            Database db = rte.getDBConnection();
            checkPersistentClass(db);
            return PERSISTENT.isAssignableFrom(cc);
        } catch (Exception e) {
            pageContext.getOut().println("ERROR: " + e.getMessage());
            e.printStackTrace(System.out);
        }
        return true;
    }

    /**
     * Like isPersistent: any failure is printed, and the class is then treated as a stream.
     */
    protected boolean isStream(CacheClass cc) throws IOException {
        try {
            RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
            Database db = rte.getDBConnection();
            checkStreamClass(db);
            return STREAM.isAssignableFrom(cc);
        } catch (Exception e) {
            pageContext.getOut().println("ERROR: " + e.getMessage());
            e.printStackTrace(System.out);
        }
        return true;
    }

    /**
     * Clears both values so the next setAttributesFromRequest reads fresh request parameters.
     */
    public void releaseRequestAttributes() {
        mId = null;
        mClassName = null;
    }
}
