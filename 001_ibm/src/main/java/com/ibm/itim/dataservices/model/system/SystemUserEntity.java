package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;

/** A user of the program itself, owned by a person. */
public class SystemUserEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public SystemUserEntity(SystemUser object) {
        super(object);
    }

    public SystemUserEntity(ObjectProfile profile, SystemUser object) {
        super(profile, object);
    }

    /** The person (named by the "owner" attribute) who owns this user, or null when there is none. */
    public PersonEntity getOwner() throws ModelCommunicationException, ObjectNotFoundException {
        AttributeValue owner = getDirectoryObject().getAttribute("owner");
        return owner == null ? null : new PersonSearch().lookup(new DistinguishedName(owner.getString()));
    }
}
