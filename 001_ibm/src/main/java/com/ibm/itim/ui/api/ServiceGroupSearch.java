package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

/** The console's search of groups by name ("*" any text). */
public class ServiceGroupSearch {

	ServiceGroupSearch() {
	}

	/** The program's groups whose name matches, in the business unit (every one when null). */
	public List searchItimGroups(String name, BusinessUnit unit) throws ITIMUIException {
		String f = "(&(objectclass=erSystemRole)" + FilterFactory.create("errolename", name == null ? "*" : name)
				+ (unit == null ? "" : FilterFactory.create("erparent", unit.getId())) + ")";
		return DirectoryObject.find(ItimSystem.tenant().first(), f, Group::new);
	}

	/** The program's groups (those of its own service) whose name matches, in the business unit. */
	public List searchItimGroups(Service service, String name, BusinessUnit unit) throws ITIMUIException {
		return searchItimGroups(name, unit);
	}

	/** The program's groups in a business unit whose name matches the pattern (below unit when set). */
	public List searchItimGroupsByBusinessUnit(Service service, String unitName, BusinessUnit unit) throws ITIMUIException {
		List<Group> list = new ArrayList<Group>();
		for (Object o : searchItimGroups(null, null)) {
			BusinessUnit bu = ((Group) o).getBusinessUnit();
			if (bu != null && DirectoryObject.matches(bu.getName(), unitName)
					&& (unit == null || bu.getId().toLowerCase().endsWith(unit.getId().toLowerCase()))) {
				list.add((Group) o);
			}
		}
		return list;
	}

	/** The members (ITIMAccount) of the group whose user id matches ("*" any text). */
	public List searchMemberByUserId(String groupId, String userId) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (Object o : new Group(DirectoryObject.lookup(groupId)).getMembers()) {
			if (DirectoryObject.matches(((ITIMAccount) o).getUserId(), userId)) {
				list.add(o);
			}
		}
		return list;
	}

	/** The members (ITIMAccount) of the group whose owner's name matches, owners in the business unit (any when null). */
	public List searchMemberByUserName(String groupId, String name, BusinessUnit unit) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (Object o : new Group(DirectoryObject.lookup(groupId)).getMembers()) {
			Person owner = ((ITIMAccount) o).getOwner();
			if (owner != null && DirectoryObject.matches(owner.getName(), name)
					&& (unit == null || owner.getDN().getAsString().toLowerCase().endsWith(unit.getId().toLowerCase()))) {
				list.add(o);
			}
		}
		return list;
	}

	/** The groups on the service of the group profile (every group profile of its type when empty) whose name matches. */
	public List searchServiceGroupByProfile(Service service, String name, String groupType) throws ITIMUIException {
		return searchServiceGroups(service, name, groupType, false);
	}

	/** The groups on the service of the group profile (any when empty) whose access name matches. */
	public List searchServiceGroupByAccessInfoAndProfile(Service service, String name, String groupType)
			throws ITIMUIException {
		return searchServiceGroups(service, name, groupType, true);
	}

	private List searchServiceGroups(Service service, String name, String groupType, boolean byAccess)
			throws ITIMUIException {
		List<Group> list = new ArrayList<Group>();
		for (ObjectProfile p : service.getServiceProfile().getAllGroupProfilesByServiceProfile()) {
			if (groupType != null && groupType.length() > 0 && !groupType.equals(p.getName())) {
				continue;
			}
			String f = "(&(objectclass=" + p.profile.getCustomClass() + ")" + FilterFactory.create("erservice", service.getId())
					+ FilterFactory.create(byAccess ? "eraccessname" : p.profile.getNameAttribute(), name == null ? "*" : name) + ")";
			list.addAll(DirectoryObject.find(ItimSystem.tenant().first(), f, Group::new));
		}
		return list;
	}

	/** The form of the group profile's groups (its form template, named after the group class). */
	public String getServiceGroupXML(Locale locale, Service service, String groupType, HashMap permissions)
			throws ITIMUIException {
		com.ibm.itim.dataservices.model.ObjectProfile p = com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(null, groupType);
		try {
			com.ibm.itim.common.AttributeValue xml = new com.ibm.itim.dataservices.model.form.FormTemplateSearch().searchByName(
					ItimSystem.tenant(), new com.ibm.itim.dataservices.model.form.BaseSearchContext(p.getCustomClass()))
					.getDirectoryObject().getAttribute("erxml");
			if (xml == null) {
				throw new ITIMUIException("ERROR_CUSTOM_FORM");
			}
			return xml.getString();
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_CUSTOM_FORM", e);
		}
	}

	/** The group of the id (its distinguished name), or null when there is none. */
	public Group getGroupById(String dn) throws ITIMUIException {
		try {
			return new Group(new com.ibm.itim.dataservices.model.DirectoryObjectSearch().lookup(
					new com.ibm.itim.dataservices.model.DistinguishedName(dn)));
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			return null;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * The program's groups whose attribute matches the value: operator "0" (contains) anywhere, any
	 * other the value as given ("*" any text); of the business unit or below it when one is given.
	 */
	public List getGroupsByFilterParameters(String attribute, String operator, String value, BusinessUnit bu)
			throws ITIMUIException {
		String v = value == null ? "" : value;
		String f = "(&(objectclass=erSystemRole)" + FilterFactory.create(attribute, "0".equals(operator) ? "*" + v + "*" : v) + ")";
		List<Group> list = DirectoryObject.find(ItimSystem.tenant().first(), f, Group::new);
		if (bu != null) {
			String below = bu.getId().toLowerCase();
			list.removeIf(g -> g.getBusinessUnitId() == null || !g.getBusinessUnitId().toLowerCase().endsWith(below));
		}
		return list;
	}

	/** The groups of the service (its DN) whose attribute matches the value: operator "0" (contains) anywhere, any other the value as given. */
	public List getServiceGroupsByFilterParameters(String serviceDN, String attribute, String operator, String value)
			throws ITIMUIException {
		Service service = new Service(DirectoryObject.lookup(serviceDN));
		String v = value == null ? "" : value;
		List<Group> list = new ArrayList<Group>();
		for (ObjectProfile p : service.getServiceProfile().getAllGroupProfilesByServiceProfile()) {
			String f = "(&(objectclass=" + p.profile.getCustomClass() + ")" + FilterFactory.create("erservice", service.getId())
					+ FilterFactory.create(attribute, "0".equals(operator) ? "*" + v + "*" : v) + ")";
			list.addAll(DirectoryObject.find(ItimSystem.tenant().first(), f, Group::new));
		}
		return list;
	}
}
