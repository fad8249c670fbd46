package com.ibm.itim.webclient.util;

import javax.servlet.http.HttpServletRequest;

/** The time zone of a console user as an offset from UTC in hours (the browser's zone kept in the session, else the server's). */
public class TimezoneUtil {

	public static Double getTimezoneOffset(HttpServletRequest req) {
		java.util.TimeZone tz = com.ibm.itim.ui.util.TimeZoneUtil.getTimeZone(req);
		return Double.valueOf(tz.getOffset(System.currentTimeMillis()) / 3600000.0);
	}
}
