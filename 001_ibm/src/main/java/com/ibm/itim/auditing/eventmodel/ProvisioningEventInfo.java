package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.common.AttributeValues;

/**
 * Audit event for account provisioning requests. Each initializer below fills the shared event
 * fields and stores owner and service details under the keys declared here. The same object can be
 * filled more than once. Any field a later initializer does not set keeps its earlier value.
 */
public class ProvisioningEventInfo extends AccessRequestEventInfo {
	
	/**
	 * Keep this value unchanged while serialized instances of this class must still deserialize.
	 * Changing it makes those instances fail to deserialize.
	 */
	private static final long serialVersionUID = -8042128372709371822L;
	
	public static final String EVENT_TYPE="AccountManagement";
	
	/**
	 * These keys index the inherited attrValue map. The owner and service getters read back
	 * exactly what the matching setters wrote under the same key, so renaming one side alone makes
	 * the getter return null.
	 */
	private static final String OWNER_NAME = "owner_name";
	private static final String OWNER_DN = "owner_dn";
	private static final String SERVICE_NAME = "service_name";
	private static final String SERVICE_DN = "service_dn";
	
	/**
	 * These are public action values for the adopt and orphan initializers. Callers can compare a
	 * recorded action against them instead of repeating the literals.
	 */
	public static final String ADOPT="Adopt";
	public static final String ORPHAN="Orphan";
	
	public static final String CHANGE_CATEGORY="changeCategory";
	/**
	 * This is the action value recorded by syncPasswordEventInfo.
	 */
	public static final String SYNC_PASSWORD = "SynchronizePassword";
	
	/**
	 * Both fields stay null until a setter runs. Only addAccountEventInfo and the modify
	 * initializers set updatedAttributes, and only the longer modify overload sets oldAttributes.
	 */
	private AttributeValues updatedAttributes=null;
	private AttributeValues oldAttributes=null;
	
	/**
	 * Initialize the account auditing event with attribute values needed for add account a request to a workflow. 
	 * 
	 * @param accountName		The name of the account affected by the add account request. This value can be null.
	 * @param processId			Workflow Process ID of the account add request. This value can be null.
	 * @param accountType		The type of account being added
	 * @param attributes		The new values assigned to each of the account's attributes.  This value can be null.
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 */
	public void addAccountEventInfo(String accountName,
			 						Long processId, 
			 						String accountType, 
			 						AttributeValues attributes,
			 						String initiatorName, 
			 						String initiatorDN,
			 						String initiatorPersonName,
			 						String initiatorPersonDN,
			 						String containerName, 
			 						String containerDN,
			 						String ownerName,
			 						String ownerDN, 
			 						String serviceName, 
			 						String serviceDN) {
		// The category is set first so that every account event carries EVENT_TYPE. No entity DN
		// is passed to or set by this initializer.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityType(accountType);
		setAction("Add");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);

		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		
		setServiceName(serviceName);
		setServiceDN(serviceDN);

