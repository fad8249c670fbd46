package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_ar extends ListResourceBundle {
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclFDALayoutResources";
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";
    public Object[][] getContents(){
        return contents_;
    }
    static private final Object[][] contents_ = {
         {DEFAULT_DESCRIPTION,"\u200Fلا يوجد وصف متاح\u200F"}
        ,{ALT_TAG_FDA_IMG_DEFAULT,"\u200Fمساحة وصف المجال\u200F"}
        ,{"",""}
    };
}
