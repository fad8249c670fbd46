package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Listener for confirming the deletion of one or more identity policies.
 */
public class DeleteIdentityPolicyConfirmListener extends ITIMListener {

    private static final String copyright = "Acme Confidential - OCO Source "
        + "Materials (C) COPYRIGHT Acme Ltd. 2005 The source code for this "
        + "program is not published or otherwise divested of its trade "
        + "secrets, irrespective of what has been deposited with the U.S. "
        + "Copyright Office.";
    
    private static final Logger logger = 
        Logger.getLogger(DeleteIdentityPolicyConfirmListener
        .class.getPackage().getName());

    /*
     * (non-Javadoc)
     * @see 
     * com.ibm.psw.wcl.core.ICommandListener#commandPerformed(
     * com.ibm.psw.wcl.core.CommandEvent)
     */
    public void commandPerformed(CommandEvent ce) {
        // Policies are deleted one at a time. If at least one is deleted, the success page is
        // shown with any failures added as messages. If none is deleted, including when the list
        // is empty, the error page shows the collected exceptions.
        super.commandPerformed(ce);
        String commandName = ce.getCommandName();
        logger.finest("Command event: " + commandName);
        
        List deletedNameList = new java.util.ArrayList();
        List exceptionList = new java.util.ArrayList();
        
        // Delete the policies and build lists for results
        deletePolicies(deletedNameList, exceptionList);
        logger.finest("Deleted " + deletedNameList.size() + 
            " policies; encountered " + exceptionList.size() + " errors.");
        
        if (! deletedNameList.isEmpty()) {
            // Create success message and go to success page
            setupSuccessPage(deletedNameList, exceptionList);
            setForward(ce, "/jsp/common/success.jsp");
            logger.finest("Forwarding to success page.");
        } else {
            // Go to error page to show exceptions
            forwardToErrorPage(ce, exceptionList);
        }
    }
    
    /**
     * Delete all policies in the list stored in the session.
     * @param	deletedNameList	List for names of successfully deleted policies
     * @param	exceptionList	List of exceptions for policies that were not 
     * 							able to be deleted
     */
    private void deletePolicies(List deletedNameList, List exceptionList) {
        // Policies to delete are stored in the session
        List policyList = (List) sessionWrapper
            .getAttribute("ID_IDENTITY_POLICY");

        // Loop through policy list and delete each one
        for (Iterator it = policyList.iterator(); it.hasNext(); ) {
            IdentityPolicy policy = (IdentityPolicy) it.next();
            // The name is read before the delete so it is still at hand for the success message.
            String policyName = policy.getName();
            // A failed deletion is recorded and the loop goes on, so one failing policy does not
            // stop the others from being deleted.
            try {
                policy.delete();
                deletedNameList.add(policyName);
                logger.finest("Deleted policy: " + policyName);
            } catch (ITIMUIException e) {
                exceptionList.add(e);
                logger.finest("Error deleting policy: " + policyName);
            }
        }
    }
    
    /**
     * Sets up the success view with the names of the deleted policies, a 
     * related task and messages for any exceptions.
     * @param policyNameList	list of successfully deleted policy names
     * @param exceptionList	list of exceptions
     */
    private void setupSuccessPage(List policyNameList, List exceptionList) {

        // Build the success view
        SuccessView view = new SuccessView(sessionWrapper, locale,
            "MANAGE_POLICIES", 
            "MANAGE_IDENTITY_POLICIES");
        view.setListAsMessageArg(policyNameList, 
            "DELETE_IDENTITY_POLICY_ITEMS", 
            "DELETE_IDENTITY_POLICY_NUMBER");
        
        // Add task to view policies
        java.util.ArrayList taskIds = new java.util.ArrayList();
        // The related task leads back to identity policy management.
        taskIds.add("MANAGE_POLICIES-MANAGE_IDENTITY_POLICIES");
        RelatedTasksListener otherTasksListener = 
            new RelatedTasksListener(taskIds);
        view.addOtherTask("MANAGE_IDENTITY_POLICIES", 
            otherTasksListener);
         
        // This listener is the view's message producer, so the exceptions added below appear on
        // the success page.
        view.setMessageProducer(this);
        
        // Display any exceptions
        if (! exceptionList.isEmpty()) {
            for (Iterator it = exceptionList.iterator(); it.hasNext(); ) {
                ITIMUIException e = (ITIMUIException) it.next();
                addMessageInfoForException(e, locale);
            }
        }
        
        view.set();
    }
}
