package com.ibm.itim.ui.listener.account;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.IAdvancedFindListener;
import com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.ui.view.account.AccountFilterByPeopleView;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Finds the accounts of one person, either by user ID or by owner name, or by an LDAP filter
 * through advanced search. Result rows carry a compliance status icon.
 */
public class AccountFilterFindByPeopleListener extends AbstractFilterFindListener implements
		IAdvancedFindListener {

	private static final String copyright = "Example Confidential - "
			+ "OCO Source Materials "
			+ "(C) COPYRIGHT Example Corp. 2006 "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger(AccountFilterFindByServiceListener.class.getPackage().getName());

	/**
	 * This is false only when the one-argument constructor is used. In that case the filter view
	 * is looked up from the session on the first command.
	 */
	private boolean _initialized;

	/**
	 * The last search result. performSearch sets it, and getImage hands it to each compliance icon
	 * listener when the rows are built.
	 */
	List accountList = null;

	/**
	 * Person for which a list of accounts are retrieved.
	 * 
	 * Used case where we are finding accounts for one user.
	 */
	protected Person _person;
	protected Map _serviceMap = new HashMap();

	/**
	 * No view is given here. It is resolved lazily in commandPerformed.
	 */
	public AccountFilterFindByPeopleListener(Person person) {
		_person = person;
		_initialized = false;

	}

	public AccountFilterFindByPeopleListener(AccountFilterByPeopleView view, Person person) {
		super(view);
		_person = person;
		_initialized = true;

	}

	/**
	 * handle a 'find' for accounts by people
	 */
	public void commandPerformed(CommandEvent ce) {
		// Resolve the view once, before the base class handles the find.
		if (!_initialized) {
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
			_view = (AbstractAccountFilterView) AccountFilterByPeopleView.get(wrapper);
			_initialized = true;
		}
		super.commandPerformed(ce);

	}

	/**
	 * 
	 * @return The person whose accounts are searched for.
	 */
	public Person getPerson() {
		return _person;
	}

	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		AWPage page = eventSource.getAWPage();
		// These component ids must match the ones on the account filter page.
		WTextEntry accountInfoEntry = (WTextEntry) page.findComponentById("id.textentry.account.info");
		WRadioButtonGroup buttonGroup = (WRadioButtonGroup) page.findComponentById("id.radiogroup.account.criteria");

		String searchString = accountInfoEntry.getText();
		// Null or blank text becomes the wildcard. For example, "  " becomes "*" and " smith "
		// becomes "smith".
		if (searchString != null) {
			searchString = searchString.trim();
			if (searchString.length() == 0) {
				searchString = "*";
			}
		}
		else {
			searchString = "*";
		}
		// The selected radio index is read by performSearch: 0 searches by user ID, 1 by owner
		// name.
		Integer searchType = new Integer(buttonGroup.getSelectedIndex());
		Object comboBoxValue = null;
		String ownershipType = null;
		if (((AbstractAccountFilterView) _view).isOwnershipTypeVisible()) {
			WComboBox ownershipTypesComponent = (WComboBox) page.findComponentById("id_combobox_ownership_types");
			IExtendedListModel typesListModel = ownershipTypesComponent.getModel();
			// A negative minimum selection index means nothing is selected. comboBoxValue then
			// stays null and the localized "ALL" label is used.
			if (typesListModel.getMinSelectionIndex() >= 0) {
				comboBoxValue = typesListModel.getElementAt(typesListModel.getMinSelectionIndex());
			}
			if (comboBoxValue instanceof String) {
				ownershipType = (String) comboBoxValue;
			}
			else if (comboBoxValue instanceof DisplayableValue) {
				ownershipType = ((DisplayableValue) comboBoxValue).toString();
			}
			else {
				ownershipType = NLSUtils.getText(locale, "ALL");
			}
		}
		else {
			// the only available ownership type is individual
			ownershipType = NLSUtils.getText(locale, "OWNERSHIP_TYPE_PERSONAL");
		}

		// The order is relied on by getSearchString and performSearch: [0] search string, [1]
		// Integer criteria, [2] ownership type label.
		return new Object[] { searchString, searchType, ownershipType };
	}

	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	/**
	 * Returns an array of values that will fill the table row. It is used
	 * by the framework.
	 * 
	 * @param data to use when building the row.
	 * @return An Object[] containing the columns.
	 */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		// Columns in order: selection flag, compliance icon (may be null), user ID, service name,
		// ownership type label, localized status.
		Account account = (Account) data;

		String serviceName = account.getServiceName();

		String statusKey;
		if (account.isActive()) {
			statusKey = "ACTIVE";
		}
		else {
			statusKey = "INACTIVE";
		}

		String ownershipTypeLabel;
		AttributeValue ownershipTypeNameAttr = (AttributeValue) account
				.getAttribute("eraccountownershiptype");
		AttributeValue accountCategory = (AttributeValue) account
				.getAttribute("eraccountcategory");
		String ownershipTypeName = null;
		// An account without the ownership type attribute is shown as Individual.
		if (ownershipTypeNameAttr != null) {
			ownershipTypeName = ownershipTypeNameAttr.getString();
		}
		else {
			ownershipTypeName = "Individual";
		}
		ownershipTypeLabel = ((AbstractAccountFilterView) _view).getOwnershipTypeLabel(ownershipTypeName);
		// A non-empty account category replaces the label with the two-argument form.
		if ((accountCategory != null) && (accountCategory.getSingleValue().toString().length() > 0)) {
			ownershipTypeLabel = ((AbstractAccountFilterView) _view).getOwnershipTypeLabel(ownershipTypeName,
					accountCategory.getSingleValue().toString());
		}

		Object imageButton = getImage(account);

		return new Object[] { Boolean.TRUE, imageButton, account.getUserId(), serviceName, ownershipTypeLabel,
				NLSUtils.getText(locale, statusKey) };
	}

	/**
	 * Status 3 shows noncompliant, 0 unknown and 2 unauthorized. Any other value gives no icon.
	 * The button id "button" plus the DN gives one id per account.
	 */
	protected Object getImage(Account account) {
		int status = account.getAccountComplianceStatus();
		switch (status) {
		case 3:
			// noncompliant
			WImageButton imageButton = new WImageButton("button" + account.getDN(), new PathResource(
					"html/images/status_warning_16.gif"), true);
			imageButton.setDescription(NLSUtils.getText(locale, "NONCOMPLIANT"));
			imageButton.addCommandListener(new NoncompliantAccountAttributInfoListener(accountList,
					"/jsp/account/account_filter.jsp"));
			return imageButton;
		case 0:
			// unknown
			imageButton = new WImageButton("button" + account.getDN(), new PathResource(
					"html/images/status_unknown_16.gif"), true);
			imageButton.setDescription(NLSUtils.getText(locale, "UNKNOWN"));
			imageButton.addCommandListener(new NoncompliantAccountAttributInfoListener(accountList,
					"/jsp/account/account_filter.jsp"));
			return imageButton;
		case 2:
			// unauthorized
			imageButton = new WImageButton("button" + account.getDN(), new PathResource(
					"html/images/status_error_16.gif"), true);
			imageButton.setDescription(NLSUtils.getText(locale, "UNAUTHORIZED"));
			imageButton.addCommandListener(new NoncompliantAccountAttributInfoListener(accountList,
					"/jsp/account/account_filter.jsp"));
			return imageButton;
		default:
			// any other status gets no image
			return null;
		}
	}

	/**
	 * Perform the search for the accounts, given the search parameters.
	 * 
	 * @param searchParams The array of serach parameters to use.
	 * @param tc The trigger context of the search.
	 * @return The list of accounts found.
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		String searchString = (String) searchParams[0];
		int searchCriteria = ((Integer) searchParams[1]).intValue();
		String ownershipTypeLabel = (String) searchParams[2];
		OwnershipType ownershipType = null;
		Map<String, OwnershipType> mpLabelToOwnershipType = null;
		String ownershipTypeCriteria = null;
		// The localized personal label maps to "Individual". Any other label is looked up in the
		// session map. A missing map or an unknown label leaves the criteria null.
		if (NLSUtils.getText(locale, "OWNERSHIP_TYPE_PERSONAL").equals(ownershipTypeLabel)) {
			ownershipTypeCriteria = "Individual";
		}
		else {
			mpLabelToOwnershipType = (Map)_view.getSessionWrapper().getAttribute("map.label_to_service_type");
			if(mpLabelToOwnershipType != null && ((Map)mpLabelToOwnershipType).get(ownershipTypeLabel) instanceof OwnershipType) {
				ownershipType = mpLabelToOwnershipType.get(ownershipTypeLabel);
			}
			ownershipTypeCriteria = (ownershipType != null) ? ownershipType.getName() : null;

		}
		String accountCategory = null;
		// The category is only set when an ownership type was found in the map.
		if (ownershipType != null) {
			accountCategory = ((ownershipType.getCategory() == null) ? null : ownershipType.getCategory().getName());
		}
		
		AccountSearch search = modelFactory.getAccountSearch((HttpSession) tc.getSession());
		// Criteria 0 searches user IDs, with the ownership type and category passed as well.
		// Criteria 1 searches owner names. Both are restricted to _person.
		if (searchCriteria == 0) {
			// by user id
			logger.finest("Getting person accounts by user ID: " + searchString);

			accountList = search.searchAccountsByUserId(searchString, ownershipTypeCriteria, _person,
					new Boolean(true), accountCategory);
		}
		else if (searchCriteria == 1) {

			// by person name
			logger.finest("Searching for accounts by owner: " + searchString);
			accountList = search.searchAccountsByOwner(searchString, ownershipTypeCriteria, _person);
		}

		return accountList;
	}

	/**
	 * Perform all actions once all the data has been retrieved and placed in
	 * the table.
	 * 
	 * In this child class the result list and the services of the found
	 * accounts are handed to the listeners of the result table's links and
	 * image buttons.
	 * 
	 * @param resultList The list of results retrieved.
	 * @param tc The trigger context of the search.
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {

		// Fixed column positions: link cell 1 holds account details, link cell 2 holds service
		// details, and button cell 0 holds the compliance icon. These must match the results view
		// layout.
		HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
		((AccountDetailsLinkListener) linkCells[1].getListener()).setAccountList(resultList);

		// Modify the service list in the account listener.
		List serviceList = new ArrayList();
		for (int i = 0; i < resultList.size(); i++) {
			Account acct = (Account) resultList.get(i);
			Service svc = acct.getService();
			// _serviceMap lives only for one table fill. It is filled here and emptied in
			// doAfterPopulate.
			_serviceMap.put(acct, svc);
			serviceList.add(svc);
		}
		((ServiceDetailsLinkListener) linkCells[2].getListener()).setServiceList(serviceList);

		WImageButtonTableCell[] buttonCell = _view.getResultsView().getImageButtonCells();
		((NoncompliantAccountAttributInfoListener) buttonCell[0].getListener()).setAccountList(resultList);
	}

	/**
	 * Perform any actions that need to be completed after the table has
	 * been populated with data.
	 * 
	 * In this child class we clear the service map.
	 */
	protected void doAfterPopulate() throws ITIMUIException {
		_serviceMap.clear();
	}

	// ////////////////////////////////////////////////////////////////////////
	// IAdvancedFindListener methods
	// ////////////////////////////////////////////////////////////////////////
	/**
	 * we must return the appropriate string depending on the technique the user
	 * used to get to the results page. for 'advanced find', the appropriate
	 * filter
	 * must be fetched either from the already constructed LDAP filter on the
	 * simple form for advanced filter, or from the generated LDAP filter on the
	 * advanced filter form. the possible paths to be evaluated
	 * are:
	 * <br>
	 * <li>account filter page to results</li>
	 * <br>
	 * <li>account filter page to advanced filter page to results</li>
	 * <br>
	 * <li>account filter page to advanced filter page to advanced form page
	 * to results</li>
	 * 
	 * @param eventSource the component that caused the event
	 * @param tc trigger context associated with the event
	 * 
	 * @return
	 * an array holding the string LDAP filter from the appropriate source
	 */
	public Object[] getAdvancedSearchParameters(WComponent eventSource, TriggerContext tc) {
		String filter = null;
		AWPage page = eventSource.getAWPage();
		AbstractAdvancedSearchView advancedView = AdvancedAccountSearchView.get(sessionWrapper);

		// are we coming from the account filter page?
		if (page.getPageName().equals(sessionWrapper.manageAttribute(_view.getPageName()))) {
			filter = advancedView.getLastSearchFilter();
		}
		else {
			if (page.getPageName().equals(
					sessionWrapper.manageAttribute(advancedView.getPageName()))) {
				// are we coming from the advanced form page?
				filter = advancedView.generateLDAPFilter();
			}
			else {
				// must be coming from the LDAP filter page
				AdvancedSearchLDAPFilterView filterView = AdvancedSearchLDAPFilterView
						.get(sessionWrapper);
				filter = filterView.getFilter();
			}
			// set up sufficient state to allow a return to come back to
			// advanced search pages
			advancedView.setLastSearchProperties(page, filter);
		}

		return new Object[] { filter };
	}

	/**
	 * Perform an advanced search for the accounts by the given LDAP filter,
	 * restricted to the account type selected in the advanced search view if
	 * there is one.
	 * 
	 * @param searchParams The parameters to be used for the
	 *            search.
	 * @param tc The trigger context associated with this search.
	 * @return the result of performing the advanced search
	 * @throws ITIMUIException
	 */
	public List performAdvancedSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
		// An advanced search view must already be in the session, because it is used here without
		// a null check.
		AdvancedAccountSearchView advancedView = AdvancedAccountSearchView.get(sessionWrapper);
		String filter = (String) searchParams[0];
		AccountSearch accountSearch = modelFactory.getAccountSearch(sessionWrapper.getSession());
		// When an account type is selected, the filter search is restricted to it.
		if (advancedView.getSelectedAccountType() != null) {
			accountList = accountSearch.searchAccountsByFilter(filter, advancedView
					.getSelectedAccountType());
		}
		else {
			accountList = accountSearch.searchAccountsByFilter(filter);
		}
		return accountList;
	}

	/**
	 * The accounts are searched for by person, not by service.
	 * 
	 * @return Always null.
	 */
	public Service getService() {
		// This listener searches by person, so there is no service to report.
		return null;
	}
}
