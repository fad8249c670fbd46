/*
 * Handles a click on an account link in a credential results table. It reads the row index from
 * the hyperlink, gets that row's credential and its account, and loads the account's custom form
 * XML. If the form may be viewed, it builds an account details view and forwards to the shared
 * account details page. Any ITIMUIException along the way, including the not-viewable case, is
 * logged by key and sent to the error page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AccountDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Implementation of the CredentialTableAccountLinkListener class.
 *
 */
public class CredentialTableAccountLinkListener extends CredentialDetailsLinkListener
{
    public static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 " +
    	                 "The source code for this program is not published or otherwise " +
                         "divested of its trade secrets, irrespective of what has been deposited " +
                         "with the U.S. Copyright Office.";
    
    private Logger logger = Logger.getLogger(CredentialTableAccountLinkListener.class.getPackage().getName());
    /**
     * Copy of the back URL given to the constructor, used below as the target of the details
     * view's close listener.
     */
    private String _prevURL = "";
    /**
     * Task name key given to the constructor and passed on to the AccountDetailsView.
     */
    private String _taskNameKey = "";
    
    /**
     * Constructs the listener for the given task and back url.
     */
    public CredentialTableAccountLinkListener(String taskNameKey, String prevUrl)
    {
        super(taskNameKey, prevUrl);

        _prevURL = prevUrl;
        _taskNameKey = taskNameKey;
    }
    
    /**
     * Handle that action performed event
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        // The inherited handling runs before any of the session and view work below.
        super.commandPerformed(ce);
        
        // remove previous View object 
        AccountDetailsView prevDetailsView = (AccountDetailsView) super.sessionWrapper
                .getAttribute("view.account.details");
        // A details view left by an earlier click is removed from the session under its page name
        // before the new view is built.
        if (prevDetailsView != null)
        {
            super.sessionWrapper.removeAttribute(prevDetailsView.getPageName());
        }
        
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        String rowDescription = hyperlink.getDescription();
        // The hyperlink description carries the row index as text, so "3" selects row 3. A
        // non-numeric description throws NumberFormatException, which the catch below does not
        // cover.
        int row = Integer.valueOf(rowDescription).intValue();
        
        // extract credential from the result table row
        Credential credential = getCredential(hyperlink, row);

        // get pars for details bean
        HttpSession session = (HttpSession) ce.getTriggerContext().getSession();
        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();

        // forward to account details page
        try
        {
            Account account = credential.getAccount();
            AccountSearch search = super.modelFactory.getAccountSearch(session);
            // The empty map adds no extra parameters. The returned XML is the account's form,
            // which is tested next for viewability.
            String customFormXml = search.getAccountXML(request.getLocale(), account, new HashMap());
            if (!FormUtils.isFormViewable(customFormXml)) 
            {
                // Throwing here jumps to the catch below, so a user who may not view the form
                // lands on the error page, with the localized view-details name as the message
                // argument.
                throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ALL", new String[]{NLSUtils.getPortfolio(locale,"VIEW_DETAILS")});
            }

            // Closing the details page returns to the URL given at construction.
            BackListener closeListener = new BackListener(_prevURL);
            String groupTitle = NLSUtils.getPortfolio(locale,"SHARED_ACCESS_MODULE");
            AccountDetailsView svcView = new AccountDetailsView(super.sessionWrapper, request.getLocale(), groupTitle, _taskNameKey, 
            		"ACCOUNT_DETAILS", "ACCOUNT_DETAILS", 
                    account.getUserId(), account.getService().getName(), customFormXml, closeListener);
            svcView.set();
        
            setForward(ce, "/jsp/account/account_details_common.jsp");           
        }
        catch (ITIMUIException e)
        {
            // Only the message key is logged; the exception itself goes to the error page.
            logger.severe(e.getMessageKey());
            forwardToErrorPage(ce, e);
        }
    }
}
