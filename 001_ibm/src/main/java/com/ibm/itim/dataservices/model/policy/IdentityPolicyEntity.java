/*
 * Wraps an IdentityPolicy as a directory entity under one shared profile, which loading the class
 * registers with ProfileLocator.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** An identity policy of the directory (an erIdentityPolicy entry). */
public class IdentityPolicyEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Package-visible so IdentityPolicySearch can register this same object.
     */
    static final ObjectProfile PROFILE = new ObjectProfile("IdentityPolicy", IdentityPolicy.PROFILE_NAME, "erIdentityPolicy", "erpolicyitemname",
            new HashMap(), "erglobalid");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public IdentityPolicyEntity(IdentityPolicy object) {
        // Passes the shared profile explicitly along with the policy.
        super(PROFILE, object);
    }
}
