package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * French table for the base bundle named by BUNDLENAME. Any key not listed here is resolved from
 * the parent bundle.
 */
public class WclDualListResources_fr extends ListResourceBundle // NO_UCD
{
    /**
     * Returns the shared array itself, not a copy. ListResourceBundle reads it once into a lookup
     * map, and if a key appears twice the later entry wins.
     */
    public Object[][] getContents() { return contents_; }
    
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

    //
    // Dual List strings
    //

    /** Button label for the "add" button below the dual list */
    public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";

    /** Button label for the "remove" button below the dual list */
    public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";

    /** Button label for the "OK" button */
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

    /** Button label for the "Cancel" button */
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

    /** Accessibility string for the add button */
    public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";

    /** Accessibility string for the remove button */
    public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";

    /** Accessibility string for the up arrow button */
    public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";

    /** Accessibility string for the down arrow button */
    public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";

    /**
     * Accessibility descriptions for the buttons above. The add and remove buttons share the same
     * French text.
     */
    public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";

    public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";

    public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";

    public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";

    /** alt tag for the up arrow */
    public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";

    /** alt tag for the down arrow */
    public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";

    /**
     * Every key and value must be non-null, or loading the bundle throws NullPointerException.
     * Values are matched through the constants, so each row's key is exactly the constant's
     * string.
     */
    private static final Object[][] contents_ = { 
        //
        // Dual List strings
        //
        { TEXT_ADD_BUTTON, "Ajouter" },
        { TEXT_REMOVE_BUTTON, "Supprimer" },
        { TEXT_OK_BUTTON, "OK" },
        { TEXT_CANCEL_BUTTON, "Annuler" },
        { FDA_TITLE_ADD_BUTTON, "Ajouter l'option" },
        { FDA_TITLE_REMOVE_BUTTON, "Supprimer un \u00E9l\u00E9ment" },
        { FDA_TITLE_IMAGE_UP, "D\u00E9placer vers le haut" },
        { FDA_TITLE_IMAGE_DOWN, "D\u00E9placer vers le bas" },
        { FDA_TEXT_ADD_BUTTON, "D\u00E9place l'\u00E9l\u00E9ment s\u00E9lectionn\u00E9 vers l'autre liste" },
        { FDA_TEXT_REMOVE_BUTTON, "D\u00E9place l'\u00E9l\u00E9ment s\u00E9lectionn\u00E9 vers l'autre liste" },
        { FDA_TEXT_IMAGE_UP, "D\u00E9place l'\u00E9l\u00E9ment s\u00E9lectionn\u00E9 d'un niveau vers le haut dans la liste." },
        { FDA_TEXT_IMAGE_DOWN, "D\u00E9place l'\u00E9l\u00E9ment s\u00E9lectionn\u00E9 d'un niveau vers le bas dans la liste" },
        { ALT_TAG_IMAGE_UP, "Haut" },
        { ALT_TAG_IMAGE_DOWN, "Bas" },

        //- -Add no further strings after this line- -//
        {"",""}
     };
}
