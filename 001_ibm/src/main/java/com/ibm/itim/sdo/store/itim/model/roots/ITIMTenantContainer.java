package com.ibm.itim.sdo.store.itim.model.roots;

import com.ibm.itim.dataservices.model.EntityLifecycleProfile;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A tenant as a data object of the directory store: a container that also holds the lifecycle
 * operations and rules of all the tenant's lifecycle profiles.
 */
public class ITIMTenantContainer extends ITIMOrganizationContainer {

    private final OrganizationalContainer tenant;

    public ITIMTenantContainer(OrganizationalContainer tenant) {
        super(tenant);
        this.tenant = tenant;
    }

    /** The operations (ObjectProfileOperation) of the tenant's lifecycle profiles. */
    public List getLifecycleOperation() throws ModelCommunicationException {
        List result = new ArrayList();
        for (Iterator it = profiles().iterator(); it.hasNext();) {
            result.addAll(((EntityLifecycleProfile) it.next()).getOperations());
        }
        return result;
    }

    /** The rules (LifecycleRule) of the tenant's lifecycle profiles. */
    public List getLifecycleRule() throws ModelCommunicationException {
        List result = new ArrayList();
        for (Iterator it = profiles().iterator(); it.hasNext();) {
            result.addAll(((EntityLifecycleProfile) it.next()).getRules());
        }
        return result;
    }

    private List profiles() throws ModelCommunicationException {
        return new ArrayList(new ObjectProfileSearch().getAllLifecycleProfiles(tenant.getDistinguishedName()));
    }
}
