package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * Arabic variant of the console bundle. ResourceBundle.getBundle picks it for "ar" locales by
 * adding "_ar" to BUNDLENAME, and any key missing here falls back to the base bundle.
 */
public class CctConsoleResources_ar extends ListResourceBundle
{
    private static final String COPYRIGHT =
    "Licensed Materials-Property of Acme Ltd\n"
    + "PS for the Web\n"
    + "(C)Copyright Acme Ltd 2000,2005\n"
    + "All rights reserved\n"
    +"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Ltd";
    
    /**
     * Must equal this class's name without the "_ar" suffix, or getBundle will not find this
     * variant.
     */
    public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";
    public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON"; // sign out button image
    public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON"; // ALT text for sign out button image
    
    public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";    // toolbar page title
    public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE"; // portfolio and canvas page title
    public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";    // console reload page title
    public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";    // task manager page title
    public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";    // banner area title
    public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";  // portfolio area title
  
  
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return contents_;
    }//getContents()
    
    
    /**
     * Each row is a key/value pair and keys must be Strings. If a key is repeated, only its last
     * value is kept.
     */
    private static final Object[][] contents_ = {
        { IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif" }, 
        { ALT_TEXT_SIGN_OUT_BUTTON, "انهاء الاتصال" }, 

        { TOOLBAR_PAGE_TITLE, "خط الأدوات" }, 
        { PORTFOLIO_CANVAS_PAGE_TITLE, "الوثائق ومساحة الرسم" },
        { RELOAD_PAGE_TITLE, "صفحة اعادة تحميل شاشة المراقبة" },
        { TASK_MANAGER_TITLE, "Task Manager" },
        { BANNER_AREA_TITLE, "مساحة شعار المنتج" },
        { PORTFOLIO_AREA_TITLE, "مساحة الوثائق" },

        { "", "" }, // add new entries here
    };
}
