package com.ibm.itim.webclient.util;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/** The locale of a console user: that of the browser's request. */
public class LocaleUtil {

	public static Locale getLocale(HttpServletRequest req) {
		return req.getLocale();
	}
}
