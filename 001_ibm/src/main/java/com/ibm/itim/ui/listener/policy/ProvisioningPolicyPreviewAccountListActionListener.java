package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewAccountListView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * The buttons of a preview's account list: Close goes back to the preview's summary; View keeps
 * the list (the accounts are those of the preview, not saved changes).
 */
public class ProvisioningPolicyPreviewAccountListActionListener extends ITIMListener {
	private static final long serialVersionUID = 1L;

	private final ProvisioningPolicyPreviewAccountListView view;

	public ProvisioningPolicyPreviewAccountListActionListener(ProvisioningPolicyPreviewAccountListView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		if (view.getCloseButtonId().equals(ce.getCommandName())) {
			view.clearPage();
			setForward(ce, ProvisioningPolicyPreviewSummaryView.URL);
		} else {
			setForward(ce, view.getUrl());
		}
	}
}
