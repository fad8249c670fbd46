package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.notebook.WNotebookPage;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

/**
 * This listener is invoked when ever the connection mode of the management service is changed.
 * <p>
 * The listener is responsible for showing or hiding the messages, participant and recon panes in
 * "Add" and "Modify" service dialogs, and the "Apply_" button, when the connection mode changes
 * to or from MANUAL.
 * </p>
 */
public class ServiceConnectionModeListener extends ITIMListener {

    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2010 "
            + "The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ServiceConnectionModeListener.class
            .getPackage().getName());

    /**
     * Holds no state; the page and the selection are read from each event.
     */
    public ServiceConnectionModeListener() {
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // The source must be the connection mode WComboBox, and its selected object must be a
        // DisplayableValue holding a String, or the casts fail.
        WComponent component = (WComponent) ce.getSource();
        String commandName = ce.getCommandName();
        logger.finest("Command event: " + commandName);

        AWPage page = component.getAWPage();

        // get the currently selected connection mode value
        DisplayableValue selectedModeValue = (DisplayableValue) ((WComboBox) component)
                .getSelectedObject();
        String selectedMode = (String) selectedModeValue.getValue();

        // find out whether the this event has triggered from "Add" wizard or "Modify" notebook
        WWizard wizard = (WWizard) page.findComponentById("id_wizard_create_service_auto");

        // The create wizard id decides the path. If it is absent, the page is treated as the
        // modify notebook.
        if (wizard != null) {
            processConnModeForCreate(page, wizard, selectedMode);
        } else {
            processConnModeForModify(page, selectedMode);
        }
    }

    /**
     * Process the connection mode for Add service wizard
     * 
     * @param page
     * @param wizard
     * @param selectedMode
     */
    private void processConnModeForCreate(AWPage page, WWizard wizard, String selectedMode) {
        // get the panes from the wizard
        WWizardStep messagesWizardStep = (WWizardStep) page
                .findComponentById("wizardstep.manual.messages");
        // Any step may be missing from the wizard, so each is null-checked before it is toggled.
        WWizardStep participantsWizardStep = (WWizardStep) page
                .findComponentById("wizardstep.manual.participants");
        WWizardStep reconcileAutoWizardStep = (WWizardStep) page
                .findComponentById("wizardstep.reconcile");
        WWizardStep reconcileManualWizardStep = (WWizardStep) page
                .findComponentById("wizardstep.manual.reconciliation");

        // Only the exact value "MANUAL" counts as manual; every other mode takes the automatic
        // branch. MANUAL shows the messages, participants and manual reconciliation steps and
        // hides the automatic one; other modes reverse all four.
        if (selectedMode.equals("MANUAL")) {
            // set the pane visible
            if (messagesWizardStep != null) {
                messagesWizardStep.setVisible(true);
            }

            if (participantsWizardStep != null) {
                participantsWizardStep.setVisible(true);
            }

            if (reconcileManualWizardStep != null) {
                reconcileManualWizardStep.setVisible(true);
            }

            if (reconcileAutoWizardStep != null) {
                reconcileAutoWizardStep.setVisible(false);
            }

            // hide "Apply" button where "Test Connection" button must appear
            hideButton(wizard, "Apply_");
        } else {
            if (messagesWizardStep != null) {
                // hide the pane
                messagesWizardStep.setVisible(false);
            }

            if (participantsWizardStep != null) {
                // hide the pane
                participantsWizardStep.setVisible(false);
            }

            if (reconcileManualWizardStep != null) {
                // hide the pane
                reconcileManualWizardStep.setVisible(false);
            }

            if (reconcileAutoWizardStep != null) {
                // show the pane
                reconcileAutoWizardStep.setVisible(true);
            }

            // show "Apply" button where "Test Connection" button must appear
            showButton(wizard, "Apply_");
        }
    }

    /**
     * Process the connection mode for Modify service notebook
     * 
     * @param page
     * @param selectedMode
     */
    private void processConnModeForModify(AWPage page, String selectedMode) {
        // get the notebook
        WNotebook notebook = (WNotebook) page.findComponentById("id_notebook_modify_service_auto");

        // get participants notebook page
        WNotebookPage participantsPage = (WNotebookPage) page
                .findComponentById("id_notebook_participants_page_modify_service_auto");

        WNotebookPage messagesPage = (WNotebookPage) page
                .findComponentById("id_notebook_messages_page_modify_service_auto");

        // get recon notebook page
        WNotebookPage reconPage = (WNotebookPage) page
                .findComponentById("id_notebook_recon_page_modify_service_auto");

        // Unlike the wizard, the notebook has a single reconciliation page, shown only in manual
        // mode. The notebook itself is not null-checked and is passed to the button helpers, so
        // the modify page must contain it.
        if (selectedMode.equals("MANUAL")) {
            // set the pane visible
            if (participantsPage != null) {
                participantsPage.setVisible(true);
                // Participant fields are updated only when the participants page exists.
                this.setEnabledParticipantRequiredFields(page, true);
            }

            if (messagesPage != null) {
                messagesPage.setVisible(true);
            }

            if (reconPage != null) {
                reconPage.setVisible(true);
            }

            // hide "Apply" button where "Test Connection" button must appear
            hideButton(notebook, "Apply_");
        } else {

            if (participantsPage != null) {
                // hide the pane
                participantsPage.setVisible(false);
                this.setEnabledParticipantRequiredFields(page, false);
            }

            if (messagesPage != null) {
                // hide the pane
                messagesPage.setVisible(false);
            }

            if (reconPage != null) {
                // hide the pane
                reconPage.setVisible(false);
            }

            // show "Apply" button where "Test Connection" button must appear
            showButton(notebook, "Apply_");
        }
    }

    /**
     * Participant entry fields are enabled or disabled based on the combo box values selected
     * for service participants and escalate participant in the Modify Service dialog.
     * <p>
     * If this method is called with enabled = false, it will disable the above fields.
     * </p>
     * 
     * @param page The page where the widget is displayed.
     * @param enabled The flag to indicate whether to enable the fields.
     */
    private void setEnabledParticipantRequiredFields(AWPage page, boolean enabled) {
        DefaultExtendedListModel typeListModel = (DefaultExtendedListModel) sessionWrapper
                .getAttribute("listmodel.participant_type");
        int typeIndex = typeListModel.getMinSelectionIndex();

        DefaultExtendedListModel escTypeListModel = (DefaultExtendedListModel) sessionWrapper
                .getAttribute("listmodel.escalate_participant_type");
        int escTypeIndex = escTypeListModel.getMinSelectionIndex();

        WTextEntry escalationPeriodEntry = (WTextEntry) page
                .findComponentById("textentry.escalate_time");
        // The escalation period follows the flag alone, whatever types are selected.
        escalationPeriodEntry.setEnabled(enabled);

        WTextEntry participantEntry = (WTextEntry) page.findComponentById("textentry.participant");
        WTextEntry escalationParticipantEntry = (WTextEntry) page
                .findComponentById("textentry.escalate_participant");

        // When disabling, both participant entries are turned off regardless of the type
        // selections. When enabling, any index other than 0-2 enables the matching entry; for
        // example, index 3 enables it.
        if (enabled) {
            // value indices 0, 1, 2 in the list are service owner, role created users and
            // process owner.
            // if these values are selected, textentry for the corresponding value should not be
            // enabled
            if (typeIndex == 0 || typeIndex == 1 || typeIndex == 2) {
                participantEntry.setEnabled(false);
            } else {
                participantEntry.setEnabled(true);
            }

            if (escTypeIndex == 0 || escTypeIndex == 1 || escTypeIndex == 2) {
                escalationParticipantEntry.setEnabled(false);
            } else {
                escalationParticipantEntry.setEnabled(true);
            }

        } else {
            participantEntry.setEnabled(enabled);
            escalationParticipantEntry.setEnabled(enabled);
        }
    }

    /**
     * Shows the button which was hidden/created based on the connection mode selection.
     * 
     * @param container a <code>WContainer</code> associated with this non primary object's button.
     *            Possible values container can be special instance of WWizard or WNotebook
     * @param id String id of the button component.
     */
    private void showButton(WContainer container, String id) {

        // For a wizard, the button is only looked up. For a notebook, a missing Apply_ action is
        // added as a Test Connection action.
        WComponent button = null;

        if (container instanceof WWizard) {
            // get the test connection button
            button = ((WWizard) container).getInputComponent(id);
        } else {
            button = ((WNotebook) container).getInputComponent(id);
            // After a new action is added, button is still null, so setVisible is not called on it
            // here. It keeps whatever visibility addUserAction gives it.
            if (button == null) {
                // create test connection button when it does not exist yet in the notebook
                ((WNotebook) container).addUserAction("Apply_", NLSUtils.getText(locale, "TEST_CONNECTION"),
                        new TestConnectionListener(), true);
            }
        }
        if (button != null) {
            // show the button
            button.setVisible(true);
        }
    }

    /**
     * Hide the button which was shown/created based on the connection mode selection.
     * 
     * @param container a <code>WContainer</code> associated with this non primary object's button.
     *            Possible values container can be special instance of WWizard or WNotebook.
     * @param id String id of the button component.
     */
    private void hideButton(WContainer container, String id) {

        // Never creates a button; a missing one is left alone.
        WComponent button = null;

        if (container instanceof WWizard) {
            button = ((WWizard) container).getInputComponent(id);
        } else {
            button = ((WNotebook) container).getInputComponent(id);
        }
        if (button != null) {
            button.setVisible(false);
        }
    }
    
}
