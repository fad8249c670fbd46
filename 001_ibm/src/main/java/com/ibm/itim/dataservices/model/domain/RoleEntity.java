package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;

/** An organizational role of the directory. */
public class RoleEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public RoleEntity(Role object) {
        super(object);
    }

    public RoleEntity(ObjectProfile profile, Role object) {
        super(profile, object);
    }
}
