/*
 * Holds the Hebrew text for the single MYWORK key, plus a closing empty-key pair, for
 * ListResourceBundle lookup through the base name in BUNDLENAME.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_iw extends ListResourceBundle {
   /**
    * Public, yet outside contents_, so it is never returned by a bundle lookup.
    */
   public final static String COPYRIGHT =
      "Licensed Materials-Property of IBM\n"
      + "PS for the Web\n"
      + "(C)Copyright IBM Corp 2000,2005\n"
      + "All rights reserved\n"
      + "US Govt Users Restricted Rights-"
      + "Use,duplication,or disclosure restricted by GSA ADP"
      + " Schedule Contract w/IBM Corp";

   public static final String BUNDLENAME="com.ibm.psw.wcc.nls.WccCommonResources";

   public static final String MYWORK = "MYWORK"; 

   private static final Object[][] contents_={
       {MYWORK,"העבודה שלי"},

   	{"",""}
       
   };
   
    public Object[][] getContents() {
        return contents_;
    }
}
