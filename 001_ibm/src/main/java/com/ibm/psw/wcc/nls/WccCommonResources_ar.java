/*
 * Holds the one Arabic label for the personal portfolio name, looked up under MYWORK, plus a
 * trailing pair that maps the empty key to an empty string.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_ar extends ListResourceBundle
{
    public static final String COPYRIGHT =
    "Licensed Materials-Property of Acme Ltd\n"
    + "PS for the Web\n"
    + "(C)Copyright Acme Ltd 2000,2005\n"
    + "All rights reserved\n"
    +"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Ltd";
    
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
    public static final String MYWORK = "MYWORK";    // standard name for the personal portfolio
  
    
    public Object[][] getContents()
    {
        return contents_;
    }//getContents()
    
    /**
     * getContents hands back this same array on every call, and ListResourceBundle reads it once
     * into its lookup map.
     */
    private static final Object[][] contents_ = {
        { MYWORK, "العمل الخاص بي" }, 

        { "", "" }, // add new entries here
    };
}
