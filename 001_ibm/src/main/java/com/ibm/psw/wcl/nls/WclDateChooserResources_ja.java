/*
 * Japanese strings for a date chooser, served through ListResourceBundle, which calls getContents
 * on first lookup and indexes the returned key/value pairs; the public constants are the keys
 * callers pass to getString or getObject.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_ja extends ListResourceBundle {

    /**
     * Base name without the _ja suffix, so ResourceBundle.getBundle with this name and a Japanese
     * locale selects this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    /**
     * Maps to a 12-element String array with January at index 0, so it must be read with getObject
     * or getStringArray; getString would throw ClassCastException.
     */
    public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
    /**
     * Seven-element array beginning with Sunday, read the same way as the month names.
     */
    public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
    
    public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";
    public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";
    public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
    public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
    public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
    public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";

    private static final Object[][] contents_ = { 
            { TEXT_OK_BUTTON, "OK" }
            ,{ TEXT_CANCEL_BUTTON, "キャンセル" }
            ,{ TEXT_MONTH_NAMES, new String[] {"1 月", "2 月", "3 月", "4 月", "5 月", "6 月", "7 月",
                            "8 月", "9 月", "10 月", "11 月", "12 月"} }
            ,{ TEXT_DAY_NAMES_ABBR, new String[] {"日曜", "月曜", "火曜", "水曜", "木曜", "金曜", "土曜"} }
            ,{FDA_TITLE_VIEW_CALENDAR, "カレンダー・アイコン"}
            ,{FDA_TEXT_VIEW_CALENDAR, "カレンダーを表示して日付を選択するには、このアイコンを選択します。"}
            ,{ALT_TAG_VIEW_CALENDAR, "カレンダーの表示"}
            ,{ALT_TAG_CLOSE, "クローズ"}
            ,{ALT_TAG_NEXT_MONTH, "来月"}
            ,{ALT_TAG_PREVIOUS_MONTH, "前月"}
            ,{ "", "" } };

    public Object[][] getContents() {
        return contents_;
    }
    
}
