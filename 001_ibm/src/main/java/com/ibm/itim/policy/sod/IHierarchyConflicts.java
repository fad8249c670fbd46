package com.ibm.itim.policy.sod;

import java.io.Serializable;
import java.util.Set;

/**
 * The roles that conflict with a role through the role hierarchy.
 */
public interface IHierarchyConflicts extends Serializable {

    /** The conflicting descendant roles of the role, or an empty set. */
    public Set<String> getChildConflicts(String role);

    /** The roles that have child conflicts. */
    public Set<String> getRolesWithChildConflicts();
}
