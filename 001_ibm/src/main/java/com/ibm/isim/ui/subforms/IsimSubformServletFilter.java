/*
 * Servlet filter that checks each request to the subform servlet before it reaches the chain. A
 * request carrying the requestFor header is rejected unless the last path segment of that header
 * names the same account DN as the logged-in user, and any failure during that check also counts
 * as a rejection. A request with a newISIMSubformLogin cookie set to true clears the cookie and
 * replaces a pre-existing session with a new one. The user's session data is then rebuilt through
 * ITIMUtil.fixITIMSession, using the manager factory obtained in init. Without that cookie, a
 * request whose session id is not valid is rejected, and all other requests continue down the
 * chain.
 */
package com.ibm.isim.ui.subforms;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.websphere.security.WSSecurityHelper;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * A filter used specifically in the context of ISIM's new Subform servlet (context path <code>/subform/</code>).
 * Recreates a user session of the logged-in user, if found, so that ISIM REST API calls can be made successfully.
 */
public class IsimSubformServletFilter implements Filter {
	private static final String CLASSNAME = IsimSubformServletFilter.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
	private static String HTTP_HEADER_REQUEST_FOR = "com.ibm.isim.rest.requestFor";
	private AbstractITIMManagerFactory m_factory = null;

	public void init(FilterConfig filterConfig) throws ServletException {
		// Obtained once and reused for every request that rebuilds a session.
		m_factory = AbstractITIMManagerFactory.getFactory();
	}

