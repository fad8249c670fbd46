package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** The console's search of people (over the server's PersonSearch). */
public class PersonSearch {

	PersonSearch() {
	}

	/** The person of the id (its distinguished name). */
	public Person getPersonById(String id) throws ITIMUIException {
		try {
			return new Person(new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * The people whose attribute matches the pattern: "*" stands for any text when wildcards are
	 * allowed, else the value must match as typed. When asked, only people who own a console account.
	 */
	public List searchPersonsByAttribute(String pattern, String attribute, boolean wildcards, boolean withConsoleAccount)
			throws ITIMUIException {
		String filter = wildcards ? FilterFactory.create(attribute, pattern)
				: "(" + attribute + "=" + DirectoryObject.filterValue(pattern) + ")";
		return search(ItimSystem.tenant(), null, filter, new SearchParameters(), withConsoleAccount, false);
	}

	/** The people whose attribute matches the pattern, console account or not. */
	public List searchPersonsByAttribute(String pattern, String attribute, boolean wildcards) throws ITIMUIException {
		return searchPersonsByAttribute(pattern, attribute, wildcards, false);
	}

	/**
	 * The form of the person (see DirectoryObject.formXml): of a stored person with the caller's right on each
	 * attribute, kept in the permissions too (an attribute the caller may not read left out); a new person's whole.
	 */
	public String getPersonXML(java.util.Locale locale, Person person, java.util.Map permissions) throws ITIMUIException {
		return person.getDN() == null ? person.formXml() : person.formXml(permissions);
	}

	/** The people whose name (cn) matches the pattern ("*" any text); when asked, only owners of a console account. */
	public List searchPersonsByProfile(String pattern, boolean withConsoleAccount) throws ITIMUIException {
		return searchPersonsByAttribute(pattern, "cn", true, withConsoleAccount);
	}

	/**
	 * The people of the type (any when null or all types) in the business unit (the tenant when null; with its
	 * sub-units or not) that match the LDAP filter; when asked, only owners of a console account.
	 */
	public List searchPersonsByFilter(String filter, PersonType type, BusinessUnit bu, boolean withConsoleAccount,
			boolean includeSubUnits) throws ITIMUIException {
		CompoundDN context = ItimSystem.tenant();
		SearchParameters params = new SearchParameters();
		if (bu != null) {
			context.append(bu.getDN());
			if (!includeSubUnits) {
				params.setScope(SearchParameters.ONELEVEL_SCOPE);
			}
		}
		return search(context, type == null || type.isCategoryAllPerson() ? null : type.getName(), filter, params, withConsoleAccount, false);
	}

	/**
	 * The people of the profile (any when null) that match the filter, in the logical context: the tenant, or
	 * the business unit appended to it, whose people (all kept in the organization's people container) are those its
	 * erparent names, and with subtree scope those of the units below it (for the organization: all its people);
	 * when checked, only those the caller may search.
	 */
	private static List search(CompoundDN context, String profile, String filter, SearchParameters params,
			boolean withConsoleAccount, boolean checked) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.domain.PersonSearch search = new com.ibm.itim.dataservices.model.domain.PersonSearch();
			com.ibm.itim.dataservices.model.SearchResults found;
			if (context.size() < 2) {
				found = search.searchByFilter(context, profile, filter, params);
			} else {
				String f = filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "(" + filter + ")";
				if (profile != null) {
					f = "(&(objectclass=" + com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(context.first(), profile)
							.getCustomClass() + ")" + f + ")";
				}
				com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity unit = new com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch()
						.lookup(context.last());
				if (unit instanceof com.ibm.itim.dataservices.model.domain.OrganizationEntity && params.getScope() == SearchParameters.ONELEVEL_SCOPE) {
					f = "(&" + FilterFactory.create("erparent", context.last().getAsString()) + f + ")"; // its own people only
				}
				found = search.searchByFilter(unit, f, params);
			}
			if (checked) {
				found = new com.ibm.itim.authorization.CheckedSearchResults(found, DirectoryObject.caller());
			}
			List<Person> people = ItimSystem.list(found, o -> new Person((PersonEntity) o));
			if (!withConsoleAccount) {
				return people;
			}
			List<Person> owners = new ArrayList<Person>();
			for (Person person : people) {
				if (person.hasConsoleAccount()) {
					owners.add(person);
				}
			}
			return owners;
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The members of the role whose attribute matches the pattern ("*" any text). */
	public List searchPersonsByRole(OrgRole role, String attribute, String pattern) throws ITIMUIException {
		return searchPersonsByRoleAndFilter(role, FilterFactory.create(attribute, pattern), null, null, false, true);
	}

	/** The members of the role whose name (cn) matches the pattern ("*" any text). */
	public List searchPersonsByRoleAndProfile(OrgRole role, String pattern) throws ITIMUIException {
		return searchPersonsByRole(role, "cn", pattern);
	}

	/** As searchPersonsByFilter, only members of the role. */
	public List searchPersonsByRoleAndFilter(OrgRole role, String filter, PersonType type, BusinessUnit bu,
			boolean withConsoleAccount, boolean includeSubUnits) throws ITIMUIException {
		return searchPersonsByFilter("(&(erroles=" + DirectoryObject.filterValue(role.getId()) + ")" + filter + ")", type, bu,
				withConsoleAccount, includeSubUnits);
	}


	/** The people in the business unit (the tenant when null) and its sub-units whose attribute matches the pattern. */
	public List searchPersonsByAttribute(String pattern, BusinessUnit bu, String attribute, boolean wildcards)
			throws ITIMUIException {
		String filter = wildcards ? FilterFactory.create(attribute, pattern)
				: "(" + attribute + "=" + DirectoryObject.filterValue(pattern) + ")";
		return searchPersonsByFilter(filter, null, bu, false, true);
	}

	/** The people in the business unit (the tenant when null) and its sub-units whose name (cn) matches the pattern. */
	public List searchPersonsByProfile(String pattern, BusinessUnit bu, boolean wildcards) throws ITIMUIException {
		return searchPersonsByAttribute(pattern, bu, "cn", wildcards);
	}

	/**
	 * The people of the kind ("Person", "BPPerson": the profiles of that category; "AllPersons": any)
	 * or of the profile when one is given, in the organization (the tenant when null) and below, whose
	 * attribute matches the value: operator "0" (contains) anywhere, any other as given ("*" any text).
	 */
	public List runSearch(String kind, String attribute, String operator, String value, String profile, BusinessUnit org)
			throws ITIMUIException {
		return detailed(kind, attribute, operator, value, profile, org, true);
	}

	/** As runSearch, the people of that business unit only (of the tenant and below when null); both list only those the caller may search. */
	public List searchPersonsByBusinessUnit(String kind, String attribute, String operator, String value, String profile,
			BusinessUnit bu) throws ITIMUIException {
		return detailed(kind, attribute, operator, value, profile, bu, bu == null);
	}

	private static List detailed(String kind, String attribute, String operator, String value, String profile,
			BusinessUnit bu, boolean subtree) throws ITIMUIException {
		String v = value == null ? "" : value;
		String filter = FilterFactory.create(attribute, "0".equals(operator) ? "*" + v + "*" : v);
		if (profile == null && !"AllPersons".equals(kind)) {
			StringBuilder classes = new StringBuilder();
			for (Object p : com.ibm.itim.dataservices.model.ProfileLocator.getProfileByCategory(null, kind)) {
				classes.append("(objectclass=" + ((com.ibm.itim.dataservices.model.ObjectProfile) p).getCustomClass() + ")");
			}
			if (classes.length() == 0) {
				return new ArrayList();
			}
			filter = "(&" + filter + "(|" + classes + "))";
		}
		CompoundDN context = ItimSystem.tenant();
		SearchParameters params = new SearchParameters();
		if (bu != null) {
			context.append(bu.getDN());
			if (!subtree) {
				params.setScope(SearchParameters.ONELEVEL_SCOPE);
			}
		}
		List<DetailedPerson> people = new ArrayList<DetailedPerson>();
		for (Object p : search(context, profile, filter, params, false, true)) {
			people.add(new DetailedPerson((PersonEntity) ((Person) p).entity));
		}
		return people;
	}
}
