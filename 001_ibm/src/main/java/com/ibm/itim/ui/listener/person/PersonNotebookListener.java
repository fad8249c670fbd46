package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.constants.ServiceConstants;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.person.CreatePersonView;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener for page changes in the person notebook. When the last page (the
 * role assignment attribute page) is shown, the role list is updated.
 * 
 * 
 * @see com.ibm.itim.ui.listener.ITIMListener
 */
public class PersonNotebookListener extends ITIMListener {
	private static final long serialVersionUID = -4362694922463174181L;

	private static final Logger logger = Logger
			.getLogger(PersonNotebookListener.class.getPackage().getName());

	private static final int PAGEINDEX_GENERAL = 0;

	private static final int PAGEINDEX_SERVICES = 1;

	private static final int PAGEINDEX_RULES = 2;

	private int previousPageIndex_;

	/**
	 * This method handles the events generated from the person notebook
	 * 
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);

		// The event source must be a WNotebook. Commands other than "pageChanged" get only the
		// inherited handling.
		final WNotebook notebook = (WNotebook) ce.getSource();
		final String commandName = ce.getCommandName();

		logger.finest("Command event: " + commandName);

		if (commandName.equals("pageChanged")) {
			final TriggerContext tc = ce.getTriggerContext();
			handlePageChange(notebook, tc);
		}
	}

	/**
	 * Returns the info message box
	 * 
	 * @param notebook
	 *            The notebook
	 * @return info message box
	 */
	private WMessageBox getInfoMessageBox(final WNotebook notebook) {
		final AWPage page = notebook.getAWPage();
		return (WMessageBox) page.findComponentById("messagebox.info");
	}

	/**
	 * Returns the associated services message box
	 * 
	 * @param view
	 * @param notebook
	 * @return the services message box
	 */
	private WMessageBox getServicesMessageBox(
			final PasswordPolicyDetailsView view, final WNotebook notebook) {
		final AWPage page = notebook.getAWPage();

		return (WMessageBox) page
				.findComponentById(view.getNotebookServicesMessageBoxId());
	}

	/**
	 * Handle page change by updating the role list when the last page, the
	 * role assignment attribute page, is shown.
	 * 
	 * @param notebook
	 *            Notebook reference
	 * @param tc -
	 *            Trigger context information
	 */
	private void handlePageChange(final WNotebook notebook, final TriggerContext tc) {
		final int numOfPages = notebook.getPageCount();
		final int pageIndex = notebook.getCurrentPageIndex();

		// The role assignment attribute page is taken to be the last page, so with 4 pages it
		// triggers at index 3. A page added after it would move the trigger.
		final boolean isAssignmentAttrPage = pageIndex == numOfPages - 1;

		if (!isAssignmentAttrPage) {
			return;
		} else {
			CreatePersonView.get(sessionWrapper);
			final PersonRoleAssignmentAttrView assignmentAttrView = PersonRoleAssignmentAttrView
					.get(sessionWrapper);

			try {
				// When the update fails, the page change still goes ahead.
				assignmentAttrView.updateRoleList();
			} catch (final ITIMUIException e) {

				logger.log(Level.WARNING, "Unable to update the role list", e);
			}

		}
	}

	/**
	 * Setup data for success view.
	 * 
	 * @param policy
	 *            The password policy that was just created/modified.
	 */
	private void setupSuccessPage(final PasswordPolicy policy) {
		// The success message takes the policy name as its argument, and set() publishes the view.
		final SuccessView view = new SuccessView(sessionWrapper, locale,
				"MANAGE_POLICIES", "MANAGE_PASSWORD_POLICIES");

		view.setSuccessMessageKey("SAVE_PASSWORD_POLICY");
		view.setSuccessMessageArgs(new String[] { policy.getName() });
		view.addOtherTasks(ServiceConstants.PASSWORD_POLICY_OTHER_TASKS);
		view.set();
	}

}
