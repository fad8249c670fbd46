package com.ibm.itim.dataservices.model.pim;

/** An entitlement to the credentials or pools that match its names (service type, service, tag). */
public class SAEntitlementCriteria extends SAEntitlement {
    private static final long serialVersionUID = 1L;

    public SAEntitlementCriteria(long id, Type type) {
        super(id, type);
    }
}
