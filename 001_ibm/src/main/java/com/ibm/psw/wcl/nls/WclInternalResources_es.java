/*
 * Provides Spanish captions and help text for shared widget pieces: OK, Apply and Cancel buttons,
 * the popup-menu icon with its submenu and empty states, error and required markers, an editable
 * combo box and its entry field, a notebook Go button, a separator, and bubble-help content. The
 * constants declare the keys. The table returned by getContents becomes the bundle's map when the
 * first lookup arrives.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_es extends ListResourceBundle {
	private static final String COPYRIGHT =	"Licensed Materials-Property of Acme Systems\nPS for the Web\n(C)Copyright Acme Systems 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Systems";

	/**
	 * CLASS_NAME and BUNDLENAME both hold the base name without the "_es" suffix, the form
	 * ResourceBundle.getBundle expects, since the loader adds the locale suffix itself.
	 */
	public static final String		CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	public static final String		BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	/**
	 * The stored key is each constant's exact value, which for some entries differs from the
	 * constant's name or ends in spaces. Lookups must therefore pass the constants themselves
	 * rather than retyped names.
	 */
	public static final String

	FDA_TITLE_OK_BUTTON									= "FDA_TITLE_OK_BUTTON",
	FDA_TEXT_OK_BUTTON									= "FDA_TEXT_OK_BUTTON",

	FDA_TITLE_APPLY_BUTTON								= "FDA_TITLE_APPLY_BUTTON",
	FDA_TEXT_APPLY_BUTTON								= "FDA_TEXT_APPLY_BUTTON",

	FDA_TITLE_CANCEL_BUTTON								= "FDA_TITLE_CANCEL_BUTTON",
	FDA_TEXT_CANCEL_BUTTON								= "FDA_TEXT_CANCEL_BUTTON",

	FDA_TITLE_VIEW_MENU									= "FDA_TITLE_VIEW_MENU",
	FDA_TEXT_VIEW_MENU									= "FDA_TEXT_VIEW_MENU",

	ALT_TAG_POPUP_MENU			    					= "ALT_TAG_POPUP_MENU",
	ALT_TAG_POPUP_MENU_SUBMENU			    					= "ALT_TAG_POPUP_MENU_SUBMENU",
	ALT_TAG_POPUP_MENU_NO_ACTIONS			    					= "ALT_TAG_POPUP_MENU_NO_ACTIONS",
	ALT_TAG_ERROR_STATUS						= "ALT_TAG_ERROR_STATUS",
	ALT_TAG_REQUIRED_STATUS						= "ALT_TAG_REQUIRED_STATUS",

	FDA_TITLE_EDITABLE_COMBOBOX							= "EDITABLE_COMBOBOX ",
	FDA_TEXT_EDITABLE_COMBOBOX							= "FDA_TEXT_EDITABLE_COMBOBOX",

	FDA_TITLE_EDITABLE_TEXTENTRY						= "FDA_TITLE_EDITABLE_TEXTENTRY",
	FDA_TEXT_EDITABLE_TEXTENTRY							= "FDA_TEXT_EDITABLE_TEXTENTRY ",				

	TEXT_NOTEBOOK_GO_BUTTON								= "TEXT_NOTEBOOK_GO_BUTTON",	

	ALT_TEXT_SEPARATOR									= "ALT_TEXT_SEPARATOR   ";												

	//---------------Bubble Help Keys-----------
	public static final String TEXT_BH_CONTENTFRAME_TITLE       = "TEXT_BH_CONTENTFRAME_TITLE";

	/**
	 * ListResourceBundle calls this under its own lock when the first lookup needs the map. It
	 * copies the rows into a HashMap keyed by each row's first element.
	 */
	public Object[][]		getContents(){ return contents_;}
 /**
  * The trailing comma after the last row is legal in an array initializer and adds no empty row.
  */
 private static final Object[][] contents_ ={

			{ FDA_TITLE_OK_BUTTON,							"Bot\u00f3n Aceptar"},

			{ FDA_TEXT_OK_BUTTON,							"Haga clic en este bot\u00f3n para guardar los datos y cerrar la ventana."},

			{ FDA_TITLE_APPLY_BUTTON,							"Bot\u00f3n Aplicar"},

			{ FDA_TEXT_APPLY_BUTTON,							"Haga clic en este bot\u00f3n para guardar los datos sin cerrar la ventana.  Al hacer clic en este bot\u00f3n, no se borran los campos."},

			{ FDA_TITLE_CANCEL_BUTTON,							"Bot\u00f3n Cancelar"},

			{ FDA_TEXT_CANCEL_BUTTON,							"Haga clic en este bot\u00f3n para salir de la ventana sin guardar los datos."},

			{ FDA_TITLE_VIEW_MENU,							"Ver men\u00fa emergente"},

			{ FDA_TEXT_VIEW_MENU,							"Haga clic en este icono para ver e iniciar acciones sobre un elemento."},

			{ ALT_TAG_POPUP_MENU,			"Ver men\u00fa emergente" },
			{ ALT_TAG_POPUP_MENU_SUBMENU,			"submen\u00fa" },
			{ ALT_TAG_POPUP_MENU_NO_ACTIONS,			"No hay acciones disponibles" },
			{ ALT_TAG_ERROR_STATUS,							"error" },
			{ ALT_TAG_REQUIRED_STATUS,						"obligatorio" },

			{ FDA_TITLE_EDITABLE_COMBOBOX,							"Lista de elementos"},

			{ FDA_TEXT_EDITABLE_COMBOBOX,							"Seleccione un elemento de la lista. Puede agregar un elemento a esta lista seleccionado la \u00faltima opci\u00f3n de la lista desplegable."},

			{ FDA_TITLE_EDITABLE_TEXTENTRY,							"Campo de entrada"},

			{ FDA_TEXT_EDITABLE_TEXTENTRY,							"Escriba el nuevo elemento que desea agregar a la lista desplegable."},										

			{  TEXT_NOTEBOOK_GO_BUTTON, "Ir"},

			{ ALT_TEXT_SEPARATOR,		 "separador"	},		
			{TEXT_BH_CONTENTFRAME_TITLE,"contenido de la ayuda de burbuja"},
	};
}
