package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.Logger;
import com.selberix.objects.MessageListener;
import com.selberix.objects.SystemError;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * This class is repsonsible for gathering error information
 * after server method returns.
 */


class ServerOutputProcessor {

	JBindDatabase mDB;
	public ServerOutputProcessor(JBindDatabase db) {
		mDB = db;
		
	}

	/**
	 * Evaluate error information returned from server
	 * 
	 * @param resultList
	 * @throws CacheException
	 */
	protected void evalUserErrors(Object resultList) throws CacheException {
		Object list = null;
		int errCode = -1;

		try {
			byte b[] = SysListProxy.getByte(resultList);
			if (b == null)
				return;
			list = SysListProxy.createSysList(b, false);
			b = null;
			// if there is nothing in the reuslt list, meaning that method
			// excuted normal,
			// we're done.
			if (list == null || SysListProxy.atEnd(list))
				return;
			ErrorData ed = null;
			ed = evalError(list);
			CacheException e = new CacheServerException(ed.message, ed.code);
			if (Logger.debugOn()) {
				e.printFullTrace(Logger.out);
			}
			throw e;
		} catch (SQLException e) {
			if (errCode > 0)
				throw new CacheException("Unknown error", errCode, e);
			throw new CacheServerException(e, "Unable to get user error information");

		}
	}

	/**
	 * Evaluate server's generated errors returned from server
	 * 
	 * @param resultList
	 * @throws CacheException
	 */
	protected void evalServerErrors(Object resultList) throws CacheException {
		Object list = null;
		Object extra = null;
		ErrorData ed = null;
		try {
			list = SysListProxy.getSysList(resultList);

			// if there is nothing in the reuslt list, meaning that method
			// excuted normal,
			// we're done.
			if (list == null || SysListProxy.atEnd(list))
				return;

			int errCode = -1;
			// get internal error information
			ed = evalError(SysListProxy.getSysList(list));
			CacheException e = new CacheServerException(ed.message, ed.code);
			if (Logger.debugOn()) {
				e.printFullTrace(Logger.out);
			}
			throw e;
		} catch (SQLException e) {
			if (ed != null && ed.code > 0)
				throw new CacheException("Unknown error while closing objects", ed.code, e);
			throw new CacheServerException(e,
				"Unable to get server error information for error while closing objects");

		}

	}

	/**
	 * Evaluate server's output
	 */
	protected void evalResultList(Object resultList) throws CacheException {
		// The three readers take items from the same resultList in turn, so this order must match
		// the order in which the server writes user errors, server errors and messages.
		evalUserErrors(resultList);
		evalServerErrors(resultList);
		evalMessages(resultList);
	}

	/**
	 * Evaluate server errors generated while cosing server's objects;
	 * any errors found are added to the given list.
	 * 
	 * @param resultList
	 * @param errors
	 */

	protected void evalClosingErrros(Object resultList, List errors) {
		try {
			// This throws if a server error is present, and the catch below records it. Only a
			// clean return goes on to read the next item.
			evalServerErrors(resultList);
			ErrorData ed = null;
			Object list = SysListProxy.getSysList(resultList);
			if (list != null && !SysListProxy.atEnd(list)) {
				ed = evalError(list);
				// Code -8 is never added to errors.
				if (ed.code == -8) {
					Object extra = ed.data;
					// do we have any use of info in data?
				} else {
					CacheException e = new CacheServerException(ed.message, ed.code);
					errors.add(e);
				}
			}
		} catch (Throwable t) {
			// Every failure is collected instead of thrown, so the caller can keep closing other
			// objects.
			errors.add(t);
			
		}
	}

	private void evalMessages(Object resultList) throws CacheException {
		try {
			String str = null;
			// Protocol 505 sends all messages as one string. Older protocols send a count followed
			// by that many strings, which are joined without a separator and with nulls skipped.
			if(mDB.isProtocol505())
			{
				str = SysListProxy.getString(resultList);
			}
			else
			{
				StringBuffer sb = new StringBuffer();
				// get messages
				int mnum = SysListProxy.getInteger(resultList);
				for (int i = 0; i < mnum; i++) {
					String s = SysListProxy.getString(resultList);
					if (s != null)
						sb.append(s);
				}
				if (sb.length() > 0)
					str = sb.toString();
			}
			// if no messages - get done
			if (str == null)
				return;
			// notify listeners
			for (Iterator i = mDB.messageListneres(); i.hasNext();) {
				Object l = i.next();
				// Listeners that are not MessageListener instances are skipped.
				if (l instanceof MessageListener)
					((MessageListener) l).messageReceived(str);
			}
		} catch (SQLException e) {
			throw new CacheException(e, "Error extarcting server's message");
		}
	}

