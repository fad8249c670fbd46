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
		String name = getAttributeValue("errolename");
		return name != null || isSystemRole() ? name : getAttributeValue("ergroupname");
	}

	public void setName(String name) {
		setAttribute(isSystemRole() ? "errolename" : "ergroupname", name);
	}

	/** Whether this is a group of the program's users (erSystemRole), not a group on a service. */
	private boolean isSystemRole() {
		Object classes = getAttribute("objectclass");
		return classes == null || ((com.ibm.itim.common.AttributeValue) classes).getValues().stream()
				.anyMatch(c -> "erSystemRole".equalsIgnoreCase(String.valueOf(c)));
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

	/** Whether the group ships with the system (a reserved, zero-padded erglobalid, as the administrators' group): it stays. */
	public boolean isDefaultGroup() {
		String id = getAttributeValue("erglobalid");
		return id != null && id.startsWith("0");
	}

	/**
	 * Writes the new group: a group of the program into the default tenant's groups, a service's group below its service;
	 * one lacking a required value (its name) is refused.
	 */
	public void create() throws ITIMUIException {
		if (isSystemRole()) {
			checkRequiredAttributes("erSystemRole");
		} else {
			checkRequiredAttributes();
		}
		String service = getAttributeValue("erservice");
		if (service == null) {
			create(container("systemrole"));
			return;
		}
		if (getAttributeValue("erparent") == null) {
			setAttribute("erparent", getService().getBusinessUnitId());
		}
		create(new com.ibm.itim.dataservices.model.DistinguishedName(service));
	}

	/** The business unit the new group is defined in (erparent). */
	public void setBusinessUnit(BusinessUnit bu) {
		setAttribute("erparent", bu == null ? null : bu.getId());
	}

	/** Whether the group may be created, changed and deleted: the program's groups, and a service's groups of a group type its service type manages on a service not run by hand. */
	public boolean isManageable() throws ITIMUIException {
		Service service = getService();
		if (service == null || service.isEnrole()) {
			return true;
		}
		return !service.isManualConnected() && service.getServiceProfile().getManagedGroupProfiles().contains(getProfileName());
	}

	/** Whether the user may read ("r") or change ("w") the attribute (of a new group: of groups in its business unit). */
	public boolean isAttributeAllowed(String attribute, String operation) throws ITIMUIException {
		if (getDN() != null) {
			return super.isAttributeAllowed(attribute, operation);
		}
		String unit = getBusinessUnitId() == null ? ItimSystem.rootOrganization().getAsString() : getBusinessUnitId();
		return new BusinessUnit(lookup(unit)).isNewAttributeAllowed(isSystemRole() ? "erSystemRole" : "erGroupItem", attribute,
				operation);
	}

	/** Sets the form's values (AttributeValue) the user may change (not shown read only, "r") and writes the group. */
	public void update(java.util.Collection attributeValues, java.util.Map permissions) throws ITIMUIException {
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) o;
			Object right = permissions == null ? null : permissions.get(av.getName().toLowerCase());
			if (!"r".equals(right) && isAttributeAllowed(av.getName(), "w")) {
				setAttribute(av.getName(), av);
			}
		}
		update();
	}

	/** The form of the group's profile holding the group's values, with the caller's right on each attribute, which the map is given too (see DirectoryObject.formXml). */
	public String getFormXML(java.util.Map permissions) throws ITIMUIException {
		return formXml(permissions);
	}

	/** The access attributes the group's profile maps to other attributes of the group (access attribute to group attribute). */
	public java.util.Map getGroupProfileAttributeMapping() {
		com.ibm.itim.dataservices.model.ObjectProfile p = com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(null,
				getProfileName());
		return p == null || p.getAttributeMap() == null ? new java.util.HashMap() : p.getAttributeMap();
	}

	/** The type of the group's service, or null for a group of the program. */
	public ServiceType getServiceType() throws ITIMUIException {
		Service service = getAttributeValue("erservice") == null ? null : getService();
		return service == null ? null : service.getServiceType(false);
	}

	/** What an account of the service holds to be in the group: the account attribute its service profile maps the group's class to, with the group's ergroupid. */
	public com.ibm.itim.common.AttributeValues getFulfillmentAttributes() throws ITIMUIException {
		com.ibm.itim.common.AttributeValues values = new com.ibm.itim.common.AttributeValues();
		Service service = getAttributeValue("erservice") == null ? null : getService();
		String id = getAttributeValue("ergroupid");
		if (service == null || id == null) {
			return values;
		}
		java.util.Map<String, String> mappings = ((com.ibm.itim.dataservices.model.ServiceProfile) service.getServiceProfile().profile)
				.getGroupMappings();
		Object classes = getAttribute("objectclass");
		for (Object c : classes == null ? new ArrayList<Object>() : ((com.ibm.itim.common.AttributeValue) classes).getValues()) {
			for (java.util.Map.Entry<String, String> m : mappings.entrySet()) {
				if (m.getKey().equalsIgnoreCase(String.valueOf(c)) && m.getValue() != null) {
					values.put(new com.ibm.itim.common.AttributeValue(m.getValue(), id));
				}
			}
		}
		return values;
	}

	/** Removes the group, and it from its members. */
	public void delete() throws ITIMUIException {
		setMembers(new ArrayList(), null);
		remove();
	}

	/** The members: of a group of the program its accounts (ITIMAccount), of a service's group the accounts on the service holding it. */
	public Collection getMembers() throws ITIMUIException {
		if (!isSystemRole()) {
			StringBuilder f = new StringBuilder("(|");
			for (com.ibm.itim.common.AttributeValue m : getFulfillmentAttributes().values()) {
				f.append(FilterFactory.create(m.getName(), m.getString()));
			}
			return f.length() == 2 ? new ArrayList() : new AccountSearch().searchAccountsByFilter(f + ")", getService());
		}
		return find(ItimSystem.tenant().first(), FilterFactory.create("erroles", getId()),
				e -> new ITIMAccount(new SystemUserEntity((com.ibm.itim.dataservices.model.system.SystemUser)
						toSystemUser(e))));
	}

	private static com.ibm.itim.dataservices.model.DirectoryObject toSystemUser(DirectoryObjectEntity e) {
		com.ibm.itim.dataservices.model.DirectoryObject o = e.getDirectoryObject();
		return new com.ibm.itim.dataservices.model.system.SystemUser(o.getDistinguishedName(), o.getProfileName(),
				o.getName(), o.getAttributes(), null);
	}

	/** Adds the accounts (ITIMAccount, or Account on the group's service) to the group at the date (now when unset or past). */
	public void addMembers(Collection accounts, Date date) throws ITIMUIException {
		final List<Account> list = new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Account account : list) {
					membership(account, true);
				}
			}
		}.schedule(date);
	}

	/** Makes the accounts the group's only members at the date. */
	public void setMembers(Collection accounts, Date date) throws ITIMUIException {
		final List<Account> list = accounts == null ? new ArrayList<Account>() : new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Object o : getMembers()) {
					if (!list.contains(o)) {
						membership((Account) o, false);
					}
				}
				for (Account account : list) {
					membership(account, true);
				}
			}
		}.schedule(date);
	}

	/** Puts the group into (or takes it out of) the account: its erroles, or on a service the attribute holding the group's ergroupid. */
	private void membership(Account account, boolean in) throws ITIMUIException {
		account.refresh();
		List<com.ibm.itim.common.AttributeValue> held = new ArrayList<com.ibm.itim.common.AttributeValue>();
		if (isSystemRole()) {
			held.add(new com.ibm.itim.common.AttributeValue("erroles", getId()));
		} else {
			held.addAll(getFulfillmentAttributes().values());
		}
		for (com.ibm.itim.common.AttributeValue m : held) {
			Object current = account.getAttribute(m.getName());
			List<Object> values = new ArrayList<Object>();
			if (current != null) {
				for (Object v : ((com.ibm.itim.common.AttributeValue) current).getValues()) {
					if (!m.getString().equalsIgnoreCase(String.valueOf(v))) {
						values.add(v);
					}
				}
			}
			if (in) {
				values.add(m.getString());
			}
			account.setAttribute(m.getName(), values);
		}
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

	/** The service the group is on (erservice); for a group of the program itself, the program's own service. */
	public Service getService() throws ITIMUIException {
		String dn = getAttributeValue("erservice");
		if (dn == null) {
			java.util.List own = find(ItimSystem.rootOrganization(), "(objectclass=erITIMService)", Service::new);
			return own.isEmpty() ? null : (Service) own.get(0);
		}
		return new Service(lookup(dn));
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
