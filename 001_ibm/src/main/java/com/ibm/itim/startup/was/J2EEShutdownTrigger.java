package com.ibm.itim.startup.was;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.startup.IShutdownListener;
import com.ibm.itim.startup.IShutdownTrigger;
import com.ibm.itim.startup.ServiceException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.websphere.management.AdminServiceFactory;

import java.util.Properties;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * Shutdown trigger for WebSphere, this class registers as a JMX listener on an
 * MBean for the specified module (deployed application) and on the server
 * MBean. When a <code>j2ee.state.stopping</code> notification is received a
 * JVM shutdown is initiated by calling the shutdown listener registered with
 * this trigger.
 */

public class J2EEShutdownTrigger implements IShutdownTrigger,
		NotificationListener {
	
	/**
	 * Trace output goes through this logger only at DEBUG_MID, and only after a level check.
	 */
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(J2EEShutdownTrigger.class.getName());

	private static final String DOMAIN_DELIM = ":";

	private static final String TYPE_KEY = "type";

	private static final String EQUAL = "=";

	private static final String QUERY_DELIM = ",";

	private static final String NAME_KEY = "name";

	private static final String WILD_CARD = "*";
	
	/**
	 * Receives notifyShutdown; while it is null, stopping notifications are ignored.
	 */
	IShutdownListener _listener = null;

	MBeanServer _mBeanServer = null;

	/**
	 * The next two names are cached by the first registration and reused by unregistration.
	 */
	ObjectName _moduleObjName = null;

	ObjectName _serverObjName = null;

	// Module characteristics that identify the MBeans to listen to
	String _moduleDomain = null;

	String _moduleType = null;

	String _moduleName = null;

	/* (non-Javadoc)
	 * @see com.ibm.itim.startup.IShutdownTrigger#setShutdownListener(com.ibm.itim.startup.IShutdownListener)
	 */
	public void setShutdownListener(IShutdownListener listener) {
		_listener = listener;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.startup.IShutdownTrigger#registerShutdownTrigger(java.util.Properties)
	 */
	public void registerShutdownTrigger(Properties props) throws ServiceException {
		// A missing property is null and is appended to the query as the text "null".
		_moduleName = (String) props.get("module.name");
		_moduleType = (String) props.get("module.type");
		_moduleDomain = (String) props.get("module.domain");

		// Register for J2EE Notification of the shutdown of Websphere.
		registerJMXListener();
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.startup.IShutdownTrigger#unregisterShutdownTrigger()
	 */
	public void unregisterShutdownTrigger() throws ServiceException {
		// Unregister from J2EE Notification of the shutdown of Websphere.
		unregisterJMXListener();
	}

	/**
	 * Register this class as a listener on the module's and the server's mbeans.
	 */
	void registerJMXListener() throws ServiceException {
		try {
			// These lookups must run before the add calls below, because they are what first set
			// _mBeanServer.
			ObjectName moduleObjName = getModuleObjName();
			ObjectName serverObjName = getServerObjName();
			// One filter serves both MBeans; only notifications of this exact type reach
			// handleNotification.
			NotificationFilterSupport filter = getNotificationFilter("j2ee.state.stopping");
			// The listener is registered on the module MBean first and then on the server MBean.
			// If the second add fails, the first stays registered.
			_mBeanServer.addNotificationListener(moduleObjName, this, filter, null);
			_mBeanServer.addNotificationListener(serverObjName, this, filter, null);
		} catch (InstanceNotFoundException infe) {
			throw new ServiceException(
					"Failed to register JMX shutdown listener for module: "
							+ _moduleName, infe);
		}
	}

	/**
	 * Unregister this class as a listener on the module's and the server's mbeans.
	 */
	void unregisterJMXListener() throws ServiceException {
		try {
			// Relies on the names cached during registration; both removals must succeed or a
			// ServiceException is thrown.
			_mBeanServer.removeNotificationListener(_moduleObjName, this);
			_mBeanServer.removeNotificationListener(_serverObjName, this);

		} catch (InstanceNotFoundException infe) {
			throw new ServiceException(
					"Failed to unregister JMX shutdown listener for module: "
							+ _moduleName, infe);
		} catch (ListenerNotFoundException lnfe) {
			throw new ServiceException(
					"Failed to unregister JMX shutdown listener for module: "
							+ _moduleName, lnfe);
		}
	}

	/* (non-Javadoc)
	 * @see javax.management.NotificationListener#handleNotification(javax.management.Notification, java.lang.Object)
	 */
	public void handleNotification(Notification notification, Object handback) {
		// Both the module and the server MBean can send a stopping notification, so notifyShutdown
		// may run more than once.
		if (_listener != null) {
			if (traceLogger.isLoggable(Level.DEBUG_MID)) {
				traceLogger.text(Level.DEBUG_MID,
						"com.ibm.itim.startup", //$NON-NLS-1$
						"", //$NON-NLS-1$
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
	private MBeanServer getMBeanServer() {
		// The server is looked up once and then reused for every later query and registration.
		if (_mBeanServer != null) {
			return _mBeanServer;
		}
		_mBeanServer = AdminServiceFactory.getMBeanFactory().getMBeanServer();
		return _mBeanServer;
	}

	/**
	 * Get the module object-name from the module name, type & domain.
	 * 
	 * @return module object-name
	 * @throws ServiceException
	 */
	private ObjectName getModuleObjName() throws ServiceException {
		// Cached after the first lookup, so later changes to the module fields do not affect it.
		if (_moduleObjName != null) {
			return _moduleObjName;
		}
		_moduleObjName = getObjectNameWithQuery(getQuery());
		return _moduleObjName;
	}

	/**
	 * Get the server object-name within the module's domain.
	 * 
	 * @return server object-name
	 * @throws ServiceException
	 */
	private ObjectName getServerObjName() throws ServiceException {
		if (_serverObjName != null) {
			return _serverObjName;
		}
		_serverObjName = getObjectNameWithQuery(getServerQuery());
		return _serverObjName;
	}

	/**
	 * Get the ObjectName corresponding to the given query
	 * 
	 * @param query
	 *            the query, can contain wildcards
	 * @return the single ObjectName matching the query
	 * @throws ServiceException
	 *             if the query is malformed or does not match exactly one name
	 */
	private ObjectName getObjectNameWithQuery(String query)
			throws ServiceException {
		ObjectName retObjName = null;
		try {
			ObjectName queryObjName = new ObjectName(query);
			MBeanServer mBeanServer = getMBeanServer();
			Set nameSet = mBeanServer.queryNames(queryObjName, null);
			// Exactly one match is required; zero or several matches are reported separately as a
			// ServiceException.
			if (nameSet.size() != 1) {
				if (nameSet.size() == 0) {
					throw new ServiceException("No Modules found with Query ["
							+ query + "]"); //$NON-NLS-1$//$NON-NLS-2$
				} else {
					throw new ServiceException(
							"More than one module found with Query [" + query + "]"); //$NON-NLS-1$//$NON-NLS-2$
				}
			}
			// The set holds ObjectName entries; the cast is needed because the Set is raw.
			retObjName = (ObjectName) nameSet.iterator().next();

			return retObjName;
		} catch (MalformedObjectNameException mone) {
			// A malformed query surfaces as a ServiceException carrying the original cause.
			throw new ServiceException("Exception while querying JMX objects",
					mone);
		}
	}

	/**
	 * Get the object query corresponding to the module name, type & domain.
	 * 
	 * @return the object query
	 */
	private String getQuery() {
		StringBuffer query = new StringBuffer();
		// For example, domain "dom", type "App" and name "app1" give "dom:type=App,name=app1,*".
		// The trailing "*" lets the match carry extra key properties.
		query.append(_moduleDomain);
		query.append(DOMAIN_DELIM);
		query.append(TYPE_KEY);
		query.append(EQUAL);
		query.append(_moduleType);
		query.append(QUERY_DELIM);
		query.append(NAME_KEY);
		query.append(EQUAL);
		query.append(_moduleName);
		query.append(QUERY_DELIM);
		query.append(WILD_CARD);
		return query.toString();
	}

	/**
	 * Get the object query for the server MBean in the module's domain.
	 * 
	 * @return the object query
	 */
	private String getServerQuery() {
		StringBuffer query = new StringBuffer();
		// For example, "dom:type=Server,*" matches any Server MBean in the domain, which must
		// still be a single one.
		query.append(_moduleDomain);
		query.append(DOMAIN_DELIM);
		query.append(TYPE_KEY);
		query.append(EQUAL);
		query.append("Server");
		query.append(QUERY_DELIM);
		query.append(WILD_CARD);
		return query.toString();
	}

	/**
	 * Get the notification filter for the given notification type.
	 * 
	 * @param enabledType
	 *            the type of notifications to listen on.
	 */
	private NotificationFilterSupport getNotificationFilter(String enabledType) {
		NotificationFilterSupport filter = new NotificationFilterSupport();
		// A NotificationFilterSupport with no enabled types passes nothing, so exactly one type is
		// enabled here.
		filter.enableType(enabledType);
		return filter;
	}

}
