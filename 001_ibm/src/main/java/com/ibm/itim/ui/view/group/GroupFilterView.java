package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * Search page for groups: the console's groups (of the console's own service) by name or by
 * business unit; ServiceGroupFilterView searches the groups of another service.
 */
public class GroupFilterView extends AbstractFilterPageView {

	public static final String ID = "view.group_filter";

	private static final String URL = "/jsp/group/group_filter.jsp";

	private static final String PAGENAME = "pagename.group_filter";

	protected static final String[] TABLE_COLUMN_KEYS_GROUP_FILTER = { "SELECTABLE", "GROUP_NAME", "DESCRIPTION",
			"VIEW", "BUSINESS_UNIT" };

	/** Whether the groups are the console's own (no service chosen, or the console's service). */
	protected boolean isITIMService = true;

	/** The service whose groups are searched; null for the console's own. */
	protected Service selectedService;

	/** Whether groups may be created and deleted on the service (ServiceGroupFilterView). */
	protected boolean isGroupManageableService = true;

	/** The "search by" choices. */
	protected DefaultExtendedListModel listModel;

	public GroupFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setTitleKey("RESULTS_GROUP_FILTER");
		setDefaultColumnWidths();
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS_GROUP_FILTER;
	}

	protected void setDefaultColumnWidths() {
		_resultsView.addColumnPreferredWidth(0, 100);
		_resultsView.addColumnPreferredWidth(2, 200);
		_resultsView.addColumnPreferredWidth(3, 150);
		_resultsView.addColumnPreferredWidth(4, 150);
	}

	public void setSelectedService(Service service) {
		selectedService = service;
		isITIMService = service == null || service.isEnrole();
	}

	public Service getSelectedService() {
		return selectedService;
	}

	public String getSelectedServiceName() {
		return selectedService == null ? "" : selectedService.getName();
	}

	public boolean isITIMServiceGroup() {
		return isITIMService;
	}

	/** The group types to search (ServiceGroupFilterView); the console's groups have none. */
	public DefaultExtendedListModel getGroupTypeListModel() {
		return null;
	}

	public ItimExtendedTableModel getResultsTableModel() {
		return _resultsView.getTableModel();
	}

	/** Search by group information or by business unit, the first chosen. */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		if (getCriteriaListModel() == null) {
			listModel = new DefaultExtendedListModel(new DisplayableValue[] {
					new DisplayableValue<String>(NLSUtils.getText(_locale, "GROUP_INFO"), "GROUP_INFO"),
					new DisplayableValue<String>(NLSUtils.getText(_locale, "BUSINESS_UNIT"), "BUSINESS_UNIT") });
			listModel.setSelectionInterval(0, 0, null);
			setCriteriaListModel(listModel);
		}
	}

	public String getUrl() {
		String url = super.getUrl();
		return url != null ? url : URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	/** The search text's entry, which GroupFilterFindListener reads. */
	public String getCriteriaEntryId() {
		return "group.filter.textentry";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
