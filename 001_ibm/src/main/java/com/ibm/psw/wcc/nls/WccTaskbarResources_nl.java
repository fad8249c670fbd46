/*
 * Provides the Dutch task-bar strings: one image path, column labels, end, switch and all-task
 * commands, status text, names for the task-bar areas and borders, and alt text for showing or
 * hiding all tasks. Each key constant equals its own name and is paired with its value in
 * contents_. ListResourceBundle reads that table once the base name in BUNDLENAME is requested for
 * a Dutch locale.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_nl extends ListResourceBundle {
	public static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
			"PS for the Web\n" +
			"(C)Copyright IBM Corp 2000,2005\n" +
			"All rights reserved\n" +
			"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	//Bundle name
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";

	// messages and tool tip text
	public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";
	public static final String COL_LABEL_NAME = "COL_LABEL_NAME";
	public static final String COL_LABEL_ICON = "COL_LABEL_ICON";
	public static final String ENDTASK = "ENDTASK";
	public static final String SWITCHTASK = "SWITCHTASK";
	public static final String ALLTASKS = "ALLTASKS";
	/**
	 * The value for STATUS_SEPARATOR is three characters, a dash with a space on each side, so
	 * trimming it would change the returned text.
	 */
	public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";
	public static final String STATUS_NO = "STATUS_NO";

	public static final String LEFT_TB_AREA = "LEFT_TB_AREA";
	public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";
	public static final String TASK_SEL_AREA = "TASK_SEL_AREA";
	public static final String TOP_BORDER = "TOP_BORDER";
	public static final String BOTTOM_BORDER = "BOTTOM_BORDER";
	public static final String EMPTY_AREA = "EMPTY_AREA";
	public static final String TASK_BAR = "TASK_BAR";

	public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";
	public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";
	public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";

	public Object[][] getContents() { return contents_; }

	/**
	 * The ENDTASK value uses a Java Unicode escape, which the compiler turns into a single
	 * character so the source stays ASCII. The closing empty-key pair makes a lookup of "" return
	 * "".
	 */
	private static final Object[][] contents_ = {

		{ IMG_ALL_TASKS, "/wcc/images/atb1.gif" },

		{ COL_LABEL_NAME, "Taaknaam" },
		{ COL_LABEL_ICON, "Taakpictogram" },

		{ ENDTASK, "Taak be\u00ebindigen" },
		{ SWITCHTASK, "Taak wisselen"},
		{ ALLTASKS, "Alle taken"},

		{ STATUS_SEPARATOR, " - "},
		{ STATUS_NO, "geen status"},

		{ LEFT_TB_AREA, "Linker taakschakelgebied"},
		{ RIGHT_TB_AREA, "Rechter taakschakelgebied"},
		{ TASK_SEL_AREA, "Taakselectiegebied"},

		{ TOP_BORDER, "Bovenrand" },
		{ BOTTOM_BORDER, "Onderrand" },
		{ EMPTY_AREA, "Leeg gebied"},

		{ TASK_BAR, "Taakschakelaar"},
		{ TASK_BAR_AREAS, "Taakschakelgebieden"},

		{ ALT_SHOW_ALLTASKS, "Alle taken afbeelden"},
		{ ALT_HIDE_ALLTASKS, "Alle taken verbergen"},

		{ "", "" }  // dummy entry
	};
}
