package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/** A group of a service (the accounts of the service that belong to it), held in the directory. */
public class GroupEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public GroupEntity(DirectoryObject group) {
        super(group);
    }
}
