package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Base (root locale) bundle of the console's texts. HelpProperties uses only the bundle's locale
 * to pick the language folder of the message help, so it reads no key from it.
 */
public class UITextResources extends ListResourceBundle {

	/** @see java.util.ResourceBundle#getContents() */
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
	};
}
