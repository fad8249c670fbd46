/*
 * Maps canvas key strings to French tooltip text and image paths under the ListResourceBundle
 * lookup. getContents hands back the static table, and the bundle loader turns its rows into a
 * key-to-value map. For example, getString(TASK_AREA) yields "Zone de travail", while a key absent
 * here and from any parent bundle makes getString throw MissingResourceException.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_fr extends ListResourceBundle {

  private static final String COPYRIGHT
          = "Licensed Materials-Property of IBM\n"
          + "PS for the Web\n"
          + "(C)Copyright IBM Corp 2000,2005\n"
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,"
          + "or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Family name shared by every locale variant; looking it up with a French locale selects this
   * class by its _fr suffix.
   */
  public static final String BUNDLENAME
          = "com.ibm.psw.wcc.nls.WccCanvasResources";

  public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
  public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
  public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
  public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
  public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
  public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";
  public static final String TASK_AREA = "TASK_AREA";
  public static final String TOP_AREA = "TOP_AREA";
  public static final String BOTTOM_AREA = "BOTTOM_AREA";
  public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
  public static final String CANVAS_AREAS = "CANVAS_AREAS";
  public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
  public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

  /**
   * Hands out the shared static table itself, not a copy.
   */
  public Object[][] getContents() { return contents_; }

  static private final Object[][] contents_ = {

    /* 
     * All resources should be in the order in which they appear in the bundle.
     */ 
    {IMG_CLOSE_BUTTON,     "/wcc/images/tlt4.gif"},
    {ALT_TEXT_CLOSE_BUTTON,"Fermer la t\u00e2che"},
    {IMG_UA_BUTTON,        "/wcc/images/tlt5.gif"},
    {ALT_TEXT_UA_BUTTON,   "Afficher ou masquer "
                           +"l'assistant des t\u00e2ches"},
    {IMG_FDA_BUTTON,       "/wcc/images/tlt6.gif"},
    {ALT_TEXT_FDA_BUTTON,  "Afficher ou masquer la description des zones"},
    {TASK_AREA,            "Zone de travail"},
    {TOP_AREA,             "Zone de canevas sup\u00e9rieure"},
    {BOTTOM_AREA,          "Zone de canevas inf\u00e9rieure"},
    {TITLEBAR_AREA,        "Zone de barre de titre"},
    {CANVAS_AREAS,         "Zones de canevas"},
    {TITLEBAR_AREAS,       "Zones de barre de titre"},
    {LEFT_TITLE_AREA,      "Zone de barre de titre suppl\u00e9mentaire"},
    {"",                   ""},
  }; 
}
