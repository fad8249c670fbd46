package com.ibm.psw.wcc.nls;

/**
 * Hungarian portfolio bundle for BUNDLENAME. getBundle finds it by the "_hu" suffix, so renaming
 * the package or class breaks the lookup, and the bundle falls back to the parent.
 */
public class WccPortfolioResources_hu
    extends java.util.ListResourceBundle
{
  private static final String COPYRIGHT =
      "Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

  /** Resource bundle name. */
  public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";

  // IDs for keys
  /** Message ID to return an image for the node of an expanded folder. */
  public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";

  /**
   * Message ID to return an image for the node of a collapsed folder in
   * left-to-right layout.
   */
  public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT =
      "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";

  /**
   * Message ID to return an image for the node of a collapsed folder in
   * right-to-left layout.
   */
  public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT =
      "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";

  /** Message ID to return a spacer image. */
  public static final String IMG_SPACER = "IMG_SPACER";

  /** Message ID to return an image for the button to open the portfolio. */
  public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";

  /** Message ID to return an image for the button to close the portfolio */
  public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";

  /** Message ID to return an image for the button to lock the portfolio */
  public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

  /** Message ID to return the default auxiliary area title. */
  public static final String DEFAULT_AUX_AREA_TITLE =
      "DEFAULT_AUX_AREA_TITLE";

  /** Message ID to return the top area frame title. */
  public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";

  /** Message ID to return the bottom area frame title. */
  public static final String BOTTOM_AREA_FRAME_TITLE =
      "BOTTOM_AREA_FRAME_TITLE";

  /** Message ID to return the task entries frame title. */
  public static final String TASK_ENTRIES_FRAME_TITLE =
      "TASK_ENTRIES_FRAME_TITLE";

  /** Message ID to set the alt text for the open portfolio button.  */
  public static final String OPEN_PORTFOLIO_ALT_TEXT =
      "OPEN_PORTFOLIO_ALT_TEXT";

  /** Message ID to set the alt text for the close portfolio button. */
  public static final String CLOSE_PORTFOLIO_ALT_TEXT =
      "CLOSE_PORTFOLIO_ALT_TEXT";

  /** Message ID to set the alt text for the lock portfolio button. */
  public static final String LOCK_PORTFOLIO_ALT_TEXT =
      "LOCK_PORTFOLIO_ALT_TEXT";

  /**
   * Constructor.
   */
  public WccPortfolioResources_hu()
  {
    // Must stay public with no arguments, because getBundle creates the class reflectively.
    super();
  }

  /**
   * Get the array of keys and values.
   *
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy. ListResourceBundle builds its lookup map from
    // it on first use, so later changes to the array are not seen. A null key or value in it
    // throws NullPointerException at that point. The image values are path strings returned as
    // they are by getString. Collapsed nodes have separate left-to-right and right-to-left keys,
    // so each layout direction can point at its own image.
    return contents_;
  }

  /** Array of keys and values. */
  private static final Object[][] contents_ =
  {
    {IMG_NODE_EXPANDED, "/wcc/images/por7.gif"},
    {IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"},
    {IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"},
    {IMG_SPACER, "/wcc/images/por10.gif"},
    {IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif"},
    {IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif"},
    {IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif"},
    {DEFAULT_AUX_AREA_TITLE, "Legutóbbi feladatok"},
    {TOP_AREA_FRAME_TITLE, "Felső terület"},
    {BOTTOM_AREA_FRAME_TITLE, "Alsó terület"},
    {TASK_ENTRIES_FRAME_TITLE, "Alkalmazás feladatai"},
    {OPEN_PORTFOLIO_ALT_TEXT, "Feladatlista megjelenítése"},
    {CLOSE_PORTFOLIO_ALT_TEXT, "Feladatlista elrejtése"},
    {LOCK_PORTFOLIO_ALT_TEXT, "Feladatlista zárolása"}
  };

}
