/*
 * Provides Italian strings and an image path for the task switcher as a ListResourceBundle. Keys
 * cover column labels, task actions, status text, border and area names, and show/hide alt texts.
 * ResourceBundle reads the rows once from getContents and answers lookups by key.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Italian resources bundle
 */
public class 
WccTaskbarResources_it extends ListResourceBundle
{
    public static final String COPYRIGHT =
    	"Licensed Materials-Property of Example Vendor\n" +
    	"PS for the Web\n" +
    	"(C)Copyright Example Vendor 2000,2005\n" +
    	"All rights reserved\n" +
    	"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by " +
    	"GSA ADP Schedule Contract w/Example Vendor";
    /**
     * Base name for getBundle; an Italian locale resolves it to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";
    /**
     * Each key constant equals its own name, so the constant and the row literal select the same
     * entry.
     */
    public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";
    public static final String COL_LABEL_NAME = "COL_LABEL_NAME";
    public static final String COL_LABEL_ICON = "COL_LABEL_ICON";
    public static final String ENDTASK = "ENDTASK";
    public static final String SWITCHTASK = "SWITCHTASK";
    public static final String ALLTASKS = "ALLTASKS";
    /**
     * STATUS_SEPARATOR's value keeps its leading and trailing spaces; trimming it would change the
     * text wherever it is placed.
     */
    public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";
    public static final String STATUS_NO = "STATUS_NO";
    public static final String LEFT_TB_AREA = "LEFT_TB_AREA";
    public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";
    public static final String TASK_SEL_AREA = "TASK_SEL_AREA";
    public static final String TOP_BORDER        = "TOP_BORDER";
    public static final String BOTTOM_BORDER     = "BOTTOM_BORDER";
    public static final String EMPTY_AREA        = "EMPTY_AREA";
    public static final String TASK_BAR      = "TASK_BAR";
    public static final String TASK_BAR_AREAS      = "TASK_BAR_AREAS";
    public static final String ALT_SHOW_ALLTASKS      = "ALT_SHOW_ALLTASKS";
    public static final String ALT_HIDE_ALLTASKS      = "ALT_HIDE_ALLTASKS";


    /**
     * Returns the shared static array, not a copy.
     */
    public Object[][] getContents() { return contents_; }
	private static final Object[][] contents_ = {
		{ IMG_ALL_TASKS, "/wcc/images/atb1.gif"	}
		, { COL_LABEL_NAME	, "Nome attivit" + '\u00E0'}
		, { COL_LABEL_ICON	, "Icona attivit" + '\u00E0'}
		, { ENDTASK	, "Attivit" + '\u00E0' + " di fine"}
		, { SWITCHTASK	, "Attivit" + '\u00E0' + " switch"}
		, { ALLTASKS	, "Tutte le attivit" + '\u00E0' + ""}
		, { STATUS_SEPARATOR			        , " - "	}
		, { STATUS_NO				        , "nessuno stato"	}
		, {LEFT_TB_AREA ,                               "Area switch attivit" + '\u00E0' + " sinistra"}
		, {RIGHT_TB_AREA ,                               "Area switch attivit" + '\u00E0' + " destra"}
		, {TASK_SEL_AREA ,                               "Area di selezione attivit" + '\u00E0'}
		, { TOP_BORDER                      ,"Margine superiore"}
	     , { BOTTOM_BORDER                   ,"Margine inferiore"}
	     , { EMPTY_AREA                      ,"Area vuota"}
	     , { TASK_BAR                         ,"Switch attivit" + '\u00E0'}
	     , { TASK_BAR_AREAS                         ,"Aree switch attivit" + '\u00E0'}
		, {ALT_SHOW_ALLTASKS ,                               "Mostra tutte le attivit" + '\u00E0'}
		, {ALT_HIDE_ALLTASKS ,                               "Nascondi tutte le attivit" + '\u00E0'}
		, { "", ""							  			   }
	};
}
