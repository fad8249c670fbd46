/*
 * Supplies the Portuguese text for a fixed set of interface labels, alt tags and help messages
 * through the standard ListResourceBundle lookup. Each public constant is a lookup key, and
 * contents_ pairs each key with its translated string. getContents hands that table to the base
 * class, which builds its key map from it on the first lookup. Callers load the bundle named by
 * BUNDLENAME for a Portuguese locale, then ask it for one of these keys.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_pt extends ListResourceBundle {

   private static final String copyright = "Licensed Materials-Property of Acme Widgets\n" +
      "Acme Presentation Services (Web)\n" +
      "(C)Copyright Acme Widgets Corp 2000,2003\n" +
      "All rights reserved\n" +
      "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Widgets Corp";

   /**
    * Base name with no language suffix: ResourceBundle.getBundle with this name and a locale whose
    * language is pt resolves to this class.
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
    * The key text is not the constant's name and ends in a space, and lookups match key strings
    * exactly, so callers must pass the constant rather than retyping the name.
    */
   public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";

   public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";

   public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";

   public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

   public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";

   /**
    * The key ends in three spaces, which are part of the key.
    */
   public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";

   public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";


   /**
    * Returns the static table itself. ListResourceBundle reads it to fill its key map, and a null
    * key or value in it would make that first lookup throw NullPointerException.
    */
   public Object[][] getContents() {
      return contents_;
   }

   /**
    * Each row is a key constant and its Portuguese text. The compiler turns the backslash-u
    * escapes into the accented characters, so the source file stays plain ASCII.
    */
   private static final Object[][] contents_ = {
{FDA_TITLE_OK_BUTTON,"Bot\u00e3o OK"},
{FDA_TEXT_OK_BUTTON,"Fa\u00e7a clique neste bot\u00e3o para introduzir e guardar os dados e feche a janela."},
{FDA_TITLE_APPLY_BUTTON,"Bot\u00e3o Aplicar"},
{FDA_TEXT_APPLY_BUTTON,"Fa\u00e7a clique neste bot\u00e3o para guardar os dados sem fechar a janela. Fazer clique neste bot\u00e3o n\u00e3o limpa os campos."},
{FDA_TITLE_CANCEL_BUTTON,"Bot\u00e3o Cancelar"},
{FDA_TEXT_CANCEL_BUTTON,"Fa\u00e7a clique neste bot\u00e3o para sair da janela sem introduzir ou guardar os dados."},
{FDA_TITLE_VIEW_MENU,"Ver menu emergente"},
{FDA_TEXT_VIEW_MENU,"Fa\u00e7a clique neste \u00edcone para visualizar e iniciar ac\u00e7\u00f5es num item."},
{ALT_TAG_POPUP_MENU,"Ver menu emergente"},
{ALT_TAG_POPUP_MENU_SUBMENU,"submenu"},
{ALT_TAG_POPUP_MENU_NO_ACTIONS,"N\u00e3o est\u00e3o dispon\u00edveis nenhumas ac\u00e7\u00f5es"},
{ALT_TAG_ERROR_STATUS,"erro"},
{ALT_TAG_REQUIRED_STATUS,"necess\u00e1rio"},
{FDA_TITLE_EDITABLE_COMBOBOX,"Lista de Itens"},
{FDA_TEXT_EDITABLE_COMBOBOX,"Seleccione um item da lista. Pode adicionar um item a esta lista seleccionando a \u00faltima ac\u00e7\u00e3o na lista de selec\u00e7\u00e3o."},
{FDA_TITLE_EDITABLE_TEXTENTRY,"Campo de entrada"},
{FDA_TEXT_EDITABLE_TEXTENTRY,"Introduza o item novo que pretende adicionar \u00e0 lista de selec\u00e7\u00e3o."},
{TEXT_NOTEBOOK_GO_BUTTON,"Ir"},
{ALT_TEXT_SEPARATOR,"separador"},
{TEXT_BH_CONTENTFRAME_TITLE,"\u00cdndice de ajuda (bubble)"}
   };

}
