/*
 * Cancels an import in one of two ways. When the session holds an import conflicts view under
 * "view.import_conflicts", its migration process is cancelled as a whole. Otherwise, the first
 * selected descriptor in the results table of the page that raised the event is cancelled through
 * the import manager. In both cases the import list is refreshed and the import filter page is
 * shown. A UI exception is logged with its message key and shown as a page message, without a
 * forward.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.api.MigrationImportManager;
import com.ibm.itim.ui.api.MigrationProcess;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ImportConflictsView;
import com.ibm.itim.ui.view.migration.ImportFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CancelImportListener extends ITIMListener {

    private static final String COPYRIGHT = "IBM Confidential - "
            + "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    /**
     * The logger is named after this class's package and is shared by every logger lookup under
     * that package name.
     */
    private static Logger logger = Logger.getLogger(CancelImportListener.class
            .getPackage().getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {

            ImportFilterView filterView = (ImportFilterView) ImportFilterView
                    .get(sessionWrapper);
            // The conflicts view is read straight from the session attribute, not through a static
            // get, so only its presence there picks the branch.
            ImportConflictsView conflictsView = (ImportConflictsView) sessionWrapper
                    .getSession().getAttribute("view.import_conflicts");
            if (conflictsView != null) {
                if (logger.isLoggable(Level.FINE)) {
                    logger
                            .logp(
                                    Level.FINER,
                                    this.getClass().getName(),
                                    "commandPerformed",
                                    "An active import has been detected, trying to cancel");
                }
                MigrationProcess diffProcess = conflictsView
                        .getMigrationProcess();
                // The whole diff process is cancelled; no descriptor or row selection is involved
                // on this path.
                diffProcess.cancel();
            } else {
                // Otherwise the import comes from the results table of the page that raised the
                // event. Only the first selected row is cancelled, and an empty selection cancels
                // nothing.
                WComponent eventSource = (WComponent) ce.getSource();
                // The table is found through the page of the component that fired the event, so
                // this branch works from whichever page holds a "table.results" table.
                AWPage page = eventSource.getAWPage();
                WTable importListTable = (WTable) page
                        .findComponentById("table.results");
                ItimExtendedTableModel importListTableModel = (ItimExtendedTableModel) importListTable
                        .getModel();
                Collection results = importListTableModel
                        .getSelectedObjects();

                if (!results.isEmpty()) {
                    MigrationDataDescriptor dataDescriptor = (MigrationDataDescriptor) results
                            .iterator().next();
                    MigrationImportManager migrationManager = modelFactory
                            .getMigrationImportManager(sessionWrapper.getSession());
                    migrationManager.cancelProcess(dataDescriptor);
                }
            }

            // The refresh and forward run after either branch; an exception in either branch skips
            // both.
            filterView.refreshImportList(ce.getTriggerContext());
            setForward(ce, "/jsp/migration/import_filter.jsp");
        } catch (ITIMUIException e) {
            logger.logp(Level.SEVERE, this.getClass().getName(),
                    "commandPerformed", e.getMessageKey(), e);
            super.addMessageInfoForException(e, locale);
        }
    }
}
