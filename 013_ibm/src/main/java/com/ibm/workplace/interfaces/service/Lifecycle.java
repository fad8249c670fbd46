/*
 * Declares remote calls that create a domain object from criteria and return its identifier, and
 * remove one by identifier. Failures surface as RemoteException or LifecycleException.
 */
package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.LifecycleException;
import com.ibm.workplace.interfaces.value.CreateCriteriaVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import java.rmi.RemoteException;

/**
 * A component service that creates and removes its domain objects.
 */
public interface Lifecycle extends Transactional {
    /**
     * The returned identifier has the type removeDomainObject takes.
     */
    DomainObjectIdentifierVo createDomainObject(CreateCriteriaVo criteria) throws RemoteException, LifecycleException;

    void removeDomainObject(DomainObjectIdentifierVo identifier) throws RemoteException, LifecycleException;
}
