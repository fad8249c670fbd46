/*
 * Handles a click on a service link in a credential results table. It takes the row index from the
 * hyperlink, resolves the credential's account and that account's service, and fetches the
 * service's form XML. It then sets up a service details view and forwards to the shared service
 * details page. Unlike the account link listener, it makes no viewability check on the form. Any
 * ITIMUIException is logged by key and forwarded to the error page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.view.service.ServiceDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Implementation of the CredentialTableServiceLinkListener class.
 *
 */
public class CredentialTableServiceLinkListener extends CredentialDetailsLinkListener
{
    public static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 " +
    	                 "The source code for this program is not published or otherwise " +
                         "divested of its trade secrets, irrespective of what has been deposited " +
                         "with the U.S. Copyright Office.";
    
    private Logger logger = Logger.getLogger(CredentialTableServiceLinkListener.class.getPackage().getName());
    /**
     * Copy of the back URL given to the constructor, used for the details view's close listener.
     */
    private String _prevURL = "";
    /**
     * Task name key handed on to the ServiceDetailsView.
     */
    private String _taskNameKey = "";
    
    /**
     * Constructs the listener for the given task and back url.
     */
    public CredentialTableServiceLinkListener(String taskNameKey, String prevUrl)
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
        // The inherited handling runs before the session and view work below.
        super.commandPerformed(ce);
        
        // remove previous View object 
        ServiceDetailsView prevDetailsView = (ServiceDetailsView) super.sessionWrapper
                .getAttribute("view.service.details");
        // A service details view from an earlier click is removed from the session by its page
        // name before a new one is created.
        if (prevDetailsView != null)
        {
            super.sessionWrapper.removeAttribute(prevDetailsView.getPageName());
        }
        
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        // The row index comes from the hyperlink description. Text that is not an integer throws
        // NumberFormatException, which the catch below does not catch.
        int row = Integer.valueOf(hyperlink.getDescription()).intValue();
        
        // extract credential from the result table row
        Credential credential = getCredential(hyperlink, row);

        // get parameters for details bean
        HttpSession session = (HttpSession) ce.getTriggerContext().getSession();
        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();

        // forward to service details page
        try
        {
            Account account = credential.getAccount();
            // The service is reached through the credential's account, so a failure to load either
            // one goes to the error page.
            Service service = account.getService();
            ServiceSearch search = super.modelFactory.getServiceSearch(session);
            String customFormXml = search.getServiceXML(request.getLocale(), service, new HashMap());

            BackListener closeListener = new BackListener(_prevURL);
            // A null group title is passed here, whereas the account link listener passes a
            // localized module title.
            ServiceDetailsView svcView = new ServiceDetailsView(super.sessionWrapper, request.getLocale(), null, _taskNameKey, 
            		"SERVICE_DETAILS", "SERVICE_DETAILS", 
                    service.getName(), customFormXml, closeListener);
            svcView.set();
        
            setForward(ce, "/jsp/service/service_details_common.jsp");           
        }
        catch (ITIMUIException e)
        {
            // Only the message key is logged; the full exception is handed to the error page.
            logger.severe(e.getMessageKey());
            forwardToErrorPage(ce, e);
        }
    }
}
