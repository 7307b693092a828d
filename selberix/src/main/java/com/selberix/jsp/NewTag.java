/*
 * Creates a new, unsaved object of the requested class, keeps it in the HTTP session and renders
 * it as an editable form. The constructor turns editing on and saving off. doEndTag fills the
 * class name and id from the request, then calls newObjectForm. newObject creates the instance and
 * stores it in the session. It also rewrites the tag id to a session-prefixed key, which
 * ObjectTagSupport.openObject resolves later. getEditURL builds a link carrying that id.
 */
package com.selberix.jsp;

import com.selberix.classes.Persistent;
import com.selberix.objects.CacheException;
import com.selberix.objects.ObjectDump;
import com.selberix.objects.reflect.CacheClass;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class NewTag extends DumpTag {

    String editURL;

    public NewTag() {
        super();
        setEdit(true);
        setSave(false);
        editURL = "view.jsp";
    }

    public void setEditURL(String url) {
        editURL = url;
    }

    /**
     * A CacheException is reported inside the page and the page continues. Any other exception is
     * printed and rethrown as a JspException.
     */
    public int doEndTag() throws JspException {
        try {
            setAttributesFromRequest();
            newObjectForm();
        } catch (CacheException ex) {
            JspWriter out = pageContext.getOut();
            try {
                out.println(ex.getMessage());
            } catch (IOException io) {}
            ex.printFullTrace(out);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new JspException("Exception dumping object", ex);
        }

        return EVAL_PAGE;
    }

    /**
     * beingDumped is assigned before the dump runs. The method is synchronized on this tag
     * instance.
     */
    private synchronized void newObjectForm() throws Exception {
        Persistent obj = newObject();

        beingDumped = obj;
        ObjectDump dump = new ObjectDump(obj);
        HtmlDumper dumper = new HtmlDumper();
        pageContext.getOut().println("<h2>Object Of Class: " + getClassname() + "</h2>");
        dump.dump(dumper);

        dumper.close();
    }

    /**
     * Builds the session key from the class name and the new object's oref, for example "Car.12",
     * and sets the id to "session.Car.12".
     */
    protected Persistent newObject() throws Exception {
        CacheClass cc = getCacheClass();
        Persistent obj = (Persistent) cc.newInstance("");
        String key = cc.getName() + '.' + (obj.getOref());
        setId(SESSION_ID_PREFIX + key);
        DBHelper.storeInSession(pageContext, key, obj);
        return obj;
    }

    /**
     * Example result: view.jsp?classname=Car&id=session.Car.12&edit=true&save=false, followed by
     * "&" and the origin reference when one exists.
     */
    public String getEditURL() {
        String st = editURL + "?classname=" + getClassname() + "&id=" + getId() + "&edit=true&save=false";

        String ref = getOriginRef();
        if (ref != null) {
            st += "&" + ref;
        }
        return st;
    }
}
