/*
 * Supplies the zh_TW text for the time chooser bundle. The constants name the keys, and
 * getContents returns the table that ListResourceBundle turns into its lookup map the first time a
 * key is requested. getBundle reaches this class through the base name in BUNDLENAME plus the
 * zh_TW suffix.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_zh_TW extends ListResourceBundle {

  /* 
   * Fully qualified bundle name
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";
  public static final String TEXT_HOURS            = "TEXT_HOURS";
  public static final String TEXT_MINUTES          = "TEXT_MINUTES";
  public static final String TEXT_SECONDS          = "TEXT_SECONDS";
  public static final String TEXT_AM               = "TEXT_AM";
  public static final String TEXT_PM               = "TEXT_PM";
  public static final String TEXT_CANCEL_BUTTON    = "TEXT_CANCEL_BUTTON";
  public static final String TEXT_OK_BUTTON        = "TEXT_OK_BUTTON";
  
  public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
  public static final String FDA_TEXT_VIEW_TIME_PANEL  = "FDA_TEXT_VIEW_TIME_PANEL";
  
  public static final String ALT_TAG_VIEW_TIME     = "ALT_TAG_VIEW_TIME";
  
  
  /**
   * Override ListResourceBundle's getContents().
   */
  public Object[][] getContents() {
    // Returns the one static table shared by all instances; it is not copied.
    return contents_;
  }

  /**
   * The hour, minute, second and AM/PM rows are plain ASCII rather than escaped text.
   * TEXT_OK_BUTTON comes before TEXT_CANCEL_BUTTON here without effect, since lookup goes by key.
   * The closing pair adds an empty-string key, as in the other chooser tables.
   */
  private static final Object[][] contents_ = {
    {TEXT_HOURS,             "HH"},
    {TEXT_MINUTES,           "MM"},
    {TEXT_SECONDS,           "SS"},
    {TEXT_AM,                "AM"},
    {TEXT_PM,                "PM"},
    {TEXT_OK_BUTTON,         "\u78ba\u5b9a"},
    {TEXT_CANCEL_BUTTON,     "\u53d6\u6d88"},
    
    // FDA Strings
    {FDA_TITLE_VIEW_TIME_PANEL, "\u6642\u9593\u5716\u793a"},
    {FDA_TEXT_VIEW_TIME_PANEL,  "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u9078\u53d6\u6642\u9593\u3002"},
    {ALT_TAG_VIEW_TIME, "\u6aa2\u8996\u6642\u9593"},
    
    {"",                     ""}
  };
}
