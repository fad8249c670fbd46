package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * Korean strings for the console frame. ResourceBundle.getBundle finds this class by adding "_ko"
 * to BUNDLENAME, so the class name must keep that form. A key with no entry here goes up the
 * parent chain, and if no bundle has it, ends in MissingResourceException.
 */
public class CctConsoleResources_ko extends ListResourceBundle {
	
	// Message for copyright section.
    private final static String COPYRIGHT = 
    	"Licensed Materials-Property of Acme Vendor" + "\n" +
    	"PS for the Web" + "\n" + 
    	"(C)Copyright Acme Vendor 2000,2005" + "\n" +
		"All rights reserved" + "\n" + 
    	"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";
		
	// Name of the resource bundle (for getting an instance of it)
	public final static String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";
	
	/*
	 * Keys for language-sensitive strings inside the resource bundle.
	 * 
	 * Do not change the key, only the value.  The key is how the
	 * code knows which string to get from the resource bundle.
	 */ 

	public final static String IMG_SIGN_OUT_BUTTON				= "IMG_SIGN_OUT_BUTTON";	
	public final static String ALT_TEXT_SIGN_OUT_BUTTON			= "ALT_TEXT_SIGN_OUT_BUTTON";	
	public final static String TOOLBAR_PAGE_TITLE				= "TOOLBAR_PAGE_TITLE";	
	public final static String PORTFOLIO_CANVAS_PAGE_TITLE		= "PORTFOLIO_CANVAS_PAGE_TITLE";
	public final static String RELOAD_PAGE_TITLE				= "RELOAD_PAGE_TITLE";	
	public final static String TASK_MANAGER_TITLE				= "TASK_MANAGER_TITLE";		
	public final static String BANNER_AREA_TITLE				= "BANNER_AREA_TITLE";
	public final static String PORTFOLIO_AREA_TITLE			    = "PORTFOLIO_AREA_TITLE";
	
	// Key-value pairs of translatable strings
	private static final Object[][] contents_ = {
		{IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif"},
		{ALT_TEXT_SIGN_OUT_BUTTON, "\uc0ac\uc778 \uc624\ud504"},
		{TOOLBAR_PAGE_TITLE, "\ub3c4\uad6c \ubaa8\uc74c"},
	    {PORTFOLIO_CANVAS_PAGE_TITLE, "\ud3ec\ud2b8\ud3f4\ub9ac\uc624 \ubc0f \uce94\ubc84\uc2a4 \uc601\uc5ed"},
	    {RELOAD_PAGE_TITLE, "\ucf58\uc194 \uc7ac\ub85c\ub4dc \ud398\uc774\uc9c0"},		
	    {TASK_MANAGER_TITLE, "\ud0dc\uc2a4\ud06c \ub9e4\ub2c8\uc800"},		
	    {BANNER_AREA_TITLE, "\uc81c\ud488 \ubc30\ub108 \uc601\uc5ed"},
		{PORTFOLIO_AREA_TITLE, "\ud3ec\ud2b8\ud3f4\ub9ac\uc624 \uc601\uc5ed"},
		 
		{"",""}
	};	
	
	// Returns the array that associates keys
	// to text.
	public Object[][] getContents() {	
		// ListResourceBundle reads this array once to build its lookup table. Every key and value
		// must be non-null, or that load throws NullPointerException.
		return contents_;
	}	
}
