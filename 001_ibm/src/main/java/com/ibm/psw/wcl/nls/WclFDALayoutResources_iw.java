package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Hebrew text for the field description area layout. Keys not listed here are looked up in the
 * parent bundle.
 */
public class WclFDALayoutResources_iw extends ListResourceBundle {

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";

	/** Key for the default description message. */
	public static final String DEFAULT_DESCRIPTION	= "DEFAULT_DESCRIPTION";

	/** Key for the default alt text of the field description image. */
	public static final String ALT_TAG_FDA_IMG_DEFAULT	="ALT_TAG_FDA_IMG_DEFAULT";	

	/** @see java.util.ListResourceBundle#getContents() */
	public Object[][] getContents()
	{
		return contents_;
	}
	
    private static final Object contents_[][] =
    {
		{ DEFAULT_DESCRIPTION, 	"אין תיאור זמין" },
		{ ALT_TAG_FDA_IMG_DEFAULT,	"אזור תיאור שדה" },
		{"",""},
	};			

}
