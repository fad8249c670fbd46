/*
 * Configures the WebLogic components once, at service start, unless the enrole property
 * enrole.appServer.config turns this off. start asks configAppServerNeeded for the option, then
 * builds a WeblogicManager on a new JNDI initial context and runs its config; init and stop do
 * nothing.
 */
package com.ibm.itim.startup.weblogic;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.management.weblogic.WeblogicManager;
import com.ibm.itim.startup.IService;
import com.ibm.itim.startup.ServiceException;
import com.ibm.itim.util.InitialContextFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Properties;

import javax.naming.Context;

/**
 * App server initializer for WebLogic
 *
 */

public class WebLogicConfigAppServerInitializer implements IService {
	
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(
			WebLogicConfigAppServerInitializer.class.getName());

	public static final String ENROLE_CONFIG = "enrole";

	public static final String CONFIG_APPSERVER_KEY =   "enrole.appServer.config"; //$NON-NLS-1$

	/**
	 * No property initialization is needed.
	 * 
	 */
	public void init(Properties props) throws ServiceException {
	}

	/**
	 * Configures the WebLogic components unless disabled by configuration.
	 * 
	 */
	public void start() throws ServiceException {
		
		try {
			if (configAppServerNeeded()) {
				Context jndiContext = InitialContextFactory.getInitialContext();
				WeblogicManager wMgr = new WeblogicManager(jndiContext);
				// A false result from config is turned into a ServiceException, the same as a
				// thrown failure.
				boolean status = wMgr.config();
				if (! status)
					throw new ServiceException("Failed to configure Weblogic components ");
			}
			else {
				if (traceLogger.isLoggable(Level.DEBUG_MID)) {
					traceLogger.text(Level.DEBUG_MID,
							"com.ibm.itim.startup", //$NON-NLS-1$
							"", //$NON-NLS-1$
							"Skipping WebLogic Appserver Config, configAppServer set to false"); //$NON-NLS-1$
				}
			}
		}
		catch (ServiceException se) {
			// Rethrown as is, so the Throwable clause below does not wrap it a second time.
			throw se;
		}
		catch (Throwable t) {
			// Any other failure, Errors included, is wrapped so start only ever throws
			// ServiceException.
			throw new ServiceException("Failed to configure Weblogic components", t);
		}
	}

	/**
	 * Nothing to do on stop.
	 * 
	 */
	public void stop() throws ServiceException {

	}
	
	/**
	 * Reads the app server config option; defaults to true when it is not set
	 * or cannot be read.
	 */
	public boolean configAppServerNeeded( )
	{	
		boolean configAppServer = true;			

		try {
			String  str =  PropertiesManager.gInstance().getProperty(ENROLE_CONFIG, CONFIG_APPSERVER_KEY);
			
			// A missing or empty value keeps the default of true.
			if(str!=null && str.length()>0)
			{
				// Boolean parses case-insensitively and gives true only for "true"; any other
				// text, such as "yes", yields false and skips configuration.
				Boolean b = new Boolean(str);					
				configAppServer = b.booleanValue();
			}
			else {
				configAppServer = true;
			}
		}
		catch (IOException e) {
			
			// If the properties cannot be read, this is logged at DEBUG_MIN and configuration
			// still runs.
			traceLogger.exception(Level.DEBUG_MIN, this, "", null,   //$NON-NLS-1$
					"Config application server option(enrole.appServer.config) is not set, use default true " ); //$NON-NLS-1$
			
			configAppServer = true;
		}		
		
		return configAppServer;
	}
}
