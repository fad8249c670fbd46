package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Chinese (China) texts for the theme chooser, found by ResourceBundle.getBundle from BUNDLENAME
 * for the zh_CN locale.
 */
public class WclSkinChooserResources_zh_CN extends ListResourceBundle {

	/**
	 * Lookups go by key, so entry order has no effect. The last pair in contents_ maps the empty
	 * key to an empty string, so a lookup of "" is answered here.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Name of bundle
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls." + "WclSkinChooserResources";
	/**
	 * Key for "Select a theme"
	 */
	public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
	/**
	 * Key for "Theme preview"
	 */
	public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
	/**
	 * Key for FDA theme chooser title
	 */
	public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
	/**
	 * Key for FDA theme chooser text
	 */
	public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
	/**
	 * Key for "Default"
	 */
	public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
	/**
	 * Key for "Blue"
	 */
	public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
	/**
	 * Key for "Green"
	 */
	public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";
	/**
	 *  Contents
	 */
	private static final Object[][] contents_ = new Object[][] {
			{ WclSkinChooserResources_zh_CN.TEXT_COMBOBOX_LABEL, "选择主题" },
			{ WclSkinChooserResources_zh_CN.TEXT_PREVIEW_LABEL, "主题预览" },
			{ WclSkinChooserResources_zh_CN.FDA_TITLE_COMBOBOX, "主题" },
			{
					WclSkinChooserResources_zh_CN.FDA_TEXT_COMBOBOX,
					"从下拉列表中选择主题名称来预览主题。" },
			{ WclSkinChooserResources_zh_CN.TEXT_BASE_SKIN_NAME, "缺省值" },
			{ WclSkinChooserResources_zh_CN.TEXT_TUNGSTEN_SKIN_NAME, "蓝色" },
			{ WclSkinChooserResources_zh_CN.TEXT_SAGE_SKIN_NAME, "绿色" },
			{ "", "" } };
}
