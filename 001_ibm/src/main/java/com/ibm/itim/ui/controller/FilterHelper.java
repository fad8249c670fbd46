/*
 * Copies the browser's locale into the HTTP session and delegates time-zone detection to
 * TimeZoneUtil.
 */
package com.ibm.itim.ui.controller;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.TimeZoneUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class FilterHelper {

	public static void loadBrowserVariables(HttpServletRequest request) throws ITIMUIException{
		// getSession() creates a session if the request has none, so the attribute can always be
		// stored.
		HttpSession session = request.getSession();
		session.setAttribute("browserLocale", request.getLocale());
		//get the browser timezone
		TimeZoneUtil.checkAndSetTimeZone(request);
	}
}
