/*
 * Pairs an access control protection category with a locale, so that a list shows the category by
 * its label in that locale through toString while a selection gives back the category itself.
 */
package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.ui.api.AccessControl;

import java.io.Serializable;
import java.util.Locale;

/** An entry of the protection category list. */
public class ProtectionCategoryOption implements Serializable {

	private final AccessControl.ProtectionCategory category;
	private final Locale locale;

	public ProtectionCategoryOption(AccessControl.ProtectionCategory category, Locale locale) {
		this.category = category;
		this.locale = locale;
	}

	public AccessControl.ProtectionCategory getProtectionCategory() {
		return category;
	}

	public String toString() {
		return category.getLabel(locale);
	}
}
