/*
 * Cancels export work started from the export list page. If the export filter view holds a running
 * migration process, the process for each selected row is cancelled through its process
 * descriptor. Otherwise, only the view's single selected descriptor is considered, and it is
 * passed to the export manager's cancelInactiveProcess only when its status is "PROCESSING". The
 * list is then refreshed, and the export filter page is shown whether or not the cancel succeeded.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.api.MigrationExportManager;
import com.ibm.itim.ui.api.MigrationProcess;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ExportFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CancelExportListener extends ITIMListener {

	private static final String COPYRIGHT = "IBM Confidential - "
			+ "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	/**
	 * The logger is named after CancelImportListener's package; both classes are in the same
	 * package, so they log under the same name.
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

			ExportFilterView exportFilterView = (ExportFilterView) ExportFilterView
					.get(sessionWrapper);
			if (exportFilterView != null) {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.logp(
									Level.FINER,
									this.getClass().getName(),
									"commandPerformed",
									"An active export has been detected, trying to cancel");
				}
				MigrationProcess exportProcess = exportFilterView
						.getMigrationProcess();
				// A live process object means the export runs in this session, so it is cancelled
				// directly. Without one, the manager is asked to cancel the stored descriptor
				// instead.
				if (exportProcess != null) {
					FilterResultsView resultsView = exportFilterView
							.getResultsView();
					Collection selectedResults = resultsView.getTableModel()
							.getSelectedObjects();

					Iterator it = selectedResults.iterator();
					while (it.hasNext()) {
						MigrationDataDescriptor dataDescriptor = (MigrationDataDescriptor) it
								.next();
						exportProcess.cancel(dataDescriptor
								.getProcessDescriptor());
					}
				} else {
					if (exportFilterView.getSelectedObject() != null) {
						MigrationDataDescriptor dataDescriptor = exportFilterView
								.getSelectedObject();
						// Only an export whose status is "PROCESSING" is cancelled; other statuses
						// leave it untouched but still refresh the list.
						if (dataDescriptor.getStatus().equals("PROCESSING")) {
							MigrationExportManager migrationManager = modelFactory
									.getMigrationExportManager(sessionWrapper
											.getSession());
							migrationManager
									.cancelInactiveProcess(dataDescriptor);
						}
					}
				}

				exportFilterView
						.refreshExportList(ce.getTriggerContext());
			}
			setForward(ce, "/jsp/migration/export_filter.jsp");
		} catch (ITIMUIException e) {
			// A failure is only logged, with no page message, and the user is forwarded to the
			// same page as on success.
			logger.logp(Level.SEVERE, this.getClass().getName(),
					"commandPerformed", "Unable to cancel the export", e);
			setForward(ce, "/jsp/migration/export_filter.jsp");
		}
	}
}
