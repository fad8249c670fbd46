/*
 * Holds the Brazilian Portuguese labels, help titles, help texts and image alt text for a two-list
 * picker with add, remove, move-up and move-down controls. Callers ask for each entry by one of
 * the key constants. The table is returned from getContents, where ListResourceBundle reads it to
 * answer lookups; keys it lacks go on to the parent bundles of BUNDLENAME.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_pt_BR extends ListResourceBundle
{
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
   * Returns the static table itself, so every instance shares one array. ListResourceBundle reads
   * it on the first lookup to build its key map, and if a key appeared twice, the later row would
   * win.
   */
  public Object[][] getContents()
  {
    return contents_;
  }

  /**
   * The add and remove help texts have identical wording but separate keys, so either can be
   * reworded alone. The two title keys and the two alt-tag keys for the arrows give different
   * strings, for a heading and for an image's alt attribute.
   */
  private static final Object[][] contents_ = { { "TEXT_ADD_BUTTON", "Incluir" }, { "TEXT_REMOVE_BUTTON", "Remover" }, { "TEXT_OK_BUTTON", "OK" }, { "TEXT_CANCEL_BUTTON", "Cancelar " }, { "FDA_TITLE_ADD_BUTTON", "Incluir Item" }, { "FDA_TITLE_REMOVE_BUTTON", "Remover Item" }, { "FDA_TITLE_IMAGE_UP", "Mover para Cima" }, { "FDA_TITLE_IMAGE_DOWN", "Mover para Baixo" }, { "FDA_TEXT_ADD_BUTTON", "Move o item selecionado para a outra lista." }, { "FDA_TEXT_REMOVE_BUTTON", "Move o item selecionado para a outra lista." }, { "FDA_TEXT_IMAGE_UP", "Move o item selecionado um nível para cima na lista." }, { "FDA_TEXT_IMAGE_DOWN", "Move o item selecionado um nível para baixo na lista." }, { "ALT_TAG_IMAGE_UP", "Para Cima" }, { "ALT_TAG_IMAGE_DOWN", "Para Baixo" }, { "", "" } };
}
