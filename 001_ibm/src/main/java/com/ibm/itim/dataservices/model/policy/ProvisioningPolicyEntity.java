/*
 * Wraps a ProvisioningPolicy as a directory entity under one shared profile, which loading the
 * class registers with ProfileLocator.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A provisioning policy of the directory (an erProvisioningPolicy entry). */
public class ProvisioningPolicyEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Package-visible so ProvisioningPolicySearch can register this same object.
     */
    static final ObjectProfile PROFILE = new ObjectProfile("ProvisioningPolicy", ProvisioningPolicy.PROFILE_NAME, "erProvisioningPolicy", "erpolicyitemname",
            new HashMap(), "erglobalid");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public ProvisioningPolicyEntity(ProvisioningPolicy object) {
        // Passes the shared profile explicitly along with the policy.
        super(PROFILE, object);
    }
}
