/*
 * Holds the Simplified Chinese strings shared by internal widgets as a ListResourceBundle: the OK,
 * Apply and Cancel button help, popup menu alt texts, status markers, editable combo box help, a
 * notebook button label, a separator and a content frame title. ResourceBundle.getBundle reaches
 * it through BUNDLENAME with the zh_CN suffix. Values are fetched by the key constants. No
 * constructor is declared, so the implicit no-argument one lets getBundle instantiate it. Some key
 * constants differ from their field names, so the constants are the only dependable way to look
 * entries up.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_zh_CN extends ListResourceBundle {

	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	/**
	 * Alias of BUNDLENAME, so either constant names the same bundle.
	 */
	public static final String CLASS_NAME = BUNDLENAME;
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
	 * The key text is not the field name and ends with a space. getBundle lookups match keys
	 * exactly, so a caller using "FDA_TITLE_EDITABLE_COMBOBOX" or omitting the space gets
	 * MissingResourceException.
	 */
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
	/**
	 * This key ends with a single space, which must be part of any lookup.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

	public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
	/**
	 * Three trailing spaces belong to the key; a trimmed string will not find the separator entry.
	 */
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
	public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

	/**
	 * Pairs are read into a map on first lookup, so a repeated key keeps its last value. Every
	 * value is a single String, so getString suffices for each key.
	 */
	private static final Object[][] contents_ =
	{
		{ FDA_TITLE_OK_BUTTON, "\u201C\u786E\u5B9A\u201D\u6309\u94AE" },
		{ FDA_TEXT_OK_BUTTON, "\u5355\u51FB\u6B64\u6309\u94AE\u53EF\u8F93\u5165\u5E76\u4FDD\u5B58\u6570\u636E\uFF0C\u7136\u540E\u5173\u95ED\u7A97\u53E3\u3002" },
		{ FDA_TITLE_APPLY_BUTTON, "\u201C\u5E94\u7528\u201D\u6309\u94AE" },
		{ FDA_TEXT_APPLY_BUTTON, "\u5355\u51FB\u6B64\u6309\u94AE\u53EF\u4FDD\u5B58\u6570\u636E\u800C\u4E0D\u5173\u95ED\u7A97\u53E3\u3002\u5355\u51FB\u6B64\u6309\u94AE\u4E0D\u4F1A\u6E05\u9664\u5B57\u6BB5\u3002" },
		{ FDA_TITLE_CANCEL_BUTTON, "\u201C\u53D6\u6D88\u201D\u6309\u94AE" }, { FDA_TEXT_CANCEL_BUTTON, "\u5355\u51FB\u6B64\u6309\u94AE\u53EF\u9000\u51FA\u7A97\u53E3\u800C\u4E0D\u8F93\u5165\u6216\u4FDD\u5B58\u6570\u636E\u3002" },

		{ FDA_TITLE_VIEW_MENU, "\u67E5\u770B\u5F39\u51FA\u83DC\u5355" }, { FDA_TEXT_VIEW_MENU, "\u5355\u51FB\u6B64\u56FE\u6807\u53EF\u67E5\u770B\u5E76\u542F\u52A8\u83DC\u5355\u9879\u4E0A\u7684\u64CD\u4F5C\u3002" },
		{ ALT_TAG_POPUP_MENU, "\u67E5\u770B\u5F39\u51FA\u83DC\u5355" }, { ALT_TAG_POPUP_MENU_SUBMENU, "\u5B50\u83DC\u5355" },
		{ ALT_TAG_POPUP_MENU_NO_ACTIONS, "\u6CA1\u6709\u53EF\u7528\u7684\u64CD\u4F5C" }, { ALT_TAG_ERROR_STATUS, "\u9519\u8BEF" }, { ALT_TAG_REQUIRED_STATUS, "\u5FC5\u9700" },

		{ FDA_TITLE_EDITABLE_COMBOBOX, "\u9879\u7684\u5217\u8868" }, { FDA_TEXT_EDITABLE_COMBOBOX, "\u4ECE\u5217\u8868\u4E2D\u9009\u62E9\u67D0\u9879\u3002\u60A8\u53EF\u4EE5\u901A\u8FC7\u5728\u4E0B\u62C9\u5217\u8868\u4E2D\u9009\u62E9\u6700\u540E\u4E00\u4E2A\u9009\u9879\u5C06\u67D0\u4E2A\u9879\u6DFB\u52A0\u5230\u6B64\u5217\u8868\u3002" },
		{ FDA_TITLE_EDITABLE_TEXTENTRY, "\u8F93\u5165\u5B57\u6BB5" }, { FDA_TEXT_EDITABLE_TEXTENTRY, "\u8F93\u5165\u60A8\u60F3\u8981\u6DFB\u52A0\u5230\u4E0B\u62C9\u5217\u8868\u7684\u65B0\u9879\u3002" },

		{ TEXT_NOTEBOOK_GO_BUTTON, "\u6267\u884C" }, { ALT_TEXT_SEPARATOR, "\u5206\u9694\u7B26" },
		{ TEXT_BH_CONTENTFRAME_TITLE, "\u5192\u6CE1\u5E2E\u52A9\u5185\u5BB9" }
	};

	/**
	 * 
	 * @return java.lang.Object[][]
	 */
	public Object[][] getContents() {
		// Returns the static array directly rather than a copy; ListResourceBundle reads it once
		// to build its lookup table.
		return contents_;
	}
}
