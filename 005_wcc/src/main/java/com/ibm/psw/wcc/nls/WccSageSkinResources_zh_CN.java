/*
 * Supplies the simplified Chinese (China) variant of the sage skin's image table as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class for the zh_CN locale by adding
 * that suffix to the base name in BUNDLENAME, ahead of the zh-only and base candidates. Image
 * lookups then come from the pairs in getContents. Its keys and paths are identical to the other
 * variants in this package, including zh_SG.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * WccSageSkinResources_zh_CN contains default static resources for the skin for the
 * sage theme
 */
public class WccSageSkinResources_zh_CN extends ListResourceBundle implements IWccSkinResourceConstants
{
	/**
	 * A constant outside the contents table, so getString never returns it.
	 */
	public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nExample Presentation Services\n(C)Copyright Example Corp 2000,2002\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
	//Initialize all the file names for the resource
	static public final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccSageSkinResources";
	/**
	 * Rows of resource key and image path. A repeated key would leave only its last row in the
	 * lookup map. Subtitle bar edges share the title bar's files. The final pair registers an
	 * empty-string key.
	 */
	private static final Object[][] contents_ =
	{
		{"IMG_ITEM_ICON","/wcc/images/sage/tsk1.gif"},
		{"IMG_TITLEBAR_FOREGROUND_LEFT","/wcc/images/sage/tlt1.gif"},
		{"IMG_TITLEBAR_FOREGROUND_RIGHT","/wcc/images/sage/tlt2.gif"},
		{"IMG_TITLEBAR_BACKGROUND","/wcc/images/sage/tlt3.gif"},
		{"IMG_CANVAS_CLOSE_BUTTON","/wcc/images/sage/tlt4.gif"},
		{"IMG_CANVAS_TA_BUTTON","/wcc/images/sage/tlt5.gif"},
		{"IMG_CANVAS_FDA_BUTTON","/wcc/images/sage/tlt6.gif"},

		{"IMG_SUBTITLEBAR_FOREGROUND_LEFT","/wcc/images/sage/tlt1.gif"},
		{"IMG_SUBTITLEBAR_FOREGROUND_RIGHT","/wcc/images/sage/tlt2.gif"},

		{"IMG_TASKBAR_BACKGROUND","/wcc/images/sage/tsk2.gif"},
		{"IMG_ITEM_SELECTED_BACKGROUND","/wcc/images/sage/tsk3.gif"},
		{"IMG_ITEM_SELECTED_LEFT","/wcc/images/sage/tsk4.gif"},
		{"IMG_ITEM_SELECTED_RIGHT","/wcc/images/sage/tsk5.gif"},
		{"IMG_ITEM_UNSELECTED_BACKGROUND","/wcc/images/sage/tsk6.gif"},
		{"IMG_ITEM_UNSELECTED_LEFT","/wcc/images/sage/tsk7.gif"},
		{"IMG_ITEM_UNSELECTED_RIGHT","/wcc/images/sage/tsk8.gif"},

		{"IMG_PORTFOLIO_NODE_EXPANDED","/wcc/images/sage/por7.gif"},
		{"IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT","/wcc/images/sage/por8.gif"},
		{"IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT","/wcc/images/sage/por9.gif"},
		{"IMG_PORTFOLIO_NODE_SPACER","/wcc/images/por10.gif"},
		{"IMG_PORTFOLIO_OPEN_BUTTON_LTR","/wcc/images/sage/por11.gif"},
		{"IMG_PORTFOLIO_CLOSE_BUTTON_LTR","/wcc/images/sage/por12.gif"},
		{"IMG_PORTFOLIO_LOCK_BUTTON","/wcc/images/por13.gif"},
		{"IMG_PORTFOLIO_BACKGROUND","/wcc/images/sage/por14.gif"},
		{"IMG_ALL_TASKS_UNSELECTED_BUTTON","/wcc/images/sage/atb1.gif"},
		{"IMG_ALL_TASKS_SELECTED_BUTTON","/wcc/images/sage/atb2.gif"},
		{"",""}
	};

	/**
	 * The same static array comes back on each call. The base class builds its map from it on the
	 * first lookup. A key missing here is searched for in a parent bundle, if one exists.
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
