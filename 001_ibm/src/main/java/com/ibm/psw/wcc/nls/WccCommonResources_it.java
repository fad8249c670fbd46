/*
 * Holds the one Italian string of this shared bundle, under the MYWORK key, plus an empty-key row.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Italian resources bundle
 */
public class 
WccCommonResources_it extends ListResourceBundle
{
    /**
     * Public here, so other code can read the notice text directly.
     */
    public static final String COPYRIGHT =
    	"Licensed Materials-Property of Example Vendor\n" +
    	"PS for the Web\n" +
    	"(C)Copyright Example Vendor 2000,2005\n" +
    	"All rights reserved\n" +
    	"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by " +
    	"GSA ADP Schedule Contract w/Example Vendor";
    /**
     * Base name for getBundle; an Italian locale resolves it to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
    public static final String MYWORK = "MYWORK";

    public Object[][] getContents() { return contents_; }
        private static final Object[][] contents_ = {
        	{ MYWORK         		            , "Lavori personali"	}
            , { "", "" }
        };
}
