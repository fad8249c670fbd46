/*
 * Dutch description text and image alt text for the field-description layout, served through
 * ListResourceBundle from a two-pair table plus a trailing empty-key pair.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_nl extends ListResourceBundle
{
  /**
   * Constructor.
   */
  public WclFDALayoutResources_nl()
  {
  }
  
  /**
   * Base name for ResourceBundle.getBundle; this _nl class answers it for Dutch locales.
   */
  public static final String BUNDLENAME  = "com.ibm.psw.wcl.nls.WclFDALayoutResources";


  public static final String DEFAULT_DESCRIPTION    = "DEFAULT_DESCRIPTION";
  public static final String ALT_TAG_FDA_IMG_DEFAULT    = "ALT_TAG_FDA_IMG_DEFAULT";
  
  public Object[][] getContents()
    {
    return contents_;
    }
  private static final Object[][] contents_ = new Object[][] {
    
   // LOCALIZE THESE
    {DEFAULT_DESCRIPTION    , "Geen beschrijving beschikbaar"},
    {ALT_TAG_FDA_IMG_DEFAULT    , "Veldbeschrijvingsgebied"},
    // DO NOT LOCALIZE!!!
{"",""}
};
     
  }
