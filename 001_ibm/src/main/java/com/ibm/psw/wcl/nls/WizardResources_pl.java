/*
 * Gives Polish text for a wizard's navigation buttons, their FDA title and text pairs, a step list
 * with its go button, and alt text for step images. ResourceBundle.getBundle picks this class when
 * BUNDLENAME is requested for a Polish locale. ListResourceBundle then turns the rows of contents_
 * into a key lookup on first use.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_pl extends ListResourceBundle {
	public static final String BUNDLENAME                = "com.ibm.psw.wcl.nls.WizardResources";
	
	// constants for Button text and accessibility tags
	public static final String TEXT_BACK_BUTTON          = "TEXT_BACK_BUTTON";
	/**
	 * Each button has three keys: its label, then a TEXT_FDATITLE_ key and a TEXT_FDATEXT_ key.
	 * The rows in contents_ follow the same grouping.
	 */
	public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
	public static final String TEXT_FDATEXT_BACK_BUTTON  = "TEXT_FDATEXT_BACK_BUTTON";
	public static final String TEXT_NEXT_BUTTON          = "TEXT_NEXT_BUTTON";
	public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
	public static final String TEXT_FDATEXT_NEXT_BUTTON  = "TEXT_FDATEXT_NEXT_BUTTON";
	public static final String TEXT_FINISH_BUTTON        = "TEXT_FINISH_BUTTON";
	public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
	public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
	public static final String TEXT_EXIT_BUTTON          = "TEXT_EXIT_BUTTON";
	public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
	public static final String TEXT_FDATEXT_EXIT_BUTTON  = "TEXT_FDATEXT_EXIT_BUTTON";
	
	public static final String TEXT_OK_BUTTON             = "TEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON           = "TEXT_CANCEL_BUTTON";
	/**
	 * This key string is not the same as the constant's name, so callers must go through this
	 * constant rather than write the name as a literal.
	 */
	public static final String TEXT_FDATITLE_CANCEL_BUTTON  = "TEXT_FDATITLE_BCANCEL_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON  = "TEXT_FDATEXT_CANCEL_BUTTON";

	/**
	 * TEXT_FDATEXT_STEP_LIST tells the user to press the button labelled with the value of
	 * TEXT_STEP_BUTTON, so both values should change together.
	 */
	public static final String TEXT_STEP_BUTTON          = "TEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
	public static final String TEXT_FDATEXT_STEP_BUTTON  = "TEXT_FDATEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
	public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
	
	public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
	public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";
	
	/**
	 * "Anuluj" appears under both TEXT_EXIT_BUTTON and TEXT_CANCEL_BUTTON as separate rows, so
	 * editing one leaves the other as it is. The back and next labels carry their arrow characters
	 * inside the text itself.
	 */
	private static final Object[][] contents_ = {
		{ TEXT_BACK_BUTTON          , "< Wstecz" },
		{ TEXT_FDATITLE_BACK_BUTTON , "Przycisk Wstecz"},
		{ TEXT_FDATEXT_BACK_BUTTON  , "Kliknij ten przycisk, aby przejść do poprzedniego kroku. Dane wprowadzone w tym kroku zostaną zapisane."},
		{ TEXT_NEXT_BUTTON          , "Dalej >" },
		{ TEXT_FDATITLE_NEXT_BUTTON , "Przycisk Dalej"},
		{ TEXT_FDATEXT_NEXT_BUTTON  , "Kliknij ten przycisk, aby przejść do następnego kroku. Dane wprowadzone w tym kroku zostaną zapisane."},
		{ TEXT_FINISH_BUTTON        , "Zakończ" },
		{ TEXT_FDATITLE_FINISH_BUTTON, "Przycisk Zakończ" },
		{ TEXT_FDATEXT_FINISH_BUTTON, "Kliknij ten przycisk, aby wprowadzić i zapisać dane dla kreatora. Kliknięcie tego przycisku powoduje również zamknięcie okna kreatora."},
		{ TEXT_EXIT_BUTTON          , "Anuluj" },
		{ TEXT_FDATITLE_EXIT_BUTTON , "Przycisk Anuluj"},
		{ TEXT_FDATEXT_EXIT_BUTTON  , "Anuluj działanie kreatora - Kliknij ten przycisk, aby zamknąć okno kreatora bez wprowadzania lub zapisywania danych."},
		{ TEXT_OK_BUTTON,"OK"},
		{ TEXT_FDATITLE_OK_BUTTON, "Przycisk OK"},
		{ TEXT_FDATEXT_OK_BUTTON, "Kliknij ten przycisk, aby przejść do następnego kroku. Dane wprowadzone w tym kroku zostaną zapisane."},
		{ TEXT_CANCEL_BUTTON, "Anuluj" },
		{ TEXT_FDATITLE_CANCEL_BUTTON, "Przycisk Anuluj"},
		{ TEXT_FDATEXT_CANCEL_BUTTON, "Kliknij ten przycisk, aby przejść do poprzedniego kroku. Dane wprowadzone w tym kroku zostaną zapisane."},
		{ TEXT_STEP_BUTTON          , "Wykonaj" },
		{ TEXT_FDATITLE_STEP_BUTTON , "Przycisk Wykonaj"},
		{ TEXT_FDATEXT_STEP_BUTTON  , "Kliknij ten przycisk, aby przejść do kroku wybranego z listy rozwijanej."},
		{ TEXT_FDATITLE_STEP_LIST, "Lista kroków"},
		{ TEXT_FDATEXT_STEP_LIST, "Wybierz krok, do którego chcesz przejść, i kliknij przycisk Wykonaj."},
		{ ALT_TAG_IMAGE_COMPLETED_STEP, "Krok wykonany" },
		{ ALT_TAG_IMAGE_CURRENT_STEP, "Krok bieżący" },
		{ "", ""}
	};

	/**
	 * Stays public with no arguments because getBundle creates the class by reflection.
	 */
	public WizardResources_pl() {}
	/**
	 * Returns the static array itself rather than a copy. ListResourceBundle reads it only when it
	 * first builds its lookup.
	 */
	public Object[][] getContents() {
	 	return contents_;
	}
}
