/*
 * Supplies Japanese text for the two field-description layout keys as a ListResourceBundle
 * selected for the "ja" language. Key values must match the other locale classes.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_ja extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"記述はありません"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"フィールド記述領域"}
        ,{"",""}
    };
}
