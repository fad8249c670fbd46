package com.ibm.itim.ui.view.migration;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.migration.SubmitExportListener;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * Names an export and its file (fields export_name and import_upload_id); OK starts it, of the
 * chosen contents or, for export all, of everything.
 */
public class NameExportJarView extends AbstractPageView {

	private static final String ID = "view.name_export_jar";

	private final boolean exportAll;

	public NameExportJarView(SessionWrapper wrapper, Locale locale) {
		this(wrapper, locale, false);
	}

	public NameExportJarView(SessionWrapper wrapper, Locale locale, boolean exportAll) {
		super(wrapper, locale);
		this.exportAll = exportAll;
		setSubmitListener(new SubmitExportListener());
		setCancelListener(new SubmitExportListener());
	}

	public boolean isExportAll() {
		return exportAll;
	}

	/** The command of OK and of Cancel: their meaning differs between a chosen-contents export and export all. */
	public String getSubmitCommand() {
		return exportAll ? "OK_submitAllButtonName" : "OK_submitButtonName";
	}

	public String getCancelCommand() {
		return exportAll ? "cancelAllButtonName" : "cancelButtonName";
	}

	public String getUrl() {
		return "/jsp/migration/export_name.jsp";
	}

	public String getPageName() {
		return "pagename.name_export_jar";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
