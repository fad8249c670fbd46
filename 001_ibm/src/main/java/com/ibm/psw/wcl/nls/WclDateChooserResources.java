package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclDateChooserResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "ALT_TAG_CLOSE", "Close" },
		{ "ALT_TAG_NEXT_MONTH", "Next month" },
		{ "ALT_TAG_PREVIOUS_MONTH", "Previous month" },
		{ "ALT_TAG_VIEW_CALENDAR", "View calendar" },
		{ "FDA_TEXT_VIEW_CALENDAR", "Click this icon to view the calendar and select a date." },
		{ "FDA_TITLE_VIEW_CALENDAR", "Calendar icon" },
		{ "TEXT_CANCEL_BUTTON", "Cancel" },
		{ "TEXT_DAY_NAMES_ABBR", new String[]{"Sun","Mon","Tue","Wed","Thu","Fri","Sat"} },
		{ "TEXT_MONTH_NAMES", new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"} },
		{ "TEXT_OK_BUTTON", "OK" },
	};
}
