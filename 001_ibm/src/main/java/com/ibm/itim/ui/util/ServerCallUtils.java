package com.ibm.itim.ui.util;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.itim.webclient.util.ITIMPlatformContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.Principal;
import java.util.Arrays;
import java.util.Set;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/** The console's calls that reach the server with the signed-in user's session. */
public class ServerCallUtils {

	/** The name under which the session keeps the cookies of the request that made it. */
	public static final String COOKIE_STRING = "com.ibm.itim.ui.util.ServerCallUtils.COOKIE_STRING";

	/** Keeps the request's cookie header in its session, for the applets the console starts. */
	public static void setCookieStringToSession(HttpServletRequest request) {
		String cookies = request.getHeader("Cookie");
		if (cookies != null) {
			request.getSession().setAttribute(COOKIE_STRING, cookies);
		}
	}

	/** The platform context through which the session's calls reach the application beans. */
	public static PlatformContext getPlatformContext(HttpSession session) throws ApplicationException {
		PlatformContext platform = (PlatformContext) session.getAttribute("platform.context");
		if (platform == null) {
			platform = ITIMPlatformContext.getInstance();
			session.setAttribute("platform.context", platform);
		}
		return platform;
	}

	/** The client addresses of a Forwarded header (its "for=" values, comma separated); null when it names none. */
	public static String getForwardedForValues(String forwarded) {
		if (forwarded == null) return null;
		StringBuilder sb = new StringBuilder();
		for (String element : forwarded.split("[,;]")) {
			String pair = element.trim();
			if (pair.regionMatches(true, 0, "for=", 0, 4)) {
				if (sb.length() > 0) sb.append(',');
				sb.append(pair.substring(4).replace("\"", ""));
			}
		}
		return sb.length() == 0 ? null : sb.toString();
	}

	/**
	 * The client addresses of a Forwarded header that the direct peer sent as a trusted proxy (one of the addresses of
	 * enrole.ui.trustedProxies, comma separated); null from any other peer, or when the header names none.
	 */
	public static String getForwardedForValues(String forwarded, String peer) {
		try {
			String trusted = PropertiesManager.gInstance().getProperty("enrole.ui", "enrole.ui.trustedProxies");
			return trusted != null && Arrays.asList(trusted.trim().split("\\s*,\\s*")).contains(peer) ? getForwardedForValues(forwarded) : null;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Keeps the signed-in user's subject in the session, where the console's calls (ItimSystem) find it; the console an
	 * earlier sign-on in the session built (its menu from that sign-on's groups) goes, so this one builds its own.
	 */
	public static void setSessionStateForLoggedInUser(HttpSession session, ItimSystem itimSystem, Subject itimSubject) {
		session.setAttribute("jaas.subject", itimSubject);
		session.removeAttribute("console.page");
	}

	/** The signed-in user's subject that the session keeps, or null. */
	public static Subject getJaasSubject(HttpSession session) {
		return (Subject) session.getAttribute("jaas.subject");
	}

	/** Whether the caller is the user the session was signed on for (true when it is signed on for nobody yet). */
	public static boolean isCurrentPrincipalMatchingSessionPrincipal(HttpSession session) throws WSSecurityException {
		Subject kept = getJaasSubject(session);
		Subject caller = WSSubject.getCallerSubject();
		if (kept == null) return true;
		if (caller == null) return false;
		Set<Principal> names = caller.getPrincipals();
		for (Principal p : kept.getPrincipals()) {
			for (Principal c : names) {
				if (c.getName().equals(p.getName())) return true;
			}
		}
		return false;
	}

	/** Writes the user's sign-on, from the request's address, to the security log. */
	public static void successfulAuthenticationLogging(HttpServletRequest request, String msgId, String userId) {
		SystemLog.getInstance().logInformation("com.ibm.itim.security", ServerCallUtils.class, "successfulAuthenticationLogging",
				msgId, new Object[] { userId, request.getRemoteAddr() });
	}

	/** Writes the user's refused sign-on, from the request's address, to the security log. */
	public static void failedAuthenticationLogging(HttpServletRequest request, String msgId, String userId) {
		SystemLog.getInstance().logError("com.ibm.itim.security", ServerCallUtils.class, "failedAuthenticationLogging",
				msgId, new Object[] { userId, request.getRemoteAddr() });
	}

	public static String getStackTraceString(Throwable t) {
		StringWriter w = new StringWriter();
		t.printStackTrace(new PrintWriter(w));
		return w.toString();
	}

	/** Whether the session's signed-in user is a system administrator (false when that can't be told). */
	public static boolean isCurrentUserSystemAdmin(HttpSession session) {
		try {
			return com.ibm.itim.ui.api.AbstractITIMManagerFactory.getFactory().getSystemInstance(session).isSystemAdmin();
		} catch (Exception e) {
			return false;
		}
	}

	/** The token of the user the session is signed on for, or null. */
	public static com.ibm.itim.apps.ejb.home.AuthenticationObject getAuthenticationObject(HttpSession session) {
		com.ibm.itim.apps.jaas.spi.PlatformPrincipal principal = com.ibm.itim.apps.jaas.spi.PlatformPrincipal
				.getPrincipal(getJaasSubject(session));
		return principal == null ? null : principal.getAuthenticationObject();
	}

	/** Signs the user out: ends the container's sign-on and drops the session. */
	public static void logout(HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		try {
			request.logout();
		} catch (javax.servlet.ServletException e) {
			// the container signed nobody on for this request
		}
		HttpSession session = request.getSession(false);
		if (session != null) {
			session.invalidate();
		}
	}
}
