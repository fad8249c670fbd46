/*
 * Builds the PCM authoring environment for a portlet from values placed in the repository context.
 * init requires the local flag, the portlet request and the portlet config. It fetches the user's
 * LTPA token through PortletUtils, asks createAuthoringEnvironment for an environment, and stores
 * the token, the environment and the local flag in the base class. createAuthoringEnvironment
 * tries a local transport first when asked. It falls back to an HTTP connection built from the
 * request when the flag is off or the local attempt yields nothing.
 */
package com.ibm.wps.wpx.repository.portlet;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.transport.HttpTransport;
import com.ibm.pcm.apis.transport.PCMTransport;
import com.ibm.pcm.apis.transport.TransportFactory;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryLogger;
import com.ibm.wps.wpx.repository.pcm.PCMRepositoryEnvironment;

import java.net.URL;
import java.util.Properties;

import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletRequest;

public class PortletPCMRepositoryEnvironment extends PCMRepositoryEnvironment {
	
	private static final String CLASSNAME = "PortletPCMRepositoryEnvironment";
	
	public PortletPCMRepositoryEnvironment() {
		super();
	}
	
	/**
	 * Initializes the environment and configures the authoring environment object.
	 */
	public void init(RepositoryContext context, RepositoryLogger logger) throws RepositoryException {
		
		final String METHODNAME = "init";
		
		// Invoke the super.init() to perform any base-class initialization.
		super.init(context, logger);
		
		// Get the parameters from the context.
		Boolean isLocal 			= (Boolean) context.getAttribute("Context:Local");
		PortletRequest portletRequest 	= (PortletRequest) context.getAttribute("Context:PortletRequest");
		PortletConfig portletConfig = (PortletConfig) context.getAttribute("Context:PortletConfig");
		
		// Log the state of contextual parameters.
		if (logger.isDebugOn()) {
			logger.debug(CLASSNAME, METHODNAME, "Is Local: " + isLocal);
		}
		if (logger.isDebugOn()) {
			logger.debug(CLASSNAME, METHODNAME, "Portlet Request: " + portletRequest);
		}
		if (logger.isDebugOn()) {
			logger.debug(CLASSNAME, METHODNAME, "Portlet Config: " + portletConfig);
		}
		
		// All three attributes must be present, otherwise the RepositoryException below is thrown
		// and nothing is stored.
		if ((isLocal != null) && (portletRequest != null) && (portletConfig != null)) {
			String ltpaToken = PortletUtils.createLTPAToken(portletRequest, portletConfig.getContext(), logger, CLASSNAME, METHODNAME);
			// The token is stored before the environment is checked, so it stays set even if the
			// exception below is thrown.
			this.setLTPAToken(ltpaToken);
			AuthoringEnvironment authEnv = createAuthoringEnvironment(isLocal.booleanValue(), portletRequest, portletConfig.getContext(), ltpaToken, logger, METHODNAME);
			if (authEnv == null) {
				throw new RepositoryException("The authoring environment could not be created.");
			}
			this.setAuthoringEnvironment(authEnv);
			this.setLocal(isLocal.booleanValue());
		} else {
			
			// Throw an exception if all required parameters are not provided.
			throw new RepositoryException("Not all required contextual parameters are available.");
		}
	}
	
	/**
	 * Returns null rather than throwing when no transport can be built. Every failure is logged
	 * and swallowed, and init turns the null into a RepositoryException.
	 */
	private AuthoringEnvironment createAuthoringEnvironment(boolean local, PortletRequest pRequest, PortletContext pContext, String ltpaToken, RepositoryLogger log, String methodName) {
		
		AuthoringEnvironment authEnv = null;
		Properties props = new Properties();
		
		if (local) {
			if (log.isDebugOn()) {
				log.debug(CLASSNAME, methodName, "Trying to load local java transport.");
			}
			
			try {
				String poid = PortletUtils.getUserObjectID(pRequest);
				
				if (log.isDebugOn()) {
					log.debug(CLASSNAME, methodName, "User Object ID = " + poid);
				}
				
				// The local transport is identified by the user's object ID, taken from
				// PortletUtils.getUserObjectID.
				PCMTransport javaTrans = TransportFactory.createLocalTransport(poid, 1);
				
				if (log.isDebugOn()) {
					log.debug(CLASSNAME, methodName, "JavaTransport created: " + javaTrans);
				}
				authEnv = new AuthoringEnvironment(javaTrans);
				
				if (log.isDebugOn()) {
					log.debug(CLASSNAME, methodName, "Authoring Environment created from transport: " + authEnv);
				}
			} catch (Exception e) {
				// Any failure here leaves authEnv null, which sends control into the HTTP branch
				// below.
				log.exception(CLASSNAME, methodName, "Exception while creating local java transport", e);
			}
		}

		// If the CMS is remote, or the local transport could not be created, use HTTP...
		if (!local || (authEnv == null)) {
				
			if (log.isDebugOn()) {
				log.debug(CLASSNAME, methodName, "Trying to load local java transport.");
			}
			
			try {
				if (log.isDebugOn()) {
					log.debug(CLASSNAME, methodName, "LTPA Token: " + ((ltpaToken == null) ? "null" : "<present>"));
				}
				
				String wpcpUrl = PortletUtils.createConnectionURL(pRequest, log, CLASSNAME, methodName);
				
				if (log.isDebugOn()) {
					log.debug(CLASSNAME, methodName, "Connection URL: " + wpcpUrl);
				}
				
				// With a token, an HttpTransport is built from the computed URL, and if that URL
				// is null authEnv stays null. Without a token, the environment is built from the
				// URL, the user's ID as display name, the fixed password and an empty property
				// set.
				if (ltpaToken != null) {
					
					if (wpcpUrl != null) {
						PCMTransport httpTrans = new HttpTransport(new URL(wpcpUrl), ltpaToken);
						authEnv = new AuthoringEnvironment(httpTrans); 
					}
					
				} else {
					
					String displayName = PortletUtils.getDisplayName(pRequest);
					
					if (log.isDebugOn()) {
						log.debug(CLASSNAME, methodName, "User display name = " + displayName);
					}

					// Fixed password; it is not retrieved for the user.
					String ppwd = "<password>";
					authEnv = new AuthoringEnvironment(wpcpUrl, displayName, ppwd, props);
				}
			} catch (Exception e) {
				log.exception(CLASSNAME, methodName, "Exception while creating HTTP transport", e);
			}
		}
		
		// And return.
		return authEnv; 
	}

}
