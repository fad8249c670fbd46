package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Taskbar resource bundle - Japanese.
 */
public class WccTaskbarResources_ja extends ListResourceBundle {//NO18N

	/**
	 * Public here, so as a compile-time constant it is copied into any class that reads it.
	 */
	public static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";//$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Base name without the "_ja" suffix. getBundle appends it for a Japanese locale, and any key
	 * not listed falls back to the parent bundle.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";//NO18N
	

	//-----------------------------------------------------------------------
	// Task Bar resource keys
	//-----------------------------------------------------------------------
	public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS"; //$NON-NLS-1$
	/**
	 * The string value is what lookups match, so it must equal the key used in every locale's
	 * bundle. Callers hold copied constants and must be recompiled if a value changes.
	 */
	public static final String COL_LABEL_NAME = "COL_LABEL_NAME"; //$NON-NLS-1$
	public static final String COL_LABEL_ICON = "COL_LABEL_ICON"; //$NON-NLS-1$
	public static final String ENDTASK = "ENDTASK"; //$NON-NLS-1$
	public static final String SWITCHTASK = "SWITCHTASK"; //$NON-NLS-1$
	public static final String ALLTASKS = "ALLTASKS"; //$NON-NLS-1$
	/**
	 * The spaces around the dash are part of the value, and getString returns them unchanged.
	 * Trimming the literal changes the spacing of the output.
	 */
	public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR"; //$NON-NLS-1$
	public static final String STATUS_NO = "STATUS_NO"; //$NON-NLS-1$
	public static final String LEFT_TB_AREA = "LEFT_TB_AREA"; //$NON-NLS-1$
	public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA"; //$NON-NLS-1$
	public static final String TASK_SEL_AREA = "TASK_SEL_AREA"; //$NON-NLS-1$
	public static final String TOP_BORDER = "TOP_BORDER"; //$NON-NLS-1$
	public static final String BOTTOM_BORDER = "BOTTOM_BORDER"; //$NON-NLS-1$
	public static final String EMPTY_AREA = "EMPTY_AREA"; //$NON-NLS-1$
	
	/**
	 * TASK_BAR and TASK_BAR_AREAS are distinct keys with distinct values. Renaming one does not
	 * affect the other.
	 */
	public static final String TASK_BAR = "TASK_BAR"; //$NON-NLS-1$
	public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS"; //$NON-NLS-1$
	/**
	 * The show and hide texts are separate keys. Both must stay listed or the lookup falls through
	 * to the parent bundle.
	 */
	public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS"; //$NON-NLS-1$
	public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS"; //$NON-NLS-1$
	
	//-----------------------------------------------------------------------
	public Object[][] getContents()
	//-----------------------------------------------------------------------
	{
	   // Returns the shared array, read once and cached. The final empty pair is a real row, so
	   // getKeys reports the empty-string key too.
	   return contents_;
	}

	//-----------------------------------------------------------------------
	private static final Object[][] contents_  = {

		//  keys                                value
		// ----------------------------------------------------

		//---------------------------------------------------------------------
		// BEGIN DEFINITION HERE
		//---------------------------------------------------------------------
        //  Taskbar icon image and text
		{IMG_ALL_TASKS, "/wcc/images/atb1.gif"},  // Task bar icon for showing all tasks
		{COL_LABEL_NAME, "\u30bf\u30b9\u30af\u540d"},    // Column label for task names
		{COL_LABEL_ICON, "\u30bf\u30b9\u30af\u30fb\u30a2\u30a4\u30b3\u30f3"},    // Column label for task icons
		{ENDTASK, "\u30bf\u30b9\u30af\u306e\u7d42\u4e86"},          // Menu item for ending a task
		{SWITCHTASK, "\u30bf\u30b9\u30af\u306e\u5207\u308a\u66ff\u3048"},        // Menu item for switching task context
		{ALLTASKS, "\u3059\u3079\u3066\u306e\u30bf\u30b9\u30af"},              // Menu item for showing all tasks
		{STATUS_SEPARATOR, " - "},
		{STATUS_NO, "\u72b6\u6cc1\u304c\u306a\u3044"},            // Text for no task status exist
		{LEFT_TB_AREA, "\u5de6\u65b9\u30bf\u30b9\u30af\u5207\u308a\u66ff\u3048\u30a8\u30ea\u30a2"},		      // Text for left task bar area
		{RIGHT_TB_AREA, "\u53f3\u65b9\u30bf\u30b9\u30af\u5207\u308a\u66ff\u3048\u30a8\u30ea\u30a2"},		      // Text for right task bar area
		{TASK_SEL_AREA, "\u30bf\u30b9\u30af\u9078\u629e\u30a8\u30ea\u30a2"},		      // Text for task selection area
		{TOP_BORDER, "\u4e0a\u90e8\u30dc\u30fc\u30c0\u30fc"},		      // Text for task bar top border
		{BOTTOM_BORDER, "\u4e0b\u90e8\u30dc\u30fc\u30c0\u30fc"},		      // Text for task bar bottom border
		{EMPTY_AREA, "\u7a7a\u306e\u30a8\u30ea\u30a2"},		      // Text for task bar blank area
		{TASK_BAR, "\u30bf\u30b9\u30af\u5207\u308a\u66ff\u3048"},		      // Text for task bar
		{TASK_BAR_AREAS, "\u30bf\u30b9\u30af\u5207\u308a\u66ff\u3048\u30a8\u30ea\u30a2"},		      // Text for task bar areas
		{ALT_SHOW_ALLTASKS,  "\u30bf\u30b9\u30af\u3092\u3059\u3079\u3066\u8868\u793a"},
		{ALT_HIDE_ALLTASKS,  "\u30bf\u30b9\u30af\u3092\u3059\u3079\u3066\u96a0\u853d"},

		//---------------------------------------------------------------------
		// END DEFINITION HERE
		//---------------------------------------------------------------------


		//-------------------------------------------------------------------
		//  do not touch anything after this
		//-------------------------------------------------------------------
		{"",""} //$NON-NLS-1$

	};



}
