/*
 * Maps the time chooser's keys to Polish text; ResourceBundle.getBundle loads this class when the
 * base name in BUNDLENAME is requested with a Polish locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_pl extends ListResourceBundle {
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";
	
	public static final String	TEXT_HOURS		         	= "TEXT_HOURS";
	public static final String	TEXT_MINUTES	          	= "TEXT_MINUTES";
	public static final String	TEXT_SECONDS	          	= "TEXT_SECONDS";
	public static final String	TEXT_AM	         			= "TEXT_AM";
	public static final String	TEXT_PM	         			= "TEXT_PM";
	public static final String	TEXT_CANCEL_BUTTON       	= "TEXT_CANCEL_BUTTON";
	public static final String	TEXT_OK_BUTTON         		= "TEXT_OK_BUTTON";
	public static final String	FDA_TITLE_VIEW_TIME_PANEL	= "FDA_TITLE_VIEW_TIME_PANEL";
	public static final String 	FDA_TEXT_VIEW_TIME_PANEL	= "FDA_TEXT_VIEW_TIME_PANEL";
	public static final String 	ALT_TAG_VIEW_TIME			= "ALT_TAG_VIEW_TIME";
	
	/**
	 * Row order does not matter for lookup, because ListResourceBundle puts every row into a map
	 * and a later row with the same key replaces an earlier one. A null key or value in any row
	 * would make the first lookup throw NullPointerException.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_HOURS, "GG" },
		{ TEXT_MINUTES, "MM" },
		{ TEXT_SECONDS, "SS" },
		{ TEXT_AM, "AM" },
		{ TEXT_PM, "PM" },
		{ TEXT_OK_BUTTON, "OK" },
		{ TEXT_CANCEL_BUTTON, "Anuluj" },
		{ FDA_TITLE_VIEW_TIME_PANEL, "Ikona Godzina" },
		{ FDA_TEXT_VIEW_TIME_PANEL, "Kliknij tę ikonę, aby wybrać godzinę." },
		{ ALT_TAG_VIEW_TIME, "Wyświetl godzinę" }, 	
		{ "", ""}
	};

	public WclTimeChooserResources_pl() {};

	public Object[][] getContents() {
		return contents_;
	}
}
