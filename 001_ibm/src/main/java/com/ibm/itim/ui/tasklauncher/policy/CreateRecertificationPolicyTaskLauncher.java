/*
 * Opens the create-recertification-policy wizard. It builds a new wizard view on the current
 * session and locale, titles it, runs clearPage and then set, and returns the view's own URL for
 * the page to load.
 */
package com.ibm.itim.ui.tasklauncher.policy;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <b>TaskLauncher for Creating Recertification Policy</b>
 */
public class CreateRecertificationPolicyTaskLauncher extends ITIMTaskLauncher {

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {
	
		RecertificationPolicyCreateWizardView rpcw = new RecertificationPolicyCreateWizardView(sessionWrapper, locale);
		// No third title key is passed; only the task key and the page key are given.
		rpcw.setTitle("MANAGE_POLICIES", "CREATE_RECERTIFICATION_POLICY", null);
		rpcw.clearPage();
		rpcw.set();
		
		return rpcw.getUrl();
	}

}
