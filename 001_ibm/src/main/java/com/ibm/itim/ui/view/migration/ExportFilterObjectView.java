package com.ibm.itim.ui.view.migration;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.migration.ManageExportListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;

/**
 * Add objects to an export: a search for objects of an exportable kind (the type list's values index
 * the export manager's categories), whose chosen results are appended to the export.
 */
public class ExportFilterObjectView extends AbstractFilterPageView {

	private static final String ID = "view.export_filter_object";

	private static final String[] COLUMNS = { "SELECTABLE", "NAME", "DESCRIPTION", "PARENT" };

	public ExportFilterObjectView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
		super(wrapper, locale);
		setUrl("/jsp/migration/export_add_object.jsp");
		_resultsView.setSelectionMode("multiple");
		List categories = AbstractITIMManagerFactory.getFactory().getMigrationExportManager(wrapper.getSession())
				.getExportableCategories();
		DefaultExtendedListModel types = new DefaultExtendedListModel();
		for (int i = 0; i < categories.size(); i++) {
			// the type list shows the category, its value (what the find listener reads) is the category's index
			types.addElement(new com.ibm.psw.wcl.core.form.Option(String.valueOf(i), ((String[]) categories.get(i))[0]));
		}
		setCriteriaListModel(types);
		ManageExportListener listener = new ManageExportListener();
		setPageCommandInfos(new CommandInfo[] {
				new CommandInfo(ManageExportListener.APPEND_EXPORT_OBJECT, "OK", listener, CommandInfo.MODE_ENABLE_SELECTION),
				new CommandInfo(ManageExportListener.APPEND_EXPORT_OBJECT_CANCEL, "CANCEL", listener, CommandInfo.MODE_ENABLE_ALWAYS) });
	}

	protected String[] getTableColumnKeys() {
		return COLUMNS;
	}

	public String getPageName() {
		return "pagename.export_filter_object";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static ExportFilterObjectView get(SessionWrapper wrapper) {
		return (ExportFilterObjectView) wrapper.getAttribute(ID);
	}
}
