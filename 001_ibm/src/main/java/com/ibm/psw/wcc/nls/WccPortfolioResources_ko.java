package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Korean strings and image paths for the portfolio tree. getBundle finds this class from
 * BUNDLENAME plus "_ko", and keys absent here go up the parent chain.
 */
public class WccPortfolioResources_ko extends ListResourceBundle {
	
	// Message for copyright section.
    private final static String COPYRIGHT = 
    	"Licensed Materials-Property of Acme Vendor" + "\n" +
		"PS for the Web" + "\n" + 
		"(C)Copyright Acme Vendor 2000,2005" + "\n" +
		"All rights reserved" + "\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";


	// Name of the resource bundle (for getting an instance of it)
	public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";	

	/*
	 * Keys for language-sensitive strings inside the resource bundle.
	 * 
	 * Do not change the key, only the value.  The key is how the
	 * code knows which string to get from the resource bundle.
	 */ 
	public final static String IMG_NODE_EXPANDED					= "IMG_NODE_EXPANDED";
	public final static String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT		= "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
	/**
	 * Collapsed nodes have separate left-to-right and right-to-left images. Both keys must stay in
	 * the table, because a missing key throws MissingResourceException rather than falling back to
	 * the other key.
	 */
	public final static String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT		= "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
	public final static String IMG_SPACER						    = "IMG_SPACER";	
	/**
	 * The open and close portfolio images exist only in an LTR form here; no right-to-left key is
	 * defined for them.
	 */
	public final static String IMG_PORTFOLIO_OPEN_LTR			    = "IMG_PORTFOLIO_OPEN_LTR";	
	public final static String IMG_PORTFOLIO_CLOSE_LTR			    = "IMG_PORTFOLIO_CLOSE_LTR";
	public final static String IMG_PORTFOLIO_LOCK	         		= "IMG_PORTFOLIO_LOCK";
	public final static String DEFAULT_AUX_AREA_TITLE	         	= "DEFAULT_AUX_AREA_TITLE";
	public final static String TOP_AREA_FRAME_TITLE	         		= "TOP_AREA_FRAME_TITLE";
	public final static String BOTTOM_AREA_FRAME_TITLE	       		= "BOTTOM_AREA_FRAME_TITLE";
	public final static String TASK_ENTRIES_FRAME_TITLE	       		= "TASK_ENTRIES_FRAME_TITLE";
	public final static String OPEN_PORTFOLIO_ALT_TEXT	       		= "OPEN_PORTFOLIO_ALT_TEXT";
	public final static String CLOSE_PORTFOLIO_ALT_TEXT		    	= "CLOSE_PORTFOLIO_ALT_TEXT";
	public final static String LOCK_PORTFOLIO_ALT_TEXT		    	= "LOCK_PORTFOLIO_ALT_TEXT";	
	
	// Key-value pairs of translatable strings
	private static final Object[][] contents_ = {		
		{IMG_NODE_EXPANDED, "/wcc/images/por7.gif"},
		{IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"},
		{IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"},		
		{IMG_SPACER, "/wcc/images/por10.gif"},	 
		{IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif"},	
		{IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif"},	
		{IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif"},
		{DEFAULT_AUX_AREA_TITLE, "\ucd5c\uadfc \ud0dc\uc2a4\ud06c"},
		{TOP_AREA_FRAME_TITLE, "\uc0c1\ub2e8 \uc601\uc5ed"},
		{BOTTOM_AREA_FRAME_TITLE, "\ud558\ub2e8 \uc601\uc5ed"},
		{TASK_ENTRIES_FRAME_TITLE, "\uc5b4\ud50c\ub9ac\ucf00\uc774\uc158 \ud0dc\uc2a4\ud06c"},
		{OPEN_PORTFOLIO_ALT_TEXT, "\ud0dc\uc2a4\ud06c \ubaa9\ub85d \ud45c\uc2dc"},
		{CLOSE_PORTFOLIO_ALT_TEXT, "\ud0dc\uc2a4\ud06c \ubaa9\ub85d \uc228\uae30\uae30"},		
		{LOCK_PORTFOLIO_ALT_TEXT, "\ud0dc\uc2a4\ud06c \ubaa9\ub85d \uc7a0\uae08"}		
	};	
	
	// Returns the array that associates keys
	// to text.
	public Object[][] getContents() {						
		// Every row of this array becomes a lookup key, so the IMG_ paths are fetched with
		// getString like any text.
		return contents_;		 
	}		
}
