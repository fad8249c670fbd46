package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;

import java.util.Collection;

/** A group of a service (the accounts of the service that belong to it), held in the directory. */
public class GroupEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public GroupEntity(DirectoryObject group) {
        super(group);
    }

    /** The people (PersonEntity each) who own the group (its owner values). */
    public Collection getOwner() throws ModelIntegrityException, ModelCommunicationException {
        AccessOwner owner = new AccessOwner();
        owner.setSubject(this);
        return owner.evaluate();
    }

    /** The group as an access: the access attributes its entry holds (eraccessname, eraccessoption, owner, ...). */
    public AccessDefinition getAccessDefinition() throws ModelIntegrityException {
        AttributeValue name = getDirectoryObject().getAttribute("eraccessname");
        return new AccessDefinition(getDistinguishedName(), getDirectoryObject().getProfileName(), name == null ? null
                : name.getString(), getDirectoryObject().getAttributes(), null);
    }

    /** The group as an access entitlement. */
    public GroupEntitlement getGroupEntitlement() throws ModelIntegrityException {
        return new GroupEntitlement(getAccessDefinition());
    }
}
