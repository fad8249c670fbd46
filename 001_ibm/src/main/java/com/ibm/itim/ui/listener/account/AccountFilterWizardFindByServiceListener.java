/*
 * Keeps the by-service account search, but inside a wizard a selection enables the finish button
 * on the last step and the next-step button on earlier steps.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Service;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.logging.Logger;

/**
 * Listener that handles searching for accounts in a wizard page
 * 
 */
public class AccountFilterWizardFindByServiceListener
	extends AccountFilterFindByServiceListener {
	private static final String copyright =
		"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 "
			+ "The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, irrespective "
			+ "of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger =
		Logger.getLogger(
			AccountFilterWizardFindByServiceListener.class
				.getPackage()
				.getName());

	/**
	 * @param service The service that is being searched for.
	 */
	public AccountFilterWizardFindByServiceListener(Service service) {
		super(service);
	}

	protected WButton[] getButtonsEnabledBySelection(
		WComponent eventSource,
		TriggerContext tc
	)
	{
		// Find the parent wizard	
		WWizard wizard = findParentWizard( eventSource );
		
		// Enable the finish button on the last step, otherwise the next button
		WButton button = null;
		// Step indexes start at 0: with 3 steps, index 2 is the last and gets "finish", while
		// indexes 0 and 1 get "nextStep".
		if ( wizard.getCurrentStepIndex() == wizard.getStepCount() -1 )
		{
			button = (WButton) (Object) wizard.getInputComponent( "finish" );
		}
		else
		{
			button = (WButton) (Object) wizard.getInputComponent( "nextStep" );
		}
		
		return new WButton[] { button };
	}
	
	/**
	 * Walks up the parent chain recursively from the event source and returns the first WWizard,
	 * or null when the top is reached without finding one.
	 */
	private WWizard findParentWizard( WComponent component )
	{
		WWizard wizard = null;
		
		if ( component == null ) 
		{
			wizard = null;
		}
		else if( component instanceof WWizard )
		{
			wizard = (WWizard) component;
		}
		else
		{
			wizard = findParentWizard( component.getParent() );
		}
		return wizard;
	}
}
