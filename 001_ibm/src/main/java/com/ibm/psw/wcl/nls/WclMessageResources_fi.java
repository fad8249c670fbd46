/*
 * Supplies the Finnish text for message-type labels, validation errors, the close-message link,
 * message icon alt text and class-type names. Each public constant is a lookup key. getContents
 * hands the key/value table to ListResourceBundle, which resolves a key to its Finnish string.
 * Validation entries carry {0}-style placeholders that callers fill with field names and limits.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * A ResourceBundle class for WCL messages.
 * <p>
 * Validation messages begin with an identifier of the form:<br>
 * FWP&lt;numerical message id&gt;&lt;message type&gt;
 * <p>
 * Where:<br>
 * FWP = The prefix used to identify this message set.<br>
 * numerical message id = A four-digit number.<br>
 * message type = A one character string indicating the message type ('E' for errors).
 */
public class WclMessageResources_fi extends ListResourceBundle {
    private static final String COPYRIGHT = "Licensed Materials-Property of IBM\n"
        + "IBM Presentation Services (Web)\n"
        + "(C)Copyright IBM Corp 2000,2003\n"
        + "All rights reserved\n"
        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Both names hold the base bundle name without the _fi suffix, so ResourceBundle.getBundle
     * with this name and a Finnish locale resolves to this class.
     */
    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

    /**
     * Keys for the localized labels of the four message types.
     */
    public static final String ERROR_MSG = "ERROR_MSG";
    public static final String WARNING_MSG = "WARNING_MSG";
    public static final String INFO_MSG = "INFO_MSG";
    public static final String UNKN_MSG = "UNKN_MSG";

    /**
     * Placeholder comments list what each argument must be; the texts carry codes FWP0001E to
     * FWP0005E, with E marking errors as described above.
     */
    public static final String VALIDATION_NULL = "VALIDATION_NULL"; // {0} = Field
    public static final String VALIDATION_RANGE = "VALIDATION_RANGE"; // {0} = Field {1} = Minimum value {2} = Maximum value
    public static final String VALIDATION_SIZE = "VALIDATION_SIZE"; // {0} = Field {1} = Minimum length {2} = Maximum length
    public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED"; // {0} = Field
    public static final String VALIDATION_CLASS = "VALIDATION_CLASS"; // {0} = Field {1} = Class which was expected

    /**
     * Keys for the close-link text and the alt text of the image shown for each message type.
     */
    public static final String CLOSE_TEXT = "CLOSE_TEXT";
    public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
    public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
    public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
    public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";

    /**
     * Keys for localized names of value classes, such as string or integer.
     */
    public static final String CLASS_STRING = "CLASS_STRING";
    public static final String CLASS_NUMBER = "CLASS_NUMBER";
    public static final String CLASS_INT = "CLASS_INT";
    public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

    /**
     * Keys for the title and body text of the close-message link; the title has the same Finnish
     * value as CLOSE_TEXT.
     */
    public static final String FDA_TITLE_CLOSE_MSG    = "FDA_TITLE_CLOSE_MSG";
    public static final String FDA_TEXT_CLOSE_MSG     = "FDA_TEXT_CLOSE_MSG";

    /**
     * Returns the shared static table itself; each row is a key followed by its value.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * Every key constant above appears exactly once; if these values are run through
     * MessageFormat, an apostrophe would need doubling.
     */
    private static final Object[][] contents_ = {
    {ERROR_MSG, "Virhe"},
    {WARNING_MSG, "Varoitus"},
    {INFO_MSG, "Ilmoitus"},
    {UNKN_MSG, "Tuntematon"},

    {VALIDATION_NULL, "FWP0001E Kent\u00e4n {0} arvo ei voi olla tyhj\u00e4 tai tyhj\u00e4arvo (null)."},
    {VALIDATION_RANGE, "FWP0002E Kent\u00e4n {0} kelvollinen arvoalue on {1} - {2}."},
    {VALIDATION_SIZE, "FWP0003E Kent\u00e4n {0} kelvollinen pituus on {1} - {2}."},
    {VALIDATION_REQUIRED, "FWP0004E Pakollisen kent\u00e4n {0} arvo ei voi olla tyhj\u00e4 tai tyhj\u00e4arvo (null)."},
    {VALIDATION_CLASS, "FWP0005E Kent\u00e4n {0} arvon on oltava luokan laji {1}."},

    {FDA_TITLE_CLOSE_MSG, "Sulje sanoma"},
    {FDA_TEXT_CLOSE_MSG, "Kuittaa n\u00e4ytetyt sanomat napsauttamalla t\u00e4t\u00e4 linkki\u00e4. N\u00e4ytt\u00f6 verestyy ja sen sis\u00e4lt\u00f6 muuttuu. N\u00e4yt\u00f6ss\u00e4 antamasi tiedot eiv\u00e4t h\u00e4vi\u00e4."},
    {CLOSE_TEXT, "Sulje sanoma"},
    {ERROR_ALT_TEXT, "Virhesanoman kuva"},
    {INFO_ALT_TEXT, "Ilmoituksen kuva"},
    {WARNING_ALT_TEXT, "Varoituksen kuva"},
    {UNKNOWN_ALT_TEXT, "Tuntemattoman sanoman kuva"},

    {CLASS_STRING, "Merkkijono"},
    {CLASS_NUMBER, "Numero"},
    {CLASS_INT, "Kokonaisluku"},
    {CLASS_DOUBLE, "Pitk\u00e4 liukuluku"}
    };

}
