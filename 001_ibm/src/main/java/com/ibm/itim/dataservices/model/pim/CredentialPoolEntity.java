package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;

import java.util.HashMap;

/** A credential pool in the directory. */
public class CredentialPoolEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static {
        ProfileLocator.registerProfile(new ObjectProfile("CredentialPool", CredentialPool.PROFILE_NAME,
                "erCredentialPool", Credential.CRED_ATTR_NAME, new HashMap(), "erglobalid"));
    }

    public CredentialPoolEntity(CredentialPool pool) {
        super(pool);
    }

    public CredentialPoolEntity(CredentialPool pool, DistinguishedName tenantDN, IProfileLocator locator) {
        super(locator.getProfileByName(tenantDN, CredentialPool.PROFILE_NAME), pool);
    }

    /** The service whose groups the pool holds. */
    public ServiceEntity getService() throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName serviceDN = ((CredentialPool) getDirectoryObject()).getServiceDN();
        if (serviceDN == null) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND",
                    new Object[] { CredentialPool.CRED_POOL_ATTR_SERVICE });
        }
        return new ServiceSearch().lookup(serviceDN);
    }
}
