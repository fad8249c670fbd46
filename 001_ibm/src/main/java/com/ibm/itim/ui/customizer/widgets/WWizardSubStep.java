package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.components.wizard.WWizardStep;

/** A step added to a wizard step (WWizardStep.addSubStep) and shown after it, e.g. a schedule page. */
public class WWizardSubStep extends WWizardStep
{
	public WWizardSubStep()
	{
		super(null);
	}
}
