package com.ibm.itim.ui.listener.person;

import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.filters.ICustomFilterFinder;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.IAdvancedFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.person.AdvancedPersonSearchView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * @see ITIMListener
 */
public class PersonFilterFindListener extends AbstractFilterFindListener
		implements IAdvancedFindListener {

	private static final long serialVersionUID = 674660057144068376L;

	public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials"
			+ " (C) COPYRIGHT Acme Corp. 2006"
			+ " The source code for this program is not published or otherwise"
			+ " divested of its trade secrets, irrespective of what has been"
			+ " deposited with the U.S. Copyright Office."; 

	private static Logger theLogger = Logger.getLogger(PersonFilterFindListener.class.getPackage().getName());

	/** Determines whether this filter find listener is initialized */
	private boolean _initialized;

	/**
	 * Contains the persons that cannot be selected in an associated results
	 * view
	 */
	protected Set _unselectablePersonSet;

	/**
	 * Caches the resolved business unit names shown in the result rows.
	 */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

	private ICustomFilterFinder filterFinder;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            The associated view
	 */
	public PersonFilterFindListener(PersonFilterView view) {
		super(view);

		/*
		 * allow all persons to be selectable
		 */
		_unselectablePersonSet = new HashSet(0);

		_initialized = true;
	}

	/**
	 * Constructor
	 * 
	 * @param view
	 *            The associated view
	 * @param unselectablePersonSet
	 *            A Set of the persons that cannot be selected in the results
	 *            view
	 */
	public PersonFilterFindListener(PersonFilterView view,
			Set unselectablePersonSet) {
		super(view);

		// The set is stored as passed, not copied, so later changes to it change which rows are
		// selectable. It must not be null, because getTableRow calls contains on it.
		_unselectablePersonSet = unselectablePersonSet;

		_initialized = true;
	}

	/**
	 * Do not override this constructor. Only the Web UI framework may
	 * use it to initialize this listener. The associated view will be
	 * initialized when {@link #commandPerformed(CommandEvent) commandPerformed}
	 * is invoked for the first time.
	 */
	public PersonFilterFindListener() {
		// The view is not known yet. _initialized stays false so that the first commandPerformed
		// looks the view up from the session.
		_initialized = false;

		_unselectablePersonSet = new HashSet(0);
	}

	/**
	 * Setting filterFinder makes performSearch hand the basic search to it instead of the
	 * PersonSearch model.
	 */
	public PersonFilterFindListener(AbstractFilterPageView view, ICustomFilterFinder filterFinder) {
		super(view);
		this.filterFinder = filterFinder;

		_initialized = true;

		_unselectablePersonSet = new HashSet(0);
	}

	/** {@inheritDoc} */
	public void commandPerformed(CommandEvent ce) {
		// Lazy setup for the no-arg constructor. It runs before delegating, so _view is in place
		// for performSearch and doAfterSearch, which both read it.
		if (!_initialized) {
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce
					.getTriggerContext());

			_view = (PersonFilterView) PersonFilterView.get(wrapper);

			_initialized = true;
		}

		super.commandPerformed(ce);
	}

	/**
	 * Returns {pattern, attribute}. getSearchString and performSearch read these by position, 0
	 * and 1.
	 */
	protected Object[] getSearchParameters(WComponent eventSource,
			TriggerContext tc) {

		AWPage page = eventSource.getAWPage();

		String searchAttribute = null;

		WTextEntry personInfoEntry = (WTextEntry) page
				.findComponentById("id.textentry.person.info");

		WComboBox searchAttributeBox = (WComboBox) page
				.findComponentById("id.combobox.person.criteria");
		// With no criterion selected, searchAttribute stays null, and performSearch then searches
		// by profile.
		if (searchAttributeBox.getSelectedObject() != null) {
			searchAttribute = (String) ((DisplayableValue) searchAttributeBox
			    .getSelectedObject()).getValue();
		}

		String searchString = "";
		if (personInfoEntry != null) {
			if (personInfoEntry.getText() != null) {
				searchString = personInfoEntry.getText().trim();
			}
		}

		// Blank or whitespace-only input is searched as the pattern "*", never as an empty string.
		if (searchString.length() == 0) {
			searchString = "*";
		}

		return new Object[] { searchString, searchAttribute };
	}

	/** {@inheritDoc} */
	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	/** {@inheritDoc} */
	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {

		// The column order is the selectable flag, name, email, custom display, business unit name
		// and status label. The flag is false for persons in _unselectablePersonSet, matched by
		// the Person's equals and hashCode.
		Person person = (Person) data;

		// set the status of a person individually
		String personStatusLabel = person.isActive() ? NLSUtils.getText(
		    locale, "ACTIVE") : NLSUtils.getText(locale, "INACTIVE");
		// the first column holds the selectable flag
		return new Object[] { Boolean.valueOf(
		    !_unselectablePersonSet.contains(person)), person.getName(),
		    person.getEmail(), person.getCustomDisplay(),
		    _businessUnitCache.resolveBusinessUnitName(person),
		    personStatusLabel };
	}

	/**
	 * Performs the basic search, either by the selected attribute or by
	 * profile when no attribute is selected.
	 * 
	 * @param searchParams -
	 *            An Object[] containing the search pattern and the search
	 *            attribute name
	 * @param tc -
	 *            The TriggerContext
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {

		// A custom finder gets the raw parameter array. The TIM-account restriction and the
		// attribute-versus-profile choice below are then not applied.
		if (filterFinder != null) {
			return filterFinder.performSearch(searchParams);
		}

		PersonSearch search = modelFactory.getPersonSearch((HttpSession) tc
		    .getSession());
		String searchPattern = (String) searchParams[0];
		String attributeName = (String) searchParams[1];
		boolean peopleWithTIMAcct = ((PersonFilterView) _view)
		    .isFilterForPeopleWithTIMAcct();

		List resultList = null;

		// A null attribute means nothing was chosen in the criteria box.
		if (attributeName != null) {
			resultList = search.searchPersonsByAttribute(searchPattern,
			    attributeName, true, peopleWithTIMAcct);
		} else {
			resultList = search.searchPersonsByProfile(searchPattern,
			    peopleWithTIMAcct);
		}

		return resultList;
	}

	/** {@inheritDoc} */
	protected void doAfterSearch(List resultList, TriggerContext tc) {
		// get the hyperlink cells to set the result list on
		HyperlinkTableCell[] linkCells = _view.getResultsView()
		    .getHyperlinkCells();
		// Only the first hyperlink cell is given the results. Its listener must be a
		// PersonDetailsLinkListener, or this cast throws.
		PersonDetailsLinkListener detailsLinkListener = (PersonDetailsLinkListener) linkCells[0]
		    .getListener();
		detailsLinkListener.setPersonList(resultList);
	}

	/** {@inheritDoc} */
	protected void doAfterPopulate() throws ITIMUIException {

		// clear any stale caches
		_businessUnitCache.clear();
	}

	/*
	 * @see com.ibm.itim.ui.listener.IAdvancedFindListener#getAdvancedSearchParameters(com.ibm.psw.wcl.core.WComponent,
	 *      com.ibm.psw.wcl.core.TriggerContext)
	 */
	public Object[] getAdvancedSearchParameters(WComponent eventSource,
			TriggerContext tc) {

		String filter = null;
		AWPage page = eventSource.getAWPage();

		AbstractAdvancedSearchView advancedView = AdvancedPersonSearchView
		    .get(sessionWrapper);

		// Page names are matched by prefix. The simple-find page reuses the last saved filter and
		// does not store it again. The advanced and LDAP-filter pages build a new filter and save
		// it, together with the page, for paging.
		if (page.getPageName().startsWith(_view.getPageName())) {
			// simple find selected
			filter = advancedView.getLastSearchFilter();
		} else {
			if (page.getPageName().startsWith(advancedView.getPageName())) {
				// advanced find page
				filter = advancedView.generateLDAPFilter();
			} else {
				AdvancedSearchLDAPFilterView filterView = AdvancedSearchLDAPFilterView
				    .get(sessionWrapper);

				// get Filter from this page
				filter = filterView.getFilter();
			}

			// save filter for paging
			advancedView.setLastSearchProperties(page, filter);
		}

		return new Object[] { filter };
	}

	/*
	 * @see com.ibm.itim.ui.listener.IAdvancedFindListener#performAdvancedSearch(java.lang.Object[],
	 *      com.ibm.psw.wcl.core.TriggerContext)
	 */
	public List performAdvancedSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
		BusinessUnit bu = null;
		boolean includeSubUnits = true;

		String filter = (String) searchParams[0];

		PersonSearch search = modelFactory.getPersonSearch(sessionWrapper
		    .getSession());
		AdvancedPersonSearchView advancedView = AdvancedPersonSearchView
		    .get(sessionWrapper);

		// A null filter becomes empty. An empty filter skips validation and is passed on as "".
		if (filter == null)
			filter = ""; //$NON-NLS-1$

		theLogger.logp(Level.FINE, this.getClass().getName(), "performAdvancedSearch", "Advanced search filter is: " + filter);	//$NON-NLS-1$	//$NON-NLS-2$
		
		// Validate the LDAP filter.
		if (filter.length() != 0 && !LdapFilterInterpreter.isValid(filter)) {
			throw new ITIMUIException("INVALID_FILTER"); //$NON-NLS-1$
		}

		boolean peopleWithTIMAcct = ((PersonFilterView) _view)
		    .isFilterForPeopleWithTIMAcct();
		ItimSystem itimSystem = modelFactory.getSystemInstance(sessionWrapper
		    .getSession());
		// Non-administrators are limited to their own organization by default, and administrators
		// get no business unit limit.
		if (!itimSystem.isSystemAdmin()) {
			// find in user's BU
			bu = itimSystem.getCurrentUsersOrganization();
		}

		boolean isSearchFromFilterPage = advancedView
		    .wasLastSearchFromFilterPage();
		// After a search from the LDAP filter page, the advanced view's business unit and scope
		// are ignored. includeSubUnits then stays true.
		if (!isSearchFromFilterPage) {
			if (advancedView.getSelectedBusinessUnit() != null) {
				bu = advancedView.getSelectedBusinessUnit();
				includeSubUnits = isScopeSubunit(advancedView);
			}
		}

		// The all-persons category is sent as a null person type.
		if (advancedView.getSelectedPersonType().isCategoryAllPerson()) {
			return search.searchPersonsByFilter(filter, null, bu,
					peopleWithTIMAcct, includeSubUnits);
		} else {
			return search
		    .searchPersonsByFilter(filter,
						advancedView.getSelectedPersonType(), bu,
		        peopleWithTIMAcct, includeSubUnits);
		}

	}

	/**
	 * Returns true when no business unit is selected. Otherwise it returns the view's
	 * include-subunits choice.
	 */
	protected boolean isScopeSubunit(AdvancedPersonSearchView advancedView) {
		// subunits are included by default when no business unit is selected
		BusinessUnit selectedBusinessUnit = advancedView
		    .getSelectedBusinessUnit();
		return selectedBusinessUnit != null ? advancedView.isIncludeSubUnits()
		    : true;
	}
}
