package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.RequestAccountManagerView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * @see RequestAccountManagerView
 */
public class RequestAccountManagerAccountInfoListener extends
        AbstractRequestAccountAccountInfoListener {
    private static final String COPYRIGHT = "ACME Confidential - " //$NON-NLS-1$
            + "OCO Source Materials " //$NON-NLS-1$
            + "(C) COPYRIGHT ACME Ltd. 2007 " //$NON-NLS-1$
            + "The source code for this program is not published or otherwise" //$NON-NLS-1$
            + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
            + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static final Logger LOGGER = Logger
            .getLogger(RequestAccountManagerAccountInfoListener.class
                    .getPackage().getName());

    /**
     * Three follow-up task rows. On the success page they are handled by a
     * ManagerRelatedTasksListener bound to the view's person.
     */
    public static final String[][] OTHER_TASKS = {
            { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
            { "MANAGE_PEOPLE-REQUEST_ACCOUNT", "REQUEST_ANOTHER_ACCOUNT_SAME_PERSON" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            { "MANAGE_MY_ACCOUNTS-REQUEST_ACCOUNT", "REQUEST_ANOTHER_ACCOUNT_ANOTHER_PERSON" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

    /**
     * Becomes true when any command arrives while the wizard is on its last step and password
     * creation is allowed. It is also set after the unvisited-password warning, so a second Finish
     * passes.
     */
    private boolean _passwordStepVisited;
    /**
     * Most recent wizard step index reached. Completion validates only the steps after it.
     */
    private int _lastStepIndexVisited;

    public RequestAccountManagerAccountInfoListener() {
        // No view yet. It is resolved from the session on the first command.
        super(null);
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        if (_view == null) {
            _view = RequestAccountManagerView.get(SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext()));
            // Runs only when the view is first resolved, so each new instance starts at the
            // account info step.
            _lastStepIndexVisited = _view.getAccountInfoStepIndex();
        }
        super.commandPerformed(ce);

        // The event source must be the WWizard, or this cast throws.
        WWizard wizard = (WWizard) ce.getSource();

        try {
            if (_view.allowCreatePassword()) {
                // The password step is the last step. This check precedes dispatch, so clicking
                // Finish on it counts as a visit.
                if (wizard.getCurrentStepIndex() == (wizard.getStepCount() - 1)) {
                    _passwordStepVisited = true;
                }
            }
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
            return;
        }

        // Get the command
        String commandName = ce.getCommandName();
        LOGGER.finest("Command event: " + commandName); //$NON-NLS-1$

        if (commandName.equals("wizardStepChanged")) { //$NON-NLS-1$
            // When the step changes, then the user is either moving to the
            // next step or
            // previous step. Both of these are allowed.

            int currentStepIndex = wizard.getCurrentStepIndex();

            _lastStepIndexVisited = currentStepIndex;

            // Going back onto the service step leaves the wizard. The index is reset to account
            // info so a return lands there.
            if (currentStepIndex == getView().getSelectServiceStepIndex()) {
                // The step changed to the service selection step. Reset the
                // step back to the account info step.
                wizard.setCurrentStepIndex(_view.getAccountInfoStepIndex());

                // Go to previous page
                returnToPreviousPage(ce);
            }

            // Finish stays enabled on every step. Skipped steps are validated in
            // allowWizardCompletion.
            wizard.setFinishEnabled(true);
        } else if (commandName.equals("wizardCompleted")) { //$NON-NLS-1$
            // When the wizard completes, then the user must have reached the
            // final step and
            // clicked "Finish".

            // The account creation may not work such as with a duplicate
            // account being
            // created. If there was a problem creating the account, then its
            // value will
            // be null.
            Account account = null;

            try {
                if (allowWizardCompletion(wizard, ce)) {
                    account = createAccount(ce);
                }
            } catch (ITIMUIException e) {
                // A taken user ID keeps the user in the wizard with Finish enabled so another ID
                // can be tried. Any other error goes to the error page.
                if ("ERROR_ACCOUNT_USER_ID_TAKEN" //$NON-NLS-1$
                        .equals(e.getMessageKey())) {
                    wizard.setFinishEnabled(true);
                } else {
                    forwardToErrorPage(ce, e);
                }
            }

            // Null when completion was refused, creation failed or an error was handled. No
            // success page is set up.
            if (account == null) {
                return;
            }

            try {
                setupSuccessPage(locale, account);
                setForward(ce, "/jsp/common/success.jsp"); //$NON-NLS-1$
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals("wizardCanceled")) { //$NON-NLS-1$
            // User cancelled the workflow. Close current task.
            PSUtils.closeCurrentTask(ce);
        }
    }

    /**
     * Returns whether or not the wizard can be completed. This method will
     * check the form of each step after the last visited step and set the
     * current wizard step index to the first step that fails validation.
     */
    private boolean allowWizardCompletion(WWizard wizard, CommandEvent ce) {
        boolean allowCompletion = true;
        // Example: with 4 steps and password creation allowed, forms are checked up to index 2,
        // because index 3 is the password step.
        int lastFormStepIndex = wizard.getStepCount() - 1;

        try {
            if (_view.allowCreatePassword()) {
                lastFormStepIndex--;
            }
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
            return false;
        }

        // Step through each step, starting from the *next* step, and test
        // if each step's form is valid. When the first form fails
        // validation, then set
        // whose wizard step should be revalidated and sent back for correction.
        for (int i = _lastStepIndexVisited + 1; i <= lastFormStepIndex; i++) {
            // Stops at the first failing step and moves the wizard there. If _lastStepIndexVisited
            // is at or past lastFormStepIndex, no form is checked.
            if (!wizard.getStepAt(i).getParent().handleValidate(ce.getTriggerContext())) {
                wizard.setCurrentStepIndex(i);
                wizard.setFinishEnabled(true);
                allowCompletion = false;
                break;
            }
        }

        try {
            if (allowCompletion && _view.allowCreatePassword()) {
                // The final step, if allowed, is the Create Password step.
                // This
                // can be completed only if the step had been visited.
                if (!_passwordStepVisited) {
                    // Get the wizard's page
                    AWPage page = wizard.getAWPage();
                    // The warning is placed in the Create Password view's message box, looked up
                    // by id on the wizard page. The cast expects a WMessageBox.
                    WMessageBox messageBox = (WMessageBox) page
                            .findComponentById(_view
                                    .getCreatePasswordView()
                                    .getErrorMessageBoxId());
                    messageBox
                            .addMessage(PSUtils
                                    .createTMSWarningMessage(
                                            "PASSWORD_WIZARD_STEP_UNVISITED", //$NON-NLS-1$
                                            locale));

                    // Sends the user to the last step, which is the Create Password step.
                    wizard.setCurrentStepIndex(wizard.getStepCount() - 1);
                    allowCompletion = false;

                    // Allow the wizard to be completed on second try
                    _passwordStepVisited = true;
                }
            }
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }

        return allowCompletion;
    }

    /**
     * @see AbstractRequestAccountAccountInfoListener#returnToPreviousPage(CommandEvent)
     * @see RequestAccountManagerView#getSelectServiceUrl()
     */
    @Override
    protected void returnToPreviousPage(CommandEvent ce) {
        // Pop and push the state, then swap the last two pushed states
        sessionWrapper.popAndPushState();
        // The swap must follow popAndPushState. The self-service variant does only
        // popAndPushState.
        sessionWrapper.swapLastPushedStates();

        // Go back to the Select Service page
        setForward(ce, getView().getSelectServiceUrl());
    }

    /**
     * Returns the linked RequestAccountManagerView.
     */
    private RequestAccountManagerView getView() {
        // Expects _view to come from RequestAccountManagerView.get.
        return (RequestAccountManagerView) super._view;
    }

    /**
     * Constructs and displays a success page for the request account workflow.
     *
     * @param locale
     *            The locale for i18ning the success message
     * @param account
     *            The scheduled account
     * @throws ITIMUIException
     *             If anything goes wrong
     */
    @Override
    protected void setupSuccessPage(Locale locale, Account account)
            throws ITIMUIException {
        // A break tag will separate the main success message from the
        // user's selected password and requested access. If the password is
        // ignored or internally generated, then there is no user password
        // specified.
        String generatedPasswordMessageArg = getGeneratedPasswordMessageArg();
        // Two breaks when a password message is present, one when it is null or empty.
        int numberOfBreaks = 2;
        if (generatedPasswordMessageArg == null
                || generatedPasswordMessageArg.length() == 0) {
            numberOfBreaks = 1;
        }

        String requestedAccessMessageArg = getRequestedAccessMessageArg(
                account, numberOfBreaks);

        SuccessView successView = new SuccessView(sessionWrapper, locale,
                "MANAGE_SUBORDINATES_ACCOUNTS", "REQUEST_ACCOUNT"); //$NON-NLS-1$ //$NON-NLS-2$

        // Decide which success message to display based on the account's
        // userId.
        // When the userId has not been set (either because the form was not
        // used or because the account's user id attribute was not specified),
        // then the no-form message is used.
        String userId = account.getUserId();
        // Only the message key depends on the userId. The userId itself is never a message
        // argument here.
        if (userId == null || userId.length() <= 0) {
            successView
                    .setSuccessMessageKey("REQUEST_ACCOUNT_FOR_OTHER_NO_FORM"); //$NON-NLS-1$
        } else {
            successView.setSuccessMessageKey("REQUEST_ACCOUNT_MANAGER"); //$NON-NLS-1$
        }

        // Both keys share this argument order: date, person name, service name, password text,
        // requested access.
        successView.setSuccessMessageArgs(new String[] {
                getScheduledDateString(), _view.getPerson().getName(),
                _view.getService().getName(), generatedPasswordMessageArg,
                requestedAccessMessageArg });
        // The tasks listener is given the request's person, so follow-up tasks can apply to the
        // same person.
        successView.addOtherTasks(OTHER_TASKS,
                new ManagerRelatedTasksListener(_view.getPerson()));

        // If the password has been ignored, then add a warning message
        if (_view.isPasswordIgnored()) {
            successView.setWarningMessageInfo(PSUtils
                    .createTMSWarningMessage("WARN_PASSWORD_IGNORED", //$NON-NLS-1$
                            locale));
        }

        // Called last, after the message, tasks and warning are configured.
        successView.set();
    }
}
