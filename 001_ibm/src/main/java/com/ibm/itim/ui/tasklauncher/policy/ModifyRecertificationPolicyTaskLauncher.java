package com.ibm.itim.ui.tasklauncher.policy;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <b>TaskLauncher for Modifying Recertification Policy</b>
 *
 */
public class ModifyRecertificationPolicyTaskLauncher extends ITIMTaskLauncher {

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {
	
		// This launcher passes no policy of its own to the wizard. It builds the same view class
		// as the create launcher and returns the view's URL.
		RecertificationPolicyCreateWizardView rpcw = new RecertificationPolicyCreateWizardView(sessionWrapper, locale);
		rpcw.clearPage();
		rpcw.set();
		
		return rpcw.getUrl();
	}
}
