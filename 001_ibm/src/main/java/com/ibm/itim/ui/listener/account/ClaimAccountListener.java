/*
 * Finishes the claim-account flow. On submit it reads a user ID and password from the form that
 * holds the clicked control, takes the service stored in the session wrapper under
 * "id.claim.account.service", and asks that service to claim the account. If the claim works, it
 * builds the success page title, message and related-task links, then forwards to the common
 * success JSP. An ITIMUIException with the inline message key is shown in the form's message box
 * and sets no forward. Any other ITIMUIException goes to the error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.TaskUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Handles "Submit" for the "Claim Account" task.
 *
 */
public class ClaimAccountListener extends ITIMListener
{

    private static final String copyright = 
"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 " + 
"The source code for this program is not published or otherwise divested "+
"of its trade secrets, irrespective of what has been deposited with the " +
"U.S. Copyright Office.";
	
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        AWInputComponent source  = (AWInputComponent)ce.getSource();
        WForm form = AWInputComponent.findParentWForm(source);
        TriggerContext tc = ce.getTriggerContext();
        HttpSession session = (HttpSession)tc.getSession();
        HttpServletRequest request = (HttpServletRequest)tc.getRequest();

        // Both entries are looked up by ID within the submitting form, so the JSP must render text
        // entries with exactly these IDs.
        String userid = ((WTextEntry)form.findComponentById("id.claim.account.userid")).getText();
        String password = ((WTextEntry)form.findComponentById("id.claim.account.password")).getText();

        // The service comes from the session wrapper, not the request.
        // ClaimAccountServiceFilterListener stores it when the user picks a service, so that step
        // must run before this submit.
        Service service = (Service)sessionWrapper.getAttribute("id.claim.account.service");

        try
        {
            // The success forward is reached only if claimAccount returns normally; a thrown
            // ITIMUIException skips it.
            service.claimAccount(userid, password);
            forwardToSuccess(ce, request, userid, service.getName());

        }
        catch( ITIMUIException e )
        {
            // Inline errors stay on the current form: the message is added to the form's message
            // box and no forward is set in this branch.
            if( e.getMessageKey().equals( "id.claim.account.inline.error"))
            {
                // The cast expects the cause of an inline error to be an ApplicationException,
                // whose localized text and message ID fill the message.
                ApplicationException ae = (ApplicationException)e.getCause();

                WMessageBox messageBox = (WMessageBox)form.findComponentById("id.claim.account.mbox");

                CustomMessageInfo messageInfo = new CustomMessageInfo(        
                     tc.getLocale(), 
                     ae.getLocalizedMessage(),
                     null,
                     ae.getMessageId(),
                     1,
                     0,  
                     null,
                     true
                );

                // The message takes the box's own ID so it is tied to that box.
                messageInfo.setId(messageBox.getID());

                messageBox.addMessage(messageInfo);

            }
            else
            {
                // Every ITIMUIException without the inline key leaves the page through the shared
                // error handling.
                forwardToErrorPage( ce, e );
            }
        }
    }

    /**
     * forwards the user to the success page
     * @param ce
     * @param request
     */
    public void forwardToSuccess( CommandEvent ce, HttpServletRequest request, String userid, String serviceName )
    {
        String manageMyAccounts = JspUtils.getPortfolio(request, "MANAGE_MY_ACCOUNTS");
        String claimAccount = JspUtils.getPortfolio(request, "CLAIM_ACCOUNT");
        String success = JspUtils.getTitle(request, "SUCCESS");
        // The title chains the two portfolio names with the success title, in the same way the
        // filter listener builds the title for the authentication page.
        String title = JspUtils.getArrowed(request, manageMyAccounts, claimAccount, success);
        // The CLAIM_ACCOUNT success text is filled in with the claimed user ID and the service
        // name.
        String message = JspUtils.getSuccess(request, "CLAIM_ACCOUNT", userid, serviceName);
        // The related tasks offered on the success page are claiming another account and changing
        // an account.
        List portfolioKeyList = new ArrayList();
        portfolioKeyList.add("CLAIM_ACCOUNT");
        portfolioKeyList.add("CHANGE_ACCOUNT");
        RelatedTasksListener relatedTaskListener = new RelatedTasksListener(portfolioKeyList);

        // All page data is placed in the session wrapper so that success.jsp can render it after
        // the forward set below.
        TaskUtils.setupSuccessPage( sessionWrapper,
                                    request.getLocale(),
                                    title,
                                    message, 
                                    relatedTaskListener,
                                    "id.claim.account.listener.related.tasks",
                                    new String[] { "CLAIM_ACCOUNT", null });
        super.setForward(ce, "/jsp/common/success.jsp");
    }
}
