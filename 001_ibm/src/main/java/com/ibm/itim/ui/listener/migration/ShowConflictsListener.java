package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.api.MigrationImportConflict;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ImportConflictsView;
import com.ibm.itim.ui.view.migration.ImportFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Iterator;

/**
 * Shows the conflicts of the import whose link was clicked (the link's description is its row):
 * those the comparison of the import started in this session found.
 */
public class ShowConflictsListener extends ITIMListener {

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		int row = Integer.parseInt(((WComponent) ce.getSource()).getDescription());
		MigrationDataDescriptor descriptor = (MigrationDataDescriptor) ImportFilterView.get(sessionWrapper).getResultsView()
				.getTableModel().get(row);
		ImportConflictsView stored = ImportConflictsView.get(sessionWrapper);
		try {
			if (stored == null || stored.getMigrationProcess() == null || !descriptor.getFileName().equals(stored.getFileName())
					|| !descriptor.getDescriptiveName().equals(stored.getImportName())) {
				throw new ITIMUIException("ERROR_IMPORT_RETRIEVAL");
			}
			// the page of this task's session (the import may have been made in an earlier one of the task)
			ImportConflictsView view = new ImportConflictsView(sessionWrapper, locale);
			view.setFileName(stored.getFileName());
			view.setImportName(stored.getImportName());
			view.setMigrationProcess(stored.getMigrationProcess());
			sessionWrapper.getSession().setAttribute(ImportConflictsView.ID, view);
			ItimExtendedTableModel model = view.getResultsView().getTableModel();
			model.clear();
			Iterator it = modelFactory.getMigrationImportManager(sessionWrapper.getSession())
					.getImportConflicts(view.getMigrationProcess()).iterator();
			while (it.hasNext()) {
				MigrationImportConflict conflict = (MigrationImportConflict) it.next();
				model.addRow(new Object[] { Boolean.FALSE, conflict.getName(), conflict.getType() }, conflict);
			}
			sessionWrapper.pushState();
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			super.addMessageInfoForException(e, locale);
		}
	}
}
