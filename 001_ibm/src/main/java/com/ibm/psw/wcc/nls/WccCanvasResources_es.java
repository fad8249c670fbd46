/*
 * Holds the Spanish canvas strings, which are button images, their alternative text and the names
 * of canvas areas, as a ListResourceBundle table. The bundle turns the table into a lookup map on
 * first use, and each key constant's value equals its name.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_es extends ListResourceBundle
{
	private final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
    
	/**
	 * Passing this base name to ResourceBundle.getBundle with a Spanish locale selects this class,
	 * because the class name is the base name plus _es.
	 */
	public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";
    
	/**
	 * Keys are grouped in pairs: each IMG_ key maps to a root-relative image path, and its
	 * ALT_TEXT_ partner maps to the text describing that button. Both keys must be present for a
	 * button to get its image and its text.
	 */
	public final static String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
	public final static String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
	public final static String IMG_UA_BUTTON = "IMG_UA_BUTTON";
	public final static String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
	public final static String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
	public final static String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";

	/**
	 * Area-name keys. Their values are plain strings looked up like the rest, so adding an area
	 * needs both a constant here and a row in contents_.
	 */
	public final static String TASK_AREA = "TASK_AREA";
	public final static String TOP_AREA = "TOP_AREA";
	public final static String BOTTOM_AREA = "BOTTOM_AREA";
	public final static String TITLEBAR_AREA = "TITLEBAR_AREA";
	public final static String CANVAS_AREAS = "CANVAS_AREAS";
	public final static String TITLEBAR_AREAS = "TITLEBAR_AREAS";
	public final static String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

	/**
	 * Gives ListResourceBundle the one shared static table; it is read when the lookup map is
	 * first built, not on every getString.
	 */
	public Object [][] getContents() { return contents_; }

	/**
	 * The TOP_AREA and BOTTOM_AREA values keep their trailing space, because getString returns
	 * each value exactly as written. Rows with a null key or value would make the map build throw.
	 */
	private static final Object [][] contents_ = 
	{   
		{IMG_CLOSE_BUTTON,             "/wcc/images/tlt4.gif"},        
		{ALT_TEXT_CLOSE_BUTTON,        "Cerrar tarea"}, 
		{IMG_UA_BUTTON,                "/wcc/images/tlt5.gif"},        
		{ALT_TEXT_UA_BUTTON,           "Mostrar u ocultar asistente de tareas"}, 
		{IMG_FDA_BUTTON,               "/wcc/images/tlt6.gif"},        
		{ALT_TEXT_FDA_BUTTON,          "Mostrar u ocultar descripciones de campos"}, 

		{TASK_AREA,                    "\u00c1rea de trabajo"}, 
		{TOP_AREA,                     "Principio del \u00e1rea del lienzo "}, 
		{BOTTOM_AREA,                  "Final del \u00e1rea del lienzo "}, 
		{TITLEBAR_AREA,                "\u00c1rea de la barra de t\u00edtulo"}, 
		{CANVAS_AREAS,                 "\u00c1reas del lienzo"}, 
		{TITLEBAR_AREAS,               "\u00c1reas de la barra de t\u00edtulo"}, 
		{LEFT_TITLE_AREA,              "\u00c1rea de la barra de t\u00edtulo adicional"}, 
		
		{"", ""} // DON'T DELETE THIS DUMMY ENTRY
	}; 
}
