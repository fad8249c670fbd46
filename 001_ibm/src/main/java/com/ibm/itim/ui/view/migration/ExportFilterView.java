package com.ibm.itim.ui.view.migration;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.api.MigrationProcess;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.migration.DownloadExportListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * Manage Exports: the stored exports with their processes' states; the file name links to its
 * download. Keeps the export process last started from this page.
 */
public class ExportFilterView extends AbstractFilterPageView {

	private static final String ID = "view.export_filter";

	private static final String[] COLUMNS = { "SELECTABLE", "NAME", "FILE_NAME", "STATUS", "START_TIME" };

	private MigrationProcess process;

	public ExportFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/migration/export_filter.jsp");
		_resultsView.setTitleKey("MANAGE_EXPORTS");
		setCloseCommandInfo(com.ibm.itim.ui.listener.TaskCloseListener.getInstance()); // "command.close", which the listeners mark
		// link i stands in column i + 1 of the model: the file name
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] { null, new HyperlinkTableCell(new DownloadExportListener()) });
	}

	protected String[] getTableColumnKeys() {
		return COLUMNS;
	}

	public String getPageName() {
		return "pagename.export_filter";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static ExportFilterView get(SessionWrapper wrapper) {
		return (ExportFilterView) wrapper.getAttribute(ID);
	}

	public MigrationProcess getMigrationProcess() {
		return process;
	}

	public void setMigrationProcess(MigrationProcess process) {
		this.process = process;
	}

	/** Reads the stored exports into the table again; its commands are on unless one of them still runs. */
	public void refreshExportList(TriggerContext tc) throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		model.clear();
		boolean running = false;
		Iterator it = AbstractITIMManagerFactory.getFactory().getMigrationExportManager(_wrapper.getSession()).getAllExports()
				.iterator();
		while (it.hasNext()) {
			MigrationDataDescriptor d = (MigrationDataDescriptor) it.next();
			// the file name is the link to its download
			model.addRow(new Object[] { Boolean.FALSE, d.getDescriptiveName(),
					new com.ibm.itim.ui.customizer.DisplayableValue(d.getFileName(), d.getFileName(), true),
					com.ibm.itim.ui.resources.NLSUtils.getText(_locale, d.getStatus()), d.getStartTime() }, d);
			running |= d.isRunning();
		}
		updateButtons(running);
	}

	/** While an export runs no other is started: its create and export-all commands are off. */
	public void updateButtons(boolean running) {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		if (page != null) {
			String[] ids = { "CREATE_EXPORT", "EXPORT_ALL" };
			for (String id : ids) {
				WComponent c = page.findComponentById(id);
				if (c != null) {
					c.setEnabled(!running);
				}
			}
		}
	}

	/** The export chosen in the table, or null. */
	public MigrationDataDescriptor getSelectedObject() {
		Collection selected = _resultsView.getTableModel().getSelectedObjects();
		return selected.isEmpty() ? null : (MigrationDataDescriptor) selected.iterator().next();
	}
}
