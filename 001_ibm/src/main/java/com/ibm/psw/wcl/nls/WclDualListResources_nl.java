/*
 * Supplies the Dutch strings for a dual-list widget as a standard ListResourceBundle. The JDK
 * calls getContents to get the static key/value table and then answers getString lookups for the
 * public key constants declared here. The constants and the table rows must stay in step, because
 * a key with no row makes getString throw MissingResourceException.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
*  nl for nl locale
*
*/
public class WclDualListResources_nl extends ListResourceBundle {

   /**
    * Base name shared by the locale variants; ResourceBundle.getBundle with this name and a Dutch
    * locale finds this class through its _nl suffix.
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

   /**
    * Each key constant holds its own name as its value, so a lookup matches a row only when the
    * row's first element is the identical string.
    */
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
    * Returns the shared static array rather than a copy; ListResourceBundle builds its lookup map
    * from it on first use.
    */
   public Object[][] getContents()
   {
      return contents_;
   }

   /**
    * Rows are {key, translated text}, and the translated texts are what the widget displays, so a
    * key repeated in two rows leaves only one of them reachable.
    */
   private static final Object contents_[][] =
   {
   	{ TEXT_ADD_BUTTON, "Toevoegen"},
   	{ TEXT_REMOVE_BUTTON, "Verwijderen "},
   	{ TEXT_OK_BUTTON, "OK" },
   	{ TEXT_CANCEL_BUTTON, "Annuleren"},
   	{ FDA_TITLE_ADD_BUTTON, "Item toevoegen"},
   	{ FDA_TITLE_REMOVE_BUTTON, "Item verwijderen"},
   	{ FDA_TITLE_IMAGE_UP, "Omhoog"},
   	{ FDA_TITLE_IMAGE_DOWN, "Omlaag"},
   	{ FDA_TEXT_ADD_BUTTON, "Verplaatst het geselecteerde item naar de andere lijst."},
   	{ FDA_TEXT_REMOVE_BUTTON, "Verplaatst het geselecteerde item naar de andere lijst."},
   	{ FDA_TEXT_IMAGE_UP, "Verplaatst het geselecteerde item een niveau hoger in de lijst."},
   	{ FDA_TEXT_IMAGE_DOWN, "Verplaatst het geselecteerde item een niveau lager in de lijst."},
   	{ ALT_TAG_IMAGE_UP, "Omhoog"},
   	{ ALT_TAG_IMAGE_DOWN, "Omlaag"},
   	{ "", "" }
   };
}
