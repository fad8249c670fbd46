/*
 * Handles the Manage Custom Tasks view's Create, Change and Delete buttons and the links on task
 * names, using the action code given at construction to choose a path. Create and Change both open
 * CreateOrChangeCustomTaskView with this listener passed in, and each first clears the view's
 * message box. Delete stores the selected tasks in the session under CUSTOM_TASKS and shows a
 * confirmation. That confirmation's DELETE and CANCEL buttons are ManageCustomTasksDeleteListener
 * instances that later read that list and report errors back through this listener's
 * addMessageInfoForException.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeActionListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.security.CreateOrChangeCustomTaskView;
import com.ibm.itim.ui.view.security.ManageCustomTasksView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Command listener for Manage Custom Tasks View
 *
 */
public class ManageCustomTasksListener extends AbstractSafeActionListener implements ICommandListener {
	private static final long serialVersionUID = 2634350232309834657L;

	// custom tasks session key
	public static final String CUSTOM_TASKS = "CUSTOM_TASKS";
	
	// possible actions
	public static final int CREATE = 0;
	public static final int CHANGE = 1;
	public static final int DELETE = 2;
	/**
	 * A click on a task name is handled in the same way as the Change button;
	 * getSelectedCustomTask tells the two apart by the event source.
	 */
	public static final int HYPERLINK = 3;
	
	private AbstractITIMManagerFactory modelFactory = null;	

	public ManageCustomTasksListener(int action) {
		super( action );
		modelFactory = AbstractITIMManagerFactory.getFactory();
	}
	
	@Override
	public void safeCommandPerformed() throws ITIMUIException {
		ManageCustomTasksView view = ManageCustomTasksView.get( sessionWrapper );
		
		if ( action == CREATE ) {
			handleCreate(view);
		} else if ( action == CHANGE || action == HYPERLINK ) {
			handleChange(view);
		} else if ( action == DELETE ) {
			handleDelete( view );
		}
	}

	/**
	 * Clear any messages which are displayed in the message box 
	 * of the Manage Custom Tasks View
	 */
	private void clearMessages() {
		// The message box is looked up by this id; if it isn't found, nothing is cleared.
		WMessageBox messageBox = getMessageBox("message.box[id_manage_custom_tasks_view]");
		if (messageBox != null) {
			messageBox.removeAllMessages();
		}		
	}
	
	/**
	 * This will return the selected custom task depending on whether
	 * we are changing one custom task using the hyperlink or by selecting
	 * one custom task on the table and then pushing the Change button
	 */
	private CustomTask getSelectedCustomTask(WComponent source, ItimExtendedTableModel tableModel) {
		CustomTask selectedCustomTask = null;
		
		// For a link, the description holds the model row index, so a description of "2" resolves
		// to tableModel.get(2). A description that is not numeric throws NumberFormatException.
		if (source instanceof WHyperlink) {
			// we're changing a single custom task using the hyperlink on the Name column, so 
			// we can retrieve the CustomTask which we are changing by using the description 
			// which is associated with the hyperlink. this description is the index of the row 
			// representing the custom task which is being changed
			String description = source.getDescription();
			int hyperlinkRowNumber = Integer.parseInt(description);
			selectedCustomTask = (CustomTask) tableModel.get(hyperlinkRowNumber);
		} else {
			// For the Change button only the first selected model row is used. With nothing
			// selected the result is null and handleChange does nothing.
			int[] selectedModelRows = tableModel.getSelectedModelRows();
			
			if (selectedModelRows != null && selectedModelRows.length > 0) {
				int selectedCustomTaskIndex = selectedModelRows[0];
				selectedCustomTask = (CustomTask) tableModel.get(selectedCustomTaskIndex);
			}			
		}
		
		return selectedCustomTask;
	}

	private List<String> getSelectedCustomTaskIds(List<CustomTask> selectedCustomTasks) {
		List<String> selectedCustomTaskIds = new ArrayList<String>(selectedCustomTasks.size());
		
		for (CustomTask selectedCustomTask : selectedCustomTasks) {
			String selectedCustomTaskId = selectedCustomTask.getId();
			selectedCustomTaskIds.add(selectedCustomTaskId);
		}
		
		return selectedCustomTaskIds;
	}
	
