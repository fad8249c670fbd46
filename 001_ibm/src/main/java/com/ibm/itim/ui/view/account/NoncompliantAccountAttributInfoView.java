/*
 * Holds the data of a page that compares a noncompliant account's attributes with the values its
 * provisioning policies grant. The constructor builds the title as an arrowed path of group, task
 * and this page's title. It puts an empty three-column table model in the session objects map
 * under getTableModelId() for a caller to fill, and registers the view itself under ID.
 * Instructions and backUrl are plain fields set by the caller and read by the page.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Locale;

/**
 * The attributes of a noncompliant account that differ from what the provisioning policies grant:
 * a table of (attribute, current value, value the policies grant), and the page to go back to.
 */
public class NoncompliantAccountAttributInfoView extends AbstractPageView {

	public static final String ID = "noncompliance_account_attribute_info";

	private String instructions;
	private String backUrl;

	public NoncompliantAccountAttributInfoView(SessionWrapper wrapper, Locale locale, String titleGroupKey,
			String titleTaskKey) {
		super(wrapper, locale);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, titleGroupKey),
				NLSUtils.getTitle(locale, titleTaskKey), NLSUtils.getTitle(locale, "NONCOMPLIANT_ACCOUNT_INFO")));
		Object[] columns = { NLSUtils.getText(locale, "ATTRIBUTE"), NLSUtils.getText(locale, "CURRENT_VALUE"),
				NLSUtils.getText(locale, "SUGGESTED_VALUE") };
		// Zero rows to begin with; the headers are the three localized texts above, in that order.
		_sessionObjectsMap.put(getTableModelId(), new ItimExtendedTableModel(columns, 0));
		_sessionObjectsMap.put(ID, this);
	}

	/**
	 * The same key the constructor stores the table model under.
	 */
	public String getTableModelId() {
		return "tablemodel.noncompliant_account_attributes";
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public String getUrl() {
		return "/jsp/account/noncompliant_account_attributes.jsp";
	}

	public String getPageName() {
		return "page.noncompliant_account_attributes";
	}
}
