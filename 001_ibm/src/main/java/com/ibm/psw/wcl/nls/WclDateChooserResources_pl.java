package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Polish bundle for the date chooser. BUNDLENAME is the base name without the _pl suffix, so
 * ResourceBundle.getBundle(BUNDLENAME, locale) selects this class for Polish locales.
 */
public class WclDateChooserResources_pl extends ListResourceBundle {
	/** The name of this WebSphere NLS Resource Bundle. */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

	/** The label to display on the button to accept the date. */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	/** The label to display on the button to cancel accepting the date. */
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	/** An array of the names of the months. */
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	/** An array of the abbreviated names of the days of the week. */
	public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";

	/**
	 * Keys for the calendar icon's field description: a short title and a longer help sentence.
	 */
	public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";
	public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";

	/** Assistive technology text that is used when views the dateChooser calendar. */
	public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";

	/** Assistive technology text does CLOSE. */
	public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";

	/** Assistive technology text to scroll to the next month. */
	public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";

	/** Assistive technology text to scroll to the previous month. */
	public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";

	/** Table of resource bundle keys and values */
	private static final Object[][] contents_ = new Object[][] {
		{TEXT_OK_BUTTON, "OK"},
		{TEXT_CANCEL_BUTTON, "Anuluj"},

		{TEXT_MONTH_NAMES, new String [] {
			"Stycze\u0144 ", "Luty ", "Marzec ", "Kwiecie\u0144 ", "Maj ", "Czerwiec ",
			"Lipiec ", "Sierpie\u0144 ", "Wrzesie\u0144 ", "Pa\u017adziernik ", "Listopad ", "Grudzie\u0144 "
		}},
		{TEXT_DAY_NAMES_ABBR, new String [] {
			"N", "Pn", "Wt", "\u015ar", "Cz", "Pt", "So"
		}},
		
                { FDA_TITLE_VIEW_CALENDAR,	"Ikona Kalendarz"},
		{ FDA_TEXT_VIEW_CALENDAR, "Kliknij t\u0119 ikon\u0119, aby wy\u015bwietli\u0107 kalendarz i wybra\u0107 dat\u0119."},

		{ALT_TAG_VIEW_CALENDAR, "Wy\u015bwietl kalendarz"},
		{ALT_TAG_CLOSE, "Zamknij"},
		{ALT_TAG_NEXT_MONTH, "Nast\u0119pny miesi\u0105c"},
		{ALT_TAG_PREVIOUS_MONTH, "Poprzedni miesi\u0105c"},
		
		{"", ""}
	};

	/**
	 * Returns content for WebSphere NLS to display.
	 * 
	 * @return the resource bundle contents
	 */
	public Object[][] getContents() {
		// The shared static array is returned, not a copy. ListResourceBundle reads it once and
		// caches the pairs, so later edits to the array do not change lookups. The closing {"",
		// ""} row makes "" a key of this bundle. The month array holds 12 names, each ending in a
		// space, and the day array holds 7 abbreviations starting with "N". Translations must keep
		// these counts, the order and the spaces.
		return contents_;
	}

}
