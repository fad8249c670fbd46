/*
 * Supplies Finnish texts for add, remove, OK and cancel buttons and for move-up and move-down
 * images, served through the standard ListResourceBundle key lookup.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_fi extends ListResourceBundle {

	/**
	 * Holds the base name without the locale suffix, so ResourceBundle.getBundle with this name
	 * and a Finnish locale resolves to this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
	
	// button label text
	public static final String TEXT_ADD_BUTTON              = "TEXT_ADD_BUTTON";
	public static final String TEXT_REMOVE_BUTTON           = "TEXT_REMOVE_BUTTON";
	public static final String TEXT_OK_BUTTON               = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON           = "TEXT_CANCEL_BUTTON";
	
	public static final String FDA_TITLE_ADD_BUTTON         = "FDA_TITLE_ADD_BUTTON";
	public static final String FDA_TITLE_REMOVE_BUTTON      = "FDA_TITLE_REMOVE_BUTTON";
	public static final String FDA_TITLE_IMAGE_UP           = "FDA_TITLE_IMAGE_UP";
	public static final String FDA_TITLE_IMAGE_DOWN         = "FDA_TITLE_IMAGE_DOWN";
	public static final String FDA_TEXT_ADD_BUTTON          = "FDA_TEXT_ADD_BUTTON";
	public static final String FDA_TEXT_REMOVE_BUTTON       = "FDA_TEXT_REMOVE_BUTTON";
	public static final String FDA_TEXT_IMAGE_UP            = "FDA_TEXT_IMAGE_UP";
	public static final String FDA_TEXT_IMAGE_DOWN          = "FDA_TEXT_IMAGE_DOWN";
	public static final String ALT_TAG_IMAGE_UP             = "ALT_TAG_IMAGE_UP";
	public static final String ALT_TAG_IMAGE_DOWN           = "ALT_TAG_IMAGE_DOWN";
	
    /**
     * Each row pairs a key with its text; several texts end with a trailing space, which lookups
     * return unchanged.
     */
    private static final Object[][] contents_ = {
		{TEXT_ADD_BUTTON,             "Lis\u00e4\u00e4"},
		{TEXT_REMOVE_BUTTON,          "Poista"},
		{TEXT_OK_BUTTON,              "OK"},
		{TEXT_CANCEL_BUTTON,          "Peruuta "},
		{FDA_TITLE_ADD_BUTTON,        "Lis\u00e4\u00e4 objekti"},
		{FDA_TITLE_REMOVE_BUTTON,     "Poista objekti"},
		{FDA_TITLE_IMAGE_UP,          "Siirr\u00e4 yl\u00f6sp\u00e4in"},
		{FDA_TITLE_IMAGE_DOWN,        "Siirr\u00e4 alasp\u00e4in"},
		{FDA_TEXT_ADD_BUTTON,         "Siirt\u00e4\u00e4 valitun objektin toiseen luetteloon. "},
		{FDA_TEXT_REMOVE_BUTTON,      "Siirt\u00e4\u00e4 valitun objektin toiseen luetteloon. "},
		{FDA_TEXT_IMAGE_UP,           "Siirt\u00e4\u00e4 valitun objektin yhden tason yl\u00f6sp\u00e4in luettelossa. "},
		{FDA_TEXT_IMAGE_DOWN,         "Siirt\u00e4\u00e4 valitun objektin yhden tason alasp\u00e4in luettelossa. "},
		{ALT_TAG_IMAGE_UP,            "Yl\u00f6s "},
		{ALT_TAG_IMAGE_DOWN,          "Alas "},
		{"",                          ""}
	};

	/**
	 * Returns the shared array itself; ListResourceBundle reads it once, on first lookup, to build
	 * its key table.
	 */
	public Object[][] getContents() {
		return contents_;
	}

}

// End of file
