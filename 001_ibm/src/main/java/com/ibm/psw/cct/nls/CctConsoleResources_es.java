/*
 * Supplies the Spanish console strings and image path by extending ListResourceBundle. getContents
 * hands back one static table of key/value rows, and the bundle machinery builds its lookup map
 * from that table the first time a key is asked for. Each key constant's value is its own name.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
* This is the Spanish resource bundle for holding strings used in Console.
*
*/
public class CctConsoleResources_es extends ListResourceBundle {
    private final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
    

    /**
     * Base name for ResourceBundle.getBundle, which is this class's name without the _es suffix.
     * For example, getBundle(BUNDLENAME, new Locale("es")) resolves to this class, and a key
     * absent here is then looked up in any bundle found for the plain base name.
     */
    public final static String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";
                    
    /**
     * Keys are public constants so callers refer to them by field. A misspelt field fails to
     * compile, where a misspelt literal would only raise MissingResourceException at lookup.
     */
    public final static String IMG_SIGN_OUT_BUTTON            = "IMG_SIGN_OUT_BUTTON";
    public final static String ALT_TEXT_SIGN_OUT_BUTTON       = "ALT_TEXT_SIGN_OUT_BUTTON";
    public final static String TOOLBAR_PAGE_TITLE             = "TOOLBAR_PAGE_TITLE";
    public final static String PORTFOLIO_CANVAS_PAGE_TITLE    = "PORTFOLIO_CANVAS_PAGE_TITLE";
    public final static String RELOAD_PAGE_TITLE              = "RELOAD_PAGE_TITLE";
    public final static String TASK_MANAGER_TITLE             = "TASK_MANAGER_TITLE";
    public final static String BANNER_AREA_TITLE              = "BANNER_AREA_TITLE";
    public final static String PORTFOLIO_AREA_TITLE           = "PORTFOLIO_AREA_TITLE";
    
    
    /**
     * Returns the same static array on every call. ListResourceBundle reads it once, when it first
     * fills its lookup map.
     */
    public Object [][] getContents() { return contents_; }

    /**
     * Each row is {key, value}. A null key or value makes that map build throw, and a repeated key
     * keeps the later row's value. Accented letters are Unicode escapes, so the source holds only
     * ASCII.
     */
    private static final Object [][] contents_ = 
    {   
        {IMG_SIGN_OUT_BUTTON,            "/cct/images/sig1.gif"},        
        {ALT_TEXT_SIGN_OUT_BUTTON,       "Terminar sesi\u00f3n"},                       
        {TOOLBAR_PAGE_TITLE,             "Barra de herramientas"},
        {PORTFOLIO_CANVAS_PAGE_TITLE,    "Portafolios y \u00e1rea del lienzo"},
        {RELOAD_PAGE_TITLE,              "P\u00e1gina de recarga de la consola"},
        {TASK_MANAGER_TITLE,             "Gestor de tareas"},
        {BANNER_AREA_TITLE,              "\u00c1rea de t\u00edtulo del producto"},
        {PORTFOLIO_AREA_TITLE,           "\u00c1rea de men\u00fa de tareas"},
        
        
        
        {"", ""} // DON'T DELETE THIS DUMMY ENTRY
    }; 
}
