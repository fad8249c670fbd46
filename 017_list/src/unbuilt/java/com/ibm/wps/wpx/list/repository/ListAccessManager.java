package com.ibm.wps.wpx.list.repository;

/**
 * Roles are int codes that the implementation maps to role names.
 */
public interface ListAccessManager {

    /**
     * Add a role to a list for a group.
     */
    public void addRole(String listGUID, int role, String groupId);

    /**
     * Remove all roles for a given list/group combination.
     */
    public void removeRole(String listGUID, String groupId);

}
