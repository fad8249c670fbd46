/*
 * Wraps a RecertificationPolicy as a directory entity under one shared profile, which loading the
 * class registers with ProfileLocator.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A recertification policy of the directory (an erRecertificationPolicy entry). */
public class RecertificationPolicyEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Package-visible, like the other policy entities' profiles, so other classes of this package
     * can register this same object.
     */
    static final ObjectProfile PROFILE = new ObjectProfile("RecertificationPolicy", RecertificationPolicy.PROFILE_NAME, "erRecertificationPolicy", "erpolicyitemname",
            new HashMap(), "erglobalid");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public RecertificationPolicyEntity(RecertificationPolicy object) {
        // Passes the shared profile explicitly along with the policy.
        super(PROFILE, object);
    }
}
