package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This listener is called when a business unit is chosen and applied.
 * It checks authorization for the selected business unit,
 * and applies control visibilities if the choice is authorized
 */
public class GroupSearchBusinessUnitSelectListener extends ITIMListener {

	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(GroupActionListener.class.getPackage().getName());

	/**
	 * Group Create view
	 */

	private GroupCreateView view = null;
	//	Copyright string
	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials " + //$NON-NLS-1$
	"(C) COPYRIGHT IBM Corp. 2006 The source code for " + //$NON-NLS-1$
	"this program is not published or otherwise divested of its trade secrets, " + //$NON-NLS-1$
	"irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
	
	/**
	 * Index of the membership step in the create group wizard
	 */
	public static final int GROUP_MEMBERSHIP_STEP = 1;
	
	/**
	 * Index of the scheduling substep within the membership step
	 */
	public static final int GROUP_MEMBERSHIP_SCHEDULE_SUBSTEP = 0;
	
	/**
	 * Constructor
	 * @param view
	 */
	public GroupSearchBusinessUnitSelectListener(GroupCreateView view){
		this.view = view;
	}

	/**
	 * This method is overridden from ITIMListener.
	 * It clears previous messages and calls safeCommandPerformed
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		// The message box is cleared before safeCommandPerformed runs, so when the filter page is
		// shown again on failure it holds only messages from this command.
		try{
			super.commandPerformed(ce);
			BusinessUnitFilterView filterView = (BusinessUnitFilterView) sessionWrapper.getAttribute("policy_business_unit");
			
			if ( filterView != null ) {
				// clear all messages from previous pages
				WMessageBox messageBox = filterView.getMessageBox();
				
				if ( messageBox != null ) {
				
					super.addConsumer(messageBox);
					messageBox.removeAllMessages();
				}
			}
			
			safeCommandPerformed(ce);
		}catch(ITIMUIException e){
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			this.addMessageInfoForException(e, locale);
			// On failure the user stays on the business unit filter page. No state is popped on
			// this path, because safeCommandPerformed throws before reaching popState.
			super.setForward(ce,"/jsp/container/business_unit_filter.jsp");
		}
	}
	
	/**
	 * On selection of the business unit, apply the appropriate view.
	 * If the OK button is not pressed, just return to the group view.
	 * If group creation is not allowed in the selected business unit,
	 * the old business unit is restored and an exception is thrown
	 * @param ce
	 * @throws ITIMUIException
	 */
	
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		
		BusinessUnitFilterView businessUnitView = (BusinessUnitFilterView) sessionWrapper.getAttribute("policy_business_unit");
		
		String commandName = ce.getCommandName();
		
