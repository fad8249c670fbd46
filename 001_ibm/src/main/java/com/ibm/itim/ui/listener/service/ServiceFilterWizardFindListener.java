/*
 * Ties a services search inside a wizard to the wizard's buttons, so a selection enables the
 * finish button on the last step and the next-step button on earlier steps.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.logging.Logger;

/**
 * Used for services search with wizards
 *
 */
public class ServiceFilterWizardFindListener extends ServiceFilterFindListener
{
	
	static private final String copyright = 
		"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 " + 
		"The source code for this program is not published or otherwise divested " +
		"of its trade secrets, irrespective of what has been deposited with the " +
		"U.S. Copyright Office.";
	/**
	 * Logger
	 */
	  private final static Logger logger = Logger
			.getLogger(ServiceFilterWizardFindListener.class.getPackage().getName());
	  
	@Override
	protected WButton[] getButtonsEnabledBySelection(WComponent eventSource,
			TriggerContext tc) {
		// Walks up the parent chain from the event source to find the enclosing wizard.
		WWizard wizard = findParentWizard(eventSource);
		
		WButton button = null; 
		
		// Step indexes start at zero, so with four steps index 3 is the last and selects the
		// finish button; the returned array always holds exactly one entry.
		if ( wizard.getCurrentStepIndex() == wizard.getStepCount() - 1 ) {
			button = (WButton)wizard.getInputComponent("finish");
		} else {
			button = (WButton)wizard.getInputComponent("nextStep");
		}
		
		return new WButton[] {button};
	}
	
	/**
	 * Returns the component itself when it is a wizard, otherwise recurses to its parent, and
	 * yields null once the chain ends without one.
	 */
	private WWizard findParentWizard (WComponent component) {
		WWizard wizard = null;
		
		if (component == null) {
			wizard = null;
		} else if (component instanceof WWizard ) {
			wizard = (WWizard)component;
		} else {
			wizard = findParentWizard(component.getParent());
		}
		
		return wizard;
	}

}
