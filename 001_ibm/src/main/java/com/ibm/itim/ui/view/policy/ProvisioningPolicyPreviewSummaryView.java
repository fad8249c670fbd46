/*
 * Builds the summary page of a provisioning policy preview. The constructor creates the action
 * listener for this view, then three two-column tables with fixed rows. Each row is one result
 * category, labelled from the preview, with a count of "0" and the category number as the row
 * object. The status and evaluated-count texts are read from the preview on every call instead of
 * being cached. All element ids share one prefix. set stores the view under ID, and clearPage
 * removes the page stored under getPageName.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ProvisioningPolicyPreview;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.policy.ProvisioningPolicyPreviewSummaryActionListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;

import java.util.Locale;

/**
 * The summary page of a provisioning policy preview: its status, the accounts evaluated, the new
 * and error accounts, and tables of the disallowed, non-compliant and compliant accounts by
 * category (each row's object is its category); the summary listener refreshes them.
 */
public class ProvisioningPolicyPreviewSummaryView {

	public static final String ID = "policy_provisioning_policy_preview_summary";
	public static final String URL = "/jsp/policy/provisioning_policy_preview_summary.jsp";
	private static final String PREFIX = "id_provisioning_policy_preview_";

	private final SessionWrapper wrapper;
	private final Locale locale;
	private final ProvisioningPolicyPreview preview;
	private final ProvisioningPolicyPreviewSummaryActionListener listener;
	private final ItimExtendedTableModel disallowed = new ItimExtendedTableModel();
	private final ItimExtendedTableModel nonCompliant = new ItimExtendedTableModel();
	private final ItimExtendedTableModel compliant = new ItimExtendedTableModel();
	private boolean stopEnabled = true;

	public ProvisioningPolicyPreviewSummaryView(SessionWrapper wrapper, Locale locale, ProvisioningPolicyPreview preview)
			throws ITIMUIException {
		this.wrapper = wrapper;
		this.locale = locale;
		this.preview = preview;
		// Created once per view; getListener always returns this same instance.
		listener = new ProvisioningPolicyPreviewSummaryActionListener(this);
		// All three tables get the same two headers, the action and the account count, before any
		// rows are added.
		for (ItimExtendedTableModel model : new ItimExtendedTableModel[] { disallowed, nonCompliant, compliant }) {
			model.addColumn(JspUtils.getText(locale, "PREVIEW_ACTION"));
			model.addColumn(JspUtils.getText(locale, "PREVIEW_ACCOUNTS"));
		}
		// Categories 1, 2, 12, 3 and 4 pair by position with the suspend, delete, orphan, mark and
		// alert labels. The suspend, mark and alert labels appear again in the non-compliant table
		// as 5, 7 and 8, so the row object, not the label, tells the rows apart.
		fill(disallowed, new int[] { 1, 2, 12, 3, 4 }, new String[] { preview.getSuspendResultLabel(locale),
				preview.getDisallowedDeleteResultLabel(locale), preview.getDisallowedOrphanResultLabel(locale),
				preview.getMarkResultLabel(locale), preview.getAlertResultLabel(locale) });
		fill(nonCompliant, new int[] { 5, 6, 7, 8 }, new String[] { preview.getSuspendResultLabel(locale),
				preview.getNonCompliantRevokeResultLabel(locale), preview.getMarkResultLabel(locale),
				preview.getAlertResultLabel(locale) });
		fill(compliant, new int[] { 9, 10 }, new String[] { preview.getCompliantChangeResultLabel(locale),
				preview.getCompliantClearResultLabel(locale) });
	}

	/**
	 * The loop runs over categories.length, so labels must be at least as long; a shorter array
	 * throws ArrayIndexOutOfBoundsException, and extra labels are ignored.
	 */
	private static void fill(ItimExtendedTableModel model, int[] categories, String[] labels) {
		for (int i = 0; i < categories.length; i++) {
			// The label serves as both the display text and the value of the DisplayableValue, and
			// the count starts as the string "0". The boxed category becomes the row object, for
			// example Integer 12 for the disallowed orphan row.
			model.addRow(new Object[] { new DisplayableValue<String>(labels[i], labels[i], false), "0" },
					Integer.valueOf(categories[i]));
		}
	}

