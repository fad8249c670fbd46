package com.ibm.itim.dataservices.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * An access control item of a container (read by AccessRightFactory from the container's eracl):
 * the object class it targets, its scope ("single": the container's own entries, "subtree": all
 * below it), an optional LDAP filter on the targets, whom it is for (everyone, principals that
 * stand in a relationship to the target such as "supervisor" or "self", and the system roles
 * named), and its permissions.
 */
public class AccessRight implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    String name;
    String target;
    String scope = "subtree";
    String filter;
    boolean forAllPrincipals;
    Collection<String> principals = new ArrayList<String>();
    Collection<String> roles = new ArrayList<String>();
    Collection<Permission> permissions = new ArrayList<Permission>();

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    public String getScope() {
        return scope;
    }

    public String getFilter() {
        return filter;
    }

    public boolean isForAllPrincipals() {
        return forAllPrincipals;
    }

    public Collection<String> getPrincipals() {
        return principals;
    }

    /** The names (DNs) of the system roles the item is for. */
    public Collection<String> getRoles() {
        return roles;
    }

    public Collection<Permission> getPermissions() {
        return permissions;
    }

    public AccessRight clone() {
        try {
            AccessRight copy = (AccessRight) super.clone();
            copy.principals = new ArrayList<String>(principals);
            copy.roles = new ArrayList<String>(roles);
            copy.permissions = new ArrayList<Permission>();
            for (Iterator<Permission> it = permissions.iterator(); it.hasNext();) {
                copy.permissions.add(it.next().clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() {
        return "AccessRight [name=" + name + ", target=" + target + ", scope=" + scope + ", filter=" + filter
                + ", everyone=" + forAllPrincipals + ", principals=" + principals + ", roles=" + roles
                + ", permissions=" + permissions + "]";
    }
}
