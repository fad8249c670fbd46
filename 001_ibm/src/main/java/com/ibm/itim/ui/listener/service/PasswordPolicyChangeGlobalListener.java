/*
 * Opens the change password policy page for the global password policy. It fetches that policy
 * through the model factory's policy search for the request's session. When a policy is found, it
 * clears the stored page, pushes session state, stores the policy under passwordpolicy, builds its
 * rules table model and forwards to the change page. A null policy leaves the request without a
 * forward, and any ITIMUIException goes to the error page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.tasklauncher.service.ServiceLaunchUtils;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class PasswordPolicyChangeGlobalListener extends ITIMListener {

	private static final String copyright =
        "Example Vendor Confidential - OCO Source Materials " +
        "(C) COPYRIGHT Example Vendor 2005 " + 
        "The source code for this program is not published or otherwise " +
        "divested of its trade secrets, irrespective of what has been " +
        "deposited with the U.S. Copyright Office.";
    
	private static final Logger logger =
        Logger.getLogger(PasswordPolicyChangeGlobalListener.class
                .getPackage().getName());

    
	private static final String NAME_GLOBAL_POLICY = "*";
	

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		// get the current request
		HttpServletRequest request = (HttpServletRequest)ce.getTriggerContext().getRequest();
		
        logger.finest("Changing global policy");
        
		PasswordPolicy globalPolicy = null;
		try {
            // The request's session is passed to the policy search; sessionWrapper and
            // modelFactory used here are inherited fields.
            globalPolicy = modelFactory.getPolicySearch(request.getSession()).getGlobalPasswordPolicy();
			
			if (globalPolicy != null) {
				// begin reset -- clear the previous change password policy page
				sessionWrapper.removeAttribute("pagename.change_password_policy");
				// State is pushed after the old page is removed and before the new policy and its
				// table model are stored.
				sessionWrapper.pushState();

				sessionWrapper.setAttribute("passwordpolicy", globalPolicy);
                ServiceLaunchUtils.createPasswordRulesTableModel(request, globalPolicy, true);
				// end reset

				setForward(ce, "/jsp/service/change_password_policy.jsp");
			}
		} catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
		}
	}

}
