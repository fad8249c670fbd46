/*
 * Supplies Spanish text for a date chooser: OK and Cancel labels, month names, abbreviated day
 * names, and help and alternate text for the calendar icon and month navigation. The String
 * constants serve as keys, and ListResourceBundle builds its lookup map from the table that
 * getContents returns.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_es extends ListResourceBundle {
	/**
	 * Base name passed to ResourceBundle.getBundle; for a Spanish locale the loader appends "_es"
	 * and resolves to this class.
	 */
	public static final String		BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";
	public static final String
	
	TEXT_OK_BUTTON			    				= "TEXT_OK_BUTTON",
	TEXT_CANCEL_BUTTON			    				= "TEXT_CANCEL_BUTTON",
	TEXT_MONTH_NAMES				    				= "TEXT_MONTH_NAMES",
	TEXT_DAY_NAMES_ABBR				    			= "TEXT_DAY_NAMES_ABBR",

	FDA_TITLE_VIEW_CALENDAR			    				= "FDA_TITLE_VIEW_CALENDAR",
	FDA_TEXT_VIEW_CALENDAR			    				= "FDA_TEXT_VIEW_CALENDAR",

	ALT_TAG_VIEW_CALENDAR							= "ALT_TAG_VIEW_CALENDAR",
	ALT_TAG_CLOSE									= "ALT_TAG_CLOSE",
	ALT_TAG_NEXT_MONTH								= "ALT_TAG_NEXT_MONTH",
	ALT_TAG_PREVIOUS_MONTH							= "ALT_TAG_PREVIOUS_MONTH";
	
	public Object[][]		getContents(){ return contents_;}

 /**
  * Array values must be read with getStringArray, because getString would throw
  * ClassCastException. Month index 0 is "Enero". Day index 0 is Sunday, so the index is the inline
  * day number minus one; for example, Wednesday 4 gives index 3, "Mi".
  */
 private static final Object[][] contents_ ={

			{ TEXT_OK_BUTTON,					"Aceptar" },
			{ TEXT_CANCEL_BUTTON,				"Cancelar" },
			{ TEXT_MONTH_NAMES,	new String[] {"Enero",	 					    //$NON-NLS-1$
											"Febrero",						    // 1
											"Marzo",							// 2
											"Abril",							// 3
											"Mayo",								// 4
											 "Junio",							// 5
											 "Julio", 							// 6
											 "Agosto",							// 7
											 "Septiembre", 		 				// 8

											 "Octubre", 	  					// 9
											 "Noviembre",                     // 10
											 "Diciembre" 					    // 11
											}
			},
			
			{ TEXT_DAY_NAMES_ABBR,	 new String[] {"Do",	 					    //$NON-NLS-1$ 
							         "Lu", 								//Monday 2

							         "Ma", 								//Tuesday 3
							         "Mi", 								//Wednesday 4
								     "Ju", 								//Thursday 5
							         "Vi",								//Friday 6
							         "S\u00e1"}							//Saturday 7
			},


			{ FDA_TITLE_VIEW_CALENDAR,		"Icono del calendario" },
			{ FDA_TEXT_VIEW_CALENDAR,		"Haga clic en este icono para ver el calendario y seleccionar una fecha." },

			{ ALT_TAG_VIEW_CALENDAR,		"Ver calendario" },
			{ ALT_TAG_CLOSE,				"Cerrar" },
			{ ALT_TAG_NEXT_MONTH,			"Mes siguiente" },
			{ ALT_TAG_PREVIOUS_MONTH, 		"Mes anterior" },
		
		{"",	""}
	};
}
