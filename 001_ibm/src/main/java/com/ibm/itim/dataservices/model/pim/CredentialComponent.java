package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;

/** A shared access one may check out: a credential or a credential pool. */
public interface CredentialComponent {
    DistinguishedName getDistinguishedName();
}
