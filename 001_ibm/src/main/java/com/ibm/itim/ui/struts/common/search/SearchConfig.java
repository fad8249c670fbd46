package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.ui.api.BusinessUnit;

import java.io.Serializable;

/**
 * What a search page searches: the category (the kind of object, e.g. "Location"), the profile, the
 * attribute searched by, and the business unit it searches in (anywhere when none) or, with the
 * entire organization, from that unit's organization.
 */
public class SearchConfig implements Serializable {

	private final String category;
	private final String profile;
	private final String attribute;
	private final BusinessUnit searchBU;
	private final boolean searchEntireOrganization;

	public SearchConfig(String category, String profile, String attribute, BusinessUnit searchBU,
			boolean searchEntireOrganization) {
		this.category = category;
		this.profile = profile;
		this.attribute = attribute;
		this.searchBU = searchBU;
		this.searchEntireOrganization = searchEntireOrganization;
	}

	public String getCategory() {
		return category;
	}

	public String getProfile() {
		return profile;
	}

	public String getAttribute() {
		return attribute;
	}

	public BusinessUnit getSearchBU() {
		return searchBU;
	}

	public boolean isSearchEntireOrganization() {
		return searchEntireOrganization;
	}
}
