/*
 * Supplies Swedish display text for shared UI pieces such as OK, Apply and Cancel buttons, a popup
 * menu, an editable combo box and help bubbles. It does this as a key-to-string table. Each public
 * constant is a lookup key. getContents hands the pairs to ListResourceBundle, which resolves
 * getString calls for a Swedish locale against them.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
  * Resource bundle class.
  */

public class WclInternalResources_sv extends ListResourceBundle{

private final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nExample Presentation Services (Web)\n(C)Copyright Example Vendor Corp 2000,2003\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor Corp";
/**
 * Base name without the language suffix; ResourceBundle.getBundle with this name and a Swedish
 * locale resolves to this class, falling back to other bundles for keys missing here.
 */
public final static String BUNDLENAME="com.ibm.psw.wcl.nls.WclInternalResources";
public final static String CLASS_NAME="com.ibm.psw.wcl.nls.WclInternalResources";
/**
 * Each constant's value, not its name, is the actual lookup key, so callers should pass the
 * constant rather than retyping the text.
 */
public final static String FDA_TITLE_OK_BUTTON ="FDA_TITLE_OK_BUTTON";
public final static String FDA_TEXT_OK_BUTTON ="FDA_TEXT_OK_BUTTON";
public final static String FDA_TITLE_APPLY_BUTTON ="FDA_TITLE_APPLY_BUTTON";
public final static String FDA_TEXT_APPLY_BUTTON ="FDA_TEXT_APPLY_BUTTON";
public final static String FDA_TITLE_CANCEL_BUTTON ="FDA_TITLE_CANCEL_BUTTON";
public final static String FDA_TEXT_CANCEL_BUTTON ="FDA_TEXT_CANCEL_BUTTON";
public final static String FDA_TITLE_VIEW_MENU ="FDA_TITLE_VIEW_MENU";
public final static String FDA_TEXT_VIEW_MENU ="FDA_TEXT_VIEW_MENU";
public final static String ALT_TAG_POPUP_MENU ="ALT_TAG_POPUP_MENU";
public final static String ALT_TAG_POPUP_MENU_SUBMENU ="ALT_TAG_POPUP_MENU_SUBMENU";
public final static String ALT_TAG_POPUP_MENU_NO_ACTIONS ="ALT_TAG_POPUP_MENU_NO_ACTIONS";
public final static String ALT_TAG_ERROR_STATUS ="ALT_TAG_ERROR_STATUS";
public final static String ALT_TAG_REQUIRED_STATUS ="ALT_TAG_REQUIRED_STATUS";
/**
 * The key string here differs from the constant name and ends with a space, so a lookup of
 * "FDA_TITLE_EDITABLE_COMBOBOX" as a literal finds nothing; only this exact value matches.
 */
public final static String FDA_TITLE_EDITABLE_COMBOBOX ="EDITABLE_COMBOBOX ";
public final static String FDA_TEXT_EDITABLE_COMBOBOX ="FDA_TEXT_EDITABLE_COMBOBOX";
public final static String FDA_TITLE_EDITABLE_TEXTENTRY ="FDA_TITLE_EDITABLE_TEXTENTRY";
public final static String FDA_TEXT_EDITABLE_TEXTENTRY ="FDA_TEXT_EDITABLE_TEXTENTRY ";
public final static String TEXT_NOTEBOOK_GO_BUTTON ="TEXT_NOTEBOOK_GO_BUTTON";
/**
 * The key includes three trailing spaces, and lookups must match them exactly.
 */
public final static String ALT_TEXT_SEPARATOR ="ALT_TEXT_SEPARATOR   ";
public final static String TEXT_BH_CONTENTFRAME_TITLE ="TEXT_BH_CONTENTFRAME_TITLE";

/**
 * Returns the shared static array itself, so every instance reads the same table.
 */
public Object[][] getContents() {
 return contents_;
}
/**
 * Keys must stay unique, since ListResourceBundle loads these pairs into a map and a later
 * duplicate replaces an earlier one. A null key or value makes loading fail. Trailing spaces in
 * values, such as "OK ", are returned unchanged.
 */
private static final Object[][] contents_ = {
			{FDA_TITLE_OK_BUTTON,
			"OK "},
		{FDA_TEXT_OK_BUTTON,
			"Klicka p\u00e5 den h\u00e4r knappen om du vill spara data och st\u00e4nga f\u00f6nstret. "},
			{FDA_TITLE_APPLY_BUTTON,  			"Verkst\u00e4ll"},
			{FDA_TEXT_APPLY_BUTTON,
			"Klicka p\u00e5 den h\u00e4r knappen om du vill spara data utan att st\u00e4nga f\u00f6nstret. F\u00e4lten rensas inte n\u00e4r du klickar p\u00e5 Verkst\u00e4ll. "},
			{FDA_TITLE_CANCEL_BUTTON,  			"Avbryt "},
			{FDA_TEXT_CANCEL_BUTTON,
			"Klicka p\u00e5 den h\u00e4r knappen om du vill st\u00e4nga f\u00f6nstret utan att spara data."},
			{FDA_TITLE_VIEW_MENU,  			"Visa snabbmeny"},
			{FDA_TEXT_VIEW_MENU,
			"Klicka p\u00e5 den h\u00e4r knappen om du vill se och v\u00e4lja \u00e5tg\u00e4rder f\u00f6r ett objekt. "},
			{ALT_TAG_POPUP_MENU,  "Visa snabbmeny"},
			{ALT_TAG_POPUP_MENU_SUBMENU,  "undermeny"},
			{ALT_TAG_POPUP_MENU_NO_ACTIONS,  "Det finns inga \u00e5tg\u00e4rder"},
			{ALT_TAG_ERROR_STATUS,  "fel"},
			{ALT_TAG_REQUIRED_STATUS,  "kr\u00e4vs"},
			{FDA_TITLE_EDITABLE_COMBOBOX,  "Objekt"},
			{FDA_TEXT_EDITABLE_COMBOBOX,  "V\u00e4lj ett objekt i listan. Du kan l\u00e4gga till ett objekt i listan genom att v\u00e4lja det sista alternativet i listrutan. "},
			{FDA_TITLE_EDITABLE_TEXTENTRY,  "Textf\u00e4lt"},
			{FDA_TEXT_EDITABLE_TEXTENTRY,  "Skriv namnet p\u00e5 det objekt du vill l\u00e4gga till i listrutan. "},
			{TEXT_NOTEBOOK_GO_BUTTON,  "G\u00e5"},
			{ALT_TEXT_SEPARATOR,  "avgr\u00e4nsare"},
			{TEXT_BH_CONTENTFRAME_TITLE,  "Hj\u00e4lpbubblor"}
};
}
