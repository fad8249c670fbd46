/*
 * Supplies the English texts of a wizard's buttons, step list and step images as key and text
 * pairs, with a label, a title (FDATITLE keys) and a longer help text (FDATEXT keys) for each
 * control; a locale variant overrides only the keys it lists.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WizardResources extends ListResourceBundle {

	/**
	 * Returns the shared static array itself, not a copy; ListResourceBundle builds its key lookup
	 * from it when the bundle is first queried.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Each row is a key and its text; a key missing both here and in the locale variant makes
	 * getString throw MissingResourceException. Several keys share one text, so both the Cancel
	 * and the Exit button show "Cancel".
	 */
	private static final Object[][] contents_ = {
		{ "ALT_TAG_IMAGE_COMPLETED_STEP", "Completed step" },
		{ "ALT_TAG_IMAGE_CURRENT_STEP", "Current step" },
		{ "TEXT_BACK_BUTTON", "< Back" },
		{ "TEXT_CANCEL_BUTTON", "Cancel" },
		{ "TEXT_EXIT_BUTTON", "Cancel" },
		{ "TEXT_FDATEXT_BACK_BUTTON", "Click this button to go back to the previous step. The data entered in this step is saved." },
		{ "TEXT_FDATEXT_CANCEL_BUTTON", "Click this button to go back to the previous step. The data entered in this step is saved." },
		{ "TEXT_FDATEXT_EXIT_BUTTON", "Cancel the wizard - Click this button to leave the wizard without entering or saving data." },
		{ "TEXT_FDATEXT_FINISH_BUTTON", "Click this button to enter and save the data of the wizard. Clicking this button also closes the wizard window." },
		{ "TEXT_FDATEXT_NEXT_BUTTON", "Click this button to go to the next step. The data entered in this step is saved." },
		{ "TEXT_FDATEXT_OK_BUTTON", "Click this button to go to the next step. The data entered in this step is saved." },
		{ "TEXT_FDATEXT_STEP_BUTTON", "Click this button to go to the step selected in the drop-down list." },
		{ "TEXT_FDATEXT_STEP_LIST", "Select the step to go to and click the Go button." },
		{ "TEXT_FDATITLE_BACK_BUTTON", "Back button" },
		{ "TEXT_FDATITLE_BCANCEL_BUTTON", "Cancel button" },
		{ "TEXT_FDATITLE_EXIT_BUTTON", "Cancel button" },
		{ "TEXT_FDATITLE_FINISH_BUTTON", "Finish button" },
		{ "TEXT_FDATITLE_NEXT_BUTTON", "Next button" },
		{ "TEXT_FDATITLE_OK_BUTTON", "OK button" },
		{ "TEXT_FDATITLE_STEP_BUTTON", "Go button" },
		{ "TEXT_FDATITLE_STEP_LIST", "List of steps" },
		{ "TEXT_FINISH_BUTTON", "Finish" },
		{ "TEXT_NEXT_BUTTON", "Next >" },
		{ "TEXT_OK_BUTTON", "OK" },
		{ "TEXT_STEP_BUTTON", "Go" },
	};
}
