/*
 * Supplies the service-specific parts of a base search control so a custom form or a report can
 * pick a service: message keys, table columns and rows, the search call, and how a chosen service
 * becomes a name/DN value. setupSelectFilter builds a ServiceFilterView in one of two flows.
 * Report widgets get a report-scoped view whose service types can be narrowed by the select box
 * placed just before this widget. Form widgets get a view scoped to the session business unit,
 * with hyperlink cells wired in. doAfterSearch later hands the result list to the cell-0 details
 * listener, so it relies on the view that setupSelectFilter created.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.adhocreport.util.UserInputUtil;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DetailedService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomDataEntry;
import com.ibm.itim.ui.customizer.widgets.CustomSelectBox;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.service.NonHRFeedServiceFilterFindListener;
import com.ibm.itim.ui.listener.service.ServiceContainerInfoListener;
import com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.tasklauncher.service.ServiceLaunchUtils;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Listens on events that occurred on ServiceSearchControl Event
 */
public class ServiceSearchControlListener extends BaseSearchControlListener {

	static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static Logger log = Logger.getLogger(ServiceSearchControlListener.class.getPackage().getName());

	/**
	 * Order matches the cells built in getTableRow: selection flag, name, description, service
	 * type name and business unit name.
	 */
	private static final String[] TABLE_COLUMN_KEYS_FILTER = new String[] { "SELECTABLE", "SERVICE_NAME", "DESCRIPTION", "SERVICE_TYPE_COLUMN_HDR", "BUSINESS_UNIT_COLUMN_HDR" };

	/**
	 * Set only by the first two constructors; with a text entry present, it makes
	 * getFilterByServiceType look for the widget just before this one.
	 */
	private boolean hasPairedServiceTypeList = false;
	/**
	 * Picks between the report flow and the custom-form flow in setupSelectFilter, and picks the
	 * instruction keys.
	 */
	private boolean isReportWidget = false;

	/**
	 * Stays -1 unless the seven-argument constructor gets a non-null ID; it is passed to the
	 * report-mode view and to the service type list.
	 */
	private int reportID = -1;

	/**
	 * Read only in the report flow, where false swaps in NonHRFeedServiceFilterFindListener and is
	 * also passed to the service type list build.
	 */
	private boolean allowHRFeedServices = true;

	/**
	 * The selected service profile name
	 */
	protected String profile;
	private static final String HELP_KEY = "customServiceSearch";
	private static final String DEFAULT_ATTRIBUTE_VALUE = "erservicename";

	/**
	 * reportID keeps its default of -1 here.
	 */
	public ServiceSearchControlListener(String profile, WTextEntry textEntry, String url, DisplayableValue dv, boolean hasServiceTypeList, boolean isReportWidget) {
		super(textEntry, url, dv);
		this.hasPairedServiceTypeList = hasServiceTypeList;
		this.isReportWidget = isReportWidget;
		this.profile = profile;
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	public ServiceSearchControlListener(String profile, WTextEntry textEntry, String url, DisplayableValue dv, boolean hasServiceTypeList,
		boolean isReportWidget, String reportID) {
		super(textEntry, url, dv);
		this.hasPairedServiceTypeList = hasServiceTypeList;
		this.isReportWidget = isReportWidget;
		this.profile = profile;
		// A null ID leaves -1; a non-numeric string makes parseInt throw NumberFormatException out
		// of the constructor.
		if (reportID != null) {
			this.reportID = Integer.parseInt(reportID);
		}
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	/**
	 * Select-box form: the paired-list and report flags keep their false defaults, so
	 * setupSelectFilter takes the custom-form flow.
	 */
	public ServiceSearchControlListener(String profile, WSelectionBox selectBox, String url) {
		super(selectBox, url);
		attr = DEFAULT_ATTRIBUTE_VALUE;
		this.profile = profile;
	}

	/**
	 * Key for description of the service filter view page
	 */
	protected String getInstructionKey() {
		return !isReportWidget ? "CUSTOM_FORM_SELECT_SERVICES_DESC" : "REPORTS_SEARCH_SERVICES_PAGE"; //$NON-NLS-1$
	}

	/**
	 * Key for description of the service filter result view page
	 */
	protected String getResultsInstructionKey() {
		return !isReportWidget ? "CUSTOM_FORM_SELECT_SERVICES_RESULTS" : "REPORTS_SEARCH_SERVICES_RESULTS"; //$NON-NLS-1$
	}

	protected String getResultsTitleKey() {
		return "RESULTS_SERVICE_FILTER";
	}

	/**
	 * Key for title of the service filter view's page
	 */
	protected String getTitleKey() {
		return "CUSTOM_FORM_SELECT_SERVICES";
	}

	/**
	 * @see BaseSearchControlListener#processEntity(java.lang.Object)
	 */
	protected DisplayableValue processEntity(Object entity) {
		// The entity must also be a DetailedService or the second cast throws ClassCastException;
		// the display text is the service name and the stored value is its DN string.
		Service serv = (Service) entity;
		return new DisplayableValue(serv.getName(), ((DetailedService) serv).getDNString());
	}

	/**
	 * @see BaseSearchControlListener#getColumnPreferredWidths()
	 */
	public int[] getColumnPreferredWidths() {
		return new int[] { 100, 100, 150, 200, 100, 100 };
	}

	/**
	 * @see BaseSearchControlListener#getTableColumnKeys()
	 */
	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS_FILTER;
	}

	/**
	 * @see BaseSearchControlListener#getHelpKey()
	 */
	public String getHelpKey() {
		return HELP_KEY;
	}

	/**
	 * @see BaseSearchControlListener#getTableRow(java.lang.Object, java.util.Locale)
	 */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		Service service = (Service) data;
		// The name cell is a DisplayableValue that uses the service name as both its display text
		// and its value.
		return new Object[] { Boolean.TRUE,
			new DisplayableValue(service.getName(), service.getName(), true),
			service.getDescription(),
			service.getServiceTypeName(locale),
			service.getBusinessUnit().getName() };
	}

