package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Externalized strings for the WCL Field Description Area
 */

public class WclFDALayoutResources_zh_TW extends ListResourceBundle {
 
	/**
	 * This is the family name for ResourceBundle.getBundle; this class is its zh_TW variant.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
	//
	// NLS keys for the WCL Field Description Area and
	// tag descriptions
	public static final String DEFAULT_DESCRIPTION = "DEFAULT_DESCRIPTION";
	public static final String ALT_TAG_FDA_IMG_DEFAULT = "ALT_TAG_FDA_IMG_DEFAULT";
	
  /**
   * Each text is adjacent literals joined at compile time with nothing inserted between them.
   */
  private static final Object contents_[][] = {
	{ DEFAULT_DESCRIPTION, "\u6c92\u6709\u8aaa\u660e" +
                                    "\u53ef\u7528" },
	{ ALT_TAG_FDA_IMG_DEFAULT, "\u6b04\u4f4d" +
                                    "\u8aaa\u660e\u5340\u57df" },
	{"", "" }
     };

  public Object[][] getContents() {
	return contents_;
     }

}
