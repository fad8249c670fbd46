/*
 * Builds the data for a system process that enforces policy on a service, at priority 100. The
 * four-argument constructor selects process definition "PS" and adds the service, then the old and
 * then the new enforcement state, as input data in that order. The two-argument one selects "SE"
 * and adds only the service.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Service;

/**
 * This class represents the data necessary to start policy enforcement processes for a service
 * 
 * 
 */
public class EnforcePolicyForService extends SystemProcessData
{
    private static final long serialVersionUID = -6252264109823284457L;

    public static final String SERVICEDATA = "SERVICEDATA";

    public EnforcePolicyForService(DistinguishedName tenantDN, Service data, Integer oldPolicyEnforcementState, Integer newPolicyEnforcementState)
    {
        super(tenantDN, "PS");
        addInputData(data);
        addInputData(oldPolicyEnforcementState);
        addInputData(newPolicyEnforcementState);
        super.setPriority(100);
    }
    
    public EnforcePolicyForService(DistinguishedName tenantDN, Service data) {
    	super(tenantDN, "SE");
    	addInputData(data);
    	super.setPriority(100);
    }
}
