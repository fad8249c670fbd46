package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.IRoleAccessRequest;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * An IAccessProvisioningRequest object is passed into a workflow extension by
 * the Access Catalog and describes a request to provision accesses to a requestee 
 * using a particular service
 * 
 */
public class PersonModifyRequest implements IAccessProvisioningRequest, Serializable {
	
	private static final long serialVersionUID = 7549666974632115127L;
	/**
	 * Not transient, unlike the other requests, so serializing this request writes the Person
	 * object itself rather than a DN.
	 */
	private Person requestee = null; 
	private Collection<String> accessIdList = new ArrayList<String>();
	private Collection<String> accessNameList = new ArrayList<String>();

	/**
	 * The given person is changed here: the entity DN of every requested item is added to it as a
	 * role. getRequestee and getModifiedPerson both return this same instance. person may be null
	 * only when no items are requested.
	 */
	public PersonModifyRequest(Person person, Collection<IRoleAccessRequest> newRoleAccess) {
		this.requestee = person;
		
		// staple all the AccessCatalogItems together into a list, creating a new collections for IDs, names, etc
		for (IRoleAccessRequest r : newRoleAccess) {

			// get the access requested
			for(AccessCatalogItem access : r.getRoleAccess()) {
				// Ids and names are added in the same order, so the two lists line up index for
				// index.
				accessIdList.add(Long.toString(access.getId()));
				accessNameList.add(access.getName());
				
				// add the role to the person
				requestee.addRole(access.getEntityDN());
			}
		}

	}

	/**
     * Get person associated with this request.
     * IAccessProvisioningRequest
     * 
     * @return the person which this request was made for
     */
	public Person getRequestee() {
		return requestee;
	}


	/**
     * Get person associated with this request.
     * 
     * @return the person as modified by this workflow object
     */
	public Person getModifiedPerson() {
		return requestee;
	}


	/**
	 * Get collection of IDs representing the accesses which should be provisioned.
	 * @return a collection of Strings
	 */
	public Collection<String> getAccessIdList() {
		return accessIdList;
	}


	/**
	 * Get collection of names representing the accesses which should be provisioned.
	 * @return a collection of Strings
	 */
	public Collection<String> getAccessNameList() {
		return accessNameList;
	}


	public DistinguishedName getRequesteeDN() {
		// requestee is null only when the request was built with a null person and no items.
		if(requestee != null) {
			return requestee.getDistinguishedName();
		} else {
			return null;
		}
	}



}
