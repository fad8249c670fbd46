/*
 * Supplies the Hungarian strings for the skin chooser as a ListResourceBundle. Each key constant
 * below names one entry, and getContents hands the shared key/value table to ResourceBundle, which
 * answers lookups by key.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_hu extends ListResourceBundle  {

	/**
	 * This is the base name for ResourceBundle.getBundle. For a Hungarian locale the lookup
	 * appends the _hu suffix and resolves to this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";


public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";
public Object[][] getContents () { return contents_; }

/**
 * Each row pairs a key constant with its text, and each key string equals its constant's name. The
 * last row binds an empty key to an empty text.
 */
private static final Object[][] contents_ = {



{ TEXT_COMBOBOX_LABEL, "T\u00e9ma kiv\u00e1laszt\u00e1sa" },
{ TEXT_PREVIEW_LABEL, "T\u00e9ma megtekint\u00e9se" },
{ FDA_TITLE_COMBOBOX, "T\u00e9m\u00e1k" },
{ FDA_TEXT_COMBOBOX, "Egy t\u00e9ma megtekint\u00e9s\u00e9hez v\u00e1lassza ki a t\u00e9m\u00e1t a leg\u00f6rd\u00fcl\u0151 list\u00e1n." },
{ TEXT_BASE_SKIN_NAME, "Alap\u00e9rtelmezett" },
{ TEXT_TUNGSTEN_SKIN_NAME, "V\u00e1llalati k\u00e9k" },
{ TEXT_SAGE_SKIN_NAME, "V\u00e1llalati z\u00f6ld" },
{ "","" }
};



}