	public List performSearch(Object[] paramList) throws ITIMUIException {
		ServiceSearch srchbean = modelFactory.getServiceSearch(sessionWrapper.getSession());
		// The three filter parameters must be Strings and are passed in order; the fourth argument
		// is null.
		return srchbean.getServicesByFilterParameters((String) paramList[0], (String) paramList[1], (String) paramList[2], null);
	}

	/**
	 * Get the default attribute used when SearchControl was instantiated
	 */
	public String getDefaultAttr() {
		return this.attr;
	}

	/**
	 * Returns the value chosen in the paired service-type select box, or null when there is no
	 * text entry, no paired list, no matching enabled select box, or the ANY entry is selected.
	 */
	private String getFilterByServiceType(CommandEvent ce) {
		String filterByServiceType = null;
		if (this.textEntry != null && hasPairedServiceTypeList) {
			AWPage sourcePage = AWInputComponent.findAWPage((WComponent) ce.getSource());
			WComponent customFormLayout = sourcePage.findComponentById("CUSTOM_FORM_LAYOUT0");
			// the paired service type list is the widget just before this one
			int index = new Integer(textEntry.getName().replaceAll("^.*?(\\d+)$", "$1")).intValue();
			String widgetSearchControlIndex = "data.UserInput" + (index - 1);
			List customWidgets = WidgetFactory.getCustomWidgets((WContainer) customFormLayout);
			// The loop never breaks, so if several widgets match, the last one's value is kept.
			for (int i = 0; i < customWidgets.size(); i++) {
				CustomWidget widget = (CustomWidget) customWidgets.get(i);
				// Disabled widgets and data-entry widgets are skipped, even if their name matches.
				if (widget.isEnabled() && !(widget instanceof CustomDataEntry)) {
					String name = widget.getName();
					if (name.equals(widgetSearchControlIndex)) {
						if (widget instanceof CustomSelectBox) {
							CustomSelectBox serviceSearchControl = (CustomSelectBox) widget;
							DisplayableValue dv = (DisplayableValue) serviceSearchControl.getComboBox().getSelectedObject();
							if (log.isLoggable(Level.FINEST)) {
								log.finest(widgetSearchControlIndex + ", selected drop down list value: " + dv.getValue()); //$NON-NLS-1$
							}
							filterByServiceType = dv.getValue().toString();
							// The ANY choice means no service-type filter, so null is returned.
							if (UserInputUtil.ANY.equals(filterByServiceType)) {
								filterByServiceType = null;
							}
						}
					}
				}
			}
		}
		return filterByServiceType;

	}

