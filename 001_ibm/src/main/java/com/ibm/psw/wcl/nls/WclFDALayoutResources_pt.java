/*
 * Supplies Portuguese text for the two field-description layout keys as a ListResourceBundle that
 * getBundle picks for "pt". Lookups of any other key fall back to the parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_pt extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"Não está disponível nenhuma descrição"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"Área de descrição do campo"}
        ,{"",""}
    };
}
