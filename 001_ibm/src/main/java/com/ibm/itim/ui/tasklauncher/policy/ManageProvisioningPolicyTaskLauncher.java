/*
 * Opens the provisioning-policy management page. It builds the view, runs clearPage, doFinalSetup
 * and set in that order, and saves the view in the session under a fixed key. It returns a fixed
 * JSP path rather than the view's URL.
 */
package com.ibm.itim.ui.tasklauncher.policy;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.policy.ManageProvisioningPoliciesView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageProvisioningPolicyTaskLauncher extends ITIMTaskLauncher {

	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse resp)
	throws Exception {
	
		ManageProvisioningPoliciesView view =
            new ManageProvisioningPoliciesView(sessionWrapper, locale);

        view.clearPage();
        view.doFinalSetup();
		view.set();
        // Save this view in the session
        sessionWrapper.setAttribute("policy_manage_provisioning_policies", view);
        return "/jsp/policy/ManageProvisioningPolicies.jsp";
	}
}
