/*
 * Deletes every export selected in the export filter view's results table through the session's
 * export manager, then refreshes the export list and returns to the export filter page. A UI
 * exception is shown as a page message and leaves the forward unset.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.api.MigrationExportManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ExportFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;

/**
 * Listener used by the migration UI.
 */
public class DeleteExportListener extends ITIMListener {

    private static final String COPYRIGHT = "IBM Confidential - "
            + "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    /**
     * {@inheritDoc}
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // The manager is fetched outside the try block, so only failures from the view lookup, the
        // deletions or the refresh reach the message handler.
        MigrationExportManager migrationManager = modelFactory
                .getMigrationExportManager(sessionWrapper.getSession());

        try {
            ExportFilterView exportView = (ExportFilterView) ExportFilterView
                    .get(sessionWrapper);
            FilterResultsView resultsView = exportView.getResultsView();
            Collection selectedResults = resultsView.getTableModel()
            .getSelectedObjects();
            
            Iterator it = selectedResults.iterator();
            
            // Each selected row must be a MigrationDataDescriptor. If one deletion fails, the
            // earlier deletions remain and the refresh and forward are skipped.
            while (it.hasNext()) {
                migrationManager.deleteProcess((MigrationDataDescriptor) it.next());
            }
            
            // The refresh runs even when nothing was selected, so the list always shows the export
            // manager's current state.
            exportView.refreshExportList(ce.getTriggerContext());

            super.setForward(ce, "/jsp/migration/export_filter.jsp");
        } catch (ITIMUIException e) {
            super.addMessageInfoForException(e, locale);
        }

    }
}
