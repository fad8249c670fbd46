/*
 * Supplies Brazilian Portuguese labels for a time chooser as a ListResourceBundle that
 * ResourceBundle.getBundle picks for the pt_BR locale: hour, minute and second fields, AM/PM, OK
 * and Cancel, plus an icon title, help text and alt text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_pt_BR extends ListResourceBundle {

	/**
	 * Base name without the locale suffix; getBundle(BUNDLENAME, new Locale("pt", "BR")) resolves
	 * to this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

	public Object[][] getContents() {
		return contents_;
	}

	// Public key values for the String array returned by getContents().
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

	/**
	 * ListResourceBundle reads this once into a map, so row order does not matter.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_HOURS, "HH" },
		{ TEXT_MINUTES, "MM" },
		{ TEXT_SECONDS, "SS" },
		{ TEXT_AM, "AM" },
		{ TEXT_PM, "PM" },		
		{ TEXT_OK_BUTTON, "OK" },
		{ TEXT_CANCEL_BUTTON, "Cancelar " },
		{ FDA_TITLE_VIEW_TIME_PANEL, "\u00cdcone de Hora" },
		{ FDA_TEXT_VIEW_TIME_PANEL, "Clique neste \u00edcone para selecionar uma hora." },
		{ ALT_TAG_VIEW_TIME, "Visualizar Hora" },

        { "", "" }
	};
}
