/*
 * Supplies Dutch labels and help texts for a wizard's navigation controls: back, next, finish,
 * exit, OK and cancel buttons, and a step drop-down with its Go button, plus alt texts for the
 * completed-step and current-step images. Most buttons have three entries: the visible label, a
 * help title (FDATITLE) and a help text (FDATEXT). Callers pass a constant to getString. The
 * constant's string value, not its field name, is what gets matched against the first column of
 * contents_. ListResourceBundle builds its key map from what getContents returns.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_nl extends ListResourceBundle
{
	/**
	 * Base name without the _nl suffix, so ResourceBundle.getBundle with this name and a Dutch
	 * locale picks this class and uses the parent bundle for keys missing here.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
	public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";	
	public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";	
	public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";	
	public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";	
	public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";	
	public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";
	public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";	
	public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";	
	public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
	public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";	
	public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";	
	public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";	
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";	
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";	
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";	
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";	
	public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";	
	public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";	
	public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";	
	public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
	public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
	public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";

	/**
	 * Hands back the shared static array directly, not a copy; ListResourceBundle reads it once to
	 * fill its lookup map.
	 */
	public Object[][] getContents() { return contents_; }

	/**
	 * Each row pairs a key constant with its Dutch text. The label rows hold the exact visible
	 * text, including the arrow characters on Back and Next, so edits here show up directly on the
	 * buttons. The exit and cancel buttons both show Annuleren.
	 */
	private static final Object[][] contents_ = {
		{TEXT_BACK_BUTTON, "< Terug"},
		{TEXT_FDATITLE_BACK_BUTTON, "Knop Terug"},		
		{TEXT_FDATEXT_BACK_BUTTON, "Klik op deze knop om naar de vorige stap te gaan. De in deze stap opgegeven gegevens worden opgeslagen."},
		{TEXT_NEXT_BUTTON, "Volgende >"},
		{TEXT_FDATITLE_NEXT_BUTTON, "Knop Volgende"},		
		{TEXT_FDATEXT_NEXT_BUTTON, "Klik op deze knop om naar de volgende stap te gaan. De in deze stap opgegeven gegevens worden opgeslagen."},
		{TEXT_FINISH_BUTTON, "Voltooien"},
		{TEXT_FDATITLE_FINISH_BUTTON, "Knop Voltooien"},		
		{TEXT_FDATEXT_FINISH_BUTTON, "Klik op deze knop om de gegevens in te voeren en op te slaan voor de wizard. Als u op deze knop klikt wordt tevens het wizardvenster gesloten."},
		{TEXT_EXIT_BUTTON, "Annuleren"},	
		{TEXT_FDATITLE_EXIT_BUTTON, "Knop Annuleren"},		
		{TEXT_FDATEXT_EXIT_BUTTON, "De wizard annuleren - Klik op deze knop om de wizard af te sluiten zonder de gegevens in te voeren of op te slaan."},
		{TEXT_OK_BUTTON, "OK"},	
		{TEXT_FDATITLE_OK_BUTTON, "Knop OK"},		
		{TEXT_FDATEXT_OK_BUTTON, "Klik op deze knop om naar de volgende stap te gaan. De in deze stap opgegeven gegevens worden opgeslagen."},
		{TEXT_CANCEL_BUTTON, "Annuleren"},	
		{TEXT_FDATITLE_CANCEL_BUTTON, "Knop Annuleren"},		
		{TEXT_FDATEXT_CANCEL_BUTTON, "Klik op deze knop om naar de vorige stap te gaan. De in deze stap opgegeven gegevens worden opgeslagen."},
		{TEXT_STEP_BUTTON, "Go"},	
		{TEXT_FDATITLE_STEP_BUTTON, "Knop Go"},		
		{TEXT_FDATEXT_STEP_BUTTON, "Klik op deze knop om de in de vervolgkeuzelijst geselecteerde stap te openen."},
		{TEXT_FDATITLE_STEP_LIST, "Lijst van stappen"},	
		{TEXT_FDATEXT_STEP_LIST, "Selecteer de stap die u wilt openen en klik op de knop Go."},
		{ALT_TAG_IMAGE_COMPLETED_STEP, "Voltooide stap"},
		{ALT_TAG_IMAGE_CURRENT_STEP, "Huidige stap"},
		{"", ""}
	};
}
