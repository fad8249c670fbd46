package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * <p>
 * Definisce le risorse dei messaggi predefinite per l'uso interno dei componenti, nella lingua italiana.
 * </p>
 */
public class WclInternalResources_it extends ListResourceBundle {
    
    /**
     * Ottenere il nome del pacchetto risorsa del messaggio.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
    
    
    /**
     * Il nome della classe di queste risorse.
     */
    public static final String CLASS_NAME="com.ibm.psw.wcl.nls.WclInternalResources";
    
    /**
	 * Il titolo per il pulsante OK.
	 */
	public static final String FDA_TITLE_OK_BUTTON="FDA_TITLE_OK_BUTTON";
    
	/**
	 * Il testo per il pulsante OK.
	 */
	public static final String FDA_TEXT_OK_BUTTON="FDA_TEXT_OK_BUTTON";
    
	/**
	 * Il titolo per il pulsante APPLY.
	 */
	public static final String FDA_TITLE_APPLY_BUTTON="FDA_TITLE_APPLY_BUTTON";
    
	/**
	 * Il testo per il pulsante APPLY.
	 */
	public static final String FDA_TEXT_APPLY_BUTTON="FDA_TEXT_APPLY_BUTTON";
    
	/**
	 * Il titolo per il pulsante CANCEL.
	 */
	public static final String FDA_TITLE_CANCEL_BUTTON="FDA_TITLE_CANCEL_BUTTON";
    
	/**
	 * Il testo per il pulsante CANCEL.
	 */
	public static final String FDA_TEXT_CANCEL_BUTTON="FDA_TEXT_CANCEL_BUTTON";
    
	/**
	 * Il titolo per il menu a comparsa.
	 */
	public static final String FDA_TITLE_VIEW_MENU="FDA_TITLE_VIEW_MENU";
    
	/**
	 * Il testo per il menu a comparsa.
	 */
	public static final String FDA_TEXT_VIEW_MENU="FDA_TEXT_VIEW_MENU";
    
	/**
	 * L'alt tag per il menu a comparsa.
	 */
	public static final String ALT_TAG_POPUP_MENU="ALT_TAG_POPUP_MENU";
    
	/**
	 * L'alt tag per le azioni cascading del menu a comparsa.
	 */
	public static final String ALT_TAG_POPUP_MENU_SUBMENU="ALT_TAG_POPUP_MENU_SUBMENU";
    
	/**
	 * L'alt tag che indica che non esistono azioni disponibili per l'elemento selezionato.
	 */
	public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS="ALT_TAG_POPUP_MENU_NO_ACTIONS";
    
	/**
	 * L'alt tag per lo stato di errore.
	 */
	public static final String ALT_TAG_ERROR_STATUS="ALT_TAG_ERROR_STATUS";
    
	/**
	 * L'alt tag per lo stato richiesto.
	 */
	public static final String ALT_TAG_REQUIRED_STATUS="ALT_TAG_REQUIRED_STATUS";
    
	/**
	 * Il titolo per l'interazione combobox modificabile nell'elenco a discesa.
	 */
	public static final String FDA_TITLE_EDITABLE_COMBOBOX="EDITABLE_COMBOBOX ";
    
	/**
	 * Il testo per l'interazione combobox modificabile nell'elenco a discesa
	 */
	public static final String FDA_TEXT_EDITABLE_COMBOBOX="FDA_TEXT_EDITABLE_COMBOBOX"; 
    
	/**
	 * Il titolo per l'interazione di immissione testo modificabile nell'elenco a discesa.
	 */
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY="FDA_TITLE_EDITABLE_TEXTENTRY";
    
	/**
	 * Il testo per l'interazione di immissione testo modificabile nell'elenco a discesa.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY="FDA_TEXT_EDITABLE_TEXTENTRY ";
	

    
	/**
	 * Il testo per il pulsante Vai del notebook.
	 */
	public static final String TEXT_NOTEBOOK_GO_BUTTON="TEXT_NOTEBOOK_GO_BUTTON";


	/**
	 * L'alt text per un elemento separatore
	 */
	public static final String ALT_TEXT_SEPARATOR="ALT_TEXT_SEPARATOR   ";
	
	
	/**
	 * Il titolo della cornice di contenuto, che contiene le informazioni correlate 
	 * al contenuto della cornice dell'hoverhelp
	 */
	public static final String TEXT_BH_CONTENTFRAME_TITLE="TEXT_BH_CONTENTFRAME_TITLE";
    
    
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// CLASS_NAME and BUNDLENAME hold the same string, the base family name.
		// ResourceBundle.getBundle with that name and an Italian locale resolves to this class.
		// This table has no trailing empty-key row. Lookups go by the constants' values, not their
		// names, and matching is exact. If a value drifts from the base bundle's key, the Italian
		// text here is never found and the parent's text is used instead. TEXT_NOTEBOOK_GO_BUTTON
		// and the image viewer's BTN_GO both read "Vai", but they live in separate bundles and
		// change separately.
		return contents_;
	}
	
    /**
     * Le risorse localizzate per il componente.
     */
    private static final Object[][] contents_ = 
	{
	    {FDA_TITLE_OK_BUTTON, "Pulsante OK"},
		{FDA_TEXT_OK_BUTTON, "Fare clic su questo pulsante per immettere e salvare i dati e chiudere la finestra."},
		{FDA_TITLE_APPLY_BUTTON, "Pulsante Applica"},
		{FDA_TEXT_APPLY_BUTTON, "Fare clic su questo pulsante per salvare i dati senza chiudere la finestra.  Se si fa clic su questo pulsante, i campi non vengono eliminati."},
		{FDA_TITLE_CANCEL_BUTTON, "Pulsante Annulla"},
		{FDA_TEXT_CANCEL_BUTTON, "Fare clic su questo pulsante per uscire dalla finestra senza immettere o salvare i dati."},
		{FDA_TITLE_VIEW_MENU, "Visualizza menu a comparsa"},
		{FDA_TEXT_VIEW_MENU, "Fare clic su questa icona per visualizzare e avviare le azioni su un elemento."},
		{ALT_TAG_POPUP_MENU, "Visualizza menu a comparsa"},
		{ALT_TAG_POPUP_MENU_SUBMENU, "menu secondario"},
		{ALT_TAG_POPUP_MENU_NO_ACTIONS, "Nessuna azione disponibile"},
		{ALT_TAG_ERROR_STATUS, "errore"},
		{ALT_TAG_REQUIRED_STATUS, "richiesto"},
		{FDA_TITLE_EDITABLE_COMBOBOX, "Elenco di elementi"},
		{FDA_TEXT_EDITABLE_COMBOBOX, "Selezionare un elemento dall'elenco. E' possibile aggiungere un elemento a questo elenco selezionando l'ultima opzione nell'elenco a discesa."},
		{FDA_TITLE_EDITABLE_TEXTENTRY, "Campo di immissione"},
		{FDA_TEXT_EDITABLE_TEXTENTRY, "Immettere il nuovo elemento che si desidera aggiungere all'elenco a discesa."},
		{TEXT_NOTEBOOK_GO_BUTTON, "Vai"},
		{ALT_TEXT_SEPARATOR, "separatore"},
		{TEXT_BH_CONTENTFRAME_TITLE, "contenuto della guida a comparsa"}
	    };		    
}
