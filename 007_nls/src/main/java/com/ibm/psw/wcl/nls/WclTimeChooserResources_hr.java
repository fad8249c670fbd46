/*
 * Supplies the Croatian strings for a time chooser as a ListResourceBundle. getContents hands
 * ResourceBundle the static key/value table, and ResourceBundle builds its lookup map from that
 * table the first time a key is requested. The public constants are the lookup keys, and each one
 * holds its own name as its value.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Translatable strings associated with the WCL time chooser
 * (Croatian translation)
 */
public class WclTimeChooserResources_hr extends ListResourceBundle {

	/**
	 * This is the base name without the _hr suffix. Passing it to ResourceBundle.getBundle with a
	 * Croatian locale resolves to this class, and any key missing here falls back to the parent
	 * bundle of that base name.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources"; 
	
	// ------------------------------------------------------------
    // List of text string constants:
    // ------------------------------------------------------------
	  public static final String TEXT_HOURS				   = "TEXT_HOURS";
	  public static final String TEXT_MINUTES				   = "TEXT_MINUTES";
	  public static final String TEXT_SECONDS				   = "TEXT_SECONDS";
	  public static final String TEXT_AM				   = "TEXT_AM";
	  public static final String TEXT_PM				   = "TEXT_PM";
	  public static final String TEXT_CANCEL_BUTTON	       = "TEXT_CANCEL_BUTTON";
	  public static final String TEXT_OK_BUTTON			   = "TEXT_OK_BUTTON";
 
	// FDA titles and text strings
	  public static final String FDA_TITLE_VIEW_TIME_PANEL		="FDA_TITLE_VIEW_TIME_PANEL";
	  public static final String FDA_TEXT_VIEW_TIME_PANEL		="FDA_TEXT_VIEW_TIME_PANEL";

	// Alt tags
	  public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";
	  
    // ------------------------------------------------------------
    // Array of localized String key/value pairs:
    // ------------------------------------------------------------
    public Object[][] getContents() { return contents_; }
    
    /**
     * Each row is {key, value}, and the key string must equal a constant above. The hours, minutes
     * and seconds labels are format-style placeholders rather than words. The last row stores an
     * empty value under the empty key, apart from the named entries.
     */
    private static final Object[][] contents_ =
	{
       // Text
		{TEXT_HOURS, "HH"},
		{TEXT_MINUTES, "MM"},
		{TEXT_SECONDS, "SS"},
		{TEXT_AM, "AM"},
		{TEXT_PM, "PM"},
		{TEXT_OK_BUTTON, "OK"},
		{TEXT_CANCEL_BUTTON, "Opoziv"},	

       // FDA
		{FDA_TITLE_VIEW_TIME_PANEL, "Ikona vremena"},
		{FDA_TEXT_VIEW_TIME_PANEL, "Kliknite na ovu ikonu da izaberete vrijeme. "},	

       // Alt tag
		{ALT_TAG_VIEW_TIME, "Pogled na vrijeme"},
		
        {"", ""} // dummy	
	};           
	
}
