/*
 * Supplies French accessibility titles, help texts and alt tags for shared OK, Apply and Cancel
 * buttons, pop-up menus, error and required markers, an editable combo box with its entry field, a
 * separator, a notebook go button and a help content frame. Each public constant is a lookup key,
 * and contents_ pairs it with its French text, all plain strings, through ListResourceBundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_fr extends ListResourceBundle // NO_UCD
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

    public Object[][] getContents() { return contents_; }

    /**
     * BUNDLENAME and CLASS_NAME hold the same base name without the _fr suffix; getBundle with
     * either and a French locale resolves to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";

    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";

    /**
     * FDA_TITLE_* keys give a short control title and FDA_TEXT_* keys give a sentence of help for
     * the same control.
     */
    public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
    public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
    public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
    public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
    public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
    public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";
    public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
    public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
    /**
     * The pop-up menu alt tag has the same French text as FDA_TITLE_VIEW_MENU. The submenu and
     * no-actions tags are lowercase or short phrases.
     */
    public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";
    public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
    public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";

    /**
     * Short lowercase words ("erreur", "requis") used as alt text for a field's status.
     */
    public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
    public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";
    
    /**
     * Look up with the constant itself. Its value, which is the key stored in contents_, is
     * different text from the constant's name and ends in a space, so typing the name as a string
     * finds nothing.
     */
    public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
    public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
    public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
    /**
     * As above, the key value ends in a space, so only the constant matches the entry in
     * contents_.
     */
    public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

    public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
    
    /**
     * The key value has trailing spaces; lookups must pass this constant for the "séparateur"
     * entry to be found.
     */
    public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";

    public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

    /**
     * Every value is a single String, so getString works for every key. A null key or value here
     * would make ListResourceBundle throw NullPointerException when it loads the table.
     */
    private static final Object[][] contents_ = { 
        { FDA_TITLE_OK_BUTTON, "Bouton OK" },
        { FDA_TEXT_OK_BUTTON, "Cliquez sur ce bouton pour entrer et sauvegarder les donn\u00E9es et fermer la fen\u00EAtre." },
        { FDA_TITLE_APPLY_BUTTON, "Bouton Appliquer" },
        { FDA_TEXT_APPLY_BUTTON, "Cliquez sur ce bouton pour sauvegarder les donn\u00E9es sans fermer la fen\u00EAtre.  La s\u00E9lection de ce bouton ne supprime pas les zones." },
        { FDA_TITLE_CANCEL_BUTTON, "Bouton Annuler" },
        { FDA_TEXT_CANCEL_BUTTON, "Cliquez sur ce bouton pour fermer la fen\u00EAtre sans entrer de donn\u00E9es ou en sauvegarder." },
        { FDA_TITLE_VIEW_MENU, "Afficher le menu en incrustation" },
        { FDA_TEXT_VIEW_MENU, "Cliquez sur cette ic\u00F4ne pour afficher et lancer des actions sur un \u00E9l\u00E9ment." },
        { ALT_TAG_POPUP_MENU, "Afficher le menu en incrustation" },
        { ALT_TAG_POPUP_MENU_SUBMENU, "sous-menu" },
        { ALT_TAG_POPUP_MENU_NO_ACTIONS, "Aucune action disponible" },

        { ALT_TAG_ERROR_STATUS, "erreur" },
        { ALT_TAG_REQUIRED_STATUS, "requis" },

        { FDA_TITLE_EDITABLE_COMBOBOX, "Liste des \u00E9l\u00E9ments" },
        { FDA_TEXT_EDITABLE_COMBOBOX, "S\u00E9lectionnez un \u00E9l\u00E9ment dans la liste. Pour ajouter un \u00E9l\u00E9ment \u00E0 cette liste, s\u00E9lectionnez la derni\u00E8re option de la liste d\u00E9roulante." },
        { FDA_TITLE_EDITABLE_TEXTENTRY, "Zone d'entr\u00E9e" },
        { FDA_TEXT_EDITABLE_TEXTENTRY, "Entrez le nouvel \u00E9l\u00E9ment \u00E0 ajouter \u00E0 la liste d\u00E9roulante." },
        { TEXT_NOTEBOOK_GO_BUTTON, "Atteindre" },
        { ALT_TEXT_SEPARATOR, "s\u00E9parateur" },
        { TEXT_BH_CONTENTFRAME_TITLE,"contenu des bulles d'aide"}
     };
}
