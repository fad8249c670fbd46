package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclSkinChooserResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "FDA_TEXT_COMBOBOX", "Select a theme from the drop-down list to preview it." },
		{ "FDA_TITLE_COMBOBOX", "Themes" },
		{ "TEXT_BASE_SKIN_NAME", "Default" },
		{ "TEXT_COMBOBOX_LABEL", "Select a theme" },
		{ "TEXT_PREVIEW_LABEL", "Theme preview" },
		{ "TEXT_SAGE_SKIN_NAME", "Green" },
		{ "TEXT_TUNGSTEN_SKIN_NAME", "Blue" },
	};
}
