/*
 * Accepts events carrying provisioning policies as a resource listener, but handleEvent does
 * nothing with them.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

 public class ManageSelectedProvisioningPolicyListener extends ITIMListener implements IResourceListener {

	public void handleEvent(CommandEvent event, List provisioningPolicies) {}
	
}
