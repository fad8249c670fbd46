/*
 * Records audit details for actions on a group. Each public method stamps the ITIMGroupManagement
 * category first, copies its arguments into the inherited EventInfo fields for entity, action,
 * initiator and container, and sets a result summary of SUCCESS. No constructor sets the category,
 * so each method must set it itself before anything else. The two member methods also fill the
 * target entity fields and the process id; the add, modify and delete methods touch neither.
 */
package com.ibm.itim.auditing.eventmodel;

/**
 * Represent event info for ITIMGroupManagement event category.
 */
public class ITIMGroupMgmtEventInfo extends EventInfo
{
	private static final long serialVersionUID = 8973514326640705364L;
	/**
	 * Event type name.
	 */
	public static final String EVENT_TYPE = "ITIMGroupManagement";
	/**
	 * Action names for the member methods. Add, modify and delete pass their action as the string
	 * literals Add, Modify and Delete instead.
	 */
	public static final String ADD_MEMBER = "AddMember";
	public static final String REMOVE_MEMBER = "RemoveMember";

	/**
	 * Add ITIMGroup event information
	 */
	public void addITIMGroupEventInfo(String name, String actor, String actorDN,
			String actorPersonName, String actorPersonDN, String serviceName,
			String serviceDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		// Add takes no DN argument, so unlike modify and delete it never calls setEntityDN.
		setEntityName(name);
		setAction("Add");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		// The summary is fixed at SUCCESS here and in every other method of this class; it is
		// never taken from the caller.
		setResultSummary("SUCCESS");

	}

	/**
	 * Modify ITIMGroup event information
	 * 
	 */
	public void modifyITIMGroupEventInfo(String name, String entityDN, String actor,
			String actorDN, String actorPersonName, String actorPersonDN,
			String serviceName, String serviceDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		setAction("Modify");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUCCESS");
	}

	/**
	 * Delete ITIMGroup Event Information
	 * 
	 */
	public void deleteITIMGroupEventInfo(String name, String entityDN, String actor,
			String actorDN, String actorPersonName, String actorPersonDN,
			String serviceName, String serviceDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		setAction("Delete");
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUCCESS");
	}

	/**
	 * Add member to ITIMGroup event information.
	 */
	public void addMemberToITIMGroupEventInfo(Long processId, String name, String entityDN,
			String perName, String perDN, String perClass ,
			String actor, String actorDN,String actorPersonName, String actorPersonDN,
			String serviceName, String serviceDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		setAction(ADD_MEMBER);
		setTargetEntityName(perName);
		// The target is the member being added: perName, perDN and perClass fill the target name,
		// DN and type, while the group stays in the entity fields.
		setTargetEntityDN(perDN);
		setTargetEntityType(perClass);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUCCESS");
		// Only the two member methods record a process id, and the Long is passed on as given,
		// null included.
		setProcessId(processId);
	}

	/**
	 * Remove member from ITIMGroup event information.
	 */
	public void removeMemberFromITIMGroupEventInfo(Long processId, String name, String entityDN,
			String perName, String perDN, String perClass,
			String actor, String actorDN, String actorPersonName,String actorPersonDN,
			String serviceName, String serviceDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(name);
		setEntityDN(entityDN);
		setAction(REMOVE_MEMBER);
		setTargetEntityName(perName);
		setTargetEntityDN(perDN);
		setTargetEntityType(perClass);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setContainerName(serviceName);
		setContainerDN(serviceDN);
		setResultSummary("SUCCESS");
		setProcessId(processId);
	}
}
