/*
 * Directory entity for an account template entry. Each instance wraps a DirectoryObject under the
 * single static AccountTemplate profile. Class initialization registers that profile with
 * ProfileLocator once.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** An account template (an erAccountTemplate entry): the defaults of the accounts of the services it targets. */
public class AccountTemplateEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Pairs the AccountTemplate name with the erAccountTemplate class and the erpolicyitemname and
     * erglobalid attributes; the map passed in is empty.
     */
    static final ObjectProfile PROFILE = new ObjectProfile("AccountTemplate", "AccountTemplate", "erAccountTemplate",
            "erpolicyitemname", new HashMap(), "erglobalid");

    static {
        // Runs after PROFILE is assigned, so a non-null profile is registered before any
        // constructor can run.
        ProfileLocator.registerProfile(PROFILE);
    }

    public AccountTemplateEntity(DirectoryObject template) {
        super(PROFILE, template);
    }
}
