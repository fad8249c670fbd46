/*
 * Holds, for one filter, one GroupAttributesPermissions per system role DN, plus one slot each for
 * the supervisor, self, service owner, everyone and DA groups. Every slot starts null, and its
 * setter simply replaces it.
 */
package com.ibm.itim.apps.ejb.adhocreport;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The permissions on the entries of a class that match one filter, for the report data: those of
 * each system role, and of the supervisors, the entries' selves, service owners,
 * everyone and domain administrators.
 */
public class FilterAttributePermissions implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String[] attributes;
    /**
     * Keyed by role DN, so lookups rely on DistinguishedName's equals and hashCode. Setting a
     * second value for the same DN replaces the first.
     */
    private final Map<DistinguishedName, GroupAttributesPermissions> groupPermissions = new HashMap<DistinguishedName, GroupAttributesPermissions>();
    /**
     * Each of these slots stays null until its setter runs, so callers must handle null from the
     * matching getter.
     */
    private GroupAttributesPermissions supPermissions;
    private GroupAttributesPermissions selfPermissions;
    private GroupAttributesPermissions serviceOwnerPermissions;
    private GroupAttributesPermissions everyonePermissions;
    private GroupAttributesPermissions daPermissions;

    /** Permissions of the attributes attribs (the report's attribute list). */
    public FilterAttributePermissions(String[] attribs) {
        // Stores the caller's array itself rather than a copy, so later changes to that array show
        // through here.
        this.attributes = attribs;
    }

    public GroupAttributesPermissions getGroupPermissions(DistinguishedName roleDN) {
        // Null when no permissions were ever set for that role.
        return groupPermissions.get(roleDN);
    }

    public void setGroupPermissions(DistinguishedName roleDN, GroupAttributesPermissions gap) {
        groupPermissions.put(roleDN, gap);
    }

    public GroupAttributesPermissions getSupPermissions() {
        return supPermissions;
    }

    public void setSupPermissions(GroupAttributesPermissions gap) {
        supPermissions = gap;
    }

    public GroupAttributesPermissions getSelfPermissions() {
        return selfPermissions;
    }

    public void setSelfPermissions(GroupAttributesPermissions gap) {
        selfPermissions = gap;
    }

    public GroupAttributesPermissions getServiceOwnerPermissions() {
        return serviceOwnerPermissions;
    }

    public void setServiceOwnerPermissions(GroupAttributesPermissions gap) {
        serviceOwnerPermissions = gap;
    }

    public GroupAttributesPermissions getEveryonePermissions() {
        return everyonePermissions;
    }

    public void setEveryonePermissions(GroupAttributesPermissions gap) {
        everyonePermissions = gap;
    }

    public GroupAttributesPermissions getDAPermissions() {
        return daPermissions;
    }

    public void setDAPermissions(GroupAttributesPermissions gap) {
        daPermissions = gap;
    }
}
