/*
 * Provides the zh_TW values for the taskbar keys: one image path, then column labels, task
 * actions, status text, area and border names, and show/hide alt text. getBundle resolves the
 * BUNDLENAME base to this class for a zh_TW locale. The library reads getContents to build its
 * lookup, and keys missing here fall back through the parent chain. As in most of its sibling
 * bundles, the table ends with an empty-key row.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_zh_TW extends ListResourceBundle {

    public static final java.lang.String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * Base bundle name, which is this class's name without the _zh_TW suffix.
     */
    public static final java.lang.String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";

    /**
     * This is the only key in this bundle whose value is an image path rather than display text.
     */
    public static final java.lang.String IMG_ALL_TASKS = "IMG_ALL_TASKS";

    public static final java.lang.String COL_LABEL_NAME = "COL_LABEL_NAME";

    public static final java.lang.String COL_LABEL_ICON = "COL_LABEL_ICON";

    public static final java.lang.String ENDTASK = "ENDTASK";

    public static final java.lang.String SWITCHTASK = "SWITCHTASK";

    public static final java.lang.String ALLTASKS = "ALLTASKS";

    /**
     * Its value is the plain ASCII "- -", which is returned unchanged.
     */
    public static final java.lang.String STATUS_SEPARATOR = "STATUS_SEPARATOR";

    public static final java.lang.String STATUS_NO = "STATUS_NO";

    public static final java.lang.String LEFT_TB_AREA = "LEFT_TB_AREA";

    public static final java.lang.String RIGHT_TB_AREA = "RIGHT_TB_AREA";

    public static final java.lang.String TASK_SEL_AREA = "TASK_SEL_AREA";

    public static final java.lang.String TOP_BORDER = "TOP_BORDER";

    public static final java.lang.String BOTTOM_BORDER = "BOTTOM_BORDER";

    public static final java.lang.String EMPTY_AREA = "EMPTY_AREA";

    public static final java.lang.String TASK_BAR = "TASK_BAR";

    public static final java.lang.String TASK_BAR_AREAS = "TASK_BAR_AREAS";

    public static final java.lang.String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";

    public static final java.lang.String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";

    /**
     * Nineteen key/value rows: one for each of the eighteen key constants, plus the empty-key row.
     */
    private static final Object[][] contents_;
    static {
        // Rows follow the order in which the key constants are declared. The final {"", ""} row
        // makes getString("") return an empty string from this bundle.
        contents_ = (new Object[][] {
            {
                IMG_ALL_TASKS, "/wcc/images/atb1.gif"
            }, {
                COL_LABEL_NAME, "\u4F5C\u696D\u540D\u7A31"
            }, {
                COL_LABEL_ICON, "\u4F5C\u696D\u5716\u793A"
            }, {
                ENDTASK, "\u7D50\u675F\u4F5C\u696D"
            }, {
                SWITCHTASK, "\u5207\u63DB\u4F5C\u696D"
            }, {
                ALLTASKS, "\u6240\u6709\u4F5C\u696D"
            }, {
                STATUS_SEPARATOR, "- -"
            }, {
                STATUS_NO, "\u7121\u72C0\u614B"
            }, {
                LEFT_TB_AREA, "\u5DE6\u908A\u4F5C\u696D\u5207\u63DB\u5668\u5340\u57DF"
            }, {
                RIGHT_TB_AREA, "\u53F3\u908A\u4F5C\u696D\u5207\u63DB\u5668\u5340\u57DF"
            }, {
                TASK_SEL_AREA, "\u4F5C\u696D\u9078\u9805\u5340\u57DF"
            }, {
                TOP_BORDER, "\u4E0A\u908A\u6846"
            }, {
                BOTTOM_BORDER, "\u4E0B\u908A\u6846"
            }, {
                EMPTY_AREA, "\u7A7A\u767D\u5340\u57DF"
            }, {
                TASK_BAR, "\u4F5C\u696D\u5207\u63DB\u5668"
            }, {
                TASK_BAR_AREAS, "\u4F5C\u696D\u5207\u63DB\u5668\u5340\u57DF"
            }, {
                ALT_SHOW_ALLTASKS, "\u986F\u793A\u6240\u6709\u4F5C\u696D"
            }, {
                ALT_HIDE_ALLTASKS, "\u96B1\u85CF\u6240\u6709\u4F5C\u696D"
            }, {
                "", ""
                }
        });
    }

    /**
     * Returns the shared static table without copying it.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
