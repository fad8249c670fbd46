/*
 * Supplies the Russian texts for the skin chooser: the combo box and preview labels, the combo box
 * title and help, and the display names of three skins. Keys are the public constants, and
 * contents_ pairs each with its text for ListResourceBundle to serve through getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

// **********************************************************************
//  WclSkinChooserResources_ru.java
// **********************************************************************

public class WclSkinChooserResources_ru extends ListResourceBundle
{
    
	/**
	 * Base name without the _ru suffix, as passed to ResourceBundle.getBundle.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";

	// Resource Keys for the WCl SkinChooser
	public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
	public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
	public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
	public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
	public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
	public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
	public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";
	    
	// localized text for each key
	public Object[][] getContents() { return contents_; }
	/**
	 * The two corporate skin names stay in Latin script in this table.
	 */
	private static final Object[][] contents_ = {
		{TEXT_COMBOBOX_LABEL, "Выберите сюжет"},
		{TEXT_PREVIEW_LABEL,"Предварительный просмотр сюжета"},
		{FDA_TITLE_COMBOBOX, "Сюжеты"},
		{FDA_TEXT_COMBOBOX ,"Чтобы просмотреть сюжет, выберите его в выпадающем списке."},
		{TEXT_BASE_SKIN_NAME, "По умолчанию"},
		{TEXT_TUNGSTEN_SKIN_NAME, "Corporate-Blue"},
		{TEXT_SAGE_SKIN_NAME, "Corporate-Green"},
		{"",""}
	};
}
