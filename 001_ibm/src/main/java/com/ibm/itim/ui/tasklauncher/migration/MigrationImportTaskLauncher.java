/*
 * Builds the Manage Import page: an ImportFilterView with single-selection results, a command set
 * driven by one ManageImportListener, and a show-conflicts hyperlink cell handled by
 * ShowConflictsListener. After doFinalSetup and set, the import list is refreshed with a null
 * argument and the view's URL is returned.
 */
package com.ibm.itim.ui.tasklauncher.migration;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.migration.ManageImportListener;
import com.ibm.itim.ui.listener.migration.ShowConflictsListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ImportFilterView;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * TaskLauncher to initialize the Manage Import page.
 * 
 */
public class MigrationImportTaskLauncher extends ITIMTaskLauncher {

	private static final String COPYRIGHT = 
		"Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2007 The source code for this program is not" +
		" published or otherwise divested of its trade secrets, irrespective of what has been deposited" +
		" with the U.S. Copyright Office.";
	
	private static Logger logger = Logger.getLogger(MigrationImportTaskLauncher.class.getPackage().getName());    
    
	// task id, text key, command enabled mode
	private final String[][] TASK_INFOS = new String[][]{  
		{"CREATE", "UPLOAD_FILE", String.valueOf(6)},
		{"DELETE_IMPORT", "DELETE", String.valueOf(2)},
		{"CANCEL_IMPORT", "CANCEL", String.valueOf(2)}
	};

	/**
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ImportFilterView view = new ImportFilterView(this.sessionWrapper, this.locale);
		FilterResultsView fView = view.getResultsView();
		fView.setSelectionMode("single");
		setCommandInfos(view);
		// setting up hyperlinks
		HyperlinkTableCell[] hyperlinks = new HyperlinkTableCell[6];
		final ShowConflictsListener listener = new ShowConflictsListener();
		HyperlinkTableCell showConflicts = new HyperlinkTableCell(listener);
		// The hyperlink array has six slots but only index 5 receives the show-conflicts cell; the
		// other five entries stay null when the array is handed to setHyperlinkCells.
		hyperlinks[5] = showConflicts;
		fView.setHyperlinkCells(hyperlinks);
		
		view.doFinalSetup();
		view.set();
		view.refreshImportList(null);
		
		return view.getUrl();
	}
	
	/**
	 * Set up commands
	 * @throws ITIMUIException
	 */
	private void setCommandInfos(ImportFilterView view) throws ITIMUIException {

		ManageImportListener listener = new ManageImportListener();
		// The listener is stored under id_import_listener before any command is built, and the
		// stored object is the same instance passed to every CommandInfo below.
		this.sessionWrapper.setAttribute( "id_import_listener", listener );
		List commandInfoList = new ArrayList();
		
		// Each TASK_INFOS row becomes one command in row order, so the results view gets three
		// table commands followed by REFRESH.
		for(int i = 0; i < TASK_INFOS.length; ++i) {
			String taskId = TASK_INFOS[i][0];
			String textKey = TASK_INFOS[i][1];
			int mode = Integer.parseInt( TASK_INFOS[i][2] );
			// Unlike the export launcher, the table commands use the four-argument CommandInfo
			// constructor, while REFRESH uses the five-argument form with true.
			commandInfoList.add(new CommandInfo(taskId, textKey, listener, mode));
		}
		
		commandInfoList.add(new CommandInfo("REFRESH", "REFRESH", listener, 0, true));
		
		view.getResultsView().setCommandInfos((CommandInfo[]) commandInfoList.toArray(new CommandInfo[commandInfoList.size()]));
	}	
}
