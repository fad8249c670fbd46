package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class provides the ListResourceBundle for the WclDateChooser Components
 * 
 */
public class WclDateChooserResources_ko extends ListResourceBundle {

	/**
	 * This is the bundle name that you should use in java.util.ResourceBundle.getBundle() to access these resources
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

	/**
	 * These constant values are the lookup keys. They must equal the keys in the base bundle and
	 * in every other locale bundle, because a key found only in the base is answered by that
	 * parent bundle instead.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * The month names are a String array of twelve entries, not a String, so read them with
	 * getStringArray or getObject; getString throws ClassCastException for this key.
	 */
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	/**
	 * Seven entries, in the same order as in the other locale bundles.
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
		// Returns the shared static array without copying it; ListResourceBundle reads it once, on
		// the first lookup.
		return contents_;
	}

	/**
	 * This is the set of the text and alternative tags that are displayed
	 */
	private static final Object[][] contents_ = {

		// Text for the OK button
		// We use unicode escapes for Double byte characters
		{ TEXT_OK_BUTTON, "\uD655\uC778" },

		// Text for the Cancel button
		// We use unicode escapes for Double byte characters
		{ TEXT_CANCEL_BUTTON, "\uCDE8\uC18C" },

		// Text for the month names
		{ TEXT_MONTH_NAMES, new String[] {
		  // We use unicode escapes for Double byte characters
		  "1\uC6D4", 
		  "2\uC6D4", 
		  "3\uC6D4", 
		  "4\uC6D4", 
		  "5\uC6D4", 
		  "6\uC6D4", 
		  "7\uC6D4", 
		  "8\uC6D4", 
		  "9\uC6D4", 
		  "10\uC6D4", 
		  "11\uC6D4", 
		  "12\uC6D4"
		}
		},

		// Text for the day of the week abbreviations
		// We use unicode escapes for Double byte characters
		{ TEXT_DAY_NAMES_ABBR, new String[] {  
		  "\uC77C",
		  "\uC6D4",
		  "\uD654",
		  "\uC218",
		  "\uBAA9",
		  "\uAE08",
		  "\uD1A0"
		}
		},

		// FDA title text for the calendar icon
		{ FDA_TITLE_VIEW_CALENDAR, "\uce98\ub9b0\ub354 \uc544\uc774\ucf58" },

		// FDA text describing the calendar icon link
		{ FDA_TEXT_VIEW_CALENDAR, "\uce98\ub9b0\ub354\ub97c \ubcf4\uace0 \ub0a0\uc9dc\ub97c \uc120\ud0dd\ud558\ub824\uba74 \uc774 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },

		// Alt Tag Text for the link that shows the calendar
		{ ALT_TAG_VIEW_CALENDAR, "\uce98\ub9b0\ub354 \ubcf4\uae30" },

		// Alt Tag Text for the close button
		{ ALT_TAG_CLOSE, "\ub2eb\uae30" },

		// Alt Tag Text for the link to switch to next month
		{ ALT_TAG_NEXT_MONTH, "\ub2e4\uc74c \ub2ec" },

		// Alt Tag Text for the link to switch to previous month
		{ ALT_TAG_PREVIOUS_MONTH, "\uc774\uc804 \ub2ec" },
		
		// Empty entry... always last
		{"", ""}
		
	};

}
