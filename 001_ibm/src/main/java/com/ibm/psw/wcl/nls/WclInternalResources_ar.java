package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_ar extends ListResourceBundle {

private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

/**
 * Base name without the _ar suffix, which is the form getBundle needs, since getBundle appends the
 * locale suffix itself when it searches for a variant.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";

/**
 * Returns the same static array on each call. ListResourceBundle reads it once, when the first key
 * is requested, and puts each pair into a hash map. A null key or value therefore throws
 * NullPointerException at that point, and a key listed twice keeps only its later value.
 */
public Object[][] getContents() {
	return contents_;
}

/**
 * Same string as BUNDLENAME; no entry in the table below uses it as a key.
 */
public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
/**
 * Key constants: the string value, not the field name, is the key stored in the bundle, so callers
 * must pass the constant to getString. In this group each value equals its field name.
 */
public static final String FDA_TITLE_OK_BUTTON        =  "FDA_TITLE_OK_BUTTON";
public static final String FDA_TEXT_OK_BUTTON         =  "FDA_TEXT_OK_BUTTON";
public static final String FDA_TITLE_APPLY_BUTTON     =  "FDA_TITLE_APPLY_BUTTON";
public static final String FDA_TEXT_APPLY_BUTTON      =  "FDA_TEXT_APPLY_BUTTON";
public static final String FDA_TITLE_CANCEL_BUTTON    =  "FDA_TITLE_CANCEL_BUTTON";
public static final String FDA_TEXT_CANCEL_BUTTON     =  "FDA_TEXT_CANCEL_BUTTON";
public static final String FDA_TITLE_VIEW_MENU        =  "FDA_TITLE_VIEW_MENU";
public static final String FDA_TEXT_VIEW_MENU         =  "FDA_TEXT_VIEW_MENU";

public static final String ALT_TAG_POPUP_MENU               = "ALT_TAG_POPUP_MENU";
public static final String ALT_TAG_POPUP_MENU_SUBMENU       = "ALT_TAG_POPUP_MENU_SUBMENU";
public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS    = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
public static final String ALT_TAG_ERROR_STATUS             = "ALT_TAG_ERROR_STATUS";
public static final String ALT_TAG_REQUIRED_STATUS          = "ALT_TAG_REQUIRED_STATUS";

/**
 * The value here differs from the field name and ends in one space, so the stored key is that
 * exact text with the space. A lookup through this constant matches it, while the field name typed
 * as a string would miss and fall through to the parent bundle.
 */
public static final String FDA_TITLE_EDITABLE_COMBOBOX      = "EDITABLE_COMBOBOX "; 
public static final String FDA_TEXT_EDITABLE_COMBOBOX       = "FDA_TEXT_EDITABLE_COMBOBOX";
public static final String FDA_TITLE_EDITABLE_TEXTENTRY     = "FDA_TITLE_EDITABLE_TEXTENTRY";
/**
 * Ends in one space, which is part of the key.
 */
public static final String FDA_TEXT_EDITABLE_TEXTENTRY      = "FDA_TEXT_EDITABLE_TEXTENTRY ";

public static final String TEXT_NOTEBOOK_GO_BUTTON          = "TEXT_NOTEBOOK_GO_BUTTON";

/**
 * Ends in three spaces, all part of the key, so only lookups through this constant match.
 */
public static final String ALT_TEXT_SEPARATOR               = "ALT_TEXT_SEPARATOR   ";


public static final String TEXT_BH_CONTENTFRAME_TITLE       = "TEXT_BH_CONTENTFRAME_TITLE";

/**
 * One pair per key constant declared above, twenty in all, with CLASS_NAME and BUNDLENAME not used
 * as keys. Pair order does not matter, since lookups go through the map by key.
 */
private static final Object[][] contents_  = {
		{FDA_TITLE_OK_BUTTON, "\u0627\u0644\u0645\u0641\u062A\u0627\u062D \u062D\u0633\u0646\u0627"},
		{FDA_TEXT_OK_BUTTON, "\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D \u0644\u0627\u062F\u062E\u0627\u0644 \u0648\u062D\u0641\u0638 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A\u060C \u0648\u0627\u063A\u0644\u0627\u0642 \u0627\u0644\u0646\u0627\u0641\u0630\u0629."},
		{FDA_TITLE_APPLY_BUTTON, "\u0627\u0644\u0645\u0641\u062A\u0627\u062D \u062A\u0637\u0628\u064A\u0642"},
		{FDA_TEXT_APPLY_BUTTON, "\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D \u0644\u062D\u0641\u0638 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A \u0628\u062F\u0648\u0646 \u0627\u063A\u0644\u0627\u0642 \u0627\u0644\u0646\u0627\u0641\u0630\u0629.  \u0627\u0630\u0627 \u062A\u0645 \u0627\u0644\u0636\u063A\u0637 \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D\u060C \u0644\u0627 \u064A\u062A\u0645 \u0627\u062E\u0644\u0627\u0621 \u0627\u0644\u0645\u062C\u0627\u0644\u0627\u062A."},
		{FDA_TITLE_CANCEL_BUTTON, "\u0627\u0644\u0645\u0641\u062A\u0627\u062D \u0627\u0644\u063A\u0627\u0621"},
		{FDA_TEXT_CANCEL_BUTTON, "\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D \u0644\u0644\u062E\u0631\u0648\u062C \u0645\u0646 \u0627\u0644\u0646\u0645\u0648\u0630\u062C \u0628\u062F\u0648\u0646 \u0627\u062F\u062E\u0627\u0644 \u0623\u0648 \u062D\u0641\u0638 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A."},
		{FDA_TITLE_VIEW_MENU, "\u0645\u0634\u0627\u0647\u062F\u0629 \u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0633\u0631\u064A\u0639\u0629"},
		{FDA_TEXT_VIEW_MENU, "\u0627\u0636\u063A\u0637 \u0647\u0630\u0647 \u0627\u0644\u0634\u0627\u0631\u0629 \u0644\u0645\u0634\u0627\u0647\u062F\u0629 \u0648\u0628\u062F\u0621 \u062A\u0635\u0631\u0641\u0627\u062A \u0639\u0644\u0649 \u0623\u062D\u062F \u0627\u0644\u0628\u0646\u0648\u062F."},

		{ALT_TAG_POPUP_MENU,          "\u0645\u0634\u0627\u0647\u062F\u0629 \u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0633\u0631\u064A\u0639\u0629"},
		{ALT_TAG_POPUP_MENU_SUBMENU,    "\u0642\u0627\u0626\u0645\u0629 \u0641\u0631\u0639\u064A\u0629"},
		{ALT_TAG_POPUP_MENU_NO_ACTIONS, "\u0644\u0627 \u064A\u0648\u062C\u062F \u062A\u0635\u0631\u0641\u0627\u062A \u0645\u062A\u0627\u062D\u0629"},
		{ALT_TAG_ERROR_STATUS,         "\u062E\u0637\u0623"},
		{ALT_TAG_REQUIRED_STATUS,      "\u0645\u0637\u0644\u0648\u0628"},

		{FDA_TITLE_EDITABLE_COMBOBOX,  "\u0643\u0634\u0641 \u0627\u0644\u0628\u0646\u0648\u062F"},
		{FDA_TEXT_EDITABLE_COMBOBOX,   "\u0642\u0645 \u0628\u062A\u062D\u062F\u064A\u062F \u0628\u0646\u062F \u0645\u0646 \u0627\u0644\u0643\u0634\u0641. \u064A\u0645\u0643\u0646\u0643 \u0627\u0636\u0627\u0641\u0629 \u0628\u0646\u062F \u0627\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0643\u0634\u0641 \u0639\u0646 \u0637\u0631\u064A\u0642 \u062A\u062D\u062F\u064A\u062F \u0622\u062E\u0631 \u0627\u062E\u062A\u064A\u0627\u0631 \u0641\u064A \u0627\u0644\u0643\u0634\u0641 \u0627\u0644\u0645\u0633\u0642\u0637."},
		{FDA_TITLE_EDITABLE_TEXTENTRY,   "\u0645\u062C\u0627\u0644 \u0627\u062F\u062E\u0627\u0644"},
		{FDA_TEXT_EDITABLE_TEXTENTRY , "\u0642\u0645 \u0628\u0627\u062F\u062E\u0627\u0644 \u0627\u0644\u0628\u0646\u062F \u0627\u0644\u062C\u062F\u064A\u062F \u0627\u0644\u0645\u0637\u0644\u0648\u0628 \u0627\u0636\u0627\u0641\u062A\u0647 \u0627\u0644\u0649 \u0627\u0644\u0643\u0634\u0641 \u0627\u0644\u0645\u0633\u0642\u0637."},

		{TEXT_NOTEBOOK_GO_BUTTON, "\u0627\u0630\u0647\u0628"},
		{ALT_TEXT_SEPARATOR, "\u0641\u0627\u0635\u0644"},
		
		{TEXT_BH_CONTENTFRAME_TITLE, "\u0645\u062D\u062A\u0648\u064A\u0627\u062A \u0627\u0644\u0645\u0633\u0627\u0639\u062F\u0629"} 
};
};
