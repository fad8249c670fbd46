package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

/** The console's search of organizational roles (over the server's RoleSearch). */
public class OrgRoleSearch {

	OrgRoleSearch() {
	}

	/** The form of a new role (see DirectoryObject.formXml); the attribute permissions are not evaluated. */
	public String getRoleGeneralFormXML(java.util.Locale locale, java.util.Map permissions) throws ITIMUIException {
		return AbstractITIMManagerFactory.getFactory().createOrgRole(null).formXml();
	}

	/** The form of the role with its values (see DirectoryObject.formXml); the attribute permissions are not evaluated. */
	public String getRoleGeneralFormXMLModify(OrgRole role, java.util.Locale locale, java.util.Map permissions)
			throws ITIMUIException {
		return role.formXml();
	}

	/** The role of the id (its distinguished name). */
	public OrgRole getRoleById(String id) throws ITIMUIException {
		try {
			return new OrgRole(new RoleSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The roles whose name or description matches the pattern ("*" any text); of the type when given ("dynamic_role" or "static_role"). */
	public java.util.List searchRoles(String pattern, String roleType) throws ITIMUIException {
		return searchRoles(pattern, roleType, null);
	}

	/** As searchRoles(pattern, roleType), in the business unit and below it. */
	public java.util.List searchRoles(String pattern, String roleType, BusinessUnit bu) throws ITIMUIException {
		String filter = "(|" + com.ibm.itim.dataservices.util.FilterFactory.create("errolename", pattern)
				+ com.ibm.itim.dataservices.util.FilterFactory.create("description", pattern) + ")";
		java.util.List<OrgRole> roles = new java.util.ArrayList<OrgRole>();
		for (OrgRole role : search(filter, bu)) {
			if (roleType == null || role.isDynamicRole() == "dynamic_role".equals(roleType)) {
				roles.add(role);
			}
		}
		return roles;
	}

	/** The roles in the business units whose name matches the pattern. */
	public java.util.List searchRoleByBusinessUnitName(String pattern) throws ITIMUIException {
		return searchRoleByBusinessUnitName(pattern, null);
	}

	/** As searchRoleByBusinessUnitName(pattern), among the units in the business unit and below it. */
	public java.util.List searchRoleByBusinessUnitName(String pattern, BusinessUnit bu) throws ITIMUIException {
		java.util.Set<String> units = new java.util.HashSet<String>();
		for (Object unit : new OrgContainerSearch().searchBusinessUnit(pattern, null, bu)) {
			units.add(((BusinessUnit) unit).getId().toLowerCase());
		}
		java.util.List<OrgRole> roles = new java.util.ArrayList<OrgRole>();
		for (OrgRole role : search("(objectclass=*)", bu)) {
			String parent = role.getBusinessUnitId();
			if (parent != null && units.contains(parent.toLowerCase())) {
				roles.add(role);
			}
		}
		return roles;
	}

	private static java.util.List<OrgRole> search(String filter, BusinessUnit bu) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.CompoundDN context = ItimSystem.tenant();
			if (bu != null) {
				context.append(bu.getDN());
			}
			return ItimSystem.list(new RoleSearch().searchByFilter(context, filter, new com.ibm.itim.dataservices.model.SearchParameters()),
					o -> new OrgRole((com.ibm.itim.dataservices.model.domain.RoleEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}


	/**
	 * The roles whose attribute matches the value: operator "0" (contains) anywhere, any other the
	 * value as given ("*" any text); of the type when given, in the business unit and below it when one is given.
	 */
	public java.util.List getRolesByFilterParameters(String attribute, String operator, String value, String roleType,
			BusinessUnit bu) throws ITIMUIException {
		String v = value == null ? "" : value;
		java.util.List<OrgRole> roles = new java.util.ArrayList<OrgRole>();
		for (OrgRole role : search(com.ibm.itim.dataservices.util.FilterFactory.create(attribute, "0".equals(operator) ? "*" + v + "*" : v), bu)) {
			if (roleType == null || role.isDynamicRole() == "dynamic_role".equals(roleType)) {
				roles.add(role);
			}
		}
		return roles;
	}
}
