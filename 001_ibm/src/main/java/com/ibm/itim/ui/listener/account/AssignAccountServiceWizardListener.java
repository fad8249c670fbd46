package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.WizardTableModelSelectionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.account.AccountFilterOrphanedByServiceView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This command listener is associated with one of the commands on the Assign
 * Account: Service wizard. Its purpose is to ensure that the user is taken to
 * the appropriate step in the assign account wizard after they make their
 * selection on the service screen.
 */
public class AssignAccountServiceWizardListener extends ITIMListener implements IResourceListener {

    // Logger instance
    private static final Logger logger = Logger.getLogger(AssignAccountServiceWizardListener.class.getPackage().getName());

    /**
     * Handles the commands from the wizard.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        TriggerContext tc = ce.getTriggerContext();
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
        WWizard wizard = (WWizard) ce.getSource();
        String commandName = ce.getCommandName();
        logger.finest("Command name: " + commandName);

        // The service stored before this step tells setupNextStep whether the user is moving
        // forward, changing the selection, or coming back.
        if (commandName.equals("wizardStepChanged")) {
            // Determine which service was selected; it is the
            // first element in the selected results list.
            Service oldService = (Service) wrapper.getAttribute("service");
            // An empty selection makes get(0) throw; oldService has to be read before the next
            // line overwrites it.
            List resultList = new FilterCommandListener().getSelectedResultsList(wrapper);
            Service selectedService = (Service) resultList.get(0);
            wrapper.setAttribute("service", selectedService);
            logger.finest("Selected service: " + selectedService.getName());

            try {
                // Reset the wizard's current step before display
                wizard.setCurrentStepIndex(-1);

                // Set up the filter page for the next step
                this.setupNextStep(wrapper, (HttpServletRequest) tc.getRequest(), oldService, selectedService);

                // Instruct controller to send user to the next step
                setForward(ce, "/jsp/account/assign_account_account.jsp");
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals("wizardCanceled")) {
            logger.finest("Task cancelled; closing.");
            // Any command other than the two handled here is ignored.
            PSUtils.closeCurrentTask(ce);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent,
     *      java.util.List)
     */
    @Override
    public void handleEvent(CommandEvent ce, List resourceList) {
        // Always passes null as the old service, so setupNextStep takes its first branch and
        // pushes a new state.
        TriggerContext tc = ce.getTriggerContext();

        // Determine which service was selected; it is the
        // first element in the selected results list.
        Service selectedService = (Service) resourceList.get(0);
        sessionWrapper.setAttribute("service", selectedService);
        logger.finest("Selected service: " + selectedService.getName());

        try {
            // Set up the filter page for the next step
            this.setupNextStep(sessionWrapper, (HttpServletRequest) tc.getRequest(), null, selectedService);

            // Instruct controller to send user to the next step
            setForward(ce, "/jsp/account/assign_account_account.jsp");
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }
    }

    /**
     * Sets up the page for the next step of the wizard. This method will
     * determine whether the user has gone forward or backward in the wizard.
     *
     * @param wrapper the session object
     * @param request the active HTTP request
     * @param oldService the previously-selected service, or null if none
     * @param selectedService the just-selected service
     *
     * @throws ITIMUIException
     */
    private void setupNextStep(SessionWrapper wrapper, HttpServletRequest request, Service oldService,
                               Service selectedService) throws ITIMUIException {
        // If a service hasn't been selected yet, we are moving forward.
        // Set up the filter page for the next step
        if (oldService == null) {
            // Only this branch pushes. The other two call popAndPushState, so repeated selections
            // keep a single saved state for this wizard instead of stacking more.
            logger.finest("Setting up the account filter.");
            // Save the current state of the wizard (so that if the user
            // cancels the wizard, we can properly restore their state).
            wrapper.pushState();
            this.setupAccountFilter(wrapper, request.getLocale(), selectedService);
        }
        // A service has been selected before; the user is either
        // changing their selection, or returning to this step from the next one.
        else if (!oldService.equals(selectedService)) {
            // If the services are different, the previous choice
            // must be cleared.
            logger.finest("Re-setting up the account filter.");
            // Replaces the saved state and drops the stored account-step page, so the page built
            // for the earlier service is not kept in the session.
            wrapper.popAndPushState();
            wrapper.removeAttribute("pagename.assign_account_account");
            this.setupAccountFilter(wrapper, request.getLocale(), selectedService);

        } else {
            // The services are the same; the user is returning to the filter
            // from the following step and do not need to do anything else.
            logger.finest("Returning to the account filter.");
            wrapper.popAndPushState();

            // Expects the results table model stored when the account filter was set up; without
            // it, the cast result is null.
            ItimExtendedTableModel tableModel = (ItimExtendedTableModel) wrapper
                    .getAttribute("tablemodel.results");
            // if the selection is empty disable the next button
            if (tableModel.isSelectionEmpty()) {
                // Get current page (for later on)
                AWPage page = (AWPage) sessionWrapper.getAttribute("pagename.assign_account_account");
                // Disable the next button
                WWizard wizard = (WWizard) page.findComponentById("wizard");
                // With no account selected, Next stays disabled. The selection listener added in
                // setupAccountFilter uses the same page name and wizard ID.
                wizard.getInputComponent("nextStep").setEnabled(false);
            }

        }
        // Store the changed object
        wrapper.setAttribute("service", selectedService);
    }

    /**
     * Initializes the filter view for the next step.
     *
     * @param wrapper the active session
     * @param locale the user's locale
     * @param service the selected service
     * @throws ITIMUIException
     */
    private void setupAccountFilter(SessionWrapper wrapper, Locale locale, Service service) throws ITIMUIException {
        // The title joins three localized parts with arrows: the portfolio, the task and the step.
        String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"),
                NLSUtils.getTitle(locale, "ASSIGN_ACCOUNT"), NLSUtils.getTitle(locale, "SELECT_ACCOUNT"));
        
        // Set up the view
        AccountFilterOrphanedByServiceView view = new AccountFilterOrphanedByServiceView(wrapper, locale);
        FilterResultsView resultsView = view.getResultsView();
        // Must match the path the handlers forward to after this setup.
        view.setUrl("/jsp/account/assign_account_account.jsp");
        view.setTitle(title);
        view.setFindListener(new AccountFilterWizardFindOrphanedByServiceListener(service));
        resultsView.setInstructionKey("ASSIGN_ACCOUNT_RESULTS_ACCOUNT");
        resultsView.setInstructionArgs(new String[] { service.getName(),
                                                     NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
        // The page name and the "wizard" ID given here are the same keys setupNextStep uses to
        // find the Next button.
        resultsView.addTableModelListener(new WizardTableModelSelectionListener("pagename.assign_account_account", "wizard"));
        view.doFinalSetup();
        view.set();
    }

}
