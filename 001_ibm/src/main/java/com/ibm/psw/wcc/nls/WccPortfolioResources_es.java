/*
 * Provides the Spanish portfolio resources: the root-relative image paths for the node and
 * portfolio icons, and the frame titles and alternative text. ListResourceBundle builds a lookup
 * map from the static table when the first key is requested. Keys live in public constants whose
 * values equal their names, and a key missing here is looked up next in any bundle found for the
 * base name.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
* This is the Spanish resource bundle for holding strings used by the portfolio.
*
*/
public class WccPortfolioResources_es extends ListResourceBundle {
    private final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
    

    /**
     * getBundle(BUNDLENAME, new Locale("es")) resolves to this class, because the class name is
     * this base name followed by _es.
     */
    public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
                    
    /**
     * Image keys. The expanded node and the two collapsed nodes each map to their own image file,
     * so a caller must pick the key that matches the node's state.
     */
    public final static String IMG_NODE_EXPANDED                  = "IMG_NODE_EXPANDED";
    public final static String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT   = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
    public final static String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT   = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
    public final static String IMG_SPACER                         = "IMG_SPACER";
    public final static String IMG_PORTFOLIO_OPEN_LTR             = "IMG_PORTFOLIO_OPEN_LTR";
    public final static String IMG_PORTFOLIO_CLOSE_LTR            = "IMG_PORTFOLIO_CLOSE_LTR";
    public final static String IMG_PORTFOLIO_LOCK                 = "IMG_PORTFOLIO_LOCK";
    
    /**
     * Text keys for frame titles and for the alternative text of the open, close and lock images.
     * Each OPEN, CLOSE or LOCK text key pairs with the IMG_PORTFOLIO_ key of the same action.
     */
    public final static String DEFAULT_AUX_AREA_TITLE             = "DEFAULT_AUX_AREA_TITLE";
    public final static String TOP_AREA_FRAME_TITLE               = "TOP_AREA_FRAME_TITLE";
    public final static String BOTTOM_AREA_FRAME_TITLE            = "BOTTOM_AREA_FRAME_TITLE";
    public final static String TASK_ENTRIES_FRAME_TITLE           = "TASK_ENTRIES_FRAME_TITLE";
    public final static String OPEN_PORTFOLIO_ALT_TEXT            = "OPEN_PORTFOLIO_ALT_TEXT";
    public final static String CLOSE_PORTFOLIO_ALT_TEXT           = "CLOSE_PORTFOLIO_ALT_TEXT";
    public final static String LOCK_PORTFOLIO_ALT_TEXT            = "LOCK_PORTFOLIO_ALT_TEXT";
    

    /**
     * Returns the one static table each time. ListResourceBundle reads it only while building its
     * lookup map.
     */
    public Object [][] getContents() { return contents_; }

    /**
     * Rows are {key, value} pairs. The table has exactly one row per key constant declared above,
     * and a null key or value would make the lookup build throw.
     */
    private static final Object [][] contents_ = 
    {
        {IMG_NODE_EXPANDED,                 "/wcc/images/por7.gif"},
        {IMG_NODE_COLLAPSED_LEFT_TO_RIGHT,  "/wcc/images/por8.gif"},
        {IMG_NODE_COLLAPSED_RIGHT_TO_LEFT,  "/wcc/images/por9.gif"},
        {IMG_SPACER,                        "/wcc/images/por10.gif"},
        {IMG_PORTFOLIO_OPEN_LTR,            "/wcc/images/por11.gif"},
        {IMG_PORTFOLIO_CLOSE_LTR,           "/wcc/images/por12.gif"},
        {IMG_PORTFOLIO_LOCK,                "/wcc/images/por13.gif"},
        {DEFAULT_AUX_AREA_TITLE,            "Tareas recientes"},
        {TOP_AREA_FRAME_TITLE,              "\u00c1rea superior"},
        {BOTTOM_AREA_FRAME_TITLE,           "\u00c1rea inferior"}, 
        {TASK_ENTRIES_FRAME_TITLE,          "Tareas de la aplicaci\u00f3n"},
        {OPEN_PORTFOLIO_ALT_TEXT,           "Mostrar lista de tareas"},
        {CLOSE_PORTFOLIO_ALT_TEXT,          "Ocultar lista de tareas"},
        {LOCK_PORTFOLIO_ALT_TEXT,           "Bloquear lista de tareas"}
    }; 
}
