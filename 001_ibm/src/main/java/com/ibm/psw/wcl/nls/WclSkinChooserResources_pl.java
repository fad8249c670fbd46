/*
 * Supplies Polish text for a skin chooser through ListResourceBundle, which reads the key and
 * value rows of contents_ once, when the first key is looked up. Each key string equals its
 * constant's name, so callers pass the constant to getString.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_pl extends ListResourceBundle {
	/**
	 * ResourceBundle.getBundle takes this base name and, for a Polish locale, adds "_pl" to find
	 * this class.
	 */
	public static final String BUNDLENAME      = "com.ibm.psw.wcl.nls.WclSkinChooserResources";

	public static final String TEXT_COMBOBOX_LABEL	= "TEXT_COMBOBOX_LABEL";
	public static final String TEXT_PREVIEW_LABEL	= "TEXT_PREVIEW_LABEL";

	public static final String FDA_TITLE_COMBOBOX	= "FDA_TITLE_COMBOBOX";
	public static final String FDA_TEXT_COMBOBOX	= "FDA_TEXT_COMBOBOX";
	
	public static final String TEXT_BASE_SKIN_NAME	= "TEXT_BASE_SKIN_NAME";
	public static final String TEXT_TUNGSTEN_SKIN_NAME	= "TEXT_TUNGSTEN_SKIN_NAME";
	public static final String TEXT_SAGE_SKIN_NAME	= "TEXT_SAGE_SKIN_NAME";
	
	private static final Object[][] contents_ = {
		{ TEXT_COMBOBOX_LABEL,"Wybierz kompozycję" },
		{ TEXT_PREVIEW_LABEL,"Podgląd kompozycji" },
		{ FDA_TITLE_COMBOBOX, "Kompozycje"},
		{ FDA_TEXT_COMBOBOX, "Aby wyświetlić podgląd kompozycji, wybierz jej nazwę z listy rozwijanej." },
		{ TEXT_BASE_SKIN_NAME, "Domyślne " },
		{ TEXT_TUNGSTEN_SKIN_NAME, "Firma - niebieski" },
		{ TEXT_SAGE_SKIN_NAME, "Firma - zielony" },
		{ "", ""}
	};

	public WclSkinChooserResources_pl() {}
	public Object[][] getContents() {
	 	return contents_;
	}
}
