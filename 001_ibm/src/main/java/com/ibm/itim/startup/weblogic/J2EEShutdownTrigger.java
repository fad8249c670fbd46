/*
 * Watches the WebLogic ServerRuntime MBean of the server running in this JVM and calls the
 * shutdown listener once its State attribute changes to SHUTTING_DOWN. Registration ignores the
 * given properties: it looks up the admin MBeanHome through JNDI, builds the MBean name from the
 * server name and the home's domain, and adds this object as a listener behind a filter that
 * passes only State attribute changes. handleNotification then checks the new value. Unregistering
 * reuses the server and name stored by a successful registration, so it must come after it.
 */
package com.ibm.itim.startup.weblogic;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.startup.IShutdownListener;
import com.ibm.itim.startup.IShutdownTrigger;
import com.ibm.itim.startup.ServiceException;
import com.ibm.itim.util.InitialContextFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.Properties;

import javax.management.AttributeChangeNotification;
import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicObjectName;

/**
 * Shutdown trigger for WebLogic
 * 
 */

public class J2EEShutdownTrigger implements IShutdownTrigger, RemoteNotificationListener {

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(
			J2EEShutdownTrigger.class.getName());

	final static String ATTR_NAME_STATE = "State";
	final static String ATTR_VALUE_SHUTDOWN = "SHUTTING_DOWN";
		
	IShutdownListener _listener = null;
	MBeanHome _home = null;
	MBeanServer _mBeanServer = null;
	WebLogicObjectName _mBeanName = null;
	/**
	 * Read once, when the instance is constructed, from the weblogic.Name system property of this
	 * JVM.
	 */
	String _serverName = System.getProperty("weblogic.Name"); // get current server name from JVM system properties

	/**
	 * @see com.ibm.itim.startup.IShutdownTrigger#setShutdownListener(com.ibm.itim.startup.IShutdownListener)
	 */
	public void setShutdownListener(IShutdownListener listener) {
		_listener = listener;
	}

	/**
	 * @see com.ibm.itim.startup.IShutdownTrigger#registerShutdownTrigger(java.util.Properties)
	 */
	public void registerShutdownTrigger(Properties props)
			throws ServiceException {
		// Register for J2EE Notification of the shutdown of WebLogic.
		registerJMXListener();

	}

	/**
	 * @see com.ibm.itim.startup.IShutdownTrigger#unregisterShutdownTrigger()
	 */
	public void unregisterShutdownTrigger() throws ServiceException {
		// Unregister from J2EE Notification of the shutdown of WebLogic.
		unregisterJMXListener();
	}

	/**
	 * Register this class as a listener on the server runtime mbean.
	 */
	void registerJMXListener() throws ServiceException {
		try {
			// Must run before the name is built, because this call is what sets _home; on a first
			// registration _home is still null.
			_mBeanServer = getMBeanServer();
			// The server name is passed as both the first and the last argument, with type
			// ServerRuntime and the domain taken from the admin home.
			_mBeanName = new WebLogicObjectName(_serverName, "ServerRuntime", _home.getDomainName(), _serverName);
			// Drops every notification except State attribute changes before it reaches
			// handleNotification.
			NotificationFilter filter = new ShutdownNotificationFilter();
			_mBeanServer.addNotificationListener(_mBeanName, this, filter, null);
		}
		catch (MalformedObjectNameException e) {
			throw new ServiceException("Failed to register JMX shutdown listener for " + _mBeanName,
					e);
		}  
		catch (InstanceNotFoundException e) {
			throw new ServiceException("Failed to register JMX shutdown listener for " + _mBeanName,
					e);
		}  
		catch (Exception e) {
			throw new ServiceException("Failed to register JMX shutdown listener for " + _mBeanName,
					e);
		}  
	}

	/**
	 * Unregister this class as a listener on the server runtime mbean.
	 */
	void unregisterJMXListener() throws ServiceException {
		try {
			// Uses the server and name stored by registerJMXListener.
			_mBeanServer.removeNotificationListener(_mBeanName, this);
		} catch (InstanceNotFoundException infe) {
			throw new ServiceException(
					"Failed to unregister JMX shutdown listener for " + _mBeanName,
					infe);
		} catch (ListenerNotFoundException lnfe) {
			throw new ServiceException(
					"Failed to unregister JMX shutdown listener for " + _mBeanName,
					lnfe);
		}
	}

	/**
	 * @see javax.management.NotificationListener#handleNotification(javax.management.Notification, java.lang.Object)
	 */
	public void handleNotification(Notification notification, Object handback) {
		// Notifications are ignored while no listener is set, and the type is checked again here
		// rather than relying on the filter.
		if (_listener == null || !(notification instanceof AttributeChangeNotification)) {
			return;
		}
		AttributeChangeNotification acn = (AttributeChangeNotification) notification;
		// Only a new State value of exactly SHUTTING_DOWN triggers shutdown; a change to RUNNING,
		// for example, fails the equals test and is ignored.
		String attValue = (String)acn.getNewValue();
		if (attValue != null && attValue.equals(ATTR_VALUE_SHUTDOWN)) {
			if (traceLogger.isLoggable(Level.DEBUG_MID)) {
				traceLogger.exception(Level.DEBUG_MID,
						"com.ibm.itim.startup", //$NON-NLS-1$
						"", //$NON-NLS-1$
						null,
						"Shutdown notification received"); //$NON-NLS-1$
			}
			// Call the listener to initiate a JVM shutdown.
			_listener.notifyShutdown();
		}
	}

	/**
	 * Get the MBeanServer instance.
	 * 
	 * @return MBeanServer instance.
	 */
	private MBeanServer getMBeanServer() throws NamingException {
		// Cached after the first lookup, so later calls reuse both this server and _home.
		if (_mBeanServer != null) {
			return _mBeanServer;
		}
		Context jndiContext = InitialContextFactory.getInitialContext();
		// A failed lookup throws NamingException, which registerJMXListener wraps in a
		// ServiceException.
		_home = (MBeanHome) jndiContext.lookup("weblogic.management.adminhome");
		_mBeanServer = _home.getMBeanServer();
		return _mBeanServer;
	}

	/**
	 * Notification filter to listen on attribute change notification event for
	 * 'State' attribute.
	 */
	class ShutdownNotificationFilter implements NotificationFilter, Serializable {
		
		private static final long serialVersionUID = -8326435366679314190L;

		/*
		 * (non-Javadoc)
		 * @see javax.management.NotificationFilter#isNotificationEnabled(javax.management.Notification)
		 */
		public boolean isNotificationEnabled(Notification notification) {
			// A State change passes; a change to any other attribute, or a plain Notification,
			// returns false.
			if (notification instanceof AttributeChangeNotification) {
				AttributeChangeNotification acn = (AttributeChangeNotification) notification;
				String attName = acn.getAttributeName();
				if (attName != null && attName.equals(ATTR_NAME_STATE)) {
					return true;
				}
			}
			return false;
		}

	}

}
