package com.ibm.itim.ui.view.migration;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.migration.ImportTableSelectListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Iterator;
import java.util.Locale;

/**
 * Manage Imports: the stored import files with their processes' states; an import with conflicts
 * links to them (last column).
 */
public class ImportFilterView extends AbstractFilterPageView {

	private static final String ID = "view.import_filter";

	private static final String[] COLUMNS = { "SELECTABLE", "NAME", "FILE_NAME", "STATUS", "START_TIME", "CONFLICTS" };

	public ImportFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/migration/import_filter.jsp");
		_resultsView.setTitleKey("MANAGE_IMPORTS");
		setCloseCommandInfo(com.ibm.itim.ui.listener.TaskCloseListener.getInstance()); // "command.close", which the listeners mark
	}

	protected String[] getTableColumnKeys() {
		return COLUMNS;
	}

	public String getPageName() {
		return "pagename.import_filter";
	}

	/** Cancel and delete follow the state of the chosen import. */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		// link i stands in column i + 1 of the model: the launcher's conflicts link (its last cell) is the CONFLICTS column's
		com.ibm.itim.ui.renderer.HyperlinkTableCell[] cells = _resultsView.getHyperlinkCells();
		if (cells != null && cells.length == COLUMNS.length && cells[COLUMNS.length - 1] != null) {
			cells[COLUMNS.length - 2] = cells[COLUMNS.length - 1];
			cells[COLUMNS.length - 1] = null;
		}
		_resultsView.addTableModelListener(new ImportTableSelectListener(getPageName(), _resultsView.getCommandInfos(),
				"CANCEL_IMPORT", "DELETE_IMPORT"));
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static ImportFilterView get(SessionWrapper wrapper) {
		return (ImportFilterView) wrapper.getAttribute(ID);
	}

	/**
	 * Reads the stored imports into the table again; one waiting for its conflicts' resolution links to them. Upload is
	 * on unless one of them still runs.
	 */
	public void refreshImportList(TriggerContext tc) throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		model.clear();
		boolean running = false;
		Iterator it = AbstractITIMManagerFactory.getFactory().getMigrationImportManager(_wrapper.getSession()).getAllImports()
				.iterator();
		while (it.hasNext()) {
			MigrationDataDescriptor d = (MigrationDataDescriptor) it.next();
			model.addRow(new Object[] { Boolean.FALSE, d.getDescriptiveName(), d.getFileName(),
					com.ibm.itim.ui.resources.NLSUtils.getText(_locale, d.getStatus()), d.getStartTime(),
					"CONFLICTS_DETECTED".equals(d.getStatus())
					? new com.ibm.itim.ui.customizer.DisplayableValue(com.ibm.itim.ui.resources.NLSUtils.getText(_locale, "CONFLICTS"), "CONFLICTS", true) : "" }, d); // the link to its conflicts
			running |= d.isRunning();
		}
		updateButtons(running);
	}

	/** While an import runs no file is uploaded. */
	public void updateButtons(boolean running) {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WComponent create = page == null ? null : page.findComponentById("CREATE");
		if (create != null) {
			create.setEnabled(!running);
		}
	}
}
