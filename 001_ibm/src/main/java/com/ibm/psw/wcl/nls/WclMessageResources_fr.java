/*
 * Supplies French text for message display and field validation: severity labels, numbered
 * validation messages, close-link title and help, alt texts for message images, and names of value
 * types. The VALIDATION_* entries contain {0}, {1} and {2} placeholders for a field name and for
 * bounds or a class name. ListResourceBundle serves every entry by key through getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_fr extends ListResourceBundle // NO_UCD
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
    /**
     * CLASS_NAME and BUNDLENAME hold the same base name without _fr, which getBundle resolves to
     * this class for a French locale.
     */
    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

    /**
     * Severity labels: Erreur, Avertissement, Information and Inconnu.
     */
    public static final String ERROR_MSG = "ERROR_MSG";
    public static final String WARNING_MSG = "WARNING_MSG";
    public static final String INFO_MSG = "INFO_MSG";
    public static final String UNKN_MSG = "UNKN_MSG";

    /**
     * These values are written in MessageFormat pattern syntax. For example, VALIDATION_RANGE with
     * "Age", 1 and 99 formats to "FWP0002E La valeur de la zone Age doit être comprise entre 1 et
     * 99."
     */
    public static final String VALIDATION_NULL = "VALIDATION_NULL";
    public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
    public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
    public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
    public static final String VALIDATION_CLASS = "VALIDATION_CLASS";

    /**
     * Has the same French text as FDA_TITLE_CLOSE_MSG.
     */
    public static final String CLOSE_TEXT = "CLOSE_TEXT";

    /**
     * The alt texts name the image for each severity. The \' escapes in their values are plain
     * apostrophes in Java.
     */
    public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";

    public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
    public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
    public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";

    /**
     * Translated names of value types: chaîne, nombre, entier and double.
     */
    public static final String CLASS_STRING = "CLASS_STRING";
    public static final String CLASS_NUMBER = "CLASS_NUMBER";
    public static final String CLASS_INT = "CLASS_INT";
    public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

    /**
     * Title and help sentence for the link that dismisses displayed messages.
     */
    public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
    public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

    public Object[][] getContents() { return contents_; }

    /**
     * Entries are matched by key, not position, so their order here, which differs from the
     * declarations above, has no effect on lookup.
     */
    private static final Object[][] contents_ = { 
        { ERROR_MSG, "Erreur" },
        { WARNING_MSG, "Avertissement" },
        { INFO_MSG, "Information" },
        { UNKN_MSG, "Inconnu" },
        { VALIDATION_NULL, "FWP0001E La zone {0} ne peut pas \u00EAtre vide ou contenir une valeur nulle." },
        { VALIDATION_RANGE, "FWP0002E La valeur de la zone {0} doit \u00EAtre comprise entre {1} et {2}." },
        { VALIDATION_SIZE, "FWP0003E La valeur de la zone {0} doit avoir une longueur comprise entre {1} et {2}." },
        { VALIDATION_REQUIRED, "FWP0004E La zone obligatoire {0} ne peut pas \u00EAtre vide ou contenir une valeur nulle." },
        { VALIDATION_CLASS, "FWP0005E La valeur de la zone {0} doit correspondre au type de classe {1}." },
 
        { FDA_TITLE_CLOSE_MSG, "Fermer le message" },
        { FDA_TEXT_CLOSE_MSG, "Cliquez sur ce lien pour faire dispara\u00EEtre les messages affich\u00E9s. L\'\u00E9cran est r\u00E9g\u00E9n\u00E9r\u00E9 et affiche la suite du contenu. Toutes les donn\u00E9es entr\u00E9es dans cet \u00E9cran sont conserv\u00E9es." },
       
        { CLOSE_TEXT, "Fermer le message" },
        { ERROR_ALT_TEXT, "Image du message d\'erreur" },
        { INFO_ALT_TEXT, "Image du message d\'information" },
        { WARNING_ALT_TEXT, "Image du message d\'avertissement" },
        { UNKNOWN_ALT_TEXT, "Image du message inconnu" },

        { CLASS_STRING, "Cha\u00EEne" },
        { CLASS_NUMBER, "Nombre" },
        { CLASS_INT, "Entier" },
        { CLASS_DOUBLE, "Double" }
     };

}
