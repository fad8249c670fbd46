package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Collection;

/**
 * 
 * Interface for requests to be used for access provisioning on a service
 * 
 * @ibm-private
 */
public interface IServiceProvisioningRequest {
	/**
	 * The service on which the access is provisioned, identified by distinguished name.
	 */
	public DistinguishedName getServiceDN(); 
	
	public DistinguishedName getRequesteeDN();

	public Collection<String> getAccessIdList();

	public Collection<String> getAccessNameList();
	
}
