package com.ibm.itim.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of a resource bundle in a locale; a key without a text gives the key itself.
 */
public class I18NMessage {
	private final ResourceBundle bundle;

	public I18NMessage(Locale locale, String baseName) {
		ResourceBundle b;
		try {
			b = ResourceBundle.getBundle(baseName, locale);
		} catch (MissingResourceException e) {
			b = null;
		}
		bundle = b;
	}

	public String getMessage(String key) {
		try {
			return bundle == null ? key : bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
