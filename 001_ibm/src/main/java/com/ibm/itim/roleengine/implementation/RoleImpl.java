/*
 * Implements Role as a serializable value known only by its id string, which also gives its hash,
 * equality and text form.
 */
package com.ibm.itim.roleengine.implementation;

import com.ibm.itim.roleengine.datamodel.Role;

import java.io.Serializable;

/**
 * A role of the role model, known by its distinguished name.
 */
public class RoleImpl implements Role, Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;

    public RoleImpl(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Equal only to another RoleImpl, so a Role of another class with the same id is not equal.
     */
    public boolean equals(Object o) {
        return o instanceof RoleImpl && id.equals(((RoleImpl) o).id);
    }

    public String toString() {
        return id;
    }
}
