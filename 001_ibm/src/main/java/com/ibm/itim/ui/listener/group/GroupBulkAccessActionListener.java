/*
 * Runs the bulk export and import access-data tasks for groups selected on the group search
 * results page. A command name is turned into a task ID by the inherited getTaskId, and the ID is
 * looked up in a static map of handlers. The task is launched only when no bulk task of the same
 * kind is already active in the HTTP session. Each event first clears the filter page's message
 * box, and the selected groups are copied from the results table of the GroupFilterView given to
 * the constructor.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Listener to process the Administrator or Service Owner actions for executing
 *  the handlers of the bulk access tasks, such as exporting and importing access data.
 */
public class GroupBulkAccessActionListener extends AbstractManageResourceListener {

	private static final long serialVersionUID = 1L;

	private static final String COPYRIGHT = "Acme Vendor Confidential - OCO Source Materials (C) COPYRIGHT Acme Vendor Ltd. 2007 "
			+ "The source code for this program is not published or otherwise divested of its trade "
			+ "secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Built once per class and shared by every instance, so the same handler objects serve all
	 * sessions. Only the two task IDs below are mapped.
	 */
	private static Map<String, ITIMUIBase> taskIdToHandlerMap = new HashMap<String, ITIMUIBase>();

	static {
		taskIdToHandlerMap.put("SET_SYSTEM_SECURITY-MANAGE_GROUPS-EXPORT_ACCESS_DATA", new ExportAccessDataListener("manageGroups"));
		taskIdToHandlerMap.put("SET_SYSTEM_SECURITY-MANAGE_GROUPS-IMPORT_ACCESS_DATA", new ImportAccessDataListener("manageGroups"));
	}

	private GroupFilterView _view;

	/**
	 * @param view
	 */
	public GroupBulkAccessActionListener(GroupFilterView view) {
		super();
		_view = view;
	}

	// Override the handleEvent to clear the message box before processing
	// messages and output
	@Override
	protected void handleEvent(CommandEvent ce) {

		// The message box is cleared before the base handling runs, so messages from an earlier
		// action are not shown with the new ones.
		clearMessageBox();
		super.handleEvent(ce);
	}

	/**
	 * @see com.ibm.itim.ui.listener.AbstractManageResourceListener#launchTask(com.ibm.psw.wcl.core.CommandEvent)
	 */
	@Override
	protected boolean launchTask(CommandEvent ce) throws ITIMUIException {

		boolean taskLaunched = false;

		// When a matching task is already running, false is returned without calling the base
		// launch.
		if (isTaskActive(ce) == false)
			taskLaunched = super.launchTask(ce);

		return taskLaunched;
	}

	/** Gets the currently selected groups from the results table view. */
	@Override
	protected List getSelectedResourceList(Object eventSource) throws ITIMUIException {

		FilterResultsView resultsView = getFilterResultsView();

		// The selected objects are copied into a new list; the event source is not used.
		List selectedRows = new ArrayList<>(resultsView.getTableModel().getSelectedObjects());

		return selectedRows;
	}

	/** Returns true if the task is already active and doesn't need to be launched. */
	private boolean isTaskActive(CommandEvent ce) {

		boolean active = false;

		String commandName = ce.getCommandName();
		String taskId = getTaskId(commandName);

		// Export and import are checked separately against the session; any other task ID counts
		// as not active.
		if ("SET_SYSTEM_SECURITY-MANAGE_GROUPS-EXPORT_ACCESS_DATA".equals(taskId)) {
			active = BulkUtils.isExportTaskActive(sessionWrapper.getSession());
		} else if ("SET_SYSTEM_SECURITY-MANAGE_GROUPS-IMPORT_ACCESS_DATA".equals(taskId)) {
			active = BulkUtils.isImportTaskActive(sessionWrapper.getSession());
		}

		return active;
	}

	/**
	 * @see com.ibm.itim.ui.listener.AbstractManageResourceListener#findMessageBox(java.lang.Object)
	 */
	@Override
	protected WMessageBox findMessageBox(Object eventSource) {

		WMessageBox itimMessageBox;
		// The event source must be a WComponent whose page contains the component with ID
		// messagebox.filter; otherwise null is returned.
		WComponent source = (WComponent) eventSource;
		AWPage page = source.getAWPage();
		itimMessageBox = (WMessageBox) page.findComponentById("messagebox.filter");
		return itimMessageBox;
	}

	/**
	 * @see com.ibm.itim.ui.listener.AbstractManageResourceListener#getTaskHandler(com.ibm.psw.wcl.core.CommandEvent)
	 */
	@Override
	protected ITIMUIBase getTaskHandler(CommandEvent ce) {

		ITIMUIBase handler = null;

		String commandName = ce.getCommandName();
		String taskId = getTaskId(commandName);
		// Task IDs not in the map yield a null handler.
		handler = taskIdToHandlerMap.get(taskId);

		return handler;
	}

	/**
	 * @see com.ibm.itim.ui.listener.AbstractManageResourceListener#getFilterResultsView()
	 */
	@Override
	protected FilterResultsView getFilterResultsView() {
		// The results view always comes from the GroupFilterView given to the constructor.
		return _view.getResultsView();
	}

}
