package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** The console's search of access: the groups, services and roles offered as access (eraccessoption 2 or 3). */
public class AccessSearch {

	AccessSearch() {
	}

	/**
	 * The access whose name or description (a role's: its name too) matches the pattern ("*" any text), of the type or a type
	 * below it (any when null; a role's in erobjectprofilename, another's in eraccesscategory), that the person does not have yet (none of the person's accounts is
	 * in the group, on the service, or the person is not in the role).
	 */
	public List<AccessDefinition> searchAccessesForRequest(String pattern, AccessType type, Person person)
			throws ITIMUIException {
		String p = pattern == null || pattern.length() == 0 ? "*" : pattern;
		String f = "(&(|(eraccessoption=2)(eraccessoption=3))(|" + FilterFactory.create("eraccessname", p)
				+ FilterFactory.create("eraccessdescription", p) + FilterFactory.create("errolename", p) + ")";
		if (type != null) {
			String name = type.getFullName();
			String below = DirectoryObject.filterValue(name + AccessType.DELIMITER) + "*)";
			f += "(|" + FilterFactory.create("eraccesscategory", name) + "(eraccesscategory=" + below + "(&(objectclass=erRole)(|"
					+ FilterFactory.create("erobjectprofilename", name) + "(erobjectprofilename=" + below + ")))";
		}
		List<AccessDefinition> list = new ArrayList<AccessDefinition>();
		for (DirectoryObject o : DirectoryObject.find(ItimSystem.tenant().first(), f + ")", AccessSearch::backing)) {
			if (o != null && !held(o, person)) {
				list.add(new AccessDefinition(o));
			}
		}
		return list;
	}

	/** The console object of an entry offering access: a group, a role (null when it cannot be read) or a service. */
	private static DirectoryObject backing(com.ibm.itim.dataservices.model.DirectoryObjectEntity e) {
		Object classes = e.getDirectoryObject().getAttribute("objectclass");
		String c = classes == null ? "" : classes.toString().toLowerCase();
		if (c.contains("ergroupitem") || c.contains("ersystemrole")) {
			return new Group(e);
		}
		if (!c.contains("errole")) {
			return new Service(e);
		}
		try {
			return new OrgRole(new com.ibm.itim.dataservices.model.domain.RoleSearch().lookup(e.getDistinguishedName()));
		} catch (Exception x) {
			return null;
		}
	}

	/** Whether the person has the access already: is in the role, or has an account on the service or in the group. */
	private static boolean held(DirectoryObject access, Person person) throws ITIMUIException {
		if (person == null) {
			return false;
		}
		if (access instanceof OrgRole) {
			return person.isInRole((OrgRole) access);
		}
		for (Account account : person.getAccounts()) {
			if (access instanceof Service && access.getId().equalsIgnoreCase(account.getAttributeValue("erservice"))) {
				return true;
			}
			if (access instanceof Group) {
				for (Object v : ((Group) access).getFulfillmentAttributes().values()) {
					com.ibm.itim.common.AttributeValue m = (com.ibm.itim.common.AttributeValue) v;
					Object held = account.getAttribute(m.getName());
					if (held != null && ((com.ibm.itim.common.AttributeValue) held).getValues().contains(m.getString())) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
