/*
 * Context for operations the program starts on its own for a tenant; the schedule date is always
 * null, so they run now.
 */
package com.ibm.itim.orchestration;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.model.type.ICallback;

/** An operation the program itself starts for a tenant. */
public class ApplicationOrchestrationContext extends AbstractOrchestrationContext {
    private final DistinguishedName tenantDN;

    /**
     * Leaves the callback null, and setCallback can still add one later.
     */
    public ApplicationOrchestrationContext(DistinguishedName tenantDN) {
        this(tenantDN, null);
    }

    public ApplicationOrchestrationContext(DistinguishedName tenantDN, ICallback callback) {
        super(null, callback);
        this.tenantDN = tenantDN;
    }

    public DistinguishedName getTenantDN() {
        return tenantDN;
    }
}
