package com.ibm.itim.apps.ejb.policy;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the provisioning policy manager bean.
 */
public interface ProvisioningPolicyManagerHome extends EJBHome {

    ProvisioningPolicyManager create() throws RemoteException, CreateException;
}
