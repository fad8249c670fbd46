/*
 * Wraps a vault credential for scripts, from either the credential or its entity, handing it
 * unchanged to DirectoryObjectWrapper; unlike AccountWrapper it has no constructor taking a DN.
 */
package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;

/**
 * Script wrapper for a credential of the credential vault.
 */
public class CredentialWrapper extends DirectoryObjectWrapper {

    public CredentialWrapper() {
        super();
    }

    public CredentialWrapper(Credential credential) {
        super(credential);
    }

    public CredentialWrapper(CredentialEntity credentialEntity) {
        super(credentialEntity);
    }
}
