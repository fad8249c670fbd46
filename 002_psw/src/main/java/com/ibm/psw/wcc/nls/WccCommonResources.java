/*
 * Holds strings shared by several components; the only entry besides an empty-key row maps MYWORK
 * to "My Work", which a caller reads with ResourceBundle.getBundle(BUNDLENAME).getString(MYWORK).
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Resource strings shared by various components.
 */
public class WccCommonResources extends ListResourceBundle
{
    public static final String COPYRIGHT = 
                                          "Licensed Materials-Property of IBM\n"
                                        + "PS for the Web\n"
                                        + "(C)Copyright IBM Corp 2000,2006\n"
                                        + "All rights reserved\n"
                                        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
    
    public static final String MYWORK = "MYWORK";

    
    public Object[][] getContents()
    	{ return contents_; }

    /**
     * Any key other than MYWORK or the empty string throws MissingResourceException from this
     * class.
     */
    private static final Object[][] contents_ = {
            {MYWORK, "My Work"},
            {"", ""
            }};   
}
