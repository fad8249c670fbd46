package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Polish bundle found by ResourceBundle.getBundle(BUNDLENAME) for locale "pl". This lookup depends
 * on the class name staying BUNDLENAME plus "_pl".
 */
public class WccTaskbarResources_pl extends ListResourceBundle {      
    public static final String COPYRIGHT = "Licensed Materials-Property of ExampleCo\nPS for the Web\n(C)Copyright ExampleCo 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/ExampleCo";
	
	/**
	 * The base name of the corresponding resource bundle.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";
	
	// key / string pairs
	
	/**
	 * name of the GIF file for the Show All Tasks button image displayed in the task bar,
	 * relative to the the app's context root e.g. "/myapp/images/atb1.gif"
	 * (the string value of this constant should match the English string value)
	 */
	public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";	


	/**
	 * title to be used in the column header for the task name column
	 * in the all task dialog window
	 * (the string value of this constant should match the English string value)
	 */
	public static final String COL_LABEL_NAME = "COL_LABEL_NAME";	

	/**
	 * title to be used in the column header for the task icon column
	 * in the all task dialog window
	 * (the string value of this constant should match the English string value)
	 */
	public static final String COL_LABEL_ICON = "COL_LABEL_ICON";
	
	/**
	 * text view for the end task link for a task in a taskbar
	 * (the string value of this constant should match the English string value)
	 */
	public static final String ENDTASK = "ENDTASK";

	/**
	 * text view for the switch task link for a particular task
	 * (the string value of this constant should match the English string value)
	 */
	public static final String SWITCHTASK = "SWITCHTASK";
	
	/**
	 * the alternate text for the All Tasks icon
	 * (the string value of this constant should match the English string value)
	 */
	public static final String ALLTASKS = "ALLTASKS";

	/**
	 * the task status separator string used in a task bar
	 * (the string value of this constant should match the English string value)
	 */
	public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";
	
	/**
	 * the message to displayed for a task status when the component
	 * has not provided it's own status string.
	 * (the string value of this constant should match the English string value)
	 */
	public static final String STATUS_NO = "STATUS_NO";	
	
	/** name of the left task bar area */
	public static final String LEFT_TB_AREA = "LEFT_TB_AREA";
	
	/** name of the right task bar area */
	public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";
	
	/** name of the task selection area */
	public static final String TASK_SEL_AREA = "TASK_SEL_AREA";
	
	/** name of the task bar top border */
	public static final String TOP_BORDER = "TOP_BORDER";
	
	/** name of the task bar bottom border */
	public static final String BOTTOM_BORDER = "BOTTOM_BORDER";
	
	/** name of the empty task bar area */
	public static final String EMPTY_AREA = "EMPTY_AREA";
	
	/** name of the task bar */
	public static final String TASK_BAR = "TASK_BAR";
	
	/** name of the group of task bar areas */
	public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";

	/** ALT text to display on the Show All Tasks button on the task bar */
	public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";
	
	/** ALT text to display on the Hide All Tasks button on the all task 
	* dialog window
	*/
	public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";
	private static final Object[][] contents_ = {
			
		{IMG_ALL_TASKS, "/wcc/images/atb1.gif"},
			
		{COL_LABEL_NAME, "Nazwa czynno\u015bci"},
			
		{COL_LABEL_ICON, "Ikona czynno\u015bci"},
		
		{ENDTASK, "Koniec czynno\u015bci"},

		{SWITCHTASK, "Prze\u0142\u0105cz czynno\u015b\u0107"},


		{ALLTASKS, "Wszystkie czynno\u015bci"},

		{STATUS_SEPARATOR, " - "},
			
		{STATUS_NO, "brak statusu"},
			
		{LEFT_TB_AREA, "Lewy obszar prze\u0142\u0105cznika czynno\u015bci"},
			
		{RIGHT_TB_AREA, "Prawy obszar prze\u0142\u0105cznika czynno\u015bci"},
			
		{TASK_SEL_AREA, "Obszar wyboru czynno\u015bci"},
		
		{TOP_BORDER, "G\u00f3rna kraw\u0119d\u017a"},
			
		{BOTTOM_BORDER, "Dolna kraw\u0119d\u017a"},
		
		{EMPTY_AREA, "Pusty obszar"},
		
		{TASK_BAR, "Prze\u0142\u0105cznik czynno\u015bci"},

		{TASK_BAR_AREAS, "Obszary prze\u0142\u0105cznika czynno\u015bci"},

		{ALT_SHOW_ALLTASKS, "Wy\u015bwietl wszystkie czynno\u015bci"},
		
		{ALT_HIDE_ALLTASKS, "Ukryj wszystkie czynno\u015bci"},


		{"", ""}  // leave this line as is
	};

	/**
	 * Returns the shared table itself, not a copy. ListResourceBundle copies its pairs into a
	 * lookup map when it is first used.
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
