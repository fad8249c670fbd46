/*
 * Supplies the Italian strings for the tree component as a ListResourceBundle. Three groups of
 * keys are declared: visible text, FDA title and text pairs that describe a control, and alt text
 * for tree images. Each key constant holds its own name, so callers can pass the constant straight
 * to getString. ResourceBundle reads the table from getContents and answers lookups from it,
 * falling back to a parent bundle for keys absent here.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_it extends ListResourceBundle {

    /**
     * Base name without the locale suffix; ResourceBundle.getBundle with an Italian locale
     * resolves it to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

    // Text Constants
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    
    // FDA Constants
    public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
    /**
     * FDA keys come in pairs, a short title and a longer help text, for each of the expand,
     * collapse, expand-all, collapse-all, action list and Go button controls.
     */
    public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";
    public static final String FDA_TITLE_COLLAPSE_BRANCH = "FDA_TITLE_COLLAPSE_BRANCH";
    public static final String FDA_TEXT_COLLAPSE_BRANCH = "FDA_TEXT_COLLAPSE_BRANCH";
    public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";
    public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";
    public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";
    public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";
    public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
    public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
    public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";
    public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";
    /**
     * Label text for the action list, Azioni della struttura; it is declared among the FDA keys
     * but carries no FDA prefix.
     */
    public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
    
    
    // Alternative Tag Constants
    public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
    /**
     * Alt text keys for tree images; the collapsed image maps to Espandi and the expanded one to
     * Riduci, naming the action a click would take.
     */
    public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
    public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
    public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
    public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
    public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

    
    /**
     * Returns the same static table on every call rather than building a new array.
     */
    public Object[][] getContents() {
            return contents_;
        }

    private static final Object[][] contents_=

        {

        { TEXT_ACTIONS_GO_BUTTON, "Vai" },
        { FDA_TITLE_EXPAND_BRANCH, "Espandi ramo" },
        { FDA_TEXT_EXPAND_BRANCH, "Se la casella \u00e8 piena, o solida, essa indica che una ramo della struttura \u00e8 ridotto. Fare clic sulla casella per espandere il ramo e visualizzare tutti gli elementi in un determinato gruppo." },
        { FDA_TITLE_COLLAPSE_BRANCH, "Riduci ramo" },
        { FDA_TEXT_COLLAPSE_BRANCH, "Se la casella \u00e8 vuota, o svuotata, essa indica che una ramo della struttura \u00e8 espanso. Fare clic sulla casella per ridurre il ramo e visualizzare tutti gli elementi in un determinato gruppo." },
        { FDA_TITLE_EXPAND_ALL, "Espandi tutto" },
        { FDA_TEXT_EXPAND_ALL, "Fare clic per espandere tutti i percorsi della struttura." },
        { FDA_TITLE_COLLAPSE_ALL, "Riduci tutto" },
        { FDA_TEXT_COLLAPSE_ALL, "Fare clic per ridurre tutti i percorsi della struttura." },
        { FDA_TITLE_ACTIONS, "Elenco di azioni" },
        { FDA_TEXT_ACTIONS, "Questo \u00e8 un elenco di azioni. Dopo aver selezionato un'azione, fare clic sul pulsante Vai." },
        { FDA_TITLE_ACTIONS_GO_BUTTON, "Pulsante Vai" },
        { FDA_TEXT_ACTIONS_GO_BUTTON, "Fare clic su questo pulsante per eseguire l'azione selezionata nell'elenco a discesa." },
        { TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Azioni della struttura" },
        { ALT_TAG_IMAGE_COLLAPSED, "Espandi" },
        { ALT_TAG_IMAGE_EXPANDED, "Riduci" },
        { ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Riduci tutti i percorsi" },
        { ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Espandi tutti i percorsi" },
        { ALT_TAG_IMAGE_NODE_SELECTED, "Selezionato" },
        { ALT_TAG_IMAGE_NODE_UNSELECTED, "Non selezionato" },
        { "", "" }

    	};


}
