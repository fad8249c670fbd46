/*
 * Supplies Traditional Chinese (Taiwan) text shared by several widgets. It covers field
 * description titles and texts for OK, apply and cancel buttons and a view menu, and alt text for
 * popup menus and for error and required status. It also covers descriptions for an editable combo
 * box and text entry, a notebook go button, a separator and a content frame title. The base name
 * appears twice, as BUNDLENAME and CLASS_NAME, with the same value, and getContents gives
 * ListResourceBundle the table it indexes.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Externalized strings
 */
public class WclInternalResources_zh_TW extends ListResourceBundle {
  private static final String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\n" +
                                          "PS for the Web\n" +
                                          "(C)Copyright Sample Vendor 2000,2005\n" +
                                          "All rights reserved\n" +
                                          "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

  /**
   * Passing this base name with a zh_TW locale to ResourceBundle.getBundle resolves to this class
   * through its locale suffix.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";

  public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
 
	// This resource bundle contains the text for the field description area and tag description.

  public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
  public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";

  /**
   * Each FDA title key is paired with an FDA text key, and both need rows in contents_ for lookups
   * to succeed. Otherwise getString throws MissingResourceException unless a parent bundle holds
   * the key.
   */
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

	// This resource bundle contains the text for the field description area for the
	// Editable ComboBox Widget
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
	
	// This resource bundle contains the text for the field description area for the
	// Editable TextEntry Widget
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
	/**
	 * This key string ends in a space, unlike the constant's name. Lookups compare keys exactly,
	 * so only this constant finds the entry, not a literal copied from the name.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
	
	//String for wcl notebook go button
	public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
	
	//String for wcl separator
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
	
	//String for ContentFrame title
	public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";
	
  /**
   * Each row pairs a key with its value, and ListResourceBundle puts the rows into a map by key.
   * The editable combo box title key and the separator key also differ from their constant names,
   * by missing prefix text or by trailing spaces, so the same exact-match rule applies to them.
   * Multi-part values are joined at compile time.
   */
  private static final Object contents_[][] = {
	{ FDA_TITLE_OK_BUTTON, "\u78ba\u5b9a\u6309\u9215" },
        { FDA_TEXT_OK_BUTTON, "\u6309\u4e00\u4e0b\u6b64\u6309\u9215" +
                                   "\u4ee5\u8f38\u5165\u548c\u5132\u5b58\u8cc7\u6599\uff0c" +
                                   "\u7136\u5f8c\u95dc\u9589\u8996\u7a97\u3002" },

	{ FDA_TITLE_APPLY_BUTTON, "\u5957\u7528\u6309\u9215" },
        { FDA_TEXT_APPLY_BUTTON, "\u6309\u4e00\u4e0b\u6b64\u6309\u9215" +
                                     "\u53ef\u5132\u5b58\u8cc7\u6599\uff0c" +
                                     "\u4f46\u4e0d\u95dc\u9589\u8996\u7a97\u3002\u6309\u4e00\u4e0b\u6b64\u6309\u9215\u4e0d\u6703\u6e05\u9664\u6b04\u4f4d\u3002" },
	{ FDA_TITLE_CANCEL_BUTTON, "\u53d6\u6d88\u6309\u9215" },
        { FDA_TEXT_CANCEL_BUTTON, "\u6309\u4e00\u4e0b\u6b64\u6309\u9215" +
                                     "\u6703\u7d50\u675f\u8996\u7a97\uff0c" +
                                     "\u4f46\u4e0d\u8f38\u5165\u6216\u5132\u5b58\u8cc7\u6599\u3002" },
        { FDA_TITLE_VIEW_MENU, "\u6aa2\u8996\u8e66\u73fe\u529f\u80fd\u8868" },
	{ FDA_TEXT_VIEW_MENU, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a" +
                                   "\u53ef\u6aa2\u8996\u548c\u555f\u52d5\u9805\u76ee\u4e0a\u7684\u52d5\u4f5c\u3002" },

        { ALT_TAG_POPUP_MENU, "\u6aa2\u8996\u8e66\u73fe\u529f\u80fd\u8868" },
        { ALT_TAG_POPUP_MENU_SUBMENU, "\u5b50\u529f\u80fd\u8868" },
        { ALT_TAG_POPUP_MENU_NO_ACTIONS, "\u6c92\u6709\u52d5\u4f5c\u53ef\u7528" },
	{ ALT_TAG_ERROR_STATUS, "\u932f\u8aa4" },
        { ALT_TAG_REQUIRED_STATUS, "\u5fc5\u8981\u7684" },
        { FDA_TITLE_EDITABLE_COMBOBOX, "\u9805\u76ee\u6e05\u55ae" },
        { FDA_TEXT_EDITABLE_COMBOBOX, "\u5f9e\u6e05\u55ae\u4e2d\u9078\u53d6\u9805\u76ee\u3002" +
                                                    "\u60a8\u53ef\u4ee5\u5728\u4e0b\u62c9\u6e05\u55ae\u4e2d\u9078\u53d6" +
                                                    "\u6700\u5f8c\u4e00\u500b\u9078\u9805\uff0c" +
                                                    "\u5c07\u9805\u76ee\u65b0\u589e\u81f3\u6e05\u55ae\u4e2d\u3002" },
	{ FDA_TITLE_EDITABLE_TEXTENTRY, "\u8f38\u5165\u6b04\u4f4d" },
        { FDA_TEXT_EDITABLE_TEXTENTRY, "\u9375\u5165\u60a8\u8981\u65b0\u589e" +
                                                     "\u81f3\u4e0b\u62c9\u6e05\u55ae\u7684\u65b0\u9805\u76ee\u3002" },
	{ TEXT_NOTEBOOK_GO_BUTTON, "\u57f7\u884c" },
	{ ALT_TEXT_SEPARATOR, "\u5206\u9694\u5b57\u5143" },
    { TEXT_BH_CONTENTFRAME_TITLE, "\u7acb\u73fe\u5f0f\u89e3\u8aaa\u5167\u5bb9" },
	};

  /**
   * Returns the shared static table, not a copy. ListResourceBundle reads it once per bundle
   * instance, when it is first asked for a key.
   */
  public Object[][] getContents() {
	return contents_;
     }

}
