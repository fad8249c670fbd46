/*
 * French time-chooser strings in a ListResourceBundle, found by getBundle from BUNDLENAME under a
 * French locale. Callers fetch each entry with the key constants below.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_fr extends ListResourceBundle {

	/**
	 * Returns contents_ directly, and ListResourceBundle turns it into a key-to-text map on the
	 * first lookup.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Pairs are key then French text, and the trailing pair maps the empty key to an empty string.
	 */
	private static final Object[][] contents_ = { { "TEXT_HOURS", "hh" }, { "TEXT_MINUTES", "mm" }, { "TEXT_SECONDS", "SS" },
			{ "TEXT_AM", "AM" }, { "TEXT_PM", "PM" }, { "TEXT_OK_BUTTON", "OK" }, { "TEXT_CANCEL_BUTTON", "Annuler" },
			{ "FDA_TITLE_VIEW_TIME_PANEL", "Icône Heure" },
			{ "FDA_TEXT_VIEW_TIME_PANEL", "Cliquez sur cette icône pour sélectionner une heure." },
			{ "ALT_TAG_VIEW_TIME", "Afficher l'heure" }, { "", "" } };

	/**
	 * Base name shared by every language variant, to which getBundle appends a locale suffix such
	 * as "_fr".
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

	public static final String TEXT_HOURS = "TEXT_HOURS";
	public static final String TEXT_MINUTES = "TEXT_MINUTES";
	public static final String TEXT_SECONDS = "TEXT_SECONDS";
	public static final String TEXT_AM = "TEXT_AM";
	public static final String TEXT_PM = "TEXT_PM";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
	public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
	public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";
}
