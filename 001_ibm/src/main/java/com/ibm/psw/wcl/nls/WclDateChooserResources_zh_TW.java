/*
 * Supplies the Traditional Chinese (Taiwan) text for a date chooser as a ListResourceBundle.
 * ResourceBundle.getBundle, given the base name in BUNDLENAME and a zh_TW locale, resolves to this
 * class by its suffix. Callers pass the public key constants to getString or getObject, and the
 * values are written as Unicode escapes so the source stays ASCII.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

 public class WclDateChooserResources_zh_TW extends ListResourceBundle {

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
	public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";
	public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";

	public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
	public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
	public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
	public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";

  /**
   * Two of the values are String arrays rather than strings, so they must be read with
   * getStringArray or getObject. The month array holds twelve entries and the weekday array seven,
   * and any reader that indexes them relies on this order.
   */
  private static final Object contents_[][] = {
	{ TEXT_OK_BUTTON, "\u78ba\u5b9a" },
	{ TEXT_CANCEL_BUTTON, "\u53d6\u6d88" },
	{ TEXT_MONTH_NAMES, new String[] { "\u4e00\u6708", "\u4e8c\u6708", "\u4e09\u6708",
		"\u56db\u6708", "\u4e94\u6708", "\u516d\u6708", "\u4e03\u6708", "\u516b\u6708",
		"\u4e5d\u6708", "\u5341\u6708", "\u5341\u4e00\u6708", "\u5341\u4e8c\u6708" } },
 	{ TEXT_DAY_NAMES_ABBR, new String[] { "\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c",
		"\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d" } },
	{ FDA_TITLE_VIEW_CALENDAR, "\u65e5\u66c6\u5716\u793a" },
	{ FDA_TEXT_VIEW_CALENDAR, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a" +
                                           "\u53ef\u6aa2\u8996\u65e5\u66c6\u4e26\u9078\u53d6\u65e5\u671f\u3002" },

	{ ALT_TAG_VIEW_CALENDAR, "\u6aa2\u8996\u65e5\u66c6" },
	{ ALT_TAG_CLOSE, "\u95dc\u9589" },
	{ ALT_TAG_NEXT_MONTH, "\u4e0b\u4e00\u500b\u6708" },
	{ ALT_TAG_PREVIOUS_MONTH, "\u4e0a\u4e00\u500b\u6708" },
	{"", "" }
     };

  public Object[][] getContents() {
	return contents_;
     }
}
