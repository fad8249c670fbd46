package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Polish bundle chosen by ResourceBundle.getBundle(BUNDLENAME) for locale "pl". Keys not listed
 * here come from the parent bundle.
 */
public class WccCanvasResources_pl extends ListResourceBundle {   
    private static final String COPYRIGHT = "Licensed Materials-Property of ExampleCo\nPS for the Web\n(C)Copyright ExampleCo 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/ExampleCo";
    
    /**
     * The base name of the corresponding resource bundle.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";
    
    // key / string pairs
    
    /**
     * name of the GIF file for the close button image displayed in a
     * task canvas, relative to the app's context root    
     * e.g. "/myapp/images/tlt4.gif"
     * (the string value of this constant should match the English string value)
     */
    public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
    
    /** 
     * ALT text for the close button displayed in the task canvas 
     * tile bar
     * (the string value of this constant should match the English string value)
     */
    public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
    
    
    /**
     * name of the GIF file for the Show/Hide accessibility assist button
     * image displayed in a task canvas, relative to the app's context 
     * root e.g. "/myapp/images/tlt5.gif"
     * (the string value of this constant should match the English string value)
     */
    public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
    
    /** 
     * ALT text for the Show/Hide Accessibility button displayed 
     * in the task canvas tile bar
     * (the string value of this constant should match the English string value)
     */
    public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";    
    
    /**
     * name of the GIF file for the Show/Hide field descriptor button
     * image displayed in a task canvas, relative to the app's context 
     * root e.g. "/myapp/images/tlt6.gif"
     * (the string value of this constant should match the English string value)
     */
    public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
    
    /** 
     * ALT text for the Show/Hide Field Description button displayed 
     * in the task canvas tile bar
     * (the string value of this constant should match the English string value)
     */
    public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";       
    
    /** name of the task content area */
    public static final String TASK_AREA = "TASK_AREA";
    
    /** name of the top canvas area */
    public static final String TOP_AREA = "TOP_AREA";

    /** name of the bottom canvas area */
    public static final String BOTTOM_AREA = "BOTTOM_AREA";

    /** name of the title bar area */
    public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
    
    /** name of the group of canvas areas */
    public static final String CANVAS_AREAS = "CANVAS_AREAS";

    /** name of the group of title bar areas */
    public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
    
    /** name of the additional title bar area */
    public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";
    
    
    private static final Object[][] contents_ = {
            
        {IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif"},
        
        {ALT_TEXT_CLOSE_BUTTON, "Zamknij czynno\u015b\u0107"},
        
        {IMG_UA_BUTTON, "/wcc/images/tlt5.gif"},
        
        {ALT_TEXT_UA_BUTTON, "Wy\u015bwietl lub ukryj asyst\u0119 do czynno\u015bci"},
        
        {IMG_FDA_BUTTON, "/wcc/images/tlt6.gif"},
        
        {ALT_TEXT_FDA_BUTTON, "Wy\u015bwietl lub ukryj opisy p\u00f3l"},
        
        {TASK_AREA, "Obszar roboczy"},
        
        {TOP_AREA, "G\u00f3rny obszar kanwy"},
        
        {BOTTOM_AREA, "Dolny obszar kanwy"},
        
        {TITLEBAR_AREA, "Obszar paska tytu\u0142u"},

        {CANVAS_AREAS, "Obszary kanwy"},

        {TITLEBAR_AREAS, "Obszary paska tytu\u0142u"},

        {LEFT_TITLE_AREA, "Dodatkowy obszar paska tytu\u0142u"},
        
        {"", ""}  // leave this line as is
    };
   
    /**
     * Returns the shared table itself, not a copy. ListResourceBundle reads it into its own lookup
     * map the first time it is used.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
