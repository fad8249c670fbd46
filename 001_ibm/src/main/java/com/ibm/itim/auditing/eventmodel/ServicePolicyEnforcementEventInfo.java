/*
 * Fills an audit event record for service policy enforcement in three forms: for one service with
 * a compliance action code, globally for a tenant, and as a plain enforce-for-service request.
 * Each method sets the shared category, process id, initiator and container fields and records a
 * SUBMITTED result. The two forms that take a numeric code turn it into an action name through
 * getComplianceAction.
 */
package com.ibm.itim.auditing.eventmodel;

public class ServicePolicyEnforcementEventInfo extends EventInfo {
	
	private static final long serialVersionUID = -1582437311042527325L;

	public static final String EVENT_TYPE = "ServicePolicyEnforcement";
	
	public static final String GLOBAL_ENFORCEMENT = "GlobalPolicyServiceEnforcement";
	
	public static final String POLICY_ENFORCEMENT = "PolicyEnforcement";
	
	public static final String ENFORCE_POLICY_FOR_SERVICE  = "EnforcePolicyForService";
	
	// Compliance action names, indexed by enforcement action code
	
	private static final String MARK_NONCOMPLIANT = "MarkNonCompliant"; 
	private static final String SUSPEND_NONCOMPLIANT = "SuspendNonCompliant";
	private static final String CORRECT_NONCOMPLIANT = "CorrectNonCompliant";
	private static final String USE_WORKFLOW_FOR_NONCOMPLIANT = "AlertNonCompliant";
	private static final String USE_GLOBAL_SETTING = "UseGlobalSetting";
	
	public void enforceServicePolicyEventInfo(String serviceName, String serviceDN, String serviceType, int enforcementAction,
			Long pid, String initiatorName, String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN) {
		
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(serviceName);
		setEntityDN(serviceDN);
		setEntityType(serviceType);
		setProcessId(pid);
		// The numeric code becomes the action text: for example, 2 gives CorrectNonCompliant. A
		// code outside 0 to 4 leaves the action null.
		setAction(getComplianceAction(enforcementAction));
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);		
		setResultSummary("SUBMITTED");
		
	}
	
	public void setGlobalPolicyEnforcementEventInfo(String tenantId, String tenantDN, int enforcementAction,
			Long processId, String initiatorName, String initiatorDN, String initiatorPersonName, String initiatorPersonDN) {
		
		setITIMEventCategory(EVENT_TYPE);
		
		// The global form sets no entity name or DN. Its entity type GLOBAL_ENFORCEMENT marks the
		// record instead, and the tenant id goes into the container name.
		setEntityType(GLOBAL_ENFORCEMENT);
		setProcessId(processId);
		setAction(getComplianceAction(enforcementAction));
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(tenantId);
		setContainerDN(tenantDN);
		setResultSummary("SUBMITTED");
		
	}
	
	public void enforcePolicyForServiceEventInfo(String serviceName, String serviceDN, String serviceType,
			Long pid, String initiatorName, String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN) {
		
		setITIMEventCategory(EVENT_TYPE);
		
		setEntityName(serviceName);
		setEntityDN(serviceDN);
		setEntityType(serviceType);
		setProcessId(pid);
		// This form takes no code and always records the fixed action EnforcePolicyForService.
		setAction(ENFORCE_POLICY_FOR_SERVICE);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
	    setContainerDN(containerDN);		
		setResultSummary("SUBMITTED");
		
	}
	
	/**
	 * Maps codes 0 to 4, in order, to the five compliance names declared above. Any other value,
	 * including a negative one, returns null, and both callers pass that null straight to
	 * setAction.
	 */
	private String getComplianceAction(int compAction) {
		
		String strCompAction = null;
		
		if (compAction == 0) {
			
			strCompAction = MARK_NONCOMPLIANT;
			
		}
		else if (compAction == 1) {
			
			strCompAction = SUSPEND_NONCOMPLIANT;
			
		}
		else if (compAction == 2) {
			
			strCompAction = CORRECT_NONCOMPLIANT;
			
		}
		else if (compAction == 3) {
			
			strCompAction = USE_WORKFLOW_FOR_NONCOMPLIANT;
			
		}
		else if (compAction == 4) {
			
			strCompAction = USE_GLOBAL_SETTING;
			
		}
		
		
		return strCompAction;
		
	}
	
	

}
