/*
 * German time-chooser text as a ListResourceBundle: getBundle reaches it from BUNDLENAME plus the
 * "_de" suffix, and getString looks up the key constants in contents_.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_de extends ListResourceBundle {

	/**
	 * Returns the shared static array, so its entries must not be changed at run time.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Keys here must match the constant values below exactly, because lookup is by string
	 * equality. A key absent from this table makes getString throw MissingResourceException unless
	 * a parent bundle supplies it.
	 */
	private static final Object[][] contents_ = {
			{ "TEXT_HOURS", "HH" }, { "TEXT_MINUTES", "MM" }, { "TEXT_SECONDS", "SS" }, { "TEXT_AM", "AM" }, { "TEXT_PM", "PM" },
			{ "TEXT_OK_BUTTON", "OK" }, { "TEXT_CANCEL_BUTTON", "Abbrechen" }, { "FDA_TITLE_VIEW_TIME_PANEL", "Zeitsymbol" },
			{ "FDA_TEXT_VIEW_TIME_PANEL", "Klicken Sie auf dieses Symbol, um eine Zeit auszuwählen." },
			{ "ALT_TAG_VIEW_TIME", "Zeit anzeigen" }, { "", "" } };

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
