/*
 * English texts, by key, for a viewer of images: alternative texts for its pan, zoom, fit, resize
 * and mouse-mode controls, and labels for its Go button and overview title.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclImageViewerResources extends ListResourceBundle {

	/**
	 * ListResourceBundle reads this to build its lookup table on first use; it hands out the
	 * shared static array itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Each row is a key and its text, and the rows may come in any order.
	 */
	private static final Object[][] contents_ = {
		{ "ALT_TAG_BTN_GO", "Perform the selected action" },
		{ "ALT_TAG_FIT_TO_VIEWPORT", "Fit contents to viewport" },
		{ "ALT_TAG_INFO_AREA_TOGGLE", "Toggle Support Area Visibility" },
		{ "ALT_TAG_PAN_EAST", "Pan east" },
		{ "ALT_TAG_PAN_MOUSE_MODE", "Pan Mouse Mode" },
		{ "ALT_TAG_PAN_NORTH", "Pan north" },
		{ "ALT_TAG_PAN_NORTH_EAST", "Pan northeast" },
		{ "ALT_TAG_PAN_NORTH_WEST", "Pan northwest" },
		{ "ALT_TAG_PAN_SOUTH", "Pan south" },
		{ "ALT_TAG_PAN_SOUTH_EAST", "Pan southeast" },
		{ "ALT_TAG_PAN_SOUTH_WEST", "Pan southwest" },
		{ "ALT_TAG_PAN_WEST", "Pan west" },
		{ "ALT_TAG_RESIZE_GRAPPLE", "Resize viewport" },
		{ "ALT_TAG_SELECT_MOUSE_MODE", "Select Mouse Mode" },
		{ "ALT_TAG_ZOOM_IN", "Zoom in" },
		{ "ALT_TAG_ZOOM_MOUSE_MODE", "Zoom Mouse Mode" },
		{ "ALT_TAG_ZOOM_OUT", "Zoom out" },
		{ "BTN_GO", "Go" },
		{ "TEXT_OVERVIEW_TITLE", "Overview" },
	};
}
