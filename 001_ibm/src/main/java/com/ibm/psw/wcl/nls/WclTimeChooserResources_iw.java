/*
 * Supplies Hebrew labels for the time chooser, covering hour, minute, second, AM/PM, OK and Cancel
 * and the time-panel icon text, as a ListResourceBundle selected under a Hebrew (iw) locale for
 * the base name in BUNDLENAME; the public constants are the keys.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_iw extends ListResourceBundle {

    public static final String BUNDLENAME     = "com.ibm.psw.wcl.nls.WclTimeChooserResources";
    public static final String TEXT_HOURS = "TEXT_HOURS";
    public static final String TEXT_MINUTES = "TEXT_MINUTES";
    public static final String TEXT_SECONDS = "TEXT_SECONDS";
    public static final String TEXT_AM = "TEXT_AM";
    public static final String TEXT_PM = "TEXT_PM";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
    public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
    public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";

    public Object[][] getContents(){
      return contents_;
    }

    /**
     * Entries need not follow the order of the constant declarations (OK precedes Cancel here)
     * because ListResourceBundle finds values by key; TEXT_AM and TEXT_PM keep Latin text.
     */
    private static final Object[][] contents_ = {
      { TEXT_HOURS, "שעה"},
      { TEXT_MINUTES, "דקה"},
      { TEXT_SECONDS, "שניה"},
      { TEXT_AM, "AM"},
      { TEXT_PM, "PM"},
      { TEXT_OK_BUTTON, "אישור"},
      { TEXT_CANCEL_BUTTON, "ביטול"},
      { FDA_TITLE_VIEW_TIME_PANEL, "איקון שעה"},
      { FDA_TEXT_VIEW_TIME_PANEL, "לחצו על איקון זה כדי לבחור שעה."},
      { ALT_TAG_VIEW_TIME, "הצגת שעה"},
      { "", ""},
    };
}
