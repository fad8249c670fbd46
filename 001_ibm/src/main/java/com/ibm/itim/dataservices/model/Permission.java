/*
 * Holds one permission: its action, the class operations it allows and its attribute rights. The
 * getters return the live lists, so callers fill a permission in place. The clone gives a copy
 * that can be changed without touching the source.
 */
package com.ibm.itim.dataservices.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A permission of an access control item: its action ("grant" or "deny"), the class operations
 * (add, search, modify, delete, ...) and the attribute rights it covers.
 */
public class Permission implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    private String action;
    private Collection<String> classRights = new ArrayList<String>();
    private Collection<AttributeRight> attributeRights = new ArrayList<AttributeRight>();

    public Permission() {
    }

    Permission(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns the live list, not a copy, so callers add the class operations to it directly.
     */
    public Collection<String> getClassRights() {
        return classRights;
    }

    public Collection<AttributeRight> getAttributeRights() {
        return attributeRights;
    }

    public Permission clone() {
        try {
            Permission copy = (Permission) super.clone();
            // A new list is needed because super.clone shares the field. The strings themselves
            // can be shared.
            copy.classRights = new ArrayList<String>(classRights);
            copy.attributeRights = new ArrayList<AttributeRight>();
            for (Iterator<AttributeRight> it = attributeRights.iterator(); it.hasNext();) {
                // Each attribute right is cloned so that a change made on the copy's rights leaves
                // the original's rights as they were.
                copy.attributeRights.add(it.next().clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot occur, because the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }

    public String toString() {
        // Joins the action to the lists' own text. For example, grant with [add, search] and no
        // attribute rights gives "grant[add, search][]".
        return action + classRights + attributeRights;
    }
}
