/*
 * Turns a recorded audit event back into the request obligation object that describes the same
 * change. createObligation first picks a branch by the runtime subtype of the EventInfo. For
 * person, provisioning and container events it then picks by the action string. Each branch builds
 * one obligation data type, copies the event's names, DNs and attribute collections onto it
 * through setters, and returns it as IObligationData. Events whose subtype or action matches no
 * branch yield null, so callers must handle a null result. The class holds no state besides one
 * constant, so one instance can serve any number of calls.
 */
package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.accesscatalog.AccessRequestSubmit;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.ChangePasswordAccountObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.CreateAccountObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.CreatePersonObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.DeleteAccountObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.DeletePersonObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.IObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.ModifyAccountObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.ModifyPersonObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.RestoreAccountObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.RestorePersonObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.SelfRegisterPersonObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.ServicePolicyEnforcementObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.SuspendAccountObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.SuspendPersonObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.TransferOrgObligationData;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.TransferPersonObligationData;

/**
 * This class is responsible for rebuilding Request Obligation Data from Event Information passed to
 * it by event type. 
 */
public class RequestObligationFactory {

	//DummyObligation string to make sure something is passed as Request Obligation. 
	private static final String obligationDummyText = "dummyObligation";
	
	

