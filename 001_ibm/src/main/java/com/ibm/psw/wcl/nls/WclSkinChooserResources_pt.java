/*
 * Supplies the Portuguese strings for the skin chooser as key-value pairs, which ResourceBundle
 * lookups read through getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_pt extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this once, on the first lookup, and caches the pairs in a map, so
	 * later lookups do not call it again. It returns the static array itself, so every call sees
	 * the same rows.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * This is the base name passed to ResourceBundle.getBundle; the _pt suffix on this class is
	 * what makes it the bundle chosen for Portuguese locales.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
	public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
	public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
	public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
	public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
	public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
	public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
	public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

	private static final Object[][] contents_ = {
		{ TEXT_COMBOBOX_LABEL, "Seleccionar tema" },
		{ TEXT_PREVIEW_LABEL, "Pré-visualização de temas" },
		{ FDA_TITLE_COMBOBOX, "Temas" },
		{ FDA_TEXT_COMBOBOX, "Seleccione um nome de tema da lista de selecção para pré-visualizar o nome." },
		{ TEXT_BASE_SKIN_NAME, "Predefinido" },
		{ TEXT_TUNGSTEN_SKIN_NAME, "Azul empresa" },
		{ TEXT_SAGE_SKIN_NAME, "Verde empresa" },
		{ "", "" }
		};

}
