/*
 * Runs when the user picks the service to claim an account on. It stores the first selected
 * service in the session wrapper under "id.claim.account.service", then stores a title and a new
 * ClaimAccountListener for the authentication page. Finally it forwards to claim_account.jsp,
 * where ClaimAccountListener later reads the same service attribute when the form is submitted.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles the selection of the service for the "Claim Account" task.
 */
public class ClaimAccountServiceFilterListener extends FilterCommandListener
{


    private static final String copyright = 
"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 " + 
"The source code for this program is not published or otherwise divested "+
"of its trade secrets, irrespective of what has been deposited with the " +
"U.S. Copyright Office.";
	

public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        TriggerContext tc = ce.getTriggerContext();
        HttpServletRequest request = (HttpServletRequest)tc.getRequest();
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);

        List services = super.getSelectedResultsList( wrapper );
        // Only the first selected entry is used, so the selection is expected to hold one service.
        Service service = (Service)services.get(0);

        wrapper.setAttribute("id.claim.account.service", service);

        String manageMyAccounts = JspUtils.getPortfolio(request, "MANAGE_MY_ACCOUNTS");
        String claimAccount = JspUtils.getPortfolio(request, "CLAIM_ACCOUNT");
        String accountAuth = JspUtils.getTitle(request, "CLAIM_ACCOUNT_AUTH");
        // The title chains the two portfolio names with the authentication step's title.
        String title = JspUtils.getArrowed(request, manageMyAccounts, claimAccount, accountAuth);

        wrapper.setAttribute("id.claim.account.auth.title", title );
        // A new listener is stored for each selection, so the authentication page gets a fresh
        // submit handler each time.
        ClaimAccountListener listener = new ClaimAccountListener();
        wrapper.setAttribute("id.claim.account.listener", listener );

        setForward(ce, "/jsp/account/claim_account.jsp");
    }
}
