/*
 * Opens the service details page for a row of a table holding credentials or credential pools. The
 * clicked hyperlink's description gives the row index, and getService finds that row's service,
 * directly for a pool or through the account for a credential. The previous service details view's
 * session entry is removed and the service's XML form is fetched. A new details view, whose back
 * button returns to backUrl, is then built and forwarded to. An ITIMUIException becomes a message
 * on the current page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ServiceDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Listener to handle clicking on a service information hyperlink.
 */
public class ServiceInfoListener extends ITIMListener {

    private static final long serialVersionUID = -4645801683812969672L;
    
    // Table model to be used as source data for table feeding
    protected ItimExtendedTableModel tableModel = null;
    /**
     * Page the back button of the opened details view returns to.
     */
    private String backUrl = null;
    
    /**
     * Passed to the details view as its task name key.
     */
    private String _taskNameKey = "";
    
    /**
     * Constructor
     * 
     * @param tableModel -
     *            The datamodel whose rows hold the credentials or credential pools
     */
    public ServiceInfoListener(ItimExtendedTableModel tableModel, 
                               String backUrl,
                               String taskNameKey) {
        this.tableModel = tableModel;
        this.backUrl = backUrl;
        _taskNameKey = taskNameKey;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
                
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        // The description holds the row index as text; for example "3" selects row 3 of
        // tableModel.
        int row = Integer.parseInt(hyperlink.getDescription());

        HttpSession session = (HttpSession) ce.getTriggerContext().getSession();
        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
        
        try {
            Service service = getService(row);
            
            ServiceDetailsView prevDetailsView = (ServiceDetailsView)sessionWrapper.getAttribute("view.service.details");
            
            // The previous view is found under view.service.details, and the session entry keyed
            // by its page name is removed before the new view is built.
            if (prevDetailsView != null) {
                sessionWrapper.removeAttribute(prevDetailsView.getPageName());
            }
            
            // using xml form to display service details
            ServiceSearch search = modelFactory.getServiceSearch(session);
            // The form XML is built for the request's locale, with an empty map as the extra
            // argument.
            String customFormXml = search.getServiceXML(request.getLocale(), service, new HashMap());
            
            ServiceDetailsView svcView = new ServiceDetailsView(sessionWrapper, request.getLocale(),
                                                                null, _taskNameKey,
                                                                "SERVICE_DETAILS",
                                                                "SERVICE_DETAILS",
                                                                service.getName(),
                                                                customFormXml,
                                                                new BackListener(backUrl));
            svcView.set();
            
            // Forwarding happens only when the view was built; on an exception the listener adds a
            // message and sets no forward.
            super.setForward(ce, svcView.getUrl());
                
        } catch (ITIMUIException e) {
            super.addMessageInfoForException(e, locale);
        }
    }
    
    /**
     * Pools are tested first, and a credential's service is reached through its account. A row
     * holding anything else gives null.
     */
    protected Service getService(int row) throws ITIMUIException {
        Service svc = null;
        if (tableModel.get(row) instanceof CredentialPool) {
            CredentialPool cp = (CredentialPool) tableModel.get(row);
            svc = cp.getService();            
        } else if (tableModel.get(row) instanceof Credential) {
            Credential cred = (Credential) tableModel.get(row);
            Account account = cred.getAccount();
            svc = account.getService();
        }
        return svc;   
    }
}
