package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * Polish bundle found by ResourceBundle.getBundle(BUNDLENAME) for locale "pl". That lookup only
 * works while the class name stays BUNDLENAME plus "_pl".
 */
public class CctConsoleResources_pl extends ListResourceBundle {
    private static final String COPYRIGHT = "Licensed Materials-Property of ExampleCo\nPS for the Web\n(C)Copyright ExampleCo 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/ExampleCo";
    
    /**
     * The base name of the corresponding resource bundle.
     */
    public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";
    
    // key / string pairs
    
    /**
     * the image file to be displayed in the sign out button, relative to the
     * the app's context root e.g. "/myapp/images/sig1.gif"
     * (the string value of this constant should match the English string value)
     */
    public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON"; 
    
    /** 
     * the ALT text to be defined for the sign out button 
     * (the string value of this constant should match the English string value)
     */
    public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";
    
    /**
     * the title for the console's Toolbar page
     */
    public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
    
    /**
     * the title for the console's portfolio and canvas page
     */
    public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";
    
    /**
     * the title for the console's Reload page
     */
    public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
    
    /**
     * the title for the console's task manager
     */
    public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
    
    /**
     * the title for the console's banner area
     */
    public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
    
    /**
     * the title for the console's portfolio area
     */
    public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";
    
    /**
     * Each key must match the base bundle's key exactly, because a key missing here is looked up
     * in the parent bundle instead. A key listed twice keeps its later value. A null key or value
     * makes the first lookup throw NullPointerException. The last empty-string pair is a real
     * entry, so getString("") returns "" from this bundle.
     */
    private static final Object[][] contents_ = {
        
        {IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif"},
            
        {ALT_TEXT_SIGN_OUT_BUTTON, "Wyloguj"},       
            
        {TOOLBAR_PAGE_TITLE, "Pasek narz\u0119dzi"},
        
        {PORTFOLIO_CANVAS_PAGE_TITLE, "Obszar portfela i kanwy"},
        
        {RELOAD_PAGE_TITLE, "Strona prze\u0142adowania konsoli"},
        
        {TASK_MANAGER_TITLE, "Mened\u017cer zada\u0144"},
        
        {BANNER_AREA_TITLE, "Obszar banera produktu"},
        
        {PORTFOLIO_AREA_TITLE, "Obszar portfela"},
               
        {"", ""}  // leave this line as is
    };
    
    
    /**
     * Returns the shared table itself, not a copy, so callers must not change it.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
