package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * <p>
 * Definisce le risorse dei messaggi predefinite per il layout dell'area descrizione del campo, nella lingua italiana.
 * </p>
 */
public class WclFDALayoutResources_it extends ListResourceBundle {
    
    /**
     * Ottenere il nome del pacchetto risorsa del messaggio.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
    
    
	/**
	 * La descrizione predefinita per un campo quando non ne è fornita nessuna.
	 */
	public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
	
	/**
	 * L' alt tag predefinito per l'immagine nel layout dello schema Description Area.
	 */
	public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";


    
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Every row needs a non-null key and value, or ListResourceBundle throws
		// NullPointerException on the first lookup. The trailing empty-key row is returned by
		// getKeys like any other.
		return contents_;
	}
	
    /**
     * Le risorse localizzate per il componente.
     */
    private static final Object[][] contents_ = 
	{
	    {DEFAULT_DESCRIPTION,"Nessuna descrizione disponibile"},
		{ALT_TAG_FDA_IMG_DEFAULT,"Area descrizione del campo"},
	    {"",""}
	};		    
}
