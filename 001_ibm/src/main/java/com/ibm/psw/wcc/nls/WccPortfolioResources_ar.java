/*
 * Provides the Arabic portfolio strings: image paths for tree nodes and portfolio buttons, and the
 * titles and alt text for the portfolio's frames and controls. contents_ pairs each key constant
 * with its value, and getContents returns that array for ListResourceBundle to load.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_ar extends ListResourceBundle
{
    private static final String COPYRIGHT =
    "Licensed Materials-Property of Acme Ltd\n"
    + "PS for the Web\n"
    + "(C)Copyright Acme Ltd 2000,2005\n"
    + "All rights reserved\n"
    +"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Ltd";
    
    /**
     * Base name without the _ar suffix, under which ResourceBundle.getBundle finds this class for
     * an Arabic locale.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
    
    public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";                      // expanded portfolio node
    /**
     * Collapsed nodes have separate images for left-to-right and right-to-left layout, each under
     * its own key.
     */
    public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";  // collapsed portfolio node, left-to-right
    public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";  // collapsed portfolio node, right-to-left
    public static final String IMG_SPACER = "IMG_SPACER";                                   // spacer image
    public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";              // open portfolio button
    public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";             // close portfolio button
    public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";                   // portfolio lock image
    
    /**
     * The titles and alt text below are translated, while the IMG keys above map to image paths
     * that stay the same in every language.
     */
    public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";
    
    // Portfolio Canvas Frame titles
    public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
    public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
    public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";
    
    public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";
    public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
    public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";
    
    
    /**
     * Returns the shared static array; ListResourceBundle builds its key map from it on the first
     * lookup, so a later duplicate key would replace an earlier one.
     */
    public Object[][] getContents()
    {
        return contents_;
    }//getContents()
    
    
    /**
     * Unlike the other bundles here, this table ends without an empty-key pair; getString for a
     * key that no bundle in the chain holds throws MissingResourceException.
     */
    private static final Object[][] contents_ = {
        { IMG_NODE_EXPANDED, "/wcc/images/por7.gif" }, 
        { IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif" }, 
        { IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif" }, 
        { IMG_SPACER, "/wcc/images/por10.gif" }, 
        { IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" }, 
        { IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" }, 
        { IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" }, 
        
        
        { DEFAULT_AUX_AREA_TITLE, "المهام السابقة" }, 
        { TOP_AREA_FRAME_TITLE, "المسافة العليا" }, 
        { BOTTOM_AREA_FRAME_TITLE, "المسافة السفلى" }, 
        { TASK_ENTRIES_FRAME_TITLE, "مهام التطبيق" }, 
        { OPEN_PORTFOLIO_ALT_TEXT, "عرض كشف المهام" }, 
        { CLOSE_PORTFOLIO_ALT_TEXT, "اخفاء كشف المهام" }, 
        { LOCK_PORTFOLIO_ALT_TEXT, "اقفال كشف المهام" }, 
        
        
    };
}
