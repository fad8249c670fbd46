/*
 * Supplies Danish strings for a dual-list control through Java's ListResourceBundle, covering its
 * add, remove, OK and cancel buttons and its up and down images. The public constants are the
 * lookup keys. getContents returns the static table that the base class turns into its lookup map.
 * ResourceBundle.getBundle picks this class for a Danish locale when it is given BUNDLENAME.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_da extends ListResourceBundle {

	/**
	 * Shared base name without the _da suffix, which getBundle adds itself. The German bundle
	 * therefore declares the same value.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";

	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";

	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";

	public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";

	public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";

	public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";

	public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";

	public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";

	public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";

	public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";

	public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";

	public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";

	/**
	 * Returns the shared static table, which the base class reads once, on first lookup.
	 */
	public Object[][] getContents() {
		return contents_;
		}
	
	/**
	 * Every value is a plain String, so getString works for each key. The add and remove
	 * descriptions carry the same sentence, since either one moves the selected item to the other
	 * list. The trailing pair maps the empty key to an empty value, making 15 entries for 14 named
	 * keys.
	 */
	private static final Object[][] contents_ = new Object[][] {
		{ TEXT_ADD_BUTTON,       		"Tilf\u00f8j" },
		{ TEXT_REMOVE_BUTTON,    		"Fjern" },
		{ TEXT_OK_BUTTON,        		"OK" },
		{ TEXT_CANCEL_BUTTON,    		"Annull\u00e9r" },
		{ FDA_TITLE_ADD_BUTTON,  		"Tilf\u00f8j element"},
		{ FDA_TITLE_REMOVE_BUTTON, 		"Fjern element" },
		{ FDA_TITLE_IMAGE_UP, 			"Flyt op" },
		{ FDA_TITLE_IMAGE_DOWN, 		"Flyt ned" },
		{ FDA_TEXT_ADD_BUTTON,   		"Flytter det valgte element til den anden oversigt."},
		{ FDA_TEXT_REMOVE_BUTTON,   	"Flytter det valgte element til den anden oversigt."},
		{ FDA_TEXT_IMAGE_UP,   			"Flytter det valgte element et niveau op i oversigten."},
		{ FDA_TEXT_IMAGE_DOWN,   		"Flytter det valgte element et niveau ned i oversigten."},
		{ ALT_TAG_IMAGE_UP, 			"Op" },
		{ ALT_TAG_IMAGE_DOWN, 			"Ned" },
		{ "", ""}
	};
	
}
