/*
 * Wraps one CacheConnection taken from an XAConnection and turns each XA call into a single
 * sendXAMessage request that carries an operation constant and the Xid's text. A nonzero result
 * becomes an XAException naming that code, and any SQLException becomes a "Communication link
 * failure". start() records the Xid as current and maps it to the connection. commit, end, forget,
 * prepare and rollback then accept only that Xid, or any Xid if start() was never called on this
 * instance. Calls that send a message are first logged through the connection's log file when one
 * is set.
 */
package com.selberix.transaction.xa;

import com.selberix.jdbc.CacheConnection;

import java.sql.SQLException;
import java.util.HashMap;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class CacheXAResource
  implements XAResource
{
  protected XAConnection xacon;
  
  /**
   * Null when getConnection() threw or returned something that is not a CacheConnection, since the
   * cast failure is caught along with everything else.
   */
  private CacheConnection conn;
  
  /**
   * Null until the first start(); after that it holds the last Xid passed to start(), and no
   * method clears it.
   */
  private Xid currentXid;
  
  /**
   * Only stored and returned; no method here passes it to the server.
   */
  private int timeout;
  
  protected String user;
  
  protected String password;
  
  /**
   * Only start() writes it, keyed by Xid, and every value is the same conn, because this resource
   * holds only one connection.
   */
  @SuppressWarnings("rawtypes")
  protected HashMap xidToConnectionMap;
  
  @SuppressWarnings("rawtypes")
public CacheXAResource(XAConnection xacon, String user, String password)
  {
    this.xacon = xacon;
    this.currentXid = null;
    this.user = user;
    this.password = password;
    this.xidToConnectionMap = new HashMap();
    try
    {
		// getConnection() is called only here, so every XA call of this resource goes over this
		// one connection for its whole life.
		this.conn = ((CacheConnection)xacon.getConnection());
	} catch (Exception e) {
		// conn stays null; the XA methods report the missing connection
	}
  }
  
  public final void commit(Xid xid, boolean onePhase)
    throws XAException
  {
    if (this.conn != null && this.conn.logFile != null) {
      this.conn.logFile.logApi("XA commit xid = " + xid.toString() + " onePhase = " + onePhase);
    }
    // The Xid must equal the one given to start() here; a resource that started none (one asked
    // for again) leaves it to the server, which knows the branch by the Xid's text.
    if (this.currentXid != null && !this.currentXid.equals(xid)) {
      throw new XAException("Only able to commit the transaction associated with the following Xid: " + this.currentXid);
    }
    try
    {
      int result = 0;
      if (this.conn == null) {
        throw new XAException("Unable to commit: Physical connection closed");
      }
      // Zero from the server means success; for example, a reply of 3 raises "XA Commit returned:
      // 3". onePhase is only logged and is not sent.
      result = this.conn.sendXAMessage(CacheConnection.XA_COMMIT, xid.toString());
      if (result != 0) {
        throw new XAException("XA Commit returned: " + result);
      }
    }
    catch (SQLException e)
    {
      // The SQLException's own message and cause are dropped, so only this fixed text reaches the
      // transaction manager.
      throw new XAException("Communication link failure");
    }
  }
  
  public final void end(Xid xid, int flags)
    throws XAException
  {
    if (this.conn != null && this.conn.logFile != null) {
      this.conn.logFile.logApi("XA end xid = " + xid.toString() + " flags = " + flags);
    }
    if (this.currentXid != null && !this.currentXid.equals(xid)) {
      throw new XAException("Only able to end the transaction associated with the following Xid: " + this.currentXid);
    }
    try
    {
      int result = 0;
      if (this.conn == null) {
        throw new XAException("Unable to end: Physical connection closed");
      }
      // flags are logged but not sent, so TMSUCCESS, TMFAIL and TMSUSPEND all produce the same
      // request.
      result = this.conn.sendXAMessage(CacheConnection.XA_END, xid.toString());
      if (result != 0) {
        throw new XAException("XA End returned: " + result);
      }
    }
    catch (SQLException e)
    {
      throw new XAException("Communication link failure");
    }
  }
  
  public final void forget(Xid xid)
    throws XAException
  {
    if (this.conn != null && this.conn.logFile != null) {
      this.conn.logFile.logApi("XA forget xid = " + xid.toString());
    }
    // Same rule as commit(); note forget reuses the "end" wording in its message.
    if (this.currentXid != null && !this.currentXid.equals(xid)) {
      throw new XAException("Only able to end the transaction associated with the following Xid: " + this.currentXid);
    }
    try
    {
      int result = 0;
      if (this.conn == null) {
        throw new XAException("Unable to forget: Physical connection closed");
      }
      result = this.conn.sendXAMessage(CacheConnection.XA_FORGET, xid.toString());
      if (result != 0) {
        throw new XAException("XA Forget returned: " + result);
      }
    }
    catch (SQLException e)
    {
      throw new XAException("Communication link failure");
    }
  }
  
  public final int getTransactionTimeout()
    throws XAException
  {
    return this.timeout;
  }
  
  public final boolean isSameRM(XAResource resource)
    throws XAException
  {
    // Identity comparison, so two resources for the same server are never treated as one resource
    // manager, and each gets its own branch.
    return this == resource;
  }
  
  public final int prepare(Xid xid)
    throws XAException
  {
    if (this.conn != null && this.conn.logFile != null) {
      this.conn.logFile.logApi("XA prepare xid = " + xid.toString());
    }
    if (this.currentXid != null && !this.currentXid.equals(xid)) {
      throw new XAException("Only able to prepare the transaction associated with the following Xid: " + this.currentXid);
    }
    // Unlike the other methods, the null check sits outside the try, though the XAException
    // escapes in the same way.
    if (this.conn == null) {
      throw new XAException("Unable to prepare: Physical connection closed");
    }
    try
    {
      int result = this.conn.sendXAMessage(CacheConnection.XA_PREPARE, xid.toString());
      if (result != 0) {
        throw new XAException("XA Prepare returned: " + result);
      }
    }
    catch (SQLException e)
    {
      throw new XAException("Communication link failure");
    }
    // Returns 0, the value of XA_OK, after any successful prepare, so XA_RDONLY is never reported.
    return 0;
  }
  
  public final Xid[] recover(int flag)
    throws XAException
  {
    if (this.conn != null && this.conn.logFile != null) {
      this.conn.logFile.logApi("XA recover flag = " + flag);
    }
    try
    {
      int result = 0;
      if (this.conn == null) {
        throw new XAException("Unable to recover: Physical connection closed");
      }
      // No Xid text is sent here; only the return code of the reply is checked.
      result = this.conn.sendXAMessage(CacheConnection.XA_RECOVER, null);
      if (result != 0) {
        throw new XAException("XA Recover returned: " + result);
      }
    }
    catch (SQLException e)
    {
      throw new XAException("Communication link failure");
    }
    // Returns null even after a successful recover, so callers get no array to iterate.
    return null;
  }
  
  public final void rollback(Xid xid)
    throws XAException
  {
    if (this.conn != null && this.conn.logFile != null) {
      this.conn.logFile.logApi("XA rollback xid = " + xid.toString());
    }
    if (this.currentXid != null && !this.currentXid.equals(xid)) {
      throw new XAException("Only able to rollback the transaction associated with the following Xid: " + this.currentXid);
    }
    try
    {
      int result = 0;
      if (this.conn == null) {
        throw new XAException("Unable to rollback: Physical connection closed");
      }
      result = this.conn.sendXAMessage(CacheConnection.XA_ROLLBACK, xid.toString());
      if (result != 0) {
        throw new XAException("XA Rollback returned: " + result);
      }
    }
    catch (SQLException e)
    {
      throw new XAException("Communication link failure");
    }
  }
  
  public final boolean setTransactionTimeout(int timeout)
    throws XAException
  {
    this.timeout = timeout;
    // Always true, whatever value is given, including zero or a negative one.
    return true;
  }
  
  @SuppressWarnings("unchecked")
public final void start(Xid xid, int flags)
    throws XAException
  {
    if (this.conn != null && this.conn.logFile != null) {
      this.conn.logFile.logApi("XA start xid = " + xid.toString() + " flags = " + flags);
    }
    // Set before the connection check and the send, so a failed start still makes this Xid current
    // and later calls with other Xids are refused.
    this.currentXid = xid;
    try
    {
      int result = 0;
      if (this.conn == null) {
        throw new XAException("Unable to start: Physical connection not available");
      }
      result = this.conn.sendXAMessage(CacheConnection.XA_START, xid.toString());
      if (result != 0) {
        throw new XAException("XA Start returned: " + result);
      }
      // Recorded only after the server returned zero, so a failed start adds no entry to the map.
      this.xidToConnectionMap.put(xid, this.conn);
    }
    catch (SQLException e)
    {
      throw new XAException("Communication link failure");
    }
  }
}
