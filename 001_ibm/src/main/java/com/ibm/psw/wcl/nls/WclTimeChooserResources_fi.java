/*
 * Finnish labels and hint text for a time chooser, as a ListResourceBundle that getBundle selects
 * for BUNDLENAME under a Finnish locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_fi extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this and caches the pairs, so the returned static array is the only
	 * source of these strings.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = { { "TEXT_HOURS", "TT" }, { "TEXT_MINUTES", "MM" }, { "TEXT_SECONDS", "SS" },
			{ "TEXT_AM", "AP " }, { "TEXT_PM", "IP " }, { "TEXT_OK_BUTTON", "OK" }, { "TEXT_CANCEL_BUTTON", "Peruuta" },
			{ "FDA_TITLE_VIEW_TIME_PANEL", "Aikakuvake" },
			{ "FDA_TEXT_VIEW_TIME_PANEL", "Valitse kellonaika napsauttamalla tätä kuvaketta." },
			{ "ALT_TAG_VIEW_TIME", "Näytä aika" }, { "", "" } };

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

	/**
	 * These are the key names callers use, and each value must equal a first-column key in
	 * contents_.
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
