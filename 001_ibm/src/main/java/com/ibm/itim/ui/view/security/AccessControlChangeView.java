/*
 * Opens a stored access control item for change: the business unit comes from the manage view, the
 * base class fills the permission, operation and membership models from the item, and a notebook
 * listener handles submit.
 */
package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.security.AccessControlNotebookListener;

import java.util.Locale;

/** Change variant of the access control pages: a notebook on a stored item of the managed business unit. */
public class AccessControlChangeView extends AbstractAccessControlView {

	private static final String URL = "/jsp/security/aci_notebook.jsp";
	private static final String PAGE_NAME = "page.aci.change";

	public AccessControlChangeView(SessionWrapper wrapper, Locale l, AccessControl accessControl,
			ManageAccessControlsView manageView) throws ITIMUIException {
		super(wrapper, l);
		setBusinessUnit(manageView.getBusinessUnit());
		// Searches the attribute names of the item's object class to build the models; if that
		// search fails, the constructor throws before any submit listener is set.
		setAccessControl(accessControl);
		setSubmitListener(new AccessControlNotebookListener(this));
	}

	public String getSuccessMessageBoxId() {
		return "messagebox.success";
	}

	public String getTaskKey() {
		return "CHANGE_ACCESS_CONTROL";
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public String getUrl() {
		return URL;
	}
}
