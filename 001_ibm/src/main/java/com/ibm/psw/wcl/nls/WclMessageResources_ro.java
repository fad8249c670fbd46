package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This is the WclMessageResources class extending the ListResourceBundle that contains the message text
 * and corresponding tags.
 */
public class WclMessageResources_ro extends ListResourceBundle
{
   private static final String COPYRIGHT = "Licensed Materials-Property of IBM\nIBM Presentation Services (Web)\n(C)Copyright IBM Corp 2000,2003\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

   /**
    * Holds the family base name without the _ro suffix, the same as BUNDLENAME.
    * ResourceBundle.getBundle takes this name with a locale, picks this class for ro, and falls
    * back to the base bundle for any key not found here.
    */
   public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";

   /**
    *  The bundle name of this resource bundle.
    */
   public static final String  BUNDLENAME  = "com.ibm.psw.wcl.nls.WclMessageResources";
   /**
    * Each key's value equals its constant name and has to match the keys of the base bundle and
    * the other locale classes. A key spelled differently here is never found in this class, so
    * lookup falls back to a parent bundle.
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
    * CLOSE_TEXT and FDA_TITLE_CLOSE_MSG both read "Închidere mesaj" here. They are still separate
    * keys.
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
     {WclMessageResources_ro.ERROR_MSG, "Eroare"},
     {WclMessageResources_ro.WARNING_MSG, "Avertisment"},
     {WclMessageResources_ro.INFO_MSG, "Informativ"},
     {WclMessageResources_ro.UNKN_MSG, "Necunoscut"},
     // "The value for field {0} can not be empty or NULL."
     {VALIDATION_NULL, "FWP0001E Valoarea din c\u00e2mpul {0} nu poate s\u0103 fie goal\u0103 sau s\u0103 aib\u0103 o valoare nul\u0103."},
     // "The value for field {0} has to be ranged between {1} and {2}."
     {VALIDATION_RANGE, "FWP0002E Valoarea din c\u00e2mpul {0} trebuie s\u0103 fie \u00eentre intervalul {1} \u015fi {2}."},
     // "The value for field {0} has to be of length between {1} and {2}."
     {VALIDATION_SIZE, "FWP0003E Valoarea din c\u00e2mpul {0} trebuie s\u0103 aib\u0103 o lungime \u00eentre {1} \u015fi {2}."},
     // "The required field {0} can not be empty or NULL."
     {VALIDATION_REQUIRED, "FWP0004E C\u00e2mpul necesar {0} nu poate s\u0103 fie gol sau s\u0103 aib\u0103 o valoare nul\u0103."},
     // "The value for field {0} has to be of class type {1}."
     {VALIDATION_CLASS, "FWP0005E Valoarea din c\u00e2mpul {0} trebuie s\u0103 de tipul clasei {1}."},
     {WclMessageResources_ro.FDA_TITLE_CLOSE_MSG, "\u00cenchidere mesaj"},
     {WclMessageResources_ro.FDA_TEXT_CLOSE_MSG, "Face\u0163i clic pe aceast\u0103 leg\u0103tur\u0103 pentru a \u00eenchide mesajele afi\u015fate. Ecranul se re\u00eemprosp\u0103teaz\u0103 pentru a muta sus cel\u0103lalt con\u0163inut al s\u0103u. Nu pierde\u0163i nici o dat\u0103 introdus\u0103 \u00een acest ecran."},
     {WclMessageResources_ro.CLOSE_TEXT, "\u00cenchidere mesaj"},
     {WclMessageResources_ro.ERROR_ALT_TEXT, "Imagine mesaj de eroare"},
     {WclMessageResources_ro.INFO_ALT_TEXT, "Imagine mesaj informativ"},
     {WclMessageResources_ro.WARNING_ALT_TEXT, "Imagine mesaj de avertizare"},
     {WclMessageResources_ro.UNKNOWN_ALT_TEXT, "Imagine mesaj necunoscut"},
     {WclMessageResources_ro.CLASS_STRING, "\u015eir"},
     {WclMessageResources_ro.CLASS_NUMBER, "Num\u0103r"},
     {WclMessageResources_ro.CLASS_INT, "\u00centreg"},
     {WclMessageResources_ro.CLASS_DOUBLE, "Dubl\u0103 precizie"},
   };

}
