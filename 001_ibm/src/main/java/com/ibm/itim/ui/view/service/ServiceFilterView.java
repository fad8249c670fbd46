/*
 * Builds the models of the service search page and puts them in the session map. The report ID
 * comes from the constructor, and the two include flags come from their setters. The flags must be
 * set before doFinalSetup, which reads them. doFinalSetup fills the service types list with
 * labels, and fills a label-to-type map with the same labels as keys, so a chosen label leads back
 * to its ServiceType. A fixed search-by list holds the service and business unit options.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The service search page: a name or business unit, a service type (the types list, "All" first),
 * and the results (name, description, type, business unit). For a report, reportID names it.
 */
public class ServiceFilterView extends AbstractFilterPageView {

	private static final String PAGENAME = "pagename.service_filter";
	private static final String URL = "/jsp/service/service_filter.jsp";
	private static final String ID_TYPES_MODEL = "listmodel.service_types";
	private static final String ID_TYPES_MAP = "map.label_to_service_type";

	/**
	 * Set to -1 when the page is built without a report.
	 */
	private final int reportID;
	private boolean includeServiceTypesWithoutAccounts;
	private boolean includeAllAsListElement = true;

	public ServiceFilterView(SessionWrapper wrapper, Locale locale) {
		this(wrapper, locale, -1);
	}

	public ServiceFilterView(SessionWrapper wrapper, Locale locale, int reportID) {
		super(wrapper, locale);
		this.reportID = reportID;
		setUrl(URL);
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "SERVICE_TYPE", "BUSINESS_UNIT" };
	}

	public String getPageName() {
		return PAGENAME;
	}

	public String getCriteriaEntryId() {
		return "textentry.service_info";
	}

	public int getReportID() {
		return reportID;
	}

	public void setIncludeServiceTypesWithoutAccounts(boolean include) {
		includeServiceTypesWithoutAccounts = include;
	}

	public void setIncludeAllAsListElement(boolean include) {
		includeAllAsListElement = include;
	}

	/** Besides the criteria, the service types list and the label-to-type map go to the session. */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		Map<String, ServiceType> types = new LinkedHashMap<String, ServiceType>();
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		// When on, "All" takes index 0, ahead of every type label.
		if (includeAllAsListElement) {
			model.addElement(NLSUtils.getText(_locale, "ALL"));
		}
		// The map is a LinkedHashMap, so its keys follow the same order as the list's type labels.
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession()).getServiceTypes()) {
			ServiceType type = (ServiceType) o;
			// By default, only types with an account profile are offered.
			if (includeServiceTypesWithoutAccounts || type.hasAccountProfile()) {
				String label = type.getName(_locale);
				types.put(label, type);
				model.addElement(label);
			}
		}
		// With "All" left out and no type passing the filter, the list is empty and nothing is
		// selected.
		if (model.getSize() > 0) {
			model.setSelectionInterval(0, 0, null);
		}
		_sessionObjectsMap.put(ID_TYPES_MODEL, model);
		DefaultExtendedListModel searchBy = new DefaultExtendedListModel();
		for (String option : new String[] { "OPTION_SERVICE", "OPTION_BUSINESS_UNIT" }) {
			searchBy.addElement(new DisplayableValue<String>(NLSUtils.getText(_locale, option), option));
		}
		// The search-by list always has these two options, with the service option selected.
		searchBy.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put("listmodel.service_search_by", searchBy);
		_sessionObjectsMap.put(ID_TYPES_MAP, types);
	}
}
