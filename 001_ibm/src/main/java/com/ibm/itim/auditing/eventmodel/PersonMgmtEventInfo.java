/*
 * Fills the inherited event fields for actions on a person under the PersonManagement category,
 * and adds two attribute snapshots of its own. Each public action method sets the category first,
 * then the entity, action and other fields, and a result summary. That summary is SUBMITTED for
 * most actions, but modify uses the PENDING status text. Add, modify and self-register store the
 * new attribute values; only the longer modify overload also stores the old values and optional
 * comments. Transfer uses the target fields for the destination container, and self-register
 * records no initiator at all.
 */
package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.common.AttributeValues;

/**
 * Represent event info for PersonManagement event category
 */
public class PersonMgmtEventInfo extends AccessRequestEventInfo
{
	private static final long serialVersionUID = 3219732098061928211L;
	/**
	 * Person Managment event Type.
	 */
	public static final String EVENT_TYPE = "PersonManagement";
	/**
	 * Person Managment event sub action.
	 */
	public static final String SELF_REGISTER = "SelfRegister";
	/**
	 * Person Managment transfer action.
	 */
	public static final String TRANSFER = "Transfer";

	/**
	 * New attribute values, set by add, both modify methods and self-register; null until one of
	 * them or the setter runs.
	 */
	private AttributeValues updatedAttributes = null;
	/**
	 * Old attribute values, set only by the longer modify overload or by the setter directly; null
	 * otherwise.
	 */
	private AttributeValues initialAttributes = null;

	/**
	 * Add person event information.
	 */
	public void addPersonEventInfo(String entityName, Long processId,
			String entityType, AttributeValues newAttrs,
			String initiatorName, String initiatorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityType(entityType);
		setAction("Add");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUBMITTED");
		// newAttrs is stored as the reference given, so later changes to that object by the caller
		// show in this event.
		setUpdatedAttributes(newAttrs);
	}
	/**
	 * Modify person event information.
	 */
	public void modifyPersonEventInfo(String entityName, String entityDN, Long processId,
			String entityType, AttributeValues newAttrs,
			String initiatorName, String initiatorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setEntityType(entityType);
		setAction("Modify");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		// Modify alone uses the PENDING status string from RequestAuditData instead of the literal
		// SUBMITTED used by the other person actions.
		setResultSummary(RequestAuditData.Status.PENDING.toString());
		setUpdatedAttributes(newAttrs);
	}

	/**
	 * Modify person event information.
	 */
	public void modifyPersonEventInfo(String entityName, String entityDN, Long processId,
			String entityType, AttributeValues oldAttrs, AttributeValues newAttrs,
			String initiatorName, String initiatorDN, String initiatorPersonName,
			String initiatorPersonDN, String comments, String containerName, String containerDN)
	{
		// Delegation runs first, so the category, entity, initiator, container, status and new
		// attributes are all set before the old values and comments are added on top.
		modifyPersonEventInfo(entityName, entityDN, processId, entityType, newAttrs,
				initiatorName, initiatorDN, initiatorPersonName, initiatorPersonDN,
				containerName, containerDN);
		setInitialAttributes(oldAttrs);
		// A null comments argument skips setComments entirely rather than passing null through.
		if (comments != null) setComments(comments);
	}

	/**
	 * Delete person event information.
	 */
	public void deletePersonEventInfo(String entityName, String entityDN,
			Long processId, String entityType,String initiatorName, String initiatorDN,
			String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setEntityType(entityType);
		// Delete, suspend and restore take the same parameters and differ only in the action
		// string: Delete, Suspend or Restore.
		setAction("Delete");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUBMITTED");
	}

	/**
	 * Suspend person event information.
	 */
	public void suspendPersonEventInfo(String entityName, String entityDN,
			Long processId, String entityType,String initiatorName, String initiatorDN,
			String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setEntityType(entityType);
		setAction("Suspend");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUBMITTED");
	}    

	/**
	 * Restore person event information. 
	 */
	public void restorePersonEventInfo(String entityName, String entityDN,
			Long processId, String entityType,String initiatorName, String initiatorDN,
			String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setEntityType(entityType);
		setAction("Restore");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUBMITTED");
	}

	/**
	 * Transfer person event information. 
	 */
	public void transferPersonEventInfo(String entityName, String entityDN,
			Long processId, String entityType, String initiatorName, String initiatorDN,
			String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN,
			String targetContainerName, String targetContainerDN, String targetContainerType)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setEntityType(entityType);
		// Transfer keeps the current container in the container fields and puts the destination in
		// the target fields, which are set last from targetContainerName, targetContainerDN and
		// targetContainerType.
		setAction(TRANSFER);
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUBMITTED");
		setTargetEntityName(targetContainerName);
		setTargetEntityDN(targetContainerDN);
		setTargetEntityType(targetContainerType);
	}

	/**
	 * Self-register event information.
	 */
	public void selfRegisterPersonEventInfo(String entityName, Long processId, String entityClass,
			AttributeValues newAttrs, String serviceName, String serviceDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityType(entityClass);
		// Self-registration passes no initiator arguments, so the initiator name, DN and person
		// fields are never set here; serviceName and serviceDN fill the container.
		setAction(SELF_REGISTER);
		setProcessId(processId);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUBMITTED");
		// As in add, the registered attribute values go to updatedAttributes, and no entity DN is
		// set.
		setUpdatedAttributes(newAttrs);
	}
	
	public void setUpdatedAttributes(AttributeValues updatedAttributes)
	{
		this.updatedAttributes = updatedAttributes;
	}
	/**
	 * Returns the stored reference itself, or null if nothing has set it.
	 */
	public AttributeValues getUpdatedAttributes(){return this.updatedAttributes;}
	
	public void setInitialAttributes(AttributeValues initialAttributes)
	{
		this.initialAttributes = initialAttributes;
	}
	/**
	 * Returns null unless the longer modify overload or setInitialAttributes has run.
	 */
	public AttributeValues getInitialAttributes(){return this.initialAttributes;}
}
