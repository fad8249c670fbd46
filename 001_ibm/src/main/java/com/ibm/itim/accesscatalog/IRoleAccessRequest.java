package com.ibm.itim.accesscatalog;

import java.util.Collection;

/**
 * A request for role accesses of the catalog.
 */
public interface IRoleAccessRequest {

	public Collection<AccessCatalogItem> getRoleAccess();
}
