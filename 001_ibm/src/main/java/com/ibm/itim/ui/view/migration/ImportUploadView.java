package com.ibm.itim.ui.view.migration;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

/**
 * Upload an import file: its name (import_name) and file (import_upload_id); Submit and Cancel go
 * to the Manage Imports listener.
 */
public class ImportUploadView extends AbstractPageView {

	public ImportUploadView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		ICommandListener listener = (ICommandListener) wrapper.getAttribute("id_import_listener");
		setSubmitListener(listener);
		setCancelListener(listener);
	}

	public String getUrl() {
		return "/jsp/migration/import_upload.jsp";
	}

	public String getPageName() {
		return "pagename.import_upload";
	}
}
