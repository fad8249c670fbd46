/*
 * Pairs the same keys as the uk class beside it with texts for the locale named by the zh suffix.
 * ResourceBundle.getBundle resolves to this class for the BUNDLENAME base name and a zh-language
 * locale, so one key gives different text per locale. getContents hands ListResourceBundle the
 * static table, which it turns into a key-to-text map on first use.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_zh extends ListResourceBundle {
	
  /**
   * This constant is private and is not part of contents_, so no bundle lookup ever returns it.
   */
  private static final String copyright = "Licensed Materials-Property of Example Corp\n" +
  										"Example Presentation Services (Web)\n" +
  										"(C)Copyright Example Corp 2000,2003\n" +
  										"All rights reserved\n" +
  										"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
	
  /**
   * This is the same base name as in the uk class. The zh suffix is added by ResourceBundle's
   * candidate search and is not stored here.
   */
  public static final java.lang.String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
  public static final java.lang.String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	
  // Common values
  public static final java.lang.String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
  public static final java.lang.String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
  public static final java.lang.String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
  public static final java.lang.String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
  public static final java.lang.String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
  public static final java.lang.String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";
  public static final java.lang.String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
  public static final java.lang.String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
  public static final java.lang.String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";
  public static final java.lang.String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
  public static final java.lang.String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
  public static final java.lang.String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
  public static final java.lang.String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";
	
  /**
   * The key value is not the constant's name and has a trailing space. It matches the uk key
   * character for character, so both bundles answer the same lookup.
   */
  public static final java.lang.String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
  public static final java.lang.String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
  public static final java.lang.String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
  /**
   * The trailing space is part of the key and matches the uk key. A trimmed lookup throws
   * MissingResourceException.
   */
  public static final java.lang.String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
	
  public static final java.lang.String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
	
  /**
   * The three trailing spaces belong to the key and must match exactly, as in the uk table.
   */
  public static final java.lang.String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
  public static final java.lang.String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";
	
  /**
   * The rows use the same keys in the same order as the uk table. ListResourceBundle maps them by
   * key, so order has no effect on lookups. Every row needs a non-null key and text, or loading
   * fails.
   */
  private static final Object[][] contents_ = {

    {FDA_TITLE_OK_BUTTON,                 "\u201C\u786E\u5B9A\u201D\u6309\u94AE"},
    {FDA_TEXT_OK_BUTTON,                  "\u5355\u51FB\u6B64\u6309\u94AE\u8F93\u5165\u548C\u4FDD\u5B58\u6570\u636E\uFF0C\u5E76\u5173\u95ED\u7A97\u53E3\u3002"},
    {FDA_TITLE_APPLY_BUTTON,              "\u201C\u5E94\u7528\u201D\u6309\u94AE"},
    {FDA_TEXT_APPLY_BUTTON,               "\u5355\u51FB\u6B64\u6309\u94AE\u4FDD\u5B58\u6570\u636E\u800C\u4E0D\u5173\u95ED\u7A97\u53E3\u3002\u5355\u51FB\u6B64\u6309\u94AE\u4E0D\u4F1A\u6E05\u9664\u5B57\u6BB5\u3002"},
    {FDA_TITLE_CANCEL_BUTTON,             "\u201C\u53D6\u6D88\u201D\u6309\u94AE"},
    {FDA_TEXT_CANCEL_BUTTON,              "\u5355\u51FB\u6B64\u6309\u94AE\u9000\u51FA\u7A97\u53E3\u800C\u4E0D\u8F93\u5165\u6216\u4FDD\u5B58\u6570\u636E\u3002"},
    {FDA_TITLE_VIEW_MENU,                 "\u67E5\u770B\u5F39\u51FA\u83DC\u5355"},
    {FDA_TEXT_VIEW_MENU,                  "\u5355\u51FB\u6B64\u56FE\u6807\u67E5\u770B\u548C\u542F\u52A8\u5BF9\u9879\u7684\u64CD\u4F5C\u3002"},
    {ALT_TAG_POPUP_MENU,                  "\u67E5\u770B\u5F39\u51FA\u83DC\u5355"},
    {ALT_TAG_POPUP_MENU_SUBMENU,          "\u5B50\u83DC\u5355"},
    {ALT_TAG_POPUP_MENU_NO_ACTIONS,       "\u65E0\u64CD\u4F5C\u53EF\u7528"},
    {ALT_TAG_ERROR_STATUS,                "\u9519\u8BEF"},
    {ALT_TAG_REQUIRED_STATUS,             "\u5FC5\u9700\u7684"},
    {FDA_TITLE_EDITABLE_COMBOBOX,         "\u9879\u5217\u8868"},
    {FDA_TEXT_EDITABLE_COMBOBOX,          "\u4ECE\u5217\u8868\u9009\u62E9\u9879\u3002\u53EF\u901A\u8FC7\u9009\u62E9\u4E0B\u62C9\u5217\u8868\u4E2D\u7684\u6700\u540E\u4E00\u4E2A\u9009\u9879\u6765\u6DFB\u52A0\u9879\u5230\u6B64\u5217\u8868\u3002"},
    {FDA_TITLE_EDITABLE_TEXTENTRY,        "\u8F93\u5165\u5B57\u6BB5"},
    {FDA_TEXT_EDITABLE_TEXTENTRY,         "\u8F93\u5165\u60A8\u8981\u6DFB\u52A0\u5230\u4E0B\u62C9\u5217\u8868\u4E2D\u7684\u65B0\u9879\u3002"},
    {TEXT_NOTEBOOK_GO_BUTTON,             "\u6267\u884C"},
    {ALT_TEXT_SEPARATOR,                  "\u5206\u9694\u7B26"},
    {TEXT_BH_CONTENTFRAME_TITLE,          "\u6C14\u6CE1\u5E2E\u52A9\u5185\u5BB9"},

  };

  /**
   * Every call returns the same array, not a copy. ListResourceBundle reads it when it first
   * builds its lookup map.
   */
  public Object[][] getContents() {
    return contents_;
  }

}
