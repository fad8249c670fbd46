/*
 * Declares remote calls on the domain object an identifier names: add or remove members, each
 * given as a MemberRoleVo, and list its roles.
 */
package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.MembershipException;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.interfaces.value.RoleVo;
import java.rmi.RemoteException;

/**
 * A component service whose domain objects have members in roles.
 */
public interface Membership extends Transactional {
    void addMembers(DomainObjectIdentifierVo identifier, MemberRoleVo[] members) throws RemoteException, MembershipException;

    void removeMembers(DomainObjectIdentifierVo identifier, MemberRoleVo[] members) throws RemoteException, MembershipException;

    /**
     * Answers the roles as an array; failures come as MembershipException or RemoteException.
     */
    RoleVo[] getRoles(DomainObjectIdentifierVo identifier) throws RemoteException, MembershipException;
}
