package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Chinese (China) texts for the time chooser, located by ResourceBundle.getBundle through
 * BUNDLENAME. Keys absent here fall back to parent bundles.
 */
public class WclTimeChooserResources_zh_CN extends ListResourceBundle {

	/**
	 * Pairs are looked up by key, so listing OK before Cancel is harmless. The last pair maps the
	 * empty key to an empty string. Every key and value must be non-null, or loading the bundle
	 * fails with a NullPointerException.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 *  Name of bundle
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls." + "WclTimeChooserResources";
	/**
	 *  Key for "Hours" text - to be translated
	 */
	public static final String TEXT_HOURS = "TEXT_HOURS";
	/**
	 *  Key for "Minutes" text - to be translated
	 */
	public static final String TEXT_MINUTES = "TEXT_MINUTES";
	/**
	 *  Key for "Seconds" text - to be translated
	 */
	public static final String TEXT_SECONDS = "TEXT_SECONDS";
	/**
	 *  Key for "AM" text - to be translated
	 */
	public static final String TEXT_AM = "TEXT_AM";
	/**
	 *  Key for "PM" text - to be translated
	 */
	public static final String TEXT_PM = "TEXT_PM";
	/**
	 *  Key for "Cancel" text - to be translated
	 */
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 *  Key for "OK" text - to be translated
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	/**
	 *  Key for FDA Title for the widget
	 */
	public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
	/**
	 *  Key for FDA Text for the widget icon
	 */
	public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
	/**
	 *  Key for alt text for the icon
	 */
	public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";
	/**
	 *  Contents
	 */
	private static final Object[][] contents_ = new Object[][] {
			{ WclTimeChooserResources_zh_CN.TEXT_HOURS, "时" },
			{ WclTimeChooserResources_zh_CN.TEXT_MINUTES, "分" },
			{ WclTimeChooserResources_zh_CN.TEXT_SECONDS, "秒" },
			{ WclTimeChooserResources_zh_CN.TEXT_AM, "上午" },
			{ WclTimeChooserResources_zh_CN.TEXT_PM, "下午" },
			{ WclTimeChooserResources_zh_CN.TEXT_OK_BUTTON, "确定" },
			{
					WclTimeChooserResources_zh_CN.TEXT_CANCEL_BUTTON,
					"取消" },
			{
					WclTimeChooserResources_zh_CN.FDA_TITLE_VIEW_TIME_PANEL,
					"时间图标" },
			{
					WclTimeChooserResources_zh_CN.FDA_TEXT_VIEW_TIME_PANEL,
					"单击此图标可选择时间。" },
			{
					WclTimeChooserResources_zh_CN.ALT_TAG_VIEW_TIME,
					"查看时间" }, { "", "" } };
}
