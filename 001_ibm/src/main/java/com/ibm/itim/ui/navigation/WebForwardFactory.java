package com.ibm.itim.ui.navigation;

import javax.servlet.http.HttpServletRequest;

/**
 * Gives the WebForward that takes the console from one page to the next: the servlet console's
 * forward (com.ibm.itim.ui.navigation.servlet.basic.CctForward), or the class named by the system
 * property com.ibm.itim.ui.navigation.WebForward, made for the request.
 */
public class WebForwardFactory {

	private static final String FORWARD_CLASS = System.getProperty("com.ibm.itim.ui.navigation.WebForward",
			"com.ibm.itim.ui.navigation.servlet.basic.CctForward");

	private static final WebForwardFactory INSTANCE = new WebForwardFactory();

	public static WebForwardFactory getInstance() {
		return INSTANCE;
	}

	/** The forward for the request (the same one all through the request). */
	public WebForward getCurrentWebForward(HttpServletRequest request) {
		try {
			// one forward a request, so that a listener's forward reaches the launcher that called it
			if (request != null && request.getAttribute(FORWARD_CLASS) instanceof WebForward) {
				return (WebForward) request.getAttribute(FORWARD_CLASS);
			}
			WebForward forward = (WebForward) Class.forName(FORWARD_CLASS).getConstructor(HttpServletRequest.class)
					.newInstance(request);
			if (request != null) {
				request.setAttribute(FORWARD_CLASS, forward);
			}
			return forward;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No web forward " + FORWARD_CLASS, e);
		}
	}

	/** The forward for the session, made without a request (the console's own context root). */
	public WebForward getCurrentWebForward(javax.servlet.http.HttpSession session) {
		try {
			return (WebForward) Class.forName(FORWARD_CLASS).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No web forward " + FORWARD_CLASS, e);
		}
	}
}