	/**
	 * Creates Request Obligation Data based on details included in the Event Information.
	 * @param eventInfo EventInformation for the Event.
	 * @return AccessRequestSubmit.Request.Operation.IObligationData containing details for the required Obligations,
	 * or null if the event type or action is not handled.
	 */
	public AccessRequestSubmit.Request.Operation.IObligationData createObligation(EventInfo eventInfo) {		
		// The action is read before any type test, so eventInfo must be non-null. The action must
		// also be non-null wherever a branch calls equalsIgnoreCase or equals on it.
		String action = eventInfo.getAction();
		// The instanceof checks run in the order written, and the first match wins. Reordering
		// them could change which obligation is built for an event class that extends another.
		if (eventInfo instanceof PersonMgmtEventInfo){
			PersonMgmtEventInfo personEventInfo = (PersonMgmtEventInfo) eventInfo;	
			
			// Matching ignores case, so "add", "ADD" and "Add" all take this branch.
			if (action.equalsIgnoreCase("Add")){
				// Every obligation is constructed with the same constant string, and the event
				// data is applied afterwards through setters.
				CreatePersonObligationData personCreateObligation = new CreatePersonObligationData(obligationDummyText);
				personCreateObligation.setAttributes(personEventInfo.getUpdatedAttributes());
				// The new person is placed under the event's container DN.
				String parentDN = personEventInfo.getContainerDN();
				personCreateObligation.setParentDN(parentDN);
				// The event's entity type is passed on as the profile name.
				personCreateObligation.setProfileName(personEventInfo.getEntityType());
				return (IObligationData)personCreateObligation;
			}
			else if(action.equalsIgnoreCase("SelfRegister")){
				// Self-registration copies the same three fields as Add and differs only in the
				// obligation type returned.
				SelfRegisterPersonObligationData selfRegisterPersonObligationData =  new SelfRegisterPersonObligationData(obligationDummyText);
				selfRegisterPersonObligationData.setAttributes(personEventInfo.getUpdatedAttributes());
				String parentDN = personEventInfo.getContainerDN();
				selfRegisterPersonObligationData.setParentDN(parentDN);
				selfRegisterPersonObligationData.setProfileName(personEventInfo.getEntityType());
				return (IObligationData)selfRegisterPersonObligationData;
			}
			else if(action.equalsIgnoreCase("Modify")){
				ModifyPersonObligationData personModifyObligation = new ModifyPersonObligationData(obligationDummyText);
				// Modify carries both the initial and the updated attributes, so a consumer can
				// compare before and after values. The person is identified by entity DN and name,
				// not by container.
				personModifyObligation.setInitialAttributes(personEventInfo.getInitialAttributes());
				personModifyObligation.setAttributes(personEventInfo.getUpdatedAttributes());
				personModifyObligation.setPersonDn(personEventInfo.getEntityDN());
				personModifyObligation.setPersonName(personEventInfo.getEntityName());
				return (IObligationData)personModifyObligation;
			}
			else if(action.equalsIgnoreCase("Delete")){
				// Delete, Suspend and Restore each identify the person only by entity DN and name,
				// and no attributes are copied.
				DeletePersonObligationData deletePersonObligationData = new DeletePersonObligationData(obligationDummyText);
				deletePersonObligationData.setPersonDn(personEventInfo.getEntityDN());
				deletePersonObligationData.setPersonName(personEventInfo.getEntityName());
				return (IObligationData)deletePersonObligationData;
			}
			else if(action.equalsIgnoreCase("Suspend")){
				SuspendPersonObligationData suspendPersonObligationData =  new SuspendPersonObligationData(obligationDummyText);
				suspendPersonObligationData.setPersonDn(personEventInfo.getEntityDN());
				suspendPersonObligationData.setPersonName(personEventInfo.getEntityName());
				return (IObligationData)suspendPersonObligationData;
			}
			else if(action.equalsIgnoreCase("Restore")){
				RestorePersonObligationData restorePersonObligationData = new RestorePersonObligationData(obligationDummyText);
				restorePersonObligationData.setPersonDn(personEventInfo.getEntityDN());
				restorePersonObligationData.setPersonName(personEventInfo.getEntityName());
				return (IObligationData)restorePersonObligationData;
			}
			else if(action.equalsIgnoreCase("Transfer")){
				TransferPersonObligationData transferPersonObligationData = new TransferPersonObligationData(obligationDummyText);
				transferPersonObligationData.setPersonDn(personEventInfo.getEntityDN());
				transferPersonObligationData.setPersonName(personEventInfo.getEntityName());
				// For Transfer, the event's target entity name supplies the name of the business
				// unit the person moves to.
				transferPersonObligationData.setTransferredBusinessUnitName(personEventInfo.getTargetEntityName());
				return (IObligationData)transferPersonObligationData;
			}
		}
		
		else if (eventInfo instanceof ProvisioningEventInfo){
			// Provisioning events describe accounts, so these branches fill account fields rather
			// than person fields.
			ProvisioningEventInfo provisioningEventInfo = (ProvisioningEventInfo) eventInfo;
			
			if (action.equalsIgnoreCase("Add")){
				// Account creation needs the service DN and owner DN alongside the new attributes.
				// Unlike the person Add branch, it sets no parent DN or profile name.
				CreateAccountObligationData createAccountObligation = new CreateAccountObligationData(obligationDummyText); 
				createAccountObligation.setAttributes(provisioningEventInfo.getUpdatedAttributes());
				String serviceDN = provisioningEventInfo.getServiceDN();
				createAccountObligation.setServiceDN(serviceDN);
				createAccountObligation.setOwnerDN(provisioningEventInfo.getOwnerDN());
				return (IObligationData) createAccountObligation;
			}
			else if(action.equalsIgnoreCase("Modify")){
				ModifyAccountObligationData modifyAccountObligation = new ModifyAccountObligationData(obligationDummyText); 
				modifyAccountObligation.setAttributes(provisioningEventInfo.getUpdatedAttributes());
				// For accounts the previous values come from getOldAttributes, where the person
				// Modify branch uses getInitialAttributes.
				modifyAccountObligation.setInitialAttributes(provisioningEventInfo.getOldAttributes());
				// Name and DN are read through the base EventInfo reference here. It points to the
				// same object as provisioningEventInfo, so the values are the same.
				modifyAccountObligation.setAccountName(eventInfo.getEntityName());
				modifyAccountObligation.setAccountDn(eventInfo.getEntityDN());
				return (IObligationData) modifyAccountObligation;
			}
			else if(action.equalsIgnoreCase("Delete")){
				DeleteAccountObligationData deleteAccountObligationData = new DeleteAccountObligationData(obligationDummyText); 
				deleteAccountObligationData.setAccountDn(provisioningEventInfo.getEntityDN());
				deleteAccountObligationData.setAccountName(provisioningEventInfo.getEntityName());
				return (IObligationData) deleteAccountObligationData;
			}
			else if(action.equalsIgnoreCase("Suspend")){
				SuspendAccountObligationData suspendAccountObligationData = new SuspendAccountObligationData(obligationDummyText); 
				suspendAccountObligationData.setAccountDn(provisioningEventInfo.getEntityDN());
				suspendAccountObligationData.setAccountName(provisioningEventInfo.getEntityName());
				return (IObligationData) suspendAccountObligationData;
			}
			else if(action.equalsIgnoreCase("Restore")){
				RestoreAccountObligationData restoreAccountObligationData = new RestoreAccountObligationData(obligationDummyText); 
				restoreAccountObligationData.setAccountDn(provisioningEventInfo.getEntityDN());
				restoreAccountObligationData.setAccountName(provisioningEventInfo.getEntityName());
				return (IObligationData) restoreAccountObligationData;
			}
			else if(action.equalsIgnoreCase("ChangePassword")|| action.equalsIgnoreCase("SynchronizePassword")){
					ChangePasswordAccountObligationData changePasswordAccountObligationData = new ChangePasswordAccountObligationData(obligationDummyText);  
					changePasswordAccountObligationData.setAccountDn(provisioningEventInfo.getEntityDN());
					changePasswordAccountObligationData.setAccountName(provisioningEventInfo.getEntityName());
					// Among the account branches, only the password obligation receives the
					// service name.
					changePasswordAccountObligationData.setServiceName(provisioningEventInfo.getServiceName());
					return (IObligationData) changePasswordAccountObligationData;
			}
		}
		
		else if (eventInfo instanceof OrgRoleMgmtEventInfo){
			// Org and role events become a person modification whatever their action. The person
			// comes from the event's target entity, and no attributes or initial attributes are
			// set.
			ModifyPersonObligationData personModifyObligation = new ModifyPersonObligationData(obligationDummyText);
			OrgRoleMgmtEventInfo orgEventInfo = (OrgRoleMgmtEventInfo) eventInfo;
			personModifyObligation.setPersonDn(orgEventInfo.getTargetEntityDN());
			personModifyObligation.setPersonName(orgEventInfo.getTargetEntityName());
			return (IObligationData) personModifyObligation;
		}
		
		else if (eventInfo instanceof ServicePolicyEnforcementEventInfo){
			// The action is not consulted here. The event's target entity becomes the person, and
			// its own entity DN becomes the service DN.
			ServicePolicyEnforcementObligationData servicePolicyEnforcementObligation = new ServicePolicyEnforcementObligationData(obligationDummyText);
			ServicePolicyEnforcementEventInfo policyEnforcementEventInfo = (ServicePolicyEnforcementEventInfo) eventInfo;
			servicePolicyEnforcementObligation.setPersonDn(policyEnforcementEventInfo.getTargetEntityDN());
			servicePolicyEnforcementObligation.setPersonName(policyEnforcementEventInfo.getTargetEntityName());
			servicePolicyEnforcementObligation.setServiceDN(policyEnforcementEventInfo.getEntityDN());
			return (IObligationData) servicePolicyEnforcementObligation;
		}
		
		else if (eventInfo instanceof ContainerMgmtEventInfo){
			// This test uses equals, so unlike the other branches it is case-sensitive: "transfer"
			// or "TRANSFER" falls through to null, as does any other container action.
			if (((ContainerMgmtEventInfo)eventInfo).getAction().equals("Transfer")){
				TransferOrgObligationData transferOrgObligation = new TransferOrgObligationData(obligationDummyText);
				ContainerMgmtEventInfo transferOrgEventInfo = (ContainerMgmtEventInfo) eventInfo;
				transferOrgObligation.setPersonDn(transferOrgEventInfo.getTargetEntityDN());
				transferOrgObligation.setPersonName(transferOrgEventInfo.getTargetEntityName());
				// The event's own entity DN becomes the org DN, while its target entity is the
				// person recorded on the obligation.
				transferOrgObligation.setOrgDN(transferOrgEventInfo.getEntityDN());
				return (IObligationData) transferOrgObligation;
			}
		}
		
		// Reached for any EventInfo subtype not listed above and for any unmatched action in the
		// person, provisioning and container branches.
		return null;
	}
}
