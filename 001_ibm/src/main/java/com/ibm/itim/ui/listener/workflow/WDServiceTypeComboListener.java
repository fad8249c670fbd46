/*
 * Clears the workflow designer applet's cache when this listener's command fires, using the
 * entitlement workflow details view stored in the session. The entry point runs the parent's
 * handling first and then delegates. If the delegate throws ITIMUIException, it is logged and
 * shown to the user as a message instead of being passed on.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WDServiceTypeComboListener extends ITIMListener {
    private static final String COPYRIGHT = "Vendorco Confidential - OCO Source Materials (C) COPYRIGHT Vendorco 2007 "
    	+ "The source code for this program is not published or otherwise divested of its trade "
        + "secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private static Logger LOGGER = Logger.getLogger(WDServiceTypeComboListener.class.getPackage().getName());
    private SessionWrapper wrapper;
    public WDServiceTypeComboListener(SessionWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, "WDServiceTypeComboListener internal error", e);
            addMessageInfoForException(e, locale);
        }	
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
    	EntitlementWorkflowDetailsView detailsView = (EntitlementWorkflowDetailsView) wrapper
    		.getAttribute("view_workflow_details_session_id");
    	// Both null checks let the event arrive before any details view or applet exists, in which
    	// case nothing happens.
    	if (detailsView != null) {
        	WorkflowDesignerApplet workflowDesignerApplet = detailsView.getWorkflowDesignerApplet();
        	if (workflowDesignerApplet != null) {
        		workflowDesignerApplet.clearCache();
        	}
    	}
    }
}
