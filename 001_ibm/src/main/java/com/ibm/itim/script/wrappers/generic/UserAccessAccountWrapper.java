package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflowextensions.UserAccessAccount;

/**
 * This class is a wrapper for the entitlements that also offer an AccessRun type.
 *
 * These types of entitlements have uploaded access id, name and description (of the remote
 * resource) and also associated a provisioning policy.
 *
 */

public class UserAccessAccountWrapper extends AccountWrapper {

    /**
     * Empty constructor
     */
    private UserAccessAccountWrapper() {
        // Private, so outside this class every instance is built around a UserAccessAccount. The
        // getters below cast javaObject to that type.
        super();
    }

    /**
     * Constructor for <code>UserAccessAccountWrapper</code> object.
     *
     * @param userAccessAccount
     *            user access account which in turn will be "wrapped"
     */
    public UserAccessAccountWrapper(final UserAccessAccount userAccessAccount) {
        super(userAccessAccount);
    }

    /**
     * Retrieves the Approval Process ID
     *
     * @return the process DN
     */
    public DistinguishedName getApprovalProcessID() {
        // The chain assumes the account has an access entitlement with a provisioning
        // configuration. If either is missing, NullPointerException is thrown.
        DistinguishedName approvalProcessDN =
                (((UserAccessAccount) this.javaObject)).getAccessEntitlement()
                .getProvisioningConfiguration().getApprovalProcessID();
        return approvalProcessDN;
    }

    /**
     * We have to have a check for new or old accounts. For new account the dn is null
     */
    public boolean isNew() {
        return this.directoryObject.getDistinguishedName() == null;
    }

    public String getAccessId() {
        // These getters read straight from the access entitlement, so a missing entitlement throws
        // NullPointerException.
        return (((UserAccessAccount) this.javaObject)).getAccessEntitlement().getAccessId();
    }

    public String getAccessName() {
        return (((UserAccessAccount) this.javaObject)).getAccessEntitlement().getAccessName();
    }

    public String getAccessDescription() {
        return (((UserAccessAccount) this.javaObject)).getAccessEntitlement().getAccessDescription();
    }

    public String getAccessOwner() {
        DistinguishedName accessOwnerDn = (((UserAccessAccount) this.javaObject)).getAccessEntitlement().getAccessOwner();
        // An entitlement without an owner gives null rather than "".
        return accessOwnerDn == null ? null : accessOwnerDn.getAsString();
    }
}
