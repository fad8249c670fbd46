package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * NLS Class WccPortfolioResources_pt_BR<br/>
 */
public class WccPortfolioResources_pt_BR extends ListResourceBundle
{
    /**
     * A pt_PT locale never reaches this class: the lookup tries pt_PT, then pt, then the base
     * bundle.
     */
    private static final String COPYRIGHT =
        "Example Vendor Licensed Internal Code (See Note)\n" +
        "(C) Copyright Example Vendor 1990-2009\n" +
        "Property of Example Vendor. All rights reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "General Services Administration Automatic Data\n" +
        "Processing Schedule Contract with Example Vendor.\n" +
        "Note: The designation 'Internal Code' is used on\n" +
        "panels to refer to 'Licensed Internal Code'.";

	/**
	 * Base name without the locale suffix. ResourceBundle.getBundle with this name and a pt_BR
	 * locale finds this class, because the class name is this value plus "_pt_BR". Every locale
	 * class repeats the same value.
	 */
	public static final String BUNDLENAME="com.ibm.psw.wcc.nls.WccPortfolioResources";

/**
	*	This image will be displayed on the collapse/expand button when it
	*	is in the state that will expand itself to the section on visible.
	*/
	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";

/**
	*	This image will be displayed on the collapse/expand button of
	*	the collapsed section in the site where text reads from left to right.
	*/
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";

/**
	*	This image will be displayed on the collapse/expand button of
	*	the collapsed section in the site where text reads from right to left.
	*/
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";

	/**
	 * Each key constant holds its own name as its value. The same string must appear in every
	 * locale bundle, because a key missing here is looked up in the parent bundle instead.
	 */
	public static final String IMG_SPACER = "IMG_SPACER";

	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";

	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";

	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

	public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";

	public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
	
	public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
	
	public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

	/**
	 * The three alt-text entries go with the three portfolio images above: open, close and lock.
	 */
	public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";
	
	public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
	
	public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

/**
 * Contents field contains mapping mappings from message key
 * to message value, which is locale specific.
 */
	private static final Object[][] contents_ = {
			{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
			{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"},
			{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"},
			{ IMG_SPACER, "/wcc/images/por10.gif" },
			{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
			{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
			{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },
			{ DEFAULT_AUX_AREA_TITLE, "Tarefas Recentes" },
			{ TOP_AREA_FRAME_TITLE, "\u00c1rea superior" },
			{ BOTTOM_AREA_FRAME_TITLE, "\u00c1rea inferior" },
			{ TASK_ENTRIES_FRAME_TITLE, "Tarefas do aplicativo" },
			{ OPEN_PORTFOLIO_ALT_TEXT, "Mostrar Lista de Tarefas" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "Ocultar Lista de Tarefas" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "Bloquear Lista de Tarefas" }
	};


	/** 
	* getContents returns the array containing resources
	* Note this override the getContents in java.util.ListResourceBundle
	* and is required for the ResourceBundles 
	* @return Object[][] contains the resources
	* 
	*/
	@Override
	public Object[][] getContents() {
	  // ListResourceBundle calls this once, on the first lookup, and keeps the pairs in its own
	  // table, so later changes to the array are not seen. A null key or value in any pair makes
	  // that first lookup throw NullPointerException. If a key appears twice, the later pair wins.
	  return contents_;
	}
}
