/*
 * Switches the activities tab of the workflow details page between its simple and advanced layouts
 * when the selection radio group fires. The session wrapper comes from the event's trigger
 * context, and the two containers are found on the page that holds the event source. The minimum
 * selection index of the view's list model decides the layout: 0 shows simple, 1 shows advanced,
 * and any other value leaves both containers as they were. In every case, the radio group's
 * onClick is then reset to the view's loss-confirmation script. ITIMUIException is logged and
 * reported.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Picks up changes in selections of Simple / Advanced radio buttons.
 */
public class WDActivitySelectionListener extends ITIMListener {
	
	private static final String COPYRIGHT = "Confidential - Source Materials (C) COPYRIGHT Example Vendor Corp.";
	
    private static Logger LOGGER = Logger.getLogger(
    		WDActivitySelectionListener.class.getPackage().getName());
    /**
     * Holds the command name of the latest event; it is an instance field, so it is overwritten on
     * each call.
     */
    private String action;
    
    /**
     * Called by the presentation framework when a radio button is selected
	 * @param ce the command event
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, "WDActivitySelectionListener internal error", e); // $NON-NLS-1$
			addMessageInfoForException(e, locale);
		}
	}
	
	/**
	 * Called by the presentation framework when a radio button is selected
	 * @param ce the command event
	 * @throws ITIMUIException the UI exception
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		// The wrapper is resolved from the trigger context on each event rather than kept in a
		// field.
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
	
		EntitlementWorkflowDetailsView detailsView = 
                (EntitlementWorkflowDetailsView) wrapper.getAttribute(
                        "view_workflow_details_session_id");

		action = ce.getCommandName();
		// Commands with any other name are ignored, leaving visibility and the onClick script
		// unchanged.
		if (action.equals("id_workflow_details_activities_selection")) {
			WComponent eventSource = (WComponent) ce.getSource();
			// Both containers and the radio group are looked up on the page that contains the
			// event source.
			AWPage page = AWInputComponent.findAWPage(eventSource);
			
			DefaultExtendedListModel activitySelectionModel
                    = detailsView.getNotebookActivitiesSelectionListModel();
			
			WContainer simpleContainer = (WContainer) page
                            .findComponentById(detailsView.getNotebookActivitiesSimpleContainerId());
			WContainer advancedContainer = (WContainer) page
                            .findComponentById(detailsView.getNotebookActivitiesAdvancedContainerId());

			// The selection is read from the view's list model rather than from the radio group
			// component.
			int index = activitySelectionModel.getMinSelectionIndex();
			if (index == 0) {
				// Simple selected
				simpleContainer.setVisible(true);
				advancedContainer.setVisible(false);
				// The view's mode flag is updated together with the visible container, so a later
				// rebuild of the page shows the same layout.
				detailsView.setActivitySimple();
				
			} else if (index == 1) {
				// Advanced selected
				simpleContainer.setVisible(false);
				advancedContainer.setVisible(true);
				detailsView.setActivityAdvanced();
			}

			WRadioButtonGroup activitiesSelection = (WRadioButtonGroup) page
					.findComponentById("id_workflow_details_activities_selection");
			// This also runs when the index is neither 0 nor 1, so the confirmation script is
			// always reattached after a selection event.
			activitiesSelection.setOnClick(detailsView.getScriptLossConfirmationJS());
		}
	}
}
