/*
 * Supplies Swedish display strings for a time chooser, keyed by the constants below;
 * ListResourceBundle reads the pairs from getContents and serves them through getString.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_sv extends ListResourceBundle {
	/**
	 * Base bundle name without a locale suffix; ResourceBundle.getBundle with a Swedish locale
	 * resolves it to this class by appending "_sv".
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";
    public static final String TEXT_HOURS = "TEXT_HOURS";
    public static final String TEXT_MINUTES = "TEXT_MINUTES";
    public static final String TEXT_SECONDS = "TEXT_SECONDS";
    public static final String TEXT_AM = "TEXT_AM";
    public static final String TEXT_PM = "TEXT_PM";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_OK_BUTTON ="TEXT_OK_BUTTON";

    public static final String FDA_TITLE_VIEW_TIME_PANEL ="FDA_TITLE_VIEW_TIME_PANEL";
    public static final String FDA_TEXT_VIEW_TIME_PANEL ="FDA_TEXT_VIEW_TIME_PANEL";
    public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";


    /**
     * Each row is a key/value pair, and the key must equal a constant for a lookup by that
     * constant to succeed.
     */
    private static final Object contents_[][] = {
        {TEXT_HOURS, "TT"},
        {TEXT_MINUTES, "MM"},
        {TEXT_SECONDS, "SS"},
        {TEXT_AM, "FM"},
        {TEXT_PM, "EM"},
        {TEXT_OK_BUTTON, "OK"},
        {TEXT_CANCEL_BUTTON, "Avbryt"},


        {FDA_TITLE_VIEW_TIME_PANEL, "Klockslag"},
        {FDA_TEXT_VIEW_TIME_PANEL, "Klicka p\u00E5 den h\u00E4r ikonen om du vill v\u00E4lja ett klockslag. "},


        {ALT_TAG_VIEW_TIME, "Visa tid"},

        { "", "" }
    };
    /**
     * Returns the shared array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
