/*
 * Builds the Manage Migration Export page: an ExportFilterView for the request's locale gets
 * result-table commands that all share one ManageExportListener and single selection. The view is
 * then finalized, set, and its export list refreshed before its URL is returned.
 */
package com.ibm.itim.ui.tasklauncher.migration;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.migration.ManageExportListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ExportFilterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * TaskLauncher to initialize the Manage Migration Export page. 
 * 
 */
public class MigrationExportTaskLauncher extends ITIMTaskLauncher{

	private static final String COPYRIGHT = 
		"Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2007 The source code for this program is not" +
		" published or otherwise divested of its trade secrets, irrespective of what has been deposited" +
		" with the U.S. Copyright Office.";
	// task id, text key, command enabled mode
	private static final String[][] TASK_INFOS = new String[][]{  
		{"CREATE_EXPORT", "CREATE", String.valueOf(0)},
		{"EXPORT_ALL", "EXPORT_ALL", String.valueOf(0)},		
		{"DELETE_EXPORT", "DELETE", String.valueOf(2)},
		{"CANCEL_EXPORT", "CANCEL", String.valueOf(2)}
	};
	
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		final Locale locale = request.getLocale();
		ExportFilterView view = new ExportFilterView(this.sessionWrapper, locale);
		// Commands are attached before doFinalSetup and set run, so they are in place when the
		// view is finalized.
		setCommandInfos(view);
		FilterResultsView fView = view.getResultsView();
		fView.setSelectionMode("single");
		
		view.doFinalSetup();
		view.set();
		view.refreshExportList(null);
		
		return view.getUrl();
	}
	
	private void setCommandInfos(ExportFilterView view) throws ITIMUIException {

		ManageExportListener listener = new ManageExportListener();
		List commandInfoList = new ArrayList();
		
		// Rows become commands in table order, and the mode text is parsed back into an int, so
		// the loop adds four commands before REFRESH is appended.
		for(int i = 0; i < TASK_INFOS.length; ++i) {
			// Every command from the table is created with the AJAX flag off; only the REFRESH
			// command added after the loop passes true.
			boolean isAjaxEnabled = false;
			String taskId = TASK_INFOS[i][0];
			String textKey = TASK_INFOS[i][1];
			int mode = Integer.parseInt( TASK_INFOS[i][2] );
			commandInfoList.add(new CommandInfo(taskId, textKey, listener, mode, isAjaxEnabled));
		}
		
		commandInfoList.add(new CommandInfo("REFRESH", "REFRESH", listener, 0, true));
		
		view.getResultsView().setCommandInfos((CommandInfo[]) commandInfoList.toArray(new CommandInfo[commandInfoList.size()]));
	}
}
