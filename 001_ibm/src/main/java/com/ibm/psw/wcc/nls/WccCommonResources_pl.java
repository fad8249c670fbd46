package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Polish bundle for BUNDLENAME, locale "pl".
 */
public class WccCommonResources_pl extends ListResourceBundle {
    public static final String COPYRIGHT = "Licensed Materials-Property of ExampleCo\nPS for the Web\n(C)Copyright ExampleCo 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/ExampleCo";
    
    /**
     * The base name of the corresponding resource bundle.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
    
    // key / string pairs
    /**
     * name of the default task group
     * (the string value of this constant should match the English string value)
     */
    public static final String MYWORK="MYWORK";
    
    /**
     * Only MYWORK is translated here. Any other key is taken from the parent bundle, or throws
     * MissingResourceException if no bundle has it.
     */
    private static final Object[][] contents_ = {        
        {MYWORK, "Moja praca"},       
            
        {"", ""}  // leave this line as is
    };
    
    
    public Object[][] getContents() {
        return contents_;
    }
}
