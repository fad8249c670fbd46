package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Czech variant of the image viewer bundle. BUNDLENAME is taken from the base class's name, so a
 * rename of that class carries over to getBundle lookups, which pick this class for a "cs" locale.
 */
public class WclImageViewerResources_cs extends ListResourceBundle
{
    // bundle name
    public static final String BUNDLENAME = WclImageViewerResources.class.getName();
    
   //----------------------------------------------------------------------------//
   //  Begin NLS text
   //----------------------------------------------------------------------------//
   
	/**
	 * Title text for the image viewer overview.
	 */
	public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
	
	//----------------------------------------------------------------------------//
	//  Begin NLS Tags
	//----------------------------------------------------------------------------//
	
	/**
	 * Text for the "Go" button.
	 */
	public static final String BTN_GO = "BTN_GO";
	
	/**
	 * Alt tag for the "go" button.
	 */
	public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";
	
	/**
	 * Alt tag for the "Pan North" button.
	 */
	public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
	
	/**
	 * Alt tag for the "Pan South" button.
	 */
	public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
	
	/**
	 * Alt tag for the "Pan East" button.
	 */
	public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
	
	/**
	 * Alt tag for the "Pan West" button.
	 */
	public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
	
	/**
	 * Alt tag for the "Pan North East" button.
	 */
	public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
	
	/**
	 * Alt tag for the "Pan North West" button.
	 */
	public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";		
	
	/**
	 * Alt tag for the "Pan South East" button.
	 */
	public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
	
	/**
	 * Alt tag for the "Pan South West" button.
	 */
	public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
	
	/**
	 * Alt tag for the "Resize Grapple".
	 */
	public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
	
	/**
	 * Alt tag for the "Zoom In" button.
	 */
	public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
	
	/**
	 * Alt tag for the "Zoom Out" button.
	 */
	public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
	
	/**
	 * Alt tag for the "Fit to Viewport" button.
	 */
	public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
	
	/**
	 * Alt tag for the "Pan" mouse mode button.
	 */
	public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
	
	/**
	 * Alt tag for the "Zoom" mouse mode button.
	 */
	public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
	
	/**
	 * Alt tag for the "Select" mouse mode button.
	 */
	public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
	
	/**
	 * Alt tag for the info area toggle button.
	 */
	public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";
	
  //----------------------------------------------------------------------------//
  //  End NLS Text and Tags 
  //----------------------------------------------------------------------------//
	
	private static final Object[][] contents_ = {
												{ TEXT_OVERVIEW_TITLE, "Přehled" },
												{ BTN_GO, "Přejít"},
												{ ALT_TAG_BTN_GO, "Provedení vybrané akce"},
												{ ALT_TAG_PAN_NORTH, "Pan North"},
												{ ALT_TAG_PAN_SOUTH, "Pan South"},
												{ ALT_TAG_PAN_EAST, "Pan East"},
												{ ALT_TAG_PAN_WEST, "Pan West"},
												{ ALT_TAG_PAN_NORTH_EAST, "Pan North East"},
												{ ALT_TAG_PAN_NORTH_WEST, "Pan North West"},
												{ ALT_TAG_PAN_SOUTH_EAST, "Pan South East"},												
												{ ALT_TAG_PAN_SOUTH_WEST, "Pan South West"},
												{ ALT_TAG_RESIZE_GRAPPLE, "Změnit velikost výřezu"},
												{ ALT_TAG_ZOOM_IN, "Přiblížit"},
												{ ALT_TAG_ZOOM_OUT, "Oddálit"},
												{ ALT_TAG_FIT_TO_VIEWPORT, "Vložení obsahu do výřezu"},
												{ ALT_TAG_PAN_MOUSE_MODE, "Režim myši Pan"},
												{ ALT_TAG_ZOOM_MOUSE_MODE, "Režim myši Zoom"},
												{ ALT_TAG_SELECT_MOUSE_MODE, "Režim myši Select"},
												{ ALT_TAG_INFO_AREA_TOGGLE, "Toggle Support Area Visibility"}
	};
	  
	/**
	 * Every value here is a plain String, so getString serves all keys. Row order carries no
	 * meaning, because lookups go by key. A constant with no row falls back to the parent bundle,
	 * and if none has it getString throws MissingResourceException. A repeated key is not
	 * rejected: the later row replaces the earlier one when the base class loads the table on
	 * first lookup.
	 */
	public Object[][] getContents() { return contents_; }
}
