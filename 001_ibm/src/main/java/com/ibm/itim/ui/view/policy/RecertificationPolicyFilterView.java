package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.Locale;
import java.util.Map;

/**
 * The search of recertification policies (by name or business unit) and the results the policy
 * commands work on; its session name is "recertification.polices.filter.view".
 */
public class RecertificationPolicyFilterView extends AbstractFilterPageView {

	private static final String ID = "recertification.polices.filter.view";

	private final String[] columnKeys;

	public RecertificationPolicyFilterView(SessionWrapper wrapper, Locale locale) {
		this(wrapper, locale, new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "BUSINESS_UNIT", "ENABLED", "SCHEDULE",
				"TARGET" });
	}

	/** The results show the columns of the keys. */
	public RecertificationPolicyFilterView(SessionWrapper wrapper, Locale locale, String[] columnKeys) {
		super(wrapper, locale, false);
		this.columnKeys = columnKeys;
		_resultsView.setTableModel(_resultsView.createTableModel(columnKeys));
		setUrl("/jsp/policy/recertification_policy_filter.jsp");
	}

	protected String[] getTableColumnKeys() {
		return columnKeys;
	}

	public String getPageName() {
		return "pagename.recertification_policy_filter";
	}

	/** Listeners of the page's commands, by their listener ids: the messages they add show on this page. */
	public void setAdditionalMessageProducers(Map producers) {
		_sessionObjectsMap.putAll(producers);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
