/*
 * Holds the zh_TW values for the canvas keys declared below: three button image paths, each with
 * its alt text, plus labels for canvas and title-bar areas. getBundle picks this class for the
 * BUNDLENAME base and a zh_TW locale. The library reads getContents to build its lookup, and keys
 * missing here fall back to the parent bundle. All values are Strings, so callers can read every
 * row with getString.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_zh_TW extends ListResourceBundle {

    private static final java.lang.String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * Base bundle name, which is this class's name minus the _zh_TW suffix.
     */
    public static final java.lang.String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

    /**
     * The table lists each button's image-path key directly before its ALT_TEXT_ key, so the
     * close, UA and FDA buttons each take two adjacent rows.
     */
    public static final java.lang.String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";

    public static final java.lang.String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";

    public static final java.lang.String IMG_UA_BUTTON = "IMG_UA_BUTTON";

    public static final java.lang.String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";

    public static final java.lang.String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";

    public static final java.lang.String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";

    public static final java.lang.String TASK_AREA = "TASK_AREA";

    public static final java.lang.String TOP_AREA = "TOP_AREA";

    public static final java.lang.String BOTTOM_AREA = "BOTTOM_AREA";

    /**
     * TITLEBAR_AREA and TITLEBAR_AREAS have identical values but are separate keys, so changing
     * one row leaves the other unchanged.
     */
    public static final java.lang.String TITLEBAR_AREA = "TITLEBAR_AREA";

    public static final java.lang.String CANVAS_AREAS = "CANVAS_AREAS";

    public static final java.lang.String TITLEBAR_AREAS = "TITLEBAR_AREAS";

    public static final java.lang.String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

    /**
     * Key/value rows built once in the static initializer and shared by all instances.
     */
    private static final Object[][] contents_;
    static {
        // The final {"", ""} row lets getString("") return an empty string from this bundle.
        // Without it, that lookup would go to the parent chain.
        contents_ = (new Object[][] {
            {
                IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif"
            }, {
                ALT_TEXT_CLOSE_BUTTON, "\u95DC\u9589\u4F5C\u696D"
            }, {
                IMG_UA_BUTTON, "/wcc/images/tlt5.gif"
            }, {
                ALT_TEXT_UA_BUTTON, "\u986F\u793A\u6216\u96B1\u85CF\u4F5C\u696D\u8F14\u52A9\u5DE5\u5177"
            }, {
                IMG_FDA_BUTTON, "/wcc/images/tlt6.gif"
            }, {
                ALT_TEXT_FDA_BUTTON, "\u986F\u793A\u6216\u96B1\u85CF\u6B04\u4F4D\u8AAA\u660E"
            }, {
                TASK_AREA, "\u5DE5\u4F5C\u5340"
            }, {
                TOP_AREA, "\u9802\u7AEF\u756B\u5E03\u5340\u57DF"
            }, {
                BOTTOM_AREA, "\u5E95\u7AEF\u756B\u5E03\u5340\u57DF"
            }, {
                TITLEBAR_AREA, "\u6A19\u984C\u5217\u5340\u57DF"
            }, {
                CANVAS_AREAS, "\u756B\u5E03\u5340\u57DF"
            }, {
                TITLEBAR_AREAS, "\u6A19\u984C\u5217\u5340\u57DF"
            }, {
                LEFT_TITLE_AREA, "\u984D\u5916\u6A19\u984C\u5217\u5340\u57DF"
            }, {
                "", ""
                }
        });
    }

    /**
     * Returns the static table directly, without copying it.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
