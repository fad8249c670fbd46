/*
 * Polish locale resource bundle holding the MYWORK display text; lookups for other keys fall
 * through to the parent bundle.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_pl extends ListResourceBundle
{

  /**
   * Public, so callers can read it, but it is not part of the bundle's key-value table.
   */
  public static final String	COPYRIGHT = 
"IBM Licensed Internal Code (See Note)\n(C) Copyright IBM Corporation 1990-2009\nProperty of IBM. All rights reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGeneral Services Administration Automatic Data\nProcessing Schedule Contract with IBM Corporation.\nNote: The designation 'Internal Code' is used on\npanels to refer to 'Licensed Internal Code'."
; 

  public static final String  BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
  
  public static final String 		MYWORK = "MYWORK";	
  
  @Override
  public Object[][] getContents() {
    return contents_;
  }

  private static final Object[][] contents_ = {

{MYWORK, "Moja praca"},
  {"", ""}
  };

}
