package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class provides the ListResourceBundle for the WclDateChooser Components
 * 
 */
public class WclDateChooserResources_pt extends ListResourceBundle {

	/**
	 * This is the bundle name that you should use in java.util.ResourceBundle.getBundle() to access these resources
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

	/**
	 * Each constant is both the Java name and the key string. Keep the two equal so callers can
	 * pass the constant straight to getString or getStringArray.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * Keep exactly twelve entries, the same count as in the other bundles.
	 */
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
	/**
	 * The FDA and ALT_TAG entries are plain strings, so getString works for them, unlike the two
	 * array keys above.
	 */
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
		// The returned array is the static field itself, shared by every instance of this bundle
		// class.
		return contents_;
	}

	/**
	 * This is the set of the text and alternative tags that are displayed
	 */
	private static final Object[][] contents_ = {

		// Text for the OK button
		{ TEXT_OK_BUTTON, "OK" },

		// Text for the Cancel button
		{ TEXT_CANCEL_BUTTON, "Cancelar" },

		// Text for the month names
		// use unicode to produce alternative symbols
        { TEXT_MONTH_NAMES, new String[] {
			  "Janeiro", 
			  "Fevereiro", 
			  "Mar\u00e7o", 
			  "Abril", 
			  "Maio", 
			  "Junho", 
			  "Julho", 
			  "Agosto", 
			  "Setembro", 
			  "Outubro", 
			  "Novembro", 
			  "Dezembro"
			}
		 },

		// Text for the day of the week abbreviations
		// use unicode to produce alternative symbols
        { TEXT_DAY_NAMES_ABBR, new String[] {
			  "Dom", 
			  "Seg", 
			  "Ter", 
			  "Qua", 
			  "Qui", 
			  "Sex", 
			  "S\u00e1b"
			}
		 },

		// FDA title text for the calendar icon
		{ FDA_TITLE_VIEW_CALENDAR, "\u00CDcone de calend\u00E1rio" },

		// FDA text describing the calendar icon link
		{ FDA_TEXT_VIEW_CALENDAR, "Fa\u00E7a clique neste \u00EDcone para visualizar o calend\u00E1rio e seleccionar uma data." },

		// Alt Tag Text for the link that shows the calendar
		{ ALT_TAG_VIEW_CALENDAR, "Ver calend\u00E1rio" },

		// Alt Tag Text for the close button
		{ ALT_TAG_CLOSE, "Fechar" },

		// Alt Tag Text for the link to switch to next month
		{ ALT_TAG_NEXT_MONTH, "M\u00eas seguinte" },

		// Alt Tag Text for the link to switch to previous month
		{ ALT_TAG_PREVIOUS_MONTH, "M\u00eas anterior" },
		
		// Empty entry... always last
		{"", ""}
		
	};

}
