/*
 * Maps the time-chooser key constants to display text for a ListResourceBundle that getBundle
 * picks for an Arabic locale by appending _ar to BUNDLENAME. Keys missing here fall through to the
 * parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_ar extends ListResourceBundle {
/**
 * Base name without the locale suffix, as getBundle expects.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

/**
 * Returns the shared static table, which ListResourceBundle reads once into its lookup map.
 */
public Object[][] getContents() {
	return contents_;
}

public static final String TEXT_HOURS              = "TEXT_HOURS";
public static final String TEXT_MINUTES            = "TEXT_MINUTES";
public static final String TEXT_SECONDS            = "TEXT_SECONDS";
public static final String TEXT_AM                 = "TEXT_AM";
public static final String TEXT_PM                 = "TEXT_PM";

public static final String TEXT_CANCEL_BUTTON      = "TEXT_CANCEL_BUTTON";
public static final String TEXT_OK_BUTTON          = "TEXT_OK_BUTTON";
public static final String FDA_TITLE_VIEW_TIME_PANEL    = "FDA_TITLE_VIEW_TIME_PANEL";
public static final String FDA_TEXT_VIEW_TIME_PANEL     = "FDA_TEXT_VIEW_TIME_PANEL";
public static final String ALT_TAG_VIEW_TIME         = "ALT_TAG_VIEW_TIME";

/**
 * Each of the ten key constants has one pair. The first five values are plain ASCII letters rather
 * than escaped text. OK is listed before CANCEL, which is harmless since lookup goes by key.
 */
private static final Object[][] contents_  = {
		{TEXT_HOURS,          "HH"},
		{TEXT_MINUTES,        "MM"},
		{TEXT_SECONDS,        "SS"},
		{TEXT_AM,             "AM"},
		{TEXT_PM,             "PM"},
		{TEXT_OK_BUTTON,         "\u062D\u0633\u0646\u0627"},
		{TEXT_CANCEL_BUTTON,  "\u0627\u0644\u063a\u0627\u0621"},
		{FDA_TITLE_VIEW_TIME_PANEL, "\u0634\u0627\u0631\u0629 \u0627\u0644\u0648\u0642\u062A"},
		{FDA_TEXT_VIEW_TIME_PANEL, "\u0627\u0636\u063A\u0637 \u0647\u0630\u0647 \u0627\u0644\u0634\u0627\u0631\u0629 \u0644\u062A\u062D\u062F\u064A\u062F \u0627\u0644\u0648\u0642\u062A."},
		{ALT_TAG_VIEW_TIME,     "\u0645\u0634\u0627\u0647\u062F\u0629 \u0627\u0644\u0648\u0642\u062A"},
		{"", ""},
};

};
