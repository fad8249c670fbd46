package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Czech variant of the date chooser bundle. ResourceBundle.getBundle(BUNDLENAME, locale) picks it
 * for a "cs" locale by the _cs suffix. A key with no row here falls back to the parent bundle.
 */
public class WclDateChooserResources_cs extends ListResourceBundle {
  
  // bundle name
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

//----------------------------------------------------------------------------//
//  Begin NLS text
//----------------------------------------------------------------------------//
  
  /**
   * Text for OK button
   */
  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  
  /**
   * Text for Cancel button 
   */
  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  
  /**
   * Month names
   */
  public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
  
  /**
   * Abbreviated day names
   */
  public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
  
  //----------------------------------------------------------------------------//
  //  Begin NLS Tags
  //----------------------------------------------------------------------------//
    
  /**
   * Used as the title of the view calendar icon.
   */
  public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";

  /**
   * Text displayed to the assistive technology user to describe the view calendar
   * icon.
   */
  public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";

  /**
   * Alt tag to use for view calendar icon
   */
  public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";

  /**
   * Alt tag to use for close button
   */
  public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
  
  /**
   * Alt tag to use for next month button
   */
  public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
  /**
   * Alt tag to use for previous month button
   */
  public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";
  
//----------------------------------------------------------------------------//
//  End NLS Text and Tags 
//----------------------------------------------------------------------------//
	
  private static final Object[][] contents_ = {
   	{TEXT_OK_BUTTON,"OK"},
  	{TEXT_CANCEL_BUTTON,"Storno"},
  	{TEXT_MONTH_NAMES, new String[] { "Leden","Únor","Březen","Duben","Květen","Červen","Červenec","Srpen","Září","Říjen","Listopad","Prosinec" }},
    {TEXT_DAY_NAMES_ABBR, new String[] { "Ne", "Po","Út","St","Čt","Pá","So" }},
    {FDA_TITLE_VIEW_CALENDAR,"Ikona kalendáře"},
    {FDA_TEXT_VIEW_CALENDAR,"Klepněte na ikonu, aby se kalendář zobrazil a vyberte datum."},
    {ALT_TAG_VIEW_CALENDAR,"Zobrazení kalendáře"},
    {ALT_TAG_CLOSE,"Zavřít"},
    {ALT_TAG_NEXT_MONTH,"Následující měsíc"},
    {ALT_TAG_PREVIOUS_MONTH,"Předchozí měsíc"},
    {"",""}
   };
  
  /**
   * Month and day names are String[] values, so read them with getStringArray; getString throws
   * ClassCastException for them. Months start at January and days at Sunday, so Monday
   * (Calendar.DAY_OF_WEEK 2) is index 1.
   */
  public Object[][] getContents() {
    return contents_;
  }
}
