/*
 * JSP tag that makes a database connection available to the page and keeps it in the session.
 * doStartTag reuses a connection already stored in the session, or opens one at once. doEndTag
 * opens one if none is held yet and writes it back to the session. The URL comes from the host,
 * port and namespace attributes. Unless autoload is false, a CacheClassLoader is attached using
 * the class and scratch directories, which default to folders under the application's WEB-INF.
 */
package com.selberix.jsp;

import com.selberix.cache.CacheClassLoader;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.Database;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ConnectTag extends TagSupport
{

	/**
	 * Connection for the current use of the tag; doStartTag clears it so a value left from an
	 * earlier use of this instance is not carried over.
	 */
	private Database mDB;

	public ConnectTag()
	{
		mDB = null;
	}

	public int doEndTag() throws JspException
	{
		try
		{
			// Covers the case where retrieveConnector returned early because pageContext was null,
			// which leaves mDB unset.
			ifConnect();
		}
		catch(Exception ex)
		{
			throw new JspException("Exception during connection: \n" + ex.toString(), ex);
		}
		storeConnector();
		return EVAL_PAGE;
	}	// end of doEndTag()

	public int doStartTag() throws JspException
	{
		mDB = null;
		retrieveConnector();
		// 0 is SKIP_BODY, so the tag's body is never evaluated.
		return 0;
	}

	public void ifConnect() throws Exception
	{
		if(mDB == null)
		{
			reConnect();
		}
	}

	public void reConnect() throws Exception
	{
		mDB = CacheDatabase.getDatabase(getURL(), getUser(), getPassword());
		// The loader receives the new connection, so it can only be built after getDatabase
		// returns; an autoload value other than true skips it.
		if(mUseCustomClassLoader)
		{
			CacheClassLoader loader = new CacheClassLoader(this.getClass().getClassLoader(), 
					getClassdir(), getScratchdir(), mDB);
			mDB.setClassLoader( loader );
		}
		
	}	// end of reConnect()

	protected void storeConnector() throws JspException
	{
		DBHelper.setDBConnectionInSession( pageContext, mDB );
	}	// end of storeConnector()
	
	protected void retrieveConnector() throws JspException
	{
		if(mDB != null)		// already retrieved and probably initialized
		{
			return;
		}
		if(pageContext == null)
		{
			if(DBHelper.getDefaultDebugLevel() > 0)
			{
				System.out.println("Can not create connector: Page context is null");
			}
			return;
		}
		
		// A connection stored earlier in this session is reused; a new one is opened only when
		// none is found.
		mDB = DBHelper.getDBConnectionFromSession( pageContext );
		if(mDB == null)
		{		
// try to connect
			try { reConnect(); } 
			catch( Exception ex )
			{ 
				ex.printStackTrace();
				throw new JspException( ex ); }
		}
	}	// end of retrieveConnector()


	public String getURL()
	{
		return PROTOCOL + "://" + mHost + ':' + mPort + '/' + mNamespace;
	}

	private String mUser;

	public String getUser() { return mUser; }
	public void setUser(String s) { mUser = s; }

	private String mPassword;

	public String getPassword() { return mPassword; }
	public void setPassword(String s) { mPassword = s; }

	private String mNamespace;

	public String getNamespace() { return mNamespace; }
	public void setNamespace(String s) { mNamespace = s; }

	private int mPort = 1972;

	public String getPort() { return String.valueOf(mPort); }
	public void setPort(String s) { mPort = Integer.parseInt(s); }

	private String mHost = "localhost";

	public String getHost() { return mHost; }
	public void setHost(String s) { mHost = s; }

	private boolean mUseCustomClassLoader = true;

	public String getAutoload() { return String.valueOf(mUseCustomClassLoader); }

	/**
	 * Boolean.valueOf gives true only for "true" in any letter case; any other text, or null,
	 * turns the class loader off.
	 */
	public void setAutoload(String s) { mUseCustomClassLoader = Boolean.valueOf(s); }

	private String mScratchDir = null;

	public String getScratchdir() 
	{ 
		if(mScratchDir != null)
		{
			return mScratchDir;
		}
		return getWebInfDir() + File.separator + "src" ; 
	}	// end of getScratchdir()
	
	public void setScratchdir(String s) { mScratchDir = s; }


	private String mClassDir = null;

	public String getClassdir() 
	{ 
		if(mClassDir != null)
		{
			return mClassDir;
		}
		return getWebInfDir() + File.separator + "classes" ; 
	}	// end of getClassdir()

	public void setClassdir(String s) { mClassDir = s; }

	private String getWebInfDir()
	{
		HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
		
		String contextPath = req.getContextPath();
		// getRealPath("") is the application's root directory on disk, so the directory defaults
		// need pageContext to be set.
		String path = pageContext.getServletContext().getRealPath("");
		return path + File.separator + "WEB-INF";
	}	// end of getWebInfDir()
	

	private static final String PROTOCOL = "jdbc:Cache";
}
