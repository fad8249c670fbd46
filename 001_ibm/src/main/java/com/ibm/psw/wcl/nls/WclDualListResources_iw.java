/*
 * Supplies Hebrew display text for a dual-list control's buttons and its move-up and move-down
 * images, as key/value pairs that the standard ListResourceBundle lookup reads through
 * getContents. The public key constants are the keys callers pass to getString, and contents_
 * pairs each of them with its translated text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_iw extends ListResourceBundle {

	/**
	 * Base name shared by the locale variants; ResourceBundle.getBundle with this name and a
	 * locale whose language code is iw resolves to this class by its _iw suffix.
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
	 * Returns the contents of this bundle.
	 *
	 * @return the messages.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array itself, not a copy, so callers must not modify it;
		// ListResourceBundle builds its lookup table from it on first use.
		return contents_;
	}
	
	private static final Object contents_[][] = 
	{
		{TEXT_ADD_BUTTON, "הוספה"},
		{TEXT_REMOVE_BUTTON, "סילוק"},
		{TEXT_OK_BUTTON, "אישור"},
		{TEXT_CANCEL_BUTTON, "ביטול"},
		{FDA_TITLE_ADD_BUTTON, "הוספת פריט"},
		{FDA_TITLE_REMOVE_BUTTON, "סילוק פריט"},
		{FDA_TITLE_IMAGE_UP, "עבור למעלה"},
		{FDA_TITLE_IMAGE_DOWN, "עבור למטה"},
		{FDA_TEXT_ADD_BUTTON, "מזיז את הפריט שנבחר לרשימה האחרת."},
		{FDA_TEXT_REMOVE_BUTTON, "מזיז את הפריט שנבחר לרשימה האחרת."},
		{FDA_TEXT_IMAGE_UP, "מזיז את הפריט שנבחר רמה אחת למעלה ברשימה."},
		{FDA_TEXT_IMAGE_DOWN, "מזיז את הפריט שנבחר רמה אחת למטה ברשימה."},
		{ALT_TAG_IMAGE_UP, "למעלה"},
		{ALT_TAG_IMAGE_DOWN, "למטה"},
		{"",""},
	};

}
