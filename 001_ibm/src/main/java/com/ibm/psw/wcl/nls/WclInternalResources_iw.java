/*
 * Provides Hebrew help and alt text for shared widget parts: OK, Apply and Cancel buttons, a view
 * menu and popup menus, error and required markers, an editable combo box and its text entry, a
 * notebook Go button, a separator and a help-bubble content frame. Callers pass the public key
 * constants to a bundle lookup, and getContents exposes contents_, whose rows pair those keys with
 * text. Keys are matched exactly as written, so callers should reference the constants rather than
 * retype the strings.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_iw extends ListResourceBundle {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Sample Vendor\n" +
		"PS for the Web\n" +
		"(C)Copyright Sample Vendor 2000,2005\n" +
		"All rights reserved\n" +
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";
		
	/** The resource bundle name for this class. */
	public static final String BUNDLENAME =	"com.ibm.psw.wcl.nls.WclInternalResources";
	/**
	 * Carries the same text as BUNDLENAME, so either can be passed as the base name when loading
	 * this family of bundles.
	 */
	public static final String CLASS_NAME =	"com.ibm.psw.wcl.nls.WclInternalResources";
	
	/**
	 * An FDA_TITLE_ key gives a short heading and its matching FDA_TEXT_ key a longer explanatory
	 * sentence, as the rows in contents_ show.
	 */
	public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
	public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
	public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
	public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
	public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
	public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";
	public static final String FDA_TITLE_VIEW_MENU  = "FDA_TITLE_VIEW_MENU";
	public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
	/**
	 * The ALT_TAG_ and ALT_TEXT_ keys hold short alt text for images such as menu icons and status
	 * markers.
	 */
	public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";
	public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
	public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
	public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
	public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
	public static final String TEXT_NOTEBOOK_GO_BUTTON ="TEXT_NOTEBOOK_GO_BUTTON";
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
	public static final String TEXT_BH_CONTENTFRAME_TITLE =	"TEXT_BH_CONTENTFRAME_TITLE";
	
	/**
	 * Returns the contents of this bundle.
	 *
	 * @return the messages.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself rather than a copy; ListResourceBundle reads it once to
		// fill its lookup map, so callers must not change it.
		return contents_;
	}
	
	/**
	 * Rows may be listed in any order because lookup is by key. A null key or value makes
	 * ListResourceBundle throw a NullPointerException when it loads the table.
	 */
	private static final Object contents_[][] = 
	{
			{FDA_TITLE_OK_BUTTON,	"לחצן 'אישור'"},
			{FDA_TEXT_OK_BUTTON,	"לחצו על לחצן זה כדי להזין את הנתונים, לשמור אותם ולסגור את החלון. "},
			{FDA_TITLE_APPLY_BUTTON,	"לחצן 'החלה'"},
			{FDA_TEXT_APPLY_BUTTON,	"לחצו על לחצן זה כדי לשמור נתונים מבלי לסגור את החלון.  לחיצה על לחצן זה לא מנקה את השדות."},
			{FDA_TITLE_CANCEL_BUTTON,	"לחצן 'ביטול'"},
			{FDA_TEXT_CANCEL_BUTTON,	"לחצו על לחצן זה כדי לצאת מהחלון ללא הזנת או שמירת הנתונים."},
			{FDA_TITLE_VIEW_MENU,	"הצגת תפריט צץ"},
			{FDA_TEXT_VIEW_MENU,	"לחצו על איקון זה כדי להציג פריט ולבצע פעולות עליו."},
			{ALT_TAG_POPUP_MENU,	"הצגת תפריט צץ"},
			{ALT_TAG_POPUP_MENU_SUBMENU,	"תת-תפריט"},
			{ALT_TAG_POPUP_MENU_NO_ACTIONS,	"אין פעולות זמינות"},
			{ALT_TAG_ERROR_STATUS,	"שגיאה"},
			{ALT_TAG_REQUIRED_STATUS,	"נדרש"},
			{FDA_TITLE_EDITABLE_COMBOBOX,	"רשימת פריטים"},
			{FDA_TEXT_EDITABLE_COMBOBOX,	"בחרו פריט מהרשימה. באפשרותכם להוסיף פריט לרשימה זו באמצעות בחירת האפשרות האחרונה ברשימה הנפתחת."},
			{FDA_TITLE_EDITABLE_TEXTENTRY,	"שדה רשומה"},
			{FDA_TEXT_EDITABLE_TEXTENTRY,	"הקלידו את הפריט החדש שברצונכם להוסיף לרשימה הנפתחת."},
			{TEXT_NOTEBOOK_GO_BUTTON,	"קדימה"},
			{ALT_TEXT_SEPARATOR,	"מפריד"},		
			{TEXT_BH_CONTENTFRAME_TITLE,	"תוכן בועת עזרה"},
		
		};
	
}
