/*
 * Opens the target search for a password policy and removes chosen targets from the policy's
 * services table on the details page, choosing the action from the value passed to the
 * constructor. Add reads the details view and the services table model from the session, seeds a
 * new PasswordPolicyServiceFilterFindListener with the rows already in the table and the policy's
 * current targets, and forwards to a freshly built targets view. Remove deletes the selected rows
 * from that same session table model and records them in the details view's removed-service set.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.itim.ui.view.service.PasswordPolicyTargetsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PasswordPolicyServicesAddRemoveListener extends ITIMListener {

    public static final int ADD = 0;

    public static final int REMOVE = 1;

    /**
     * Replaced with a new view on every Add, so no search state carries over between visits.
     */
    private PasswordPolicyTargetsView serviceFilterView;

    private int action = ADD;

    public PasswordPolicyServicesAddRemoveListener(int action) {
        this.action = action;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            addMessageInfoForException(e, ce.getTriggerContext().getLocale());
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        // Any action value other than ADD or REMOVE falls through and does nothing.
        switch (action) {
        case ADD:
            addPerformed(ce);
            break;
        case REMOVE:
            removePerformed(ce);

            // Disable the remove button
            ((WButton) ce.getSource()).setEnabled(false);
            // The button is disabled only after removePerformed returns; if it throws, this line
            // is skipped and the button stays enabled.
            break;
        }
    }

    @SuppressWarnings("unchecked")
    private void addPerformed(CommandEvent ce) throws ITIMUIException {
        PasswordPolicyDetailsView view = (PasswordPolicyDetailsView) sessionWrapper
                .getAttribute("policy_password_policy_details");

        String tableModel = view.getNotebookServicesTableModelId();

        Set selectedSet = new HashSet();

        // Get all the services we're already managing from the table model
        ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(tableModel);
        // Services already in the table go into the selected set, so the find listener marks those
        // rows as not selectable rather than letting them be added twice.
        selectedSet.addAll(model.getAllObjects());

        PasswordPolicy pPolicy = view.getPasswordPolicy();

        // Get all the services that are covered by this policy.
        Set coveredSet = new HashSet(pPolicy.getTargets());

        // The policy's business unit goes to the listener's three-argument constructor, which
        // passes it to the parent with a true flag.
        AbstractFilterFindListener findListener = new PasswordPolicyServiceFilterFindListener(coveredSet,
                selectedSet, pPolicy.getBusinessUnit());

        // always use a new instance of the view
        serviceFilterView = new PasswordPolicyTargetsView(sessionWrapper, locale);
        serviceFilterView.setHelpKey("passwordPolicyTargets");

        // clear the page now
        serviceFilterView.clearPage();
        serviceFilterView.setFindListener(findListener);
        serviceFilterView.setIncludeAllAsListElement(true);

        serviceFilterView.setIncludeServiceTypesWithoutAccounts(false);

        serviceFilterView.setInstructionKey("CHANGE_PASSWORD_POLICY_SERVICES_FIND");
        serviceFilterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });

        FilterResultsView resultsView = serviceFilterView.getResultsView();
        resultsView.setInstructionKey("CHANGE_PASSWORD_POLICY_SERVICES_RESULTS");

        resultsView.setSelectionMode("multiple");

        // Setup calls come before doFinalSetup and set so that help, instructions, selection mode
        // and the find listener are in place when the view is finalised.
        serviceFilterView.doFinalSetup();
        serviceFilterView.set();

        // Get the reconcilable service types -- used to populate the service types table in the targets view
        SystemSearch systemSearch = modelFactory.getSystemSearch(sessionWrapper.getSession());
        List allSvcTypes = systemSearch.getReconcilableServiceTypes();
        ArrayList svcTypes = new ArrayList(allSvcTypes.size());
        // Each element is cast to ServiceType, so a list holding anything else fails here with a
        // ClassCastException.
        for (Iterator iter = allSvcTypes.iterator(); iter.hasNext();) {
            ServiceType st = (ServiceType) iter.next();
            svcTypes.add(st);
        }
        serviceFilterView.setServiceTypesList(svcTypes);

        setForward(ce, serviceFilterView.getUrl());
    }

    private void removePerformed(CommandEvent ce) throws ITIMUIException {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());

        PasswordPolicyDetailsView detailsView = (PasswordPolicyDetailsView) wrapper
                .getAttribute("policy_password_policy_details");
        // Rows are removed from the table model stored under the view's id for it (as Add reads it).
        ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
                .getAttribute(detailsView.getNotebookServicesTableModelId());

        final ItimExtendedTableModel servicesTableModel = detailsView.getNotebookServicesTableModel();
        final Set<Object> currentServices = new HashSet<Object>(servicesTableModel.getAllObjects());

        // Cache the removed service as it might be added back
        final Collection<Object> selectedServices = model.getSelectedObjects();

        currentServices.removeAll(selectedServices);

        // The selection is read before the rows are deleted, and only then are those services
        // added to the removed set.
        model.removeSelectedModelRows();

        final Set<Object> removedService = detailsView.getRemovedService();
        // Services in this set are reported as selectable by the find listener on the next search,
        // even if they were covered before.
        removedService.addAll(selectedServices);
    }
}
