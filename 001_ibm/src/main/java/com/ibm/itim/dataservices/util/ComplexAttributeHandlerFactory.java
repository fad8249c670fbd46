package com.ibm.itim.dataservices.util;

import com.ibm.isim.util.complexattribute.ComplexAttributeHandler;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * Generates (on demand) a specific implementation of ComplexAttributeHandler based on
 * the attribute handler class named by the service profile.
 *
 */
public final class ComplexAttributeHandlerFactory {
	private static ComplexAttributeHandlerFactory theInstance = null;
	private static final String CLASS_NAME = ComplexAttributeHandlerFactory.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ComplexAttributeHandlerFactory.class);
	private static final SystemLog messageLogger = SystemLog.getInstance();
	
	/**
	 * Constructor is private. One should use the getInstance() call.
	 */
	private ComplexAttributeHandlerFactory() {
	}
	
	/**
	 * Obtain the factory singleton object
	 * @return ComplexAttributeHandlerFactory object
	 */
	public static ComplexAttributeHandlerFactory getInstance() {
		// The instance is created on the first call, and later calls return that same instance.
		if (theInstance == null) {
			theInstance = new ComplexAttributeHandlerFactory();
		}
		return theInstance;
	}
	
	/**
	 * Factory method to obtain a complex attribute handler object for the provided service profile.
	 * If a handler can not be obtained then a null is returned.
	 * 
	 * @param tenantDN - tenant DN of the service
	 * @param serviceProfileName - service profile name which is required to access the service profile
	 * @return ComplexAttributeHandler object associated with the service profile. Return null if none found.
	 */
	public ComplexAttributeHandler getComplexAttributeHandler(DistinguishedName tenantDN, String serviceProfileName) {
		ComplexAttributeHandler attributeHandler = null;
		//Obtain the service profile
		ServiceProfile sProfile = (ServiceProfile) ProfileLocator.getProfileByName(tenantDN, serviceProfileName);
		//Obtain the attribute handler for complex attributes
		String attrHandlerName = sProfile.getAttributeHandlerClass();
		// A null or empty handler class name means no handler is configured. The method then
		// returns null without loading any class.
		if (attrHandlerName != null && attrHandlerName.length() > 0) {
			try {
				// The class is loaded and instantiated on every call, and nothing is cached, so
				// each caller gets its own handler. The class needs an accessible no-argument
				// constructor. Otherwise an IllegalAccessException or InstantiationException is
				// caught below.
				Class attrHdlClass = Class.forName(attrHandlerName);
	            Object obj = attrHdlClass.newInstance();
	            // A class that loads but does not implement ComplexAttributeHandler is logged and
	            // yields null, the same result as no configured handler.
	            if ((obj == null) || !(obj instanceof ComplexAttributeHandler)) {
	            	traceLogger.text(Level.DEBUG_MIN, this, "${enclosing_method}", "Invalid handler class:" + attrHandlerName + ". The handler must implement ComplexAttributeHandler interface");
	                attributeHandler = null;
	            } else {
	            	attributeHandler = (ComplexAttributeHandler) obj;
	            }
			} catch (ClassNotFoundException ce) {
				// Loading failures are logged only at debug level, and the caller just receives
				// null. Unchecked exceptions thrown by the handler's constructor are not caught
				// here and propagate to the caller.
				traceLogger.exception(Level.DEBUG_MIN, this, "${enclosing_method}", ce);
            } catch (IllegalAccessException ie) {
	            traceLogger.exception(Level.DEBUG_MIN, this, "${enclosing_method}", ie);
            } catch (InstantiationException te) {
	            traceLogger.exception(Level.DEBUG_MIN, this, "${enclosing_method}", te);
            }			
		}
		return attributeHandler;
	}
	
	/**
	 * Factory method to obtain a complex attribute handler object for the provided service profile.
	 * If a handler can not be obtained then a null is returned.
	 * 
	 * @param tenantDN - tenant DN of the service
	 * @param serviceProfile - service profile for which the handler is to be found
	 * @return ComplexAttributeHandler object associated with the service profile. Return null if none found.
	 */
	public ComplexAttributeHandler getComplexAttributeHandler(DistinguishedName tenantDN, ServiceProfile serviceProfile) {
		ComplexAttributeHandler attributeHandler = null;
		//Obtain the attribute handler for complex attributes
		String attrHandlerName = serviceProfile.getAttributeHandlerClass();
		if (attrHandlerName != null && attrHandlerName.length() > 0) {
			try {
				// This overload follows the same rules as the one above. It uses the given profile
				// directly instead of looking one up by name.
				Class attrHdlClass = Class.forName(attrHandlerName);
	            Object obj = attrHdlClass.newInstance();
	            if ((obj == null) || !(obj instanceof ComplexAttributeHandler)) {
	            	traceLogger.text(Level.DEBUG_MIN, this, "${enclosing_method}", "Invalid handler class:" + attrHandlerName + ". The handler must implement ComplexAttributeHandler interface");
	                attributeHandler = null;
	            } else {
	            	attributeHandler = (ComplexAttributeHandler) obj;
	            }
			} catch (ClassNotFoundException ce) {
				traceLogger.exception(Level.DEBUG_MIN, this, "${enclosing_method}", ce);
            } catch (IllegalAccessException ie) {
	            traceLogger.exception(Level.DEBUG_MIN, this, "${enclosing_method}", ie);
            } catch (InstantiationException te) {
	            traceLogger.exception(Level.DEBUG_MIN, this, "${enclosing_method}", te);
            }			
		}
		return attributeHandler;
	}
}