	public void destroy() {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		
		LOGGER.log (Level.FINEST, "httpRequest.getRequestURI=" + httpRequest.getRequestURI());
		//Skip if request for ISC logout.
		if (httpRequest.getRequestURI().contains("ibm_security_logout")) {
			// Logout passes before any header or cookie check, so it is never answered with 401.
			chain.doFilter(request, response);
			return;
		}
		
		// Without this header no user check is made and the request goes on to the cookie checks.
		String requestForURL = httpRequest.getHeader(HTTP_HEADER_REQUEST_FOR);
		boolean redirect = false;
		try {
			if (requestForURL != null) {
				LOGGER.log(Level.FINEST, "HTTP Header " + HTTP_HEADER_REQUEST_FOR + "= " + requestForURL);

				// Only the last segment is used; for example "a/b/c" gives "c", and "a/b/" also
				// gives "b" because split drops trailing empty strings, while "/" alone yields an
				// empty array and the indexing throws, which the catch below turns into a
				// rejection.
				String[] parts = requestForURL.split("/");
				String systemUserIdStr = parts[parts.length - 1];

				redirect = !isAuthorizedUser(systemUserIdStr);
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "FAILURE ", e);
			// Any exception, including an empty DN, is treated the same as a user mismatch.
			redirect = true; // fail
		}
		if (redirect)
		{
			// No redirect is sent here: the session is ended, SSO cookies are revoked, a 401 with
			// a message key is written and the chain is skipped.
			LOGGER.log(Level.INFO, "ISC Subform user session is invalid.");

			HttpSession session = httpRequest.getSession(false);
			if(session != null)
			{
				try
				{
					// Invalidation errors are only logged so that the 401 response is still sent.
					session.invalidate();
				}
				catch (Exception se)
				{
					LOGGER.log(Level.INFO, "Exception while invalidating HttpSession.", se);
				}
			}
			WSSecurityHelper.revokeSSOCookies(httpRequest, httpResponse);
			httpResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			httpResponse.getWriter().write("com.ibm.isim.ui.separate_users");
			httpResponse.getWriter().flush();
			httpResponse.getWriter().close();
			return;			
		}
		
		boolean newLogin = false;
		final Cookie[] cookies = httpRequest.getCookies();
		String subformContextPath = httpRequest.getContextPath();
		// Cuts the 8 characters of "/subform" off the end. For example, "/xyz/subform" (12
		// characters) gives "/xyz". A context path shorter than 8 characters throws
		// StringIndexOutOfBoundsException.
		int lenght = subformContextPath.length() - "/subform".length();
		String iscContextPath = subformContextPath.substring(0, lenght);
		if (cookies != null)
		{
			// Every matching cookie with value true, in any letter case, is sent back empty with
			// max age 0, which tells the browser to delete it, scoped to the parent context path
			// and marked secure when the request is.
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals("newISIMSubformLogin")) {
					if("true".equalsIgnoreCase(cookie.getValue()))
					{
						newLogin = true;
						cookie.setMaxAge(0);
						cookie.setValue("");
						cookie.setPath(iscContextPath);
						if (httpRequest.isSecure()) {
							cookie.setSecure(true);
						}
		
						httpResponse.addCookie(cookie);
					}
				}
			}			
		}
		if (newLogin)
		{
			HttpSession session = httpRequest.getSession();
			// A session created by the getSession call above is already empty and needs no
			// clearing.
			if(!session.isNew())
			{
				LOGGER.log(Level.INFO, "Some old session found.");
				//Destroy the session if there was already a valid session existing 
				@SuppressWarnings("unchecked")
				Enumeration<String> e = session.getAttributeNames();
				// Attributes are removed one by one before invalidating, so none of them survive
				// even if invalidate throws.
				while (e.hasMoreElements()) {
					String attName = e.nextElement();
					session.removeAttribute(attName);
				}
				try
				{
					session.invalidate();
					LOGGER.log(Level.INFO, "Invalidated old session.");
				}
				catch (Exception se)
				{
					LOGGER.log(Level.INFO, "Exception while invalidating HttpSession.", se);
				}
				// Creates the fresh session that fixITIMSession fills.
				session = httpRequest.getSession(true);
			}
			try {
				ITIMUtil.fixITIMSession(request, session, m_factory);
			} catch (Exception e) {
				LOGGER.log(Level.SEVERE, e.getMessage(), e);
				// A failed rebuild stops the request with a ServletException.
				throw new ServletException (e);
			}
		}
		else if (!httpRequest.isRequestedSessionIdValid())
		{
			// isRequestedSessionIdValid is also false when the client sent no session id, so such
			// a request without the login cookie gets 401 too.
			LOGGER.log(Level.INFO, "REST user session is invalid.");
			HttpSession session = httpRequest.getSession(false);
			if(session != null)
			{
				try
				{
					session.invalidate();
				}
				catch (Exception se)
				{
					LOGGER.log(Level.INFO, "Exception while invalidating HttpSession.", se);
				}
			}
			WSSecurityHelper.revokeSSOCookies(httpRequest, httpResponse);
			httpResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			httpResponse.getWriter().write("com.ibm.isim.ui.session_expired");
			httpResponse.getWriter().flush();
			httpResponse.getWriter().close();
			return;
		}
		chain.doFilter(request, response);
	}


	/**
	 * Get the systemUserId and loginUserId to check if login user matches with system user or not
	 * 
	 * @param systemUserIdStr
	 * @return	true:  Login user and the system user are same. <br/>
	 * 			false: Login user and the system user are different.
	 */
	private boolean isAuthorizedUser(String systemUserIdStr)
	throws ApplicationException, RemoteException {
		// Returns true only when the DN taken from the href equals the current account DN; lookup
		// failures are logged and rethrown, and doFilter treats them as a rejection.
		boolean isAuthorizedUser = false;
		DistinguishedName systemUserDn = new DistinguishedName(SubformUtil.extractDNFromHREF(systemUserIdStr));
		LOGGER.log(Level.FINE, "System user id=" + systemUserDn);
		// An href from which no DN can be extracted gives an empty DN and is rejected as an
		// invalid URI.
		if (systemUserDn.toString().isEmpty()) {
			throw new ApplicationException("Invalid URI");
		}

		try {
			DistinguishedName loginUserDn = ITIMUtil.getCurrentItimAccountDn();
			if (systemUserDn.equals(loginUserDn)) {
				isAuthorizedUser = true;
			}
		} catch (ApplicationException e) {
			LOGGER.log(Level.SEVERE, "FAILURE looking up Current Itim Account Dn", e);
			throw e;
		} catch (RemoteException e) {
			LOGGER.log(
					Level.SEVERE,
					"Connection failure while looking up Current Itim Account Dn",
					e
			);
			throw e;
		}

		return isAuthorizedUser;
	}
}
