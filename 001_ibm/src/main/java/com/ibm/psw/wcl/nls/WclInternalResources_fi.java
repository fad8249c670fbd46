/*
 * Supplies Finnish display strings for the WCL interface as a ListResourceBundle. Callers look up
 * text by the public key constants declared here. The bundle reads its pairs from the static
 * contents_ table, which getContents hands back. Each key constant's value must match the first
 * element of one row in that table.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/** Class WclInternalResources_fi - Finnish strings for WCL
 *****************************************************************/
 
public class WclInternalResources_fi extends ListResourceBundle
{
   private static final String COPYRIGHT =
     "Licensed Materials-Property of IBM\n" +
     "IBM Presentation Services (Web)\n" +
     "(C)Copyright IBM Corp 2000,2003\n" +
     "All rights reserved\n" +
     "US Govt Users Restricted Rights-" +
     "Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

   /**
    * Class name of the resource bundle
    */
   public static final String BUNDLENAME  = "com.ibm.psw.wcl.nls.WclInternalResources";
   /**
    * CLASS_NAME is the same base name as BUNDLENAME. Passing either to ResourceBundle.getBundle
    * with a Finnish locale resolves to this class through the _fi suffix.
    */
   public static final String CLASS_NAME = BUNDLENAME;

   //=======================================================================
   //Resource Keys - Reference the key, NOT the actual resource
   //=======================================================================
   public static final String FDA_TITLE_OK_BUTTON   = "FDA_TITLE_OK_BUTTON";
   public static final String FDA_TEXT_OK_BUTTON    = "FDA_TEXT_OK_BUTTON";

   public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
   public static final String FDA_TEXT_APPLY_BUTTON  = "FDA_TEXT_APPLY_BUTTON";

   public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
   public static final String FDA_TEXT_CANCEL_BUTTON  = "FDA_TEXT_CANCEL_BUTTON";

   public static final String FDA_TITLE_VIEW_MENU     = "FDA_TITLE_VIEW_MENU";
   public static final String FDA_TEXT_VIEW_MENU      = "FDA_TEXT_VIEW_MENU";

   public static final String ALT_TAG_POPUP_MENU   = "ALT_TAG_POPUP_MENU";
   public static final String ALT_TAG_POPUP_MENU_SUBMENU   = "ALT_TAG_POPUP_MENU_SUBMENU";
   public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS   = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
   public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
   public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";

   /**
    * This key's value differs from the constant's name and ends in a space. A lookup therefore
    * succeeds only when the caller passes this constant, not a literal written from the name.
    */
   public static final String FDA_TITLE_EDITABLE_COMBOBOX   = "EDITABLE_COMBOBOX ";
   public static final String FDA_TEXT_EDITABLE_COMBOBOX    = "FDA_TEXT_EDITABLE_COMBOBOX";
   public static final String FDA_TITLE_EDITABLE_TEXTENTRY   = "FDA_TITLE_EDITABLE_TEXTENTRY";
   /**
    * The value carries a trailing space, so the matching row must use this constant, as it does,
    * for the keys to be equal.
    */
   public static final String FDA_TEXT_EDITABLE_TEXTENTRY    = "FDA_TEXT_EDITABLE_TEXTENTRY ";
    public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
    /**
     * The trailing spaces are part of the key. A caller that trims them would get
     * MissingResourceException instead of the separator text.
     */
    public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
    public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

   /**
    * Contructor
    */
   public WclInternalResources_fi()
   {
      // No setup is needed because ListResourceBundle builds its lookup from getContents when a
      // string is first requested.
      super();

      //do nothing
   }

   /**
    *
    * The outer object array is the list of resources.  The inner array is
    * Object[2] and has the resourceKey, and the resourceValue {"areyou", "areyou2")
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy, so every instance reads the
      // same pairs.
      return contents_;
   }

   /**
    * Each row is {key, Finnish text}, and only the second string is translated. Texts are returned
    * exactly as written, including any trailing spaces. ListResourceBundle rejects a null key or
    * value with NullPointerException.
    */
   private static final Object[][] contents_ = {
      //LOCALIZE THE TEXT (the second string)
      {FDA_TITLE_OK_BUTTON	, "OK-painike " },
      {FDA_TEXT_OK_BUTTON     	, "Napsauttamalla tätä painiketta voit syöttää ja tallentaa tiedot sekä sulkea ikkunan. " },

      {FDA_TITLE_APPLY_BUTTON	, "Käytä-painike" },
      {FDA_TEXT_APPLY_BUTTON      , "Napsauta tätä painiketta, kun haluat tallentaa tiedot sulkematta ikkunaa. Kentät eivät tyhjene, kun napsautat tätä painiketta." },

      {FDA_TITLE_CANCEL_BUTTON	, "Peruuta-painike " },
      {FDA_TEXT_CANCEL_BUTTON    , "Napsauttamalla tätä painiketta voit sulkea ikkunan tallentamatta antamiasi tietoja. " },

      {FDA_TITLE_VIEW_MENU	, "Näytä pikavalikko" },
      {FDA_TEXT_VIEW_MENU    , "Napsauta tätä kuvaketta, kun haluat tarkastella ja aloittaa objektiin liittyviä toimintoja. " },

      {ALT_TAG_POPUP_MENU    , "Näytä pikavalikko" },
      {ALT_TAG_POPUP_MENU_SUBMENU    , "alivalikko" },
      {ALT_TAG_POPUP_MENU_NO_ACTIONS    , "Ei toimintoja käytettävissä" },
      {ALT_TAG_ERROR_STATUS, "virhe"},
      {ALT_TAG_REQUIRED_STATUS, "pakollinen"},

      {FDA_TITLE_EDITABLE_COMBOBOX	, "Valintaluettelo" },
      {FDA_TEXT_EDITABLE_COMBOBOX    , "Valitse vaihtoehto luettelosta. Voit lisätä vaihtoehtoja tähän luetteloon valitsemalla avattavan luettelon viimeisen vaihtoehdon. " },
      {FDA_TITLE_EDITABLE_TEXTENTRY	, "Syöttökenttä" },
      {FDA_TEXT_EDITABLE_TEXTENTRY    , "Kirjoita tähän avattavaan luetteloon lisättävän uuden vaihtoehdon nimi." },
        {TEXT_NOTEBOOK_GO_BUTTON, "Siirry"},
        {ALT_TEXT_SEPARATOR, "erotin"},
        {TEXT_BH_CONTENTFRAME_TITLE, "kuplan ohjesisältö"}

   };

}
