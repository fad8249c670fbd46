/*
 * Supplies the German texts for shared dialog and widget parts as a ListResourceBundle whose
 * getContents returns the fixed contents_ table. These parts are button titles and help, popup
 * menu tags, status markers, an editable combo box and text entry, a separator and a help frame
 * title. Callers look texts up through ResourceBundle under the key constants declared here.
 * BUNDLENAME and CLASS_NAME both give the base name without the locale suffix, which getBundle
 * combines with a German locale to reach this class.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_de extends ListResourceBundle
{ 
  /**
   * Kept only as a constant string. It is not a pair in contents_, so no lookup ever returns it.
   */
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2005\nAll " + "rights reserved\nUS Govt Users Restricted Rights-Use," + "duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
  
  /**
   * Returns the same table on every call. ResourceBundle copies the pairs into its own lookup,
   * which throws on a null key or text.
   */
  public Object[][] getContents()
    {
    return contents_;
    }

  /**
   * Both constants hold the same base name, so either one can be passed to getBundle.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
  public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources" ;
  
  /**
   * The FDA keys come in TITLE and TEXT pairs for each control: a short heading and a longer
   * explanation.
   */
  public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
  public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
  public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
  public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
  public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
  public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";
  public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU" ;
  public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU" ;
  public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU" ;
  public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU" ;
  public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS" ;

  public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS" ;
  public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS" ;
  
  /**
   * The key string differs from the constant's name and ends in a space. A lookup therefore only
   * matches through this constant; the bare name as a literal would raise
   * MissingResourceException.
   */
  public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX " ;
  public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX" ;
  public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY" ;
  /**
   * Ends in a space, so the stored key is not the bare constant name; look it up only through this
   * constant.
   */
  public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY " ;
  
  public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON" ;
  /**
   * Ends in three spaces; the same rule applies, and only this constant matches the stored key.
   */
  public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   " ;
    
  public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE" ;

  /**
   * Long texts are split with + into several literals. These are joined at compile time into one
   * string per key, so the split points do not appear in the text.
   */
  private static final Object[][] contents_ =
  {
    {FDA_TITLE_OK_BUTTON, "Schaltfl\u00e4che 'OK'" } 
    ,
    {FDA_TEXT_OK_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um die Daten ein" + "zugeben und zu sichern und das Fenster zu schlie\u00dfen." } 
    ,
    {FDA_TITLE_APPLY_BUTTON, "Schaltfl\u00e4che 'Anwenden'" } 
    ,
    {FDA_TEXT_APPLY_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um Daten zu sichern, ohne das Fen" + "ster zu schlie\u00dfen.  Durch das Klicken auf diese Schaltfl\u00e4che " + "wird der Inhalt der Felder nicht gel\u00f6scht." } 
    ,
    {FDA_TITLE_CANCEL_BUTTON, "Schaltfl\u00e4che 'Abbrechen'" } 
    ,
    {FDA_TEXT_CANCEL_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um das Fenster zu verlassen, ohne" + " die Daten einzugeben oder zu sichern." } 
    ,
    {FDA_TITLE_VIEW_MENU, "Kontextmen\u00fc anzeigen" }, 
    {FDA_TEXT_VIEW_MENU, "Klicken Sie auf dieses Symbol, um Aktionen f\u00fcr ein Element anzuzeigen"+" und zu starten." }, 
    {ALT_TAG_POPUP_MENU, "Kontextmen\u00fc anzeigen" }, 
    {ALT_TAG_POPUP_MENU_SUBMENU, "Untermen\u00fc" }, 
    {ALT_TAG_POPUP_MENU_NO_ACTIONS, "Keine Aktionen verf\u00fcgbar" }, 

    {ALT_TAG_ERROR_STATUS, "Fehler" }, 
    {ALT_TAG_REQUIRED_STATUS, "erforderlich" },

    {FDA_TITLE_EDITABLE_COMBOBOX, "Liste der Eintr\u00e4ge" }, 
    {FDA_TEXT_EDITABLE_COMBOBOX, "W\u00e4hlen Sie einen Eintrag aus der Liste aus. Sie k\u00f6nnen dieser Liste "+"einen Eintrag hinzuf\u00fcgen, indem Sie die letzte Option in der Dropdown-Liste " +"ausw\u00e4hlen." }, 
    
    {FDA_TITLE_EDITABLE_TEXTENTRY, "Eingabefeld" }, 
    {FDA_TEXT_EDITABLE_TEXTENTRY, "Geben Sie den neuen Eintrag ein, den Sie der Dropdown-Liste hinzuf\u00fc"+"gen wollen." },
    
    {TEXT_NOTEBOOK_GO_BUTTON, "Start" }, 
    {ALT_TEXT_SEPARATOR, "Trennzeichen" }, 
    
    {TEXT_BH_CONTENTFRAME_TITLE, "Inhalt der Kontexthilfe" }, 
  };
}
