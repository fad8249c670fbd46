package com.ibm.itim.ui.view.container;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * Search page for business units. The criteria box offers the unit types (all, organization,
 * organizational unit, business partner unit, location, admin domain) unless setType() fixed one.
 */
public class BusinessUnitFilterView extends AbstractFilterPageView {

	public static final String ID = "policy_business_unit";

	private static final String URL = "/jsp/container/businessunit_filter.jsp";

	private static final String PAGENAME = "pagename.businessunit_filter";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "NAME", "PARENT_BUSINESS_UNIT",
			"DESCRIPTION", "TYPE" };

	/** Type codes of the criteria box (null: every type) and their labels. */
	private static final Integer[] TYPES = { null, 1, 2, 3, 4, 5 };
	private static final String[] TYPE_KEYS = { "ALL", "ORGANIZATION", "ORG_UNIT", "BUSINESS_PARTNER_UNIT",
			"LOCATION", "ADMIN_DOMAIN" };

	private Integer type;

	public BusinessUnitFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setTitleKey("RESULTS_BUSINESS_UNIT_FILTER");
		_resultsView.addColumnPreferredWidth(0, 100);
		_resultsView.setSortColumnIndex(1);
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	/** Searches for one type only; the type box is then not shown. */
	public void setType(int type) {
		this.type = Integer.valueOf(type);
	}

	public Integer getType() {
		return type;
	}

	public boolean showTypeField() {
		return type == null;
	}

	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		if (showTypeField()) {
			DisplayableValue[] values = new DisplayableValue[TYPES.length];
			for (int i = 0; i < TYPES.length; i++)
				values[i] = new DisplayableValue(NLSUtils.getText(_locale, TYPE_KEYS[i]), TYPES[i]);
			DefaultExtendedListModel criteria = new DefaultExtendedListModel(values);
			criteria.setSelectionInterval(0, 0, null);
			setCriteriaListModel(criteria);
		}
	}

	public String getUrl() {
		String url = super.getUrl();
		return url != null ? url : URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static BusinessUnitFilterView get(SessionWrapper wrapper) {
		return (BusinessUnitFilterView) wrapper.getAttribute(ID);
	}
}
