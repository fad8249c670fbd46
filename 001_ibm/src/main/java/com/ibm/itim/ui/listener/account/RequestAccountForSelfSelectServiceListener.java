package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.account.RequestAccountForSelfView;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

/**
 * @see com.ibm.itim.ui.listener.account.RequestAccountSelectServiceListener
 * @see com.ibm.itim.ui.view.account.AbstractRequestAccountView
 * 
 */
public class RequestAccountForSelfSelectServiceListener extends RequestAccountSelectServiceListener {
    private static final String COPYRIGHT = "ACME Confidential - " //$NON-NLS-1$
            + "OCO Source Materials " //$NON-NLS-1$
            + "(C) COPYRIGHT ACME Ltd. 2005 " //$NON-NLS-1$
            + "The source code for this program is not published or otherwise" //$NON-NLS-1$
            + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
            + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static final Logger LOGGER = Logger.getLogger(RequestAccountForSelfSelectServiceListener.class.getPackage().getName());

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // The view is resolved from the session on the first command, after the inherited handling
        // has run.
        if (_view == null) {
            _view = RequestAccountForSelfView.get(sessionWrapper);
        }

        // Get the command
        String commandName = ce.getCommandName();
        LOGGER.finest("Command event: " + commandName); //$NON-NLS-1$

        if (commandName.equals("wizardStepChanged")) { //$NON-NLS-1$
            // The 'Next' button was pressed

            try {
                // The service is validated before the wizard or forward is changed. On failure,
                // only the error page is set.
                handleServiceSelection();

                // Set the wizard step and go to the account info page
                WWizard wizard = (WWizard)ce.getSource();
                // The wizard index stays on the service step while the account info page is
                // forwarded to.
                wizard.setCurrentStepIndex(getView().getSelectServiceStepIndex());

                setForward(ce, _view.getAccountInfoUrl());

            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals("wizardCompleted")) { //$NON-NLS-1$
            // The 'Finish' button was pressed

            // Pass the call on to the account info listener without saving
			// the form values.
            AbstractRequestAccountAccountInfoListener listener = new RequestAccountForSelfAccountInfoListener();
            // The new listener has no view, so it resolves one from the session and starts from
            // the account info step. Every later form step is then validated before the account is
            // created.
            listener.setSaveFormValues(false);
            listener.commandPerformed(ce);
        } else if (commandName.equals("wizardCanceled")) { //$NON-NLS-1$
            // User cancelled the workflow. Close current task.
            PSUtils.closeCurrentTask(ce);
        }
    }

    /**
     * Returns the linked RequestAccountForSelfView.
     */
    private RequestAccountForSelfView getView() {
        // Expects _view to come from RequestAccountForSelfView.get.
        return (RequestAccountForSelfView)_view;
    }
}
