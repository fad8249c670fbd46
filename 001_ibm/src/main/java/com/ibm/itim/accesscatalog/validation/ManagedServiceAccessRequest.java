/*
 * Holds one access request against a managed service: the service DN, an optional service catalog
 * item and a collection of group catalog items. Callers build it with any mix of these, then add,
 * remove or replace access, and getAddedAccessList turns the held items into catalog id strings.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.AccessRequest;
import com.ibm.itim.accesscatalog.IManagedServiceAccessRequest;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Collection;

public class ManagedServiceAccessRequest extends AccessRequest implements IManagedServiceAccessRequest {

    private static final long serialVersionUID = -3911710310173199700L;

    protected DistinguishedName serviceDN = null;
    protected AccessCatalogItem service = null;
    /**
     * Starts as an empty list so group adds and the id listing work without a null check.
     */
    protected Collection<AccessCatalogItem> groups = new ArrayList<AccessCatalogItem>();

    /**
     * Sets only the DN, leaving the service item null until setServiceAccess is called.
     */
    protected ManagedServiceAccessRequest(DistinguishedName serviceDN) {
        this.serviceDN = serviceDN;
    }

    public ManagedServiceAccessRequest(DistinguishedName serviceDN, AccessCatalogItem service) {
        this.serviceDN = serviceDN;
        this.service = service;
    }

    public ManagedServiceAccessRequest(DistinguishedName serviceDN, AccessCatalogItem service,
            AccessCatalogItem group) {
        this.serviceDN = serviceDN;
        this.service = service;
        this.groups.add(group);
    }

    public ManagedServiceAccessRequest(DistinguishedName serviceDN, AccessCatalogItem service,
            Collection<AccessCatalogItem> groups) {
        this.serviceDN = serviceDN;
        this.service = service;
        // The group items are copied into the internal list, so later changes to the caller's
        // collection do not affect this request.
        this.groups.addAll(groups);
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.accesscatalog.IManagedServiceAccessRequest#getServiceDN()
     */
    public DistinguishedName getServiceDN() {
        return this.serviceDN;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.accesscatalog.IManagedServiceAccessRequest#getServiceAccess()
     */
    public AccessCatalogItem getServiceAccess() {
        return this.service;
    }

    public void setServiceAccess(AccessCatalogItem s) {
        this.service = s;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.accesscatalog.IManagedServiceAccessRequest#getGroupAccess()
     */
    public Collection<AccessCatalogItem> getGroupAccess() {
        return this.groups;
    }
    
    /**
     * A null argument is ignored; otherwise the caller's collection itself becomes the group list,
     * so later addGroup and removeGroup calls change it.
     */
    public void setGroupAccess(Collection<AccessCatalogItem> groupAccesses) {
        if (groupAccesses != null) 
            this.groups = groupAccesses;
    }
    
    public void addGroup(AccessCatalogItem g) {
        this.groups.add(g);
    }
    
    public void removeGroup(AccessCatalogItem group) {
        this.groups.remove(group);
    }

    /**
     * Example: a service with id 5 and groups 7 and 9 give "5", "7", "9"; the service always comes
     * first and is left out when null.
     */
    public Collection<String> getAddedAccessList() {
        Collection<String> accessList = new ArrayList<String>();
        if (service != null) accessList.add(Long.toString(service.getId()));
        for (AccessCatalogItem g : groups) {
            accessList.add(Long.toString(g.getId()));
        }
        return accessList;
    }

    public void removeAccess(AccessCatalogItem access) {
        
        // Only one place is cleared: when the item matches the service, the groups are not touched
        // even if they also hold it.
        if (service != null && service.equals(access)) {
            service = null;
        }
        else this.groups.remove(access);
    }
}
