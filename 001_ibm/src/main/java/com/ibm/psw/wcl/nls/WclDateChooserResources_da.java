/*
 * Supplies the Danish strings for a date-chooser widget as a ListResourceBundle. getContents hands
 * the static key/value table to the ResourceBundle base class, which then looks values up by the
 * String keys declared below. The _da suffix lets ResourceBundle.getBundle pick this class for a
 * Danish locale under the base name held in BUNDLENAME.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_da extends ListResourceBundle {

/**
 * Base name shared by every locale variant; the locale suffix is not part of it.
 */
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

/**
 * Returns the shared static table itself, not a copy; ListResourceBundle reads it once, on the
 * first lookup, into its own map.
 */
public Object[][] getContents() {
  return contents_;
}

private static final Object[][] contents_ = {
  {TEXT_OK_BUTTON,"OK"},
  {TEXT_CANCEL_BUTTON,"Annullér"},
  {TEXT_MONTH_NAMES,new String[]{"Januar","Februar","Marts","April","Maj","Juni","Juli","August","September","Oktober","November","December"}},
  {TEXT_DAY_NAMES_ABBR,new String[]{"Søn","Man","Tir","Ons","Tor","Fre","Lør"}},
  {FDA_TITLE_VIEW_CALENDAR,"Kalenderikon"},
  {FDA_TEXT_VIEW_CALENDAR,"Klik på denne ikon for at få vist en kalender, hvor du kan vælge en dato."},
  {ALT_TAG_VIEW_CALENDAR,"Vis kalender"},
  {ALT_TAG_CLOSE,"Luk"},
  {ALT_TAG_NEXT_MONTH,"Næste måned"},
  {ALT_TAG_PREVIOUS_MONTH,"Forrige måned"},
  {"",""},
};

}
