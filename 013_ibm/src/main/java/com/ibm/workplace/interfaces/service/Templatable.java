/*
 * Declares three remote reads on the domain object an identifier names: descriptions of the
 * instance, the objects it contains and its variables, each answered as an array of value objects.
 * It extends EJBObject directly, not Transactional, so it has no isTransactional call.
 */
package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.TemplatableException;
import com.ibm.workplace.interfaces.value.ContainedObjVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.InstanceDescriptionVo;
import com.ibm.workplace.interfaces.value.VariableVo;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * A component service whose domain objects can be described for a template.
 */
public interface Templatable extends EJBObject {
    InstanceDescriptionVo[] describeInstance(DomainObjectIdentifierVo identifier) throws RemoteException, TemplatableException;

    ContainedObjVo[] getContainedObjects(DomainObjectIdentifierVo identifier) throws RemoteException, TemplatableException;

    VariableVo[] getVariables(DomainObjectIdentifierVo identifier) throws RemoteException, TemplatableException;
}
