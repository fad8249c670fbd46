/*
 * Holds the Simplified Chinese labels and help texts for a dual-list control as a
 * ListResourceBundle. The getBundle lookup reaches it through BUNDLENAME plus the zh_CN suffix.
 * Callers read each value by a key constant whose text matches its name. Every value here is a
 * plain String, so getString works for all keys.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_zh_CN extends ListResourceBundle {

	/**
	 * Base name shared by all locale variants of this bundle; the class name adds the locale
	 * suffix.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";

	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
	public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
	public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
	public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";
	public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";
	public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
	public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
	public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";
	public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
	public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";

	/**
	 * Each row is a key and value pair. ListResourceBundle puts them into a map on first lookup,
	 * so a repeated key keeps the last value, and a null key or value throws NullPointerException.
	 */
	private static final Object[][] contents_ =
	{
		{ TEXT_ADD_BUTTON, "\u6DFB\u52A0" }, { TEXT_REMOVE_BUTTON, "\u9664\u53BB" }, { TEXT_OK_BUTTON, "\u786E\u5B9A" }, { TEXT_CANCEL_BUTTON, "\u53D6\u6D88" },
		{ FDA_TITLE_ADD_BUTTON, "\u6DFB\u52A0\u9879" }, { FDA_TITLE_REMOVE_BUTTON, "\u9664\u53BB\u9879" }, { FDA_TITLE_IMAGE_UP, "\u4E0A\u79FB" },
		{ FDA_TITLE_IMAGE_DOWN, "\u4E0B\u79FB" }, { FDA_TEXT_ADD_BUTTON, "\u5C06\u9009\u5B9A\u9879\u79FB\u52A8\u5230\u5176\u4ED6\u5217\u8868\u3002" },
		{ FDA_TEXT_REMOVE_BUTTON, "\u5C06\u9009\u5B9A\u9879\u79FB\u52A8\u5230\u5176\u4ED6\u5217\u8868\u3002" },
		{ FDA_TEXT_IMAGE_UP, "\u5C06\u9009\u5B9A\u9879\u5728\u5217\u8868\u4E2D\u4E0A\u79FB\u4E00\u7EA7\u3002" },
		{ FDA_TEXT_IMAGE_DOWN, "\u5C06\u9009\u5B9A\u9879\u5728\u5217\u8868\u4E2D\u4E0B\u79FB\u4E00\u7EA7\u3002" }, { ALT_TAG_IMAGE_UP, "\u5411\u4E0A" },
		{ ALT_TAG_IMAGE_DOWN, "\u5411\u4E0B" },

		// trailing empty entry
		{ "", "" }
	};

	public WclDualListResources_zh_CN() {
		super();
	}

	/**
	 * 
	 * @return java.lang.Object[][]
	 */
	public Object[][] getContents() {
		// Hands the shared static array to ListResourceBundle, which reads it once when it first
		// builds its lookup table.
		return contents_;
	}
}
