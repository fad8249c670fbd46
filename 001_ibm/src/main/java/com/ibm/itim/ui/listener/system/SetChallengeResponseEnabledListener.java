package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;

import java.util.logging.Logger;

/**
 * Handles a click on the challenge/response enabled check box by enabling or
 * disabling the settings container and the remove button.
 */
public class SetChallengeResponseEnabledListener extends ITIMListener {
	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 " + "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been deposited " + "with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(SetChallengeResponseEnabledListener.class.getPackage().getName());

	// this function listens to the check/uncheck checkbox
	// if it is checked, then settings can be made
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// The event source is the enabled check box itself, so this listener must only be attached
		// to a WCheckBox.
		WCheckBox enabledBox = (WCheckBox) ce.getSource();
		// true if checked
		boolean isChecked = enabledBox.isChecked();
		logger.finest("Settings enabled: " + isChecked);

		// get the form
		WForm form = AWInputComponent.findParentWForm(enabledBox);
		// get the container containing settings from the form
		WContainer container = ((WContainer) form.findComponentById("container.settings"));
		// enable the settings only when the checkbox is checked
		container.setEnabled(isChecked);

		// The remove button needs both a checked box and at least one selected row in the
		// challenges table. With no selection it stays disabled either way.
		WButton removeButton = (WButton) form.findComponentById("button.remove");

		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
		// The table model comes from the session under the same key the submission listener reads.
		DefaultExtendedTableModel challengesTableModel = (DefaultExtendedTableModel) wrapper.getAttribute("tablemodel.challenges");

		if (challengesTableModel.getSelectedModelRowCount() == 0) {
			removeButton.setEnabled(false);
		} else {
			removeButton.setEnabled(isChecked);
		}

	}
}
