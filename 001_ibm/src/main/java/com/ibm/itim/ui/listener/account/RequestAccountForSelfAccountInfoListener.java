package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.RequestAccountForSelfView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * @see RequestAccountSelectServiceListener
 * @see RequestAccountForSelfView
 */
public class RequestAccountForSelfAccountInfoListener extends
        AbstractRequestAccountAccountInfoListener {
    private static final String COPYRIGHT = "ACME Confidential - " //$NON-NLS-1$
            + "OCO Source Materials " //$NON-NLS-1$
            + "(C) COPYRIGHT ACME Ltd. 2007 " //$NON-NLS-1$
            + "The source code for this program is not published or otherwise" //$NON-NLS-1$
            + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
            + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static final Logger LOGGER = Logger.getLogger(RequestAccountForSelfAccountInfoListener.class.getPackage().getName());

    /**
     * Follow-up task rows passed to SuccessView.addOtherTasks. Each row holds two keys.
     */
    private static final String[][] OTHER_TASKS = { { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            { "MANAGE_MY_ACCOUNTS-REQUEST_ACCOUNT", "REQUEST_ANOTHER_ACCOUNT" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

    /**
     * Becomes true when any command arrives while the wizard is on its last step and password
     * creation is allowed. allowWizardCompletion also sets it after warning once, so a second
     * Finish can pass.
     */
    private boolean _passwordStepVisited;
    /**
     * Most recent wizard step index reached. On Finish, only the steps after it are validated.
     */
    private int _lastStepIndexVisited;

    public RequestAccountForSelfAccountInfoListener() {
        // No view yet. It is resolved from the session on the first command.
        super(null);
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        if (_view == null) {
            _view = RequestAccountForSelfView.get(SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext()));
            // Runs only when the view is first resolved, so the starting point is the account info
            // step for each new instance.
            _lastStepIndexVisited = _view.getAccountInfoStepIndex();
        }
        super.commandPerformed(ce);

        // The event source must be the WWizard, or this cast throws.
        WWizard wizard = (WWizard)ce.getSource();

        try {
            if (_view.allowCreatePassword()) {
                // The password step is the last step. This check runs before the command is
                // dispatched, so clicking Finish on that step counts as a visit.
                if (wizard.getCurrentStepIndex() == (wizard.getStepCount()-1)) {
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
            // next step or previous step. Both of these are allowed.

            int currentStepIndex = wizard.getCurrentStepIndex();

            _lastStepIndexVisited = currentStepIndex;

            // Going back onto the service step leaves the wizard. The index is reset to account
            // info so a later return lands there, and control goes to the Select Service page.
            if (currentStepIndex == getView().getSelectServiceStepIndex()) {
                // The step changed to the service selection step. Reset the
				// step back to the account info step.
                wizard.setCurrentStepIndex(_view.getAccountInfoStepIndex());

                // Go to previous page
                returnToPreviousPage(ce);
            }

            // Finish stays enabled on every step, so the user may finish early.
            // allowWizardCompletion then validates the steps that were skipped.
            wizard.setFinishEnabled(true);
        } else if (commandName.equals("wizardCompleted")) { //$NON-NLS-1$
            // When the wizard completes, then the user must have reached the
            // final step and clicked "Finish".

            // The account creation may not work such as with a duplicate
			// account being created. If there was a problem creating the
			// account, then its value will be null.
            Account account = null;

            try {
                if (allowWizardCompletion(wizard, ce)) {
                    account = createAccount(ce);
                }
            } catch (ITIMUIException e) {
                // A taken user ID keeps the user in the wizard with Finish enabled so another ID
                // can be tried. The account stays null.
                if ("ERROR_ACCOUNT_USER_ID_TAKEN".equals(e.getMessageKey())) { //$NON-NLS-1$
                    wizard.setFinishEnabled(true);
                } else {
                    forwardToErrorPage(ce, e);
                }
            }

            if (account == null) {
                // Null when completion was refused, creation failed or an error was handled. No
                // success page is set up in these cases.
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
     * Returns whether or not the wizard can be completed. This method will check
     * the form of each step after the last visited step and set the current wizard
     * step index to the first step that fails validation.
     */
    private boolean allowWizardCompletion(WWizard wizard, CommandEvent ce) {
        boolean allowCompletion = true;
        // Example: with 5 steps and password creation allowed, forms are checked up to index 3,
        // because index 4 is the password step.
        int lastFormStepIndex = wizard.getStepCount()-1;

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
		// validation, then set whose wizard step should be revalidated and
		// sent back for correction.
        for (int i = _lastStepIndexVisited + 1; i <= lastFormStepIndex; i++) {
            // Only the first failing step is reported. If _lastStepIndexVisited is already at or
            // past lastFormStepIndex, no form is checked.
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
				// This can be completed only if the step had been visited.
                if (!_passwordStepVisited) {
                    // Get the wizard's page
                    AWPage page = wizard.getAWPage();
                    // The warning goes into the Create Password view's message box, found on the
                    // wizard page by id. The cast expects a WMessageBox.
                    WMessageBox messageBox = (WMessageBox)page.findComponentById(_view.getCreatePasswordView().getErrorMessageBoxId());
                    messageBox.addMessage(PSUtils.createTMSWarningMessage("PASSWORD_WIZARD_STEP_UNVISITED", locale)); //$NON-NLS-1$

                    // Sends the user to the last step, which is the Create Password step.
                    wizard.setCurrentStepIndex(wizard.getStepCount()-1);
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
     * Returns the linked RequestAccountForSelfView.
     */
    private RequestAccountForSelfView getView() {
        // Expects _view to come from RequestAccountForSelfView.get.
        return (RequestAccountForSelfView)super._view;
    }

    /**
     * @see AbstractRequestAccountAccountInfoListener#returnToPreviousPage(CommandEvent)
     * @see RequestAccountForSelfView#getSelectServiceUrl()
     */
    @Override
    protected void returnToPreviousPage(CommandEvent ce) {
        sessionWrapper.popAndPushState();

        // Go back to the Select Service page
        setForward(ce, getView().getSelectServiceUrl());
    }

    /**
     * Constructs and displays a success page for the request account workflow.
     * @param locale The locale for i18ning the success message
     * @param account The scheduled account
     * @throws ITIMUIException If anything goes wrong
     */
    @Override
    protected void setupSuccessPage(Locale locale, Account account) throws ITIMUIException {
        // A break tag will separate the main success message from the
		// user's selected password and requested access. If the password is
		// ignored or internally generated, then there is no user password
		// specified.
        String generatedPasswordMessageArg = getGeneratedPasswordMessageArg();
        // Two breaks when a password message is present, one when it is null or empty. The count
        // is passed on to the requested access text.
        int numberOfBreaks = 2;
        if (generatedPasswordMessageArg == null || generatedPasswordMessageArg.length() == 0) {
            numberOfBreaks = 1;
        }

        String requestedAccessMessageArg = getRequestedAccessMessageArg(account, numberOfBreaks);

        SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_MY_ACCOUNTS", "REQUEST_ACCOUNT"); //$NON-NLS-1$ //$NON-NLS-2$

        // Decide whether to display the success message using the account's userId.
        // When the userId has not been set (either because the form was not used
        // or because the account's user id attribute was not specified),
		// then the account's service name is shown instead.
        String userId = account.getUserId();
        // For an empty or null userId, the service name takes the second message argument's place.
        // Both keys use the same four-argument order.
        if (userId == null || userId.length() <= 0) {
            successView.setSuccessMessageKey("REQUEST_ACCOUNT_FOR_SELF_NO_FORM"); //$NON-NLS-1$
            successView.setSuccessMessageArgs(new String[] {
                    getScheduledDateString(), _view.getService().getName(),
                    generatedPasswordMessageArg, requestedAccessMessageArg });
        } else {
            successView.setSuccessMessageKey("REQUEST_ACCOUNT_FOR_SELF"); //$NON-NLS-1$
            successView.setSuccessMessageArgs(new String[] {
                    getScheduledDateString(), account.getUserId(),
                    generatedPasswordMessageArg, requestedAccessMessageArg });
        }

        successView.addOtherTasks(OTHER_TASKS);

        // If the password has been ignored, then add a warning message
        if (_view.isPasswordIgnored()) {
            successView.setWarningMessageInfo(PSUtils.createTMSWarningMessage("WARN_PASSWORD_IGNORED", locale)); //$NON-NLS-1$
        }

        // Called last, after the message, tasks and warning are configured.
        successView.set();
    }
}
