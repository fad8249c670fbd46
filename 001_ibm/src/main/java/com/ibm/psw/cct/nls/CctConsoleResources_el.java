/*
 * Supplies Greek console strings as a ListResourceBundle. Each public constant is a lookup key
 * whose value equals its own name. The contents_ table pairs those keys with either an image path
 * or a Greek label. The base class builds its lookup map from getContents, so callers pass one of
 * these constants to getString or getObject.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * CctConsoleResources_el is a Resource Bundle class that stores the Greek
 * Console Resources.
 */
public class CctConsoleResources_el extends ListResourceBundle {

    private final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor Inc 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

    /**
     * Base name for ResourceBundle.getBundle; a lookup for a Greek locale appends the _el suffix
     * and reaches this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

    public static final String IMG_SIGN_OUT_BUTTON =
        "IMG_SIGN_OUT_BUTTON";
    public static final String ALT_TEXT_SIGN_OUT_BUTTON =
        "ALT_TEXT_SIGN_OUT_BUTTON";

    public static final String TOOLBAR_PAGE_TITLE =
        "TOOLBAR_PAGE_TITLE";
    public static final String PORTFOLIO_CANVAS_PAGE_TITLE =
        "PORTFOLIO_CANVAS_PAGE_TITLE";
    public static final String RELOAD_PAGE_TITLE =
        "RELOAD_PAGE_TITLE";
    public static final String TASK_MANAGER_TITLE =
        "TASK_MANAGER_TITLE";
    public static final String BANNER_AREA_TITLE =
        "BANNER_AREA_TITLE";
    public static final String PORTFOLIO_AREA_TITLE =
        "PORTFOLIO_AREA_TITLE";


	/**
	 * Each row is a two-element {key, value} pair; a null key or value makes the first lookup fail
	 * with a NullPointerException.
	 */
	private static final Object[][] contents_ = {
	
        { IMG_SIGN_OUT_BUTTON ,"/cct/images/sig1.gif"},
        { ALT_TEXT_SIGN_OUT_BUTTON ,"Αποσύνδεση"},
        { TOOLBAR_PAGE_TITLE	,"Γραμμή εργαλείων"},
        { PORTFOLIO_CANVAS_PAGE_TITLE ,"Περιοχή χαρτοφυλακίου και καμβά"},
        { RELOAD_PAGE_TITLE	,"Σελίδα επαναφόρτωσης κονσόλας"},
        { TASK_MANAGER_TITLE ,"Διαχείριση εργασιών"},
        { BANNER_AREA_TITLE,"Περιοχή κεφαλίδας προϊόντος"},
        { PORTFOLIO_AREA_TITLE,"Περιοχή χαρτοφυλακίου"},
		{"",""},
				
	};
	
	
	public Object[][] getContents() {
		return contents_;
	}
}
