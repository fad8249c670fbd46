package com.ibm.itim.ui.listener.person;

import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.logging.Logger;

/**
 * 
 * A specialization of PersonFilterFindListener that handles the button
 * enablement on wizard pages. A selection in the results enables the
 * navigation button of the wizard.
 *  
 */
public class PersonFilterWizardFindListener extends PersonFilterFindListener {
	
	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 

	private static final Logger logger = Logger.getLogger(PersonFilterWizardFindListener.class.getPackage().getName());

	/**
	 * Returns the finish button on the last wizard step, otherwise the next
	 * step button.
	 */
	protected WButton[] getButtonsEnabledBySelection(WComponent eventSource,
			TriggerContext tc) {

		// eventSource must lie inside a WWizard, since the result is used without a null check.
		WWizard wizard = findParentWizard(eventSource);

		WButton button = null;

		// The last step index is count minus one, so with 3 steps, index 2 gets the finish button.
		if (wizard.getCurrentStepIndex() == (wizard.getStepCount() - 1)) {
			// on the last step so return the finish button
			button = (WButton) (Object) wizard.getInputComponent("finish");
		} else {
			button = (WButton) (Object) wizard.getInputComponent("nextStep");
		}

		return new WButton[] { button };
	}

	/**
	 * Walks up the parent chain. It returns the component itself if it is a wizard, or null once
	 * the top is passed.
	 */
	private WWizard findParentWizard(WComponent component) {
		WWizard wizard;
		if (component == null) {
			wizard = null;
		} else if (component instanceof WWizard) {
			wizard = (WWizard) component;
		} else {
			wizard = findParentWizard(component.getParent());
		}
		return wizard;
	}

}
