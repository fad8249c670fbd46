package com.ibm.itim.ui.util;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The browser's time zone, kept in the session under "browserTimeZone" (and its offset in minutes
 * under "browserOffset").
 */
public class TimeZoneUtil {

	private static final String BROWSER_TIME_ZONE = "browserTimeZone";

	/**
	 * Unless the session holds the browser's zone already, resolves it from the yearly offsets the
	 * page posts (parameters browserTimeZone_YYYY) and keeps it; the server's zone when none matches.
	 */
	public static void checkAndSetTimeZone(HttpServletRequest request) throws ITIMUIException {
		HttpSession session = request.getSession();
		if (session.getAttribute(BROWSER_TIME_ZONE) == null) {
			List zones = JspUtils.resolveTimeZones(request);
			TimeZone zone = zones.isEmpty() ? TimeZone.getDefault() : (TimeZone) zones.get(0);
			session.setAttribute(BROWSER_TIME_ZONE, zone);
			// the browser's offset from UTC now, in minutes, as the report filter and JspUtils read it
			session.setAttribute("browserOffset", Integer.valueOf(zone.getOffset(System.currentTimeMillis()) / 60000));
		}
	}

	public static TimeZone getTimeZone(HttpSession session) {
		TimeZone zone = (TimeZone) session.getAttribute(BROWSER_TIME_ZONE);
		return zone == null ? TimeZone.getDefault() : zone;
	}

	public static TimeZone getTimeZone(HttpServletRequest request) {
		return getTimeZone(request.getSession());
	}
}
