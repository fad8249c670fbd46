/*
 * Supplies the Danish texts for a set of internal UI resource keys as a Java ListResourceBundle.
 * Each public constant is a lookup key, and the two-column table pairs each key with its Danish
 * label, help text or alt text for buttons, pop-up menus, editable combo boxes and status icons.
 * The standard ResourceBundle machinery reads the table through getContents and answers getString
 * calls by key.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_da extends ListResourceBundle {

  private final static String COPYRIGHT = "Licensed Materials-Property of IBM\nIBM Presentation Services (Web)\n(C)Copyright IBM Corp 2000,2003\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Base name without the locale suffix, so ResourceBundle.getBundle with this name and a Danish
   * locale resolves to this class.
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
   * The key is exactly this string, which differs from the constant's name and ends in a space;
   * callers should look it up through the constant rather than a typed literal.
   */
  public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
  public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
  public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
  /**
   * The trailing space is part of the key, so a lookup without it finds no entry here.
   */
  public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
  public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
  public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
  public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";


  /**
   * Each row is a key and its Danish text; a key missing from this table falls back to the parent
   * bundle.
   */
  private static final Object[][] contents_ = { 

    { FDA_TITLE_OK_BUTTON, "Knappen OK" },

    { FDA_TEXT_OK_BUTTON, "Klik på denne knap for at sende og gemme data og lukke vinduet." }, 
    { FDA_TITLE_APPLY_BUTTON, "Knappen Aktivér" },
    { FDA_TEXT_APPLY_BUTTON, "Klik på denne knap for at gemme data uden at lukke vinduet. Felterne ryddes ikke, når du klikker på knappen." }, 
    { FDA_TITLE_CANCEL_BUTTON, "Knappen Annullér" },
    { FDA_TEXT_CANCEL_BUTTON, "Klik på denne knap for at lukke vinduet uden at sende og gemme data." },
    { FDA_TITLE_VIEW_MENU, "Vis pop op-menu" },
    { FDA_TEXT_VIEW_MENU, "Klik på denne ikon for at vise og udføre funktioner for et element." }, 
    { ALT_TAG_POPUP_MENU, "Vis pop op-menu" },
    { ALT_TAG_POPUP_MENU_SUBMENU, "undermenu" },
    { ALT_TAG_POPUP_MENU_NO_ACTIONS, "Ingen funktioner tilgængelige" }, 
    { ALT_TAG_ERROR_STATUS, "fejl" },
    { ALT_TAG_REQUIRED_STATUS, "påkrævet" }, 

    {FDA_TITLE_EDITABLE_COMBOBOX, "Elementoversigt"},
    {FDA_TEXT_EDITABLE_COMBOBOX, "Vælg et element i oversigten. Du kan føje et element til oversigten ved at vælge den sidste funktion i oversigten."},    
    {FDA_TITLE_EDITABLE_TEXTENTRY, "Indtastningsfelt"},
    {FDA_TEXT_EDITABLE_TEXTENTRY, "Indtast det nye element, du vil føje til oversigten."},
    {TEXT_NOTEBOOK_GO_BUTTON, "Udfør"},   
    {ALT_TEXT_SEPARATOR, "skilletegn"},     
    {TEXT_BH_CONTENTFRAME_TITLE, "indhold af hjælpeboble"},    

  };//end object

  /**
   * Returns the shared table itself, not a copy; ListResourceBundle reads it to build its key map
   * on the first lookup.
   */
  public Object[][] getContents() {
    return contents_;
  }

}
