/*
 * Supplies Brazilian Portuguese text for a date chooser as a key-to-value table that
 * java.util.ResourceBundle searches by key. Most values are plain strings, but the month and
 * weekday names are String arrays. Read those with getStringArray or getObject, because getString
 * casts to String and throws ClassCastException on them.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_pt_BR extends ListResourceBundle
{
  /**
   * Base name to pass to ResourceBundle.getBundle. For a pt_BR locale the loader adds the _pt_BR
   * suffix and finds this class, and a key missing here is looked up in the parent bundles of that
   * base name.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";
  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
  public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
  public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";
  public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";
  public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
  public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
  public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
  public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";

  public Object[][] getContents()
  {
    return contents_;
  }

  /**
   * Month names run from January at index 0 to December at 11. Day abbreviations run from Sunday
   * at 0 to Saturday at 6. Lookups match keys exactly, and values keep their trailing spaces, so
   * "Ter " comes back with its space.
   */
  private static final Object[][] contents_ = { { "TEXT_OK_BUTTON", "OK" }, { "TEXT_CANCEL_BUTTON", "Cancelar " }, { "TEXT_MONTH_NAMES", new String[] { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" } }, { "TEXT_DAY_NAMES_ABBR", new String[] { "Dom", "Seg", "Ter ", "Qua ", "Qui ", "Sex ", "Sáb" } }, { "FDA_TITLE_VIEW_CALENDAR", "Ícone de Calendário" }, { "FDA_TEXT_VIEW_CALENDAR", "Clique neste ícone para visualizar o calendário e selecionar uma data." }, { "ALT_TAG_VIEW_CALENDAR", "Visualizar Calendário" }, { "ALT_TAG_CLOSE", "Fechar" }, { "ALT_TAG_NEXT_MONTH", "Próximo Mês" }, { "ALT_TAG_PREVIOUS_MONTH", "Mês Anterior" }, { "", "" } };
}
