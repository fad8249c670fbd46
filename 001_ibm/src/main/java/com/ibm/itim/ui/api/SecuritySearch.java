package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.view.ViewStore;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** The console's search of the program's security settings. */
public class SecuritySearch {

	SecuritySearch() {
	}

	/** The views whose name or description matches the pattern. */
	public List getViewsMatchingCriteria(String pattern) throws ITIMUIException {
		try {
			return new ArrayList(new ViewStore().getViewsMatchingCriteria(pattern));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The protection categories of access control items, with their object classes. */
	public java.util.Collection getACIProtectionCategories() throws ITIMUIException {
		return AccessControl.getProtectionCategories();
	}

	/** The access control items of the business unit whose name matches the pattern ('*' any text). */
	public List searchAccessControls(String pattern, BusinessUnit unit) throws ITIMUIException {
		List result = new ArrayList();
		com.ibm.itim.common.AttributeValue acl = unit.entity.getDirectoryObject().getAttribute("eracl");
		if (acl == null) {
			return result;
		}
		java.util.regex.Pattern p = java.util.regex.Pattern.compile(
				("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"), java.util.regex.Pattern.CASE_INSENSITIVE);
		List categories = AccessControl.getProtectionCategories();
		for (Object xml : acl.getValues()) {
			AccessControl aci = AccessControl.fromXML(String.valueOf(xml), unit.getId(), categories);
			if (p.matcher(aci.getName()).matches()) {
				result.add(aci);
			}
		}
		return result;
	}
}
