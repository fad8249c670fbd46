package com.ibm.itim.ui.api;

import java.io.Serializable;

/**
 * A directory search a custom form field runs: the category of the entries, the LDAP filter, the
 * context it starts from and its scope, the attribute the results are shown and sorted by, and
 * whether the results come in pages.
 */
public class SearchRequest implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String category;

	private String searchFilter;

	private String contextDN;

	private int scope;

	private String sortAttribute;

	private boolean pager;

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSearchFilter() {
		return searchFilter;
	}

	public void setSearchFilter(String searchFilter) {
		this.searchFilter = searchFilter;
	}

	public String getContextDN() {
		return contextDN;
	}

	public void setContextDN(String contextDN) {
		this.contextDN = contextDN;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public String getSortAttribute() {
		return sortAttribute;
	}

	public void setSortAttribute(String sortAttribute) {
		this.sortAttribute = sortAttribute;
	}

	public boolean isPager() {
		return pager;
	}

	public void setPager(boolean pager) {
		this.pager = pager;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
