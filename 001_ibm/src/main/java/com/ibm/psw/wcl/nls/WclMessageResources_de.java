/*
 * Supplies German message texts as a ListResourceBundle. These are severity labels, validation
 * messages, a close-message link with its help text, alt texts for message images, and display
 * names for value types. getContents returns the fixed contents_ table, which ResourceBundle reads
 * to answer lookups by the key constants declared here. BUNDLENAME and CLASS_NAME name the base
 * bundle that getBundle resolves to this class for a German locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_de extends ListResourceBundle
{ 
	/**
	 * Only a constant string. It is not a pair in contents_, so no lookup returns it.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2005\nAll " + "rights reserved\nUS Govt Users Restricted Rights-Use," + "duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	/**
	 * Returns the shared table itself. Every pair must keep a non-null String key and a non-null
	 * text, or building ResourceBundle's lookup fails.
	 */
	public Object[][] getContents()
    {
        return contents_;
    }
    
	/**
	 * Both constants hold the same base name without the locale suffix.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources" ;
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources" ; 
    
    /**
     * One label per severity: error, warning, information, and unknown for anything else.
     */
    public static final String ERROR_MSG = "ERROR_MSG";
    public static final String WARNING_MSG = "WARNING_MSG";
    public static final String INFO_MSG = "INFO_MSG";
    public static final String UNKN_MSG = "UNKN_MSG";

    // Validation strings
    public static final String VALIDATION_NULL = "VALIDATION_NULL";
    public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
    public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
    public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
    public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
	
    /**
     * One alt text per severity image, matching the four severity labels above.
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
     * Each validation text starts with its own code, and the codes rise in the order the keys are
     * declared. Table order does not affect lookup, and a key listed twice would keep only its
     * later text.
     */
    private static final Object[][] contents_ = 
    {   
        { ERROR_MSG , "Fehler" },
        { WARNING_MSG , "Warnung" },
        { INFO_MSG , "Information" },
        { UNKN_MSG , "Unbekannt" },
        
	// Messages for Validation rules
        { VALIDATION_NULL, "FWP0001E Wert in Feld {0} darf nicht leer sein oder darf keinen Nullwert haben."},
        { VALIDATION_RANGE, "FWP0002E Wert in Feld {0} muss im Bereich von {1} bis {2} liegen."},
        { VALIDATION_SIZE, "FWP0003E Wert in Feld {0} muss eine L\u00e4nge von {1} bis {2} haben."},
	{ VALIDATION_REQUIRED, "FWP0004E Erforderliches Feld {0} darf nicht leer sein oder darf keinen Nullwert haben."},
	{ VALIDATION_CLASS, "FWP0005E Wert in Feld {0} muss den Klassentyp {1}"+" haben." },

	    // Field-level help for "close message" link
       { FDA_TITLE_CLOSE_MSG, "Nachricht schlie\u00dfen" }, 
       { FDA_TEXT_CLOSE_MSG, "Klicken Sie auf diesen Link, um die angezeigte Nachricht zu entfernen."+" Die Anzeige wird aktualisiert und zeigt den anderen Inhalt an."+" Es gehen keine in dieser Anzeige eingegebenen Daten verloren." }, 
       
	   // Text and ALT Text for Link to close message
       { CLOSE_TEXT, "Nachricht schlie\u00dfen" }, 
       { ERROR_ALT_TEXT, "Fehlernachrichtenimage" }, 
       { INFO_ALT_TEXT, "Informationsnachrichtenimage" }, 
       { WARNING_ALT_TEXT, "Warnungsimage" }, 
       { UNKNOWN_ALT_TEXT, "Image f\u00fcr unbekannte Nachricht" }, 

       // Display names for classes
       { CLASS_STRING, "Zeichenfolge" }, 
       { CLASS_NUMBER, "Zahl" }, 
       { CLASS_INT, "Ganze Zahl" }, 
       { CLASS_DOUBLE, "Verdoppeln" },
    
    };
}
