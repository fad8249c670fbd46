/*
 * Ties dynamic role data to its profile: the static block registers that profile with
 * ProfileLocator when the class loads, the one-argument constructor uses it, and the other takes
 * whatever profile the caller passes.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A dynamic role of the directory (an erRole entry that is also an erDynamicRole). */
public class DynamicRoleEntity extends RoleEntity {
    private static final long serialVersionUID = 1L;

    static final ObjectProfile PROFILE = new ObjectProfile("DynamicRole", DynamicRole.PROFILE_NAME, "erDynamicRole",
            "errolename", new HashMap(), "erglobalid");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public DynamicRoleEntity(DynamicRole role) {
        super(PROFILE, role);
    }

    public DynamicRoleEntity(ObjectProfile profile, DynamicRole role) {
        super(profile, role);
    }
}
