package com.ibm.itim.accesscatalog;

import java.util.Collection;

/**
 * A request for accesses of the catalog: the ids of the accesses it adds and of those it updates.
 */
public interface IAccessRequest {

	public Collection<String> getAddedAccessList();

	public Collection<String> getUpdatedAccessList();
}
