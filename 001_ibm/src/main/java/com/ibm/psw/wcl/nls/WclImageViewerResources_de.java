/*
 * Supplies the German texts for an image viewer as a ListResourceBundle. getContents hands back
 * the fixed contents_ table of key/text pairs, and ResourceBundle reads that table to answer
 * lookups. Each key constant's value equals its own name, so a lookup by the constant and by the
 * same literal find the same text. BUNDLENAME is worked out during class initialization from the
 * base bundle's class, loaded through classForName and cached in imageViewerResourcesClass.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_de extends ListResourceBundle
{ 
    /**
     * Returns the shared table itself, not a copy. ResourceBundle builds its lookup from these
     * pairs, so every key must be a String and no key or text may be null, or building that lookup
     * throws.
     */
    public Object[][] getContents()
    {
        return contents_;
    }
    
    /**
     * Computed once during static initialization. The cache field is still null at that point, so
     * classForName loads the base class and the result is stored in imageViewerResourcesClass.
     * getName then gives the dotted base name without the locale suffix, which is what
     * ResourceBundle.getBundle expects.
     */
    public static final String BUNDLENAME =
        (WclImageViewerResources_de.imageViewerResourcesClass == null ?
         WclImageViewerResources_de.imageViewerResourcesClass = classForName("com.ibm.psw.wcl.nls.WclImageViewerResources") : WclImageViewerResources_de.imageViewerResourcesClass).getName() ;
    
    /**
     * Has no initializer, so the class stored while BUNDLENAME was being computed is kept rather
     * than reset to null.
     */
    static Class imageViewerResourcesClass;
    
    // Resolves a class by name, turning a missing class into an error.
    static Class classForName(String s)
    {
        try
        {
            // Class.forName also initializes the base class, so its static setup runs before
            // BUNDLENAME gets a value.
            return Class.forName(s) ;
        }
        catch(ClassNotFoundException e)
        {
            // Turns the checked ClassNotFoundException into an unchecked Error, which a static
            // initializer may throw. Here it stops initialization of this class, and later uses of
            // the class then fail as well.
            throw new NoClassDefFoundError(e.getMessage()) ;
        }        
    }
    
    // Keys for strings
    public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE" ;
    public static final String BTN_GO = "BTN_GO" ;
    public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO" ;
    
    public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
    public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
    public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
    public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
    public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
    public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
    public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
    public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
    public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
    public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
    public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
    public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
    public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
    public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
    public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
    public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";
    
    /**
     * The order of pairs does not affect lookups. A key listed twice would leave only its later
     * text reachable.
     */
    private static final Object[][] contents_ = 
    {
      {TEXT_OVERVIEW_TITLE, "\u00dcbersicht"},
      {BTN_GO, "Start"},
      {ALT_TAG_BTN_GO, "Ausgew\u00e4hlte Aktion ausf\u00fchren"},
      {ALT_TAG_PAN_NORTH, "Nach Norden schwenken"},
      {ALT_TAG_PAN_SOUTH, "Nach S\u00fcden schwenken"},
      {ALT_TAG_PAN_EAST, "Nach Osten schwenken"},
      {ALT_TAG_PAN_WEST, "Nach Westen schwenken"},
      {ALT_TAG_PAN_NORTH_EAST, "Nach Nordosten schwenken"},
      {ALT_TAG_PAN_NORTH_WEST, "Nach Nordwesten schwenken"},
      {ALT_TAG_PAN_SOUTH_EAST, "Nach S\u00fcdosten schwenken"},
      {ALT_TAG_PAN_SOUTH_WEST, "Nach S\u00fcdwesten schwenken"},
      {ALT_TAG_RESIZE_GRAPPLE, "Gr\u00f6\u00dfe des Darstellungsfelds \u00e4ndern"},
      {ALT_TAG_ZOOM_IN, "Vergr\u00f6\u00dfern"},
      {ALT_TAG_ZOOM_OUT, "Verkleinern"},
      {ALT_TAG_FIT_TO_VIEWPORT, "Inhalt Darstellungsfeld anpassen"},
      {ALT_TAG_PAN_MOUSE_MODE, "Pan Mouse Mode"},
      {ALT_TAG_ZOOM_MOUSE_MODE, "Zoom Mouse Mode"},
      {ALT_TAG_SELECT_MOUSE_MODE, "Select Mouse Mode"},
      {ALT_TAG_INFO_AREA_TOGGLE, "Toggle Support Area Visibility"},     
    };

}
