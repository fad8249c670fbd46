package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class provides the ListResourceBundle for the WclDateChooser Components
 * 
 */
public class WclDateChooserResources_sv extends ListResourceBundle {

	/**
	 * This is the bundle name that you should use in java.util.ResourceBundle.getBundle() to access these resources
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

	/**
	 * These keys must stay identical across all WclDateChooserResources bundles. ResourceBundle
	 * matches keys by exact string and falls back to the parent only for keys this bundle lacks.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * A twelve-entry String array; fetch it with getStringArray rather than getString.
	 */
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	/**
	 * Seven entries, whose order has to match the other bundles.
	 */
	public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
	public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";
	public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";
	public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
	public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
	public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
	public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";

	/**
	 * getContents method override
	 */
	public Object[][] getContents() {
		// Serves the one static table to all instances; no copy is made.
		return contents_;
	}

	/**
	 * This is the set of the text and alternative tags that are displayed
	 */
	private static final Object[][] contents_ = {

		// Text for the OK button
		{ TEXT_OK_BUTTON, "OK" },

		// Text for the Cancel button
		{ TEXT_CANCEL_BUTTON, "Avbryt" },

		// Text for the month names
		{ TEXT_MONTH_NAMES, new String[] {"Januari", "Februari", "Mars", "April", "Maj", "Juni", "Juli", "Augusti", "September", "Oktober", "November", "December"} },

		// Text for the day of the week abbreviations
		// Use unicode
		{ TEXT_DAY_NAMES_ABBR, new String[] { 
		  "S\u00f6n", 
		  "M\u00e5n", 
		  "Tis", 
		  "Ons", 
		  "Tor", 
		  "Fre", 
		  "L\u00f6r"
		}
		},

		// FDA title text for the calendar icon
		{ FDA_TITLE_VIEW_CALENDAR, "Kalender" },

		// FDA text describing the calendar icon link
		{ FDA_TEXT_VIEW_CALENDAR, "Klicka p\u00e5 den h\u00e4r ikonen om du vill se kalendern och v\u00e4lja ett datum. " },

		// Alt Tag Text for the link that shows the calendar
		{ ALT_TAG_VIEW_CALENDAR, "Visa kalender" },

		// Alt Tag Text for the close button
		{ ALT_TAG_CLOSE, "St\u00e4ng" },

		// Alt Tag Text for the link to switch to next month
		{ ALT_TAG_NEXT_MONTH, "N\u00e4sta m\u00e5nad" },

		// Alt Tag Text for the link to switch to previous month
		{ ALT_TAG_PREVIOUS_MONTH, "F\u00f6reg\u00e5ende m\u00e5nad" },
		
		// Empty entry... always last
		{"", ""}
		
	};

}
