package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclTimeChooserResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "ALT_TAG_VIEW_TIME", "View time" },
		{ "FDA_TEXT_VIEW_TIME_PANEL", "Click this icon to select a time." },
		{ "FDA_TITLE_VIEW_TIME_PANEL", "Time icon" },
		{ "TEXT_AM", "AM" },
		{ "TEXT_CANCEL_BUTTON", "Cancel" },
		{ "TEXT_HOURS", "hh" },
		{ "TEXT_MINUTES", "mm" },
		{ "TEXT_OK_BUTTON", "OK" },
		{ "TEXT_PM", "PM" },
		{ "TEXT_SECONDS", "ss" },
	};
}
