package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

/**
 * The access an entry (group, service, role) offers: the access settings of the entry itself,
 * written with the entry's update.
 */
public class AccessDefinition extends AccessEntry {

	private final DirectoryObject backing;

	AccessDefinition(DirectoryObject backing) {
		super(backing.entity);
		this.backing = backing;
	}

	/** The group, service or role that offers the access. */
	public DirectoryObject getBackingObject() {
		return backing;
	}

	/** The name of the access. */
	public String getName() {
		return getAccessName();
	}

	public void setName(String name) {
		setAccessName(name);
	}

	/** The description of the access (eraccessdescription), not the entry's own. */
	public String getDescription() {
		return getAttributeValue("eraccessdescription");
	}

	public void setDescription(String description) {
		setAccessDescription(description);
	}

	public AccessType getType() {
		return getAccessType();
	}

	public void setType(AccessType type) {
		setAccessType(type);
	}

	public boolean isAccessEnabled() {
		return isAccess();
	}

	public void setAccessEnabled(boolean enabled) {
		setAccess(enabled);
	}

	public boolean isNotifyNewAccess() {
		return isTrue("ernotifyaccessprovision");
	}

	public void setNotifyNewAccess(boolean b) {
		setAttribute("ernotifyaccessprovision", String.valueOf(b));
	}

	public boolean isNotifyAccessDeprovision() {
		return isTrue("ernotifyaccessdeprovision");
	}

	public void setNotifyAccessDeprovision(boolean b) {
		setAttribute("ernotifyaccessdeprovision", String.valueOf(b));
	}

	/** The person who owns the access, or null. */
	public Person getOwner() throws ITIMUIException {
		String dn = getProperty("accessOwner");
		return dn == null ? null : new PersonSearch().getPersonById(dn);
	}

	public void setOwner(Person owner) {
		setProperty("accessOwner", owner == null ? null : owner.getId());
	}

	/** The name of the workflow that approves requests for the access, or null. */
	public String getApprovalProcessName() throws ITIMUIException {
		String dn = getAttributeValue("erapprovalprocessid");
		return dn == null ? null : new WorkflowDefinition(lookup(dn)).getName();
	}

	/** Sets the workflow that approves requests for the access (null: none). */
	public void setAccessWorkflow(WorkflowDefinition workflow) {
		setAttribute("erapprovalprocessid", workflow == null ? null : workflow.getId());
	}

	/** The service the access is on (for a service, itself), or null. */
	public Service getService() throws ITIMUIException {
		if (backing instanceof Service) {
			return (Service) backing;
		}
		return backing instanceof Group ? ((Group) backing).getService() : null;
	}

	/** Whether the user may define the access (change the access settings of the entry). */
	public boolean isDefineAccessAllowed() throws ITIMUIException {
		return backing.isAttributeAllowed("eraccessname", "w");
	}

	/** Whether the user may see the access settings of the entry. */
	public boolean isViewAccessDataAllowed() throws ITIMUIException {
		return backing.isAttributeAllowed("eraccessname", "r");
	}

	/** The access recertification policy (ertype ACCESS) one of whose targets (erpolicytarget) is the entry, or null. */
	public RecertificationPolicy getRecertificationPolicy() throws ITIMUIException {
		if (backing.getDN() == null) {
			return null;
		}
		String id = backing.getId().toLowerCase();
		for (RecertificationPolicy p : find(ItimSystem.tenant().first(),
				"(&(objectclass=erRecertificationPolicy)(ertype=ACCESS))", RecertificationPolicy::new)) {
			com.ibm.itim.common.AttributeValue targets = p.getRawAttributeValue("erpolicytarget");
			for (Object t : targets == null ? new java.util.ArrayList<Object>() : targets.getValues()) {
				String s = String.valueOf(t).toLowerCase();
				if (s.endsWith(id) && (s.length() == id.length() || s.charAt(s.length() - id.length() - 1) != ',')) {
					return p;
				}
			}
		}
		return null;
	}
}
