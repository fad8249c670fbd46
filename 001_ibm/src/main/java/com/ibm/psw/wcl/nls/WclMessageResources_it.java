package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * <p>
 * Definisce le risorse dei messaggi predefinite per la visualizzazione dei messaggi, nella lingua italiana.
 * </p>
 */
public class WclMessageResources_it extends ListResourceBundle {
    
    /**
     * Il nome della classe di queste risorse.
     */
    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources"; //$NON-NLS-1$
    
    /**
     * Ottenere il nome del pacchetto risorsa del messaggio.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";
    
    /**
     * La stringa predefinita per un messaggio di errore.
     */
    public static final String ERROR_MSG="ERROR_MSG";

    /**
     * La stringa predefinita per un messaggio di avvertenza.
     */
    public static final String WARNING_MSG="WARNING_MSG";

    /**
     * La stringa predefinita per un messaggio informativo.
     */
    public static final String INFO_MSG="INFO_MSG"; 

    /**
     * La stringa predefinita per un messaggio sconosciuto.
     */
    public static final String UNKN_MSG="UNKN_MSG";

    /**
     * Valore vuoto o nullo nel campo {0}.
     */
    public static final String VALIDATION_NULL="VALIDATION_NULL";

    /**
     * Valore del campo {0} fuori dall'intervallo tra {1} e {2}.
     */
    public static final String VALIDATION_RANGE="VALIDATION_RANGE";

    /**
     * Lunghezza del valore del campo {0} non compresa tra {1} e {2}.
     */
    public static final String VALIDATION_SIZE="VALIDATION_SIZE";

    /**
     * Campo richiesto {0} vuoto o nullo.
     */
    public static final String VALIDATION_REQUIRED="VALIDATION_REQUIRED";

    /**
     * Valore del campo {0} non del tipo di classe {1}.
     */
    public static final String VALIDATION_CLASS="VALIDATION_CLASS";

    /**
	 * Il titolo per il link di interazione.
	 */
	public static final String FDA_TITLE_CLOSE_MSG="FDA_TITLE_CLOSE_MSG";

    /**
	 * Il testo per il link di interazione.
	 */
	public static final String FDA_TEXT_CLOSE_MSG="FDA_TEXT_CLOSE_MSG";    
    
    /**
	 * Il testo per chiudere il messaggio.
	 */
	public static final String CLOSE_TEXT="CLOSE_TEXT";

    /**
	 * Il testo alt per il messaggio di errore.
	 */
    public static final String ERROR_ALT_TEXT="ERROR_ALT_TEXT";

    /**
	 * Il testo alt per il messaggio informativo.
	 */
	public static final String INFO_ALT_TEXT="INFO_ALT_TEXT";

    /**
	 * Il testo alt per il messaggio di avvertenza.
	 */
	public static final String WARNING_ALT_TEXT="WARNING_ALT_TEXT";

    /**
	 * Il testo permanente del messaggio quando lo stato è sconosciuto.
	 */
	public static final String UNKNOWN_ALT_TEXT="UNKNOWN_ALT_TEXT";

    /**
	 * Il testo permanente di una stringa Java.
	 */
	public static final String CLASS_STRING="CLASS_STRING";

    /**
	 * Il testo permanente di un numero Java.
	 */
	public static final String CLASS_NUMBER="CLASS_NUMBER";

    /**
	 * Il testo permanente di un intero Java.
	 */
	public static final String CLASS_INT="CLASS_INT";

    /**
	 * Il testo permanente di un doppio Java.
	 */
	public static final String CLASS_DOUBLE="CLASS_DOUBLE";

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// The caller fills the placeholders: {0} is the field, and {1} and {2} are the bounds,
		// except in VALIDATION_CLASS, where {1} is the type name. For example, "eta" for {0} and
		// "Numero intero" for {1} give "FWP0005E Il valore nel campo eta deve essere del tipo di
		// classe Numero intero." The FWP codes are part of the text itself, so users see them, and
		// they stay the same in every language. The CLASS_* rows give display names for Java types
		// that can fill {1}. CLASS_NAME equals BUNDLENAME, and there is no trailing empty-key row.
		return contents_;
	}
	
    /**
     * Le risorse localizzate per il componente.
     */
    private static final Object[][] contents_ = 
	{
	    {ERROR_MSG, "Errore"},
	    {WARNING_MSG, "Avvertenza"},
	    {INFO_MSG, "Informativo"},
		{UNKN_MSG, "Sconosciuto"},
	    {VALIDATION_NULL, "FWP0001E Il valore nel campo {0} non può essere vuoto o presentare un valore nullo."},
	    {VALIDATION_RANGE, "FWP0002E Il valore nel campo {0} deve essere compreso nell''intervallo tra {1} e {2}."},
	    {VALIDATION_SIZE, "FWP0003E Il valore nel campo {0} deve avere una lunghezza compresa tra {1} e {2}."},
	    {VALIDATION_REQUIRED, "FWP0004E Il campo richiesto {0} non può essere vuoto o presentare un valore nullo."},
	    {VALIDATION_CLASS, "FWP0005E Il valore nel campo {0} deve essere del tipo di classe {1}."},
		{FDA_TITLE_CLOSE_MSG, "Chiudi messaggio"},
		{FDA_TEXT_CLOSE_MSG, "Fare clic su questo link per chiudere il messaggio visualizzato. La schermata viene aggiornata per visualizzare l'altro contenuto del pannello. Non si verifica la perdita di alcun dato in questa schermata."},
		{CLOSE_TEXT, "Chiudi messaggio"},
		{ERROR_ALT_TEXT, "Immagine del messaggio di errore"},
		{INFO_ALT_TEXT, "Immagine del messaggio informativo"},
		{WARNING_ALT_TEXT, "Immagine del messaggio di avvertenza"},
		{UNKNOWN_ALT_TEXT, "Immagine del messaggio sconosciuto"},
		{CLASS_STRING, "Stringa"},
		{CLASS_NUMBER, "Numero"},
		{CLASS_INT, "Numero intero"},
		{CLASS_DOUBLE, "Doppio"}
	    };		    
}
