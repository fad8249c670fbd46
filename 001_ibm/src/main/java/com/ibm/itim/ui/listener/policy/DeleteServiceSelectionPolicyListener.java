package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.policy.ManageServiceSelectionView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the delete button on the service selection policy list. It splits the selection by
 * remove permission. It then either stays on the list page with an error or moves on to a schedule
 * confirmation page.
 */
public class DeleteServiceSelectionPolicyListener extends ITIMListener
{

    private ManageServiceSelectionView view;

    private static Logger log = Logger
            .getLogger(DeleteServiceSelectionPolicyListener.class
                    .getPackage().getName());

    /**
     * Constructor for DeleteServiceSelectionPolicyListener.
     */
    public DeleteServiceSelectionPolicyListener(ManageServiceSelectionView view)
    {
        this.view = view;
    }

    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        // Messages from this action go to the list page's message box. The box is cleared first so
        // older messages do not remain.
        ManageServiceSelectionView manageServiceSelectionView = (ManageServiceSelectionView) sessionWrapper
                .getAttribute("policy_manage_service_selection");
        if (manageServiceSelectionView != null)
        {
            WMessageBox messageBox = manageServiceSelectionView
                    .getMessageBox();
            if (messageBox != null)
            {
                super.addConsumer(messageBox);
                // Clear existing messages
                messageBox.removeAllMessages();
            }
        }
        try
        {
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e)
        {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * @param ce
     * @throws ITIMUIException
     * 
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        String forwardUrl = null;

        ce.getCommandName();

        // List of delete-able ServiceSelectionPolicy
        List availableForDelete = new ArrayList();

        // List of service selection policies that cannot be deleted
        List notAvailableForDelete = new ArrayList();

        // find selected Service ServiceSelectionPolicy
        List selectedServiceSelectionPolicy = (List) view
                .getResultsView().getTableModel().getSelectedObjects();

        // For each selected service selection policy, check if it is allowed
        // to remove it. Add if allowed, skip otherwise.
        Iterator iter = selectedServiceSelectionPolicy.iterator();
        while (iter.hasNext())
        {
            ServiceSelectionPolicy serviceSelectionPolicy = (ServiceSelectionPolicy) iter.next();

            // Policies without remove permission are kept by name only, for the message shown to
            // the user.
            if (serviceSelectionPolicy.isOperationAllowed("remove"))
            {
                availableForDelete.add(serviceSelectionPolicy);
            }
            else
            {
                notAvailableForDelete.add(serviceSelectionPolicy.getName());
            }

        }

        // None of the selected policies can be deleted. Display error message
        // for these policies.
        if (availableForDelete.isEmpty())
        {
            // When nothing selected may be removed, one message lists every refused name as a
            // bulleted HTML list and the user stays on the list page. An empty selection also
            // takes this path, with an empty list.
            String messageKey = "ERROR_NOT_AUTHORIZED_TO_DELETE_SERVICE_SELECTION_POLICY";
            String[] messageArgs = null;
            // Convert list to bulletized list
            messageArgs = new String[]
            { JspUtils.createBulletListHTML(notAvailableForDelete) };
            MessageInfo messageInfo = new MessageInfo(locale, messageKey,
                    UIMessageResources.class.getName(),
                    getTmsId(messageKey),
                    1,
                    0,
                    messageArgs,
                    false);
            List messageInfos = new ArrayList();
            messageInfos.add(messageInfo);
            addMessageInfoList(messageInfos);
            forwardUrl = "/jsp/policy/ManageServiceSelection.jsp";
        }
        else
        {
            // Show confirmation screen for deleting all policies. At the same
            // time inform user about which policies
            // cannot be deleted.
            forwardUrl = setupDeleteConfirmation(availableForDelete,
                    notAvailableForDelete);
        }
        if (forwardUrl != null)
        {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Sets up the confirmation view for deleting service selection policies.
     * Also add message for policies that cannot be deleted.
     * 
     * @param policyToDelete
     * @param policyNotForDelete
     * @return URL of confirmation page
     */
    private String setupDeleteConfirmation(List policyToDelete,
            List policyNotForDelete)
    {
        // The DELETE button runs the confirmation listener with only the permitted policies. The
        // CANCEL button returns to the list page.
        LinkedHashMap buttonMap = new LinkedHashMap();
        String backUrl = "/jsp/policy/ManageServiceSelection.jsp";

        ITIMListener cancelListener = (backUrl != null ? (ITIMListener) new BackListener(
                backUrl) : (ITIMListener) new TaskCloseListener());
        buttonMap.put("DELETE",
                new DeleteServiceSelectionPolicyConfirmationListener(
                        sessionWrapper, policyToDelete));
        buttonMap.put("CANCEL", cancelListener);

        ScheduleConfirmationView confirmationView = new ScheduleConfirmationView(
                sessionWrapper, locale, "MANAGE_POLICIES",
                "MANAGE_SERVICE_SELECTION_POLICIES",
                (String) null, (String[]) null,
                "DELETE", (ICommandListener) buttonMap
                        .get("DELETE"),
                "CANCEL", (ICommandListener) buttonMap
                        .get("CANCEL"));

        // Show list of policies to be deleted if count is at most 10,
        // otherwise just show text to confirm deletion.
        if (policyToDelete.size() <= 10)
        {
            // Up to 10 policies are listed by name. With more, only the count is shown, for
            // example "11" for eleven policies.
            List policyNameList = new LinkedList();
            Iterator it = policyToDelete.iterator();
            while (it.hasNext())
            {
                policyNameList.add(((ServiceSelectionPolicy) it.next()).getName());
            }
            String shortListKey = null;
            shortListKey = "SERVICE_SELECTION_POLICY_DELETE_CONFIRM";

            confirmationView.setListAsMessageArg(policyNameList, shortListKey,
                    null);
        }
        else
        {
            confirmationView
                    .setConfirmationKey("SERVICE_SELECTION_POLICY_DELETE_CONFIRM_MANY");
            confirmationView
                    .setConfirmationMessageArgs(new String[]
                    { String.valueOf(policyToDelete.size()) });
        }
        confirmationView.clearPage();
        confirmationView.set();

        // Display any exceptions
        if (!policyNotForDelete.isEmpty())
        {
            // The warning about refused policies is moved to the confirmation page. The list
            // page's message box stops consuming this listener's messages, and this listener
            // becomes the confirmation view's producer.
            ManageServiceSelectionView manageServiceSelectionView = (ManageServiceSelectionView) sessionWrapper
                    .getAttribute("policy_manage_service_selection");
            if (manageServiceSelectionView != null)
            {
                WMessageBox messageBox = manageServiceSelectionView
                        .getMessageBox();
                if (messageBox != null)
                {
                    super.removeConsumer(messageBox); // remove old message
                    // consumer
                }
            }
            confirmationView.setMessageProducer(this);

            // Same key and bulleted list as when nothing may be removed. Here it appears beside
            // the confirmation for the policies that will be deleted.
            String messageKey = "ERROR_NOT_AUTHORIZED_TO_DELETE_SERVICE_SELECTION_POLICY";
            String[] messageArgs = null;
            // Convert list to bulletized list
            messageArgs = new String[]
            { JspUtils.createBulletListHTML(policyNotForDelete) };
            MessageInfo messageInfo = new MessageInfo(locale, messageKey,
                    UIMessageResources.class.getName(),
                    getTmsId(messageKey),
                    1,
                    0,
                    messageArgs,
                    false);
            List messageInfos = new ArrayList();
            messageInfos.add(messageInfo);
            addMessageInfoList(messageInfos);
        }
        return confirmationView.getUrl();
    }

    /**
     * Returns a List of String objects that represent the names of each of the
     * supplied objects.
     * 
     * @param objects
     *            a List of service selection policies.
     * @return A List of String objects that represent the names of the
     *         policies.
     */
    private List convertToStrings(List objects)
    {
        ArrayList names = new ArrayList();
        Iterator iter = objects.iterator();
        while (iter.hasNext())
        {
            String name = ((ServiceSelectionPolicy) iter.next()).getName();
            names.add(name);
        }

        return names;
    }
}
