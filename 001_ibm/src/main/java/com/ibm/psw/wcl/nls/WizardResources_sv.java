/*
 * Supplies the Swedish wizard texts as a ListResourceBundle, where constants name the lookup keys
 * and a static two-column array pairs each key with its Swedish text. ResourceBundle calls
 * getContents to build its lookup table, and callers then read text with getString using a key
 * constant. The key strings and BUNDLENAME are the same as in the Thai bundle, so one key works in
 * either locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by the base name plus the _sv locale suffix, so renaming the class
 * breaks lookup for Swedish locales.
 */
public class WizardResources_sv extends ListResourceBundle {

	/**
	 * This is the base name to pass to ResourceBundle.getBundle; it names the whole family, not
	 * this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

	/**
	 * Returns the static array itself rather than a copy, so a write to a returned row reaches
	 * every bundle instance that loads later. Each row must hold a String key and a non-null
	 * value, or loading throws.
	 */
	public Object[][] getContents() { return contents_;	}

	/**
	 * Lookups match on each constant's value. The plain BUTTON keys hold short labels, while each
	 * FDATITLE and FDATEXT pair holds a short title and a fuller sentence for the same control.
	 */
	public static final String TEXT_BACK_BUTTON       		= "TEXT_BACK_BUTTON";
	public static final String TEXT_FDATITLE_BACK_BUTTON    = "TEXT_FDATITLE_BACK_BUTTON";
	public static final String TEXT_FDATEXT_BACK_BUTTON     = "TEXT_FDATEXT_BACK_BUTTON";	
	public static final String TEXT_NEXT_BUTTON             = "TEXT_NEXT_BUTTON";
	public static final String TEXT_FDATITLE_NEXT_BUTTON    = "TEXT_FDATITLE_NEXT_BUTTON";
	public static final String TEXT_FDATEXT_NEXT_BUTTON     = "TEXT_FDATEXT_NEXT_BUTTON";	
	public static final String TEXT_FINISH_BUTTON           = "TEXT_FINISH_BUTTON";
	public static final String TEXT_FDATITLE_FINISH_BUTTON  = "TEXT_FDATITLE_FINISH_BUTTON";
	public static final String TEXT_FDATEXT_FINISH_BUTTON   = "TEXT_FDATEXT_FINISH_BUTTON";
	public static final String TEXT_EXIT_BUTTON             = "TEXT_EXIT_BUTTON";
	public static final String TEXT_FDATITLE_EXIT_BUTTON    = "TEXT_FDATITLE_EXIT_BUTTON";
	public static final String TEXT_FDATEXT_EXIT_BUTTON     = "TEXT_FDATEXT_EXIT_BUTTON";
	public static final String TEXT_OK_BUTTON               = "TEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON      = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON       = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON           = "TEXT_CANCEL_BUTTON";
	/**
	 * This key string differs from the constant's name, so callers must look up through the
	 * constant and not a literal copy of the name.
	 */
	public static final String TEXT_FDATITLE_CANCEL_BUTTON  = "TEXT_FDATITLE_BCANCEL_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON   = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_STEP_BUTTON             = "TEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_BUTTON    = "TEXT_FDATITLE_STEP_BUTTON";
	public static final String TEXT_FDATEXT_STEP_BUTTON     = "TEXT_FDATEXT_STEP_BUTTON";
	/**
	 * Several values end in a space, and getString returns that space unchanged.
	 */
	public static final String TEXT_FDATITLE_STEP_LIST      = "TEXT_FDATITLE_STEP_LIST";
	public static final String TEXT_FDATEXT_STEP_LIST       = "TEXT_FDATEXT_STEP_LIST";	

	/** The translatable text */
	static private final Object contents_[][] = {
		{ TEXT_BACK_BUTTON                 , "< Bakåt"},
		{ TEXT_FDATITLE_BACK_BUTTON    	   , "Bakåt"},
		{ TEXT_FDATEXT_BACK_BUTTON         , "Klicka på den här knappen om du vill gå till föregående steg. Informationen du har angett på den här sidan sparas. "},
		{ TEXT_NEXT_BUTTON                 , "Nästa >"},
		{ TEXT_FDATITLE_NEXT_BUTTON        , "Nästa"},
		{ TEXT_FDATEXT_NEXT_BUTTON         , "Klicka på den här knappen om du vill gå till nästa steg. Informationen du har angett på den här sidan sparas. "},
		{ TEXT_FINISH_BUTTON               , "Slutför"},
		{ TEXT_FDATITLE_FINISH_BUTTON      , "Slutför"},
		{ TEXT_FDATEXT_FINISH_BUTTON       , "Klicka på den här knappen om du vill spara uppgifterna. Guiden stängs. "},
		{ TEXT_EXIT_BUTTON                 , "Avbryt"},
		{ TEXT_FDATITLE_EXIT_BUTTON        	, "Avbryt "},
		{ TEXT_FDATEXT_EXIT_BUTTON         , "Avbryter guiden. Klicka på den här knappen om du vill avsluta guiden utan att spara informationen. "},
		{ TEXT_OK_BUTTON                   , "OK"},
		{ TEXT_FDATITLE_OK_BUTTON          , "OK "},
		{ TEXT_FDATEXT_OK_BUTTON           , "Klicka på den här knappen om du vill gå till nästa steg. Informationen du har angett på den här sidan sparas. "},
		{ TEXT_CANCEL_BUTTON               , "Avbryt"},
		{ TEXT_FDATITLE_CANCEL_BUTTON      , "Avbryt "},
		{ TEXT_FDATEXT_CANCEL_BUTTON       , "Klicka på den här knappen om du vill gå till föregående steg. Informationen du har angett på den här sidan sparas. "},
		{ TEXT_STEP_BUTTON                 , "Gå"},
		{ TEXT_FDATITLE_STEP_BUTTON        , "Gå"},
		{ TEXT_FDATEXT_STEP_BUTTON         , "Klicka på den här knappen om du vill gå till det steg som du har markerat i listrutan. "},		
		{ TEXT_FDATITLE_STEP_LIST          , "Steg"},
		{ TEXT_FDATEXT_STEP_LIST           , "Välj det steg du vill gå till och klicka på Gå. "},		
		{ "",""}
	};
}
