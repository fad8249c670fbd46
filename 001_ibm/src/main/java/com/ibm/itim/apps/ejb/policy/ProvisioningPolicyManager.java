package com.ibm.itim.apps.ejb.policy;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.policy.Membership;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote interface of the provisioning policy manager bean.
 */
public interface ProvisioningPolicyManager extends EJBObject {

    /** The provisioning policies of the organization (of the tenant) that have the member. */
    Collection findPoliciesForMembership(AuthenticationObject auth, DistinguishedName tenantDN, DistinguishedName orgDN,
            Membership member) throws RemoteException, ModelCommunicationException, ModelIntegrityException;
}
