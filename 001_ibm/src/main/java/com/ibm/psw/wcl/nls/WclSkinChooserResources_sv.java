/*
 * Gives the Swedish text for the skin chooser, which is found when getBundle runs with this
 * package's base name and a Swedish locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_sv extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * These key constants match those in the other locale classes, and each one equals its own
	 * name, so a key string and its constant can be used interchangeably.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
	public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
	public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
	public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
	public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
	public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
	public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
	public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

	/**
	 * If a key appears twice, the later row replaces the earlier one when the lookup map is built.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_COMBOBOX_LABEL, "Välj tema" },
		{ TEXT_PREVIEW_LABEL, "Förhandsgranska tema" },
		{ FDA_TITLE_COMBOBOX, "Teman" },
		{ FDA_TEXT_COMBOBOX, "Välj ett temanamn i listrutan. " },
		{ TEXT_BASE_SKIN_NAME, "Standard" },
		{ TEXT_TUNGSTEN_SKIN_NAME, "Företag - blå" },
		{ TEXT_SAGE_SKIN_NAME, "Företag - grön" },
		{ "", "" }
		};

}
