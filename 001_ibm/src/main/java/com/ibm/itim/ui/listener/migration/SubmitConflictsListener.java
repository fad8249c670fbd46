/*
 * Handles the two buttons of the import conflicts page. Submit gives every selected conflict the
 * same resolution and collects them by key. It passes them, with the conflicts view's migration
 * process, to the import manager, then refreshes the import list and forwards to it. Cancel pops
 * the view state and returns to the import filter page.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationImportConflict;
import com.ibm.itim.ui.api.MigrationImportManager;
import com.ibm.itim.ui.api.MigrationProcess;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ImportConflictsView;
import com.ibm.itim.ui.view.migration.ImportFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SubmitConflictsListener extends ITIMListener {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
	    	if (ce.getCommandName().equals(ManageImportListener.SUBMIT_CONFLICTS)) {
				Collection conflicts = getSelectedItems();
				Iterator it = conflicts.iterator();
				Map conflictsMap = new HashMap(10);
				while(it.hasNext()) {
					MigrationImportConflict conflict = (MigrationImportConflict) it.next();
					// Every selected conflict gets setResolution(false, true); unselected
					// conflicts are left out of the map.
					conflict.setResolution(false, true);
					// Two conflicts with the same key leave only the later one in the map; the
					// capacity of 10 is only a starting size.
					conflictsMap.put(conflict.getKey(), conflict);
				}
				submitConflicts(ce, conflictsMap);
	    	} else if (ce.getCommandName().equals(ManageImportListener.CANCEL_CONFLICTS)) {
	    		sessionWrapper.popState();
		        super.setForward(ce, "/jsp/migration/import_filter.jsp"); 	    			            
	    	}
		} catch (ITIMUIException e) {
		    // On an error only the message is recorded; no forward is set in this method.
		    super.addMessageInfoForException(e, locale);    
		}
	}
	
    /**
     * Get the selected items from the table
     */
    public Collection getSelectedItems() {
		// get data field from view
		FilterResultsView resultsView = ImportConflictsView.get(sessionWrapper).getResultsView();
    	return resultsView.getTableModel().getSelectedObjects();
    }
    
	/*
	 * Submit the conflict resolution 
	 */
	public void submitConflicts(CommandEvent ce, Map conflicts) throws ITIMUIException {
		MigrationImportManager migrationImportManager = modelFactory
				.getMigrationImportManager(sessionWrapper.getSession());

		ImportConflictsView conflictsView = (ImportConflictsView) ImportConflictsView
				.get(sessionWrapper);
		MigrationProcess diffProcess = conflictsView.getMigrationProcess();
		// If importData throws, the list refresh and forward below are skipped and the exception
		// reaches commandPerformed.
		migrationImportManager.importData(diffProcess, conflicts);
		forwardToImportList(ce);
	}

	/*
	 * Helper method to forward to the import list
	 */
	public void forwardToImportList(CommandEvent ce) throws ITIMUIException {
		// The list is refreshed before the forward, so the page opens on current data.
		ImportFilterView view = (ImportFilterView) ImportFilterView.get(sessionWrapper);
		view.refreshImportList(ce.getTriggerContext());
		super.setForward(ce, view.getUrl());
	}

}
