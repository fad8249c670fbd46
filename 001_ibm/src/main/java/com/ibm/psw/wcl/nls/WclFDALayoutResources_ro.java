/*
 * Supplies Romanian text for the two field-description layout keys as a ListResourceBundle loaded
 * for "ro". Its class name must equal BUNDLENAME plus "_ro" to be found.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_ro extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"Nici o descriere nu e disponibilă"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"Zonă descriere câmp"}
        ,{"",""}
    };
}