		// An add is recorded as SUBMITTED, not as a final outcome.
		setResultSummary("SUBMITTED");
		// A null attributes argument is stored as an empty AttributeValues. After this call
		// getUpdatedAttributes does not return null.
		setUpdatedAttributes(attributes);
	}
	
	/**
	 * Initialize the account modification auditing event with attribute values needed for a modify account request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the modify account request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the modify account request. This value can be null.
	 * @param processId			Workflow Process ID of the account modification request. This value can be null.
	 * @param accountType		The type of account being modified
	 * @param updatedAttributes	The new values assigned to the account's attributes.  This value can be null.
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 * @param auditComment      The comment passed on account modification. This value can be null.
	 */
	public void modifyAccountEventInfo(String accountName, 
									   String accountDN,
			 						   Long processId, 
			 						   String accountType, 
			 						   AttributeValues updatedAttributes,
			 						   String initiatorName, 
			 						   String initiatorDN,
			 						   String initiatorPersonName,
			 						   String initiatorPersonDN,
			 						   String containerName, 
			 						   String containerDN,
			 						   String ownerName,
			 						   String ownerDN, 
			 						   String serviceName, 
			 						   String serviceDN, 
			 						   String auditComment) {
		// This overload sets the comment and updated attributes but leaves oldAttributes as it
		// was. If the same object was earlier filled by the longer overload, the old values
		// remain.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction("Modify");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		
		setResultSummary("SUBMITTED");
		// A null auditComment is passed through unchanged.
		setComments(auditComment);
		// A null updatedAttributes argument becomes an empty AttributeValues.
		setUpdatedAttributes(updatedAttributes);
	}
	
	/**
	 * Initialize the account modification auditing event with attribute values needed for a modify account request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the modify account request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the modify account request. This value can be null.
	 * @param processId			Workflow Process ID of the account modification request. This value can be null.
	 * @param accountType		The type of account being modified
	 * @param updatedAttributes	The new values assigned to the account's attributes.  This value can be null.
	 * @param oldAttributes		The old values assigned to the account's attributes.  This value can be null.
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 * @param auditComment      The comment passed on account modification. This value can be null.
	 */
	public void modifyAccountEventInfo(String accountName, 
			   						   String accountDN,
			   						   Long processId, 
			   						   String accountType, 
			   						   AttributeValues updatedAttributes,
			   						   AttributeValues oldAttributes,
			   						   String initiatorName, 
			   						   String initiatorDN,
			   						   String initiatorPersonName,
			   						   String initiatorPersonDN,
			   						   String containerName, 
			   						   String containerDN,
			   						   String ownerName,
			   						   String ownerDN, 
			   						   String serviceName, 
			   						   String serviceDN,
			   						   String auditComment) {
		
		// All shared fields are delegated to the shorter overload. That overload never touches
		// oldAttributes, so setting the old values after the call keeps them.
		modifyAccountEventInfo(accountName, accountDN, processId, accountType,		 						   
			   				   updatedAttributes, 
			   				   initiatorName, initiatorDN, initiatorPersonName, initiatorPersonDN, 
			   				   containerName, containerDN, 
			   				   ownerName, ownerDN, serviceName, serviceDN, auditComment);
		

		// A null oldAttributes is stored as null, with no empty substitute as setUpdatedAttributes
		// provides.
		setOldAttributes(oldAttributes);
		
	}
	
	/**
	 * Initialize the password change auditing event with attribute values needed for a change password request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the change password request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the change password request. This value can be null.
	 * @param processId			Workflow Process ID of the account password change request. This value can be null.
	 * @param accountType		The type of account whose password is to be changed
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 */
	public void changePasswordEventInfo(String accountName, 
										String accountDN,
										Long processId, 
										String accountType, 
										String initiatorName, 
										String initiatorDN,
										String initiatorPersonName,
										String initiatorPersonDN,
										String containerName, 
										String containerDN,
										String ownerName,
										String ownerDN, 
										String serviceName, 
										String serviceDN) {
		// Password changes record no attributes and no comment. Only the entity, initiator,
		// container, owner and service details are kept.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction("ChangePassword");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		
		setResultSummary("SUBMITTED");
	}
	
	/**
	 * Initialize the password change auditing event with attribute values needed for a change password request via workflow.
	 *  
	 * @param accountName		The name of the account affected by the change password request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the change password request. This value can be null.
	 * @param processId			Workflow Process ID of the account password change request. This value can be null.
	 * @param accountType		The type of account whose password is to be changed
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 * @param action			The action recorded for the event.
	 */
	public void changePasswordEventInfo(String accountName, 
										String accountDN,
										Long processId, 
										String accountType, 
										String initiatorName, 
										String initiatorDN,
										String initiatorPersonName,
										String initiatorPersonDN,
										String containerName, 
										String containerDN,
										String ownerName,
										String ownerDN, 
										String serviceName, 
										String serviceDN,
										String action) {
		// This overload does not set the event category. The event keeps whatever category it
		// already had, and the action is the caller's value rather than "ChangePassword".
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		// action is stored as given, so a null argument records a null action.
		setAction(action);
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		
		setResultSummary("SUBMITTED");
	}
	
	/**
	 * Initialize the account synchronize password auditing event with attribute values needed for a synchronize password request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the synchronize password request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the synchronize password request. This value can be null.
	 * @param processId			Workflow Process ID of the account password synchronization request. This value can be null.
	 * @param accountType		The type of account whose password is to be synchronized
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 * @param auditComment      The comment passed on password synchronization. This value can be null.
	 */
	public void syncPasswordEventInfo(String accountName, 
										String accountDN,
										Long processId, 
										String accountType, 
										String initiatorName, 
										String initiatorDN,
										String initiatorPersonName,
										String initiatorPersonDN,
										String containerName, 
										String containerDN,
										String ownerName,
										String ownerDN, 
										String serviceName, 
										String serviceDN,
										String auditComment) {
		// This matches changePasswordEventInfo except that the action is SYNC_PASSWORD and the
		// audit comment is also recorded.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction(SYNC_PASSWORD);
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		
		setResultSummary("SUBMITTED");
		setComments(auditComment);
	}
	
	/**
	 * Initialize the account deletion auditing event with attribute values needed for a delete account request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the delete account request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the delete account request. This value can be null.
	 * @param processId			Workflow Process ID of the account deletion. This value can be null.
	 * @param accountType		The type of account being deleted
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 */
	public void deleteAccountEventInfo(String accountName, 
			 						   String accountDN,
									   Long processId, 
									   String accountType, 
									   String initiatorName, 
									   String initiatorDN,
									   String initiatorPersonName,
									   String initiatorPersonDN,
									   String containerName, 
									   String containerDN,
									   String ownerName,
									   String ownerDN, 
									   String serviceName, 
									   String serviceDN) {
			// A delete is recorded as SUBMITTED with no attributes and no comment.
			setITIMEventCategory(EVENT_TYPE);
			setEntityName(accountName);
			setEntityDN(accountDN);
			setEntityType(accountType);
			setAction("Delete");
			setProcessId(processId);
			setInitiatorName(initiatorName);
			setInitiatorDN(initiatorDN);
			setInitiatorPersonName(initiatorPersonName);
			setInitiatorPersonDN(initiatorPersonDN);
			
			setContainerName(containerName);
			setContainerDN(containerDN);
			
			setOwnerName(ownerName);
			setOwnerDN(ownerDN);
			
			setServiceName(serviceName);
			setServiceDN(serviceDN);
			
			setResultSummary("SUBMITTED");
	}
	
	/**
	 * Initialize the account adoption auditing event with attribute values needed for an adopt account request via workflow.
	 * 
	 * 
	 * @param accountName		The name of the account affected by the adopt account request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the adopt account request. This value can be null.
	 * @param processId			Workflow Process ID of the account adoption. This value can be null.
	 * @param accountType		The type of account being adopted
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName		The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN			The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 */
	public void adoptAccountEventInfo(String accountName,
			String accountDN,
			Long processId,
			String accountType,
			String initiatorName,
			String initiatorDN,
			String initiatorPersonName,
			String initiatorPersonDN,
			String ownerName, 
			String ownerDN,
			String containerName,
			String containerDN,			
			String serviceName,
			String serviceDN) {
		// The parameter order differs from the other initializers: owner comes before container.
		// Swapping the two pairs at a call site compiles silently because all four are Strings.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction(ADOPT);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		// Adoption is recorded as SUCCESS, not SUBMITTED, unlike the request initializers above.
		setResultSummary("SUCCESS");
		setProcessId(processId);
	}
	
	/**
	 * Initialize the account orphaning auditing event with attribute values needed for an orphaned account request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the orphan account request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the orphan account request. This value can be null.
	 * @param accountType		The type of account being orphaned
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName		The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN			The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 */
	public void orphanAccountEventInfo(String accountName,
									   String accountDN,
									   String accountType,
									   String initiatorName,
									   String initiatorDN,
									   String initiatorPersonName,
									   String initiatorPersonDN,
									   String ownerName, 
									   String ownerDN,
									   String containerName,
									   String containerDN,			
									   String serviceName,
									   String serviceDN) {
		// No process id is taken or set here, so the event keeps any process id already on the
		// object. The owner/container parameter order matches adoptAccountEventInfo.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction(ORPHAN);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		// Orphaning is recorded as SUCCESS, as adoption is.
		setResultSummary("SUCCESS");
	}

	/**
	 * Initialize the account suspension auditing event with attribute values needed for a suspend account request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the suspend account request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the suspend account request. This value can be null.
	 * @param processId			Workflow Process ID of the account suspension. This value can be null.
	 * @param accountType		The type of account being suspended
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 */
	public void suspendAccountEventInfo(String accountName, 
										String accountDN,
										Long processId, 
										String accountType, 
										String initiatorName, 
										String initiatorDN,
										String initiatorPersonName,
										String initiatorPersonDN,
										String containerName, 
										String containerDN,
										String ownerName,
										String ownerDN, 
										String serviceName, 
										String serviceDN) {
		// A suspend has the same field layout as delete, with only the action differing.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction("Suspend");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		
		setResultSummary("SUBMITTED");
	}
	
	/**
	 * Initialize the account restoration auditing event with attribute values needed for an account restore request via workflow.
	 * 
	 * @param accountName		The name of the account affected by the restore account request. This value can be null.
	 * @param accountDN			The distinguished name of the account affected by the restore account request. This value can be null.
	 * @param processId			Workflow Process ID of the account restoration. This value can be null.
	 * @param accountType		The type of account being restored
	 * @param initiatorName		The name of the person that submitted the request. This value cannot be null.
	 * @param initiatorDN		The distinguished name of the person that submitted the request. This value can be null.
	 * @param initiatorPersonName	The name of the person on whose behalf the request was initiated. This value can be null.
	 * @param initiatorPersonDN		The distinguished name of the person on whose behalf the request was initiated. This value can be null.
	 * @param containerName		The name of the organization container in which the account resides. This value can be null.
	 * @param containerDN		The distinguished name of the organization container in which the account resides. This value can be null.
	 * @param ownerName			The name of account's owner.  This value can be null.
	 * @param ownerDN			The distinguished name of the account's owner. This value can be null.
	 * @param serviceName		The name of the service instance in which the account will reside. This value can be null.
	 * @param serviceDN			The distinguished name of the service instance in which the account will reside. This value can be null.
	 */
	public void restoreAccountEventInfo(String accountName, 
										String accountDN,
										Long processId, 
										String accountType, 
										String initiatorName, 
										String initiatorDN,
										String initiatorPersonName,
										String initiatorPersonDN,
										String containerName, 
										String containerDN,
										String ownerName,
										String ownerDN, 
										String serviceName, 
										String serviceDN) {
		// A restore has the same field layout as suspend, with only the action differing.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction("Restore");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		
		setResultSummary("SUBMITTED");
	}
	
	/**
	 * The cast holds as long as only setOwnerName writes this key. The result is null if no
	 * initializer has run, or if a null owner name was passed.
	 */
	public String getOwnerName() {
		return (String)attrValue.get(OWNER_NAME);
	}
	
	public String getOwnerDN() {
		return (String)attrValue.get(OWNER_DN);
	}

	public String getServiceName() {
		return (String)attrValue.get(SERVICE_NAME);
	}
	
	public String getServiceDN() {
		return (String)attrValue.get(SERVICE_DN);
	}

	/**
	 * The owner and service setters are protected so that only this class and subclasses write
	 * these keys, which keeps the String casts in the getters valid.
	 */
	protected void setOwnerName(String ownerName) {
		attrValue.put(OWNER_NAME, ownerName);
	}
	
	protected void setOwnerDN(String ownerDN) {
		attrValue.put(OWNER_DN, ownerDN);
	}

	protected void setServiceName(String serviceName) {
		attrValue.put(SERVICE_NAME, serviceName);
	}
	
	protected void setServiceDN(String serviceDN) {
		attrValue.put(SERVICE_DN, serviceDN);
	}
	
	/**
	 * Sets the attribute values associated with this account modification request.
	 * A null value is replaced by an empty AttributeValues object.
	 * 
	 * @param attributes
	 */
	public void setUpdatedAttributes(AttributeValues attributes) {
		// Substituting an empty object means callers of getUpdatedAttributes after this call can
		// iterate without a null check.
		if (attributes == null) this.updatedAttributes=new AttributeValues();
		else this.updatedAttributes=attributes;
	}

	/**
	 * Returns the attributes which were updated as part of an account change request.
	 * The returned object is stored in internal memory and is not copied.
	 * 
	 * @return AttributeValues object containing the attribute values assigned to the account
	 */
	public AttributeValues getUpdatedAttributes() {
		// Before any initializer or setUpdatedAttributes call this returns null. The stored object
		// is returned as is, so changes made through it affect this event.
		return updatedAttributes;
	}

	public AttributeValues getOldAttributes() {
		// This is null unless the longer modifyAccountEventInfo overload or setOldAttributes
		// supplied a value.
		return oldAttributes;
	}

	public void setOldAttributes(AttributeValues oldAttributes) {
		this.oldAttributes = oldAttributes;
	}
}
