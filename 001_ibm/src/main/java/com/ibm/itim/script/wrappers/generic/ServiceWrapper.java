/*
 * Builds script wrappers for services, either around an object or entity already at hand or from a
 * DN string.
 */
package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.script.ScriptException;

/**
 * Script wrapper for a service; scripts create one with new Service(dn).
 */
public class ServiceWrapper extends DirectoryObjectWrapper {

    public ServiceWrapper() {
        super();
    }

    public ServiceWrapper(String dn) throws ScriptException {
        super();
        // Looks the DN up with a new ServiceSearch and then encloses the entity with init. A DN
        // that is not found, or a failed directory call, surfaces as the ScriptException thrown by
        // lookup.
        init(lookup(new ServiceSearch(), dn));
    }

    public ServiceWrapper(DirectoryObject service) {
        super(service);
    }

    public ServiceWrapper(DirectoryObjectEntity serviceEntity) {
        super(serviceEntity);
    }
}
