package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.itim.ui.view.service.PasswordPolicyFilterView;
import com.ibm.itim.ui.view.service.PasswordPolicyTargetsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Listener for the Password Policy Service Filter View buttons.
 */
public class PasswordPolicyServiceFilterActionsListener extends FilterCommandListener {

    /**
     * The four action codes choose which handler safeCommandPerformed runs. Each listener instance
     * is bound to one code when it is constructed.
     */
    public static final int OK = 0;

    public static final int CANCEL = 1;

    public static final int TOGGLE = 2;

    public static final int SVC_TYPE_OK = 3;

    // by default it's OK
    private int action = OK;

    /**
     * The action is fixed for the life of the instance. A value outside the four codes matches no
     * case, so commands do nothing and raise no error.
     */
    public PasswordPolicyServiceFilterActionsListener(final int action) {
        this.action = action;
    }

    /**
     * Dispatches the command to the handler for the configured action.
     */
    @Override
    public void commandPerformed(final CommandEvent ce) {
        // Base handling runs first. An ITIMUIException from the handler becomes a page message in
        // the trigger locale instead of propagating.
        super.commandPerformed(ce);

        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            addMessageInfoForException(e, ce.getTriggerContext().getLocale());
        }
    }

    public void safeCommandPerformed(final CommandEvent ce) throws ITIMUIException {
        switch (action) {
        case OK:
            okPerformed(ce);
            break;
        case CANCEL:
            cancelPerformed(ce);
            break;
        case TOGGLE:
            togglePerformed(ce);
            break;
        case SVC_TYPE_OK:
            svcTypeOkPerformed(ce);
            break;
        }
    }

    /**
     * Service types have been selected for the target - now they need to be copied to the password policy 
     * services targets table and the user taken back to the updated PP details page.
     * This method is very similar to okPerformed, except for the way the selected service types are determined.
     */
    @SuppressWarnings("unchecked")
    private void svcTypeOkPerformed(final CommandEvent ce) throws ITIMUIException {
        // Both views must already be stored in the session under these keys, because neither
        // lookup is null-checked.
        final SessionWrapper sessionWrapper = this.sessionWrapper;
        final PasswordPolicyDetailsView services_view = (PasswordPolicyDetailsView) sessionWrapper
                .getAttribute("policy_password_policy_details");
        final PasswordPolicyTargetsView targets_view = (PasswordPolicyTargetsView) sessionWrapper
                .getAttribute(PasswordPolicyTargetsView.ID);

        // Get the existing password policy object and it's existing set of 
        // targets (from its, confusingly labeled, 'notebook services' table model field)
        final PasswordPolicy pPolicy = services_view.getPasswordPolicy();
        final ItimExtendedTableModel model = services_view.getNotebookServicesTableModel();
        // Copying into a HashSet turns the merge into a set union. For example, targets {A, B}
        // plus selected {B, C} give three targets, and the list order is not kept.
        final Set<Object> currentSelections = new HashSet<Object>(model.getAllObjects());

        // Get the service types selected in the targets view
        final ItimExtendedTableModel svcTypeTableModel = targets_view.getServiceTypeTableModel();
        final Collection<Object> newSelections = svcTypeTableModel.getSelectedObjects();

        // Add the newly chosen service types to the existing list of targets
        currentSelections.addAll(newSelections);

        // Write the updated list of targets to the password policy and update the PP object in the details page
        pPolicy.setTargets(new ArrayList(currentSelections));
        // The policy is written back only after the union, so the details page shows the merged
        // targets.
        services_view.setPasswordPolicy(pPolicy, false);

        // Clear the filter (to be sure that the services targets table is displayed next time)...
        final PasswordPolicyFilterView filter_view = (PasswordPolicyFilterView) sessionWrapper
                .getAttribute("view.password_policy.filter");
        // The filter is reset before forwarding, so the next visit starts from the services table.
        filter_view.set();

        // ...and clear the services selection controls on the details page
        final ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute(services_view.getPageName());

        final WCheckBox allCheckbox = (WCheckBox) pageScope.getAttribute(services_view
                .getNotebookServicesAllId());
        // The "all" checkbox must be in the page scope, because unlike the message box it is not
        // null-checked.
        allCheckbox.setStatus(2, false);

        // Remove any messages from previous page views
        final WMessageBox messageBox = (WMessageBox) pageScope.getAttribute(services_view
                .getNotebookServicesMessageBoxId());
        // The message box may be absent from the page scope.
        if (messageBox != null) {
            messageBox.removeAllMessages();
        }
        // Navigate back to the updated PP details page
        setForward(ce, services_view.getUrl());

    }

    /**
     * Swaps the visibility of the services and service types components.
     * @param ce
     */
    private void togglePerformed(final CommandEvent ce) {
        // The targets view and its choice model must both be in the session.
        final PasswordPolicyTargetsView targets_view = (PasswordPolicyTargetsView) sessionWrapper
                .getAttribute(PasswordPolicyTargetsView.ID);
        final DefaultExtendedListModel dlm = (DefaultExtendedListModel) sessionWrapper
                .getAttribute(targets_view.getTargetsChoiceModelId());
        // (Legit) assumptions: there's only ever one bit selected in the radio list
        // and, further, service = 0 and service type = 1
        final int selected = dlm.getMinSelectionIndex();

        // All four containers are looked up on the page of the triggering component and must
        // exist. A selection index of 0 shows the services side; any other value shows the
        // service-types side.
        final AWPage awPage = AWPage.findAWPage((WComponent) ce.getSource());

        final WContainer svc_panel = (WContainer) awPage.findComponentById(targets_view
                .getTargetsSvcContainerId());
        final WContainer svcType_panel = (WContainer) awPage.findComponentById(targets_view
                .getTargetsSvcTypeContainerId());
        final WContainer svc_buttons = (WContainer) awPage.findComponentById(targets_view
                .getTargetsSvcContainerButtonsId());
        final WContainer svcType_buttons = (WContainer) awPage.findComponentById(targets_view
                .getTargetsSvcTypeContainerButtonsId());

        // Set visibility of service and service type tables and corresponding button containers
        if (selected == 0) {
            // Service table
            svc_panel.setVisible(true);
            svcType_panel.setVisible(false);
            svc_buttons.setVisible(true);
            svcType_buttons.setVisible(false);
        } else {
            // Service types table
            svc_panel.setVisible(false);
            svcType_panel.setVisible(true);
            svc_buttons.setVisible(false);
            svcType_buttons.setVisible(true);
        }
    }

    /**
     * Clears the filter and navigates back to the password policy details page.
     */
    public void cancelPerformed(final CommandEvent ce) {

        // The session wrapper comes from the event's trigger context rather than from the
        // inherited field.
        final SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());

        final PasswordPolicyFilterView filter_view = (PasswordPolicyFilterView) sessionWrapper
                .getAttribute("view.password_policy.filter");
        filter_view.set();

        // Cancel always returns to this fixed page, whereas both OK paths forward to the details
        // view's own URL.
        setForward(ce, "/jsp/service/change_password_policy.jsp");
    }

    /**
     * Adds the selected service targets to the existing set and navigates back to the PP details page.
     */
    @SuppressWarnings("unchecked")
    public void okPerformed(final CommandEvent ce) throws ITIMUIException {

        // This mirrors svcTypeOkPerformed, except that the new selections come from the filter
        // results instead of the service-type table.
        final SessionWrapper sessionWrapper = this.sessionWrapper;
        final PasswordPolicyDetailsView services_view = (PasswordPolicyDetailsView) sessionWrapper
                .getAttribute("policy_password_policy_details");

        // Get the selected services from the table of results
        final PasswordPolicy pPolicy = services_view.getPasswordPolicy();
        final ItimExtendedTableModel model = services_view.getNotebookServicesTableModel();
        // The set union keeps a service that is both already listed and newly selected only once.
        final Set<Object> currentSelections = new HashSet<Object>(model.getAllObjects());
        final List newSelections = getSelectedResultsList(sessionWrapper);

        currentSelections.addAll(newSelections);

        pPolicy.setTargets(new ArrayList(currentSelections));
        services_view.setPasswordPolicy(pPolicy, false);

        final PasswordPolicyFilterView filter_view = (PasswordPolicyFilterView) sessionWrapper
                .getAttribute("view.password_policy.filter");
        filter_view.set();

        final ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute(services_view.getPageName());

        final WCheckBox allCheckbox = (WCheckBox) pageScope.getAttribute(services_view
                .getNotebookServicesAllId());
        allCheckbox.setStatus(2, false);

        final WMessageBox messageBox = (WMessageBox) pageScope.getAttribute(services_view
                .getNotebookServicesMessageBoxId());
        if (messageBox != null) {
            messageBox.removeAllMessages();
        }
        setForward(ce, services_view.getUrl());

    }
}
