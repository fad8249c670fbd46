package com.ibm.itim.workflowextensions;

import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisMessageSender;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.type.ProcessResult;

/**
 * The extension of the service enforcement process (definition "SE", started by Enforce Policy
 * for Service): it has the provisioning policies enforced on the service.
 */
public class ServiceExtensions {

    public ServiceExtensions(ExecutionContext ctx) {
    }

    /** Sends the service's enforcement analysis; its actions are taken as the service's level says. */
    public ProcessResult enforcePolicyForService(Service service) throws ITIMException {
        PolicyAnalysisMessageSender.sendServiceEnforce(service.getDistinguishedName());
        return new ProcessResult("SS", "", null);
    }
}
