package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** The console's search of the organization tree (over the server's OrganizationalContainerSearch). */
public class OrgContainerSearch {

	OrgContainerSearch() {
	}

	/** The organization at the root of the tree. */
	public BusinessUnit getRootBusinessUnit() throws ITIMUIException {
		try {
			List<BusinessUnit> orgs = ItimSystem.list(new OrganizationalContainerSearch().searchByFilter(ItimSystem.tenant(),
					"(objectclass=erOrganizationItem)", new SearchParameters()), o -> new BusinessUnit((DirectoryObjectEntity) o));
			if (orgs.isEmpty()) {
				throw new ITIMUIException("ERROR_INTERNAL");
			}
			return orgs.get(0);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** What pages the children of the root business unit. */
	public PagerInfo getOrgContainerPagerInfo() throws ITIMUIException {
		return getRootBusinessUnit().getPagerInfo();
	}

	/** The container of the id (its distinguished name). */
	public BusinessUnit findBusinessUnitById(String id) throws ITIMUIException {
		try {
			return new BusinessUnit(new OrganizationalContainerSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Object classes of the business unit types 1 to 5 (see BusinessUnit.getType). */
	private static final String[] TYPE_CLASSES = { "erOrganizationItem", "erOrgUnitItem", "erBPOrgItem", "erLocationItem",
			"erSecurityDomainItem" };

	/**
	 * The business units of the type (any when null) whose name matches the pattern ("*" any text),
	 * in the scope unit and below it (everywhere when null).
	 */
	public List searchBusinessUnit(String pattern, Integer type, BusinessUnit scope) throws ITIMUIException {
		StringBuilder classes = new StringBuilder("(|");
		for (int t = 1; t <= TYPE_CLASSES.length; t++) {
			if (type == null || type.intValue() == t || type.intValue() == 0 && t == 1) {
				classes.append("(objectclass=").append(TYPE_CLASSES[t - 1]).append(')');
			}
		}
		String filter = "(&" + classes + ")(|" + com.ibm.itim.dataservices.util.FilterFactory.create("o", pattern)
				+ com.ibm.itim.dataservices.util.FilterFactory.create("ou", pattern)
				+ com.ibm.itim.dataservices.util.FilterFactory.create("l", pattern) + "))";
		try {
			com.ibm.itim.dataservices.model.CompoundDN context = ItimSystem.tenant();
			if (scope != null) {
				context.append(scope.getDN());
			}
			return ItimSystem.list(new OrganizationalContainerSearch().searchByFilter(context, filter, new SearchParameters()),
					o -> new BusinessUnit((DirectoryObjectEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * The business units of the kind ("Organization", "OrganizationUnit", "Location", "SecurityDomain",
	 * "BusinessPartnerOrganization") whose attribute (the name attribute when none) matches the value:
	 * operator "0" contains it, else the value is the pattern. The profile is the kind's, not used.
	 */
	public List searchBusinessUnit(String kind, String attribute, String operator, String value, String profile,
			String nameAttribute) throws ITIMUIException {
		return searchBusinessUnit(kind, attribute, operator, value, profile, nameAttribute, null);
	}

	/** As above, in the unit and below it. */
	public List searchBusinessUnit(String kind, String attribute, String operator, String value, String profile,
			String nameAttribute, BusinessUnit scope) throws ITIMUIException {
		String[] kinds = { "Organization", "OrganizationUnit", "BusinessPartnerOrganization", "Location", "SecurityDomain" };
		String cls = TYPE_CLASSES[java.util.Arrays.asList(kinds).indexOf(kind)];
		String attr = attribute == null || attribute.length() == 0 ? nameAttribute : attribute;
		String pattern = value == null || value.length() == 0 ? "*" : "0".equals(operator) && !value.contains("*") ? "*" + value + "*" : value;
		String filter = "(&(objectclass=" + cls + ")" + com.ibm.itim.dataservices.util.FilterFactory.create(attr, pattern) + ")";
		try {
			com.ibm.itim.dataservices.model.CompoundDN context = ItimSystem.tenant();
			if (scope != null) {
				context.append(scope.getDN());
			}
			return ItimSystem.list(new OrganizationalContainerSearch().searchByFilter(context, filter, new SearchParameters()),
					o -> new BusinessUnit((DirectoryObjectEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The organizations whose attribute (o when none) matches, as searchBusinessUnit. */
	public List searchOrganization(String kind, String attribute, String operator, String value, BusinessUnit scope)
			throws ITIMUIException {
		return searchBusinessUnit(kind, attribute, operator, value, null, "o", scope);
	}
}
