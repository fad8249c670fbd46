package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclDualListResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "ALT_TAG_IMAGE_DOWN", "Down" },
		{ "ALT_TAG_IMAGE_UP", "Up" },
		{ "FDA_TEXT_ADD_BUTTON", "Moves the selected item to the other list." },
		{ "FDA_TEXT_IMAGE_DOWN", "Moves the selected item one level down in the list." },
		{ "FDA_TEXT_IMAGE_UP", "Moves the selected item one level up in the list." },
		{ "FDA_TEXT_REMOVE_BUTTON", "Moves the selected item to the other list." },
		{ "FDA_TITLE_ADD_BUTTON", "Add item" },
		{ "FDA_TITLE_IMAGE_DOWN", "Move down" },
		{ "FDA_TITLE_IMAGE_UP", "Move up" },
		{ "FDA_TITLE_REMOVE_BUTTON", "Remove item" },
		{ "TEXT_ADD_BUTTON", "Add" },
		{ "TEXT_CANCEL_BUTTON", "Cancel" },
		{ "TEXT_OK_BUTTON", "OK" },
		{ "TEXT_REMOVE_BUTTON", "Remove" },
	};
}
