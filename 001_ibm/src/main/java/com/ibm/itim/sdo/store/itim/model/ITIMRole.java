package com.ibm.itim.sdo.store.itim.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.Role;

/**
 * A role of the directory as a data object of the directory store: its name, type (profile) and
 * description.
 */
public class ITIMRole {

    private final Role role;

    public ITIMRole(Role role) {
        this.role = role;
    }

    public String getName() {
        return role.getName();
    }

    public String getType() {
        return role.getProfileName();
    }

    public String getDescription() {
        AttributeValue description = role.getAttribute("description");
        return description == null ? null : description.getString();
    }
}
