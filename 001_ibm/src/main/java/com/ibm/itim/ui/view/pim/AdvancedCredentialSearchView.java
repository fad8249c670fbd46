/*
 * Keeps the state of the credential vault's advanced search: the business unit of the services,
 * the business unit of the owners (both starting as the scope passed in) and an account type. Two
 * listeners built with this view go into the session objects map for the page.
 * initForCredentialFilter must be called with the filter page to give this page its title and
 * submit listener; the constructor sets neither. generateLDAPFilter turns the service business
 * unit into an erparent filter, and the id getters return fixed ids for the page's combo boxes,
 * containers, text entries and buttons.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.pim.AdvancedCredentialSearchFiltersListener;
import com.ibm.itim.ui.listener.pim.AdvancedCredentialSearchListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;

import java.util.Locale;

/**
 * The advanced search of the credential vault: the kind of account, and the business units of the
 * services and of the owners the credentials are searched in.
 */
public class AdvancedCredentialSearchView extends AbstractAdvancedSearchView {
	/**
	 * Fixed serialization version for the view.
	 */
	private static final long serialVersionUID = 1L;

	public static final String ID = "view.advanced_credential_search";

	private BusinessUnit selectedServiceBusinessUnit;
	private BusinessUnit selectedOwnerBusinessUnit;
	private String selectedAccountType;

	public AdvancedCredentialSearchView(SessionWrapper wrapper, Locale locale, BusinessUnit scope) {
		super(wrapper, locale);
		// Both units start at the scope; a null scope leaves them unset, and generateLDAPFilter
		// then returns an empty string.
		selectedServiceBusinessUnit = scope;
		selectedOwnerBusinessUnit = scope;
		// Both listeners are given this view, so they work on the units and account type held
		// here.
		_sessionObjectsMap.put("listener.advanced_credential_search", new AdvancedCredentialSearchListener(this));
		_sessionObjectsMap.put("listener.advanced_credential_search.filters", new AdvancedCredentialSearchFiltersListener(this));
	}

	/** Takes the title and the find listener (the page's submit) of the credential filter page. */
	public void initForCredentialFilter(CredentialFilterView filterView) {
		// The title is the filter page's title followed by the localized "ADVANCED_SEARCH" title.
		setTitle(NLSUtils.getArrowed(_locale, filterView.getTitle(), NLSUtils.getTitle(_locale, "ADVANCED_SEARCH")));
		// The filter page's find listener becomes this page's submit, so submitting here runs the
		// filter page's search.
		setSubmitListener(filterView.getFindListener());
	}

	/** The credentials in the business unit of the services chosen, when one is. */
	public String generateLDAPFilter() {
		// Only the service unit feeds this filter; with none chosen the empty string means no
		// restriction, otherwise FilterFactory builds a filter on erparent equal to the unit's DN
		// string.
		return selectedServiceBusinessUnit == null ? ""
				: FilterFactory.create("erparent", selectedServiceBusinessUnit.getDN().getAsString());
	}

	public BusinessUnit getSelectedServiceBusinessUnit() {
		return selectedServiceBusinessUnit;
	}

	public void setSelectedServiceBusinessUnit(BusinessUnit bu) {
		// Passing null removes the service restriction from generateLDAPFilter.
		selectedServiceBusinessUnit = bu;
	}

	public BusinessUnit getSelectedOwnerBusinessUnit() {
		return selectedOwnerBusinessUnit;
	}

	public void setSelectedOwnerBusinessUnit(BusinessUnit bu) {
		// The owner unit is stored here but is not part of generateLDAPFilter.
		selectedOwnerBusinessUnit = bu;
	}

	public void setSelectedAccountType(String type) {
		// Only written in this class; no getter for it is shown here.
		selectedAccountType = type;
	}

	public String getAccountTypeComboId() {
		return "combobox.advanced_credential_search.account_type";
	}

	public String getOwnerFilterComboId() {
		return "combobox.advanced_credential_search.owner_filter";
	}

	public String getServiceFilterComboId() {
		return "combobox.advanced_credential_search.service_filter";
	}

	public String getOwnerSelection1() {
		return "container.advanced_credential_search.owner_info";
	}

	public String getOwnerSelection2() {
		return "container.advanced_credential_search.owner_business_unit";
	}

	public String getServiceSelection1() {
		return "container.advanced_credential_search.service_info";
	}

	public String getServiceSelection2() {
		return "container.advanced_credential_search.service_business_unit";
	}

	public String getServiceBusinessUnitEntryId() {
		return "textentry.advanced_credential_search.service_business_unit";
	}

	public String getOwnerBusinessUnitEntryId() {
		return "textentry.advanced_credential_search.owner_business_unit";
	}

	public String getChangeServiceBusinessUnitButtonId() {
		return "button.advanced_credential_search.change_service_business_unit";
	}

	public String getClearServiceBusinessUnitButtonId() {
		return "button.advanced_credential_search.clear_service_business_unit";
	}

	public String getChangeOwnerBusinessUnitButtonId() {
		return "button.advanced_credential_search.change_owner_business_unit";
	}

	public String getClearOwnerBusinessUnitButtonId() {
		return "button.advanced_credential_search.clear_owner_business_unit";
	}

	public String getUrl() {
		return "/jsp/pim/advanced_credential_search.jsp";
	}

	public String getPageName() {
		return "page.advanced_credential_search";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static AdvancedCredentialSearchView get(SessionWrapper wrapper) {
		return (AdvancedCredentialSearchView) wrapper.getAttribute(ID);
	}
}
