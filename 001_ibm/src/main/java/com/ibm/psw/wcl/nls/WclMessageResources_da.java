/*
 * Supplies Danish texts for a fixed set of message keys through the standard ListResourceBundle
 * lookup. The public string constants are the keys that callers pass to getString, and each is
 * also the first element of a pair in the static contents_ table. getContents hands that table to
 * the base class. The table is built once when the class loads and is shared by every instance.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The _da suffix makes ResourceBundle.getBundle choose this class for Danish locales when it is
 * asked for the base name held in BUNDLENAME.
 */
public class WclMessageResources_da extends ListResourceBundle
{
   /**
    * Class constant
    */
   private static final String COPYRIGHT = "Licensed Materials-Property of IBM\n"
         
                       + "IBM Presentation Services (Web)\n"                        
                       + "(C)Copyright IBM Corp 2000,2003\n"
                       + "All rights reserved\n"
                       + "US Govt Users Restricted Rights-Use,"
                       + "duplication,or disclosure restricted by GSA ADP Schedule Contract"
                       + " w/IBM Corp";
   
   /**
    * Class constant
    */
   public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";

   /**
    * Bundle name
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

   /**
    * Each key constant's value equals its own name, so a lookup with the constant or with the
    * literal string finds the same entry. A key that is missing from contents_ makes getString
    * throw MissingResourceException.
    */
   public static final String ERROR_MSG="ERROR_MSG";
   public static final String WARNING_MSG="WARNING_MSG";
   public static final String INFO_MSG="INFO_MSG";
   public static final String UNKN_MSG="UNKN_MSG";
   /**
    * The five validation texts carry numbered placeholders from {0} to {2}, and each begins with
    * an FWP message id ending in E.
    */
   public static final String VALIDATION_NULL="VALIDATION_NULL";
   public static final String VALIDATION_RANGE="VALIDATION_RANGE";
   public static final String VALIDATION_SIZE="VALIDATION_SIZE";
   public static final String VALIDATION_REQUIRED="VALIDATION_REQUIRED";
   public static final String VALIDATION_CLASS="VALIDATION_CLASS";
   public static final String CLOSE_TEXT = "CLOSE_TEXT";
   public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
   public static final String INFO_ALT_TEXT  = "INFO_ALT_TEXT";
   public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
   public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";
   
   /**
    * These keys map to Danish names for value types; for example, CLASS_INT maps to Heltal.
    */
   public static final String CLASS_STRING = "CLASS_STRING";
   public static final String CLASS_NUMBER = "CLASS_NUMBER";	
   public static final String CLASS_INT = "CLASS_INT";	
   public static final String CLASS_DOUBLE= "CLASS_DOUBLE";

   /**
    * CLOSE_TEXT in contents_ holds the same text as FDA_TITLE_CLOSE_MSG.
    */
   public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
   public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";
   

   /* (non-Javadoc)
    * @see java.util.ListResourceBundle#getContents()
    */
   public Object[][] getContents()
   {
      // Returns the shared array itself rather than a copy. ListResourceBundle reads it once to
      // build its lookup map, so changing entries afterwards does not change the lookups.
      return contents_;
   }

   /** 
    * Array of constant value Key-Value pairs.
    */
   private static final Object[][] contents_ = {
             {ERROR_MSG,
              "Fejl"},
             { WARNING_MSG,
               "Advarsel"},
             {INFO_MSG,
              "Orienterende"},
             {UNKN_MSG,
              "Ukendt"},
             { VALIDATION_NULL,
               "FWP0001E V\u00E6rdi i feltet {0} m\u00E5 ikke v\u00E6re tom eller en NULL-v\u00E6rdi."},
             {VALIDATION_RANGE, 
               "FWP0002E V\u00E6rdi i feltet {0} skal v\u00E6re i intervallet mellem {1} og {2}."},
             {VALIDATION_SIZE, 
               "FWP0003E V\u00E6rdi i feltet {0} skal have en l\u00E6ngde mellem {1} og {2}."},
             {VALIDATION_REQUIRED, 
               "FWP0004E Den p\u00E5kr\u00E6vede felt {0} m\u00E5 ikke v\u00E6re tomt eller indeholde en NULL-v\u00E6rdi." },
             {VALIDATION_CLASS, 
              "FWP0005E V\u00E6rdi i feltet {0} skal v\u00E6re af klassetypen {1}."},
	     {FDA_TITLE_CLOSE_MSG,
               "Luk meddelelse"},
             {FDA_TEXT_CLOSE_MSG,
               "Klik p\u00E5 denne link for at fjerne de viste meddelelser. Det \u00F8vrige indhold flyttes op p\u00E5 sk\u00E6rmen. "
              +"Du mister ingen data i dette sk\u00E6rmbillede."},

   {CLOSE_TEXT,                 "Luk meddelelse"},
   {ERROR_ALT_TEXT,             "Billede af fejlmeddelelse"},
             {INFO_ALT_TEXT,              "Billede af orienterende meddelelse"},
             {WARNING_ALT_TEXT,           "Billede af advarselsmeddelelse"},
             {UNKNOWN_ALT_TEXT,           "Billede af ukendt meddelelse"},
             {CLASS_STRING,               "Streng"},
             {CLASS_NUMBER,               "Tal"},
             {CLASS_INT,                  "Heltal"},
             {CLASS_DOUBLE,               "Dobbelt"}

   };
}
