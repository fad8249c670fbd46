package com.ibm.itim.ui.api;

import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.Locale;

/** An ownership type of accounts (the server's OwnershipType), maybe standing for an account category. */
public class OwnershipType implements Serializable {

	final com.ibm.itim.dataservices.model.domain.OwnershipType type;

	OwnershipType(com.ibm.itim.dataservices.model.domain.OwnershipType type) {
		this.type = type;
	}

	public String getName() {
		return type.getName();
	}

	public String getDescription() {
		return type.getDescription();
	}

	/** The account category the type stands for, or null. */
	public AccountCategory getCategory() {
		return type.getCategory() == null ? null : new AccountCategory(type.getCategory());
	}

	public boolean isIndividual() {
		return type.isIndividual();
	}

	/**
	 * The label of the type in the language of the locale (its custom label, else its name); of the category's name
	 * when it stands for one, so that each category has a choice of its own.
	 */
	public String getLabel(Locale locale) {
		return NLSUtils.getLocalizedCustomLabelName(locale, type.getCategory() == null ? getName() : type.getCategory().getName());
	}

	/** The same type: the same name, standing for the same category (or none). */
	public boolean equals(Object o) {
		return o instanceof OwnershipType && getName().equals(((OwnershipType) o).getName())
				&& java.util.Objects.equals(categoryName(), ((OwnershipType) o).categoryName());
	}

	private String categoryName() {
		return type.getCategory() == null ? null : type.getCategory().getName();
	}

	public int hashCode() {
		return getName().hashCode();
	}
}
