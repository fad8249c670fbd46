/*
 * Supplies Korean-locale text for interface labels, as a ListResourceBundle that
 * ResourceBundle.getBundle picks when asked for the base name in BUNDLENAME with a locale whose
 * language is ko. The public String constants are the lookup keys, and most of them equal their
 * own names. contents_ pairs each key with its translated text. getContents hands that table to
 * ListResourceBundle, which builds its key map from it on the first lookup. Keys missing here are
 * resolved through the parent bundle chain.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by adding the _ko suffix to the base name, so the class name must
 * keep that exact form or lookups for the locale fall back to the parent bundle.
 */
public class WclInternalResources_ko extends ListResourceBundle {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Vendor"
			+ "\n"
			+ "Example Vendor Presentation Services (Web)"
			+ "\n"
			+ "(C)Copyright Example Vendor 2000,2003"
			+ "\n"
			+ "All rights reserved"
			+ "\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
	/**
	 * Base name without a locale suffix, the form getBundle expects; the requested locale then
	 * selects this class or a sibling such as the _no bundle.
	 */
	public static final String BUNDLENAME =
		"com.ibm.psw.wcl.nls.WclInternalResources";
	/**
	 * Holds the same string as BUNDLENAME, so either constant can be passed to getBundle.
	 */
	public static final String CLASS_NAME = BUNDLENAME;

	// (common content) ok button 
	public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON"; 
	public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON"; 

	// (common content) apply button 
	public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON"; 
	public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON"; 

	// (common content) cancel button 
	public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON"; 
	public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON"; 

	// (common content) view menu 
	public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU"; 
	public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU"; 
	public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU"; 
	public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
	public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
   
	// (common content) icon for status alt tags
	public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS"; 
	public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS"; 

	// (common_content) editable combo box values
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	public static final String FDA_TEXT_EDITABLE_COMBOBOX =
		"FDA_TEXT_EDITABLE_COMBOBOX";
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY =
		"FDA_TITLE_EDITABLE_TEXTENTRY";
	/**
	 * The key ends in a space, so a lookup with the plain name and no trailing space misses this
	 * entry; callers have to pass the constant itself.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY =
		"FDA_TEXT_EDITABLE_TEXTENTRY ";

	// Notebook strings
	public static final String TEXT_NOTEBOOK_GO_BUTTON =
		"TEXT_NOTEBOOK_GO_BUTTON";

	// separator string
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";

        // balloon help contentframe
	public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";


	private static final Object[][] contents_ = {
		{FDA_TITLE_OK_BUTTON, "\uD655\uC778 \uB2E8\uCD94"},
		{FDA_TEXT_OK_BUTTON, "\ub370\uc774\ud130\ub97c \uc785\ub825\ud558\uace0 \uc800\uc7a5\ud558\ub824\uba74 \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uace0 \ucc3d\uc744 \ub2eb\uc73c\uc2ed\uc2dc\uc624."},

		{FDA_TITLE_APPLY_BUTTON, "\uC801\uC6A9 \uB2E8\uCD94"},
		{FDA_TEXT_APPLY_BUTTON, "\ucc3d\uc744 \ub2eb\uc9c0 \uc54a\uace0 \ub370\uc774\ud130\ub97c \uc800\uc7a5\ud558\ub824\uba74 \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624.  \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uba74 \ud544\ub4dc\ub294 \uc9c0\uc6cc\uc9c0\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},

		{FDA_TITLE_CANCEL_BUTTON, "\uCDE8\uC18C \uB2E8\uCD94"},
		{FDA_TEXT_CANCEL_BUTTON, "\ub370\uc774\ud130\ub97c \uc785\ub825 \ub610\ub294 \uc800\uc7a5\ud558\uc9c0 \uc54a\uace0 \ucc3d\uc744 \uc885\ub8cc\ud558\ub824\uba74 \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624."},

		{FDA_TITLE_VIEW_MENU, "\uD31D\uC5C5 \uBA54\uB274 \uBCF4\uAE30"},
                {FDA_TEXT_VIEW_MENU, "\ud56d\ubaa9\uc5d0 \ub300\ud55c \uc870\uce58\ub97c \ubcf4\uace0 \uc2dc\uc791\ud558\ub824\uba74 \uc774 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},
                {ALT_TAG_POPUP_MENU, "\uD31D\uC5C5 \uBA54\uB274 \uBCF4\uAE30"},
                {ALT_TAG_POPUP_MENU_SUBMENU, "\uD558\uC704 \uBA54\uB274"},
		{ALT_TAG_POPUP_MENU_NO_ACTIONS, "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc870\uce58 \uc5c6\uc74c"},
   
		{ALT_TAG_ERROR_STATUS,        "\uC624\uB958"},
		{ALT_TAG_REQUIRED_STATUS,     "\uD544\uC218"},

		{"EDITABLE_COMBOBOX ", "\uD56D\uBAA9 \uBAA9\uB85D"},
		{FDA_TEXT_EDITABLE_COMBOBOX, "\ubaa9\ub85d\uc5d0\uc11c \ud56d\ubaa9\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624. \ub4dc\ub86d \ub2e4\uc6b4 \ubaa9\ub85d\uc5d0\uc11c \ub9c8\uc9c0\ub9c9 \uc635\uc158\uc744 \uc120\ud0dd\ud558\uc5ec \ubaa9\ub85d\uc5d0 \ud56d\ubaa9\uc744 \ucd94\uac00\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
		{FDA_TITLE_EDITABLE_TEXTENTRY, "\uC785\uB825 \uD544\uB4DC"},
		{FDA_TEXT_EDITABLE_TEXTENTRY, "\ub4dc\ub86d \ub2e4\uc6b4 \ubaa9\ub85d\uc5d0 \ucd94\uac00\ud558\uace0\uc790 \ud558\ub294 \uc0c8 \ud56d\ubaa9\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},

                {TEXT_NOTEBOOK_GO_BUTTON, "\uC774\uB3D9"},
		{ALT_TEXT_SEPARATOR,      "\uBD84\uB9AC \uAE30\uD638"},
                {TEXT_BH_CONTENTFRAME_TITLE, "\uD48D\uC120 \uB3C4\uC6C0\uB9D0 \uB0B4\uC6A9"}

           };


	/**
	 * ListResourceBundle calls this when it first needs a value; it returns the static array
	 * itself, so every instance reads the same table.
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
