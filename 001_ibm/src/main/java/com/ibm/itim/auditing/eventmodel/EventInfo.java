/*
 * Keeps every attribute of an audit event in one map, keyed by the string constants declared here.
 * Subclass fill methods call the protected setters in turn, and callers read the result back
 * through the public getters, which cast the stored value. A setter overwrites only its own key,
 * so a second fill method called on the same instance replaces the keys it sets and leaves every
 * other key as the first call set it. Because the class is Serializable, serializing an instance
 * also serializes the map, so every stored value must itself be serializable.
 */
package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.apps.ejb.request.RequestAuditData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for event information
 * 
 */
public abstract class EventInfo implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = -719111521940592717L;

	// BASE ATTRIBUTES
	private static final String ITIM_EVENT_TYPE = "itim_event_category";

	private static final String CARS_EVENT_TYPE = "cars_event_type";

	/**
	 * These strings are the map keys. Each setter stores under one of them and the matching getter
	 * reads the same key, so changing a value changes where data is both written and read.
	 */
	protected static final String EVENT_ID = "event_id";

	protected static final String WORKFLOW_PROCESS_ID = "workflow_process_id";

	protected static final String ACTION = "action";

	protected static final String ENTITY_NAME = "entity_name";

	protected static final String ENTITY_DN = "entity_dn";

	protected static final String ENTITY_TYPE = "entity_type";

	protected static final String INITIATOR_NAME = "initiator_name";

	protected static final String INITIATOR_DN = "initiator_dn";

	protected static final String INITIATOR_PERSON_NAME = "initiator_person_name";

	protected static final String INITIATOR_PERSON_DN = "initiator_person_dn";

	protected static final String INITIATOR_TYPE = "initiator_type";

	protected static final String RESULT_SUMMARY = "result_summary";

	protected static final String COMMENTS = "comments";

	protected static final String CONTAINER_NAME = "container_name";

	protected static final String CONTAINER_DN = "container_dn";

	// COMMON CONSTANT
	public static final String ADD = "Add";

	/**
	 * Action names passed to setAction; getAction returns the same text unchanged.
	 */
	public static final String MODIFY = "Modify";

	public static final String DELETE = "Delete";

	public static final String SUSPEND = "Suspend";

	public static final String RESTORE = "Restore";

	public static final String RECONCILE = "Reconcile";

	public static final String EXEMPT = "Exempt";

	public static final String REVOKE = "Revoke";

	// CRED MGT CONSTANT
	public static final String PASSWORD_PICKUP = "PasswordPickup";

	public static final String CHANGE_PASSWORD = "ChangePassword";

	public static final String AUTHENTICATE = "Authenticate";

	public static final String GET_AUTHENTICATION_OBJECT = "GetAuthenticationObject";

	public static final String REGISTER_PASSWORD = "RegisterPassword";

	public static final String PASSWORD_HISTORY = "PasswordHistory";

	public static final String GET_PASSWORD = "GetPassword";

	public static final String CONNECT = "Connect";

	public static final String DISCONNECT = "Disconnect";

	// COMMON CONSTANT PROPOSAL
	public static final String BATCH_EXECUTE = "BatchExecute";

	/**
	 * Unlike the names around them, SUCCESS, FAILURE and SUBMITTED are result values for
	 * setResultSummary, not actions.
	 */
	public static final String SUCCESS = "SUCCESS";

	public static final String FAILURE = "FAILURE";

	public static final String SUBMITTED = "SUBMITTED";

	public static final String TRANSFER = "Transfer";

	/**
	 * The target keys are private, so subclasses write them only through the target setters
	 * further down.
	 */
	private static final String TARGET_ENTITY_NAME = "target_entity_name";

	private static final String TARGET_ENTITY_DN = "target_entity_dn";

	private static final String TARGET_ENTITY_TYPE = "target_entity_type";

	/**
	 * Shared by all subclasses, which may also read and write it directly with their own keys, as
	 * the service name and DN accessors do.
	 */
	protected Map attrValue;

	public String getITIMEventCategory() {
		// A key that was never set yields null, and casting null does not throw.
		return (String) attrValue.get(ITIM_EVENT_TYPE);
	}

	public String getEntityName() {
		return (String) attrValue.get(ENTITY_NAME);
	}

	public String getEntityDN() {
		return (String) attrValue.get(ENTITY_DN);
	}

	public String getEntityType() {
		return (String) attrValue.get(ENTITY_TYPE);
	}

	public String getAction() {
		return (String) attrValue.get(ACTION);
	}

	public String getInitiatorName() {
		return (String) attrValue.get(INITIATOR_NAME);
	}

	public String getInitiatorDN() {
		return (String) attrValue.get(INITIATOR_DN);
	}

	@SuppressWarnings("deprecation")
	public String getInitiatorPersonName() {
		return (String) attrValue.get(INITIATOR_PERSON_NAME);
	}

	@SuppressWarnings("deprecation")
	public String getInitiatorPersonDN() {
		return (String) attrValue.get(INITIATOR_PERSON_DN);
	}

	/**
	 * An explicitly stored type always wins. Otherwise a null initiator DN gives SYSTEM and any
	 * non-null DN gives PERSON, so a caller that sets only the DN gets PERSON.
	 */
	public RequestAuditData.InitiatorType getInitiatorType() {
		RequestAuditData.InitiatorType initiatorType = (RequestAuditData.InitiatorType) attrValue.get(INITIATOR_TYPE);
		if (initiatorType == null) {
			// without an explicit type, infer it from whether an initiator DN is present
			if (getInitiatorDN() == null) {
				initiatorType = RequestAuditData.InitiatorType.SYSTEM;
			} else {
				initiatorType = RequestAuditData.InitiatorType.PERSON;
			}

		}
		// The inferred type is not written back to the map, so a later setInitiatorDN changes what
		// the next call returns.
		return initiatorType;
	}

	public String getContainerName() {
		return (String) attrValue.get(CONTAINER_NAME);
	}

	public String getContainerDN() {
		return (String) attrValue.get(CONTAINER_DN);
	}

	public String getResultSummary() {
		return (String) attrValue.get(RESULT_SUMMARY);
	}

	public String getComments() {
		return (String) attrValue.get(COMMENTS);
	}

	public Long getProcessId() {
		// Null unless setProcessId was called; fill methods that never call it leave this null.
		return (Long) attrValue.get(WORKFLOW_PROCESS_ID);
	}

	protected void setITIMEventCategory(String ITIMEventCategory) {
		attrValue.put(ITIM_EVENT_TYPE, (ITIMEventCategory));
	}

	protected void setEntityName(String entityName) {
		attrValue.put(ENTITY_NAME, (entityName));
	}

	protected void setEntityDN(String entityDN) {
		attrValue.put(ENTITY_DN, (entityDN));
	}

	protected void setEntityType(String entityType) {
		attrValue.put(ENTITY_TYPE, (entityType));
	}

	protected void setAction(String action) {
		attrValue.put(ACTION, (action));
	}

	protected void setInitiatorName(String initiatorName) {
		attrValue.put(INITIATOR_NAME, (initiatorName));
	}

	protected void setInitiatorDN(String initiatorDN) {
		attrValue.put(INITIATOR_DN, (initiatorDN));
	}

	protected void setInitiatorPersonName(String initiatorPersonName) {
		attrValue.put(INITIATOR_PERSON_NAME, (initiatorPersonName));
	}

	protected void setInitiatorPersonDN(String initiatorPersonDN) {
		attrValue.put(INITIATOR_PERSON_DN, (initiatorPersonDN));
	}

	protected void setInitiatorType(RequestAuditData.InitiatorType initiatorType) {
		attrValue.put(INITIATOR_TYPE, (initiatorType));
	}

	protected void setContainerName(String containerName) {
		attrValue.put(CONTAINER_NAME, (containerName));
	}

	protected void setContainerDN(String containerDN) {
		attrValue.put(CONTAINER_DN, (containerDN));
	}

	protected void setResultSummary(String resultSummary) {
		attrValue.put(RESULT_SUMMARY, (resultSummary));
	}

	protected void setComments(String comments) {
		attrValue.put(COMMENTS, (comments));
	}

	/**
	 * Public, unlike most setters here, so a caller outside a subclass can attach a workflow
	 * process id after a fill method has run.
	 */
	public void setProcessId(Long processId) {
		attrValue.put(WORKFLOW_PROCESS_ID, (processId));
	}

	public String getTargetEntityName() {
		return (String) attrValue.get(TARGET_ENTITY_NAME);
	}

	public String getTargetEntityDN() {
		return (String) attrValue.get(TARGET_ENTITY_DN);
	}

	public String getTargetEntityType() {
		return (String) attrValue.get(TARGET_ENTITY_TYPE);
	}

	protected void setTargetEntityName(String targetEntityName) {
		attrValue.put(TARGET_ENTITY_NAME, (targetEntityName));
	}

	protected void setTargetEntityDN(String targetEntityDN) {
		attrValue.put(TARGET_ENTITY_DN, (targetEntityDN));
	}

	/**
	 * Public, while the name and DN target setters are protected, so outside code can set only the
	 * target type.
	 */
	public void setTargetEntityType(String targetEntityType) {
		attrValue.put(TARGET_ENTITY_TYPE, (targetEntityType));
	}

	/**
	 * Initialize internal data
	 */
	public EventInfo() {
		super();
		// The map is created here, before any subclass method runs, so the setters never see a
		// null map. HashMap accepts null values, so storing null looks the same to a getter as
		// never setting the key.
		attrValue = new HashMap();
	}

}
