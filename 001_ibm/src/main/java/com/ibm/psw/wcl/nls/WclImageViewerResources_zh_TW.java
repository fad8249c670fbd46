/*
 * Provides the Traditional Chinese (Taiwan) strings for an image viewer: an overview title, a go
 * button, and alt text for panning in eight directions, zooming, resizing, fitting and mouse
 * modes. Unlike a plain literal, BUNDLENAME is computed at class initialization by loading the
 * base bundle class and taking its name, so loading this class also loads that one. getContents
 * returns the key table unchanged for ListResourceBundle to index.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_zh_TW extends ListResourceBundle {

//*****************************************************
// NLS keys for the WCL image viewer tag
//*****************************************************

  // Cached base bundle class, used to derive BUNDLENAME
  static Class cachedClass;
  /**
   * Resolves a class by name through Class.forName. It turns the checked ClassNotFoundException
   * into a NoClassDefFoundError so it can run inside a static field initializer, which may not
   * throw checked exceptions.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException exception)
    {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
   /**
    * cachedClass has no initializer and is still null here, so loadClass runs once during class
    * initialization. If the base class is absent, the NoClassDefFoundError, being an Error,
    * escapes initialization and this class becomes unusable. Because the value is not a
    * compile-time constant, other classes read it at run time instead of inlining it.
    */
   public static final String BUNDLENAME = (cachedClass != null ? cachedClass : (cachedClass = loadClass("com.ibm.psw.wcl.nls.WclImageViewerResources"))).getName();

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

   private static final Object contents_[][] =
   {
      { TEXT_OVERVIEW_TITLE, "\u6982\u89c0" },
      { BTN_GO, "\u57f7\u884c" },
      { ALT_TAG_BTN_GO, "\u57f7\u884c\u9078\u53d6\u7684\u52d5\u4f5c" },
      { ALT_TAG_PAN_NORTH, "\u5f80\u5317\u5e73\u79fb" },
      { ALT_TAG_PAN_SOUTH, "\u5f80\u5357\u5e73\u79fb" },
      { ALT_TAG_PAN_EAST, "\u5f80\u6771\u5e73\u79fb" },
      { ALT_TAG_PAN_WEST, "\u5f80\u897f\u5e73\u79fb" },
      { ALT_TAG_PAN_NORTH_EAST, "\u5f80\u6771\u5317\u5e73\u79fb" },
      { ALT_TAG_PAN_NORTH_WEST, "\u5f80\u897f\u5317\u5e73\u79fb" },
      { ALT_TAG_PAN_SOUTH_EAST, "\u5f80\u6771\u5357\u5e73\u79fb" },
      { ALT_TAG_PAN_SOUTH_WEST, "\u5f80\u897f\u5357\u5e73\u79fb" },
      { ALT_TAG_RESIZE_GRAPPLE, "\u8abf\u6574\u6aa2\u8996\u57e0\u5927\u5c0f" },
      { ALT_TAG_ZOOM_IN, "\u653e\u5927" },
      { ALT_TAG_ZOOM_OUT, "\u7e2e\u5c0f" },
      { ALT_TAG_FIT_TO_VIEWPORT, "\u4ee5\u5167\u5bb9\u586b\u6eff\u6aa2\u8996\u57e0" },
      { ALT_TAG_PAN_MOUSE_MODE, "\u5e73\u79fb\u6ed1\u9f20\u6a21\u5f0f" },
      { ALT_TAG_ZOOM_MOUSE_MODE, "\u7e2e\u653e\u6ed1\u9f20\u6a21\u5f0f" },
      { ALT_TAG_SELECT_MOUSE_MODE, "\u9078\u53d6\u6ed1\u9f20\u6a21\u5f0f" },
      { ALT_TAG_INFO_AREA_TOGGLE, "\u5207\u63db\u652f\u63f4" +
                                     "\u5340\u57df\u53ef\u898b\u5ea6" }

     };


   public Object[][] getContents() {
      return contents_;
    }

}
