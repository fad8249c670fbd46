package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.util.Sortable;

import java.io.Serializable;

/**
 * A type of access (an erAccessType entry named by its erobjectprofilename): access types form a
 * tree, each below its parent type or at the top, in the tenant's access type container.
 */
public class AccessType implements Serializable, Sortable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String parentDN;
    private String dn;
    private String description;

    /** @param parentDN the entry of the parent type (null: a type at the top) */
    public AccessType(String name, String parentDN) {
        this.name = name;
        this.parentDN = parentDN;
    }

    AccessType(String name, String parentDN, String dn, String description) {
        this(name, parentDN);
        this.dn = dn;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getParentDN() {
        return parentDN;
    }

    /** The type's entry (null for a type not read from the directory). */
    public String getDn() {
        return dn;
    }

    public String getDescription() {
        return description;
    }

    /** Access types sort by their names. */
    public Object getSortValue(String attribute) {
        return name;
    }

    /** Types are the same when they have the same entry (or, not read from the directory, the same name and parent). */
    public boolean equals(Object o) {
        if (!(o instanceof AccessType)) {
            return false;
        }
        AccessType t = (AccessType) o;
        if (dn != null && t.dn != null) {
            return dn.equalsIgnoreCase(t.dn);
        }
        return name.equals(t.name) && String.valueOf(parentDN).equalsIgnoreCase(String.valueOf(t.parentDN));
    }

    public int hashCode() {
        return name.hashCode();
    }
}
