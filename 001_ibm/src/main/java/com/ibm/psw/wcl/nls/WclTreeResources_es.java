/*
 * Supplies the Spanish strings for a tree widget: the Go button caption, titles and help texts for
 * the expand, collapse and action-list controls, and alt text for the branch and selection images.
 * Java's ResourceBundle lookup loads this class when the base name in BUNDLENAME is requested with
 * a Spanish locale. It calls getContents to get the key/value pairs and then answers getString
 * calls from them. The public constants hand callers those same keys.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_es extends ListResourceBundle {
    
    /**
     * Each row is a key followed by its text, and the keys must match the constants below exactly.
     * No key or value may be null, because the bundle builds its lookup table from these rows.
     * Accented letters are written as Unicode escapes, which the compiler turns into the real
     * characters, so getString("FDA_TITLE_ACTIONS_GO_BUTTON") returns "Botón Ir".
     */
    private static final Object contents_[][] = {
        {"TEXT_ACTIONS_GO_BUTTON", "Ir"}, 
        {"FDA_TITLE_EXPAND_BRANCH", "Expandir rama"}, 
        {"FDA_TEXT_EXPAND_BRANCH", "Cuando el recuadro est\u00E1 lleno o es s\u00F3lido, indica que una rama del \u00E1rbol est\u00E1 contra\u00EDda. Haga clic en el recuadro para expandir la rama y mostrar todos los elementos de un grupo concreto."}, 
        {"FDA_TITLE_COLLAPSE_BRANCH", "Contraer rama"}, 
        {"FDA_TEXT_COLLAPSE_BRANCH", "Cuando el recuadro est\u00E1 vac\u00EDo o es hueco, indica que una rama del \u00E1rbol est\u00E1 expandida. Haga clic en el recuadro para contraer la rama y ocultar todos los elementos de un grupo concreto."}, 
        {"FDA_TITLE_EXPAND_ALL", "Expandir todo"}, 
        {"FDA_TEXT_EXPAND_ALL", "Haga clic para expandir todas las rutas de \u00E1rbol"}, 
        {"FDA_TITLE_COLLAPSE_ALL", "Contraer todo"}, 
        {"FDA_TEXT_COLLAPSE_ALL", "Haga clic para contraer todas las rutas de \u00E1rbol"}, 
        {"FDA_TITLE_ACTIONS", "Lista de acciones"}, 
        {"FDA_TEXT_ACTIONS", "\u00C9sta es una lista de acciones. Despu\u00E9s de seleccionar una acci\u00F3n, haga clic en el bot\u00F3n Ir."}, 
        {"FDA_TITLE_ACTIONS_GO_BUTTON", "Bot\u00F3n Ir"}, 
        {"FDA_TEXT_ACTIONS_GO_BUTTON", "Haga clic en este bot\u00F3n para ejecutar la acci\u00F3n seleccionada en la lista desplegable."}, 
        {"TREE_ACTIONS_SELECT_HIDDEN_LABEL", "Acciones del \u00E1rbol"}, 
        {"ALT_TAG_IMAGE_COLLAPSED", "Expandir"}, 
        {"ALT_TAG_IMAGE_EXPANDED", "Contraer"}, 
        {"ALT_TAG_IMAGE_COLLAPSE_ALL_TREE", "Contraer todas las rutas"}, 
        {"ALT_TAG_IMAGE_EXPAND_ALL_TREE", "Expandir todas las rutas"}, 
        {"ALT_TAG_IMAGE_NODE_SELECTED", "Seleccionado"}, 
        {"ALT_TAG_IMAGE_NODE_UNSELECTED", "No seleccionado"}, 
        {"", ""}
    };
    
    /**
     * Returns the shared static table itself, which ListResourceBundle reads to build its key
     * lookup. Nothing should write through the returned array.
     */
    public Object[][] getContents() {
        return contents_;
    }
    
    /**
     * This is the base name without the _es suffix. Passing it to ResourceBundle.getBundle with a
     * Spanish locale selects this class by the standard name-plus-locale rule.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
    /**
     * Each constant's value is the key used in the table above, so renaming a key means changing
     * both places, or getString will throw MissingResourceException.
     */
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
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
    public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
    public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
    public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
    public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
    public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
    public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
    public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";
}
