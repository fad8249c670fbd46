package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleSearch;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Listener for a Manage Role filter. Implement the search piece of the filter and perform the default functionality for
 * a filter.
 * 
 */
public class OrgRoleFilterFindListener extends AbstractFilterFindListener {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006" +
	" The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has been " +
	"deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/** The logger */
	private static Logger logger = Logger.getLogger(OrgRoleFilterFindListener.class.getPackage().getName());

	private String roleType;

	/**
	 * Cached business unit names are reused across the rows of one populate and dropped in
	 * doAfterPopulate.
	 */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();
	
	private String enableAccessStatus;
	private String enableCommonAccessStatus;
	private String disableAccess;

	/**
	 * Creates a new instance of the listener.
	 * 
	 * @param view
	 *            the view object
	 */
	public OrgRoleFilterFindListener(OrgRoleFilterView view) {

		this._view = view;
		roleType = view.getRoleType();
		if (null != view.getBusinessUnit()) {
			this._businessUnit = view.getBusinessUnit();
		}
		
		// Status labels are resolved once, in the view's locale. The locale passed to getTableRow
		// does not change them.
		enableAccessStatus = NLSUtils.getText(view.getLocale(), "ACCESS_ENABLED");
		enableCommonAccessStatus = NLSUtils.getText(view.getLocale(), "COMMON_ACCESS_ENABLED");
		disableAccess = NLSUtils.getText(view.getLocale(), "ACCESS_DISABLED");
	}

	/**
	 * Processes the find command with the default filter behaviour.
	 * 
	 * @param ce
	 *            the command event
	 */
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);
	}

	/**
	 * Returns the row array for each item in the table.
	 * 
	 * @param data
	 *            the object from which to extract the row information
	 * @param locale
	 *            the locale used to determine row strings
	 * @return the row array for each item in the table.
	 */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		
		OrgRole role = (OrgRole) data;
		// Disabled unless isAccess() is true. Common access is checked only when access is
		// enabled, so isAccess false with isCommonAccess true still shows the disabled label.
		String accessStatus = disableAccess;
		if (role.isAccess()) {
			accessStatus = enableAccessStatus;
			if (role.isCommonAccess()) {
				accessStatus = enableCommonAccessStatus;
			}
		}
		
		String accessTypeLabel = "";
		if (role.getAccessType() != null) {
			accessTypeLabel = role.getAccessType().getFullName(locale);
		}
		
		// The element order must match the table's column order. The first column holds the
		// selectable flag.
		return new Object[] {
			isSelectable(data),
			role.getName(),
			role.getDescription(),
			_businessUnitCache.resolveBusinessUnitName(role),
			getRoleType(role),
			accessStatus,
			accessTypeLabel
		};
	}
	
	
	/**
	 * Uses the listener's locale field rather than a locale passed in.
	 */
	protected String getRoleType(OrgRole role) {
		String type = null;
		if (role.isDynamicRole()) {
			type = NLSUtils.getText(locale, "ROLE_DYNAMIC");
		} else {
			type = NLSUtils.getText(locale, "ROLE_STATIC");
		}
		return type;
	}
	

	/**
	 * Returns the parameters for the filter search: the search string and the selected search criterion.
	 * 
	 * @param eventSource
	 *            the event source passed from the commandPerformed method
	 * @param tc
	 * @return the search parameters for the filter search
	 */
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {

		AWPage page = eventSource.getAWPage();

		// The page must contain a component with id "search.value".
		WTextEntry infoEntry = (WTextEntry) page.findComponentById("search.value");
		String searchString = infoEntry.getText();
		// searchBy is the criterion selected by the user
		// (role name or description, or business unit).
		int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
		String searchBy = (String) _view.getCriteriaListModel().get(selectedIndex);

		// An empty or null entry becomes "*" so that the search matches all roles.
		if (searchString == null || searchString.length() == 0) {
			searchString = "*";
		}

		// performSearch and getSearchString read the search string at index 0 and the criterion at
		// index 1.
		return new String[] { searchString, searchBy };
	}

	/**
	 * Performs the actual searching of the roles using the selected command. 
	 * 
	 * @param searchParams
	 *            the search parameters used in the search.
	 * @param tc
	 * @return the list of roles matching the input parameters.
	 * @throws ITIMUIException
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		
		String searchBy = (String) searchParams[1];
		List roleList = null;

		// do the search
		OrgRoleSearch search = modelFactory.getOrgRoleSearch(sessionWrapper.getSession());
		
		// The criterion is matched against localized labels in the trigger context's locale. When
		// neither label matches, the method returns null.
		if (searchBy.equals(NLSUtils.getText(tc.getLocale(), "ROLE_NAME_OR_DESCRIPTION"))) {
			// With a business unit set, the search is limited to that unit's parent organization.
			if (null != _businessUnit) {				
				roleList = search.searchRoles((String) searchParams[0], null, _businessUnit.getParentOrganization());
			} else {
				roleList = search.searchRoles((String) searchParams[0], null);
			}
		} else if (searchBy.equals(NLSUtils.getText(tc.getLocale(), "BUSINESS_UNIT"))) {
			if (null != _businessUnit) {
				roleList = search.searchRoleByBusinessUnitName((String) searchParams[0], _businessUnit.getParentOrganization());
			} else {
				roleList = search.searchRoleByBusinessUnitName((String) searchParams[0]);
			}
		}
		
		return roleList;
	}

	/**
	 * Returns the search string from the search parameters.
	 */
	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	/**
	 * Does nothing after a search has finished.
	 * 
	 * @param resultList
	 *            the result list from the search
	 * @param tc
	 *            the trigger context
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
		
	}

	protected void doAfterPopulate() throws ITIMUIException {
		// Clearing after every populate makes the next search resolve business unit names again.
		_businessUnitCache.clear();
	}
}
