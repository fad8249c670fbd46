/*
 * Danish strings for a time chooser, served as a ListResourceBundle that ResourceBundle.getBundle
 * picks for BUNDLENAME under a Danish locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_da extends ListResourceBundle {

	/**
	 * Hands back the static array itself, not a copy, and ListResourceBundle reads it into its
	 * lookup table.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Each row pairs a key with its Danish text, and the final row maps the empty key to an empty
	 * string.
	 */
	private static final Object[][] contents_ = { { "TEXT_HOURS", "TT" }, { "TEXT_MINUTES", "MM" }, { "TEXT_SECONDS", "SS" },
			{ "TEXT_AM", "AM" }, { "TEXT_PM", "PM" }, { "TEXT_OK_BUTTON", "OK" }, { "TEXT_CANCEL_BUTTON", "Annullér" },
			{ "FDA_TITLE_VIEW_TIME_PANEL", "Klokkeslætsikon" },
			{ "FDA_TEXT_VIEW_TIME_PANEL", "Klik på denne ikon for at indsætte et klokkeslæt." },
			{ "ALT_TAG_VIEW_TIME", "Vis klokkeslæt" }, { "", "" } };

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

	/**
	 * Each constant equals its own key, so callers can pass it straight to getString.
	 */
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
