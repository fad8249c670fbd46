package com.ibm.itim.accesscatalog;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Collection;

/**
 * A request for access on one managed service: the service's own access and the group accesses on
 * it.
 */
public interface IManagedServiceAccessRequest extends IAccessRequest {

	public DistinguishedName getServiceDN();

	public AccessCatalogItem getServiceAccess();

	public Collection<AccessCatalogItem> getGroupAccess();
}
