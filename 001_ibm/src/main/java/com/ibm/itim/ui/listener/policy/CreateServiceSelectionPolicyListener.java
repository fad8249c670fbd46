/*
 * Starts creation of a new service selection policy when the create command arrives. A fresh
 * policy object is obtained from the manager factory for the current session, enabled by default,
 * and given to a details view set to create mode before the forward to the details page. Any other
 * command name leaves forwardUrl null, so no forward is set. Exceptions from safeCommandPerformed
 * are logged and turned into user messages by commandPerformed.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.ManageServiceSelectionView;
import com.ibm.itim.ui.view.policy.ServiceSelectionPolicyDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class CreateServiceSelectionPolicyListener extends ITIMListener
{
	private ManageServiceSelectionView view;
    private static Logger log = Logger.getLogger(
    		CreateServiceSelectionPolicyListener.class.getPackage().getName());
 
    /**
     * Constructor for CreateServiceSelectionPolicyListener.
     */
    public CreateServiceSelectionPolicyListener(ManageServiceSelectionView view)
    {
    	this.view = view;
    }
    
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        try { 
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        // forward URL
        String forwardUrl = null;
              
        // command name will be the action of the command event
        String action = ce.getCommandName();
        if("id_manage_service_selection_create".equals(action))
        {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce
                    .getTriggerContext());
            HttpSession session = (HttpSession) ce.getTriggerContext()
	                .getSession(); // create ServiceSelectionPolicy
            ServiceSelectionPolicy serviceSelectionPolicy 
				 = AbstractITIMManagerFactory.getFactory()
	            .createServiceSelectionPolicy(session); 
            // New policies start enabled, so the details page opens with the policy already
            // enabled.
            serviceSelectionPolicy.setIsEnabled(true);
      
            ServiceSelectionPolicyDetailsView nextPageView = 
		        new ServiceSelectionPolicyDetailsView(wrapper, locale);
            // false puts the view in create mode, where ChangeServiceSelectionPolicyListener
            // passes true for existing policies.
            nextPageView.setPolicyUpdate(false);
            // The three resource keys give the create title; the change path sets no title on its
            // view.
            nextPageView.setTitle("MANAGE_POLICIES", "MANAGE_SERVICE_SELECTION_POLICIES", "CREATE_SERVICE_SELECTION_POLICY");
            nextPageView.setServiceSelectionPolicy(serviceSelectionPolicy);
            nextPageView.set();
            forwardUrl = "/jsp/policy/ServiceSelectionPolicyDetails.jsp";
        }

        // Only the create command reaches setForward; for any other command the event ends without
        // a forward.
        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }
}
