/*
 * Supplies the Hungarian strings for the time chooser: hour, minute and second labels, the two
 * half-day markers, dialog buttons, and help and alt texts. ListResourceBundle serves them from
 * the table that getContents returns.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_hu extends ListResourceBundle  {
	
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";
	/**
	 * Each key constant's value is its own name, and the table below is built from these
	 * constants. Callers should look texts up through the constants.
	 */
	public static final String TEXT_HOURS	= "TEXT_HOURS";
	public static final String TEXT_MINUTES	= "TEXT_MINUTES";
	public static final String TEXT_SECONDS	= "TEXT_SECONDS";
	public static final String TEXT_AM	= "TEXT_AM";
	public static final String TEXT_PM	= "TEXT_PM";
	public static final String TEXT_CANCEL_BUTTON	= "TEXT_CANCEL_BUTTON";
	public static final String TEXT_OK_BUTTON	= "TEXT_OK_BUTTON";	

	public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
	public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
	
	public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";
	
	public Object[][] getContents () { return contents_; }	
    /**
     * Lookup goes by key, so row order does not matter. The OK row coming before the Cancel row
     * here has no effect.
     */
    private static final Object[][] contents_ = {	
	
	{TEXT_HOURS,"\u00d3\u00d3"},
	{TEXT_MINUTES,"PP"},
	{TEXT_SECONDS,"MP"},
	{TEXT_AM,"de"},
	{TEXT_PM,"du"},
	{TEXT_OK_BUTTON,"OK"},
	{TEXT_CANCEL_BUTTON,"M\u00e9gse"},
	{FDA_TITLE_VIEW_TIME_PANEL,"Id\u0151 ikon"},
	{FDA_TEXT_VIEW_TIME_PANEL,"Erre az ikonra kattintva kiv\u00e1laszthatja az id\u0151pontot."},
	{ALT_TAG_VIEW_TIME, "Id\u0151pont megtekint\u00e9se"},
	{"",""}};
	
}
