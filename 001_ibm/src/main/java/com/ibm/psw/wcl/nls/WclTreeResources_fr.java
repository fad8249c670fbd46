/*
 * Supplies the French text for tree components as a Java resource bundle. A ResourceBundle lookup
 * for a French locale finds this class by its _fr suffix, calls getContents, and indexes the key
 * and text pairs it returns. Public String constants name the keys, and the static table pairs
 * each key with its French string. A key absent from the table falls back to the parent bundle in
 * the usual ResourceBundle search order.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * 
 * French resources for tree components.
 *
 */
public class WclTreeResources_fr extends ListResourceBundle 
{
    /**
     * Base name without the locale suffix; passing it to ResourceBundle.getBundle with a French
     * locale resolves to this class, while other locales resolve to sibling classes that share the
     * same base.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
    /**
     * Each key constant holds a string equal to its own name, so callers may pass either the
     * constant or the literal to getString; for example, getString(TEXT_ACTIONS_GO_BUTTON) yields
     * Aller here.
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

    /**
     * Returns the shared static array itself, not a copy; ListResourceBundle reads it when it
     * first builds its lookup map, so the rows must already be complete by then.
     */
    public Object[][] getContents()
    {
        return contents_;
    }
    
    /**
     * Each row is a key followed by its French text; a null in either position makes
     * ListResourceBundle throw NullPointerException when it loads the table, and a repeated key
     * leaves only the later row in effect. Accented letters are written as Unicode escapes so the
     * source stays ASCII. The field is declared after getContents but is filled during class
     * initialization, before any call can reach it.
     */
    private static final Object[][] contents_ = new Object[][] 
    {
            	{TEXT_ACTIONS_GO_BUTTON, "Aller"},
                {FDA_TITLE_EXPAND_BRANCH, "D\u00e9velopper une branche"},
                {FDA_TEXT_EXPAND_BRANCH, "Lorsque la case est pleine, cela signifie qu'une branche de l'arborescence est r\u00e9duite. Cliquez sur la case pour d\u00e9velopper la branche et afficher tous les \u00e9l\u00e9ments appartenant \u00e0 un groupe particulier."},
                {FDA_TITLE_COLLAPSE_BRANCH, "R\u00e9duire une branche"},
                {FDA_TEXT_COLLAPSE_BRANCH, "Lorsque la case est vide, cela signifie qu'une branche de l'arborescence est d\u00e9velopp\u00e9e. Cliquez sur la case pour r\u00e9duire la branche et masquer tous les \u00e9l\u00e9ments appartenant \u00e0 un groupe particulier."},
                {FDA_TITLE_EXPAND_ALL, "D\u00e9velopper tout"},
                {FDA_TEXT_EXPAND_ALL, "Cliquez sur cette option pour d\u00e9velopper tous les chemins de l'arborescence."},
                {FDA_TITLE_COLLAPSE_ALL, "R\u00e9duire tout"},
                {FDA_TEXT_COLLAPSE_ALL, "Cliquez sur cette option pour r\u00e9duire tous les chemins de l'arborescence."},
                {FDA_TITLE_ACTIONS, "Liste des actions"},
                {FDA_TEXT_ACTIONS, "Liste des actions. Apr\u00e8s avoir s\u00e9lectionn\u00e9 une action, cliquez sur le bouton Aller."},
                {FDA_TITLE_ACTIONS_GO_BUTTON, "Bouton Aller"},
                {FDA_TEXT_ACTIONS_GO_BUTTON, "Cliquez sur ce bouton pour ex\u00e9cuter l'action s\u00e9lectionn\u00e9e dans la liste d\u00e9roulante."},
                {TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Actions de l'arborescence"},
                {ALT_TAG_IMAGE_COLLAPSED, "D\u00e9velopper"},
                {ALT_TAG_IMAGE_EXPANDED, "R\u00e9duire"},
                {ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "R\u00e9duire tous les chemins"},
                {ALT_TAG_IMAGE_EXPAND_ALL_TREE, "D\u00e9velopper tous les chemins"},
                {ALT_TAG_IMAGE_NODE_SELECTED, "El\u00e9ment s\u00e9lectionn\u00e9"},
                {ALT_TAG_IMAGE_NODE_UNSELECTED, "El\u00e9ment non s\u00e9lectionn\u00e9"},
                 {"",""}
               
    };
}
