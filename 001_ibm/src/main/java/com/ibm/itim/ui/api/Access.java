package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An access held or requested by a person: membership of a role offered as access, the account on
 * a service offered as access, or a group (its fulfillment attribute values) on an account of the
 * person on the group's service.
 */
public class Access {

	private final AccessDefinition definition;

	private Person owner;

	private Account account;

	Access(AccessDefinition definition) {
		this.definition = definition;
	}

	/** The access as the person holds it through the account (null for a role). */
	public Access(AccessDefinition definition, Person owner, Account account) {
		this(definition);
		this.owner = owner;
		this.account = account;
	}

	public AccessDefinition getDefinition() {
		return definition;
	}

	/** The person who holds the access. */
	public Person getOwner() {
		return owner;
	}

	/** The user id of the account that holds the access, or null for a role. */
	public String getUserId() {
		return account == null ? null : account.getUserId();
	}

	/**
	 * Requests the access for the person at the date: a role adds the person to it; on a service, a
	 * new account of the category (ownership type, Individual when null) with the user id and
	 * password is provisioned, holding the group of the access.
	 */
	public void create(Person person, String userId, String password, Date date, String justification,
			String category) throws ITIMUIException {
		owner = person;
		if (definition.getBackingObject() instanceof OrgRole) {
			((OrgRole) definition.getBackingObject()).addMembers(Collections.singletonList(person), null, date,
					justification);
			return;
		}
		Service service = definition.getService();
		String accountClass = service.getServiceType(false).getServiceProfile().getAccountClass();
		account = new Account(accountClass == null || "erAccountItem".equalsIgnoreCase(accountClass)
				? DirectoryObject.newEntry("top", "erAccountItem")
				: DirectoryObject.newEntry("top", "erAccountItem", accountClass));
		if (userId != null && userId.length() > 0) {
			account.setAttribute("eruid", userId);
		}
		if (password != null) {
			account.setPassword(password);
		}
		for (AttributeValue value : fulfillment()) {
			account.setAttribute(value.getName(), value.getString());
		}
		account.create(service, person, category == null ? "Individual" : category, date, justification);
	}

	/** Adds the access to the person's existing account at the date (a role: the person to the role). */
	public void add(Date date, String justification) throws ITIMUIException {
		if (account == null) {
			((OrgRole) definition.getBackingObject()).addMembers(Collections.singletonList(owner), null, date,
					justification);
			return;
		}
		change(true, date, justification);
	}

	/** Removes the access at the date: the person from the role, or the group from the account. */
	public void delete(Date date, String justification) throws ITIMUIException {
		if (account == null) {
			((OrgRole) definition.getBackingObject()).removeMembers(Collections.singletonList(owner), date,
					justification);
			return;
		}
		change(false, date, justification);
	}

	private void change(boolean add, Date date, String justification) throws ITIMUIException {
		List<AttributeValue> changes = new ArrayList<AttributeValue>();
		for (AttributeValue value : fulfillment()) {
			AttributeValue held = account.getRawAttributeValue(value.getName());
			List<Object> values = new ArrayList<Object>(held == null ? new ArrayList<Object>() : held.getValues());
			values.remove(value.getString());
			if (add) {
				values.add(value.getString());
			}
			AttributeValue changed = new AttributeValue(value.getName(), value.getString());
			changed.setValues(values);
			changes.add(changed);
		}
		account.update(changes, null, date, justification);
	}

	/** The attribute values that grant a group's access on an account (none for a service). */
	private List<AttributeValue> fulfillment() throws ITIMUIException {
		List<AttributeValue> values = new ArrayList<AttributeValue>();
		if (definition.getBackingObject() instanceof Group) {
			for (Object v : ((Group) definition.getBackingObject()).getFulfillmentAttributes().values()) {
				values.add((AttributeValue) v);
			}
		}
		return values;
	}

	/**
	 * The accesses the person holds: the roles offered as access the person is in, and the groups
	 * offered as access that the person's accounts hold.
	 */
	static List<Access> held(Person person) throws ITIMUIException {
		List<Access> accesses = new ArrayList<Access>();
		AttributeValue roles = person.getRawAttributeValue("erroles");
		for (Object dn : roles == null ? new ArrayList<Object>() : roles.getValues()) {
			OrgRole role = new OrgRoleSearch().getRoleById(dn.toString());
			if (role != null && role.isAccess()) {
				accesses.add(new Access(new AccessDefinition(role), person, null));
			}
		}
		for (Account account : person.getAccounts()) {
			if (account.getAttributeValue("erservice") == null) {
				continue;
			}
			for (Group group : DirectoryObject.find(account.getService().getDN(), "(objectclass=erGroupItem)",
					e -> new Group(e))) {
				AccessDefinition definition = group.getAccessDefinition();
				if (definition.isAccessEnabled() && account.hasAccess(definition)) {
					accesses.add(new Access(definition, person, account));
				}
			}
		}
		return accesses;
	}
}
