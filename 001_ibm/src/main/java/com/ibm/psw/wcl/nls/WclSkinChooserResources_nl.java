/*
 * Dutch label, help text and display names for the skin chooser's combo box and its three skins,
 * served through ListResourceBundle. The key constants equal their own names, and getContents
 * returns the static table that the base class maps on the first lookup.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_nl extends ListResourceBundle
{
  /**
   * Constructor.
   */
  public WclSkinChooserResources_nl()
  {
  }
  
  public static final String BUNDLENAME  = "com.ibm.psw.wcl.nls.WclSkinChooserResources";


  public static final String TEXT_COMBOBOX_LABEL    = "TEXT_COMBOBOX_LABEL";
  public static final String TEXT_PREVIEW_LABEL    = "TEXT_PREVIEW_LABEL";
  
  
  public static final String FDA_TITLE_COMBOBOX    = "FDA_TITLE_COMBOBOX";
  public static final String FDA_TEXT_COMBOBOX    = "FDA_TEXT_COMBOBOX";
  
  /**
   * One key per skin; contents_ maps each to a Dutch display name.
   */
  public static final String TEXT_BASE_SKIN_NAME    = "TEXT_BASE_SKIN_NAME";
  public static final String TEXT_TUNGSTEN_SKIN_NAME    = "TEXT_TUNGSTEN_SKIN_NAME";
  public static final String TEXT_SAGE_SKIN_NAME    = "TEXT_SAGE_SKIN_NAME";
  
  public Object[][] getContents()
    {
    return contents_;
    }
  /**
   * The table ends with a pair keyed by the empty string, which no named constant matches.
   */
  private static final Object[][] contents_ = new Object[][] {
    
   // LOCALIZE THESE

  {TEXT_COMBOBOX_LABEL, "Thema selecteren"},
  {TEXT_PREVIEW_LABEL, "Themapreview"},
  {FDA_TITLE_COMBOBOX, "Thema's"},
  {FDA_TEXT_COMBOBOX, "Selecteer in de vervolgkeuzelijst een themanaam om het thema vooraf te bekijken."},
  {TEXT_BASE_SKIN_NAME, "Standaard"},
  {TEXT_TUNGSTEN_SKIN_NAME, "Bedrijfsblauw"},
  {TEXT_SAGE_SKIN_NAME, "Bedrijsgroen"},

    // DO NOT LOCALIZE!!!
{"",""}
};
     
  }
