/*
 * Handles the buttons and row hyperlinks of the simple activities table on the workflow details
 * page. The action is the name of the source component: change, delete, move up, move down and
 * create are matched by fixed names, and anything else is handled as a hyperlink whose description
 * holds a row index. Delete and both moves build a copy of the table model's objects and pass it
 * to refreshWorkflowDetailsViewActivities, so the view's activity order follows the table. Change,
 * create and hyperlink clicks prepare an activity view through the helper and forward to
 * activity.jsp, while delete and the moves stay on the details page. ITIMUIException from any
 * branch is logged and reported through the base class.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.AccountProfile;
import com.ibm.itim.ui.api.ActivityDefinition;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener for the actions on the workflow activities table.
 */
public class WDActivitiesListener extends ITIMListener {
    private static Logger log = Logger.getLogger(
            WDActivitiesListener.class.getPackage().getName());
    /**
     * Set once by the constructor; the details view and the activities table model are both read
     * through it.
     */
    private SessionWrapper wrapper;
    private WDetailsListenerHelper detailsHelper;

    /**
     * Creates a new WDActivitiesListener.
     * 
     * @param wrapper the session wrapper
     * @param detailsHelper the workflow details listener helper
     */
    public WDActivitiesListener(SessionWrapper wrapper, WDetailsListenerHelper detailsHelper) {
        this.wrapper = wrapper;
        this.detailsHelper = detailsHelper;
    }
    
    /**
     * Called by the presentation framework when a command button is pressed
     */
    public void commandPerformed(CommandEvent ce) {
    	super.commandPerformed(ce);
    	
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "WD Activities Listener internal error", e); // $NON-NLS-1$
            // The locale field comes from the base listener.
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * Processes the event and redirects control.
     * 
     * @param  ce   a CommandEvent
     * @throws ITIMUIException
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        // Every branch dereferences this view, so it must be in the session before any action on
        // the table.
        EntitlementWorkflowDetailsView detailsView = 
            (EntitlementWorkflowDetailsView) wrapper.getAttribute(
                    "view_workflow_details_session_id");

