package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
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

    /** The tenant's workflow configuration ("ou=workflowconfig,ou=itim" below the tenant). */
    public WorkflowConfigurationEntity getWorkflowConfigurationEntity() throws ModelCommunicationException,
            ObjectNotFoundException {
        DistinguishedName dn = new DistinguishedName("ou=workflowconfig,ou=itim," + getDistinguishedName().getAsString());
        return (WorkflowConfigurationEntity) new DirectoryObjectSearch() {
            Object config() throws ModelCommunicationException, ObjectNotFoundException {
                return read(dn, entry -> new WorkflowConfigurationEntity(new WorkflowConfiguration(dn, entry
                        .getAttributeValues())));
            }
        }.config();
    }
}
