package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Instances of this class represents a IAccessDeProvisioningRequest which describes a request to deprovision
 * one or more accesses to a requestee using a particular service.
 * 
 * @see IAccessDeProvisioningRequest
 */
public class RoleAccessRevokeRequest implements IAccessDeProvisioningRequest, Serializable {
    
    
    
    private List<AccessAssignmentItem> accessAssignmentItems;
    private Person person;
    
    /** The Constructor.
     * 
     * @param accessAssignmentItems
     * @param person 
     */
    public RoleAccessRevokeRequest(List<AccessAssignmentItem> accessAssignmentItems, Person person) {
	// The list is stored as given, not copied. getAccessAssignmentItems returns this same list.
	this.accessAssignmentItems = accessAssignmentItems;
	this.person = person;
    }
    

    public DistinguishedName getRequesteeDN() {
	return null;
    }

    public Collection<String> getAccessIdList() {
	return null;
    }

    public Collection<String> getAccessNameList() {
	Collection<String> roleAccessNamesCol = new ArrayList<String>();
	// Names follow the order of the list, and an empty list gives an empty collection. A null list
	// throws NullPointerException.
	for(AccessAssignmentItem item : accessAssignmentItems) {
	    AccessCatalogItem access = item.getAccessCatalogItem();
	    roleAccessNamesCol.add(access.getName());
	}
	return roleAccessNamesCol;
    }

    public List<AccessAssignmentItem> getAccessAssignmentItems() {
        return accessAssignmentItems;
    }

    public Person getPerson() {
        return person;
    }

    

}
