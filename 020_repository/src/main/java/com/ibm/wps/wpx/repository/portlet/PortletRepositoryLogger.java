package com.ibm.wps.wpx.repository.portlet;

import com.ibm.wps.wpx.repository.RepositoryLogger;

import org.apache.jetspeed.portlet.PortletLog;

/**
 * PortletRepositoryLogger writes repository log entries to a portlet log.
 */
public class PortletRepositoryLogger implements RepositoryLogger {

	/**
	 * Portlet Log that is used by this logger object.
	 */
	private PortletLog log = null;
	
	/**
	 * PortletRepositoryLogger constructor
	 */
	public PortletRepositoryLogger(PortletLog log) {
		this.log = log;
	}
	
	/**
	 * Checks to see if debug is on.
	 */
	public boolean isDebugOn() {
		return ((log != null) && log.isDebugEnabled());
	}
	
	/**
	 * Writes a debug statement to the log
	 */
	public void debug(String theClass, String theMethod, String theMessage) {
		if (isDebugOn()) {
			log.debug(new StringBuffer(createPrepend(theClass, theMethod)).append(theMessage).toString());
		}
	}

	/**
	 * Writes out an exception to the log.
	 */
	public void exception(String theClass, String theMethod, Exception theException) {
		if (log != null) {
			log.error(new StringBuffer(createPrepend(theClass, theMethod)).append("Exception (").append(theException.getMessage()).append(")").toString(), theException);
		}
	}

	/**
	 * Writes out a message and an exception to the log.
	 */
	public void exception(String theClass, String theMethod, String theMessage, Exception theException) {
		if (log != null) {
			log.error(new StringBuffer(createPrepend(theClass, theMethod)).append(theMessage).append(": Exception (").append(theException.getMessage()).append(")").toString(), theException);
		}
	}

	/**
	 * Writes an error message to the log.
	 */
	public void error(String theClass, String theMethod, String theMessage) {
		if (log != null) {
			log.error(new StringBuffer(createPrepend(theClass, theMethod)).append("Error (").append(theMessage).append(")").toString(), null);
		}
	}

	/**
	 * Creates the prepended string for this logging service.  The method will prepend any log
	 * entry with:
	 * 
	 * {classname}: {methodname}: 
	 * 
	 * @param theClass Class, or class name, that called the logger method.
	 * @param theMethod Name of the method that called the logger method.
	 */
	private String createPrepend(String theClass, String theMethod) {
		return new StringBuffer(theClass).append(": ").append(theMethod).append(": ").toString();
	}

}
