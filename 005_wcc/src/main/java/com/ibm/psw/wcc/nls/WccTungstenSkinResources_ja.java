/*
 * Supplies the Tungsten skin's image-path table for the ja locale as a ListResourceBundle.
 * ResourceBundle.getBundle locates it from the base name in BUNDLENAME followed by _ja. The first
 * lookup loads getContents into a map, after which IMG_PORTFOLIO_NODE_EXPANDED returns
 * /wcc/images/tungsten/por7.gif.
 */
package com.ibm.psw.wcc.nls;

public class WccTungstenSkinResources_ja 
	extends java.util.ListResourceBundle 
		implements IWccSkinResourceConstants 
{

	public static final String COPYRIGHT =
	  "Licensed Materials-Property of Fabrikam\nFabrikam Presentation Services\n(C)Copyright Fabrikam Corp 2000,2002\n" +
	  "All rights reserved\nUS Govt Users Restricted Rights-Use,duplication,o" + 
	  "r disclosure restricted by GSA ADP Schedule Contract w/Fabrikam Corp";
	/**
	 * Needs to stay public and take no arguments, since ResourceBundle.getBundle constructs bundle
	 * classes reflectively through this constructor.
	 */
	public WccTungstenSkinResources_ja() {
		super();
	}
	public static final String BUNDLENAME =
	  "com.ibm.psw.wcc.nls.WccTungstenSkinResources";
	/**
	 * Returns the one static array shared by all instances, without copying it. A null key or
	 * value inside it would make ListResourceBundle throw NullPointerException on load.
	 */
	public Object[][] getContents() {
		return contents_;
	}
	/**
	 * Rows are {key, value}, and when a key is repeated the last row wins. The spacer and lock
	 * entries point to /wcc/images/, not /wcc/images/tungsten/.
	 */
	private static final Object[][] contents_ = {
		{"IMG_ITEM_ICON", "/wcc/images/tungsten/tsk1.gif"},
		{"IMG_TITLEBAR_FOREGROUND_LEFT", "/wcc/images/tungsten/tlt1.gif"},
		{"IMG_TITLEBAR_FOREGROUND_RIGHT", "/wcc/images/tungsten/tlt2.gif"},
		{"IMG_TITLEBAR_BACKGROUND", "/wcc/images/tungsten/tlt3.gif"},
		{"IMG_CANVAS_CLOSE_BUTTON", "/wcc/images/tungsten/tlt4.gif"},
		{"IMG_CANVAS_TA_BUTTON", "/wcc/images/tungsten/tlt5.gif"},
		{"IMG_CANVAS_FDA_BUTTON", "/wcc/images/tungsten/tlt6.gif"},
		{"IMG_SUBTITLEBAR_FOREGROUND_LEFT", "/wcc/images/tungsten/tlt1.gif"},
		{"IMG_SUBTITLEBAR_FOREGROUND_RIGHT", "/wcc/images/tungsten/tlt2.gif"},
		{"IMG_TASKBAR_BACKGROUND", "/wcc/images/tungsten/tsk2.gif"},
		{"IMG_ITEM_SELECTED_BACKGROUND", "/wcc/images/tungsten/tsk3.gif"},
		{"IMG_ITEM_SELECTED_LEFT", "/wcc/images/tungsten/tsk4.gif"},
		{"IMG_ITEM_SELECTED_RIGHT", "/wcc/images/tungsten/tsk5.gif"},
		{"IMG_ITEM_UNSELECTED_BACKGROUND", "/wcc/images/tungsten/tsk6.gif"},
		{"IMG_ITEM_UNSELECTED_LEFT", "/wcc/images/tungsten/tsk7.gif"},
		{"IMG_ITEM_UNSELECTED_RIGHT", "/wcc/images/tungsten/tsk8.gif"},
		{"IMG_PORTFOLIO_NODE_EXPANDED", "/wcc/images/tungsten/por7.gif"},
		{"IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT", "/wcc/images/tungsten/por8.gif"},
		{"IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT", "/wcc/images/tungsten/por9.gif"},
		{"IMG_PORTFOLIO_NODE_SPACER", "/wcc/images/por10.gif"},
		{"IMG_PORTFOLIO_OPEN_BUTTON_LTR", "/wcc/images/tungsten/por11.gif"},
		{"IMG_PORTFOLIO_CLOSE_BUTTON_LTR", "/wcc/images/tungsten/por12.gif"},
		{"IMG_PORTFOLIO_LOCK_BUTTON", "/wcc/images/por13.gif"},
		{"IMG_ALL_TASKS_UNSELECTED_BUTTON", "/wcc/images/tungsten/atb1.gif"},
		{"IMG_ALL_TASKS_SELECTED_BUTTON", "/wcc/images/tungsten/atb2.gif"},
	{"", ""}};
}
