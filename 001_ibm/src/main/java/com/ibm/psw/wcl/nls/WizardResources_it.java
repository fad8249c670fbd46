/*
 * Supplies the Italian strings for the wizard as a ListResourceBundle. For each wizard button
 * there is a key for its visible label plus an FDATITLE and an FDATEXT key for its title and help
 * text; the step list has only the latter two. All keys are constants whose values are used as the
 * lookup strings in the table. ResourceBundle gets the table from getContents and serves getString
 * calls from it, falling back to a parent bundle for missing keys.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_it extends ListResourceBundle{

    /**
     * Base name passed to ResourceBundle.getBundle; with an Italian locale the _it suffix is added
     * and this class is chosen.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
    
    // Text Constants
    public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
    /**
     * Keys are grouped per button in the order label, FDATITLE, FDATEXT, and the table below
     * follows the same order.
     */
    public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON"; 
    public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";
    public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
    public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON"; 
    public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";
    public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
    public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON"; 
    public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
    /**
     * The exit and cancel labels both map to Annulla in the table, so the two buttons show the
     * same word in Italian.
     */
    public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
    public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON"; 
    public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON"; 
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON"; 
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
    /**
     * Step button keys belong to the Go button next to the step drop-down list; its label is Vai.
     */
    public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
    public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON"; 
    public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
    /**
     * Title and help text for the step drop-down list, which tells the user to pick a step and
     * then press Vai.
     */
    public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
    public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";

    
    
    
    // Alternative Tag Constants
    public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
    /**
     * Alt text keys for the step images, one marking a finished step and one the step now shown.
     */
    public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";
    
    

	/**
	 * Returns the shared static table; ResourceBundle calls it when building its lookup map.
	 */
	public Object[][] getContents() {
      	return contents_;
      }

    /**
     * The back and next labels carry their arrow characters inside the string, e.g. "< Indietro"
     * and "Avanti >", so callers add no arrows of their own.
     */
    private static final Object[][] contents_=


                    {
                    
    { TEXT_BACK_BUTTON, "< Indietro" },
    { TEXT_FDATITLE_BACK_BUTTON, "Pulsante Indietro" },
	{ TEXT_FDATEXT_BACK_BUTTON, "Fare clic su questo pulsante per tornare al passo precedente. I dati immessi in questo passo verranno salvati." },
    { TEXT_NEXT_BUTTON, "Avanti >" },
	{ TEXT_FDATITLE_NEXT_BUTTON, "Pulsante Avanti" },
	{ TEXT_FDATEXT_NEXT_BUTTON, "Fare clic su questo pulsante per andare al passo successivo. I dati immessi in questo passo verranno salvati." },
    { TEXT_FINISH_BUTTON, "Fine" },
	{ TEXT_FDATITLE_FINISH_BUTTON, "Pulsante Fine" },
	{ TEXT_FDATEXT_FINISH_BUTTON, "Fare clic su questo pulsante per immettere e salvare i dati per la procedura guidata. Inoltre, se si fa clic su questo pulsante, si chiude la finestra della procedura guidata." },
    { TEXT_EXIT_BUTTON, "Annulla" },
	{ TEXT_FDATITLE_EXIT_BUTTON, "Pulsante Annulla" },
	{ TEXT_FDATEXT_EXIT_BUTTON, "Annulla la procedura guidata - Fare clic su questo pulsante per uscire dalla procedura guidata senza immettere o salvare i dati." },
    { TEXT_OK_BUTTON, "OK" },
	{ TEXT_FDATITLE_OK_BUTTON, "Pulsante OK" },
	{ TEXT_FDATEXT_OK_BUTTON, "Fare clic su questo pulsante per andare al passo successivo. I dati immessi in questo passo verranno salvati." },
    { TEXT_CANCEL_BUTTON, "Annulla" },
	{ TEXT_FDATITLE_CANCEL_BUTTON, "Pulsante Annulla" },
	{ TEXT_FDATEXT_CANCEL_BUTTON, "Fare clic su questo pulsante per tornare al passo precedente. I dati immessi in questo passo verranno salvati." },
    { TEXT_STEP_BUTTON, "Vai" },
	{ TEXT_FDATITLE_STEP_BUTTON, "Pulsante Vai" },
	{ TEXT_FDATEXT_STEP_BUTTON, "Fare clic su questo pulsante per andare all'operazione selezionata nell'elenco a discesa." },
	{ TEXT_FDATITLE_STEP_LIST, "Elenco di operazioni" },
	{ TEXT_FDATEXT_STEP_LIST, "Selezionare l'operazione che si desidera eseguire e fare clic sul pulsante Vai." },
    { ALT_TAG_IMAGE_COMPLETED_STEP, "Operazione completata" },
    { ALT_TAG_IMAGE_CURRENT_STEP, "Operazione corrente" },
    { "", "" }

};
}
