/*
 * Holds the items chosen for an export while the Create Export page is open. The constructor wires
 * one ManageExportListener to Add, Remove, Continue and Cancel, which tells them apart by command
 * name. set() stores the view under ID, and the static get() fetches it back so the item list can
 * be read or replaced.
 */
package com.ibm.itim.ui.view.migration;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.migration.ExportItem;
import com.ibm.itim.ui.listener.migration.ManageExportListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Create Export: the objects chosen for the export (and the ones they depend on), added, removed,
 * then named.
 */
public class ExportDefineContentsView extends AbstractFilterPageView {

	private static final String ID = "view.export_define_contents";

	private static final String[] COLUMNS = { "SELECTABLE", "NAME", "TYPE", "DEPENDENT", "DESCRIPTION" };

	/**
	 * Starts as an empty list rather than null, so getExportItems returns null only after
	 * setExportItems is given null.
	 */
	private List<ExportItem> exportItems = new ArrayList<ExportItem>();

	public ExportDefineContentsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/migration/export_details.jsp");
		_resultsView.setTitleKey("CREATE_EXPORT");
		_resultsView.setSelectionMode("multiple");
		ManageExportListener listener = new ManageExportListener();
		// Add is always enabled; Remove only while at least one row is selected.
		_resultsView.setCommandInfos(new CommandInfo[] {
				new CommandInfo(ManageExportListener.ADD_EXPORT_OBJECT, "ADD", listener, CommandInfo.MODE_ENABLE_ALWAYS),
				new CommandInfo(ManageExportListener.REMOVE_OBJECT, "REMOVE", listener, CommandInfo.MODE_ENABLE_SELECTION) });
		// Continue uses MODE_MANUAL, so selection does not drive its enabled state the way it
		// drives Remove's.
		setPageCommandInfos(new CommandInfo[] {
				new CommandInfo(ManageExportListener.NAME_EXPORT_JAR, "CONTINUE", listener, CommandInfo.MODE_MANUAL),
				new CommandInfo(ManageExportListener.CREATE_EXPORT_CANCEL, "CANCEL", listener, CommandInfo.MODE_ENABLE_ALWAYS) });
	}

	protected String[] getTableColumnKeys() {
		return COLUMNS;
	}

	public String getPageName() {
		return "pagename.export_define_contents";
	}

	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	/**
	 * Returns null until set() has stored a view under ID in this wrapper.
	 */
	public static ExportDefineContentsView get(SessionWrapper wrapper) {
		return (ExportDefineContentsView) wrapper.getAttribute(ID);
	}

	public List<ExportItem> getExportItems() {
		return exportItems;
	}

	public void setExportItems(List<ExportItem> exportItems) {
		this.exportItems = exportItems;
	}
}
