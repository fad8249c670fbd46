package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The items of a to-do list that wait at the same activity of the same process definition; its
 * items are read again from the engine each time they are asked for.
 */
public class TodoGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	private final transient TodoSearch search;
	private final String key;
	private final String name;
	private final int type;

	TodoGroup(TodoSearch search, String key, String name, int type) {
		this.search = search;
		this.key = key;
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	/** 0 approval, 1 packaged approval, 2 request for information, 3 work order, 4 compliance alert. */
	public int getType() {
		return type;
	}

	/** The group's items that wait for the user (a person's id; null for the signed-in user). */
	public List getTodos(String userId) throws ITIMUIException {
		List<Todo> todos = new ArrayList<Todo>();
		for (Todo t : search.todos(userId))
			if (key.equals(TodoSearch.key(t)))
				todos.add(t);
		return todos;
	}

	private List todos() {
		try {
			return getTodos(search.userId);
		} catch (ITIMUIException e) {
			return new ArrayList();
		}
	}

	public int getCount() {
		return todos().size();
	}

	private Todo first() {
		List todos = todos();
		return todos.isEmpty() ? null : (Todo) todos.get(0);
	}

	public String getSubject() {
		Todo t = first();
		return t == null ? null : t.getSubject();
	}

	public String requestedFor() {
		Todo t = first();
		return t == null ? null : t.requestedFor();
	}

	/** The earliest due date of the items. */
	public Date getDueDate() {
		Date due = null;
		for (Iterator it = todos().iterator(); it.hasNext();) {
			Date d = ((Todo) it.next()).getDueDate();
			if (d != null && (due == null || d.before(due)))
				due = d;
		}
		return due;
	}

	/** 0 every item locked, 1 none locked, 2 some locked. */
	public int getLockState() {
		int locked = 0;
		List todos = todos();
		for (Iterator it = todos.iterator(); it.hasNext();)
			if (((Todo) it.next()).isLocked())
				locked++;
		return locked == 0 ? 1 : locked == todos.size() ? 0 : 2;
	}

	/** Who holds the lock of the first locked item, or null. */
	public Person getLockOwner() throws ITIMUIException {
		for (Iterator it = todos().iterator(); it.hasNext();) {
			Todo t = (Todo) it.next();
			if (t.isLocked())
				return t.getLockOwner();
		}
		return null;
	}

	public void lock(Person person, String userId) throws ITIMUIException {
		for (Iterator it = getTodos(userId).iterator(); it.hasNext();)
			((Todo) it.next()).lock(person);
	}

	public void unlock(String userId) throws ITIMUIException {
		for (Iterator it = getTodos(userId).iterator(); it.hasNext();)
			((Todo) it.next()).unlock();
	}

	public void assign(Person person, String userId) throws ITIMUIException {
		for (Iterator it = getTodos(userId).iterator(); it.hasNext();)
			((Todo) it.next()).assign(person);
	}

	/** The people the items are assigned to (their participants). */
	public List getPotentialOwners() throws ITIMUIException {
		List<Person> owners = new ArrayList<Person>();
		PersonSearch people = new PersonSearch();
		for (Iterator it = todos().iterator(); it.hasNext();)
			for (DistinguishedName dn : ((Todo) it.next()).item.getParticipants()) {
				try {
					Person p = people.getPersonById(dn.getAsString());
					if (!owners.contains(p))
						owners.add(p);
				} catch (ITIMUIException e) {
					// a participant that is no person (an account) is no owner to list
				}
			}
		return owners;
	}

	public boolean equals(Object o) {
		return o instanceof TodoGroup && ((TodoGroup) o).key.equals(key);
	}

	public int hashCode() {
		return key.hashCode();
	}
}
