/*
 * Provides the Finnish texts for the date chooser through the standard ListResourceBundle lookup,
 * where each row pairs a key constant with either a String or a String array. A key missing here
 * falls back to the parent bundle chain that ResourceBundle.getBundle builds from the base name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_fi extends ListResourceBundle {

public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

public static final String TEXT_OK_BUTTON= "TEXT_OK_BUTTON";
public static final String TEXT_CANCEL_BUTTON= "TEXT_CANCEL_BUTTON";
public static final String TEXT_MONTH_NAMES= "TEXT_MONTH_NAMES";
public static final String TEXT_DAY_NAMES_ABBR= "TEXT_DAY_NAMES_ABBR";
public static final String FDA_TITLE_VIEW_CALENDAR= "FDA_TITLE_VIEW_CALENDAR";
public static final String FDA_TEXT_VIEW_CALENDAR= "FDA_TEXT_VIEW_CALENDAR";
public static final String ALT_TAG_VIEW_CALENDAR= "ALT_TAG_VIEW_CALENDAR";
public static final String ALT_TAG_CLOSE= "ALT_TAG_CLOSE";
public static final String ALT_TAG_NEXT_MONTH= "ALT_TAG_NEXT_MONTH";
public static final String ALT_TAG_PREVIOUS_MONTH= "ALT_TAG_PREVIOUS_MONTH";

public Object[][] getContents() {
  return contents_;
}

/**
 * The month array has twelve entries, with January at index 0. The weekday array has seven
 * entries, Sunday first, in the same order as the other locales. Callers can therefore index both
 * arrays by zero-based position.
 */
private static final Object[][] contents_ = {
  {TEXT_OK_BUTTON,"OK"},
  {TEXT_CANCEL_BUTTON,"Peruuta "},
  {TEXT_MONTH_NAMES,new String[]{"tammikuu","helmikuu","maaliskuu","huhtikuu","toukokuu","kesäkuu","heinäkuu","elokuu","syyskuu","lokakuu","marraskuu","joulukuu"}},
  {TEXT_DAY_NAMES_ABBR,new String[]{"su","ma","ti","ke","to","pe","la"}},
  {FDA_TITLE_VIEW_CALENDAR,"Kalenterikuvake"},
  {FDA_TEXT_VIEW_CALENDAR,"Voit tarkastella kalenteria ja valita päivämäärän napsauttamalla tätä kuvaketta. "},
  {ALT_TAG_VIEW_CALENDAR,"Näytä kalenteri"},
  {ALT_TAG_CLOSE,"Sulje"},
  {ALT_TAG_NEXT_MONTH,"Seuraava kuukausi "},
  {ALT_TAG_PREVIOUS_MONTH,"Edellinen kuukausi "},
  {"",""},
};

}
