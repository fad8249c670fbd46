package com.ibm.itim.role;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

import java.io.Serializable;

/** A change of a dynamic role's members: the person (who is added: 0, removed: 1). */
public class RoleMembershipChange implements Serializable {
    private static final long serialVersionUID = 1L;

    private final DirectoryObjectEntity entity;
    private final int change;

    public RoleMembershipChange(DirectoryObjectEntity entity, int change) {
        this.entity = entity;
        this.change = change;
    }
}
