/*
 * Supplies the Hungarian ("hu" locale) texts of the date chooser's resource bundle. ResourceBundle
 * reaches this class by adding the locale suffix to the base name held in BUNDLENAME, then reads
 * getContents to build its key lookup. The public constants are the lookup keys, and each one
 * equals its own name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_hu extends ListResourceBundle {
  
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources"; 
	
  /**
   * Returns the shared static array itself. ListResourceBundle reads each inner array as one pair,
   * so every row must hold exactly a key and then its value.
   */
  public Object[][] getContents() {
    return contents_;
  }
  
  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
  public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
  
  public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";
  public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";
  public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
  public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
  public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
  public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";
  
  /**
   * Two values are String arrays, one of twelve month names and one of seven abbreviated day
   * names, so callers need getStringArray or getObject for them. Calling getString on those keys
   * fails with a ClassCastException.
   */
  private static final Object[][] contents_ = {
    {TEXT_OK_BUTTON,"OK"},{TEXT_CANCEL_BUTTON,"M\u00E9gse"},{TEXT_MONTH_NAMES,new String[] {"janu\u00E1r","febru\u00E1r","m\u00E1rcius","\u00E1prilis",
    "m\u00E1jus","j\u00FAnius","j\u00FAlius","augusztus","szeptember",
    "okt\u00F3ber","november","december"}},{TEXT_DAY_NAMES_ABBR,new String[] 
    {"Vas","H\u00E9t","Ked","Sze","Cs\u00FC","P\u00E9n","Szo"}},{FDA_TITLE_VIEW_CALENDAR,new String("Napt\u00E1r ikon")},
    {FDA_TEXT_VIEW_CALENDAR,new String("Ha az ikonra kattint, megjelenik egy napt\u00E1r, amelyb\u0151l kiv\u00E1laszthat egy d\u00E1tumot.")},
    {ALT_TAG_VIEW_CALENDAR,"Napt\u00E1r megtekint\u00E9se"},{ALT_TAG_CLOSE,"Bez\u00E1r\u00E1s"},{ALT_TAG_NEXT_MONTH,"K\u00F6vetkez\u0151 h\u00F3nap"},{ALT_TAG_PREVIOUS_MONTH,"El\u0151z\u0151 h\u00F3nap"},
    {"",""}   
  };
  
}
