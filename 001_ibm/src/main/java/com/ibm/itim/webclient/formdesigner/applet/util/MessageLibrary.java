/*
 * Resolves the form designer's display texts from one lazily created resource bundle. The three
 * getters share one lookup, so labels, messages and error messages all come from the same keys.
 */
package com.ibm.itim.webclient.formdesigner.applet.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The form designer's labels, messages and error messages for its locale, from the bundle
 * com.ibm.itim.webclient.formdesigner.applet.FormDesignerResources. A key the bundle lacks gives
 * the key itself.
 */
public class MessageLibrary {
	private static final String BUNDLE = "com.ibm.itim.webclient.formdesigner.applet.FormDesignerResources";
	private static MessageLibrary instance;

	private ResourceBundle bundle;

	private MessageLibrary(Locale locale) {
		try {
			// If the bundle is missing, the field is left null instead of failing, so every later
			// lookup returns its key.
			bundle = ResourceBundle.getBundle(BUNDLE, locale);
		} catch (MissingResourceException e) {
			bundle = null;
		}
	}

	public static void create(Locale locale) {
		instance = new MessageLibrary(locale);
	}

	public static MessageLibrary getInstance() {
		// If create was never called, the bundle loads in FDConfiguration's locale, so
		// FDConfiguration.initialize must run first to have an effect. Calling create again
		// replaces the instance.
		if (instance == null) {
			create(FDConfiguration.getLocale());
		}
		return instance;
	}

	public static String getLabelText(String key) {
		return getInstance().lookup(key);
	}

	public static String getMessage(String key) {
		return getInstance().lookup(key);
	}

	public static String getErrorMessage(String key) {
		return getInstance().lookup(key);
	}

	private String lookup(String key) {
		// A null key gives an empty string, never null.
		if (key == null) {
			return "";
		}
		// Checking containsKey first avoids the MissingResourceException that getString throws for
		// an unknown key.
		if (bundle != null && bundle.containsKey(key)) {
			return bundle.getString(key);
		}
		return key;
	}
}
