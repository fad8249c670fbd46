/*
 * Supplies the zh_TW value for the single MYWORK key, found through BUNDLENAME as the zh_TW member
 * of that bundle family.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_zh_TW extends ListResourceBundle {

    public static final java.lang.String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    public static final java.lang.String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";

    /**
     * Key constant whose value equals its own name, so callers can pass the constant to getString.
     */
    public static final java.lang.String MYWORK = "MYWORK";

    private static final Object[][] contents_;
    static {
        // Two rows: the MYWORK text, then an empty key mapped to an empty value.
        contents_ = (new Object[][] {
            {
                MYWORK, "\u6211\u7684\u5DE5\u4F5C"
            }, {
                "", ""
                }
        });
    }

    /**
     * Returns the shared static table for the library to index.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
