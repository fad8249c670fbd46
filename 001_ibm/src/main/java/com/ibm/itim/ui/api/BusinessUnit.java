package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/** An organizational container: an organization, an organizational unit, a location, an admin domain or a business partner organization. */
public class BusinessUnit extends DirectoryObject implements Comparable<BusinessUnit> {

	public BusinessUnit(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The container this one lies in; the root organization, which lies in none, is its own. */
	public BusinessUnit getParentOrganization() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? this : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Removes the container from the directory; one that still holds units or other entries is refused. */
	public void delete() throws ITIMUIException {
		boolean dependents;
		try {
			dependents = new com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch().lookup(getDN()).hasDependencies();
		} catch (Exception e) {
			throw failure(e);
		}
		if (dependents) {
			throw new ITIMUIException("WARN_CANNOT_DELETE_DEPENDENT_CONTAINER", new Object[] { getName() });
		}
		remove();
	}

	/**
	 * The kind of container: 0 the organization right below the tenant, 1 another organization,
	 * 2 organizational unit, 3 business partner organization, 4 location, 5 admin domain; -1 other.
	 */
	public int getType() {
		String[] classes = { "erOrganizationItem", "erOrgUnitItem", "erBPOrgItem", "erLocationItem", "erSecurityDomainItem" };
		for (String c : entity.getDirectoryObject().getObjectClasses()) {
			for (int i = 0; i < classes.length; i++) {
				if (classes[i].equalsIgnoreCase(c)) {
					return i == 0 && isBelowTenant() ? 0 : i + 1;
				}
			}
		}
		return -1;
	}

	private boolean isBelowTenant() {
		try {
			javax.naming.ldap.LdapName dn = new javax.naming.ldap.LdapName(getDN().getAsString());
			return dn.getPrefix(dn.size() - 1).equals(new javax.naming.ldap.LdapName(ItimSystem.tenant().first().getAsString()));
		} catch (javax.naming.InvalidNameException e) {
			return false;
		}
	}

	/** The business unit this one lies in, or null when its parent is none (e.g. the tenant). */
	public BusinessUnit getParentBusinessUnit() throws ITIMUIException {
		BusinessUnit parent = getParentOrganization();
		return parent == null || parent.getType() < 0 ? null : parent;
	}

	/** The id of the business unit this one lies in, or null. */
	public String getParentBusinessUnitId() throws ITIMUIException {
		BusinessUnit parent = getParentBusinessUnit();
		return parent == null ? null : parent.getId();
	}

	/** The business unit this one lies in, or null (as getParentBusinessUnit). */
	public BusinessUnit getParent() throws ITIMUIException {
		return getParentBusinessUnit();
	}

	/** The form of the business unit with the caller's right on each attribute, which the map is given too (see DirectoryObject.formXml). */
	public String getFormXML(java.util.Map permissions) throws ITIMUIException {
		return formXml(permissions);
	}

	/** Moves the business unit, with everything in it, into the new parent at the date. */
	public void transferOrgUnit(BusinessUnit newParent, java.util.Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				move(newParent.getDN(), newParent);
			}
		}.schedule(date);
	}

	/** Refuses (ERROR_NOT_AUTHORIZED) when the signed-in user may not perform the operation ("add", "modify", "remove") on the business unit. */
	public void authorize(String operation) throws ITIMUIException {
		if (!isOperationAllowed(operation)) {
			throw new ITIMUIException("ERROR_NOT_AUTHORIZED");
		}
	}

	/** The business units right below this one (their erparent). */
	public java.util.List getChildren() throws ITIMUIException {
		return find(ItimSystem.tenant().first(), "(&(erparent=" + filterValue(getId()) + ")(|(objectclass=erOrganizationItem)"
				+ "(objectclass=erOrgUnitItem)(objectclass=erBPOrgItem)(objectclass=erLocationItem)(objectclass=erSecurityDomainItem)))",
				e -> new BusinessUnit(e));
	}

	/** Writes the new business unit below its parent (erparent); one lacking a required value (its name) is refused. */
	public void create() throws ITIMUIException {
		checkRequiredAttributes();
		create(new com.ibm.itim.dataservices.model.DistinguishedName(getAttributeValue("erparent")));
	}

	/** Writes the attribute values the permissions let the user write ("w"; all when none are given). */
	public void update(java.util.Collection attributeValues, java.util.Map permissions) throws ITIMUIException {
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue value = (com.ibm.itim.common.AttributeValue) o;
			Object permission = permissions == null || permissions.isEmpty() ? "w" : permissions.get(value.getName());
			if (permission != null && String.valueOf(permission).contains("w")) {
				setAttribute(value.getName(), value);
			}
		}
		try {
			entity.update();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** What pages the unit's children in the organization tree. */
	public PagerInfo getPagerInfo() {
		return new PagerInfo(Children.class.getName(), new Object[] { getId() }, "com.ibm.itim.ui.pager.ContainerEntryFactory",
				new Object[0]);
	}

	/** Lists the business units right below a unit, by name. */
	static class Children implements java.util.function.Supplier<java.util.List> {
		private final String parent;

		Children(String parent) {
			this.parent = parent;
		}

		public java.util.List get() {
			try {
				java.util.List<BusinessUnit> list = new BusinessUnit(lookup(parent)).getChildren();
				java.util.Collections.sort(list);
				return list;
			} catch (ITIMUIException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Orders business units by name, case ignored. */
	public int compareTo(BusinessUnit other) {
		return String.CASE_INSENSITIVE_ORDER.compare(getName(), other.getName());
	}
}
