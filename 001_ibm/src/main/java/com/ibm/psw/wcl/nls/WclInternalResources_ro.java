/*
 * Supplies the Romanian text for the same keys and base bundle name used by the Portuguese bundle
 * alongside it, so either class can answer the same lookups. The public constants are the keys,
 * and contents_ pairs each with its translation. ListResourceBundle calls getContents to build its
 * key map the first time a message is requested. A caller loads the bundle named by BUNDLENAME
 * with a locale whose language is ro, then fetches messages by key.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_ro extends ListResourceBundle {

   private static final String copyright = "Licensed Materials-Property of Acme Widgets\n" +
      "Acme Presentation Services (Web)\n" +
      "(C)Copyright Acme Widgets Corp 2000,2003\n" +
      "All rights reserved\n" +
      "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Widgets Corp";

   /**
    * Base name without the _ro suffix. ResourceBundle.getBundle appends the locale's language to
    * this name to find this class, then follows the usual fallback chain when no match exists.
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";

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
    * The key string is not the constant's name and has a trailing space. Since matching is exact,
    * callers must use this constant rather than a literal.
    */
   public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";

   public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";

   public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";

   /**
    * The trailing space is part of the key, so a literal without it finds nothing and getString
    * throws MissingResourceException.
    */
   public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

   public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";

   public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";

   public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";


   /**
    * Gives back the shared static array. The base class turns its rows into a key map once, on
    * first lookup, and that lookup throws NullPointerException if any key or value is null.
    */
   public Object[][] getContents() {
      return contents_;
   }

   /**
    * Rows list each key constant with its Romanian text. The escapes produce characters such as
    * the comma-below letters at compile time.
    */
   private static final Object[][] contents_ = {
{FDA_TITLE_OK_BUTTON,"Butonul OK"},
{FDA_TEXT_OK_BUTTON,"Face\u0163i clic pe acest buton pentru a introduce \u015fi salva datele \u015fi a \u00eenchide fereastra."},
{FDA_TITLE_APPLY_BUTTON,"Butonul Aplicare"},
{FDA_TEXT_APPLY_BUTTON,"Face\u0163i clic pe acest buton pentru a salva date f\u0103r\u0103 a \u00eenchide fereastra.  Ap\u0103sarea acestui buton nu cur\u0103\u0163\u0103 c\u00e2mpurile."},
{FDA_TITLE_CANCEL_BUTTON,"Butonul Anulare"},
{FDA_TEXT_CANCEL_BUTTON,"Face\u0163i clic pe acest buton pentru a ie\u015fi din fereastra f\u0103r\u0103 a introduce sau salva date."},
{FDA_TITLE_VIEW_MENU,"Vizualizare meniu pop-up"},
{FDA_TEXT_VIEW_MENU,"Face\u0163i clic pe aceast\u0103 icoan\u0103 pentru a vedea \u015fi porni ac\u0163iuni asupra unui element."},
{ALT_TAG_POPUP_MENU,"Vizualizare meniu pop-up"},
{ALT_TAG_POPUP_MENU_SUBMENU,"submeniu"},
{ALT_TAG_POPUP_MENU_NO_ACTIONS,"Nu sunt ac\u0163iuni disponibile"},
{ALT_TAG_ERROR_STATUS,"eroare"},
{ALT_TAG_REQUIRED_STATUS,"necesar"},
{FDA_TITLE_EDITABLE_COMBOBOX,"List\u0103 de elemente"},
{FDA_TEXT_EDITABLE_COMBOBOX,"Selecta\u0163i un element din list\u0103. Pute\u0163i ad\u0103uga un element \u00een aceast\u0103 list\u0103 select\u00e2nd ultima op\u0163iune din lista derulant\u0103."},
{FDA_TITLE_EDITABLE_TEXTENTRY,"C\u00e2mp de intrare"},
{FDA_TEXT_EDITABLE_TEXTENTRY,"Tasta\u0163i noul element pe care vre\u0163i s\u0103-l ad\u0103uga\u0163i \u00een lista derulant\u0103."},
{TEXT_NOTEBOOK_GO_BUTTON,"Start"},
{ALT_TEXT_SEPARATOR,"separator"},
{TEXT_BH_CONTENTFRAME_TITLE,"con\u0163inut ajutor balon"}
   };

}
