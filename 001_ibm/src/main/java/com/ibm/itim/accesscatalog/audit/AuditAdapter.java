/*
 * Builds access-catalog request submissions (AccessRequestSubmit) from an owner DN, access IDs and
 * an optional account, and supplies the form templates and audit event info used when auditing
 * those requests. The single-access createAccessRequest picks an add, update or delete request
 * shape from the operation string. It then delegates to one of three generateOperation overloads,
 * which attach obligation data and assignments keyed by a catalog ID parsed out of a DN. Form
 * templates are looked up per tenant and profile through FormUtil; lookup failures are traced at
 * debug level and yield null instead of an exception. All members are static and the only shared
 * state is the trace logger.
 */
package com.ibm.itim.accesscatalog.audit;

import com.ibm.itim.accesscatalog.AccessRequestSubmit;
import com.ibm.itim.accesscatalog.search.AccessCatalogDAOException;
import com.ibm.itim.apps.ejb.request.AccessRequestAuditDataAccess;
import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.apps.ejb.request.SingleObligationRequestAuditData;
import com.ibm.itim.apps.util.AuditEventHelper;
import com.ibm.itim.auditing.eventmodel.AccessRequestEventInfo;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.form.BaseSearchContext;
import com.ibm.itim.dataservices.model.form.FormSearchContext;
import com.ibm.itim.dataservices.model.form.ServiceInstanceSearchContext;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.FormUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AuditAdapter {
	
	private static final String CLASS_NAME = AuditAdapter.class.getName();
	private static final PDLogger TRACE_LOGGER = JLogUtil.getTraceLogger(CLASS_NAME);
	
	/**
	 * The operation string selects the shape: text equal to RequestAuditData.Action.MODIFY gives
	 * an UPDATE placed in the third Request slot, null gives an ADD in the first slot, and
	 * "DELETE" gives a DELETE in the second slot.
	 */
	public static AccessRequestSubmit createAccessRequest(String justification, String ownerDN, String accessID, boolean isNewAccount, Account account, DistinguishedName tenantDN, String accessOperation)
    {
    	AccessRequestSubmit reqSubmit = new AccessRequestSubmit();
    	reqSubmit.setJustification(justification);
    	
    	AccessRequestSubmit.Request oneRequest = null;
       	AccessRequestSubmit.Request.Operation operation = null;
    	AccessRequestSubmit.Request.Operation.Action action = AccessRequestSubmit.Request.Operation.Action.ADD;
    	   	
    	if (accessOperation != null && accessOperation.equals(RequestAuditData.Action.MODIFY.toString())) {
    		action=AccessRequestSubmit.Request.Operation.Action.UPDATE;
    	}
    	// Plain adds (null operation) and modifies share this path because both may need account
    	// obligation data built with a form template.
    	if (accessOperation == null || action.equals(AccessRequestSubmit.Request.Operation.Action.UPDATE)) {
    		if (account != null) {
    			String serviceDN = account.getServiceDN().toString();
        		// These two keys are exactly the ones getFormTemplate reads back out of the
        		// request map.
        		Map<String, String> formTemplateRequest = new HashMap<String, String>();
                formTemplateRequest.put("form_service", serviceDN);
                String accountProfileName = account.getProfileName();
                formTemplateRequest.put("object_profile", accountProfileName);
                String formTemplate = getFormTemplate(tenantDN, formTemplateRequest);

        		operation = generateOperation(action, accessID, isNewAccount, account, formTemplate, serviceDN);
        	}
        	else {
        		// With no account there is nothing to create, modify or select, so the list
        		// overload is reused with a one-element list, giving an operation with an
        		// assignment but no obligation.
        		operation = generateOperation(action, new ArrayList<String>() {{add(accessID);}});
        	}
    		// As used here, the Request constructor position carries the kind: add operations go
    		// first, delete second, update third.
    		if (action.equals(AccessRequestSubmit.Request.Operation.Action.UPDATE)) {
    			oneRequest = new AccessRequestSubmit.Request( null , null, operation  );	    			
    		}
    		else {
    			oneRequest = new AccessRequestSubmit.Request(operation, null, null );
    		}    		
		} 
    	else if (accessOperation.equals("DELETE")) {
    		operation = generateOperation(AccessRequestSubmit.Request.Operation.Action.DELETE, accessID, account);
    		oneRequest = new AccessRequestSubmit.Request( null , operation , null );
    	}   	
    	// The requestee DN is set on whichever single Request was built above, and the submission
    	// carries just that one request.
    	oneRequest.setRequesteeDN(ownerDN);
    	reqSubmit.addRequest(oneRequest);  
    	
    	return reqSubmit;
    }
	
	/**
	 * Batch variant: always an ADD, with one Request holding one assignment per ID in list order,
	 * and no obligation data or form template.
	 */
	public static AccessRequestSubmit createAccessRequest(String justification, String ownerDN, List<String> accessIDs, DistinguishedName tenantDN)
    {
    	AccessRequestSubmit reqSubmit = new AccessRequestSubmit();
    	reqSubmit.setJustification(justification);
    	
    	AccessRequestSubmit.Request oneRequest = null;
       	AccessRequestSubmit.Request.Operation operation = null;
    	AccessRequestSubmit.Request.Operation.Action action = AccessRequestSubmit.Request.Operation.Action.ADD;
    	   					
		operation = generateOperation(action, accessIDs);
		oneRequest = new AccessRequestSubmit.Request(operation, null, null );	    				
    	
    	oneRequest.setRequesteeDN(ownerDN);
    	reqSubmit.addRequest(oneRequest);  
    	
    	return reqSubmit;
    }

	public static PersonEntity createPersonEntity(Person owner) {
		return new PersonEntity(owner);
	}
	
	public static SystemUserEntity getSystemUser(DistinguishedName requesterDN) throws ModelCommunicationException, ObjectNotFoundException {
		return new SystemUserSearch().lookup(requesterDN);
	}

	/**
	 * Chooses the obligation by precedence: a new account gets create-account data with the form
	 * template, service DN and account attributes. Otherwise an UPDATE gets modify data with the
	 * changed attributes from AuditEventHelper and the old attributes as the initial set. Anything
	 * else selects the existing account by DN and user ID.
	 */
	private static AccessRequestSubmit.Request.Operation generateOperation(AccessRequestSubmit.Request.Operation.Action action, String accessID, boolean isNewAccount, Account account, String formTemplate, String serviceDN) {
		AccessRequestSubmit.Request.Operation op = new AccessRequestSubmit.Request.Operation();
		// The same id string is given to the obligation and, at the assignment step, to the
		// assignment, which is how the assignment refers to its obligation; each operation here
		// holds one obligation, so a fixed id does not clash within it.
		String obligationDataId = "test obj";
		AccessRequestSubmit.Request.Operation.IObligationData obligationData = null;
					
	    if (isNewAccount) {	    	
	    	AccessRequestSubmit.Request.Operation.CreateAccountObligationData createObligation = new AccessRequestSubmit.Request.Operation.CreateAccountObligationData(obligationDataId);
	    	createObligation.setFormTemplate(formTemplate);
	    	createObligation.setServiceDN(serviceDN);
	    	createObligation.setAttributes(account.getAttributes());
	    	obligationData = createObligation;
	    }
	    else if (action.equals(AccessRequestSubmit.Request.Operation.Action.UPDATE)) {
	    	AuditEventHelper auditEventHelper = new AuditEventHelper();
    		AccessRequestSubmit.Request.Operation.ModifyAccountObligationData modifyObligation = new AccessRequestSubmit.Request.Operation.ModifyAccountObligationData(obligationDataId);
    		modifyObligation.setFormTemplate(formTemplate);
    		modifyObligation.setServiceDN(serviceDN);
    		modifyObligation.setAccountName(account.getName());
    		modifyObligation.setAccountDn(account.getDistinguishedName().toString());
    		// Attributes set here are the updated ones computed by AuditEventHelper, while the
    		// pre-change values go in as initial attributes so both states are recorded.
    		modifyObligation.setAttributes(auditEventHelper.getUpdatedAttributes(account));
    		modifyObligation.setInitialAttributes(account.getOldAttributes());
    		obligationData = modifyObligation;
    	}	 // select, not create or modify
	    else {
	    	AccessRequestSubmit.Request.Operation.SelectAccountsObligationData selectObligation = new AccessRequestSubmit.Request.Operation.SelectAccountsObligationData(obligationDataId);
	    	selectObligation.addSelectedAccount(account.getDistinguishedName().getAsString(),account.getUserId());
	    	obligationData = selectObligation;
	    }
	    
		op.setAction(action);		
		op.addObligation(obligationData);
		AccessRequestSubmit.Request.Operation.Assignment assignment = new AccessRequestSubmit.Request.Operation.Assignment();
		// Must match obligationDataId above, or the assignment would not point at the obligation
		// added to the operation.
		assignment.addObligation(obligationDataId);
		assignment.setAccessId(getAccessCatalogID(accessID));
		op.addAssignment(assignment);
		
		return op;
	}
	
	/**
	 * Each ID becomes its own assignment with no obligation; an empty list yields an operation
	 * with only its action set.
	 */
	private static AccessRequestSubmit.Request.Operation generateOperation(AccessRequestSubmit.Request.Operation.Action action, List<String> accessIDs) {
		AccessRequestSubmit.Request.Operation op = new AccessRequestSubmit.Request.Operation();
		op.setAction(action);
		
		for (String accessId :  accessIDs) {
			AccessRequestSubmit.Request.Operation.Assignment assignment = new AccessRequestSubmit.Request.Operation.Assignment();
			assignment.setAccessId(getAccessCatalogID(accessId));
			op.addAssignment(assignment);
		}
		return op;
	}
	
	/**
	 * Delete operations carry no obligation; the account DN is attached to the assignment only
	 * when an account is given, otherwise just the catalog ID identifies what is revoked.
	 */
	private static AccessRequestSubmit.Request.Operation generateOperation(AccessRequestSubmit.Request.Operation.Action action, String accessID, Account account) {
		AccessRequestSubmit.Request.Operation op = new AccessRequestSubmit.Request.Operation();
		   
		op.setAction(action);		

		AccessRequestSubmit.Request.Operation.Assignment assignment = new AccessRequestSubmit.Request.Operation.Assignment();
		assignment.setAccessId(getAccessCatalogID(accessID));
		if (account != null) { 
			assignment.setAccountDn(account.getDistinguishedName().toString());
		}	
		op.addAssignment(assignment);
		
		return op;
	}

	/**
	 * Example: "erglobalid=123,ou=roles" finds the marker at index 0, skips its length plus one
	 * separator character, leaving "123,ou=roles", then keeps the text before the first comma:
	 * "123". Input without the exact, case-sensitive marker is returned unchanged; accessDN must
	 * not be null.
	 */
	public static String getAccessCatalogID(String accessDN) {
		if (accessDN.indexOf("erglobalid") != -1) {
			accessDN = accessDN.substring(accessDN.indexOf("erglobalid") + "erglobalid".length() + 1).split(",")[0];
		}
		return accessDN;
	}

	/**
	 * Resolves the custom class for the tenant and object profile, searches with a base context,
	 * and narrows it to a service-instance context when a service DN is present. The JVM default
	 * locale is used. Any exception is traced and null is returned, so callers may receive a null
	 * template.
	 */
	public static String getFormTemplate(DistinguishedName tenantDN, Map<String, String> request) {
		String methodName = "getFormTemplate";
		String formTemplate = null;
		
		try {
			String objectProfile = request.get("object_profile");
			String serviceDN = request.get("form_service");
			String customClass = FormUtil.getCustomClassName(tenantDN.toString(), objectProfile);
			FormSearchContext fsc = new BaseSearchContext(customClass);
			if (serviceDN != null) {
				DistinguishedName DN = new DistinguishedName(serviceDN);
				fsc= new ServiceInstanceSearchContext(fsc,DN);
			}
			formTemplate = FormUtil.getFormTemplate(tenantDN, fsc, Locale.getDefault());
		} catch (Exception e) {
			traceException(methodName, e, null);
		}
		
		return formTemplate;
	}

	/**
	 * Delegates to AuditHelper, then stamps the request ID as the workflow process ID on the first
	 * access entry, so the audit data must hold at least one access. On the three caught
	 * exceptions the result is null.
	 */
	public static AccessRequestEventInfo getAccessRequestEventInfo(SystemUserEntity requesterSystemUser, PersonEntity requesterPerson, AccessRequestSubmit accessRequestBatch, long requestId) {
		String methodName="getAccessRequestEventInfo";
		AuditHelper auditHelper = new AuditHelper();
		AccessRequestEventInfo accessRequestEventInfo = null;
		try {
			accessRequestEventInfo = auditHelper.getAccessRequestEventInfo(requesterSystemUser, requesterPerson, accessRequestBatch, requestId);
			((AccessRequestAuditDataAccess)accessRequestEventInfo.getAuditData().getAccesses().get(0)).setWorkflowProcessID(requestId);
		} catch (ModelCommunicationException e) {
			traceException(methodName, e, null);
		} catch (ObjectNotFoundException e) {
			traceException(methodName, e, null);
		} catch (AccessCatalogDAOException e) {
			traceException(methodName, e, null);
		}
			
				return accessRequestEventInfo;
	}

	/**
	 * A null extra message is replaced with an empty string before the exception is logged at
	 * DEBUG_MIN level.
	 */
	private static void traceException(String methodName, Exception exception, String additionalInfo) {
		String additionalInformation = "";
		if (additionalInfo != null) {
			additionalInformation = additionalInfo;
		}
		TRACE_LOGGER.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, exception, additionalInformation);
	}

	/**
	 * Looks up the form template for the request's entity profile and sets it on the obligation data.
	 * 
	 * @param requestAuditData
	 * @param tenantDN tenant used to look up the form template
	 */
	public static void setFormTemplateForRequest(SingleObligationRequestAuditData requestAuditData, DistinguishedName tenantDN) {
		String profileName = requestAuditData.getEntityProfile();
		Map<String, String> formTemplateRequest = new HashMap<String, String>();
		// No service DN is given, so the template lookup uses only the profile's base search
		// context.
		formTemplateRequest.put("form_service", null);
		formTemplateRequest.put("object_profile", profileName);
		String formTemplate = AuditAdapter.getFormTemplate(tenantDN, formTemplateRequest);
		AccessRequestSubmit.Request.Operation.IObligationData obligationData = requestAuditData.getObligationData();
		// Only the three create and self-register obligation types receive the template; any other
		// obligation data is left unchanged.
		if ( obligationData instanceof  AccessRequestSubmit.Request.Operation.CreatePersonObligationData) {
			((AccessRequestSubmit.Request.Operation.CreatePersonObligationData) obligationData).setFormTemplate(formTemplate);
		} else if (obligationData instanceof  AccessRequestSubmit.Request.Operation.CreateAccountObligationData) {
			((AccessRequestSubmit.Request.Operation.CreateAccountObligationData) obligationData).setFormTemplate(formTemplate);
		} else if (obligationData instanceof  AccessRequestSubmit.Request.Operation.SelfRegisterPersonObligationData) {
			((AccessRequestSubmit.Request.Operation.SelfRegisterPersonObligationData) obligationData).setFormTemplate(formTemplate);
		}
	}
	
	
	
}
