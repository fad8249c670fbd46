/*
 * Dutch titles, help text and alt tags for shared widgets, served by ListResourceBundle from
 * contents_. They cover the dialog buttons, pop-up menu, status markers, editable combo box,
 * notebook Go button, separator and bubble-help frame. Most key constants equal their own names,
 * but a few carry extra characters, so lookups must use the constants themselves.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

  public class WclInternalResources_nl extends ListResourceBundle {

    /**
     * Private text kept as a class constant; it is not in contents_, so it is never a bundle key.
     */
    private static final String COPYRIGHT =
    "Licensed Materials-Property of Acme\n" +
    "PS for the Web\n" +
    "(C)Copyright Acme Corp 2000,2005\n" +
    "All rights reserved\n"+
    "US Govt Users Restricted Rights-"+
    "Use,duplication,or disclosure restricted " +
    "by GSA ADP Schedule Contract w/Acme Corp";

  
    /**
     * Base name for ResourceBundle.getBundle; CLASS_NAME holds the same string, so either works as
     * the base name.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";

    public static final String CLASS_NAME="com.ibm.psw.wcl.nls.WclInternalResources";
    
   // DO NOT LOCALIZE THESE
   
   public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
   public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
   
   public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
   public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
   
   public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
   public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";

  
  
   public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
   public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
   
   
   public static final String ALT_TAG_POPUP_MENU                = "ALT_TAG_POPUP_MENU";
   public static final String ALT_TAG_POPUP_MENU_SUBMENU         = "ALT_TAG_POPUP_MENU_SUBMENU";
   public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS         = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
   

   public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
   public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";
     

   /**
    * The key string differs from the constant's name and ends with a space, so a lookup must use
    * this constant; the name typed as a literal would miss.
    */
   public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
   public static final String FDA_TEXT_EDITABLE_COMBOBOX= "FDA_TEXT_EDITABLE_COMBOBOX";
   public static final String FDA_TITLE_EDITABLE_TEXTENTRY= "FDA_TITLE_EDITABLE_TEXTENTRY";
   /**
    * The key ends with a trailing space; lookups match only through this constant.
    */
   public static final String FDA_TEXT_EDITABLE_TEXTENTRY= "FDA_TEXT_EDITABLE_TEXTENTRY ";
   
    public static final String TEXT_NOTEBOOK_GO_BUTTON    = "TEXT_NOTEBOOK_GO_BUTTON";
   
   /**
    * The key includes three trailing spaces, so only this exact constant matches its entry.
    */
   public static final String ALT_TEXT_SEPARATOR="ALT_TEXT_SEPARATOR   ";

   public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

   
   
  // Contents
  public Object[][] getContents() {
    // Returns contents_ itself; the base class reads it on the first lookup and builds its map.
    return contents_;
  }
    
  /**
   * A key not found here is looked up in the parent chain that getBundle sets up, such as a base
   * WclInternalResources bundle if one exists, before MissingResourceException is thrown.
   */
  private static final Object[][] contents_ = new Object[][] {

   // LOCALIZE THESE
   {FDA_TITLE_OK_BUTTON, "Knop OK"},
   {FDA_TEXT_OK_BUTTON, "Klik op deze knop om de gegevens in te voeren en op te slaan, en het venster te sluiten."},
   {FDA_TITLE_APPLY_BUTTON , "Knop Toepassen"},
   {FDA_TEXT_APPLY_BUTTON, "Klik op deze knop om gegevens op te slaan zonder het venster te sluiten. Als u op deze knop klikt, worden de velden niet leeggemaakt. "},
   {FDA_TITLE_CANCEL_BUTTON , "Knop Annuleren"},
   {FDA_TEXT_CANCEL_BUTTON, "Klik op deze knop om het venster af te sluiten zonder de gegevens in te voeren of op te slaan."},
   {FDA_TITLE_VIEW_MENU, "Voorgrondmenu afbeelden"},
   {FDA_TEXT_VIEW_MENU, "Klik op dit pictogram om acties voor een item af te beelden en te starten."},
   {ALT_TAG_POPUP_MENU, "Voorgrondmenu afbeelden"},
   {ALT_TAG_POPUP_MENU_SUBMENU, "submenu"},
   {ALT_TAG_POPUP_MENU_NO_ACTIONS, "Geen acties beschikbaar"},
   {ALT_TAG_ERROR_STATUS, "fout"},
   {ALT_TAG_REQUIRED_STATUS, "vereist"},
  {FDA_TITLE_EDITABLE_COMBOBOX, "Lijst van items"},
  {FDA_TEXT_EDITABLE_COMBOBOX, "Selecteer een item in de lijst. U kunt een item aan deze lijst toevoegen door de laatste optie van de vervolgkeuzelijst te selecteren. "},
  {FDA_TITLE_EDITABLE_TEXTENTRY, "Invoerveld"},
  {FDA_TEXT_EDITABLE_TEXTENTRY, "Typ het nieuwe item dat u wilt toevoegen aan de vervolgkeuzelijst."},
  {TEXT_NOTEBOOK_GO_BUTTON, "Go"},
  {ALT_TEXT_SEPARATOR, "scheiding"},
  {TEXT_BH_CONTENTFRAME_TITLE, "inhoud Help in tekstballon"},
};
     
}