        // The action comes from the source component's name, not the command name, so buttons are
        // matched by their component ids.
        String action = ((AWInputComponent) ce.getSource()).getName();
        if ("id_workflow_details_activities_simple_change".equals(action)) {
        	ItimExtendedTableModel activitiesModel = (ItimExtendedTableModel) wrapper
                    .getAttribute(detailsView.getNotebookActivitiesSimpleTableModelId());
            // Only the first selected activity is opened; the view's editable flag decides whether
            // it can be modified.
            ActivityDefinition activity = (ActivityDefinition) activitiesModel
                    .getSelectedObjects().iterator().next();
            detailsHelper.change(activity, detailsView.isEditable(), 
                    	ce.getTriggerContext());

            // Forward page
            setForward(ce, "/jsp/workflow/activity.jsp");
            
        } else if ("id_workflow_details_activities_simple_delete".equals(action)) {
            ItimExtendedTableModel activitiesModel = (ItimExtendedTableModel) wrapper
                    .getAttribute(detailsView.getNotebookActivitiesSimpleTableModelId());
            // Rows are removed from the model first, and the remaining objects are then cloned, so
            // the view receives the list without the deleted rows.
            activitiesModel.removeSelectedModelRows();
            
            List activities = (List) activitiesModel.getAllObjects().clone();
            detailsHelper.refreshWorkflowDetailsViewActivities(detailsView, 
                     activities);

            // disable buttons
            AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
            // Nothing is selected after a delete, so the four buttons that act on a selection are
            // disabled until a row is picked again.
            WButton changeButton = (WButton) page.findComponentById(
                    "id_workflow_details_activities_simple_change");
            changeButton.setEnabled(false);
            WButton deleteButton = (WButton) page.findComponentById(
                    "id_workflow_details_activities_simple_delete");
            deleteButton.setEnabled(false);
            WButton moveupButton = (WButton) page.findComponentById(
                    "id_workflow_details_activities_simple_moveup");
            moveupButton.setEnabled(false);
            WButton movedownButton = (WButton) page.findComponentById(
                    "id_workflow_details_activities_simple_movedown");
            movedownButton.setEnabled(false);

            // Ask for confirmation before switching the activity mode, as
            // the unsaved changes would be lost.
            WRadioButtonGroup activitiesSelection = (WRadioButtonGroup) page
            .findComponentById("id_workflow_details_activities_selection");
            // The table now differs from the saved definition, so switching between simple and
            // advanced mode asks for confirmation first.
            activitiesSelection.setOnClick(detailsView.getScriptLossConfirmationJS()); 
                        
        } else if ("id_workflow_details_activities_simple_moveup".equals(action)) {
            ItimExtendedTableModel activitiesModel = (ItimExtendedTableModel) wrapper
                    .getAttribute(detailsView.getNotebookActivitiesSimpleTableModelId());
            // Only the first selected row moves. For example, with row 2 selected, the activity is
            // removed and reinserted at 1, swapping places with the row above. The index
            // selectedRow-1 must be at least 0, so the first row cannot be moved up.
            int selectedRow = activitiesModel.getSelectedModelRows()[0];
            List activities = (List) activitiesModel.getAllObjects().clone();
            Object activity = activities.remove(selectedRow);
            activities.add(selectedRow-1,activity);
            detailsHelper.refreshWorkflowDetailsViewActivities(detailsView, activities);
            // The selection is cleared and then set to the new index, so the moved activity stays
            // the only selected row.
            activitiesModel.clearSelection(null);
            activitiesModel.setSelectionInterval(selectedRow-1,selectedRow-1,
            		ce.getTriggerContext());

        } else if ("id_workflow_details_activities_simple_movedown".equals(action)) {
            ItimExtendedTableModel activitiesModel = (ItimExtendedTableModel) wrapper
                    .getAttribute(detailsView.getNotebookActivitiesSimpleTableModelId());
            // For example, row 1 is removed and reinserted at 2. After the removal, add accepts at
            // most the list size, so the last row cannot be moved down.
            int selectedRow = activitiesModel.getSelectedModelRows()[0];
            List activities = (List) activitiesModel.getAllObjects().clone();
            Object activity = activities.remove(selectedRow);
            activities.add(selectedRow+1,activity);
            detailsHelper.refreshWorkflowDetailsViewActivities(detailsView, activities);
            activitiesModel.clearSelection(null);
            activitiesModel.setSelectionInterval(selectedRow+1,selectedRow+1,
                    	ce.getTriggerContext());
            
        } else if ("id_workflow_details_activities_simple_create".equals(action)) {
            // Types 0, 1 and 2 are set up as approval, mail and request-for-information
            // activities; any other value falls to default, where no forward is set.
            int activityType = detailsHelper.getActivityType(detailsView);

            switch (activityType) {
            case 0:
            	String wfName = detailsView.getWorkflowName();
            	detailsHelper.setupApprovalActivityView(wfName, 
            			0, detailsView.isEditable());
                // Forward page
                setForward(ce, "/jsp/workflow/activity.jsp");
                break;

            case 1:
            	wfName = detailsView.getWorkflowName();
            	detailsHelper.setupMailActivityView(wfName, 
            			0, detailsView.isEditable(),
            			ce.getTriggerContext());
                // Forward page
                setForward(ce, "/jsp/workflow/activity.jsp");
                break;

            case 2:
            	wfName = detailsView.getWorkflowName();

            	AccountProfile accountProfile = null;
            	// Without a service type, the RFI activity is set up with a null account profile.
            	// When there is one, load() runs before its account profile is read.
            	ServiceType serviceType = detailsView.getWorkflowServiceType();
            	if (serviceType != null) {
            		serviceType.load();
            		accountProfile = serviceType.getAccountProfile();
            	}

            	detailsHelper.setupRFIActivityView(wfName, 
            			0, 
            			detailsView.isEditable(), accountProfile);
            	// Forward page
            	setForward(ce, "/jsp/workflow/activity.jsp");
            	break;

            default:
            break;
            }

        } else {
            //get hyperlink and get request index
            WHyperlink link = (WHyperlink) ce.getSource();
            // The link's description must hold a decimal row index into the activities model; for
            // example, "3" opens model.get(3).
            int requestIndex = Integer.parseInt(link.getDescription());
            ItimExtendedTableModel activitiesModel = (ItimExtendedTableModel) wrapper
                    .getAttribute(detailsView.getNotebookActivitiesSimpleTableModelId());
            ActivityDefinition activity = (ActivityDefinition) activitiesModel
                    .get(requestIndex);
            detailsHelper.change(activity, detailsView.isEditable(), 
                    	ce.getTriggerContext());

            // Set forward page
            setForward(ce, "/jsp/workflow/activity.jsp");
        }
    }
}
