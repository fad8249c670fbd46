package com.ibm.itim.dataservices.model.domain;

/** A group of a service, held in the directory. */
public class GroupEntity extends com.ibm.itim.dataservices.model.domain.access.GroupEntity {
    private static final long serialVersionUID = 1L;

    public GroupEntity(Group group) {
        super(group);
    }

    /** The access the group grants, read from its entry. */
    public AccessInfo getAccessInfo() {
        return new AccessInfoFactory().create(getDirectoryObject());
    }
}
