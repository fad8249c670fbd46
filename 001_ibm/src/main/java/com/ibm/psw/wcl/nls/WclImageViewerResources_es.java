/*
 * Maps image-viewer control keys to Spanish strings: the overview pane title, the Go button and
 * its tooltip, eight pan directions, viewport resize, zoom in and out, fit to viewport, the three
 * mouse modes and the info-area toggle. ListResourceBundle reads the table from getContents and
 * serves each string by its constant key.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Strings used in WclImageViewer WCL components.
 **/
 
public class WclImageViewerResources_es extends ListResourceBundle {
	/**
	 * BUNDLENAME is not a compile-time constant. It is set during class initialization from the
	 * fully qualified name of WclImageViewerResources, so it follows that class if it is renamed
	 * or moved. The remaining fields are ordinary constants whose values equal their names.
	 */
	public static final String	
	
		BUNDLENAME = WclImageViewerResources.class.getName(),	
		
		TEXT_OVERVIEW_TITLE = 	"TEXT_OVERVIEW_TITLE",
		BTN_GO = 				"BTN_GO",
	
		ALT_TAG_BTN_GO =		"ALT_TAG_BTN_GO",	
		ALT_TAG_PAN_NORTH = 	"ALT_TAG_PAN_NORTH",
		ALT_TAG_PAN_SOUTH = 	"ALT_TAG_PAN_SOUTH",
		ALT_TAG_PAN_EAST = 	 	"ALT_TAG_PAN_EAST",
		ALT_TAG_PAN_WEST = 		"ALT_TAG_PAN_WEST",	
		ALT_TAG_PAN_NORTH_EAST =	"ALT_TAG_PAN_NORTH_EAST",
		ALT_TAG_PAN_NORTH_WEST =	"ALT_TAG_PAN_NORTH_WEST",
		ALT_TAG_PAN_SOUTH_EAST =	"ALT_TAG_PAN_SOUTH_EAST",
		ALT_TAG_PAN_SOUTH_WEST =	"ALT_TAG_PAN_SOUTH_WEST",	
		ALT_TAG_RESIZE_GRAPPLE = 		"ALT_TAG_RESIZE_GRAPPLE",
		ALT_TAG_ZOOM_IN = 		"ALT_TAG_ZOOM_IN",
		ALT_TAG_ZOOM_OUT = 		"ALT_TAG_ZOOM_OUT",
		ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT",	
		ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE",
		ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE",
		ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE",
		ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";
	
		public Object[][]		getContents(){ return contents_;}
 private static final Object[][] contents_ ={
		{TEXT_OVERVIEW_TITLE, "Visi\u00f3n general" },
		{BTN_GO, "Ir" },
		{ALT_TAG_BTN_GO, "Realizar la acci\u00f3n seleccionada" },
		{ALT_TAG_PAN_NORTH, "Desplazar hacia norte" },
		{ALT_TAG_PAN_SOUTH, "Desplazar hacia sur" },	
		{ALT_TAG_PAN_EAST, "Desplazar hacia este" },
		{ALT_TAG_PAN_WEST, "Desplazar hacia oeste" },
		{ALT_TAG_PAN_NORTH_EAST,"Desplazar hacia noreste" },
		{ALT_TAG_PAN_NORTH_WEST,"Desplazar a noroeste" },
		{ALT_TAG_PAN_SOUTH_EAST,"Desplazar a sudeste" },
		{ALT_TAG_PAN_SOUTH_WEST, 		"Desplazar a sudoeste" },
		{ALT_TAG_RESIZE_GRAPPLE, 		"Redimensionar Viewport" },
		{ALT_TAG_ZOOM_IN,		"Acercar" },
		{ALT_TAG_ZOOM_OUT, 		"Alejar" },
		{ALT_TAG_FIT_TO_VIEWPORT, "Ajustar contenido a Viewport" },
		{ALT_TAG_PAN_MOUSE_MODE, "Modalidad de desplazamiento con rat\u00f3n" },
		{ALT_TAG_ZOOM_MOUSE_MODE, "Modalidad de zoom con rat\u00f3n" },
		{ALT_TAG_SELECT_MOUSE_MODE, "Seleccionar modalidad de rat\u00f3n" },
		{ALT_TAG_INFO_AREA_TOGGLE, "Cambiar visibilidad de \u00e1rea de soporte" }
	};
	
}
