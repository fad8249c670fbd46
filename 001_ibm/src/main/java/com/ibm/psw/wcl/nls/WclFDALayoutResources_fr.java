/*
 * Supplies French text for the two field-description layout keys as a ListResourceBundle picked
 * for "fr". Keys not listed here are resolved from the parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_fr extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"Aucune description disponible"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"Zone de description du champ"}
        ,{"",""}
    };
}
