/*
 * Dutch labels for the time chooser's hour, minute and second fields, AM/PM markers, buttons and
 * icon help, served through ListResourceBundle from contents_; each key constant equals its own
 * name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_nl extends ListResourceBundle
{
  /**
   * Constructor.
   */
  public WclTimeChooserResources_nl()
  {
  }
  
  public static final String BUNDLENAME  = "com.ibm.psw.wcl.nls.WclTimeChooserResources";


  public static final String TEXT_HOURS    = "TEXT_HOURS";
  public static final String TEXT_MINUTES    = "TEXT_MINUTES";
  public static final String TEXT_SECONDS    = "TEXT_SECONDS";

  public static final String TEXT_AM    = "TEXT_AM";
  public static final String TEXT_PM    = "TEXT_PM";

  /**
   * These OK and Cancel keys are the same strings as in the date chooser bundle but live in a
   * separate bundle, so each resolves only through its own base name.
   */
  public static final String TEXT_CANCEL_BUTTON    = "TEXT_CANCEL_BUTTON";
  public static final String TEXT_OK_BUTTON    = "TEXT_OK_BUTTON";
  
  public static final String FDA_TITLE_VIEW_TIME_PANEL  = "FDA_TITLE_VIEW_TIME_PANEL";
  public static final String FDA_TEXT_VIEW_TIME_PANEL  = "FDA_TEXT_VIEW_TIME_PANEL";

  public static final String ALT_TAG_VIEW_TIME  = "ALT_TAG_VIEW_TIME";
      
  public Object[][] getContents()
    {
    return contents_;
    }
  /**
   * Pairs appear in a different order than the constants are declared, which is harmless because
   * lookups go through the base class's key map.
   */
  private static final Object[][] contents_ = new Object[][] {
    
   // LOCALIZE THESE
   {TEXT_HOURS , "UU"},
   {TEXT_MINUTES , "MM"},
   {TEXT_SECONDS , "SS"},
   {TEXT_AM , "AM"},
   {TEXT_PM , "PM"},   
   {TEXT_OK_BUTTON    , "OK"},
   {TEXT_CANCEL_BUTTON , "Annuleren"},
   {FDA_TITLE_VIEW_TIME_PANEL,"Pictogram Tijd"},
   {FDA_TEXT_VIEW_TIME_PANEL ,"Klik op dit pictogram om een tijd te selecteren."},
   {ALT_TAG_VIEW_TIME ,"Tijd afbeelden"}, 
   // DO NOT LOCALIZE!!!
{"",""}
};
     
  }
