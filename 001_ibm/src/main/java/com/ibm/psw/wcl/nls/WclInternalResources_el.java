/*
 * Supplies Greek text for the WCL internal messages as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle, given the base name in BUNDLENAME and a Greek locale, loads this class
 * through its _el suffix. Public constants name the lookup keys, and the contents_ table pairs
 * each key with a Unicode-escaped Greek string. getContents hands that table to
 * ListResourceBundle, which builds its key map from it on first lookup. Keys missing here fall
 * back to the parent bundle that getBundle links in.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Greek translations of the internal WCL resource strings.
 */
public class WclInternalResources_el extends ListResourceBundle
{
	/**
	 * Private notice text that is not one of the key/value pairs, so getString can never return
	 * it.
	 */
	private static final String COPYRIGHT =
		"Licensed Materials-Property of Acme Software\nPS for the Web\n(C)Copyright Acme Software 2000,2005\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Software";
	
	/**
	 * Base bundle name without a locale suffix. ResourceBundle.getBundle appends _el for a Greek
	 * locale to reach this class, and for other locales it resolves a different variant or the
	 * base class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	/**
	 * Holds the same string as BUNDLENAME, so either constant can be passed wherever the base name
	 * is expected.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";

	/**
	 * getString matches each constant's value, not its field name, exactly and case-sensitively.
	 * The same strings must be used as keys in every locale variant, or fallback between bundles
	 * will not line up.
	 */
	public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
	public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
	public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
	public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
	public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
	public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";
	public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
	public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
    public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";
    public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
    public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
	public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
	public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";
	/**
	 * This key string differs from the field name and ends in a space. A lookup of
	 * "EDITABLE_COMBOBOX" without that space finds nothing here and throws
	 * MissingResourceException if no parent bundle has it, so callers pass the constant rather
	 * than a typed literal.
	 */
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
	/**
	 * The trailing space is part of the key, so the same text typed without it is a different key.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
	public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
	/**
	 * The key ends in three spaces, and getString must receive all of them to match this row.
	 */
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
	public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";
		
	
	
