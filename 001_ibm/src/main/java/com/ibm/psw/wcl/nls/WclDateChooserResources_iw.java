package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_iw extends ListResourceBundle {

public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

public static final String TEXT_OK_BUTTON= "TEXT_OK_BUTTON";
public static final String TEXT_CANCEL_BUTTON= "TEXT_CANCEL_BUTTON";
public static final String TEXT_MONTH_NAMES= "TEXT_MONTH_NAMES";
public static final String TEXT_DAY_NAMES_ABBR= "TEXT_DAY_NAMES_ABBR";
public static final String FDA_TITLE_VIEW_CALENDAR= "FDA_TITLE_VIEW_CALENDAR";
public static final String FDA_TEXT_VIEW_CALENDAR= "FDA_TEXT_VIEW_CALENDAR";
public static final String ALT_TAG_VIEW_CALENDAR= "ALT_TAG_VIEW_CALENDAR";
public static final String ALT_TAG_CLOSE= "ALT_TAG_CLOSE";
public static final String ALT_TAG_NEXT_MONTH= "ALT_TAG_NEXT_MONTH";
public static final String ALT_TAG_PREVIOUS_MONTH= "ALT_TAG_PREVIOUS_MONTH";

public Object[][] getContents() {
  return contents_;
}

/**
 * Each row must keep its key/value order: ListResourceBundle treats element 0 as the key and
 * element 1 as the value, and throws NullPointerException if either is null. The arrays keep the
 * twelve months and seven weekdays that the other locale bundles supply. The final row maps the
 * empty string to an empty value, as in every other locale class shown.
 */
private static final Object[][] contents_ = {
  {TEXT_OK_BUTTON,"\u05d0\u05d9\u05e9\u05d5\u05e8"},
  {TEXT_CANCEL_BUTTON,"\u05d1\u05d9\u05d8\u05d5\u05dc"},
  {TEXT_MONTH_NAMES,new String[]{"\u05d9\u05e0\u05d5\u05d0\u05e8","\u05e4\u05d1\u05e8\u05d5\u05d0\u05e8","\u05de\u05e8\u05e1","\u05d0\u05e4\u05e8\u05d9\u05dc","\u05de\u05d0\u05d9","\u05d9\u05d5\u05e0\u05d9","\u05d9\u05d5\u05dc\u05d9","\u05d0\u05d5\u05d2\u05d5\u05e1\u05d8","\u05e1\u05e4\u05d8\u05de\u05d1\u05e8","\u05d0\u05d5\u05e7\u05d8\u05d5\u05d1\u05e8","\u05e0\u05d5\u05d1\u05de\u05d1\u05e8","\u05d3\u05e6\u05de\u05d1\u05e8"}},
  {TEXT_DAY_NAMES_ABBR,new String[]{"\u05d0","\u05d1","\u05d2","\u05d3","\u05d4","\u05d5","\u05e9"}},
  {FDA_TITLE_VIEW_CALENDAR,"\u05d0\u05d9\u05e7\u05d5\u05df \u05d9\u05d5\u05de\u05df"},
  {FDA_TEXT_VIEW_CALENDAR,"\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05d0\u05d9\u05e7\u05d5\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05d4\u05e6\u05d9\u05d2 \u05d0\u05ea \u05d4\u05d9\u05d5\u05de\u05df \u05d5\u05dc\u05d1\u05d7\u05d5\u05e8 \u05ea\u05d0\u05e8\u05d9\u05da.\u200f"},
  {ALT_TAG_VIEW_CALENDAR,"\u05d4\u05e6\u05d2\u05ea \u05d9\u05d5\u05de\u05df"},
  {ALT_TAG_CLOSE,"\u05e1\u05d2\u05d9\u05e8\u05d4"},
  {ALT_TAG_NEXT_MONTH,"\u05d4\u05d7\u05d5\u05d3\u05e9 \u05d4\u05d1\u05d0"},
  {ALT_TAG_PREVIOUS_MONTH,"\u05d4\u05d7\u05d5\u05d3\u05e9 \u05d4\u05e7\u05d5\u05d3\u05dd"},
  {"",""},
};

}
