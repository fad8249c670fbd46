package com.ibm.itim.ui.util;

import javax.servlet.http.HttpServletRequest;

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
}
