package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The console's search of services (over the server's ServiceSearch). */
public class ServiceSearch {

	private final ItimSystem system;

	ServiceSearch(ItimSystem system) {
		this.system = system;
	}

	/** The service of the id (its distinguished name). */
	public Service getServiceById(String id) throws ITIMUIException {
		try {
			return new Service(new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * The services whose name matches ("*" stands for any text) of the type (any when empty) in the
	 * business unit (the whole tenant when null), with its sub-units or not.
	 */
	public List searchServices(String name, String serviceTypeName, BusinessUnit businessUnit, boolean includeSubUnits)
			throws ITIMUIException {
		CompoundDN context = ItimSystem.tenant();
		SearchParameters params = new SearchParameters();
		if (businessUnit != null) {
			context.append(businessUnit.getDN());
			if (!includeSubUnits) {
				params.setScope(SearchParameters.ONELEVEL_SCOPE);
			}
		}
		String filter = FilterFactory.create(com.ibm.itim.dataservices.model.domain.Service.SERVICE_ATTR_NAME, name);
		com.ibm.itim.dataservices.model.domain.ServiceSearch search = new com.ibm.itim.dataservices.model.domain.ServiceSearch();
		try {
			return ItimSystem.list(serviceTypeName == null || serviceTypeName.length() == 0
					? search.searchByFilter(context, filter, params) : search.searchByFilter(context, serviceTypeName, filter, params),
					o -> Service.of((DirectoryObjectEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The services the signed-in user's person owns. */
	public List getServicesOwned() throws ITIMUIException {
		Person person = system.getCurrentPerson();
		return person == null ? new java.util.ArrayList() : DirectoryObject.find(ItimSystem.tenant().first(),
				"(&(objectclass=erServiceItem)" + FilterFactory.create("owner", person.getId()) + ")", Service::new);
	}

	/**
	 * The form of the service for its details page: the form template of its type (the erFormTemplate
	 * entry named after the type's class, ou=formTemplates) with the service's values written into its
	 * elements, and the caller's right on each attribute kept in permissions (DirectoryObject.formXml).
	 * ITIMUIException ERROR_CUSTOM_FORM when the type has no form.
	 */
	public String getServiceXML(Locale locale, Service service, Map permissions) throws ITIMUIException {
		return service.formXml(permissions);
	}

	/** The services of the object classes (any when empty) whose name matches, in the business unit. */
	public List searchServices(String name, List types, BusinessUnit businessUnit, boolean includeSubUnits)
			throws ITIMUIException {
		List<Service> found = new java.util.ArrayList<Service>();
		for (Object o : searchServices(name, "", businessUnit, includeSubUnits)) {
			Service service = (Service) o;
			if (types == null || types.isEmpty()) {
				found.add(service);
				continue;
			}
			for (Object c : types) {
				if (service.hasClass(String.valueOf(c))) {
					found.add(service);
					break;
				}
			}
		}
		return found;
	}

	/** The services (of the type, any when empty) whose business unit's name matches, in the business unit. */
	public List searchServicesByBusinessUnit(String buName, String serviceTypeName, BusinessUnit businessUnit,
			boolean includeSubUnits) throws ITIMUIException {
		return byBusinessUnit(searchServices("*", serviceTypeName, businessUnit, includeSubUnits), buName);
	}

	/** The services (of the object classes, any when empty) whose business unit's name matches. */
	public List searchServicesByBusinessUnit(String buName, List types, BusinessUnit businessUnit, boolean includeSubUnits)
			throws ITIMUIException {
		return byBusinessUnit(searchServices("*", types, businessUnit, includeSubUnits), buName);
	}

	private static List byBusinessUnit(List services, String buName) throws ITIMUIException {
		List<Service> found = new java.util.ArrayList<Service>();
		for (Object o : services) {
			BusinessUnit bu = ((Service) o).getBusinessUnit();
			if (bu != null && DirectoryObject.matches(bu.getName(), buName)) {
				found.add((Service) o);
			}
		}
		return found;
	}

	/** The services whose name matches (any type). */
	public List searchServices(String name) throws ITIMUIException {
		return searchServices(name, "", null, true);
	}

	/** The services of the type (any when empty) whose name matches. */
	public List searchServices(String name, String serviceTypeName) throws ITIMUIException {
		return searchServices(name, serviceTypeName, null, true);
	}

	/** The services of the type whose name matches that accounts can be requested on (they have accounts; no HR feed). */
	public List searchServicesForAccountRequest(String name, String serviceTypeName) throws ITIMUIException {
		return forAccountRequest(searchServices(name, serviceTypeName, null, true));
	}

	/** The services of the type whose name matches on which an account can be requested for the person. */
	public List searchServicesForAccountRequest(Person person, String name, String serviceTypeName) throws ITIMUIException {
		return searchServicesForAccountRequest(name, serviceTypeName);
	}

	/** The services of the type, in business units whose name matches, on which an account can be requested for the person. */
	public List searchServicesForAccountRequestByBU(Person person, String buName, String serviceTypeName)
			throws ITIMUIException {
		return forAccountRequest(searchServicesByBusinessUnit(buName, serviceTypeName, null, true));
	}

	private static List forAccountRequest(List services) throws ITIMUIException {
		List<Service> found = new java.util.ArrayList<Service>();
		for (Object o : services) {
			Service service = (Service) o;
			if (service.isEnrole() || !service.isHRFeed() && service.getServiceType(false).hasAccountProfile()) {
				found.add(service);
			}
		}
		return found;
	}

	/**
	 * The services whose attribute matches the value: operator "0" (contains) anywhere, any other
	 * the value as given ("*" any text); of the type (profile) when one is given.
	 */
	public List getServicesByFilterParameters(String attribute, String operator, String value, String profile)
			throws ITIMUIException {
		String v = value == null ? "" : value;
		String filter = FilterFactory.create(attribute, "0".equals(operator) ? "*" + v + "*" : v);
		com.ibm.itim.dataservices.model.domain.ServiceSearch search = new com.ibm.itim.dataservices.model.domain.ServiceSearch();
		try {
			return ItimSystem.list(profile == null || profile.length() == 0
					? search.searchByFilter(ItimSystem.tenant(), filter, new SearchParameters())
					: search.searchByFilter(ItimSystem.tenant(), profile, filter, new SearchParameters()),
					o -> new DetailedService((DirectoryObjectEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The form of a new service of the type (the type's form template, empty) for the business unit. */
	public String getServiceXML(Locale locale, ServiceType serviceType, BusinessUnit businessUnit, Map permissions)
			throws ITIMUIException {
		try {
			com.ibm.itim.common.AttributeValue xml = new com.ibm.itim.dataservices.model.form.FormTemplateSearch().searchByName(
					ItimSystem.tenant(), new com.ibm.itim.dataservices.model.form.BaseSearchContext(
							serviceType.getServiceProfile().getCustomClass())).getDirectoryObject().getAttribute("erxml");
			if (xml == null) {
				throw new ITIMUIException("ERROR_CUSTOM_FORM");
			}
			return xml.getString();
		} catch (ITIMUIException e) {
			throw e;
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			throw new ITIMUIException("ERROR_CUSTOM_FORM", e);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The accounts holding the service group (its DN) whose user id matches ("*" any text). */
	public List getGroupMembersByUserId(String groupId, String userId) throws ITIMUIException {
		Group group = new Group(DirectoryObject.lookup(groupId));
		StringBuilder f = new StringBuilder("(&").append(FilterFactory.create("eruid", userId == null ? "*" : userId)).append("(|");
		for (com.ibm.itim.common.AttributeValue m : group.getFulfillmentAttributes().values()) {
			f.append(FilterFactory.create(m.getName(), m.getString()));
		}
		return f.toString().endsWith("(|") ? new java.util.ArrayList()
				: new AccountSearch().searchAccountsByFilter(f.append("))").toString(), group.getService());
	}

	/** The accounts holding the service group (its DN) whose owner's name matches ("*" any text). */
	public List getGroupMembersByUserName(String groupId, String ownerName) throws ITIMUIException {
		Group group = new Group(DirectoryObject.lookup(groupId));
		java.util.Collection members = group.getMembers();
		List found = new AccountSearch().searchAccountsByOwner(ownerName == null ? "*" : ownerName, group.getService());
		found.retainAll(members);
		return found;
	}
}
