package com.ibm.itim.ui.api;

import com.ibm.itim.adhocreport.util.UserInputUtil;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * What a report filter offers for the target of an access control item: the entity types (the
 * protection categories of the server's profiles), the object classes of each and their labels.
 */
public class ReportXML {

	private final List<AccessControl.ProtectionCategory> categories;

	ReportXML() throws ITIMUIException {
		categories = AccessControl.getProtectionCategories();
	}

	/** The entity types, by name. */
	public Collection getEntityTypes() {
		List<String> names = new ArrayList<String>();
		for (AccessControl.ProtectionCategory pc : categories) {
			names.add(pc.getName());
		}
		return names;
	}

	/** The object classes of the entity type, none for a type that isn't one. */
	public Collection getEntityClasses(String entityType) {
		List<String> classes = new ArrayList<String>();
		for (AccessControl.ProtectionCategory pc : categories) {
			if (pc.getName().equals(entityType)) {
				for (AccessControl.ObjectClass oc : pc.getObjectClasses()) {
					classes.add(oc.getName());
				}
			}
		}
		return classes;
	}

	/** The text of the key; for the selection of every value (UserInputUtil.ANY), "All". */
	public String getLabel(String key, Locale locale) {
		return NLSUtils.getText(locale, UserInputUtil.ANY.equals(key) ? "ALL" : key);
	}

	/** The custom label of the profile whose entries carry the class, else the class. */
	public String getCustomLabelForACITarget(String entityClass) {
		ObjectProfile profile = ProfileLocator.getProfileByClass(null, entityClass);
		return NLSUtils.getLocalizedCustomLabelName(Locale.getDefault(), profile == null ? entityClass : profile.getName());
	}
}
