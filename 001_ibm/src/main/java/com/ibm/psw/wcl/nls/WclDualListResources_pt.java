/*
 * Holds the Portuguese wording for the dual-list widget as a ListResourceBundle subclass. The
 * fourteen public key constants name the entries, and getContents exposes the static contents_
 * array that the JDK turns into a lookup table the first time a string is requested. A key
 * constant without a row in that array makes getString throw MissingResourceException, so both
 * must change together.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
*  pt for pt locale
*
*/
public class WclDualListResources_pt extends ListResourceBundle {

   /**
    * getBundle with this base name and a Portuguese locale selects this class via the _pt suffix;
    * the name carries no locale suffix itself.
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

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
  
   /**
    * ALT_TAG keys carry the alternate text for the up and down images, separate from their FDA
    * title and description texts.
    */
   public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
   public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";
   
   public Object[][] getContents()
   {
      return contents_;
   }

   /**
    * Each inner array pairs a key with its translation, and the final row adds an entry whose key
    * is the empty string.
    */
   private static final Object contents_[][] =
   {
   	{ TEXT_ADD_BUTTON, "Adicionar"},
   	{ TEXT_REMOVE_BUTTON, "Remover"},
   	{ TEXT_OK_BUTTON, "OK" },
   	{ TEXT_CANCEL_BUTTON, "Cancelar"},
   	{ FDA_TITLE_ADD_BUTTON, "Adicionar item"},
   	{ FDA_TITLE_REMOVE_BUTTON, "Remover item"},
   	{ FDA_TITLE_IMAGE_UP, "Mover para cima"},
   	{ FDA_TITLE_IMAGE_DOWN, "Mover para baixo"},
   	{ FDA_TEXT_ADD_BUTTON, "Move o item seleccionado para a outra lista."},
   	{ FDA_TEXT_REMOVE_BUTTON, "Move o item seleccionado para a outra lista."},
   	{ FDA_TEXT_IMAGE_UP, "Move o item seleccionado um n\u00EDvel para cima na lista."},
   	{ FDA_TEXT_IMAGE_DOWN, "Move o item seleccionado um n\u00EDvel para baixo na lista."},
   	{ ALT_TAG_IMAGE_UP, "Para cima"},
   	{ ALT_TAG_IMAGE_DOWN, "Para baixo"},
   	{ "", "" }
   };
}
