/*
 * Supplies Czech column labels, task actions, status text, area names and the all-tasks image for
 * a task bar as a ListResourceBundle. ResourceBundle calls getContents, turns the key and value
 * rows into its lookup, and serves getString by key. The public constants carry their own names as
 * values and are the keys used in contents_.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * This is the Czech message bundle for the task bar.
 * 
 * 
 */
public class WccTaskbarResources_cs extends ListResourceBundle
{

	/**
	 * Public but outside contents_, so no bundle lookup returns it.
	 */
	public static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft" + "\n"
			+ "PS for the Web" + "\n" + "(C)Copyright Examplesoft 2000,2005" + "\n" + "All rights reserved" + "\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";

	public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";

	public static final String COL_LABEL_NAME = "COL_LABEL_NAME";

	public static final String COL_LABEL_ICON = "COL_LABEL_ICON";

	public static final String ENDTASK = "ENDTASK";

	public static final String SWITCHTASK = "SWITCHTASK";

	public static final String ALLTASKS = "ALLTASKS";

	/**
	 * Maps to a hyphen with a space on each side; the spaces are part of the value.
	 */
	public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";

	public static final String STATUS_NO = "STATUS_NO";

	// Constants for supported task bar areas
	public static final String LEFT_TB_AREA = "LEFT_TB_AREA";

	public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";

	public static final String TASK_SEL_AREA = "TASK_SEL_AREA";

	public static final String TOP_BORDER = "TOP_BORDER";

	public static final String BOTTOM_BORDER = "BOTTOM_BORDER";

	public static final String EMPTY_AREA = "EMPTY_AREA";

	public static final String TASK_BAR = "TASK_BAR";

	public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";

	/**
	 * Alt-text pair for showing and hiding the all-tasks list.
	 */
	public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";

	public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";

	/**
	 * Returns the shared static table, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}

	/**
	 * Rows follow the order of the constants above. ListResourceBundle keeps the closing empty-key
	 * row as an ordinary entry, so lookups do not stop at it.
	 */
	private static final Object[][] contents_ = {
			// Locale: cs - Czech

			{ IMG_ALL_TASKS, "/wcc/images/atb1.gif" }, { COL_LABEL_NAME, "Jméno úlohy" },
			{ COL_LABEL_ICON, "Ikona úlohy" }, { ENDTASK, "Ukončení úlohy" }, { SWITCHTASK, "Přepnutí úlohy" },
			{ ALLTASKS, "Všechny úlohy" }, { STATUS_SEPARATOR, " - " }, { STATUS_NO, "žádný stav" },
			{ LEFT_TB_AREA, "Levá oblast přepínače úloh" }, { RIGHT_TB_AREA, "Pravá oblast přepínače úloh" },
			{ TASK_SEL_AREA, "Oblast výběru úloh" }, { TOP_BORDER, "Horní hranice" },
			{ BOTTOM_BORDER, "Spodní hranice" }, { EMPTY_AREA, "Prázdná oblast" },
			{ TASK_BAR, "Přepínač úloh" }, { TASK_BAR_AREAS, "Oblasti přepínače úloh" },
			{ ALT_SHOW_ALLTASKS, "Zobrazení všech úloh" }, { ALT_HIDE_ALLTASKS, "Skrytí všech úloh" },

			// End of messages
			// The end tag below is used to indicate the end of messages
			{ "", "" }

	};

}
