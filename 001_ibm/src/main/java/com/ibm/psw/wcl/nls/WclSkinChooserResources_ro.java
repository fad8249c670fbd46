/*
 * Holds the Romanian text for the skin chooser: its label, preview caption, combo box title and
 * help text, and the three skin names.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_ro extends ListResourceBundle {

	/**
	 * Returns the shared static table, which the base class turns into a map once. A key that is
	 * absent here falls back to the parent bundle.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
	public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
	public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
	public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
	public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
	public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
	public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
	public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

	/**
	 * Each key must be a non-null String and each value must be non-null, because building the
	 * lookup map rejects nulls with a NullPointerException.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_COMBOBOX_LABEL, "Selectare temă" },
		{ TEXT_PREVIEW_LABEL, "Previzualizare temă" },
		{ FDA_TITLE_COMBOBOX, "Teme" },
		{ FDA_TEXT_COMBOBOX, "Selectaţi un nume de temă din lista derulantă pentru a o previzualiza." },
		{ TEXT_BASE_SKIN_NAME, "Implicit" },
		{ TEXT_TUNGSTEN_SKIN_NAME, "Corporate-Blue" },
		{ TEXT_SAGE_SKIN_NAME, "Corporate-Green" },
		{ "", "" }
		};

}
