/*
 * Holds the French values for the portfolio resource family: image paths for tree nodes, portfolio
 * controls and a spacer, plus frame titles and alt text. ListResourceBundle calls getContents,
 * stores each key-value row in its lookup map and answers getString or getObject from that map.
 * Keys not found here fall back to the parent bundle, and getString throws
 * MissingResourceException if no bundle has them. For example, getString(OPEN_PORTFOLIO_ALT_TEXT)
 * returns "Afficher la liste des tâches".
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_fr extends ListResourceBundle {

  private static final String COPYRIGHT
          = "Licensed Materials-Property of IBM\n"
          + "PS for the Web\n"
          + "(C)Copyright IBM Corp 2000,2005\n"
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,"
          + "or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  public static final String BUNDLENAME
          = "com.ibm.psw.wcc.nls.WccPortfolioResources";

  public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
  /**
   * Left-to-right and right-to-left collapsed nodes use separate keys and separate image files.
   */
  public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT
          = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
  public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT
          = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
  public static final String IMG_SPACER = "IMG_SPACER";
  public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
  public static final String IMG_PORTFOLIO_CLOSE_LTR
          = "IMG_PORTFOLIO_CLOSE_LTR";
  public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";
  /**
   * The title strings write their accented letters as Unicode escapes, which the compiler turns
   * into the actual characters before parsing.
   */
  public static final String DEFAULT_AUX_AREA_TITLE
          = "DEFAULT_AUX_AREA_TITLE";
  public static final String TOP_AREA_FRAME_TITLE
          = "TOP_AREA_FRAME_TITLE";
  public static final String BOTTOM_AREA_FRAME_TITLE
          = "BOTTOM_AREA_FRAME_TITLE";
  public static final String TASK_ENTRIES_FRAME_TITLE
          = "TASK_ENTRIES_FRAME_TITLE";
  public static final String OPEN_PORTFOLIO_ALT_TEXT
          = "OPEN_PORTFOLIO_ALT_TEXT";
  public static final String CLOSE_PORTFOLIO_ALT_TEXT
          = "CLOSE_PORTFOLIO_ALT_TEXT";
  public static final String LOCK_PORTFOLIO_ALT_TEXT
          = "LOCK_PORTFOLIO_ALT_TEXT";

  /**
   * Returns the static table itself, so every caller and every load sees the same array.
   */
  public Object[][] getContents() { return contents_; }

  /**
   * The loader rejects a null key or value with NullPointerException, so each row needs both.
   */
  static private final Object[][] contents_ = {

    /* 
     * All resources should be in the order in which they appear in the bundle.
     */ 
    {IMG_NODE_EXPANDED,
                  "/wcc/images/por7.gif"},
    {IMG_NODE_COLLAPSED_LEFT_TO_RIGHT,
                  "/wcc/images/por8.gif"},
    {IMG_NODE_COLLAPSED_RIGHT_TO_LEFT,
                  "/wcc/images/por9.gif"},
    {IMG_SPACER,  
                  "/wcc/images/por10.gif"},

    {IMG_PORTFOLIO_OPEN_LTR,
                  "/wcc/images/por11.gif"},
    {IMG_PORTFOLIO_CLOSE_LTR, 
                  "/wcc/images/por12.gif"},
    {IMG_PORTFOLIO_LOCK,
                  "/wcc/images/por13.gif"},

    {DEFAULT_AUX_AREA_TITLE, 
                  "T\u00e2ches r\u00e9centes"}, 
    {TOP_AREA_FRAME_TITLE,      
                  "Zone sup\u00e9rieure"},
    {BOTTOM_AREA_FRAME_TITLE,
                  "Zone inf\u00e9rieure"},
    {TASK_ENTRIES_FRAME_TITLE,
                  "T\u00e2ches d'application"},

    {OPEN_PORTFOLIO_ALT_TEXT,
                  "Afficher la liste des t\u00e2ches"},
    {CLOSE_PORTFOLIO_ALT_TEXT,
                  "Masquer la liste des t\u00e2ches"},
    {LOCK_PORTFOLIO_ALT_TEXT,
                  "Verrouiller la liste des t\u00e2ches"},

  }; 
}
