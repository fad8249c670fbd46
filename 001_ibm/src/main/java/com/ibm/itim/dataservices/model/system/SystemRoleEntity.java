package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/**
 * A group of the program's users (an erSystemRole entry); its members name it in their erroles.
 * The group of the system's administrators is the one of global id ADMINISTRATORS_ID.
 */
public class SystemRoleEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;
    static final String ADMINISTRATORS_ID = "00000000000000000001";

    public SystemRoleEntity(DirectoryObject role) {
        super(role);
    }
}
