package com.ibm.itim.ui.api;

import java.io.Serializable;

/** A category of accounts (the server's AccountCategory). */
public class AccountCategory implements Serializable {

	final com.ibm.itim.dataservices.model.domain.AccountCategory category;

	AccountCategory(com.ibm.itim.dataservices.model.domain.AccountCategory category) {
		this.category = category;
	}

	public String getName() {
		return category.getName();
	}

	public String getDescription() {
		return category.getDescription();
	}

	/** The label of the category in the language of the locale (its custom label, else its name). */
	public String getLabel(java.util.Locale locale) {
		return com.ibm.itim.ui.resources.NLSUtils.getLocalizedCustomLabelName(locale, getName());
	}
}
