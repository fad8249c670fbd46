/*
 * Gives Brazilian Portuguese text for a skin chooser: the combo box label and help, the preview
 * label, and display names for three skins, served by key through ResourceBundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_pt_BR extends ListResourceBundle
{
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
  public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
  public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
  public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
  public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
  public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
  public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
  public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

  public Object[][] getContents()
  {
    return contents_;
  }

  /**
   * Each skin name key maps to the label shown in the combo box list, for example "Padrão" for the
   * base skin. Adding a skin needs both a new key constant and a row here.
   */
  private static final Object[][] contents_ = { { "TEXT_COMBOBOX_LABEL", "Selecionar Tema" }, { "TEXT_PREVIEW_LABEL", "Visualização do Tema" }, { "FDA_TITLE_COMBOBOX", "Temas" }, { "FDA_TEXT_COMBOBOX", "Selecione o nome de um tema na lista drop-down para visualizá-lo." }, { "TEXT_BASE_SKIN_NAME", "Padrão" }, { "TEXT_TUNGSTEN_SKIN_NAME", "Azul Corporativo" }, { "TEXT_SAGE_SKIN_NAME", "Verde Corporativo" }, { "", "" } };
}
