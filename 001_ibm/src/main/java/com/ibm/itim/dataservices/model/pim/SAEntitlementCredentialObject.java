package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;

/** An entitlement to one credential or pool, named by its DN. */
public class SAEntitlementCredentialObject extends SAEntitlement {
    private static final long serialVersionUID = 1L;

    private final DistinguishedName targetDN;

    public SAEntitlementCredentialObject(long id, Type type, DistinguishedName targetDN) {
        super(id, type);
        this.targetDN = targetDN;
    }

    public DistinguishedName getTargetDN() {
        return targetDN;
    }
}
