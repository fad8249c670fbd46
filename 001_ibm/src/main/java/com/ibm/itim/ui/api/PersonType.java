package com.ibm.itim.ui.api;

import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.Locale;

/** A type of person: a profile of the person category. */
public class PersonType implements Serializable {

	/** The category of all types of person (no one profile). */
	public static final PersonType ALL_PERSONS = new PersonType(null);

	private final ObjectProfile profile;

	PersonType(ObjectProfile profile) {
		this.profile = profile;
	}

	public String getName() {
		return profile.getName();
	}

	public ObjectProfile getObjectProfile() {
		return profile;
	}

	/** The label of the type in the language of the locale (its custom label, else its name; "All" for all types). */
	public String getLabel(Locale locale) {
		return isCategoryAllPerson() ? NLSUtils.getText(locale, "ALL") : NLSUtils.getLocalizedCustomLabelName(locale, getName());
	}

	/** Whether this stands for all types of person. */
	public boolean isCategoryAllPerson() {
		return profile == null;
	}
}
