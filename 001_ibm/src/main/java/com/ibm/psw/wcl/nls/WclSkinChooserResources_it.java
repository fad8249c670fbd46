package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * <p>
 * Definisce le risorse dei messaggi predefinite per i componenti WclSkinChooser, nella lingua italiana.
 * </p>
 */
public class WclSkinChooserResources_it extends ListResourceBundle {
    
    /**
     * Ottenere il nome del pacchetto risorsa del messaggio.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
    
	/**
	 * Il testo predefinito per l'etichetta della casella combinata.
	 */
	public static final String TEXT_COMBOBOX_LABEL="TEXT_COMBOBOX_LABEL";
	
	/**
	 * Il testo predefinito per l'etichetta dell'anteprima del tema.
	 */
	public static final String TEXT_PREVIEW_LABEL="TEXT_PREVIEW_LABEL";
	
	/**
	 * Il titolo dell'interazione combobox.
	 */
	public static final String FDA_TITLE_COMBOBOX="FDA_TITLE_COMBOBOX";
	
	/**
	 * Il testo dell'interazione del summary combobox (FDA summary text).
	 */
	public static final String FDA_TEXT_COMBOBOX="FDA_TEXT_COMBOBOX";

	/**
	 * Il nome del tema di base.
	 */
	public static final String TEXT_BASE_SKIN_NAME="TEXT_BASE_SKIN_NAME";

	/**
	 * Il nome del tema Tungsten.
	 */
	public static final String TEXT_TUNGSTEN_SKIN_NAME="TEXT_TUNGSTEN_SKIN_NAME";

	/**
	 * Il nome del tema Sage.
	 */
	public static final String TEXT_SAGE_SKIN_NAME="TEXT_SAGE_SKIN_NAME";
	
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Theme display names need not echo their keys: TEXT_TUNGSTEN_SKIN_NAME shows as "Blu
		// corporate" and TEXT_SAGE_SKIN_NAME as "Verde corporate". A theme is therefore identified
		// by its key, not by this text. The trailing row maps an empty key to an empty string and
		// is listed by getKeys.
		return contents_;
	}
	
    /**
     * Le risorse localizzate per il componente.
     */
    private static final Object[][] contents_ = 
	{
	    {TEXT_COMBOBOX_LABEL, "Seleziona tema"},
	    {TEXT_PREVIEW_LABEL, "Anteprima tema"},
	    {FDA_TITLE_COMBOBOX, "Temi"},
		{FDA_TEXT_COMBOBOX, "Selezionare il nome di un tema dall'elenco a discesa per visualizzare il tema in anteprima."},
		{TEXT_BASE_SKIN_NAME, "Predefinito"},
		{TEXT_TUNGSTEN_SKIN_NAME, "Blu corporate"},
		{TEXT_SAGE_SKIN_NAME, "Verde corporate"},
	    {"",""}
	};		    
}
