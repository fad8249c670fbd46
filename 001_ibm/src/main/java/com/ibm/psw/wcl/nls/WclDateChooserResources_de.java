/*
 * Holds the German translations of the date-chooser texts, keyed by the same constant names as the
 * other locale classes, so a caller can switch locale without changing keys. ListResourceBundle
 * calls getContents and caches the pairs; getString returns the plain entries and getStringArray
 * returns the month and weekday arrays.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_de extends ListResourceBundle {

public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";

/**
 * Each key constant's value equals its own name, so the literal string and the constant find the
 * same entry.
 */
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

private static final Object[][] contents_ = {
  {TEXT_OK_BUTTON,"OK"},
  {TEXT_CANCEL_BUTTON,"Abbrechen"},
  {TEXT_MONTH_NAMES,new String[]{"Januar","Februar","März","April","Mai","Juni","Juli","August","September","Oktober","November","Dezember"}},
  {TEXT_DAY_NAMES_ABBR,new String[]{"So","Mo","Di","Mi","Do","Fr","Sa"}},
  {FDA_TITLE_VIEW_CALENDAR,"Kalendersymbol"},
  {FDA_TEXT_VIEW_CALENDAR,"Klicken Sie auf dieses Symbol, um den Kalender anzuzeigen und ein Datum auszuw\u00e4hlen."},
  {ALT_TAG_VIEW_CALENDAR,"Kalender anzeigen"},
  {ALT_TAG_CLOSE,"Schlie\u00dfen"},
  {ALT_TAG_NEXT_MONTH,"N\u00e4chster Monat"},
  {ALT_TAG_PREVIOUS_MONTH,"Vorheriger Monat"},
  {"",""},
};

}
