/*
 * Builds the list of language codes the console offers, made once and shared by every caller of
 * getInstance, which creates it lazily under a lock. English comes first, then each available JVM
 * locale that has neither script nor variant and whose code names a class or properties file of
 * the message bundle on this class loader.
 */
package com.ibm.itim.util;

import java.util.Locale;
import java.util.Vector;

/**
 * The languages the console is installed in: English, and each language for which the console's
 * messages (com.ibm.itim.ui.resources.UIMessageResources) have a translation. Codes as "fr" or "pt_BR".
 */
public class InstalledLanguageCache {

	private static final String BUNDLE = "com.ibm.itim.ui.resources.UIMessageResources";

	private static InstalledLanguageCache instance;

	private final Vector languages = new Vector();

	private InstalledLanguageCache() {
		languages.add(Locale.ENGLISH.toString());
		Locale[] all = Locale.getAvailableLocales();
		for (int i = 0; i < all.length; i++) {
			String code = all[i].toString();
			// The empty code of the root locale is skipped, and contains keeps "en" from being
			// added twice.
			if (code.length() > 0 && all[i].getVariant().length() == 0 && all[i].getScript().length() == 0
					&& !languages.contains(code) && hasBundle(code)) {
				languages.add(code);
			}
		}
	}

	private static boolean hasBundle(String code) {
		// For "pt_BR" this checks com/ibm/itim/ui/resources/UIMessageResources_pt_BR.class, then
		// the same name ending in .properties.
		String name = BUNDLE.replace('.', '/') + "_" + code;
		ClassLoader cl = InstalledLanguageCache.class.getClassLoader();
		return cl.getResource(name + ".class") != null || cl.getResource(name + ".properties") != null;
	}

	public static synchronized InstalledLanguageCache getInstance() {
		if (instance == null) {
			instance = new InstalledLanguageCache();
		}
		return instance;
	}

	public Vector getInstalledLanguages() {
		return languages;
	}
}
