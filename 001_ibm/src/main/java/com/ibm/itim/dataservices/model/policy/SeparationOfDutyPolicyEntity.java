/*
 * Wraps a SeparationOfDutyPolicy data object as a directory entity under one shared profile, which
 * class loading registers with ProfileLocator.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A separation of duty policy of the directory (an erSeparationOfDutyPolicy entry). */
public class SeparationOfDutyPolicyEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Ties the profile name to the object class erSeparationOfDutyPolicy and the attributes
     * erpolicyitemname and erglobalid, with an empty attribute map.
     */
    static final ObjectProfile PROFILE = new ObjectProfile("SeparationOfDutyPolicy", SeparationOfDutyPolicy.PROFILE_NAME, "erSeparationOfDutyPolicy", "erpolicyitemname",
            new HashMap(), "erglobalid");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public SeparationOfDutyPolicyEntity(SeparationOfDutyPolicy object) {
        super(PROFILE, object);
    }
}
