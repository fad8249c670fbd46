/*
 * Supplies the Arabic text and image paths for the canvas controls and area labels, as a
 * ListResourceBundle whose lookup table is the static contents_ array that getContents returns.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_ar extends ListResourceBundle
{
    private static final String COPYRIGHT =
    "Licensed Materials-Property of Acme Ltd\n"
    + "PS for the Web\n"
    + "(C)Copyright Acme Ltd 2000,2005\n"
    + "All rights reserved\n"
    +"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Ltd";
    
    /**
     * Base name without the _ar suffix, which ResourceBundle.getBundle resolves to this class when
     * asked for an Arabic locale.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";
    
    /**
     * Each key constant holds its own name as its value, so a lookup through the constant uses the
     * same string as the matching pair in contents_.
     */
    public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";      // close
    public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
    public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";      // show/hide user assist panel
    public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
    public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";    // show/hide field definition area
    public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";
    public static final String TASK_AREA = "TASK_AREA";          // descriptive strings for the various canvas areas
    public static final String TOP_AREA = "TOP_AREA";
    public static final String BOTTOM_AREA = "BOTTOM_AREA";
    public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
    public static final String CANVAS_AREAS= "CANVAS_AREAS";
    public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
    public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";
    
    
    /**
     * ListResourceBundle calls this on the first query and puts the pairs into its own map; a null
     * key or value would raise NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents_;
    }//getContents()
    
    
    /**
     * IMG keys map to site-relative image paths and ALT_TEXT keys to Arabic labels; the final pair
     * maps the empty key to an empty string.
     */
    private static final Object[][] contents_ = {
        { IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif" }, 
        { ALT_TEXT_CLOSE_BUTTON, "اغلاق المهمة" }, 
        
        { IMG_UA_BUTTON, "/wcc/images/tlt5.gif" }, 
        { ALT_TEXT_UA_BUTTON, "عرض أو اخفاء Task Assistant" }, 
        
        { IMG_FDA_BUTTON, "/wcc/images/tlt6.gif" }, 
        { ALT_TEXT_FDA_BUTTON, "عرض أو اخفاء توصيفات المجالات" }, 
        
        { TASK_AREA, "مساحة العمل" }, 
        { TOP_AREA, "مساحة الرسم العليا" }, 
        { BOTTOM_AREA, "مساحة الرسم السفلى" },
        { TITLEBAR_AREA, "مساحة خط العنوان" },
        { CANVAS_AREAS, "مساحات الرسم" }, 
        { TITLEBAR_AREAS, "مساحات خط العنوان" }, 
        { LEFT_TITLE_AREA, "مساحة خط عنوان اضافية" }, 

        { "", "" }, // add new entries here
    };
}
