/*
 * Pairs an access control object class with a locale, so that a list shows the class by its label
 * in that locale through toString while a selection gives back the object class itself.
 */
package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.ui.api.AccessControl;

import java.io.Serializable;
import java.util.Locale;

/** An entry of the object class list. */
public class ObjectClassOption implements Serializable {

	private final AccessControl.ObjectClass objectClass;
	private final Locale locale;

	public ObjectClassOption(AccessControl.ObjectClass objectClass, Locale locale) {
		this.objectClass = objectClass;
		this.locale = locale;
	}

	public AccessControl.ObjectClass getObjectClass() {
		return objectClass;
	}

	public String toString() {
		return objectClass.getLabel(locale);
	}
}
