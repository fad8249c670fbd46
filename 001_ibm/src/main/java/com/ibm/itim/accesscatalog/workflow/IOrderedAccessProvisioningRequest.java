package com.ibm.itim.accesscatalog.workflow;

import java.util.List;

/**
 * 
 * Interface for ordered requests to be used for access provisioning
 * 
 * @ibm-private
 */
public interface IOrderedAccessProvisioningRequest {
	/**
	 * The list of provisioning requests
	 * @return the provisioning requests, in order
	 */
	public List<IServiceProvisioningRequest> getRequests();
	
	
	
}
