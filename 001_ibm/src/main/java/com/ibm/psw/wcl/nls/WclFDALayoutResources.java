package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclFDALayoutResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "ALT_TAG_FDA_IMG_DEFAULT", "Field description area" },
		{ "DEFAULT_DESCRIPTION", "No description available" },
	};
}
