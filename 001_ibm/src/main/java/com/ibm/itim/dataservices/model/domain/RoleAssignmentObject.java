package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * The values of a person's assignment attributes for one role: the role the person is assigned
 * (assigned role) and the role that defines the attributes (defined role, the same or a parent role).
 */
public class RoleAssignmentObject extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    private final DistinguishedName assignRoleDN;
    private final DistinguishedName defineRoleDN;

    public RoleAssignmentObject(DistinguishedName assignRoleDN, DistinguishedName defineRoleDN) {
        super((String) null);
        this.assignRoleDN = assignRoleDN;
        this.defineRoleDN = defineRoleDN;
    }

    public DistinguishedName getAssignRoleDN() {
        return assignRoleDN;
    }

    public DistinguishedName getDefineRoleDN() {
        return defineRoleDN;
    }
}
