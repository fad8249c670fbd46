/*
 * Provides Arabic button labels, titles, descriptions and alt texts for a dual-list control: key
 * constants name the entries, contents_ holds one key/text pair for each, and getContents hands
 * that table to ListResourceBundle for lookups by key.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_ar extends ListResourceBundle
{

	/**
	 * Base name that ResourceBundle.getBundle combines with an Arabic locale to pick this class;
	 * as a compile-time constant, its value is copied into classes that use it.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
	/**
	 * Each key's value equals its own name and must match the first element of a contents_ row for
	 * a lookup to find the text.
	 */
	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";	
	/**
	 * The FDA_TITLE_ and FDA_TEXT_ keys pair a short title with a one-sentence description for the
	 * same control.
	 */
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

	///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Get the actual contents
	//
	///////////////////////////////////////////////////////////////////////////////////////////

    public Object[][] getContents()
    {
        // Hands back the shared static array, so the bundle's lookup is built from exactly these
        // rows.
        return contents_;
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////////
    //
    // The contents
    //
    ///////////////////////////////////////////////////////////////////////////////////////////

    private static final Object[][] contents_ =
    {
		{TEXT_ADD_BUTTON, "اضافة" },
		{TEXT_REMOVE_BUTTON, "ازالة" },
		{TEXT_OK_BUTTON, "حسنا" },		
		{TEXT_CANCEL_BUTTON, "الغاء" },		
		{FDA_TITLE_ADD_BUTTON, "اضافة بند" },
		{FDA_TITLE_REMOVE_BUTTON, "ازالة بند" },
		{FDA_TITLE_IMAGE_UP, "تحريك لأعلى" },
		{FDA_TITLE_IMAGE_DOWN, "تحريك لأسفل" },		
		{FDA_TEXT_ADD_BUTTON, "يتم تحريك البند المحدد الى الكشف الآخر." },
		{FDA_TEXT_REMOVE_BUTTON, "يتم تحريك البند المحدد الى الكشف الآخر." },
		{FDA_TEXT_IMAGE_UP, "يتم تحريك البند المحدد مستوى واحد الى أعلى في الكشف." },
		{FDA_TEXT_IMAGE_DOWN, "يتم تحريك البند المحدد مستوى واحد الى أسفل في الكشف." },		
		{ALT_TAG_IMAGE_UP, "أعلى" },
		{ALT_TAG_IMAGE_DOWN, "أسفل" },				
		{ "", 				"" }		
    };
   
}
