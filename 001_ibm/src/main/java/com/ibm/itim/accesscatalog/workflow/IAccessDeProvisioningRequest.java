package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Collection;

/**
 * 
 * 
 * Interface for requests to be used for access de-provisioning
 * 
 * @ibm-private-in-use
 */
public interface IAccessDeProvisioningRequest {

	/**
	 * Identifies the person whose access is removed.
	 */
	public DistinguishedName getRequesteeDN();
		
	/**
	 * Ids of the access items to remove. Names are listed separately.
	 */
	public Collection<String> getAccessIdList();

	public Collection<String> getAccessNameList();
	
}
