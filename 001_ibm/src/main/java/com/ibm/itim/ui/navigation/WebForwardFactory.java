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

	/** The forward for the request: one for each request, so a listener's forward is the one its task launcher returns. */
	public WebForward getCurrentWebForward(HttpServletRequest request) {
		try {
			Object kept = request.getAttribute(FORWARD_CLASS);
			if (kept == null)
				request.setAttribute(FORWARD_CLASS, kept = Class.forName(FORWARD_CLASS).getConstructor(HttpServletRequest.class)
						.newInstance(request));
			return (WebForward) kept;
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
