/*
 * Supplies Hebrew strings for a tree component: button and list labels, alt text for expand,
 * collapse and selection images, and longer help text. They are stored as a ListResourceBundle
 * that ResourceBundle.getBundle picks for the base name in BUNDLENAME under a Hebrew (iw) locale.
 * Each public constant names the key of one entry in contents_, and getContents hands that table
 * to ListResourceBundle, which loads it into its lookup map on first use.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_iw extends ListResourceBundle {
	public static final String BUNDLENAME             = "com.ibm.psw.wcl.nls.WclTreeResources";
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";

	/**
	 * Each FDA_TITLE key has a matching FDA_TEXT key, pairing a short heading with a longer
	 * explanation for the same control.
	 */
	public static final String FDA_TITLE_EXPAND_BRANCH         = "FDA_TITLE_EXPAND_BRANCH";
	public static final String FDA_TEXT_EXPAND_BRANCH          = "FDA_TEXT_EXPAND_BRANCH";
	public static final String FDA_TITLE_COLLAPSE_BRANCH       = "FDA_TITLE_COLLAPSE_BRANCH";
	public static final String FDA_TEXT_COLLAPSE_BRANCH        = "FDA_TEXT_COLLAPSE_BRANCH";
	public static final String FDA_TITLE_EXPAND_ALL            = "FDA_TITLE_EXPAND_ALL";
	public static final String FDA_TEXT_EXPAND_ALL             = "FDA_TEXT_EXPAND_ALL";
	public static final String FDA_TITLE_COLLAPSE_ALL          = "FDA_TITLE_COLLAPSE_ALL";
	public static final String FDA_TEXT_COLLAPSE_ALL           = "FDA_TEXT_COLLAPSE_ALL";
	public static final String FDA_TITLE_ACTIONS               = "FDA_TITLE_ACTIONS";
	public static final String FDA_TEXT_ACTIONS                = "FDA_TEXT_ACTIONS";
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON     = "FDA_TITLE_ACTIONS_GO_BUTTON";
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON      = "FDA_TEXT_ACTIONS_GO_BUTTON";
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL= "TREE_ACTIONS_SELECT_HIDDEN_LABEL";

	/**
	 * The collapsed image's alt text is the word for expanding and the expanded image's is the
	 * word for collapsing, so the alt text names what a click does rather than the current state.
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSED          = "ALT_TAG_IMAGE_COLLAPSED";
	public static final String ALT_TAG_IMAGE_EXPANDED           = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE  = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE    = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED      = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED   ="ALT_TAG_IMAGE_NODE_UNSELECTED";

	/**
	 * Returns the shared static array itself rather than a copy.
	 */
	public Object[][] getContents(){
		return contents_;
	}

	/**
	 * FDA_TEXT_ACTIONS wraps the go-button name in single quotes; a plain getString returns them
	 * as written, but java.text.MessageFormat would treat them as quoting and drop them.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_ACTIONS_GO_BUTTON, "קדימה"},

		{ FDA_TITLE_EXPAND_BRANCH, "הרחבת ענף"},
		{ FDA_TEXT_EXPAND_BRANCH,  "כאשר התיבה מלאה או מוצקה, פירוש הדבר שענף בעץ מכווץ. לחצו על התיבה כדי להרחיב את הענף ולהציג את כל הפריטים בקבוצה מסוימת."},

		{ FDA_TITLE_COLLAPSE_BRANCH, "כיווץ ענף"},
		{ FDA_TEXT_COLLAPSE_BRANCH,  "כאשר התיבה ריקה או חלולה, פירוש הדבר שענף בעץ מורחב. לחצו על התיבה כדי לכווץ את הענף ולהסתיר את כל הפריטים בקבוצה מסוימת."},

		{FDA_TITLE_EXPAND_ALL, "הרחבת הכל"},
		{ FDA_TEXT_EXPAND_ALL, "לחצו כדי להרחיב את כל הנתיבים בעץ."},

		{FDA_TITLE_COLLAPSE_ALL, "כיווץ הכל"},
		{ FDA_TEXT_COLLAPSE_ALL, "לחצו כדי לכווץ את כל הנתיבים בעץ."},

		{FDA_TITLE_ACTIONS, "רשימת פעולות"},
		{ FDA_TEXT_ACTIONS, "זוהי רשימה של פעולות. לאחר שתבחרו משימה, לחצו על הלחצן 'קדימה'."},

		{FDA_TITLE_ACTIONS_GO_BUTTON, "לחצן 'קדימה'"},
		{ FDA_TEXT_ACTIONS_GO_BUTTON, "לחצו על לחצן זה כדי להפעיל את הפעולה שנבחרה ברשימה הנפתחת."},

		{ TREE_ACTIONS_SELECT_HIDDEN_LABEL, "פעולות עץ"},

		{ ALT_TAG_IMAGE_COLLAPSED, "הרחבה"},
		{ ALT_TAG_IMAGE_EXPANDED, "כיווץ"},
		{ ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "כיווץ כל הנתיבים"},
		{ ALT_TAG_IMAGE_EXPAND_ALL_TREE, "הרחבת כל הנתיבים"},
		{ ALT_TAG_IMAGE_NODE_SELECTED, "נבחרו"},
		{ ALT_TAG_IMAGE_NODE_UNSELECTED, "לא נבחרו"},

		{ "", ""},
	};
}