	/* (non-Javadoc)
	 * @see BaseSearchControlListener#setupSelectFilter(com.ibm.psw.wcl.core.CommandEvent)
	 */
	protected void setupSelectFilter(CommandEvent ce) {
		HttpServletRequest req = (HttpServletRequest) ce.getTriggerContext().getRequest();

		String title1 = PSUtils.getTaskTitle(req);
		String title2 = JspUtils.getTitle(req, this.getTitleKey());
		String title = JspUtils.getArrowed(req, title1, title2);

		// Report flow: the service type filter is read from the form first, then handed to the
		// service type list build below.
		if (isReportWidget) {
			String filterByServiceType = getFilterByServiceType(ce);
			AbstractFilterFindListener findListener = allowHRFeedServices ? new ServiceFilterFindListener() : new NonHRFeedServiceFilterFindListener();

			view = new ServiceFilterView(this.sessionWrapper, this.locale, reportID);
			// filterUrl is refreshed from the newly built view each time the filter is set up, in
			// both flows.
			this.filterUrl = this.view.getUrl();

			try {
				// An ITIMUIException from either call forwards to the error page; if the first
				// call throws, the service type list is not built.
				FilterUtils.setupSelectFilter(view, title, this.getInstructionKey(), this.getResultsInstructionKey(), this.selectBox != null, findListener, this, this);
				ServiceLaunchUtils.createServiceTypesListModelAndMap(sessionWrapper, locale, true, allowHRFeedServices, filterByServiceType, reportID);
			} catch (ITIMUIException uie) {
				this.forwardToErrorPage(ce, uie);
			}
		} else {
			// Custom-form flow: the view carries this control's attribute, operator, value and
			// class as its search parameters, and the results view gets the cells from
			// getHyperlinkCells.
			view = new ServiceFilterView(this.sessionWrapper, this.locale);
			view.setHelpKey(this.getHelpKey());
			view.setSearchParameters(this.attr, this.operator, this.value, this.searchClass);
			this.filterUrl = view.getUrl();

			view.getResultsView().setHyperlinkCells(this.getHyperlinkCells(title));

			// With orgSubTreeSearch set and a business unit in the session, the find listener is
			// scoped to that unit's parent organization; otherwise it gets the unit itself, which
			// may be null.
			BusinessUnit bu = (BusinessUnit) (sessionWrapper.getAttribute("business.unit"));
			try {
				if (null != bu && orgSubTreeSearch) {
					BusinessUnit parentOrganization = bu.getParentOrganization();
					FilterUtils.setupSelectFilter(view, title, this.getInstructionKey(), this.getResultsInstructionKey(), this.selectBox != null,
						new ServiceFilterFindListener((ServiceFilterView) view, profile, parentOrganization), this, this);
				} else {
					FilterUtils.setupSelectFilter(view, title, this.getInstructionKey(), this.getResultsInstructionKey(), this.selectBox != null,
						new ServiceFilterFindListener((ServiceFilterView) view, profile, bu), this, this);

				}

				// The service type list is built only when a non-empty profile was given.
				if (null != profile && !"".equals(profile)) {
					ServiceLaunchUtils.createServiceTypesListModelAndMap(sessionWrapper, locale, false, true, profile, false);
				}
				view.getResultsView().setTitleKey(this.getResultsTitleKey());
			} catch (ITIMUIException uie) {
				this.forwardToErrorPage(ce, uie);
			}

		}
	}

	/**
	 * Must be called before setupSelectFilter, which is where the flag is read.
	 */
	public void setAllowHRFeedServices(boolean allowHRFeedServices) {
		this.allowHRFeedServices = allowHRFeedServices;
	}

	/**
	 * After performing search, retrieve the list of details contained within services.
	 * These details will be provided to the other listeners aggregated behind the scenes
	 * with the table row event listener.
	 * @param resultList results of the search operation
	 */

	public void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
		// At this point we set the retrieved results page services so that the details listener and
		// table row events that follow can refer to them.
		HyperlinkTableCell[] linkCells = view.getResultsView().getHyperlinkCells();
		// Cell 0 holds the ServiceDetailsLinkListener from getHyperlinkCells; the null check
		// covers a results view that never had cells set.
		if (linkCells != null) {
			((ServiceDetailsLinkListener) (linkCells[0].getListener())).setServiceList(resultList);
		}
	}

	/*
	 * Hyperlink Cell 0 is configured with details listener work in tandem with the table row event Hyperlink Cell 3 is configured with container info link
	 */

	public HyperlinkTableCell[] getHyperlinkCells(String title) {
		// The details listener is built with no custom form.
		ServiceDetailsLinkListener detailsListener = new ServiceDetailsLinkListener(null/* custForm */, title, getUrl());
		// Only slots 0 and 3 are filled; slots 1 and 2 stay null.
		HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4];
		linkCells[0] = new HyperlinkTableCell(detailsListener);
		// Reads the results view's table model, so view must already exist when this runs, as it
		// does in setupSelectFilter.
		linkCells[3] = new HyperlinkTableCell(new ServiceContainerInfoListener(view.getResultsView().getTableModel(), getUrl()));

		return linkCells;
	}
}
