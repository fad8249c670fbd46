package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.constants.ServiceConstants;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Handles the password policy delete task. Forwards to a success page if any policy was deleted
 * and to an error page otherwise.
 */
public class DeletePasswordPolicyConfirmListener extends ITIMListener {
	private static final String copyright = "Acme Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT Acme Ltd. 2005 The source code for this "
			+ "program is not published or otherwise divested of its "
			+ "trade secrets, irrespective of what has been deposited "
			+ "with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(DeletePasswordPolicyConfirmListener.class
			.getPackage().getName());

	/**
	 * Handles the password policy delete task. Forwards to a success page if any policy was
	 * deleted and to an error page otherwise.
	 * 
	 * @param ce
	 *            The command event
	 * 
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String commandName = ce.getCommandName();
		logger.finest("Command event: " + commandName); // $NON-NLS-1$

		List deletedNameList = new ArrayList();
		List exceptionList = new ArrayList();
		List noRightToDeleteList = new ArrayList();

		// Try to delete them all.
		deletePolicies(deletedNameList, exceptionList, noRightToDeleteList);
		logger.finest("Deleted " + deletedNameList.size() + " policies; "
				+ "encountered " + exceptionList.size() + " errors."); // $NON-NLS-1$

		// ******** Done; prepare a success page if anything was done.
		if (!deletedNameList.isEmpty()) {
			setupSuccessPage(deletedNameList, exceptionList);
			setForward(ce, "/jsp/common/success.jsp");
			logger.finest("Forwarding to success page."); // $NON-NLS-1$
		} else {
			// Nothing was deleted: report the errors.
			forwardToErrorPage(ce, exceptionList);
		}
	} // end ======== commandPerformed ========

	/**
	 * Delete the selected policies.
	 */
	private void deletePolicies(List deletedNameList, List exceptionList, List noRightToDeleteList) {
		// The session list holds the selected PasswordPolicy objects to delete.
		List policyList = (List) sessionWrapper.getAttribute("passwordpolicy");

		Iterator it = policyList.iterator();
		while (it.hasNext()) {
			PasswordPolicy policy = (PasswordPolicy) it.next();
			String policyName = policy.getName();

			// A failure on one policy is recorded and the loop goes on with the rest.
			try {
				if (policy.isDeleteAllowed()) {
					policy.delete();
					deletedNameList.add(policyName);
					logger.finest("Deleted policy: " + policyName); // $NON-NLS-1$
				} else {
					noRightToDeleteList.add(policyName);
					logger.finest("No right to delete policy: " + policyName); // $NON-NLS-1$
				}
			} catch (ITIMUIException e) {
				exceptionList.add(e);
				logger.finest("Error deleting policy: " + policyName); // $NON-NLS-1$
			}
		}
	}

	/**
	 * Informs the user that they have deleted a number of password policies along with the
	 * exceptions.
	 */
	private void setupSuccessPage(List policyNameList, List exceptionList) {
		SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_POLICIES",
				"MANAGE_PASSWORD_POLICIES");
		view.setListAsMessageArg(policyNameList, "DELETE_PASSWORD_POLICY_ITEMS",
				"DELETE_PASSWORD_POLICY_NUMBER");
		view.addOtherTasks(ServiceConstants.PASSWORD_POLICY_OTHER_TASKS);
		// Registering this listener as message producer lets the exception messages added below
		// appear on the success page. They must be added before view.set().
		view.setMessageProducer(this); // Show exceptions if needed.
		if (!exceptionList.isEmpty()) {
			Iterator it = exceptionList.iterator();
			while (it.hasNext()) {
				ITIMUIException e = (ITIMUIException) it.next();
				addMessageInfoForException(e, locale);
			}
		}

		view.set();
	}
}
