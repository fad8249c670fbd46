package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The business unit browse listener for entitlement workflow details page
 */
public class WDBUBrowseListener extends ITIMListener {
	private static final String COPYRIGHT = "Confidential - Source Materials (C) COPYRIGHT Example Vendor Corp.";
	
    private static Logger LOGGER = Logger.getLogger(
    		WDBUBrowseListener.class.getPackage().getName());
    private WDetailsListenerHelper detailsHelper;
    private String action;

	/**
	 * The constructor
	 * @param detailsHelper the details listener helper
	 */
	public WDBUBrowseListener(WDetailsListenerHelper detailsHelper) {
		this.detailsHelper = detailsHelper;
	}

	/**
	 * Called by the presentation framework when the browse button is pressed
	 * or a business unit is selected
	 * @param ce the command event
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, "WDBUBrowseListener internal error", e); // $NON-NLS-1$
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Called by the presentation framework when the browse button is pressed
	 * or a business unit is selected
	 * @param ce the command event
	 * @throws ITIMUIException the UI exception
	 */
	public void safeCommandPerformed(CommandEvent ce) 
                                                throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
		EntitlementWorkflowDetailsView detailsView = 
                (EntitlementWorkflowDetailsView) wrapper.getAttribute(
                        "view_workflow_details_session_id");
		
		action = ce.getCommandName();
        // browse button
		if (action.equals("id_workflow_details_general_bu_browse")) {
			// save state
			sessionWrapper.pushState();
			
			BusinessUnitFilterView buFilterView = 
				new BusinessUnitFilterView(sessionWrapper, locale);
			// This listener is registered as the select command, so the "command.ok" from the
			// business unit search comes back to this method.
			buFilterView.setSelectCommandInfos(this, 
					new BackListener("/jsp/workflow/workflow_details.jsp", 1));
			buFilterView.setTitle("DESIGN_WORKFLOWS", //$NON-NLS-1$ 
									detailsHelper.getPortfolioTask(),
                                    "BUSINESS_UNIT_SEARCH"); //$NON-NLS-1$
			buFilterView.setFindListener(new BusinessUnitFilterFindListener(buFilterView));
			buFilterView.doFinalSetup();
			// clearPage() runs before set(), so the search page opens without earlier results.
			buFilterView.clearPage();
			buFilterView.set();

			// Forward page
			super.setForward(ce, buFilterView.getUrl());

        // updates the businessUnit field in the wfDetails page and forwards back to it
		} else if (action.equals("command.ok")) { //$NON-NLS-1$
            // retrieve the FilterView and FilterResultsView
			BusinessUnitFilterView buFilterView = 
				(BusinessUnitFilterView) sessionWrapper
					.getAttribute("policy_business_unit");

			// The filter view is read back from the session key "policy_business_unit" and must
			// still be there when OK arrives.
			FilterResultsView resultsView = 
				buFilterView.getResultsView();
			// retrieve selected business unit
			ItimExtendedTableModel resultsModel = 
								resultsView.getTableModel();
			// Only the first selected business unit is used. An empty selection leaves it null,
			// which the check below reports.
			Iterator selectedIt = resultsModel.getSelectedObjects().iterator();
			BusinessUnit selectedBu = selectedIt.hasNext() ? (BusinessUnit) 
                        	selectedIt.next() : null;
			   
			EntitlementWorkflowDefinition entitlementWorkflowDefinition = 
                                                detailsView.getWorkflowDefinition();
			// check ACI
			AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
			WorkflowManager workflowManager = factory.createWorkflowManager(wrapper.getSession());
			// check if a workflow may be created in the selected business unit
			if (selectedBu == null  
                    || !workflowManager.isCreateAllowed(selectedBu)) {
                // send error message: AUTHZ invalid
		    	AWPage page = 
		    	(AWPage) sessionWrapper.getAttribute(buFilterView.getPageName());
		    	WMessageBox messageBox = 
		    	(WMessageBox) page.findComponentById("messagebox.filter"); //$NON-NLS-1$
		    	messageBox.addMessage(getMessageInfo(ce.getTriggerContext()));

			} else { 	// there is ACI permission
				// modify the name displayed
				entitlementWorkflowDefinition.setBusinessUnit(selectedBu);
				// update detailsView
				entitlementWorkflowDefinition = 
					detailsHelper.processWorkflowDefinition(detailsView);
				// clearPage() runs before set(), so the details page is rebuilt with the new
				// business unit.
				detailsView.setWorkflowDefinition(entitlementWorkflowDefinition, false);
	            detailsView.clearPage();
				// store the business unit as the default one
				modelFactory.getSystemInstance(sessionWrapper.getSession()).
					setDefaultBusinessUnit(selectedBu);
				
				detailsView.set();
				// Forward page
				super.setForward(ce, "/jsp/workflow/workflow_details.jsp");
			}	
            
		} 
	}


    /**
	 * Retrieves a MessageInfo about the error of workflow creation
     * @param tc the Trigger Context
	 * @return MessageInfo about the error of workflow creation
	 */
	public MessageInfo getMessageInfo(TriggerContext tc) {
		// The error text is looked up in UIMessageResources under this key, in the locale of the
		// triggering request.
		MessageInfo messageInfo =
	        new ITIMMessageInfo(tc.getLocale(),
	                            "ERROR_CREATE_WORKFLOW_NOT_AUTHORIZED",  //$NON-NLS-1$
                                UIMessageResources.class.getName(),
                                null, 1,
                                0,
                                null, false);
		
		return messageInfo;
	}
}
