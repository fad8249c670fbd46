package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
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
 * An IAccessProvisioningRequest object is passed into a workflow extension by
 * the Access Catalog and describes a request to provision accesses to a requestee 
 * using a particular service
 * 
 */
public class ServiceProvisioningRequest implements IAccessProvisioningRequest, IServiceProvisioningRequest, Serializable {
	
	private static final long serialVersionUID = 7802505401082151089L;
	/**
	 * requestee and service are transient. Only their DNs are serialized, and the getters look the
	 * objects up again when first needed.
	 */
	private transient Person requestee = null; 
	private DistinguishedName requesteeDN = null;
	private transient Service service = null;
	private DistinguishedName serviceDN = null;
	/**
	 * account is not transient, so it is written along with this request.
	 */
	private Account account = null;
	private String serviceAccessId = null;
	private String serviceAccessName = null;

	/**
	 * Constructor
	 * 
	 * @param requestee
	 */
	public ServiceProvisioningRequest(Person requestee, Service service, Account account, AccessCatalogItem access) {
		// Only DNs are taken from requestee and service. The transient fields stay null even on a
		// fresh instance, so the first getRequestee or getService call always does a lookup.
		// requestee, service and access must all be non-null.
		requesteeDN = requestee.getDistinguishedName();
		serviceDN = service.getDistinguishedName();
		this.account = account;
		// The numeric id is kept as its decimal string, so 42 becomes "42", to fit the String
		// collections the interfaces return.
		serviceAccessId = Long.toString(access.getId());
		serviceAccessName = access.getName();
	}

	/**
	 * DN of the requestee for the request.
	 * 
	 * @return DistinguishedName of the requestee.
	 */
	public DistinguishedName getRequesteeDN() {
		return requesteeDN;
	}

	/**
	 * DN of the service that this Order pertains to.
	 * 
	 * @return DistinguishedName of the service.
	 */
	public DistinguishedName getServiceDN() {
		return serviceDN;
	}
	/**
	 * Get collection of Strings representing the OIDs of access items that
	 *    should be provisioned (must be 1 or more).
	 *    The IDs in the list should be the IDs of the ACs for only one
	 *    service, that is, each of the accesses in the list should be
	 *    available for the service.
	 * @return a collection of Strings
	 */
	public Collection<String> getAccessIdList() {
		// A new one-element list is built on every call, so callers can change it without
		// affecting this request.
		Collection<String> result = new ArrayList<String>();
		result.add(serviceAccessId);
		return result;
	}

	/**
	 * Get collection of Strings representing the names of access items that
	 *    should be provisioned (must be 1 or more).
	 *    The names in the list should be the names of the ACs for only one
	 *    service, that is, each of the accesses in the list should be
	 *    available for the service.
	 * @return a collection of Strings
	 */
	public Collection<String> getAccessNameList() {
		Collection<String> result = new ArrayList<String>();
		result.add(serviceAccessName);
		return result;
	}

	
	public Account getAccount() {
		return account;
	}
	
	/**
 	 * Get the requestee of this provisioning request.
 	 * 
 	 * @return requestee of this Order
 	 * @throws ModelCommunicationException 
 	 * @throws ObjectNotFoundException
 	 */
    public Person getRequestee() throws ModelCommunicationException, ObjectNotFoundException {
        if (requestee == null && requesteeDN != null) {
            // Looked up once from requesteeDN and cached until the next serialization.
            requestee = (Person) new PersonSearch().lookup(requesteeDN).getDirectoryObject();
        }
        return requestee;
	}

	/**
 	 * Get the service that this Order pertains to.
 	 * 
 	 * @return Service of this Order
 	 * @throws ObjectNotFoundException 
 	 * @throws ModelCommunicationException
 	 */
    public Service getService() throws ObjectNotFoundException, ModelCommunicationException {
        if (service == null && serviceDN != null) {
            service = (Service) new ServiceSearch().lookup(serviceDN).getDirectoryObject();
        }
        return service;
	}

}