	private ErrorData evalError(Object list) throws CacheException {
		ErrorData ed = new ErrorData();
		try {
			// The first item is the numeric code sent as a string and the second is the message. A
			// non-numeric code throws here, and the error text then shows code 0 because the field
			// is still at its default.
			ed.code = Integer.parseInt(SysListProxy.getString(list));
			ed.message = SysListProxy.getString(list);
		} catch (Exception e) {
			throw new CacheException(e, "Failed to interpret error information, code = " + ed.code);

		}
		// The nested list of extra error information is optional.
		if(!SysListProxy.atEnd(list))
		{
			// extract extra information if any
			Object ei = null;
			try {
				ei = SysListProxy.getSysList(list);
			} catch (SQLException e) {
				throw new CacheException(e, "Failed to get error info");
			}
			
			// For -7 the message is rebuilt from the nested list. For -8 and -9 the nested list is
			// kept in data. For -9 the first nested item is skipped and the second is passed to
			// parseStatus.
			if (ed.code == -7) {
				ed.message = getClosingErrorMessage(ei);
			} else if (ed.code == -8) {
				ed.data = ei;
			} else if (ed.code == -9) {
				// Get additonal information about error -9, where
				// another method inside a method was executed and an
				// exception was throws there
				ed.data = ei;
				byte[] b = null;
				try {
					SysListProxy.skip(ei, 1);
					b = SysListProxy.getByte(ei);
				} catch (SQLException e) {
					throw new CacheException("Failed to get error info for error -9", -9, e);
				}
				Dataholder host = new Dataholder(23, b);
				mDB.parseStatus(host);
			}
		}
			
		return ed;
	}

	/**
	 * Get error message for error -7
	 * 
	 * @param list
	 * @throws CacheException
	 */
	private String getClosingErrorMessage(Object list) throws CacheException {
		try {
			int orefId = SysListProxy.getInteger(list);
			int orefCnt = SysListProxy.getInteger(list);
			String plid = "";
			// The trailing item is optional, so the text can end in a bare space, for example "...
			// oref 5 by 2 ".
			if (!SysListProxy.atEnd(list))
				plid = SysListProxy.getString(list);
			String str = "Error while closing objects: Failed to decrease reference count for oref " + orefId + " by "
					+ orefCnt + " " + plid;
			return str;
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to interpret closing error");
		}
	}

	/**
	 * Slot 0 holds the main return and slot i holds the value for descriptors[i-1], a 1-based
	 * argument number. With descriptors {2,0} and two args, data has length 3: data[1] is read
	 * using args[1]'s type and data[2] stays null. A number past args stops reading and leaves the
	 * rest null.
	 */
	protected Dataholder[] evalMethodReturn505(Object listProxy, Dataholder[] args,
			int[] descriptors, boolean isStatic, String statusMessage) throws CacheException {

		Dataholder[] data = new Dataholder[descriptors.length + 1];
		for (int i = 0; i < data.length; i++) {
			boolean isObj;
			if (i == 0) // main return
			{
				isObj = isStatic;
			} else {
				int argNum = descriptors[i - 1] - 1;
				if (argNum >= args.length)
					break;
				if (argNum < 0) // it's a primitive and it does not get passed
				// as an argument
					continue;
				int type = args[argNum].getType();
				// Types 512 and 1026 are read as server objects and all other types as plain
				// values.
				isObj = (type == 512 || type == 1026);
			}

			// Values are consumed in slot order, with the main return first.
			data[i] = getValue(listProxy, isObj, false, statusMessage);
		}
		return data;
	}

	protected Dataholder[] evalMethodReturnA(Object listProxy, Dataholder[] args,
			int[] descriptors, int typeOfReturn, String statusMessage) throws CacheException {
		Dataholder[] data = new Dataholder[descriptors.length + 1];
		for (int i = 1; i < data.length; i++) {
			int argNum = descriptors[i - 1] - 1;
			if (argNum >= args.length)
				break;
			if (argNum < 0) // it's a primitive and it does not get passed as an
				// argument
				continue;
			int type = args[argNum].getType();
			boolean isObjectRef = (type == 512 || type == 1026);
			data[i] = getValue(listProxy, isObjectRef, true, statusMessage);
		}

		// Here by-ref arguments are read first and the return value last. A typeOfReturn of 3
		// reads nothing.
		if (typeOfReturn == 1)
			data[0] = getValue(listProxy, true, true, statusMessage);
		else if (typeOfReturn == 3)
			data[0] = null;
		else
			data[0] = getValue(listProxy, false, true, statusMessage);

		return data;
	}

	private Dataholder getValue(Object listProxy, boolean isObjectRef, boolean isByref, String statusMessage)
			throws CacheException {
		Dataholder holder;
		try {
			if (isObjectRef)
				holder = mDB.getServerObject(listProxy, isByref);
			else {
				Object argData = SysListProxy.getWrappedItem(listProxy);
				holder = new Dataholder(4096, argData);
			}
		} catch (SQLException e) {
			throw new CacheException(e, statusMessage);
		}
		return holder;
	}

	private static class ErrorData {
		public int code;
		public String message;
		public Object data;
	}
}
