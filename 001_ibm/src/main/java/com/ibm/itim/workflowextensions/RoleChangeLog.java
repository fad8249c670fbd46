/*
 * Collects role DNs in two lists, gained and lost, in the order they are recorded; duplicates are
 * kept, so the counts are calls, not distinct roles.
 */
package com.ibm.itim.workflowextensions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The dynamic roles a person gained and lost in one evaluation (role DNs as text). */
public class RoleChangeLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<String> added = new ArrayList<String>();

    private final List<String> removed = new ArrayList<String>();

    public void addRole(String roleDN) {
        added.add(roleDN);
    }

    public void removeRole(String roleDN) {
        removed.add(roleDN);
    }

    public int rolesAdded() {
        return added.size();
    }

    public int rolesRemoved() {
        return removed.size();
    }

    /**
     * Prints both lists through List.toString, for example added=[a, b] removed=[].
     */
    public String toString() {
        return "added=" + added + " removed=" + removed;
    }
}
