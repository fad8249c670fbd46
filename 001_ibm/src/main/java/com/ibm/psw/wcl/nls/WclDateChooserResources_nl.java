/*
 * Supplies the Dutch strings for the date chooser as a ListResourceBundle. Each public constant is
 * a lookup key equal to its own name, and getContents hands the key/value table to the base class,
 * which builds its lookup map from it on first use.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_nl extends ListResourceBundle
{
  /**
   * Constructor.
   */
  public WclDateChooserResources_nl()
  {
  }
  
  /**
   * Base name to pass to ResourceBundle.getBundle; for a Dutch locale the _nl suffix lets this
   * class answer that name.
   */
  public static final String BUNDLENAME  = "com.ibm.psw.wcl.nls.WclDateChooserResources";


  public static final String TEXT_OK_BUTTON    = "TEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON= "TEXT_CANCEL_BUTTON";
  /**
   * The value is a String array, not a String, so callers read it with getObject or
   * getStringArray; getString on this key would fail with ClassCastException.
   */
  public static final String TEXT_MONTH_NAMES  = "TEXT_MONTH_NAMES";
  public static final String TEXT_DAY_NAMES_ABBR  = "TEXT_DAY_NAMES_ABBR";

  public static final String FDA_TITLE_VIEW_CALENDAR  = "FDA_TITLE_VIEW_CALENDAR";
  public static final String FDA_TEXT_VIEW_CALENDAR  = "FDA_TEXT_VIEW_CALENDAR";
  
  public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
  public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
  public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
  public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";

  
public Object[][] getContents()
    {
    return contents_;
    }
  /**
   * Month names hold twelve entries starting with Januari, and day abbreviations hold seven
   * starting with Zo (Sunday); the table ends with a pair keyed by the empty string, which no
   * named constant matches.
   */
  private static final Object[][] contents_ = new Object[][] {
    
   // LOCALIZE THESE
    {TEXT_OK_BUTTON    , "OK"},
    {TEXT_CANCEL_BUTTON , "Annuleren"},
      
      
    {TEXT_MONTH_NAMES , new String[] {"Januari", "Februari", "Maart", "April", "Mei", "Juni",
       "Juli", "Augustus", "September", "Oktober", "November", "December"}},
    {TEXT_DAY_NAMES_ABBR , new String[] {"Zo", "Ma", "Di", "Wo", "Do", "Vr", "Za"}},
    {FDA_TITLE_VIEW_CALENDAR,"Kalenderpictogram"},
    {FDA_TEXT_VIEW_CALENDAR ,"Klik op dit pictogram om de kalender af te beelden en een datum te selecteren."},
    {ALT_TAG_VIEW_CALENDAR ,"Kalender afbeelden"},
    {ALT_TAG_CLOSE ,"Sluiten"},
    {ALT_TAG_NEXT_MONTH ,"Volgende maand"},
    {ALT_TAG_PREVIOUS_MONTH ,"Vorige maand"},

    // DO NOT LOCALIZE!!!
{"",""}
};
     
  }
