package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.core.AWPage;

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
}
