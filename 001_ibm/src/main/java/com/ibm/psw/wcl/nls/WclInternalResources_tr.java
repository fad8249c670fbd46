/*
 * Supplies Turkish strings shared by several widgets, such as dialog button descriptions, popup
 * menu alt text and field status words, through a ListResourceBundle. The public constants are the
 * lookup keys, contents_ pairs each with its translation, and getContents passes that table to
 * ResourceBundle. ResourceBundle.getBundle reaches the table from BUNDLENAME plus the _tr suffix.
 * Callers should look entries up through the constants rather than typing key names, because
 * several key strings differ from their field names.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_tr extends ListResourceBundle {
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n"
			+ "PS for the Web\n"
			+ "(C)Copyright Example Corp 2000,2005\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";

	/**
	 * Holds the same string as BUNDLENAME.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";

	public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";

	public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";

	public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";

	public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";

	public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";

	public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";

	public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";

	public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";

	public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";

	public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";

	public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";

	public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";

	public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";

	/**
	 * The key string is "EDITABLE_COMBOBOX " with a trailing space and without the FDA_TITLE_
	 * prefix. A lookup that uses the field's name as a literal would therefore not find this
	 * entry.
	 */
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";

	public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";

	public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";

	/**
	 * The key ends in a space, so only this constant or that exact string matches the entry.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

	public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";

	/**
	 * The key carries three trailing spaces, so a trimmed lookup string would not match.
	 */
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";

	public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

	
	
	/**
	 * Returns the static table itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Each pair must have a non-null key and value, because ListResourceBundle rejects nulls while
	 * building its lookup map. Keys missing here fall through to the parent bundle that getBundle
	 * links in. Unlike some sibling bundles, the table holds no empty-key entry.
	 */
	private static final Object[][] contents_ = {
	     { FDA_TITLE_OK_BUTTON           ,   "Tamam Düğmesi"},
			  { FDA_TEXT_OK_BUTTON          , "Verileri girmek ve kaydetmek için bu düğmeyi tıklatın ve pencereyi kapatın." },
			  { FDA_TITLE_APPLY_BUTTON      , "Uygula Düğmesi" },
			  {   FDA_TEXT_APPLY_BUTTON       , "Pencereyi kapatmadan verileri kaydetmek için bu düğmeyi tıklatın. Bu düğme tıklatıldığında alanlar temizlenmez. " },
			  {   FDA_TITLE_CANCEL_BUTTON        ,  "İptal Düğmesi" },
			  {   FDA_TEXT_CANCEL_BUTTON         ,  "Verileri girmeden ya da kaydetmeden pencereden çıkmak için bu düğmeyi tıklatın."},
			  {   FDA_TITLE_VIEW_MENU            ,  "Açılır Menüyü Görüntüle"},
			  {   FDA_TEXT_VIEW_MENU             ,  "Bir öğeye ilişkin işlemleri görüntülemek ve başlatmak için bu simgeyi tıklatın."  } ,
			  {   ALT_TAG_POPUP_MENU             ,  "Açılır menüyü görüntüle" } ,
			  {   ALT_TAG_POPUP_MENU_SUBMENU     ,  "alt menü" } ,
			  {   ALT_TAG_POPUP_MENU_NO_ACTIONS  ,  "Kullanılabilir işlem yok" },
			  {   ALT_TAG_ERROR_STATUS           ,  "hata" } ,
			  {   ALT_TAG_REQUIRED_STATUS        ,  "zorunlu"} ,
			  {   FDA_TITLE_EDITABLE_COMBOBOX    ,  "Öğe Listesi" } ,
			  {   FDA_TEXT_EDITABLE_COMBOBOX     ,  "Listeden bir öğe seçin. Aşağı açılır listede son seçeneği belirleyerek bu listeye bir öğe ekleyebilirsiniz." } ,
			  {   FDA_TITLE_EDITABLE_TEXTENTRY   ,  "Girdi Alanı" } ,
			  {   FDA_TEXT_EDITABLE_TEXTENTRY    ,  "Aşağı açılır listeye eklemek istediğiniz yeni öğeyi yazın." } ,
			  {   TEXT_NOTEBOOK_GO_BUTTON        ,  "Git" },
			  {   ALT_TEXT_SEPARATOR             ,  "ayırıcı" },
			  {   TEXT_BH_CONTENTFRAME_TITLE     ,  "balon yardım içeriği" }
		    };
}
