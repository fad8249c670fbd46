package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * The Preview button of a provisioning policy change: previews what the change does to the
 * accounts of the policies. No policy simulation is written here to compute a preview, so the
 * preview ends with its error (CTGIMU986E).
 */
public class ProvisioningPolicyPreviewLaunchListener extends ITIMListener {

	private final List<ProvisioningPolicy> policies;

	public ProvisioningPolicyPreviewLaunchListener(List<ProvisioningPolicy> policies) {
		this.policies = policies;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		forwardToErrorPage(ce, new ITIMUIException("ERROR_PREVIEW_PROVISIONING_POLICY_ERROR", 1));
	}
}
