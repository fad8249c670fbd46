package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This is the WclMessageResources class extending the ListResourceBundle that contains the message text
 * and corresponding tags.
 */
public class WclMessageResources_sv extends ListResourceBundle
{
   private static final String COPYRIGHT = "Licensed Materials-Property of IBM\nIBM Presentation Services (Web)\n(C)Copyright IBM Corp 2000,2003\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

   /**
    * Holds the family base name without the _sv suffix, the same as BUNDLENAME.
    * ResourceBundle.getBundle takes this name with a locale, picks this class for sv, and falls
    * back to the base bundle for keys not found here.
    */
   public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";

   /**
    *  The bundle name of this resource bundle.
    */
   public static final String  BUNDLENAME  = "com.ibm.psw.wcl.nls.WclMessageResources";
   /**
    * Each key's value equals its constant name and has to match the keys of the base bundle and
    * the other locale classes. A key spelled differently here is never found, so lookup falls back
    * to a parent bundle.
    */
   public static final String ERROR_MSG = "ERROR_MSG";
   public static final String WARNING_MSG = "WARNING_MSG";
   public static final String INFO_MSG = "INFO_MSG";
   public static final String UNKN_MSG = "UNKN_MSG";
  // "The value for field {0} can not be empty or NULL."
   public static final String VALIDATION_NULL = "VALIDATION_NULL";
  // "The value for field {0} has to be ranged between {1} and {2}."
   public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
  // "The value for field {0} has to be of length between {1} and {2}."
   public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
  // "The required field {0} can not be empty or NULL."
   public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
  // "The value for field {0} has to be of class {1}."
   public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
   /**
    * CLOSE_TEXT and FDA_TITLE_CLOSE_MSG both read "Stäng meddelande" but stay separate keys.
    */
   public static final String CLOSE_TEXT = "CLOSE_TEXT";
   public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
   public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
   public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
   public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";
   public static final String CLASS_STRING = "CLASS_STRING";
   public static final String CLASS_NUMBER = "CLASS_NUMBER";
   public static final String CLASS_INT = "CLASS_INT";
   public static final String CLASS_DOUBLE = "CLASS_DOUBLE";
   public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
   public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

   /**
    * Return an object to contain all of the contents.
    */
   public Object[][] getContents()
   {
      return contents_;
   }

   /* Associated messages for the keys in this resource bundle.
    */
   static private final Object[][] contents_ =
   {
     {WclMessageResources_sv.ERROR_MSG, "Fel"},
     {WclMessageResources_sv.WARNING_MSG, "Varning"},
     {WclMessageResources_sv.INFO_MSG, "Information"},
     {WclMessageResources_sv.UNKN_MSG, "Okänd"},
     // "The value for field {0} can not be empty or NULL."
     {VALIDATION_NULL, "FWP0001E Värdet i fältet {0} får inte vara tomt eller NULL. "},
     // "The value for field {0} has to be ranged between {1} and {2}."
     {VALIDATION_RANGE, "FWP0002E Värdet i fältet {0} måste vara {1} till {2}."},
     // "The value for field {0} has to be of length between {1} and {2}."
     {VALIDATION_SIZE, "FWP0003E Värdet i fältet {0} måste bestå av {1} till {2} tecken."},
     // "The required field {0} can not be empty or NULL."
     {VALIDATION_REQUIRED, "FWP0004E Det obligatoriska fältet {0} får inte vara tomt eller ha ett NULL-värde. "},
     // "The value for field {0} has to be of class type {1}."
     {VALIDATION_CLASS, "FWP0005E Värdet i fältet {0} måste ha klassen {1}."},
     {WclMessageResources_sv.FDA_TITLE_CLOSE_MSG, "Stäng meddelande"},
     {WclMessageResources_sv.FDA_TEXT_CLOSE_MSG, "Klicka på den här länken om du vill stänga meddelanderutan. Skärmen uppdateras. Alla uppgifter du har fyllt i finns kvar. "},
     {WclMessageResources_sv.CLOSE_TEXT, "Stäng meddelande"},
     {WclMessageResources_sv.ERROR_ALT_TEXT, "Bild för felmeddelande"},
     {WclMessageResources_sv.INFO_ALT_TEXT, "Bild för informationsmeddelande"},
     {WclMessageResources_sv.WARNING_ALT_TEXT, "Bild för varningsmeddelande"},
     {WclMessageResources_sv.UNKNOWN_ALT_TEXT, "Bild för okänt meddelande"},
     {WclMessageResources_sv.CLASS_STRING, "Sträng"},
     {WclMessageResources_sv.CLASS_NUMBER, "Tal"},
     {WclMessageResources_sv.CLASS_INT, "Heltal"},
     {WclMessageResources_sv.CLASS_DOUBLE, "Dubbel"},
   };

}
