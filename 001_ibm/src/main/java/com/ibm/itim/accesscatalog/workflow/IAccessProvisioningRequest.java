package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Collection;

/**
 * 
 * 
 * Interface for requests to be used for access provisioning
 * 
 * @ibm-private-in-use
 */
public interface IAccessProvisioningRequest {

	/**
	 * Identifies the person who receives the access.
	 */
	public DistinguishedName getRequesteeDN();
		
	/**
	 * Ids of the access items to provision. Names are listed separately.
	 */
	public Collection<String> getAccessIdList();

	public Collection<String> getAccessNameList();
	
}
