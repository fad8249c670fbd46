/*
 * Holds Brazilian Portuguese strings for shared controls: OK, Apply and Cancel help, pop-up menu
 * alt text, status markers, the editable combo box, a notebook go button, a separator and a
 * bubble-help frame title. Callers should look entries up through the key constants. Some of those
 * constants hold values that differ from their names, so retyping a constant's name as a key can
 * miss.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_pt_BR extends ListResourceBundle
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Sample Corp\nPS for the Web\n(C)Copyright Sample Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Corp";
  /**
   * BUNDLENAME and CLASS_NAME hold the same base name; either can be passed to
   * ResourceBundle.getBundle, which adds _pt_BR for this locale.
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
   * The lookup key is this constant's value, not its name: "EDITABLE_COMBOBOX" followed by a
   * space. The table row below uses that exact string. Looking up "FDA_TITLE_EDITABLE_COMBOBOX"
   * instead finds nothing here.
   */
  public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
  public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
  public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
  /**
   * This value ends in a space, and the matching table row does too. ResourceBundle compares keys
   * exactly, so both must change together.
   */
  public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
  public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
  /**
   * The key is "ALT_TEXT_SEPARATOR" plus three trailing spaces, repeated exactly in the table.
   * Changing one side only would send lookups to parent bundles and end in
   * MissingResourceException if they also lack it.
   */
  public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
  public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

  public Object[][] getContents()
  {
    return contents_;
  }

  /**
   * Rows may appear in any order, since ListResourceBundle turns them into a map, but each key
   * string must equal its constant character for character. Some values, such as "error", are not
   * translated and are returned as written.
   */
  private static final Object[][] contents_ = { { "FDA_TITLE_OK_BUTTON", "Botão OK" }, { "FDA_TEXT_OK_BUTTON", "Clique neste botão para digitar e salvar os dados, e fechar a janela." }, { "FDA_TITLE_APPLY_BUTTON", "Botão Aplicar" }, { "FDA_TEXT_APPLY_BUTTON", "Clique neste botão para salvar os dados sem fechar a janela. Clicar nesse botão não limpa os campos." }, { "FDA_TITLE_CANCEL_BUTTON", "Botão Cancelar" }, { "FDA_TEXT_CANCEL_BUTTON", "Clique neste botão para sair da janela sem digitar ou salvar os dados." }, { "FDA_TITLE_VIEW_MENU", "Visualizar Menu Pop-up" }, { "FDA_TEXT_VIEW_MENU", "Clique neste ícone para visualizar e iniciar ações em um item." }, { "ALT_TAG_POPUP_MENU", "Visualizar menu pop-up" }, { "ALT_TAG_POPUP_MENU_SUBMENU", "submenu" }, { "ALT_TAG_POPUP_MENU_NO_ACTIONS", "Nenhuma ação disponível" }, { "ALT_TAG_ERROR_STATUS", "error" }, { "ALT_TAG_REQUIRED_STATUS", "necessários" }, { "EDITABLE_COMBOBOX ", "Lista de Itens" }, { "FDA_TEXT_EDITABLE_COMBOBOX", "Selecione um item na lista. É possível incluir um item nessa lista selecionando a última opção na lista drop-down." }, { "FDA_TITLE_EDITABLE_TEXTENTRY", "Campo de Entrada" }, { "FDA_TEXT_EDITABLE_TEXTENTRY ", "Digite o novo item que deseja incluir na lista drop-down." }, { "TEXT_NOTEBOOK_GO_BUTTON", "Ir" }, { "ALT_TEXT_SEPARATOR   ", "separador" }, { "TEXT_BH_CONTENTFRAME_TITLE", "conteúdo de ajuda em bolha" } };
}
