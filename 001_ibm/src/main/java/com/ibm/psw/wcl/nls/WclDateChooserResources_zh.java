/*
 * Supplies Chinese strings for a date chooser through Java's ListResourceBundle. getContents hands
 * over a static table, and the base class looks entries up by the public key constants. Callers
 * load it with ResourceBundle.getBundle, passing BUNDLENAME and a Chinese locale. The values are
 * written as Unicode escapes.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_zh extends ListResourceBundle {

	/**
	 * Base name without the _zh suffix; getBundle adds the locale suffix to this name when it
	 * picks this class.
	 */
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
	 * ListResourceBundle reads this table once, on first lookup, and a null key or value in it
	 * would throw NullPointerException.
	 */
	public Object[][] getContents() {
		return contents_;
		}
	
	/**
	 * Two values are String arrays, twelve month names and seven day names indexed 0 to 6, so they
	 * must be read with getStringArray, because getString on them throws ClassCastException. The
	 * final pair maps the empty key to an empty value, giving 11 entries for 10 named keys.
	 */
	private static final Object[][] contents_ = new Object[][] {
		{TEXT_OK_BUTTON, "\u786E\u5B9A"},
		{TEXT_CANCEL_BUTTON, "\u53D6\u6D88"},
		{TEXT_MONTH_NAMES, new String[] {"\u4E00\u6708", "\u4E8C\u6708", "\u4E09\u6708", "\u56DB\u6708", "\u4E94\u6708", "\u516D\u6708", "\u4E03\u6708", "\u516B\u6708", "\u4E5D\u6708", "\u5341\u6708", "\u5341\u4E00\u6708", "\u5341\u4E8C\u6708"}},
		{TEXT_DAY_NAMES_ABBR, new String[] {"\u661F\u671F\u65E5","\u661F\u671F\u4E00", "\u661F\u671F\u4E8C", "\u661F\u671F\u4E09", "\u661F\u671F\u56DB", "\u661F\u671F\u4E94", "\u661F\u671F\u516D"}},
		{FDA_TITLE_VIEW_CALENDAR, "\u201C\u65E5\u5386\u201D\u56FE\u6807"},
		{FDA_TEXT_VIEW_CALENDAR, "\u5355\u51FB\u6B64\u56FE\u6807\u67E5\u770B\u65E5\u5386\u548C\u9009\u62E9\u65E5\u671F\u3002"},
		{ALT_TAG_VIEW_CALENDAR, "\u67E5\u770B\u65E5\u5386"},
		{ALT_TAG_CLOSE, "\u5173\u95ED"},
		{ALT_TAG_NEXT_MONTH, "\u4E0B\u4E2A\u6708"},
		{ALT_TAG_PREVIOUS_MONTH, "\u4E0A\u4E2A\u6708"},
		{"", ""}
	};
	
	


}
