/*
 * Holds the canvas component's strings as a ListResourceBundle: paths for the close, UA and FDA
 * button images, an ALT_TEXT_ entry for each of those three, and English labels naming canvas and
 * titlebar areas. Its keys are its own public constants, not those of IWccSkinResourceConstants.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Resource strings used by the canvas buttons.
 */

public class WccCanvasResources extends ListResourceBundle
{
    private static final String COPYRIGHT = 
                                          "Licensed Materials-Property of IBM\n"
                                        + "PS for the Web\n"
                                        + "(C)Copyright IBM Corp 2000,2006\n"
                                        + "All rights reserved\n"
                                        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";
    
    /**
     * The button paths begin with a slash and name the same files as the base skin's canvas button
     * keys, e.g. /wcc/images/tlt4.gif here against wcc/images/tlt4.gif for
     * IMG_CANVAS_CLOSE_BUTTON, so they never resolve into the Sage image folder.
     */
    public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
    public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
    public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
    public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
    public static final String IMG_FDA_BUTTON="IMG_FDA_BUTTON";
    public static final String ALT_TEXT_FDA_BUTTON="ALT_TEXT_FDA_BUTTON";
    public static final String TASK_AREA = "TASK_AREA";
    public static final String TOP_AREA = "TOP_AREA";
    public static final String BOTTOM_AREA = "BOTTOM_AREA";
    public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
    public static final String CANVAS_AREAS = "CANVAS_AREAS";
    public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
    public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";
    
    public Object[][] getContents()
    	{ return contents_; }

    /**
     * Rows are {key, value} pairs; the final empty-key row is an ordinary entry and does not end
     * the table, since ListResourceBundle reads every row.
     */
    private static final Object[][] contents_ = {
        { IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif" },
        { ALT_TEXT_CLOSE_BUTTON, "Close Task" },
        { IMG_UA_BUTTON, "/wcc/images/tlt5.gif" },
        { ALT_TEXT_UA_BUTTON, "Show or Hide Task Assistant" },
        { IMG_FDA_BUTTON, "/wcc/images/tlt6.gif" },
        { ALT_TEXT_FDA_BUTTON, "Show or Hide Field Descriptions" },
        { TASK_AREA, "Work Area" },
        { TOP_AREA, "Top canvas area" },
        { BOTTOM_AREA, "Bottom canvas area" },
        { TITLEBAR_AREA, "Titlebar area" },
        { CANVAS_AREAS, "Canvas areas" },
        { TITLEBAR_AREAS, "Titlebar areas" },
        { LEFT_TITLE_AREA, "Extra titlebar area" },
        { "", "" }
    };

    
}
