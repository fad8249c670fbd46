package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A group of the program's users (the server's system role, erSystemRole): its members are the
 * accounts whose erroles name it; its persona (ercategory) is the id of the view its members see.
 */
public class Group extends DirectoryObject {

	/** The persona of the system administrators' group. */
	private static final int ADMIN_PERSONA = 3;

	public Group(DirectoryObjectEntity entity) {
		super(entity);
	}

	public String getName() {
		return getAttributeValue("errolename");
	}

	public void setName(String name) {
		setAttribute("errolename", name);
	}

	public void setDescription(String description) {
		setAttribute("description", description);
	}

	/** The group's identifier (its erglobalid). */
	public String getRoleID() {
		return getAttributeValue("erglobalid");
	}

	/** The id of the view the members see. */
	public int getPersona() {
		return intValue(getAttributeValue("ercategory"), 0);
	}

	public void setPersona(int persona) {
		addObjectClass("erGroupItem");
		setAttribute("ercategory", String.valueOf(persona));
	}

	/** Whether this is the group of the system's administrators. */
	public boolean isAdminGroup() {
		return "00000000000000000001".equals(getRoleID()) || getPersona() == ADMIN_PERSONA;
	}

	/** Writes the new group into the default tenant's groups. */
	public void create() throws ITIMUIException {
		create(container("systemrole"));
	}

	/** Removes the group, and it from its members. */
	public void delete() throws ITIMUIException {
		setMembers(new ArrayList(), null);
		remove();
	}

	/** The accounts of the program in the group. */
	public Collection getMembers() throws ITIMUIException {
		return find(ItimSystem.tenant().first(), FilterFactory.create("erroles", getId()),
				e -> new ITIMAccount(new SystemUserEntity((com.ibm.itim.dataservices.model.system.SystemUser)
						toSystemUser(e))));
	}

	private static com.ibm.itim.dataservices.model.DirectoryObject toSystemUser(DirectoryObjectEntity e) {
		com.ibm.itim.dataservices.model.DirectoryObject o = e.getDirectoryObject();
		return new com.ibm.itim.dataservices.model.system.SystemUser(o.getDistinguishedName(), o.getProfileName(),
				o.getName(), o.getAttributes(), null);
	}

	/** Adds the accounts (ITIMAccount) to the group at the date (now when unset or past). */
	public void addMembers(Collection accounts, Date date) throws ITIMUIException {
		final List<ITIMAccount> list = new ArrayList<ITIMAccount>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (ITIMAccount account : list) {
					membership(account, true);
				}
			}
		}.schedule(date);
	}

	/** Makes the accounts (ITIMAccount) the group's only members at the date. */
	public void setMembers(Collection accounts, Date date) throws ITIMUIException {
		final List<ITIMAccount> list = accounts == null ? new ArrayList<ITIMAccount>() : new ArrayList<ITIMAccount>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Object o : getMembers()) {
					if (!list.contains(o)) {
						membership((ITIMAccount) o, false);
					}
				}
				for (ITIMAccount account : list) {
					membership(account, true);
				}
			}
		}.schedule(date);
	}

	private void membership(ITIMAccount account, boolean in) throws ITIMUIException {
		account.refresh();
		Object roles = account.getAttribute("erroles");
		List<Object> values = new ArrayList<Object>();
		if (roles != null) {
			for (Object v : ((com.ibm.itim.common.AttributeValue) roles).getValues()) {
				if (!getId().equalsIgnoreCase(String.valueOf(v))) {
					values.add(v);
				}
			}
		}
		if (in) {
			values.add(getId());
		}
		account.setAttribute("erroles", values);
		account.update();
	}

	/** The access the group offers: its access settings, changed with the group. */
	public AccessDefinition getAccessDefinition() {
		addObjectClass("erGroupItem");
		return new AccessDefinition(this);
	}

	/** Writes the access settings into the group. */
	public void updateAccessDefinition(AccessDefinition access) throws ITIMUIException {
		update();
	}

	/** Whether the group is offered as access. */
	public boolean isAccessExisted() {
		return getAccessDefinition().isAccessEnabled();
	}

	/** Takes away the group's access settings (written by the next update). */
	public void clearAccess() {
		for (String a : AccessEntry.ATTRIBUTES) {
			removeAttribute(a);
		}
	}

	/** The service the group is on (erservice), or null for a group of the program itself. */
	public Service getService() throws ITIMUIException {
		String dn = getAttributeValue("erservice");
		return dn == null ? null : new Service(lookup(dn));
	}

	/** The business unit the group is defined in (erparent), or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}

	/** The label of the group's profile in the language of the locale. */
	public String getProfileName(java.util.Locale locale) {
		return com.ibm.itim.ui.resources.NLSUtils.getLocalizedCustomLabelName(locale, getProfileName());
	}

	/** Whether the user may change the account's groups (its erroles). */
	public boolean isMembershipUpdateAllowed(ITIMAccount account) throws ITIMUIException {
		return account.isAttributeAllowed("erroles", "w");
	}

	public boolean isChangeAllowed() throws ITIMUIException {
		return isOperationAllowed("modify");
	}

	/** Whether the user may add groups (erSystemRole entries) to the organization. */
	public boolean isCreateAllowed() throws ITIMUIException {
		return new BusinessUnit(lookup(ItimSystem.rootOrganization().getAsString())).isChildOperationAllowed("erSystemRole", "add");
	}
}
