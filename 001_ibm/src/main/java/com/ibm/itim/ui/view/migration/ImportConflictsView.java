/*
 * Carries the state of an import that found conflicts. The file name, import name and migration
 * process are set through setters and read back by whoever fetches the view with get(). OK and
 * Cancel both go to one ManageImportListener, which tells them apart by command name.
 */
package com.ibm.itim.ui.view.migration;

import com.ibm.itim.ui.api.MigrationProcess;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.migration.ManageImportListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.Locale;

/**
 * The conflicts of an import (objects the directory has already): the chosen ones are replaced by
 * the file's. Kept in the session under view.import_conflicts with the import's process.
 */
public class ImportConflictsView extends AbstractFilterPageView {

	public static final String ID = "view.import_conflicts";

	private static final String[] COLUMNS = { "SELECTABLE", "NAME", "TYPE" };

	private String fileName;

	private String importName;

	private MigrationProcess process;

	public ImportConflictsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/migration/import_conflicts.jsp");
		_resultsView.setSelectionMode("multiple");
		ManageImportListener listener = new ManageImportListener();
		// Both commands are always enabled, so OK can be pressed with no conflict selected.
		setPageCommandInfos(new CommandInfo[] {
				new CommandInfo(ManageImportListener.SUBMIT_CONFLICTS, "OK", listener, CommandInfo.MODE_ENABLE_ALWAYS),
				new CommandInfo(ManageImportListener.CANCEL_CONFLICTS, "CANCEL", listener, CommandInfo.MODE_ENABLE_ALWAYS) });
	}

	protected String[] getTableColumnKeys() {
		return COLUMNS;
	}

	public String getPageName() {
		return "pagename.import_conflicts";
	}

	/**
	 * Reads the HTTP session directly, unlike the wrapper-based get() of the other views. This
	 * class does not override set() to register itself under ID.
	 */
	public static ImportConflictsView get(SessionWrapper wrapper) {
		return (ImportConflictsView) wrapper.getSession().getAttribute(ID);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getImportName() {
		return importName;
	}

	public void setImportName(String importName) {
		this.importName = importName;
	}

	public MigrationProcess getMigrationProcess() {
		return process;
	}

	public void setMigrationProcess(MigrationProcess process) {
		this.process = process;
	}
}
