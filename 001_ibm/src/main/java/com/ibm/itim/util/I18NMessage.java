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
		this(locale, baseName, true);
	}

	/** fallback false: only the bundles of locale and the base bundle, never the default locale's */
	public I18NMessage(Locale locale, String baseName, boolean fallback) {
		ResourceBundle b;
		try {
			b = fallback ? ResourceBundle.getBundle(baseName, locale) : ResourceBundle.getBundle(baseName,
					locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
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
