package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.account.AbstractRequestAccountView;
import com.ibm.itim.ui.view.account.RequestAccountForOtherView;
import com.ibm.itim.util.SystemPropertiesUtils;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * @see com.ibm.itim.ui.listener.account.RequestAccountSelectServiceListener
 * @see com.ibm.itim.ui.view.account.AbstractRequestAccountView
 * 
 */
public class RequestAccountForOtherSelectServiceListener extends
        RequestAccountSelectServiceListener {
    private static final String COPYRIGHT = "ACME Confidential - " //$NON-NLS-1$
            + "OCO Source Materials " //$NON-NLS-1$
            + "(C) COPYRIGHT ACME Ltd. 2005 " //$NON-NLS-1$
            + "The source code for this program is not published or otherwise" //$NON-NLS-1$
            + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
            + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static final Logger LOGGER = Logger
            .getLogger(RequestAccountForOtherSelectServiceListener.class
                    .getPackage().getName());

    /**
     * URL that "command.close" forwards to after popping the session state. When null, closing
     * ends the current task instead.
     */
    private String _backUrl;

    /**
     * Constructor.
     * 
     * @param view
     *            The RequestAccountForOtherView
     * @param backUrl
     *            The URL to go to when closing. If this URL is null, the
     *            current task is closed instead.
     */
    public RequestAccountForOtherSelectServiceListener(
            RequestAccountForOtherView view, String backUrl) {
        // The view is fixed at construction. Unlike the self-service listener, this class never
        // looks it up from the session.
        _view = view;
        _backUrl = backUrl;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        String commandName = ce.getCommandName();
        LOGGER.finest("Command event: " + commandName); //$NON-NLS-1$

        if (commandName.equals("command.continue")) //$NON-NLS-1$
        {
            try {
                // Throws when the person is not authorized or prerequisites are missing. Nothing
                // below then runs, and the error page is shown instead.
                handleServiceSelection();

                // If the ownership type is visible, go to the ownership type page
                if (_view.getOwnershipTypeView().isOwnershipTypeVisible()) {
                    setForward(ce, _view.getOwnershipTypeUrl());
                } else {
                    // Set the only ownership type
                    String ownershipType = _view.getOwnershipTypeView()
                            .getSelectedType().getName();
                    // The ownership type page is hidden, so the user never picks a type. The
                    // single selected type is recorded here on their behalf.
                    _view.setOwnershipType(ownershipType);

                    // Set up the custom form and Create Password views based on the selected service
                    _view.setupCustomFormView();
                    // The form and password views are set up before isFormViewable and
                    // allowCreatePassword are consulted below to pick the next page.
                    if (_view.allowCreatePassword()) {
                        _view.setupCreatePasswordView();
                    }

                    // If we can display the form, then go to the account info page.
                    // If we can create a password, then go to the Create Password step.
                    // If there's no form or password, then go to the schedule page.
                    if (_view.isFormViewable()) {
                        setForward(ce, _view.getAccountInfoUrl());
                    } else if (_view.allowCreatePassword()) {
                        // Clears any earlier password input, because this page is reached without
                        // passing through Account Info.
                        _view.getCreatePasswordView().clearPage();

                        // Since the user is skipping the Account Info page and going directly to the
                        // Create Password page, then we must pass the parent page's state to the child page.
                        AbstractRequestAccountAccountInfoListener listener = (AbstractRequestAccountAccountInfoListener) _view
                                .getCreatePasswordView().getSubmitListener();
                        listener.setOnPasswordPage(true);

                        setForward(ce, _view.getCreatePasswordView().getUrl());
                    } else {
                        // Go to the schedule page
                        super.setForward(ce, "/jsp/common/schedule_page.jsp"); //$NON-NLS-1$
                    }
                }
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals("command.close")) //$NON-NLS-1$
        {
            // Close command
            if (_backUrl != null) {
                // Pop state when going back
                sessionWrapper.popState();

                setForward(ce, _backUrl);
            } else {
                // There is no back URL, so no state is popped here.
                PSUtils.closeCurrentTask(ce);
            }
        }
    }

    /**
     * Checks the first selected service against the view's person, then records it and prepares
     * the following pages. On either error no state is pushed and the view is left unchanged,
     * because both checks run before pushState and setService.
     */
    @Override
    protected void handleServiceSelection() throws ITIMUIException {
        // Get the item(s) selected by the user
        List selectedServiceList = new FilterCommandListener()
                .getSelectedResultsList(sessionWrapper);
        // Only the first selected entry is used. The list must hold at least one Service.
        Service selectedService = (Service) selectedServiceList.get(0);

        // Verify that the account on the selected service may be requested for the person
        AccountManager accountManager = modelFactory
                .getAccountManager(sessionWrapper.getSession());
        if (!accountManager.authorizeAccountRequest(selectedService,
                _view.getPerson())) {
            throw new ITIMUIException(
                    "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON", //$NON-NLS-1$
                    new String[] { _view.getPerson().getName(),
                            selectedService.getName() });
        }

        // Check for required services
        Collection requiredServices = accountManager.getPrerequisites(_view
                .getPerson(), selectedService);
        // A null and an empty prerequisite collection both mean nothing is missing.
        if (requiredServices != null && requiredServices.size() > 0) {
            String requiredServicesString = ""; //$NON-NLS-1$

            for (Iterator iterator = requiredServices.iterator(); iterator
                    .hasNext();) {
                // Each element is cast to String. The names are joined with ", " and no trailing
                // separator, e.g. "A, B, C".
                requiredServicesString += (String) iterator.next();

                if (iterator.hasNext()) {
                    requiredServicesString += ", "; //$NON-NLS-1$
                }
            }

            throw new ITIMUIException("ERROR_MISSING_SERVICE_PREREQS", //$NON-NLS-1$
                    new String[] { _view.getPerson().getName(),
                            requiredServicesString });
        }

        // Push the state for the next page
        sessionWrapper.pushState();

        // Service is valid so set the user's choice in our view
        _view.setService(selectedService);

        // Load the password properties and initialize the custom form view
        _view.loadPasswordProperties();
        _view.initCustomFormView();

        // Set up the account ownership type view
        _view.setupSelectAccountOwnershipTypeView();

        // if required, set the bean to display justification page
        if (!SystemPropertiesUtils.isJustificationRequired()) {
            // The justification view is always set up when the system property requires it.
            // Otherwise it is set up only when the view's display flag is on.
            if (AbstractRequestAccountView.isDisplayJustification()) {
                _view.setupJustificationView();
            }
        } else {
            _view.setupJustificationView();
        }
        
        // clear the account info form page
        _view.clearAccountInfoPage();
    }

}
