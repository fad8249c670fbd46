package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.model.ServiceInfo;

/** What a credential with no account in the program says of its service, entered on the console: its UID and name. */
public class CredentialService extends ServiceInfo {
    private static final long serialVersionUID = 1L;

    public CredentialService(String serviceUID, String serviceName) {
        super(null, serviceUID, serviceName, null);
    }
}
