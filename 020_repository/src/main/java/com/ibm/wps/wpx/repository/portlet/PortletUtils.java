/*
 * Static helpers that pull identity and connection data out of a portlet request. createLTPAToken
 * reads the user's JAAS Subject from the credential vault service and returns the token string of
 * the first LTPA credential. createConnectionURL assembles the content server URL from the request
 * and the portal configuration. Three small methods read identifiers from the request's user. The
 * short overloads pass a null logger, which turns off all logging.
 */
package com.ibm.wps.wpx.repository.portlet;

import com.ibm.wps.portletservice.credentialvault.CredentialVaultService;
import com.ibm.wps.puma.Principal;
import com.ibm.wps.puma.User;
import com.ibm.wps.services.ServiceManager;
import com.ibm.wps.sso.LTPATokenCredential;
import com.ibm.wps.wpx.repository.RepositoryLogger;

import javax.security.auth.Subject;
import javax.servlet.ServletRequest;

import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletRequest;

public final class PortletUtils {
	
	public static String createLTPAToken(PortletRequest portletRequest, PortletContext portletContext) {
		return createLTPAToken(portletRequest, portletContext, null, null, null);
	}

	/**
	 * Returns null when the vault service fails, when the Subject is null, or when the Subject
	 * holds no LTPATokenCredential. Only the first credential found is used.
	 */
	public static String createLTPAToken(PortletRequest portletRequest, PortletContext portletContext, RepositoryLogger log, String className, String methodName) {

		if (log != null) {
			log.debug(className, methodName, "Attempting to create LTPAToken for user '" + portletRequest.getUser() + "'.");
		}
		
		String ltpatoken = null;
		Subject subject = null;
		try {
			CredentialVaultService service = (CredentialVaultService)portletContext.getService(com.ibm.wps.portletservice.credentialvault.CredentialVaultService.class);
			subject = service.getUserSubject(portletRequest);
		} catch (Exception e) {
			if (log != null) {
				log.exception(className, methodName, "Exception while getting Subject from credential vault service for user '" + portletRequest.getUser() + "'.", e);
			}
		}
		
		if ((log != null) && log.isDebugOn()) {
			log.debug(className, methodName, "Retrieved Subject from credential vault service: " + subject);
		}
		
		if (subject != null) {
			// Get the LTPA credential out of the subject.
			Object[] temp = subject.getPrivateCredentials(LTPATokenCredential.class).toArray();
			if ((log != null) && log.isDebugOn()) {
				log.debug(className, methodName, "Private credentials from LTPA credential size: " + ((temp == null) ? "0" : String.valueOf(temp.length)));
			}
			if (temp != null && temp.length > 0) {
				LTPATokenCredential ltpatokencred = (LTPATokenCredential) temp[0];
				if (ltpatokencred == null) {
					if ((log != null) && log.isDebugOn()) {
						log.debug(className, methodName, "LTPA credential not found: " + ltpatokencred);
					}
				} else {
					ltpatoken = ltpatokencred.getTokenString();
					if ((log != null) && log.isDebugOn()) {
						log.debug(className, methodName, "LTPAToken retrieved: " + ((ltpatoken == null) ? "null" : "<present>"));
					}
				}
			}
		}
		return ltpatoken;
	}

	public static String createConnectionURL(PortletRequest pRequest) {
		return createConnectionURL(pRequest, null, null, null);
	}

	public static String createConnectionURL(PortletRequest pRequest, RepositoryLogger log, String className, String methodName) {
		
		if ((log != null) && log.isDebugOn()) {
			log.debug(className, methodName, "Constructing WPCP connection URL.");
		}

		// Calculate the WPCP URL.
		String wpcpUrl = null;
		if (pRequest.isSecure()) {
			wpcpUrl = "https://";
		} else {
			wpcpUrl = "http://";
		}
		String baseRoot = "wps";
		try {
			com.ibm.wps.services.config.ConfigService cfgService = (com.ibm.wps.services.config.ConfigService)ServiceManager.getService(com.ibm.wps.services.config.ConfigService.class);
			baseRoot = cfgService.getString("uri.context.path");
		} catch ( Exception e) {
			if (log != null) {
				log.exception(className, methodName, "Exception in obtaining the base root", e);
			}
		}
		baseRoot = baseRoot + "/wcp";
		// The request is cast to ServletRequest for the server name and port, so the request
		// object must implement that interface or a ClassCastException is thrown.
		wpcpUrl = wpcpUrl + ((ServletRequest) pRequest).getServerName() + ":" + ((ServletRequest) pRequest).getServerPort() + "/" + baseRoot;
		
		if ((log != null) && log.isDebugOn()) {
			log.debug(className, methodName, "Connection URL (WPCP) = " + wpcpUrl);
		}
		
		// Return the computed URL.
		return wpcpUrl;
	}

	/**
	 * Returns the member's unique ID, trimmed, or null for a null request. The user must be a
	 * com.ibm.wps.puma.User.
	 */
	public static String getUser(PortletRequest pRequest) {
		String user = null;
		if (pRequest != null) {
			user = ((User) pRequest.getUser()).getMember().getMemberIdentifier().getMemberUniqueId().trim();
		}
		return user;
	}
	
	public static String getDisplayName(PortletRequest pRequest) {
		String displayName = null;
		if (pRequest != null) {
			displayName = ((User) pRequest.getUser()).getUserID();
		}
		return displayName;
	}

	/**
	 * The request must not be null. A null user yields null; otherwise the user's object ID is
	 * returned as a string.
	 */
	public static String getUserObjectID(PortletRequest pRequest) {
		String poid = null;
		User pUser = (User) pRequest.getUser();
		if (pUser != null) {
			poid = ((Principal) pUser).getObjectID().toString();
		}
		return poid;
	}
}
