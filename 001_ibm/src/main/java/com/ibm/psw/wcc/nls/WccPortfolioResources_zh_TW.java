/*
 * Gives the zh_TW values for the portfolio keys: seven image paths for tree-node and
 * portfolio-control icons, followed by frame titles and alt text. getBundle selects this class for
 * the BUNDLENAME base and a zh_TW locale. The library builds its lookup from getContents, and keys
 * missing here fall back to the parent bundle. Unlike the other bundles in this family, the table
 * has no empty-key row.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_zh_TW extends ListResourceBundle {

    private static final java.lang.String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * Base name of the bundle family that this class belongs to.
     */
    public static final java.lang.String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";

    public static final java.lang.String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";

    /**
     * Separate keys exist for the left-to-right and right-to-left collapsed node images, and each
     * maps to its own image path.
     */
    public static final java.lang.String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";

    public static final java.lang.String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";

    public static final java.lang.String IMG_SPACER = "IMG_SPACER";

    public static final java.lang.String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";

    public static final java.lang.String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";

    public static final java.lang.String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

    /**
     * The keys from here down map to display text rather than image paths.
     */
    public static final java.lang.String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";

    public static final java.lang.String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";

    public static final java.lang.String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";

    public static final java.lang.String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

    public static final java.lang.String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";

    public static final java.lang.String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";

    public static final java.lang.String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

    /**
     * Fourteen key/value rows, one for each key constant declared above.
     */
    private static final Object[][] contents_;
    static {
        // The table ends with the LOCK_PORTFOLIO_ALT_TEXT row and has no {"", ""} row. So
        // getString("") is not answered here: it goes to the parent bundle or throws
        // MissingResourceException.
        contents_ = (new Object[][] {
            {
                IMG_NODE_EXPANDED, "/wcc/images/por7.gif"
            }, {
                IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"
            }, {
                IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"
            }, {
                IMG_SPACER, "/wcc/images/por10.gif"
            }, {
                IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif"
            }, {
                IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif"
            }, {
                IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif"
            }, {
                DEFAULT_AUX_AREA_TITLE, "\u6700\u8FD1\u7684\u4F5C\u696D"
            }, {
                TOP_AREA_FRAME_TITLE, "\u9802\u7AEF\u5340\u57DF"
            }, {
                BOTTOM_AREA_FRAME_TITLE, "\u5E95\u7AEF\u5340\u57DF"
            }, {
                TASK_ENTRIES_FRAME_TITLE, "\u61C9\u7528\u7A0B\u5F0F\u4F5C\u696D"
            }, {
                OPEN_PORTFOLIO_ALT_TEXT, "\u986F\u793A\u4F5C\u696D\u6E05\u55AE"
            }, {
                CLOSE_PORTFOLIO_ALT_TEXT, "\u96B1\u85CF\u4F5C\u696D\u6E05\u55AE"
            }, {
                LOCK_PORTFOLIO_ALT_TEXT, "\u9396\u5B9A\u4F5C\u696D\u6E05\u55AE"
            }
        });
    }

    /**
     * Returns the static array itself, shared by every instance.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
