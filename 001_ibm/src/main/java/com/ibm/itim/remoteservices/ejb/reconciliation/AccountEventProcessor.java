/*
 * Applies the entry events a service reports to that service's accounts. find resolves a filter to
 * the first matching account, and lookup, modify and delete all build on it. Add passes the new
 * entry through AccountEntryHandler's reconciliation instead. Each handler either returns
 * SUCCESSFUL or throws, rewrapping an ITIMException as a RemoteServicesException with the same
 * message id and tokens.
 */
package com.ibm.itim.remoteservices.ejb.reconciliation;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountTable;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.util.LdapFilterHelper;
import com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResult;

import java.util.Collection;

import javax.naming.directory.DirContext;

/**
 * Takes a service's own changes in as its accounts: an added entry goes through the
 * reconciliation's account processor (owner by adoption, compliance), a changed one takes the
 * changes, a deleted one is removed.
 */
public class AccountEventProcessor implements EventProcessor {
	private static final String NOT_FOUND = "com.ibm.itim.remoteservices.ejb.reconciliation.AccountEventProcessor.ACCOUNT_NOT_FOUND";

	public static class Factory implements EventProcessorFactory {
		/**
		 * Each call builds a new processor, and the processor holds no state of its own.
		 */
		public EventProcessor getEventProcessor() {
			return new AccountEventProcessor();
		}
	}

	/**
	 * Searches the service's account table with the filter and returns only the first hit; an
	 * empty result becomes ObjectNotFoundException, naming the filter.
	 */
	private static AccountEntity find(Service service, String filter) throws RemoteServicesException, ObjectNotFoundException {
		try {
			SearchResultsIterator it = new AccountTable(new ServiceEntity(service)).getByFilter(filter).iterator();
			if (!it.hasNext()) {
				throw new ObjectNotFoundException(NOT_FOUND, new Object[] { filter });
			}
			return (AccountEntity) it.next();
		} catch (ObjectNotFoundException e) {
			throw e;
		} catch (com.ibm.itim.exception.ITIMException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
	}

	public DirectoryObject lookup(Service service, String filter) throws RemoteServicesException, ObjectNotFoundException {
		return find(service, filter).getDirectoryObject();
	}

	public RequestStatus processAddRequest(Service service, String[] nameComponents, Collection objectClasses,
			AttributeValues attributes) throws RemoteServicesException {
		ReconciliationQuery query = new ReconciliationQuery();
		// Builds an exact-match filter on the entry's eruid, escaping LDAP special characters so a
		// value such as a*b matches literally rather than as a wildcard.
		query.setFilter("(eruid=" + LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(attributes.get("eruid").getString()) + ")");
		// The name components are joined with commas, so {"eruid=a1","ou=b"} becomes
		// "eruid=a1,ou=b". The entry then gets the same handling a reconciliation gives each
		// search result.
		AccountEntryHandler.reconcileEntry(new ServiceEntity(service), query,
				new SearchResult(String.join(",", nameComponents), objectClasses, attributes));
		return new RequestStatus(RequestStatus.SUCCESSFUL);
	}

	public RequestStatus processModifyRequest(Service service, String filter, AttributeChanges changes)
			throws RemoteServicesException {
		try {
			AccountEntity account = find(service, filter);
			// Applies every value of every change to the account's in-memory object:
			// REMOVE_ATTRIBUTE removes it, ADD_ATTRIBUTE adds it, and any other action, such as
			// replace, sets it.
			for (AttributeChangeOperation op : changes.values()) {
				for (Object o : op.getChangeData()) {
					AttributeValue av = (AttributeValue) o;
					if (op.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {
						account.getDirectoryObject().removeAttribute(av);
					} else if (op.getModificationAction() == DirContext.ADD_ATTRIBUTE) {
						account.getDirectoryObject().addAttributeValues(av);
					} else {
						account.getDirectoryObject().setAttribute(av);
					}
				}
			}
			// Nothing is stored until this single update runs, after all changes have been
			// applied.
			account.update();
			return new RequestStatus(RequestStatus.SUCCESSFUL);
		} catch (com.ibm.itim.exception.ITIMException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
	}

	public RequestStatus processDeleteRequest(Service service, String filter) throws RemoteServicesException {
		try {
			// Removes only the first account the filter matches.
			find(service, filter).remove();
			return new RequestStatus(RequestStatus.SUCCESSFUL);
		} catch (com.ibm.itim.exception.ITIMException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
	}
}
