/*
 * Ukrainian resource table for the skin chooser, selected by the uk language suffix when getBundle
 * looks up the shared base name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_uk extends ListResourceBundle {

	/**
	 * Because the pairs come from a static field, every instance of this class reports the same
	 * contents.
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
	 * Each row pairs a key constant with its display text. A key not listed here throws
	 * MissingResourceException from getString once no parent bundle has it either.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_COMBOBOX_LABEL, "Вибрати стиль" },
		{ TEXT_PREVIEW_LABEL, "Попередній перегляд стилю" },
		{ FDA_TITLE_COMBOBOX, "Стилі" },
		{ FDA_TEXT_COMBOBOX, "Виберіть назву стилю з випадаючого списку, щоб переглянути вибраний стиль." },
		{ TEXT_BASE_SKIN_NAME, "Стандартний" },
		{ TEXT_TUNGSTEN_SKIN_NAME, "Корпоративний синій" },
		{ TEXT_SAGE_SKIN_NAME, "Корпоративний зелений" },
		{ "", "" }
		};

}
