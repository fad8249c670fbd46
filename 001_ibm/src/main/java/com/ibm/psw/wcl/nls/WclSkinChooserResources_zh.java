/*
 * Chinese strings for the skin chooser, served through the ListResourceBundle contract from one
 * static table.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_zh extends ListResourceBundle {

	/**
	 * Both getKeys and the lookups draw on this array after the base class converts it into a map
	 * on first access.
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
	 * Two of the skin names stay in Latin letters here, and lookups return them exactly as stored.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_COMBOBOX_LABEL, "选择主题" },
		{ TEXT_PREVIEW_LABEL, "主题预览" },
		{ FDA_TITLE_COMBOBOX, "主题" },
		{ FDA_TEXT_COMBOBOX, "从下拉列表选择主题名以预览主题。" },
		{ TEXT_BASE_SKIN_NAME, "缺省值" },
		{ TEXT_TUNGSTEN_SKIN_NAME, "Corporate-Blue" },
		{ TEXT_SAGE_SKIN_NAME, "Corporate-Green" },
		{ "", "" }
		};

}
