/*
 * Supplies Dutch texts for the web component library's internal labels: button titles and help
 * text, alt text for menus and status icons, and labels for an editable combo box, a notebook and
 * a separator. A caller asks ResourceBundle for the base name in BUNDLENAME with a Dutch locale,
 * and the naming convention picks this _nl class. ListResourceBundle then reads the key/text pairs
 * through getContents. The public key constants are the names callers pass to getString.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_nl extends ListResourceBundle {

    /**
     * Joined at compile time into one constant string; it is not among the bundle entries, so
     * getKeys never returns it.
     */
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP"+
                                            " Schedule Contract w/Example Corp";

    /**
     * ListResourceBundle calls this on the first lookup and loads every pair into its own map. A
     * null key or value there throws NullPointerException, and if a key repeats, the later pair
     * wins.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * Base name with no locale suffix; getBundle appends "_nl" for a Dutch locale, so this value
     * must match the package and class name prefix.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";

    // keys for internal resources
    public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
    /**
     * FDA_TITLE_* keys name a control, and the matching FDA_TEXT_* key gives the sentence on what
     * it does, as in the OK, Apply and Cancel pairs below.
     */
    public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
    public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
    public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
    public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
    public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";
    // For Dialog hidden text
    public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
    public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
    // For alt txt
    public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";
    public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
    public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
    public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
    public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";

    // For Editable Combo
    public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
    public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
    // for textentry in ediable combo
    public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
    /**
     * The lookup key is the constant's exact value, trailing space included, so callers must pass
     * the constant rather than retype the name. The same holds for the combo box title key, whose
     * value is "EDITABLE_COMBOBOX ", and for the separator key.
     */
    public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
    // for Notebook control
    public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
    // for separator
    public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
    // Tooltip CSH dialog titlebar
    public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

    /**
     * Each row is {key, Dutch text}. The Apply text is split with + only for line length; the
     * compiler folds it into one string.
     */
    private static final Object[][] contents_ = {
        /* general resources */
        { FDA_TITLE_OK_BUTTON, "Knop OK" },
        { FDA_TEXT_OK_BUTTON, "Klik op deze knop om de gegevens in te voeren en op te slaan. Het venster wordt dan gesloten." },
        { FDA_TITLE_APPLY_BUTTON, "Knop Toepassen" },
        { FDA_TEXT_APPLY_BUTTON, "Klik op deze knop om de gegevens op te slaan zonder het venster te sluiten.  Als u op deze knop klikt, worden de velden niet"+
                                                                                                                                                                           " leeggemaakt." },
        { FDA_TITLE_CANCEL_BUTTON, "Knop Annuleren" },
        { FDA_TEXT_CANCEL_BUTTON, "Klik op deze knop om het venster te sluiten zonder de gegevens in te voeren of op te slaan." },
        // For Dialog hidden text
        { FDA_TITLE_VIEW_MENU, "Voorgrondmenu" }, // viewmenu
        { FDA_TEXT_VIEW_MENU, "Klik op dit pictogram om een item te bekijken en er acties voor te starten." },

        // For alt txt
        { ALT_TAG_POPUP_MENU, "Voorgrondmenu " },
        { ALT_TAG_POPUP_MENU_SUBMENU, "submenu" },
        { ALT_TAG_POPUP_MENU_NO_ACTIONS, "Geen acties beschikbaar" },
        { ALT_TAG_ERROR_STATUS, "fout" },
        { ALT_TAG_REQUIRED_STATUS, "verplicht" },
        { FDA_TITLE_EDITABLE_COMBOBOX, "Lijst van items" }, // editable combo box
        { FDA_TEXT_EDITABLE_COMBOBOX,
          "Selecteer een item in de lijst. U kunt een item aan de lijst toevoegen door de laatste optie in de vervolgkeuzelijst te selecteren." },
        { FDA_TITLE_EDITABLE_TEXTENTRY, "Invoerveld" },
        { FDA_TEXT_EDITABLE_TEXTENTRY, "Typ het nieuwe item dat u aan de vervolgkeuzelijst wilt toevoegen." },
        { TEXT_NOTEBOOK_GO_BUTTON, "Go" },
        { ALT_TEXT_SEPARATOR, "scheidingsteken" },
        { TEXT_BH_CONTENTFRAME_TITLE, "Help in tekstballonnen" } };

}
