package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;

import java.util.List;

/**
 * An IAccessProvisioningRequest object is passed into a workflow extension by
 * the Access Catalog and describes a request to provision one or more accesses to 
 * a requestee using a particular service. This object differs from a ServiceProvisioningRequest 
 * in that multiple, ordered <i>access</i> items may be represented by this request.
 *<p>
 * This object differs from a OrderedServiceProvisioningRequest in that only one 
 * service is associated with this request.  
 * 
 */
public class OrderedSingleServiceProvisioningRequest 
								extends OrderedServiceProvisioningRequest
								implements IServiceProvisioningRequest, IOrderedAccessProvisioningRequest {
	
	private static final long serialVersionUID = 1976196212423875112L;
	/**
	 * Same pattern as the requestee in the superclass: only serviceDN survives serialization, and
	 * getService reloads the Service from it.
	 */
	private transient Service service = null;
	private DistinguishedName serviceDN = null;

	/**
	 * Constructor
	 * 
	 * @param requestee
	 */
	public OrderedSingleServiceProvisioningRequest(Person requestee, Service service) {
		// requestee must be non-null, because the superclass reads its DN.
		super(requestee);
		this.service = service;
		// A null service is accepted. serviceDN then stays null, and getService returns null.
		serviceDN = service != null ? service.getDistinguishedName() : null;
	}
	
	/**
	 * Constructor
	 * 
	 * @param requestee
	 */
	public OrderedSingleServiceProvisioningRequest(Person requestee, Service service, List<IServiceProvisioningRequest> orderedList)  {
		super(requestee, orderedList);
		this.service = service;
		serviceDN = service != null ? service.getDistinguishedName() : null;
	}
	
	/**
	 * Get the DN of the service that this Order pertains to.
	 * 
	 * @return DistinguishedName of the service.
	 */
	public DistinguishedName getServiceDN() {
		return serviceDN;
	}

	/**
 	 * Get the service that this Order pertains to.
 	 * 
 	 * @return Service of this Order
 	 * @throws ObjectNotFoundException 
 	 * @throws ModelCommunicationException
 	 */
    public Service getService() throws ObjectNotFoundException, ModelCommunicationException {
        if (service == null && serviceDN != null) {
            // Looked up once from serviceDN and cached until the next serialization.
            service = (Service) new ServiceSearch().lookup(serviceDN).getDirectoryObject();
        }
        return service;
	}

}
