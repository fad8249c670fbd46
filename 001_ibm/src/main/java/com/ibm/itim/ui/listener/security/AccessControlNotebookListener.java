package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.security.AccessControlChangeView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.logging.Logger;

/**
 * Access Control listener.
 * 
 */
public class AccessControlNotebookListener extends AccessControlListener {
	/**
	 * Copyright
	 */
	public static final String COPYRIGHT = "IBM Confidential - "
			+ "OCO Source Materials " + "(C) COPYRIGHT IBM Corp. 2007 "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	// /////////////////////////////////////////
	// Static variable declarations
	// /////////////////////////////////////////

	private static final Logger LOGGER = Logger
			.getLogger(AccessControlNotebookListener.class.getPackage()
					.getName());

	/**
	 * AccessControlNotebookListener Constructor
	 */
	public AccessControlNotebookListener(AccessControlChangeView view) {
		// The constructor takes only AccessControlChangeView, which the cast in commandPerformed
		// relies on.
		super(view);
	}

	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		WNotebook notebook = (WNotebook) ce.getSource();
		AWPage page = notebook.getAWPage();
		WMessageBox successMessageBox = super.getMessageBox(((AccessControlChangeView) _view).getSuccessMessageBoxId());
		// Success messages from an earlier apply are cleared so they are not shown next to new
		// errors.
		successMessageBox.removeAllMessages();

		try {
			// Validation runs first, so a missing principal throws before the form is copied into
			// the ACI object.
			super.validatePrincipals(page);

			// populate ACI from form
			super.populateAccessControl(page);

			AccessControl accessControl = _view.getAccessControl();

			// finally commit to the directory
			accessControl.update();

			// we get here only if there are no exceptions. push the success
			// page and forward to it.
			if ("OK_".equals(ce.getCommandName())) {
				// Only the OK command leaves for the success page; any other command, such as
				// apply, stays on this notebook.
				String successUrl = setupSuccessPage(accessControl.getName());
				super.setForward(ce, successUrl);
			} else {
				// on apply, show success for information and stay on this page.
				// show a success INFO message on the main MBId
				super.addInformationMessageInfo(locale,
						"SUCCESS_ACI_CHANGE",
						new Object[] { accessControl.getName() });
			}

		} catch (ITIMUIRecoverableException re) {
			// A duplicate name sends the user back to the general tab and flags the name field.
			if ("NOT_A_UNIQUE_NAME".equals(re.getMessageKey())) {
				notebook
						.setCurrentPageIndex(_view.getGeneralStepIndex());
				WMessageBox messageBox = (WMessageBox) page
				.findComponentById(_view.getGeneralMessageBoxId());
				this.addMessageInfoForException(re, messageBox, locale);
				WTextArea area = (WTextArea) page
						.findComponentById("name.text.name");
				// Status 2 is the same flag that validatePrincipals sets on the groups checkbox.
				area.setStatus(2, true);
			} else if ("ERROR_NO_SELECTION".equals(re.getMessageKey())) {
				// No principal selected sends the user to the membership tab with the error shown
				// in its message box.
				notebook
						.setCurrentPageIndex(_view.getMembershipStepIndex());
				WMessageBox messageBox = (WMessageBox) page
				.findComponentById(_view.getMembershipMessageboxId());
				this.addMessageInfoForException(re, messageBox, locale);
			}
		} catch (ITIMUIException e) {
			// we have a problem on the ACI Details tab, set the tab.
			notebook.setCurrentPageIndex(_view.getGeneralStepIndex());
			WMessageBox messageBox = (WMessageBox) page
			.findComponentById(_view.getGeneralMessageBoxId());

			// add the error message
			this.addMessageInfoForException(e, messageBox, locale);

		} // end try-catch
	} // end of commandPerformed method

	/**
	 * Sets up the success page for the Access Control wizard.
	 * 
	 * @param aciName
	 *            String
	 */
	private String setupSuccessPage(String aciName) {
		// generate success page

		// Success page URI will be generated after setup
		SuccessView successView = new SuccessView(sessionWrapper, locale,
				"SET_SYSTEM_SECURITY", "CHANGE_ACCESS_CONTROL");

		// Give access control level page for additional tasks
		successView.addOtherTask("MANAGE_ACIS",
				new AccessControlRelatedTasksListener(_view.getBusinessUnit()));

		// set the success message
		successView.setSuccessMessageKey("SUCCESS_ACI_CHANGE");
		// The ACI name is the single argument of the success message.
		successView.setSuccessMessageArgs(new String[] { aciName });

		// Do the setup
		successView.clearPage();
		successView.set();

		return successView.getUrl();

	} // end of setupSuccessPage method

} // end of AccessControlNotebookListener class declaration
