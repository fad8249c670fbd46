package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * An assignment attribute of a role: an attribute whose value a member of the role gets for it
 * (its name), with the role that defines it. Two are equal when both name (case ignored) and role are.
 */
public class RoleAssignmentAttribute implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final DistinguishedName roleDN;
    private final String roleName;

    public RoleAssignmentAttribute(String name) {
        this(name, null);
    }

    public RoleAssignmentAttribute(String name, DistinguishedName roleDN) {
        this(name, roleDN, null);
    }

    RoleAssignmentAttribute(String name, DistinguishedName roleDN, String roleName) {
        this.name = name;
        this.roleDN = roleDN;
        this.roleName = roleName;
    }

    public String getName() {
        return name;
    }

    /** The role that defines the attribute (null when not given). */
    public DistinguishedName getRoleDN() {
        return roleDN;
    }

    /** The name of the role that defines the attribute, null when it is not known. */
    public String getRoleName() {
        return roleName;
    }

    public boolean equals(Object o) {
        if (!(o instanceof RoleAssignmentAttribute)) {
            return false;
        }
        RoleAssignmentAttribute other = (RoleAssignmentAttribute) o;
        return name.equalsIgnoreCase(other.name) && (roleDN == null ? other.roleDN == null : roleDN.equals(other.roleDN));
    }

    public int hashCode() {
        return name.toLowerCase().hashCode() * 31 + (roleDN == null ? 0 : roleDN.hashCode());
    }
}
