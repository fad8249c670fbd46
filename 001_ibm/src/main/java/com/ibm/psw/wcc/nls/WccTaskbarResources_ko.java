/*
 * Supplies the Korean values for the taskbar string keys as a ListResourceBundle subclass. The
 * class name ends in _ko, so ResourceBundle.getBundle(BUNDLENAME) resolves to it for Korean
 * locales. ListResourceBundle calls getContents to build its key-to-value lookup, and callers then
 * fetch each value with getString using one of the key constants below.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_ko extends ListResourceBundle {
	
	// Message for copyright section.
    public final static String COPYRIGHT = 
    	"Licensed Materials-Property of Acme Vendor" + "\n" +
		"PS for the Web" + "\n" + 
		"(C)Copyright Acme Vendor 2000,2005" + "\n" +
		"All rights reserved" + "\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";


	// Name of the resource bundle (for getting an instance of it)
	public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";	

	/*
	 * Keys for language-sensitive strings inside the resource bundle.
	 * 
	 * Do not change the key, only the value.  The key is how the
	 * code knows which string to get from the resource bundle.
	 */ 
	public final static String IMG_ALL_TASKS					= "IMG_ALL_TASKS";
	/**
	 * Each key constant equals its own name and must match the first column of its row in
	 * contents_. Keys must stay distinct, because when two rows share a key ListResourceBundle
	 * keeps only one value.
	 */
	public final static String COL_LABEL_NAME	         		= "COL_LABEL_NAME";
	public final static String COL_LABEL_ICON	         		= "COL_LABEL_ICON";
	public final static String ENDTASK	         			= "ENDTASK";
	public final static String SWITCHTASK	         		= "SWITCHTASK";
	public final static String ALLTASKS	         			= "ALLTASKS";
	/**
	 * Unlike the other text entries, this value is the plain ASCII " - " rather than Korean text,
	 * so it reads the same in every locale.
	 */
	public final static String STATUS_SEPARATOR	         		= "STATUS_SEPARATOR";
	public final static String STATUS_NO	         		= "STATUS_NO";
	/**
	 * The left and right area keys form a pair and each has its own row in the table.
	 */
	public final static String LEFT_TB_AREA	         	    	= "LEFT_TB_AREA";
	public final static String RIGHT_TB_AREA	         	 	= "RIGHT_TB_AREA";	
	public final static String TASK_SEL_AREA	         		= "TASK_SEL_AREA";
	public final static String TOP_BORDER	         			= "TOP_BORDER";
	public final static String BOTTOM_BORDER	         		= "BOTTOM_BORDER";
	public final static String EMPTY_AREA	         			= "EMPTY_AREA";
	public final static String TASK_BAR	         			= "TASK_BAR";
	public final static String TASK_BAR_AREAS	         		= "TASK_BAR_AREAS";
	/**
	 * The show and hide keys are a pair of alternate texts for the IMG_ALL_TASKS image row.
	 */
	public final static String ALT_SHOW_ALLTASKS	         		= "ALT_SHOW_ALLTASKS";
	public final static String ALT_HIDE_ALLTASKS	         		= "ALT_HIDE_ALLTASKS";
	
	// Key-value pairs of translatable strings
	private static final Object[][] contents_ = {		
		{IMG_ALL_TASKS, "/wcc/images/atb1.gif"},
		{COL_LABEL_NAME , "\ud0dc\uc2a4\ud06c \uc774\ub984"},
		{COL_LABEL_ICON, "\ud0dc\uc2a4\ud06c \uc544\uc774\ucf58"},
		{ENDTASK, "\ud0dc\uc2a4\ud06c \uc885\ub8cc"},
		{SWITCHTASK, "\ud0dc\uc2a4\ud06c \uc804\ud658"},
		{ALLTASKS, "\ubaa8\ub4e0 \ud0dc\uc2a4\ud06c"},
		{STATUS_SEPARATOR, " - "},
		{STATUS_NO, "\uc0c1\ud0dc \uc5c6\uc74c"},
		{LEFT_TB_AREA, "\uc67c\ucabd \ud0dc\uc2a4\ud06c \uc804\ud658\uc790 \uc601\uc5ed"},
		{RIGHT_TB_AREA, "\uc624\ub978\ucabd \ud0dc\uc2a4\ud06c \uc804\ud658\uc790 \uc601\uc5ed"},
		{TASK_SEL_AREA, "\ud0dc\uc2a4\ud06c \uc120\ud0dd \uc601\uc5ed"},
		{TOP_BORDER, "\uc0c1\ub2e8 \uacbd\uacc4"},
		{BOTTOM_BORDER, "\ud558\ub2e8 \uacbd\uacc4"},
		{EMPTY_AREA, "\uacf5\ubc31 \uc601\uc5ed"},
		{TASK_BAR, "\ud0dc\uc2a4\ud06c \uc804\ud658\uc790"},
		{TASK_BAR_AREAS, "\ud0dc\uc2a4\ud06c \uc804\ud658\uc790 \uc601\uc5ed"},
		{ALT_SHOW_ALLTASKS, "\ubaa8\ub4e0 \ud0dc\uc2a4\ud06c \ud45c\uc2dc"},
		{ALT_HIDE_ALLTASKS , "\ubaa8\ub4e0 \ud0dc\uc2a4\ud06c \uc228\uae30\uae30"}	,
		{"",""}
	};	
	
	// Returns the array that associates keys
	// to text.
	public Object[][] getContents() {		
		
		// Returns the same static array on every call, not a copy, and that array ends with an
		// extra row keyed by the empty string.
		return contents_;		 
	}		
}
