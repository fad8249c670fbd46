package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.search.AccessCatalogDAOException;
import com.ibm.itim.accesscatalog.search.dao.AccessCatalogDAO;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * This request is used to submit access provisioning operations for a requestee on a service.
 * 
 * It holds an optional service access and a collection of group accesses.
 * 
 * To get a requestee who can be serialized, we need the persons' distinguished name. To get the
 * actual person, we need to run a search.
 * To get an AccessCatalogItem, we need the accessCatalogId.
 * To get a persisted service entity, we need the services' distinguished name. To get the
 * actual service, we need to run a search.
 * 
 * @ibm-private-in-use
 */
public class GroupProvisioningRequest implements IAccessProvisioningRequest, IServiceProvisioningRequest, Serializable {

	private static final long serialVersionUID = 4521649387617039841L;

	/**
	 * Requestee information
	 * 
	 */
	private transient Person requestee = null;

	/**
	 * Serialized in place of the transient requestee. getRequestee uses it to search the person
	 * again after deserialization.
	 */
	private DistinguishedName requesteeDN = null;

	
	// Service provisioning information
	/**
	 * The service, not serialized
	 */
	private transient Service service = null;

	/**
	 * 
	 * The service's distinguished name, kept because the service itself is transient
	 * 
	 */
	private DistinguishedName serviceDN = null;

	/**
	 * The accounts the access request will be applied to
	 * 
	 */
	private Collection<Account> accounts = new ArrayList<Account>();

	/**
	 * 
	 * The service access, not serialized. It is lazy-loaded from its id.
	 * 
	 */
	private transient AccessCatalogItem serviceAccess = null;
	/**
	 * Keep the id of the service access, since the AccessCatalogItem is not serialized.
	 * 
	 */
	private String serviceAccessId = null;

	/**
	 * Keep the name of the service access
	 */
	private String serviceAccessName = null;

	/**
	 * 
	 * The group accesses, not serialized. They are lazy-loaded from their ids.
	 * 
	 */
	private transient Collection<AccessCatalogItem> groupAccessCol = new ArrayList<AccessCatalogItem>();
	/**
	 * Keep the access ids, since the AccessCatalogItems are not serialized
	 * 
	 */
	private Collection<String> groupAccessIdCol = new ArrayList<String>();

	/**
	 * Keep the access names
	 */
	private Collection<String> groupAccessNameCol = new ArrayList<String>();

	
	
	/**
	 * 
	 * @param requestee
	 * @param service
	 * @param account
	 * @param access
	 */
	public GroupProvisioningRequest(Person requestee, Service service, Account account, Collection<AccessCatalogItem> access) {
		// The requestee, service and access arguments must not be null, because each is
		// dereferenced here.
		super();
		this.requestee = requestee;
		this.requesteeDN = requestee.getDistinguishedName();

		this.service = service;
		this.serviceDN = service.getDistinguishedName();

		// The id and name lists must stay in the same order as the access items, so all three are
		// filled from the same collection.
		groupAccessCol.addAll(access);

		for(AccessCatalogItem a: access) {
			groupAccessIdCol.add(Long.toString(a.getId()));
			groupAccessNameCol.add(a.getName());
		}

		this.accounts.add(account);
	}
	/**
	 * 
	 * @param requestee
	 * @param service
	 * @param account
	 * @param serviceAccess
	 * @param access
	 */
	public GroupProvisioningRequest(Person requestee, Service service, Account account, AccessCatalogItem serviceAccess, Collection<AccessCatalogItem> access) {
		// Like the first constructor, but also records a service access, which must not be null.
		super();

		this.requestee = requestee;
		this.requesteeDN = requestee.getDistinguishedName();

		this.service = service;
		this.serviceDN = service.getDistinguishedName();

		this.serviceAccess = serviceAccess;
		serviceAccessId = Long.toString(serviceAccess.getId());
		serviceAccessName = serviceAccess.getName();

		groupAccessCol.addAll(access);

		for(AccessCatalogItem a: access) {
			groupAccessIdCol.add(Long.toString(a.getId()));
			groupAccessNameCol.add(a.getName());
		}

		this.accounts.add(account);
	}
	
