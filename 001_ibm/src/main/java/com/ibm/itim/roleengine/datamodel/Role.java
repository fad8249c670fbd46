package com.ibm.itim.roleengine.datamodel;

/**
 * A role of the role model, known by its id (the role's distinguished name).
 */
public interface Role {

    public String getId();
}
