package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.constants.CredentialConstants;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Listener for deleting one or more shared access policies.
 */
public class SharedAccessPolicyDeleteListener extends ITIMListener {
    private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2010 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private static final Logger logger = Logger.getLogger(SharedAccessPolicyDeleteListener.class.getPackage().getName());

    /**
     * A partial success still counts as success. The success page lists the deleted names and
     * shows the errors for the rest. Only when nothing was deleted, including an empty selection,
     * does it go to the error page.
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        String commandName = ce.getCommandName();
        logger.finest("Command event: " + commandName);
        
        ArrayList<String> deletedNameList = new ArrayList<String>();
        ArrayList<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();

        //delete the policies
        deletePolicies(deletedNameList, exceptionList);
        logger.finest("Deleted " + deletedNameList.size() + " policies; encountered "
                + exceptionList.size() + " errors.");

        if (!deletedNameList.isEmpty()) {
            setupSuccessPage(deletedNameList, exceptionList);
            setForward(ce, "/jsp/common/success.jsp");
            logger.finest("Forwarding to success page.");
        }
        else {
            forwardToErrorPage(ce, exceptionList);
        }
    }
    
    /**
     * Delete all selected policies.  Keep track of error information should an exception
     * occur when deleting.
     * @param deletedNameList A list to be populated with the names of policies that were
     * deleted.
     * @param exceptionList A list to be populated with errors that occurred while deleting.
     */
    @SuppressWarnings("unchecked")
    private void deletePolicies(List<String> deletedNameList, List<ITIMUIException> exceptionList) {
        // The selection is read from the session attribute "selectedSAPolicies" and must be a
        // list. Each policy is deleted on its own, so one failure does not stop the others.
        List<SharedAccessPolicy> policyList = (List<SharedAccessPolicy>) sessionWrapper.getAttribute("selectedSAPolicies");
        //delete the policies
        for (SharedAccessPolicy policy : policyList) {
            // The name is read before the delete, so it can still be logged if the delete fails.
            String policyName = policy.getName();
            try {
                policy.delete();
                // A name is added only after delete returns, so this list holds only the policies
                // that succeeded.
                deletedNameList.add(policyName);
                logger.finest("Deleted policy: " + policyName);
            }
            catch (ITIMUIException e) {
                exceptionList.add(e);
                logger.finest("Error deleting policy: " + policyName);
            }
        }   
    }
    
    /**
     * Prepare success view using the deleted policy names and any errors that may have occurred.
     * @param policyNameList A list of deleted policies.
     * @param exceptionList A list of errors that occurred while deleting policies.
     */
    private void setupSuccessPage(ArrayList<String> policyNameList, ArrayList<ITIMUIException> exceptionList) {
        SuccessView view = new SuccessView(sessionWrapper, locale,
                "SHARED_ACCESS_MODULE", "MANAGE_SAP");
        
        view.setListAsMessageArg(policyNameList, "DELETE_SA_POLICY_ITEMS", "DELETE_SA_POLICY_NUMBER");
        view.addOtherTasks(CredentialConstants.SA_POLICY_OTHER_TASKS);
        view.setMessageProducer(this);
        // This listener is the view's message producer, so each failure added here appears on the
        // same page as the success message.
        if (!exceptionList.isEmpty()) {
            for (ITIMUIException e : exceptionList)
                addMessageInfoForException(e, locale);
        }
        view.set();
    }
}
