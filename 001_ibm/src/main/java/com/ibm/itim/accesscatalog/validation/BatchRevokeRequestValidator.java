/*
 * Checks a batch revoke request for revokes that would remove every account a person holds on a
 * service that provisioning policy still requires for them. validate first groups the DELETE
 * operation's assignments by their service catalog item, collecting the requested account DNs for
 * each. For each service it then compares that count with the requestee's existing accounts there
 * and asks the policy authority whether the service is required. Each service that fails the check
 * yields one error listing the person's accounts on it. Directory and policy failures become
 * ValidationException, while an ObjectNotFoundException skips only that service.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.AccessRequestSubmit;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.RevokeAutoProvisionedAccountsError;
import com.ibm.itim.accesscatalog.search.AccessCatalogDAOException;
import com.ibm.itim.accesscatalog.search.dao.AccessCatalogDAO;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.access.GroupSearch;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.itim.util.StandardExceptionParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BatchRevokeRequestValidator implements IAccessValidator {
	/**
	 * The operation to check and the person whose accounts it revokes; both are set once by the
	 * constructor and read by every validation step.
	 */
	AccessRequestSubmit.Request.Operation delete;
	DistinguishedName requesteeDN;
	
	/**
	 * Message key of the error built for each blocked service; the catalog item's name is its only
	 * token.
	 */
	private static final String AUTO_PROVISIONED_ACCOUNT_VALIDATION_ERROR = "com.ibm.itim.accesscatalog.validation.AUTOPROVISIONED_ACCOUNT";

	public BatchRevokeRequestValidator(AccessRequestSubmit.Request.Operation delete,
			DistinguishedName requesteeDN) {
		this.delete = delete;
		this.requesteeDN = requesteeDN;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.accesscatalog.validation.IAccessValidator#validate(com.ibm.itim.accesscatalog.IValidationResult.ValidationLevel)
	 */
	public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level)
			throws ValidationException {
		List<IValidationResult> vError = null;
		
		// The map is null when the operation is not a DELETE or either field is null; the next
		// step then returns an empty list, so validate does not return null.
		Map<AccessCatalogItem, List<DistinguishedName>> accountsByServiceAccess = getAccountsByServiceAccess();
		vError = validateForAutoProvisionedAccountRevoke(accountsByServiceAccess);
		
		return vError;
	}

	private List<IValidationResult> validateForAutoProvisionedAccountRevoke(
			Map<AccessCatalogItem, List<DistinguishedName>> accountsByServiceAccess) throws ValidationException {
		List<IValidationResult> vError = new ArrayList<IValidationResult>();
		if (accountsByServiceAccess == null || accountsByServiceAccess.isEmpty())
			return vError; //no accounts to check for
		//check if any auto created acct is revoked
		for (AccessCatalogItem accessCatalog : accountsByServiceAccess.keySet()) {
			DistinguishedName serviceDN = accessCatalog.getEntityDN();
			try {
				Collection accounts = new AccountSearch().searchByServiceAndOwner(serviceDN, requesteeDN, null).toCollection();
				List<DistinguishedName> accountDNs = accountsByServiceAccess.get(accessCatalog);
				// Example: if the requestee has two accounts on the service and the request lists
				// two DNs for it, the policy is consulted; listing only one leaves an account in
				// place and adds no error. Only the counts are compared, not the DNs themselves.
				if (accounts.size() == accountDNs.size()) { //revoke all accounts (else revoke of some accounts will not issue any error)
					PersonEntity personEntity = new PersonSearch().lookup(requesteeDN);
					// The item is known to be a service here, so getAccessEntityObject uses
					// ServiceSearch; it gives null if that lookup fails.
					boolean isServiceRequiredForPerson = ProvisioningPolicyAuthority.isServiceRequiredForPerson((ServiceEntity)getAccessEntityObject(accessCatalog), personEntity);
					if (isServiceRequiredForPerson) { //create error
						// The error lists every account the search above found for the requestee
						// on this service, not just the requested DNs.
						vError.add(createRevokeAutoProvisionedAccountsError(accessCatalog, accounts));
					}
				}
			} catch (PartialResultsException e) {
				// Partial results, policy and communication failures all abort the whole
				// validation, carrying the cause's message id and tokens.
				StandardExceptionParameters sep = new StandardExceptionParameters(e);
				throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
			} catch (PolicyAuthorityException e) {
				StandardExceptionParameters sep = new StandardExceptionParameters(e);
				throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
			} catch (ObjectNotFoundException e) {
				continue; //requestee not found --> no accounts present --> no issue
			} catch (ModelCommunicationException e) {
				StandardExceptionParameters sep = new StandardExceptionParameters(e);
				throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
			}
		}			
		
		return vError;
	}

	/**
	 * Builds a map from each service catalog item in the operation to the account DNs it asks to
	 * revoke; assignments for groups, roles or other item types are left out.
	 */
	private Map<AccessCatalogItem, List<DistinguishedName>> getAccountsByServiceAccess() throws ValidationException {
		if (delete == null || requesteeDN == null || delete.getAction() != AccessRequestSubmit.Request.Operation.Action.DELETE)
			return null; //invalid argument
		Map<AccessCatalogItem, List<DistinguishedName>> accountsByServiceAccess = new HashMap<AccessCatalogItem, List<DistinguishedName>>();
		
		Collection<AccessRequestSubmit.Request.Operation.Assignment> assignments = delete.getAssignments();
		for (AccessRequestSubmit.Request.Operation.Assignment assignment : assignments) {
			// getAccessId must hold a decimal long; otherwise Long.parseLong throws
			// NumberFormatException, which validate does not catch.
			AccessCatalogItem accessCatalogItem = lookupAccessCatalog(Long.parseLong(assignment.getAccessId()));
			// A failed catalog lookup throws and leaves validate; a null item is dropped without an
			// error.
			if (accessCatalogItem == null || !accessCatalogItem.getEntityType().equals(AccessCatalogItem.AccessCatalogEntityTypes.SERVICE))
				continue; //not a service access, ignore
			List<DistinguishedName> accountDNs = null;
			// Assignments for the same service share one list, so grouping depends on
			// AccessCatalogItem equality and hashing; a repeated account DN is simply added again.
			if (accountsByServiceAccess.containsKey(accessCatalogItem)) {
				accountDNs = accountsByServiceAccess.get(accessCatalogItem);
			} else {
				accountDNs = new ArrayList<DistinguishedName>();
			}
			
			accountDNs.add(new DistinguishedName(assignment.getAccountDn()));
			// The put is needed for a new list; for an existing one it stores the same list again.
			accountsByServiceAccess.put(accessCatalogItem, accountDNs);
		}
		return accountsByServiceAccess;
	}
	
	/**
	 * Throws a ValidationException when the DAO lookup fails.
	 */
	private AccessCatalogItem lookupAccessCatalog(long accessID) throws ValidationException {
		AccessCatalogItem access = null;
		// A new DAO is created for each assignment lookup.
		AccessCatalogDAO accessCatalogDao = new AccessCatalogDAO();
		try {
			access = accessCatalogDao.lookupAccessCatalogItem(accessID);
		} catch (AccessCatalogDAOException e) {
			//lookup failed, do not skip the assignment
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		}
		return access;
	}
	
	/**
	 * Resolves the catalog item to its directory entity by type; any other type, a missing entry
	 * or a communication failure yields null rather than an exception.
	 */
	private DirectoryObjectEntity getAccessEntityObject(AccessCatalogItem accessItem) {
		DirectoryObjectEntity entity = null;
		try {
			if (accessItem.getEntityType() == AccessCatalogItem.AccessCatalogEntityTypes.SERVICE) {
				entity = new ServiceSearch().lookup(accessItem.getEntityDN());
			} else if (accessItem.getEntityType() == AccessCatalogItem.AccessCatalogEntityTypes.GROUP) {
				entity = new GroupSearch().lookup(accessItem.getEntityDN());
			} else if (accessItem.getEntityType() == AccessCatalogItem.AccessCatalogEntityTypes.ROLE) {
				entity = new RoleSearch().lookup(accessItem.getEntityDN());
			}
		} catch (ObjectNotFoundException e) {
		} catch (ModelCommunicationException e) {
		}
		return entity;
	}
	
	/**
	 * Wraps each account entity in an assignment item for the requestee under this catalog item;
	 * the collection must hold AccountEntity objects, as the cast requires.
	 */
	private IValidationResult createRevokeAutoProvisionedAccountsError(AccessCatalogItem accessCatalogItem, Collection accounts) {
		Iterator iter = accounts.iterator();
		List<AccessAssignmentItem> assignments = new ArrayList<AccessAssignmentItem>();
		
		while (iter.hasNext()) {
			AccountEntity account = (AccountEntity) iter.next();
			AccessAssignmentItem aItem = new AccessAssignmentItem(accessCatalogItem, requesteeDN, (Account)account.getDirectoryObject() );
			assignments.add(aItem);
		}
		
		return new RevokeAutoProvisionedAccountsError(AUTO_PROVISIONED_ACCOUNT_VALIDATION_ERROR, new Object[]{accessCatalogItem.getName()}, assignments, accessCatalogItem);
	}
}
