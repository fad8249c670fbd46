/*
 * Supplies the French text for a date chooser through the standard ListResourceBundle lookup. Each
 * public constant is a key whose value equals its own name, and contents_ pairs those keys with
 * French strings, or with string arrays for the month and day names.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_fr extends ListResourceBundle // NO_UCD
{
    /**
     * Returns the static array itself. ListResourceBundle reads it when it builds its lookup table
     * on first use.
     */
    public Object[][] getContents() { return contents_; }
    
    /**
     * Base name without the _fr suffix; ResourceBundle.getBundle with this name and a French
     * locale resolves to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";
    //Begin DateChooser strings
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    /**
     * The value is a String[] of twelve names, starting with January, so read it with
     * getStringArray or getObject; getString would throw ClassCastException.
     */
    public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
    /**
     * A String[] of seven abbreviations starting with Sunday ("Dim"), read it the same way as the
     * month names.
     */
    public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
    public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";
    public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";
    public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
    public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
    public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
    public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";
    //End DateChooser strings

    private static final Object[][] contents_ = { 
        //Begin DateChooser strings
        { TEXT_OK_BUTTON, "OK" },
        { TEXT_CANCEL_BUTTON, "Annuler" },
        { TEXT_MONTH_NAMES, new String[] {"Janvier","F\u00E9vrier","Mars","Avril","Mai","Juin","Juillet","Ao\u00FBt","Septembre","Octobre","Novembre","D\u00E9cembre",} },
        { TEXT_DAY_NAMES_ABBR, new String[] {"Dim", "Lun", "Mar", "Mer", "Jeu", "Ven", "Sam"} },
        { FDA_TITLE_VIEW_CALENDAR, "Ic\u00F4ne Calendrier" },
        { FDA_TEXT_VIEW_CALENDAR, "Cliquez sur cette ic\u00F4ne pour afficher le calendrier et s\u00E9lectionnez une date." },
        { ALT_TAG_VIEW_CALENDAR, "Afficher le calendrier" },
        { ALT_TAG_CLOSE, "Fermer" },
        { ALT_TAG_NEXT_MONTH, "Mois suivant" },
        { ALT_TAG_PREVIOUS_MONTH, "Mois pr\u00E9c\u00E9dent" },
        //End DateChooser strings

        //- -Add no further strings after this line- -//
        {"",""}
     };
}
