/*
 * Provides the Spanish common strings as a one-row ListResourceBundle table, which the bundle
 * loads into its lookup map on first request.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * This is the Spanish resource bundle for holding common strings.
 *
 */
public class WccCommonResources_es extends ListResourceBundle {
    public final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
    

    /**
     * The base name for ResourceBundle.getBundle; adding _es gives this class's own name.
     */
    public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
                    
    /**
     * The key's value equals its name, so getString(MYWORK) and getString("MYWORK") find the same
     * row.
     */
    public final static String MYWORK                             = "MYWORK"; 
    
    public Object [][] getContents() { return contents_; }

    private static final Object [][] contents_ = 
    {   
        {MYWORK,                        "Mi trabajo"},        
        
        
        {"", ""} // DON'T DELETE THIS DUMMY ENTRY
    }; 
}
