/*
 * Handles the add and remove buttons on the page listing the services a password policy covers.
 * For add, it builds a multi-select service filter view and forwards to the filter JSP. The view's
 * find listener gets two sets: the policy's current targets and every service already in the
 * session table. For remove, it deletes the selected rows from that same session table model. Both
 * paths expect the session attributes "policy_password_policy_details" and "tablemodel.services"
 * to be set before a button event arrives.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ChangePasswordPolicyServicesListener extends ITIMListener
{
    private static final String copyright = "Acme Confidential - OCO Source Materials " +
        "(C) COPYRIGHT Acme Corp. 2005 The source code for this program is not "+
        "published or otherwise divested of its trade secrets, irrespective "+
        "of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(
            ChangePasswordPolicyServicesListener.class.getPackage().getName());
    
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        WButton button = (WButton)ce.getSource();
        logger.finest("Command event, button: " + button.getID());
        // Button ids other than add and remove fall through and do nothing after the base
        // handling.
        if (button.getID().equals("button.add"))
        {
            // Drops whatever page is stored under this key before a new filter view is built and
            // set below.
            sessionWrapper.removeAttribute("pagename.service_filter");
            try
            {
                setupServiceFilter();
                setForward(ce, "/jsp/service/service_filter.jsp");
            }
            catch (ITIMUIException e)
            {
                // On a setup failure no forward is set, so the message is shown on the current
                // page.
                addMessageInfo(exceptionHelper.getMessageInfo(e));
            }
        }
        else if (button.getID().equals("button.remove"))
        {
            removeServices(button, ce.getTriggerContext());
        }
    }

    /*
     * Setup and display the service filter view.
     */
    private void setupServiceFilter()
            throws ITIMUIException
    {
        //fetch existing services
        PasswordPolicyDetailsView detailsView =
            (PasswordPolicyDetailsView) sessionWrapper.getAttribute("policy_password_policy_details");
        PasswordPolicy policy = detailsView.getPasswordPolicy();
        // The targets are copied into a new HashSet, so the find listener holds its own set rather
        // than the policy's collection.
        Set coveredSet = new HashSet(policy.getTargets());

        //fetch services in the table
        Set selectedSet = new HashSet();
        ItimExtendedTableModel servicesTableModel =
            (ItimExtendedTableModel)
                sessionWrapper.getAttribute ("tablemodel.services");
        // Takes every object in the table, selected or not, so the find listener knows which
        // services the page already lists.
        selectedSet.addAll (servicesTableModel.getAllObjects ());

        ServiceFilterView view =
            new ServiceFilterView(sessionWrapper, locale);
        view.setTitle("MANAGE_POLICIES", "MANAGE_PASSWORD_POLICIES", "SELECT_SERVICES");
        view.setInstructionKey("CHANGE_PASSWORD_POLICY_SERVICES_FIND");
        view.setInstructionArgs(
            new String[] {NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
        view.setFindListener(
            new PasswordPolicyServiceFilterFindListener (coveredSet, selectedSet));
        
        // Select goes to the add-services listener, while back returns to the change password
        // policy JSP.
        view.setSelectCommandInfos(
        	new ChangePasswordPolicyAddServicesListener (),
        	new BackListener("/jsp/service/change_password_policy.jsp"));
        //Not to include service types without accounts
        view.setIncludeServiceTypesWithoutAccounts(false);

        FilterResultsView resultsView = view.getResultsView();
        resultsView.setInstructionKey("CHANGE_PASSWORD_POLICY_SERVICES_RESULTS");
        // Multiple selection lets the user add several services in one pass.
        resultsView.setSelectionMode("multiple");

        // The final setup runs after all titles, listeners and result options are configured, and
        // before the view is set.
        view.doFinalSetup();
        view.set();
    }
    

    private void removeServices (WButton button, TriggerContext tc)
    {
        //get selected rows
        ItimExtendedTableModel servicesTableModel =
            (ItimExtendedTableModel)sessionWrapper.getAttribute("tablemodel.services");
        int[] selectedRows = servicesTableModel.getSelectedModelRows();

        //remove selected rows
        int rowsRemoved = 0;
        for(int i=0; i<selectedRows.length; i++)
        {
            // Each removal shifts later rows up by one, so the index is reduced by the number
            // already removed. This assumes the indices come in ascending order. Example with
            // selected rows {1, 3, 4}: removes index 1, then 3-1=2, then 4-2=2.
            servicesTableModel.removeRow(selectedRows[i]-rowsRemoved);
            logger.finest ("Removed table row: " + selectedRows[i]);
            ++rowsRemoved;
        }
        
        // The old selection indices no longer match the shortened table, so the selection is
        // cleared.
        servicesTableModel.clearSelection(tc);
        
        // With no rows selected after removal, the remove button is disabled.
        button.setEnabled(false);
    }


}
