package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

/**
 * Listener for wizard pages with tables. The wizard's next (or finish, on the last step) button
 * is enabled only while the table has at least one selected row.
 */
public class WizardTableModelSelectionListener implements IExtendedListSelectionListener
{
	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private String wizardPageName_;
	private String wizardId_;

	public WizardTableModelSelectionListener(String wizardPageName, String wizardId)
	{
		wizardPageName_ = wizardPageName;
		wizardId_ = wizardId;
	}

	/**
	 * The page scope is stored in the session under the page name, and the wizard is stored in
	 * that scope under its id.
	 */
	@Override
	public void valueChanged(ExtendedListSelectionEvent e)
	{
		// Get the table
		DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) e.getSource();
		// Get page and scope
		AContext context = e.getContext();
		// Without a context the button keeps its current state.
		if (context != null)
		{
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
			ICustomScope pageScope = (ICustomScope) wrapper.getAttribute(wizardPageName_);
			WWizard wizard = (WWizard) pageScope.getAttribute(wizardId_);

			// determine the button to use based on the current step
			WButton button = null;
			// The last step has index stepCount - 1. With 4 steps, index 3 uses Finish and earlier
			// indexes use Next.
			if (wizard.getCurrentStepIndex() == (wizard.getStepCount() - 1))
			{
				// Casting through Object lets this compile whatever type getInputComponent
				// declares. The component must still be a WButton at runtime.
				button = (WButton) (Object) wizard.getInputComponent(WizardListener.ID_BUTTON_FINISH);
			}
			else
			{
				button = (WButton) (Object) wizard.getInputComponent(WizardListener.ID_BUTTON_NEXT);
			}

			//enable/disable as necessary
			if (tableModel.getSelectedRowCount() == 0)
			{
				button.setEnabled(false);
			}
			else
			{
				button.setEnabled(true);
			}

		}
	}

}
