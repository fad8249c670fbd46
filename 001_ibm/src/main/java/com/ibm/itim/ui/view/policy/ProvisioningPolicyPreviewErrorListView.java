/*
 * Holds a table of the accounts a provisioning policy preview failed on, together with the preview
 * the page needs. The constructor builds the table once from the error collection. Unlike the page
 * views, this class extends nothing and keeps its own wrapper and locale. set stores it in the
 * wrapper under ID, and clearPage removes the page stored under getPageName.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ProvisioningPolicyPreview;
import com.ibm.itim.ui.api.ProvisioningPolicyPreviewError;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Collection;
import java.util.Locale;

/** The accounts a provisioning policy preview could not analyse, in a table; Close goes back to the summary. */
public class ProvisioningPolicyPreviewErrorListView {

	public static final String ID = "policy_provisioning_policy_preview_error_list";
	public static final String URL = "/jsp/policy/provisioning_policy_preview_error_list.jsp";

	private final SessionWrapper wrapper;
	private final Locale locale;
	private final ItimExtendedTableModel errorTableModel = new ItimExtendedTableModel();
	private ProvisioningPolicyPreview preview;

	public ProvisioningPolicyPreviewErrorListView(SessionWrapper wrapper, Locale locale,
			Collection<ProvisioningPolicyPreviewError> errors) {
		this.wrapper = wrapper;
		this.locale = locale;
		errorTableModel.addColumn(JspUtils.getText(locale, "USER_ID"));
		errorTableModel.addColumn(JspUtils.getText(locale, "SERVICE_NAME"));
		errorTableModel.addColumn(JspUtils.getText(locale, "OWNER"));
		// Adds one row per error, in the collection's iteration order, with the error itself as
		// the row object; an empty collection leaves headers and no rows.
		for (ProvisioningPolicyPreviewError error : errors) {
			errorTableModel.addRow(new Object[] { error.getAccountUID(), error.getServiceName(), error.getOwnerName() }, error);
		}
	}

	public void setProvisioningPolicyPreview(ProvisioningPolicyPreview preview) {
		this.preview = preview;
	}

	public ProvisioningPolicyPreview getProvisioningPolicyPreview() { return preview; }
	public ItimExtendedTableModel getErrorTableModel() { return errorTableModel; }

	public String getTitle() {
		// Uses the same preview summary title key as the summary view, so both pages show the same
		// heading.
		return JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "MANAGE_PROVISIONING_POLICY"),
				JspUtils.getTitle(locale, "PROVISIONING_POLICY_PREVIEW_SUMMARY"));
	}

	/**
	 * Gives "policy_provisioning_policy_preview_error_list_page", which is the wrapper key that
	 * clearPage removes.
	 */
	public String getPageName() { return ID + "_page"; }

	public void clearPage() {
		wrapper.removeAttribute(getPageName());
	}

	public void set() {
		wrapper.setAttribute(ID, this);
	}
}
