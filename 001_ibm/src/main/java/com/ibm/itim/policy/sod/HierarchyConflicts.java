package com.ibm.itim.policy.sod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This is the component that is connected to a separation of duty role rule exposing
 * hierarchy analysis between roles for a particular role.
 * It returns a set of rolesDns which are either children of the given role that
 * also has a child relationship in a separation of duty rule or is a parent of the
 * given role that has a parent relationship with the given role.
 */
public class HierarchyConflicts implements IHierarchyConflicts
{

    /** version for java serialization */
    private static final long serialVersionUID = 3551079572877940936L;
    /**
     * Both maps are keyed by role, with values being the sets of conflicting role DNs; a role with
     * no entry has no conflicts.
     */
    private Map<String,Set<String>> childConflicts;
    private Map<String,Set<String>> parentConflicts;

    /**
     * Initializes the map of role-child and role-parent conflicts
     */
    public HierarchyConflicts()
    {
        childConflicts = new HashMap<String,Set<String>>();
        parentConflicts = new HashMap<String,Set<String>>();
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> getChildConflicts(String role)
    {
        Set<String> conflicts = childConflicts.get(role);

        // An unknown role gets a fresh empty set that is not stored, so adding to it changes
        // nothing here. A stored set is returned as is, and changes to it alter this object.
        return (conflicts == null) ? new HashSet<String>() : conflicts;
    }

    /**
     * Returns the parent conflicts of the given role, or an empty set if there are none
     * @param role The role whose parent conflicts are returned
     */
    public Set<String> getParentConflicts(String role)
    {
        Set<String> conflicts = parentConflicts.get(role);

        return (conflicts == null) ? new HashSet<String>() : conflicts;
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> getRolesWithChildConflicts()
    {
        // The key set is a live view of the map, so removing a role from it removes that role's
        // conflicts.
        return (childConflicts.keySet());
    }

    /**
     * Returns the roles that have parent conflicts
     */
    public Set<String> getRolesWithParentConflicts()
    {
        return (parentConflicts.keySet());
    }

    /**
     * Add a set of parent hierarchy conflicts
     * @param role The role that has parent conflicts
     * @param parents A set of the role's parent role conflicts
     */
    public void addParentConflicts( String role, Set<String> parents )
    {
        // Replaces any earlier set for the role instead of merging, and keeps the caller's set by
        // reference.
        parentConflicts.put( role, parents );
    }

    /**
     * Add a set of child hierarchy conflicts
     * @param role The role that has child conflicts
     * @param children A set of the role's child role conflicts
     */
    public void addChildConflicts( String role, Set<String> children )
    {
        // Replaces any earlier set for the role instead of merging, and keeps the caller's set by
        // reference.
        childConflicts.put( role, children );
    }
}