	public ProvisioningPolicyPreview getProvisioningPolicyPreview() { return preview; }
	public ProvisioningPolicyPreviewSummaryActionListener getListener() { return listener; }
	public ItimExtendedTableModel getDisallowedTableModel() { return disallowed; }
	public ItimExtendedTableModel getNonCompliantTableModel() { return nonCompliant; }
	public ItimExtendedTableModel getCompliantTableModel() { return compliant; }
	public Locale getLocale() { return locale; }

	public String getTitle() {
		return JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "MANAGE_PROVISIONING_POLICY"),
				JspUtils.getTitle(locale, "PROVISIONING_POLICY_PREVIEW_SUMMARY"));
	}

	public String getPolicyNameText() {
		// The preview must have a policy, since getPolicyName is called on it directly.
		return JspUtils.getText(locale, "PREVIEW_POLICY", preview.getPolicy().getPolicyName());
	}

	public String getPreviewStatusText() {
		int status = preview.getPreviewCurrentStatus();
		// Status 4 maps to complete, 5 to interrupted, 6 to aborted and 3 to analyzing; any other
		// value, such as 0 or 7, falls through to starting.
		String key = status == 4 ? "PREVIEW_STATUS_COMPLETE" : status == 5 ? "PREVIEW_STATUS_INTERRUPTED"
				: status == 6 ? "PREVIEW_STATUS_ABORTED" : status == 3 ? "PREVIEW_STATUS_ANALYZING" : "PREVIEW_STATUS_STARTING";
		return JspUtils.getText(locale, key);
	}

	public String getAccountEvaluatedCountText() {
		return JspUtils.getText(locale, "PREVIEW_ACCOUNTS_EVALUATED", String.valueOf(preview.getAccountsEvaluatedCount()));
	}

	/**
	 * Starts as true; only setStopButtonEnable changes it.
	 */
	public boolean isStopButtonEnable() { return stopEnabled; }
	public void setStopButtonEnable(boolean enabled) { stopEnabled = enabled; }

	/**
	 * Every id below is PREFIX plus a suffix, for example
	 * "id_provisioning_policy_preview_status_text"; the three twistie ids end in an underscore.
	 */
	public String getPreviewStatusTextId() { return PREFIX + "status_text"; }
	public String getPreviewAcctEvalTextId() { return PREFIX + "acct_eval_text"; }
	public String getErrorAcctHyperlinkId() { return PREFIX + "error_acct_hyperlink"; }
	public String getProvisionHyperlinkId() { return PREFIX + "hyperlink"; }
	public String getDisallowedTwistieId() { return PREFIX + "disallowed_"; }
	public String getNonCompliantTwistieId() { return PREFIX + "not_compliant_"; }
	public String getCompliantTwistieId() { return PREFIX + "compliant_"; }
	public String getStopButtonId() { return PREFIX + "stop_button"; }
	public String getRefreshButtonId() { return PREFIX + "refresh_button"; }
	public String getCloseButtonId() { return PREFIX + "close_button"; }
	public String getStopRefreshHiddenFieldId() { return PREFIX + "stop_refresh"; }
	public String getMessageBoxId() { return PREFIX + "msg_box"; }

	public String getPageName() { return ID + "_page"; }
	public String getUrl() { return URL; }

	public AWPage getThisViewAWPage() {
		// Returns null when no page is stored under getPageName, and throws ClassCastException if
		// something other than an AWPage is stored there.
		return (AWPage) wrapper.getAttribute(getPageName());
	}

	public void clearPage() {
		wrapper.removeAttribute(getPageName());
	}

	public void set() {
		wrapper.setAttribute(ID, this);
	}
}
