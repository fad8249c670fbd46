/*
 * Supplies French text and one image path for a console, keyed by the string constants declared
 * here, through the ListResourceBundle contract. ResourceBundle.getBundle resolves BUNDLENAME with
 * a French locale to this class, calls getContents and copies the rows into its lookup map, so a
 * later getString(TOOLBAR_PAGE_TITLE) returns "Barre d'outils".
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_fr extends ListResourceBundle {

  private static final String COPYRIGHT
          = "Licensed Materials-Property of IBM\n"
          + "PS for the Web\n"
          + "(C)Copyright IBM Corp 2000,2005\n"
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,"
          + "or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Base name without the locale suffix; getBundle appends _fr itself when asked for French.
   */
  public static final String BUNDLENAME
          = "com.ibm.psw.cct.nls.CctConsoleResources";

  /**
   * Each key constant equals its own name, so callers can pass either the constant or the same
   * literal.
   */
  public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";
  public static final String ALT_TEXT_SIGN_OUT_BUTTON
          = "ALT_TEXT_SIGN_OUT_BUTTON";
  public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
  public static final String PORTFOLIO_CANVAS_PAGE_TITLE
          = "PORTFOLIO_CANVAS_PAGE_TITLE";
  public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
  public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
  public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
  public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

  /**
   * Returns the same static array on every call rather than a copy.
   */
  public Object[][] getContents() { return contents_; }

  static private final Object[][] contents_ = {

    /* 
     * All resources should be in the order in which they appear in the bundle.
     */ 
    {IMG_SIGN_OUT_BUTTON,
                  "/cct/images/sig1.gif"},
    {ALT_TEXT_SIGN_OUT_BUTTON,   
                  "Se d\u00e9connecter"},
    {TOOLBAR_PAGE_TITLE,         
                  "Barre d'outils"},
    {PORTFOLIO_CANVAS_PAGE_TITLE,
                  "Zone de portefeuille et de canevas"},
    {RELOAD_PAGE_TITLE,
                  "Page de rechargement de la console"},
    {TASK_MANAGER_TITLE,     
                  "Gestionnaire des t\u00e2ches"},
    {BANNER_AREA_TITLE,
                  "Zone de la banni\u00e8re du produit"},
    {PORTFOLIO_AREA_TITLE,
                  "Zone de portefeuille"},
    {"",                         ""},
  }; 
}
