package com.ibm.itim.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of a resource bundle in a locale; a key without a text gives the key itself.
 */
public class I18NMessage {
	private final ResourceBundle bundle;
	private ResourceBundle profileBundle;

	/** The bundle in the default locale. */
	public I18NMessage(String baseName) {
		this(Locale.getDefault(), baseName, true);
	}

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

	/**
	 * The bundle of a service profile's own texts ("profileName/baseName"), its keys missing there
	 * read from the plain bundle; the plain bundle when profileName is null.
	 */
	public I18NMessage(Locale locale, String baseName, String profileName) {
		this(locale, baseName, true);
		if (profileName != null) {
			try {
				profileBundle = ResourceBundle.getBundle(profileName + "/" + baseName, locale);
			} catch (MissingResourceException e) {
				profileBundle = null;
			}
		}
	}

	/** The text of key in the bundle baseName for the locale, its tokens put in (MessageFormat). */
	public static String getMessage(Locale locale, String baseName, String key, Object[] tokens) {
		String text = new I18NMessage(locale, baseName).getMessage(key);
		return tokens == null || tokens.length == 0 ? text : new java.text.MessageFormat(text, locale).format(tokens);
	}

	/** The text of key with args put in (MessageFormat). */
	public String getMessage(String key, String[] args) {
		String text = getMessage(key);
		return args == null || args.length == 0 ? text : java.text.MessageFormat.format(text, (Object[]) args);
	}

	public String getMessage(String key) {
		if (profileBundle != null && profileBundle.containsKey(key)) {
			return profileBundle.getString(key);
		}
		try {
			return bundle == null ? key : bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** The text of key in this bundle for another locale. */
	public String getMessage(Locale locale, String key) {
		return bundle == null ? key : new I18NMessage(locale, bundle.getBaseBundleName()).getMessage(key);
	}
}