	/**
	 * Collects the task at each selected model row, in selection order; rows 0 and 3 selected give
	 * a two-element list, and a null selection gives an empty list.
	 */
	private List<CustomTask> getSelectedCustomTasks(WComponent source, ItimExtendedTableModel tableModel) {
		List<CustomTask> selectedCustomTasks = new ArrayList<CustomTask>();
		
		int[] selectedModelRows = tableModel.getSelectedModelRows();
		
		if (selectedModelRows != null) {
			for (int i = 0; i < selectedModelRows.length; i++) {	
				int selectedCustomTaskIndex = selectedModelRows [ i ];
				CustomTask selectedCustomTask = (CustomTask) tableModel.get( selectedCustomTaskIndex );
				selectedCustomTasks.add(selectedCustomTask);
			}
		}
		
		return selectedCustomTasks;
	}

	private void handleChange(ManageCustomTasksView view) throws ITIMUIException {
		WComponent source = (WComponent) ce.getSource();
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) view.getTableModel();
		
		CustomTask selectedCustomTask = getSelectedCustomTask(source, tableModel);
		
		// Messages are cleared only when a task was found, so with no selection the view and its
		// messages stay as they are.
		if ( selectedCustomTask != null ) {
			clearMessages();
			try {
				// The task is refreshed before the change view is built, so a failure to load it
				// surfaces here instead of inside the view.
				selectedCustomTask.refresh();
				CreateOrChangeCustomTaskView changeView = new CreateOrChangeCustomTaskView(sessionWrapper, locale, this, selectedCustomTask );
				changeView.set();
				setForward(ce, "/jsp/security/CreateOrChangeCustomTask.jsp");
			} catch (ITIMUIException e) {
				String messageKey = e.getMessageKey();
				// When the message key is ERROR_GET_CUSTOM_TASK the table model is reloaded first;
				// every exception is still rethrown to the caller.
				if ("ERROR_GET_CUSTOM_TASK".equals(messageKey)) {
					view.refreshCustomTasksTableModel();
				}
				throw e;
			}
		}	
	}

	private void handleCreate(ManageCustomTasksView view) throws ITIMUIException {
		clearMessages();	
		// The new task comes from the factory fetched in the constructor and is tied to the
		// current session.
		CustomTask newTask = modelFactory.createCustomTask(sessionWrapper.getSession());
		CreateOrChangeCustomTaskView createView = new CreateOrChangeCustomTaskView(sessionWrapper, locale, this, newTask );
		createView.set();
		setForward(ce, "/jsp/security/CreateOrChangeCustomTask.jsp");
	}

	private void handleDelete(ManageCustomTasksView view ) {
		WComponent source = (WComponent) ce.getSource();
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) view.getTableModel();
		
		List<CustomTask> selectedCustomTasks = getSelectedCustomTasks(source, tableModel);
		
		// An empty selection sets no forward and stores nothing, so the user stays on the manage
		// view.
		if ( selectedCustomTasks != null && !selectedCustomTasks.isEmpty() ) {
			clearMessages();
						
			// This session entry is the only link to the delete listeners; they read it on DELETE
			// and remove it on either button.
			sessionWrapper.setAttribute( CUSTOM_TASKS, selectedCustomTasks);

			List<String> selectedCustomTaskIds = getSelectedCustomTaskIds(selectedCustomTasks);

			// LinkedHashMap keeps insertion order, so the DELETE entry is placed before CANCEL in
			// the map given to the confirmation view.
			LinkedHashMap<String, ManageCustomTasksDeleteListener> confirmationButtons = new LinkedHashMap<String, ManageCustomTasksDeleteListener>();
			ManageCustomTasksDeleteListener deleteListener = new ManageCustomTasksDeleteListener( this, ManageCustomTasksDeleteListener.DELETE );
			confirmationButtons.put( "DELETE", deleteListener );
			
			ManageCustomTasksDeleteListener cancelListener = new ManageCustomTasksDeleteListener( this, ManageCustomTasksDeleteListener.CANCEL );
			confirmationButtons.put( "CANCEL", cancelListener );

			ConfirmationView confirmationView = new ConfirmationView( sessionWrapper, locale, "MANAGE_VIEWS", "MANAGE_CUSTOM_TASKS", confirmationButtons );
			confirmationView.clearPage();
			// The task ids, in selection order, become the confirmation message's list of items
			// and their count.
			confirmationView.setListAsMessageArg(selectedCustomTaskIds, "DELETE_CUSTOM_TASKS_ITEMS", "DELETE_CUSTOM_TASKS_NUMBER" );
			confirmationView.set();
			setForward( ce, "/jsp/common/confirmation.jsp" );
		}
	}
}
