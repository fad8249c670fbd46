/*
 * Provides the Norwegian texts for the dual-list widget's buttons, move images and their alternate
 * text through the JDK ListResourceBundle mechanism. Callers fetch a value by passing one of the
 * key constants below to getString, and the bundle resolves it against the contents_ table
 * returned by getContents. Adding a key therefore needs both a constant and a matching row here.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
*  no for no locale
*
*/
public class WclDualListResources_no extends ListResourceBundle {

   /**
    * Same base name as the other variants; getBundle reaches this class for Norwegian locales by
    * appending the _no suffix to it.
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

   public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";	
   public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
   public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";		
   public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";		
   
   /**
    * FDA_TITLE keys sit beside the FDA_TEXT keys below, one of each for the add, remove, up and
    * down controls.
    */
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
    * ListResourceBundle requires this override; the returned array is read rather than mutated by
    * the base class.
    */
   public Object[][] getContents()
   {
      return contents_;
   }

   private static final Object contents_[][] =
   {
   	{ TEXT_ADD_BUTTON, "Legg til"},
   	{ TEXT_REMOVE_BUTTON, "Fjern"},
   	{ TEXT_OK_BUTTON, "OK" },
   	{ TEXT_CANCEL_BUTTON, "Avbryt"},
   	{ FDA_TITLE_ADD_BUTTON, "Legg til element"},
   	{ FDA_TITLE_REMOVE_BUTTON, "Fjern element"},
   	{ FDA_TITLE_IMAGE_UP, "Flytt opp"},
   	{ FDA_TITLE_IMAGE_DOWN, "Flytt ned"},
   	{ FDA_TEXT_ADD_BUTTON, "Flytter det valgte elementet til den andre listen."},
   	{ FDA_TEXT_REMOVE_BUTTON, "Flytter det valgte elementet til den andre listen."},
   	{ FDA_TEXT_IMAGE_UP, "Flytter det valgte elementet ett niv\u00E5 opp i listen."},
   	{ FDA_TEXT_IMAGE_DOWN, "Flytter det valgte elementet ett niv\u00E5 ned i listen."},
   	{ ALT_TAG_IMAGE_UP, "Opp"},
   	{ ALT_TAG_IMAGE_DOWN, "Ned"},
   	{ "", "" }
   };
}
