/*
 * Gives Turkish default description text and default image alt text, looked up under the two key
 * constants, through a ListResourceBundle whose table getContents returns.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_tr extends ListResourceBundle {

    public Object[][] getContents() {
        return contents_;
    }
    
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";    
    public static final String DEFAULT_DESCRIPTION  = "DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT = "ALT_TAG_FDA_IMG_DEFAULT";


        /**
         * Besides the two keyed entries, the last pair stores an entry under the empty key.
         */
        private static final Object[][] contents_ = {  
    { DEFAULT_DESCRIPTION  ,    "Açıklama yok" } ,
    { ALT_TAG_FDA_IMG_DEFAULT, "Alan Açıklaması Alanı" } ,
    { "", "" } ,
} ;
    }
