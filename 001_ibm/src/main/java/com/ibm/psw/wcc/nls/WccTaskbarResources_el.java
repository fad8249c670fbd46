/*
 * Holds the Greek taskbar labels, area names and alternative texts, plus one image path, as a
 * ListResourceBundle. Callers pass one of the public constants, each equal to its own name, to
 * getString. The base class reads getContents once to build its key map and answers later lookups
 * from that map.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * WccTaskbarResources_el is a Resource Bundle class that stores the Greek WCC
 * Resources information for the Task Bar.
 */
public class WccTaskbarResources_el extends ListResourceBundle {
	public static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor Inc 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

	/**
	 * Base name for ResourceBundle.getBundle; with a Greek locale the _el suffix selects this
	 * class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";

	public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";

	public static final String COL_LABEL_NAME = "COL_LABEL_NAME";

	public static final String COL_LABEL_ICON = "COL_LABEL_ICON";

	public static final String ENDTASK = "ENDTASK";

	public static final String SWITCHTASK = "SWITCHTASK";

	public static final String ALLTASKS = "ALLTASKS";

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

	/**
	 * The show and hide alternative texts are separate keys, so each of the two states has its own
	 * label.
	 */
	public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";

	public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";

	/**
	 * The STATUS_SEPARATOR value keeps a space on each side of the hyphen; trimming it changes the
	 * exact string that the lookup returns.
	 */
	private static final Object[][] contents_ = {
		{ IMG_ALL_TASKS, "/wcc/images/atb1.gif" },
		{ COL_LABEL_NAME, "Όνομα εργασίας" },
		{ COL_LABEL_ICON, "Εικονίδιο εργασίας" },
		{ ENDTASK, "Τερματισμός εργασίας" },
		{ SWITCHTASK, "Εναλλαγή εργασίας" },
		{ ALLTASKS, "Όλες οι εργασίες" },
		{ STATUS_SEPARATOR, " - " },
		{ STATUS_NO, "χωρίς κατάσταση" },
		{ LEFT_TB_AREA, "Αριστερή περιοχή εναλλαγής εργασιών" },
		{ RIGHT_TB_AREA, "Δεξιά περιοχή εναλλαγής εργασιών" },
		{ TASK_SEL_AREA, "Περιοχή επιλογής εργασίας" },
		{ TOP_BORDER, "Πάνω πλευρά" },
		{ BOTTOM_BORDER, "Κάτω πλευρά" }, 
		{ EMPTY_AREA, "Κενή περιοχή" },
		{ TASK_BAR, "Εναλλαγή εργασιών" },
		{ TASK_BAR_AREAS, "Περιοχές εναλλαγής εργασιών" },
		{ ALT_SHOW_ALLTASKS, "Εμφάνιση όλων των εργασιών" },
	{ ALT_HIDE_ALLTASKS, "Απόκρυψη όλων των εργασιών" }, 
	{ "", "" } };

	/**
	 * Returns the shared static table, not a copy, so the base class reads the pairs in the order
	 * they are written in contents_.
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