	/**
	 * 
	 * @param requestee
	 * @param service
	 * @param accounts
	 * @param access
	 */
	public GroupProvisioningRequest(Person requestee, Service service, Collection<Account> accounts, Collection<AccessCatalogItem> access) {
		super();
		this.requestee = requestee;
		this.requesteeDN = requestee.getDistinguishedName();

		this.service = service;
		this.serviceDN = service.getDistinguishedName();

		this.groupAccessCol.addAll(access);

		for(AccessCatalogItem a: access) {
			groupAccessIdCol.add(Long.toString(a.getId()));
			groupAccessNameCol.add(a.getName());
		}

		// Every account in the collection is added, in the order the collection iterates.
		this.accounts.addAll(accounts);
	}

	// Worker methods

	@Override
	public DistinguishedName getRequesteeDN() {
		return requesteeDN;
	}

	@Override
	public DistinguishedName getServiceDN() {
		return serviceDN;
	}

	@Override
	public Collection<String> getAccessIdList() {
		// The service access id, when present, comes first. For example "7" with group ids "12"
		// and "15" gives "7", "12", "15". Without it, the stored collection itself is returned,
		// not a copy.
		if (serviceAccessId == null) {
			return groupAccessIdCol;
		}
		final Collection<String> result = new ArrayList<String>();
		result.add(serviceAccessId);
		result.addAll(groupAccessIdCol);
		return result;
	}
	
	@Override
	public Collection<String> getAccessNameList() {
		// Ordered like getAccessIdList, with the service access name first when present.
		if (serviceAccessName == null) {
			return groupAccessNameCol;
		}
		final Collection<String> result = new ArrayList<String>();
		result.add(serviceAccessName);
		result.addAll(groupAccessNameCol);
		return result;
	}

	/**
	 * Uses the in-memory items only and does not reload them by id.
	 */
	public Collection<AccessCatalogItem> getAccess() {
		if (serviceAccess == null) {
			return groupAccessCol;
		}
		final Collection<AccessCatalogItem> result = new ArrayList<AccessCatalogItem>();
		result.add(serviceAccess);
		result.addAll(groupAccessCol);
		return result;
	}
	
	public AccessCatalogItem getServiceAccess() throws NumberFormatException, AccessCatalogDAOException {
		// Reloads by id only when the item was lost in serialization and a service access id
		// exists. Otherwise returns null.
		if (serviceAccess == null && serviceAccessId != null) {
			serviceAccess = lookupAccess(serviceAccessId);
		}
		return serviceAccess;
	}

	public Collection<AccessCatalogItem> getGroupAccess() throws NumberFormatException, AccessCatalogDAOException {
		// Null only after deserialization. Every stored id is then looked up again, in the
		// original order.
		if (groupAccessCol == null) {
			groupAccessCol = new ArrayList<AccessCatalogItem>();
			for (String id: groupAccessIdCol) {
				groupAccessCol.add(lookupAccess(id));
			}
		}
		return groupAccessCol;
	}

	/**
	 * @return the person
	 * @throws ObjectNotFoundException
	 * @throws ModelCommunicationException
	 */
	public Person getRequestee() throws ModelCommunicationException, ObjectNotFoundException {
		// Searches by DN only when the person was dropped in serialization. Lookup failures
		// propagate to the caller.
		if (requestee == null && requesteeDN != null) {
			requestee = (Person) new PersonSearch().lookup(requesteeDN).getDirectoryObject();
		}
		return requestee;
	}

	/**
	 * @throws ModelCommunicationException 
	 * @throws ObjectNotFoundException 
	 * @return the service
	 */
	public Service getService() throws ObjectNotFoundException, ModelCommunicationException {
		// Searches by DN only when the service was dropped in serialization. Lookup failures
		// propagate to the caller.
		if (service == null && serviceDN != null) {
			service = (Service) new ServiceSearch().lookup(serviceDN).getDirectoryObject();
		}
		return service;
	}

	/**
	 * 
	 * @return accounts
	 */
	public Collection<Account> getAccounts() {
		return accounts;
	}

	/**
	 * In case we want to create an account on the fly, the AccessRequest will contain an account
	 * without a distinguished name set.
	 * @return true if the single account has no distinguished name
	 */
	public boolean requireNewAccount() {
		// True only for exactly one account with no DN. Several accounts, or none, never count as
		// a new account.
		if (accounts.size() == 1 && accounts.iterator().next().getDistinguishedName() == null) {
			return true;
		}
		return false;
	}
	
	// Helper methods
	
	protected AccessCatalogItem lookupAccess(String id) throws NumberFormatException, AccessCatalogDAOException {
		// Throws NumberFormatException if the id is not a decimal long.
		return (new AccessCatalogDAO()).lookupAccessCatalogItem(Long.parseLong(id));
	}

}
