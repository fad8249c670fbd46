package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyPreview;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Preview on the delete confirmation of one provisioning policy: starts the analysis of the
 * policy's deletion and opens the preview's summary page.
 */
public class ProvisioningPolicyPreviewLaunchListener extends ITIMListener {

	private final List<ProvisioningPolicy> policies;

	public ProvisioningPolicyPreviewLaunchListener(List<ProvisioningPolicy> policies) {
		this.policies = policies;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			ProvisioningPolicyPreview preview = new ProvisioningPolicyPreview(policies.get(0), true);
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
