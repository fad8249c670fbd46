package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The manage services page: the service search with a choice of status ("combobox.search.status.option":
 * all, alive, failed, locked, retrying, unknown) and results that show each service's status and access.
 */
public class ServiceFilterWithStatusView extends ServiceFilterView {

	private static final String[] STATUS_OPTIONS = { "OPTION_SEARCH_ALL", "OPTION_SEARCH_ALIVE_ONLY",
			"OPTION_SEARCH_FAILED_ONLY", "OPTION_SEARCH_LOCKED_ONLY", "OPTION_SEARCH_RETRYING_ONLY",
			"OPTION_SEARCH_UNKNOWN_ONLY" };

	public ServiceFilterWithStatusView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		// the status images (each with its ServiceStatusInfoListener) are kept in the status column's cell
		_resultsView.setImageButtonCells(new com.ibm.itim.ui.renderer.WImageButtonTableCell[] { new com.ibm.itim.ui.renderer.WImageButtonTableCell(null) });
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "STATUS", "NAME", "DESCRIPTION", "SERVICE_TYPE", "BUSINESS_UNIT",
				"ACCESS_NAME", "ACCESS_STATUS", "ACCESS_TYPE" };
	}

	/** Besides the service filter's models, the status choices (all selected) go to the session. */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		for (String option : STATUS_OPTIONS) {
			model.addElement(new DisplayableValue<String>(NLSUtils.getText(_locale, option), option));
		}
		model.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put("listmodel.search.status.option", model);
	}
}
