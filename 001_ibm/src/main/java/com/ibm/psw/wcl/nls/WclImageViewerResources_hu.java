/*
 * Supplies the Hungarian labels and alt texts of an image viewer: an overview title, a go button,
 * eight pan directions, resize, zoom, fit, three mouse modes and an info-area toggle. Unlike the
 * sibling bundles, BUNDLENAME is not a literal. It is computed during class initialization by
 * loading the base bundle class through classForName and caching it in cachedClass. That static
 * block runs after contents_ is built, because static initializers execute in textual order.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_hu extends ListResourceBundle {

  /**
   * Returns the shared key/value table. Each row holds one lookup key and its String value.
   */
  public Object[][] getContents()
  {
    return contents_;
  }

  /**
   * This is a blank static final, so Java requires the static block below to assign it exactly
   * once.
   */
  public static final String BUNDLENAME;
 
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
   * message, so the static initializer can call this without a throws clause. If the base class
   * cannot be loaded, initialization of this class fails.
   */
  static Class classForName(String s)
  {
    try { return Class.forName(s); }
    catch(ClassNotFoundException classnotfoundexception) { throw new NoClassDefFoundError(classnotfoundexception.getMessage()); } 
  }
  
  public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
  public static final String BTN_GO = "BTN_GO";
  public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";
  public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
  public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
  public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
  public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
  public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
  public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
  public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
  public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
  public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
  public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
  public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
  public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
  public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
  public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
  public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
  public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";
  
  private static final Object[][] contents_ = {
    {TEXT_OVERVIEW_TITLE, new String("\u00C1ttekint\u00E9s")},
    {BTN_GO, new String("Mehet")},
    {ALT_TAG_BTN_GO, new String("A kiv\u00E1lasztott m\u0171velet v\u00E9grehajt\u00E1sa")},
    {ALT_TAG_PAN_NORTH, new String("P\u00E1szt\u00E1z\u00E1s \u00E9szakra")},
    {ALT_TAG_PAN_SOUTH, new String("P\u00E1szt\u00E1z\u00E1s d\u00E9lre")},
    {ALT_TAG_PAN_EAST, new String("P\u00E1szt\u00E1z\u00E1s keletre")},
    {ALT_TAG_PAN_WEST, new String("P\u00E1szt\u00E1z\u00E1s nyugatra")},
    {ALT_TAG_PAN_NORTH_EAST, new String("P\u00E1szt\u00E1z\u00E1s \u00E9szakkeletre")},
    {ALT_TAG_PAN_NORTH_WEST, new String("P\u00E1szt\u00E1z\u00E1s \u00E9szaknyugatra")},
    {ALT_TAG_PAN_SOUTH_EAST, new String("P\u00E1szt\u00E1z\u00E1s d\u00E9lkeletre")},
    {ALT_TAG_PAN_SOUTH_WEST, new String("P\u00E1szt\u00E1z\u00E1s d\u00E9lnyugatra")},
    {ALT_TAG_RESIZE_GRAPPLE, new String("Megfigyel\u00E9si ter\u00FClet \u00E1tm\u00E9retez\u00E9se")},
    {ALT_TAG_ZOOM_IN, new String("Nagy\u00EDt\u00E1s")},
    {ALT_TAG_ZOOM_OUT, new String("Kicsiny\u00EDt\u00E9s")},
    {ALT_TAG_FIT_TO_VIEWPORT, new String("Tartalom illeszt\u00E9se a megfigyel\u00E9si ter\u00FClethez")},
    {ALT_TAG_PAN_MOUSE_MODE, new String("P\u00E1szt\u00E1z\u00E1s eg\u00E9rm\u00F3d")},
    {ALT_TAG_ZOOM_MOUSE_MODE, new String("Nagy\u00EDt\u00E1s eg\u00E9rm\u00F3d")},
    {ALT_TAG_SELECT_MOUSE_MODE, new String("Kiv\u00E1laszt\u00E1s eg\u00E9rm\u00F3d")},
    {ALT_TAG_INFO_AREA_TOGGLE, new String("Ter\u00FClet l\u00E1that\u00F3s\u00E1g\u00E1nak ki/bekapcsol\u00E1sa")}
  };

  
  // the base bundle name is taken from the base bundle class, which is loaded once and cached
  static 
  {
    // Uses cachedClass when it is already set; otherwise it loads the class and stores it there.
    // getName then returns the fully qualified name that was passed in, so BUNDLENAME ends up
    // equal to that string.
    BUNDLENAME = (WclImageViewerResources_hu.cachedClass != null ? WclImageViewerResources_hu.cachedClass : (WclImageViewerResources_hu.cachedClass = classForName("com.ibm.psw.wcl.nls.WclImageViewerResources"))).getName();
  }
  
  
  /**
   * Has no initializer, so it holds null when the block above reads it. The block names it through
   * the class, a form of forward reference that Java permits before this declaration.
   */
  static Class cachedClass;
}
