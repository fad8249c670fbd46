package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * <p>
 * Definisce le risorse dei messaggi predefinite per i componenti WclImageViewer , nella lingua italiana.
 * </p>
 */
public class WclImageViewerResources_it extends ListResourceBundle {
    
    /**
     * Ottenere il nome del pacchetto risorsa del messaggio.
     */
    public static final String BUNDLENAME = WclImageViewerResources.class.getName();
	
    
	/**
	 * Il titolo della finestra di panoramica.
	 */
	public static final String TEXT_OVERVIEW_TITLE="TEXT_OVERVIEW_TITLE";
    
	/**
	 * Il testo per il pulsante Vai.
	 */
	public static final String BTN_GO="BTN_GO";
    
	/**
	 * L'alt tag per il pulsante Vai.
	 */
	public static final String ALT_TAG_BTN_GO="ALT_TAG_BTN_GO";
    
	/**
	 * L'alt tag per "PAN NORTH".
	 */
	public static final String ALT_TAG_PAN_NORTH="ALT_TAG_PAN_NORTH";
    
	/**
	 * L'alt tag per "PAN SOUTH".
	 */
	public static final String ALT_TAG_PAN_SOUTH="ALT_TAG_PAN_SOUTH";
	
	/**
	 * L'alt tag per "PAN EAST".
	 */
	public static final String ALT_TAG_PAN_EAST="ALT_TAG_PAN_EAST";
    
	/**
	 * L'alt tag per "PAN WEST".
	 */
	public static final String ALT_TAG_PAN_WEST="ALT_TAG_PAN_WEST";
    
	/**
	 * L'alt tag per "PAN NORTH EAST".
	 */
	public static final String ALT_TAG_PAN_NORTH_EAST="ALT_TAG_PAN_NORTH_EAST";

	/**
	 * L'alt tag per "PAN NORTH WEST".
	 */
	public static final String ALT_TAG_PAN_NORTH_WEST="ALT_TAG_PAN_NORTH_WEST";
    
	/**
	 * L'alt tag per "PAN SOUTH EAST".
	 */
	public static final String ALT_TAG_PAN_SOUTH_EAST="ALT_TAG_PAN_SOUTH_EAST";

	/**
	 * L'alt tag per "PAN SOUTH WEST".
	 */
	public static final String ALT_TAG_PAN_SOUTH_WEST="ALT_TAG_PAN_SOUTH_WEST";

	/**
	 * L'alt tag per "RESIZE GRAPPLE".
	 */
	public static final String ALT_TAG_RESIZE_GRAPPLE="ALT_TAG_RESIZE_GRAPPLE";
    
	/**
	 * L'alt tag per "ZOOM IN".
	 */
	public static final String ALT_TAG_ZOOM_IN="ALT_TAG_ZOOM_IN";
	
	/**
	 * L'alt tag per "ZOOM OUT".
	 */
	public static final String ALT_TAG_ZOOM_OUT="ALT_TAG_ZOOM_OUT";
	
	/**
	 * L'alt tag per "FIT TO VIEWPORT".
	 */
	public static final String ALT_TAG_FIT_TO_VIEWPORT="ALT_TAG_FIT_TO_VIEWPORT";
	
	/**
	 * L'alt tag per "PAN MOUSE MODE".
	 */
	public static final String ALT_TAG_PAN_MOUSE_MODE="ALT_TAG_PAN_MOUSE_MODE";
	
	/**
	 * L'alt tag per "ZOOM MOUSE MODE".
	 */
	public static final String ALT_TAG_ZOOM_MOUSE_MODE="ALT_TAG_ZOOM_MOUSE_MODE";
	
	/**
	 * L'alt tag per "SELECT MOUSE MODE".
	 */
	public static final String ALT_TAG_SELECT_MOUSE_MODE="ALT_TAG_SELECT_MOUSE_MODE";
	
	/**
	 * L'alt tag per "INFO AREA TOGGLE".
	 */
	public static final String ALT_TAG_INFO_AREA_TOGGLE="ALT_TAG_INFO_AREA_TOGGLE";

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// BUNDLENAME is taken from the base class's own name, so it follows that class if it is
		// renamed or moved. As in the internal and message tables, there is no trailing empty-key
		// row. Each of the eight pan directions has its own key, and the compass words are
		// translated: ALT_TAG_PAN_NORTH_WEST gives "Panoramica Nord-ovest". "Viewport" stays
		// untranslated. If two rows carried the same key, the later one would replace the earlier
		// when ListResourceBundle builds its map, so each key appears once.
		return contents_;
	}
	
    /**
     * Le risorse localizzate per il componente.
     */
    private static final Object[][] contents_ = 
	{
	    {TEXT_OVERVIEW_TITLE, "Panoramica"},
		{BTN_GO, "Vai"},
		{ALT_TAG_BTN_GO, "Esegui azione selezionata"},
		{ALT_TAG_PAN_NORTH, "Panoramica Nord"},
		{ALT_TAG_PAN_SOUTH, "Panoramica Sud"},
		{ALT_TAG_PAN_EAST, "Panoramica Est"},
		{ALT_TAG_PAN_WEST, "Panoramica Ovest"},
		{ALT_TAG_PAN_NORTH_EAST, "Panoramica Nord-est"},
		{ALT_TAG_PAN_NORTH_WEST, "Panoramica Nord-ovest"},
		{ALT_TAG_PAN_SOUTH_EAST, "Panoramica Sud-est"},
		{ALT_TAG_PAN_SOUTH_WEST, "Panoramica Sud-ovest"},
		{ALT_TAG_RESIZE_GRAPPLE, "Ridimensiona Viewport"},
		{ALT_TAG_ZOOM_IN, "Zoom avanti"},
		{ALT_TAG_ZOOM_OUT, "Zoom indietro"},
		{ALT_TAG_FIT_TO_VIEWPORT, "Adatta contenuto a Viewport"},
		{ALT_TAG_PAN_MOUSE_MODE, "Modalità mouse panoramica"},
		{ALT_TAG_ZOOM_MOUSE_MODE, "Modalità mouse zoom"},
		{ALT_TAG_SELECT_MOUSE_MODE, "Seleziona modalità mouse"},
		{ALT_TAG_INFO_AREA_TOGGLE, "Attiva/disattiva visibilità area di supporto"}		
	};		    
}
