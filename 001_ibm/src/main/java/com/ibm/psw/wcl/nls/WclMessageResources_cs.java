package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Czech variant of the message bundle: severity labels, validation message patterns, icon alt
 * texts and class type names, picked by getBundle for a "cs" locale.
 */
public class WclMessageResources_cs extends ListResourceBundle
{

    // class name
    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
    /**
     * Equal to CLASS_NAME. Both name the base bundle, not this _cs class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

    //----------------------------------------------------------------------------//
    //  Begin NLS text
    //----------------------------------------------------------------------------//

    /**
     * Label/Text for Errors
     */
    public static final String ERROR_MSG = "ERROR_MSG";

    /**
     * Label/Text for Warnings
     */
    public static final String WARNING_MSG = "WARNING_MSG";

    /**
     * Label/Text for Information
     */
    public static final String INFO_MSG = "INFO_MSG";

    /**
     * Label/Text for Unknown 
     */
    public static final String UNKN_MSG = "UNKN_MSG";

    //----------------------------------------------------------------------------//
    //  Begin NLS Tags
    //----------------------------------------------------------------------------//

    /**
     * FIELD NULL VALUE EXCEPTION TEXT
     */
    public static final String VALIDATION_NULL = "VALIDATION_NULL";

    /**
     * FIELD RANGE VALUE EXCEPTION TEXT
     */
    public static final String VALIDATION_RANGE = "VALIDATION_RANGE";

    /**
     * FIELD SIZE VALUE EXCEPTION TEXT
     */
    public static final String VALIDATION_SIZE = "VALIDATION_SIZE";

    /**
     * FIELD REQUIRED VALUE EXCEPTION TEXT
     */
    public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";

    /**
     * FIELD CLASS VALUE EXCEPTION TEXT
     */
    public static final String VALIDATION_CLASS = "VALIDATION_CLASS";

    /**
     * Message box close text
     */
    public static final String CLOSE_TEXT = "CLOSE_TEXT";

    /**
     * Alt text for error icon
     */
    public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";

    /**
     * Alt text for info icon
     */
    public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";

    /**
     * Alt text for warning icon
     */
    public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";

    /**
     * Alt text for unknown icon
     */
    public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";

    /**
     * Messages for classes
     */
    public static final String CLASS_STRING = "CLASS_STRING";
    public static final String CLASS_NUMBER = "CLASS_NUMBER";
    public static final String CLASS_INT = "CLASS_INT";
    public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

    /**
     * Accessibility tags
     */
    public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";

    public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

    //----------------------------------------------------------------------------//
    //  End NLS Text and Tags 
    //----------------------------------------------------------------------------//

    private static final Object[][] contents_ = {
        {ERROR_MSG, "Chyba"} , {WARNING_MSG, "Upozornění"} , {INFO_MSG, "Informativní"} ,
        {UNKN_MSG, "Neznámý"} , {VALIDATION_NULL, "FWP0001E Hodnota pole {0} nesmí být prázdná nebo mít hodnotu 'null'."} ,
        {VALIDATION_RANGE, "FWP0002E Hodnota pole {0} musí být v rozmezí {1} a {2}."} ,
        {VALIDATION_SIZE, "FWP0003E Hodnota pole {0} musí mít délku od {1} do {2}."} ,
        {VALIDATION_REQUIRED, "FWP0004E Požadované pole {0} nesmí být prázdné nebo mít hodnotu typu 'null'."} ,
        {VALIDATION_CLASS, "FWP0005E Hodnota pole {0} musí být typu třídy {1}."} , {FDA_TITLE_CLOSE_MSG, "Zavřít zprávu"} ,
        {FDA_TEXT_CLOSE_MSG, "Klepněte na tento odkaz, abyste odložili zobrazenou zprávu. Obrazovka se obnoví a přemístí se nahoru k dalšímu obsahu. Neztratíte žádná data zadaná v této obrazovce."} ,
        {CLOSE_TEXT, "Zavřít zprávu"} , {ERROR_ALT_TEXT, "Obraz chybové zprávy"} ,
        {INFO_ALT_TEXT, "Obraz informativní zprávy"} , {WARNING_ALT_TEXT, "Obraz varovné zprávy"} ,
        {UNKNOWN_ALT_TEXT, "Obraz neznámé zprávy"} , {CLASS_STRING, "Řetězec"} , {CLASS_NUMBER, "Číslo"} ,
        {CLASS_INT, "Celé číslo"} , {CLASS_DOUBLE, "Dvojitý"}
    };

    /**
     * The VALIDATION_ texts are patterns with numbered slots, where {0} takes the first argument.
     * For VALIDATION_RANGE with ("age", 1, 10) the text reads "... pole age musí být v rozmezí 1 a
     * 10." If a pattern goes through MessageFormat, a single quote starts a quoted run, so 'null'
     * prints as null, and a literal quote needs two quotes.
     */
    public Object[][] getContents()
    {
        return contents_;
    }
}
