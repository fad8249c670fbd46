/*
 * Supplies Russian strings for a time chooser: field labels for hours, minutes and seconds, AM/PM
 * markers, OK and Cancel captions, and the title, help text and alt text of the time-panel icon.
 * ResourceBundle.getBundle with the BUNDLENAME base name and a Russian locale resolves to this
 * class through its _ru suffix.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_ru extends ListResourceBundle {

	public static final String BUNDLENAME =
		"com.ibm.psw.wcl.nls.WclTimeChooserResources";
	public static final String TEXT_HOURS = "TEXT_HOURS";
	public static final String TEXT_MINUTES = "TEXT_MINUTES";
	public static final String TEXT_SECONDS = "TEXT_SECONDS";
	public static final String TEXT_AM = "TEXT_AM";
	public static final String TEXT_PM = "TEXT_PM";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String FDA_TITLE_VIEW_TIME_PANEL =
		"FDA_TITLE_VIEW_TIME_PANEL";
	public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
	public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";

	/**
	 * Each row is a key and its Russian value. Every key is one of the constants above, and each
	 * constant's value equals its own name.
	 */
	static private final Object[][] contents_ =
		{
			{ TEXT_HOURS, "ЧЧ" },
			{ TEXT_MINUTES, "ММ" },
			{ TEXT_SECONDS, "СС" },

			{ TEXT_AM, "AM" },
			{ TEXT_PM, "PM" },

			// Buttons
			{ TEXT_OK_BUTTON, "ОК" },
			{ TEXT_CANCEL_BUTTON, "Отмена" },

			{ FDA_TITLE_VIEW_TIME_PANEL, "Значок Время" },

			{
				FDA_TEXT_VIEW_TIME_PANEL,
				"Щелкните по этому значку, чтобы выбрать время." },

			// Alt tag
			{ ALT_TAG_VIEW_TIME, "Показать время" },

			{ "", "" }
		};

	/**
	 * ListResourceBundle calls this to build its key lookup the first time the bundle is queried.
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
