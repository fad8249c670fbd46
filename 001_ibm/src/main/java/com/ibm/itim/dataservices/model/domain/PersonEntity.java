package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;

/** A person of the directory. */
public class PersonEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public PersonEntity(Person person) {
        super(person);
    }

    public PersonEntity(ObjectProfile profile, Person person) {
        super(profile, person);
    }

    /** The organization the person lies in. */
    public OrganizationEntity getOrganization() throws ModelCommunicationException, ModelIntegrityException {
        DistinguishedName org = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getOrganizationDN(
                getDistinguishedName());
        try {
            Object entity = org == null ? null : new OrganizationalContainerSearch().lookup(org);
            if (entity instanceof OrganizationEntity) {
                return (OrganizationEntity) entity;
            }
        } catch (ObjectNotFoundException e) {
            // reported below
        }
        throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                "organization", getDistinguishedName() }, null);
    }
}
