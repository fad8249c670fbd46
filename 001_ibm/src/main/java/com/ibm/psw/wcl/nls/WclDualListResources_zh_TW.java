/*
 * Holds the Traditional Chinese (Taiwan) button labels, field description titles and texts, and
 * image alt text for a dual-list control. ResourceBundle finds these through the base name in
 * BUNDLENAME. Each key constant's value equals its own name, and getContents hands the key/value
 * table to ListResourceBundle, which builds its lookup map from it.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

 public class WclDualListResources_zh_TW extends ListResourceBundle {

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
	public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
	public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
	public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";

	public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";
	public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
	public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
	public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";

	public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
	public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";


  /**
   * Adjacent string literals joined with + are constant expressions, so each multi-part value
   * becomes one string at compile time. Values are returned exactly as written, so the trailing
   * space inside the remove button label is part of what callers get.
   */
  private static final Object contents_[][] = {
	{ TEXT_ADD_BUTTON, "\u65b0\u589e" },
	{ TEXT_REMOVE_BUTTON, "\u79fb\u9664 " },
	{ TEXT_OK_BUTTON, "\u78ba\u5b9a" },
	{ TEXT_CANCEL_BUTTON, "\u53d6\u6d88" },

	{ FDA_TITLE_ADD_BUTTON, "\u65b0\u589e\u9805\u76ee" },
	{ FDA_TITLE_REMOVE_BUTTON, "\u79fb\u9664\u9805\u76ee" },
	{ FDA_TITLE_IMAGE_UP, "\u5411\u4e0a\u79fb" },
        { FDA_TITLE_IMAGE_DOWN, "\u5411\u4e0b\u79fb" },


        { FDA_TEXT_ADD_BUTTON, "\u5c07\u9078\u53d6\u7684\u9805\u76ee" +
                                    "\u79fb\u81f3\u5176\u4ed6\u6e05\u55ae\u3002" },
        { FDA_TEXT_REMOVE_BUTTON, "\u5c07\u9078\u53d6\u7684\u9805\u76ee" +
                                    "\u79fb\u81f3\u5176\u4ed6\u6e05\u55ae\u3002" },
        { FDA_TEXT_IMAGE_UP, "\u5c07\u6e05\u55ae\u4e0a" +
                                    "\u6240\u9078\u53d6\u7684\u9805\u76ee\u4e0a\u79fb\u4e00\u5c64\u3002" },
        { FDA_TEXT_IMAGE_DOWN, "\u5c07\u6e05\u55ae\u4e0a" +
                                    "\u6240\u9078\u53d6\u7684\u9805\u76ee\u4e0b\u79fb\u4e00\u5c64\u3002" },



        { ALT_TAG_IMAGE_UP, "\u958b\u6a5f" },
        { ALT_TAG_IMAGE_DOWN, "\u95dc\u9589" },
	{"", "" }
     };

  /**
   * Returns the static table itself rather than a copy. ListResourceBundle reads it when it first
   * builds its key map for a bundle instance.
   */
  public Object[][] getContents() {
	return contents_;
     }

}
