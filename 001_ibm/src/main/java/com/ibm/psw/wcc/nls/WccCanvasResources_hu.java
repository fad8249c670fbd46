package com.ibm.psw.wcc.nls;

/**
 * Hungarian canvas texts, loaded by getBundle for BUNDLENAME with a Hungarian locale. A key absent
 * here is looked up in the parent bundle, if one exists.
 */
public class WccCanvasResources_hu
    extends java.util.ListResourceBundle
{
  private static final String COPYRIGHT =
      "Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

  /** Resource bundle name. */
  public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

  // IDs for keys
  /** Message ID to return an image for the button to close an open task. */
  public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";

  /** Message ID to return an alt text for the button to close an open task. */
  public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";

  /**
   * Message ID to return an image for the button to toggle display of the
   * task assistance.
   */
  public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";

  /**
   * Message ID to return an alt text for the button to toggle display of the
   * task assistance.
   */
  public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";

  /**
   * Message ID to return an image for the button to toggle display of the
   * field descriptions.
   */
  public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";

  /**
   * Message ID to return an alt text for the button to toggle display of the
   * field descriptions.
   */
  public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";

  // ID to return the plain text task area label.
  public static final String TASK_AREA = "TASK_AREA";

  // ID to return the plain text top area label.
  public static final String TOP_AREA = "TOP_AREA";

  // ID to return the plain text bottom area label.
  public static final String BOTTOM_AREA = "BOTTOM_AREA";

  // ID to return the plain text titlebar area label.
  public static final String TITLEBAR_AREA = "TITLEBAR_AREA";

  // ID to return the plain text canvas areas label.
  public static final String CANVAS_AREAS = "CANVAS_AREAS";

  // ID to return the plain text titlebar areas label.
  public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";

  // ID to return the plain text left title area label.
  public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

  /**
   * Constructor.
   */
  public WccCanvasResources_hu()
  {
    // getBundle creates the bundle through this constructor, so it must stay public and take no
    // arguments.
    super();
  }

  /**
   * Get the array of keys and values.
   *
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // The IMG_ entries hold path strings, not images, so getString works for every key here. Each
    // key constant must keep its string value, because lookups match on the text, not on the
    // field.
    return contents_;
  }

  /** Array of keys and values. */
  private static final Object[][] contents_ =
  {
    {IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif"},
    {ALT_TEXT_CLOSE_BUTTON, "Feladat bezárása"},
    {IMG_UA_BUTTON, "/wcc/images/tlt5.gif"},
    {ALT_TEXT_UA_BUTTON, "Feladatsegéd megjelenítése vagy elrejtése"},
    {IMG_FDA_BUTTON, "/wcc/images/tlt6.gif"},
    {ALT_TEXT_FDA_BUTTON, "Mezők leírásának megjelenítése vagy elrejtése"},
    {TASK_AREA, "Munkaterület"},
    {TOP_AREA, "Felső rajzterület"},
    {BOTTOM_AREA, "Alsó rajzterület"},
    {TITLEBAR_AREA, "Címsor terület"},
    {CANVAS_AREAS, "Rajzterület"},
    {TITLEBAR_AREAS, "Címsor területek"},
    {LEFT_TITLE_AREA, "További címsor terület"},
    {"", ""}
  };

}
