/*
 * Supplies the Russian-locale text for the image viewer component as key/value pairs for the
 * standard Java resource bundle lookup. The class name ends in the locale suffix, so a lookup of
 * the base bundle name with a Russian locale loads this class by naming convention. Callers pass
 * the public key constants to getString, and the bundle resolves them through getContents against
 * the pair table defined at the end of the class. Keys not found here are looked up in the parent
 * bundle chain, and a MissingResourceException is thrown if no bundle has them.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class is language dependent.
 * All language dependent strings for ImageViewer
 * component should be placed in this file.
 */
public class WclImageViewerResources_ru extends ListResourceBundle
{
    /**
     * Derived from the base class in this package rather than typed as a literal, so it yields
     * "com.ibm.psw.wcl.nls.WclImageViewerResources" and tracks a rename of that class. This file
     * therefore only compiles if that base class exists in the same package.
     */
    public static final String BUNDLENAME = WclImageViewerResources.class.getName();
    
    /**
     * This method is used to return the contents of the resource bundle as
     * an array of pairs.
     *<br>
     * Using the key strings,
     *<br>
     * the resource strings are mapped to the key strings.
     *<br>
     * The translated strings are placed here.
     *<br>
     * The format of the array of pairs is:
     *<br>
     *<code>{ String key , String value }</code>   
     *
     * @return The components as an array of pairs.
     */
    public Object[][] getContents() {
	// Returns the one shared static table, not a copy; ListResourceBundle reads it when it builds
	// its lookup, so changing the array's contents at run time would alter the text that later
	// lookups return.
	return contents_;
    }
    
    /**
     * Each key constant holds exactly its own name as its value, so code can call getString with
     * the constant and the lookup matches the first column of the table; a constant whose text
     * differed from its table entry would throw MissingResourceException.
     */
    public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
    public static final String BTN_GO = "BTN_GO";
    public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";
    /**
     * The eight pan constants cover the four compass directions and the four diagonals; each has
     * its own table entry, so none of them falls back to the parent bundle.
     */
    public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
    public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
    public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
    public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
    public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
    public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
    public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
    public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
    /**
     * From here down the keys name alt texts for the resize, zoom, fit and mouse-mode controls and
     * the info area toggle; each still needs a matching row in the table below.
     */
    public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
    public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
    public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
    public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
    public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
    public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
    public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
    /**
     * Nineteen key constants are declared, and the table below holds exactly one row for each of
     * them; a new key needs both a constant and a row, or lookups for it go to the parent bundle.
     */
    public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";
    
    /** 
     * contents_ is an array of pairs that represents a mapping 
     * between the key string and the resource bundle string.
     */
    private static final Object[][] contents_ = {

		{TEXT_OVERVIEW_TITLE,       "\u041E\u0431\u0437\u043E\u0440"},
		{BTN_GO,     		    "\u041F\u0435\u0440\u0435\u0439\u0442\u0438"},
		{ALT_TAG_BTN_GO,            "\u0412\u044B\u043F\u043E\u043B\u043D\u0438\u0442\u044C \u0432\u044B\u0431\u0440\u0430\u043D\u043D\u043E\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0435"},
		{ALT_TAG_PAN_NORTH,         "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u0441\u0435\u0432\u0435\u0440\u0443"},
		{ALT_TAG_PAN_SOUTH,         "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u044E\u0433\u0443"},
		{ALT_TAG_PAN_EAST,          "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u0432\u043E\u0441\u0442\u043E\u043A\u0443"},
		{ALT_TAG_PAN_WEST,          "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u0437\u0430\u043F\u0430\u0434\u0443"},
		{ALT_TAG_PAN_NORTH_EAST,    "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u0441\u0435\u0432\u0435\u0440\u043E-\u0432\u043E\u0441\u0442\u043E\u043A\u0443"},
		{ALT_TAG_PAN_NORTH_WEST,    "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u0441\u0435\u0432\u0435\u0440\u043E-\u0437\u0430\u043F\u0430\u0434\u0443"},
		{ALT_TAG_PAN_SOUTH_EAST,    "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u044E\u0433\u043E-\u0432\u043E\u0441\u0442\u043E\u043A\u0443"},	
		{ALT_TAG_PAN_SOUTH_WEST,    "\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430 \u043A \u044E\u0433\u043E-\u0437\u0430\u043F\u0430\u0434\u0443"},		
		{ALT_TAG_RESIZE_GRAPPLE,    "\u041C\u0430\u0441\u0448\u0442\u0430\u0431\u0438\u0440\u043E\u0432\u0430\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430"},
		{ALT_TAG_ZOOM_IN,           "\u0423\u0432\u0435\u043B\u0438\u0447\u0438\u0442\u044C"},
		{ALT_TAG_ZOOM_OUT,          "\u0423\u043C\u0435\u043D\u044C\u0448\u0438\u0442\u044C"},
		{ALT_TAG_FIT_TO_VIEWPORT,   "\u0420\u0430\u0437\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u0441\u043E\u0434\u0435\u0440\u0436\u0430\u043D\u0438\u0435 \u044D\u043A\u0440\u0430\u043D\u0430 \u0432 \u043E\u0431\u043B\u0430\u0441\u0442\u0438 \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430"},
		{ALT_TAG_PAN_MOUSE_MODE,    "\u0420\u0435\u0436\u0438\u043C \u043C\u044B\u0448\u0438 '\u041E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440\u0430'"},
		{ALT_TAG_ZOOM_MOUSE_MODE,   "\u0420\u0435\u0436\u0438\u043C \u043C\u044B\u0448\u0438 '\u041C\u0430\u0441\u0448\u0442\u0430\u0431'"},
		{ALT_TAG_SELECT_MOUSE_MODE, "\u0412\u044B\u0431\u0440\u0430\u0442\u044C \u0440\u0435\u0436\u0438\u043C \u043C\u044B\u0448\u0438"},
		{ALT_TAG_INFO_AREA_TOGGLE,  "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C/\u0441\u043F\u0440\u044F\u0442\u0430\u0442\u044C \u043E\u0431\u043B\u0430\u0441\u0442\u044C \u043F\u043E\u0434\u0434\u0435\u0440\u0436\u043A\u0438"},		
	};
	
}
