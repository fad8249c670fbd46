/*
 * Handles commands from the password policy details page, choosing a branch by command name. A
 * search command opens a business unit filter with this listener as its OK handler. The OK command
 * then checks whether the chosen business unit may be used, and either writes it into the policy
 * and page or reports an error on the filter. A clear command blanks the business unit field, and
 * the all-targets checkbox command toggles the targets container. Session state pushed when the
 * filter opens is popped only on an accepted selection.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.authorization.EnroleAuthorizationException;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.logging.Logger;

public class PasswordPolicyActionsListener extends ITIMListener {
    private static Logger log =
        Logger.getLogger(PasswordPolicyActionsListener.class.getPackage()
                .getName());
    private static final String COPYRIGHT = "Example Vendor Confidential - OCO Source Materials "
        + "(C) COPYRIGHT Example Vendor 2006 "
        + "The source code for this program is not published or otherwise "
        + "divested of its trade secrets, irrespective of what has been "
        + "deposited with the U.S. Copyright Office.";
    /**
     * Details view of the policy being edited; it supplies the policy object, page and form names,
     * and the component ids used by every branch.
     */
    private PasswordPolicyDetailsView view;

    public PasswordPolicyActionsListener(PasswordPolicyDetailsView view) {
        this.view = view;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        TriggerContext tc = ce.getTriggerContext();

        // Failures whose cause is an EnroleAuthorizationException go to the error page; any other
        // ITIMUIException becomes a message on the current page.
        try {
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e) {
        	Throwable cause = e.getCause();
        	if (cause instanceof EnroleAuthorizationException) {
        		forwardToErrorPage(ce, e);        		
        	} else {
        		addMessageInfoForException(e, tc.getLocale());
        	}
        }
    }

    /**
     * sessionWrapper, locale and modelFactory are not declared in this class and are inherited
     * fields.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());

        // Attempt to determine the page destination
        String forwardUrl = null;
        // Unknown command names match no branch, leave forwardUrl null and cause no forward.
        String action = ce.getCommandName();
        if ("id_password_policy_details_search".equals(action)) {
            // State is pushed before leaving for the filter; it is popped only when an allowed
            // selection comes back through the command.ok branch.
            sessionWrapper.pushState();
            // Display the business unit selection filter window

            BusinessUnitFilterView buFilterView = new BusinessUnitFilterView(
                    sessionWrapper, locale);
            // This listener is passed as the OK listener, so the filter's OK command comes back
            // here; the back listener returns to the details page URL.
            buFilterView.setSelectCommandInfos(this, // okl
                    new BackListener(view.getUrl(), 1) // backl
            );
            buFilterView
                    .setTitle(
                            "MANAGE_POLICIES", "MANAGE_PASSWORD_POLICIES",
                            "BUSINESS_UNIT_SEARCH");
            buFilterView.setInstructionKey(NLSUtils.getInstruction(locale,
                    "PROVISIONING_POLICY_DETAILS_BU_SEARCH"));
            buFilterView.setInstructionArgs(new String[]{ NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
            buFilterView.getResultsView().setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_BU_SEARCH_RESULTS"));
            buFilterView
                    .setFindListener(new BusinessUnitFilterFindListener(
                            buFilterView));
            buFilterView.doFinalSetup();
            buFilterView.clearPage();
            buFilterView.set();
            // Forwards directly rather than through forwardUrl.
            super.setForward(ce, buFilterView.getUrl());
        } else if ("id_password_policy_details_clear".equals(action)) {
            // retrieve the business unit text entry and clear it
            ICustomScope pageScope = (ICustomScope) sessionWrapper
                    .getAttribute(view.getPageName());
            // The form is reached through the page scope stored in the session under the view's
            // page name, then the field through its input-component id.
            WForm mform = (WForm) pageScope.getAttribute(view.getFormName());
            WTextEntry businessUnitField = (WTextEntry) mform
                    .getInputComponent(view.getBusinessUnitNameTextEntryId());
            // clear the business unit field and nothing else
            businessUnitField.setText(""); //$NON-NLS-1$
            // Only this branch routes through forwardUrl; the search and OK branches call
            // setForward themselves.
            forwardUrl = "/jsp/service/change_password_policy.jsp";
        }

        else if (action.equals("command.ok")) {
            // retrieve the business unit selected from filter view
            BusinessUnitFilterView buFilterView = (BusinessUnitFilterView) sessionWrapper
                    .getAttribute("policy_business_unit");
            FilterResultsView resultsView = buFilterView.getResultsView();
            ItimExtendedTableModel resultsModel = resultsView
                    .getTableModel();
            BusinessUnit selectedBu = (BusinessUnit) resultsModel
                    .getSelectedObjects().iterator().next();
            // Save the old business unit before assigning the new selectedBu
            BusinessUnit oldselectedBu = view.getPasswordPolicy()
            .getBusinessUnit();
            // isCreateAllowed takes no argument, so the candidate unit must be on the policy when
            // it is called; the old unit is kept to undo this on refusal.
            view.getPasswordPolicy().setBusinessUnit(selectedBu);

            // Check permission to see if the user is allowed to create password
            // policy with a particular business unit.
            String msgKey = "ERROR_CREATE_PASSWORD_POLICY_NOT_AUTHORIZED";
            // On refusal, no forward is set and state is not popped, and the filter's message box
            // gets the error.
            if (!view.getPasswordPolicy().isCreateAllowed()) {
                // Display an error message on the filter page
                BusinessUnitFilterView filterView = (BusinessUnitFilterView) sessionWrapper
                        .getAttribute("policy_business_unit");
                WMessageBox msgBox = filterView.getMessageBox();
                // The unit's name fills the message's single argument, and the id targets the
                // filter's message box.
                CustomMessageInfo messageInfo = new CustomMessageInfo(ce
                        .getTriggerContext().getLocale(), msgKey,
                        UIMessageResources.class.getName(), null,
                        1, 0,
                        new String[]{ selectedBu.getName() }, false);
                messageInfo.setId("messagebox.filter");
                msgBox.addMessage(messageInfo);
                // Set the business unit value back to the original one
                view.getPasswordPolicy().setBusinessUnit(oldselectedBu);
            } else {
                // Pops the state pushed when the filter opened, before the details page is
                // updated.
                sessionWrapper.popState();
                view.getPasswordPolicy().setBusinessUnit(selectedBu);
                // Same session key as in the clear branch, here cast to AWPage so the text entry
                // can be found by id.
                AWPage page = (AWPage) sessionWrapper.getAttribute(view
                        .getPageName());
                WTextEntry buTextEntry = (WTextEntry) page
                        .findComponentById(view.getBusinessUnitNameTextEntryId());
                buTextEntry.setText(selectedBu.getName());

                // remember the selection as the default business unit
                modelFactory.getSystemInstance(sessionWrapper.getSession())
                        .setDefaultBusinessUnit(selectedBu);
                super.setForward(ce, view.getUrl());
            }

        } else if (action.equals("PASSWORD_POLICY_TARGETS_ALL")) {
 
        	// check if the all targets checkbox is checked; if yes, then hide the targets container
 
        	WComponent eventSource = (WComponent) ce.getSource();
 
        	// The page is found from the checkbox component that raised the event, not from the
        	// session.
        	AWPage page = AWInputComponent.findAWPage(eventSource);
        	WCheckBox allCheckbox = (WCheckBox) page.findComponentById(view.getNotebookServicesAllId());

 
        	boolean isChecked = allCheckbox.isChecked();
 
        	WContainer targetsContainer = (WContainer) page.findComponentById(view.getNotebookServicesTableContainerId());
 
        	// Checked hides the targets container and unchecked shows it; this branch sets no
        	// forward.
        	targetsContainer.setVisible(!isChecked);
            
        }
        
        // if a page destination was found, set it up as the next destination

        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }
}
