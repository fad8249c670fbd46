/*
 * Provides the Hungarian default description and default image alt text for the FDA layout, as a
 * two-key ListResourceBundle whose keys are the public constants.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_hu extends ListResourceBundle {

  public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
  
  public Object[][] getContents() {
    return contents_;
  }
  
  public static final String DEFAULT_DESCRIPTION = "DEFAULT_DESCRIPTION";
  public static final String ALT_TAG_FDA_IMG_DEFAULT = "ALT_TAG_FDA_IMG_DEFAULT";
  
  /**
   * Both values are plain strings, so getString reads either key.
   */
  private static final Object[][] contents_ = {
    {DEFAULT_DESCRIPTION,new String("Nincs le\u00EDr\u00E1s")},
    {ALT_TAG_FDA_IMG_DEFAULT,new String("Mez\u0151 le\u00EDr\u00E1sa ter\u00FClet")},
    {"",""}
    };
  
}