	/** The key/value PAIRS  **/
	private static final Object[][] contents_ = {
        {FDA_TITLE_OK_BUTTON, "\u039a\u03bf\u03c5\u03bc\u03c0\u03af OK"},
        {FDA_TEXT_OK_BUTTON, "\u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03b1\u03c5\u03c4\u03cc \u03c4\u03bf \u03ba\u03bf\u03c5\u03bc\u03c0\u03af \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03ba\u03b1\u03c4\u03b1\u03c7\u03c9\u03c1\u03b7\u03b8\u03bf\u03cd\u03bd \u03ba\u03b1\u03b9 \u03bd\u03b1 \u03b1\u03c0\u03bf\u03b8\u03b7\u03ba\u03b5\u03c5\u03c4\u03bf\u03cd\u03bd \u03c4\u03b1 \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03b1 \u03ba\u03b1\u03b9 \u03bd\u03b1 \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03b9 \u03c4\u03bf \u03c0\u03b1\u03c1\u03ac\u03b8\u03c5\u03c1\u03bf."},
		{FDA_TITLE_APPLY_BUTTON, "\u039a\u03bf\u03c5\u03bc\u03c0\u03af \u0395\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae"},
		{FDA_TEXT_APPLY_BUTTON, "\u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03b1\u03c5\u03c4\u03cc \u03c4\u03bf \u03ba\u03bf\u03c5\u03bc\u03c0\u03af \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03b1\u03c0\u03bf\u03b8\u03b7\u03ba\u03b5\u03c5\u03c4\u03bf\u03cd\u03bd \u03c4\u03b1 \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03b1 \u03c7\u03c9\u03c1\u03af\u03c2 \u03bd\u03b1 \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03b9 \u03c4\u03bf \u03c0\u03b1\u03c1\u03ac\u03b8\u03c5\u03c1\u03bf. \u0394\u03b5\u03bd \u03b8\u03b1 \u03b1\u03c6\u03b1\u03b9\u03c1\u03b5\u03b8\u03bf\u03cd\u03bd \u03bf\u03b9 \u03c4\u03b9\u03bc\u03ad\u03c2 \u03c0\u03bf\u03c5 \u03ad\u03c7\u03bf\u03c5\u03bd \u03ba\u03b1\u03c4\u03b1\u03c7\u03c9\u03c1\u03b7\u03b8\u03b5\u03af \u03c3\u03c4\u03b1 \u03c0\u03b5\u03b4\u03af\u03b1."},
		{FDA_TITLE_CANCEL_BUTTON, "\u039a\u03bf\u03c5\u03bc\u03c0\u03af \u0391\u03ba\u03cd\u03c1\u03c9\u03c3\u03b7"},
		{FDA_TEXT_CANCEL_BUTTON, "\u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03b1\u03c5\u03c4\u03cc \u03c4\u03bf \u03ba\u03bf\u03c5\u03bc\u03c0\u03af \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03b9 \u03c4\u03bf \u03c0\u03b1\u03c1\u03ac\u03b8\u03c5\u03c1\u03bf \u03c7\u03c9\u03c1\u03af\u03c2 \u03bd\u03b1 \u03b1\u03c0\u03bf\u03b8\u03b7\u03ba\u03b5\u03c5\u03c4\u03bf\u03cd\u03bd \u03c4\u03b1 \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03b1."},
		{FDA_TITLE_VIEW_MENU, "\u03a0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae \u03b1\u03bd\u03b1\u03b4\u03c5\u03cc\u03bc\u03b5\u03bd\u03bf\u03c5 \u03bc\u03b5\u03bd\u03bf\u03cd"},
		{FDA_TEXT_VIEW_MENU, "\u0395\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03b1\u03c5\u03c4\u03cc \u03c4\u03bf \u03b5\u03b9\u03ba\u03bf\u03bd\u03af\u03b4\u03b9\u03bf \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03b4\u03b5\u03af\u03c4\u03b5 \u03ba\u03b1\u03b9 \u03bd\u03b1 \u03b5\u03ba\u03c4\u03b5\u03bb\u03ad\u03c3\u03b5\u03c4\u03b5 \u03b5\u03bd\u03ad\u03c1\u03b3\u03b5\u03b9\u03b5\u03c2 \u03b3\u03b9\u03b1 \u03ad\u03bd\u03b1 \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03bf."},
        {ALT_TAG_POPUP_MENU, "\u03a0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae \u03b1\u03bd\u03b1\u03b4\u03c5\u03cc\u03bc\u03b5\u03bd\u03bf\u03c5 \u03bc\u03b5\u03bd\u03bf\u03cd"},
		{ALT_TAG_POPUP_MENU_SUBMENU, "\u03c5\u03c0\u03bf\u03bc\u03b5\u03bd\u03bf\u03cd"},
		{ALT_TAG_POPUP_MENU_NO_ACTIONS, "\u0394\u03b5\u03bd \u03c5\u03c0\u03ac\u03c1\u03c7\u03bf\u03c5\u03bd \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b5\u03c2 \u03b5\u03bd\u03ad\u03c1\u03b3\u03b5\u03b9\u03b5\u03c2"},
		{ALT_TAG_ERROR_STATUS, "\u03c3\u03c6\u03ac\u03bb\u03bc\u03b1"},
		{ALT_TAG_REQUIRED_STATUS, "\u03b1\u03c0\u03b1\u03b9\u03c4\u03b5\u03af\u03c4\u03b1\u03b9"},
        {FDA_TITLE_EDITABLE_COMBOBOX, "\u039b\u03af\u03c3\u03c4\u03b1 \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03c9\u03bd"},
		{FDA_TEXT_EDITABLE_COMBOBOX, "\u0395\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03ad\u03bd\u03b1 \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03bf \u03b1\u03c0\u03cc \u03c4\u03b7 \u03bb\u03af\u03c3\u03c4\u03b1. \u039c\u03c0\u03bf\u03c1\u03b5\u03af\u03c4\u03b5 \u03bd\u03b1 \u03c0\u03c1\u03bf\u03c3\u03b8\u03ad\u03c3\u03b5\u03c4\u03b5 \u03ad\u03bd\u03b1 \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03bf \u03c3\u03c4\u03b7 \u03bb\u03af\u03c3\u03c4\u03b1 \u03b5\u03bd\u03b5\u03c1\u03b3\u03bf\u03c0\u03bf\u03b9\u03ce\u03bd\u03c4\u03b1\u03c2 \u03c4\u03b7\u03bd \u03c4\u03b5\u03bb\u03b5\u03c5\u03c4\u03b1\u03af\u03b1 \u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae \u03c4\u03b7\u03c2 \u03bb\u03af\u03c3\u03c4\u03b1\u03c2."},
		{FDA_TITLE_EDITABLE_TEXTENTRY, "\u03a0\u03b5\u03b4\u03af\u03bf \u03ba\u03b1\u03c4\u03b1\u03c7\u03ce\u03c1\u03b7\u03c3\u03b7\u03c2"},
		{FDA_TEXT_EDITABLE_TEXTENTRY, "\u03a0\u03bb\u03b7\u03ba\u03c4\u03c1\u03bf\u03bb\u03bf\u03b3\u03ae\u03c3\u03c4\u03b5 \u03c4\u03bf \u03bd\u03ad\u03bf \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03bf \u03c0\u03bf\u03c5 \u03b8\u03ad\u03bb\u03b5\u03c4\u03b5 \u03bd\u03b1 \u03c0\u03c1\u03bf\u03c3\u03b8\u03ad\u03c3\u03b5\u03c4\u03b5 \u03c3\u03c4\u03b7\u03bd \u03b1\u03bd\u03b1\u03c0\u03c4\u03c5\u03c3\u03c3\u03cc\u03bc\u03b5\u03bd\u03b7 \u03bb\u03af\u03c3\u03c4\u03b1."},
        {TEXT_NOTEBOOK_GO_BUTTON, "\u039c\u03b5\u03c4\u03ac\u03b2\u03b1\u03c3\u03b7"},
        {ALT_TEXT_SEPARATOR, "\u03b4\u03b9\u03b1\u03c7\u03c9\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba\u03cc"},
        {TEXT_BH_CONTENTFRAME_TITLE, "\u03c0\u03b5\u03c1\u03b9\u03b5\u03c7\u03cc\u03bc\u03b5\u03bd\u03bf \u03b1\u03bd\u03b1\u03b4\u03c5\u03cc\u03bc\u03b5\u03bd\u03b7\u03c2 \u03b2\u03bf\u03ae\u03b8\u03b5\u03b9\u03b1\u03c2"},
    
	};
	/**
	 * ListResourceBundle calls this when it first needs its lookup table and puts each pair into a
	 * map. A null key or value in contents_ makes that load throw NullPointerException, and if a
	 * key were repeated, the later row would win.
	 */
	public Object[][] getContents()
	{
		// Returns the static array itself rather than a copy, so every instance of this bundle
		// reads the same rows.
		return contents_;
	}



}
