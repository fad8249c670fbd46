/*
 * Provides the Thai strings for the skin chooser as a fixed table behind getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_th extends ListResourceBundle {

	/**
	 * Lookups never call this directly; handleGetObject reads the map that the base class built
	 * from this array on first use.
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
	 * Each Thai value starts with a space, and getString returns it unchanged, so the displayed
	 * text includes that space unless it is trimmed.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_COMBOBOX_LABEL, " เลือกธีม" },
		{ TEXT_PREVIEW_LABEL, " แสดงตัวอย่างธีม" },
		{ FDA_TITLE_COMBOBOX, " ธีม" },
		{ FDA_TEXT_COMBOBOX, " เลือกชื่อธีมจากดร็อปดาวน์ลิสต์เพื่อเลือกแสดงตัวอย่างธีม." },
		{ TEXT_BASE_SKIN_NAME, " ดีฟอลต์" },
		{ TEXT_TUNGSTEN_SKIN_NAME, " องค์กรบริษัท - ฟ้า" },
		{ TEXT_SAGE_SKIN_NAME, " องค์กรบริษัท - เขียว" },
		{ "", "" }
		};

}
