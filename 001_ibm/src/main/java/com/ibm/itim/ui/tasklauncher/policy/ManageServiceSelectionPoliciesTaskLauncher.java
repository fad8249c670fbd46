package com.ibm.itim.ui.tasklauncher.policy;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.policy.ManageServiceSelectionView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Responsible for handling the ITIM page call and launching
 * the appropriate views for "Manage Service Selection Policies"
 *
 */
public class ManageServiceSelectionPoliciesTaskLauncher extends ITIMTaskLauncher {

	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse resp)
	throws Exception {
	
        // Create the View object
        ManageServiceSelectionView view =
            new ManageServiceSelectionView(sessionWrapper, locale);

        // Finish the view set up
        view.clearPage();
        view.doFinalSetup();
		view.set();
        // Save this view in the session
        sessionWrapper.setAttribute("policy_manage_service_selection", view);
        // The JSP path is fixed rather than taken from the view. The view stays under
        // "policy_manage_service_selection", and any later lookup must use exactly that key.
        return "/jsp/policy/ManageServiceSelection.jsp";
	}
}
