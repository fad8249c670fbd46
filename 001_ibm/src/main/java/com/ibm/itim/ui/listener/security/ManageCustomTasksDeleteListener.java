/*
 * Handles the user's answer to the custom task delete confirmation, picking its path from the
 * action code given at construction. DELETE deletes each task that ManageCustomTasksListener
 * stored in the session under CUSTOM_TASKS, and CANCEL drops that list along with the confirmation
 * page state. ManageCustomTasksListener therefore has to store the list before either button is
 * pressed. A failed deletion does not stop the loop; each exception is kept by task, succeeded ids
 * go to a success view, and every error message is sent through the ManageCustomTasksListener
 * passed in.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeActionListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.security.ManageCustomTasksView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManageCustomTasksDeleteListener extends AbstractSafeActionListener implements ICommandListener {
	private static final long serialVersionUID = -8130266368992437788L;

	/**
	 * Pairs of keys handed to the success view's addOtherTasks; they are only used when at least
	 * one deletion succeeds.
	 */
	private static final String [][] DELETE_SUCCESS_OTHER_TASKS = {
		{ "SET_SYSTEM_SECURITY-MANAGE_CUSTOM_TASKS", "CONTINUE_MANAGING_CUSTOM_TASKS" },
		{ "SET_SYSTEM_SECURITY-DEFINE_VIEWS", "MANAGE_VIEWS" }
	};
	
	// possible actions
	public static final int DELETE = 0;
	/**
	 * Compared against the inherited action field; any other value makes safeCommandPerformed do
	 * nothing.
	 */
	public static final int CANCEL = 1;
	
	// listener that produces the messages for the deletion results
	private ManageCustomTasksListener manageCustomTasksListener;
	
	/**
	 * The given listener receives every error message, and the success view uses it as its message
	 * producer.
	 */
	public ManageCustomTasksDeleteListener(ManageCustomTasksListener manageCustomTasksListener, int action ) {
		super( action );
		this.manageCustomTasksListener = manageCustomTasksListener;
	}

	@Override
	public void safeCommandPerformed() throws ITIMUIException {
		ManageCustomTasksView view = ManageCustomTasksView.get(sessionWrapper);

		if ( action == DELETE ) {
			handleDelete( view );
		} else if ( action == CANCEL ){
			handleCancel(view);
		}
	}
	
	private List<String> getCustomTaskIds(Set<CustomTask> customTasks) {
		List<String> customTaskIds = new ArrayList<String>(customTasks.size());
		
		for (CustomTask customTask : customTasks) {
			String customTaskId = customTask.getId();
			customTaskIds.add(customTaskId);
		}
		
		return customTaskIds;
	}

	/**
	 * Removes the confirmation view and page entries and the pending task list, so a later delete
	 * starts fresh, then returns to the Manage Custom Tasks view.
	 */
	private void handleCancel(ManageCustomTasksView view) {
		sessionWrapper.removeAttribute(ConfirmationView.ID);
		sessionWrapper.removeAttribute("page.confirmation");
		
		sessionWrapper.removeAttribute(ManageCustomTasksListener.CUSTOM_TASKS);
				
		String url = view.getUrl();
		setForward(ce, url);
	}
	
	private void handleDelete(ManageCustomTasksView view) throws ITIMUIException {
		// The list is removed from the session right after it is read, so the same selection can't
		// be deleted twice by a repeated request.
		List<CustomTask> customTasks = (List<CustomTask>) sessionWrapper.getAttribute(ManageCustomTasksListener.CUSTOM_TASKS);
		sessionWrapper.removeAttribute(ManageCustomTasksListener.CUSTOM_TASKS);
						
		Map<CustomTask, ITIMUIException> failures = new HashMap<CustomTask, ITIMUIException>();
		
		// Each task is tried on its own; a failure is recorded and the loop goes on to the next
		// task.
		for (CustomTask customTask : customTasks) {
			try {
				customTask.delete();
			} catch (ITIMUIException e) {
				failures.put(customTask, e);
			}
		}
		
		// Successes are the stored tasks minus the failed ones: with 4 tasks and 1 failure this
		// set has 3 entries. The HashSet merges equal tasks into one entry.
		Set<CustomTask> successes = new HashSet(customTasks);
		Set<CustomTask> failuresKeySet = failures.keySet();
		successes.removeAll(failuresKeySet);
		
		handleDeleteCompletion(successes, failures);

		// With nothing deleted, the table model is refreshed and the user stays on the manage
		// view, where the failure messages show.
		if (successes.isEmpty()) {
			view.refreshCustomTasksTableModel();
			
			String url = view.getUrl();
			setForward(ce, url);
		} else {
			// Go to the success view when we have successes. We can have failures, too.
			setForward(ce, "/jsp/common/success.jsp");
		}
	}

	private void handleDeleteCompletion(Set<CustomTask> successes, Map<CustomTask, ITIMUIException> failures) {
		SuccessView successView = new SuccessView(sessionWrapper, this.locale, 
				"MANAGE_VIEWS", "MANAGE_CUSTOM_TASKS");
		successView.setMessageProducer(this.manageCustomTasksListener);
		// The success view is only set up when something was deleted; otherwise only the failure
		// messages are produced.
		if (!successes.isEmpty()) {
			List<String> successesStrings = getCustomTaskIds(successes);
			successView.setListAsMessageArg(successesStrings, "DELETE_CUSTOM_TASKS_ITEMS", "DELETE_CUSTOM_TASKS_NUMBER");
			if (!failures.isEmpty()) {
				successView.setMessageProducer(this.manageCustomTasksListener);
				handleDeleteFailures(failures);
			}
			successView.addOtherTasks(DELETE_SUCCESS_OTHER_TASKS);			
			successView.set();
		} else {			
			handleDeleteFailures(failures);
		}				
	}

	private void handleDeleteFailures(Map<CustomTask, ITIMUIException> failures) {
		// With more than one failure a summary message carrying the count comes first; for 3
		// failures it gets the argument "3", followed by the 3 individual messages.
		if (failures.size() > 1) {
			Object[] args = { String.valueOf(failures.size()) };
			ITIMUIException e = new ITIMUIException("ERROR_DELETE_CUSTOM_TASKS", args);
			manageCustomTasksListener.addMessageInfoForException(e, this.locale);
		}
		Collection<ITIMUIException> errors = failures.values();
		for (ITIMUIException error : errors) {
			manageCustomTasksListener.addMessageInfoForException(error, this.locale);
		}
	}

}
