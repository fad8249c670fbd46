/*
 * Supplies Greek text for the two field-description layout keys through a ListResourceBundle
 * chosen for "el". getContents returns the static table directly, not a copy.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_el extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"Δεν υπάρχει διαθέσιμη περιγραφή"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"Περιοχή περιγραφής πεδίων"}
        ,{"",""}
    };
}
