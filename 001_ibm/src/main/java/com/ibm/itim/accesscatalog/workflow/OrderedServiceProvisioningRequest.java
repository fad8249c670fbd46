package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonSearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An IAccessProvisioningRequest object is passed into a workflow extension by
 * the Access Catalog and describes a request to provision accesses to a requestee 
 * using one or more services. This object differs from a ServiceProvisioningRequest 
 * in that multiple, ordered <i>service</i> and <i>access</i> pairs are represented
 * by a single request object.
 * 
 */
public class OrderedServiceProvisioningRequest implements IAccessProvisioningRequest, 
	 													IOrderedAccessProvisioningRequest, 
	 													Serializable {
	
	private static final long serialVersionUID = 3729221083978511391L;
	/**
	 * requestee is transient and is dropped on serialization. requesteeDN is serialized so that
	 * getRequestee can look the Person up again afterwards.
	 */
	private transient Person requestee = null;
	private DistinguishedName requesteeDN = null;
	private ArrayList<IServiceProvisioningRequest> orderedList = new ArrayList<IServiceProvisioningRequest>();

	/**
	 * Constructor
	 * 
	 * @param requestee
	 */
	public OrderedServiceProvisioningRequest(Person requestee) {
		this.requestee = requestee;
		// requestee must be non-null, because its DN is read here.
		requesteeDN = requestee.getDistinguishedName();
	}
	
	/**
	 * Constructor
	 * 
	 * @param requestee
	 */
	public OrderedServiceProvisioningRequest(Person requestee, List<IServiceProvisioningRequest> orderedList) {
		this.requestee = requestee;
		requesteeDN = requestee.getDistinguishedName();
		// The entries are copied into this object's own list, so later changes to the caller's
		// list are not seen. A null list throws NullPointerException.
		this.orderedList.addAll(orderedList);
	}
	/**
	 * Get the DN of the requestee for the order.
	 * 
	 * @return DistinguishedName of the requestee.
	 */
	public DistinguishedName getRequesteeDN() {
		return requesteeDN;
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
            // The Person is reloaded from its DN after deserialization and cached, so the lookup
            // runs at most once until the object is serialized again.
            requestee = (Person) new PersonSearch().lookup(requesteeDN).getDirectoryObject();
        }
        return requestee;
	}

	/**
	 * Add a ServiceProvisioningRequest implementation to the request.
	 * 
	 */
	public void addRequest(IServiceProvisioningRequest r) {
		orderedList.add(r);
	}

	/**
	 * Get collection of ordered ServiceProvisioningRequest objects.
	 * Each request object represents a unique pair of an account-owning
	 *    service and one or more access assignments.
	 * @return Collection
	 */
	public List<IServiceProvisioningRequest> getRequests() {
		// This is the internal list itself, so a caller that adds to it changes this request.
		return orderedList;
	}

	/**
	 * Get collection of access item OIDs which should be provisioned to the
	 *    requestee. These OIDs represent the access assignments for each
	 *    unique service in the request.
	 * @return a collection of Strings
	 */
	public Collection<String> getAccessIdList() {
		Collection<String> result = new ArrayList<String>();
		// Ids are flattened in request order. Duplicates across requests are kept, and an empty
		// request list gives an empty collection.
		for (IServiceProvisioningRequest r : getRequests()) {
			result.addAll(r.getAccessIdList());
		}
		return result;
	}

	/**
	 * Get collection of names representing the accesses which should be provisioned.
	 * These names represent the access assignments for each
	 *    unique service in the request.
	 * @return a collection of Strings
	 */
	public Collection<String> getAccessNameList() {
		Collection<String> result = new ArrayList<String>();
		for (IServiceProvisioningRequest r : getRequests()) {
			result.addAll(r.getAccessNameList());
		}
		return result;
	}





}
