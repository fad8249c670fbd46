package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class provides the ListResourceBundle for the WclDateChooser Components
 * 
 */
public class WclDateChooserResources_ru extends ListResourceBundle {

	/**
	 * This is the bundle name that you should use in java.util.ResourceBundle.getBundle() to access these resources
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

	/**
	 * The constant values are the lookup keys shared with the base bundle and the other locales.
	 * Changing one here alone leaves this locale answering that key from the parent bundle.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * A String[] value of twelve month names; getString on this key throws ClassCastException, so
	 * use getStringArray.
	 */
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	/**
	 * Seven abbreviations, in the same position order as in the other locale bundles.
	 */
	public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
	/**
	 * The FDA and ALT_TAG keys below all map to single strings, so getString is the right accessor
	 * for them.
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
		// Returns the static table itself. ListResourceBundle loads it into its map on the first
		// lookup, and a null key or value there throws NullPointerException.
		return contents_;
	}

	/**
	 * This is the set of the text and alternative tags that are displayed
	 */
	private static final Object[][] contents_ = {

		// Text for the OK button
		{ TEXT_OK_BUTTON, "OK" },

		// Text for the Cancel button
		// use unicode to render alternative characters
		{ TEXT_CANCEL_BUTTON, "\u041e\u0442\u043c\u0435\u043d\u0430" },

		// Text for the month names
		// use unicode to render alternative characters
		{ TEXT_MONTH_NAMES, new String[] {
				"\u042f\u043d\u0432\u0430\u0440\u044c",
				"\u0424\u0435\u0432\u0440\u0430\u043b\u044c",
				"\u041c\u0430\u0440\u0442",
				"\u0410\u043f\u0440\u0435\u043b\u044c",
				"\u041c\u0430\u0439",
				"\u0418\u044e\u043d\u044c",
				"\u0418\u044e\u043b\u044c",
				"\u0410\u0432\u0433\u0443\u0441\u0442",
				"\u0421\u0435\u043d\u0442\u044f\u0431\u0440\u044c",
				"\u041e\u043a\u0442\u044f\u0431\u0440\u044c",
				"\u041d\u043e\u044f\u0431\u0440\u044c",
				"\u0414\u0435\u043a\u0430\u0431\u0440\u044c"
				}
		},

		// Text for the day of the week abbreviations
		// use unicode to render alternative characters
		{ TEXT_DAY_NAMES_ABBR, new String[] {
				"\u0412\u0441\u043a",
				"\u041f\u043e\u043d",
				"\u0412\u0442\u0440",
				"\u0421\u0440\u0434",
				"\u0427\u0442\u0432",
				"\u041f\u0442\u043d",
				"\u0421\u0431\u0442"
				}
		},

		// FDA title text for the calendar icon
		// use unicode to render alternative characters
		{ FDA_TITLE_VIEW_CALENDAR, "\u0417\u043d\u0430\u0447\u043e\u043a \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f" },

		// FDA text describing the calendar icon link
		{ FDA_TEXT_VIEW_CALENDAR, "\u0429\u0435\u043b\u043a\u043d\u0438\u0442\u0435 \u043d\u0430 \u044d\u0442\u043e\u043c \u0437\u043d\u0430\u0447\u043a\u0435, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044c \u0438 \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0430\u0442\u0443. " },

		// Alt Tag Text for the link that shows the calendar
		// use unicode to render alternative characters
		{ ALT_TAG_VIEW_CALENDAR, "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044c" },

		// Alt Tag Text for the close button
		// use unicode to render alternative characters
		{ ALT_TAG_CLOSE, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c" },

		// Alt Tag Text for the link to switch to next month
		// use unicode to render alternative characters
		{ ALT_TAG_NEXT_MONTH, "\u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u043c\u0435\u0441\u044f\u0446" },

		// Alt Tag Text for the link to switch to previous month
		// use unicode to render alternative characters
		{ ALT_TAG_PREVIOUS_MONTH, "\u041f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0438\u0439 \u043c\u0435\u0441\u044f\u0446" },
		
		// Empty entry... always last
		{"", ""}
		
	};

}
