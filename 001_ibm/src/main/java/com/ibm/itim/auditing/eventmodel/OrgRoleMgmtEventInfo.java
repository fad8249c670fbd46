/*
 * Fills the inherited event fields for organizational role actions under the OrgRoleManagement
 * category, with the entity type set to StaticRole or DynamicRole to tell the two kinds apart.
 * Each method sets the category first, then the entity, action, initiator and container, and ends
 * with a fixed result summary. Static add, modify and delete record SUCCESS with no process id or
 * initiator person; static member changes and every dynamic action record a process id and
 * SUBMITTED. Add, Modify and Delete are passed as string literals, while the member actions use
 * the constants below.
 */
package com.ibm.itim.auditing.eventmodel;

/**
 * Represent event info for OrgRoleManagement event category
 */
public class OrgRoleMgmtEventInfo extends AccessRequestEventInfo
{
	private static final long serialVersionUID = 2663095616052486545L;
	/**
	 * Event type name. 
	 */
	public static final String EVENT_TYPE = "OrgRoleManagement";

	/**
	 * OrgRoleManagement event Type.
	 */
	public static final String DYNAMIC_ROLE = "DynamicRole";
	/**
	 * Entity type values. Every method here sets one of the two, so a reader of the event can tell
	 * which role kind it concerns.
	 */
	public static final String STATIC_ROLE = "StaticRole";

	/**
	 * OrgRoleManagement event action.
	 */
	public static final String REMOVE_MEMBER = "RemoveMember";
	/**
	 * The same action strings, AddMember and RemoveMember, are also defined in the group event
	 * class.
	 */
	public static final String ADD_MEMBER = "AddMember";

	/**
	 *  Add Static Organizational Role
	 */
	public void addStaticOrgRoleEventInfo(String name, String entityDN, String actor,
			String actorDN, String serviceName, String serviceDN) {
		// First set default EVENT_TYPE 
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		// Static add takes an entityDN, unlike dynamic add, which has only a name.
		setEntityType(STATIC_ROLE);
		setAction("Add");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUCCESS");
	}

	/**
	 *  Modify Static Organizational Role Event Information
	 * 
	 */
	public void modifyStaticOrgRoleEventInfo(String name, String entityDN, String actor,
			String actorDN, String serviceName, String serviceDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		setEntityType(STATIC_ROLE);
		setAction("Modify");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUCCESS");
	}

	/**
	 *  Delete Static Org Role Information
	 */
	public void deleteStaticOrgRoleEventInfo(String name, String entityDN, String actor,
			String actorDN, String serviceName, String serviceDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		setEntityType(STATIC_ROLE);
		setAction("Delete");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		// Static delete ends with SUCCESS, while dynamic delete, below, ends with SUBMITTED.
		setResultSummary("SUCCESS");
	}
	
	/**
	 * Add member to Static Role Event Information.
	 */
	public void AddMemberToStaticRoleEventInfo(String roleName, String roleDN, String perName, String perDN,
			String perClass, Long processId, String actor, String actorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN)
	{
		// First set default EVENT_TYPE 
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(roleName);
		setEntityDN(roleDN);
		setEntityType(STATIC_ROLE);
		setAction(ADD_MEMBER);
		// The Long process id is stored as given, null included. Static add, modify and delete
		// have no such parameter.
		setProcessId(processId);
		// The role sits in the entity fields and the member in the target fields, filled from
		// perName, perDN and perClass.
		setTargetEntityName(perName);
		setTargetEntityDN(perDN);
		setTargetEntityType(perClass);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		// SUBMITTED rather than SUCCESS: the same text ends every member and dynamic method in
		// this class.
		setResultSummary("SUBMITTED");
	}

	/**
	 * Remove member from Static Role Event Information.
	 */
	public void removeMemberFromStaticRoleEventInfo(String roleName, String roleDN, String perName, String perDN,
			String perClass, Long processId, String actor, String actorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN)
	{
		// First set default EVENT_TYPE 
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(roleName);
		setEntityDN(roleDN);
		setEntityType(STATIC_ROLE);
		setAction(REMOVE_MEMBER);
		setProcessId(processId);
		setTargetEntityName(perName);
		setTargetEntityDN(perDN);
		setTargetEntityType(perClass);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUBMITTED");
	}

	/**
	 *  Add dynamic Organizational Role
	 */
	public void addDynamicOrgRoleEventInfo(String name, Long processId, String actor,
			String actorDN, String ctxInitiatorName, String ctxInitiatorDN,
			String serviceName, String serviceDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		// Dynamic add has no entityDN parameter, so only the name identifies the role; dynamic
		// modify and delete also set the DN.
		setProcessId(processId);
		setEntityType(DYNAMIC_ROLE);
		setAction("Add");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		// The ctxInitiatorName and ctxInitiatorDN arguments fill the initiator person fields,
		// which static add, modify and delete never call.
		setInitiatorPersonName(ctxInitiatorName);
		setInitiatorPersonDN(ctxInitiatorDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUBMITTED");
	}

	/**
	 *  Modify Dynamic Organizational Role Event Information
	 * 
	 */
	public void modifyDynamicOrgRoleEventInfo(String name, String entityDN, Long processId, String actor,
			String actorDN, String ctxInitiatorName, String ctxInitiatorDN,
			String serviceName, String serviceDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		setProcessId(processId);
		setEntityType(DYNAMIC_ROLE);
		setAction("Modify");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(ctxInitiatorName);
		setInitiatorPersonDN(ctxInitiatorDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUBMITTED");
	}

	/**
	 *  Delete Dynamic Org Role Information
	 */
	public void deleteDynamicOrgRoleEventInfo(String name, String entityDN, Long processId, String actor,
			String actorDN, String ctxInitiatorName, String ctxInitiatorDN,
			String serviceName, String serviceDN){
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		// Delete records the same fields as dynamic modify and differs only in the Delete action
		// string.
		setProcessId(processId);
		setEntityType(DYNAMIC_ROLE);
		setAction("Delete");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(ctxInitiatorName);
		setInitiatorPersonDN(ctxInitiatorDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUBMITTED");
	}
}
