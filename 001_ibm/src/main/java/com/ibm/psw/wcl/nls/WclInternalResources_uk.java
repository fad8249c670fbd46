/*
 * Provides the localized texts for shared dialog buttons, popup menus, status markers, editable
 * combo boxes and related widgets, for the locale named by the class name's suffix. Java's
 * ResourceBundle lookup finds this class when a caller asks for the base name in BUNDLENAME with a
 * locale whose language is uk. It then calls getContents to build its key-to-text map. Each public
 * constant is a key for getString and appears once in contents_, paired with its text. The table
 * is static, so every instance shares it.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_uk extends ListResourceBundle {
	
  /**
   * This constant is private and is not a row of contents_, so no bundle lookup can return it.
   */
  private static final String copyright = "Licensed Materials-Property of Example Corp\n" +
  										"Example Presentation Services (Web)\n" +
  										"(C)Copyright Example Corp 2000,2003\n" +
  										"All rights reserved\n" +
  										"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
	
  /**
   * This is the base name without the locale suffix, which is the form ResourceBundle.getBundle
   * takes. For a uk-language locale, that lookup appends _uk and resolves to this class.
   */
  public static final java.lang.String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
  /**
   * This holds the base name rather than this class's own suffixed name, so it names the whole
   * bundle family.
   */
  public static final java.lang.String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	
  // Common values
  public static final java.lang.String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
  /**
   * The bundle's map compares keys as exact strings, so callers should pass these constants rather
   * than retyping the key names.
   */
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
   * The key value differs from the constant's name and ends in a space.
   * getString("FDA_TITLE_EDITABLE_COMBOBOX") therefore throws MissingResourceException, and only
   * this constant's exact value finds the entry.
   */
  public static final java.lang.String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
  public static final java.lang.String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
  public static final java.lang.String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
  /**
   * The key ends in a space, so a lookup with the trimmed name finds nothing and throws
   * MissingResourceException.
   */
  public static final java.lang.String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
	
  public static final java.lang.String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
	
  /**
   * The three trailing spaces are part of the key and must be matched exactly.
   */
  public static final java.lang.String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
  public static final java.lang.String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";
	
  /**
   * Each row is a {key, text} pair. ListResourceBundle copies the rows into a map keyed by the
   * first element, so row order has no effect on lookups, a repeated key would keep only the later
   * text, and a null key or text makes loading fail with NullPointerException. The texts are
   * written as Unicode escapes, so the source stays ASCII. Keys absent here fall back to a parent
   * bundle if ResourceBundle found one.
   */
  private static final Object[][] contents_ = {

    {FDA_TITLE_OK_BUTTON,                 "\u041A\u043D\u043E\u043F\u043A\u0430 OK"},
    {FDA_TEXT_OK_BUTTON,                  "\u041D\u0430\u0442\u0438\u0441\u043D\u0456\u0442\u044C \u0446\u044E \u043A\u043D\u043E\u043F\u043A\u0443, \u0449\u043E\u0431 \u0432\u0432\u0435\u0441\u0442\u0438 \u0442\u0430 \u0437\u0431\u0435\u0440\u0435\u0433\u0442\u0438 \u0434\u0430\u043D\u0456 \u0456 \u0437\u0430\u043A\u0440\u0438\u0442\u0438 \u0432\u0456\u043A\u043D\u043E."},
    {FDA_TITLE_APPLY_BUTTON,              "\u041A\u043D\u043E\u043F\u043A\u0430 \u0437\u0430\u0441\u0442\u043E\u0441\u0443\u0432\u0430\u043D\u043D\u044F"},
    {FDA_TEXT_APPLY_BUTTON,               "\u041D\u0430\u0442\u0438\u0441\u043D\u0456\u0442\u044C \u0446\u044E \u043A\u043D\u043E\u043F\u043A\u0443, \u0449\u043E\u0431 \u0437\u0431\u0435\u0440\u0435\u0433\u0442\u0438 \u0434\u0430\u043D\u0456 \u0431\u0435\u0437 \u0437\u0430\u043A\u0440\u0438\u0442\u0442\u044F \u0432\u0456\u043A\u043D\u0430.  \u041D\u0430\u0442\u0438\u0441\u043D\u0435\u043D\u043D\u044F \u0446\u0456\u0454\u0457 \u043A\u043D\u043E\u043F\u043A\u0438 \u043D\u0435 \u043F\u0440\u0438\u0437\u0432\u0435\u0434\u0435 \u0434\u043E \u043E\u0447\u0438\u0449\u0435\u043D\u043D\u044F \u043F\u043E\u043B\u0456\u0432."},
    {FDA_TITLE_CANCEL_BUTTON,             "\u041A\u043D\u043E\u043F\u043A\u0430 \u0441\u043A\u0430\u0441\u0443\u0432\u0430\u043D\u043D\u044F"},
    {FDA_TEXT_CANCEL_BUTTON,              "\u041D\u0430\u0442\u0438\u0441\u043D\u0456\u0442\u044C \u0446\u044E \u043A\u043D\u043E\u043F\u043A\u0443, \u0449\u043E\u0431 \u0432\u0438\u0439\u0442\u0438 \u0437 \u0432\u0456\u043A\u043D\u0430 \u0431\u0435\u0437 \u0432\u0432\u0435\u0434\u0435\u043D\u043D\u044F \u0447\u0438 \u0437\u0431\u0435\u0440\u0435\u0436\u0435\u043D\u043D\u044F \u0434\u0430\u043D\u0438\u0445."},
    {FDA_TITLE_VIEW_MENU,                 "\u041F\u0435\u0440\u0435\u0433\u043B\u044F\u043D\u0443\u0442\u0438 \u0441\u043F\u043B\u0438\u0432\u0430\u044E\u0447\u0435 \u043C\u0435\u043D\u044E"},
    {FDA_TEXT_VIEW_MENU,                  "\u041D\u0430\u0442\u0438\u0441\u043D\u0456\u0442\u044C \u0446\u044E \u043A\u043D\u043E\u043F\u043A\u0443, \u0449\u043E\u0431 \u043F\u0435\u0440\u0435\u0433\u043B\u044F\u043D\u0443\u0442\u0438 \u0456 \u043F\u043E\u0447\u0430\u0442\u0438 \u043E\u043F\u0435\u0440\u0430\u0446\u0456\u0457 \u0437 \u0435\u043B\u0435\u043C\u0435\u043D\u0442\u043E\u043C."},
    {ALT_TAG_POPUP_MENU,                  "\u041F\u0435\u0440\u0435\u0433\u043B\u044F\u0434 \u0441\u043F\u043B\u0438\u0432\u0430\u044E\u0447\u043E\u0433\u043E \u043C\u0435\u043D\u044E"},
    {ALT_TAG_POPUP_MENU_SUBMENU,          "\u043F\u0456\u0434\u043C\u0435\u043D\u044E"},
    {ALT_TAG_POPUP_MENU_NO_ACTIONS,       "\u0414\u043E\u0441\u0442\u0443\u043F\u043D\u0438\u0445 \u043E\u043F\u0435\u0440\u0430\u0446\u0456\u0439 \u043D\u0435\u043C\u0430\u0454"},
    {ALT_TAG_ERROR_STATUS,                "\u043F\u043E\u043C\u0438\u043B\u043A\u0430"},
    {ALT_TAG_REQUIRED_STATUS,             "\u043E\u0431\u043E\u0432'\u044F\u0437\u043A\u043E\u0432\u0438\u0439"},
    {FDA_TITLE_EDITABLE_COMBOBOX,         "\u0421\u043F\u0438\u0441\u043E\u043A \u0435\u043B\u0435\u043C\u0435\u043D\u0442\u0456\u0432"},
    {FDA_TEXT_EDITABLE_COMBOBOX,          "\u041E\u0431\u0435\u0440\u0456\u0442\u044C \u0435\u043B\u0435\u043C\u0435\u043D\u0442 \u0437\u0456 \u0441\u043F\u0438\u0441\u043A\u0443. \u0412\u0438 \u043C\u043E\u0436\u0435\u0442\u0435 \u0434\u043E\u0434\u0430\u0442\u0438 \u0435\u043B\u0435\u043C\u0435\u043D\u0442 \u0434\u043E \u0446\u044C\u043E\u0433\u043E \u0441\u043F\u0438\u0441\u043A\u0443 \u0448\u043B\u044F\u0445\u043E\u043C \u0432\u0438\u0431\u043E\u0440\u0443 \u043E\u0441\u0442\u0430\u043D\u043D\u044C\u043E\u0457 \u043E\u043F\u0435\u0440\u0430\u0446\u0456\u0457 \u0437 \u0432\u0438\u043F\u0430\u0434\u0430\u044E\u0447\u043E\u0433\u043E \u0441\u043F\u0438\u0441\u043A\u0443."},
    {FDA_TITLE_EDITABLE_TEXTENTRY,        "\u041F\u043E\u043B\u0435 \u0432\u0432\u0435\u0434\u0435\u043D\u043D\u044F"},
    {FDA_TEXT_EDITABLE_TEXTENTRY,         "\u0412\u0432\u0435\u0434\u0456\u0442\u044C \u043D\u043E\u0432\u0438\u0439 \u0435\u043B\u0435\u043C\u0435\u043D\u0442, \u044F\u043A\u0438\u0439 \u0412\u0438 \u0431\u0430\u0436\u0430\u0454\u0442\u0435 \u0434\u043E\u0434\u0430\u0442\u0438 \u0434\u043E \u0432\u0438\u043F\u0430\u0434\u0430\u044E\u0447\u043E\u0433\u043E \u0441\u043F\u0438\u0441\u043A\u0443."},
    {TEXT_NOTEBOOK_GO_BUTTON,             "\u0412\u0438\u043A\u043E\u043D\u0430\u0442\u0438"},
    {ALT_TEXT_SEPARATOR,                  "\u0440\u043E\u0437\u0434\u0456\u043B\u044E\u0432\u0430\u0447"},
    {TEXT_BH_CONTENTFRAME_TITLE,          "\u0432\u043C\u0456\u0441\u0442 \u0441\u043F\u043B\u0438\u0432\u0430\u044E\u0447\u043E\u0457 \u043F\u0456\u0434\u043A\u0430\u0437\u043A\u0438"},

  };

  /**
   * This returns the shared static array itself, not a copy. ListResourceBundle calls it on the
   * first lookup and caches the resulting map, so later edits to the array do not reach getString.
   */
  public Object[][] getContents() {
    return contents_;
  }

}
