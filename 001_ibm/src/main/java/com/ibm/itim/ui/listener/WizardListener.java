/*
 * Base command listener for wizard pages that controls the finish and next buttons.
 * commandPerformed must run before setButtons, since it stores the HTTP session that setButtons
 * reads. setButtons enables finish on the last step, or elsewhere only when every step's visible,
 * enabled inputs with status 1 hold a non-empty value, and then adjusts next from a session flag.
 * The show, hide, enable and disable helpers find a button by ID and do nothing if the wizard has
 * none.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class WizardListener extends ITIMListener
{
	private static final Logger LOGGER = Logger.getLogger(WizardListener.class.getPackage().getName());

	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * IDs under which the wizard's navigation buttons are looked up; the wizard table selection
	 * listener uses them as well.
	 */
	public static final String ID_BUTTON_CANCEL = "exit"; //$NON-NLS-1$
	public static final String ID_BUTTON_NEXT = "nextStep"; //$NON-NLS-1$
	public static final String ID_BUTTON_FINISH = "finish"; //$NON-NLS-1$
	public static final String ID_BUTTON_PREVIOUS = "previousStep"; //$NON-NLS-1$

	// Current HTTP session
	private HttpSession session = null;

	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		//Obtain the session
		TriggerContext tc = ce.getTriggerContext();
		HttpServletRequest request = (HttpServletRequest) tc.getRequest();
		// Overwritten on each command, so setButtons works with the session of the latest request
		// this listener handled.
		session = request.getSession();
	}

	protected void setButtons(WWizard wizard)
	{
		boolean enableFinish = true;

		// when not on the last step, finish requires all steps to be complete
		if (wizard.getCurrentStepIndex() != (wizard.getStepCount() - 1))
		{

			// For example, on step 1 of 3 with an empty required field in step 3, the first
			// incomplete step ends the scan and finish is disabled.
			Enumeration wizardSteps = wizard.getSteps();

			while (wizardSteps.hasMoreElements())
			{
				WContainer container = (WContainer) wizardSteps.nextElement();
				if (!areRequiredFieldsComplete(container))
				{
					enableFinish = false;
					break;
				}
			}
		}

		if (enableFinish)
		{
			enableButton(wizard, ID_BUTTON_FINISH);
		}
		else
		{
			disableButton(wizard, ID_BUTTON_FINISH);
		}

		//Check for Next Button
		LOGGER.finest("next.button" + session.getAttribute("next.button"));
		// Next changes only when the attribute is the Boolean.FALSE or Boolean.TRUE instance, and
		// any other value, null included, leaves it as is; next is enabled only when finish ended
		// up disabled.
		if (session.getAttribute("next.button") == Boolean.FALSE)
		{
			disableButton(wizard, ID_BUTTON_NEXT);
		}
		else if ((session.getAttribute("next.button") == Boolean.TRUE) && (wizard.getInputComponent(ID_BUTTON_FINISH).isEnabled() == false))
		{
			enableButton(wizard, ID_BUTTON_NEXT);
		}
	}

	private boolean areRequiredFieldsComplete(WContainer container)
	{
		boolean areFieldsComplete = true;

		Set inputComponents = PSUtils.getInputComponents(container);

		Iterator it = inputComponents.iterator();

		while (it.hasNext())
		{
			AWInputComponent inputComponent = (AWInputComponent) it.next();
			// check to see if it was required, visible and enabled
			if ((inputComponent.getStatus() == 1) && (inputComponent.isVisible()) && (inputComponent.isEnabled()))
			{
				Object value = inputComponent.getCurrentValue();
				LOGGER.finest(inputComponent.getID() + " = " + value);

				// A value whose string form is empty counts as missing; the loop keeps checking,
				// but once any field fails the result stays false.
				if ((value == null) || value.toString().equals(""))
				{
					areFieldsComplete = false;
				}
			}
		}

		return areFieldsComplete;
	}

	public void showButton(WWizard wizard, String id)
	{
		WComponent button = (WComponent) wizard.getInputComponent(id);
		if (button != null)
		{
			button.setVisible(true);
		}
	}

	public void hideButton(WWizard wizard, String id)
	{
		WComponent button = (WComponent) wizard.getInputComponent(id);
		if (button != null)
		{
			button.setVisible(false);
		}
	}

	public void enableButton(WWizard wizard, String id)
	{
		WComponent button = (WComponent) wizard.getInputComponent(id);
		if (button != null)
		{
			LOGGER.finest("enable next button");
			button.setEnabled(true);
		}
	}

	public void disableButton(WWizard wizard, String id)
	{
		WComponent button = (WComponent) wizard.getInputComponent(id);
		if (button != null)
		{
			LOGGER.finest("disable next button");
			button.setEnabled(false);
		}
	}
}
