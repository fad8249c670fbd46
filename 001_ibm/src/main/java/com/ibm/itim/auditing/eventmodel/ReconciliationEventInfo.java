package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.apps.ejb.request.RequestAuditData;

/**
 * Audit event for reconciliation runs and for changes to a service's reconciliation settings. The
 * service is recorded as the event's entity.
 */
public class ReconciliationEventInfo extends EventInfo {

	/**
	 * Keep this value unchanged while serialized instances must still deserialize.
	 */
	private static final long serialVersionUID = 8568914746438607479L;
	public static final String EVENT_TYPE = "Reconciliation";
	public static final String RUN="Run";
	/**
	 * These action values separate the settings-change events from RUN. All three share EVENT_TYPE
	 * as the category.
	 */
	public static final String SET_SERVICE_RECON_PARAMS = "SetServiceReconParameters";
	public static final String SET_RECON_UNIT = "SetReconUnit";
	
	/**
	 * Sets up an audit event for running a reconciliation for a service
	 * @param serviceName Service for which the reconciliation is run
	 * @param serviceDN
	 * @param serviceType
	 * @param initiatorName The person that initiated the reconciliation. For system reconciliation the initiator is system
	 * @param initiatorDN
	 * @param initiatorPersonName The person for which the reconciliation was initiated.
	 * @param initiatorPersonDN   The person dn for which the reconciliation was initiated.
	 * @param containerDN
	 * @param containerName
	 * @param workflowProcessID
	 */
	public void runReconciliation(String serviceName, 
								  String serviceDN,
								  String serviceType,
			                      String initiatorName, 
			                      String initiatorDN,
			                      String initiatorPersonName,
			                      String initiatorPersonDN,			                      
			                      String containerDN,
			                      String containerName,
								  long workflowProcessID) {
		
		this.setITIMEventCategory(EVENT_TYPE);
		this.setEntityName(serviceName);
		this.setEntityDN(serviceDN);
		this.setEntityType(serviceType);
		this.setAction(RUN);
		this.setInitiatorName(initiatorName);
		this.setInitiatorDN(initiatorDN);
		this.setInitiatorPersonName(initiatorPersonName);
		this.setInitiatorPersonDN(initiatorPersonDN);
		// A run is recorded as SUBMITTED, while the two settings changes below are recorded as
		// SUCCESS.
		this.setResultSummary("SUBMITTED");
		this.setContainerDN(containerDN);
		this.setContainerName(containerName);
		// workflowProcessID is a primitive long, so a reconciliation run always records a process
		// id.
		this.setProcessId(workflowProcessID);
		
		// A blank initiator DN means the reconciliation was started by the system
		if (initiatorDN != null && !initiatorDN.trim().isEmpty()) {
		    setInitiatorType(RequestAuditData.InitiatorType.PERSON);
		    
		} else {
		    setInitiatorType(RequestAuditData.InitiatorType.SYSTEM);
		}
	}
	
	/**
	 * Sets up an audit event for changing the reconciliation parameters of a service
	 * @param serviceName
	 * @param serviceDN
	 * @param serviceType
	 * @param initiatorName
	 * @param initiatorDN
	 */
	public void setServiceReconParams(String serviceName, 
									  String serviceDN,
		                              String serviceType,
		                              String initiatorName, 
		                              String initiatorDN) {
		// Only the entity, action, initiator name and DN are set here. Container, process id,
		// initiator person and initiator type keep any earlier values.
		this.setITIMEventCategory(EVENT_TYPE);
		this.setEntityName(serviceName);
		this.setEntityDN(serviceDN);
		this.setEntityType(serviceType);
		this.setAction(SET_SERVICE_RECON_PARAMS);
		this.setInitiatorName(initiatorName);
		this.setInitiatorDN(initiatorDN);
		this.setResultSummary("SUCCESS");
	}
	
	/**
	 * Sets up an audit event for setting the recon units for a service
	 * @param serviceName
	 * @param serviceDN
	 * @param serviceType
	 * @param initiatorName
	 * @param initiatorDN
	 */
	public void setReconUnits(String serviceName, 
							  String serviceDN,
							  String serviceType,
		                      String initiatorName, 
		                      String initiatorDN) {
		
		// This sets the same fields as setServiceReconParams, with only the action differing.
		this.setITIMEventCategory(EVENT_TYPE);
		this.setEntityName(serviceName);
		this.setEntityDN(serviceDN);
		this.setEntityType(serviceType);
		this.setAction(SET_RECON_UNIT);
		this.setInitiatorName(initiatorName);
		this.setInitiatorDN(initiatorDN);
		this.setResultSummary("SUCCESS");
	}
	
	
}
