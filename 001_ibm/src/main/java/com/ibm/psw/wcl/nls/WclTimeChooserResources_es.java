/*
 * Holds Spanish strings for a time chooser: hour, minute and second field labels, AM and PM
 * markers, OK and Cancel captions, and help and alternate text for the time icon. Each string is
 * served by its constant key through getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Time chooser resource bundle for Spanish.
 */
public class WclTimeChooserResources_es extends ListResourceBundle {
	public static final String		BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";
	public static final String
	
	TEXT_HOURS			    			= "TEXT_HOURS",
	TEXT_MINUTES			    			= "TEXT_MINUTES",
	TEXT_SECONDS			    			= "TEXT_SECONDS",
	TEXT_AM     			    			= "TEXT_AM",
	TEXT_PM			    			= "TEXT_PM",
	TEXT_CANCEL_BUTTON			    			= "TEXT_CANCEL_BUTTON",
	TEXT_OK_BUTTON			    			= "TEXT_OK_BUTTON",


	FDA_TITLE_VIEW_TIME_PANEL			    			= "FDA_TITLE_VIEW_TIME_PANEL",
	FDA_TEXT_VIEW_TIME_PANEL			    			= "FDA_TEXT_VIEW_TIME_PANEL",

	ALT_TAG_VIEW_TIME			    			= "ALT_TAG_VIEW_TIME";

	public Object[][]		getContents(){ return contents_;}

 /**
  * Rows may appear in any order, because ListResourceBundle looks values up by key rather than by
  * position. Here OK comes before Cancel, although the constants list them the other way.
  */
 private static final Object[][] contents_ ={
		{ TEXT_HOURS,					"HH"},
		{ TEXT_MINUTES,					"MM"},
		{ TEXT_SECONDS,					"SS"},
		{ TEXT_AM,		 				"AM" },
		{ TEXT_PM,			 			"PM" },
		{ TEXT_OK_BUTTON,				"Aceptar"},
		{ TEXT_CANCEL_BUTTON,			"Cancelar"},

		{ FDA_TITLE_VIEW_TIME_PANEL,		"Icono de hora"},

		{ FDA_TEXT_VIEW_TIME_PANEL,		"Haga clic en este icono para seleccionar una hora"},
		{ ALT_TAG_VIEW_TIME,			"Ver hora"},

		{"",	""}
	};
}
