package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.UISecurity;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.api.ViewManager;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.group.GroupContainerInfoListener;
import com.ibm.itim.ui.listener.group.GroupDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITitleResources;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Search control listener for selecting groups.
 */
public class GroupSearchControlListener extends BaseSearchControlListener {
	static final String copyright = "IBM Confidential - "
			+ "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
			+ "The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the "
			+ "U.S. Copyright Office.";

	/**
	 * Logged to only when a group's view name cannot be resolved and the persona number is shown
	 * instead.
	 */
	private static Logger logger = Logger
			.getLogger(GroupSearchControlListener.class.getPackage().getName());

	/** Keys for the table column headings */
	private static final String[] TABLE_COLUMN_KEYS_FILTER = { "SELECTABLE", "GROUP_NAME", "GROUP_DESC", "GROUP_VIEW",
			"BUSINESS_UNIT" };
	/** help file id */
	private static final String HELP_KEY = "customGroupSearch";

	/**
	 * Assigned to the inherited attr field by both constructors and returned by getDefaultAttr.
	 */
	private static final String DEFAULT_ATTRIBUTE_VALUE = "errolename";

	/** business unit name */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

	/**
	 * Constructor - invoked by search filter control listeners
	 *
	 * @param textEntry
	 *        The field that displays the selected group
	 * @param viewUrl
	 *        the URL to use to return to this view
	 * @param defaultSelection
	 *        The current selection of the host widget for the search
	 */
	public GroupSearchControlListener(WTextEntry textEntry, String viewUrl,
			DisplayableValue defaultSelection) {

		super(textEntry, viewUrl, defaultSelection);
		// Set after super() so this value replaces whatever the base constructor left in attr.
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	/**
	 * Constructor - invoked by search filter control listeners
	 *
	 * @param selectBox
	 *        The field that displays the selected group
	 * @param viewUrl
	 *        the URL to use to return to this view
	 */
	public GroupSearchControlListener(WSelectionBox selectBox,
			String viewUrl) {
		super(selectBox, viewUrl);
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	/**
	 * @see BaseSearchControlListener#getInstructionKey()
	 */
	@Override
	protected String getInstructionKey() {
		return ("CUSTOM_FORM_SELECT_GROUPS_DESC");
	}

	@Override
	protected String getResultsInstructionKey() {
		return ("CUSTOM_FORM_SELECT_GROUPS_RESULTS");
	}

	@Override
	protected String getResultsTitleKey() {
		return ("RESULTS_GROUP_FILTER");
	}

	@Override
	protected String getTitleKey() {
		return "CUSTOM_FORM_SELECT_GROUPS";
	}

	@Override
	protected DisplayableValue processEntity(Object entity) {
		// The entity must be a Group, or the cast throws ClassCastException. The group name is
		// what is shown and the role ID is the stored value.
		Group group = (Group)entity;
		DisplayableValue dv = new DisplayableValue(group.getName(),
				group.getRoleID());
		return dv;
	}

	@Override
	public String getDefaultAttr() {
		return attr;
	}
	/**
	 * gets The width of each column table.
	 *
	 * @return - array of width for each column.
	 */
	@Override
	public int[] getColumnPreferredWidths() {
		return new int[] { 100, 100, 150, 200, 150, 150 };
	}

	@Override
	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS_FILTER;
	}

	@Override
	public String getHelpKey() {
		return HELP_KEY;
	}

	@Override
	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {
		Group group = (Group) data;

		// the view column shows the view name for the group persona
		ViewManager mgr;
		String sView;

		// Read before the try block so the catch can still show it when the view lookup fails.
		int persona = group.getPersona();
		try {
			mgr = AbstractITIMManagerFactory.getFactory().getViewManager(
					super.sessionWrapper.getSession());
			sView = mgr.getViewName(group.getPersona());
		} catch (ITIMUIException ex) {
			/*
			 * If the view name can't be resolved (ERROR_GET_VIEW),
			 * fall back to the persona number.
			 */
			if (ex.getMessageKey().equalsIgnoreCase("ERROR_GET_VIEW")){
				// Shows the persona number as text, for example persona 3 gives "3". Any other
				// message key is rethrown and fails the whole row.
				sView = "" + persona + "";
				logger.log(Level.SEVERE, ex.getMessageKey(), ex);
			}else{
				throw ex;
			}
		}
		Object[] temp;
		// Admin groups still appear, but their first column is FALSE, so they cannot be selected.
		// The exception is when UISecurity reports the current user in role 1.
		if (group.isAdminGroup() &&
				!UISecurity.isCurrentUserInRole(
						sessionWrapper.getSession(),
						1)){
			// Both row arrays follow the order of TABLE_COLUMN_KEYS_FILTER: selectable, name,
			// description, view, business unit.
			temp = new Object[] {
					Boolean.FALSE,
					group.getName(),
					group.getDescription(),
					sView,
					_businessUnitCache.resolveBusinessUnitName(group) };
		}else{
			temp = new Object[] {
					Boolean.TRUE,
					group.getName(),
					group.getDescription(),
					sView,
					_businessUnitCache.resolveBusinessUnitName(group) };

		}

		return temp;
	}

	/**
	 *
	 * Search for groups
	 *
	 * @param searchParams searchParams -
	 *		searchParams[0] = searchString - the user enters to search for
	 *		searchParams[1] = attribute - the user enters.
	 *		searchParams[2] = fuzzyFlag - if "true", the user wants to preform a fuzzy search, otherwise an exact search
	 *
	 * @return the list of groups returned from the search
	 * @throws ITIMUIException
	 */
	@Override
	 public List performSearch(Object[] searchParams) throws ITIMUIException{
		ServiceGroupSearch groupSearch = modelFactory
				.getServiceGroupSearch(sessionWrapper.getSession());
		BusinessUnit bu = null;


		// get the bu sub tree for the user:
		bu = (BusinessUnit)sessionWrapper.getAttribute("business.unit");

		// With a session business unit and subtree search on, the search starts at that unit's
		// parent organization. Otherwise the unit itself is passed, and it may be null.
		if (null != bu && orgSubTreeSearch) {
			return groupSearch.getGroupsByFilterParameters(
					(String) searchParams[0], (String)searchParams[1],(String)searchParams[2],
					bu.getParentOrganization());
		}else{
			return groupSearch.getGroupsByFilterParameters((String) searchParams[0],
			(String) searchParams[1] , (String) searchParams[2], bu);
		}
	}

	/**
	 * empties the business unit name cache
	 */
	@Override
	public void doAfterPopulate() throws ITIMUIException {
		// Resolved business unit names are kept only for one population of the results table.
		_businessUnitCache.clear();
	}

	/**
	 * Builds the group details and container info link cells
	 * for the results table.
	 *
	 * @see BaseObjectCommon#getHyperlinkCells(String)
	 * @param modelClassName
	 *            the title the details page title is built from
	 */
	@Override
	public HyperlinkTableCell[] getHyperlinkCells(String modelClassName) {
		// Only slots 0 (details) and 3 (container info) are filled; slots 1 and 2 stay null.
		HyperlinkTableCell[] addDeleteCells = new HyperlinkTableCell[4];

		// Build the data details cell.
		String title =NLSUtils.getArrowed(
				locale,
				modelClassName,
				NLSUtils.getLocalizedString(locale,
						UITitleResources.class.getName(), "GROUP_DETAILS"));
		addDeleteCells[0] = new HyperlinkTableCell(
				new GroupDetailsLinkListener(title, view
						.getUrl(), view
						.getResultsView().getTableModel()));

		addDeleteCells[3] = new HyperlinkTableCell(
				new GroupContainerInfoListener(
						view.getResultsView().getTableModel(),
						view.getUrl()));

		return addDeleteCells;
	}

}
