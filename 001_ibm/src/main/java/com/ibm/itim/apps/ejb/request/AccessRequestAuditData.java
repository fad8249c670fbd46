package com.ibm.itim.apps.ejb.request;

import java.util.ArrayList;
import java.util.List;

/**
 * The audit record of an access request: the request with the accesses it asked for.
 */
public class AccessRequestAuditData extends RequestAuditData {

    private static final long serialVersionUID = 1L;

    private final List<AccessRequestAuditDataAccess> accesses = new ArrayList<AccessRequestAuditDataAccess>();

    public List<AccessRequestAuditDataAccess> getAccesses() {
        return accesses;
    }
}
