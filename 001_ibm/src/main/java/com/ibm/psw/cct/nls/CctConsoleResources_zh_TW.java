/*
 * Supplies the zh_TW locale's text and image paths for the console keys declared below, as a
 * ListResourceBundle. ResourceBundle.getBundle, given BUNDLENAME and a zh_TW locale, resolves to
 * this class. The library then calls getContents to build its key lookup. Any key not found here
 * is looked up through the parent bundle chain.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_zh_TW extends ListResourceBundle {

    private static final java.lang.String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * The base name without the locale suffix. Appending _zh_TW to it gives this class's own name,
     * which is how getBundle finds it.
     */
    public static final java.lang.String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

    /**
     * The value for this key is an image path, not display text, but getString still returns it as
     * a String.
     */
    public static final java.lang.String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";

    public static final java.lang.String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";

    public static final java.lang.String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";

    public static final java.lang.String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";

    public static final java.lang.String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";

    public static final java.lang.String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";

    public static final java.lang.String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";

    public static final java.lang.String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

    /**
     * Each row is a {key, value} pair keyed by the constants above. For example,
     * getString(TOOLBAR_PAGE_TITLE) matches the third row and returns that row's string.
     */
    private static final Object[][] contents_;
    static {
        // The last row maps the empty key to an empty value, so getString("") is answered here
        // instead of going to a parent bundle.
        contents_ = (new Object[][] {
            {
                IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif"
            }, {
                ALT_TEXT_SIGN_OUT_BUTTON, "\u767B\u51FA"
            }, {
                TOOLBAR_PAGE_TITLE, "\u5DE5\u5177\u5217"
            }, {
                PORTFOLIO_CANVAS_PAGE_TITLE, "\u7D44\u5408\u548C\u756B\u5E03\u5340\u57DF"
            }, {
                RELOAD_PAGE_TITLE, "\u4E3B\u63A7\u53F0\u91CD\u65B0\u8F09\u5165\u9801\u9762"
            }, {
                TASK_MANAGER_TITLE, "\u4F5C\u696D\u7BA1\u7406\u7A0B\u5F0F"
            }, {
                BANNER_AREA_TITLE, "\u7522\u54C1\u6A19\u984C\u5340\u57DF"
            }, {
                PORTFOLIO_AREA_TITLE, "\u7D44\u5408\u5340\u57DF"
            }, {
                "", ""
                }
        });
    }

    /**
     * Returns the shared static array itself, so every instance of this bundle reads the same
     * rows.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
