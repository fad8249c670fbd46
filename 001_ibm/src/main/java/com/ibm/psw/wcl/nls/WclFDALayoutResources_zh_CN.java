/*
 * Provides two Simplified Chinese strings for a field-description layout as a ListResourceBundle,
 * found through BUNDLENAME and the zh_CN suffix.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_zh_CN extends ListResourceBundle {

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
	public static final String DEFAULT_DESCRIPTION = "DEFAULT_DESCRIPTION";
	public static final String ALT_TAG_FDA_IMG_DEFAULT = "ALT_TAG_FDA_IMG_DEFAULT";

	/**
	 * Both keys map to plain Strings; the final row registers the empty key.
	 */
	private static final Object[][] contents_ =
	{
		{ DEFAULT_DESCRIPTION, "\u6CA1\u6709\u63D0\u4F9B\u63CF\u8FF0" }, { ALT_TAG_FDA_IMG_DEFAULT, "\u5B57\u6BB5\u63CF\u8FF0\u533A\u57DF" },

		// trailing empty entry
		{ "", "" }
	};

	public WclFDALayoutResources_zh_CN() {
		super();
	}

	/**
	 * 
	 * @return java.lang.Object[][]
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
