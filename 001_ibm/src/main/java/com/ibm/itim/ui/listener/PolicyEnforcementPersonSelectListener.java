package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.PolicyEnforcementAlertDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Continue and Cancel of the person search that the alert details page's Browse opens
 * (PolicyEnforcementAlertDetailsListener): Continue makes the person chosen the recipient that its command names
 * (send to or escalate to); both return to the alert details page.
 */
public class PolicyEnforcementPersonSelectListener extends ITIMListener {

	private final AbstractFilterPageView view;

	public PolicyEnforcementPersonSelectListener(AbstractFilterPageView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		PolicyEnforcementAlertDetailsView alert = (PolicyEnforcementAlertDetailsView) sessionWrapper
				.getAttribute(PolicyEnforcementAlertDetailsView.ID);
		String action = ce.getCommandName();
		List chosen = new ArrayList(view.getResultsView().getTableModel().getSelectedObjects());
		if (action.endsWith("_select") && !chosen.isEmpty()) {
			String type = action.contains("_org_role_") ? "R" : "P";
			if (action.contains("_escalate_to_")) {
				alert.setEscalateToParticipant(type, chosen.get(0));
			} else {
				alert.setSendToParticipant(type, chosen.get(0));
			}
		}
		view.clearPage();
		setForward(ce, alert.getUrl());
	}
}
