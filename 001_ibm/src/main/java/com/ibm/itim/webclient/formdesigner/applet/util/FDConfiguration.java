/*
 * Keeps one static locale for the form designer: initialize sets it from a locale string, and the
 * getters return it or the text orientation that follows from it.
 */
package com.ibm.itim.webclient.formdesigner.applet.util;

import java.awt.ComponentOrientation;
import java.util.Locale;

/**
 * The form designer's locale, taken from the applet's "locale" parameter (e.g. "fr_CA").
 */
public class FDConfiguration {
	private static Locale locale = Locale.getDefault();

	public static void initialize(String localeString) {
		// This resets the locale first, so null or empty input falls back to the JVM default
		// instead of keeping a locale set by an earlier call.
		locale = Locale.getDefault();
		if (localeString != null && localeString.length() > 0) {
			// The string splits on "_" or "-": "fr_CA" gives language fr, country CA and an empty
			// variant. Any parts after the third are ignored.
			String[] parts = localeString.split("[_-]");
			locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
		}
	}

	public static Locale getLocale() {
		return locale;
	}

	public static ComponentOrientation getOrientation() {
		return ComponentOrientation.getOrientation(locale);
	}
}
