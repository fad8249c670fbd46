/*
 * Wraps a HostSelectionPolicy as a directory entity. Loading the class registers a profile with
 * ProfileLocator, built from the HostSelectionPolicy names, the erHostSelectionPolicy object class
 * and erpolicyitemname.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A service selection policy of the directory. */
public class HostSelectionPolicyEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static {
        ProfileLocator.registerProfile(new ObjectProfile("HostSelectionPolicy", HostSelectionPolicy.PROFILE_NAME,
                "erHostSelectionPolicy", "erpolicyitemname", new HashMap(), "erpolicyitemname"));
    }

    /**
     * Passes only the policy to the superclass, with no profile argument.
     */
    public HostSelectionPolicyEntity(HostSelectionPolicy policy) {
        super(policy);
    }
}
