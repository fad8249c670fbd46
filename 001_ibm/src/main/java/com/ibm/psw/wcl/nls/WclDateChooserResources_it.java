package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * <p>
 * Definisce le risorse dei messaggi predefinite per i componenti WclDateChooser, nella lingua italiana.
 * </p>
 */
public class WclDateChooserResources_it extends ListResourceBundle {
    
    /**
     * Ottenere il nome del pacchetto risorsa del messaggio.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";
    
    /**
	 * Il testo del pulsante OK.
	 */
	public static final String TEXT_OK_BUTTON="TEXT_OK_BUTTON";
	
	/**
	 * Il testo del pulsante Annulla.
	 */
	public static final String TEXT_CANCEL_BUTTON="TEXT_CANCEL_BUTTON";
	
	/**
	 * I nomi dei mesi.
	 */
	public static final String TEXT_MONTH_NAMES="TEXT_MONTH_NAMES";
	
	/**
	 * I nomi brevi dei giorni abbreviati.
	 */
	public static final String TEXT_DAY_NAMES_ABBR="TEXT_DAY_NAMES_ABBR";

	/**
	 * Il titolo per il link di interazione.
	 */
	public static final String FDA_TITLE_VIEW_CALENDAR="FDA_TITLE_VIEW_CALENDAR";

	/**
	 * Il testo per il link di interazione.
	 */
	public static final String FDA_TEXT_VIEW_CALENDAR="FDA_TEXT_VIEW_CALENDAR";
	
	/**
	 * L'alt tag per l'icona "view calendar".
	 */
	public static final String ALT_TAG_VIEW_CALENDAR="ALT_TAG_VIEW_CALENDAR";

	/**
	 * L'alt tag per l'icona "close".
	 */
	public static final String ALT_TAG_CLOSE="ALT_TAG_CLOSE";

	/**
	 * L'alt tag per l'icona "next month".
	 */
	public static final String ALT_TAG_NEXT_MONTH="ALT_TAG_NEXT_MONTH";

	/**
	 * L'alt tag per l'icona "previous month".
	 */
	public static final String ALT_TAG_PREVIOUS_MONTH="ALT_TAG_PREVIOUS_MONTH";

    
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Returns the shared static table, which ListResourceBundle reads once, on first lookup,
		// into its own map. TEXT_MONTH_NAMES holds a String[] of 12 names in calendar order, where
		// index 0 is "Gennaio". TEXT_DAY_NAMES_ABBR holds a String[] of 7 names starting on
		// Sunday, where index 0 is "Dom". Fetch both with getStringArray, because getString on
		// these keys throws ClassCastException. The last row maps an empty key to an empty string.
		return contents_;
	}
	
    /**
     * Le risorse localizzate per il componente.
     */
    private static final Object[][] contents_ = 
	{
	    {TEXT_OK_BUTTON, "OK"},
	    {TEXT_CANCEL_BUTTON, "Annulla"},
	    {TEXT_MONTH_NAMES, new String[] {"Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno", "Luglio", "Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre"}},
	    {TEXT_DAY_NAMES_ABBR, new String[] {"Dom", "Lun", "Mar", "Mer", "Gio", "Ven", "Sab"}},
	    {FDA_TITLE_VIEW_CALENDAR, "Icona calendario"},
	    {FDA_TEXT_VIEW_CALENDAR, "Fare clic su questa icona per visualizzare il calendario e selezionare una data."},
		{ALT_TAG_VIEW_CALENDAR, "Visualizza calendario"},
		{ALT_TAG_CLOSE, "Chiudi"},
		{ALT_TAG_NEXT_MONTH, "Mese successivo"},
		{ALT_TAG_PREVIOUS_MONTH, "Mese precedente"},
	    {"",""}
	};		    
}
