package com.ibm.itim.role;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

import java.io.Serializable;

/** A change of a person's dynamic roles: the role (the person is added to it: 0, removed from it: 1). */
public class PersonMembershipChange implements Serializable {
    private static final long serialVersionUID = 1L;

    private final DirectoryObjectEntity entity;
    private final int change;

    public PersonMembershipChange(DirectoryObjectEntity entity, int change) {
        this.entity = entity;
        this.change = change;
    }
}
