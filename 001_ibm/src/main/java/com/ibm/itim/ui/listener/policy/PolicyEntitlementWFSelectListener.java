package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.PolicyEntitlementWFFilterView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles OK and Cancel on the workflow filter page. Both return to the provisioning policy
 * entitlement details page.
 */
public class PolicyEntitlementWFSelectListener extends ITIMListener {

	private PolicyEntitlementWFFilterView view;
	private static Logger log = Logger.getLogger( PolicyEntitlementWFSelectListener.class
			.getPackage().getName() );


	public PolicyEntitlementWFSelectListener(PolicyEntitlementWFFilterView view)
	{
		super();
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		// The base handling runs first. Any ITIMUIException from the command is logged at SEVERE
		// and shown as a message in the listener's locale.
		super.commandPerformed(ce);

		try
		{
			safeCommandPerformed(ce);

		}
		catch (ITIMUIException e)
		{
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}

	}
	
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String forwardUrl = null;

	      // get the pressed button name
	      String action = ce.getCommandName();
	      SessionWrapper wrapper = super.getSessionWrapper( ce.getTriggerContext() );	      
	      if( "command.ok".equals( action ) )
	      {
	    	  // grab selected workflow from the filter search view
	    	  ItimExtendedTableModel wfModel = view.getResultsView().getTableModel();
	    	  AccountRequestWorkflowDefinition wfDef = null;
	    	  if (wfModel != null && wfModel.getSelectedObjects().iterator().hasNext()) {
	    		  // Only the first selected workflow is used. With no selected row, no workflow
	    		  // is taken.
	    		  wfDef = (AccountRequestWorkflowDefinition) wfModel.getSelectedObjects().iterator().next();
	    	  }

	    	  ProvisioningPolicyEntitlementDetailsView entitlementView = (ProvisioningPolicyEntitlementDetailsView)wrapper.getAttribute("policy_provisioning_policy_entitlement_details");
	    	  // Without the entitlement view in the session or a selected workflow, nothing is
	    	  // copied and no forward is set for OK.
	    	  if (entitlementView != null && wfDef != null) {
	    		  // set workflow to entitlement
	    		  entitlementView.setWorkflow(wfDef);
	    		  
	    		  // show the selected workflow on the entitlement details page
	    		  AWPage page = entitlementView.getThisViewAWPage();
	    		  String wfName = wfDef.getName();
	    		  WTextEntry wfTextEntry = (WTextEntry)page.findComponentById(entitlementView.getWorkflowId());
	    		 
	    		  WButton clearButton = (WButton) page.findComponentById(entitlementView.getClearWorkflowId());
	    		  // The clear button is enabled because a workflow is now assigned.
	    		  clearButton.setEnabled(true);
	    		  		  
	    		  wfTextEntry.setText(wfName);
	    		  // Sizing the field to the name length shows the whole name. For example, a
	    		  // 12-character name gives a size of 12.
	    		  wfTextEntry.setSize(wfName.length());
	    		  
	    		  forwardUrl = "/jsp/policy/ProvisioningPolicyEntitlementDetails.jsp";
	    	  }
	    	}
	     else if( "command.cancel".equals( action ) )
	     {
	    	// return to entitlement details page 	    	  
 		  forwardUrl = "/jsp/policy/ProvisioningPolicyEntitlementDetails.jsp";	    	  

	     }

	      // Reset search view and forward to jsp page.
	      view.clearPage();
	      // Commands other than OK and Cancel only clear the search view and set no forward.
	      if( forwardUrl != null )
	      {
	        super.setForward( ce, forwardUrl );
	      }
	}

}
