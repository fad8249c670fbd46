package com.ibm.psw.cct.nls;

/**
 * Hungarian bundle for the base name in BUNDLENAME. ResourceBundle.getBundle finds it by adding
 * the "_hu" suffix, so the package and class name must stay in step with BUNDLENAME.
 */
public class CctConsoleResources_hu
    extends java.util.ListResourceBundle
{
  private static final String COPYRIGHT =
      "Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

  /** Resource bundle name. */
  public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

  // IDs for keys
  /** Message ID to return an image for Sign Out button. */
  public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";

  /** Message ID to return an alt text for Sign Out button. */
  public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";

  /** Message ID to return toolbar page title. */
  public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";

  /** Message ID to return portfolio and canvas area page title. */
  public static final String PORTFOLIO_CANVAS_PAGE_TITLE =
      "PORTFOLIO_CANVAS_PAGE_TITLE";

  /** Message ID to return console reload page title. */
  public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";

  /** Message ID to return task manager title. */
  public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";

  /** Message ID to return product name area title. */
  public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";

  /** Message ID to return portfolio area title. */
  public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

  /**
   * Constructor.
   */
  public CctConsoleResources_hu()
  {
    super();
  }

  /**
   * Get the array of keys and values.
   *
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy. ListResourceBundle reads it once, on first
    // lookup. A null key or value there throws NullPointerException, and a repeated key keeps the
    // last value.
    return contents_;
  }

  /** Array of keys and values. */
  private static final Object[][] contents_ =
  {
    {IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif"},
    {ALT_TEXT_SIGN_OUT_BUTTON, "Kijelentkezés"},
    {TOOLBAR_PAGE_TITLE, "Eszköztár"},
    {PORTFOLIO_CANVAS_PAGE_TITLE, "Dosszié és rajzterület"},
    {RELOAD_PAGE_TITLE, "Konzol - lap újratöltése"},
    {TASK_MANAGER_TITLE, "Feladatkezelő"},
    {BANNER_AREA_TITLE, "Termékfejléc terület"},
    {PORTFOLIO_AREA_TITLE, "Dosszié terület"},
    {"", ""}
  };

}
