/*
 * Supplies Danish text for the two field-description layout keys as a ListResourceBundle that
 * getBundle loads for "da". Any other key falls back to the parent bundle in the locale chain.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_da extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"Der er ingen tilgængelig beskrivelse"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"Område til feltbeskrivelse"}
        ,{"",""}
    };
}
