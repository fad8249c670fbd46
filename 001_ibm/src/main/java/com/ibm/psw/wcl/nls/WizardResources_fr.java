/*
 * Supplies the French text for wizard components as a Java resource bundle. A ResourceBundle
 * lookup for a French locale finds this class by its _fr suffix, calls getContents, and builds a
 * key-to-text map from the rows. The public String constants are the keys callers pass to
 * getString, and the static table pairs each one with its French string. When a key has no row
 * here, the lookup falls back to the parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * 
 * French resources for wizard components.
 *
 */
public class WizardResources_fr extends ListResourceBundle 
{
    /**
     * Base name without the locale suffix; ResourceBundle.getBundle with this name and a French
     * locale resolves to this class by the standard naming rule.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
    /**
     * A French value is found only when the table below has a row keyed by the same string.
     * Otherwise lookup falls to the parent bundle, and if no bundle has the key, getString throws
     * MissingResourceException.
     */
    public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
    public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
    public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";
    public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
    public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
    public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";
    public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
    public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
    public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
    public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
    public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
    public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    /**
     * What must match the table row is the string stored in this constant, not the constant's
     * name; the row below uses this same constant, so the two stay paired.
     */
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
    public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
    public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
    public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
    public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
    public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
    public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
    public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";

    /**
     * Hands back the shared static array directly rather than a copy; ListResourceBundle reads it
     * when it first builds its lookup map.
     */
    public Object[][] getContents()
    {
        return contents_;
    }
    
    /**
     * Each row is a key followed by its text; for example, getString(TEXT_NEXT_BUTTON) yields
     * "Suivant >". Distinct keys may share the same text, as TEXT_EXIT_BUTTON and
     * TEXT_CANCEL_BUTTON both map to Annuler; only the keys must differ, since a repeated key
     * keeps just its later row. A null key or value makes ListResourceBundle throw
     * NullPointerException when it loads the table. Accented letters are written as Unicode
     * escapes so the source stays ASCII.
     */
    private static final Object[][] contents_ = new Object[][] 
    {
            	{TEXT_BACK_BUTTON, "< Pr\u00e9c\u00e9dent"},
                {TEXT_FDATITLE_BACK_BUTTON, "Bouton Pr\u00e9c\u00e9dent"},
                {TEXT_FDATEXT_BACK_BUTTON, "Cliquez sur ce bouton pour revenir \u00e0 l'\u00e9tape pr\u00e9c\u00e9dente. Les donn\u00e9es entr\u00e9es lors de cette \u00e9tape seront sauvegard\u00e9es."},
                {TEXT_NEXT_BUTTON, "Suivant >"},
                {TEXT_FDATITLE_NEXT_BUTTON, "Bouton Suivant"},
                {TEXT_FDATEXT_NEXT_BUTTON, "Cliquez sur ce bouton pour passer \u00e0 l'\u00e9tape suivante. Les donn\u00e9es entr\u00e9es lors de cette \u00e9tape seront sauvegard\u00e9es."},
                {TEXT_FINISH_BUTTON, "Terminer"},
                {TEXT_FDATITLE_FINISH_BUTTON, "Bouton Terminer"},
                {TEXT_FDATEXT_FINISH_BUTTON, "Cliquez sur ce bouton pour entrer et sauvegarder les donn\u00e9es relatives \u00e0 l'assistant. Ce bouton ferme en outre la fen\u00eatre de l'assistant."},
                {TEXT_EXIT_BUTTON, "Annuler"},
                {TEXT_FDATITLE_EXIT_BUTTON, "Bouton Annuler"},
                {TEXT_FDATEXT_EXIT_BUTTON, "Annule l'assistant - Cliquez sur ce bouton pour quitter l'assistant sans entrer ou sauvegarder de donn\u00e9es."},
                {TEXT_OK_BUTTON, "OK"},
                {TEXT_FDATITLE_OK_BUTTON, "Bouton OK"},
                {TEXT_FDATEXT_OK_BUTTON, "Cliquez sur ce bouton pour passer \u00e0 l'\u00e9tape suivante. Les donn\u00e9es entr\u00e9es lors de cette \u00e9tape seront sauvegard\u00e9es."},
                {TEXT_CANCEL_BUTTON, "Annuler"},
                {TEXT_FDATITLE_CANCEL_BUTTON, "Bouton Annuler"},
                {TEXT_FDATEXT_CANCEL_BUTTON, "Cliquez sur ce bouton pour revenir \u00e0 l'\u00e9tape pr\u00e9c\u00e9dente. Les donn\u00e9es entr\u00e9es lors de cette \u00e9tape seront sauvegard\u00e9es."},
                {TEXT_STEP_BUTTON, "Aller"},
                {TEXT_FDATITLE_STEP_BUTTON, "Bouton Aller"},
                {TEXT_FDATEXT_STEP_BUTTON, "Cliquez sur ce bouton pour aller \u00e0 l'\u00e9tape s\u00e9lectionn\u00e9e dans la liste d\u00e9roulante."},
                {TEXT_FDATITLE_STEP_LIST, "Liste des \u00e9tapes"},
                {TEXT_FDATEXT_STEP_LIST, "S\u00e9lectionnez l'\u00e9tape voulue et cliquez sur le bouton Aller."},
                {ALT_TAG_IMAGE_COMPLETED_STEP, "Etape termin\u00e9e"},
                {ALT_TAG_IMAGE_CURRENT_STEP, "Etape courante"},
                 {"",""}
                
    };
}
