/*
 * Fills an event of the configuration category from the parameters of one kind of setting change.
 * Each public setter passes its entity type name and its arguments to set, which writes every
 * field it covers. Settings that have no name or no tenant pass null for those fields.
 */
package com.ibm.itim.auditing.eventmodel;

/**
 * Event info of the ITIMConfiguration category: a change of a system setting (form template,
 * password, challenge, post office or workflow notification properties, notification template).
 * The tenant is recorded as the event's container.
 */
public class SystemConfigEventInfo extends EventInfo {

	private static final long serialVersionUID = 1L;

	public static final String EVENT_TYPE = "ITIMConfiguration";

	public void setFormTemplateEvent(String name, String dn, String tenantId, String tenantDN,
			String userId, String userDN) {
		set("FormTemplate", name, dn, tenantId, tenantDN, userId, userDN);
	}

	/**
	 * Password properties carry no tenant, so the container name and DN are null.
	 */
	public void setPasswordPropertiesEvent(String name, String dn, String userId, String userDN) {
		set("PasswordProperties", name, dn, null, null, userId, userDN);
	}

	/**
	 * This change has no entity of its own: the entity name and DN are null, and only the tenant
	 * identifies what changed.
	 */
	public void setChallengeConfigEvent(String tenantId, String tenantDN, String userId, String userDN) {
		set("ChallengeConfiguration", null, null, tenantId, tenantDN, userId, userDN);
	}

	public void setPostOfficePropertiesEvent(String tenantId, String tenantDN, String userId, String userDN) {
		set("PostOfficeProperties", null, null, tenantId, tenantDN, userId, userDN);
	}

	public void setWFNotificationPropertiesEvent(String tenantId, String tenantDN, String userId, String userDN) {
		set("WorkflowNotificationProperties", null, null, tenantId, tenantDN, userId, userDN);
	}

	public void setWFNotificationTemplateEvent(String name, String dn, String tenantId, String tenantDN,
			String userId, String userDN) {
		set("WorkflowNotificationTemplate", name, dn, tenantId, tenantDN, userId, userDN);
	}

	/**
	 * Overwrites all ten fields on each call, so a second setter call on the same object replaces
	 * the first call's values. Fields it does not set, such as the target entity, keep theirs.
	 */
	private void set(String entityType, String name, String dn, String tenantId, String tenantDN,
			String userId, String userDN) {
		setITIMEventCategory(EVENT_TYPE);
		setEntityType(entityType);
		setEntityName(name);
		setEntityDN(dn);
		setContainerName(tenantId);
		setContainerDN(tenantDN);
		// The action is always MODIFY and the summary always SUCCESS, so these events record only
		// successful changes.
		setAction(MODIFY);
		setInitiatorName(userId);
		setInitiatorDN(userDN);
		setResultSummary(SUCCESS);
	}
}
