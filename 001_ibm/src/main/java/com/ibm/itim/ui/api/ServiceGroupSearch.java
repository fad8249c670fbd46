package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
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
		for (Object o : searchItimGroups(null, unit)) {
			BusinessUnit bu = ((Group) o).getBusinessUnit();
			if (bu != null && DirectoryObject.matches(bu.getName(), unitName)) {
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
}
