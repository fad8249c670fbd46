/*
 * Deletes the access controls handed to the constructor and chooses the page that follows.
 * commandPerformed tries each delete in turn, collecting the names that succeeded and the
 * ITIMUIExceptions that failed. If at least one delete succeeded, it builds a success view that
 * lists the deleted names, links back to managing access controls for the current business unit,
 * and adds a message for each failure. If none succeeded, it forwards to the error page with the
 * collected exceptions. A partial failure therefore still ends on the success page.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.security.ManageAccessControlsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The confirm listener for the submit button of the <B>Confirm Delete Access Controls</B> page.
 * This listener will perform the actual deletion of the access controls selected for deletion.
 * 
 */
public class DeleteAccessControlConfirmListener extends ITIMListener {
	public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private static final Logger LOGGER = Logger.getLogger(DeleteAccessControlConfirmListener.class.getPackage()
			.getName());

	private static final String[][] OTHER_TASKS = new String[][] { { "SET_SYSTEM_SECURITY-MANAGE_ACI", "MANAGE_ACIS" } };

	/**
	 * Every element must be an AccessControl, because deleteACIs casts each one; an empty list
	 * yields no names and so leads to the error page with no exceptions.
	 */
	private List _deleteList;

	/**
	 * Constructor
	 * 
	 * @param deleteList
	 *            the AccessControls to delete.
	 */
	public DeleteAccessControlConfirmListener(List deleteList) {
		super();
		_deleteList = deleteList;
	}

	/**
	 * {@inheritDoc}
	 */
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		List deletedNameList = new LinkedList();
		List exceptionList = new LinkedList();
		deleteACIs(deletedNameList, exceptionList);
		if (!deletedNameList.isEmpty()) {
			setForward(ce, setupSuccessPage(deletedNameList, exceptionList));
		} else {
			forwardToErrorPage(ce, exceptionList);
		}
	}

	private void deleteACIs(List deletedNameList, List exceptionList) {
		Iterator it = _deleteList.iterator();
		while (it.hasNext()) {
			AccessControl accessControl = (AccessControl) it.next();
			// The name is read before delete is called, so it can be listed once the delete
			// succeeds.
			String name = accessControl.getName();
			try {
				accessControl.delete();
				deletedNameList.add(name);
			} catch (ITIMUIException e) {
				// Only ITIMUIException is caught; any other exception ends the loop, and the
				// deletes already done stay done.
				exceptionList.add(e);
			}
		}
	}

	private String setupSuccessPage(List deletedNameList, List exceptionList) {
		ManageAccessControlsView manageView = (ManageAccessControlsView) ManageAccessControlsView
				.get(sessionWrapper);

		SuccessView view = new SuccessView(sessionWrapper, locale, "SET_SYSTEM_SECURITY",
				"DELETE_ACCESS_CONTROL");

		view.setSuccessMessageKey("SUCCESS_ACI_DELETE");
		view.setListAsMessageArg(deletedNameList, "SUCCESS_ACI_DELETE", "SUCCESS_ACI_DELETE_BIG");

		view.addOtherTask("MANAGE_ACIS",
				new AccessControlRelatedTasksListener(manageView.getBusinessUnit()));

		// This listener is registered as the view's message producer before the failure messages
		// are added below.
		view.setMessageProducer(this);

		Iterator it = exceptionList.iterator();
		while (it.hasNext()) {
			addMessageInfoForException((ITIMUIException) it.next(), locale);
		}

		// The page is cleared before set() so that the success URL returned below comes from
		// freshly set view state.
		view.clearPage();
		view.set();
		return view.getUrl();
	}
}
