package com.ibm.itim.dataservices.model.pim.ext;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ServiceInfo;

/**
 * A service of the credential vault as the vault's tables keep it: its identifier, address (URI),
 * name and the business unit it is kept in.
 */
public class CredentialServiceExt extends ServiceInfo {
    private static final long serialVersionUID = 1L;

    public CredentialServiceExt(String serviceDN, String serviceURI, String serviceName, DistinguishedName buDN) {
        super(serviceDN, serviceURI, serviceName, buDN);
    }
}
