package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class contains all of the text and FDA strings used in clients of an internal widget
 * (or in WebSphere rendering of that widget).
 */
public class WclInternalResources_pl extends ListResourceBundle {
	/**
	 * Private and absent from contents_, so no bundle lookup can ever return this text.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Company\nPS for the Web\n(C)Copyright Example Company 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Company";

	/** The name of this WebSphere NLS Resource Bundle. */
	public final static String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	
	/** The name of this WebSphere NLS Resource Bundle. */
	public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	
     // Field description assistive technology text used for formpanel buttons
    public final static String FDA_TITLE_OK_BUTTON="FDA_TITLE_OK_BUTTON";
    /**
     * Each formpanel button has a TITLE and a TEXT key. Both must appear in contents_, or lookups
     * throw MissingResourceException.
     */
    public final static String FDA_TEXT_OK_BUTTON="FDA_TEXT_OK_BUTTON";
    
    
    public final static String FDA_TITLE_APPLY_BUTTON="FDA_TITLE_APPLY_BUTTON";
    public final static String FDA_TEXT_APPLY_BUTTON="FDA_TEXT_APPLY_BUTTON";
    
    public final static String FDA_TITLE_CANCEL_BUTTON="FDA_TITLE_CANCEL_BUTTON";
    public final static String FDA_TEXT_CANCEL_BUTTON="FDA_TEXT_CANCEL_BUTTON";


    //ViewMenu Field description assistive technology text
    public final static String  FDA_TITLE_VIEW_MENU="FDA_TITLE_VIEW_MENU";
    public final static String  FDA_TEXT_VIEW_MENU="FDA_TEXT_VIEW_MENU";
    
    //Assistive technology text for the popup menu
    public final static String  ALT_TAG_POPUP_MENU="ALT_TAG_POPUP_MENU";
    public final static String  ALT_TAG_POPUP_MENU_SUBMENU="ALT_TAG_POPUP_MENU_SUBMENU";
    public final static String  ALT_TAG_POPUP_MENU_NO_ACTIONS="ALT_TAG_POPUP_MENU_NO_ACTIONS"; 

    // assistive technology text for form widgets
    public final static String  ALT_TAG_ERROR_STATUS="ALT_TAG_ERROR_STATUS";
    public final static String  ALT_TAG_REQUIRED_STATUS="ALT_TAG_REQUIRED_STATUS";

    // EditableComboBox-specific
    public final static String  FDA_TITLE_EDITABLE_COMBOBOX="EDITABLE_COMBOBOX ";
    /**
     * The key strings here are not all equal to their constant names. FDA_TITLE_EDITABLE_COMBOBOX
     * is "EDITABLE_COMBOBOX " with a trailing space, so callers must look it up through the
     * constant, not a literal.
     */
    public final static String  FDA_TEXT_EDITABLE_COMBOBOX="FDA_TEXT_EDITABLE_COMBOBOX";
    
    // TextEntry-specific
    public final static String  FDA_TITLE_EDITABLE_TEXTENTRY="FDA_TITLE_EDITABLE_TEXTENTRY";
    /**
     * This key string ends in a space. A literal "FDA_TEXT_EDITABLE_TEXTENTRY" without it would
     * not match.
     */
    public final static String  FDA_TEXT_EDITABLE_TEXTENTRY="FDA_TEXT_EDITABLE_TEXTENTRY ";


// button for Notebook
    public final static String  TEXT_NOTEBOOK_GO_BUTTON="TEXT_NOTEBOOK_GO_BUTTON";


	
// alt_text for Separator
    public final static String ALT_TEXT_SEPARATOR="ALT_TEXT_SEPARATOR   ";

//Title for BH Window
    public final static String   TEXT_BH_CONTENTFRAME_TITLE="TEXT_BH_CONTENTFRAME_TITLE";


	/**
	 * ALT_TEXT_SEPARATOR's key ends in three spaces. Other-locale bundles must use exactly the
	 * same key strings, or the lookup falls back to a parent bundle.
	 */
	private final static Object[][] contents_ = new Object[][] {

		{ FDA_TITLE_OK_BUTTON, "Przycisk OK"},
        { FDA_TEXT_OK_BUTTON,  "Kliknij ten przycisk, aby wprowadzi\u0107 i zapisa\u0107 dane, a nast\u0119pnie zamkn\u0105\u0107 okno."},
 
        { FDA_TITLE_APPLY_BUTTON,  "Przycisk Zastosuj"},
        { FDA_TEXT_APPLY_BUTTON,   "Kliknij ten przycisk, aby zapisa\u0107 dane bez zamykania okna.  Klikni\u0119cie tego przycisku nie powoduje wyczyszczenia p\u00f3l."},


        { FDA_TITLE_CANCEL_BUTTON,   "Przycisk Anuluj"},
        { FDA_TEXT_CANCEL_BUTTON,   "Kliknij ten przycisk, aby zamkn\u0105\u0107 okno bez wprowadzania i zapisywania danych."},



        { FDA_TITLE_VIEW_MENU,   "Wy\u015bwietl menu podr\u0119czne"},
        { FDA_TEXT_VIEW_MENU,   "Kliknij t\u0119 ikon\u0119, aby wy\u015bwietli\u0107 i wybra\u0107 dotycz\u0105ce go akcje."},

        { ALT_TAG_POPUP_MENU, "Wy\u015bwietl menu podr\u0119czne"},
        { ALT_TAG_POPUP_MENU_SUBMENU, "podmenu"},
        { ALT_TAG_POPUP_MENU_NO_ACTIONS, "Brak dost\u0119pnych akcji"},

        { ALT_TAG_ERROR_STATUS, "b\u0142\u0105d"},
        { ALT_TAG_REQUIRED_STATUS, "wymagane"},
	
 	    // EditableComboBox-specific
        { FDA_TITLE_EDITABLE_COMBOBOX,  "Lista element\u00f3w"},
        { FDA_TEXT_EDITABLE_COMBOBOX,   "Wybierz element z listy. Do tej listy mo\u017cna doda\u0107 element, wybieraj\u0105c ostatni\u0105 opcj\u0119 z listy rozwijanej."},

 	    // TextEntry-specific
        { FDA_TITLE_EDITABLE_TEXTENTRY,  "Pole wprowadzania"},
        { FDA_TEXT_EDITABLE_TEXTENTRY,   "Wpisz nowy element, kt\u00f3ry ma zosta\u0107 dodany do listy rozwijanej."},

// Notebook button
   { TEXT_NOTEBOOK_GO_BUTTON,   "Wykonaj"},

// alttext for Separator
         { ALT_TEXT_SEPARATOR,   "separator"},

//Title for BH Window
  { TEXT_BH_CONTENTFRAME_TITLE,   "Tre\u015b\u0107 pomocy"}
 	};

	/**
	 * Returns the array of key-value mappings that make up this resource bundle.  
	 * 
	 * @return the resource bundle contents
	 */
	public Object[][] getContents() {
		// Returns the shared static array. It has no trailing empty-key row, unlike several
		// sibling bundles.
		return contents_;
    }
   
}
