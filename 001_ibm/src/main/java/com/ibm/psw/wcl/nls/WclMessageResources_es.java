/*
 * Supplies Spanish text for validation and status messages. This covers names for the four message
 * types, five numbered validation messages with placeholders, the close link's label and help
 * text, alternate text for each message-type image, and client-facing names for four value
 * classes. The constants are the keys, and ListResourceBundle reads the table from getContents on
 * first use.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * 				<code>WclMessageResources</code>
 *				is a localizable file to store
 * 				message key=value pairs.
 */
public class WclMessageResources_es extends ListResourceBundle {

	private static final String COPYRIGHT =	"Licensed Materials-Property of Acme Systems\nPS for the Web\n(C)Copyright Acme Systems 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Systems";
	public static final String		CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	/**
	 * Base name for ResourceBundle.getBundle; the "_es" suffix is left off because the loader adds
	 * it from the locale.
	 */
	public static final String		BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	// Class Variables 
	public final static String 
		// type
		ERROR_MSG			    		= "ERROR_MSG",
		WARNING_MSG			    		= "WARNING_MSG",
		INFO_MSG			    		= "INFO_MSG",
		UNKN_MSG			    		= "UNKN_MSG",

		// Messages
		VALIDATION_NULL    	 			= "VALIDATION_NULL",
		VALIDATION_RANGE    			= "VALIDATION_RANGE",
		VALIDATION_SIZE     			= "VALIDATION_SIZE",
		VALIDATION_REQUIRED    			= "VALIDATION_REQUIRED",
		VALIDATION_CLASS				= "VALIDATION_CLASS",
		
		FDA_TITLE_CLOSE_MSG				= "FDA_TITLE_CLOSE_MSG",
		FDA_TEXT_CLOSE_MSG				= "FDA_TEXT_CLOSE_MSG",
	
		// General
		CLOSE_TEXT							= "CLOSE_TEXT",
		ERROR_ALT_TEXT						= "ERROR_ALT_TEXT",
		INFO_ALT_TEXT						= "INFO_ALT_TEXT",
		WARNING_ALT_TEXT					= "WARNING_ALT_TEXT",
		UNKNOWN_ALT_TEXT					= "UNKNOWN_ALT_TEXT",
		
		// Class names as they appear in the client
		CLASS_STRING						= "CLASS_STRING",
		CLASS_NUMBER						= "CLASS_NUMBER",
		CLASS_INT							= "CLASS_INT",
		CLASS_DOUBLE						= "CLASS_DOUBLE";


  public Object[][]		getContents(){ return contents_;}
 /**
  * The {0}, {1} and {2} markers follow java.text.MessageFormat syntax, where {0} is the field name
  * and {1} and {2} are the bounds. For example, formatting VALIDATION_RANGE with "Edad", 1, 99
  * gives "FWP0002E El valor del campo Edad debe estar comprendido entre 1 y 99." The + between
  * literals is joined at compile time into one constant string. Each validation text begins with
  * its message ID, matching the comment above its row.
  */
 private static final Object[][] contents_ ={
 	// Message Types
 		{ ERROR_MSG ,						"Error" }, 
		{ WARNING_MSG,						"Aviso" },
		{ INFO_MSG	,						"Informativo"},
		{ UNKN_MSG	,						"Desconocido"},

 	// Message FWP0001E
		{ VALIDATION_NULL ,					"FWP0001E El valor del campo {0} no puede estar vac\u00edo ni tener un valor nulo." },
	// Message FWP0002E
		{ VALIDATION_RANGE ,				"FWP0002E El valor del campo {0} debe estar comprendido entre " + "{1} y {2}." },
	// Message FWP0003E
		{ VALIDATION_SIZE ,					"FWP0003E El valor del campo {0} debe tener una longitud entre " + "{1} y {2}." },

	// Message FWP0004E
		{ VALIDATION_REQUIRED ,				"FWP0004E El campo obligatorio {0} no puede estar vac\u00edo ni tener un valor nulo." },
	// Message FWP0005E
		{ VALIDATION_CLASS ,				"FWP0005E El valor del campo {0} debe ser del tipo de clase {1}." },

		{	FDA_TITLE_CLOSE_MSG,	"Cerrar mensaje"	},
		{	FDA_TEXT_CLOSE_MSG,		"Haga clic en este enlace para borrar los mensajes visualizados. La pantalla se actualiza para subir el otro contenido en la pantalla. No se pierde ning\u00fan dato especificado en esta pantalla."},

		{ CLOSE_TEXT,						"Cerrar mensaje" },
		{ ERROR_ALT_TEXT,					"Imagen de mensaje de error" },
		{ INFO_ALT_TEXT,					"Imagen de mensaje informativo" },
		{ WARNING_ALT_TEXT,					"Imagen de mensaje de aviso" },
		{ UNKNOWN_ALT_TEXT,					"Imagen de mensaje desconocido" },
		
		// Class names as they appear in the client
		{ CLASS_STRING,	 					"Cadena" },
		{ CLASS_NUMBER,						"N\u00famero" },
		{ CLASS_INT,						"Entero" },
		{ CLASS_DOUBLE,						"Doble" }
	};
}
