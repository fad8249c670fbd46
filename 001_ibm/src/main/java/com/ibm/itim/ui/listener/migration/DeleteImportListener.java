/*
 * Deletes every import selected in the import filter view's results table through the session's
 * import manager, then refreshes the import list. Unlike export deletion, no forward is set here.
 * A UI exception is logged with its message key and shown as a page message.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.api.MigrationImportManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ImportFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener used by the migration UI.
 */
public class DeleteImportListener extends ITIMListener {
    private static final String COPYRIGHT = "IBM Confidential - "
            + "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    /**
     * The logger is named after this class's package, so it shares its output name with the other
     * listeners in the package.
     */
    private static Logger logger = Logger.getLogger(DeleteImportListener.class
            .getPackage().getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // The manager is fetched before the try block, so a failure while getting it is not logged
        // or shown by the handler below.
        MigrationImportManager migrationManager = modelFactory
                .getMigrationImportManager(sessionWrapper.getSession());

        try {
            ImportFilterView filterView = (ImportFilterView) ImportFilterView
                    .get(sessionWrapper);
            FilterResultsView resultsView = filterView.getResultsView();
            Collection selectedResults = resultsView.getTableModel()
                    .getSelectedObjects();

            Iterator it = selectedResults.iterator();

            // Every selected import is deleted. An empty selection deletes nothing, but
            // the list is still refreshed.
            while (it.hasNext()) {
                migrationManager
                        .deleteProcess((MigrationDataDescriptor) it.next());
            }

            filterView.refreshImportList(ce.getTriggerContext());

        } catch (ITIMUIException e) {
            logger.logp(Level.SEVERE, this.getClass().getName(),
                    "commandPerformed", e.getMessageKey(), e);
            super.addMessageInfoForException(e, locale);
        }
    }
}
