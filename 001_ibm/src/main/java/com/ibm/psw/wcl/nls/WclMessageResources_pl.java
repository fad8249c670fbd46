/*
 * Polish text for the message component, looked up by key through Java's ResourceBundle. Each
 * public constant below is a key, its value equal to its own name; contents_ pairs each key with
 * its Polish string, and getContents hands that table to ListResourceBundle, which builds its
 * lookup map from it on first use.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class contains all of the text and FDA strings used in clients of the WclMessage
 * (or in WebSphere rendering of this component).
 */
public class WclMessageResources_pl extends ListResourceBundle {
	/**
	 * Not a key and not listed in contents_, so no lookup can return it.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Company\nPS for the Web\n(C)Copyright Example Company 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Company";
   
	/** The name of this WebSphere NLS Resource Bundle. */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	/** The name of this WebSphere NLS Resource Bundle. */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	
	/**
	 * Labels for the four message severities; UNKN_MSG covers a severity that is none of the other
	 * three.
	 */
	public final static String  ERROR_MSG="ERROR_MSG";
	public final static String  WARNING_MSG="WARNING_MSG";
	public final static String  INFO_MSG="INFO_MSG";
	public final static String  UNKN_MSG="UNKN_MSG";
	
	/**
	 * Validation texts carry numbered placeholders: {0} is the field name, and RANGE and SIZE add
	 * {1} and {2} as the lower and upper bound, so callers must supply values in that order.
	 */
	public final static String VALIDATION_NULL="VALIDATION_NULL";
	public final static String VALIDATION_RANGE="VALIDATION_RANGE";
	public final static String VALIDATION_SIZE="VALIDATION_SIZE";
	public final static String VALIDATION_REQUIRED="VALIDATION_REQUIRED";
	public final static String VALIDATION_CLASS="VALIDATION_CLASS";
	
    public final static String  CLOSE_TEXT="CLOSE_TEXT";
    
    /**
     * Alt text for the image shown beside each severity, one per severity label above.
     */
    public final static String  ERROR_ALT_TEXT="ERROR_ALT_TEXT";
    public final static String  INFO_ALT_TEXT="INFO_ALT_TEXT";
    public final static String  WARNING_ALT_TEXT="WARNING_ALT_TEXT";
    public final static String  UNKNOWN_ALT_TEXT="UNKNOWN_ALT_TEXT";
    
    // labels for validation messages that specify formatting
    public final static String  CLASS_STRING="CLASS_STRING";
    public final static String  CLASS_NUMBER="CLASS_NUMBER";
    public final static String  CLASS_INT="CLASS_INT";
    public final static String  CLASS_DOUBLE="CLASS_DOUBLE";
    
    public final static String FDA_TITLE_CLOSE_MSG="FDA_TITLE_CLOSE_MSG";
    public final static String FDA_TEXT_CLOSE_MSG="FDA_TEXT_CLOSE_MSG";

	/**
	 * Each row is a key followed by its Polish value; neither may be null, because
	 * ListResourceBundle rejects nulls when it loads the table.
	 */
	private final static Object[][] contents_ = new Object[][] {

		{ ERROR_MSG, "B\u0142\u0105d"},
		{ WARNING_MSG, "Ostrze\u017cenie"},
		{ INFO_MSG, "Informacyjne"},
		{ UNKN_MSG, "Nieznany"},
		
		{ VALIDATION_NULL, "FWP0001E Warto\u015b\u0107 w polu {0} nie mo\u017ce by\u0107 pusta ani r\u00f3wna NULL."},
		{ VALIDATION_RANGE, "FWP0002E Warto\u015b\u0107 w polu {0} musi nale\u017ce\u0107 do przedzia\u0142u od {1} do {2}."},
		{ VALIDATION_SIZE, "FWP0003E Warto\u015b\u0107 w polu {0} musi mie\u0107 d\u0142ugo\u015b\u0107 od {1} do {2}."},
		{ VALIDATION_REQUIRED, "FWP0004E Pole wymagane {0} nie mo\u017ce by\u0107 puste ani mie\u0107 warto\u015bci NULL."},
		{ VALIDATION_CLASS, "FWP0005E Pole {0} musi mie\u0107 warto\u015b\u0107 typu klasy {1}."},

        { FDA_TITLE_CLOSE_MSG, "Zamknij komunikat"},
        { FDA_TEXT_CLOSE_MSG, "Kliknij ten odsy\u0142acz, aby zamkn\u0105\u0107 wy\u015bwietlane komunikaty. Ekran zostanie od\u015bwie\u017cony w celu przeniesienia w g\u00f3r\u0119 pozosta\u0142ej jego zawarto\u015bci. \u017badne dane wprowadzone na tym ekranie nie zostan\u0105 utracone."},
                
            
		{ CLOSE_TEXT, "Zamknij komunikat"},
		{ ERROR_ALT_TEXT, "Obraz komunikatu o b\u0142\u0119dzie"},
		{ INFO_ALT_TEXT, "Obraz komunikatu informacyjnego"},
		{ WARNING_ALT_TEXT, "Obraz komunikatu ostrzegawczego"},
		{ UNKNOWN_ALT_TEXT, "Obraz komunikatu nieznanego"},
		
		{ CLASS_STRING, "\u0141a\u0144cuch "},
		{ CLASS_NUMBER, "Liczba"},
		{ CLASS_INT, "Liczba ca\u0142kowita"},
		{ CLASS_DOUBLE, "Liczba zmiennopozycyjna podw\u00f3jnej precyzji"}

	  };
   
	/**
	 * Returns the array of key-value mappings that make up this resource bundle.  
	 * 
	 * @return the resource bundle contents
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, so any change made through it affects every
		// later lookup.
		return contents_;
       }
}
