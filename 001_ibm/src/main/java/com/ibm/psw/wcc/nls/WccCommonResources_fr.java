/*
 * Provides the single French entry for the common resource family via ListResourceBundle, so
 * getString(MYWORK) on the French bundle loaded from BUNDLENAME returns "Mon travail".
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_fr extends ListResourceBundle {

  public static final String COPYRIGHT
          = "Licensed Materials-Property of IBM\n"
          + "PS for the Web\n"
          + "(C)Copyright IBM Corp 2000,2005\n"
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,"
          + "or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  public static final String BUNDLENAME
          = "com.ibm.psw.wcc.nls.WccCommonResources";

  public static final String MYWORK = "MYWORK";

  /**
   * Returns the static table shared by all callers; the bundle loader copies its rows into a map
   * on first use.
   */
  public Object[][] getContents() { return contents_; }

  static private final Object[][] contents_ = {

    /* 
     * All resources should be in the order in which they appear in the bundle.
     */ 

    {MYWORK,
                  "Mon travail"},
    {"",          ""},
  }; 
}
