package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens for events generated from the role filter view's bulk action for Export Access Data
 * and Import Access Data.
 */

public class OrgRoleBulkAccessActionListener extends AbstractManageResourceListener 
{
	/**
	 * Required for Serializable classes. Change this value if requirements to
	 * save old version of this class change.
	 */
	private static final long serialVersionUID = 1L;

	private static final String COPYRIGHT =
		"IBM Confidential - OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2007 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, irrespective of what has " +
		"been deposited with the U.S. Copyright Office.";
	
	/**
	 * One static map shared by every instance and session, so each handler object is shared too.
	 * The keys must match the task IDs tested in isTaskActive.
	 */
	private static Map<String, ITIMUIBase> taskIdToHandlerMap = new HashMap<String, ITIMUIBase>();
	
	static 
	{
		taskIdToHandlerMap.put("MANAGE_ROLES-EXPORT_ACCESS_DATA", new ExportAccessDataListener("manageRoles"));
		taskIdToHandlerMap.put("MANAGE_ROLES-IMPORT_ACCESS_DATA", new ImportAccessDataListener("manageRoles"));
	}

	private OrgRoleFilterView _view;

	public OrgRoleBulkAccessActionListener(OrgRoleFilterView view)
	{
		_view = view;
	}

	
	/**
	 * Clean up the message box before processing the command event.
	 */
	protected void handleEvent(CommandEvent ce)
	{
		// Clearing first keeps messages from an earlier command from showing beside this one's.
		clearMessageBox();
		
		super.handleEvent(ce);
	}

	/**
	 * Overridden to launch the task only if it is not already active.
	 * @see com.ibm.itim.ui.listener.AbstractManageResourceListener#launchTask(com.ibm.psw.wcl.core.CommandEvent)
	 */
	protected boolean launchTask(CommandEvent ce) 
		throws ITIMUIException 
	{
		boolean taskLaunched = false;
		
		// When a task of the same kind is already active in the session, nothing is launched and
		// false is returned.
		if (!isTaskActive(ce))
		{
			taskLaunched = super.launchTask(ce);
		}
		
		return taskLaunched;
	}
	
	/**
	 * Checks if an export or import access data task is active. 
	 * @param ce  the CommandEvent containing the command name of the
	 * desired task type.
	 * @return true if the specified export or import task is active, 
	 *  false otherwise
	 */
	private boolean isTaskActive(CommandEvent ce) 
	{
		// Task IDs other than the two bulk tasks count as not active and never block a launch.
		String taskId = getTaskId(ce.getCommandName());
		
		if ("MANAGE_ROLES-EXPORT_ACCESS_DATA".equals(taskId)) 
		{			
			return BulkUtils.isExportTaskActive(sessionWrapper.getSession());			
		} 
		else if ("MANAGE_ROLES-IMPORT_ACCESS_DATA".equals(taskId))
		{
			return BulkUtils.isImportTaskActive(sessionWrapper.getSession());
		}
		
		return false;
	}

	/**
	 * Overridden to retrieve the message box from the filter view.
	 */
	protected WMessageBox findMessageBox(Object eventSource) 
	{
		// The event source must be a WComponent, or the cast throws ClassCastException.
		AWPage page = ((WComponent)eventSource).getAWPage();
		
		return (WMessageBox)page.findComponentById("messagebox.filter");
	}

	/**
	 * Retrieves the task handler associated with the command's task ID. Returns
	 * null if no task handler is associated with the task ID. 
	 * @param ce the command event
	 * @return the task handler
	 */
	protected ITIMUIBase getTaskHandler(CommandEvent ce) 
	{
		String taskId = getTaskId(ce.getCommandName());
		
		// An unknown task ID yields null, since the map holds only the two entries added above.
		return taskIdToHandlerMap.get(taskId);
	}

	 /**
     * Always returns the results view to display the search results.
     */
    protected FilterResultsView getFilterResultsView() 
    {
        return _view.getResultsView();
    }

}
