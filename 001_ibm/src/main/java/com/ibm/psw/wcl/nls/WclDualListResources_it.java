/*
 * Italian text for a dual-list component, served through the standard ListResourceBundle key
 * lookup. Each key constant holds its own name as its value and is paired with an Italian string
 * in the static contents_ table, which getContents hands to ListResourceBundle. BUNDLENAME holds
 * the base bundle name without the _it suffix. The table ends with a pair whose key and value are
 * both empty strings.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * <p>
 * Definisce le risorse dei messaggi predefinite per i componenti WclDualList, nella lingua italiana.
 * </p>
 */
public class WclDualListResources_it extends ListResourceBundle {
    
    /**
     * Ottenere il nome del pacchetto risorsa del messaggio.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
    
	/**
	 * Looking up this key returns the string paired with it in contents_, for example
	 * TEXT_ADD_BUTTON gives "Aggiungi".
	 */
	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
	public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
	public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
	public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";
	/**
	 * FDA_TEXT_ADD_BUTTON and FDA_TEXT_REMOVE_BUTTON map to the same sentence in contents_.
	 */
	public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";
	public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
	public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
	public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";
	public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
	public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";
    
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Returns the same static array on every call. A null key or value in it would make
		// ListResourceBundle throw NullPointerException when it builds its lookup map.
		return contents_;
	}
	
    /**
     * Le risorse localizzate per il componente.
     */
    private static final Object[][] contents_ = 
	{ 
		{TEXT_ADD_BUTTON,"Aggiungi"},
		{TEXT_REMOVE_BUTTON,"Rimuovi"},
		{TEXT_OK_BUTTON,"OK"},
		{TEXT_CANCEL_BUTTON,"Annulla"},		
		{FDA_TITLE_ADD_BUTTON,"Aggiungi voce"},		
		{FDA_TITLE_REMOVE_BUTTON,"Rimuovi voce"},
		{FDA_TITLE_IMAGE_UP,"Sposta su"},
		{FDA_TITLE_IMAGE_DOWN,"Sposta giù"},				
		{FDA_TEXT_ADD_BUTTON,"Sposta la voce selezionata nell'altro elenco."},
		{FDA_TEXT_REMOVE_BUTTON,"Sposta la voce selezionata nell'altro elenco."},
		{FDA_TEXT_IMAGE_UP,"Sposta la voce selezionata in un livello superiore nell'altro elenco."},
		{FDA_TEXT_IMAGE_DOWN,"Sposta la voce selezionata in un livello inferiore nell'altro elenco."},
		{ALT_TAG_IMAGE_UP,"Su"},
		{ALT_TAG_IMAGE_DOWN,"Giù"},
		{"",""}		
		
	};		    
}
