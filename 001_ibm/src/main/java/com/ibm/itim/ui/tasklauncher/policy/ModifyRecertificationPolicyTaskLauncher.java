package com.ibm.itim.ui.tasklauncher.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyModifyNotebookView;

import java.util.List;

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
	
		// the policy chosen on Manage Recertification Policies' results page (that task's selection): its
		// change notebook
		SessionWrapper results = SessionWrapperUtils.getSessionWrapper(request, "MANAGE_POLICIES-MANAGE_RECERTIFICATION_POLICIES");
		List selected = results == null || results.getAttribute("tablemodel.results") == null ? null
				: new FilterCommandListener().getSelectedResultsList(results);
		if (selected != null && !selected.isEmpty() && selected.get(0) instanceof RecertificationPolicy) {
			RecertificationPolicy policy = AbstractITIMManagerFactory.getFactory().getRecertificationPolicyManager(
					sessionWrapper.getSession()).getPolicy(((RecertificationPolicy) selected.get(0)).getId());
			RecertificationPolicyModifyNotebookView view = new RecertificationPolicyModifyNotebookView(sessionWrapper, locale);
			view.setRecertificationPolicy(policy);
			view.setTitle("MANAGE_POLICIES", "MODIFY_RECERTIFICATION_POLICY", null);
			view.clearPage();
			view.set();
			return view.getUrl();
		}
		// Without a chosen policy this launcher passes no policy of its own to the wizard. It builds the same
		// view class as the create launcher and returns the view's URL.
		RecertificationPolicyCreateWizardView rpcw = new RecertificationPolicyCreateWizardView(sessionWrapper, locale);
		rpcw.setTitle("MANAGE_POLICIES", "CREATE_RECERTIFICATION_POLICY", null);
		rpcw.clearPage();
		rpcw.set();
		
		return rpcw.getUrl();
	}
}
