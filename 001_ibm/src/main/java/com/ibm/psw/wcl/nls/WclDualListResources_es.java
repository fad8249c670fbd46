/*
 * Holds the Spanish labels and help text for a two-list chooser. These cover the Add, Remove, OK
 * and Cancel button captions, titles and descriptions for the add, remove, move-up and move-down
 * controls, and alternate text for the up and down images. The constants name the keys, and
 * ListResourceBundle loads the table from getContents the first time a key is requested.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_es extends ListResourceBundle {
	/**
	 * Base name given to ResourceBundle.getBundle; a Spanish locale resolves it to this "_es"
	 * class.
	 */
	public static final String		BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
	public static final String
	
	TEXT_ADD_BUTTON			    				= "TEXT_ADD_BUTTON",
	TEXT_REMOVE_BUTTON			    				= "TEXT_REMOVE_BUTTON",
	TEXT_OK_BUTTON			    				= "TEXT_OK_BUTTON",
	TEXT_CANCEL_BUTTON			    				= "TEXT_CANCEL_BUTTON",

	FDA_TITLE_ADD_BUTTON			    				= "FDA_TITLE_ADD_BUTTON",
	FDA_TITLE_REMOVE_BUTTON			    				= "FDA_TITLE_REMOVE_BUTTON",
	FDA_TITLE_IMAGE_UP			    				= "FDA_TITLE_IMAGE_UP",
	FDA_TITLE_IMAGE_DOWN			    				= "FDA_TITLE_IMAGE_DOWN",

	FDA_TEXT_ADD_BUTTON			    				= "FDA_TEXT_ADD_BUTTON",
	FDA_TEXT_REMOVE_BUTTON			    				= "FDA_TEXT_REMOVE_BUTTON",
	FDA_TEXT_IMAGE_UP			    				= "FDA_TEXT_IMAGE_UP",
	FDA_TEXT_IMAGE_DOWN			    				= "FDA_TEXT_IMAGE_DOWN",

	ALT_TAG_IMAGE_UP			    				= "ALT_TAG_IMAGE_UP",
	ALT_TAG_IMAGE_DOWN			    				= "ALT_TAG_IMAGE_DOWN";

	public Object[][]		getContents(){ return contents_;}
 /**
  * Keys are the constants' string values, so callers must look up by the constant or by identical
  * text. If a key repeats, the later row replaces the earlier one in the lookup map. A null key or
  * value makes loading throw NullPointerException.
  */
 private static final Object[][] contents_ ={		
		
		{ TEXT_ADD_BUTTON,				"Agregar"},
		{ TEXT_REMOVE_BUTTON,			"Eliminar"},
		{ TEXT_OK_BUTTON,				"Aceptar"},
		{ TEXT_CANCEL_BUTTON,			"Cancelar"},
{ FDA_TITLE_ADD_BUTTON, "Agregar elemento" },
{ FDA_TITLE_REMOVE_BUTTON,	"Eliminar elemento" },
																						 
{ FDA_TITLE_IMAGE_UP,					"Subir" },
{ FDA_TITLE_IMAGE_DOWN,					"Bajar"},
      
{ FDA_TEXT_ADD_BUTTON, "Pasa el elemento seleccionado a la otra lista." },
																																						        
{ FDA_TEXT_REMOVE_BUTTON,			"Pasa el elemento seleccionado a la otra lista." },
																																																		        
{ FDA_TEXT_IMAGE_UP,		"Sube el elemento seleccionado un nivel en la lista."},
																																																																		   	{ FDA_TEXT_IMAGE_DOWN,					"Baja el elemento seleccionado un nivel en la lista."},
																																																																																							     	{ ALT_TAG_IMAGE_UP,					"Arriba"},{ ALT_TAG_IMAGE_DOWN,					"Abajo"},{"",	""}
};
}