		if ( "command.ok".equalsIgnoreCase(commandName) ) {

			//Retrieve the selected business unit				
			if ( businessUnitView != null ) {
				// The selection model is stored in the session under the results view's table
				// model id. If it is absent, selectedBU stays null and no forward is set.
				ItimExtendedTableModel servicesModel = (ItimExtendedTableModel)sessionWrapper.getAttribute(businessUnitView.getResultsView().getTableModelId() );
				BusinessUnit selectedBU = null;
				if ( servicesModel!= null) {
					// Only the first selected object is used. An empty selection leaves
					// selectedBU null.
					Iterator selectedIterator = servicesModel.getSelectedObjects().iterator();
					if ( selectedIterator.hasNext() ) {
						selectedBU = (BusinessUnit)selectedIterator.next();
					}
				}
				
				if ( selectedBU != null ) {
					//Check if a new business unit is defined
					BusinessUnit oldBusinessUnit = view.getBusinessUnit();
					// A null old unit always counts as a change. An equal unit skips the
					// permission checks and just returns to the group view.
					if( oldBusinessUnit == null || (oldBusinessUnit != null && ! oldBusinessUnit.equals( selectedBU ))){
						//Retrieve the view and test isCreateAllowed.  If it is, then
						//apply appropriate settings based on selected business unit
					    view.setBusinessUnit( selectedBU );
				
						//If allowed to create
						if(view.getGroup().isCreateAllowed() && !view.isNameReadOnly() && view.isNameVisible())
						{
							// The unit was already set on the view above, so these checks see the
							// selected unit. Members are dropped only when the parent organization
							// differs; switching between units under the same parent keeps them.
							if (oldBusinessUnit != null && !oldBusinessUnit.getParentOrganization().equals(selectedBU.getParentOrganization())) {
								removeMembersAddedPreviously();
							}
							
							// pop all previous states!
							sessionWrapper.popState();

							//Apply the settings for the new business unit
							this.evaluateACIForNewBU(selectedBU);
							// The selected unit becomes the session's default business unit only
							// after a change has passed the checks.
							modelFactory.getSystemInstance(sessionWrapper.getSession()).setDefaultBusinessUnit(selectedBU);
							//Return to the group create view
							super.setForward(ce, view.getUrl());
						} else{
							//else throw an exception
							view.setBusinessUnit( oldBusinessUnit ); //revert to the old business unit
							// The old unit has already been restored, so the view is unchanged.
							// commandPerformed catches this exception and forwards back to the
							// filter page.
							throw new ITIMUIException("ERROR_GROUP_AUTHORIZATION"); //$NON-NLS-1$
						}
					}else{
						// pop all previous states!
						sessionWrapper.popState();
						super.setForward(ce, view.getUrl());
					}
				}
			}
		}else{// any other command, e.g. cancel
			// pop all previous states!
			sessionWrapper.popState();
			
			// clear the page state of the business unit filter view
			if ( businessUnitView != null ) {
				// Cancel or any other command discards the filter page state and keeps the current
				// business unit.
				businessUnitView.clearPage();
			}
			super.setForward(ce, view.getUrl());
		}
	}

	/**
	 * Sets the appropriate ACIs for the selected business unit
	 * @param selectedBU
	 */
	public void evaluateACIForNewBU( BusinessUnit selectedBU){
		//Reset New business unit text label
		view.getBusinessUnitTextBox().setText( selectedBU.getName() );

		//Evaluate the ACI rules for the new business unit
		//Setting the views appropriately
		WTextEntry groupNameTextEntry = view.getGroupNameTextBox();
//		Enable/disable group name field
		groupNameTextEntry.setReadOnly(view.isNameReadOnly());
		groupNameTextEntry.setVisible(view.isNameVisible());
		groupNameTextEntry.setDirty(true);
		if(view.isNameVisible() && !view.isNameReadOnly()){
		    view.setGroupName ( view.getGroupNameTextBox().getText().trim() );
		}else{
		    // A hidden or read-only name is reset to the empty string instead of keeping text
		    // entered under the previous unit.
		    view.setGroupName ( "" );
		}
		
		WTextArea groupDescriptionBox = view.getGroupDescriptionTextBox();
//		disable/enable group description field
		groupDescriptionBox.setReadOnly(view.isDescriptionReadOnly());
		groupDescriptionBox.setVisible(view.isDescriptionVisible());
		groupDescriptionBox.setDirty(true);
		if(view.isDescriptionVisible() && !view.isDescriptionReadOnly()){
		    view.setGroupDescription(view.getGroupDescriptionTextBox().getText().trim());
		} else {
		    view.setGroupDescription("");
		}
	}
	
	/**
	 * Remove the members added previously since you might not have rights to access any of these on the newly chosen business unit
	 */
	public void removeMembersAddedPreviously() {
		WWizard createGroupWizard = view.getGroupWizard();
		// Without a wizard, neither the substep nor the members are touched.
		if (createGroupWizard != null)
		{
		    // check if the scheduling substep has been created
		 if (createGroupWizard.getStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_STEP).hasSubSteps()) {
		     // change tab text of the substep to empty string, and hide the substep
		    	WWizardStep substep = createGroupWizard.getStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_STEP).getSubStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_SCHEDULE_SUBSTEP);

		    	substep.setTabText("");
		    	substep.setVisible(false);

		    	// Re-enables finish, which createMembershipScheduleSubStep in
		    	// GroupUserMembershipAddListener disables while the scheduling substep is present.
		    	createGroupWizard.getInputComponent("finish").setEnabled(true);

		    	createGroupWizard.getStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_STEP).removeSubStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_SCHEDULE_SUBSTEP);
		    	
		    	ItimExtendedTableModel membershipTableModel = view.getMembershipTableModel();
		    	if(membershipTableModel != null)
		    	{
		    		// The membership table is cleared only when the scheduling substep existed.
		    		// Otherwise the table is left as it is.
		    		membershipTableModel.clear();
		    	}
		    }
		}
	}

}
