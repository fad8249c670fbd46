package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class provides the ListResourceBundle for the WclDateChooser Components
 * 
 */
public class WclDateChooserResources_ro extends ListResourceBundle {

	/**
	 * This is the bundle name that you should use in java.util.ResourceBundle.getBundle() to access these resources
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

	/**
	 * Keys are case-sensitive and compared exactly. Each must appear once in contents_, because a
	 * repeat silently replaces the earlier value when the bundle is loaded.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * Read this with getStringArray; the value is a String[] of twelve months, not a String.
	 */
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	/**
	 * Seven day abbreviations; keep the count and order equal to the other bundles.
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
		// ListResourceBundle calls this when it builds its lookup map. Callers normally go through
		// getString, getStringArray or getObject instead.
		return contents_;
	}

	/**
	 * This is the set of the text and alternative tags that are displayed
	 */
	private static final Object[][] contents_ = {

		// Text for the OK button
		{ TEXT_OK_BUTTON, "OK" },

		// Text for the Cancel button
		{ TEXT_CANCEL_BUTTON, "Anulare" },

		// Text for the month names
		{ TEXT_MONTH_NAMES, new String[] {
		  "Ianuarie",
		  "Februarie",
		  "Martie",
		  "Aprilie",
		  "Mai",
		  "Iunie",
		  "Iulie",
		  "August",
		  "Septembrie",
		  "Octombrie",
		  "Noiembrie",
		  "Decembrie"
		}
		},

		// Text for the day of the week abbreviations
		// Use unicode
		{ TEXT_DAY_NAMES_ABBR, new String[] { "Dum", "Lu", "Ma", "Mi", "Joi", "Vin", "S\u00e2m"} },

		// FDA title text for the calendar icon
		{ FDA_TITLE_VIEW_CALENDAR, "Icoan\u0103 calendar" },

		// FDA text describing the calendar icon link
		{ FDA_TEXT_VIEW_CALENDAR, "Face\u0163i clic pe aceast\u0103 icoan\u0103 pentru a vedea calendarul \u015fi a selecta o dat\u0103." },

		// Alt Tag Text for the link that shows the calendar
		{ ALT_TAG_VIEW_CALENDAR, "Vizualizare calendar" },

		// Alt Tag Text for the close button
		// use unicode
		{ ALT_TAG_CLOSE, "\u00cenchidere" },

		// Alt Tag Text for the link to switch to next month
		{ ALT_TAG_NEXT_MONTH, "Luna urm\u0103toare" },

		// Alt Tag Text for the link to switch to previous month
		{ ALT_TAG_PREVIOUS_MONTH, "Luna anterioar\u0103" },
		
		// Empty entry... always last
		{"", ""}
		
	};

}
