/*
 * Servlet filter that, for any request whose URI contains "ibm_security_logout", invalidates the
 * caller's HTTP session and revokes the WebSphere single sign-on cookies before passing the
 * request down the chain. All other requests pass through unchanged.
 */
package com.ibm.isim.ui.subforms;

import com.ibm.websphere.security.WSSecurityHelper;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ISCSubformLogoutFilter implements Filter {

	private static final String CLASSNAME = ISCSubformLogoutFilter.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASSNAME);

	public void destroy() {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) 
			throws IOException, ServletException {
		
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;

		// This is a substring test, so the marker anywhere in the URI path triggers logout.
		if (httpRequest.getRequestURI().contains("ibm_security_logout")){
			
			LOGGER.log(Level.INFO, "Before logout from ISC Subform.");
			// Cleanup runs before the chain, so later filters and the target servlet see no valid
			// session.
			logoutSubform(httpRequest, httpResponse);
			chain.doFilter(httpRequest, httpResponse);
			LOGGER.log(Level.INFO, "After logout from ISC Subform.");
			
		}else {
			chain.doFilter(httpRequest, httpResponse);
		}

	}

	public void init(FilterConfig arg0) throws ServletException {
	}
	
	/**
	 * This method performs the logout of a ISC Subform.
	 * @throws ServletException 
	 */
	private boolean logoutSubform(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws ServletException{
		
		LOGGER.log(Level.INFO, "inside logoutSubform()");
		
		// Requests with a stale or absent session id skip this, and getSession(false) never
		// creates a session just to invalidate it.
		if (httpRequest.isRequestedSessionIdValid()){
			HttpSession session = httpRequest.getSession(false);
			if (session != null) {
				session.invalidate();
			}
		}
		
		WSSecurityHelper.revokeSSOCookies(httpRequest, httpResponse);
		// Always true, and doFilter ignores the result.
		return true;
	}

}
