/*
 * Holds roles in an ArrayList created by the constructor, so add, isEmpty, size and iterator work
 * on insertion order. Duplicates are kept, since the list does not reject them.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.dataservices.model.domain.Role;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collection of roles.
 *
 */

public class RoleAccessCollection implements AccessCollection<Role> {

    private Collection<Role> roleCollection;

    public RoleAccessCollection() {
        roleCollection = new ArrayList<Role>();
    }

    @Override
    public void add(Role role) {
        roleCollection.add(role);

    }

    @Override
    public boolean isEmpty() {
        return roleCollection.isEmpty();
    }

    @Override
    public Iterator<Role> iterator() {
        // The list is assigned in the constructor and never replaced here, so callers get its
        // iterator.
        if (roleCollection != null) {
            return roleCollection.iterator();
        }
        return null;

    }

    @Override
    public int size() {
        if (roleCollection != null) {
            return roleCollection.size();
        }
        return 0;
    }

}
