package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyPreview;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Preview on the delete confirmation of one provisioning policy, or on the schedule page of a
 * changed one: starts the analysis of the policy's deletion, or of the policy as changed and not
 * saved, and opens the preview's summary page.
 */
public class ProvisioningPolicyPreviewLaunchListener extends ITIMListener {

	private final List<ProvisioningPolicy> policies;

	private final boolean delete;

	public ProvisioningPolicyPreviewLaunchListener(List<ProvisioningPolicy> policies) {
		this(policies, true);
	}

	public ProvisioningPolicyPreviewLaunchListener(List<ProvisioningPolicy> policies, boolean delete) {
		this.policies = policies;
		this.delete = delete;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			ProvisioningPolicyPreview preview = new ProvisioningPolicyPreview(policies.get(0), delete);
			preview.generatePreview();
			ProvisioningPolicyPreviewSummaryView view = new ProvisioningPolicyPreviewSummaryView(sessionWrapper, locale, preview);
			view.clearPage();
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
