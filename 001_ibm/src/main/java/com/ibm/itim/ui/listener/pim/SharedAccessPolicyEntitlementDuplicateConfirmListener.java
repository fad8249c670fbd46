/*
 * Finishes a shared access policy after the user confirms a duplicate-entitlement prompt. The
 * "button_submit" command saves a new policy or updates an existing one in the trigger's locale,
 * then forwards to a success page. Any other command returns to the policy details notebook,
 * opened on its entitlements page. An ITIMUIException from the superclass handler, the save or the
 * update forwards to the error page instead.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedHashMap;

public class SharedAccessPolicyEntitlementDuplicateConfirmListener extends
		ITIMListener {

	private static final long serialVersionUID = -946636050871830470L;
	private SharedAccessPolicy policy;
	private SharedAccessPolicyDetailsView view;
	
	public SharedAccessPolicyEntitlementDuplicateConfirmListener(SharedAccessPolicyDetailsView view, SharedAccessPolicy sharedPolicy) {
		this.policy = sharedPolicy;
		this.view = view;
	}
	
	public void commandPerformed(CommandEvent ce) {
		try {
			super.commandPerformed(ce);
			safeCommandPerformed(ce);
		}
		catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
	
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

		
		String forwardUrl = "";
		String action = ce.getCommandName();
		
		if ("button_submit".equals(action)) {		
		
			// The same isNewPolicy flag also picks the success message key, so the save path and
			// the message always agree.
			if (view.isNewPolicy()) {
				policy.savePolicy(ce.getTriggerContext().getLocale());
			}
			else {
				policy.updatePolicy(ce.getTriggerContext().getLocale());
			}

			forwardUrl = setupSubmitSuccessPage(policy);			
		}
		else {
			WNotebook notebook = view.getNotebook();
			// index of the entitlements notebook page
			int currentPageIndex = 2;
			
			notebook.setCurrentPageIndex(currentPageIndex);

			forwardUrl = view.getUrl();

		}		

		// Reached on both paths; when an exception is thrown, the error forward from
		// commandPerformed is used instead.
		super.setForward(ce, forwardUrl);
		

	}
	
	private String setupSubmitSuccessPage(SharedAccessPolicy policy) {
		
		String msgKey = "SHARED_ACCESS_POLICY_ADD_POLICY";
		if (view.isNewPolicy() == false) {
			msgKey = "SHARED_ACCESS_POLICY_MODIFY_POLICY";
		}
		
		// The policy name is the only argument to the success message.
		String[] args = {policy.getName()};
		SuccessView successView = new SuccessView(sessionWrapper, locale,
				"SHARED_ACCESS_MODULE", "MANAGE_SAP");

        successView.setMessageProducer(this);
        successView.setSuccessMessageKey(msgKey);
        successView.setSuccessMessageArgs(args);

        //Add other tasks
        LinkedHashMap<String, String> otherTaskMap = new LinkedHashMap<String, String>();
        //Add Shared Access Policy Management
        otherTaskMap.put("SHARED_ACCESS_MODULE-MANAGE_SAP",
                "MANAGE_MORE_SHARED_ACCESS_POLICIES");
        successView.addOtherTasks(otherTaskMap);
        // The page is cleared before set, so the success view is the only content shown.
        successView.clearPage();
        successView.set();
        
        return successView.getUrl();
	}
}
