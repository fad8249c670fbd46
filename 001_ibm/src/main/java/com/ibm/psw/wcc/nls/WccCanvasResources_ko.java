package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Korean strings for the canvas areas and title-bar buttons. getBundle finds this class from
 * BUNDLENAME plus the "_ko" suffix.
 */
public class WccCanvasResources_ko extends ListResourceBundle {
	
	// Message for copyright section.
    private final static String COPYRIGHT = 
    	"Licensed Materials-Property of Acme Vendor" + "\n" +
		"PS for the Web" + "\n" + 
		"(C)Copyright Acme Vendor 2000,2005" + "\n" +
		"All rights reserved" + "\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

	
	// Name of the resource bundle (for getting an instance of it)
	public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";	

	/*
	 * Keys for language-sensitive strings inside the resource bundle.
	 * 
	 * Do not change the key, only the value.  The key is how the
	 * code knows which string to get from the resource bundle.
	 */ 

	public final static String IMG_CLOSE_BUTTON					= "IMG_CLOSE_BUTTON";	
	public final static String ALT_TEXT_CLOSE_BUTTON			= "ALT_TEXT_CLOSE_BUTTON";	
	/**
	 * The IMG_ keys hold image paths, not text. Because they live in a per-locale bundle, another
	 * locale's bundle may name a different image for the same key.
	 */
	public final static String IMG_UA_BUTTON					= "IMG_UA_BUTTON";	
	public final static String ALT_TEXT_UA_BUTTON				= "ALT_TEXT_UA_BUTTON";		
	public final static String IMG_FDA_BUTTON					= "IMG_FDA_BUTTON";	
	public final static String ALT_TEXT_FDA_BUTTON				= "ALT_TEXT_FDA_BUTTON";	
	public final static String TASK_AREA						= "TASK_AREA";		
	public final static String TOP_AREA							= "TOP_AREA";		
	public final static String BOTTOM_AREA						= "BOTTOM_AREA";		
	public final static String TITLEBAR_AREA					= "TITLEBAR_AREA";		
	public final static String CANVAS_AREAS 					= "CANVAS_AREAS";
	/**
	 * TITLEBAR_AREA and TITLEBAR_AREAS map to identical text, but they are separate entries, so
	 * changing one leaves the other as it is.
	 */
	public final static String TITLEBAR_AREAS 					= "TITLEBAR_AREAS";
	public final static String LEFT_TITLE_AREA					= "LEFT_TITLE_AREA";
	
	// Key-value pairs of translatable strings
	private static final Object[][] contents_ = {
		{IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif"},
		{ALT_TEXT_CLOSE_BUTTON, "\ud0dc\uc2a4\ud06c \ub2eb\uae30"},
		{IMG_UA_BUTTON, "/wcc/images/tlt5.gif"},
		{ALT_TEXT_UA_BUTTON, "\ud0dc\uc2a4\ud06c \uc9c0\uc6d0 \ud45c\uc2dc \ub610\ub294 \uc228\uae30\uae30"},
		{IMG_FDA_BUTTON, "/wcc/images/tlt6.gif"},
		{ALT_TEXT_FDA_BUTTON, "\ud544\ub4dc \uc124\uba85 \ud45c\uc2dc \ub610\ub294 \uc228\uae30\uae30"},
		{TASK_AREA, "\uc791\uc5c5 \uc601\uc5ed"},		
		{TOP_AREA, "\uc0c1\ub2e8 \uce94\ubc84\uc2a4 \uc601\uc5ed"},		
		{BOTTOM_AREA, "\ud558\ub2e8 \uce94\ubc84\uc2a4 \uc601\uc5ed"},		
		{TITLEBAR_AREA, "\uc81c\ubaa9 \ud45c\uc2dc\uc904 \uc601\uc5ed"},		
		{CANVAS_AREAS, "\uce94\ubc84\uc2a4 \uc601\uc5ed"},
		{TITLEBAR_AREAS, "\uc81c\ubaa9 \ud45c\uc2dc\uc904 \uc601\uc5ed"},
		{LEFT_TITLE_AREA, "\ucd94\uac00 \uc81c\ubaa9 \ud45c\uc2dc\uc904 \uc601\uc5ed"},	

		{"",""}
	};	
	
	// Returns the array that associates keys
	// to text.
	public Object[][] getContents() {	
		
		// The same static array is returned on every call. ListResourceBundle copies its pairs
		// into its own table on the first lookup, so later changes to the array are not seen.
		return contents_;		 
	}		
}
