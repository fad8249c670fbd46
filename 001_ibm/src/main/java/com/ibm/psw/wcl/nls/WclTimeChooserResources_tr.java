/*
 * Holds the Turkish strings for the time chooser in one static key/value table that ResourceBundle
 * lookups read through getContents; for example, getString(TEXT_OK_BUTTON) on this bundle returns
 * "Tamam".
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_tr extends ListResourceBundle {
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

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

    /**
     * Returns the shared static array itself rather than a copy, so writing into the result would
     * change the text for every user of the class.
     */
    public Object[][] getContents() {
        return contents_;
    }

    private static final Object[][] contents_ = {
        {TEXT_HOURS, "SS"},
        {TEXT_MINUTES, "DD"},
        {TEXT_SECONDS, "SS"},
        {TEXT_AM, "AM"},
        {TEXT_PM, ("PM")},
        {TEXT_OK_BUTTON, "Tamam"},
        {TEXT_CANCEL_BUTTON, "İptal"},
        {FDA_TITLE_VIEW_TIME_PANEL, "Saat Simgesi"},
        {FDA_TEXT_VIEW_TIME_PANEL, "Bir saat seçmek için bu simgeyi tıklatın."},
        {ALT_TAG_VIEW_TIME, "Saati Görüntüle"},
        {"", ""}        
    };
}
