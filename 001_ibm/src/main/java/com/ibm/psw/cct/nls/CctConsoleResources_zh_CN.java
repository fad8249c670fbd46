package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese strings for the BUNDLENAME bundle. ResourceBundle.getBundle picks this class
 * for the zh_CN locale from its name suffix. Keys not listed here fall back to the parent bundles.
 */
public class CctConsoleResources_zh_CN extends ListResourceBundle {
    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\nPS for the Web\n" +
		"(C)Copyright IBM Corp 2000,2005\nAll rights reserved\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure " +
		"restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Each key constant holds its own name, and contents_ must use the same string. Otherwise a
     * lookup by the constant throws MissingResourceException.
     */
    public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";
    public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";
    public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
    public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";
    public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
    public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
    public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
    public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

    /**
     * Base name without the locale suffix. Pass this, not the class name, to getBundle.
     */
    static public final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

/*
* This is the list of attributes for the ResourceBundle
*/

    public Object[][] getContents() {
        return contents_;
    }

    /* ZH-CN Strings */
    private static final Object[][] contents_={
		/* sign out button image */
		{IMG_SIGN_OUT_BUTTON,                   "/cct/images/sig1.gif"},
	
		/* ALT text for buttons */		
		{ALT_TEXT_SIGN_OUT_BUTTON,              "\u6ce8\u9500"},
	
		/* toolbar page title */
		{TOOLBAR_PAGE_TITLE,                    "\u5de5\u5177\u680f"},
	
		/* portfolio and canvas page title */
		{PORTFOLIO_CANVAS_PAGE_TITLE,           "\u4efb\u52a1\u5939\u548c\u753b\u5e03\u533a\u57df"},
	
		/* single page reload page title */
		{RELOAD_PAGE_TITLE,                     "\u63a7\u5236\u53f0\u91cd\u65b0\u88c5\u5165\u9875\u9762"},
	
		/* task manager frame title */
		{TASK_MANAGER_TITLE,                    "\u4efb\u52a1\u7ba1\u7406\u5668"},

		/* banner area frame title */
		{BANNER_AREA_TITLE,                     "\u4ea7\u54c1\u6807\u9898\u533a\u57df"},
	    
		/* portfolio area frame title */
		{PORTFOLIO_AREA_TITLE,                  "\u4efb\u52a1\u5939\u533a\u57df"},
	    
		{"", ""}
	};
}
