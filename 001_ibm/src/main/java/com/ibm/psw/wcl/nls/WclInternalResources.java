/*
 * English texts, by key, for shared controls: alternative texts for status and pop-up menu images,
 * and titles and descriptions (the FDA_TITLE_ and FDA_TEXT_ pairs) for the OK, Apply and Cancel
 * buttons, the editable combo box and the pop-up menu.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclInternalResources extends ListResourceBundle {

	/**
	 * Returns the static array itself; ListResourceBundle turns it into its key lookup when a key
	 * is first requested.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Keys are matched exactly, so any lookup must include the spaces at the end of some keys
	 * here; getString on such a key without its spaces finds no entry in this bundle.
	 */
	private static final Object[][] contents_ = {
		{ "ALT_TAG_ERROR_STATUS", "error" },
		{ "ALT_TAG_POPUP_MENU", "Show pop-up menu" },
		{ "ALT_TAG_POPUP_MENU_NO_ACTIONS", "No actions available" },
		{ "ALT_TAG_POPUP_MENU_SUBMENU", "submenu" },
		{ "ALT_TAG_REQUIRED_STATUS", "required" },
		{ "ALT_TEXT_SEPARATOR   ", "separator" },
		{ "EDITABLE_COMBOBOX ", "List of items" },
		{ "FDA_TEXT_APPLY_BUTTON", "Click this button to save data without closing the window.  Clicking this button does not clear the fields." },
		{ "FDA_TEXT_CANCEL_BUTTON", "Click this button to close the window without entering or saving data." },
		{ "FDA_TEXT_EDITABLE_COMBOBOX", "Select an item from the list. To add an item to this list, select the last option of the drop-down list." },
		{ "FDA_TEXT_EDITABLE_TEXTENTRY ", "Type the new item to add to the drop-down list." },
		{ "FDA_TEXT_OK_BUTTON", "Click this button to enter and save data and close the window." },
		{ "FDA_TEXT_VIEW_MENU", "Click this icon to view and start actions for an item." },
		{ "FDA_TITLE_APPLY_BUTTON", "Apply button" },
		{ "FDA_TITLE_CANCEL_BUTTON", "Cancel button" },
		{ "FDA_TITLE_EDITABLE_TEXTENTRY", "Entry field" },
		{ "FDA_TITLE_OK_BUTTON", "OK button" },
		{ "FDA_TITLE_VIEW_MENU", "Show pop-up menu" },
		{ "TEXT_BH_CONTENTFRAME_TITLE", "bubble help contents" },
		{ "TEXT_NOTEBOOK_GO_BUTTON", "Go" },
	};
}
