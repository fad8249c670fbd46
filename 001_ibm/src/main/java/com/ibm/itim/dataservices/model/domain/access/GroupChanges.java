package com.ibm.itim.dataservices.model.domain.access;

import java.util.Collection;

/** The groups an account change adds the account to and removes it from (GroupEntity each). */
public class GroupChanges {
    private final Collection newGroups;
    private final Collection removedGroups;

    GroupChanges(Collection newGroups, Collection removedGroups) {
        this.newGroups = newGroups;
        this.removedGroups = removedGroups;
    }

    public Collection getNewGroups() {
        return newGroups;
    }

    public Collection getRemovedGroups() {
        return removedGroups;
    }
}
