/*
 * Wraps a PasswordPolicy as a directory entity under one shared profile, which loading the class
 * registers with ProfileLocator.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A password policy of the directory (an erPasswordPolicy entry). */
public class PasswordPolicyEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Package-visible so PasswordPolicySearch can register this same object.
     */
    static final ObjectProfile PROFILE = new ObjectProfile("PasswordPolicy", PasswordPolicy.PROFILE_NAME, "erPasswordPolicy", "erpolicyitemname",
            new HashMap(), "erglobalid");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public PasswordPolicyEntity(PasswordPolicy object) {
        // Passes the shared profile explicitly along with the policy.
        super(PROFILE, object);
    }
}
