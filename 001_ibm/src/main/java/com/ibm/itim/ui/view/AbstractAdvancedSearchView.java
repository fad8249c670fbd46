package com.ibm.itim.ui.view;

import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WAdvancedSearchField;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.psw.wcl.core.AWPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the advanced search pages: the page builds an LDAP filter from the fields the user
 * filled in, and the view keeps the last search's filter and page for paging and refining.
 */
public abstract class AbstractAdvancedSearchView extends AbstractPageView {

	private String lastSearchFilter;
	private String lastSearchPageName;

	public AbstractAdvancedSearchView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	/** The LDAP filter of the fields filled in on the page. */
	public abstract String generateLDAPFilter();

	public String getLastSearchFilter() {
		return lastSearchFilter;
	}

	/** Keeps the page the last search was made on and its filter. */
	public void setLastSearchProperties(AWPage page, String filter) {
		lastSearchPageName = page.getPageName();
		lastSearchFilter = filter;
	}

	/** Whether the last search was made on the LDAP filter page rather than on this view's page. */
	public boolean wasLastSearchFromFilterPage() {
		return lastSearchPageName != null && !lastSearchPageName.startsWith(getPageName());
	}

	/** The id of the page's link that adds one more search field. */
	public String getAddLinkId() {
		return "link." + getPageName() + ".add_field";
	}

	/** The container of the search fields added to the page (none here). */
	public WContainer getMoreFieldsContainer() {
		return null;
	}

	/** The profile (type) whose attributes the page searches by; null when none is chosen. */
	public String getProfileName() {
		return null;
	}

	/** The names of the attributes that an added search field may search by (none here). */
	public String[] getAttributeNames() {
		return new String[0];
	}

	/** The filter terms of the added search fields that hold an attribute and a value. */
	protected List<String> getMoreFieldsFilterTerms() {
		List<String> terms = new ArrayList<String>();
		WContainer container = getMoreFieldsContainer();
		for (int i = 0; container != null && i < container.getChildComponentCount(); i++) {
			if (container.getChildComponent(i) instanceof WAdvancedSearchField) {
				WAdvancedSearchField field = (WAdvancedSearchField) container.getChildComponent(i);
				if (field.getAttributeName() != null && field.getValue().length() > 0) {
					terms.add(FilterFactory.create(field.getAttributeName(), field.getValue()));
				}
			}
		}
		return terms;
	}
}
