/*
 * Opens the details page for one service selection policy, reached either from the change button
 * on the results table or from a policy name hyperlink. The button path takes the first selected
 * row and refuses a policy without modify permission by throwing ITIMUIException, which
 * commandPerformed logs and turns into a message. The link path parses the link description as an
 * index into the list given to setServiceSelectionPolicyList, and opens a policy without modify
 * permission read-only. The chosen policy, which may be null, is stored in the HTTP session before
 * forwarding.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.ManageServiceSelectionView;
import com.ibm.itim.ui.view.policy.ServiceSelectionPolicyDetailsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class ChangeServiceSelectionPolicyListener extends ITIMListener
{
	private ManageServiceSelectionView view;
	/**
	 * Filled only by setServiceSelectionPolicyList; while it is null, a hyperlink click leaves the
	 * policy null and the details view gets no policy.
	 */
	private List serviceSelectionPolicyList = null;
	private static Logger log = Logger.getLogger(
			ChangeServiceSelectionPolicyListener.class.getPackage().getName());
 
	public ChangeServiceSelectionPolicyListener(ManageServiceSelectionView view)
	{
		this.view = view;
	}
	
    public void commandPerformed(CommandEvent ce)
    {
    	super.commandPerformed(ce);
     	try { 
    		safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.logp(Level.SEVERE, 
                    this.getClass().getName(), 
                       "commandPerformed", e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }	 
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        // forward URL
        String forwardUrl = null; 
        // command name will be the action of the command event
        String action = ce.getCommandName();
        ServiceSelectionPolicy serviceSelectionPolicy = null;
        HttpSession session = (HttpSession) ce.getTriggerContext().getSession(); 
        ServiceSelectionPolicyDetailsView nextPageView = 
        		        new ServiceSelectionPolicyDetailsView(sessionWrapper, locale);
    	// Any other command name is handled as a hyperlink click, so the event source must then be
    	// a WHyperlink for the cast below to succeed.
    	if("id_manage_service_selection_change".equals(action))
    	{
            Collection selectedServiceSelectionPolicy = view.getResultsView().getTableModel().getSelectedObjects();
            Iterator sspItr = selectedServiceSelectionPolicy.iterator();
            // Only the first selected object is used; with several selected the rest are ignored,
            // and with none the policy stays null and no view fields are set.
            serviceSelectionPolicy = sspItr.hasNext() ? (ServiceSelectionPolicy)sspItr.next() : null;
        	if (null != serviceSelectionPolicy)
        	{
        		if ( serviceSelectionPolicy.isOperationAllowed("modify") )
        		{
        		    // Hide the button on the details view
        		    nextPageView.setIsButtonVisible(false); 
                    nextPageView.setPolicyUpdate(true);
                    nextPageView.setServiceSelectionPolicy(serviceSelectionPolicy);      		
                } else {
                    // Thrown before the session attribute and forward are set, so neither happens
                    // for an unauthorized change.
                    throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION", 1);
        		}
        	}
    	}
    	else
    	{
    		// we are here because the service selection policy name link was clicked
    		WHyperlink link = (WHyperlink) ce.getSource();
            AWPage page = link.getAWPage();
            WMessageBox msgBox = 
                    (WMessageBox) page.findComponentById("messagebox.filter");
            addConsumer(msgBox);
            // The description holds the row position, e.g. "2" selects the third element of
            // serviceSelectionPolicyList.
            int index = Integer.parseInt(link.getDescription());
            if (null != serviceSelectionPolicyList)
            {
            	serviceSelectionPolicy = (ServiceSelectionPolicy)serviceSelectionPolicyList.get(index);
            	if ( null != serviceSelectionPolicy )
            	{
            		nextPageView.setPolicyUpdate(true);
                    if ( !serviceSelectionPolicy.isOperationAllowed("modify") ) 
                    {           
                       // Without modify permission the link still opens the policy, read-only,
                       // where the change button refuses it.
                       nextPageView.setIsReadOnly(true);                
                    }
                    nextPageView.setServiceSelectionPolicy(serviceSelectionPolicy);   
            	}
            }
    	} 

        // Stored even when null, replacing any policy left from an earlier request.
        session.setAttribute("serviceSelectionPolicyObject", serviceSelectionPolicy);

        nextPageView.set();
        forwardUrl = "/jsp/policy/ServiceSelectionPolicyDetails.jsp";
        if (forwardUrl != null)
        {
           super.setForward(ce, forwardUrl);
        }
    }
    
    public void setServiceSelectionPolicyList( List serviceSelectionPolicyList )
    {
    	this.serviceSelectionPolicyList = serviceSelectionPolicyList;
    }
}
