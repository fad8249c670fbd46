/*
 * Supplies German text for the two field-description layout keys as a ListResourceBundle selected
 * for "de". The table ends with one extra pair whose key and value are both empty strings.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_de extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"Keine Beschriftung vorhanden"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"Bereich für die Feldbeschreibung"}
        ,{"",""}
    };
}
