package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.AccessRequestSubmit;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.ValidationError;
import com.ibm.itim.accesscatalog.search.dao.AccessCatalogDAO;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.util.StandardExceptionParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class implements the validation of conflicting operations
 *
 */

public class AccessBatchRequestValidator implements IAccessValidator
{

	/**
	 * May be null, in which case validate reports no conflicts.
	 */
	Collection<AccessRequestSubmit.Request> requests = null;

	public AccessBatchRequestValidator(Collection<AccessRequestSubmit.Request> requests)
	{
		this.requests = requests;

	}

   
    public final static String CONFLICTING_OPERATIONS = "com.ibm.itim.accesscatalog.validation.CONFLICTING_OPERATIONS";

	/**
	 * This method verifies whether for the same requested access there are different operations defined
	 * i.e. incorrect that a delete and update are defined together for the same access.  
	 * Incorrect requests are defined in individual requests that are participating  
	 * in the batch submit process.
	 * 
	 *
	 */
	@Override
	public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level) throws ValidationException {

		//create a map of keys <access id, account dn , requestee dn> and values <list of Actions (UPDATE, DELETE)>
		Map<AccessAssignmentIdentifier, List<AccessRequestSubmit.Request.Operation.Action>> accessAssignmentOperationsMap = createAccessAssignmentOperationsMap();
		
		// The level is not consulted, so the result is the same at every validation level.
		Collection<IValidationResult> results = evaluateMapForConflictingOperation(accessAssignmentOperationsMap);
		
		return results;
	}

	/*
	 * Create a map of <<access id, account dn , requestee dn>, list of Actions (UPDATE, DELETE)> for the request
	 */ 
	private Map<AccessAssignmentIdentifier, List<AccessRequestSubmit.Request.Operation.Action>> createAccessAssignmentOperationsMap() {

		Map<AccessAssignmentIdentifier, List<AccessRequestSubmit.Request.Operation.Action>> accessAssignmentOperationsMap = 
				new HashMap<AccessAssignmentIdentifier, List<AccessRequestSubmit.Request.Operation.Action>>();
		if (requests == null) {
			return accessAssignmentOperationsMap;
		}

		for (AccessRequestSubmit.Request request : requests) {

			String requesteeDn = request.getRequesteeDN();

			// Updates and deletes go into the same map. An UPDATE in one request and a DELETE in
			// another request of the batch can therefore conflict on the same key.
			AccessRequestSubmit.Request.Operation assignmentRequest = request.getUpdates();
			populateAccessAssignmentOperationsMap(accessAssignmentOperationsMap, assignmentRequest, requesteeDn);

			AccessRequestSubmit.Request.Operation revokeRequest = request.getDeletes();
			populateAccessAssignmentOperationsMap(accessAssignmentOperationsMap, revokeRequest, requesteeDn);
		}
		return accessAssignmentOperationsMap;
	}

	/*
	 * Add to the map an entry of <access assignment identifier, list<Actions>>
	 */
	private void populateAccessAssignmentOperationsMap(Map<AccessAssignmentIdentifier, List<AccessRequestSubmit.Request.Operation.Action>> requestMap,
			AccessRequestSubmit.Request.Operation operation, String requesteeDn) {

		if (operation != null) {
			for (AccessRequestSubmit.Request.Operation.Assignment assignment : operation.getAssignments()) {

				// The key compares all three parts ignoring case, so differently cased DNs or ids
				// share one entry.
				AccessAssignmentIdentifier accessAssignmentIdentifier = new AccessAssignmentIdentifier(assignment.getAccessId(), assignment.getAccountDn() ,requesteeDn);
				List<AccessRequestSubmit.Request.Operation.Action> actions = new ArrayList<AccessRequestSubmit.Request.Operation.Action>();

				if (requestMap.containsKey(accessAssignmentIdentifier)) {
					actions = requestMap.get(accessAssignmentIdentifier);
				}

				// Duplicate actions are kept, e.g. two updates give [UPDATE, UPDATE], which is not
				// a conflict.
				actions.add(operation.getAction());
				requestMap.put(accessAssignmentIdentifier, actions);
			}
		}

	}

	/*
	 * Go through the map and, where the same <access id, account dn , requestee dn> has both
	 * a DELETE and an UPDATE action, mark the request as invalid
	 */
	private Collection<IValidationResult> evaluateMapForConflictingOperation(Map<AccessAssignmentIdentifier, List<AccessRequestSubmit.Request.Operation.Action>> requestMap) throws ValidationException {
		List<IValidationResult> vError = new ArrayList<IValidationResult>();
		// HashMap order, so the order of the errors is not defined.
		for (AccessAssignmentIdentifier accessAssignmentIdentifier : requestMap.keySet()) {

			List<AccessRequestSubmit.Request.Operation.Action> actions = requestMap.get(accessAssignmentIdentifier);
			
			if (actions.contains(AccessRequestSubmit.Request.Operation.Action.DELETE)
					&&  actions.contains(AccessRequestSubmit.Request.Operation.Action.UPDATE)){
				// conflicting requests
				AccessAssignmentItem aItem = getAccessAssignmentItem(accessAssignmentIdentifier);
				// A conflict whose item cannot be built makes the lookup throw, so it is not dropped.
				if ( aItem != null) 
					vError.add(new ValidationError(CONFLICTING_OPERATIONS, null, aItem));
			}	
		}
		return vError;
	}
	
	
	/**
	 * Any failure in the lookup, such as an access id that is not a number or an account that is
	 * not found, is rethrown as a ValidationException.
	 */
	private AccessAssignmentItem getAccessAssignmentItem(AccessAssignmentIdentifier accessAssignmentIdentifier) throws ValidationException {
		AccessAssignmentItem aItem = null;
		try {
			AccessCatalogDAO accessCatalogDAO = new AccessCatalogDAO();
			AccessCatalogItem access = accessCatalogDAO.lookupAccessCatalogItem(Long.parseLong(accessAssignmentIdentifier.getAccessId()));	
			String accountDn = accessAssignmentIdentifier.getAccountDn();
			Account account = null;
			// A null account DN means the assignment has no account, and the item is built with a
			// null account.
			if (accountDn != null) {
				AccountSearch accountSearch = new AccountSearch();
				account = (Account)accountSearch.lookup(new DistinguishedName(accessAssignmentIdentifier.getAccountDn())).getDirectoryObject();	
			}
			
			aItem = new AccessAssignmentItem(access, new DistinguishedName(accessAssignmentIdentifier.getRequesteeDn()), account);
		} catch (Exception e) {			
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		}
		return aItem;
	}
	  
	
	
    /**
     * Key for one assignment. A null account DN equals only another null account DN.
     */
    static class AccessAssignmentIdentifier {
    	private String accessId;
    	private String accountDn;
    	private String requesteeDn;
    	
    	public AccessAssignmentIdentifier(String accessId, String accountDn, String requesteeDn){
    		this.accessId = accessId;
    		this.accountDn = accountDn;
    		this.requesteeDn = requesteeDn;
    	}
    	
    	public String getAccessId() {
    		return accessId;
    	}
    	
		public String getAccountDn() {
			return accountDn;
		}
			
		public String getRequesteeDn() {
			return requesteeDn;
		}
		
		@Override
		public String toString () {
			// hashCode is built from this string, so it must keep all three fields.
			StringBuffer accessAssignmentIdentifier = new StringBuffer();
			accessAssignmentIdentifier.append("requesteeDn = " + requesteeDn);
			accessAssignmentIdentifier.append("\n accessId = " + accessId);
			if (accountDn != null) {
				accessAssignmentIdentifier.append("\n accountDn = " + accountDn);
			}
			return accessAssignmentIdentifier.toString();
		}
		
		@Override
		public boolean equals(Object obj)
        {
			if (obj instanceof AccessAssignmentIdentifier) {
				AccessAssignmentIdentifier accessAssignmentIdentifier = (AccessAssignmentIdentifier) obj;
                // requesteeDn and accessId must be non-null, or equals throws.
                if (requesteeDn.equalsIgnoreCase(accessAssignmentIdentifier.requesteeDn) 
                		&& accessId.equalsIgnoreCase(accessAssignmentIdentifier.accessId)) {
                	
                	String accountDn = this.getAccountDn();
                	String objAccountDn = accessAssignmentIdentifier.getAccountDn();
                	if ((accountDn == null && objAccountDn == null) 
                			|| (accountDn != null && objAccountDn != null && accountDn.equalsIgnoreCase(objAccountDn))) {
                		return true;
                	}	
                }
            }

            return false;
        }
	
		// case-insensitive, consistent with equals
		@Override
		 public int hashCode() {
            // Null accountDn leaves out the account line, so its string never matches a key that
            // has an account.
            return toString().toLowerCase().hashCode();
         }
    }


}
