package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUITodoNotFoundException;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkItemStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Finds the to-do items of the signed-in user (or of another person): the open work items of the
 * workflow engine whose participants name the person or the person's console account.
 */
public class TodoSearch {
	private final ItimSystem system;
	private Locale locale;
	String userId;

	TodoSearch(ItimSystem system) {
		this.system = system;
	}

	/** Whether work items wait for the person. */
	static boolean hasTodos(DistinguishedName personDN) {
		return !WorkItemStore.getInstance().findByParticipant(personDN).isEmpty();
	}

	/** The group an item falls in: its process definition and activity. */
	static String key(Todo t) {
		try {
			Request r = t.getRequest();
			return r.process.getProcessDefID() + "/" + Todo.activity(t.getId()).getActivityDefId();
		} catch (ITIMUIException e) {
			return String.valueOf(t.getId());
		}
	}

	/** The items of the user (a person's id; null for the signed-in user). */
	List<Todo> todos(String userId) throws ITIMUIException {
		Set<DistinguishedName> names = new LinkedHashSet<DistinguishedName>();
		if (userId != null) {
			names.add(new DistinguishedName(userId));
		} else {
			Person me = system.getCurrentPerson();
			if (me != null)
				names.add(me.getDN());
			names.add(system.getLoggedInITIMAccount().getDN());
			names.addAll(delegators(system.getLoggedInITIMAccount().getDN()));
		}
		Map<Long, Todo> todos = new LinkedHashMap<Long, Todo>();
		for (DistinguishedName dn : names)
			for (WorkItemInfo w : WorkItemStore.getInstance().findByParticipant(dn))
				if (!todos.containsKey(w.getActivityId()))
					todos.put(w.getActivityId(), Todo.create(w, system, locale));
		return new ArrayList<Todo>(todos.values());
	}

	/**
	 * Who delegates to the account now: each console account with a delegation schedule to it that
	 * runs now (erproperties "delegation=start;end;delegate"), and the account's owner.
	 */
	private static List<DistinguishedName> delegators(DistinguishedName delegate) throws ITIMUIException {
		List<DistinguishedName> found = new ArrayList<DistinguishedName>();
		Date now = new Date();
		try {
			for (ITIMAccount a : ItimSystem.list(new SystemUserSearch().searchByFilter(ItimSystem.tenant(),
					"(erproperties=delegation=*)", new SearchParameters()), o -> new ITIMAccount((SystemUserEntity) o)))
				for (Object o : a.getDelegationSchedules()) {
					DelegationSchedule d = (DelegationSchedule) o;
					if (delegate.equals(d.getDelegateDN()) && !now.before(d.getStartDate()) && !now.after(d.getEndDate())) {
						found.add(a.getDN());
						if (a.getOwner() != null)
							found.add(a.getOwner().getDN());
					}
				}
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return found;
	}

	/** The user's items grouped by activity, in the order they came. */
	public List getGroupedTodos(Locale locale, String userId) throws ITIMUIException {
		this.locale = locale;
		this.userId = userId;
		Map<String, TodoGroup> groups = new LinkedHashMap<String, TodoGroup>();
		for (Todo t : todos(userId)) {
			String key = key(t);
			if (!groups.containsKey(key))
				groups.put(key, new TodoGroup(this, key, t.getName(), type(t)));
		}
		return new ArrayList<TodoGroup>(groups.values());
	}

	private static int type(Todo t) {
		if (t instanceof ApprovalTodo)
			return "PACKAGEDAPPROVAL".equals(activityType(t)) ? 1 : 0;
		return t instanceof RFITodo ? 2 : t instanceof ComplianceAlertTodo ? 4 : 3;
	}

	private static String activityType(Todo t) {
		try {
			return Todo.activity(t.getId()).getActivityType();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	/** The distinguished names of the people the item is assigned to. */
	public Collection getTodoOwners(long id) throws ITIMUIException {
		List<String> owners = new ArrayList<String>();
		for (DistinguishedName dn : getTodoById(id).item.getParticipants())
			owners.add(dn.getAsString());
		return owners;
	}

	/** The open item of the id; ITIMUITodoNotFoundException when it has been completed. */
	public Todo getTodoById(long id) throws ITIMUIException {
		WorkItemInfo w = WorkItemStore.getInstance().getInfo(id);
		if (w == null)
			throw new ITIMUITodoNotFoundException("TODO_NOT_FOUND");
		return Todo.create(w, system, locale);
	}
}
