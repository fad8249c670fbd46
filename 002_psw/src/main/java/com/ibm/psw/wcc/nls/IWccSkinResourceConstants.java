/*
 * Defines the string keys under which skin bundles store image paths. WccBaseSkinResources and
 * WccSageSkinResources implement this interface, so their contents tables use these constants
 * unqualified as row keys. A caller passes one key to whichever skin bundle is loaded and gets
 * that skin's path for it. The two skin tables cover different subsets of these keys, so a key
 * with no row in the loaded class's table makes getString throw MissingResourceException.
 */
package com.ibm.psw.wcc.nls;

/**
 * Key names for image resources in skin resource bundles.
 */
public interface IWccSkinResourceConstants {
	// taskbar (variation of the item viewer)
	public static final String IMG_ITEM_ICON                    = "IMG_ITEM_ICON";
	/**
	 * Only the Sage table maps the six item background, left and right keys and the taskbar
	 * background key; the base table has no row for any of them.
	 */
	public static final String IMG_ITEM_UNSELECTED_BACKGROUND   = "IMG_ITEM_UNSELECTED_BACKGROUND";
	public static final String IMG_ITEM_SELECTED_BACKGROUND     = "IMG_ITEM_SELECTED_BACKGROUND";
	public static final String IMG_ITEM_UNSELECTED_LEFT         = "IMG_ITEM_UNSELECTED_LEFT";
	public static final String IMG_ITEM_SELECTED_LEFT           = "IMG_ITEM_SELECTED_LEFT";
	public static final String IMG_ITEM_UNSELECTED_RIGHT        = "IMG_ITEM_UNSELECTED_RIGHT";
	public static final String IMG_ITEM_SELECTED_RIGHT          = "IMG_ITEM_SELECTED_RIGHT";
	public static final String IMG_TASKBAR_BACKGROUND           = "IMG_TASKBAR_BACKGROUND";

	// canvas general
	public static final String IMG_TITLEBAR_FOREGROUND_LEFT     = "IMG_TITLEBAR_FOREGROUND_LEFT";
	public static final String IMG_TITLEBAR_FOREGROUND_RIGHT    = "IMG_TITLEBAR_FOREGROUND_RIGHT";
	public static final String IMG_TITLEBAR_BACKGROUND          = "IMG_TITLEBAR_BACKGROUND";
	/**
	 * The subtitle-bar keys appear only in the Sage table, which points them at the same tlt1 and
	 * tlt2 files as the title-bar left and right keys.
	 */
	public static final String IMG_SUBTITLEBAR_FOREGROUND_LEFT  = "IMG_SUBTITLEBAR_FOREGROUND_LEFT";
	public static final String IMG_SUBTITLEBAR_FOREGROUND_RIGHT = "IMG_SUBTITLEBAR_FOREGROUND_RIGHT";

	// MyWork Portfolio
	public static final String IMG_MYWORK_SELECTED_LEFT         = "IMG_MYWORK_SELECTED_LEFT";
	/**
	 * All six MyWork keys have rows only in the base table, as por1 to por6, and the Sage table
	 * has none of them.
	 */
	public static final String IMG_MYWORK_SELECTED_RIGHT        = "IMG_MYWORK_SELECTED_RIGHT";
	public static final String IMG_MYWORK_UNSELECTED_LEFT       = "IMG_MYWORK_UNSELECTED_LEFT";
	public static final String IMG_MYWORK_UNSELECTED_RIGHT      = "IMG_MYWORK_UNSELECTED_RIGHT";
	public static final String IMG_MYWORK_SELECTED_MIDDLE       = "IMG_MYWORK_SELECTED_MIDDLE";
	public static final String IMG_MYWORK_UNSELECTED_MIDDLE     = "IMG_MYWORK_UNSELECTED_MIDDLE";

	// canvas top&bottom
	public static final String IMG_CANVAS_CLOSE_BUTTON          = "IMG_CANVAS_CLOSE_BUTTON";
	public static final String IMG_CANVAS_TA_BUTTON             = "IMG_CANVAS_TA_BUTTON";
	public static final String IMG_CANVAS_TA_BUTTON_AR          = "IMG_CANVAC_TA_BUTTON_AR";
	public static final String IMG_CANVAS_FDA_BUTTON            = "IMG_CANVAS_FDA_BUTTON";

	// portfolio skin images
	public static final String IMG_PORTFOLIO_CLOSE_BUTTON_LTR        = "IMG_PORTFOLIO_CLOSE_BUTTON_LTR";
	public static final String IMG_PORTFOLIO_OPEN_BUTTON_LTR         = "IMG_PORTFOLIO_OPEN_BUTTON_LTR";
	public static final String IMG_PORTFOLIO_LOCK_BUTTON             = "IMG_PORTFOLIO_LOCK_BUTTON";
	public static final String IMG_PORTFOLIO_NODE_SPACER             = "IMG_PORTFOLIO_NODE_SPACER";
	public static final String IMG_PORTFOLIO_NODE_EXPANDED           = "IMG_PORTFOLIO_NODE_EXPANDED";
	/**
	 * Each skin maps the two collapsed-node keys to separate files, por8 and por9, in its own
	 * image folder.
	 */
	public static final String IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT";
	public static final String IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT";
	/**
	 * IMG_PORTFOLIO_BACKGROUND has a row only in the Sage table.
	 */
	public static final String IMG_PORTFOLIO_BACKGROUND              = "IMG_PORTFOLIO_BACKGROUND";

	// ALL TASKS button
	public static final String IMG_ALL_TASKS_UNSELECTED_BUTTON = "IMG_ALL_TASKS_UNSELECTED_BUTTON";
	public static final String IMG_ALL_TASKS_SELECTED_BUTTON =  "IMG_ALL_TASKS_SELECTED_BUTTON";
}
