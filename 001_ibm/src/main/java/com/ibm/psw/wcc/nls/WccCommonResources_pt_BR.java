/*
 * Gives the Brazilian Portuguese text for the single shared label key MYWORK through
 * ListResourceBundle. The JDK finds this class for BUNDLENAME with a pt_BR locale and reads
 * contents_ via getContents.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_pt_BR
    extends
    	ListResourceBundle {
        
    public static final String COPYRIGHT = 
		"Licensed Materials-Property of Example Vendor" + "\n" +
            		("PS for the Web" + "\n" + 
			"(C)Copyright Example Vendor 2000,2005" + "\n" +
            		"All rights reserved" + "\n" +
            		"US Govt Users Restricted Rights-Use,duplication,"
            		+ "or disclosure restricted by GSA ADP Schedule Contract"
            		+ " w/Example Vendor");
   
   // the bundle name
   public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources"; 

   // the bundle keys
   public static final String MYWORK = "MYWORK";

   public Object[][] getContents()  {
      return contents_;
   }
  
   /**
    * Only two rows exist, MYWORK and an empty-string key, so any other key falls through to a
    * parent bundle or fails.
    */
   static private final Object[][] contents_ = {
      {MYWORK, "Meu Trabalho"},
      {"",""},
   };
   
}
