package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A tenant of the directory. */
public class DirectorySystemEntity extends OrganizationalContainerEntity {
    private static final long serialVersionUID = 1L;
    static final ObjectProfile PROFILE = new ObjectProfile("Tenant", "Tenant", "erTenant", "ou", new HashMap(), "ou");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public DirectorySystemEntity(DirectorySystem dirSystem) {
        super(PROFILE, dirSystem);
    }

    /** Writes the changes made to the given data of this tenant to its entry. */
    public void update(DirectorySystem dirSystem) throws ModelCommunicationException, ObjectNotFoundException {
        new DirectorySystemEntity(dirSystem).update();
    }
}
